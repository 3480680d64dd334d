/*
 * Forwards Long values, Throwables or NfcReadState values to static NfcScanPresenter methods by
 * id. Each call passes along both the presenter and the Activity captured at construction.
 */
package com.ixsafen.android.sdk.capture.ui.nfc.scan;

import android.app.Activity;

import com.ixsafen.android.sdk.capture.internal.nfc.NfcReadState;

import io.reactivex.rxjava3.functions.Consumer;

public final class NfcScanPresenterCallbacks implements Consumer {
    /**
     * Passed unchanged as the second argument to every handler, whichever id was chosen.
     */
    public final Activity activity;
    // Selects which presenter callback this instance dispatches to
    public final int classId;
    public final NfcScanPresenter presenter;

    public NfcScanPresenterCallbacks(NfcScanPresenter nfcScanPresenter, Activity activity, int i) {
        this.classId = i;
        this.presenter = nfcScanPresenter;
        this.activity = activity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        NfcScanPresenter nfcScanPresenter = this.presenter;
        Activity activity = this.activity;
        // Id 0 expects a Long and id 1 a Throwable. Any other id treats the item as an
        // NfcReadState.
        switch (i) {
            case 0:
                NfcScanPresenter.g(nfcScanPresenter, activity, (Long) obj);
                return;
            case 1:
                NfcScanPresenter.c(nfcScanPresenter, activity, (Throwable) obj);
                return;
            default:
                NfcScanPresenter.h(nfcScanPresenter, activity, (NfcReadState) obj);
                return;
        }
    }
}
