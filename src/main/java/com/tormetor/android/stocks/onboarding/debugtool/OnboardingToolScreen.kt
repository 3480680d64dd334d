/*
 * Draws the onboarding tool page from five state flows on the view model, and recomposes whenever
 * any of them emits. The top bar shows the country id and a back icon that calls onBack. The body
 * lists each link's value, then a spinner while loading, a completion label, and the error text in
 * the theme's error colour.
 */
package com.tormetor.android.stocks.onboarding.debugtool

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

/** The tool's page: a top bar with back and the preset's country, then the step links reached so far. */
@Composable
internal fun onboardingTool(viewModel: OnboardingToolViewModel, onBack: () -> Unit) {
    val links by viewModel.links.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val completed by viewModel.completed.collectAsState()
    val country by viewModel.country.collectAsState()
    val error by viewModel.error.collectAsState()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Onboarding tool: ${country.id}") },
            navigationIcon = { TopAppBarIcon(onIconClick = onBack, iconId = R.drawable.ic_back_arrow) },
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(Dimens.spacingSmall)) {
            // Links appear in the list's own order. The spinner, the Completed label and the error
            // are each checked on their own, so all three can show at once.
            links.forEach { Text(it.value) }
            if (loading) CircularProgressIndicator()
            if (completed) Text("Completed")
            error?.let { Text(it.toString(), color = MaterialTheme.colors.error) }
        }
    }
}
