package com.tormetor.android.stocks.app

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import api.FennoTiaApi
import api.FennoTiaApi2
import api.PortfolioPresentationApi
import app.money.format.LocalizedFormatter
import app.onboarding.routes.NavigationUseCase
import app.preferences.PreferencesStore
import app.theme.ThemePreferences
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.auth.GoogleAuthClientImpl
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeDataSource
import com.tormetor.android.stocks.common.fennotia.ExAntePdfProvider
import com.tormetor.android.stocks.common.fennotia.FennoTiaUseCase
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper
import com.tormetor.android.stocks.common.pin.PinCodeDataController
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.util.UtilityMarker
import com.tormetor.android.stocks.contentful.ContentfulService
import com.tormetor.android.stocks.contentful.services.marketindices.MarketIndicesService
import com.tormetor.android.stocks.contentful.services.thematicplans.ThematicPlansService
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.assetlist.usecase.PopularListUseCase
import com.tormetor.android.stocks.features.all.common.account.LocalConfigValuesStorage
import com.tormetor.android.stocks.features.all.common.badge.BadgeContract
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersRepository
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeadersSource
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAgreementsViewModel
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.ProptestUseCase
import com.tormetor.android.stocks.features.all.debug.FeaturesToggleViewModel
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputViewModel
import com.tormetor.android.stocks.features.all.delayedtin.input.secondary.DelayedTinCountryQuestionViewModel
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseImpl
import com.tormetor.android.stocks.features.all.delayedtin.input.usecase.DelayedTinUseCaseListener
import com.tormetor.android.stocks.features.all.etf.about.AboutEtfViewModel
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryViewModel
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryViewModel
import com.tormetor.android.stocks.features.all.inbox.InboxViewModel
import com.tormetor.android.stocks.features.all.logbook.export.request.RequestLogbookExportViewModel
import com.tormetor.android.stocks.features.all.news.NewsAnalyticsTracker
import com.tormetor.android.stocks.features.all.news.NewsMarker
import com.tormetor.android.stocks.features.all.news.NewsResponseMapper
import com.tormetor.android.stocks.features.all.news.NewsWebViewViewModel
import com.tormetor.android.stocks.features.all.order.OrderCalculator2
import com.tormetor.android.stocks.features.all.order.TradingTypeDataStorage
import com.tormetor.android.stocks.features.all.order.input.OrderInputUseCase
import com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel
import com.tormetor.android.stocks.features.all.portfolio.TimeZoneIdProvider
import com.tormetor.android.stocks.features.all.portfolio.chart.GetAccountChartUseCase
import com.tormetor.android.stocks.features.all.product.chart.MarketQueryRepository
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsViewModel
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationViewModel
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCase
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowStockUseCaseImpl
import com.tormetor.android.stocks.features.all.search.results.usecase.SearchResultsUseCase
import com.tormetor.android.stocks.features.all.settings.about.AboutViewModel
import com.tormetor.android.stocks.features.all.settings.apptheme.AppThemeViewModel
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsViewModel
import com.tormetor.android.stocks.features.all.settings.guide.SettingsGuideViewModel
import com.tormetor.android.stocks.features.all.settings.legal.FeesLegalViewModel
import com.tormetor.android.stocks.features.all.settings.support.SupportViewModel
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyConsentRepository
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.YapilyViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.consent.YapilyConsentViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.direct.yapily.iban.YapilyIbanInputViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.manual.BankTransferViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.DepositReminderUseCase
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewContentSource
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewViewModel
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.PaymentMethodMandateViewModel
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase.CreateMandateUseCaseImpl
import com.tormetor.android.stocks.features.raltatec.search.usecase.SavingsPlanSearchUseCase
import com.tormetor.android.stocks.features.raltatec.usecase.SavingsPlanUseCase
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.navigation.navigator.Navigator
import com.tormetor.android.stocks.navigation.navigator.Navigator2
import com.tormetor.android.stocks.onboarding.dialog.CloseDisclaimerDialogViewModel
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOdIdReminderViewModel
import com.tormetor.android.stocks.onboarding.step.OnboardingStepFetcher
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainNavigation
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingMainViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth.DateBirthViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.gender.GenderViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.username.UsernameViewModel
import com.tormetor.android.stocks.onboarding.usecase.email.EmailUseCase
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import disclaimer.CloseDisclaimerHandler
import javax.inject.Provider
import newsrepository.NewsRepositoryImpl
import repositories.Repositories
import repository.ProofOfIdReminderRepository

