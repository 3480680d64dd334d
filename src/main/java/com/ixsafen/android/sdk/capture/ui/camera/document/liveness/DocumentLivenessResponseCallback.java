/*
 * RxJava Consumer that hands each upload response to one of three static DocumentLivenessService
 * handlers, together with the DocumentLivenessResponse it was built with, so the same response
 * object is shared across the front, back and selfie paths.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentLivenessResponseCallback implements Consumer {
    public final int mode;
    public final DocumentLivenessResponse response;

    public DocumentLivenessResponseCallback(DocumentLivenessResponse documentLivenessResponse, int i) {
        this.mode = i;
        this.response = documentLivenessResponse;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Mode 0 goes to the front handler and mode 1 to the back handler; any other value goes to
        // the selfie handler. Each branch casts to DocumentMediaUploadResponse.
        switch (this.mode) {
            case 0:
                DocumentLivenessService.handleFrontUpload(this.response, (DocumentMediaUploadResponse) obj);
                return;
            case 1:
                DocumentLivenessService.handleBackUpload(this.response, (DocumentMediaUploadResponse) obj);
                return;
            default:
                DocumentLivenessService.handleSelfieUpload(this.response, (DocumentMediaUploadResponse) obj);
                return;
        }
    }
}
