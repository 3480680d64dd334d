package com.tormetor.android.stocks.onboarding.domain

import android.content.Context
import androidx.navigation.q0_2

/**
 * Always passes false to the q0_2 constructor; subclasses cannot choose it.
 */
abstract class BackPressCallback(
    val context: Context,
) : q0_2(false)
