package com.tormetor.android.stocks.app;

/**
 * Members taken out of AppComponentImpl, ActivityComponentImpl and the two HiltInjectingActivity
 * classes so that the DI component builds while the classes they name are still out of the build
 * (this file stays in excluded.txt). When a part brings its classes in, it moves its members back
 * into the component (and its switch cases back into the injecting activities) and deletes them here.
 */
final class AppComponentImplPending {
  // ---- AppComponentImpl
  public Provider<ErrorHandlingCallAdapterFactory> errorHandlerCallAdapterFactoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  public Provider<NotificationHandler> dependencyTwoProvider;

  public Provider<PinCodeLifecycleListener> dependencyThreeProvider;

  public Provider<PinCodeLifecycleListener> providesPinCallbackProvider;

  public Provider<PinCodeLifecycleListener> pinManagerProvider;

  // Onboarding: the module's providers (cases 46, 65-70, 83, 84), the checkpoint navigator (71),
  // guest mode (72), the close disclaimer (85) and the Compose host's side effects (86).
  public final OnboardingModule.Companion onboardingModule = OnboardingModule.Companion;

  public final OnboardingModule.Companion mlCommonModule = OnboardingModule.Companion;

  public Provider<Onboarding> onboardingSdkProvider;

  public Provider<ErrorHandler> onboardingErrorHandlerProvider;

  public Provider<OnboardingCheckpointNavigator> checkpointNavigatorProvider;

  public Provider<OnboardingCheckpointNavigator> onboardingActivityNavigatorImplProvider;

  public Provider<StepFactory> stepFactoryProvider;

  /** The workers' assisted factories (clear badge, new badges, export limit reset). */
  public Provider<FreshChatDelegate> clearBadgeWorkerFactoryProvider;

  public Provider<FreshChatDelegate> newBadgeWorkerFactoryProvider;

  public Provider<FreshChatDelegate> resetExportLimitWorkerFactoryProvider;

  public Provider<BadgeUseCase> badgeUseCaseProvider;

  /** The CMS: one fetcher over the delivery and preview clients. */
  public Provider<ContentfulFetcher> contentfulFetcherProvider;

  public Provider<Onboarding> onboardingSdkProvider;

  public Provider<OkHttpClient> onboardingClientProvider;

  public Provider<ErrorHandler> onboardingErrorHandlerProvider;

  public Provider<app.network.error.HttpErrorFactory> onboardingErrorCreatorProvider;

  public Provider<ErrorBinding> onboardingErrorProcessorProvider;

  public Provider<app.network.error.ErrorMessageProvider> onboardingDetailMessageProvider;

  public Provider<OnboardingCheckpointNavigator> onboardingCheckpointNavigatorProvider;

  public Provider<GuestModeHandler> guestModeHandlerSource;

  public Provider<UserProgressStore> userProgressStoreProvider;

  public Provider<StepFactory> stepFactoryProvider;

  public Provider<OnboardingMainNavigation> onboardingMainNavigationProvider;

  /** Opens the screen of the current onboarding step, starting an application when there is none. */
  public OnboardingCoordinator provideOnboardingCoordinator() {
    OnboardingLinkRouter router = new OnboardingLinkRouter(contextHolder.context, checkpointNavigatorProvider.get(),
        guestModeHandlerProvider.get(), new OnboardingRouteMap());
    return new OnboardingCoordinator(onboardingSdkProvider.get(),
        new PinCodeHelper(userSessionProvider.get(), createUserSessionStorage()), router, dependencySix(),
        new ProofOfIdReminderUseCaseImpl(proofOfIdReminderStoreProvider.get()));
  }

  /** The user flags that the debug tools list. */
  public com.tormetor.android.stocks.features.all.debug.userflags.UserFlagsStore createUserFlagsRepository() {
    return new com.tormetor.android.stocks.features.all.debug.userflags.UserFlagsStore();
  }

  public DepositLandingUseCaseImpl depositLandingUseCase() {
    return new DepositLandingUseCaseImpl(createPaymentApiProvider(), createReminderApi(),
        createUserStatusSubscriptionHelper(), userApi());
  }

  public DepositReminderUseCase createDepositReminderUseCase() {
    return new DepositReminderUseCase(numberFormatsProvider.get(), createReminderApi(),
        createDepositReminderApi(), createUserStatusSubscriptionHelper());
  }

  public YapilyConsentRepository createYapilyConsentRepository() {
    return new YapilyConsentRepository(createPaymentApiProvider());
  }

  public WithdrawViewModelFactory createWithdrawViewModelFactory() {
    return new WithdrawViewModelFactory(createWithdrawApi(), createPaymentApiProvider());
  }

  private FreshChatHelperImpl freshChatHelper;

  /** The support-chat helper; one per component. */
  public FreshChatHelper dependencySeven() {
    if (freshChatHelper == null) {
      freshChatHelper = new FreshChatHelperImpl(contextHolder.context, userSessionProvider.get());
    }
    return freshChatHelper;
  }

  public static PinInterceptor createPinInterceptor(AppComponentImpl component) {
    return new PinInterceptor(component.jsonSerializer.get(), component.userSessionProvider,
        new ActivityMonitorInterceptor(component.activityBinderProvider.get()));
  }

  public FreshChatHelperImpl createFreshchatImpl() {
    return (FreshChatHelperImpl) dependencySeven();
  }

  /** The monthly report e-mail setting, confirmed by the communication-configuration socket event. */
  public CommunicationUseCase createCommunicationUseCase() {
    UserSession userSession = userSessionProvider.get();
    return new CommunicationUseCase(createWithdrawApi(), userSession,
        new CommunicationConfigurationSubscriptionHelper((SocketListener) socketListenerProvider.get(),
            createSocketClient(), userSession));
  }

  public OnboardingCoordinator provideOnboardingCoordinator() {
    UserSession userSession = userSessionProvider.get();
    return new OnboardingCoordinator(onboardingSdkProvider.get(),
        new PinCodeHelper(userSession, createUserSessionStorage()),
        new OnboardingLinkRouter(contextHolder.context, onboardingCheckpointNavigatorProvider.get(),
            guestModeHandlerProvider.get(), new OnboardingRouteMap()),
        dependencySix(), new ProofOfIdReminderUseCaseImpl(proofOfIdReminderDataStoreProvider.get()));
  }

