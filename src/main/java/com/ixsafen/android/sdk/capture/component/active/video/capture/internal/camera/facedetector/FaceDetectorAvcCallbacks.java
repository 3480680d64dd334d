/*
 * Lets FaceDetectorAvcImpl act as an RxJava Function and Consumer: apply maps each Bitmap to the
 * detector's detection result, and accept passes the subscription's Disposable to the detector.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FaceDetectorAvcCallbacks implements Function, Consumer {
    public final FaceDetectorAvcImpl detector;

    public FaceDetectorAvcCallbacks(FaceDetectorAvcImpl faceDetectorAvcImpl) {
        this.detector = faceDetectorAvcImpl;
    }

    /**
     * The argument must be a Disposable, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        FaceDetectorAvcImpl.onSubscribeReady(this.detector, (Disposable) obj);
    }

    @Override
    public final Object apply(Object obj) {
        return FaceDetectorAvcImpl.detectBitmap(this.detector, (Bitmap) obj);
    }
}
