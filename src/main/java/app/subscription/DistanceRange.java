package app.subscription;

/**
 * Distance between the meter and the Wi-Fi box, as the housing survey sends it (meterWifiDistance):
 * 0-5 m, 5-10 m, 10-15 m, over 15 m.
 */
public enum DistanceRange {
    B0T5M,
    B5T10M,
    B10T15M,
    O15M
}
