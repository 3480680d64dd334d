package com.tormetor.android.stocks.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormetor.android.stocks.analytics.manager.AnalyticsManager;
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver;
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager;
import com.tormetor.android.stocks.common.network.ConnectivityMonitor;
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor;
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource;
import com.tormetor.android.stocks.crm.LeanplumManagerImpl;
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder;
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityMonitorInterceptor;
import com.tormetor.android.stocks.freshchat.FreshChatHelper;
import com.tormetor.android.stocks.user.core.UserSession;
import com.tormetor.android.stocks.user.core.UserSessionStorage;

import android.app.Service;
import api.DeviceApi;
import api.PinApi;
import api.PinApi2;
import com.tormetor.android.stocks.common.account.AccountFeatureMarker;
import com.tormetor.android.stocks.common.account.FeatureFlagProvider;
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler;
import app.network.error.ErrorMessageProvider;

import app.network.error.HttpErrorFactory;
import app.onboarding.routes.OnboardingRouteMap;
import app.ui2.ProvidingFragmentFactory;
import com.tormetor.android.stocks.onboarding.datastore.ProofOfIdReminderDatastoreHandlerImpl;
import com.tormetor.android.stocks.onboarding.datastore.UserProgressDatastoreHandlerImpl;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation;
import reminders.ProofOfIdReminderUseCaseImpl;
import com.tormetor.android.stocks.common.util.BiometricHelperImpl;
import disclaimer.CloseDisclaimerHandler;
import resource.refcount.ResourceCounter;
import api.PortfolioApi;
import api.SecurityProfileApi;
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService;
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioAppWidgetController;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController;
import com.tormetor.android.stocks.features.all.common.following.FollowingSubscriptionHelper;
import com.tormetor.android.stocks.features.all.watchlist.WatchlistUseCase;
import app.quote.QuoteSubscription;
import com.tormetor.android.stocks.common.network.socket.SocketListener;
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioWidgetEntryPoint;
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistWidgetEntryPoint;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import api.PortfolioQueryApi;
import api.RenravoApi;
import api.UserApi;
import api.DepositReminderApi;
import api.FennoTiaApi;
import api.FennoTiaApi2;
import api.SavingsPlanApi;
import com.tormetor.android.stocks.common.fennotia.FennoTiaUseCase;
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase.CreateMandateUseCaseImpl;
import com.tormetor.android.stocks.features.raltatec.usecase.SavingsPlanUseCase;
import api.PaymentApi;
import api.PortfolioPresentationApi;
import api.ReminderApi;
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper;
import app.lifecycle.ResumedActivityTracker;
import app.logging2.LogConfigurator;
import app.money.format.LocalizedFormatter;
import app.prefs.SharedPreferencesHolder;
import app.model.auth.CredentialsHolder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import app.network.error.DefaultErrorMessageProvider;
import app.network.error.ErrorBinding;
import app.network.error.HttpErrorCreator;
import javax.inject.Provider;
import androidx.fragment.app.Fragment;
import api.InboxApi;
import api.PaymentApi;
import app.onboarding.routes.OnboardingRouteMap;
import app.preferences.PreferencesStore;
import app.ui2.ProvidingFragmentFactory;
import com.contentful.java.cda.CDAClient;
import com.tormetor.android.stocks.common.app.BaseBottomSheetDialog;
import com.tormetor.android.stocks.common.app.BaseDialogFragment;
import com.tormetor.android.stocks.common.database.ZeroDatabase;
import com.tormetor.android.stocks.common.database.draftplan.datasource.DraftPlanLocalDataSource;
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeLocalDataSource;
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager;
import com.tormetor.android.stocks.contentful.ContentfulService;
import com.tormetor.android.stocks.onboarding.datastore.ProofOfIdReminderDatastoreHandlerImpl;
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogFragment;
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation;
import com.rudderstack.android.sdk.core.RudderClient;
import java.util.HashMap;
import java.util.Map;
import progress.state.UserProgressStore;
import reminders.ProofOfIdReminderUseCaseImpl;
import kotlinx.serialization.json.Json;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.tormetor.android.stocks.R;
import api.TaxNumberApi;
import com.tormetor.android.stocks.features.all.common.account.LocalConfigValuesStorage;
import api.MockDepositApi;
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinRepository;
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseImpl;
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseListener;

