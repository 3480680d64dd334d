/*
 * Abstract data binding base for an IBAN input layout. It holds a bank FAQ text, the input field,
 * a next button and a toolbar as final views, plus a mutable view model field for the subclass's
 * binding code.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class YapilyIbanInputBinding extends ViewDataBinding {

    public final TextView bankFaq;

    public final TextInputLayout ibanInputLayout;

    public final MaterialButton nextButton;

    public YapilyIbanInputViewModel viewModel;

    public final Toolbar toolbar;

    public YapilyIbanInputBinding(Object o, View view, TextView textView, TextInputLayout textInputLayout,
                                  MaterialButton materialButton, Toolbar toolbar) {
        // Reserves one observable local field slot for the subclass's change tracking.
        super(o, view, 1);
        this.bankFaq = textView;
        this.ibanInputLayout = textInputLayout;
        this.nextButton = materialButton;
        this.toolbar = toolbar;
    }
}
