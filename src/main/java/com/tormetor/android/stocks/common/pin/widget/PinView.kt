/*
 * Custom LinearLayout that inflates a row of five dots and colours them to show how many PIN
 * characters have been entered. Assigning pin pushes the value into the binding and recolours the
 * dots. shake gives error feedback by animating every dot and vibrating the device.
 */
package com.tormetor.android.stocks.common.pin.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import ag.LayoutPinViewBinding
import ch.getColor
import com.tormetor.android.stocks.R
import kotlin.properties.Delegates

class PinView : LinearLayout {

    private val binding: LayoutPinViewBinding
    private val pinDots: List<ImageView>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = LayoutPinViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // List order sets which dot fills first, and a pin longer than five characters fills all
        // five.
        pinDots = listOf(binding.pinDot1, binding.pinDot2, binding.pinDot3, binding.pinDot4, binding.pinDot5)
    }

    /**
     * The callback runs after every assignment, including a repeated value, and a null pin is
     * drawn as an empty one.
     */
    var pin by Delegates.observable<String?>(null) { _, _, newPin ->
        binding.pin = newPin
        binding.h()
        updatePin(newPin ?: "")
    }

    internal fun updatePin(pin: String) {
        pinDots.forEachIndexed { index, imageView ->
            imageView.imageTintList = if (index < pin.length) {
                ColorStateList.valueOf(
                    context.theme.getColor(
                        R.attr.colorPrimary
                    )
                )
            } else {
                ColorStateList.valueOf(context.theme.getColor(android.R.attr.colorBackground))
            }
        }
    }

    fun shake() {
        // One Animation instance is shared, so all dots move in step.
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake)
        pinDots.forEach { it.startAnimation(shakeAnimation) }
        val shakeDuration: Long = 500
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later take a VibrationEffect, while older versions use the plain duration
        // overload. Both vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(shakeDuration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(shakeDuration)
        }
    }
}
