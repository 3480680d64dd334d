/*
 * Turns a DocumentCreateResponse into a further value by combining it with the UploadBinaryResult
 * held since construction, through one of two static CapturePresenter helpers.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.api.client.data.DocumentCreateResponse;

import io.reactivex.rxjava3.functions.Function;

public final class UploadBinaryResultFunction implements Function {
    public final CapturePresenter.UploadBinaryResult result;
    public final int selector;

    public UploadBinaryResultFunction(CapturePresenter.UploadBinaryResult uploadBinaryResult, int i) {
        this.selector = i;
        this.result = uploadBinaryResult;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        CapturePresenter.UploadBinaryResult uploadBinaryResult = this.result;
        // 0 uses m and every other selector uses q, both with the stored result first and the
        // response second.
        switch (i) {
            case 0:
                return CapturePresenter.m(uploadBinaryResult, (DocumentCreateResponse) obj);
            default:
                return CapturePresenter.q(uploadBinaryResult, (DocumentCreateResponse) obj);
        }
    }
}
