/*
 * Observable view state for one country row. Name, icon and click listener each live in a bindable
 * holder, and the typed getters and setters reach the holders through the matching entry of the
 * shared properties array.
 */
package app.onboarding.countries;

import com.tormetor.android.stocks.ui.util.BindableProperty;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;

import kotlin.reflect.KProperty;

public final class CountryItemBinding extends androidx.databinding.BaseObservable {
    public final BindableProperty countryIcon;
    public final BindableProperty countryName;
    public final BindableProperty onClickListener;

    /**
     * Index 0 is countryName, 1 is countryIcon and 2 is onClickListener; each accessor passes the
     * entry at its own index, so reordering this array without changing the accessors hands the
     * holders the wrong property.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountryItemBinding.class, "countryName", "getCountryName()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountryItemBinding.class, "countryIcon", "getCountryIcon()Landroid/graphics/drawable/Drawable;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(CountryItemBinding.class, "onClickListener", "getOnClickListener()Landroid/view/View.OnClickListener;", 0))};

    public CountryItemBinding() {
        // Each holder receives this object and its own fixed index; all three are set here because
        // the accessors read them without a null check.
        this.countryName = OrderInputScreenKt.createIndexedHolder(this, 36);
        this.countryIcon = OrderInputScreenKt.createIndexedHolder(this, 35);
        this.onClickListener = OrderInputScreenKt.createIndexedHolder(this, 104);
    }

    // Accessors of the bindable holders above, under the names the screens call.
    public java.lang.String getCountryName() {
        return (java.lang.String) countryName.getValue(this, properties[0]);
    }

    public void setCountryName(java.lang.String value) {
        countryName.setValue(this, properties[0], value);
    }

    public android.graphics.drawable.Drawable getCountryIcon() {
        return (android.graphics.drawable.Drawable) countryIcon.getValue(this, properties[1]);
    }

    public void setCountryIcon(android.graphics.drawable.Drawable value) {
        countryIcon.setValue(this, properties[1], value);
    }

    public android.view.View.OnClickListener getOnClickListener() {
        return (android.view.View.OnClickListener) onClickListener.getValue(this, properties[2]);
    }

    public void setOnClickListener(android.view.View.OnClickListener value) {
        onClickListener.setValue(this, properties[2], value);
    }
}
