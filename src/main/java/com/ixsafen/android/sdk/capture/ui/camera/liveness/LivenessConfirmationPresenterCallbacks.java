/*
 * Adapts static methods of LivenessConfirmationPresenter to the RxJava Consumer and Function
 * interfaces, and the integer passed at construction decides which method accept calls. The
 * presenter reference is kept for the object's lifetime and passed as the first argument on every
 * call.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.api.client.data.LiveVideoUpload;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessConfirmationPresenterCallbacks implements Consumer, Function {
    // Selects which presenter callback this instance dispatches to
    public final int classId;
    public final LivenessConfirmationPresenter presenter;

    public LivenessConfirmationPresenterCallbacks(LivenessConfirmationPresenter livenessConfirmationPresenter, int i) {
        this.classId = i;
        this.presenter = livenessConfirmationPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // apply ignores classId and always casts its input to Long. Any instance used as a
        // Function must therefore receive Long items, or the cast throws ClassCastException.
        return LivenessConfirmationPresenter.d(this.presenter, (Long) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        LivenessConfirmationPresenter livenessConfirmationPresenter = this.presenter;
        // No case handles 1, so id 1 and any unlisted value reach the default branch. That branch
        // casts to Throwable as case 0 does, but calls e instead of g.
        switch (i) {
            case 0:
                LivenessConfirmationPresenter.g(livenessConfirmationPresenter, (Throwable) obj);
                return;
            case 2:
                LivenessConfirmationPresenter.i(livenessConfirmationPresenter, (Pair) obj);
                return;
            case 3:
                LivenessConfirmationPresenter.b(livenessConfirmationPresenter, (LiveVideoUpload) obj);
                return;
            default:
                LivenessConfirmationPresenter.e(livenessConfirmationPresenter, (Throwable) obj);
                return;
        }
    }
}
