/*
 * Forwards RxJava stream items to static methods of LivenessOverlayPresenter, acting as both a
 * mapping Function and a Consumer, and the id fixed at construction picks the target in each.
 * Function ids and Consumer ids share one int. An instance built with id 0 would therefore land in
 * the default Throwable branch if it were also used as a Consumer.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessOverlayPresenterCallbacks implements Function, Consumer {
    // Selects which presenter callback this instance dispatches to
    public final int classId;
    public final LivenessOverlayPresenter presenter;

    public LivenessOverlayPresenterCallbacks(LivenessOverlayPresenter livenessOverlayPresenter, int i) {
        this.classId = i;
        this.presenter = livenessOverlayPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // Only id 0 maps a Pair through h. Any other id, including every Consumer id, casts the
        // input to Boolean and returns the result of k.
        switch (this.classId) {
            case 0:
                return LivenessOverlayPresenter.h(this.presenter, (Pair) obj);
            default:
                return LivenessOverlayPresenter.k(this.presenter, (Boolean) obj);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        LivenessOverlayPresenter livenessOverlayPresenter = this.presenter;
        // Ids 3 and 4 both take a Pair but route to different methods, and ids 6 and 8 both take a
        // Boolean. Ids 0 and 7 and any unlisted id fall to the default Throwable handler c.
        switch (i) {
            case 1:
                LivenessOverlayPresenter.e(livenessOverlayPresenter, (FaceDetectionResult.Error) obj);
                return;
            case 2:
                LivenessOverlayPresenter.a(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 3:
                LivenessOverlayPresenter.b(livenessOverlayPresenter, (Pair) obj);
                return;
            case 4:
                LivenessOverlayPresenter.j(livenessOverlayPresenter, (Pair) obj);
                return;
            case 5:
                LivenessOverlayPresenter.l(livenessOverlayPresenter, (Throwable) obj);
                return;
            case 6:
                LivenessOverlayPresenter.o(livenessOverlayPresenter, (Boolean) obj);
                return;
            case 8:
                LivenessOverlayPresenter.g(livenessOverlayPresenter, (Boolean) obj);
                return;
            default:
                LivenessOverlayPresenter.c(livenessOverlayPresenter, (Throwable) obj);
                return;
        }
    }
}
