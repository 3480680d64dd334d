package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.tormetor.android.stocks.features.all.order.input.getComponentActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import dagger.hilt.EntryPoints
import app.viewmodel.HiltViewModelFactory
import entrypoint.ViewModelFactoryEntryPoint

class AppThemeScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed on a constant class, so the view model is looked up once per composition and
        // reused across recompositions.
        val model = remember(AppThemeViewModel::class) {
            // Fails with IllegalArgumentException when the lifecycle owner supplies no default
            // factory, which the factory and extras below both need.
            val hasDefaultViewModelProviderFactory = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = getComponentActivity(context)
            val delegateFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            val internalFactory = EntryPoints.get(activity, ViewModelFactoryEntryPoint::class.java)
                .internalViewModelFactory()
            val factory = HiltViewModelFactory(
                internalFactory.keySet,
                delegateFactory,
                internalFactory.viewModelComponentBuilder
            )
            // Throws ClassCastException if the owner's default extras are not mutable.
            val extras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras as MutableCreationExtras
            // Hands this screen to the view model as its default arguments
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            // The provider returns the instance already held in this store, if any, so the factory
            // and extras only matter on first creation.
            ViewModelProvider(viewModelStore, factory, extras)[AppThemeViewModel::class.java]
        }
        val items = model.themeItems.collectAsState()
        appThemeScreen(
            items = items.value,
            onAppThemeClick = model::onAppThemeClick
        )
    }
}
