package app.network.error;

import com.tormetor.android.stocks.features.all.domain.network.bindings.StocksErrorProcessor;

import http.OkHttpClientProvider;

public final class ErrorBinding {
    public final OkHttpClientProvider source;
    public final ErrorProcessor binding;

    public ErrorBinding(OkHttpClientProvider source, StocksErrorProcessor binding) {
        this.source = source;
        this.binding = binding;
    }
}
