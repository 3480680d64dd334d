/*
 * Object wrapper that composes Subtitle when invoked, taking no parameters.
 */
package com.tormetor.android.stocks.features.raltatec.start

import androidx.compose.runtime.Composable

class SubtitleUpdate {

    @Composable
    operator fun invoke() {
        Subtitle()
    }
}
