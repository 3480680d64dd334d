/*
 * Compose helpers halve content or color alpha while something is pressed, and a suspending helper
 * waits for a View's next layout.
 */
package com.tormetor.android.stocks.ui.util.extensions

import android.view.View
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.suspendCancellableCoroutine

@Composable
fun PressableColorProvider(
	interactionSource: InteractionSource,
	alpha: Float = LocalContentAlpha.current,
	content: @Composable () -> Unit
) = PressableColorProvider(interactionSource.collectIsPressedAsState().value, alpha, content)

@Composable
fun PressableColorProvider(
	isPressed: Boolean,
	alpha: Float = LocalContentAlpha.current,
	content: @Composable () -> Unit
) {
	// With alpha 0.8, a pressed state gives content 0.4, while an unpressed state passes 0.8
	// unchanged.
	CompositionLocalProvider(
		LocalContentAlpha provides if (isPressed) (alpha / 2) else (alpha),
		content = content
	)
}

suspend fun View.awaitNextLayout() = suspendCancellableCoroutine<Unit> { cont ->
	val listener = ContinuationLayoutListener(cont)

	// If the waiting coroutine is cancelled before any layout happens, the listener is detached
	// here so it does not stay on the view.
	cont.invokeOnCancellation { removeOnLayoutChangeListener(listener) }

	addOnLayoutChangeListener(listener)
}

fun Color.halfAlphaIf(boolean: Boolean): Color {
	return when {
		// copy keeps the RGB channels and halves only alpha, so 1.0 becomes 0.5.
		boolean -> copy(alpha = this.alpha / 2f)
		else -> this
	}
}
