/*
 * Backs ErrorEditText.viewBinder. After each assignment it hands the binder to the data binding,
 * flushes pending bindings at once, and syncs the edit text's length limit and error message. Only
 * the second constructor argument becomes the starting value.
 */
package com.tormetor.android.stocks.app.widget.edittext

import android.text.InputFilter

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import edittextmodel.ErrorEditTextViewBinder

class ErrorEditTextViewBinderObserver(
    initialValue: ErrorEditTextViewBinder?,
    initialValue1: ErrorEditTextViewBinder?,
    private val errorEditText: ErrorEditText
) : ObservableProperty<ErrorEditTextViewBinder?>(initialValue1) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: ErrorEditTextViewBinder?,
        newValue: ErrorEditTextViewBinder?
    ) {
        errorEditText.binding.viewBinder = newValue
        errorEditText.binding.executePendingBindings()

        // With a null binder, only LengthFilter instances are removed and any other filters are
        // kept.
        if (newValue == null) {
            errorEditText.binding.editText.filters = errorEditText.binding.editText.filters
                .filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            return
        }

        with(errorEditText.binding) {
            errorText.text = newValue.validator?.errorMessage
            // A maxLength of 0 means no limit. A nonzero value replaces the whole filter array:
            // for example, 6 leaves just LengthFilter(6).
            if (newValue.maxLength != 0) {
                this.editText.filters = arrayOf(InputFilter.LengthFilter(newValue.maxLength))
            } else {
                this.editText.filters = this.editText.filters
                    .filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            }
        }
    }
}
