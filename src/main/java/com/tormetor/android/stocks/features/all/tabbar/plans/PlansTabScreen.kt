package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.tormetor.android.stocks.app.ActivityComponentImpl
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.tabbar.widget.NavBar
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScaffold
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import di.ViewModelComponentBuilder
import kotlinx.coroutines.flow.collectLatest

class PlansTabScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        // Created outside the scaffold so NavBar and the plans list share one scroll state.
        val listState = rememberLazyListState()

        TabBarScaffold(bottomBar = {
            NavBar(screen = this, listState = listState)
        }) {
            val context = LocalContext.current
            // Throws ClassCastException if this screen is hosted by any other activity type.
            val activity = context as StocksBaseActivity

            // The view model is created through the activity's Hilt factory and stored in the activity,
            // so it is shared with the activity's other screens.
            val viewModel: TabBarViewModel = remember(TabBarViewModel::class.java) {
                val componentActivity = context.findComponentActivity()
                val defaultViewModelProviderFactory = componentActivity.defaultViewModelProviderFactory
                val component = d6_2.e(z3.a::class.java, componentActivity) as ActivityComponentImpl
                val internalFactoryFactory = u3.l_2(
                    component.viewModelKeys(),
                    ViewModelComponentBuilder(component.singletonComponent, component.activityRetainedComponent),
                )
                val factory = hj.g_2(
                    internalFactoryFactory.b,
                    defaultViewModelProviderFactory,
                    internalFactoryFactory.c,
                )
                u3.v_2(
                    componentActivity.viewModelStore,
                    factory,
                    componentActivity.defaultViewModelCreationExtras,
                ).j(TabBarViewModel::class.java)
            }
            // Keyed on Unit, so the collector starts once while this content stays composed, not
            // again on recomposition.
            LaunchedEffect(Unit) {
                // collectLatest cancels a scroll still running when a newer tab selection arrives,
                // so only the latest selection moves the list.
                viewModel.tabSelectionFlow.collectLatest {
                    // Each selection returns the list to its first item at zero offset.
                    listState.scrollToItem(0, 0)
                }
            }

            PlansTabScreen(
                drawerHost = this,
                onError = { error -> activity.showAlert(error, AlertStyle.Retry) },
                listState = listState,
            )
        }
    }
}
