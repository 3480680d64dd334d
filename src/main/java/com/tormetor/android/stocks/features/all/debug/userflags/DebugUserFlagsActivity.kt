package com.tormetor.android.stocks.features.all.debug.userflags

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.tormetor.android.stocks.ui.theme.BuxTheme

class DebugUserFlagsActivity : UserFlagsActivity() {
    /**
     * Activity-scoped, so the same instance and its flag groups survive configuration changes such
     * as rotation.
     */
    private val viewModel: DebugUserFlagsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                // The plain click callback finishes this activity.
                DebugUserFlagsScreen(
                    groups = viewModel.groups,
                    onClick = this::finish,
                    onClickSwitch = viewModel::onUserFlagChange,
                )
            }
        }
    }

    companion object {
        fun createIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, DebugUserFlagsActivity::class.java)
    }
}
