package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary;

import android.app.Activity;
import android.content.Context;

import androidx.camera.core.j0_2;
import androidx.lifecycle.ViewModelProvider;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.crm.LeanplumManagerImpl;
import com.tormetor.android.stocks.features.all.product.usstocks.NullChecks;
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import com.tormetor.android.stocks.onboarding.OnboardingFlow;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator;
import com.tormetor.android.stocks.onboarding.domain.JsonHolder;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberContextListener;
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityActivity;
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityMarker;
import com.tormetor.android.stocks.onboarding.sdk.OnboardingStepSdkSource;
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementListCallbacks;
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementsListActivity;
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementReaderCallbacks;
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementsPdfViewActivity;
import com.tormetor.android.stocks.onboarding.stepcompletion.OnboardingStepCompletionListener;
import com.tormetor.android.stocks.onboarding.stepcompletion.OnboardingStepSoundPlayer;
import com.tormetor.android.stocks.onboarding.stepcompletion.StepCompletionActivity;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxCountryQuestionActivity;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActions;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActivity;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberRouter;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberStep;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberStepHandler;
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberExtraInfoActivity;
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoCallbacks;
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingActivity;
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingCallbacks;
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingStep;
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingStepHandler;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainActivity;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainCallbacks;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation;
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity;
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryCallbacks;
import com.google.android.gms.internal.mlkit_vision_barcode.e6_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import h5.CloseDisclaimerHandler;

import app.prefs.v_2;

/**
 * Shared Hilt base for several onboarding activities; {@code variant} selects which activity is injected.
 */
public abstract class ProofOfIdReminderSummaryHiltBase extends StocksBaseActivity implements jj.c_2 {
    /**
     * Written once under componentManagerLock and read without it. Volatile makes a manager
     * published by one thread visible to unlocked reads on another.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Fixed at construction; every switch below branches on it. 0 is
     * ProofOfIdReminderSummaryActivity, 1 ProofOfIdSecurityActivity, 2
     * SignedAgreementsListActivity, 3 SignedAgreementsPdfViewActivity, 4 StepCompletionActivity, 5
     * TaxCountryQuestionActivity, 6 TaxNumberActivity, 7 TaxNumberExtraInfoActivity, 8
     * TransactionReportingActivity, 9 OnboardingMainActivity, and any other value
     * WelcomeStoryActivity. A value that does not match the concrete subclass makes the cast of
     * this in injectActivity throw ClassCastException.
     */
    public final int variant;
    /**
     * Guards the one-time creation of componentManager for every variant. It is final and set in
     * the constructor, so it exists before any lookup can run.
     */
    public final Object componentManagerLock;
    /**
     * Set to true on the first injectActivity call so later calls return without fetching anything
     * again.
     */
    public boolean injected;

    /**
     * variant and the lock are assigned before registerContextListener runs, because that method
     * switches on variant. Registering here, in the constructor, adds the listener before the
     * activity has a context.
     */
    public ProofOfIdReminderSummaryHiltBase(int i10) {
        this.variant = i10;
        this.componentManagerLock = new Object();
        this.injected = false;
        // Every branch does the same thing. Variant 0 and any value above 10 reach the default
        // branch.
        switch (i10) {
            case 1:
                registerContextListener();
                return;
            case 2:
                registerContextListener();
                return;
            case 3:
                registerContextListener();
                return;
            case 4:
                registerContextListener();
                return;
            case 5:
                registerContextListener();
                return;
            case 6:
                registerContextListener();
                return;
            case 7:
                registerContextListener();
                return;
            case 8:
                registerContextListener();
                return;
            case 9:
                registerContextListener();
                return;
            case 10:
                registerContextListener();
                return;
            default:
                registerContextListener();
                return;
        }
    }

