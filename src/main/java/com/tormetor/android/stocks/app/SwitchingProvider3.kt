/*
 * Builds one object of the app's dependency graph for each integer id. The objects include
 * file-backed logging, the user session, plain and encrypted preference files, several Retrofit
 * instances and the OkHttp clients under them, interceptors, error handling, formatters, the web
 * socket, analytics, content clients and many fragments and dialogs. A single switch in get maps
 * providerId to a recipe. Each recipe pulls its inputs from componentImpl, either through Provider
 * fields held there or through its create and inject helpers, so every built object is wired to
 * others through that one component. Each call to get runs its branch again, and nothing is cached
 * in this class. The caller's T must match what the id builds, because every result leaves through
 * an unchecked cast.
 */
package com.tormetor.android.stocks.app

import com.google.crypto.tink.aead.AeadConfig as AuthenticatedEncryptionConfig
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import api.AuthApi
import api.DeviceApi
import app.model.auth.CredentialsHolder as AuthController
import com.contentful.java.cda.CDAClient
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManagerImpl
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver
import com.tormetor.android.stocks.common.app.alert.ErrorAlertManager
import com.tormetor.android.stocks.common.di.module.IdlingResourcesModule
import com.tormetor.android.stocks.common.domain.model.user.ServiceCredentials
import com.tormetor.android.stocks.common.network.ConnectivityMonitor
import com.tormetor.android.stocks.common.network.restful.interceptor.ConvertClientIdInterceptor
import com.tormetor.android.stocks.common.network.restful.interceptor.HeaderInterceptor
import com.tormetor.android.stocks.common.network.socket.WebSocketConnectionManager
import com.tormetor.android.stocks.common.network.socket.WebSocketControllerImpl
import com.tormetor.android.stocks.common.serialisation.di.SerialisationModule
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.extension.getAppVersion
import com.tormetor.android.stocks.common.utils.format.currency.CurrencyFormat
import com.tormetor.android.stocks.common.utils.format.date.DateFormatterImpl
import com.tormetor.android.stocks.common.utils.format.decimal.DecimalFormat
import com.tormetor.android.stocks.common.utils.format.nocurrency.NoCurrencyFormat
import com.tormetor.android.stocks.common.utils.format.ordinal.OrdinalFormat
import com.tormetor.android.stocks.common.utils.format.percentage.DecimalPercentageFormat
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.features.all.common.badge.NotificationBadgeSubscriptionHelper as BadgeSubscriptionContext
import analytics.events.AnalyticsListener
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder
import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioAppWidgetController
import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController
import com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModelFactory
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogFragment
import com.tormetor.android.stocks.onboarding.leanplum.CloseDisclaimerHandlerImpl
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.user.core.UserSession
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.google.crypto.tink.Aead as AuthenticatedEncryption
import com.google.crypto.tink.DeterministicAead as DeterministicEncryption
import com.google.crypto.tink.daead.DeterministicAeadConfig as DeterministicEncryptionConfig
import app.json.JsonHolder
import app.json.JsonWrapper
import app.network.error.HttpErrorCreator as DefaultErrorCreator
import app.network.error.ErrorBinding as ErrorProcessor
import app.network.error.DefaultErrorMessageProvider as ResourceDetailMessageProvider
import app.logging.LoggingMessageHandlerFactory as DefaultEventLoggerFactory
import app.logging.FilteredLoggingMessageHandlerFactory as LiveEventLoggerFactory
import app.money.format.MoneyFormatter as NumberFormats
import app.ui2.ProvidingFragmentFactory as FragmentFactory
import httplogging.DefaultLoggerInterceptor
import httplogging.LiveLoggerInterceptor
import javax.inject.Provider
import interceptors.AuthInterceptor
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import app.logging2.LogConfigurator
import contentful.rich.ContentfulMapper as ContentfulAnnotationMapper
import app.wrapper.RichTextOptions
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.CertificatePinner
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import preferences.PreferenceStore
import app.lifecycle.ResumedActivityTracker as RealTimeDataPresenterManager
import analytics.events.AdjustTracker
import analytics.events.RudderstackTracker
import app.socket.SocketClientFactory as WebSocketFactory

import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment
import com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment
import com.tormetor.android.stocks.app.notifications.NotificationHandler
import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFailedFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestPendingAgreementsFragment
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestRiskDisclosureFragment
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment
import com.tormetor.android.stocks.features.all.domain.network.bindings.StocksErrorProcessorHandlerImpl
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.inbox.InboxDataController
import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment
import com.tormetor.android.stocks.features.raltatec.review.OnboardingModule
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.leanplum.GuestModeHandlerImpl
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderConfigFragment
import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment
import app.di.AppModule
import app.network.error.ErrorHandler
import app.network.error.ErrorHandlingCallAdapterFactory as ErrorHandlerCallAdapterFactory
import app.util.CommonHelpers
import analytics.events.ProviderTracker
import java.io.File
import java.net.URI
import java.util.Collections

/**
 * Builds the dependency registered under [providerId] from the component's modules and providers.
 */
