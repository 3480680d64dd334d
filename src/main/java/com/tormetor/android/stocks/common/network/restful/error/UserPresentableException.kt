/*
 * An IOException subtype with a message and an optional cause, given Java overloads.
 */
package com.tormetor.android.stocks.common.network.restful.error

import java.io.IOException

open class UserPresentableException @JvmOverloads constructor(detailMessage: String, cause: Throwable? = null) : IOException(detailMessage, cause)
