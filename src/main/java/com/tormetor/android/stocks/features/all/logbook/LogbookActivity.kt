/*
 * Hosts the logbook in Compose. On create it reads an optional ISIN and a list of logbook entries
 * from the launching intent and starts a SlideNavigator whose first screen is a LogbookScreen
 * built from both. createIntent sets only the ISIN, so entries arrive only if a caller adds them
 * under EXTRA_LOGBOOK_ENTRIES.
 */
package com.tormetor.android.stocks.features.all.logbook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding3.getParcelableArrayListExtraCompat

@AndroidEntryPoint
class LogbookActivity : HiltInjectingActivity(18) {

    companion object {
        const val ISIN = "ISIN"
        const val EXTRA_LOGBOOK_ENTRIES = "EXTRA_LOGBOOK_ENTRIES"

        /** The logbook, or with [isin] only the entries of that security. */
        fun createIntent(context: Context, isin: String? = null): Intent =
            Intent(context, LogbookActivity::class.java).putExtra(ISIN, isin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                // A call to createIntent without an isin stores a null string extra, so this reads
                // null and the whole logbook is meant rather than one security.
                val isin = intent.getStringExtra(ISIN)
                val logbookEntriesList =
                    intent.getParcelableArrayListExtraCompat(EXTRA_LOGBOOK_ENTRIES, LogbookEntry::class.java)

                SlideNavigator(
                    navScreen = LogbookScreen(isin, logbookEntriesList)
                )
            }
        }
    }
}
