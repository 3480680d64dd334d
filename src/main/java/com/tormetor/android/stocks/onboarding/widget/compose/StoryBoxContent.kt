/*
 * Wraps composable content in a full-size box whose tap handler reports each press and release
 * and, for short taps, which horizontal half was hit. The width from the enclosing constraints
 * sets the split point and also keys the pointer input, so the handler restarts when the width
 * changes. Since invoke extends BoxWithConstraintsScope, it can only be called inside such a
 * scope.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Story container that handles taps. Pressing calls [onPress] and releasing calls [onRelease];
 * a press shorter than the long-press timeout additionally calls [onLeftClick] or [onRightClick],
 * depending on which half of the view was tapped.
 */
private class StoryBoxContent(
    private val onPress: () -> Unit,
    private val onLeftClick: () -> Unit,
    private val onRightClick: () -> Unit,
    private val onRelease: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // maxWidth is in pixels, the same unit as the tap offset; a width of 1080 puts the split
        // at 540.
        val width: Int = constraints.maxWidth

        Box(
            modifier = Modifier.fillMaxSize().pointerInput(width) {
                // onPress here suspends in tryAwaitRelease until the pointer lifts or the gesture
                // ends, so the elapsed time covers the whole hold.
                detectTapGestures(
                    onPress = { offset ->
                        onPress()
                        val pressStartTime = System.currentTimeMillis()
                        tryAwaitRelease()
                        val pressEndTime = System.currentTimeMillis()
                        if ((pressEndTime - pressStartTime) < viewConfiguration.longPressTimeoutMillis) {
                            // The exact midpoint counts as left: with width 1080, x of 540 goes
                            // left and 540.5 goes right.
                            if (offset.x <= width * 0.5) {
                                onLeftClick()
                            } else {
                                // onRelease below runs after every press, whether or not a click
                                // fired.
                                onRightClick()
                            }
                        }
                        onRelease()
                    }
                )
            },
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
