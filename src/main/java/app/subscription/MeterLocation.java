/*
 * Three places a meter can be relative to the apartment.
 */
package app.subscription;

public enum MeterLocation {
    IN_APARTMENT,
    SAME_FLOOR,
    OTHER_FLOOR
}
