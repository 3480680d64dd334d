/*
 * Adapts a Picasso image-load Callback to a FreshchatCallback by forwarding each success and error
 * notification, unchanged, to the wrapped callback.
 */
package com.freshchat.consumer.sdk.placeholder;

import com.freshchat.consumer.sdk.FreshchatCallback;

class CallbackWrapper implements com.squareup.picasso.Callback {
    final FreshchatCallback callback;
    public CallbackWrapper(CallbackHost host, FreshchatCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }
}
