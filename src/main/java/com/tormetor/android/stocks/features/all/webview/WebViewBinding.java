package com.tormetor.android.stocks.features.all.webview;

import androidx.camera.camera2.internal.h1_2;
import androidx.compose.ui.semantics.s_2;
import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.features.all.order.input.OrderInputScreenKt;
import com.tormetor.android.stocks.ui.util.BindableProperty;

import kotlin.reflect.KProperty;

public final class WebViewBinding extends BaseObservable {

    /**
     * Descriptor order is webViewClient, webUrl, isLoadingVisible; keep it aligned with the
     * fields.
     */
    public static final KProperty[] $$delegatedProperties = {s_2.u(WebViewBinding.class, "webViewClient", "getWebViewClient()Landroid/webkit/WebViewClient;", 0), s_2.u(WebViewBinding.class, "webUrl", "getWebUrl()Ljava/lang/String;", 0), s_2.u(WebViewBinding.class, "isLoadingVisible", "isLoadingVisible()Z", 0)};
    /**
     * Client and URL start unset.
     */
    public final h1_2 webViewClient = OrderInputScreenKt.createIndexedHolder(this, 182);
    public final h1_2 webUrl = OrderInputScreenKt.createIndexedHolder(this, 181);
    /**
     * Loading indicator starts visible until set otherwise.
     */
    public final BindableProperty isLoadingVisible = OrderInputScreenKt.createBindingHolder(this, 89, Boolean.TRUE, null);
}
