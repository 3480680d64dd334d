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
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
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

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (providerId) {
        0 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // The path is the cache dir, a slash, and the LOGS folder, so logs sit under the app
            // cache.
            val path = context.cacheDir.absolutePath + "/" + "LOGS"
            val file = File(path)
            // The result of mkdirs is ignored. When the directory already exists it returns false,
            // and the path is still handed to LogConfigurator.
            file.mkdirs()

            LogConfigurator(context, file.absolutePath) as T
        }
        2 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
            context.getSharedPreferences("user", 0) as T
        }
        3 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // Pref names are encrypted deterministically with AES256_SIV. The same name therefore
            // always maps to the same stored key, which lets reads and writes find an entry by its
            // encrypted name.
            val keyEncryptionScheme =
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV
            // Values use AES256_GCM, which is authenticated, so the same value may be stored as
            // different ciphertext each time it is written.
            val valueEncryptionScheme =
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            // Both encryption configs are registered before any keyset is built or any primitive
            // is requested from a keyset handle. The getPrimitive calls below rely on this order.
            DeterministicEncryptionConfig.register()
            AuthenticatedEncryptionConfig.register()
            val keyKeysetBuilder = AndroidKeysetManager.Builder()
            keyKeysetBuilder.withKeyTemplate(androidx.security.crypto.c_2.keyTemplate(keyEncryptionScheme))
            // The key keyset is stored under this name in the same preferences file that holds the
            // user data. Entries already written are found and decrypted only through these same
            // file and keyset names.
            keyKeysetBuilder.withSharedPref(
                context,
                "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                "bux_secure_user_storage",
            )
            // Both keysets are wrapped under this one master key alias. Entries written under one
            // alias are found and decrypted only through that same alias.
            keyKeysetBuilder.withMasterKeyUri("android-keystore://bux_secure_user_key")
            val keysetHandle = keyKeysetBuilder.build().keysetHandle
            val valueKeysetBuilder = AndroidKeysetManager.Builder()
            valueKeysetBuilder.withKeyTemplate(androidx.security.crypto.c_2.keyTemplate(valueEncryptionScheme))
            // This is the value keyset, stored beside the key keyset in the same file under its
            // own name.
            valueKeysetBuilder.withSharedPref(
                context,
                "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                "bux_secure_user_storage",
            )
            valueKeysetBuilder.withMasterKeyUri("android-keystore://bux_secure_user_key")
            val keysetHandle2 = valueKeysetBuilder.build().keysetHandle
            val keyEncryption = keysetHandle.getPrimitive(DeterministicEncryption::class.java)
            val valueEncryption = keysetHandle2.getPrimitive(AuthenticatedEncryption::class.java)
            // This file name matches the one given to both keyset builders, so the keysets live
            // next to the encrypted entries.
            val sharedPreferences = context.getSharedPreferences(
                "bux_secure_user_storage",
                0
            )

            // The value primitive is passed before the key primitive.
            androidx.security.crypto.c_2.create(
                "bux_secure_user_storage",
                "android-keystore://bux_secure_user_key",
                sharedPreferences,
                valueEncryption,
                keyEncryption,
            ) as T
        }
        4 -> SerialisationModule.provideJson() as T
        5 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            // Mode 0 is Context.MODE_PRIVATE.
            context.getSharedPreferences("firebase", 0) as T
        }
        7 -> {
            val rootOkHttpClient = componentImpl.rootOkHttpClientProvider.get()
            val defaultHeadersInterceptor = componentImpl.defaultHeadersInterceptorProvider.get()
            val authController = componentImpl.authControllerProvider.get()
            val loggerInterceptor = componentImpl.loggerInterceptorProvider.get()
            val builder = rootOkHttpClient.newBuilder()
            // Keep this order when adding interceptors. The header interceptor comes first, then
            // auth, and the logger is registered last.
            builder.addInterceptor(defaultHeadersInterceptor)
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)

            builder.build() as T
        }
        8 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val networkIdlingResource = componentImpl.networkIdlingResourceProvider.get()
            val emptyInterceptorArray = emptyArray<Interceptor>()
            val builder = OkHttpClient.Builder()
            // Every API host is pinned to the same set of certificate pins.
            val pinsBuilder = CertificatePinner.Builder()
            // The pin array is read again from resources for every host. A hostname not added here
            // gets no pins from this builder.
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
            builder.certificatePinner(pinsBuilder.build())
            for (interceptor in emptyInterceptorArray) {
                builder.addInterceptor(interceptor)
            }

            builder.build() as T
        }
        9 -> {
            val rootOkHttpClient = DoubleCheck.lazy(componentImpl.rootOkHttpClientProvider)
            IdlingResourcesModule.provideNetworkIdlingResource(rootOkHttpClient) as T
        }
        10 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val appVersion = context.getAppVersion().toString()
            val osVersion = Build.VERSION.RELEASE
            // For example, on a device reporting Android 14 the OS header is "X-OS-Version: 14".
            // The app version header uses the string form of getAppVersion().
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
            // The token comes from a string resource and is sent under the Basic scheme.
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
        15 -> DefaultErrorCreator() as T
        17 -> ActivityBinder() as T
        18 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            ResourceDetailMessageProvider(context) as T
        }
        21 -> AuthController(null) as T
        23 -> RealTimeDataPresenterManager() as T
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
            val userScope = androidx.lifecycle.ProcessLifecycleOwner.get()

            val webSocketConnectionManager =
                WebSocketConnectionManager(userSession, userScope)

            val realTimeDataPresenterManager = componentImpl.realTimeDataPresenterManagerProvider.get()

            val url = context.getString(R.string.network_web_socket_url)
            // java.net.URI throws URISyntaxException when the resource string is not a valid URI,
            // so a bad resource value fails when this dependency is first requested.
            val uri = URI(url)
            val reconnectPolicy = androidx.compose.foundation.p_2(15)
            val webSocketController = WebSocketControllerImpl(
                uri,
                webSocketFactory,
                socketJson,
                reconnectPolicy,
                connectivityMonitor,
            )
            // The controller is bound to the connection manager, and the real-time manager is
            // added as a listener, before it is returned. Every caller gets a controller that is
            // already wired up.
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
        30 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val freshchatManager = componentImpl.createFreshchatManager()

            AppUpdateLifecycleObserver(context, freshchatManager) as T
        }
        33 -> {
            val idlingResource = componentImpl.idlingResourceProvider.get()
            val subscriptionHelper = componentImpl.createUserStatusSubscriptionHelper()
            val userSession = componentImpl.userSessionProvider.get()

            UserStatusDataController(idlingResource, subscriptionHelper, userSession) as T
        }
        34 -> JobIdlingResource() as T
        35 -> {
            val cx = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(cx)
            val portfolioApi = componentImpl.createPortfolioApi()
            val timeZoneIdProvider = TimeZoneIdProvider(portfolioApi)

            PortfolioAppWidgetController(cx, timeZoneIdProvider) as T
        }
        36 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val watchlistUseCase = AppComponentImpl.createWatchlistUseCase(componentImpl)
            WatchlistAppWidgetController(context, watchlistUseCase) as T
        }
        41 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // The Contentful delivery client is built from resources only, with no OkHttp client
            // passed in.
            val builder = CDAClient.builder()
            val builder1 = builder.setSpace(context.getString(R.string.contentful_space_id))
            val builder2 = builder1.setEnvironment(context.getString(R.string.contentful_environment_id))
                .setEndpoint(context.getString(R.string.contentful_endpoint))
            // Space, environment and delivery token all come from string resources, and build() is
            // called after all three are set.
            builder2.setToken(context.getString(R.string.contentful_delivery_token)).build() as T
        }
        47 -> {
            val fragmentProviders = AppComponentImpl.createFragmentProviders(componentImpl)
            FragmentFactory(fragmentProviders) as T
        }
        49 -> {
            val idlingResource = componentImpl.idlingResourceProvider.get()
            ErrorAlertManager(idlingResource) as T
        }
        85 -> {
            val countryCheck = componentImpl.featureFlagProvider()
            val fragmentFactory = componentImpl.fragmentFactoryProvider.get()

            CloseDisclaimerHandlerImpl(countryCheck, fragmentFactory) as T
        }
        86 -> OnboardingMainNavigation() as T
        else -> throw AssertionError(providerId)
    }
}
