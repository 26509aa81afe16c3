package app.model

/** The subscription model classes under the package name some Kotlin files import them from. */
typealias DeliveryStatusInfo = app.subscription.DeliveryStatusInfo
typealias DeviceDetails = app.subscription.DeviceDetails
typealias DeviceItem = app.subscription.DeviceItem
typealias Site = app.subscription.Site
