/*
 * Bundles predicate and mapping callbacks whose target object changes meaning with the selector.
 * With selector 0 the target is a KProperty1 handed to AccessibleDocumentCaptureUseCase helpers;
 * otherwise it is a NativeDetector in apply and a FaceProcessingUseCase in test. Callers must
 * build it with a target that fits both the selector and the method the stream will call.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.native_detector.NativeDetector;
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.reflect.KProperty1;

public final class AccessibleDocumentCapturePredicate implements Predicate, Function {
    /**
     * Typed as Object so one field can hold whichever object the selected branch casts it to.
     */
    public final Object target;
    public final int selector;

    public AccessibleDocumentCapturePredicate(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Any nonzero selector asks the detector whether blur is found in a DocumentDetectionFrame
        // and boxes the answer as a Boolean.
        switch (this.selector) {
            case 0:
                return AccessibleDocumentCaptureUseCase.a((KProperty1) this.target, (AccessibleDocumentCaptureUseCase.PositionResult) obj);
            default:
                return Boolean.valueOf(((NativeDetector) this.target).isBlurDetected((DocumentDetectionFrame) obj));
        }
    }

    @Override
    public boolean test(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        // Nonzero selectors treat the target as a FaceProcessingUseCase and pass it, with the
        // FaceDetected input, to FaceProcessingUseCase.a.
        switch (i) {
            case 0:
                return AccessibleDocumentCaptureUseCase.b((KProperty1) obj2, (AccessibleDocumentCaptureUseCase.PositionResult) obj);
            default:
                return FaceProcessingUseCase.a((FaceProcessingUseCase) obj2, (FaceDetectionResult.FaceDetected) obj);
        }
    }
}
