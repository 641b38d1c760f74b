// Stand-in for the Appodeal SDK: initialisation callback and error.
package com.appodeal.ads.initializing

class ApdInitializationError(message: String) : Exception(message)

interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
