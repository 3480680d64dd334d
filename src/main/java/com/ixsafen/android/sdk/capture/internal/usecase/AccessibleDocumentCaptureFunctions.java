/*
 * Packs several small RxJava callbacks into one class. The int fixed at construction chooses which
 * static AccessibleDocumentCaptureUseCase helper, or the Pair constructor, each apply call runs.
 * The one-argument and two-argument apply methods read the same selector but map it separately, so
 * one instance can act as either a Function or a BiFunction.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class AccessibleDocumentCaptureFunctions implements BiFunction, Function {
    /**
     * Fixed at construction and read on every call to pick a branch.
     */
    public final int selector;

    public AccessibleDocumentCaptureFunctions(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 2 has its own branch here. Every other value, including the 0 used by the
        // two-argument form, casts the input to DocumentPosition and goes to e.
        switch (this.selector) {
            case 2:
                return AccessibleDocumentCaptureUseCase.f((Pair) obj);
            default:
                return AccessibleDocumentCaptureUseCase.e((DocumentPosition) obj);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Only 0 picks g. Any other selector wraps the two inputs in a Pair, so the first must be
        // a Boolean and the second an AutocaptureResult, or the cast throws ClassCastException.
        switch (this.selector) {
            case 0:
                return AccessibleDocumentCaptureUseCase.g((AccessibleDocumentCaptureUseCase.AutocaptureResult) obj, (AccessibleDocumentCaptureUseCase.AutocaptureResult) obj2);
            default:
                return new Pair((Boolean) obj, (AccessibleDocumentCaptureUseCase.AutocaptureResult) obj2);
        }
    }
}
