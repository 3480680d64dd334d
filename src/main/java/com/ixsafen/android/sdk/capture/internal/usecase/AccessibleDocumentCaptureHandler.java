/*
 * Routes RxJava stream callbacks to static helpers on AccessibleDocumentCaptureUseCase, passing
 * along the use-case instance captured at construction so each helper works on that instance. The
 * selector decides which helper the one-argument apply invokes and what type its input is cast to.
 * The two-argument apply ignores the selector and always combines two PositionResult values
 * through j.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Timed;

public final class AccessibleDocumentCaptureHandler implements BiFunction, Function {
    /**
     * Passed as the first argument to every helper, so a handler stays bound to one use case for
     * its lifetime.
     */
    public final AccessibleDocumentCaptureUseCase useCase;
    public final int selector;

    public AccessibleDocumentCaptureHandler(AccessibleDocumentCaptureUseCase accessibleDocumentCaptureUseCase, int i) {
        this.selector = i;
        this.useCase = accessibleDocumentCaptureUseCase;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        AccessibleDocumentCaptureUseCase accessibleDocumentCaptureUseCase = this.useCase;
        // Each case casts to a different input type, so the selector must match what the upstream
        // emits: 1 or 5 expects Timed, 2 a DocumentNormal, 3 a RectDetectionResult and 4 an
        // Observable. Values outside 1 to 5, such as 0, fall to k, which also takes an Observable.
        switch (i) {
            case 1:
                return AccessibleDocumentCaptureUseCase.d(accessibleDocumentCaptureUseCase, (Timed) obj);
            case 2:
                return AccessibleDocumentCaptureUseCase.m(accessibleDocumentCaptureUseCase, (DocumentPosition.DocumentNormal) obj);
            case 3:
                return AccessibleDocumentCaptureUseCase.c(accessibleDocumentCaptureUseCase, (RectDetectionResult) obj);
            case 4:
                return AccessibleDocumentCaptureUseCase.l(accessibleDocumentCaptureUseCase, (Observable) obj);
            case 5:
                return AccessibleDocumentCaptureUseCase.i(accessibleDocumentCaptureUseCase, (Timed) obj);
            default:
                return AccessibleDocumentCaptureUseCase.k(accessibleDocumentCaptureUseCase, (Observable) obj);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The selector plays no part here, so any instance of this class can serve as this
        // BiFunction.
        return AccessibleDocumentCaptureUseCase.j(this.useCase, (AccessibleDocumentCaptureUseCase.PositionResult) obj, (AccessibleDocumentCaptureUseCase.PositionResult) obj2);
    }
}
