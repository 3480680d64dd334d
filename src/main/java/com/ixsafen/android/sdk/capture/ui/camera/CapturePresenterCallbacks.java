/*
 * Gathers stateless RxJava callbacks from across the capture UI into one class, keyed by a single
 * selector shared by all three interfaces. apply maps errors, pairs, view models, processing
 * results, visibility commands or output streams through static helpers or constructors. accept
 * hands a Throwable to a per-screen static handler, and the two-argument apply pairs an error with
 * an integer. The explicit cases of apply and accept use disjoint numbers, so a number listed in
 * one method falls to the other method's default branch if that method is called.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults;
import com.ixsafen.android.sdk.capture.ui.camera.capture.ui.CaptureFlowPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessConfirmationPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.LivenessOverlayPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingView;
import com.ixsafen.android.sdk.capture.ui.camera.rx.DocumentCaptureDelayTransformer;
import com.ixsafen.android.sdk.capture.ui.camera.util.DocumentAutoCaptureHelper;
import com.ixsafen.android.sdk.capture.ui.welcome.WelcomeFragment;
import com.ixsafen.android.sdk.capture.utils.AccessibilityExtensionsKt;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubble;
import com.ixsafen.android.sdk.capture.validation.CaptureValidationBubblePresenter;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;

public final class CapturePresenterCallbacks implements Consumer, Function, BiFunction {
    /**
     * The only state, so instances with equal selectors behave alike.
     */
    public final int selector;

    public CapturePresenterCallbacks(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 9, 10 and 12 all wrap the DocumentProcessingResults in an ImageObservableResult,
        // while 11 maps a Boolean through DocumentCaptureDelayTransformer.g.
        switch (this.selector) {
            case 3:
                return NfcPropertiesService.b((Throwable) obj);
            case 5:
                return LivenessConfirmationPresenter.j((Pair) obj);
            case 7:
                return LivenessOverlayPresenter.m((Pair) obj);
            case 8:
                return new LivenessChallengesLoadingView.ScreenState.Success((LivenessChallengesViewModel) obj);
            case 9:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) obj);
            case 10:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) obj);
            case 11:
                return DocumentCaptureDelayTransformer.g((Boolean) obj);
            case 12:
                return new DocumentCaptureDelayTransformer.DocumentCaptureResult.ImageObservableResult((DocumentProcessingResults) obj);
            case 19:
                return CaptureValidationBubblePresenter.c((CaptureValidationBubble.VisibilityCommand) obj);
            case 20:
                return CaptureValidationBubblePresenter.f((CaptureValidationBubble.VisibilityCommand) obj);
            // Every unlisted selector, for example 0 or 13, treats the input as an OutputStream
            // and returns it wrapped in GZIP compression.
            default:
                OutputStream outputStream = (OutputStream) obj;
                GZIPOutputStream gZIPOutputStream;
                try {
                    // GZIPOutputStream writes its header to the underlying stream when it is
                    // constructed, which is why the constructor can throw IOException.
                    gZIPOutputStream = new GZIPOutputStream(outputStream);
                } catch (IOException e) {
                    // The exception goes to i_2.g and is printed, then rethrown as a
                    // RuntimeException because this apply declares no checked exceptions; RxJava
                    // then delivers it to the stream as an error.
                    com.rudderstack.android.sdk.core.i_2.g(e);
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return gZIPOutputStream;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores the selector. The casts require a Throwable first and an Integer second.
        return new Pair((Throwable) obj, (Integer) obj2);
    }

    @Override
    public final void accept(Object obj) {
        // Every branch receives a Throwable. Unlisted selectors, such as 17, go to
        // CaptureValidationBubblePresenter.d.
        switch (this.selector) {
            case 0:
                CapturePresenter.Q((Throwable) obj);
                return;
            case 1:
                CapturePresenter.A((Throwable) obj);
                return;
            case 2:
                CapturePresenter.r((Throwable) obj);
                return;
            case 4:
                CaptureFlowPresenter.b((Throwable) obj);
                return;
            case 6:
                LivenessConfirmationPresenter.c((Throwable) obj);
                return;
            case 13:
                DocumentAutoCaptureHelper.f((Throwable) obj);
                return;
            case 14:
                DocumentAutoCaptureHelper.h((Throwable) obj);
                return;
            case 15:
                WelcomeFragment.k((Throwable) obj);
                return;
            case 16:
                AccessibilityExtensionsKt.b((Throwable) obj);
                return;
            default:
                CaptureValidationBubblePresenter.d((Throwable) obj);
                return;
        }
    }
}
