package app.bankaccount.ui;

import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class BankAccountBindings extends androidx.databinding.a {
    /**
     * Property references for the three bindable fields, in declaration order. Keep this array in
     * step with the fields below when adding, renaming or reordering them.
     */
    public static final KProperty[] bindingProperties = {s_2.u(BankAccountBindings.class, "bankAccountName", "getBankAccountName()Ljava/lang/String;", 0), s_2.u(BankAccountBindings.class, "bankAccountNumber", "getBankAccountNumber()Ljava/lang/String;", 0), s_2.u(BankAccountBindings.class, "onClickListener", "getOnClickListener()Landroid/view/View$OnClickListener;", 0)};
    /**
     * Each holder takes this as owner and its own int id.
     */
    public final BindableProperty bankAccountName = OrderInputScreenKt.createBindingHolder(this, 15, null, null);
    public final BindableProperty bankAccountNumber = OrderInputScreenKt.createBindingHolder(this, 16, null, null);
    public final BindableProperty onClickListener = OrderInputScreenKt.createBindingHolder(this, 104, null, null);
}
