/*
 * Holds observable state: a loading flag that starts false, a title that starts null, and a
 * dismiss callback kept for callers. Each value lives in a BindableProperty. The getters and
 * setters pass this object and the matching KProperty from the static properties array: index 0
 * for isLoading, index 1 for documentTitle.
 */
package com.tormetor.android.stocks.features.all.pdf;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * The observable (UI-bindable) representation of our state.
 */
public final class PdfObservableState extends androidx.databinding.BaseObservable {
  public final Function0 onDismiss;
  /** Metadata of the bound properties: isLoading and documentTitle. */
  public static final KProperty[] properties;
  public final BindableProperty<Boolean> isLoadingState;
  public final BindableProperty documentTitleState;


  public PdfObservableState(Function0 onDismiss) {
    super();
    this.onDismiss = onDismiss;
    this.isLoadingState = new BindableProperty<>(88, false, null);
    this.documentTitleState = new BindableProperty(48, null, null);
  }


  static {
    // Built once in the static initializer; the order must match the indices used by the
    // accessors, so reordering entries would swap the metadata each property receives.
    properties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfObservableState.class, "isLoading", "isLoading()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PdfObservableState.class, "documentTitle", "getDocumentTitle()Ljava/lang/String;", 0))
    };
  }

  public final boolean isLoading() {
    return (Boolean) this.isLoadingState.getValue(this, properties[0]);
  }

  public final String getDocumentTitle() {
    return (String) this.documentTitleState.getValue(this, properties[1]);
  }

  public final void setDocumentTitle(String documentTitle) {
    this.documentTitleState.setValue(this, properties[1], documentTitle);
  }

  public final void setLoading(boolean isLoading) {
    this.isLoadingState.setValue(this, properties[0], isLoading);
  }
}
