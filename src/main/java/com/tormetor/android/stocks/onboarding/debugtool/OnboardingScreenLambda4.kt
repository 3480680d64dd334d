/*
 * Supplies a back-arrow icon drawn from a drawable resource.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

/**
 * The description is null, so accessibility services treat the icon as decorative and announce
 * nothing.
 */
internal val backIcon: @Composable () -> Unit = {

        Icon(
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = null,
        )
    }
