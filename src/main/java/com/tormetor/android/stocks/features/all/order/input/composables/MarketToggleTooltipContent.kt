/*
 * Renders the swap icon button that toggles the market order input, and shows the balloon window
 * above its anchor whenever an overlay is set. Each tap first calls the toggle callback and then
 * animates the icon between 0 and 180 degrees.
 */
package com.tormetor.android.stocks.features.all.order.input.composables

import androidx.compose.animation.core.Animatable
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.launch

@Composable
fun MarketToggleTooltipContent(
    window: BalloonWindow,
    showOverlay: State<OpenOverlay?>,
    onToggleClick: () -> Unit
) {
    // The effect is keyed on the overlay value, so it restarts whenever that value changes. A
    // change to null shows nothing and does not dismiss the window.
    LaunchedEffect(showOverlay.value) {
        if (showOverlay.value != null) {
            window.showAlignTop(0, 0)
        }
    }
    // Remembered across recompositions, so the icon keeps its angle between taps.
    val rotationAngle = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    IconButton(
        onClick = {
            onToggleClick()
            scope.launch {
                // Chooses the target from the current angle: at 0 the icon turns to 180, and at
                // any other angle, mid-animation included, it turns back to 0.
                val targetAngle = if (rotationAngle.value == 0f) 180f else 0f
                rotationAngle.animateTo(targetAngle)
            }
        },
        modifier = Modifier.testTag("MarketOrder-Toggle")
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_switch),
            contentDescription = null,
            modifier = Modifier.rotate(rotationAngle.value),
            tint = MaterialTheme.colors.onSurface
        )
    }
}
