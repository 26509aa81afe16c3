package l5

/** The subscription model classes under the package name some Kotlin files import them from. */
typealias DeliveryStatusInfo = app.subscription.DeliveryStatusInfo
typealias DeviceItem = app.subscription.DeviceItem
typealias Site = app.subscription.Site
typealias BuildingType = app.subscription.BuildingType
