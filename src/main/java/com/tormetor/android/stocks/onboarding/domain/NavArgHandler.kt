package com.tormetor.android.stocks.onboarding.domain

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavType

/**
 * Base of a navigation argument type read from the route's JSON ([decode]) and kept in the bundle
 * ([getArg], [putArg]).
 */
abstract class NavArgHandler(
    val context: Context,
) : NavType<Any>(false) {

    abstract fun getArg(bundle: Bundle, key: String): Any?

    abstract fun decode(value: String): Any

    abstract fun putArg(bundle: Bundle, key: String, value: Any)

    override fun get(bundle: Bundle, key: String): Any? = getArg(bundle, key)

    override fun parseValue(value: String): Any = decode(value)

    override fun put(bundle: Bundle, key: String, value: Any) = putArg(bundle, key, value)
}
