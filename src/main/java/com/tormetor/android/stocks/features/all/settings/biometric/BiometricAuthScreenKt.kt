/*
 * Builds the biometric settings screen, in which a top bar with a title and a back icon wraps one
 * labelled switch. The composables hold no state of their own. The switch shows the
 * `usesBiometrics` value passed in and reports each flip to `onToggleBiometricsUsage`, so the
 * caller must feed the new value back in for the switch to change.
 */
package com.tormetor.android.stocks.features.all.settings.biometric

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
internal fun BiometricAuthScreen(
    usesBiometrics: Boolean,
    onBackPress: () -> Unit,
    onToggleBiometricsUsage: (Boolean) -> Unit,
) {

    // The back icon only calls `onBackPress`, so navigation is left to whoever supplies that
    // lambda.
    NavigationIconTopAppBar(
        title = {
            Text(
                stringResource(id = R.string.settings_item_biometric_auth),
                style = regularTextStyle(14, 0, 0L, 6)
            )
        },
        navigationIcon = { BiometricAuthScreenIcon(onBackPress) }
    ) {

        BiometricAuthScreenContent(usesBiometrics, onToggleBiometricsUsage)
    }
}

/**
 * The modifier goes on the Row, so callers set outer spacing. The label's weight of 1F takes all
 * leftover width, which keeps the switch at the end edge.
 */
@Composable
fun BiometricAuthSwitch(
    usesBiometrics: Boolean,
    modifier: Modifier = Modifier,
    onToggleBiometricsUsage: (Boolean) -> Unit,
) {

    Row(verticalAlignment = Alignment.CenterVertically, modifier = modifier) {

        Text(
            stringResource(id = R.string.settings_item_biometric_auth_use_biometric),
            modifier = Modifier
                .weight(1F)
                .padding(end = Dimens.spacingMedium),
            style = regularTextStyle(16, 0, 0L, 6)
        )

        // Only the checked thumb colour is overridden with onSurface; all other switch colours
        // come from SwitchDefaults.
        Switch(
            checked = usesBiometrics,
            onCheckedChange = { onToggleBiometricsUsage(it) },
            colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.onSurface)
        )
    }
}

@Composable
internal fun BiometricAuthScreenIcon(onBackPress: () -> Unit) {
    TopAppBarIcon(onIconClick = onBackPress, iconId = R.drawable.ic_back_arrow)
}

@Composable
internal fun BiometricAuthScreenContent(usesBiometrics: Boolean, onToggleBiometricsUsage: (Boolean) -> Unit) {
    // Screen padding is applied here rather than inside the switch row, so the row can be reused
    // without it.
    BiometricAuthSwitch(usesBiometrics, Modifier.padding(Dimens.screenPadding), onToggleBiometricsUsage)
}
