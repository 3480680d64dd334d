/*
 * Links the stateless BiometricAuthScreen composable to its view model. The view model's
 * biometrics flag is collected as state, back pops the navigator, and the toggle goes to the view
 * model.
 */
package com.tormetor.android.stocks.features.all.settings.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

/** Settings screen that turns unlocking with biometrics on or off. */
class BiometricAuthScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<BiometricAuthViewModel>()
        val navigator = LocalNavigator.currentOrThrow
        // The screen class has no constructor with these named parameters. This call therefore
        // resolves to the composable function of the same name.
        BiometricAuthScreen(
            usesBiometrics = viewModel.usesBiometricsFlow.collectAsState().value,
            onBackPress = { navigator.pop() },
            onToggleBiometricsUsage = viewModel::onToggleBiometricsUsage,
        )
    }
}
