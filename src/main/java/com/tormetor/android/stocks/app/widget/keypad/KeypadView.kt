package com.tormetor.android.stocks.app.widget.keypad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout

import com.tormetor.android.stocks.R

import databinding.KeypadViewBinding

import keypadmodel.KeypadViewBinder

/**
 * A custom View which shows a number pad with digits in a fixed arrangement. Provides the
 * digit values via the view binder's callback so that any text field can receive the input.
 * In edit mode the layout is inflated without data binding so the view can be previewed.
 */
class KeypadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    private val viewBinderDelegate = KeypadViewBinderObserver(null, null, this)
    var viewBinder: KeypadViewBinder? by viewBinderDelegate
    internal lateinit var viewBinding: KeypadViewBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_keypad_view, this, true)
        } else {
            viewBinding = KeypadViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        }

        // The binding only exists outside edit mode
        if (!isInEditMode) {
            // Each button's label is sent as the digit, so the text shown is the value delivered.
            listOf(
                viewBinding.button0,
                viewBinding.button1,
                viewBinding.button2,
                viewBinding.button3,
                viewBinding.button4,
                viewBinding.button5,
                viewBinding.button6,
                viewBinding.button7,
                viewBinding.button8,
                viewBinding.button9,
                @Suppress("MagicNumber")
                viewBinding.button10
            ).forEach {
                // The binder is read from the binding on each click, so a later binder is picked
                // up. While it is null, clicks do nothing.
                it.setOnClickListener { view ->
                    viewBinding.viewBinder?.onDigitInput?.invoke((view as Button).text.toString())
                }
            }
        }
    }
}
