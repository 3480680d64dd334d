/*
 * Hosts the alerts list: the view model comes from the androidx viewModels delegate, and
 * AlertsListScreen is drawn inside BuxTheme.
 */
package com.tormetor.android.stocks.features.all.alert.list

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.alert.list.ui.AlertsListScreen
import com.tormetor.android.stocks.ui.theme.BuxTheme

class AlertsListActivity : HiltInjectingActivity(1) {

    val viewModel: AlertsListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BuxTheme {
                // The back click calls finish(), which closes this activity.
                AlertsListScreen(viewModel = viewModel, onBackClick = { finish() })
            }
        }
    }
}
