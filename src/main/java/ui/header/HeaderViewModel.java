package ui.header;

import androidx.compose.ui.semantics.s_2;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class HeaderViewModel extends BaseObservable {
    /**
     * Entries follow the delegate fields below, in order. Only contextButtonIcon is an Integer.
     * The rest are Strings.
     */
    public static final KProperty[] $$delegatedProperties = {s_2.u(HeaderViewModel.class, "title", "getTitle()Ljava/lang/String;", 0), s_2.u(HeaderViewModel.class, "subtitle", "getSubtitle()Ljava/lang/String;", 0), s_2.u(HeaderViewModel.class, "description", "getDescription()Ljava/lang/String;", 0), s_2.u(HeaderViewModel.class, "subDescription", "getSubDescription()Ljava/lang/String;", 0), s_2.u(HeaderViewModel.class, "contextButtonLabel", "getContextButtonLabel()Ljava/lang/String;", 0), s_2.u(HeaderViewModel.class, "contextButtonIcon", "getContextButtonIcon()Ljava/lang/Integer;", 0)};
    public final Function0 onDismiss = null;
    /**
     * Each holder is created with this observable as owner and a distinct int per property.
     * Swapping ints between lines would mismatch properties.
     */
    public final BindableProperty titleDelegate = OrderInputScreenKt.createBindingHolder(this, 166, null, null);
    public final BindableProperty subtitleDelegate = OrderInputScreenKt.createBindingHolder(this, 158, null, null);
    public final BindableProperty descriptionDelegate = OrderInputScreenKt.createBindingHolder(this, 42, null, null);
    public final BindableProperty subDescriptionDelegate = OrderInputScreenKt.createBindingHolder(this, 157, null, null);
    public final BindableProperty contextButtonLabelDelegate = OrderInputScreenKt.createBindingHolder(this, 32, null, null);
    public final BindableProperty contextButtonIconDelegate = OrderInputScreenKt.createBindingHolder(this, 31, null, null);
}
