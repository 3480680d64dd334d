/*
 * Object wrapper that composes Title when invoked, taking no parameters.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable

class TitleUpdate {

    @Composable
    operator fun invoke() {
        Title()
    }
}