  /** What every activity's app navigator is built from. */
  public AppDefaultNavigatorDependencies appDefaultNavigatorDependencies() {
    return new AppDefaultNavigatorDependencies(userSessionProvider.get(), createUserSessionStorage(),
        analyticsManagerProvider.get(), contentfulService(), dependencySeven(),
        provideOnboardingCoordinator(), new PinCoordinator(createPinApi2(), userSessionProvider.get()),
        new ProductNavigator(secondaryRetrofitProvider.get().create(SecurityProfileApi.class)),
        new LogbookNavigator(createPortfolioQueryApi()), new CuratedListNavigator(), new DepositCoordinator(),
        new TikkieCoordinator(secondaryRetrofitProvider.get().create(PaymentApi.class)),
        new SavingsPlanDraftRepository(new DraftPlanLocalDataSource(appDatabaseProvider.get().draftPlanDao())));
  }

  public static AppNavigatorFactoryImpl createAppNavigatorFactory(AppComponentImpl component) {
    return new AppNavigatorFactoryImpl(component.appDefaultNavigatorDependencies());
  }

  public static AppNavigatorFactoryImpl createAppNavigator(AppComponentImpl component) {
    return createAppNavigatorFactory(component);
  }

  /** Sets what the fragment's base class takes from the component: fragments, alerts, idling. */
  private static void injectBase(AppComponentImpl component, Object fragment) {
    if (fragment instanceof BaseAlertFragment) {
      ((BaseAlertFragment) fragment).fragmentFactory = component.fragmentFactoryProvider.get();
      ((BaseAlertFragment) fragment).errorAlertManager = component.errorAlertManagerProvider.get();
    } else if (fragment instanceof BaseDialogFragment) {
      ((BaseDialogFragment) fragment).fragmentFactory = component.fragmentFactoryProvider.get();
      ((BaseDialogFragment) fragment).jobIdlingResource = component.jobIdlingResourceProvider.get();
      ((BaseDialogFragment) fragment).errorAlertManager = component.errorAlertManagerProvider.get();
    } else if (fragment instanceof BaseBottomSheetDialog) {
      ((BaseBottomSheetDialog) fragment).idlingResource = component.jobIdlingResourceProvider.get();
      ((BaseBottomSheetDialog) fragment).errorAlertManager = component.errorAlertManagerProvider.get();
    }
  }

  public static void injectTrackingPermissionDialog(AppComponentImpl c, TrackingPermissionDialog f) { injectBase(c, f); }

  public static void injectCryptoPropTestIntroFragment(AppComponentImpl c, CryptoPropTestIntroFragment f) { injectBase(c, f); }

  public static void injectCryptoPropRiskTestFragment(AppComponentImpl c, CryptoPropRiskTestFragment f) { injectBase(c, f); }

  public static void injectCryptoPropTestRiskDisclosureFragment(AppComponentImpl c, CryptoPropTestRiskDisclosureFragment f) { injectBase(c, f); }

  public static void injectCryptoPropRiskTestFailedFragment(AppComponentImpl c, CryptoPropRiskTestFailedFragment f) { injectBase(c, f); }

  public static void injectCryptoPropTestPendingAgreementsFragment(AppComponentImpl c, CryptoPropTestPendingAgreementsFragment f) { injectBase(c, f); }

  public static void injectCryptoPropTermsConditionsIntroFragment(AppComponentImpl c, CryptoPropTermsConditionsIntroFragment f) { injectBase(c, f); }

  public static void injectWithdrawLoadingFragment(AppComponentImpl c, WithdrawLoadingFragment f) { injectBase(c, f); }

  public static void injectEtfRiskTestFragment(AppComponentImpl c, EtfRiskTestFragment f) { injectBase(c, f); }

  public static void injectTinAccountSuspendedDialogFragment(AppComponentImpl c, TinAccountSuspendedDialogFragment f) { injectBase(c, f); }

  public static void injectTinAccountBlockedDialogFragment(AppComponentImpl c, TinAccountBlockedDialogFragment f) { injectBase(c, f); }

  public static void injectGlossaryBottomSheetFragment(AppComponentImpl c, GlossaryBottomSheetFragment f) { injectBase(c, f); }

  public static void injectOnboardingCardFragment(AppComponentImpl c, OnboardingCardFragment f) { injectBase(c, f); }

  public static void injectFullLoadingFragment(AppComponentImpl c, FullLoadingFragment f) { injectBase(c, f); }

  public static void injectProofOfIdReminderConfigFragment(AppComponentImpl c, ProofOfIdReminderConfigFragment f) { injectBase(c, f); }

  public static void injectOrderTypeSelectorBottomSheetFragment(AppComponentImpl c, OrderTypeSelectorBottomSheetFragment f) { injectBase(c, f); }

  public static void injectSkipTinConfirmationDialogFragment(AppComponentImpl c, SkipTinConfirmationDialogFragment f) { injectBase(c, f); }

  public MarketQueryService marketQueryService() {
    return secondaryRetrofitProvider.get().create(MarketQueryService.class);
  }

  /** Securities with their live quotes and the user's price rules. */
  public app.assets.DefaultAssetMapper assetMapper() {
    return new app.assets.DefaultAssetMapper(numberFormatsProvider.get(),
        new QuoteSubscription(socketListenerProvider.get(), createSocketClient()), userSessionProvider.get());
  }

  public com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder createCalendarViewModelHolder() {
    return new com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder(
        secondaryRetrofitProvider.get().create(api.SecurityStatsApi.class));
  }

