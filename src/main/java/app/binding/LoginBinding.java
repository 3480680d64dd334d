/*
 * Base for the login form binding. It holds the error-aware edit text, the spinner button and the
 * current form model, and reserves two observable slots for a subclass's registrations.
 */
package app.binding;

import android.view.View;

public abstract class LoginBinding extends androidx.databinding.ViewDataBinding {

    public final com.tormetor.android.stocks.ui.text.edittext.ErrorEditText editText;
    public final static int NONE = 0;
    public final com.tormetor.android.stocks.ui.button.widget.SpinnerButton spinnerButton;
    public com.tormetor.android.stocks.features.all.login.LoginFormBinding mViewModel;
    public LoginBinding(Object _bindingComponent, View _root, com.tormetor.android.stocks.ui.text.edittext.ErrorEditText editText, com.tormetor.android.stocks.ui.button.widget.SpinnerButton spinnerButton) {
        super(_bindingComponent, _root, 2);
        this.editText = editText;
        this.spinnerButton = spinnerButton;
    }

}
