/*
 * Wraps an inflated text input layout as a field that checks its text against a caller-supplied
 * binding and tints the field by focus and validity. Typed text flows into viewBinder's value.
 * When focus leaves, refreshErrorMessage runs the binding's validator on that value.
 * applyErrorState then reports the result to onValidityChange, records hasError, retints the
 * helper and edit views and shows or hides the label. clearError resets the look without
 * validating or calling back, and the focus listener reads hasError to pick its tint.
 */
package com.tormetor.android.stocks.ui.text.edittext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import ui.binding.TextInputBinding
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.network.socket.subscription.ObservablePropertyBinder
import com.tormetor.android.stocks.features.all.debug.EditorActionHandler
import com.tormetor.android.stocks.features.all.renravo.ThemeAttributeResolver
import app.bindings.ClickHandler

/**
 * Text input that validates its text and shows an error state.
 *
 * The caller supplies an [EditTextBinding]:
 *
 *   - error derivation:   [EditTextBinding.validator]      (text → valid?)
 *   - error callback:     [EditTextBinding.onValidityChange]  (called with the validation result)
 */
class ErrorEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    /**
     * The inflated layout, attached to this view in init; its editText, helperView and label are
     * what the other methods change.
     */
    val binding: TextInputBinding
    /**
     * Set by applyErrorState and reset by clearError; the focus listener reads it to choose the
     * tint.
     */
    var hasError = false

    /**
     * Null until a caller assigns a binding; while it is null, no validation or validity callback
     * happens.
     */
    var viewBinder: EditTextBinding? by ObservablePropertyBinder(14, null, this)

    init {
        binding = TextInputBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.ErrorEditText, 0, 0).apply {
            // Letter spacing comes from the styled attributes
            binding.editText.letterSpacing = getFloat(0, 0f)
            // Returns the typed array for reuse, so it must come after every attribute read.
            recycle()
        }

        orientation = VERTICAL

        setOnClickListener(ClickHandler(6, this, context))

        // Sets the starting alignment for any text already in the field, since the text listener
        // only fires on later changes.
        updateGravity()

        binding.editText.run {
            isFocusableInTouchMode = true

            // Typed text goes to the binder; the layout binding sets the field from the binder's value.
            doAfterTextChanged { text ->
                viewBinder?.value = text?.toString()
                updateGravity()
            }

            setOnEditorActionListener(EditorActionHandler(this@ErrorEditText, 1))

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) refreshErrorMessage()
                // On focus loss, refreshErrorMessage has just updated hasError, so the new tint
                // reflects the fresh result; gaining focus keeps the last result.
                ViewCompat.setBackgroundTintList(binding.helperView, resolveStateColor(hasFocus, !hasError))
                ViewCompat.setBackgroundTintList(binding.editText, resolveStateColor(hasFocus, !hasError))
            }
        }
    }

    fun setSelection(position: Int) {
        binding.editText.setSelection(position)
    }

    fun resolveStateColor(hasFocus: Boolean, isValid: Boolean): ColorStateList {
        // Cases are tried in order: unfocused and valid gives shadowColor, focused and valid gives
        // colorOnBackground, and any invalid state gives the warning color whatever the focus.
        val color = when {
            !hasFocus && isValid -> ThemeAttributeResolver.resolveAttribute(R.attr.shadowColor, context.theme)
            isValid -> ThemeAttributeResolver.resolveAttribute(R.attr.colorOnBackground, context.theme)
            else -> ContextCompat.getColor(context, R.color.warning)
        }

        return ColorStateList.valueOf(color)
    }

    fun focusInput() {
        binding.editText.requestFocus()
    }

    fun refreshErrorMessage() {
        // Validates the binder's value rather than the view's text, with a null value passed as an
        // empty string; without a validator nothing changes.
        viewBinder?.validator?.let { validator ->
            applyErrorState(validator.validate(viewBinder?.value.orEmpty()))
        }
    }

    /** Shows the field as valid again, without validating its text or calling back. */
    fun clearError() {
        hasError = false
        // Reads the current focus so the reset tint matches it.
        val hasFocus = binding.editText.isFocused
        ViewCompat.setBackgroundTintList(binding.helperView, resolveStateColor(hasFocus, true))
        ViewCompat.setBackgroundTintList(binding.editText, resolveStateColor(hasFocus, true))
        binding.label.visibility = INVISIBLE
    }

    fun applyErrorState(isValid: Boolean) {
        // The callback runs before hasError is updated, so during it hasError still holds the
        // previous result.
        viewBinder?.onValidityChange?.invoke(isValid)

        hasError = !isValid
        val hasFocus = binding.editText.isFocused
        ViewCompat.setBackgroundTintList(binding.helperView, resolveStateColor(hasFocus, isValid))
        ViewCompat.setBackgroundTintList(binding.editText, resolveStateColor(hasFocus, isValid))
        // INVISIBLE keeps the label's space, so showing or hiding the error does not shift the
        // layout.
        binding.label.visibility = if (isValid) INVISIBLE else VISIBLE
    }

    fun updateGravity() {
        // For example, empty or null text is aligned to the start, while "5" is centred; this runs
        // in init and after every text change.
        binding.editText.gravity = if (binding.editText.text.isNullOrEmpty()) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }
}
