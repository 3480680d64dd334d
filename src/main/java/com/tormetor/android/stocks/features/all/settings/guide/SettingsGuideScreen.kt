/*
 * Defines the guide settings screen for Voyager navigation. On first composition it gets a
 * SettingsGuideViewModel from the current ViewModelStore through Hilt's activity factory. It then
 * hands the view model's uiState to SettingsGuide, with a back handler that pops the navigator.
 */
package com.tormetor.android.stocks.features.all.settings.guide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class SettingsGuideScreen: UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val storeOwner = LocalViewModelStoreOwner.current
        // Builds the view model through the activity's injected factory, passing this screen as the default argument.
        val viewModel: SettingsGuideViewModel = remember(SettingsGuideViewModel::class) {
            // Fails with IllegalArgumentException when the lifecycle owner offers no default
            // factory, since both the delegate factory and the creation extras come from it.
            val factoryOwner = requireNotNull(owner as? HasDefaultViewModelProviderFactory) {
                "$owner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            // The store sets the view model's lifetime, and asking it for the same class again
            // returns the existing instance.
            val store = requireNotNull(storeOwner?.viewModelStore) {
                "$storeOwner is null or have a null viewModelStore"
            }
            val activity = findComponentActivity(context)
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen itself goes into the default-args bundle under this key, so it is
            // available when the view model is created.
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            ViewModelProvider(store, factory, extras)[SettingsGuideViewModel::class.java]
        }
        // Throws if no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        SettingsGuide(
            state = viewModel.uiState,
            onNavigateBack = { navigator.pop() }
        )
    }
}
