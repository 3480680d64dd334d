package com.tormetor.android.stocks.features.all.product.widget

// Accepts axis values past x whose pixel position still lies within the axis width plus the renderer's margin.
internal class ZeroXAxisRendererAxisFilter(
    private val renderer: ZeroXAxisRenderer,
    private val x: Float,
    private val xPixel: Double,
    private val width: Float
) : (Float) -> Boolean {
    override fun invoke(value: Float): Boolean {
        val modulePixelLocation = renderer.pixelX(value)
        // Both conditions must hold. For example, with xPixel 100, width 300 and margin 20,
        // positions below 420 pass.
        return value > x && modulePixelLocation < xPixel + width + renderer.margin
    }
}
