/*
 * Tracks whether the soft keyboard is showing. It re-reads the root window insets on every global
 * layout of the current view and exposes the result as Compose state.
 */
package com.tormetor.android.stocks.ui.util

import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Whether the soft keyboard is on screen. */
enum class KeyboardState { Opened, Closed }

/** The keyboard's state, updated on each layout of the screen's view. */
@Composable
fun rememberKeyboardState(): State<KeyboardState> {
    val view = LocalView.current
    // The state starts as Closed until a layout reports the insets.
    val state = remember { mutableStateOf(KeyboardState.Closed) }
    // Keyed on the view, so the listener moves to a new view and is removed when the composable
    // leaves composition.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Missing insets, for example before the view is attached, count as closed.
            val open = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            // Writing the same value again does not trigger recomposition, so frequent layouts
            // cost little.
            state.value = if (open) KeyboardState.Opened else KeyboardState.Closed
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return state
}
