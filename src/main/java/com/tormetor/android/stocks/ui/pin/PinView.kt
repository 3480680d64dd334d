/*
 * Shows a row of five PIN images inflated from a view binding, and signals rejected input by
 * shaking every image and vibrating the device for 500 ms. The nullable pin property, which starts
 * as null, is handled by a delegate that also receives this view.
 */
package com.tormetor.android.stocks.ui.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import com.google.android.material.imageview.ShapeableImageView
import ui.binding.PinPadImagesBinding
import android.os.VibrationEffect

class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {

    /**
     * Attaches the binding to this view at once. It is declared before pinViews because pinViews
     * reads its five image fields during construction.
     */
    internal val binding: PinPadImagesBinding =
        PinPadImagesBinding.inflate(LayoutInflater.from(context), this, true)
    internal val pinViews: List<ShapeableImageView> = listOf(
        binding.pin1,
        binding.pin2,
        binding.pin3,
        binding.pin4,
        binding.pin5,
    )

    var pin: String? by ObservablePropertyBinder(12, null, this)

    fun shakeAndVibrate() {
        // One Animation instance is started on all five images, so they move in step.
        val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
        for (pinView in pinViews) {
            pinView.startAnimation(shake)
        }

        val v = getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and later take a VibrationEffect. Older releases use the millisecond overload, so
        // both paths vibrate for 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Deprecated in API 26
            v.vibrate(500)
        }
    }
}
