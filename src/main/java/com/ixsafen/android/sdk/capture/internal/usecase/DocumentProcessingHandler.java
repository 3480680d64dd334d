/*
 * Adapts DocumentProcessingUseCase's static helpers to RxJava Consumer and Function callbacks,
 * each bound to the use case given at construction. accept uses the selector to choose between a
 * Pair input and a DocumentProcessingUseCaseResult input. apply ignores the selector and always
 * maps a Pair through a.
 */
package com.ixsafen.android.sdk.capture.internal.usecase;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class DocumentProcessingHandler implements Consumer, Function {
    public final DocumentProcessingUseCase useCase;
    public final int selector;

    public DocumentProcessingHandler(DocumentProcessingUseCase documentProcessingUseCase, int i) {
        this.selector = i;
        this.useCase = documentProcessingUseCase;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        DocumentProcessingUseCase documentProcessingUseCase = this.useCase;
        // Selector 0 expects a Pair and any other value expects a DocumentProcessingUseCaseResult,
        // so a mismatched selector fails with ClassCastException.
        switch (i) {
            case 0:
                DocumentProcessingUseCase.e(documentProcessingUseCase, (Pair) obj);
                return;
            default:
                DocumentProcessingUseCase.d(documentProcessingUseCase, (DocumentProcessingUseCaseResult) obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        return DocumentProcessingUseCase.a(this.useCase, (Pair) obj);
    }
}
