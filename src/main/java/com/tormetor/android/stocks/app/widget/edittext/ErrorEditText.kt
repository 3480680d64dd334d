/*
 * A vertical layout that wraps an inflated edit text, an underline and an error label, and
 * validates the typed text through the bound viewBinder's validator. Each text change flows
 * through the TextWatcher: it updates viewBinder.value, calls onTextChange, then either clears the
 * error (empty text) or runs checkValidity. Assigning viewBinder goes through
 * ErrorEditTextViewBinderObserver, which pushes the binder into the binding. hasError links the
 * validity updates to the focus listener, which recolours the underline.
 */
package com.tormetor.android.stocks.app.widget.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.tormetor.android.stocks.R

import databinding.ErrorEditTextBinding

import edittextmodel.ErrorEditTextViewBinder

import util.ColorUtils

class ErrorEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    internal val binding: ErrorEditTextBinding
    private val viewBinderDelegate = ErrorEditTextViewBinderObserver(
        null,
        null,
        this
    )
    /**
     * Each assignment runs ErrorEditTextViewBinderObserver.afterChange, which refreshes the
     * binding, the error message and the length filter.
     */
    var viewBinder: ErrorEditTextViewBinder? by viewBinderDelegate
    /**
     * Set only by updateValidity. The focus listener reads it, so a failed check keeps the warning
     * tint when focus moves.
     */
    private var hasError: Boolean = false

    init {
        binding = ErrorEditTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // Reads the first attribute of R.styleable.ErrorEditText as the edit text's letter
        // spacing, defaulting to 0.
        context.obtainStyledAttributes(
            attrs, R.styleable.ErrorEditText,
            defStyleAttr, 0
        ).apply {
            binding.editText.letterSpacing = getFloat(0, 0f)
            recycle()
        }

        orientation = VERTICAL

        // A tap anywhere in the layout focuses the inner edit text and asks the input method to
        // show the keyboard.
        setOnClickListener {
            binding.editText
                .apply {
                    requestFocus()
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                        this,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
        }

        with(binding.editText) {
            updateGravity()
            isFocusableInTouchMode = true
            addTextChangedListener(object : TextWatcher {

                // Holds the last text forwarded to viewBinder, so repeated callbacks with
                // unchanged content are ignored.
                var currentText: String? = null

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateGravity()
                    if (currentText.toString() == s.toString()) return
                    s.toString().also {
                        currentText = it
                        viewBinder?.value = it
                        viewBinder?.onTextChange?.invoke(it)
                        // Cleared text counts as valid without asking the validator, so an empty
                        // field never shows the error.
                        if (it.isEmpty()) {
                            updateValidity(true)
                        } else {
                            checkValidity()
                        }
                    }
                }
            })
            // Returning false lets the default editor action still run after validation.
            setOnEditorActionListener { _, _, _ ->
                checkValidity()
                false
            }
            // Validation runs only when focus is lost. The underline tint then uses hasError from
            // the most recent check.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) checkValidity()

                with(binding.underline) {
                    val color = calculateColor(hasFocus, !hasError)
                    ViewCompat.setBackgroundTintList(this, color)
                }
            }
        }
    }

    /**
     * With no validator it returns true and leaves the error state untouched. It checks
     * viewBinder.value, which the TextWatcher keeps in sync, and treats null as "".
     */
    fun checkValidity(): Boolean {
        val validator = viewBinder?.validator ?: return true
        val text = viewBinder?.value ?: ""
        val isValid = validator.isValid(text)
        updateValidity(isValid)
        return isValid
    }

    /**
     * Notifies the binder, then tints both the underline and the edit text. INVISIBLE keeps the
     * error label's space, so the layout doesn't jump.
     */
    private fun updateValidity(isValid: Boolean) {
        viewBinder?.onValidityChange?.invoke(isValid)
        hasError = !isValid

        val hasFocus = binding.editText.isFocused
        val bgTint = calculateColor(hasFocus, isValid)
        ViewCompat.setBackgroundTintList(binding.underline, bgTint)

        ViewCompat.setBackgroundTintList(binding.editText, calculateColor(hasFocus, isValid))

        binding.errorText.visibility = if (isValid) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The colour rules are: unfocused and valid gives shadowColor; focused and valid gives
     * colorOnBackground; invalid gives warning whether focused or not.
     */
    private fun calculateColor(
        hasFocus: Boolean,
        isValid: Boolean
    ): ColorStateList {
        val color = if (!hasFocus && isValid) {
            ColorUtils.getColor(context.theme, R.attr.shadowColor)
        } else {
            if (isValid) {
                ColorUtils.getColor(context.theme, R.attr.colorOnBackground)
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.warning
                )
            }
        }
        return ColorStateList.valueOf(color)
    }
    fun requestEditTextFocus(): Boolean {
        return binding.editText.requestFocus()
    }

    fun setSelection(index: Int) {
        binding.editText.setSelection(index)
    }

    /**
     * Runs at init and after every text change. Text is start-aligned while empty and centred once
     * any text exists.
     */
    fun updateGravity() {
        with(binding.editText) {
            gravity = if (text.isNullOrEmpty()) {
                Gravity.START
            } else {
                Gravity.CENTER
            }
        }
    }
}
