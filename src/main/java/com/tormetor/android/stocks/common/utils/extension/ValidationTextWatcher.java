/*
 * Validates a field's text after each edit and reports the result on a TextInputLayout. An error
 * is shown only for non-empty invalid text, and the callback always receives the validity flag.
 * Only afterTextChanged does any work.
 */
package com.tormetor.android.stocks.common.utils.extension;

import android.text.Editable;
import android.text.TextWatcher;

import com.tormetor.android.stocks.common.util.edittext.validator.IbanValidator;
import com.tormetor.android.stocks.ui.text.TextValidator;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class ValidationTextWatcher implements TextWatcher {

    public final TextValidator validator;

    public final TextInputLayout inputLayout;

    public final Function1 callback;

    public ValidationTextWatcher(IbanValidator validator,
                                 TextInputLayout inputLayout,
                                 Function1 callback) {
        this.validator = validator;
        this.inputLayout = inputLayout;
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextValidator currentValidator = this.validator;
        boolean valid = true;
        // With no validator, every input counts as valid and no error is shown.
        if (currentValidator != null) {
            valid = currentValidator.validate(String.valueOf(s));
        }

        // Empty input is never flagged as an error
        String message = null;
        if (!valid && (s != null && s.length() != 0)) {
            message = currentValidator != null ? currentValidator.getMessage() : null;
            if (message == null) {
                // A blank message still sets a non-null error, so the layout enters its error
                // state even when the validator supplies no text.
                message = " ";
            }
        }

        TextInputLayout layout = this.inputLayout;
        layout.setError(message);
        // This runs after the error is updated. Empty invalid text reports false here yet shows no
        // error.
        this.callback.invoke(valid);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
