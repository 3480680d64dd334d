package com.tormetor.android.stocks.onboarding.domain

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavType

/**
 * Base of the onboarding navigation argument types: a non-nullable argument written into the
 * route as JSON and kept in the bundle as a Parcelable.
 */
abstract class BackPressCallback(
    val context: Context,
) : NavType<Any?>(false) {

    abstract fun getValue(bundle: Bundle, key: String): Any?

    abstract fun putValue(bundle: Bundle, key: String, value: Any?)

    override fun get(bundle: Bundle, key: String): Any? = getValue(bundle, key)

    override fun put(bundle: Bundle, key: String, value: Any?) = putValue(bundle, key, value)
}
