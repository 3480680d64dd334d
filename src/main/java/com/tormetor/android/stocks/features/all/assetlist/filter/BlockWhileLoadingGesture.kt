/*
 * Installs a tap detector whose handler does nothing, so taps on the modified area are taken up
 * without any effect.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.blockWhileLoadingGesture() {
    detectTapGestures(
        onTap = BlockWhileLoadingPointerLambda
    )
}
