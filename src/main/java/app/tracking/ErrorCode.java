/*
 * Pairs each error with a numeric code and the FeatureType constant used as its message id; each
 * constant maps to a different E constant whose suffix equals its code. Declaration order is not
 * numeric order, since GET_SITES_FAILED with code 7 follows code 19. Ordinal and code differ for
 * every constant, so a lookup by number must read the code field.
 */
package app.tracking;

public enum ErrorCode
{
    NETWORK_ERROR(           5, FeatureType.E5),
    GET_DEVICE_INFO_FAILED( 11, FeatureType.E11),
    ERL_NOT_FOUND(          12, FeatureType.E12),
    ERL_CONNECT_FAILED(     13, FeatureType.E13),
    READ_ERL_FAILURE(       14, FeatureType.E14),
    SERIAL_MISMATCH(        15, FeatureType.E15),
    GET_MQTT_CONFIG_FAILED( 16, FeatureType.E16),
    WRITE_ERL_FAILED(       17, FeatureType.E17),
    WIFI_ENCRYPT_FAILED(    18, FeatureType.E18),
    ERL_WIFI_CONNECT_FAILED(19, FeatureType.E19),
    GET_SITES_FAILED(        7, FeatureType.E7),
    GET_STATUS_FAILED(      21, FeatureType.E21),
    WAIT_HIGH_POWER(        22, FeatureType.E22),
    UPDATE_STATUS_FAILED(   23, FeatureType.E23),
    MULTI_SITES_SUBSCRIBED( 24, FeatureType.E24),
    GET_OFFER_FAILED(       25, FeatureType.E25);

    public final int code;
    public final FeatureType messageId;

    private ErrorCode (int code, FeatureType msgId)
    {
        this.code = code;
        this.messageId = msgId;
    }
}
