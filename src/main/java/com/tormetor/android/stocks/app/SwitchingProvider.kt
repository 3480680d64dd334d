/*
 * Builds, on request, either an activity-scoped object or one view model, choosing by the two
 * integers fixed at construction. A call to get first branches on kind, casts owner to the type
 * that branch expects, then branches on id and constructs the result from the application
 * component's providers and factory methods. Nothing built here is stored, so repeated calls on
 * one instance run the construction again. In the view-model branch the SavedStateHandle and the
 * asset-list helpers come from owner, while every other dependency comes from the component field.
 */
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
import app.assets.AssetMapper
import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.features.all.alert.detail.AlertViewModel
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterViewModel
import com.tormetor.android.stocks.features.all.product.usstocks.GuestUsViewModel
import com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder
import com.tormetor.android.stocks.features.all.calendar.SelraLixViewModel
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementViewModel
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase
import com.tormetor.android.stocks.features.all.debug.userflags.DebugUserFlagsViewModel
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel
import com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel
import com.tormetor.android.stocks.features.all.logbook.LogbookViewModel
import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsViewModel
import com.tormetor.android.stocks.features.all.login.LoginDataController
import com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginViewModel
import com.tormetor.android.stocks.features.all.main.MainViewModel
import com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsViewModel
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel
import com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel
import com.tormetor.android.stocks.features.all.order.review.usecase.OrderReviewUseCase
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorViewModel
import com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl
import com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsViewModel
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl
import com.tormetor.android.stocks.features.all.product.usstocks.AgreementUsViewModel
import com.tormetor.android.stocks.features.all.search.DiscoverViewModel
import com.tormetor.android.stocks.features.all.search.SearchUseCase
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashViewModel
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselViewModel
import com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserViewModel
import com.tormetor.android.stocks.features.all.settings.SettingsViewModel
import com.tormetor.android.stocks.features.all.settings.biometric.BiometricAuthViewModel
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel
import com.tormetor.android.stocks.features.all.settings.communication.CommunicationViewModel
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.tabbar.plans.PlansViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel
import com.tormetor.android.stocks.features.all.watchlist.WatchlistViewModel
import com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsViewModel
import com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListViewModel
import com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorViewModel
import com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewViewModel
import com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchViewModel
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainViewModel
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartViewModel
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolViewModel
import com.tormetor.android.stocks.onboarding.sdk.Onboarding
import com.tormetor.android.stocks.onboarding.sdk.StepFactory
import com.tormetor.android.stocks.onboarding.ui.address.HomeAddressViewModel
import com.tormetor.android.stocks.onboarding.ui.agreements.AgreementsViewModel
import com.tormetor.android.stocks.onboarding.ui.email.confirmation.EmailConfirmationViewModel
import com.tormetor.android.stocks.onboarding.ui.email.social.SocialEmailSubmissionViewModel
import com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionFlagCheckerViewModel
import com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionViewModel
import com.tormetor.android.stocks.onboarding.ui.main.OnboardingNavHostViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality.DualNationalityViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality.NationalityViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth.PlaceOfBirthViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.residence.CountryOfResidenceViewModel
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryViewModel
import com.tormetor.android.stocks.onboarding.usecase.address.AddressUseCase
import com.tormetor.android.stocks.onboarding.usecase.agreements.AgreementsUseCase
import com.tormetor.android.stocks.onboarding.usecase.email.EmailConfirmationUseCase
import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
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

    /**
     * kind decides how owner is read: 0 expects an ActivityComponentImpl, 1 an AssetListProviders.
     * A kind paired with the wrong owner type fails with ClassCastException at the cast, before
     * any dependency is requested, and any kind other than 0 or 1 throws AssertionError carrying
     * the bad value.
     */
    override fun get(): Any = when (kind) {
        // The activity held by this owner is what ids 0 and 1 below build their objects for, so
        // one SwitchingProvider serves exactly one activity component.
        0 -> activityBinding(owner as ActivityComponentImpl)
        // viewModel returns a ViewModel, but get widens it to Any. A caller that needs the
        // concrete view model type for this id has to cast the result back.
        1 -> viewModel(owner as AssetListProviders)
        else -> throw AssertionError(kind)
    }

    /**
     * Ids 0 to 2 are valid here; any other id throws AssertionError. This provider keeps nothing
     * between calls, so whether two calls get the same navigator factory rests entirely on what
     * createAppNavigatorFactory returns.
     */
    private fun activityBinding(activityComponent: ActivityComponentImpl): Any = when (id) {
        // Unlike id 2, the factory is not returned. It is passed with the activity of
        // activityComponent to provideNavigator, and that call's result is returned instead, so
        // the navigator is bound to this one activity.
        0 -> AppNavigatorProvider.provideNavigator(AppComponentImpl.createAppNavigatorFactory(component), activityComponent.activity)
        // The cast requires the activity to be an androidx ComponentActivity. Any other Activity
        // subclass fails here with ClassCastException rather than producing a PDF provider.
        1 -> ExAntePdfProvider(activityComponent.activity as androidx.activity.ComponentActivity)
        // Returns the factory itself, the same kind of object that id 0 feeds into
        // provideNavigator and that view models 11, 42, 44, 45, 64, 67 and 80 receive as a
        // constructor argument.
        2 -> AppComponentImpl.createAppNavigatorFactory(component)
        else -> throw AssertionError(id)
    }

    /**
     * Builds one view model for id, with ids running from 0 to 93 without gaps; any other id
     * throws AssertionError. Every branch calls a constructor, so each call returns a new view
     * model. Kotlin evaluates arguments left to right, so a branch requests its dependencies in
     * the order written, and an exception in one stops the ones after it from being requested.
     */
    private fun viewModel(owner: AssetListProviders): ViewModel {
        val app = component
        // Read once before the branch, even for ids whose view model takes no handle, such as 52
        // or 92. Every branch that takes a handle gets this same object, and the
        // AssetListProviders helpers called with owner read the same savedStateHandle from it.
        val handle: SavedStateHandle = owner.savedStateHandle
        // The ids follow the ASCII order of the view models' simple class names, uppercase before
        // lowercase, so AgreementUsViewModel is 5 and AgreementsViewModel is 6. SelraLixViewModel
        // at 38, between FeesLegal and Gender, is outside that order. Adding or removing a view
        // model shifts every later id, so this when and the key list that assigns ids must change
        // together.
        return when (id) {
            0 -> AboutEtfViewModel(
                app.dependencySix(),
                app.createUserSessionStorage(),
            )
            // The context comes straight from the component's contextHolder field, not from the
            // contextProvider field that the asset-list helpers read and wrap in ContextProvider.
            1 -> AboutViewModel(
                app.contextHolder.context,
                app.featureFlagProvider(),
                app.analyticsManagerProvider.get(),
            )
            2 -> AccountClosureViewModel(
                app.createFreshchatImpl(),
                app.dependencySix(),
            )
            // A TimeZoneIdProvider is built here around a portfolio API obtained from the
            // component. Each AccountDetailsViewModel therefore gets a time zone source made for
            // it, while the number formats, session and analytics come through provider get calls.
            3 -> AccountDetailsViewModel(
                TimeZoneIdProvider(app.createPortfolioApi()),
                app.jobIdlingResourceProvider.get(),
                app.numberFormatsProvider.get(),
                app.dependencySix(),
                app.userSessionProvider.get(),
                app.createPortfolioReducerImpl(),
                app.analyticsManagerProvider.get(),
                app.createFreshchatImpl(),
            )
            // The news repository and the response mapper come from create… calls on the
            // component. EditorialsViewModel at 30 and ExternalNewsViewModel at 35 make the same
            // calls separately for themselves.
            4 -> AggregatedNewsViewModel(
                app.createNewsRepositoryImpl(),
                app.createCalendarViewModelHolder(),
                app.createNewsResponseMapper(),
                app.analyticsManagerProvider.get(),
                app.jobIdlingResourceProvider.get(),
            )
            5 -> AgreementUsViewModel(
                app.createWithdrawApi(),
                app.createUserStatusSubscriptionHelper(),
                app.userSessionProvider.get(),
                app.dependencySix(),
            )
            // This branch is one of the onboarding steps, along with 19, 29, 31, 33, 43, 50, 61
            // and 81, that take the onboarding main navigation from
            // onboardingMainNavigationProvider. Whether those view models share one navigation
            // instance depends on that provider's scope, not on this code.
            6 -> AgreementsViewModel(
                app.createAgreementsUseCase(),
                app.dependencySix(),
                app.featureFlagProvider(),
                app.analyticsManagerProvider.get(),
                app.createOnboardingStepFetcher(),
                app.jobIdlingResourceProvider.get(),
                app.onboardingMainNavigationProvider.get(),
                app.guestModeHandlerProvider.get(),
            )
            // The first branch here to pass handle. The alert repository and the asset mapper are
            // requested from the component for this view model alone.
            7 -> AlertViewModel(
                handle,
                app.createAlertRepository(),
                app.assetMapper(),
                app.analyticsManagerProvider.get(),
            )
            8 -> AlertsListViewModel(
                app.createAlertListDependencies(),
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            // ThemePreferences is constructed here as a wrapper over the SharedPreferences from
            // sharedPreferencesProvider. The wrapper is made per view model, while the preferences
            // under it come from the provider.
            9 -> AppThemeViewModel(
                ThemePreferences(app.sharedPreferencesProvider.get()),
                app.analyticsManagerProvider.get(),
            )
            // createAssetListSearchUseCase reads owner.component, not this provider's component
            // field. It asks that component for one market query service and passes it both to the
            // search use case and to the PopularListUseCase inside it.
            10 -> AssetListFilterViewModel(
                handle,
                AssetListProviders.createAssetListSearchUseCase(owner),
                app.jobIdlingResourceProvider.get(),
            )
            // createAssetListPresenters runs before the other arguments and builds nine
            // presenters. Its TAG, CONTENTFUL, AVAILABLE_CASH and MARKET_INDEX presenters take
            // owner's savedStateHandle, the same object passed first here, so this view model and
            // those four presenters share one saved state. A null context on owner's component
            // stops the whole construction with IllegalStateException from checkNotNull.
            11 -> AssetListViewModel(
                handle,
                AssetListProviders.createAssetListPresenters(owner),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
                app.assetMapper(),
                app.dependencySix(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            12 -> AvailableCashViewModel(
                app.createAvailableCashDataSource(),
                app.assetMapper(),
                app.analyticsManagerProvider.get(),
            )
            // BankTransferViewModel and DepositLandingViewModel at 27 both take
            // depositLandingUseCase(), each branch calling it on its own.
            13 -> BankTransferViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.depositLandingUseCase(),
            )
            14 -> BiometricAuthViewModel(
                app.userSessionProvider.get(),
            )
            // Needs nothing but the handle, as does CryptoAgreementsViewModel at 21; no dependency
            // is requested from the component for it.
            15 -> CloseDisclaimerDialogViewModel(
                handle,
            )
            16 -> CommunicationViewModel(
                app.createCommunicationUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            17 -> ConnectBankAccountViewModel(
                app.numberFormatsProvider.get(),
            )
            // createSearchUseCase is also called by DiscoverViewModel at 28 and
            // StocksBrowserViewModel at 83. Each branch makes its own call.
            18 -> ContentCarouselViewModel(
                handle,
                app.createSearchUseCase(),
            )
            19 -> CountryOfResidenceViewModel(
                app.createPersonalDetailsUseCase(),
                app.onboardingMainNavigationProvider.get(),
                app.createOnboardingStepFetcher(),
                app.guestModeHandlerProvider.get(),
                app.analyticsManagerProvider.get(),
                app.jobIdlingResourceProvider.get(),
            )
            // Takes createCryptoPropTestUseCase, whereas CryptoPropTestViewModel at 22 takes
            // createProptestUseCase. These are two different factory methods despite the similar
            // names.
            20 -> CryptoAdditionalAgreementViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createCryptoPropTestUseCase(),
                app.userSessionProvider.get(),
            )
            21 -> CryptoAgreementsViewModel(
                handle,
            )
            // Passes createProptestUseCase, not the createCryptoPropTestUseCase given to 20;
            // swapping the two changes which use case backs each screen.
            22 -> CryptoPropTestViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createProptestUseCase(),
                app.userSessionProvider.get(),
            )
            23 -> DateBirthViewModel(
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            24 -> DebugUserFlagsViewModel(
                app.createUserFlagsRepository(),
                app.createUserSessionStorage(),
            )
            // The two delayed TIN view models use different factories: 25 takes
            // createDelayedTinUseCaseImpl with the handle, and 26 takes
            // createDelayedTinUseCaseListener without one.
            25 -> DelayedTinCountryQuestionViewModel(
                handle,
                app.createDelayedTinUseCaseImpl(),
                app.jobIdlingResourceProvider.get(),
            )
            26 -> DelayedTinInputViewModel(
                app.createDelayedTinUseCaseListener(),
                app.jobIdlingResourceProvider.get(),
            )
            // Seven arguments, including createNewBadgeDataSource, the same component factory that
            // the new-badge worker in FreshChatDelegate uses with kind 1.
            27 -> DepositLandingViewModel(
                handle,
                app.userSessionProvider.get(),
                app.depositLandingUseCase(),
                app.featureFlagProvider(),
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createNewBadgeDataSource(),
            )
            // A MarketQueryRepository is constructed here around marketQueryService(), as in 67
            // and in the asset-list helpers, so each branch gets its own repository wrapper over
            // whatever that service call returns.
            28 -> DiscoverViewModel(
                app.userSessionProvider.get(),
                app.analyticsManagerProvider.get(),
                app.createSearchUseCase(),
                MarketQueryRepository(app.marketQueryService()),
                app.jobIdlingResourceProvider.get(),
                app.createGettingStartedUseCase(),
                app.assetMapper(),
                app.createMarketIndicesService(),
            )
            29 -> DualNationalityViewModel(
                app.analyticsManagerProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createOnboardingStepFetcher(),
                app.onboardingMainNavigationProvider.get(),
                app.createPersonalDetailsUseCase(),
            )
            30 -> EditorialsViewModel(
                app.createNewsRepositoryImpl(),
                app.analyticsManagerProvider.get(),
                app.createNewsResponseMapper(),
                app.createNewsAnalyticsTracker(),
                app.jobIdlingResourceProvider.get(),
            )
            // Takes both createEmailConfirmationUseCase and createEmailVerificationUseCase;
            // EmailSubmissionViewModel at 33 takes only the verification one.
            31 -> EmailConfirmationViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createEmailConfirmationUseCase(),
                app.createEmailVerificationUseCase(),
                app.analyticsManagerProvider.get(),
                app.onboardingMainNavigationProvider.get(),
                app.dependencySix(),
            )
            // Gets createEmailUseCase, the same factory SocialEmailSubmissionViewModel at 81 uses,
            // while EmailSubmissionViewModel at 33 gets createEmailVerificationUseCase instead.
            32 -> EmailSubmissionFlagCheckerViewModel(
                app.createEmailUseCase(),
                app.featureFlagProvider(),
            )
            33 -> EmailSubmissionViewModel(
                app.analyticsManagerProvider.get(),
                app.createEmailVerificationUseCase(),
                app.guestModeHandlerProvider.get(),
                app.createOnboardingStepFetcher(),
                app.onboardingMainNavigationProvider.get(),
                app.featureFlagProvider(),
                app.dependencySix(),
            )
            34 -> EtfRiskTestViewModel(
                app.userSessionProvider.get(),
                app.createEtfRiskTestDataSource(),
                app.jobIdlingResourceProvider.get(),
            )
            35 -> ExternalNewsViewModel(
                handle,
                app.createNewsRepositoryImpl(),
                app.createNewsResponseMapper(),
                app.analyticsManagerProvider.get(),
                app.createNewsAnalyticsTracker(),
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
            // Uses createCalendarViewModelHolder, which AggregatedNewsViewModel at 4 also calls,
            // each branch for its own view model.
            38 -> SelraLixViewModel(
                app.createCalendarViewModelHolder(),
                app.numberFormatsProvider.get(),
                app.assetMapper(),
            )
            39 -> GenderViewModel(
                app.analyticsManagerProvider.get(),
            )
            40 -> GettingStartedViewModel(
                handle,
                app.createGettingStartedUseCase(),
                app.contentfulService(),
                app.userSessionProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            41 -> GlossaryViewModel(
                handle,
                app.contentfulService(),
            )
            // The navigator factory comes from the static createAppNavigatorFactory on
            // AppComponentImpl, called with app, exactly as in activity ids 0 and 2.
            42 -> GuestUsViewModel(
                app.userSessionProvider.get(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            43 -> HomeAddressViewModel(
                app.analyticsManagerProvider.get(),
                app.createAddressUseCase(),
                app.onboardingMainNavigationProvider.get(),
                app.createOnboardingStepFetcher(),
                app.jobIdlingResourceProvider.get(),
                app.onboardingCheckpointNavigatorProvider.get(),
            )
            // WorkManager.getInstance returns the process-wide WorkManager for that context. If
            // WorkManager is neither initialized nor configured for on-demand initialization, it
            // throws IllegalStateException, and this view model is not built.
            44 -> InboxViewModel(
                WorkManager.getInstance(app.contextHolder.context),
                app.createInboxDependencies(),
                app.jobIdlingResourceProvider.get(),
                app.userSessionProvider.get(),
                AppComponentImpl.createAppNavigatorFactory(app),
                app.analyticsManagerProvider.get(),
            )
            45 -> InviteFriendsViewModel(
                app.createInviteFriendsUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
                app.dependencySix(),
                app.userSessionProvider.get(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            46 -> KycConfirmationViewModel(
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createRenravoRepositoryImpl(),
            )
            47 -> LogbookDetailsViewModel(
                app.numberFormatsProvider.get(),
            )
            48 -> LogbookViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createLogbookDependencies(),
                app.analyticsManagerProvider.get(),
                app.numberFormatsProvider.get(),
            )
            // LoginDataController is built from one userSessionProvider.get() call, and the view
            // model gets a second call's result directly. They hold the same session only if that
            // provider is scoped; SocialLoginViewModel at 82 follows the same pattern.
            49 -> MainViewModel(
                app.userSessionProvider.get(),
                LoginDataController(app.userSessionProvider.get()),
                app.jobIdlingResourceProvider.get(),
            )
            50 -> NationalityViewModel(
                app.analyticsManagerProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createOnboardingStepFetcher(),
                app.onboardingMainNavigationProvider.get(),
                app.createPersonalDetailsUseCase(),
            )
            51 -> NewsWebViewViewModel(
                handle,
                app.analyticsManagerProvider.get(),
            )
            // Constructed with no arguments; nothing is requested from the component and the
            // handle read earlier goes unused.
            52 -> NotificationSettingsViewModel()
            53 -> OnboardingMainViewModel(
                app.createNavigationUseCase(),
            )
            // The JsonHolder here comes from the component's createJsonHolder.
            // AssetListProviders.createOnboardingRepository builds the same type from
            // owner.component's json provider instead, so the two routes can differ if the
            // components do.
            54 -> OnboardingNavHostViewModel(
                app.onboardingSdkProvider.get(),
                app.provideOnboardingCoordinator(),
                app.onboardingMainNavigationProvider.get(),
                app.closeDisclaimerHandlerProvider.get(),
                app.createJsonHolder(),
                app.createNavigationUseCase(),
            )
            // createPinCodeDataController is a companion helper of AssetListProviders that
            // receives owner. It is the only place in this when that obtains a
            // PinCodeDataController.
            55 -> OnboardingToolViewModel(
                app.stepFactoryProvider.get(),
                AssetListProviders.createPinCodeDataController(owner),
                app.userSessionProvider.get(),
                app.provideOnboardingCoordinator(),
                app.createSamplePhotoPart(),
            )
            // createOrderCalculator is called with owner here, and OrderReviewViewModel at 57
            // calls it again. The input and review view models each get the result of their own
            // call.
            56 -> OrderInputViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createOrderInputUseCase(),
                app.numberFormatsProvider.get(),
                AssetListProviders.createOrderCalculator(owner),
                app.createUserSessionStorage(),
                app.createTradingTypeDataStorage(),
                app.analyticsManagerProvider.get(),
            )
            // Two separate secondaryRetrofitProvider.get() calls are made, each followed by
            // Retrofit.create, which returns a proxy implementing the given interface: one for
            // FennoTiaApi and one for FennoTiaApi2.
            57 -> OrderReviewViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createOrderReviewUseCase(),
                app.createOrderInputUseCase(),
                AssetListProviders.createOrderCalculator(owner),
                app.numberFormatsProvider.get(),
                app.secondaryRetrofitProvider.get().create(FennoTiaApi::class.java),
                app.secondaryRetrofitProvider.get().create(FennoTiaApi2::class.java),
                app.dependencySix(),
            )
            58 -> OrderTypeSelectorViewModel(
                handle,
                app.numberFormatsProvider.get(),
            )
            59 -> PaymentMethodMandateViewModel(
                handle,
                app.numberFormatsProvider.get(),
                app.createCreateMandateUseCaseImpl(),
                app.jobIdlingResourceProvider.get(),
            )
            60 -> PaymentMethodSelectorViewModel(
                handle,
                app.numberFormatsProvider.get(),
            )
            61 -> PlaceOfBirthViewModel(
                app.createPersonalDetailsUseCase(),
                app.createOnboardingStepFetcher(),
                app.onboardingMainNavigationProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            // WebViewIntentBuilder is constructed directly with no arguments, as in 63 and 76, but
            // its position differs per constructor: second here, last in 63, and the only argument
            // in 76.
            62 -> PlansCategoryDetailsViewModel(
                handle,
                com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder(),
                app.createThematicPlansService(),
                app.jobIdlingResourceProvider.get(),
            )
            63 -> PlansCategoryListViewModel(
                app.createThematicPlansService(),
                app.jobIdlingResourceProvider.get(),
                com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder(),
            )
            64 -> PlansViewModel(
                app.createRepositories(),
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
                app.userSessionProvider.get(),
                app.dependencySix(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            // createWhatsNewContentSource is also called by WhatsNewViewModel at 89. Both the
            // portfolio repository and the asset headers source are requested from the component
            // for this view model alone.
            65 -> PortfolioViewModel(
                handle,
                app.createAccountService(),
                app.createWhatsNewContentSource(),
                app.userSessionProvider.get(),
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
                app.createAssetHeadersSource(),
                app.createPortfolioRepository(),
                app.createGetAccountChartUseCase(),
                app.dependencySix(),
            )
            66 -> PositionDetailsViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createPositionComponent(),
                app.numberFormatsProvider.get(),
            )
            // Twelve arguments, the longest list in this when. It uses dependencySeven, as
            // SupportViewModel at 84 does, and createFollowStockUseCaseImpl, whereas
            // SearchResultsViewModel at 77 uses createFollowStockUseCase.
            67 -> ProductProfileViewModel(
                handle,
                app.numberFormatsProvider.get(),
                app.userSessionProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createProductProfileUseCase(),
                app.createProductStatsUseCaseImpl(),
                MarketQueryRepository(app.marketQueryService()),
                app.createFollowStockUseCaseImpl(),
                app.analyticsManagerProvider.get(),
                app.createUserSessionStorage(),
                app.dependencySeven(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            68 -> ProofOdIdReminderViewModel(
                app.createProofOfIdReminderRepository(),
                app.analyticsManagerProvider.get(),
                app.jobIdlingResourceProvider.get(),
            )
            69 -> RecurringDepositViewModel(
                app.analyticsManagerProvider.get(),
            )
            70 -> ReminderSetupViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createDepositReminderUseCase(),
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            // createPreferencesStore is the same component factory that ResetExportLimitWorker
            // receives in FreshChatDelegate for kind 2.
            71 -> RequestLogbookExportViewModel(
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
                app.createPreferencesStore(),
            )
            // The savings plan view models 72, 73 and 75 each call createSavingsPlanUseCase
            // separately, and 72 and 74 each call createSavingsPlanSearchUseCase.
            72 -> SavingsPlanMainViewModel(
                handle,
                app.createSavingsPlanUseCase(),
                app.createSavingsPlanSearchUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.dependencySix(),
            )
            73 -> SavingsPlanReviewViewModel(
                handle,
                app.createSavingsPlanUseCase(),
                app.createFennoTiaUseCase(),
                app.numberFormatsProvider.get(),
                app.dependencySix(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            74 -> SavingsPlanSearchViewModel(
                handle,
                app.createSavingsPlanSearchUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
            )
            75 -> SavingsPlanSetupViewModel(
                handle,
                app.createSavingsPlanUseCase(),
                app.userSessionProvider.get(),
                app.analyticsManagerProvider.get(),
                app.numberFormatsProvider.get(),
                app.createCountryCheck(),
            )
            76 -> SavingsPlanStartViewModel(
                com.tormetor.android.stocks.features.all.webview.WebViewIntentBuilder(),
            )
            77 -> SearchResultsViewModel(
                handle,
                app.createSearchResultsUseCase(),
                app.createFollowStockUseCase(),
                app.analyticsManagerProvider.get(),
                app.dependencySix(),
                app.jobIdlingResourceProvider.get(),
            )
            78 -> SettingsGlossaryViewModel(
                app.contentfulService(),
                app.analyticsManagerProvider.get(),
                app.dependencySix(),
            )
            79 -> SettingsGuideViewModel(
                app.createUserSessionStorage(),
            )
            // badgeUseCaseProvider also supplies TabBarViewModel at 85 and ClearBadgeWorker in
            // FreshChatDelegate for kind 0. Whether they see one badge use case rests on that
            // provider's scope.
            80 -> SettingsViewModel(
                app.userSessionProvider.get(),
                app.dependencySix(),
                app.analyticsManagerProvider.get(),
                app.badgeUseCaseProvider.get(),
                app.createUtilityMarker(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
            // GoogleAuthClientImpl is constructed here from contextHolder.context, and again in
            // 82. Each social view model gets its own client object.
            81 -> SocialEmailSubmissionViewModel(
                app.analyticsManagerProvider.get(),
                app.createEmailUseCase(),
                app.createOnboardingStepFetcher(),
                app.onboardingMainNavigationProvider.get(),
                app.guestModeHandlerProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.userSessionProvider.get(),
                GoogleAuthClientImpl(app.contextHolder.context),
                app.onboardingSdkProvider.get(),
            )
            82 -> SocialLoginViewModel(
                LoginDataController(app.userSessionProvider.get()),
                app.analyticsManagerProvider.get(),
                GoogleAuthClientImpl(app.contextHolder.context),
                app.userSessionProvider.get(),
                app.jobIdlingResourceProvider.get(),
            )
            // createPopularListUseCase is called on the component, not the popularListUseCase
            // extension on AssetListProviders that the asset-list presenters use.
            83 -> StocksBrowserViewModel(
                app.createSearchUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.assetMapper(),
                app.createPopularListUseCase(),
                app.analyticsManagerProvider.get(),
            )
            84 -> SupportViewModel(
                app.dependencySix(),
                app.dependencySeven(),
            )
            85 -> TabBarViewModel(
                handle,
                app.userSessionProvider.get(),
                app.analyticsManagerProvider.get(),
                app.badgeUseCaseProvider.get(),
            )
            86 -> UsernameViewModel(
                app.analyticsManagerProvider.get(),
            )
            // createWatchlistUseCase is a static on AppComponentImpl that takes app, called the
            // same way as createAppNavigatorFactory.
            87 -> WatchlistViewModel(
                app.numberFormatsProvider.get(),
                AppComponentImpl.createWatchlistUseCase(app),
                app.jobIdlingResourceProvider.get(),
                app.userSessionProvider.get(),
                app.createAssetHeadersRepository(),
                app.analyticsManagerProvider.get(),
            )
            88 -> WelcomeStoryViewModel(
                app.guestModeHandlerProvider.get(),
                app.userSessionProvider.get(),
                app.analyticsManagerProvider.get(),
                app.dependencySix(),
                app.numberFormatsProvider.get(),
            )
            // The application context from contextHolder goes in last, after the content source
            // and analytics manager.
            89 -> WhatsNewViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createWhatsNewContentSource(),
                app.analyticsManagerProvider.get(),
                app.contextHolder.context,
            )
            90 -> WithdrawViewModel(
                handle,
                app.createWithdrawViewModelFactory(),
                app.jobIdlingResourceProvider.get(),
                app.numberFormatsProvider.get(),
            )
            // createYapilyConsentRepository is called again by YapilyViewModel at 93, so the
            // consent and main Yapily view models each get the result of their own call.
            91 -> YapilyConsentViewModel(
                app.numberFormatsProvider.get(),
                app.createYapilyConsentRepository(),
                app.dependencySix(),
                app.jobIdlingResourceProvider.get(),
            )
            // Constructed with no arguments, like NotificationSettingsViewModel at 52.
            92 -> YapilyIbanInputViewModel()
            93 -> YapilyViewModel(
                app.createYapilyConsentRepository(),
                app.jobIdlingResourceProvider.get(),
            )
            else -> throw AssertionError(id)
        }
    }
}