    /**
     * This getter and the eight like it below share one field and one lock. Whichever route is
     * taken, an activity ends up with a single manager. The outer null check skips locking once
     * the manager exists. The inner check stops a second thread that was waiting on the lock from
     * replacing the first thread's manager.
     */
    private final ActivityComponentManager taxNumberComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager taxNumberExtraInfoComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager transactionReportingComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager onboardingMainComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager welcomeStoryComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager proofOfIdSecurityComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager signedAgreementsListComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager signedAgreementsPdfViewComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager stepCompletionComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private final ActivityComponentManager taxCountryQuestionComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Every variant builds the same manager around this activity. The getters call it only under
     * the lock and only while the field is still null.
     */
    public final ActivityComponentManager createComponentManager() {
        switch (this.variant) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            case 7:
                return new ActivityComponentManager(this);
            case 8:
                return new ActivityComponentManager(this);
            case 9:
                return new ActivityComponentManager(this);
            default:
                return new ActivityComponentManager(this);
        }
    }

    /**
     * Fills this activity's fields from the components returned by h0(). Each branch casts this to
     * one concrete activity class, so variant must name that class. Because of the injected guard,
     * at most one branch runs per instance.
     */
    public final void injectActivity() {
        switch (this.variant) {
            case 0:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // The h0() result is cast first to the variant's marker type and then to
                // ActivityComponentImpl. A component that is not an ActivityComponentImpl fails
                // here with ClassCastException.
                ProofOfIdReminderSummaryEntryPoint proofOfIdReminderSummaryEntryPoint = (ProofOfIdReminderSummaryEntryPoint) h0();
                ProofOfIdReminderSummaryActivity proofOfIdReminderSummaryActivity = (ProofOfIdReminderSummaryActivity) this;
                AppComponentImpl appComponentImpl = ((ActivityComponentImpl) proofOfIdReminderSummaryEntryPoint).appComponent;
                // The first four fields are filled the same way in every branch, all from
                // app-level providers.
                proofOfIdReminderSummaryActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl.idlingProvider.get();
                proofOfIdReminderSummaryActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl.alertManagerProvider.get();
                proofOfIdReminderSummaryActivity.countingIdlingResource = (z2.a) appComponentImpl.countingIdlingResourceProvider.get();
                proofOfIdReminderSummaryActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl.appUpdateObserverProvider.get();
                proofOfIdReminderSummaryActivity.analyticsManager = (AnalyticsManager) appComponentImpl.analyticsManagerProvider.get();
                return;
            case 1:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                ProofOfIdSecurityMarker proofOfIdSecurityMarker = (ProofOfIdSecurityMarker) h0();
                ProofOfIdSecurityActivity proofOfIdSecurityActivity = (ProofOfIdSecurityActivity) this;
                AppComponentImpl appComponentImpl2 = ((ActivityComponentImpl) proofOfIdSecurityMarker).appComponent;
                proofOfIdSecurityActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl2.idlingProvider.get();
                proofOfIdSecurityActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl2.alertManagerProvider.get();
                proofOfIdSecurityActivity.countingIdlingResource = (z2.a) appComponentImpl2.countingIdlingResourceProvider.get();
                proofOfIdSecurityActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl2.appUpdateObserverProvider.get();
                proofOfIdSecurityActivity.analyticsManager = (AnalyticsManager) appComponentImpl2.analyticsManagerProvider.get();
                return;
            case 2:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                SignedAgreementListCallbacks signedAgreementListCallbacks = (SignedAgreementListCallbacks) h0();
                SignedAgreementsListActivity signedAgreementsListActivity = (SignedAgreementsListActivity) this;
                ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) signedAgreementListCallbacks;
                AppComponentImpl appComponentImpl3 = activityComponentImpl.appComponent;
                signedAgreementsListActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl3.idlingProvider.get();
                signedAgreementsListActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl3.alertManagerProvider.get();
                signedAgreementsListActivity.countingIdlingResource = (z2.a) appComponentImpl3.countingIdlingResourceProvider.get();
                signedAgreementsListActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl3.appUpdateObserverProvider.get();
                // navigator and progressStepHandler come from the activity-level component. The
                // other fields come from the app-level component.
                signedAgreementsListActivity.navigator = (AppNavigator) activityComponentImpl.navigatorProvider.get();
                signedAgreementsListActivity.crmManager = appComponentImpl3.createCrmManager();
                signedAgreementsListActivity.progressStepHandler = activityComponentImpl.createProgressStepHandler();
                return;
            case 3:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                SignedAgreementReaderCallbacks signedAgreementReaderCallbacks = (SignedAgreementReaderCallbacks) h0();
                SignedAgreementsPdfViewActivity signedAgreementsPdfViewActivity = (SignedAgreementsPdfViewActivity) this;
                ActivityComponentImpl activityComponentImpl2 = (ActivityComponentImpl) signedAgreementReaderCallbacks;
                AppComponentImpl appComponentImpl4 = activityComponentImpl2.appComponent;
                signedAgreementsPdfViewActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl4.idlingProvider.get();
                signedAgreementsPdfViewActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl4.alertManagerProvider.get();
                signedAgreementsPdfViewActivity.countingIdlingResource = (z2.a) appComponentImpl4.countingIdlingResourceProvider.get();
                signedAgreementsPdfViewActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl4.appUpdateObserverProvider.get();
                signedAgreementsPdfViewActivity.pdfHelper = activityComponentImpl2.createPdfHelper();
                return;
            case 4:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                OnboardingStepCompletionListener onboardingStepCompletionListener = (OnboardingStepCompletionListener) h0();
                StepCompletionActivity stepCompletionActivity = (StepCompletionActivity) this;
                AppComponentImpl appComponentImpl5 = ((ActivityComponentImpl) onboardingStepCompletionListener).appComponent;
                stepCompletionActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl5.idlingProvider.get();
                stepCompletionActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl5.alertManagerProvider.get();
                stepCompletionActivity.countingIdlingResource = (z2.a) appComponentImpl5.countingIdlingResourceProvider.get();
                stepCompletionActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl5.appUpdateObserverProvider.get();
                // The crm manager built here goes to the sound player rather than to a field.
                LeanplumManagerImpl crmManager = appComponentImpl5.createCrmManager();
                Context context = appComponentImpl5.applicationContextModule.context;
                // The application context is checked before OnboardingStepSoundPlayer receives it.
                NullChecks.checkNotNull(context);
                stepCompletionActivity.mediaPlayerHandler = new OnboardingStepSoundPlayer(context, crmManager);
                return;
            case 5:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TaxNumberRouter taxNumberRouter = (TaxNumberRouter) h0();
                TaxCountryQuestionActivity taxCountryQuestionActivity = (TaxCountryQuestionActivity) this;
                ActivityComponentImpl activityComponentImpl3 = (ActivityComponentImpl) taxNumberRouter;
                AppComponentImpl appComponentImpl6 = activityComponentImpl3.appComponent;
                taxCountryQuestionActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl6.idlingProvider.get();
                taxCountryQuestionActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl6.alertManagerProvider.get();
                taxCountryQuestionActivity.countingIdlingResource = (z2.a) appComponentImpl6.countingIdlingResourceProvider.get();
                taxCountryQuestionActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl6.appUpdateObserverProvider.get();
                taxCountryQuestionActivity.analyticsManager = (AnalyticsManager) appComponentImpl6.analyticsManagerProvider.get();
                // activityComponentImpl3.appComponent is the same reference as appComponentImpl6.
                OnboardingStepSdkSource onboardingStepSdkSource = (OnboardingStepSdkSource) activityComponentImpl3.appComponent.onboardingSdkSource.get();
                // progressStepHandler is built on the next line from the activity component, not
                // the app component.
                taxCountryQuestionActivity.stepModel = new TaxNumberStep(onboardingStepSdkSource);
                taxCountryQuestionActivity.progressStepHandler = activityComponentImpl3.createProgressStepHandler();
                return;
            case 6:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TaxNumberActions taxNumberActions = (TaxNumberActions) h0();
                TaxNumberActivity taxNumberActivity = (TaxNumberActivity) this;
                ActivityComponentImpl activityComponentImpl4 = (ActivityComponentImpl) taxNumberActions;
                AppComponentImpl appComponentImpl7 = activityComponentImpl4.appComponent;
                taxNumberActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl7.idlingProvider.get();
                taxNumberActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl7.alertManagerProvider.get();
                taxNumberActivity.countingIdlingResource = (z2.a) appComponentImpl7.countingIdlingResourceProvider.get();
                taxNumberActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl7.appUpdateObserverProvider.get();
                taxNumberActivity.crmManager = appComponentImpl7.createCrmManager();
                taxNumberActivity.accountRepository = appComponentImpl7.createAccountRepository();
                taxNumberActivity.onboardingCoordinator = appComponentImpl7.createOnboardingCoordinator();
                // Same reference as appComponentImpl7. Both names are used below.
                AppComponentImpl appComponentImpl8 = activityComponentImpl4.appComponent;
                OnboardingStepSdkSource onboardingStepSdkSource2 = (OnboardingStepSdkSource) appComponentImpl8.onboardingSdkSource.get();
                // stepModel gets its own TaxNumberStep. The step handler below is given a second
                // TaxNumberStep built from a separate onboardingSdkSource.get() call, not this
                // one.
                taxNumberActivity.stepModel = new TaxNumberStep(onboardingStepSdkSource2);
                taxNumberActivity.analyticsManager = (AnalyticsManager) appComponentImpl7.analyticsManagerProvider.get();
                // The handler is bound to the activity held by the activity component, together
                // with its own idling resource, alert manager and OnboardingFlow fetched here.
                Activity taxNumberHostActivity = activityComponentImpl4.activity;
                OnboardingStepSdkSource onboardingStepSdkSource3 = (OnboardingStepSdkSource) appComponentImpl8.onboardingSdkSource.get();
                TaxNumberStep taxNumberStep = new TaxNumberStep(onboardingStepSdkSource3);
                JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponentImpl7.idlingProvider.get();
                ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponentImpl7.alertManagerProvider.get();
                OnboardingFlow onboardingFlow = appComponentImpl7.createOnboardingFlow();
                taxNumberActivity.taxNumberStepHandler = new TaxNumberStepHandler(taxNumberHostActivity, taxNumberStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                taxNumberActivity.progressStepHandler = activityComponentImpl4.createProgressStepHandler();
                // checkpointHandler and closeDisclaimerHandler come from app-level providers. They
                // are assigned last, after the step handler.
                taxNumberActivity.checkpointHandler = (OnboardingCheckpointNavigator) appComponentImpl7.checkpointNavigatorProvider.get();
                taxNumberActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl7.closeDisclaimerHandlerProvider.get();
                return;
            case 7:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TaxNumberInfoCallbacks taxNumberInfoCallbacks = (TaxNumberInfoCallbacks) h0();
                TaxNumberExtraInfoActivity taxNumberExtraInfoActivity = (TaxNumberExtraInfoActivity) this;
                AppComponentImpl appComponentImpl9 = ((ActivityComponentImpl) taxNumberInfoCallbacks).appComponent;
                taxNumberExtraInfoActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl9.idlingProvider.get();
                taxNumberExtraInfoActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl9.alertManagerProvider.get();
                taxNumberExtraInfoActivity.countingIdlingResource = (z2.a) appComponentImpl9.countingIdlingResourceProvider.get();
                taxNumberExtraInfoActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl9.appUpdateObserverProvider.get();
                taxNumberExtraInfoActivity.crmManager = appComponentImpl9.createCrmManager();
                // getClass() on a null networkModule throws NullPointerException. So injection
                // stops here if the module is missing, even though the builder on the next line
                // does not use it.
                appComponentImpl9.networkModule.getClass();
                // A new j0_2 is created on every injection instead of coming from a provider.
                taxNumberExtraInfoActivity.webViewIntentBuilder = new j0_2();
                return;
            case 8:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TransactionReportingCallbacks transactionReportingCallbacks = (TransactionReportingCallbacks) h0();
                TransactionReportingActivity transactionReportingActivity = (TransactionReportingActivity) this;
                ActivityComponentImpl activityComponentImpl5 = (ActivityComponentImpl) transactionReportingCallbacks;
                AppComponentImpl appComponentImpl10 = activityComponentImpl5.appComponent;
                transactionReportingActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl10.idlingProvider.get();
                transactionReportingActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl10.alertManagerProvider.get();
                transactionReportingActivity.countingIdlingResource = (z2.a) appComponentImpl10.countingIdlingResourceProvider.get();
                transactionReportingActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl10.appUpdateObserverProvider.get();
                // Same pattern as variant 6. stepModel and stepHandler each get their own
                // TransactionReportingStep, built from separate onboardingSdkSource.get() calls.
                transactionReportingActivity.onboardingCoordinator = appComponentImpl10.createOnboardingCoordinator();
                // Same reference as appComponentImpl10.
                AppComponentImpl appComponentImpl11 = activityComponentImpl5.appComponent;
                OnboardingStepSdkSource onboardingStepSdkSource4 = (OnboardingStepSdkSource) appComponentImpl11.onboardingSdkSource.get();
                transactionReportingActivity.stepModel = new TransactionReportingStep(onboardingStepSdkSource4);
                transactionReportingActivity.analyticsManager = (AnalyticsManager) appComponentImpl10.analyticsManagerProvider.get();
                // The host activity comes from the activity component and is passed as the
                // handler's first argument.
                Activity transactionReportingHostActivity = activityComponentImpl5.activity;
                OnboardingStepSdkSource onboardingStepSdkSource5 = (OnboardingStepSdkSource) appComponentImpl11.onboardingSdkSource.get();
                TransactionReportingStep transactionReportingStep = new TransactionReportingStep(onboardingStepSdkSource5);
                JobIdlingResource jobIdlingResource2 = (JobIdlingResource) appComponentImpl10.idlingProvider.get();
                ErrorAlertManager errorAlertManager2 = (ErrorAlertManager) appComponentImpl10.alertManagerProvider.get();
                OnboardingFlow onboardingFlow2 = appComponentImpl10.createOnboardingFlow();
                transactionReportingActivity.stepHandler = new TransactionReportingStepHandler(transactionReportingHostActivity, transactionReportingStep, jobIdlingResource2, errorAlertManager2, onboardingFlow2);
                transactionReportingActivity.userRepository = appComponentImpl10.createUserRepository();
                transactionReportingActivity.progressStepHandler = activityComponentImpl5.createProgressStepHandler();
                transactionReportingActivity.accountRepository = appComponentImpl10.createAccountRepository();
                // The same app-level socketClientCache backs the TrackingPermissionHelper here and
                // in variant 9.
                v_2 socketClientCache = (v_2) appComponentImpl10.socketClientCache.get();
                transactionReportingActivity.trackingPermissionHelper = new TrackingPermissionHelper(socketClientCache);
                transactionReportingActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl10.closeDisclaimerHandlerProvider.get();
                return;
            case 9:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                OnboardingMainCallbacks onboardingMainCallbacks = (OnboardingMainCallbacks) h0();
                OnboardingMainActivity onboardingMainActivity = (OnboardingMainActivity) this;
                AppComponentImpl appComponentImpl12 = ((ActivityComponentImpl) onboardingMainCallbacks).appComponent;
                onboardingMainActivity.jobIdlingResource = (JobIdlingResource) appComponentImpl12.idlingProvider.get();
                onboardingMainActivity.errorAlertManager = (ErrorAlertManager) appComponentImpl12.alertManagerProvider.get();
                onboardingMainActivity.countingIdlingResource = (z2.a) appComponentImpl12.countingIdlingResourceProvider.get();
                onboardingMainActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponentImpl12.appUpdateObserverProvider.get();
                // sideEffectHandler is typed OnboardingMainNavigation and filled from
                // onboardingMainNavigationProvider.
                onboardingMainActivity.sideEffectHandler = (OnboardingMainNavigation) appComponentImpl12.onboardingMainNavigationProvider.get();
                v_2 socketClientCache2 = (v_2) appComponentImpl12.socketClientCache.get();
                onboardingMainActivity.trackingDialogHandler = new TrackingPermissionHelper(socketClientCache2);
                // navArgSerializer wraps the app-wide JSON instance from jsonSerializer rather
                // than building its own.
                kotlinx.serialization.json.b_2 json = (kotlinx.serialization.json.b_2) appComponentImpl12.jsonSerializer.get();
                onboardingMainActivity.navArgSerializer = new JsonHolder(json);
                return;
            default:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                WelcomeStoryCallbacks welcomeStoryCallbacks = (WelcomeStoryCallbacks) h0();
                WelcomeStoryActivity welcomeStoryActivity = (WelcomeStoryActivity) this;
                ActivityComponentImpl activityComponentImpl6 = (ActivityComponentImpl) welcomeStoryCallbacks;
                AppComponentImpl appComponentImpl13 = activityComponentImpl6.applicationComponent;
                welcomeStoryActivity.jobIdlingResource = appComponentImpl13.jobIdlingResourceProvider.get();
                welcomeStoryActivity.errorAlertManager = appComponentImpl13.errorAlertManagerProvider.get();
                welcomeStoryActivity.countingIdlingResource = appComponentImpl13.countingIdlingResourceProvider.get();
                welcomeStoryActivity.appUpdateLifecycleObserver = appComponentImpl13.appUpdateLifecycleObserverProvider.get();
                welcomeStoryActivity.guestModeHandler = (GuestModeHandler) appComponentImpl13.guestModeHandlerProvider.get();
                welcomeStoryActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl13.closeDisclaimerHandlerProvider.get();
                welcomeStoryActivity.webViewIntentBuilder = new j0_2();
                welcomeStoryActivity.crmManager = appComponentImpl13.dependencySix();
                welcomeStoryActivity.analyticsManager = (AnalyticsManager) appComponentImpl13.analyticsManagerProvider.get();
                // appNavigator comes from the activity component. Every other field in this branch
                // comes from the app component.
                welcomeStoryActivity.appNavigator = (AppNavigator) activityComponentImpl6.appNavigatorProvider.get();
                return;
        }
    }

    /**
     * All variants hand this activity and the superclass factory to e6_2.c and return its result.
     * super is called on every request, never cached here.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
            default:
                return e6_2.c(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Returns whatever the single component manager's h0() returns. The first call creates the
     * manager if none exists yet.
     */
    @Override
    public final Object h0() {
        switch (this.variant) {
            case 0:
                return componentManager().h0();
            case 1:
                return componentManager().h0();
            case 2:
                return componentManager().h0();
            case 3:
                return componentManager().h0();
            case 4:
                return componentManager().h0();
            case 5:
                return componentManager().h0();
            case 6:
                return componentManager().h0();
            case 7:
                return componentManager().h0();
            case 8:
                return componentManager().h0();
            case 9:
                return componentManager().h0();
            default:
                return componentManager().h0();
        }
    }

    /**
     * Returns the component manager itself, creating it on first call. Every variant returns the
     * same instance.
     */
    @Override
    public final jj.b_2 i0() {
        switch (this.variant) {
            case 0:
                return componentManager();
            case 1:
                return componentManager();
            case 2:
                return componentManager();
            case 3:
                return componentManager();
            case 4:
                return componentManager();
            case 5:
                return componentManager();
            case 6:
                return componentManager();
            case 7:
                return componentManager();
            case 8:
                return componentManager();
            case 9:
                return componentManager();
            default:
                return componentManager();
        }
    }

    /**
     * Called from the constructor, so variant must already be set. Each call adds another
     * listener, which means calling it again would register a duplicate.
     */
    public final void registerContextListener() {
        switch (this.variant) {
            case 0:
                // The number passed differs per variant. Variants 0–1 pass variant + 7, variants
                // 2–9 pass variant + 8, and the default passes 18. For example, variant 2 passes
                // 10, and no variant passes 9.
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 7));
                return;
            case 1:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 8));
                return;
            case 2:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 10));
                return;
            case 3:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 11));
                return;
            case 4:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 12));
                return;
            case 5:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 13));
                return;
            case 6:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 14));
                return;
            case 7:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 15));
                return;
            case 8:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 16));
                return;
            case 9:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 17));
                return;
            default:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 18));
                return;
        }
    }

    /**
     * Variant 0 does the double-checked creation inline, and the other variants delegate to the
     * named getters. All of them read and write the same field under the same lock, so the result
     * is identical.
     */
    public final ActivityComponentManager componentManager() {
        switch (this.variant) {
            case 0:
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = createComponentManager();
                        }
                    }
                }
                return this.componentManager;
            case 1:
                return proofOfIdSecurityComponentManager();
            case 2:
                return signedAgreementsListComponentManager();
            case 3:
                return signedAgreementsPdfViewComponentManager();
            case 4:
                return stepCompletionComponentManager();
            case 5:
                return taxCountryQuestionComponentManager();
            case 6:
                return taxNumberComponentManager();
            case 7:
                return taxNumberExtraInfoComponentManager();
            case 8:
                return transactionReportingComponentManager();
            case 9:
                return onboardingMainComponentManager();
            default:
                return welcomeStoryComponentManager();
        }
    }
}
