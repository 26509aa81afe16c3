/*
 * Four consumption slot constants, carrying no fields or methods of their own.
 */
package app.subscription;

public enum ConsumptionSlot {
    B0T5M,
    B5T10M,
    B10T15M,
    O15M
}
