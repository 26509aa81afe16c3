package app.api

/** A call that needs a response body got none. */
class MissingResponseException : IllegalStateException("Response was null")