class SwitchingProvider3<T>(
    val componentImpl: AppComponentImpl,
    val providerId: Int,
) : Provider<T> {

    /**
     * Chooses the recipe by providerId. Because T is erased, none of the casts below checks
     * anything at runtime. A caller that asked for the wrong type gets a ClassCastException only
     * where it first uses the value as that type. Ids with no branch, such as 73, 81 and 82, fall
     * to the else and throw an AssertionError that carries the id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerId) {
        // Id 0: a log configurator given the context and a directory under the app cache.
        0 -> {
            val context = componentImpl.contextHolder.context
            // Throws a NullPointerException when the component holds no context. Every branch that
            // needs a context repeats this check, so a missing context fails here and not inside a
            // constructor.
            Preconditions.checkNotNullFromComponent(context)
            // The path is the cache dir, a slash, and the LOGS folder, so logs sit under the app
            // cache.
            val path = context.cacheDir.absolutePath + "/" + "LOGS"
            val file = File(path)
            // The result of mkdirs is ignored. When the directory already exists it returns false,
            // and the path is still handed to LogConfigurator.
            file.mkdirs()

            // The absolute path is taken from the File. The configurator gets the same directory
            // whether mkdirs created it on this call or it already existed.
            LogConfigurator(context, file.absolutePath) as T
        }
        // Id 1: the user session. It is wired with two API interfaces generated from two different
        // Retrofit instances, several more APIs from component helpers, and two separate
        // credential holders.
        1 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val userRepository = componentImpl.createUserRepository()
            val retrofit = componentImpl.retrofitProvider.get()
            // AuthApi is created from retrofitProvider and DeviceApi from
            // secondaryRetrofitProvider. Their calls therefore use whichever base URL, client and
            // adapters each of those Retrofit instances was built with.
            val authApi = retrofit.create(AuthApi::class.java)
            val deviceApi = componentImpl.secondaryRetrofitProvider.get().create(DeviceApi::class.java)
            val portfolioQueryApi = componentImpl.createPortfolioQueryApi()
            // Two distinct credential holders are passed in: the one from
            // userAuthControllerProvider and the one from authControllerProvider.
            val userAuthController = componentImpl.userAuthControllerProvider.get()
            val authController = componentImpl.authControllerProvider.get()
            val renravoApi = componentImpl.createRenravoApi()
            val userApi = componentImpl.userApi()
            val applicationContext = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(applicationContext)
            // The context is read a second time and cast to StocksApplication. If the component
            // holds any other Context subclass, this cast throws a ClassCastException before the
            // session is built.
            val app = applicationContext as StocksApplication

            UserSession(
                context,
                userSessionStorage,
                userRepository,
                authApi,
                deviceApi,
                portfolioQueryApi,
                userAuthController,
                authController,
                renravoApi,
                userApi,
                app,
            ) as T
        }
        // Id 2: the preferences file named user. Mode 0 is Context.MODE_PRIVATE, so the file is
        // private to the app.
        2 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            context.getSharedPreferences("user", 0) as T
        }
        // Id 3: a preferences file whose keys and values are both encrypted. It is assembled by
        // hand from two Tink keysets, the same pieces EncryptedSharedPreferences uses.
        3 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // AES256_SIV is deterministic, so a given preference name always encrypts to the same
            // stored key and lookups by name keep working. Values use AES256_GCM, which is
            // randomized and authenticated, so a stored value that was altered fails to decrypt
            // and is not read back as data.
            val keyEncryptionScheme =
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
            val valueEncryptionScheme =
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            // Both Tink configs must be registered before the keysets are built and before
            // getPrimitive is called. Without registration Tink has no key manager for these
            // templates and throws a GeneralSecurityException.
            DeterministicEncryptionConfig.register()
            AuthenticatedEncryptionConfig.register()
            // AndroidKeysetManager reads the keyset from the named entry in the given preferences
            // file. If the entry is absent, it generates one from the template and writes it
            // there. The keyset is encrypted with the Android Keystore key named by the master key
            // URI.
            val keyKeysetBuilder = AndroidKeysetManager.Builder()
            keyKeysetBuilder.withKeyTemplate(androidx.security.crypto.EncryptedSharedPreferencesAccess.keyTemplate(keyEncryptionScheme))
            keyKeysetBuilder.withSharedPref(
                context,
                "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                "bux_secure_user_storage",
            )
            keyKeysetBuilder.withMasterKeyUri("android-keystore://bux_secure_user_key")
            val keysetHandle = keyKeysetBuilder.build().keysetHandle
            // A second keyset, for values, is stored under its own entry name in the same file and
            // wrapped by the same master key. Keeping the two keysets apart lets each one hold
            // keys of its own template.
            val valueKeysetBuilder = AndroidKeysetManager.Builder()
            valueKeysetBuilder.withKeyTemplate(androidx.security.crypto.EncryptedSharedPreferencesAccess.keyTemplate(valueEncryptionScheme))
            valueKeysetBuilder.withSharedPref(
                context,
                "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                "bux_secure_user_storage",
            )
            valueKeysetBuilder.withMasterKeyUri("android-keystore://bux_secure_user_key")
            val keysetHandle2 = valueKeysetBuilder.build().keysetHandle
            // The key keyset yields a DeterministicAead and the value keyset yields an Aead.
            // Asking either keyset for the other primitive would fail, because each holds keys of
            // a single template.
            val keyEncryption = keysetHandle.getPrimitive(DeterministicEncryption::class.java)
            val valueEncryption = keysetHandle2.getPrimitive(AuthenticatedEncryption::class.java)
            // The data file is the same file the two keysets were written into, so keysets and
            // encrypted entries live side by side under different names.
            val sharedPreferences = context.getSharedPreferences(
                "bux_secure_user_storage",
                0
            )

            // The file name and master key URI passed here are the same literals used for both
            // keysets above. The primitives go in value first, then key.
            androidx.security.crypto.EncryptedSharedPreferencesAccess.create(
                "bux_secure_user_storage",
                "android-keystore://bux_secure_user_key",
                sharedPreferences,
                valueEncryption,
                keyEncryption,
            ) as T
        }
        // Id 4: the Json configuration from SerialisationModule.
        4 -> SerialisationModule.provideJson() as T
        5 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 5: another private preferences file, named firebase.
            context.getSharedPreferences("firebase", 0) as T
        }
        // Id 6: a Retrofit on the auth base URL, using the client from authClientProvider. Each
        // get builds a new Retrofit.
        6 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.authClientProvider.get()
            val errorHandlerCallAdapterFactory = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json = componentImpl.jsonSerializer.get()

            // Request and response bodies go through the kotlinx Json converter under the
            // application/json media type. Every call's return type is adapted by the
            // error-handling call adapter factory.
            val mediaType = "application/json".toMediaType()
            val builder = Retrofit.Builder()
            // The base URL comes from a string resource. Retrofit's baseUrl throws an
            // IllegalArgumentException if the URL can't be parsed or if its path doesn't end in a
            // slash.
            val string = context.getString(R.string.network_auth_base_url)
            builder.baseUrl(string)
            builder.client(okHttpClient)
            builder.addConverterFactory(json.asConverterFactory(mediaType))
            builder.addCallAdapterFactory(errorHandlerCallAdapterFactory)

            builder.build() as T
        }
        // Id 7: derived from the root client with newBuilder. It shares the root's connection
        // pool, dispatcher and certificate pinner and adds its own interceptors.
        7 -> {
            val rootOkHttpClient = componentImpl.rootOkHttpClientProvider.get()
            val defaultHeadersInterceptor = componentImpl.defaultHeadersInterceptorProvider.get()
            val authController = componentImpl.authControllerProvider.get()
            val loggerInterceptor = componentImpl.loggerInterceptorProvider.get()
            val builder = rootOkHttpClient.newBuilder()
            // Application interceptors run in the order they are added. The default headers go on
            // first, then the auth header from the authControllerProvider credentials, and the
            // logger runs last, so logged requests show both headers.
            builder.addInterceptor(defaultHeadersInterceptor)
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)

            builder.build() as T
        }
        // Id 8: the root OkHttp client that the derived clients start from. It carries certificate
        // pinning and adds no interceptors of its own.
        8 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val networkIdlingResource = componentImpl.networkIdlingResourceProvider.get()
            val emptyInterceptorArray = emptyArray<Interceptor>()
            val builder = OkHttpClient.Builder()
            // Every API host is pinned to the same set of certificate pins.
            val pinsBuilder = CertificatePinner.Builder()
            // Each hostname comes from its own string resource, and the pins array is read again
            // for each one. A TLS connection to any of these five hosts fails with an
            // SSLPeerUnverifiedException unless its certificate chain matches one of the pins.
            pinsBuilder.add(
                context.getString(R.string.base_network_certificate_hostname),
                *context.resources.getStringArray(R.array.network_certificate_pins),
            )
            pinsBuilder.add(
                context.getString(R.string.auth_network_certificate_hostname),
                *context.resources.getStringArray(R.array.network_certificate_pins),
            )
            pinsBuilder.add(
                context.getString(R.string.stocks_network_certificate_hostname),
                *context.resources.getStringArray(R.array.network_certificate_pins),
            )
            pinsBuilder.add(
                context.getString(R.string.social_network_certificate_hostname),
                *context.resources.getStringArray(R.array.network_certificate_pins),
            )
            pinsBuilder.add(
                context.getString(R.string.bnc_network_certificate_hostname),
                *context.resources.getStringArray(R.array.network_certificate_pins),
            )
            // The pinner is set before build, so clients later derived from this one with
            // newBuilder inherit it.
            builder.certificatePinner(pinsBuilder.build())
            for (interceptor in emptyInterceptorArray) {
                builder.addInterceptor(interceptor)
            }

            builder.build() as T
        }
        // Id 9: the network idling resource. DoubleCheck.lazy wraps the root client provider, so
        // the client is built only on the first get of that Lazy and the same wrapper then returns
        // it again. Creating the idling resource therefore doesn't create the client.
        9 -> {
            val rootOkHttpClient = DoubleCheck.lazy(componentImpl.rootOkHttpClientProvider)
            IdlingResourcesModule.provideNetworkIdlingResource(rootOkHttpClient) as T
        }
        // Id 10: an interceptor with two fixed headers. Both values are computed once, when this
        // branch runs, and stay fixed for the interceptor's life. For example, X-OS-Version holds
        // "14" on a device running Android 14.
        10 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val appVersion = context.getAppVersion().toString()
            val osVersion = Build.VERSION.RELEASE
            val headers = mapOf(
                Pair("X-App-Version", appVersion),
                Pair("X-OS-Version", osVersion),
            )

            HeaderInterceptor(headers) as T
        }
        11 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val authControllerToken = context.getString(R.string.network_http_auth_header_token)
            // Id 11 continues: service-level credentials with the Basic scheme and a token taken
            // from a string resource.
            val serviceCredentialsAuth = ServiceCredentials("Basic", authControllerToken)

            AuthController(serviceCredentialsAuth) as T
        }
        12 -> {
            (if ("live".equals("live", true)) {
                LiveLoggerInterceptor()
            } else {
                DefaultLoggerInterceptor()
            }) as T
        }
        // Id 13: wraps the error handler in a call adapter factory. The Retrofit branches in this
        // switch add such a factory, so their calls are adapted through it.
        13 -> {
            val errorHandler = componentImpl.errorHandlerProvider.get()
            ErrorHandlerCallAdapterFactory(errorHandler) as T
        }
        // Id 14: the error handler, combining the Json instance with an error creator, an error
        // processor and a detail-message provider.
        14 -> {
            val json = componentImpl.jsonSerializer.get()
            val errorCreator = componentImpl.errorCreatorProvider.get()
            val errorProcessor = componentImpl.errorProcessorProvider.get()
            val detailMessageProvider = componentImpl.detailMessageProvider.get()

            ErrorHandler(json, errorCreator, errorProcessor, detailMessageProvider) as T
        }
        15 -> DefaultErrorCreator() as T
        // Id 16: the error processor. It takes the user session as a DoubleCheck lazy, so the
        // session isn't built until the processor first calls get on it. The platform handler gets
        // the application and the activity binder.
        16 -> {
            val userSession = DoubleCheck.lazy(componentImpl.userSessionProvider)
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val application = context as StocksApplication
            val activityBinder = componentImpl.activityBinderProvider.get()
            val stocksErrorProcessor = StocksErrorProcessorHandlerImpl(application, activityBinder)

            ErrorProcessor(userSession, stocksErrorProcessor) as T
        }
        17 -> ActivityBinder() as T
        18 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 18: detail messages are drawn from the context's resources.
            ResourceDetailMessageProvider(context) as T
        }
        // Id 19: the same shape as id 6, but for the stocks base URL and with the client from
        // apiClientProvider.
        19 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.apiClientProvider.get()
            val errorHandlerCallAdapterFactory2 = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json2 = componentImpl.jsonSerializer.get()

            val mediaType2 = "application/json".toMediaType()
            val builder2 = Retrofit.Builder()
            val string = context.getString(R.string.network_stocks_base_url)
            builder2.baseUrl(string)
            builder2.client(okHttpClient)
            builder2.addConverterFactory(json2.asConverterFactory(mediaType2))
            builder2.addCallAdapterFactory(errorHandlerCallAdapterFactory2)

            builder2.build() as T
        }
        // Id 20: like id 7, derived from the root client. It authenticates with the credentials
        // from userAuthControllerProvider instead of authControllerProvider, and it adds two more
        // interceptors.
        20 -> {
            val rootOkHttpClient = componentImpl.rootOkHttpClientProvider.get()
            val defaultHeadersInterceptor = componentImpl.defaultHeadersInterceptorProvider.get()
            val authController = componentImpl.userAuthControllerProvider.get()
            val loggerInterceptor = componentImpl.loggerInterceptorProvider.get()
            // createPinInterceptor is a static helper on AppComponentImpl that takes the component
            // explicitly. It is called on every get of this id.
            val pinInterceptor = AppComponentImpl.createPinInterceptor(componentImpl)
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val json = componentImpl.jsonSerializer.get()
            // The session is passed as a lazy, so building this client never builds the session
            // itself.
            val userSession = DoubleCheck.lazy(componentImpl.userSessionProvider)
            val convertClientInterceptor =
                ConvertClientIdInterceptor(context, json, userSession)
            val builder = rootOkHttpClient.newBuilder()
            builder.addInterceptor(defaultHeadersInterceptor)
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)
            // These two run after the logger. Anything they change in the request doesn't appear
            // in what the logger records.
            builder.addInterceptor(pinInterceptor)
            builder.addInterceptor(convertClientInterceptor)

            builder.build() as T
        }
        // Id 21: a credentials holder created with null credentials, unlike id 11, which starts
        // with the Basic service token.
        21 -> AuthController(null) as T
        // Id 22: the same shape as ids 6 and 19, for the URL in network_bnc_base_url, with the
        // client from apiClientProvider.
        22 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.apiClientProvider.get()
            val errorHandlerCallAdapterFactory3 = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json3 = componentImpl.jsonSerializer.get()

            val mediaType3 = "application/json".toMediaType()
            val builder3 = Retrofit.Builder()
            val string = context.getString(R.string.network_bnc_base_url)
            builder3.baseUrl(string)
            builder3.client(okHttpClient)
            builder3.addConverterFactory(json3.asConverterFactory(mediaType3))
            builder3.addCallAdapterFactory(errorHandlerCallAdapterFactory3)

            builder3.build() as T
        }
        23 -> RealTimeDataPresenterManager() as T
        // Id 24: a formatter bundle. Five of its formatters are built without input, and only the
        // date formatter takes the context.
        24 -> {
            val currencyFormat = CurrencyFormat()
            val noCurrencyFormatter = NoCurrencyFormat()
            val ordinalFormatter = OrdinalFormat()
            val decimalMultipleFormat = DecimalFormat()
            val decimalPlatformFormatter = DecimalPercentageFormat()
            val componentContext = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(componentContext)
            val formatterImpl = DateFormatterImpl(componentContext)

            NumberFormats(
                currencyFormat,
                noCurrencyFormatter,
                ordinalFormatter,
                decimalMultipleFormat,
                decimalPlatformFormatter,
                formatterImpl,
            ) as T
        }
        // Id 25: the notification handler. It gets an inbox data controller built on a new socket
        // client from createSocketClient and the listener from socketListenerProvider.
        25 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val listener = componentImpl.socketListenerProvider.get()
            val socketClient = componentImpl.createSocketClient()
            val subscriptionManager = InboxSubscriptionHelper(listener, socketClient)
            val controller = InboxDataController(subscriptionManager)

            // The data controller and activity monitor are set as properties inside apply, right
            // after construction, so the returned handler already has both.
            NotificationHandler(context).apply {
                dataController = controller
                currentActivityMonitor = componentImpl.activityBinderProvider.get()
            } as T
        }
        // Id 26: the web socket controller, plus the manager and listener that are hooked to it
        // before it is returned.
        26 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.apiClientProvider.get()
            val json = componentImpl.jsonSerializer.get()
            val eventLoggerFactory = componentImpl.eventLoggerFactoryProvider.get()
            val webSocketFactory = WebSocketFactory(okHttpClient, json, eventLoggerFactory)

            val socketJson = componentImpl.jsonSerializer.get()
            val connectivityMonitor = componentImpl.connectivityMonitorProvider.get()
            val userSession = componentImpl.userSessionProvider.get()
            // ProcessLifecycleOwner.get returns the single process-wide lifecycle owner, whose
            // state follows whether any activity of the app is started or resumed.
            val userScope = androidx.lifecycle.ProcessLifecycleOwner.get()

            val webSocketConnectionManager =
                WebSocketConnectionManager(userSession, userScope)

            val realTimeDataPresenterManager = componentImpl.realTimeDataPresenterManagerProvider.get()

            val url = context.getString(R.string.network_web_socket_url)
            // URI throws a URISyntaxException if the socket URL resource is malformed, so a bad
            // value fails when this id is first built.
            val uri = URI(url)
            val reconnectPolicy = androidx.compose.foundation.p_2(15)
            val webSocketController = WebSocketControllerImpl(
                uri,
                webSocketFactory,
                socketJson,
                reconnectPolicy,
                connectivityMonitor,
            )
            // The manager is told to manage the controller, and the tracker from
            // realTimeDataPresenterManagerProvider is added to the controller's activity
            // listeners, both before the controller is returned. Callers therefore always receive
            // it already registered.
            webSocketConnectionManager.manage(webSocketController)
            webSocketController.activityListeners.add(realTimeDataPresenterManager)

            webSocketController as T
        }
        27 -> {
            (if ("live".equals("live", true)) {
                LiveEventLoggerFactory()
            } else {
                DefaultEventLoggerFactory()
            }) as T
        }
        28 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            ConnectivityMonitor(context) as T
        }
        29 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val session = componentImpl.userSessionProvider.get()

            // Id 29: a lifecycle listener built from the context and the user session.
            PinCodeLifecycleListener(context, session) as T
        }
        30 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val freshchatManager = componentImpl.createFreshchatManager()

            AppUpdateLifecycleObserver(context, freshchatManager) as T
        }
        // Id 31: the analytics manager, given a set of trackers to pass events to.
        31 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val userRepository = componentImpl.createUserRepository()
            val userSession = componentImpl.userSessionProvider.get()
            val preferences = componentImpl.preferencesProvider.get()
            // The object from preferencesProvider is wrapped twice, in separate PreferenceStore
            // instances: one for the manager and one for the third tracker.
            val analyticsPreferenceStore = PreferenceStore(preferences)

            // Exactly four trackers are added below, so of the three branches after them only the
            // last one is taken. The list is copied into a HashSet, which drops any tracker equal
            // to one already in it, and is then wrapped as unmodifiable. Iteration order follows
            // hashing, not the order the trackers were added.
            val trackers = ArrayList<AnalyticsListener>(4)
            // Two ProviderTracker instances are built, one from a CommonHelpers and one from the
            // context.
            trackers.add(ProviderTracker(CommonHelpers()))
            val trackerContext = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(trackerContext)
            trackers.add(ProviderTracker(trackerContext))
            val adjustPreferences = componentImpl.preferencesProvider.get()
            trackers.add(AdjustTracker(PreferenceStore(adjustPreferences)))
            // The fourth tracker takes the client from rudderClientProvider.
            trackers.add(RudderstackTracker(componentImpl.rudderClientProvider.get()))
            val trackerSet: Set<AnalyticsListener> = if (trackers.isEmpty()) {
                Collections.emptySet()
            } else if (trackers.size == 1) {
                Collections.singleton(trackers[0])
            } else {
                Collections.unmodifiableSet(HashSet(trackers))
            }

            val freshchatManager = componentImpl.createFreshchatManager()

            AnalyticsManagerImpl(
                context,
                userRepository,
                userSession,
                analyticsPreferenceStore,
                trackerSet,
                freshchatManager,
            ) as T
        }
        32 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // Id 32: a client built by AppModule from the context.
            AppModule.createRudderClient(context) as T
        }
        33 -> {
            val idlingResource = componentImpl.idlingResourceProvider.get()
            val subscriptionHelper = componentImpl.createUserStatusSubscriptionHelper()
            val userSession = componentImpl.userSessionProvider.get()

            // Id 33: a user status controller that gets the idling resource, a subscription helper
            // and the user session.
            UserStatusDataController(idlingResource, subscriptionHelper, userSession) as T
        }
        34 -> JobIdlingResource() as T
        35 -> {
            val cx = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(cx)
            val portfolioApi = componentImpl.createPortfolioApi()
            // Id 35: the portfolio widget controller. Its time zone provider is built on a
            // portfolio API from createPortfolioApi.
            val timeZoneIdProvider = TimeZoneIdProvider(portfolioApi)

            PortfolioAppWidgetController(cx, timeZoneIdProvider) as T
        }
        36 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // Id 36: the watchlist widget controller, whose use case comes from a static helper
            // that takes the component.
            val watchlistUseCase = AppComponentImpl.createWatchlistUseCase(componentImpl)
            WatchlistAppWidgetController(context, watchlistUseCase) as T
        }
        37 -> {
            // Ids 37, 39 and 45 each return a FreshChatDelegate that holds this provider and an
            // index of 0, 1 or 2 respectively.
            FreshChatDelegate(this, 0) as T
        }
        38 -> {
            val inboxApi = componentImpl.createInboxApi()
            val freshchatImpl = componentImpl.createFreshchatImpl()

            val listener = componentImpl.socketListenerProvider.get()
            val socketClient = componentImpl.createSocketClient()
            val session = componentImpl.userSessionProvider.get()

            // Id 38 continues: the subscription helper sees the socket listener, a new socket
            // client and the user session. The use case also gets the inbox API and
            // createFreshchatImpl.
            val badgeSubscriptionContext =
                BadgeSubscriptionContext(listener, socketClient, session)

            BadgeUseCase(inboxApi, freshchatImpl, badgeSubscriptionContext) as T
        }
        39 -> {
            FreshChatDelegate(this, 1) as T
        }
        40 -> {
            val deliveryClient = componentImpl.deliveryClientProvider.get()
            val previewClient = componentImpl.previewClientProvider.get()
            val annotationMapper = componentImpl.contentfulAnnotationMapperProvider.get()

            // Id 40: a fetcher with two clients, from deliveryClientProvider and
            // previewClientProvider, plus the annotation mapper.
            ContentfulFetcher(deliveryClient, previewClient, annotationMapper) as T
        }
        41 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val builder = CDAClient.builder()
            // Id 41: a CDA client configured entirely from string resources: space, environment,
            // endpoint and delivery token. Each setter returns the builder, so build runs on the
            // same configured builder.
            val builder1 = builder.setSpace(context.getString(R.string.contentful_space_id))
            val builder2 = builder1.setEnvironment(context.getString(R.string.contentful_environment_id))
                .setEndpoint(context.getString(R.string.contentful_endpoint))
            builder2.setToken(context.getString(R.string.contentful_delivery_token)).build() as T
        }
        42 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            AppModule.createContentfulClient(context) as T
        }
        43 -> {
            // Id 43: the annotation mapper renders rich text with options that carry a localised
            // string provider from the component.
            val richTextOptions = RichTextOptions(AppComponentImpl.createLocalisedStringProvider(componentImpl))
            ContentfulAnnotationMapper(richTextOptions) as T
        }
        44 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // Id 44: the database. The two Json helpers each read jsonSerializer separately.
            AppModule.createDatabase(
                context,
                JsonHolder(componentImpl.jsonSerializer.get()),
                JsonWrapper(componentImpl.jsonSerializer.get()),
            ) as T
        }
        45 -> {
            FreshChatDelegate(this, 2) as T
        }
        46 -> {
            // Id 46: OnboardingModule is used as a value, so it is a Kotlin object. It is passed
            // as its own first argument, the same pattern used by the other onboarding branches.
            val mlCommonModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            OnboardingModule.provideOnboardingDataStore(mlCommonModule, context) as T
        }
        47 -> {
            // Id 47: the fragment factory, handed the providers map built by
            // createFragmentProviders.
            val fragmentProviders = AppComponentImpl.createFragmentProviders(componentImpl)
            FragmentFactory(fragmentProviders) as T
        }
        // Id 48 starts a pattern shared by the dialog and fragment branches that follow.
        // Constructor dependencies are fetched first, then the matching inject helper on
        // AppComponentImpl sets the remaining members, and only then is the object returned. The
        // inject call must come before the return so no caller gets an instance with unset
        // members.
        48 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val freshchatManager = componentImpl.createFreshchatManager()

            val trackingPermissionDialog = TrackingPermissionDialog(
                analyticsManager,
                userSessionStorage,
                freshchatManager,
            )

            AppComponentImpl.injectTrackingPermissionDialog(componentImpl, trackingPermissionDialog)

            trackingPermissionDialog as T
        }
        49 -> {
            val idlingResource = componentImpl.idlingResourceProvider.get()
            // Id 49: the alert manager shares the idling resource.
            ErrorAlertManager(idlingResource) as T
        }
        50 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            // Id 50: the crypto test intro step. Like ids 51, 52, 54 and 55, it takes only the
            // analytics manager in its constructor.
            val cryptoPropTestIntroFragment = CryptoPropTestIntroFragment(analyticsManager)

            AppComponentImpl.injectCryptoPropTestIntroFragment(componentImpl, cryptoPropTestIntroFragment)

            cryptoPropTestIntroFragment as T
        }
        51 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val cryptoPropRiskTestFragment = CryptoPropRiskTestFragment(analyticsManager)

            AppComponentImpl.injectCryptoPropRiskTestFragment(componentImpl, cryptoPropRiskTestFragment)

            cryptoPropRiskTestFragment as T
        }
        52 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val cryptoPropDisclosureFragment = CryptoPropTestRiskDisclosureFragment(analyticsManager)

            AppComponentImpl.injectCryptoPropTestRiskDisclosureFragment(componentImpl, cryptoPropDisclosureFragment)

            cryptoPropDisclosureFragment as T
        }
        53 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            // Id 53 also needs the manager from createFreshchatManager, which is created anew on
            // each get.
            val freshchatManager = componentImpl.createFreshchatManager()
            val cryptoPropRiskTestFailedFragment =
                CryptoPropRiskTestFailedFragment(analyticsManager, freshchatManager)

            AppComponentImpl.injectCryptoPropRiskTestFailedFragment(componentImpl, cryptoPropRiskTestFailedFragment)

            cryptoPropRiskTestFailedFragment as T
        }
        54 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val cryptoPropTestPendingAgreementsFragment =
                CryptoPropTestPendingAgreementsFragment(analyticsManager)

            AppComponentImpl.injectCryptoPropTestPendingAgreementsFragment(
                componentImpl,
                cryptoPropTestPendingAgreementsFragment,
            )

            cryptoPropTestPendingAgreementsFragment as T
        }
        55 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val cryptoPropTermsConditionsIntroFragment = CryptoPropTermsConditionsIntroFragment(analyticsManager)

            AppComponentImpl.injectCryptoPropTermsConditionsIntroFragment(
                componentImpl,
                cryptoPropTermsConditionsIntroFragment,
            )

            cryptoPropTermsConditionsIntroFragment as T
        }
        56 -> {
            val withdrawApi = componentImpl.createWithdrawApi()
            val provider = componentImpl.createPaymentApiProvider()
            // Id 56: the withdraw view model factory is built here from the withdraw API and the
            // payment API provider. The fragment also gets analytics and the formatter bundle.
            val withdrawViewModelFactory = WithdrawViewModelFactory(withdrawApi, provider)
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val numberFormats = componentImpl.numberFormatsProvider.get()
            val withdrawLoadingFragment = WithdrawLoadingFragment(
                withdrawViewModelFactory,
                analyticsManager,
                numberFormats,
            )

            AppComponentImpl.injectWithdrawLoadingFragment(componentImpl, withdrawLoadingFragment)

            withdrawLoadingFragment as T
        }
        57 -> {
            val freshchatManager = componentImpl.createFreshchatManager()
            // Id 57: the only constructor argument is the manager from createFreshchatManager.
            val etfRiskTestFragment = EtfRiskTestFragment(freshchatManager)

            AppComponentImpl.injectEtfRiskTestFragment(componentImpl, etfRiskTestFragment)

            etfRiskTestFragment as T
        }
        58 -> {
            // Id 58 takes the user session and createFreshchatManager. Id 59 takes
            // createFreshchatImpl and the formatter bundle instead.
            val userSession = componentImpl.userSessionProvider.get()
            val freshchatManager = componentImpl.createFreshchatManager()
            val tinAccountSuspendedDialogFragment =
                TinAccountSuspendedDialogFragment(userSession, freshchatManager)

            AppComponentImpl.injectTinAccountSuspendedDialogFragment(componentImpl, tinAccountSuspendedDialogFragment)

            tinAccountSuspendedDialogFragment as T
        }
        59 -> {
            val userSession = componentImpl.userSessionProvider.get()
            val freshchatImpl = componentImpl.createFreshchatImpl()
            val formatter = componentImpl.numberFormatsProvider.get()
            val tinAccountBlockedDialogFragment =
                TinAccountBlockedDialogFragment(userSession, freshchatImpl, formatter)

            AppComponentImpl.injectTinAccountBlockedDialogFragment(componentImpl, tinAccountBlockedDialogFragment)

            tinAccountBlockedDialogFragment as T
        }
        60 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            // Id 60: a glossary bottom sheet with the analytics manager.
            val glossaryBottomSheetFragment = GlossaryBottomSheetFragment(analyticsManager)

            AppComponentImpl.injectGlossaryBottomSheetFragment(componentImpl, glossaryBottomSheetFragment)

            glossaryBottomSheetFragment as T
        }
        // Id 62: a credentials holder from AppModule.
        62 -> AppModule.createAuthController() as T
        63 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 63: a Retrofit built by AppModule from the client from tradingClientProvider, the
            // error adapter factory and Json.
            AppModule.createStocksApiRetrofit(
                context,
                componentImpl.tradingClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        64 -> {
            // Id 64: a client built from the root client, the default headers, the credentials
            // from tradingAuthControllerProvider, the logger and a new pin interceptor.
            AppModule.createHeadersAuthClient(
                componentImpl.rootOkHttpClientProvider.get(),
                componentImpl.defaultHeadersInterceptorProvider.get(),
                componentImpl.tradingAuthControllerProvider.get(),
                componentImpl.loggerInterceptorProvider.get(),
                AppComponentImpl.createPinInterceptor(componentImpl),
            ) as T
        }
        65 -> {
            val onboardingModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 65: the onboarding SDK, given the user credentials, its own client from
            // onboardingClientProvider and its own error handler.
            OnboardingModule.provideOnboardingSdk(
                onboardingModule,
                context,
                componentImpl.userAuthControllerProvider.get(),
                componentImpl.onboardingClientProvider.get(),
                componentImpl.onboardingErrorHandlerProvider.get(),
            ) as T
        }
        66 -> {
            val onboardingModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val rootOkHttpClient = componentImpl.rootOkHttpClientProvider.get()

            // Id 66: the onboarding client takes the root client, an empty interceptor array and
            // the logger.
            OnboardingModule.provideOnboardingHttpClient(
                onboardingModule,
                context,
                rootOkHttpClient,
                emptyArray<Interceptor>(),
                componentImpl.loggerInterceptorProvider.get(),
            ) as T
        }
        67 -> {
            // Id 67: an onboarding error handler with the same inputs as id 14, but with
            // onboarding-specific creator, processor and message provider.
            OnboardingModule.provideErrorHandler(
                OnboardingModule,
                componentImpl.jsonSerializer.get(),
                componentImpl.onboardingErrorCreatorProvider.get(),
                componentImpl.onboardingErrorProcessorProvider.get(),
                componentImpl.onboardingDetailMessageProvider.get(),
            ) as T
        }
        68 -> OnboardingModule.provideErrorCreator(OnboardingModule) as T
        69 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val stocksApplication = context as StocksApplication
            val activityBinder = componentImpl.activityBinderProvider.get()

            // Id 69: casts the context to StocksApplication, as ids 1 and 16 do, so it shares
            // their ClassCastException risk.
            AppModule.createBindingsService(
                StocksErrorProcessorHandlerImpl(stocksApplication, activityBinder),
            ) as T
        }
        70 -> {
            val onboardingModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // Id 70: onboarding preferences from the context.
            OnboardingModule.provideOnboardingPreferences(onboardingModule, context) as T
        }
        71 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val freshchatManager = componentImpl.createFreshchatManager()
            val userSessionStorage = componentImpl.createUserSessionStorage()

            // Id 71: a checkpoint navigator with the context, createFreshchatManager and the
            // session storage.
            OnboardingCheckpointNavigator(context, freshchatManager, userSessionStorage) as T
        }
        72 -> {
            // Id 72: featureFlagProvider is a method call on the component, not a Provider get.
            // The guest mode handler also takes the onboarding SDK from onboardingSdkProvider.
            val countryCheck = componentImpl.featureFlagProvider()
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val userSession = componentImpl.userSessionProvider.get()
            val onboardingSdk = componentImpl.onboardingSdkProvider.get()

            GuestModeHandlerImpl(countryCheck, userSessionStorage, userSession, onboardingSdk) as T
        }
        74 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val guestModeHandler = componentImpl.guestModeHandlerSource.get()

            // Id 74: the guest mode handler comes from guestModeHandlerSource.
            val closeDisclaimerDialogFragment = CloseDisclaimerDialogFragment(analyticsManager, guestModeHandler)

            AppComponentImpl.injectCloseDisclaimerDialogFragment(componentImpl, closeDisclaimerDialogFragment)

            closeDisclaimerDialogFragment as T
        }
        75 -> {
            val freshchatImpl = componentImpl.createFreshchatImpl()

            // Id 75: a loading fragment taking only createFreshchatImpl.
            val fullLoadingFragment = FullLoadingFragment(freshchatImpl)

            AppComponentImpl.injectFullLoadingFragment(componentImpl, fullLoadingFragment)

            fullLoadingFragment as T
        }
        76 -> {
            // Id 76: built with no constructor arguments, so everything it needs comes from the
            // inject helper.
            val poIdReminderConfigFragment = ProofOfIdReminderConfigFragment()

            AppComponentImpl.injectProofOfIdReminderConfigFragment(componentImpl, poIdReminderConfigFragment)

            poIdReminderConfigFragment as T
        }
        // Id 61 sits out of numeric order. A when on constants matches by value, so its position
        // has no effect.
        61 -> {
            val freshchatManager = componentImpl.createFreshchatManager()
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            // createAppNavigator is a static helper on AppComponentImpl that takes the component
            // explicitly.
            val appNavigator = AppComponentImpl.createAppNavigator(componentImpl)
            val onboardingCardFragment = OnboardingCardFragment(
                freshchatManager,
                analyticsManager,
                appNavigator,
            )

            AppComponentImpl.injectOnboardingCardFragment(componentImpl, onboardingCardFragment)

            onboardingCardFragment as T
        }
        77 -> {
            val freshchatManager = componentImpl.createFreshchatManager()
            // Id 77 and id 78 each take only the manager from createFreshchatManager.
            val orderTypeSelectorBottomSheetFragment = OrderTypeSelectorBottomSheetFragment(freshchatManager)

            AppComponentImpl.injectOrderTypeSelectorBottomSheetFragment(
                componentImpl,
                orderTypeSelectorBottomSheetFragment,
            )

            orderTypeSelectorBottomSheetFragment as T
        }
        78 -> {
            val freshchatManager = componentImpl.createFreshchatManager()

            val skipTinConfirmationDialogFragment = SkipTinConfirmationDialogFragment(freshchatManager)

            AppComponentImpl.injectSkipTinConfirmationDialogFragment(componentImpl, skipTinConfirmationDialogFragment)

            skipTinConfirmationDialogFragment as T
        }
        // Id 79: storage created by AppModule with no inputs.
        79 -> AppModule.createOnboardingStorage() as T
        80 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 80: unlike id 63, this Retrofit gets the root client directly, without the
            // interceptors the derived clients add.
            AppModule.createStocksRetrofit(
                context,
                componentImpl.rootOkHttpClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        83 -> {
            val module = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 83: the onboarding session store from the context.
            OnboardingModule.provideOnboardingSessionStore(module, context) as T
        }
        84 -> {
            // Id 84: a facade over the SDK from onboardingSdkProvider.
            OnboardingModule.provideOnboardingSdkFacade(
                OnboardingModule,
                componentImpl.onboardingSdkProvider.get(),
            ) as T
        }
        85 -> {
            val countryCheck = componentImpl.featureFlagProvider()
            val fragmentFactory = componentImpl.fragmentFactoryProvider.get()

            // Id 85: the close-disclaimer handler gets the feature flag check and the factory from
            // fragmentFactoryProvider.
            CloseDisclaimerHandlerImpl(countryCheck, fragmentFactory) as T
        }
        86 -> OnboardingMainNavigation() as T
        87 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Id 87: a Retrofit built by AppModule on the client from kycClientProvider.
            AppModule.createKickoffRetrofit(
                context,
                componentImpl.kycClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        88 -> {
            // Id 88: a client from the root client, the credentials from kycAuthControllerProvider
            // and the logger. Unlike id 64, it receives no default headers interceptor.
            AppModule.createAuthClient(
                componentImpl.rootOkHttpClientProvider.get(),
                componentImpl.kycAuthControllerProvider.get(),
                componentImpl.loggerInterceptorProvider.get(),
            ) as T
        }
        // Id 89: a session controller from AppModule with no inputs.
        89 -> AppModule.createSessionController() as T
        else -> throw AssertionError(providerId)
    }
}
