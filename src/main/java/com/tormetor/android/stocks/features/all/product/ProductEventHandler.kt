/*
 * Reacts to profile states that need the host activity. Load and follow errors show alert dialogs
 * in new coroutines on the given scope. A savings plan state returns the security id and action as
 * an OK activity result, then leaves the screen. Any other state is ignored.
 */
package com.tormetor.android.stocks.features.all.product

import android.app.Activity
import android.content.Intent
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.voyager.popOrFinish
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ProductEventHandler(
    private val scope: CoroutineScope,
    private val context: StocksBaseActivity,
    private val navigator: Navigator,
    private val viewModel: ProductProfileViewModel
) : FlowCollector<ProductProfileState> {

    override suspend fun emit(value: ProductProfileState) {
        val stateToHandle = value
        when {
            // The alert runs in its own coroutine on scope, so emit returns without waiting for
            // the user's answer and the next state can be handled.
            stateToHandle is ProfileLoadError -> scope.launch {
                context.handleProfileLoadError(stateToHandle, viewModel, navigator)
            }

            stateToHandle is FollowingError -> scope.launch {
                context.handleFollowingError(stateToHandle)
            }

            stateToHandle is SavingsPlan -> {
                val result = Intent().apply {
                    putExtra("SECURITY_ITEM", stateToHandle.securityId)
                    putExtra("SAVINGS_PLAN_ACTION", stateToHandle.action)
                }
                // The result has to be set before popOrFinish, because a finishing activity
                // delivers whatever result it holds at that moment.
                context.setResult(Activity.RESULT_OK, result)
                this.navigator.popOrFinish(this.context)
            }
        }
    }
}

/** The profile didn't load: retry reloads it, cancel leaves the page. */
internal suspend fun StocksBaseActivity.handleProfileLoadError(error: ProfileLoadError, viewModel: ProductProfileViewModel, navigator: Navigator) {
    // Any answer other than ACTION or CANCEL, such as a plain dismiss, leaves the page as it is
    // without reloading.
    when (showErrorAlert(error.httpError, AlertStyle.Retry)) {
        AlertResult.ACTION -> viewModel.load()
        AlertResult.CANCEL -> navigator.pop()
        else -> Unit
    }
}

/** Following or unfollowing failed; the button is back to what it was. */
internal suspend fun StocksBaseActivity.handleFollowingError(error: FollowingError) {
    showErrorAlert(error.httpError)
}
