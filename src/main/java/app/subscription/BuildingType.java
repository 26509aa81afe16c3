/*
 * Two building kinds, apartment or house, with no behaviour of their own.
 */
package app.subscription;

public enum BuildingType {
    APARTMENT,
    HOUSE
}
