/*
 * Relays emitted NfcScanViewState or NfcScanState values to static methods of NfcScanFragment,
 * choosing by the id stored at construction.
 */
package com.ixsafen.android.sdk.capture.ui.nfc.scan;

import io.reactivex.rxjava3.functions.Consumer;

public final class NfcScanFragmentCallbacks implements Consumer {
    // Selects which fragment callback this instance dispatches to
    public final int classId;
    public final NfcScanFragment fragment;

    public NfcScanFragmentCallbacks(NfcScanFragment nfcScanFragment, int i) {
        this.classId = i;
        this.fragment = nfcScanFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        NfcScanFragment nfcScanFragment = this.fragment;
        // Only 0 casts to NfcScanViewState, and any other id casts to NfcScanState. An instance
        // must be paired with the stream type its id implies, or the cast fails.
        switch (i) {
            case 0:
                NfcScanFragment.l(nfcScanFragment, (NfcScanViewState) obj);
                return;
            default:
                NfcScanFragment.m(nfcScanFragment, (NfcScanState) obj);
                return;
        }
    }
}
