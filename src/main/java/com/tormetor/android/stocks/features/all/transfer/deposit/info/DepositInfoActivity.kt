/*
 * Hosts the deposit information screen in Compose: onCreate sets the content to a BuxTheme-wrapped
 * NavigationIconTopAppBar. Its title is the localised deposit information string in
 * regularTextStyle(14), and its body is DepositInfoScreen. Callers open it through createIntent,
 * and the activity keeps no state of its own.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import android.content.Context
import android.content.Intent
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle

class DepositInfoActivity : HiltInjectingActivity(25) {
    companion object {
        /**
         * Explicit intent with no extras, so the screen shows the same content to every caller.
         */
        fun createIntent(context: Context): Intent = Intent(context, DepositInfoActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before setContent, because Android throws if an activity's onCreate skips
        // the super call.
        super.onCreate(savedInstanceState)
        setContent {
            // The theme wraps the whole bar, so the title, icon and body all read the same theme
            // values.
            BuxTheme {
                // The back arrow sits in the navigation slot; tapping it finishes this activity.
                NavigationIconTopAppBar(
                    title = { Text(text = stringResource(R.string.deposit_information_title), style = regularTextStyle(14)) },
                    navigationIcon = {
                        TopAppBarIcon(
                            iconId = R.drawable.ic_back_arrow,
                            // The bound reference to finish() is kept across recompositions
                            onIconClick = remember(this) { ::finish },
                        )
                    },
                    bodyContent = { DepositInfoScreen() },
                )
            }
        }
    }
}
