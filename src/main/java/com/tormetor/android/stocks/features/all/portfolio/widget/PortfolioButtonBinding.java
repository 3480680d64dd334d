package com.tormetor.android.stocks.features.all.portfolio.widget;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;

import com.tormetor.android.stocks.features.all.order.input.BindingDelegates;

import kotlin.reflect.KProperty;

public final class PortfolioButtonBinding extends androidx.databinding.a {
    
    // Properties backed by the delegate fields below, in declaration order.
    public static final KProperty[] delegatedProperties = {s_2.u(PortfolioButtonBinding.class, "onButtonClick",
            "getOnButtonClick()Landroid/view/View$OnClickListener;", 0),
            s_2.u(PortfolioButtonBinding.class, "buttonText", "getButtonText()Ljava/lang/String;", 0),
            s_2.u(PortfolioButtonBinding.class, "disclaimerText", "getDisclaimerText()Ljava/lang/String;", 0),
            s_2.u(PortfolioButtonBinding.class, "isEnabled", "isEnabled()Z", 0)};
    /**
     * Adding a property needs both a holder field here and an entry at the same position in
     * delegatedProperties.
     */
    public final h1_2 onButtonClick = BindingDelegates.createIndexedHolder(this, 102);
    public final h1_2 buttonText = BindingDelegates.createIndexedHolder(this, 23);
    public final h1_2 disclaimerText = BindingDelegates.createIndexedHolder(this, 44);
    public final com.tormetor.android.stocks.ui.util.BindableProperty isEnabled = BindingDelegates.createBindingHolder(this, 53, Boolean.TRUE, null);
    
}
