/*
 * Serves as one shared Hilt base activity for eleven onboarding screens, and the integer given to
 * the constructor chooses the screen: 0 through 9 each have their own branch, and any other value
 * takes the default branch, which is the welcome story screen. The constructor stores that variant
 * and registers one context-available listener tagged with a per-variant number.
 * generatedComponent creates a single ActivityComponentManager per instance on first use, using
 * double-checked locking. injectActivity casts that manager's component to ActivityComponentImpl
 * and copies app-level and activity-level dependencies into the concrete subclass's fields. The
 * default view-model factory is wrapped through DefaultViewModelFactories each time it is
 * requested.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary;

import android.app.Activity;
import android.content.Context;

import com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder;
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
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator;
import com.tormetor.android.stocks.onboarding.domain.JsonHolder;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberContextListener;
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityActivity;
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityMarker;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;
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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import disclaimer.CloseDisclaimerHandler;

import com.tormetor.android.stocks.user.core.UserSession;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;
import kotlinx.serialization.json.Json;

/**
 * Shared Hilt base for several onboarding activities; {@code variant} selects which activity is injected.
 */
public abstract class ProofOfIdReminderSummaryHiltBase extends StocksBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Created lazily and shared by every accessor method below, whatever the variant. It is
     * volatile so that a thread passing the unlocked null check in the double-checked locking sees
     * a safely published manager rather than a stale or partly visible reference.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Fixed at construction and read by every switch in the class. Values 0 to 9 pick a specific
     * screen. Any other value, including 10 or a negative number, falls to the default branches,
     * so an out-of-range value behaves as the welcome story screen instead of failing.
     */
    public final int variant;
    /**
     * Dedicated monitor used only for creating componentManager, so that creation does not lock on
     * the activity instance itself.
     */
    public final Object componentManagerLock;
    /**
     * Guards injectActivity so that its body runs at most once per instance. It is a plain field,
     * read and written outside componentManagerLock.
     */
    public boolean injected;

    /**
     * Both fields are assigned before the switch because registerContextListener reads variant to
     * choose the listener tag. Every case, including default, calls registerContextListener, so
     * each instance registers exactly one listener during construction.
     */
    public ProofOfIdReminderSummaryHiltBase(int i10) {
        this.variant = i10;
        this.componentManagerLock = new Object();
        this.injected = false;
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
            // Variant 0 has no case of its own here and lands in default, yet
            // registerContextListener still sees variant 0 and uses its case-0 tag of 7.
            default:
                registerContextListener();
                return;
        }
    }

    /**
     * The first null check avoids taking the lock once the manager exists. The second check inside
     * the lock ensures that two threads racing past the first check still create only one manager.
     * componentManager reaches this accessor only when variant is 6.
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

    /**
     * Same double-checked creation on the shared field and lock; componentManager reaches it only
     * for variant 7.
     */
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

    /**
     * Same double-checked creation; reached from componentManager only for variant 8, the
     * transaction reporting screen.
     */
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

    /**
     * Same double-checked creation; reached from componentManager only for variant 9.
     */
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

    /**
     * Same double-checked creation, used by the default branch of componentManager, so any variant
     * outside 0 to 9 ends up here.
     */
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

    /**
     * Same double-checked creation; componentManager reaches it only for variant 1.
     */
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

    /**
     * Same double-checked creation; reached only for variant 2.
     */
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

    /**
     * Same double-checked creation; reached only for variant 3.
     */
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

    /**
     * Same double-checked creation; reached only for variant 4.
     */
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

    /**
     * Same double-checked creation; reached only for variant 5, the tax country question screen.
     */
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
     * Every branch returns a new ActivityComponentManager bound to this activity, so the variant
     * does not change the result. Calling this method directly builds a fresh manager each time
     * and does not store it; only the accessors assign the result to componentManager.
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
     * Fills this activity's fields from the component returned by generatedComponent(). Each branch casts this to
     * one concrete activity class, so variant must name that class. Because of the injected guard,
     * at most one branch runs per instance.
     */
    public final void injectActivity() {
        switch (this.variant) {
            case 0:
                // Returning early keeps repeated calls from fetching new objects from the
                // providers and overwriting fields that are already set.
                if (this.injected) {
                    return;
                }
                // The flag is raised before generatedComponent is called. If a cast or provider
                // then throws, the instance still counts as injected, and later calls return
                // without retrying.
                this.injected = true;
                // The generatedComponent() result is cast first to the variant's marker type and then to
                // ActivityComponentImpl. A component that is not an ActivityComponentImpl fails
                // here with ClassCastException.
                ProofOfIdReminderSummaryEntryPoint proofOfIdReminderSummaryEntryPoint = (ProofOfIdReminderSummaryEntryPoint) generatedComponent();
                ProofOfIdReminderSummaryActivity proofOfIdReminderSummaryActivity = (ProofOfIdReminderSummaryActivity) this;
                // Variant 0 keeps only the app component. The five fields it fills all come from
                // app-level providers, and nothing else is read from the activity component.
                AppComponentImpl appComponentImpl = ((ActivityComponentImpl) proofOfIdReminderSummaryEntryPoint).appComponent;
                // Each field gets its own provider get() call; whether that returns a shared or a
                // new object depends on the provider's scope.
                proofOfIdReminderSummaryActivity.jobIdlingResource = appComponentImpl.jobIdlingResourceProvider.get();
                proofOfIdReminderSummaryActivity.errorAlertManager = appComponentImpl.errorAlertManagerProvider.get();
                proofOfIdReminderSummaryActivity.countingIdlingResource = appComponentImpl.countingIdlingResourceProvider.get();
                proofOfIdReminderSummaryActivity.appUpdateLifecycleObserver = appComponentImpl.appUpdateLifecycleObserverProvider.get();
                // The explicit cast means that a provider bound to some other type fails here with
                // ClassCastException at injection time rather than at compile time.
                proofOfIdReminderSummaryActivity.analyticsManager = (AnalyticsManager) appComponentImpl.analyticsManagerProvider.get();
                return;
            case 1:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // Variant 1 casts to ProofOfIdSecurityMarker and then fills the same five base
                // fields as variant 0, in the same order.
                ProofOfIdSecurityMarker proofOfIdSecurityMarker = (ProofOfIdSecurityMarker) generatedComponent();
                ProofOfIdSecurityActivity proofOfIdSecurityActivity = (ProofOfIdSecurityActivity) this;
                AppComponentImpl appComponentImpl2 = ((ActivityComponentImpl) proofOfIdSecurityMarker).appComponent;
                proofOfIdSecurityActivity.jobIdlingResource = appComponentImpl2.jobIdlingResourceProvider.get();
                proofOfIdSecurityActivity.errorAlertManager = appComponentImpl2.errorAlertManagerProvider.get();
                proofOfIdSecurityActivity.countingIdlingResource = appComponentImpl2.countingIdlingResourceProvider.get();
                proofOfIdSecurityActivity.appUpdateLifecycleObserver = appComponentImpl2.appUpdateLifecycleObserverProvider.get();
                proofOfIdSecurityActivity.analyticsManager = (AnalyticsManager) appComponentImpl2.analyticsManagerProvider.get();
                return;
            case 2:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // Unlike variants 0 and 1, this branch keeps the ActivityComponentImpl reference
                // because it also needs activity-level bindings: navigatorProvider and
                // createProgressStepHandler.
                SignedAgreementListCallbacks signedAgreementListCallbacks = (SignedAgreementListCallbacks) generatedComponent();
                SignedAgreementsListActivity signedAgreementsListActivity = (SignedAgreementsListActivity) this;
                ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) signedAgreementListCallbacks;
                AppComponentImpl appComponentImpl3 = activityComponentImpl.appComponent;
                signedAgreementsListActivity.jobIdlingResource = appComponentImpl3.jobIdlingResourceProvider.get();
                signedAgreementsListActivity.errorAlertManager = appComponentImpl3.errorAlertManagerProvider.get();
                signedAgreementsListActivity.countingIdlingResource = appComponentImpl3.countingIdlingResourceProvider.get();
                signedAgreementsListActivity.appUpdateLifecycleObserver = appComponentImpl3.appUpdateLifecycleObserverProvider.get();
                signedAgreementsListActivity.navigator = (AppNavigator) activityComponentImpl.navigatorProvider.get();
                // The CRM manager comes from the dependencySix() method on the app component, not
                // from a provider field. The same method feeds crmManager in variants 4, 6, 7 and
                // default.
                signedAgreementsListActivity.crmManager = appComponentImpl3.dependencySix();
                // The progress step handler is taken from the activity component rather than the
                // app component.
                signedAgreementsListActivity.progressSteHandler = activityComponentImpl.createProgressStepHandler();
                return;
            case 3:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // Variant 3 sets no analyticsManager. Besides the four base fields, it sets only
                // pdfHelper, which comes from createPdfHelper on the activity component.
                SignedAgreementReaderCallbacks signedAgreementReaderCallbacks = (SignedAgreementReaderCallbacks) generatedComponent();
                SignedAgreementsPdfViewActivity signedAgreementsPdfViewActivity = (SignedAgreementsPdfViewActivity) this;
                ActivityComponentImpl activityComponentImpl2 = (ActivityComponentImpl) signedAgreementReaderCallbacks;
                AppComponentImpl appComponentImpl4 = activityComponentImpl2.appComponent;
                signedAgreementsPdfViewActivity.jobIdlingResource = appComponentImpl4.jobIdlingResourceProvider.get();
                signedAgreementsPdfViewActivity.errorAlertManager = appComponentImpl4.errorAlertManagerProvider.get();
                signedAgreementsPdfViewActivity.countingIdlingResource = appComponentImpl4.countingIdlingResourceProvider.get();
                signedAgreementsPdfViewActivity.appUpdateLifecycleObserver = appComponentImpl4.appUpdateLifecycleObserverProvider.get();
                signedAgreementsPdfViewActivity.pdfHelper = activityComponentImpl2.createPdfHelper();
                return;
            case 4:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                OnboardingStepCompletionListener onboardingStepCompletionListener = (OnboardingStepCompletionListener) generatedComponent();
                StepCompletionActivity stepCompletionActivity = (StepCompletionActivity) this;
                AppComponentImpl appComponentImpl5 = ((ActivityComponentImpl) onboardingStepCompletionListener).appComponent;
                stepCompletionActivity.jobIdlingResource = appComponentImpl5.jobIdlingResourceProvider.get();
                stepCompletionActivity.errorAlertManager = appComponentImpl5.errorAlertManagerProvider.get();
                stepCompletionActivity.countingIdlingResource = appComponentImpl5.countingIdlingResourceProvider.get();
                stepCompletionActivity.appUpdateLifecycleObserver = appComponentImpl5.appUpdateLifecycleObserverProvider.get();
                // The sound player is not provided ready-made. It is constructed here from the
                // application context and the CRM manager.
                LeanplumManagerImpl crmManager = appComponentImpl5.dependencySix();
                Context context = appComponentImpl5.applicationContextModule.context;
                // Preconditions.checkNotNull throws NullPointerException when the application
                // context module holds no context, so the sound player is never built. By that
                // point injected is already true and the four base fields are already set.
                Preconditions.checkNotNull(context);
                stepCompletionActivity.mediaPlayerHandler = new OnboardingStepSoundPlayer(context, crmManager);
                return;
            case 5:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // Variant 5 casts the component to TaxNumberRouter and keeps the
                // ActivityComponentImpl for the progress step handler.
                TaxNumberRouter taxNumberRouter = (TaxNumberRouter) generatedComponent();
                TaxCountryQuestionActivity taxCountryQuestionActivity = (TaxCountryQuestionActivity) this;
                ActivityComponentImpl activityComponentImpl3 = (ActivityComponentImpl) taxNumberRouter;
                AppComponentImpl appComponentImpl6 = activityComponentImpl3.appComponent;
                taxCountryQuestionActivity.jobIdlingResource = appComponentImpl6.jobIdlingResourceProvider.get();
                taxCountryQuestionActivity.errorAlertManager = appComponentImpl6.errorAlertManagerProvider.get();
                taxCountryQuestionActivity.countingIdlingResource = appComponentImpl6.countingIdlingResourceProvider.get();
                taxCountryQuestionActivity.appUpdateLifecycleObserver = appComponentImpl6.appUpdateLifecycleObserverProvider.get();
                taxCountryQuestionActivity.analyticsManager = (AnalyticsManager) appComponentImpl6.analyticsManagerProvider.get();
                // This is the same app component as appComponentImpl6, reached by a second read of
                // the appComponent field. Its StepFactory is wrapped in a new TaxNumberStep for
                // stepModel.
                StepFactory onboardingStepSdkSource = activityComponentImpl3.appComponent.stepFactoryProvider.get();
                taxCountryQuestionActivity.stepModel = new TaxNumberStep(onboardingStepSdkSource);
                taxCountryQuestionActivity.progressStepHandler = activityComponentImpl3.createProgressStepHandler();
                return;
            case 6:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TaxNumberActions taxNumberActions = (TaxNumberActions) generatedComponent();
                TaxNumberActivity taxNumberActivity = (TaxNumberActivity) this;
                ActivityComponentImpl activityComponentImpl4 = (ActivityComponentImpl) taxNumberActions;
                AppComponentImpl appComponentImpl7 = activityComponentImpl4.appComponent;
                taxNumberActivity.jobIdlingResource = appComponentImpl7.jobIdlingResourceProvider.get();
                taxNumberActivity.errorAlertManager = appComponentImpl7.errorAlertManagerProvider.get();
                taxNumberActivity.countingIdlingResource = appComponentImpl7.countingIdlingResourceProvider.get();
                taxNumberActivity.appUpdateLifecycleObserver = appComponentImpl7.appUpdateLifecycleObserverProvider.get();
                // crmManager, featureFlagProvider and onboardingCoordinator all come from methods
                // on the app component, not from provider fields.
                taxNumberActivity.crmManager = appComponentImpl7.dependencySix();
                taxNumberActivity.featureFlagProvider = appComponentImpl7.featureFlagProvider();
                taxNumberActivity.onboardingCoordinator = appComponentImpl7.provideOnboardingCoordinator();
                // appComponentImpl8 is the same object as appComponentImpl7, read a second time
                // from the activity component. Both step factories below are fetched through it.
                AppComponentImpl appComponentImpl8 = activityComponentImpl4.appComponent;
                StepFactory onboardingStepSdkSource2 = appComponentImpl8.stepFactoryProvider.get();
                // stepModel gets its own TaxNumberStep. The step handler below is given a second
                // TaxNumberStep built from a separate stepFactoryProvider.get() call, not this
                // one.
                taxNumberActivity.stepModel = new TaxNumberStep(onboardingStepSdkSource2);
                // analyticsManager is set after stepModel. The order does not matter to the other
                // fields, because each comes from its own provider call.
                taxNumberActivity.analyticsManager = (AnalyticsManager) appComponentImpl7.analyticsManagerProvider.get();
                // The handler is bound to the activity held by the activity component, together
                // with its own idling resource, alert manager and link router fetched here.
                Activity taxNumberHostActivity = activityComponentImpl4.activity;
                StepFactory onboardingStepSdkSource3 = appComponentImpl8.stepFactoryProvider.get();
                TaxNumberStep taxNumberStep = new TaxNumberStep(onboardingStepSdkSource3);
                // These get() calls repeat the ones used for the activity's own jobIdlingResource
                // and errorAlertManager fields. Whether the handler receives the same objects
                // depends on those providers' scopes.
                JobIdlingResource jobIdlingResource = appComponentImpl7.jobIdlingResourceProvider.get();
                ErrorAlertManager errorAlertManager = appComponentImpl7.errorAlertManagerProvider.get();
                // stepHandlerDependency supplies the OnboardingLinkRouter that is passed as the
                // handler's fifth argument.
                OnboardingLinkRouter onboardingFlow = appComponentImpl7.stepHandlerDependency();
                // The argument order is host activity, step, idling resource, alert manager,
                // router. Variant 8 builds its TransactionReportingStepHandler with the same
                // order.
                taxNumberActivity.taxNumberStepHandler = new TaxNumberStepHandler(taxNumberHostActivity, taxNumberStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                taxNumberActivity.progressStepHandler = activityComponentImpl4.createProgressStepHandler();
                // Both handlers come from providers and are cast, so a binding of another type
                // fails at this point with ClassCastException.
                taxNumberActivity.checkpointHandler = (OnboardingCheckpointNavigator) appComponentImpl7.checkpointNavigatorProvider.get();
                taxNumberActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl7.closeDisclaimerHandlerProvider.get();
                return;
            case 7:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                // Variant 7 sets no analyticsManager. Besides the four base fields, it sets
                // crmManager and a webViewIntentBuilder.
                TaxNumberInfoCallbacks taxNumberInfoCallbacks = (TaxNumberInfoCallbacks) generatedComponent();
                TaxNumberExtraInfoActivity taxNumberExtraInfoActivity = (TaxNumberExtraInfoActivity) this;
                AppComponentImpl appComponentImpl9 = ((ActivityComponentImpl) taxNumberInfoCallbacks).appComponent;
                taxNumberExtraInfoActivity.jobIdlingResource = appComponentImpl9.jobIdlingResourceProvider.get();
                taxNumberExtraInfoActivity.errorAlertManager = appComponentImpl9.errorAlertManagerProvider.get();
                taxNumberExtraInfoActivity.countingIdlingResource = appComponentImpl9.countingIdlingResourceProvider.get();
                taxNumberExtraInfoActivity.appUpdateLifecycleObserver = appComponentImpl9.appUpdateLifecycleObserverProvider.get();
                taxNumberExtraInfoActivity.crmManager = appComponentImpl9.dependencySix();
                // A new WebViewIntentBuilder is created on every injection instead of coming from a provider.
                taxNumberExtraInfoActivity.webViewIntentBuilder = new WebViewIntentBuilder();
                return;
            case 8:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                TransactionReportingCallbacks transactionReportingCallbacks = (TransactionReportingCallbacks) generatedComponent();
                TransactionReportingActivity transactionReportingActivity = (TransactionReportingActivity) this;
                ActivityComponentImpl activityComponentImpl5 = (ActivityComponentImpl) transactionReportingCallbacks;
                AppComponentImpl appComponentImpl10 = activityComponentImpl5.appComponent;
                transactionReportingActivity.jobIdlingResource = appComponentImpl10.jobIdlingResourceProvider.get();
                transactionReportingActivity.errorAlertManager = appComponentImpl10.errorAlertManagerProvider.get();
                transactionReportingActivity.countingIdlingResource = appComponentImpl10.countingIdlingResourceProvider.get();
                transactionReportingActivity.appUpdateLifecycleObserver = appComponentImpl10.appUpdateLifecycleObserverProvider.get();
                // Same pattern as variant 6. stepModel and stepHandler each get their own
                // TransactionReportingStep, built from separate stepFactoryProvider.get() calls.
                transactionReportingActivity.onboardingCoordinator = appComponentImpl10.provideOnboardingCoordinator();
                // This is the same app component as appComponentImpl10, reached through a second
                // field read. Both TransactionReportingStep factories are fetched from it.
                AppComponentImpl appComponentImpl11 = activityComponentImpl5.appComponent;
                StepFactory onboardingStepSdkSource4 = appComponentImpl11.stepFactoryProvider.get();
                transactionReportingActivity.stepModel = new TransactionReportingStep(onboardingStepSdkSource4);
                transactionReportingActivity.analyticsManager = (AnalyticsManager) appComponentImpl10.analyticsManagerProvider.get();
                // The handler's host activity comes from the activity component's activity field,
                // as in variant 6.
                Activity transactionReportingHostActivity = activityComponentImpl5.activity;
                StepFactory onboardingStepSdkSource5 = appComponentImpl11.stepFactoryProvider.get();
                TransactionReportingStep transactionReportingStep = new TransactionReportingStep(onboardingStepSdkSource5);
                JobIdlingResource jobIdlingResource2 = appComponentImpl10.jobIdlingResourceProvider.get();
                ErrorAlertManager errorAlertManager2 = appComponentImpl10.errorAlertManagerProvider.get();
                OnboardingLinkRouter onboardingFlow2 = appComponentImpl10.stepHandlerDependency();
                // The handler holds its own TransactionReportingStep, built from the second
                // factory, together with freshly fetched idling resource, alert manager and
                // router.
                transactionReportingActivity.transactionReportingStepHandler = new TransactionReportingStepHandler(transactionReportingHostActivity, transactionReportingStep, jobIdlingResource2, errorAlertManager2, onboardingFlow2);
                // userSessionStorage is produced by createUserSessionStorage on the app component
                // rather than by a provider field.
                transactionReportingActivity.userSessionStorage = appComponentImpl10.createUserSessionStorage();
                transactionReportingActivity.progressStepHandler = activityComponentImpl5.createProgressStepHandler();
                transactionReportingActivity.featureFlagProvider = appComponentImpl10.featureFlagProvider();
                // The UserSession from socketClientCache is wrapped in a new
                // TrackingPermissionHelper for trackingDialogHandler. Variant 9 uses the same
                // construction.
                UserSession socketClientCache = appComponentImpl10.socketClientCache.get();
                transactionReportingActivity.trackingDialogHandler = new TrackingPermissionHelper(socketClientCache);
                // Variants 6, 8 and default take closeDisclaimerHandler from this provider, and
                // each casts it to CloseDisclaimerHandler.
                transactionReportingActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl10.closeDisclaimerHandlerProvider.get();
                return;
            case 9:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                OnboardingMainCallbacks onboardingMainCallbacks = (OnboardingMainCallbacks) generatedComponent();
                OnboardingMainActivity onboardingMainActivity = (OnboardingMainActivity) this;
                // Variant 9 uses no activity-level bindings, so it keeps only the app component.
                AppComponentImpl appComponentImpl12 = ((ActivityComponentImpl) onboardingMainCallbacks).appComponent;
                onboardingMainActivity.jobIdlingResource = appComponentImpl12.jobIdlingResourceProvider.get();
                onboardingMainActivity.errorAlertManager = appComponentImpl12.errorAlertManagerProvider.get();
                onboardingMainActivity.countingIdlingResource = appComponentImpl12.countingIdlingResourceProvider.get();
                onboardingMainActivity.appUpdateLifecycleObserver = appComponentImpl12.appUpdateLifecycleObserverProvider.get();
                // sideEffectHandler comes from onboardingMainNavigationProvider and is cast to
                // OnboardingMainNavigation.
                onboardingMainActivity.sideEffectHandler = (OnboardingMainNavigation) appComponentImpl12.onboardingMainNavigationProvider.get();
                UserSession socketClientCache2 = appComponentImpl12.socketClientCache.get();
                onboardingMainActivity.trackingDialogHandler = new TrackingPermissionHelper(socketClientCache2);
                // navArgSerializer wraps the Json instance from jsonSerializer in a new
                // JsonHolder.
                Json json = appComponentImpl12.jsonSerializer.get();
                onboardingMainActivity.navArgSerializer = new JsonHolder(json);
                return;
            default:
                // Every variant outside 0 to 9 arrives here, so the instance must be a
                // WelcomeStoryActivity or the cast below throws ClassCastException.
                if (this.injected) {
                    return;
                }
                this.injected = true;
                WelcomeStoryCallbacks welcomeStoryCallbacks = (WelcomeStoryCallbacks) generatedComponent();
                WelcomeStoryActivity welcomeStoryActivity = (WelcomeStoryActivity) this;
                ActivityComponentImpl activityComponentImpl6 = (ActivityComponentImpl) welcomeStoryCallbacks;
                // In this branch the app component is read from the activity component's
                // applicationComponent field.
                AppComponentImpl appComponentImpl13 = activityComponentImpl6.applicationComponent;
                welcomeStoryActivity.jobIdlingResource = appComponentImpl13.jobIdlingResourceProvider.get();
                welcomeStoryActivity.errorAlertManager = appComponentImpl13.errorAlertManagerProvider.get();
                welcomeStoryActivity.countingIdlingResource = appComponentImpl13.countingIdlingResourceProvider.get();
                welcomeStoryActivity.appUpdateLifecycleObserver = appComponentImpl13.appUpdateLifecycleObserverProvider.get();
                // guestModeHandler and closeDisclaimerHandler come from app-level providers and
                // are cast to their declared types.
                welcomeStoryActivity.guestModeHandler = (GuestModeHandler) appComponentImpl13.guestModeHandlerProvider.get();
                welcomeStoryActivity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponentImpl13.closeDisclaimerHandlerProvider.get();
                // As in variant 7, a new WebViewIntentBuilder is constructed directly instead of
                // being fetched from a provider.
                welcomeStoryActivity.webViewIntentBuilder = new WebViewIntentBuilder();
                welcomeStoryActivity.crmManager = appComponentImpl13.dependencySix();
                welcomeStoryActivity.analyticsManager = (AnalyticsManager) appComponentImpl13.analyticsManagerProvider.get();
                // appNavigator comes from the activity component's appNavigatorProvider, whereas
                // variant 2 takes its navigator from navigatorProvider.
                welcomeStoryActivity.appNavigator = (AppNavigator) activityComponentImpl6.appNavigatorProvider.get();
                return;
        }
    }

    /**
     * All variants hand this activity and the superclass factory to DefaultViewModelFactories.getActivityFactory and return its result.
     * super is called on every request, never cached here.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /** The component of this activity's manager; the first call creates the manager. */
    @Override
    public final Object generatedComponent() {
        // The returned Object is what injectActivity casts to each variant's marker type and then
        // to ActivityComponentImpl.
        return componentManager().generatedComponent();
    }

    /**
     * Registers one PhoneNumberContextListener that holds this activity and a tag that differs per
     * variant. Variants 0 and 1 pass n + 7, variants 2 through 9 pass n + 8, and the default
     * passes 18; for example, variant 5 passes 13. The tag is only handed to the listener here.
     * The constructor calls this once, and any further call would add another listener.
     */
    public final void registerContextListener() {
        switch (this.variant) {
            case 0:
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
     * Routes to the accessor for the current variant. Every accessor assigns and returns the same
     * componentManager field under the same lock, so no path can create a second manager for one
     * instance. Variant 0 repeats the double-checked creation inline instead of calling a helper.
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
