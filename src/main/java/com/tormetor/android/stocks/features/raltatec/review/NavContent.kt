/*
 * A private helper that renders the back navigation icon wired to onBackClick.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.appbar.NavIcon

@Composable
private fun NavContent(onBackClick: () -> Unit) = NavIcon(onBackClick)
