/*
 * Bundles an RxJava error Consumer and three mapping Functions that delegate to static methods on
 * DocumentLivenessService. accept ignores mode and forwards the Throwable to onError, while apply
 * picks its mapper by mode.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class DocumentLivenessServiceCallback implements Consumer, Function {
    public final int mode;
    public final DocumentLivenessService service;

    public DocumentLivenessServiceCallback(DocumentLivenessService documentLivenessService, int i) {
        this.mode = i;
        this.service = documentLivenessService;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        DocumentLivenessService.onError(this.service, (Throwable) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Mode 0 expects an Object array, the shape an RxJava zip combiner receives; other modes
        // expect a List, with mode 1 mapping to upload responses and anything else to liveness
        // results.
        switch (this.mode) {
            case 0:
                return DocumentLivenessService.zipResults(this.service, (Object[]) obj);
            case 1:
                return DocumentLivenessService.toUploadResponses(this.service, (List) obj);
            default:
                return DocumentLivenessService.toLivenessResults(this.service, (List) obj);
        }
    }
}