/**
 * The application's singleton component: holds the application context and one provider per
 * singleton binding; {@link SwitchingProvider3} builds each binding by its id. Activity-retained
 * components are built from it through Hilt's activity-retained component manager.
 * Several callers read the same binding under other names; those fields hold the same provider.
 */
public final class AppComponentImpl implements ApplicationEntryPoint, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, PortfolioWidgetEntryPoint,
    WatchlistWidgetEntryPoint {

  /** The application context; {@code contextHolder.context} is what the providers read. */
  public static final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
      this.context = context;
    }
  }

  public final ContextHolder contextHolder;
  public final ContextHolder applicationContextModule;
  public final ContextHolder contextProvider;

  public Provider<LogConfigurator> logConfiguratorProvider;
  public Provider<UserSession> userSessionProvider;
  public Provider<UserSession> providesUserSessionProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<SharedPreferences> secureSharedPreferencesProvider;
  public Provider<Json> jsonSerializer;
  public Provider<Json> jsonProvider;
  public Provider<SharedPreferences> preferencesProvider;
  public Provider<Retrofit> retrofitProvider;
  public Provider<OkHttpClient> authClientProvider;
  public Provider<OkHttpClient> rootOkHttpClientProvider;
  public Provider<Object> networkIdlingResourceProvider;
  public Provider<HeaderInterceptor> defaultHeadersInterceptorProvider;
  public Provider<CredentialsHolder> authControllerProvider;
  public Provider<net.alvanex.HttpLoggingInterceptor> loggerInterceptorProvider;
  public Provider<HttpErrorCreator> errorCreatorProvider;
  public Provider<ErrorBinding> errorProcessorProvider;
  public Provider<ActivityBinder> activityBinderProvider;
  public Provider<DefaultErrorMessageProvider> detailMessageProvider;
  public Provider<Retrofit> secondaryRetrofitProvider;
  public Provider<OkHttpClient> apiClientProvider;
  public Provider<CredentialsHolder> userAuthControllerProvider;
  public Provider<Retrofit> bncRetrofitProvider;
  public Provider<ResumedActivityTracker> resumedActivityTrackerProvider;
  public Provider<ResumedActivityTracker> realTimeDataPresenterManagerProvider;
  public Provider<app.money.format.MoneyFormatter> numberFormatsProvider;
  public Provider<LocalizedFormatter> dependencyOneProvider;
  public Provider<com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl> socketListenerProvider;
  public Provider<app.logging.LoggerFactory> eventLoggerFactoryProvider;
  public Provider<ConnectivityMonitor> connectivityMonitorProvider;
  public Provider<AppUpdateLifecycleObserver> appUpdateLifecycleObserverProvider;
  public Provider<AppUpdateLifecycleObserver> dependencyFourProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  public Provider<AnalyticsManager> dependencyFiveProvider;
  public Provider<Object> dependencyEightProvider;
  public Provider<JobIdlingResource> jobIdlingResourceProvider;

  /** The widgets' names: the portfolio and watchlist widget controllers, the session, the formats. */
  public Provider<PortfolioAppWidgetController> crmProvider;

  public Provider<WatchlistAppWidgetController> watchlistControllerProvider;

  public Provider<ErrorAlertManager> errorAlertManagerProvider;
  public Provider<UserSession> socketClientCache;
  public Provider<LocalizedFormatter> analyticsProvider;
  public Provider<ResourceCounter> countingIdlingResourceProvider;
  public Provider<GuestModeHandler> guestModeHandlerProvider;

  public Provider<OkHttpClient> onboardingClientProvider;
  public Provider<HttpErrorFactory> onboardingErrorCreatorProvider;
  public Provider<ErrorBinding> onboardingErrorProcessorProvider;
  public Provider<ErrorMessageProvider> onboardingDetailMessageProvider;
  public Provider<ProofOfIdReminderDatastoreHandlerImpl> proofOfIdReminderStoreProvider;
  public Provider<UserProgressDatastoreHandlerImpl> userProgressStoreProvider;
  public Provider<OnboardingMainNavigation> onboardingMainNavigationProvider;
  public Provider<GuestModeHandler> guestModeHandlerSource;
  public Provider<ProvidingFragmentFactory> leanplumFragmentFactory;
  public Provider<CloseDisclaimerHandler> closeDisclaimerHandlerProvider;
  /** The job idling resource under the name the start's bindings read it. */
  public Provider<JobIdlingResource> idlingResourceProvider;
  public Provider<RudderClient> rudderClientProvider;
  public Provider<CDAClient> contentfulClientProvider;
  public Provider<CDAClient> deliveryClientProvider;
  public Provider<CDAClient> previewClientProvider;
  public Provider<ZeroDatabase> appDatabaseProvider;
  public Provider<ProofOfIdReminderDatastoreHandlerImpl> proofOfIdReminderDataStoreProvider;
  public Provider<ProvidingFragmentFactory> fragmentFactoryProvider;
  /** Credentials, clients and services of the trading, onboarding and kick-off backends. */
  public Provider<CredentialsHolder> tradingAuthControllerProvider;
  public Provider<Retrofit> tradingRetrofitProvider;
  public Provider<OkHttpClient> tradingClientProvider;
  public Provider<Retrofit> onboardingRetrofitProvider;
  public Provider<Retrofit> kickoffRetrofitProvider;
  public Provider<OkHttpClient> kycClientProvider;
  public Provider<CredentialsHolder> kycAuthControllerProvider;

  public AppComponentImpl(Context context) {
    this.contextHolder = new ContextHolder(context);
    this.applicationContextModule = contextHolder;
    this.contextProvider = contextHolder;
    initialize();
  }

  private <T> Provider<T> singleton(int id) {
    return DoubleCheck.provider(new SwitchingProvider3<T>(this, id));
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

  /** The PIN service (create, authorize, reset) on the API client. */
  public PinApi createPinApi() {
    return secondaryRetrofitProvider.get().create(PinApi.class);
  }

  /** The confirmation of a PIN reset, on the API client. */
  public PinApi2 createPinApi2() {
    return secondaryRetrofitProvider.get().create(PinApi2.class);
  }

  public static BiometricHelperImpl createBiometricHelper(AppComponentImpl component) {
    return new BiometricHelperImpl(component.createUserSessionStorage(), component.contextHolder.context);
  }

  /** The feature flags under the name the onboarding providers use. */
  public AccountFeatureMarker createCountryCheck() {
    return featureFlagProvider();
  }


  /** The feature switches (build flags and the CRM's A/B flags). */
  public com.tormetor.android.stocks.common.account.FeatureFlagChecker featureFlagProvider() {
    return new FeatureFlagProvider(createLocalConfigValuesStorage());
  }


  private LocalConfigValuesStorage localConfigValuesStorage;

  /** The feature-flag values set with the debug tools; one store for the app. */
  public synchronized LocalConfigValuesStorage createLocalConfigValuesStorage() {
    if (localConfigValuesStorage == null) {
      localConfigValuesStorage = new LocalConfigValuesStorage(androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
          () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(contextHolder.context, "local_config_values")));
    }
    return localConfigValuesStorage;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(
          dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(AppComponentImpl.this);
      }
    };
  }

  /** Services (the widgets' list services, messaging) get the one service component. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder() {
      @Override
      public ServiceComponentBuilder service(Service service) {
        return this;
      }

      @Override
      public ServiceComponent build() {
        return new AppWidgetComponentImpl(AppComponentImpl.this);
      }
    };
  }

  public PortfolioApi createPortfolioApi() {
    return secondaryRetrofitProvider.get().create(PortfolioApi.class);
  }


  /** The user-session storage over the "user" and the encrypted preferences. */
  public UserSessionStorage createUserSessionStorage() {
    return new UserSessionStorage(contextHolder.context, sharedPreferencesProvider.get(),
        secureSharedPreferencesProvider.get(), jsonSerializer.get());
  }

  /** The "firebase" preferences, which hold the messaging token and the advertising ids. */
  public SharedPreferencesHolder createUserRepository() {
    return new SharedPreferencesHolder(preferencesProvider.get());
  }

  public SharedPreferencesHolder dependencyNine() {
    return createUserRepository();
  }

  public PortfolioQueryApi createPortfolioQueryApi() {
    return secondaryRetrofitProvider.get().create(PortfolioQueryApi.class);
  }

  public DeviceApi createDeviceApi() {
    return secondaryRetrofitProvider.get().create(DeviceApi.class);
  }

  public UserApi userApi() {
    return secondaryRetrofitProvider.get().create(UserApi.class);
  }

  public RenravoApi createRenravoApi() {
    return bncRetrofitProvider.get().create(RenravoApi.class);
  }

  public com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl createRenravoRepositoryImpl() {
    return new com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl(createRenravoApi(),
        new com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get()));
  }

  /** The payments area: its services, use cases and the status socket they wait on. */
  public PortfolioPresentationApi createWithdrawApi() {
    return secondaryRetrofitProvider.get().create(PortfolioPresentationApi.class);
  }

  public PaymentApi createPaymentApiProvider() {
    return secondaryRetrofitProvider.get().create(PaymentApi.class);
  }

  public ReminderApi createReminderApi() {
    return secondaryRetrofitProvider.get().create(ReminderApi.class);
  }

  public SavingsPlanApi createSavingsPlanApi() {
    return secondaryRetrofitProvider.get().create(SavingsPlanApi.class);
  }

  public DraftPlanLocalDataSource createDraftPlanDataSource() {
    return new DraftPlanLocalDataSource(appDatabaseProvider.get().draftPlanDao());
  }

  public SavingsPlanUseCase createSavingsPlanUseCase() {
    return new SavingsPlanUseCase(createSavingsPlanApi(), createDepositReminderApi(),
        createUserStatusSubscriptionHelper(), createDraftPlanDataSource(), featureFlagProvider());
  }

  public FennoTiaUseCase createFennoTiaUseCase() {
    return new FennoTiaUseCase(secondaryRetrofitProvider.get().create(FennoTiaApi.class),
        secondaryRetrofitProvider.get().create(FennoTiaApi2.class));
  }

  public CreateMandateUseCaseImpl createCreateMandateUseCaseImpl() {
    return new CreateMandateUseCaseImpl(createPaymentApiProvider());
  }

  public DepositReminderApi createDepositReminderApi() {
    return secondaryRetrofitProvider.get().create(DepositReminderApi.class);
  }

  public UserStatusSubscriptionHelper createUserStatusSubscriptionHelper() {
    return new UserStatusSubscriptionHelper((SocketListener) socketListenerProvider.get(),
        createSocketClient(), userSessionProvider.get());
  }





  public LeanplumManagerImpl createFreshchatManager() {
    return dependencySix();
  }

  /** The CRM (Leanplum) manager; one per component. */
  public LeanplumManagerImpl dependencySix() {
    if (crmManager == null) {
      crmManager = new LeanplumManagerImpl(contextHolder.context);
    }
    return crmManager;
  }

  private LeanplumManagerImpl crmManager;



  /** The socket's channel subscriptions, over the one websocket controller. */
  public WebSocketSubscriptionManager createSocketClient() {
    return new WebSocketSubscriptionManager((SocketListener) socketListenerProvider.get());
  }

  public InboxApi createInboxApi() {
    return secondaryRetrofitProvider.get().create(InboxApi.class);
  }



  /** The delayed tax ID steps on the tax-number endpoints. */
  public DelayedTinUseCaseImpl createDelayedTinUseCaseImpl() {
    return new DelayedTinUseCaseImpl(new DelayedTinRepository(bncRetrofitProvider.get().create(TaxNumberApi.class)));
  }

  /** The debug tools' mock bank transfer, at the base URL its setting names. */
  public MockDepositApi createMockDepositApi() {
    return retrofitProvider.get().newBuilder()
        .baseUrl(contextHolder.context.getString(R.string.mock_deposit_base_url))
        .build().create(MockDepositApi.class);
  }

  public DelayedTinUseCaseListener createDelayedTinUseCaseListener() {
    return createDelayedTinUseCaseImpl();
  }


  public NewBadgeLocalDataSource createNewBadgeDataSource() {
    return new NewBadgeLocalDataSource(appDatabaseProvider.get().newBadgeDao());
  }

  /** The "user" preferences as the logbook export limit keeps them. */
  public PreferencesStore createPreferencesStore() {
    return new PreferencesStore(sharedPreferencesProvider.get());
  }











  /** The news, inbox and referral area: news feeds, the calendar overview, the inbox and referral leads. */
  public newsrepository.NewsRepositoryImpl createNewsRepositoryImpl() {
    return new newsrepository.NewsRepositoryImpl(secondaryRetrofitProvider.get().create(api.NewsApi.class));
  }


  public com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker createNewsAnalyticsTracker() {
    return new com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker(analyticsManagerProvider.get());
  }




  // Home (part D): the portfolio, account details, chart, guide and renravo dependencies.




  public com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase createGetAccountChartUseCase() {
    return new com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase(
        secondaryRetrofitProvider.get().create(api.AccountValueApi.class));
  }

  /** Which portfolio sections are expanded, in the portfolio's header store. */
  public com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository createAssetHeadersSource() {
    return new com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository(
        data.store.PortfolioAssetHeadersStore.getAssetHeadersDataStore(contextHolder.context));
  }

  /** Which watchlist sections are expanded, in the watchlist's header store. */
  public com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository createAssetHeadersRepository() {
    return new com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository(
        com.tormetor.android.stocks.features.all.watchlist.WatchlistDataStores.getAssetHeadersDataStore(contextHolder.context));
  }


  /** The fragments that the app's fragment factory builds; each one in the build puts its provider here. */
  public static Map<Class<?>, Provider<Fragment>> createFragmentProviders(AppComponentImpl component) {
    Map<Class<?>, Provider<Fragment>> providers = new HashMap<>();
    return providers;
  }

  private void initialize() {
    logConfiguratorProvider = singleton(0);
    userSessionProvider = singleton(1);
    providesUserSessionProvider = userSessionProvider;
    sharedPreferencesProvider = singleton(2);
    secureSharedPreferencesProvider = singleton(3);
    jsonSerializer = singleton(4);
    jsonProvider = jsonSerializer;
    preferencesProvider = singleton(5);
    retrofitProvider = singleton(6);
    authClientProvider = singleton(7);
    rootOkHttpClientProvider = singleton(8);
    networkIdlingResourceProvider = singleton(9);
    defaultHeadersInterceptorProvider = singleton(10);
    authControllerProvider = singleton(11);
    loggerInterceptorProvider = singleton(12);
    errorCreatorProvider = singleton(15);
    errorProcessorProvider = singleton(16);
    activityBinderProvider = singleton(17);
    detailMessageProvider = singleton(18);
    secondaryRetrofitProvider = singleton(19);
    apiClientProvider = singleton(20);
    userAuthControllerProvider = singleton(21);
    bncRetrofitProvider = singleton(22);
    resumedActivityTrackerProvider = singleton(23);
    realTimeDataPresenterManagerProvider = resumedActivityTrackerProvider;
    numberFormatsProvider = singleton(24);
    dependencyOneProvider = (Provider) numberFormatsProvider;
    socketListenerProvider = singleton(26);
    eventLoggerFactoryProvider = singleton(27);
    connectivityMonitorProvider = singleton(28);
    appUpdateLifecycleObserverProvider = singleton(30);
    dependencyFourProvider = appUpdateLifecycleObserverProvider;
    analyticsManagerProvider = singleton(31);
    dependencyFiveProvider = analyticsManagerProvider;
    dependencyEightProvider = singleton(33);
    jobIdlingResourceProvider = singleton(34);
    crmProvider = singleton(35);
    watchlistControllerProvider = singleton(36);
    errorAlertManagerProvider = singleton(49);
    socketClientCache = userSessionProvider;
    analyticsProvider = (Provider) numberFormatsProvider;
    countingIdlingResourceProvider = singleton(79);
    guestModeHandlerProvider = singleton(72);
    guestModeHandlerSource = guestModeHandlerProvider;
    proofOfIdReminderStoreProvider = singleton(46);
    onboardingClientProvider = singleton(66);
    onboardingErrorCreatorProvider = singleton(68);
    onboardingErrorProcessorProvider = singleton(69);
    onboardingDetailMessageProvider = singleton(70);
    userProgressStoreProvider = singleton(83);
    onboardingMainNavigationProvider = singleton(86);
    leanplumFragmentFactory = singleton(47);
    closeDisclaimerHandlerProvider = singleton(85);
    idlingResourceProvider = jobIdlingResourceProvider;
    rudderClientProvider = singleton(32);
    contentfulClientProvider = singleton(41);
    deliveryClientProvider = contentfulClientProvider;
    previewClientProvider = singleton(42);
    appDatabaseProvider = singleton(44);
    proofOfIdReminderDataStoreProvider = singleton(46);
    fragmentFactoryProvider = singleton(47);
    tradingAuthControllerProvider = singleton(62);
    tradingRetrofitProvider = singleton(63);
    tradingClientProvider = singleton(64);
    onboardingClientProvider = singleton(66);
    onboardingErrorCreatorProvider = singleton(68);
    onboardingErrorProcessorProvider = singleton(69);
    onboardingDetailMessageProvider = singleton(70);
    guestModeHandlerSource = guestModeHandlerProvider;
    onboardingRetrofitProvider = singleton(80);
    userProgressStoreProvider = singleton(83);
    onboardingMainNavigationProvider = singleton(86);
    kickoffRetrofitProvider = singleton(87);
    kycClientProvider = singleton(88);
    kycAuthControllerProvider = singleton(89);
    contentfulAnnotationMapperProvider = singleton(43);
  }





















  public Provider<contentful.rich.ContentfulMapper> contentfulAnnotationMapperProvider;




























  /** The web-page intents that the CMS's rich text opens. */
  public static androidx.camera.core.j0_2 createLocalisedStringProvider(AppComponentImpl component) {
    return new androidx.camera.core.j0_2();
  }





















  public com.tormetor.android.stocks.features.all.news.NewsResponseMapper createNewsResponseMapper() {
    return new com.tormetor.android.stocks.features.all.news.NewsResponseMapper(numberFormatsProvider.get());
  }



  public com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase createInviteFriendsUseCase() {
    return new com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase(
        kickoffRetrofitProvider.get().create(api.KickOffLeadApi.class), userApi());
  }

  /** The portfolio's loader, which sends the device's time zone with the request. */
  public com.tormetor.android.stocks.features.all.portfolio.GetPortfolioUseCase createAccountService() {
    return new com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider(createPortfolioApi());
  }



}
