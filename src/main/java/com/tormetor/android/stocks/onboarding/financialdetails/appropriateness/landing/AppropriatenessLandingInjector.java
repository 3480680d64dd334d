/*
 * Injects dependencies into seven onboarding activities through one shared base, with the
 * constructor's variant number choosing the target. The constructor registers one
 * context-available listener picked by variant. The inject method fills the concrete activity's
 * fields from the generated component: it casts that component to ActivityComponentImpl, reads its
 * application component, and assigns provider results and newly built objects. The two switches
 * branch differently: in the constructor variant 0 falls to the default branch, while in inject it
 * has its own case. A subclass must therefore pass the variant that matches its own class, or the
 * casts in inject throw ClassCastException.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositContextListener;
import com.tormetor.android.stocks.onboarding.BaseOnboardingInformationActivity;
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieActivity;
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieMarker;
import com.tormetor.android.stocks.onboarding.liveselfie.di.LiveSelfieStepHandler;
import com.tormetor.android.stocks.onboarding.pending.ApplicationPendingActivity;
import com.tormetor.android.stocks.onboarding.pending.PendingMarker;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberContextListener;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeHelper;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeMarkerTwo;
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressActivity;
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressMarker;
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressStepHandler;
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressStepModel;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdMarkerTwo;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdStatusActivity;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsCallbacks;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsLandingActivity;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsStep;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsStepHandler;

import disclaimer.CloseDisclaimerHandler;
import com.tormetor.android.stocks.user.core.UserSession;

/**
 * Shared injecting base for several onboarding activities; the variant selects which activity is injected.
 */
public abstract class AppropriatenessLandingInjector extends BaseOnboardingInformationActivity {
    /**
     * Fixed at construction and read by both the constructor and inject, so a single value selects
     * both the listener and the activity type to fill.
     */
    public final int variant;
    /**
     * Set before any field is assigned, so a repeated inject call returns at once; a call that
     * throws part-way is not retried on this instance.
     */
    public boolean injected;

