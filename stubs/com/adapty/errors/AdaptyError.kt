// Stand-in for the Adapty SDK: error of an SDK call.
package com.adapty.errors

class AdaptyError(message: String) : Exception(message)
