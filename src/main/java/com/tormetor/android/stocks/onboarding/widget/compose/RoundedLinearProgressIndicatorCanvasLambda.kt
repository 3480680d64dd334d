package com.tormetor.android.stocks.onboarding.widget.compose

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the background track over the full width and, when there is progress,
 * the progress part on top of it.
 */
internal class RoundedLinearProgressIndicatorCanvasLambda(
    private val backgroundColor: Long,
    private val progress: Float,
    private val color: Long
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The corner radius equals the bar height, so an 8px tall bar uses an 8px radius.
        val cornerRadius = drawScope.size.height
        drawProgressMarker(drawScope, 1f, backgroundColor, cornerRadius)
        // The track is drawn first so progress paints over it. Zero or negative progress leaves
        // only the track.
        if (progress > 0f) drawProgressMarker(drawScope, progress, color, cornerRadius)
    }
}
