/*
 * Keeps a story container's modifier and four callbacks and, when invoked during composition,
 * hands them all on to StoryContainer.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class StoryContainerCall(
    private val modifier: Modifier,
    private val onLeftClick: () -> Unit,
    private val onRightClick: () -> Unit,
    private val onPress: () -> Unit,
    private val onRelease: () -> Unit,
    private val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments go positionally, so reordering them changes which callback lands in each
        // StoryContainer slot.
        StoryContainer(
            modifier,
            onLeftClick,
            onRightClick,
            onPress,
            onRelease,
            content
        )
    }
}
