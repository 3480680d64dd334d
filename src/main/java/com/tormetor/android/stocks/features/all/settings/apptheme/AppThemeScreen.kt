/*
 * Shows the app themes as a list of radio rows and applies the one the user picks. Content obtains
 * an AppThemeViewModel through a Hilt activity factory tied to the current view model store,
 * collects its themeItems state and passes the list down. appThemeScreen adds the Voyager
 * navigator, whose pop is wired to the back arrow. A row tap first goes to the view model's
 * onAppThemeClick and then sets the app-wide night mode.
 */
package com.tormetor.android.stocks.features.all.settings.apptheme

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.onboarding3.toNightMode
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon
import com.tormetor.android.stocks.ui.theme.regularTextStyle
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

class AppThemeScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
        // Keyed on a constant, so this lookup runs once while Content stays in composition; the
        // provider hands back the instance already held in the store when there is one.
        val model = remember(AppThemeViewModel::class) {
            // Fails with IllegalArgumentException when the lifecycle owner cannot supply a default
            // factory and creation extras.
            val hasDefaultViewModelProviderFactory = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = getComponentActivity(context)
            val delegateFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            // Wraps the default factory in Hilt's activity-level factory so the view model is
            // built with its injected dependencies.
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            // Cast to the mutable type so the screen argument can be written into the extras
            // below.
            val extras = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras as MutableCreationExtras
            // Hands this screen to the view model as its default arguments
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this)
            // The store from LocalViewModelStoreOwner decides how long the view model lives and
            // who shares it.
            ViewModelProvider(viewModelStore, factory, extras)[AppThemeViewModel::class.java]
        }
        // Recomposes the screen whenever themeItems emits a new list.
        val items = model.themeItems.collectAsState()
        appThemeScreen(
            items = items.value,
            onAppThemeClick = model::onAppThemeClick
        )
    }
}

/** The theme picker of the screen that [LocalNavigator] shows. */
@Composable
internal fun appThemeScreen(items: List<AppThemeItem>, onAppThemeClick: (AppThemeItem) -> Unit) {
    // Throws when no Voyager navigator is present in the composition.
    AppThemeScreen(items, LocalNavigator.currentOrThrow, onAppThemeClick)
}

/** The themes under a bar with a back arrow; a chosen theme applies at once. */
@Composable
internal fun AppThemeScreen(items: List<AppThemeItem>, navigator: Navigator, onAppThemeClick: (AppThemeItem) -> Unit) {
    NavigationIconTopAppBar(
        title = { Text(text = stringResource(R.string.settings_item_theme), style = regularTextStyle(14, 0, 0L, 6)) },
        navigationIcon = { TopAppBarIcon(onIconClick = { navigator.pop() }, iconId = R.drawable.ic_back_arrow) },
    ) {
        AppThemeItems(items) { theme ->
            onAppThemeClick(theme)
            // Runs after the view model has been told. The AppCompat night mode is global to the
            // app, so every AppCompat activity picks up the new theme.
            AppCompatDelegate.setDefaultNightMode(theme.appTheme.toNightMode())
        }
    }
}

@Composable
internal fun AppThemeItems(items: List<AppThemeItem>, onItemClick: (AppThemeItem) -> Unit) {
    LazyColumn {
        // Rows are keyed by appTheme, so each theme may appear only once in items.
        items(items, key = { it.appTheme }) { item ->
            AppThemeItem(
                item,
                onItemClick = { onItemClick(item) },
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
            )
        }
    }
}

/** One theme: its name, its subtitle if any, and whether it is the chosen one. */
@Composable
internal fun AppThemeItem(item: AppThemeItem, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onItemClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight gives the texts the remaining width and pushes the radio button to the end of the
        // row.
        Column(Modifier.weight(1f)) {
            Text(text = stringResource(item.appTheme.stringRes), style = regularTextStyle(16, 0, 0L, 6))
            // When the subtitle is null, the row shows only the theme name.
            item.subtitle?.let { Text(text = stringResource(it), style = regularTextStyle(14, 0, 0L, 6)) }
        }
        // Shares the row's callback, so tapping either the row or the button picks the theme.
        RadioButton(selected = item.selected, onClick = onItemClick)
    }
}
