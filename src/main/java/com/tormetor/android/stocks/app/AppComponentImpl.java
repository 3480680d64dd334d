/*
 * Builds and holds the app's object graph by hand. initialize gives each shared binding a Dagger
 * DoubleCheck provider over SwitchingProvider3 and a numeric id, and the create methods build use
 * cases, services and helpers anew on every call from those providers. Retrofit services come from
 * a few shared Retrofit providers, mostly secondaryRetrofitProvider. Each socket-backed helper
 * gets a fresh WebSocketSubscriptionManager over the one shared socket controller. A few objects
 * (the local config storage, the CRM manager, the support-chat helper) are instead cached in
 * fields on first use. Activity-retained and service components, fragment field injection and the
 * fragment factory's map all start from this instance.
 */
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
import com.tormetor.android.stocks.features.all.common.util.receiver.AppUpdateBroadcastReceiver;
import app.model.auth.CredentialsHolder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import app.network.error.DefaultErrorMessageProvider;
import app.network.error.ErrorBinding;
import com.tormetor.android.stocks.features.raltatec.review.OnboardingModule;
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
import com.tormetor.android.stocks.app.navigation.AppDefaultNavigatorDependencies;
import com.tormetor.android.stocks.app.navigation.AppNavigatorFactoryImpl;
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase;
import com.tormetor.android.stocks.common.app.BaseAlertFragment;
import com.tormetor.android.stocks.common.network.socket.subscription.account.CommunicationConfigurationSubscriptionHelper;
import com.tormetor.android.stocks.features.all.settings.communication.CommunicationUseCase;
import com.tormetor.android.stocks.contentful.ContentfulFetcher;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFailedFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestPendingAgreementsFragment;
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestRiskDisclosureFragment;
import com.tormetor.android.stocks.app.navigation.CuratedListNavigator;
import com.tormetor.android.stocks.app.navigation.DepositCoordinator;
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl;
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderUseCase;
import app.network.error.ErrorHandler;
import app.network.error.ErrorHandlingCallAdapterFactory;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment;
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl;
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment;
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment;
import com.tormetor.android.stocks.app.navigation.LogbookNavigator;
import com.tormetor.android.stocks.app.notifications.NotificationHandler;
import com.tormetor.android.stocks.onboarding.sdk.Onboarding;
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator;
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator;
import com.tormetor.android.stocks.onboarding.OnboardingLinkRouter;
import com.tormetor.android.stocks.onboarding.pincode.PinCodeHelper;
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener;
import com.tormetor.android.stocks.common.pin.PinCoordinator;
import com.tormetor.android.stocks.common.network.restful.interceptor.PinInterceptor;
import com.tormetor.android.stocks.app.navigation.ProductNavigator;
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderConfigFragment;
import com.tormetor.android.stocks.app.navigation.SavingsPlanDraftRepository;
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment;
import com.tormetor.android.stocks.onboarding.sdk.StepFactory;
import com.tormetor.android.stocks.app.navigation.TikkieCoordinator;
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment;
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment;
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog;
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment;
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModelFactory;
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyConsentRepository;

/**
 * The application's singleton component: holds the application context and one provider per
 * singleton binding; {@link SwitchingProvider3} builds each binding by its id. Activity-retained
 * components are built from it through Hilt's activity-retained component manager.
 * Several callers read the same binding under other names; those fields hold the same provider.
 */
