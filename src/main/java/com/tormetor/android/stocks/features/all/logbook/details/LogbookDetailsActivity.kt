/*
 * Shows one logbook entry in full. createIntent stores the entry under the "CONTENT" extra, and
 * onCreate reads it back under the same key. The entry is then handed to a LogbookDetailsScreen
 * that is hosted by SlideNavigator inside BuxTheme.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.tormetor.android.stocks.common.domain.model.logbook.LogbookEntry
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.navigation.voyager.SlideNavigator
import com.tormetor.android.stocks.ui.theme.BuxTheme
import app.onboarding3.getParcelableExtraCompat

public class LogbookDetailsActivity : HiltInjectingActivity(19) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // The extra is read inside the composition. A missing or null extra throws, so
                // this activity must be started with an intent that carries the entry, such as one
                // from createIntent.
                val logbookEntry = intent.getParcelableExtraCompat(
                    "CONTENT", LogbookEntry::class.java)
                    ?: throw IllegalArgumentException("Expected CONTENT to have non-null ${LogbookEntry::class.simpleName}")
                SlideNavigator(navScreen = LogbookDetailsScreen(logbookEntry))
            }
        }
    }

    /**
     * Keep this "CONTENT" key in step with the key read in onCreate.
     */
    companion object {
        /** The details of [entry]. */
        fun createIntent(context: Context, entry: LogbookEntry): Intent =
            Intent(context, LogbookDetailsActivity::class.java).putExtra("CONTENT", entry)
    }
}