/**
 * Builds the bindings of an activity's component ([kind] 0: the app navigator, the ex-ante cost
 * PDF download, the navigator factory) and of a view model's component ([kind] 1: the view model
 * with the given index of the sorted key list, from its constructor's dependencies).
 */
class SwitchingProvider(
    @JvmField val component: AppComponentImpl,
    @JvmField val owner: Any,
    @JvmField val id: Int,
    @JvmField val kind: Int,
) : Provider<Any> {

    override fun get(): Any = when (kind) {
        0 -> activityBinding(owner as ActivityComponentImpl)
        1 -> viewModel(owner as AssetListProviders)
        else -> throw AssertionError(kind)
    }

    private fun activityBinding(activityComponent: ActivityComponentImpl): Any = when (id) {
        1 -> ExAntePdfProvider(activityComponent.activity as androidx.activity.ComponentActivity)
        else -> throw AssertionError(id)
    }

    private fun viewModel(owner: AssetListProviders): ViewModel {
        val app = component
        val handle: SavedStateHandle = owner.savedStateHandle
        return when (id) {
            0 -> AboutEtfViewModel(
                app.dependencySix(),
                app.createUserSessionStorage(),
            )
            1 -> AboutViewModel(
                app.contextHolder.context,
                app.featureFlagProvider(),
                app.analyticsManagerProvider.get(),
            )
            9 -> AppThemeViewModel(
                ThemePreferences(app.sharedPreferencesProvider.get()),
                app.analyticsManagerProvider.get(),
            )
            15 -> CloseDisclaimerDialogViewModel(
                handle,
            )
            17 -> ConnectBankAccountViewModel(
                app.numberFormatsProvider.get(),
            )
            21 -> CryptoAgreementsViewModel(
                handle,
            )
            23 -> DateBirthViewModel(
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            25 -> DelayedTinCountryQuestionViewModel(
                handle,
                app.createDelayedTinUseCaseImpl(),
                app.jobIdlingResourceProvider.get(),
            )
            26 -> DelayedTinInputViewModel(
                app.createDelayedTinUseCaseListener(),
                app.jobIdlingResourceProvider.get(),
            )
            36 -> FeaturesToggleViewModel(
                app.createLocalConfigValuesStorage(),
                app.dependencySix(),
            )
            37 -> FeesLegalViewModel(
                app.analyticsManagerProvider.get(),
                app.dependencySix(),
            )
            39 -> GenderViewModel(
                app.analyticsManagerProvider.get(),
            )
            46 -> KycConfirmationViewModel(
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createRenravoRepositoryImpl(),
            )
            51 -> NewsWebViewViewModel(
                handle,
                app.analyticsManagerProvider.get(),
            )
            52 -> NotificationSettingsViewModel()
            59 -> PaymentMethodMandateViewModel(
                handle,
                app.numberFormatsProvider.get(),
                app.createCreateMandateUseCaseImpl(),
                app.jobIdlingResourceProvider.get(),
            )
            69 -> RecurringDepositViewModel(
                app.analyticsManagerProvider.get(),
            )
            71 -> RequestLogbookExportViewModel(
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
                app.createPreferencesStore(),
            )
            79 -> SettingsGuideViewModel(
                app.createUserSessionStorage(),
            )
            86 -> UsernameViewModel(
                app.analyticsManagerProvider.get(),
            )
            92 -> YapilyIbanInputViewModel()
            else -> throw AssertionError(id)
        }
    }
}
