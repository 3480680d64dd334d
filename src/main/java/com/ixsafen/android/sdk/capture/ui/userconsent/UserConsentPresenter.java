/*
 * Presents the user consent page. The repository load runs off the UI thread, and its result or
 * error is shown through the view, with loading shown before and hidden after.
 */
package com.ixsafen.android.sdk.capture.ui.userconsent;

import com.ixsafen.android.sdk.capture.analytics.AnalyticsInteractor;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.ui.base.BasePresenter;
import com.ixsafen.android.sdk.capture.ui.base.BaseView;
import com.ixsafen.android.sdk.capture.utils.RxExtensionsKt;

import io.reactivex.rxjava3.disposables.Disposable;

public class UserConsentPresenter extends BasePresenter<UserConsentPresenter.View> {

    public interface View extends BaseView {
        void onPageReady(String pageContent);
    }

    private final UserConsentRepository userConsentRepository;
    private final AnalyticsInteractor analyticsInteractor;
    private final SchedulersProvider schedulersProvider;

    public UserConsentPresenter(UserConsentRepository userConsentRepository,
                                AnalyticsInteractor analyticsInteractor,
                                SchedulersProvider schedulersProvider) {
        this.userConsentRepository = userConsentRepository;
        this.analyticsInteractor = analyticsInteractor;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Loading is shown first and then hidden in both the success and the error callback, so the
     * indicator ends whichever way the load finishes.
     */
    public void getUserConsentPage() {
        getView().onShowLoading();

        // The repository call runs on the IO scheduler and its callbacks run on the UI scheduler,
        // so the view is only touched from the UI side.
        Disposable disposable = userConsentRepository.getUserConsentPage()
                .subscribeOn(schedulersProvider.getIo())
                .observeOn(schedulersProvider.getUi())
                .subscribe(
                        it -> {
                            getView().onHideLoading();
                            getView().onPageReady(it);
                        },
                        it -> {
                            getView().onHideLoading();
                            // Throwable.getMessage can return null, in which case the view
                            // receives null.
                            getView().onShowError(it.getMessage());
                        }
                );

        // The subscription is kept in the presenter's composite disposable rather than dropped.
        RxExtensionsKt.plusAssign(getCompositeDisposable(), disposable);
    }

    public void trackUserConsent() {
        analyticsInteractor.trackUserConsent();
    }
}
