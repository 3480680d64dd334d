package com.tormetor.android.stocks.features.all.portfolio.overview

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
import cafe.adriel.voyager.hilt.VoyagerHiltViewModelFactories
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class AccountDetailsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed on a constant class, so the lookup runs once and survives recomposition.
        val viewModel = remember(AccountDetailsViewModel::class) {
            // Fails fast with a readable message instead of a later cast or null error.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Hilt-aware factory that delegates to the owner's default factory.
            val factory = VoyagerHiltViewModelFactories.getVoyagerFactory(
                activity = findComponentActivity(context),
                delegateFactory = factoryOwner.defaultViewModelProviderFactory
            )
            // Hands this screen to the view model as its default arguments
            val creationExtras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            creationExtras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this@AccountDetailsScreen)
            // Returns the stored instance if one exists, so the extras only matter on first
            // creation.
            ViewModelProvider(viewModelStore, factory, creationExtras)[AccountDetailsViewModel::class.java]
        }
        AccountDetailsScreen(viewModel)
    }
}
