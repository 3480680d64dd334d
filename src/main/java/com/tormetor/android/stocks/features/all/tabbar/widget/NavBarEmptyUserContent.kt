/*
 * Composable taking a UserState, a width, a height and a modifier, yet emitting no UI for any
 * input.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.tormetor.android.stocks.user.contract.UserState

@Composable
fun NavBarEmptyUserContent(userState: UserState, width: Dp, height: Dp, modifier: Modifier) {
}