  public com.tormetor.android.stocks.features.all.inbox.InboxDependenciesImpl createInboxDependencies() {
    return new com.tormetor.android.stocks.features.all.inbox.InboxDependenciesImpl(createInboxApi(),
        new com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient()));
  }

  /** Folds the portfolio's socket events (cash, positions, orders, markets, quotes) into it. */
  public com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl createPortfolioReducerImpl() {
    SocketListener listener = (SocketListener) socketListenerProvider.get();
    UserSession userSession = userSessionProvider.get();
    return new com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl(
        new QuoteSubscription(listener, createSocketClient()),
        new com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper(listener, createSocketClient(), userSession),
        new com.tormetor.android.stocks.features.all.common.cash.CashBalanceSubscriptionHelper(listener, createSocketClient(), userSession),
        new com.tormetor.android.stocks.features.all.common.stock.SecurityMarketSubscriptionHelper(listener, createSocketClient()),
        new store.QuoteStore(listener, createSocketClient()),
        new com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper(listener, createSocketClient(), userSession));
  }

  public com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl createPortfolioRepository() {
    return createPortfolioReducerImpl();
  }

  public com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase createGettingStartedUseCase() {
    return new com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase(createPortfolioQueryApi(),
        createPortfolioApi(), secondaryRetrofitProvider.get().create(api.SavingsPlanApi.class), userSessionProvider.get());
  }

  public static void injectCloseDisclaimerDialogFragment(AppComponentImpl c, CloseDisclaimerDialogFragment f) { injectBase(c, f); }

  public ContentfulService contentfulService() {
    return new ContentfulService(contentfulFetcherProvider.get());
  }

  public com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource createWhatsNewContentSource() {
    return new com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource(contentfulService());
  }


  /**
   * The fragments that the fragment factory builds with their constructor's dependencies; each
   * request builds a new one.
   */
  // createFragmentProviders: the fragments still out of the build.
    providers.put(TrackingPermissionDialog.class, new SwitchingProvider3<Fragment>(component, 48));
    providers.put(CryptoPropTestIntroFragment.class, new SwitchingProvider3<Fragment>(component, 50));
    providers.put(CryptoPropRiskTestFragment.class, new SwitchingProvider3<Fragment>(component, 51));
    providers.put(CryptoPropTestRiskDisclosureFragment.class, new SwitchingProvider3<Fragment>(component, 52));
    providers.put(CryptoPropRiskTestFailedFragment.class, new SwitchingProvider3<Fragment>(component, 53));
    providers.put(CryptoPropTestPendingAgreementsFragment.class, new SwitchingProvider3<Fragment>(component, 54));
    providers.put(CryptoPropTermsConditionsIntroFragment.class, new SwitchingProvider3<Fragment>(component, 55));
    providers.put(WithdrawLoadingFragment.class, new SwitchingProvider3<Fragment>(component, 56));
    providers.put(EtfRiskTestFragment.class, new SwitchingProvider3<Fragment>(component, 57));
    providers.put(TinAccountSuspendedDialogFragment.class, new SwitchingProvider3<Fragment>(component, 58));
    providers.put(TinAccountBlockedDialogFragment.class, new SwitchingProvider3<Fragment>(component, 59));
    providers.put(GlossaryBottomSheetFragment.class, new SwitchingProvider3<Fragment>(component, 60));
    providers.put(OnboardingCardFragment.class, new SwitchingProvider3<Fragment>(component, 61));
    providers.put(CloseDisclaimerDialogFragment.class, new SwitchingProvider3<Fragment>(component, 74));
    providers.put(FullLoadingFragment.class, new SwitchingProvider3<Fragment>(component, 75));
    providers.put(ProofOfIdReminderConfigFragment.class, new SwitchingProvider3<Fragment>(component, 76));
    providers.put(OrderTypeSelectorBottomSheetFragment.class, new SwitchingProvider3<Fragment>(component, 77));
    providers.put(SkipTinConfirmationDialogFragment.class, new SwitchingProvider3<Fragment>(component, 78));

// initialize(): errorHandlerCallAdapterFactoryProvider = singleton(13);
// initialize(): errorHandlerProvider = singleton(14);
// initialize(): dependencyTwoProvider = singleton(25);
// initialize(): dependencyThreeProvider = singleton(29);
// initialize(): providesPinCallbackProvider = dependencyThreeProvider;
// initialize(): pinManagerProvider = dependencyThreeProvider;
// initialize(): onboardingSdkProvider = singleton(65);
// initialize(): onboardingErrorHandlerProvider = singleton(67);
// initialize(): checkpointNavigatorProvider = singleton(71);
// initialize(): onboardingActivityNavigatorImplProvider = checkpointNavigatorProvider;
// initialize(): stepFactoryProvider = singleton(84);
// initialize(): clearBadgeWorkerFactoryProvider = singleton(37);
// initialize(): badgeUseCaseProvider = singleton(38);
// initialize(): newBadgeWorkerFactoryProvider = singleton(39);
// initialize(): contentfulFetcherProvider = singleton(40);
// initialize(): resetExportLimitWorkerFactoryProvider = singleton(45);
// initialize(): onboardingSdkProvider = singleton(65);
// initialize(): onboardingErrorHandlerProvider = singleton(67);
// initialize(): onboardingCheckpointNavigatorProvider = singleton(71);
// initialize(): stepFactoryProvider = singleton(84);
// initialize(): return new ContentfulService(contentfulFetcherProvider.get());

  // ---- ActivityComponentImpl
  // Builds a new handler on every call, and nothing is cached. The step wraps the shared step
  // factory, and the handler is bound to this activity.
  public final FinancialDetailsStepHandler createFinancialDetailsStepHandler() {
    return new FinancialDetailsStepHandler(activity,
        new FinancialDetailsStep((StepFactory) applicationComponent.stepFactoryProvider.get()),
        (JobIdlingResource) applicationComponent.jobIdlingResourceProvider.get(),
        (ErrorAlertManager) applicationComponent.errorAlertManagerProvider.get(),
        applicationComponent.stepHandlerDependency());
  }

  // Each call builds a fresh step and a fresh LiveSelfieSocketSubscription from the shared socket
  // listener and user session. Two calls never share a subscription.
  public final LiveSelfieStep liveSelfieStepModel() {
    return new LiveSelfieStep((StepFactory) applicationComponent.stepFactoryProvider.get(),
        new LiveSelfieSocketSubscription((SocketListener) applicationComponent.socketListenerProvider.get(),
            applicationComponent.socketSubscriptionDependency(),
            (UserSession) applicationComponent.userSessionProvider.get()));
  }

  public final PdfViewerHelper createPdfHelper() {
    // This is the application-wide Retrofit instance. The API is obtained from it through the
    // network module on every call, and the result is cast to FileDownloadApi.
    Retrofit retrofit = (Retrofit) applicationComponent.retrofitProvider.get();
    FileDownloadApi fileDownloadApi = retrofit.create(FileDownloadApi.class);
    FileStore fileStore = (FileStore) applicationComponent.fileStoreProvider.get();
    // The helper is not reused across calls. It gets the shared file store and the API built
    // above.
    return new PdfViewerHelper(fileDownloadApi, fileStore);
  }

  // Bound to this activity, like financialDetailsStepHandler, and built anew on every call.
  public final ProgressStepHandler createProgressStepHandler() {
    JobIdlingResource idlingResource = (JobIdlingResource) applicationComponent.jobIdlingResourceProvider.get();
    ErrorAlertManager errorAlertManager = (ErrorAlertManager) applicationComponent.errorAlertManagerProvider.get();
    UserProgressStore userProgressStore = (UserProgressStore) applicationComponent.userProgressStoreProvider.get();
    return new ProgressStepHandler(activity, idlingResource, errorAlertManager, userProgressStore);
  }

  // Same construction as liveSelfieStep, but with a ProofOfIdSocketSubscription. Each call creates
  // its own subscription.
  public final ProofOfIdModel createProofOfIdModel() {
    return new ProofOfIdModel((StepFactory) applicationComponent.stepFactoryProvider.get(),
        new ProofOfIdSocketSubscription((SocketListener) applicationComponent.socketListenerProvider.get(),
            applicationComponent.socketSubscriptionDependency(),
            (UserSession) applicationComponent.userSessionProvider.get()));
  }

  // ---- HiltInjectingActivity (both): default branches, now throwing
