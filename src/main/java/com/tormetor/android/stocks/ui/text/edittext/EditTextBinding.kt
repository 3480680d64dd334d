/*
 * Holds the state of a data-bound text input: the text, hint, validator, input type, maximum
 * length and enabled flag. Each property is delegated to createBindingHolder with its BR id and a
 * default. onValidityChange and onFocusChange are only stored here.
 */
package com.tormetor.android.stocks.ui.text.edittext

import android.text.InputType
import androidx.databinding.BaseObservable
import com.tormetor.android.stocks.BR
import com.tormetor.android.stocks.features.all.order.input.createBindingHolder
import com.tormetor.android.stocks.ui.text.TextValidator

class EditTextBinding(
    val onValidityChange: ((Boolean) -> Unit)? = null,
    var onFocusChange: ((Boolean) -> Unit)? = null,
    val onTextChanged: ((String) -> Unit)? = null,
) : BaseObservable() {
    /**
     * A null value reaches onTextChanged as an empty string, so listeners never get null.
     */
    var value: String? by createBindingHolder(BR.value, null) { binder: EditTextBinding, newValue: String? ->
        binder.onTextChanged?.invoke(newValue.orEmpty())
    }
    var hint: String by createBindingHolder(BR.hint, "")
    var validator: TextValidator? by createBindingHolder(BR.validator, null)
    var inputType: Int by createBindingHolder(BR.inputType, InputType.TYPE_CLASS_TEXT)
    var maxLength: Int by createBindingHolder(BR.maxLength, 0)
    var enabled: Boolean by createBindingHolder(BR.enabled, true)
}
