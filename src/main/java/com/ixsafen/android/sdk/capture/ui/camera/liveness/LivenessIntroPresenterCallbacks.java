/*
 * Lets one Consumer class forward either a File or a Throwable to a static method of
 * LivenessIntroPresenter, picked by the id given at construction.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class LivenessIntroPresenterCallbacks implements Consumer {
    // Selects which presenter callback this instance dispatches to
    public final int classId;
    public final LivenessIntroPresenter presenter;

    public LivenessIntroPresenterCallbacks(LivenessIntroPresenter livenessIntroPresenter, int i) {
        this.classId = i;
        this.presenter = livenessIntroPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Id 0 expects a File, and every other id treats the item as a Throwable, so a mismatched
        // pairing throws ClassCastException.
        switch (this.classId) {
            case 0:
                LivenessIntroPresenter.a(this.presenter, (File) obj);
                return;
            default:
                LivenessIntroPresenter.b(this.presenter, (Throwable) obj);
                return;
        }
    }
}
