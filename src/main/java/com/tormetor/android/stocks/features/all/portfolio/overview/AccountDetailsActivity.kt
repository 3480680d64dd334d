/*
 * Shows account details in a Compose activity. onCreate wraps the content in the app theme and a
 * Voyager bottom-sheet navigator, then hands that navigator to the screen content. getIntent
 * builds the explicit intent used to launch it.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import android.content.Intent

import android.content.Context

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountDetailsActivity : HiltInjectingActivity(3) {

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the activity here, so this call must come before setContent.
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // Sheets get top-only rounded corners of Spacing.mediumSpacing dp, with the
                // theme's disabled content color as scrim.
                BottomSheetNavigator(
                    scrimColor = MaterialTheme.colors.getDisabledContentColor(),
                    sheetShape = RoundedCornerShape(topStart = Spacing.mediumSpacing.dp, topEnd = Spacing.mediumSpacing.dp),
                ) {
                    // it is the bottom-sheet navigator, so the content can open sheets on it.
                    AccountDetailsActivityLambda1(it)
                }
            }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, AccountDetailsActivity::class.java)
    }
}
