/*
 * Draws a screen whose top bar shows a back arrow and whose body is ProofOfIdSecurityDisclaimers.
 * Three text helpers each load a string resource and style it with one MaterialTheme typography
 * slot: headlineMedium, titleSmall or bodyMedium.
 */
package com.tormetor.android.stocks.onboarding.proofofid.security

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

/**
 * onBackClick defaults to a no-op, so the preview can show the screen without any navigation wired
 * in.
 */
@Composable
fun ProofOfIdSecurityScreen(onBackClick: () -> Unit = {}) {
    // it is the inner padding Scaffold computes around the top bar, and it is passed to the
    // disclaimers unchanged.
    Scaffold(
        topBar = {
            TopAppBarIcon(
                onIconClick = onBackClick,
                iconId = R.drawable.ic_back_arrow
            )
        }
    ) { ProofOfIdSecurityDisclaimers(it) }
}

@Composable
internal fun HeaderLarger(res: Int) {
    Text(
        text = stringResource(res),
        style = MaterialTheme.typography.headlineMedium
    )
}

@Composable
internal fun HeaderSmall(res: Int) {
    Text(
        text = stringResource(res),
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
internal fun Content(res: Int) {
    Text(
        text = stringResource(res),
        style = MaterialTheme.typography.bodyMedium
    )
}

@PreviewLightDark
@Composable
private fun ProofOfIdSecurityScreenLightDarkPreview() {
    BuxTheme {
        ProofOfIdSecurityScreen()
    }
}
