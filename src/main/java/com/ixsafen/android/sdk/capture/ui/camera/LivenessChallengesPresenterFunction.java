/*
 * Carries a LivenessChallengesViewModel and a CapturePresenter together into RxJava callbacks so
 * the static CapturePresenter helpers receive both. apply always maps an Integer through s,
 * whatever the selector. accept uses the selector to choose between handling a Pair and handling a
 * Disposable.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessChallengesPresenterFunction implements Function, Consumer {
    public final CapturePresenter presenter;
    public final LivenessChallengesViewModel viewModel;
    public final int selector;

    /**
     * This two-argument form fixes the selector at 0, which sends accept down the Disposable
     * branch.
     */
    public LivenessChallengesPresenterFunction(LivenessChallengesViewModel livenessChallengesViewModel, CapturePresenter capturePresenter) {
        this.selector = 0;
        this.presenter = capturePresenter;
        this.viewModel = livenessChallengesViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // Unboxes the Integer before the call, so a null input throws NullPointerException here.
        return CapturePresenter.s(this.viewModel, this.presenter, ((Integer) obj).intValue());
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        CapturePresenter capturePresenter = this.presenter;
        LivenessChallengesViewModel livenessChallengesViewModel = this.viewModel;
        // Only 1 handles a Pair; 0 and any other value expect a Disposable for V.
        switch (i) {
            case 1:
                CapturePresenter.R(capturePresenter, livenessChallengesViewModel, (Pair) obj);
                return;
            default:
                CapturePresenter.V(capturePresenter, livenessChallengesViewModel, (Disposable) obj);
                return;
        }
    }

    /**
     * Build with 1 to get the Pair-handling consumer; any other value behaves like the
     * two-argument constructor.
     */
    public LivenessChallengesPresenterFunction(LivenessChallengesViewModel livenessChallengesViewModel, CapturePresenter capturePresenter, int i) {
        this.selector = i;
        this.presenter = capturePresenter;
        this.viewModel = livenessChallengesViewModel;
    }
}
