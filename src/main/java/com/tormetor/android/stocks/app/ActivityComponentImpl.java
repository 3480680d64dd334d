/*
 * Hilt's per-activity component. The builder in ActivityRetainedComponentImpl constructs it from
 * the application component, the retained component and the activity, and the constructor then
 * wires three cached providers through SwitchingProvider. The two Hilt view model factories take
 * their allowed keys from the fixed list of view model class names. They get their view model
 * components from the application and retained components only. Fragment components are built from
 * the application component and this one. The remaining factory methods pull dependencies from the
 * application component and build a new handler, step model or PDF helper on every call, handing
 * this activity to the step handlers.
 */
package com.tormetor.android.stocks.app;

import android.app.Activity;


import api.FileDownloadApi;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.app.pdf.PdfViewerHelper;
import com.tormetor.android.stocks.common.network.socket.SocketListener;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.features.all.alert.detail.AlertDetailListener;
import com.tormetor.android.stocks.features.all.alert.list.AlertListMarker;
import com.tormetor.android.stocks.features.all.assetlist.AssetListOption;
import com.tormetor.android.stocks.features.all.calendar.CalendarViewState;
import com.tormetor.android.stocks.features.all.crypto.proptest.ProptestNavigation;
import com.tormetor.android.stocks.features.all.debug.DebugMenuItem;
import com.tormetor.android.stocks.features.all.debug.DebugPreferences;
import com.tormetor.android.stocks.features.all.debug.DebugRoute;
import com.tormetor.android.stocks.features.all.debug.localisation.LocalisationKey;
import com.tormetor.android.stocks.features.all.debug.palette.PaletteColor;
import com.tormetor.android.stocks.features.all.debug.userflags.UserFlagsEvent;
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputListener;
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputListener;
import com.tormetor.android.stocks.features.all.etf.about.EtfAboutListener;
import com.tormetor.android.stocks.features.all.experimental.OrderTagListener;
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryItem;
import com.tormetor.android.stocks.features.all.guide.GuideItem;
import com.tormetor.android.stocks.features.all.inbox.InboxCallbacks;
import com.tormetor.android.stocks.features.all.logbook.LogbookCallbacks;
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsCallbacks;
import com.tormetor.android.stocks.features.all.login.LoginListener;
import com.tormetor.android.stocks.features.all.main.MainCallback;
import com.tormetor.android.stocks.features.all.main.MainListener;
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceListener;
import com.tormetor.android.stocks.features.all.news.NewsTag;
import com.tormetor.android.stocks.features.all.news.editorials.EditorialNews;
import com.tormetor.android.stocks.features.all.news.external.ExternalNews;
import com.tormetor.android.stocks.features.all.news.widget.NewsWidgetItem;
import com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationMarker;
import com.tormetor.android.stocks.features.all.order.input.OrderInputListener;
import com.tormetor.android.stocks.features.all.order.review.ReviewCallback;
import com.tormetor.android.stocks.features.all.pdf.PdfCallback;
import com.tormetor.android.stocks.features.all.pin.PinMarker;
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsMarker;
import com.tormetor.android.stocks.features.all.portfolio.position.PositionListener;
import com.tormetor.android.stocks.features.all.product.ProductProfileCallback;
import com.tormetor.android.stocks.features.all.product.chart.ChartMarker;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsMarker;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsListener;
import com.tormetor.android.stocks.features.all.product.usstocks.UsStocksMarker;
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsContract;
import com.tormetor.android.stocks.features.all.renravo.RenravoCallbacks;
import com.tormetor.android.stocks.features.all.renravo.RenravoListener;
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashListener;
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselListener;
import com.tormetor.android.stocks.features.all.search.results.SearchResultsListener;
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserListener;
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureStep;
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsItem;
import com.tormetor.android.stocks.features.all.tabbar.TabBarItem;
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositCallbacks;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyCallback;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.ConsentCallback;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.IbanListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.info.DepositInfoListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.DepositManualContract;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositListener;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.ReminderDepositContract;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupContract;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.success.ReminderSuccessListener;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawContract;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActionListener;
import com.tormetor.android.stocks.features.all.transfer.withdraw.select.BankAccountSelectionContract;
import com.tormetor.android.stocks.features.all.webview.WebViewContract;
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContract;
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupListener;
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartListener;
import com.tormetor.android.stocks.onboarding.checkpoint.ProofOfIdCheckpoint;
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolListener;
import com.tormetor.android.stocks.onboarding.domain.DomainMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.balance.AppropriatenessBalanceCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.deposit.AppropriatenessDepositCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.investing.AppropriatenessInvestingCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.AppropriatenessLandingCallback;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskAppropriatenessMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerOptionMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanyOwnerItemMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.fundstoinvest.FundsToInvestMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.networth.NetWorthMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.SourceOfFundsMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.sourceoffunds.other.SourceOfFundsOtherMarker;
import com.tormetor.android.stocks.onboarding.kyc.applicant.ApplicantMarker;
import com.tormetor.android.stocks.onboarding.kyc.birthlocation.BirthLocationMarker;
import com.tormetor.android.stocks.onboarding.kyc.personaldetails.countryselection.CountrySelectionMarker;
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieMarker;
import com.tormetor.android.stocks.onboarding.pending.PendingMarker;
import com.tormetor.android.stocks.onboarding.phonenumber.PhoneNumberMarker;
import com.tormetor.android.stocks.onboarding.phoneverification.PhoneVerificationMarker;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeMarker;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeMarkerTwo;
import com.tormetor.android.stocks.onboarding.proofofaddress.ProofOfAddressMarker;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdMarker;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdMarkerTwo;
import com.tormetor.android.stocks.onboarding.proofofid.reminder.summary.ProofOfIdReminderSummaryEntryPoint;
import com.tormetor.android.stocks.onboarding.proofofid.security.ProofOfIdSecurityMarker;
import com.tormetor.android.stocks.onboarding.signedagreements.SignedAgreementsCallbacks;
import com.tormetor.android.stocks.onboarding.signedagreements.list.SignedAgreementListCallbacks;
import com.tormetor.android.stocks.onboarding.signedagreements.reader.SignedAgreementReaderCallbacks;
import com.tormetor.android.stocks.onboarding.stepcompletion.OnboardingStepCompletionListener;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberRouter;
import com.tormetor.android.stocks.onboarding.taxnumber.TaxNumberActions;
import com.tormetor.android.stocks.onboarding.taxnumber.info.TaxNumberInfoCallbacks;
import com.tormetor.android.stocks.onboarding.transactionreporting.TransactionReportingCallbacks;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainCallbacks;
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryCallbacks;
import com.tormetor.android.stocks.features.all.delayedtin.DelayedTinListener;
import com.tormetor.android.stocks.user.core.UserSession;
import progress.state.UserProgressStore;
import com.tormetor.android.stocks.onboarding.OnboardingInformationMarker;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointMarker;
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorInfoMarker;
import com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.CompanySectorSelectionMarker;
import storage.FileStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Retrofit;
import app.onboarding.FinancialDetailsStep;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.landing.FinancialDetailsStepHandler;
import com.tormetor.android.stocks.onboarding.liveselfie.LiveSelfieStep;
import com.tormetor.android.stocks.onboarding.domain.ProgressStepHandler;
import com.tormetor.android.stocks.onboarding.proofofid.ProofOfIdModel;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;

