/*
 * Enum of 46 constants with no fields. The E constants are the message ids referenced by
 * ErrorCode, one per error. Because E22 is declared before E7 and E21, their ordinal order does
 * not follow their numbers.
 */
package app.tracking;

public enum FeatureType
{
    StartupError,
    Power,
    PowerLandScape,
    PowerPortrait,
    ConsumptionLastHour,
    ConsumptionToday,
    Service,
    Conditions,
    ERL,
    Cookies,
    DeviceLocation,
    Summary,
    FullConfigRequirements,
    UpdateConfigRequirements,
    FullConfigSearchLinky,
    UpdateConfigSearchLinky,
    FullConfigRemoveLinkyCover,
    UpdateConfigRemoveLinkyCover,
    ConnectERL,
    RebootERL,
    WaitERLSignal,
    FullConfigWaitERLCharged,
    UpdateConfigWaitERLCharged,
    FullConfigUserPermissions,
    UpdateConfigUserPermissions,
    FullConfigWifiSetup,
    UpdateConfigWifiSetup,
    TicReportOrder,
    TicReportThanks,
    TicReportHelper,
    E5,
    E11,
    E12,
    E13,
    E14,
    E15,
    E16,
    E17,
    E18,
    E19,
    E22,
    E7,
    E21,
    E23,
    E24,
    E25;
}
