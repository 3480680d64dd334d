/*
 * Forwards a Throwable to one of two static error handlers on NfcScanPresenter, chosen by the id
 * set at construction.
 */
package com.ixsafen.android.sdk.capture.ui.nfc.scan;

import io.reactivex.rxjava3.functions.Consumer;

public final class NfcScanPresenterErrorHandler implements Consumer {
    // Selects which presenter callback this instance dispatches to
    public final int classId;
    public final NfcScanPresenter presenter;

    public NfcScanPresenterErrorHandler(NfcScanPresenter nfcScanPresenter, int i) {
        this.classId = i;
        this.presenter = nfcScanPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Both branches cast to Throwable, so the id changes only which method runs: 0 calls a,
        // and anything else calls b.
        switch (this.classId) {
            case 0:
                NfcScanPresenter.a(this.presenter, (Throwable) obj);
                return;
            default:
                NfcScanPresenter.b(this.presenter, (Throwable) obj);
                return;
        }
    }
}
