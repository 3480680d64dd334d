/*
 * Renders CreateAccountButton from a captured user state, click handler and modifier; the state is
 * fixed at construction, so a different state needs a new instance.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.user.contract.UserState

private class BottomBarCreateAccountButtonLambda(
    private val userState: UserState,
    private val onCreateAccountClick: () -> Unit,
    private val modifier: Modifier,
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CreateAccountButton(
            userState = userState,
            onClick = onCreateAccountClick,
            modifier = modifier
        )
    }
}
