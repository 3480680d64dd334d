/*
 * Forwards the success and failure callbacks of a detection task to static handlers on one of
 * several detector classes. Each handler receives the detector target, the RxJava SingleEmitter
 * given at construction, and the exception or result. One class serves many detectors, and the int
 * fixed at construction picks the handler in each callback.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector;

import com.google.mlkit.vision.text.Text;
import com.ixsafen.android.sdk.capture.detector.barcode.BarcodeDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.face.FaceOnDocumentDetectorGoogle;
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetectorGoogle;
import com.ixsafen.android.sdk.capture.validation.DocumentCodeValidator;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.List;

import listener.OnFailureListener;
import listener.OnSuccessListener;

public final class DetectionCallback implements OnFailureListener, OnSuccessListener {
    // Selects which detector the result is forwarded to.
    public final int kind;
    /**
     * Cast to the class that the chosen branch expects; if the types do not match, a
     * ClassCastException is thrown when the callback fires.
     */
    public final Object target;
    public final SingleEmitter emitter;

    public DetectionCallback(Object obj, SingleEmitter singleEmitter, int i) {
        this.kind = i;
        this.target = obj;
        this.emitter = singleEmitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        SingleEmitter singleEmitter = this.emitter;
        Object obj = this.target;
        // Failures are routed as follows: 0 goes to FaceDetectorAvcImpl, 1 to
        // BarcodeDetectorGoogle, 2 to FaceDetectorGoogle, and any other value, negatives included,
        // goes to FaceOnDocumentDetectorGoogle.
        switch (i) {
            case 0:
                FaceDetectorAvcImpl.onDetectFailure((FaceDetectorAvcImpl) obj, singleEmitter, exc);
                return;
            case 1:
                BarcodeDetectorGoogle.onDetectFailure((BarcodeDetectorGoogle) obj, singleEmitter, exc);
                return;
            case 2:
                FaceDetectorGoogle.onDetectFailure((FaceDetectorGoogle) obj, singleEmitter, exc);
                return;
            default:
                FaceOnDocumentDetectorGoogle.onDetectFailure((FaceOnDocumentDetectorGoogle) obj, singleEmitter, exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        SingleEmitter singleEmitter = this.emitter;
        Object obj2 = this.target;
        // Successes use a different table from onFailure: 0 goes to BarcodeDetectorGoogle, 1 to
        // FaceOnDocumentDetectorGoogle, and any other value to the MRZ handler. That handler
        // expects the target to be a DocumentCodeValidator and the result to be Text rather than a
        // List.
        switch (i) {
            case 0:
                BarcodeDetectorGoogle.onDetectSuccess((BarcodeDetectorGoogle) obj2, singleEmitter, (List) obj);
                return;
            case 1:
                FaceOnDocumentDetectorGoogle.onDetectSuccess((FaceOnDocumentDetectorGoogle) obj2, singleEmitter, (List) obj);
                return;
            default:
                MRZDetectorGoogle.onDetectSuccess((DocumentCodeValidator) obj2, singleEmitter, (Text) obj);
                return;
        }
    }
}
