/*
 * Injects dependencies into whichever screen an instance is, picking the assignments by the index
 * passed to the constructor. The constructor stores the index and registers a context-available
 * listener. For indices 0 to 25 that listener calls inject(); for any other index a
 * PhoneNumberContextListener is registered with this instance and an integer. inject() asks
 * generatedComponent() for the activity component, which getComponentManager() creates once under
 * componentLock. It then casts that component to the screen's contract type and to
 * ActivityComponentImpl, and copies provider results into the screen's fields, with the injected
 * flag limiting each instance to one pass.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import api.AuthApi;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import disclaimer.CloseDisclaimerHandler;
import app.onboarding.FinancialDetailsStep;
import app.money.format.MoneyFormatter;
import progress.state.UserProgressStore;
import com.tormetor.android.stocks.user.core.UserSession;
import resource.refcount.ResourceCounter;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.app.ActivityComponentImpl;
import com.tormetor.android.stocks.app.AppComponentImpl;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.StocksBaseActivity;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import com.tormetor.android.stocks.common.pin.PinCodeDataController;
import com.tormetor.android.stocks.common.pin.PinEntryCallback;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.common.util.spanned.SpannedProcessor;
import dagger.internal.Preconditions;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderCompletedActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderSuccessListener;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawContract;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawInfoActivity;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActionListener;
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionActivity;
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionContract;
import com.tormetor.android.stocks.features.all.webview.WebViewActivity;
import com.tormetor.android.stocks.features.all.webview.WebViewContract;
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContract;
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewDetailActivity;
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity;
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupListener;
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartActivity;
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartListener;
import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import com.tormetor.android.stocks.onboarding.BaseOnboardingInformationActivity;
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter;
import com.tormetor.android.stocks.onboarding.OnboardingInformationMarker;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointActivity;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointMarker;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator;
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolActivity;
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance.AppropriatenessBalanceCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance.BalanceQuestionActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit.AppropriatenessDepositCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit.DepositQuestionActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.AppropriatenessInvestingCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.PreviousInvestmentsQuestionActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskAppropriatenessMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskWarningActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorInfoActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorInfoMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorSelectionActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorSelectionMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.SourceOfFundsActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.SourceOfFundsMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.OtherSourceOfFundsActivity;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.SourceOfFundsOtherMarker;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantMarker;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantStep;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantStepHandler;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ExistingApplicationActivity;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationActivity;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationMarker;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationStep;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationStepHandler;
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionActivity;
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionMarker;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberActivity;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberContextListener;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberMarker;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberStep;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberStepHandler;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationActivity;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationMarker;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationStep;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationStepHandler;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeActivity;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeMarker;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdActivity;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdMarker;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdStepHandler;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Shared base for every activity listed in inject(). One class serves all of them, and the
 * constructor index says which one this instance is. It lazily owns a Dagger Hilt
 * ActivityComponentManager and exposes it through GeneratedComponentManagerHolder.
 */