    /**
     * The super constructor runs first, then exactly one listener is registered before the
     * constructor returns.
     */
    public AppropriatenessLandingInjector(int variant) {
        super();
        this.variant = variant;
        injected = false;
        // Variant 0 and every value outside 1 to 6 reach the default branch; each branch passes
        // this activity and a fixed integer to its listener.
        switch (variant) {
            case 1:
                // Variants 1 and 2 and the default branch share the recurring-deposit listener,
                // with the integers 28, 29 and 16 respectively.
                addOnContextAvailableListener(new RecurringDepositContextListener(this, 28));
                return;
            case 2:
                addOnContextAvailableListener(new RecurringDepositContextListener(this, 29));
                return;
            case 3:
                // Variants 3 to 6 all use the phone-number listener and differ only in the
                // integer: 3, 4, 6 and 9 respectively.
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 3));
                return;
            case 4:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 4));
                return;
            case 5:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 6));
                return;
            case 6:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 9));
                return;
            default:
                addOnContextAvailableListener(new RecurringDepositContextListener(this, 16));
                return;
        }
    }

    // Injects the fields of the concrete activity once, from the generated component.
    @Override
    public final void inject() {
        // Here variant 0 selects the landing activity, while any value other than 0 to 5,
        // including 6, reaches the signed-agreements branch.
        switch (variant) {
            case 0:
                if (!injected) {
                    injected = true;
                    // generatedComponent is called only on the first injection, and the same
                    // object must pass both the marker cast and the ActivityComponentImpl cast.
                    AppropriatenessLandingCallback component = (AppropriatenessLandingCallback) generatedComponent();
                    // Casting this ties variant 0 to AppropriatenessLandingActivity; a different
                    // subclass passing 0 fails here with ClassCastException after injected is
                    // already true.
                    AppropriatenessLandingActivity activity = (AppropriatenessLandingActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    AppComponentImpl appComponent = activityComponent.appComponent;
                    // Every case sets the same five base fields, idling resource through support
                    // chat, in the same order before its own fields.
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    // Beyond the first five fields, case 0 adds crmManager, analytics and the
                    // close-disclaimer handler before its two step handlers.
                    activity.crmManager = appComponent.dependencySix();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                    // Unlike the app-level bindings above, the step handlers come from the
                    // activity component.
                    activity.financialDetailsStepHandler = activityComponent.createFinancialDetailsStepHandler();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            // Variant 1 targets LiveSelfieActivity; its step model comes from the activity
            // component, while its step handler is assembled here.
            case 1:
                if (!injected) {
                    injected = true;
                    LiveSelfieMarker component = (LiveSelfieMarker) generatedComponent();
                    LiveSelfieActivity activity = (LiveSelfieActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    AppComponentImpl appComponent = activityComponent.appComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // liveSelfieStepModel() is called twice, once for this field and once for the
                    // handler; whether both calls yield one object is up to the component.
                    activity.stepModel = activityComponent.liveSelfieStepModel();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    // The handler receives the component's activity field rather than this, plus
                    // repeated provider calls for the idling resource and error manager instead of
                    // the values just stored on the activity.
                    activity.liveSelfieStepHandler = new LiveSelfieStepHandler(activityComponent.activity, activityComponent.liveSelfieStepModel(),
                            (JobIdlingResource) appComponent.jobIdlingResourceProvider.get(), (ErrorAlertManager) appComponent.errorAlertManagerProvider.get(),
                            appComponent.stepHandlerDependency());
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                }
                return;
            // Variant 2 targets ApplicationPendingActivity and injects no step model, coordinator
            // or step handler.
            case 2:
                if (!injected) {
                    injected = true;
                    PendingMarker component = (PendingMarker) generatedComponent();
                    ApplicationPendingActivity activity = (ApplicationPendingActivity) this;
                    // No activity-level factory is needed, so only the application component is
                    // kept; userSession and crmManager follow the shared fields.
                    AppComponentImpl appComponent = ((ActivityComponentImpl) component).appComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.userSession = (UserSession) appComponent.userSessionProvider.get();
                    activity.crmManager = appComponent.dependencySix();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    PinCodeMarkerTwo component = (PinCodeMarkerTwo) generatedComponent();
                    PinCodeInformationActivity activity = (PinCodeInformationActivity) this;
                    // Reads the applicationComponent field instead of appComponent, unlike every
                    // other case.
                    AppComponentImpl appComponent = ((ActivityComponentImpl) component).applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    // This case sets no freshChatHelper; crmManager takes the fifth place in the
                    // assignment order.
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.crmManager = appComponent.dependencySix();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The helper is built here from the session and the user storage instead of
                    // being taken from a provider.
                    activity.pinCodeHelper = new PinCodeHelper((UserSession) appComponent.userSessionProvider.get(), appComponent.createUserSessionStorage());
                }
                return;
            // Variant 4 builds both its step model and its step handler with new, instead of
            // asking the activity component for the model as case 1 does.
            case 4:
                if (!injected) {
                    injected = true;
                    ProofOfAddressMarker component = (ProofOfAddressMarker) generatedComponent();
                    ProofOfAddressActivity activity = (ProofOfAddressActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    AppComponentImpl appComponent = activityComponent.appComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    // activityComponent.appComponent is the same component held in the local
                    // appComponent, so this is the app-level step factory provider.
                    activity.stepModel = new ProofOfAddressStepModel((StepFactory) activityComponent.appComponent.stepFactoryProvider.get());
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The handler gets a second, separate ProofOfAddressStepModel built from its
                    // own provider lookup, so it does not hold the object just stored in
                    // stepModel.
                    activity.proofOfAddressStepHandler = new ProofOfAddressStepHandler(activityComponent.activity,
                            new ProofOfAddressStepModel((StepFactory) activityComponent.appComponent.stepFactoryProvider.get()),
                            (JobIdlingResource) appComponent.jobIdlingResourceProvider.get(), (ErrorAlertManager) appComponent.errorAlertManagerProvider.get(),
                            appComponent.stepHandlerDependency());
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    ProofOfIdMarkerTwo component = (ProofOfIdMarkerTwo) generatedComponent();
                    ProofOfIdStatusActivity activity = (ProofOfIdStatusActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    AppComponentImpl appComponent = activityComponent.appComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    // This case sets only the base fields and the status model. It injects no
                    // analytics manager, coordinator or step handler.
                    activity.proofOfIdModel = activityComponent.createProofOfIdModel();
                }
                return;
            // Reached by variant 6 and by any value outside 0 to 5, so those instances must be
            // SignedAgreementsLandingActivity.
            default:
                if (!injected) {
                    injected = true;
                    SignedAgreementsCallbacks component = (SignedAgreementsCallbacks) generatedComponent();
                    SignedAgreementsLandingActivity activity = (SignedAgreementsLandingActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    AppComponentImpl appComponent = activityComponent.appComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                    // As in case 4, the activity's step and the handler's step are two separate
                    // SignedAgreementsStep objects, each built from its own provider lookup.
                    activity.stepModel = new SignedAgreementsStep((StepFactory) activityComponent.appComponent.stepFactoryProvider.get());
                    activity.signedAgreementsStepHandler = new SignedAgreementsStepHandler(activityComponent.activity,
                            new SignedAgreementsStep((StepFactory) activityComponent.appComponent.stepFactoryProvider.get()),
                            (JobIdlingResource) appComponent.jobIdlingResourceProvider.get(), (ErrorAlertManager) appComponent.errorAlertManagerProvider.get(),
                            appComponent.stepHandlerDependency());
                    // This branch assigns twelve fields in total, more than any other case, adding
                    // the session, coordinator and close-disclaimer handler after the step
                    // handler.
                    activity.userSession = (UserSession) appComponent.userSessionProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                }
                return;
        }
    }
}