public final class AppComponentImpl implements ApplicationEntryPoint, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, PortfolioWidgetEntryPoint,
    WatchlistWidgetEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderComponent,
    com.tormetor.android.stocks.onboarding.domain.DomainMarker, injection.InjectingBroadcastReceiver.Injector {

  /** The application context; {@code contextHolder.context} is what the providers read. */
  public static final class ContextHolder {
    /**
     * The context given to the component's constructor; the create methods read it for
     * preferences, data stores, string resources and the helpers that need a context.
     */
    public final Context context;

    public ContextHolder(Context context) {
      this.context = context;
    }
  }

  /**
   * contextHolder, applicationContextModule and contextProvider all point at the one holder made
   * in the constructor, so any of the three names yields the same context.
   */
  public final ContextHolder contextHolder;
  public final ContextHolder applicationContextModule;
  public final ContextHolder contextProvider;

  /**
   * The provider fields are null until initialize runs in the constructor. A field that repeats
   * another's binding is given that same Provider object rather than a new singleton, so both
   * names return one instance.
   */
  public Provider<LogConfigurator> logConfiguratorProvider;
  public Provider<UserSession> userSessionProvider;
  /**
   * Assigned userSessionProvider in initialize, so both return the one session; socketClientCache
   * is the same provider as well.
   */
  public Provider<UserSession> providesUserSessionProvider;
  public Provider<SharedPreferences> sharedPreferencesProvider;
  public Provider<SharedPreferences> secureSharedPreferencesProvider;
  /**
   * jsonProvider is assigned this provider in initialize, so json(), createJsonHolder and the
   * session storage all get the same Json instance.
   */
  public Provider<Json> jsonSerializer;
  public Provider<Json> jsonProvider;
  public Provider<SharedPreferences> preferencesProvider;
  /**
   * In this class only createMockDepositApi reads this Retrofit, and it copies the configuration
   * under another base URL instead of using it as is.
   */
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
  /**
   * The Retrofit behind most services here. The Retrofit itself is cached by its DoubleCheck,
   * while each create call on it makes a new service proxy.
   */
  public Provider<Retrofit> secondaryRetrofitProvider;
  public Provider<OkHttpClient> apiClientProvider;
  public Provider<CredentialsHolder> userAuthControllerProvider;
  /**
   * The Retrofit that the Renravo, tax-number and crypto risk-disclosure services are created on,
   * apart from the one most services use.
   */
  public Provider<Retrofit> bncRetrofitProvider;
  public Provider<ResumedActivityTracker> resumedActivityTrackerProvider;
  /**
   * An alias of resumedActivityTrackerProvider, so both names hand out the same tracker.
   */
  public Provider<ResumedActivityTracker> realTimeDataPresenterManagerProvider;
  public Provider<app.money.format.MoneyFormatter> numberFormatsProvider;
  /**
   * numberFormatsProvider under a raw cast to a LocalizedFormatter provider. Both return the same
   * formatter object; the generic type is checked only where a caller uses the value as a
   * LocalizedFormatter.
   */
  public Provider<LocalizedFormatter> dependencyOneProvider;
  /**
   * The one websocket controller. The create methods cast what it returns to SocketListener and
   * wrap it in a new WebSocketSubscriptionManager per helper.
   */
  public Provider<com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl> socketListenerProvider;
  public Provider<app.logging.LoggerFactory> eventLoggerFactoryProvider;
  public Provider<ConnectivityMonitor> connectivityMonitorProvider;
  public Provider<AppUpdateLifecycleObserver> appUpdateLifecycleObserverProvider;
  /**
   * Assigned appUpdateLifecycleObserverProvider in initialize, so both give the same observer.
   */
  public Provider<AppUpdateLifecycleObserver> dependencyFourProvider;
  public Provider<AnalyticsManager> analyticsManagerProvider;
  /**
   * Assigned analyticsManagerProvider in initialize, so both give the same analytics manager.
   */
  public Provider<AnalyticsManager> dependencyFiveProvider;
  public Provider<com.tormetor.android.stocks.common.account.UserStatusDataController> dependencyEightProvider;
  public Provider<JobIdlingResource> jobIdlingResourceProvider;

  /** The widgets' names: the portfolio and watchlist widget controllers, the session, the formats. */
  public Provider<PortfolioAppWidgetController> crmProvider;

  public Provider<WatchlistAppWidgetController> watchlistControllerProvider;

  public Provider<ErrorAlertManager> errorAlertManagerProvider;
  /**
   * Assigned userSessionProvider in initialize, so get() returns the user session, not a socket
   * client.
   */
  public Provider<UserSession> socketClientCache;
  /**
   * The same raw-cast number formats provider as dependencyOneProvider, so it returns the
   * formatter object too.
   */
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
  /**
   * Assigned guestModeHandlerProvider in initialize (twice), so both names give the one guest mode
   * handler.
   */
  public Provider<GuestModeHandler> guestModeHandlerSource;
  public Provider<ProvidingFragmentFactory> leanplumFragmentFactory;
  public Provider<CloseDisclaimerHandler> closeDisclaimerHandlerProvider;
  /** The job idling resource under the name the start's bindings read it. */
  public Provider<JobIdlingResource> idlingResourceProvider;
  /** The idling resource and the error alerts under the names the fragments' bases read them. */
  public Provider<JobIdlingResource> idlingProvider;
  /**
   * An alias of errorAlertManagerProvider, the same one injectBase reads.
   */
  public Provider<ErrorAlertManager> alertManagerProvider;
  public Provider<RudderClient> rudderClientProvider;
  public Provider<CDAClient> contentfulClientProvider;
  /**
   * The delivery client is contentfulClientProvider itself; only the preview client gets its own
   * id.
   */
  public Provider<CDAClient> deliveryClientProvider;
  public Provider<CDAClient> previewClientProvider;
  public Provider<ZeroDatabase> appDatabaseProvider;
  /**
   * An alias of proofOfIdReminderStoreProvider, so createProofOfIdReminderRepository and
   * provideOnboardingCoordinator reach the same store.
   */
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

  /**
   * The context fields are final and so must be set here, before initialize. DoubleCheck does not
   * call the wrapped provider until its own first get(), so the providers made by initialize are
   * only prepared during construction.
   */
  public AppComponentImpl(Context context) {
    this.contextHolder = new ContextHolder(context);
    this.applicationContextModule = contextHolder;
    this.contextProvider = contextHolder;
    initialize();
  }

  /**
   * DoubleCheck calls the inner SwitchingProvider3 once under a lock and returns that result from
   * then on. Each call here makes a new wrapper, so a binding is shared only by holders of the
   * same Provider object; that is why alias fields copy an existing provider instead of calling
   * this again.
   */
  private <T> Provider<T> singleton(int id) {
    return DoubleCheck.provider(new SwitchingProvider3<T>(this, id));
  }


  /**
   * Static, taking the component as argument. The socket controller is read once and shared, but
   * the following helper and the quote subscription each get their own
   * WebSocketSubscriptionManager from separate createSocketClient calls. The two services are
   * separate proxies on the same Retrofit.
   */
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
    // Retrofit.create makes a new proxy on every call; what the callers share is the Retrofit from
    // secondaryRetrofitProvider and its client.
    return secondaryRetrofitProvider.get().create(PinApi.class);
  }

  /** The confirmation of a PIN reset, on the API client. */
  public PinApi2 createPinApi2() {
    // A separate service interface from PinApi on the same Retrofit;
    // appDefaultNavigatorDependencies passes it to the PIN coordinator.
    return secondaryRetrofitProvider.get().create(PinApi2.class);
  }

  public static BiometricHelperImpl createBiometricHelper(AppComponentImpl component) {
    // A new helper on each call, over a new UserSessionStorage and the application context;
    // createUtilityMarker returns the same construction.
    return new BiometricHelperImpl(component.createUserSessionStorage(), component.contextHolder.context);
  }

  /** The feature flags under the name the onboarding providers use. */
  public AccountFeatureMarker createCountryCheck() {
    // Each call returns a new FeatureFlagProvider, but all of them read the one
    // LocalConfigValuesStorage.
    return featureFlagProvider();
  }


  /** The feature switches (build flags and the CRM's A/B flags). */
  public com.tormetor.android.stocks.common.account.FeatureFlagChecker featureFlagProvider() {
    // The stored flag values come from createLocalConfigValuesStorage, which hands every
    // FeatureFlagProvider the same storage object.
    return new FeatureFlagProvider(createLocalConfigValuesStorage());
  }


  /**
   * Null until the first createLocalConfigValuesStorage call, then set once and returned from then
   * on.
   */
  private LocalConfigValuesStorage localConfigValuesStorage;

  /** The feature-flag values set with the debug tools; one store for the app. */
  public synchronized LocalConfigValuesStorage createLocalConfigValuesStorage() {
    // synchronized makes the null check and the assignment one step, so concurrent first calls
    // still create one DataStore. androidx DataStore allows one active instance per file in a
    // process, and a second one over local_config_values would fail when read.
    if (localConfigValuesStorage == null) {
      // The lambda only names the file; the factory calls it when it needs the file, and
      // preferencesDataStoreFile places local_config_values.preferences_pb under the app's
      // datastore directory.
      localConfigValuesStorage = new LocalConfigValuesStorage(androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
          () -> androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(contextHolder.context, "local_config_values")));
    }
    return localConfigValuesStorage;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The builder holds no state: every build() makes a new ActivityRetainedComponentImpl over
    // this component, and the same builder can be built more than once.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(
          dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
        // Returns the builder unchanged; the holder is neither stored nor passed to the built
        // component.
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(AppComponentImpl.this);
      }
    };
  }

  /** No flag disables the fragments' context fix. */
  @Override
  public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }

  /** Services (the widgets' list services, messaging) get the one service component. */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Like the activity-retained builder: the service passed in is dropped, and every build()
    // returns a new AppWidgetComponentImpl over this component.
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

  /**
   * Also used by createGettingStartedUseCase and createAccountService; each caller gets its own
   * proxy on the shared Retrofit.
   */
  public PortfolioApi createPortfolioApi() {
    return secondaryRetrofitProvider.get().create(PortfolioApi.class);
  }


  /** The user-session storage over the "user" and the encrypted preferences. */
  public UserSessionStorage createUserSessionStorage() {
    // A new storage object on each call, over the cached user and encrypted preferences and the
    // shared Json. The biometric helper, navigator dependencies and PIN helper each build one, yet
    // all see the same underlying preferences.
    return new UserSessionStorage(contextHolder.context, sharedPreferencesProvider.get(),
        secureSharedPreferencesProvider.get(), jsonSerializer.get());
  }

  /** The "firebase" preferences, which hold the messaging token and the advertising ids. */
  public SharedPreferencesHolder createUserRepository() {
    // A new holder on each call around the one preferences instance from preferencesProvider.
    return new SharedPreferencesHolder(preferencesProvider.get());
  }

  public SharedPreferencesHolder dependencyNine() {
    // The same construction as createUserRepository; inject gives its result to the app-update
    // receiver.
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
    // Made on bncRetrofitProvider's Retrofit, unlike the services created on
    // secondaryRetrofitProvider.
    return bncRetrofitProvider.get().create(RenravoApi.class);
  }

  public com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl createRenravoRepositoryImpl() {
    // Builds the repository from a fresh Renravo service and a subscription helper with its own
    // socket manager; the socket controller and session are the shared ones.
    return new com.tormetor.android.stocks.features.all.renravo.RenravoRepositoryImpl(createRenravoApi(),
        new com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get()));
  }

  /** The payments area: its services, use cases and the status socket they wait on. */
  public PortfolioPresentationApi createWithdrawApi() {
    // Returns a PortfolioPresentationApi proxy. createCommunicationUseCase,
    // createOrderReviewUseCase, createEtfRiskTestDataSource and createWithdrawViewModelFactory all
    // take this same service type from here.
    return secondaryRetrofitProvider.get().create(PortfolioPresentationApi.class);
  }

  public PaymentApi createPaymentApiProvider() {
    // Taken by the mandate, deposit landing, consent and withdraw builders, each with its own
    // proxy; the Tikkie coordinator creates the same service type directly.
    return secondaryRetrofitProvider.get().create(PaymentApi.class);
  }

  public ReminderApi createReminderApi() {
    return secondaryRetrofitProvider.get().create(ReminderApi.class);
  }

  /** The Plans tab's sources: the drafts on the device and the plans API. */
  public repositories.Repositories createRepositories() {
    // Builds its own DraftPlanLocalDataSource over the draft-plan DAO, separate from the one
    // createDraftPlanDataSource returns; both sit on the same cached database.
    return new repositories.Repositories(new DraftPlanLocalDataSource(appDatabaseProvider.get().draftPlanDao()), createSavingsPlanApi());
  }

  public SavingsPlanApi createSavingsPlanApi() {
    return secondaryRetrofitProvider.get().create(SavingsPlanApi.class);
  }

  public DraftPlanLocalDataSource createDraftPlanDataSource() {
    return new DraftPlanLocalDataSource(appDatabaseProvider.get().draftPlanDao());
  }

  public SavingsPlanUseCase createSavingsPlanUseCase() {
    // Each call builds a new FeatureFlagProvider and its own status helper, so use cases from
    // separate calls do not share a socket manager.
    return new SavingsPlanUseCase(createSavingsPlanApi(), createDepositReminderApi(),
        createUserStatusSubscriptionHelper(), createDraftPlanDataSource(), featureFlagProvider());
  }

  public FennoTiaUseCase createFennoTiaUseCase() {
    // Two service interfaces created on the same Retrofit and handed to one use case.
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
    // A new helper with its own socket manager on each call. The savings plan, deposit landing,
    // deposit reminder, crypto test and ETF risk test builders each take one.
    return new UserStatusSubscriptionHelper((SocketListener) socketListenerProvider.get(),
        createSocketClient(), userSessionProvider.get());
  }





  /**
   * Returns the manager cached by dependencySix, so this name and createCrmManager give the same
   * object.
   */
  public LeanplumManagerImpl createFreshchatManager() {
    return dependencySix();
  }

  /**
   * Returns the manager cached by dependencySix.
   */
  public LeanplumManagerImpl createCrmManager() {
    return dependencySix();
  }

  /** The CRM (Leanplum) manager; one per component. */
  public LeanplumManagerImpl dependencySix() {
    // Created on the first call and kept in crmManager; later calls, including those through
    // createFreshchatManager and createCrmManager, return that instance.
    if (crmManager == null) {
      crmManager = new LeanplumManagerImpl(contextHolder.context);
    }
    return crmManager;
  }

  /**
   * Null until dependencySix first runs; read and written only through that method.
   */
  private LeanplumManagerImpl crmManager;



  /** The socket's channel subscriptions, over the one websocket controller. */
  public WebSocketSubscriptionManager createSocketClient() {
    // Each call wraps the one controller in a new manager, so helpers built from separate calls do
    // not share a manager, though they share the controller.
    return new WebSocketSubscriptionManager((SocketListener) socketListenerProvider.get());
  }

  public InboxApi createInboxApi() {
    return secondaryRetrofitProvider.get().create(InboxApi.class);
  }



  /** The delayed tax ID steps on the tax-number endpoints. */
  public DelayedTinUseCaseImpl createDelayedTinUseCaseImpl() {
    // A new repository and use case on each call, over a tax-number service made on
    // bncRetrofitProvider's Retrofit.
    return new DelayedTinUseCaseImpl(new DelayedTinRepository(bncRetrofitProvider.get().create(TaxNumberApi.class)));
  }

  /** The debug tools' mock bank transfer, at the base URL its setting names. */
  public MockDepositApi createMockDepositApi() {
    // Retrofit.newBuilder starts from the shared Retrofit's client and converters; only the base
    // URL is replaced, with the mock_deposit_base_url string resource, and a new Retrofit is built
    // on every call.
    return retrofitProvider.get().newBuilder()
        .baseUrl(contextHolder.context.getString(R.string.mock_deposit_base_url))
        .build().create(MockDepositApi.class);
  }

  public DelayedTinUseCaseListener createDelayedTinUseCaseListener() {
    // The listener is the use case itself, freshly built, so it is not the same object as one
    // returned by an earlier createDelayedTinUseCaseImpl call.
    return createDelayedTinUseCaseImpl();
  }


  public NewBadgeLocalDataSource createNewBadgeDataSource() {
    // Over the badge DAO of the same cached database that the draft-plan sources use.
    return new NewBadgeLocalDataSource(appDatabaseProvider.get().newBadgeDao());
  }

  /** The "user" preferences as the logbook export limit keeps them. */
  public PreferencesStore createPreferencesStore() {
    // Over the same preferences that createUserSessionStorage and createTradingTypeDataStorage
    // read.
    return new PreferencesStore(sharedPreferencesProvider.get());
  }











  /** The news, inbox and referral area: news feeds, the calendar overview, the inbox and referral leads. */
  public newsrepository.NewsRepositoryImpl createNewsRepositoryImpl() {
    // A new repository over its own NewsApi proxy on the shared Retrofit.
    return new newsrepository.NewsRepositoryImpl(secondaryRetrofitProvider.get().create(api.NewsApi.class));
  }


  public com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker createNewsAnalyticsTracker() {
    // Wraps the shared analytics manager; the tracker is new on each call.
    return new com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker(analyticsManagerProvider.get());
  }




  // Home (part D): the portfolio, account details, chart, guide and renravo dependencies.




  public com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase createGetAccountChartUseCase() {
    // The account chart use case, over an AccountValueApi proxy from the shared Retrofit.
    return new com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase(
        secondaryRetrofitProvider.get().create(api.AccountValueApi.class));
  }

  /** Which portfolio sections are expanded, in the portfolio's header store. */
  public com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository createAssetHeadersSource() {
    // The same repository class as createAssetHeadersRepository, but over the portfolio's data
    // store rather than the watchlist's, so the two screens keep their expanded sections apart.
    return new com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository(
        data.store.PortfolioAssetHeadersStore.getAssetHeadersDataStore(contextHolder.context));
  }

  /** Which watchlist sections are expanded, in the watchlist's header store. */
  public com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository createAssetHeadersRepository() {
    return new com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository(
        com.tormetor.android.stocks.features.all.watchlist.WatchlistDataStores.getAssetHeadersDataStore(contextHolder.context));
  }


  /**
   * Set in initialize from id 13; errorHandlerProvider below comes from id 14.
   */
  public Provider<ErrorHandlingCallAdapterFactory> errorHandlerCallAdapterFactoryProvider;

  public Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Set in initialize from id 25.
   */
  public Provider<NotificationHandler> dependencyTwoProvider;

  /**
   * The binding itself, from id 29; providesPinCallbackProvider and pinManagerProvider are
   * assigned this provider, so all three give one listener.
   */
  public Provider<PinCodeLifecycleListener> dependencyThreeProvider;

  public Provider<PinCodeLifecycleListener> providesPinCallbackProvider;

  public Provider<PinCodeLifecycleListener> pinManagerProvider;

  // Onboarding: the module's providers (cases 46, 65-70, 83, 84), the checkpoint navigator (71),
  // guest mode (72), the close disclaimer (85) and the Compose host's side effects (86).
  public final OnboardingModule.Companion onboardingModule = OnboardingModule.Companion;

  /**
   * Holds the same companion object as onboardingModule.
   */
  public final OnboardingModule.Companion mlCommonModule = OnboardingModule.Companion;

  /**
   * Set in initialize from id 65; provideOnboardingCoordinator reads the SDK through it.
   */
  public Provider<Onboarding> onboardingSdkProvider;

  public Provider<ErrorHandler> onboardingErrorHandlerProvider;

  public Provider<OnboardingCheckpointNavigator> checkpointNavigatorProvider;

  /**
   * An alias of checkpointNavigatorProvider, as is onboardingCheckpointNavigatorProvider, so every
   * name gives one navigator.
   */
  public Provider<OnboardingCheckpointNavigator> onboardingActivityNavigatorImplProvider;

  /**
   * Set in initialize from id 84; the agreements, personal details, e-mail and address use cases
   * all take the factory it returns.
   */
  public Provider<StepFactory> stepFactoryProvider;

  /** The workers' assisted factories (clear badge, new badges, export limit reset). */
  public Provider<FreshChatDelegate> clearBadgeWorkerFactoryProvider;

  /**
   * Set in initialize from id 39; the clear-badge factory comes from id 37.
   */
  public Provider<FreshChatDelegate> newBadgeWorkerFactoryProvider;

  /**
   * Set in initialize from id 45.
   */
  public Provider<FreshChatDelegate> resetExportLimitWorkerFactoryProvider;

  /**
   * Set in initialize from id 38.
   */
  public Provider<BadgeUseCase> badgeUseCaseProvider;

  /** The CMS: one fetcher over the delivery and preview clients. */
  public Provider<ContentfulFetcher> contentfulFetcherProvider;

  /**
   * Assigned checkpointNavigatorProvider at the end of initialize; the link routers read the
   * navigator through this name.
   */
  public Provider<OnboardingCheckpointNavigator> onboardingCheckpointNavigatorProvider;

  /** The user flags that the debug tools list. */
  public com.tormetor.android.stocks.features.all.debug.userflags.UserFlagsStore createUserFlagsRepository() {
    // A new store on each call, built with no dependencies.
    return new com.tormetor.android.stocks.features.all.debug.userflags.UserFlagsStore();
  }

  public DepositLandingUseCaseImpl depositLandingUseCase() {
    // Combines the payment, reminder and user services and its own status helper; each call builds
    // a new use case.
    return new DepositLandingUseCaseImpl(createPaymentApiProvider(), createReminderApi(),
        createUserStatusSubscriptionHelper(), userApi());
  }

  public DepositReminderUseCase createDepositReminderUseCase() {
    // Takes the shared number formats besides the two reminder services and a new status helper.
    return new DepositReminderUseCase(numberFormatsProvider.get(), createReminderApi(),
        createDepositReminderApi(), createUserStatusSubscriptionHelper());
  }

  public YapilyConsentRepository createYapilyConsentRepository() {
    return new YapilyConsentRepository(createPaymentApiProvider());
  }

  public WithdrawViewModelFactory createWithdrawViewModelFactory() {
    // Both services are new proxies on the shared Retrofit; createWithdrawApi supplies the
    // PortfolioPresentationApi.
    return new WithdrawViewModelFactory(createWithdrawApi(), createPaymentApiProvider());
  }

  /**
   * Null until the first dependencySeven call; createFreshchatImpl and inject reach it only
   * through that method.
   */
  private FreshChatHelperImpl freshChatHelper;

  /** The support-chat helper; one per component. */
  public FreshChatHelper dependencySeven() {
    // Built at the first call with the context and the session from userSessionProvider; the same
    // helper is returned afterwards, also to the app-update receiver and the navigator
    // dependencies.
    if (freshChatHelper == null) {
      freshChatHelper = new FreshChatHelperImpl(contextHolder.context, userSessionProvider.get());
    }
    return freshChatHelper;
  }

  public static PinInterceptor createPinInterceptor(AppComponentImpl component) {
    // The interceptor is given userSessionProvider itself rather than a session, so the session is
    // read whenever it calls get(); the Json and the activity binder are fetched now. Each call
    // wraps a new ActivityMonitorInterceptor.
    return new PinInterceptor(component.jsonSerializer.get(), component.userSessionProvider,
        new ActivityMonitorInterceptor(component.activityBinderProvider.get()));
  }

  /** The app-update receiver's fields: the support chat, and the "firebase" preferences that hold the token. */
  @Override
  public void inject(injection.InjectingBroadcastReceiver receiver) {
    // The cast requires an AppUpdateBroadcastReceiver; any other InjectingBroadcastReceiver passed
    // here throws ClassCastException before a field is set.
    AppUpdateBroadcastReceiver update = (AppUpdateBroadcastReceiver) receiver;
    update.freshChatHelper = dependencySeven();
    update.userDeviceStorage = dependencyNine();
  }

  public FreshChatHelperImpl createFreshchatImpl() {
    // The cast always succeeds, since dependencySeven stores and returns only a
    // FreshChatHelperImpl.
    return (FreshChatHelperImpl) dependencySeven();
  }

  /** The monthly report e-mail setting, confirmed by the communication-configuration socket event. */
  public CommunicationUseCase createCommunicationUseCase() {
    // One session object is fetched and given both to the use case and to the configuration
    // helper, which also gets its own socket manager.
    UserSession userSession = userSessionProvider.get();
    return new CommunicationUseCase(createWithdrawApi(), userSession,
        new CommunicationConfigurationSubscriptionHelper((SocketListener) socketListenerProvider.get(),
            createSocketClient(), userSession));
  }

  public OnboardingCoordinator provideOnboardingCoordinator() {
    // Builds a new coordinator with a new PIN helper, link router, route map and proof-of-ID
    // reminder use case; the onboarding SDK, checkpoint navigator, guest mode handler, reminder
    // store and CRM manager are the shared ones.
    UserSession userSession = userSessionProvider.get();
    return new OnboardingCoordinator(onboardingSdkProvider.get(),
        new PinCodeHelper(userSession, createUserSessionStorage()),
        new OnboardingLinkRouter(contextHolder.context, onboardingCheckpointNavigatorProvider.get(),
            guestModeHandlerProvider.get(), new OnboardingRouteMap()),
        dependencySix(), new ProofOfIdReminderUseCaseImpl(proofOfIdReminderDataStoreProvider.get()));
  }

  /** What every activity's app navigator is built from. */
  public AppDefaultNavigatorDependencies appDefaultNavigatorDependencies() {
    // Each call builds a full new set, including a new OnboardingCoordinator and a new
    // ContentfulService; the session, analytics manager and support-chat helper are the shared
    // instances. The draft repository gets its own DraftPlanLocalDataSource.
    return new AppDefaultNavigatorDependencies(userSessionProvider.get(), createUserSessionStorage(),
        analyticsManagerProvider.get(), contentfulService(), dependencySeven(),
        provideOnboardingCoordinator(), new PinCoordinator(createPinApi2(), userSessionProvider.get()),
        new ProductNavigator(secondaryRetrofitProvider.get().create(SecurityProfileApi.class)),
        new LogbookNavigator(createPortfolioQueryApi()), new CuratedListNavigator(), new DepositCoordinator(),
        new TikkieCoordinator(secondaryRetrofitProvider.get().create(PaymentApi.class)),
        new SavingsPlanDraftRepository(new DraftPlanLocalDataSource(appDatabaseProvider.get().draftPlanDao())));
  }

  public static AppNavigatorFactoryImpl createAppNavigatorFactory(AppComponentImpl component) {
    // A new factory over a new dependency set on each call; createAppNavigator returns the same
    // construction.
    return new AppNavigatorFactoryImpl(component.appDefaultNavigatorDependencies());
  }

  public static AppNavigatorFactoryImpl createAppNavigator(AppComponentImpl component) {
    return createAppNavigatorFactory(component);
  }

  /** Sets what the fragment's base class takes from the component: fragments, alerts, idling. */
  private static void injectBase(AppComponentImpl component, Object fragment) {
    // The checks run in this order and only the first match is applied. Alert fragments get the
    // fragment factory and alert manager but no idling resource; bottom sheets get idling and
    // alerts but no factory; an object of none of the three types is left unchanged. The providers
    // are cached singletons, so all fragments share these objects.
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

  /**
   * These static inject methods all hand the fragment to injectBase; which fields get set depends
   * on which of the three base classes the fragment extends.
   */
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

  public static void injectFullLoadingFragment(AppComponentImpl c, FullLoadingFragment f) { injectBase(c, f); }

  public static void injectProofOfIdReminderConfigFragment(AppComponentImpl c, ProofOfIdReminderConfigFragment f) { injectBase(c, f); }

  public static void injectSkipTinConfirmationDialogFragment(AppComponentImpl c, SkipTinConfirmationDialogFragment f) { injectBase(c, f); }

  public static void injectOnboardingCardFragment(AppComponentImpl c, com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment f) { injectBase(c, f); }

  public static void injectOrderTypeSelectorBottomSheetFragment(AppComponentImpl c, com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment f) { injectBase(c, f); }

  /**
   * Taken by the search, popular list, savings-plan search, available cash and product profile
   * builders, each with its own proxy.
   */
  public MarketQueryService marketQueryService() {
    return secondaryRetrofitProvider.get().create(MarketQueryService.class);
  }

  /** Securities with their live quotes and the user's price rules. */
  public app.assets.DefaultAssetMapper assetMapper() {
    // A new mapper on each call, over the shared number formats and session and a quote
    // subscription with its own socket manager.
    return new app.assets.DefaultAssetMapper(numberFormatsProvider.get(),
        new QuoteSubscription(socketListenerProvider.get(), createSocketClient()), userSessionProvider.get());
  }

  public com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder createCalendarViewModelHolder() {
    // Its only dependency is a SecurityStatsApi proxy, the same service type
    // createProductStatsUseCaseImpl uses.
    return new com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder(
        secondaryRetrofitProvider.get().create(api.SecurityStatsApi.class));
  }

  public com.tormetor.android.stocks.features.all.inbox.InboxDependenciesImpl createInboxDependencies() {
    // The inbox service and an inbox subscription helper with its own socket manager; no session
    // is passed to that helper.
    return new com.tormetor.android.stocks.features.all.inbox.InboxDependenciesImpl(createInboxApi(),
        new com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient()));
  }

  /** Folds the portfolio's socket events (cash, positions, orders, markets, quotes) into it. */
  public com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl createPortfolioReducerImpl() {
    // The controller and session are read once and given to the helpers that take them, while
    // every helper and the quote store get a separate WebSocketSubscriptionManager from their own
    // createSocketClient call, six in all.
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
    // A new reducer on each call, built exactly as createPortfolioReducerImpl builds it.
    return createPortfolioReducerImpl();
  }

  public com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase createGettingStartedUseCase() {
    // Creates the SavingsPlanApi directly instead of through createSavingsPlanApi; the result is
    // the same kind of proxy on the same Retrofit.
    return new com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase(createPortfolioQueryApi(),
        createPortfolioApi(), secondaryRetrofitProvider.get().create(api.SavingsPlanApi.class), userSessionProvider.get());
  }

  /**
   * Like the other static inject methods, it passes the fragment to injectBase.
   */
  public static void injectCloseDisclaimerDialogFragment(AppComponentImpl c, CloseDisclaimerDialogFragment f) { injectBase(c, f); }

  public ContentfulService contentfulService() {
    // A new service on each call over the cached fetcher; the navigator, search, list and
    // what's-new builders each get their own.
    return new ContentfulService(contentfulFetcherProvider.get());
  }

  public com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource createWhatsNewContentSource() {
    return new com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource(contentfulService());
  }

  /** The view models' use cases and sources that the component builds anew on each request. */
  public com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher createOnboardingStepFetcher() {
    // Returns the Kotlin object's INSTANCE, so every call gives the same fetcher and nothing is
    // built.
    return com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher.INSTANCE;
  }

  public com.tormetor.android.stocks.onboarding.usecase.agreements.AgreementsUseCase createAgreementsUseCase() {
    // Agreements, personal details, e-mail and address use cases each take the shared step factory
    // from stepFactoryProvider.
    return new com.tormetor.android.stocks.onboarding.usecase.agreements.AgreementsUseCase(stepFactoryProvider.get());
  }

  public com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase createPersonalDetailsUseCase() {
    return new com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase(stepFactoryProvider.get());
  }

  public com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase createEmailVerificationUseCase() {
    return new com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase(stepFactoryProvider.get());
  }

  public com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase createEmailUseCase() {
    // The same construction as createEmailVerificationUseCase.
    return createEmailVerificationUseCase();
  }

  public com.tormetor.android.stocks.onboarding.usecase.email.EmailConfirmationUseCase createEmailConfirmationUseCase() {
    // Wraps a new EmailVerificationUseCase, not one shared with other callers of
    // createEmailVerificationUseCase.
    return new com.tormetor.android.stocks.onboarding.usecase.email.EmailConfirmationUseCase(createEmailVerificationUseCase());
  }

  public com.tormetor.android.stocks.onboarding.usecase.address.AddressUseCase createAddressUseCase() {
    // Also takes a new CommonHelpers on each call.
    return new com.tormetor.android.stocks.onboarding.usecase.address.AddressUseCase(stepFactoryProvider.get(), new app.util.CommonHelpers());
  }

  public OnboardingRouteMap createNavigationUseCase() {
    // A new route map on each call; provideOnboardingCoordinator and stepHandlerDependency build
    // their own too.
    return new OnboardingRouteMap();
  }

  @Override
  public Json json() {
    // jsonProvider is the same provider as jsonSerializer, so this returns the one cached Json
    // instance.
    return jsonProvider.get();
  }

  public com.tormetor.android.stocks.onboarding.domain.JsonHolder createJsonHolder() {
    // A new holder around the shared Json.
    return new com.tormetor.android.stocks.onboarding.domain.JsonHolder(jsonSerializer.get());
  }

  public com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart createSamplePhotoPart() {
    return new com.tormetor.android.stocks.onboarding.debugtool.SamplePhotoPart(contextHolder.context);
  }

  public ProofOfIdReminderDatastoreHandlerImpl createProofOfIdReminderRepository() {
    // Returns the cached store itself, the same one proofOfIdReminderDataStoreProvider gives.
    return proofOfIdReminderStoreProvider.get();
  }

  /** The step screens' router: onboarding links to the screens of their steps. */
  public OnboardingLinkRouter stepHandlerDependency() {
    // Built the same way as the router inside provideOnboardingCoordinator, but as a separate
    // object.
    return new OnboardingLinkRouter(contextHolder.context, onboardingCheckpointNavigatorProvider.get(),
        guestModeHandlerProvider.get(), new OnboardingRouteMap());
  }

  public BiometricHelperImpl createUtilityMarker() {
    // Delegates to the static createBiometricHelper with this component.
    return createBiometricHelper(this);
  }

  public com.tormetor.android.stocks.features.all.alert.list.AlertListDependencies createAlertListDependencies() {
    // The alert query service and a price-alert helper with its own socket manager, new on each
    // call.
    return new com.tormetor.android.stocks.features.all.alert.list.AlertListDependencies(
        secondaryRetrofitProvider.get().create(api.AlertQueryApi.class),
        new com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get()));
  }

  /** The alert screen's repository: the alert and profile APIs and the alert events. */
  public com.tormetor.android.stocks.features.all.alert.detail.AlertUseCase createAlertRepository() {
    // Three service proxies and a price-alert helper; the alert list and product profile build the
    // same helper type separately.
    return new com.tormetor.android.stocks.features.all.alert.detail.AlertUseCase(
        secondaryRetrofitProvider.get().create(api.AlertApi.class), secondaryRetrofitProvider.get().create(api.AlertQueryApi.class),
        secondaryRetrofitProvider.get().create(SecurityProfileApi.class),
        new com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper(
            (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get()));
  }

  public com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashRepositoryImpl createAvailableCashDataSource() {
    return new com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashRepositoryImpl(marketQueryService());
  }

  public com.tormetor.android.stocks.features.all.logbook.LogbookDependenciesImpl createLogbookDependencies() {
    return new com.tormetor.android.stocks.features.all.logbook.LogbookDependenciesImpl(createPortfolioQueryApi());
  }

  public com.tormetor.android.stocks.features.all.search.SearchUseCase createSearchUseCase() {
    // Besides market queries and content, it takes the user service, the shared session and the
    // cached CRM manager from dependencySix.
    return new com.tormetor.android.stocks.features.all.search.SearchUseCase(marketQueryService(), contentfulService(),
        userApi(), userSessionProvider.get(), dependencySix());
  }

  public com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase createPopularListUseCase() {
    return new com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase(marketQueryService(), contentfulService());
  }

  public com.tormetor.android.stocks.features.all.search.results.usecase.SearchResultsUseCase createSearchResultsUseCase() {
    return new com.tormetor.android.stocks.features.all.search.results.usecase.SearchResultsUseCase(marketQueryService());
  }

  public com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl createFollowStockUseCaseImpl() {
    return new com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl(
        secondaryRetrofitProvider.get().create(SecurityProfileApi.class));
  }

  public com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl createFollowStockUseCase() {
    // The same construction as createFollowStockUseCaseImpl.
    return createFollowStockUseCaseImpl();
  }

  public com.tormetor.android.stocks.features.raltatec.search.usecase.SavingsPlanSearchUseCase createSavingsPlanSearchUseCase() {
    return new com.tormetor.android.stocks.features.raltatec.search.usecase.SavingsPlanSearchUseCase(marketQueryService(), contentfulService());
  }

  public com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService createMarketIndicesService() {
    // Needs the context as well as the cached fetcher; createThematicPlansService takes only the
    // fetcher.
    return new com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService(contextHolder.context, contentfulFetcherProvider.get());
  }

  public com.tormetor.android.stocks.contentful.services.thematicplans.ThematicPlansService createThematicPlansService() {
    return new com.tormetor.android.stocks.contentful.services.thematicplans.ThematicPlansService(contentfulFetcherProvider.get());
  }

  public com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase createCryptoPropTestUseCase() {
    // One session goes to both the use case and the agreement observer. The observer gets a new
    // MainScope, which runs on the main dispatcher with a SupervisorJob, so each use case from
    // this method has its own scope.
    UserSession userSession = userSessionProvider.get();
    return new com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase(
        bncRetrofitProvider.get().create(api.CryptoRiskDisclosureApi.class),
        new com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropAgreementAcceptedObserver(userSession,
            createUserStatusSubscriptionHelper(), kotlinx.coroutines.CoroutineScopeKt.MainScope()), userSession);
  }

  public com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase createProptestUseCase() {
    return createCryptoPropTestUseCase();
  }

  public com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestDataSource createEtfRiskTestDataSource() {
    // Takes its own status helper, the PortfolioPresentationApi and an ETF assessment event
    // service.
    return new com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestDataSource(createUserStatusSubscriptionHelper(),
        createWithdrawApi(), secondaryRetrofitProvider.get().create(api.EtfAssessmentEventApi.class));
  }

  public com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper createOrderChangeSubscriptionHelper() {
    // A new helper with its own socket manager; createOrderReviewUseCase and
    // createProductProfileUseCase each take one.
    return new com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper(
        (SocketListener) socketListenerProvider.get(), createSocketClient(), userSessionProvider.get());
  }

  public store.QuoteStore createQuoteStore() {
    // A new quote store with its own socket manager on each call; position, order input and
    // product profile take separate ones.
    return new store.QuoteStore((SocketListener) socketListenerProvider.get(), createSocketClient());
  }

  /** The position details' profile API and its live quote, forex and position subscriptions. */
  public com.tormetor.android.stocks.features.all.portfolio.position.PositionComponent createPositionComponent() {
    // The listener is read once for the quote subscription and the portfolio helper, while
    // createQuoteStore reads the controller again; the cached provider returns the same controller
    // either way.
    SocketListener listener = (SocketListener) socketListenerProvider.get();
    return new com.tormetor.android.stocks.features.all.portfolio.position.PositionComponent(
        secondaryRetrofitProvider.get().create(SecurityProfileApi.class), new QuoteSubscription(listener, createSocketClient()),
        createQuoteStore(), new com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper(listener, createSocketClient(), userSessionProvider.get()));
  }

  public com.tormetor.android.stocks.features.all.order.input.OrderInputUseCase createOrderInputUseCase() {
    // The profile and portfolio query services plus a quote subscription and quote store, each
    // with its own socket manager.
    return new com.tormetor.android.stocks.features.all.order.input.OrderInputUseCase(
        secondaryRetrofitProvider.get().create(SecurityProfileApi.class), createPortfolioQueryApi(),
        new QuoteSubscription((SocketListener) socketListenerProvider.get(), createSocketClient()), createQuoteStore());
  }

  public com.tormetor.android.stocks.features.all.order.review.usecase.OrderReviewUseCase createOrderReviewUseCase() {
    return new com.tormetor.android.stocks.features.all.order.review.usecase.OrderReviewUseCase(createWithdrawApi(),
        createPortfolioQueryApi(), createOrderChangeSubscriptionHelper());
  }

  public com.tormetor.android.stocks.features.all.order.TradingTypeDataStorage createTradingTypeDataStorage() {
    // Built over the same cached preferences that createPreferencesStore uses.
    return new com.tormetor.android.stocks.features.all.order.TradingTypeDataStorage(sharedPreferencesProvider.get());
  }

  public com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl createProductStatsUseCaseImpl() {
    // Security stats together with the shared number formats.
    return new com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl(
        secondaryRetrofitProvider.get().create(api.SecurityStatsApi.class), numberFormatsProvider.get());
  }

  /** The security profile with its live quote, orders, position, market and price alert. */
  public com.tormetor.android.stocks.features.all.product.ProductProfileUseCase createProductProfileUseCase() {
    // The listener and session are read once and shared by the helpers built inline, while
    // createOrderChangeSubscriptionHelper and createQuoteStore fetch them again from the same
    // cached providers. Every helper has its own socket manager.
    SocketListener listener = (SocketListener) socketListenerProvider.get();
    UserSession userSession = userSessionProvider.get();
    return new com.tormetor.android.stocks.features.all.product.ProductProfileUseCase(userSession,
        secondaryRetrofitProvider.get().create(SecurityProfileApi.class), secondaryRetrofitProvider.get().create(api.AlertQueryApi.class),
        marketQueryService(), new QuoteSubscription(listener, createSocketClient()), createOrderChangeSubscriptionHelper(),
        createQuoteStore(), new com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper(listener, createSocketClient(), userSession),
        new com.tormetor.android.stocks.features.all.common.stock.SecurityMarketSubscriptionHelper(listener, createSocketClient()),
        new com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper(listener, createSocketClient(), userSession));
  }

  /** The fragments that the app's fragment factory builds; each one in the build puts its provider here. */
  public static Map<Class<?>, Provider<Fragment>> createFragmentProviders(AppComponentImpl component) {
    // A new map on every call. The SwitchingProvider3 values are not wrapped in DoubleCheck, so
    // this map caches no fragment, and what each get() returns is up to SwitchingProvider3 for the
    // given id. A fragment class not in the map has no provider here.
    Map<Class<?>, Provider<Fragment>> providers = new HashMap<>();
    // The ids in this map (48, 50 to 61, 74 to 78) are not among those initialize passes to
    // singleton.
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
    providers.put(CloseDisclaimerDialogFragment.class, new SwitchingProvider3<Fragment>(component, 74));
    providers.put(FullLoadingFragment.class, new SwitchingProvider3<Fragment>(component, 75));
    providers.put(ProofOfIdReminderConfigFragment.class, new SwitchingProvider3<Fragment>(component, 76));
    providers.put(com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment.class, new SwitchingProvider3<Fragment>(component, 61));
    providers.put(com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment.class, new SwitchingProvider3<Fragment>(component, 77));
    providers.put(SkipTinConfirmationDialogFragment.class, new SwitchingProvider3<Fragment>(component, 78));
    return providers;
  }

  private void initialize() {
    // DoubleCheck does not call the wrapped provider until its own first get(), so these
    // assignments only prepare providers; every field a get() reads must be set before the
    // constructor returns.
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
    // A raw cast: the compiler lets the formatter provider stand for a LocalizedFormatter provider
    // without a check here; analyticsProvider below gets the same provider the same way.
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
    // The user session provider under another field name, so it returns the session.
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
    // Both idling names copy jobIdlingResourceProvider, and alertManagerProvider copies
    // errorAlertManagerProvider, so the fragments' bases share one of each.
    idlingResourceProvider = jobIdlingResourceProvider;
    idlingProvider = jobIdlingResourceProvider;
    alertManagerProvider = errorAlertManagerProvider;
    rudderClientProvider = singleton(32);
    contentfulClientProvider = singleton(41);
    // The delivery client is the contentful client's own provider; the preview client gets a
    // separate id.
    deliveryClientProvider = contentfulClientProvider;
    previewClientProvider = singleton(42);
    appDatabaseProvider = singleton(44);
    proofOfIdReminderDataStoreProvider = proofOfIdReminderStoreProvider;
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
    // The field is declared further down the class; Java permits the assignment here since fields
    // may be declared anywhere in the body.
    contentfulAnnotationMapperProvider = singleton(43);
    errorHandlerCallAdapterFactoryProvider = singleton(13);
    errorHandlerProvider = singleton(14);
    dependencyTwoProvider = singleton(25);
    dependencyThreeProvider = singleton(29);
    // Both PIN names copy dependencyThreeProvider, so all three give one listener.
    providesPinCallbackProvider = dependencyThreeProvider;
    pinManagerProvider = dependencyThreeProvider;
    onboardingSdkProvider = singleton(65);
    onboardingErrorHandlerProvider = singleton(67);
    checkpointNavigatorProvider = singleton(71);
    onboardingActivityNavigatorImplProvider = checkpointNavigatorProvider;
    stepFactoryProvider = singleton(84);
    clearBadgeWorkerFactoryProvider = singleton(37);
    badgeUseCaseProvider = singleton(38);
    newBadgeWorkerFactoryProvider = singleton(39);
    contentfulFetcherProvider = singleton(40);
    resetExportLimitWorkerFactoryProvider = singleton(45);
    // Copied from checkpointNavigatorProvider, which is assigned above, so it is the same
    // provider.
    onboardingCheckpointNavigatorProvider = checkpointNavigatorProvider;
  }





















  /**
   * Set in initialize from id 43.
   */
  public Provider<contentful.rich.ContentfulMapper> contentfulAnnotationMapperProvider;




























  /** The web-page intents that the CMS's rich text opens. */
  public static com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder createLocalisedStringProvider(AppComponentImpl component) {
    // Builds a new WebViewIntentBuilder on each call, with no dependencies taken from the
    // component.
    return new com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder();
  }





















  public com.tormetor.android.stocks.features.all.news.NewsResponseMapper createNewsResponseMapper() {
    // A new news mapper over the shared number formats.
    return new com.tormetor.android.stocks.features.all.news.NewsResponseMapper(numberFormatsProvider.get());
  }



  public com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase createInviteFriendsUseCase() {
    // The lead service is the only one here made on kickoffRetrofitProvider's Retrofit; the user
    // service comes from the shared one.
    return new com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsUseCase(
        kickoffRetrofitProvider.get().create(api.KickOffLeadApi.class), userApi());
  }

  /** The portfolio's loader, which sends the device's time zone with the request. */
  public com.tormetor.android.stocks.features.all.portfolio.GetPortfolioUseCase createAccountService() {
    // The declared type is GetPortfolioUseCase; the object built is a TimeZoneIdProvider over a
    // new PortfolioApi proxy.
    return new com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider(createPortfolioApi());
  }



}
