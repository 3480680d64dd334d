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

  /** The widgets' names: the portfolio and watchlist widget controllers, the session, the formats. */
  public Provider<PortfolioAppWidgetController> crmProvider;

  public Provider<WatchlistAppWidgetController> watchlistControllerProvider;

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

  public Provider<contentful.rich.ContentfulMapper> contentfulAnnotationMapperProvider;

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

  public static WatchlistUseCase createWatchlistUseCase(AppComponentImpl component) {
    SocketListener listener = (SocketListener) component.socketListenerProvider.get();
    return new WatchlistUseCase(
        new FollowingSubscriptionHelper(listener, component.createSocketClient(),
            component.userSessionProvider.get()),
        component.secondaryRetrofitProvider.get().create(MarketQueryService.class),
        component.secondaryRetrofitProvider.get().create(SecurityProfileApi.class),
        new QuoteSubscription(listener, component.createSocketClient()));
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

  /** The web-page intents that the CMS's rich text opens. */
  public static androidx.camera.core.j0_2 createLocalisedStringProvider(AppComponentImpl component) {
    return new androidx.camera.core.j0_2();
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

  public com.tormetor.android.stocks.features.all.news.NewsResponseMapper createNewsResponseMapper() {
    return new com.tormetor.android.stocks.features.all.news.NewsResponseMapper(numberFormatsProvider.get());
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

  public com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase createInviteFriendsUseCase() {
    return new com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase(
        kickoffRetrofitProvider.get().create(api.KickOffLeadApi.class), userApi());
  }

  /** The portfolio's loader, which sends the device's time zone with the request. */
  public com.tormetor.android.stocks.features.all.portfolio.GetPortfolioUseCase createAccountService() {
    return new com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider(createPortfolioApi());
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

  public com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl createRenravoRepositoryImpl() {
    return new com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl(createRenravoApi(),
        new com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get()));
  }



  public static void injectCloseDisclaimerDialogFragment(AppComponentImpl c, CloseDisclaimerDialogFragment f) { injectBase(c, f); }

// initialize(): errorHandlerCallAdapterFactoryProvider = singleton(13);
// initialize(): errorHandlerProvider = singleton(14);
// initialize(): dependencyTwoProvider = singleton(25);
// initialize(): dependencyThreeProvider = singleton(29);
// initialize(): providesPinCallbackProvider = dependencyThreeProvider;
// initialize(): pinManagerProvider = dependencyThreeProvider;
// initialize(): crmProvider = singleton(35);
// initialize(): watchlistControllerProvider = singleton(36);
// initialize(): onboardingSdkProvider = singleton(65);
// initialize(): onboardingErrorHandlerProvider = singleton(67);
// initialize(): checkpointNavigatorProvider = singleton(71);
// initialize(): onboardingActivityNavigatorImplProvider = checkpointNavigatorProvider;
// initialize(): stepFactoryProvider = singleton(84);
// initialize(): clearBadgeWorkerFactoryProvider = singleton(37);
// initialize(): badgeUseCaseProvider = singleton(38);
// initialize(): newBadgeWorkerFactoryProvider = singleton(39);
// initialize(): contentfulFetcherProvider = singleton(40);
// initialize(): contentfulAnnotationMapperProvider = singleton(43);
// initialize(): resetExportLimitWorkerFactoryProvider = singleton(45);
// initialize(): onboardingSdkProvider = singleton(65);
// initialize(): onboardingErrorHandlerProvider = singleton(67);
// initialize(): onboardingCheckpointNavigatorProvider = singleton(71);
// initialize(): stepFactoryProvider = singleton(84);
// initialize(): return new ContentfulService(contentfulFetcherProvider.get());

  public com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource createWhatsNewContentSource() {
    return new com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource(contentfulService());
  }

  public ContentfulService contentfulService() {
    return new ContentfulService(contentfulFetcherProvider.get());
  }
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

}
