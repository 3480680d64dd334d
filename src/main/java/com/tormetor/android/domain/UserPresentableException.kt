/*
 * Base IOException for failures whose message is meant to be shown to the user.
 */
package com.tormetor.android.domain

import java.io.IOException

open class UserPresentableException(message: String, cause: Throwable? = null) : IOException(message, cause)
