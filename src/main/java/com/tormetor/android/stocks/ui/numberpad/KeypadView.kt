/*
 * Hosts an inflated keypad whose eleven keys pass their own label text to the onKeyPress callback
 * of the current KeypadState. Inflation and listener wiring happen once in init, and the state can
 * be replaced later because each click reads viewBinder afresh.
 */
package com.tormetor.android.stocks.ui.numberpad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ui.binding.KeypadViewBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder

class KeypadView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(
    context, attrs, 0, 0
) {

    private val viewBinderDelegate = ObservablePropertyBinder<KeypadState?>(11, null, this)
    var viewBinder: KeypadState? by viewBinderDelegate

    internal lateinit var viewBinding: KeypadViewBinding

    init {
        if (!isInEditMode) {
            viewBinding = KeypadViewBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            // In edit mode the layout is inflated without the binding, so viewBinding stays
            // uninitialized.
            LayoutInflater.from(context).inflate(R.layout.layout_keypad_view, this, true)
        }

        // Needed because touching the unset lateinit viewBinding would throw.
        if (!isInEditMode) {
            val keys = arrayOf(
                viewBinding.keypad1,
                viewBinding.keypad2,
                viewBinding.keypad3,
                viewBinding.keypad4,
                viewBinding.keypad5,
                viewBinding.keypad6,
                viewBinding.keypad7,
                viewBinding.keypad8,
                viewBinding.keypad9,
                viewBinding.keypad0,
                viewBinding.keypadDelete
            )

            keys.forEach { key ->
                key.setOnClickListener {
                    // A null state or a null onKeyPress drops the click silently.
                    viewBinder?.onKeyPress?.invoke(key.text.toString())
                }
            }
        }
    }
}
