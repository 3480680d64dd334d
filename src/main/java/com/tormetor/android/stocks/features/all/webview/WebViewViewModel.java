/*
 * Holds the in-app web page's bindable state for data binding: the WebViewClient, the URL and
 * whether the loading indicator shows. Each getter and setter goes through its BindableProperty,
 * passing this object and the KProperty descriptor at the matching index of $$delegatedProperties.
 */
package com.tormetor.android.stocks.features.all.webview;

import android.webkit.WebViewClient;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

/**
 * Extends BaseObservable so that each BindableProperty has an observable owner to notify.
 */
public final class WebViewViewModel extends androidx.databinding.BaseObservable {

    /**
     * Descriptor order is webViewClient, webUrl, isLoadingVisible; keep it aligned with the
     * fields.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(WebViewViewModel.class, "webViewClient", "getWebViewClient()Landroid/webkit/WebViewClient;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(WebViewViewModel.class, "webUrl", "getWebUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(WebViewViewModel.class, "isLoadingVisible", "isLoadingVisible()Z", 0))};
    /**
     * Client and URL start unset.
     */
    public final BindableProperty webViewClientState = new BindableProperty(182, null, null);
    public final BindableProperty webUrlState = new BindableProperty(181, null, null);
    /**
     * Loading indicator starts visible until set otherwise.
     */
    public final BindableProperty<Boolean> isLoadingVisibleState = new BindableProperty<>(89, Boolean.TRUE, null);

    /**
     * The raw BindableProperty returns Object, so the cast restores the client's type.
     */
    public WebViewClient getWebViewClient() {
        return (WebViewClient) webViewClientState.getValue(this, $$delegatedProperties[0]);
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClientState.setValue(this, $$delegatedProperties[0], client);
    }

    public String getWebUrl() {
        return (String) webUrlState.getValue(this, $$delegatedProperties[1]);
    }

    public void setWebUrl(String url) {
        webUrlState.setValue(this, $$delegatedProperties[1], url);
    }

    /**
     * The stored Boolean is unboxed here. It starts as TRUE, and the setter only passes booleans.
     */
    public boolean isLoadingVisible() {
        return isLoadingVisibleState.getValue(this, $$delegatedProperties[2]);
    }

    /**
     * Index 2 must stay the isLoadingVisible descriptor, or the getter and setter would use
     * different descriptors.
     */
    public void setLoadingVisible(boolean visible) {
        isLoadingVisibleState.setValue(this, $$delegatedProperties[2], visible);
    }
}
