/*
 * A draw block that strokes one vertical line with the stored color and optional path effect,
 * measuring the canvas at each call.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

import androidx.compose.ui.graphics.PathEffect
import drawing.CanvasDrawing
import drawing.CanvasScope
import geometry.Sizes

internal class TicketLineDrawLambda(
    private val color: Long,
    private val pathEffect: PathEffect?
) : Function1<CanvasScope, Unit> {
    override fun invoke(p1: CanvasScope) {
        // Line along the left edge over the full height of the canvas
        val start = androidx.compose.ui.geometry.Offset(0.0f, 0.0f)
        val end = androidx.compose.ui.geometry.Offset(0.0f, Sizes.height(p1.size()))
        // The stroke width is 4.0f, and the pathEffect may be null; both ends keep x at 0, and the
        // end's y is read from the canvas size on every draw.
        CanvasDrawing.drawLine(p1, color, start, end, 4.0f, 0, pathEffect, 464)
    }
}
