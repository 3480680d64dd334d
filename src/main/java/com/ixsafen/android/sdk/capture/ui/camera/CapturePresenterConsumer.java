/*
 * Binds one CapturePresenter to RxJava Function and Consumer callbacks, each forwarding the
 * emitted value and the presenter to a static CapturePresenter helper. The selector picks the
 * helper and fixes the input type: many branches take Long values, and others take detection
 * results, upload results, strings, errors or a Disposable. apply and accept share the numbering
 * but list different cases, so a selector such as 7 maps values in apply yet lands in accept's
 * default branch.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult;
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult;
import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCaseResult;
import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class CapturePresenterConsumer implements Consumer, Function {
    public final CapturePresenter presenter;
    public final int selector;

    public CapturePresenterConsumer(CapturePresenter capturePresenter, int i) {
        this.selector = i;
        this.presenter = capturePresenter;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.selector;
        CapturePresenter capturePresenter = this.presenter;
        // Only 7, 13 and 14 have their own branches. Any other selector maps a Long through p, so
        // using one meant for a non-Long input fails the cast.
        switch (i) {
            case 7:
                // Both 7 and the default take a Long but go to different helpers, N and p.
                return CapturePresenter.N(capturePresenter, (Long) obj);
            case 13:
                return CapturePresenter.U(capturePresenter, (DocumentMediaUploadResponse) obj);
            case 14:
                return CapturePresenter.o(capturePresenter, (CapturePresenter.UploadBinaryResult) obj);
            default:
                return CapturePresenter.p(capturePresenter, (Long) obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        CapturePresenter capturePresenter = this.presenter;
        // Each case's cast must match what the stream emits. For example, selector 2 requires a
        // RectDetectionResult, 9 a Throwable, 10 a String and 18 a Disposable.
        switch (i) {
            case 0:
                CapturePresenter.c(capturePresenter, (Long) obj);
                return;
            case 1:
                CapturePresenter.d0(capturePresenter, (Long) obj);
                return;
            case 2:
                CapturePresenter.C(capturePresenter, (RectDetectionResult) obj);
                return;
            case 3:
                CapturePresenter.c0(capturePresenter, (AccessibleDocumentCaptureUseCaseResult) obj);
                return;
            case 4:
                CapturePresenter.X(capturePresenter, (Long) obj);
                return;
            case 5:
                CapturePresenter.T(capturePresenter, (Long) obj);
                return;
            case 6:
                CapturePresenter.J(capturePresenter, (Pair) obj);
                return;
            case 8:
                CapturePresenter.e(capturePresenter, (FaceDetectionResult) obj);
                return;
            case 9:
                CapturePresenter.b0(capturePresenter, (Throwable) obj);
                return;
            case 10:
                CapturePresenter.H(capturePresenter, (String) obj);
                return;
            case 11:
                CapturePresenter.l(capturePresenter, (Long) obj);
                return;
            case 12:
                CapturePresenter.h(capturePresenter, (Long) obj);
                return;
            case 15:
                CapturePresenter.z(capturePresenter, (CapturePresenter.UploadBinaryResult) obj);
                return;
            case 17:
                CapturePresenter.k(capturePresenter, (Long) obj);
                return;
            case 18:
                CapturePresenter.t(capturePresenter, (Disposable) obj);
                return;
            // Unlisted selectors, such as 7, 13, 14 or 16, are treated as Long inputs for M.
            default:
                CapturePresenter.M(capturePresenter, (Long) obj);
                return;
        }
    }
}