/**
 * Implementing this many interfaces lets other code cast the single component object to whichever
 * listener, marker or entry point it expects. Of the methods below, getHiltInternalFactoryFactory,
 * getViewModelKeys, getViewModelComponentBuilder and fragmentComponentBuilder answer the Hilt
 * entry points at the head of the list, and json overrides a method from one of the listed
 * interfaces.
 */
public final class ActivityComponentImpl
    implements
      dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      AlertDetailListener,
      AlertListMarker,
      AssetListOption,
      CalendarViewState,
      ProptestNavigation,
      DebugMenuItem,
      DebugPreferences,
      DebugRoute,
      LocalisationKey,
      PaletteColor,
      UserFlagsEvent,
      DelayedTinInputListener,
      DelayedTinListener,
      SecondaryInputListener,
      EtfAboutListener,
      OrderTagListener,
      SettingsGlossaryItem,
      GuideItem,
      InboxCallbacks,
      LogbookCallbacks,
      LogbookDetailsCallbacks,
      LoginListener,
      MainCallback,
      MainListener,
      MaintenanceListener,
      NewsTag,
      EditorialNews,
      ExternalNews,
      NewsWidgetItem,
      ConfirmationMarker,
      OrderInputListener,
      ReviewCallback,
      PdfCallback,
      PinMarker,
      AccountDetailsMarker,
      PositionListener,
      ProductProfileCallback,
      ChartMarker,
      OrderDetailsMarker,
      OrderDetailsListener,
      UsStocksMarker,
      InviteFriendsContract,
      RenravoCallbacks,
      RenravoListener,
      AvailableCashListener,
      ContentCarouselListener,
      SearchResultsListener,
      StocksBrowserListener,
      AccountClosureStep,
      NotificationSettingsItem,
      TabBarItem,
      ConnectListener,
      DirectDepositCallbacks,
      YapilyCallback,
      ConsentCallback,
      IbanListener,
      DepositInfoListener,
      DepositLandingListener,
      DepositManualContract,
      RecurringDepositListener,
      ReminderDepositContract,
      ReminderSetupContract,
      ReminderSuccessListener,
      WithdrawContract,
      WithdrawActionListener,
      BankAccountSelectionContract,
      WebViewContract,
      WhatsNewContract,
      SavingsPlanSetupListener,
      SavingsPlanStartListener,
      ProofOfIdCheckpoint,
      OnboardingToolListener,
      DomainMarker,
      AppropriatenessBalanceCallback,
      AppropriatenessDepositCallback,
      AppropriatenessInvestingCallback,
      AppropriatenessLandingCallback,
      RiskAppropriatenessMarker,
      CompanyOwnerMarker,
      CompanyOwnerOptionMarker,
      CompanyOwnerItemMarker,
      FundsToInvestMarker,
      NetWorthMarker,
      SourceOfFundsMarker,
      SourceOfFundsOtherMarker,
      ApplicantMarker,
      BirthLocationMarker,
      CountrySelectionMarker,
      LiveSelfieMarker,
      PendingMarker,
      PhoneNumberMarker,
      PhoneVerificationMarker,
      PinCodeMarker,
      PinCodeMarkerTwo,
      ProofOfAddressMarker,
      ProofOfIdMarker,
      ProofOfIdMarkerTwo,
      ProofOfIdReminderSummaryEntryPoint,
      ProofOfIdSecurityMarker,
      SignedAgreementsCallbacks,
      SignedAgreementListCallbacks,
      SignedAgreementReaderCallbacks,
      OnboardingStepCompletionListener,
      TaxNumberRouter,
      TaxNumberActions,
      TaxNumberInfoCallbacks,
      TransactionReportingCallbacks,
      OnboardingMainCallbacks,
      WelcomeStoryCallbacks,
      OnboardingInformationMarker,
      OnboardingCheckpointMarker,
      OnboardingToolMarker,
      CompanySectorInfoMarker,
      CompanySectorSelectionMarker,
      dagger.hilt.internal.GeneratedComponent {
  // The application-wide component. Each factory method and provider in this class draws its
  // dependencies from it, and every view model and fragment component built here receives it.
  public final AppComponentImpl applicationComponent;

  // The component that outlives this activity and built this one. Only the view model component
  // builders receive it; fragment components get this activity component instead.
  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /** The same components under the names the injectors and screens read. */
  public final AppComponentImpl appComponent;

  public final AppComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl retainedComponent;

  // Set by its field initializer, which runs before the constructor body, so initialize() can
  // already pass it to the SwitchingProviders while construction is still under way.
  public final ActivityComponentImpl selfComponent = this;

  // The activity given to the builder's activity() call. If build() ran before activity(), this is
  // null. Both step-handler factories below pass it into the handler they create.
  public final Activity activity;

  // The three factory providers stay null until initialize runs from the constructor: the app
  // navigator of this activity, the navigator factory, the ex-ante cost PDF download.
  public javax.inject.Provider<Object> factoryProviderOne;

  // The only one of the three providers without a named alias, so it is reached by this field name
  // alone.
  public javax.inject.Provider<Object> factoryProviderTwo;

  public javax.inject.Provider<Object> factoryProviderThree;

  public javax.inject.Provider<Object> appNavigatorProvider;

  public javax.inject.Provider<Object> navigatorProvider;

  public javax.inject.Provider<Object> exAntePdfProviderProvider;

  // No argument is checked for null. A null applicationComponent only shows up later, as a
  // NullPointerException in whichever factory method first reads it.
  public ActivityComponentImpl(AppComponentImpl applicationComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
    this.applicationComponent = applicationComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activity = activity;
    this.appComponent = applicationComponent;
    this.singletonComponent = applicationComponent;
    this.retainedComponent = activityRetainedComponent;
    // initialize() is the last statement so that the SwitchingProviders are built after
    // applicationComponent is assigned. Calling it before the assignments would hand them null.
    initialize();
  }

  // Runs once, from the constructor. A second call would replace every field with new wrappers
  // that have cached nothing, while callers that already kept a reference would still hold the old
  // ones.
  private void initialize() {
    // DoubleCheck.provider only wraps the SwitchingProvider, so nothing is built here. The first
    // get() builds the object under a lock, and each later get() returns that same object. The
    // three SwitchingProviders differ only in their third argument (0, 2 and 1 in this method);
    // the last argument is 0 for all of them.
    this.factoryProviderOne = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent, selfComponent, 0, 0));
    // This provider goes through SingleCheck (one instance, without locking), while the other two
    // go through DoubleCheck. Keep each call matched to its provider.
    this.factoryProviderTwo = dagger.internal.SingleCheck.provider(new SwitchingProvider(applicationComponent, selfComponent, 2, 0));
    this.factoryProviderThree = dagger.internal.DoubleCheck.provider(new SwitchingProvider(applicationComponent, selfComponent, 1, 0));
    // These assign the same wrapper rather than creating new providers. appNavigatorProvider,
    // navigatorProvider and factoryProviderOne therefore return one shared instance, whichever is
    // asked first. Reassigning factoryProviderOne afterwards would not change the two aliases.
    this.appNavigatorProvider = factoryProviderOne;
    this.navigatorProvider = factoryProviderOne;
    // Likewise, exAntePdfProviderProvider shares factoryProviderThree's cached instance.
    this.exAntePdfProviderProvider = factoryProviderThree;
  }


  // Class names of the view models that can be created for this activity.
  public final Set<String> viewModelKeys() {
    // Turns the fresh list into a read-only set. With the names below, the list has 94 entries, so
    // the last branch runs and copies them into a HashSet, which also drops any repeated name. The
    // empty and single-name branches apply only if the list shrinks to zero or one entry.
    List<String> _result = viewModelNames();
    return _result.isEmpty() ? Collections.<String>emptySet()
        : _result.size() == 1 ? Collections.singleton(_result.get(0))
        : Collections.<String>unmodifiableSet(new HashSet<String>(_result));
  }

  /** The view models' class names; a view model's index here is its provider's id. */
  public static List<String> viewModelNames() {
    // The capacity of 94 equals the number of add calls below, so the list never has to grow.
    // Adding a name without raising it still works; the ArrayList just resizes. Each call builds
    // and returns a new mutable list, so a caller that changes its copy affects no other caller.
    List<String> _result = new ArrayList<String>(94);
    // These are full class names written as strings. Renaming or moving a view model class without
    // editing its entry here leaves a key that no class name matches.
    _result.add("com.tormetor.android.stocks.features.all.etf.about.AboutEtfViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.about.AboutViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel");
    _result.add("com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.product.usstocks.AgreementUsViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.agreements.AgreementsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.alert.detail.AlertViewModel");
    _result.add("com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.apptheme.AppThemeViewModel");
    _result.add("com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterViewModel");
    _result.add("com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel");
    _result.add("com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.biometric.BiometricAuthViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.communication.CommunicationViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountViewModel");
    _result.add("com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.residence.CountryOfResidenceViewModel");
    _result.add("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementViewModel");
    _result.add("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth.DateBirthViewModel");
    _result.add("com.tormetor.android.stocks.features.all.debug.userflags.DebugUserFlagsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionViewModel");
    _result.add("com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel");
    _result.add("com.tormetor.android.stocks.features.all.search.DiscoverViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality.DualNationalityViewModel");
    _result.add("com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.email.confirmation.EmailConfirmationViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionFlagCheckerViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionViewModel");
    _result.add("com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel");
    _result.add("com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.debug.FeaturesToggleViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.legal.FeesLegalViewModel");
    _result.add("com.tormetor.android.stocks.features.all.calendar.SelraLixViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.gender.GenderViewModel");
    _result.add("com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel");
    _result.add("com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryViewModel");
    _result.add("com.tormetor.android.stocks.features.all.product.usstocks.GuestUsViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.address.HomeAddressViewModel");
    _result.add("com.tormetor.android.stocks.features.all.inbox.InboxViewModel");
    _result.add("com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.renravo.KycConfirmationViewModel");
    _result.add("com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.logbook.LogbookViewModel");
    _result.add("com.tormetor.android.stocks.features.all.main.MainViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality.NationalityViewModel");
    _result.add("com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.main.OnboardingNavHostViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolViewModel");
    _result.add("com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel");
    _result.add("com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel");
    _result.add("com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.PaymentMethodMandateViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth.PlaceOfBirthViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListViewModel");
    _result.add("com.tormetor.android.stocks.features.all.tabbar.plans.PlansViewModel");
    _result.add("com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel");
    _result.add("com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.product.ProductProfileViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOdIdReminderViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel");
    _result.add("com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel");
    _result.add("com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartViewModel");
    _result.add("com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel");
    _result.add("com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.guide.SettingsGuideViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.SettingsViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.email.social.SocialEmailSubmissionViewModel");
    _result.add("com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginViewModel");
    _result.add("com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserViewModel");
    _result.add("com.tormetor.android.stocks.features.all.settings.support.SupportViewModel");
    _result.add("com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.personalDetails.username.UsernameViewModel");
    _result.add("com.tormetor.android.stocks.features.all.watchlist.WatchlistViewModel");
    _result.add("com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryViewModel");
    _result.add("com.tormetor.android.stocks.features.all.whatsnew.WhatsNewViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel");
    _result.add("com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel");
    // Returns the list itself, not a read-only view. viewModelKeys is the caller that turns it
    // into an immutable set.
    return _result;
  }





  /** The Hilt view models this activity can create: the key list, each built by its own component. */
  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Nothing is cached between calls. Every call reruns viewModelNames and viewModelKeys: it adds
    // the 94 names to a list, copies them into a set, then puts each into this map with the value
    // TRUE. The map therefore serves only as a set of allowed names.
    java.util.Map<String, Boolean> keys = new java.util.HashMap<>();
    for (String name : viewModelKeys()) {
      keys.put(name, Boolean.TRUE);
    }
    // A new ViewModelComponentBuilderImpl is made on each call from the application and retained
    // components only. View model components built through this factory therefore do not depend on
    // this activity component or its providers.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        dagger.internal.LazyClassKeyMap.of(keys), new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent));
  }

  /** The same view models for Hilt's navigation-graph factory (hiltViewModel in a NavHost). */
  @Override
  public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
    // Filled exactly as in getHiltInternalFactoryFactory, so both view model factories accept the
    // same names. A change to how the keys are chosen has to be made in both methods to keep them
    // matching.
    java.util.Map<String, Boolean> keys = new java.util.HashMap<>();
    for (String name : viewModelKeys()) {
      keys.put(name, Boolean.TRUE);
    }
    // LazyClassKeyMap keeps the keys as class-name strings, so building it loads none of the 94
    // view model classes. A lookup by Class matches on the class's name.
    return dagger.internal.LazyClassKeyMap.of(keys);
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Returns a new builder on each call, carrying the same two components as the one created
    // inside getHiltInternalFactoryFactory.
    return new ViewModelComponentBuilderImpl(applicationComponent, activityRetainedComponent);
  }

  /** The components of this activity's fragments. */
  @Override
  public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a new anonymous builder. It keeps no fragment, so every fragment component
    // it builds is made from the same application component and this activity component.
    return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
      @Override
      public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
        // The fragment argument is dropped and the builder is returned for chaining. Which
        // fragment calls this has no effect on what build() creates.
        return this;
      }

      @Override
      public dagger.hilt.android.components.FragmentComponent build() {
        // Each build() creates a new ViewModelComponentImpl, a FragmentComponentImpl subclass. It
        // receives this activity component, not the retained one.
        return new ViewModelComponentImpl(applicationComponent, ActivityComponentImpl.this);
      }
    };
  }

  @Override
  public kotlinx.serialization.json.Json json() {
    // Calls the application component's jsonProvider on every call, so whether callers share one
    // Json depends on how that provider is set up.
    return applicationComponent.jsonProvider.get();
  }

  // Each call builds a new handler around this activity, with a new FinancialDetailsStep. The
  // casts assume the application component's providers yield these types; if one does not, the
  // call fails with ClassCastException. stepHandlerDependency() is called once per handler.
  public final FinancialDetailsStepHandler createFinancialDetailsStepHandler() {
    return new FinancialDetailsStepHandler(activity,
        new FinancialDetailsStep((StepFactory) applicationComponent.stepFactoryProvider.get()),
        (JobIdlingResource) applicationComponent.jobIdlingResourceProvider.get(),
        (ErrorAlertManager) applicationComponent.errorAlertManagerProvider.get(),
        applicationComponent.stepHandlerDependency());
  }

  // Each call builds a fresh step and a fresh QuoteSocketSubscription from the shared socket
  // listener and user session. Two calls never share a subscription.
  public final LiveSelfieStep liveSelfieStepModel() {
    // The StepFactory comes from the same provider as in createFinancialDetailsStepHandler.
    // createSocketClient() runs again for every step, and its result goes only to the new
    // subscription.
    return new LiveSelfieStep((StepFactory) applicationComponent.stepFactoryProvider.get(),
        new socket.subscriptions.QuoteSocketSubscription((SocketListener) applicationComponent.socketListenerProvider.get(),
            applicationComponent.createSocketClient(),
            (UserSession) applicationComponent.userSessionProvider.get()));
  }

  public final PdfViewerHelper createPdfHelper() {
    // Retrofit comes from the application component's provider, so the base URL, client and
    // converters are the ones set up there.
    Retrofit retrofit = (Retrofit) applicationComponent.retrofitProvider.get();
    // retrofit.create builds a new FileDownloadApi implementation on every call; no PDF helper
    // reuses another's.
    FileDownloadApi fileDownloadApi = retrofit.create(FileDownloadApi.class);
    // A new FileStore is built for each helper, without arguments, so two helpers never hold the
    // same store object.
    FileStore fileStore = new FileStore();
    return new PdfViewerHelper(fileDownloadApi, fileStore);
  }

  // Each call builds a new handler around this activity. Unlike createFinancialDetailsStepHandler,
  // it takes a UserProgressStore and no step model. The three providers are read in the order
  // shown, and any provider yielding another type makes its cast fail with ClassCastException.
  public final ProgressStepHandler createProgressStepHandler() {
    JobIdlingResource idlingResource = (JobIdlingResource) applicationComponent.jobIdlingResourceProvider.get();
    ErrorAlertManager errorAlertManager = (ErrorAlertManager) applicationComponent.errorAlertManagerProvider.get();
    UserProgressStore userProgressStore = (UserProgressStore) applicationComponent.userProgressStoreProvider.get();
    return new ProgressStepHandler(activity, idlingResource, errorAlertManager, userProgressStore);
  }

  // Same construction as liveSelfieStep, but with a OrderSocketSubscription. Each call creates
  // its own subscription.
  public final ProofOfIdModel createProofOfIdModel() {
    return new ProofOfIdModel((StepFactory) applicationComponent.stepFactoryProvider.get(),
        new socket.subscriptions.OrderSocketSubscription((SocketListener) applicationComponent.socketListenerProvider.get(),
            applicationComponent.createSocketClient(),
            (UserSession) applicationComponent.userSessionProvider.get()));
  }
}