// default branch of HiltInjectingActivity.java
            default: addOnContextAvailableListener(new RecurringDepositContextListener(this, 1)); return;

// default branch of HiltInjectingActivity.java
            default:
                if (!injected) {
                    injected = true;
                    ReminderDepositContract injector = (ReminderDepositContract) generatedComponent();
                    DepositReminderLandingActivity activity = (DepositReminderLandingActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;


// default branch of HiltInjectingActivity.java
            default:
                // Covers variant 29 and every value outside 0 to 28, and always casts to
                // OrderInputActivity. A subclass of any other type that passes an out-of-range
                // variantId therefore fails here with ClassCastException.
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.all.order.input.OrderInputListener entryPoint = (com.tormetor.android.stocks.features.all.order.input.OrderInputListener) generatedComponent();
                    OrderInputActivity activity = (OrderInputActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    singletonComponent.instrumentRepository();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;

// default branch of HiltInjectingActivity.java
            default:
                addOnContextAvailableListener(new com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationContextListener(this, 1));
                break;




  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 13-13 before the cut
import com.tormetor.android.stocks.common.app.alert.AlertManager;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 16-42 before the cut
import com.tormetor.android.stocks.common.test.idling.AppIdlingResource;
import com.tormetor.android.stocks.features.all.alert.list.AlertsListActivity;
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity;
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsActivity;
import com.tormetor.android.stocks.features.all.debug.DebugActivity;
import com.tormetor.android.stocks.features.all.debug.FeaturesToggleActivity;
import com.tormetor.android.stocks.features.all.debug.MockDepositActivity;
import com.tormetor.android.stocks.features.all.debug.localisation.LocalisationTagsActivity;
import com.tormetor.android.stocks.features.all.debug.palette.ColorPaletteActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.confirmation.DelayedTinConfirmationActivity;
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionActivity;
import com.tormetor.android.stocks.features.all.etf.about.AboutEtpsActivity;
import com.tormetor.android.stocks.features.all.experimental.OrderAnimationActivity;
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryActivity;
import com.tormetor.android.stocks.features.all.guide.GettingStartedActivity;
import com.tormetor.android.stocks.features.all.inbox.InboxActivity;
import com.tormetor.android.stocks.features.all.logbook.LogbookActivity;
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsActivity;
import com.tormetor.android.stocks.features.all.login.LoginActivity;
import com.tormetor.android.stocks.features.all.main.DeeplinkControllerActivity;
import com.tormetor.android.stocks.features.all.main.MainActivity;
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity;
import com.tormetor.android.stocks.features.all.news.NewsWebViewActivity;
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity;
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsActivity;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 44-46 before the cut
import com.tormetor.android.stocks.features.all.news.widget.NewsYoutubeActivity;
import com.tormetor.android.stocks.features.all.order.confirmation.OrderConfirmationActivity;
import com.tormetor.android.stocks.features.all.order.input.OrderInputActivity;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 56-57 before the cut
import data.AlertDataSource;
import data.OrderDataSource;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 65-65 before the cut
import support.ActivitySupport;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 346-819 before the cut
            case 0:
                // The flag flips before any lookup, so each branch runs at most once per instance
                // even if it throws halfway.
                if (!this.injected) {
                    this.injected = true;
                    // generatedComponent creates the component manager on first use. The object it
                    // returns must pass both this entry-point cast and the cast to
                    // ActivityComponentImpl two lines down. Variant 0 is AlertActivity, which also
                    // gets alertDataSource from the singleton dataSourceProvider.
                    AlertDetailListener entryPoint = (AlertDetailListener) generatedComponent();
                    AlertActivity activity = (AlertActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.alertDataSource = (AlertDataSource) singletonComponent.dataSourceProvider.get();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                }
                break;
            case 1:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 1 is AlertsListActivity. Like variants 2, 6, 8, 9, 11, 13, 15, 17,
                    // 18, 19, 21 and 27, it is handled through a StocksBaseActivity variable and
                    // assigns only the four base fields.
                    com.tormetor.android.stocks.features.all.alert.list.AlertListMarker entryPoint = (com.tormetor.android.stocks.features.all.alert.list.AlertListMarker) generatedComponent();
                    StocksBaseActivity baseActivity = (AlertsListActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 2:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 2 is AssetListActivity, base fields only.
                    com.tormetor.android.stocks.features.all.assetlist.AssetListOption entryPoint = (com.tormetor.android.stocks.features.all.assetlist.AssetListOption) generatedComponent();
                    StocksBaseActivity baseActivity = (AssetListActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 3:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 3 is SelraLixActivity, which also gets analyticsManager.
                    com.tormetor.android.stocks.features.all.calendar.CalendarViewState entryPoint = (com.tormetor.android.stocks.features.all.calendar.CalendarViewState) generatedComponent();
                    SelraLixActivity activity = (SelraLixActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                }
                break;
            case 4:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 4 is CryptoAgreementsActivity. The ActivityComponentImpl is kept in
                    // its own variable because navigator comes from that activity component's
                    // navigatorProvider, not from the singleton component. Variants 5, 12, 16, 20,
                    // 22 and 24 use the same two-component pattern.
                    com.tormetor.android.stocks.features.all.crypto.proptest.ProptestNavigation entryPoint = (com.tormetor.android.stocks.features.all.crypto.proptest.ProptestNavigation) generatedComponent();
                    CryptoAgreementsActivity activity = (CryptoAgreementsActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    activity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                }
                break;
            case 5:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 5 is DebugActivity. Besides the base fields and app navigator, it gets
                    // the log configurator and userSession from singleton providers, and the
                    // device preferences and the CMS service from singleton accessor methods.
                    com.tormetor.android.stocks.features.all.debug.DebugMenuItem entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugMenuItem) generatedComponent();
                    DebugActivity activity = (DebugActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.logging = (LogConfigurator) singletonComponent.logConfiguratorProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.userDeviceStorage = singletonComponent.createUserRepository();
                    activity.contentfulService = singletonComponent.contentfulService();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 6:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 6 is FeaturesToggleActivity, base fields only.
                    com.tormetor.android.stocks.features.all.debug.DebugPreferences entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugPreferences) generatedComponent();
                    StocksBaseActivity baseActivity = (FeaturesToggleActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 7:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 7 is MockDepositActivity. It is the only branch here that assembles
                    // a dependency graph of its own: a DepositApi made from the singleton Retrofit
                    // and networkModule, plus the singleton UserApi.
                    com.tormetor.android.stocks.features.all.debug.DebugRoute entryPoint = (com.tormetor.android.stocks.features.all.debug.DebugRoute) generatedComponent();
                    MockDepositActivity activity = (MockDepositActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    UserApi userApi = singletonComponent.userApi();
                    // Built with new, so every MockDepositActivity instance gets its own handler.
                    // The handler's constructor takes the mock deposit API first and userApi second.
                    activity.mockDepositDataController = new com.tormetor.android.stocks.features.all.debug.MockDepositDataController(singletonComponent.createMockDepositApi(), userApi);
                    activity.depositLandingUseCase = singletonComponent.depositLandingUseCase();
                }
                break;
            case 8:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 8 is LocalisationTagsActivity, base fields only.
                    com.tormetor.android.stocks.features.all.debug.localisation.LocalisationKey entryPoint = (com.tormetor.android.stocks.features.all.debug.localisation.LocalisationKey) generatedComponent();
                    StocksBaseActivity baseActivity = (LocalisationTagsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 9:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 9 is ColorPaletteActivity, base fields only.
                    com.tormetor.android.stocks.features.all.debug.palette.PaletteColor entryPoint = (com.tormetor.android.stocks.features.all.debug.palette.PaletteColor) generatedComponent();
                    StocksBaseActivity baseActivity = (ColorPaletteActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 10:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 10 is DelayedTinInputActivity, which also gets crmManager from the
                    // singleton accessor.
                    com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputListener entryPoint = (com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputListener) generatedComponent();
                    DelayedTinInputActivity activity = (DelayedTinInputActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.crmManager = singletonComponent.dependencySix();
                }
                break;
            case 11:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 11 is DelayedTinConfirmationActivity, base fields only.
                    Object entryPoint = generatedComponent();
                    StocksBaseActivity baseActivity = (DelayedTinConfirmationActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 12:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 12 is DelayedTinCountryQuestionActivity, which also gets navigator
                    // from the activity component.
                    com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputListener entryPoint = (com.tormetor.android.stocks.features.all.delayedtin.input.secondary.SecondaryInputListener) generatedComponent();
                    DelayedTinCountryQuestionActivity activity = (DelayedTinCountryQuestionActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 13:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 13 is AboutEtpsActivity. It assigns only the four base fields to the
                    // activity.
                    com.tormetor.android.stocks.features.all.etf.about.EtfAboutListener entryPoint = (com.tormetor.android.stocks.features.all.etf.about.EtfAboutListener) generatedComponent();
                    StocksBaseActivity baseActivity = (AboutEtpsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    singletonComponent.crmManager();
                    AnalyticsManager analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    singletonComponent.instrumentRepository();
                }
                break;
            case 14:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 14 is OrderAnimationActivity.
                    com.tormetor.android.stocks.features.all.experimental.OrderTagListener entryPoint = (com.tormetor.android.stocks.features.all.experimental.OrderTagListener) generatedComponent();
                    OrderAnimationActivity activity = (OrderAnimationActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    MarketQueryService service = singletonComponent.marketQueryService();
                    com.tormetor.android.stocks.contentful.ContentfulClient contentfulClient = singletonComponent.contentfulClient();
                    UserApi userApi = singletonComponent.userApi();
                    UserSession userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    com.tormetor.android.stocks.crm.CrmManager crmManager = singletonComponent.crmManager();
                    // Constructed here with new, so every OrderAnimationActivity instance owns a
                    // separate SearchRepository. Its five dependencies are fetched just above, in
                    // the order the constructor takes them.
                    activity.searchRepository = new com.tormetor.android.stocks.features.all.search.SearchRepository(service, contentfulClient, userApi, userSession, crmManager);
                }
                break;
            case 15:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 15 is SettingsGlossaryActivity, base fields only.
                    com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryItem entryPoint = (com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryItem) generatedComponent();
                    StocksBaseActivity baseActivity = (SettingsGlossaryActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 16:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 16 is GettingStartedActivity, which also gets analyticsManager, plus
                    // navigator from the activity component.
                    com.tormetor.android.stocks.features.all.guide.GuideItem entryPoint = (com.tormetor.android.stocks.features.all.guide.GuideItem) generatedComponent();
                    GettingStartedActivity activity = (GettingStartedActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    activity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                }
                break;
            case 17:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 17 is InboxActivity, base fields only.
                    com.tormetor.android.stocks.features.all.inbox.InboxCallbacks entryPoint = (com.tormetor.android.stocks.features.all.inbox.InboxCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (InboxActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 18:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 18 is LogbookActivity, base fields only.
                    com.tormetor.android.stocks.features.all.logbook.LogbookCallbacks entryPoint = (com.tormetor.android.stocks.features.all.logbook.LogbookCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (LogbookActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 19:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 19 is LogbookDetailsActivity, base fields only.
                    com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsCallbacks entryPoint = (com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsCallbacks) generatedComponent();
                    StocksBaseActivity baseActivity = (LogbookDetailsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 20:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 20 is LoginActivity. It also gets guestModeHandler, loginRepository,
                    // authenticationRepository, userSession, and navigator from the activity
                    // component.
                    com.tormetor.android.stocks.features.all.login.LoginListener entryPoint = (com.tormetor.android.stocks.features.all.login.LoginListener) generatedComponent();
                    LoginActivity activity = (LoginActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.guestModeHandler = (GuestModeHandler) singletonComponent.guestModeHandlerProvider.get();
                    activity.featureFlagProvider = singletonComponent.featureFlagProvider();
                    activity.freshChatHelper = singletonComponent.dependencySeven();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 21:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 21 is DeeplinkControllerActivity, base fields only.
                    com.tormetor.android.stocks.features.all.main.MainCallback entryPoint = (com.tormetor.android.stocks.features.all.main.MainCallback) generatedComponent();
                    StocksBaseActivity baseActivity = (DeeplinkControllerActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    baseActivity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    baseActivity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    baseActivity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 22:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 22 is MainActivity. It also gets userSession, pinManager,
                    // guestModeHandler, and navigator from the activity component.
                    com.tormetor.android.stocks.features.all.main.MainListener entryPoint = (com.tormetor.android.stocks.features.all.main.MainListener) generatedComponent();
                    MainActivity activity = (MainActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.pinCodeLifecycleListener = singletonComponent.pinManagerProvider.get();
                    activity.guestModeHandler = (GuestModeHandler) singletonComponent.guestModeHandlerProvider.get();
                    activity.appNavigator = (com.tormetor.android.stocks.navigation.navigator.AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                break;
            case 23:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 23 is MaintenanceActivity, which also gets userSession and
                    // authenticationRepository.
                    com.tormetor.android.stocks.features.all.maintenance.MaintenanceListener entryPoint = (com.tormetor.android.stocks.features.all.maintenance.MaintenanceListener) generatedComponent();
                    MaintenanceActivity activity = (MaintenanceActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.jobIdlingResource = singletonComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = singletonComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = singletonComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.userSession = (UserSession) singletonComponent.userSessionProvider.get();
                    activity.freshChatHelper = singletonComponent.dependencySeven();
                }
                break;
            case 24:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 24 is NewsWebViewActivity, which also gets analyticsManager, plus
                    // navigator from the activity component.
                    NewsTag entryPoint = (NewsTag) generatedComponent();
                    NewsWebViewActivity activity = (NewsWebViewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
                    AppComponentImpl singletonComponent = activityComponent.applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                    activity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                }
                break;
            case 25:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 25 is EditorialsActivity, which also gets analyticsManager.
                    com.tormetor.android.stocks.features.all.news.editorials.EditorialNews entryPoint = (com.tormetor.android.stocks.features.all.news.editorials.EditorialNews) generatedComponent();
                    EditorialsActivity activity = (EditorialsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 26:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 26 is ExternalNewsActivity, which also gets analyticsManager.
                    com.tormetor.android.stocks.features.all.news.external.ExternalNews entryPoint = (com.tormetor.android.stocks.features.all.news.external.ExternalNews) generatedComponent();
                    ExternalNewsActivity activity = (ExternalNewsActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            case 27:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 27 is NewsYoutubeActivity, base fields only.
                    com.tormetor.android.stocks.features.all.news.widget.NewsWidgetItem entryPoint = (com.tormetor.android.stocks.features.all.news.widget.NewsWidgetItem) generatedComponent();
                    StocksBaseActivity baseActivity = (NewsYoutubeActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    baseActivity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    baseActivity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    baseActivity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    baseActivity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                }
                break;
            case 28:
                if (!this.injected) {
                    this.injected = true;
                    // Variant 28 is OrderConfirmationActivity. It also gets orderDataSource from
                    // the singleton dataSourceProvider, and analyticsManager.
                    com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationMarker entryPoint = (com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationMarker) generatedComponent();
                    OrderConfirmationActivity activity = (OrderConfirmationActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    activity.orderDataSource = (OrderDataSource) singletonComponent.dataSourceProvider.get();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;
            default:
                // Covers variant 29 and every value outside 0 to 28, and always casts to
                // OrderInputActivity. A subclass of any other type that passes an out-of-range
                // variantId therefore fails here with ClassCastException.
                if (!this.injected) {
                    this.injected = true;
                    com.tormetor.android.stocks.features.all.order.input.OrderInputListener entryPoint = (com.tormetor.android.stocks.features.all.order.input.OrderInputListener) generatedComponent();
                    OrderInputActivity activity = (OrderInputActivity) this;
                    AppComponentImpl singletonComponent = ((ActivityComponentImpl) entryPoint).applicationComponent;
                    activity.idlingResource = (AppIdlingResource) singletonComponent.idlingResourceProvider.get();
                    activity.alertManager = (AlertManager) singletonComponent.alertManagerProvider.get();
                    activity.activitySupport = (ActivitySupport) singletonComponent.activitySupportProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) singletonComponent.appUpdateLifecycleObserverProvider.get();
                    singletonComponent.instrumentRepository();
                    activity.analyticsManager = (AnalyticsManager) singletonComponent.analyticsManagerProvider.get();
                }
                break;

  // ---- features/all/alert/detail/HiltInjectingActivity.java, lines 1535-1541 before the cut
            case 28:
                addOnContextAvailableListener(new com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationContextListener(this, 0));
                break;
            // Reached by variant 29 and any value outside 0 to 28.
            default:
                addOnContextAvailableListener(new com.tormetor.android.stocks.features.all.order.confirmation.ConfirmationContextListener(this, 1));
                break;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 8-8 before the cut
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 21-21 before the cut
import com.tormetor.android.stocks.features.all.pin.AskPinActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 23-23 before the cut
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 25-25 before the cut
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 27-27 before the cut
import com.tormetor.android.stocks.features.all.product.ProductProfileActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 29-29 before the cut
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 31-33 before the cut
import com.tormetor.android.stocks.features.all.product.order.details.ExecutionDetailsActivity;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsActivity;
import com.tormetor.android.stocks.features.all.product.order.details.OrderDetailsDataController;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 36-36 before the cut
import com.tormetor.android.stocks.features.all.product.usstocks.AgreementInfoActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 38-38 before the cut
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 40-41 before the cut
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity;
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 44-44 before the cut
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 46-46 before the cut
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 48-48 before the cut
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 50-50 before the cut
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 52-52 before the cut
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 54-54 before the cut
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 56-56 before the cut
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 58-58 before the cut
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 60-60 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.DirectDepositActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 62-62 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyBankSelectionActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 65-65 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 67-67 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 70-70 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 72-72 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 74-75 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositActivity;
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositContextListener;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 77-77 before the cut
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderLandingActivity;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 84-84 before the cut
import checkpoint.CheckpointHandler;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 219-221 before the cut
            case 28: addOnContextAvailableListener(new RecurringDepositContextListener(this, 0)); return;
            // Taken by index 29 and by any index outside 0–28.
            default: addOnContextAvailableListener(new RecurringDepositContextListener(this, 1)); return;

  // ---- features/all/order/review/HiltInjectingActivity.java, lines 751-1192 before the cut
            case 0:
                // The flag is flipped before any provider is touched. A repeat call, even one
                // reached again from inside a provider, returns at once. If a provider throws
                // partway through, later calls do not retry, and the fields after the failing line
                // stay unassigned.
                if (!injected) {
                    injected = true;
                    // This call goes through getComponentManager, which creates the manager on
                    // first use if nothing asked for it before.
                    ReviewCallback injector = (ReviewCallback) generatedComponent();
                    OrderReviewActivity activity = (OrderReviewActivity) this;
                    // The same object as injector, viewed as ActivityComponentImpl.
                    // Activity-scoped bindings are read from it, and app-wide ones from its
                    // applicationComponent.
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    // These four assignments repeat in every branch and fill the fields declared
                    // on StocksBaseActivity. A new branch needs all four, or the base activity
                    // sees nulls.
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    // Taken from the activity component, not the app component. Each activity
                    // therefore gets whatever instance that component scope provides.
                    activity.exAntePdfProvider = (ExAntePdfProvider) activityComponent.exAntePdfProviderProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    PdfCallback injector = (PdfCallback) generatedComponent();
                    PdfViewActivity activity = (PdfViewActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    // Built through a factory method instead of a provider, so each injection
                    // creates its own repository.
                    activity.pdfHelper = activityComponent.pdfViewerHelper();
                }
                return;
            case 2:
                if (!injected) {
                    injected = true;
                    PinMarker injector = (PinMarker) generatedComponent();
                    AskPinActivity activity = (AskPinActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) injector;
                    AppComponentImpl appComponent = activityComponent.applicationComponent;
                    activity.jobIdlingResource = appComponent.jobIdlingResourceProvider.get();
                    activity.errorAlertManager = appComponent.errorAlertManagerProvider.get();
                    activity.countingIdlingResource = appComponent.countingIdlingResourceProvider.get();
                    activity.appUpdateLifecycleObserver = appComponent.appUpdateLifecycleObserverProvider.get();
                    // A new PinCodeDataController is made per injection, on the PIN API.
                    activity.dataController = new PinCodeDataController(appComponent.createPinApi(),
                            appComponent.userSessionProvider.get());
                    activity.pinCodeLifeCycle = appComponent.pinManagerProvider.get();
                    activity.userSession = appComponent.userSessionProvider.get();
                    activity.biometricHelper = AppComponentImpl.createBiometricHelper(appComponent);
                    activity.userSessionStorage = appComponent.createUserSessionStorage();
                    activity.appNavigator = (AppNavigator) activityComponent.appNavigatorProvider.get();
                }
                return;
            case 3:
                if (!injected) {
                    injected = true;
                    AccountDetailsMarker injector = (AccountDetailsMarker) generatedComponent();
                    // The variable is typed as the base class, so only the four base fields are
                    // set here. The cast still checks that this really is AccountDetailsActivity.
                    StocksBaseActivity activity = (AccountDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 4:
                if (!injected) {
                    injected = true;
                    PositionListener injector = (PositionListener) generatedComponent();
                    PositionDetailsActivity activity = (PositionDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    MoneyFormatter moneyFormatter = (MoneyFormatter) appComponent.analyticsProvider.get();
                }
                return;
            case 5:
                if (!injected) {
                    injected = true;
                    ProductProfileCallback injector = (ProductProfileCallback) generatedComponent();
                    // Same pattern as index 3: the cast only checks the subclass type, and only
                    // base-class fields are set.
                    StocksBaseActivity activity = (ProductProfileActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 6:
                if (!injected) {
                    injected = true;
                    ChartMarker injector = (ChartMarker) generatedComponent();
                    StocksBaseActivity activity = (ChartFullscreenActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 7:
                if (!injected) {
                    injected = true;
                    OrderDetailsMarker injector = (OrderDetailsMarker) generatedComponent();
                    ExecutionDetailsActivity activity = (ExecutionDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    // analyticsProvider is cast to MoneyFormatter here and in indexes 4, 8 and 11,
                    // and to LocalizedFormatter in index 21. Whatever it returns must satisfy the
                    // type each of these activities casts it to.
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                }
                return;
            case 8:
                if (!injected) {
                    injected = true;
                    OrderDetailsListener injector = (OrderDetailsListener) generatedComponent();
                    OrderDetailsActivity activity = (OrderDetailsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    // A new OrderDetailsDataController is built on every injection from four
                    // app-level dependencies. It is not shared between activity instances.
                    activity.dataController = new OrderDetailsDataController(appComponent.transferApi(), appComponent.planApi(),
                            appComponent.orderRepository(), appComponent.portfolioSyncRepository());
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                }
                return;
            case 9:
                if (!injected) {
                    injected = true;
                    UsStocksMarker injector = (UsStocksMarker) generatedComponent();
                    StocksBaseActivity activity = (AgreementInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 10:
                if (!injected) {
                    injected = true;
                    InviteFriendsContract injector = (InviteFriendsContract) generatedComponent();
                    StocksBaseActivity activity = (InviteFriendsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 11:
                if (!injected) {
                    injected = true;
                    RenravoCallbacks injector = (RenravoCallbacks) generatedComponent();
                    ConfirmAccountInfoActivity activity = (ConfirmAccountInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.numberFormats = (MoneyFormatter) appComponent.analyticsProvider.get();
                    // freshChatManager() is a method on the app component, not a provider field.
                    // Indexes 12, 22, 26 and 27 call it in the same way.
                    activity.freshChatHelper = appComponent.freshChatManager();
                }
                return;
            case 12:
                if (!injected) {
                    injected = true;
                    RenravoListener injector = (RenravoListener) generatedComponent();
                    KycConfirmationActivity activity = (KycConfirmationActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.freshChatHelper = appComponent.freshChatManager();
                }
                return;
            case 13:
                if (!injected) {
                    injected = true;
                    AvailableCashListener injector = (AvailableCashListener) generatedComponent();
                    StocksBaseActivity activity = (AvailableCashActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    UserSession session = (UserSession) appComponent.socketClientCache.get();
                }
                return;
            case 14:
                if (!injected) {
                    injected = true;
                    ContentCarouselListener injector = (ContentCarouselListener) generatedComponent();
                    StocksBaseActivity activity = (ContentCarouselActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 15:
                if (!injected) {
                    injected = true;
                    SearchResultsListener injector = (SearchResultsListener) generatedComponent();
                    StocksBaseActivity activity = (SearchResultsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 16:
                if (!injected) {
                    injected = true;
                    StocksBrowserListener injector = (StocksBrowserListener) generatedComponent();
                    StocksBaseActivity activity = (StocksBrowserActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 17:
                if (!injected) {
                    injected = true;
                    AccountClosureStep injector = (AccountClosureStep) generatedComponent();
                    AccountClosureActivity activity = (AccountClosureActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 18:
                if (!injected) {
                    injected = true;
                    NotificationSettingsItem injector = (NotificationSettingsItem) generatedComponent();
                    StocksBaseActivity activity = (NotificationSettingsActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 19:
                if (!injected) {
                    injected = true;
                    TabBarItem injector = (TabBarItem) generatedComponent();
                    TabBarActivity activity = (TabBarActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    // userSession and the TrackingPermissionHelper below both read
                    // socketClientCache. Each gets whatever that provider returns at the moment of
                    // its own call.
                    activity.userSession = (UserSession) appComponent.socketClientCache.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    // The navigator factory comes from a static helper on the app component and is
                    // built per injection.
                    activity.appNavigatorFactory = AppComponentImpl.createAppNavigatorFactory(appComponent);
                    activity.checkpointHandler = (CheckpointHandler) appComponent.settingsProvider.get();
                    activity.userProgressDatastoreHandler = (UserProgressStore) appComponent.userProgressStoreProvider.get();
                    // A new TrackingPermissionHelper is made for each TabBarActivity instance.
                    activity.trackingDialogHandler = new TrackingPermissionHelper((UserSession) appComponent.socketClientCache.get());
                    activity.guestModeHandler = (GuestModeHandler) appComponent.guestModeHandlerSource.get();
                }
                return;
            case 20:
                if (!injected) {
                    injected = true;
                    ConnectListener injector = (ConnectListener) generatedComponent();
                    StocksBaseActivity activity = (ConnectBankAccountActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 21:
                if (!injected) {
                    injected = true;
                    DirectDepositCallbacks injector = (DirectDepositCallbacks) generatedComponent();
                    DirectDepositActivity activity = (DirectDepositActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.depositLandingUseCase = appComponent.depositLandingUseCase();
                    // This is the same analyticsProvider that other branches cast to
                    // MoneyFormatter, here cast to LocalizedFormatter.
                    activity.formatter = (LocalizedFormatter) appComponent.analyticsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 22:
                if (!injected) {
                    injected = true;
                    YapilyCallback injector = (YapilyCallback) generatedComponent();
                    YapilyBankSelectionActivity activity = (YapilyBankSelectionActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.freshChatHelper = appComponent.freshChatManager();
                }
                return;
            case 23:
                if (!injected) {
                    injected = true;
                    ConsentCallback injector = (ConsentCallback) generatedComponent();
                    YapilyConsentActivity activity = (YapilyConsentActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 24:
                if (!injected) {
                    injected = true;
                    IbanListener injector = (IbanListener) generatedComponent();
                    YapilyIbanInputActivity activity = (YapilyIbanInputActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
            case 25:
                if (!injected) {
                    injected = true;
                    DepositInfoListener injector = (DepositInfoListener) generatedComponent();
                    StocksBaseActivity activity = (DepositInfoActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            case 26:
                if (!injected) {
                    injected = true;
                    DepositLandingListener injector = (DepositLandingListener) generatedComponent();
                    DepositLandingActivity activity = (DepositLandingActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.freshChatHelper = appComponent.freshChatManager();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    activity.userSession = (UserSession) appComponent.socketClientCache.get();
                    appComponent.createDepositLandingHelper();
                }
                return;
            case 27:
                if (!injected) {
                    injected = true;
                    DepositManualContract injector = (DepositManualContract) generatedComponent();
                    BankTransferActivity activity = (BankTransferActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                    appComponent.freshChatManager();
                }
                return;
            case 28:
                if (!injected) {
                    injected = true;
                    RecurringDepositListener injector = (RecurringDepositListener) generatedComponent();
                    StocksBaseActivity activity = (RecurringDepositActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                }
                return;
            // Reached for index 29 and for any index outside 0–28. The cast requires this to be a
            // DepositReminderLandingActivity.
            default:
                if (!injected) {
                    injected = true;
                    ReminderDepositContract injector = (ReminderDepositContract) generatedComponent();
                    DepositReminderLandingActivity activity = (DepositReminderLandingActivity) this;
                    AppComponentImpl appComponent = ((ActivityComponentImpl) injector).applicationComponent;
                    activity.jobIdlingResource = (JobIdlingResource) appComponent.idlingProvider.get();
                    activity.errorAlertManager = (ErrorAlertManager) appComponent.alertManagerProvider.get();
                    activity.countingIdlingResource = (ResourceCounter) appComponent.statsProvider.get();
                    activity.appUpdateLifecycleObserver = (AppUpdateLifecycleObserver) appComponent.bindingsProvider.get();
                    activity.analyticsManager = (AnalyticsManager) appComponent.analyticsManagerProvider.get();
                }
                return;
}