public abstract class BaseActivity extends StocksBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Null until the first getComponentManager() call, then written once inside componentLock.
     * Being volatile, a thread that reads it without taking the lock sees the fully constructed
     * manager, not a reference to an object still being built.
     */
    public volatile ActivityComponentManager componentManager;
    // Selects which concrete activity this instance injects
    public final int index;
    /**
     * Monitor used only by getComponentManager() to serialise creation of the manager. It is final
     * and assigned in the constructor before registerListeners() runs, so any path that later
     * reaches getComponentManager() finds it non-null.
     */
    public final Object componentLock;
    /**
     * Guards inject(): every branch tests it and sets it to true before its first assignment, so a
     * second call on the same instance returns without touching any field. Because it is set
     * first, a provider that throws part-way leaves the flag true, and later calls do not retry
     * the remaining assignments.
     */
    public boolean injected;

    /**
     * Subclasses pass the index that selects both their inject() branch and their context
     * listener. Example: a subclass passing 5 gets the WebViewActivity branch in inject() and a
     * lambda listener in registerListeners(), while one passing 26 gets the PhoneNumberActivity
     * branch and a PhoneNumberContextListener.
     */
    public BaseActivity(int index) {
        this.index = index;
        componentLock = new Object();
        // Starts false; the first inject() call on this instance flips it and it is never reset.
        injected = false;
        // Called last in the constructor because registerListeners() switches on index, which must
        // already hold the subclass's value; componentLock is also in place by then.
        registerListeners();
    }

    /**
     * Returns the component held by the lazily created manager. Each inject() branch casts this
     * result first to a screen-specific contract type and then to ActivityComponentImpl, so the
     * object must satisfy both for the branch chosen by index, or a ClassCastException is thrown.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Exposes the same ActivityComponentManager instance that generatedComponent() uses, typed as
     * GeneratedComponentManagerHolder requires; calling it creates the manager on first use just
     * as generatedComponent() does.
     */
    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    /**
     * Builds a new manager bound to this activity on every call. Within this class only
     * getComponentManager() calls it, and that method keeps only the first instance it creates, so
     * calling this directly yields a separate manager that the rest of the class does not use.
     */
    public final ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager((Activity) this);
    }

    /**
     * Double-checked lazy initialisation. Example: threads A and B both read null; A takes
     * componentLock and creates manager M; B then takes the lock, sees M, skips creation; both
     * return M, so exactly one manager exists per activity.
     */
    public final ActivityComponentManager getComponentManager() {
        // Fast path: once the field is set, callers read it without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first test and acquiring componentLock; without this second
                // test two managers could be built and one overwritten.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        // By this point the field is non-null on every path, whether this call created it or
        // another did.
        return componentManager;
    }

    /**
     * Performs the field assignments for the screen selected by index. Each branch runs the same
     * sequence: return if already injected, mark injected, fetch the component, cast this to the
     * concrete activity class, then fill fields from the application component and, in some
     * branches, from the activity component. Any index outside 0 to 28, negatives included,
     * reaches the default branch, which treats the instance as ProofOfIdActivity; an instance of
     * another class there fails with ClassCastException.
     */
    public void inject() {
        switch (index) {
            // ReminderSetupActivity: the four base fields every branch sets, plus analyticsManager
            // and a MoneyFormatter.
            case 0:
                if (!injected) {
                    injected = true;
                    // The contract cast checks the component's type; the next lines reach the
                    // application component by casting the same object to ActivityComponentImpl
                    // and reading its applicationComponent field.
                    ReminderSetupContract contract = (ReminderSetupContract) generatedComponent();
                    ReminderSetupActivity activity = (ReminderSetupActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    // These four assignments (job idling resource, error alert manager, counting
                    // idling resource, update lifecycle observer) come first in every branch of
                    // inject(), so every screen handled here has them set after its one inject()
                    // call.
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The provider's result is cast to MoneyFormatter; a different runtime type
                    // would throw ClassCastException here, after injected is already true.
                    activity.moneyFormatter = (MoneyFormatter) appComponent.numberFormatsProvider.get();
                }
                return;
            // ReminderCompletedActivity: the four base fields and analyticsManager, with no
            // formatter.
            case 1:
                if (!injected) {
                    injected = true;
                    ReminderSuccessListener contract = (ReminderSuccessListener) generatedComponent();
                    ReminderCompletedActivity activity = (ReminderCompletedActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            // WithdrawActivity: the four base fields and analyticsManager.
            case 2:
                if (!injected) {
                    injected = true;
                    WithdrawContract contract = (WithdrawContract) generatedComponent();
                    WithdrawActivity activity = (WithdrawActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    MoneyFormatter moneyFormatter = (MoneyFormatter) appComponent.numberFormatsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            // WithdrawInfoActivity is held through a StocksBaseActivity variable, so only fields
            // declared on that base type are assigned; the cast still verifies the concrete class
            // at runtime.
            case 3:
                if (!injected) {
                    injected = true;
                    WithdrawActionListener contract = (WithdrawActionListener) generatedComponent();
                    StocksBaseActivity activity = (WithdrawInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // BankAccountSelectionActivity follows the same base-fields-only pattern as the
            // withdraw info screen.
            case 4:
                if (!injected) {
                    injected = true;
                    BankAccountSelectionContract contract = (BankAccountSelectionContract) generatedComponent();
                    StocksBaseActivity activity = (BankAccountSelectionActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // WebViewActivity keeps the activity component in its own variable because
            // appNavigator comes from that component's navigatorProvider rather than from the
            // application component.
            case 5:
                if (!injected) {
                    injected = true;
                    WebViewContract contract = (WebViewContract) generatedComponent();
                    WebViewActivity activity = (WebViewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // The navigator is taken from the activity-level component while the other
                    // four fields come from the application component.
                    activity.appNavigator = (AppNavigator) activityComponent.navigatorProvider.get();
                }
                return;
            // WhatsNewDetailActivity: base fields, a UserSession stored in the field named
            // tracker, and an AppNavigator from the activity component.
            case 6:
                if (!injected) {
                    injected = true;
                    WhatsNewContract contract = (WhatsNewContract) generatedComponent();
                    WhatsNewDetailActivity activity = (WhatsNewDetailActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // The user session provider's result is cast to UserSession and stored in
                    // tracker, so code reading tracker works with that session object.
                    activity.tracker = (UserSession) appComponent.providesUserSessionProvider.get();
                    activity.navigator = (AppNavigator) activityComponent.navigatorProvider.get();
                }
                return;
            // SavingsPlanMainActivity, base fields only, reached through a StocksBaseActivity
            // variable.
            case 7:
                if (!injected) {
                    injected = true;
                    SavingsPlanSetupListener contract = (SavingsPlanSetupListener) generatedComponent();
                    StocksBaseActivity activity = (SavingsPlanMainActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // SavingsPlanStartActivity, base fields only, same shape as the savings plan main
            // screen.
            case 8:
                if (!injected) {
                    injected = true;
                    SavingsPlanStartListener contract = (SavingsPlanStartListener) generatedComponent();
                    StocksBaseActivity activity = (SavingsPlanStartActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // BaseOnboardingInformationActivity: base fields plus freshChatHelper.
            case 9:
                if (!injected) {
                    injected = true;
                    OnboardingInformationMarker contract = (OnboardingInformationMarker) generatedComponent();
                    BaseOnboardingInformationActivity activity = (BaseOnboardingInformationActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // freshChatHelper comes from dependencySeven(), a method on the application
                    // component rather than a provider's get(); the risk warning, applicant, phone
                    // verification and proof-of-id branches fill their freshChatHelper the same
                    // way.
                    activity.freshChatHelper = appComponent.dependencySeven();
                }
                return;
            // OnboardingCheckpointActivity receives the onboarding coordinator, the user progress
            // store and the guest mode handler in addition to the base fields.
            case 10:
                if (!injected) {
                    injected = true;
                    OnboardingCheckpointMarker contract = (OnboardingCheckpointMarker) generatedComponent();
                    OnboardingCheckpointActivity activity = (OnboardingCheckpointActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // The coordinator is produced by provideOnboardingCoordinator(), a method call
                    // on the application component, not a provider's get().
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    // The user progress store is cast to UserProgressStore and kept in the field
                    // named userProgressDatastoreHandler.
                    activity.userProgressDatastoreHandler = (UserProgressStore) appComponent.userProgressStoreProvider.get();
                    // The guest mode handler comes from the same provider the pin code branch uses
                    // for its guestModeHandler.
                    activity.guestModeHandler = (GuestModeHandler) appComponent.guestModeHandlerProvider.get();
                }
                return;
            // OnboardingToolActivity, base fields only.
            case 11:
                if (!injected) {
                    injected = true;
                    OnboardingToolMarker contract = (OnboardingToolMarker) generatedComponent();
                    StocksBaseActivity activity = (OnboardingToolActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // BalanceQuestionActivity: base fields, analyticsManager, and a progress step handler
            // from the activity component.
            case 12:
                if (!injected) {
                    injected = true;
                    AppropriatenessBalanceCallback contract = (AppropriatenessBalanceCallback) generatedComponent();
                    BalanceQuestionActivity activity = (BalanceQuestionActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    appComponent.provideOnboardingCoordinator();
                    // The progress step handler comes from a factory method on the activity
                    // component, which is why this branch keeps activityComponent as a separate
                    // variable.
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            // DepositQuestionActivity additionally receives a financial details step handler
            // created by the activity component.
            case 13:
                if (!injected) {
                    injected = true;
                    AppropriatenessDepositCallback contract = (AppropriatenessDepositCallback) generatedComponent();
                    DepositQuestionActivity activity = (DepositQuestionActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.financialDetailsStepHandler = activityComponent.createFinancialDetailsStepHandler();
                    appComponent.provideOnboardingCoordinator();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            // PreviousInvestmentsQuestionActivity: base fields, analyticsManager and a progress
            // step handler.
            case 14:
                if (!injected) {
                    injected = true;
                    AppropriatenessInvestingCallback contract = (AppropriatenessInvestingCallback) generatedComponent();
                    PreviousInvestmentsQuestionActivity activity = (PreviousInvestmentsQuestionActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    appComponent.provideOnboardingCoordinator();
                }
                return;
            // RiskWarningActivity: base fields, analyticsManager and freshChatHelper.
            case 15:
                if (!injected) {
                    injected = true;
                    RiskAppropriatenessMarker contract = (RiskAppropriatenessMarker) generatedComponent();
                    RiskWarningActivity activity = (RiskWarningActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.freshChatHelper = appComponent.dependencySeven();
                }
                return;
            // CompanyOwnerActivity: base fields, a FinancialDetailsStep, onboarding coordinator,
            // analytics, progress step handler and checkpoint handler.
            case 16:
                if (!injected) {
                    injected = true;
                    CompanyOwnerMarker contract = (CompanyOwnerMarker) generatedComponent();
                    CompanyOwnerActivity activity = (CompanyOwnerActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // Reaches the step factory provider through
                    // activityComponent.applicationComponent, which is the same reference already
                    // held in appComponent.
                    StepFactory onboardingSdk = (StepFactory) activityComponent.applicationComponent.stepFactoryProvider.get();
                    // stepModel is built here with new, so each injection gives this activity its
                    // own FinancialDetailsStep around the step factory from stepFactoryProvider.
                    activity.stepModel = new FinancialDetailsStep(onboardingSdk);
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    // The result is cast to OnboardingCheckpointNavigator; the default branch
                    // fills its checkpointHandler from the same provider with the same cast.
                    activity.checkpointHandler = (OnboardingCheckpointNavigator) appComponent.onboardingActivityNavigatorImplProvider.get();
                }
                return;
            // CompanySectorInfoActivity: base fields and analyticsManager.
            case 17:
                if (!injected) {
                    injected = true;
                    CompanySectorInfoMarker contract = (CompanySectorInfoMarker) generatedComponent();
                    CompanySectorInfoActivity activity = (CompanySectorInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            // CompanySectorSelectionActivity, base fields only, through a StocksBaseActivity
            // variable.
            case 18:
                if (!injected) {
                    injected = true;
                    CompanySectorSelectionMarker contract = (CompanySectorSelectionMarker) generatedComponent();
                    StocksBaseActivity activity = (CompanySectorSelectionActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // FundsToInvestActivity: base fields, analyticsManager, a MoneyFormatter in
            // numberFormats, and a progress step handler.
            case 19:
                if (!injected) {
                    injected = true;
                    FundsToInvestMarker contract = (FundsToInvestMarker) generatedComponent();
                    FundsToInvestActivity activity = (FundsToInvestActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Same provider and cast as the reminder setup branch uses for its
                    // moneyFormatter.
                    activity.numberFormats = (MoneyFormatter) appComponent.numberFormatsProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    appComponent.provideOnboardingCoordinator();
                }
                return;
            // NetWorthActivity receives the same set of fields as the funds-to-invest branch,
            // assigned in a different order.
            case 20:
                if (!injected) {
                    injected = true;
                    NetWorthMarker contract = (NetWorthMarker) generatedComponent();
                    NetWorthActivity activity = (NetWorthActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    appComponent.provideOnboardingCoordinator();
                    activity.numberFormats = (MoneyFormatter) appComponent.numberFormatsProvider.get();
                }
                return;
            // SourceOfFundsActivity: base fields, analytics, a progress step handler and a
            // SpannedProcessor built from the application context.
            case 21:
                if (!injected) {
                    injected = true;
                    SourceOfFundsMarker contract = (SourceOfFundsMarker) generatedComponent();
                    SourceOfFundsActivity activity = (SourceOfFundsActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    appComponent.provideOnboardingCoordinator();
                    // The context is read directly from the application component's contextHolder
                    // field rather than through a provider.
                    Context context = appComponent.contextHolder.context;
                    // Throws NullPointerException if the held context is null, so a
                    // SpannedProcessor is never built around null; injected is already true by
                    // then, so the branch is not retried on a later call.
                    Preconditions.checkNotNull(context);
                    // A new SpannedProcessor is constructed on each injection of this screen.
                    activity.spannedProcessor = new SpannedProcessor(context);
                }
                return;
            // OtherSourceOfFundsActivity: base fields and a progress step handler only.
            case 22:
                if (!injected) {
                    injected = true;
                    SourceOfFundsOtherMarker contract = (SourceOfFundsOtherMarker) generatedComponent();
                    OtherSourceOfFundsActivity activity = (OtherSourceOfFundsActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    appComponent.provideOnboardingCoordinator();
                }
                return;
            // ExistingApplicationActivity: base fields, an ApplicantStep, freshChatHelper,
            // coordinator, formatter, analytics and an ApplicantStepHandler assembled by hand
            // below.
            case 23:
                if (!injected) {
                    injected = true;
                    ApplicantMarker contract = (ApplicantMarker) generatedComponent();
                    ExistingApplicationActivity activity = (ExistingApplicationActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // applicationComponent is the same reference as appComponent; both names are
                    // used in the rest of this branch.
                    AppComponentImpl applicationComponent = activityComponent.applicationComponent;
                    StepFactory onboardingSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    // applicantModel and the handler's step below are two separate ApplicantStep
                    // objects. Each is built with new around a step factory taken from
                    // stepFactoryProvider.
                    activity.applicantModel = new ApplicantStep(onboardingSdk);
                    // freshChatHelper again comes from dependencySeven() on the application
                    // component.
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.numberFormats = (MoneyFormatter) appComponent.numberFormatsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // hostActivity is the Activity stored in the activity component, passed to the
                    // step handler as its host.
                    Activity hostActivity = activityComponent.activity;
                    // stepFactoryProvider.get() is called a second time for the handler; whether
                    // it returns the same factory as the call above depends on how that provider
                    // is scoped.
                    StepFactory handlerSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    ApplicantStep handlerStep = new ApplicantStep(handlerSdk);
                    JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    // stepHandlerDependency() supplies the OnboardingLinkRouter; the same method
                    // feeds the birth location, phone number, phone verification and proof-of-id
                    // handlers.
                    OnboardingLinkRouter onboardingFlow = appComponent.stepHandlerDependency();
                    // The handler receives its own step, idling resource, error manager and
                    // link router instead of reading the activity's fields. Its behaviour
                    // therefore does not depend on the assignments above.
                    activity.applicantStepHandler = new ApplicantStepHandler(hostActivity, handlerStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                }
                return;
            // BirthLocationActivity mirrors the applicant branch: one BirthLocationStep for
            // stepModel and a second for BirthLocationStepHandler, plus coordinator, analytics and
            // a progress step handler.
            case 24:
                if (!injected) {
                    injected = true;
                    BirthLocationMarker contract = (BirthLocationMarker) generatedComponent();
                    BirthLocationActivity activity = (BirthLocationActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    AppComponentImpl applicationComponent = activityComponent.applicationComponent;
                    StepFactory onboardingSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    // A new BirthLocationStep per injection, owned by this activity and distinct
                    // from the handler's step built below.
                    activity.stepModel = new BirthLocationStep(onboardingSdk);
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    StepFactory handlerSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    BirthLocationStep handlerStep = new BirthLocationStep(handlerSdk);
                    JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    OnboardingLinkRouter onboardingFlow = appComponent.stepHandlerDependency();
                    // The handler is built from its own step, freshly fetched idling resource and
                    // error manager, and the router from stepHandlerDependency(), not from the
                    // activity's fields.
                    activity.birthLocationStepHandler = new BirthLocationStepHandler(hostActivity, handlerStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                    // Assigned last; nothing in the handler construction above reads the progress
                    // step handler.
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            // CountrySelectionActivity, base fields only.
            case 25:
                if (!injected) {
                    injected = true;
                    CountrySelectionMarker contract = (CountrySelectionMarker) generatedComponent();
                    StocksBaseActivity activity = (CountrySelectionActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) contract).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                }
                return;
            // PhoneNumberActivity: a PhoneNumberStep as stepModel, a PhoneNumberStepHandler with
            // its own step, a progress step handler and a CloseDisclaimerHandler.
            case 26:
                if (!injected) {
                    injected = true;
                    PhoneNumberMarker contract = (PhoneNumberMarker) generatedComponent();
                    PhoneNumberActivity activity = (PhoneNumberActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    AppComponentImpl applicationComponent = activityComponent.applicationComponent;
                    StepFactory onboardingSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    // Builds the activity's step around the factory from stepFactoryProvider; the
                    // handler gets a separate PhoneNumberStep further down.
                    activity.stepModel = new PhoneNumberStep(onboardingSdk);
                    UserSession userSession = (UserSession) appComponent.providesUserSessionProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    StepFactory handlerSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    PhoneNumberStep handlerStep = new PhoneNumberStep(handlerSdk);
                    JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    OnboardingLinkRouter onboardingFlow = appComponent.stepHandlerDependency();
                    // Built from its own PhoneNumberStep, idling resource, error manager and
                    // link router, independent of the activity's fields.
                    activity.phoneNumberStepHandler = new PhoneNumberStepHandler(hostActivity, handlerStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    // The close disclaimer handler comes from an application-level provider; the
                    // pin code and default branches take theirs from the same provider.
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                }
                return;
            // PhoneVerificationActivity follows the phone number pattern with
            // PhoneVerificationStep, adding freshChatHelper and analytics in place of the
            // disclaimer handler.
            case 27:
                if (!injected) {
                    injected = true;
                    PhoneVerificationMarker contract = (PhoneVerificationMarker) generatedComponent();
                    PhoneVerificationActivity activity = (PhoneVerificationActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    AppComponentImpl applicationComponent = activityComponent.applicationComponent;
                    StepFactory onboardingSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    activity.stepModel = new PhoneVerificationStep(onboardingSdk);
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    Activity hostActivity = activityComponent.activity;
                    StepFactory handlerSdk = (StepFactory) applicationComponent.stepFactoryProvider.get();
                    PhoneVerificationStep handlerStep = new PhoneVerificationStep(handlerSdk);
                    JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    OnboardingLinkRouter onboardingFlow = appComponent.stepHandlerDependency();
                    // The second PhoneVerificationStep goes to the handler; the activity's
                    // stepModel above is a different object, so state held in one step is not seen
                    // through the other.
                    activity.phoneVerificationStepHandler = new PhoneVerificationStepHandler(hostActivity, handlerStep, jobIdlingResource, errorAlertManager, onboardingFlow);
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                }
                return;
            // PinCodeActivity: base fields, a PIN data controller, coordinator, biometric helper,
            // analytics, guest mode handler and close disclaimer handler.
            case 28:
                if (!injected) {
                    injected = true;
                    PinCodeMarker contract = (PinCodeMarker) generatedComponent();
                    PinCodeActivity activity = (PinCodeActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    // No casts are written in this branch, so these providers' get() must already
                    // return types assignable to the fields for the code to compile.
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // The session fetched here is passed into the PinCodeDataController below.
                    UserSession userSession = (UserSession) appComponent.providesUserSessionProvider.get();
                    // A PinCodeDataController is constructed on each injection from the PIN API
                    // and the user session.
                    activity.dataController = new PinCodeDataController(appComponent.createPinApi(), userSession);
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    // biometricHelper is obtained through a static method that takes the
                    // component.
                    activity.biometricHelper = AppComponentImpl.createBiometricHelper(appComponent);
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // Same provider as the checkpoint branch uses for its guest mode handler.
                    activity.guestModeHandler = (GuestModeHandler) appComponent.guestModeHandlerProvider.get();
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                }
                return;
            // Reached for every index not listed above. It treats the instance as
            // ProofOfIdActivity and sets more fields than any other branch of this method.
            default:
                if (!injected) {
                    injected = true;
                    ProofOfIdMarker contract = (ProofOfIdMarker) generatedComponent();
                    ProofOfIdActivity activity = (ProofOfIdActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) contract;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.appUpdateLifecycleObserverProvider.get();
                    // freshChatHelper comes from dependencySeven() and crmManager from
                    // dependencySix(), both methods on the application component.
                    activity.freshChatHelper = appComponent.dependencySeven();
                    activity.crmManager = appComponent.dependencySix();
                    // The feature flag provider is read through a method on the application
                    // component, not a provider's get().
                    activity.featureFlagProvider = appComponent.featureFlagProvider();
                    // createProofOfIdModel() is called twice in this branch: once here for the
                    // activity's proofOfIdModel and once below for the handler.
                    activity.proofOfIdModel = activityComponent.createProofOfIdModel();
                    activity.onboardingCoordinator = appComponent.provideOnboardingCoordinator();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The host Activity for the handler comes from the activity component, as in
                    // the other step-handler branches.
                    Activity hostActivity = activityComponent.activity;
                    ProofOfIdModel handlerModel = activityComponent.createProofOfIdModel();
                    JobIdlingResource jobIdlingResource = (JobIdlingResource) appComponent.jobIdlingResourceProvider.get();
                    ErrorAlertManager errorAlertManager = (ErrorAlertManager) appComponent.errorAlertManagerProvider.get();
                    OnboardingLinkRouter onboardingFlow = appComponent.stepHandlerDependency();
                    // The handler receives the host Activity, its own model, idling resource,
                    // error manager and link router.
                    activity.proofOfIdStepHandler = new ProofOfIdStepHandler(hostActivity, handlerModel, jobIdlingResource, errorAlertManager, onboardingFlow);
                    // The progress step handler and checkpoint handler are set after the step
                    // handler exists; neither is passed into it.
                    activity.progressStepHandler = activityComponent.createProgressStepHandler();
                    activity.checkpointHandler = (OnboardingCheckpointNavigator) appComponent.onboardingActivityNavigatorImplProvider.get();
                    // The user storage is built from the application component here, together with
                    // the close disclaimer handler below.
                    activity.userStorage = appComponent.createUserSessionStorage();
                    activity.closeDisclaimerHandler = (CloseDisclaimerHandler) appComponent.closeDisclaimerHandlerProvider.get();
                }
                return;
        }
    }

    /**
     * Wraps the factory that the superclass would return with Hilt's activity factory, passing the
     * original as the delegate. Declared final, so subclasses cannot replace it and every screen
     * handled here creates ViewModels through the same path.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Registers the listener that runs injection once a context is available
    public final void registerListeners() {
        // Runs from the constructor. addOnContextAvailableListener is the androidx
        // ComponentActivity hook that fires when the activity's context becomes available during
        // onCreate, so for the lambda branches injection happens before subclass code that runs
        // after super.onCreate().
        switch (index) {
            // Indices 0 to 25 each register the same lambda, which ignores its context argument
            // and calls inject(); these branches differ only in which case label matches.
            case 0:
                // inject() checks injected itself, so if this listener were invoked more than once
                // the fields are assigned only on the first call.
                addOnContextAvailableListener(context -> inject());
                return;
            case 1:
                addOnContextAvailableListener(context -> inject());
                return;
            case 2:
                addOnContextAvailableListener(context -> inject());
                return;
            case 3:
                addOnContextAvailableListener(context -> inject());
                return;
            case 4:
                addOnContextAvailableListener(context -> inject());
                return;
            case 5:
                addOnContextAvailableListener(context -> inject());
                return;
            case 6:
                addOnContextAvailableListener(context -> inject());
                return;
            case 7:
                addOnContextAvailableListener(context -> inject());
                return;
            case 8:
                addOnContextAvailableListener(context -> inject());
                return;
            case 9:
                addOnContextAvailableListener(context -> inject());
                return;
            case 10:
                addOnContextAvailableListener(context -> inject());
                return;
            case 11:
                addOnContextAvailableListener(context -> inject());
                return;
            case 12:
                addOnContextAvailableListener(context -> inject());
                return;
            case 13:
                addOnContextAvailableListener(context -> inject());
                return;
            case 14:
                addOnContextAvailableListener(context -> inject());
                return;
            case 15:
                addOnContextAvailableListener(context -> inject());
                return;
            case 16:
                addOnContextAvailableListener(context -> inject());
                return;
            case 17:
                addOnContextAvailableListener(context -> inject());
                return;
            case 18:
                addOnContextAvailableListener(context -> inject());
                return;
            case 19:
                addOnContextAvailableListener(context -> inject());
                return;
            case 20:
                addOnContextAvailableListener(context -> inject());
                return;
            case 21:
                addOnContextAvailableListener(context -> inject());
                return;
            case 22:
                addOnContextAvailableListener(context -> inject());
                return;
            case 23:
                addOnContextAvailableListener(context -> inject());
                return;
            case 24:
                addOnContextAvailableListener(context -> inject());
                return;
            case 25:
                addOnContextAvailableListener(context -> inject());
                return;
            // From here on a PhoneNumberContextListener is registered instead of a lambda, built
            // with this instance and an integer that differs per branch.
            case 26:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 0));
                return;
            case 27:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 1));
                return;
            case 28:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 2));
                return;
            // Any other index, including negatives and values above 28, registers a
            // PhoneNumberContextListener with 5; inject() likewise sends those indices to its
            // default branch.
            default:
                addOnContextAvailableListener(new PhoneNumberContextListener(this, 5));
                return;
        }
    }
}
