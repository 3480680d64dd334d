/*
 * Supplies one capture listener, created once per presenter and handed out by getLivenessListener.
 * Each of its two callbacks checks its argument through j_2.e and then sorts it by instanceof
 * against fixed result or error subtypes. A matched subtype leads to a new
 * StepDescriptionEvent(null, 1, null) being thrown, and an unmatched one to
 * NoWhenBranchMatchedException. The nested view interface declares nothing of its own, and its
 * DefaultImpls holder passes each call on to BaseView.DefaultImpls.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture;

import com.ixsafen.active.video.capture.IxsafenActiveVideoCaptureListener;
import com.ixsafen.active.video.capture.model.CameraNotAvailableError;
import com.ixsafen.active.video.capture.model.CameraNotFoundError;
import com.ixsafen.active.video.capture.model.Cancelled;
import com.ixsafen.active.video.capture.model.Completed;
import com.ixsafen.active.video.capture.model.FaceDetectionTimeout;
import com.ixsafen.active.video.capture.model.HeadTurnCompletionTimeout;
import com.ixsafen.active.video.capture.model.IxsafenActiveVideoCaptureError;
import com.ixsafen.active.video.capture.model.IxsafenActiveVideoCaptureFlowResult;
import com.ixsafen.active.video.capture.model.PermissionsError;
import com.ixsafen.active.video.capture.model.RecordingError;
import com.ixsafen.android.sdk.capture.ui.base.BasePresenter;
import com.ixsafen.android.sdk.capture.ui.base.BaseView;

import k2.j_2;

import kotlin.NoWhenBranchMatchedException;

import com.tormetor.android.stocks.onboarding.StepDescriptionEvent;

public final class ActiveVideoCapturePresenter extends BasePresenter<ActiveVideoCapturePresenter.ActiveLivenessVideoCaptureView> {

    /**
     * Views driven by this presenter implement this type; it adds no methods to BaseView.
     */
    public interface ActiveLivenessVideoCaptureView extends BaseView {

        // Forwards to the default implementations of BaseView.
        final class DefaultImpls {
            public static void onHideLoading(ActiveLivenessVideoCaptureView view) {
                j_2.e(view, "this");
                BaseView.DefaultImpls.onHideLoading(view);
            }

            /**
             * Only the view goes through j_2.e here; message is handed to
             * BaseView.DefaultImpls.onShowError without any check.
             */
            public static void onShowError(ActiveLivenessVideoCaptureView view, String message) {
                j_2.e(view, "this");
                BaseView.DefaultImpls.onShowError(view, message);
            }

            public static void onShowLoading(ActiveLivenessVideoCaptureView view) {
                j_2.e(view, "this");
                BaseView.DefaultImpls.onShowLoading(view);
            }
        }
    }

    // Every known outcome of the capture flow currently ends in a throw.
    private final IxsafenActiveVideoCaptureListener livenessListener = new IxsafenActiveVideoCaptureListener() {
        @Override
        public void onFlowEnded(IxsafenActiveVideoCaptureFlowResult flowResult) {
            j_2.e(flowResult, "flowResult");
            if (flowResult instanceof Cancelled) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (flowResult instanceof Completed) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (flowResult instanceof FaceDetectionTimeout) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (flowResult instanceof HeadTurnCompletionTimeout) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            // Reached by any result that is none of Cancelled, Completed, FaceDetectionTimeout or
            // HeadTurnCompletionTimeout, so such a result is not silently ignored.
            throw new NoWhenBranchMatchedException();
        }

        @Override
        public void onError(IxsafenActiveVideoCaptureError error) {
            j_2.e(error, "error");
            if (error instanceof CameraNotAvailableError) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (error instanceof CameraNotFoundError) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (error instanceof PermissionsError) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            if (error instanceof RecordingError) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            // Fully qualified because a bare UnknownError would resolve to the implicitly imported
            // java.lang.UnknownError rather than the capture model's error type.
            if (error instanceof com.ixsafen.active.video.capture.model.UnknownError) {
                throw new StepDescriptionEvent(null, 1, null);
            }
            // Reached by any error type other than the five checked above.
            throw new NoWhenBranchMatchedException();
        }
    };

    /**
     * Returns the same listener object on each call, so every caller gets one shared instance.
     */
    public final IxsafenActiveVideoCaptureListener getLivenessListener() {
        return this.livenessListener;
    }
}
