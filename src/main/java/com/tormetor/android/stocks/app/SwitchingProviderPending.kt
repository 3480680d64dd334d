// The when-branches taken out of SwitchingProvider (activity and view-model bindings) and
// SwitchingProvider3 (singletons) while the classes they build are out of the build; this file stays
// in excluded.txt. A part puts its branches back in place (same id) when its classes come in, with
// the imports they need, and deletes them here. A missing id falls to the provider's default branch.
package com.tormetor.android.stocks.app

// ---- app/SwitchingProvider.kt: imports
// import app.assets.AssetMapper
// import app.assets.DefaultAssetMapper
// import com.tormetor.android.stocks.crm.CrmAttributes
// import com.tormetor.android.stocks.crm.LeanplumManager
// import com.tormetor.android.stocks.features.all.alert.detail.AlertViewModel
// import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
// import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
// import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterViewModel
// import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase
// import com.tormetor.android.stocks.features.all.calendar.CalendarViewModelHolder
// import com.tormetor.android.stocks.features.all.calendar.SelraLixViewModel
// import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementViewModel
// import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel
// import com.tormetor.android.stocks.features.all.crypto.proptest.usecase.CryptoPropTestUseCase
// import com.tormetor.android.stocks.features.all.debug.userflags.DebugUserFlagsViewModel
// import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel
// import com.tormetor.android.stocks.features.all.guide.GettingStartedUseCase
// import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel
// import com.tormetor.android.stocks.features.all.logbook.LogbookViewModel
// import com.tormetor.android.stocks.features.all.logbook.details.LogbookDetailsViewModel
// import com.tormetor.android.stocks.features.all.login.LoginDataController
// import com.tormetor.android.stocks.features.all.login.compose.social.SocialLoginViewModel
// import com.tormetor.android.stocks.features.all.main.MainViewModel
// import com.tormetor.android.stocks.features.all.news.aggregated.AggregatedNewsViewModel
// import com.tormetor.android.stocks.features.all.news.editorials.EditorialsViewModel
// import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel
// import com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel
// import com.tormetor.android.stocks.features.all.order.review.usecase.OrderReviewUseCase
// import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorViewModel
// import com.tormetor.android.stocks.features.all.portfolio.PortfolioReducerImpl
// import com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel
// import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsViewModel
// import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel
// import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
// import com.tormetor.android.stocks.features.all.product.stats.ProductStatsUseCaseImpl
// import com.tormetor.android.stocks.features.all.product.usstocks.AgreementUsViewModel
// import com.tormetor.android.stocks.features.all.product.usstocks.GuestUsViewModel
// import com.tormetor.android.stocks.features.all.search.DiscoverViewModel
// import com.tormetor.android.stocks.features.all.search.SearchUseCase
// import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashViewModel
// import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselViewModel
// import com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel
// import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserViewModel
// import com.tormetor.android.stocks.features.all.settings.SettingsViewModel
// import com.tormetor.android.stocks.features.all.settings.biometric.BiometricAuthViewModel
// import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureViewModel
// import com.tormetor.android.stocks.features.all.settings.communication.CommunicationViewModel
// import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
// import com.tormetor.android.stocks.features.all.tabbar.plans.PlansViewModel
// import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel
// import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawViewModel
// import com.tormetor.android.stocks.features.all.watchlist.WatchlistViewModel
// import com.tormetor.android.stocks.features.raltatec.explore.category.details.PlansCategoryDetailsViewModel
// import com.tormetor.android.stocks.features.raltatec.explore.category.list.PlansCategoryListViewModel
// import com.tormetor.android.stocks.features.raltatec.paymentmethods.selector.PaymentMethodSelectorViewModel
// import com.tormetor.android.stocks.features.raltatec.review.SavingsPlanReviewViewModel
// import com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchViewModel
// import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainViewModel
// import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupViewModel
// import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartViewModel
// import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
// import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
// import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
// import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
// import com.tormetor.android.stocks.onboarding.debugtool.OnboardingToolViewModel
// import com.tormetor.android.stocks.onboarding.sdk.Onboarding
// import com.tormetor.android.stocks.onboarding.sdk.StepFactory
// import com.tormetor.android.stocks.onboarding.ui.address.HomeAddressViewModel
// import com.tormetor.android.stocks.onboarding.ui.agreements.AgreementsViewModel
// import com.tormetor.android.stocks.onboarding.ui.email.confirmation.EmailConfirmationViewModel
// import com.tormetor.android.stocks.onboarding.ui.email.social.SocialEmailSubmissionViewModel
// import com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionFlagCheckerViewModel
// import com.tormetor.android.stocks.onboarding.ui.email.submission.EmailSubmissionViewModel
// import com.tormetor.android.stocks.onboarding.ui.main.OnboardingNavHostViewModel
// import com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality.DualNationalityViewModel
// import com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality.NationalityViewModel
// import com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth.PlaceOfBirthViewModel
// import com.tormetor.android.stocks.onboarding.ui.personalDetails.residence.CountryOfResidenceViewModel
// import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryViewModel
// import com.tormetor.android.stocks.onboarding.usecase.address.AddressUseCase
// import com.tormetor.android.stocks.onboarding.usecase.agreements.AgreementsUseCase
// import com.tormetor.android.stocks.onboarding.usecase.email.EmailConfirmationUseCase
// import com.tormetor.android.stocks.onboarding.usecase.email.EmailVerificationUseCase
// import com.tormetor.android.stocks.onboarding.usecase.personalDetails.PersonalDetailsUseCase
// import config.StepConfig
// import newsrepository.NewsRepositoryHolder
// import repository.NewsRepository

private fun pendingSwitchingProvider(): Any = when (0) {
        0 -> AppNavigatorProvider.provideNavigator(AppComponentImpl.createAppNavigatorFactory(component), activityComponent.activity)
        2 -> AppComponentImpl.createAppNavigatorFactory(component)
            2 -> AccountClosureViewModel(
                app.createFreshchatImpl(),
                app.dependencySix(),
            )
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
            6 -> AgreementsViewModel(
                app.createAgreementsUseCase(),
                app.dependencySix(),
                app.featureFlagProvider(),
                app.analyticsManagerProvider.get(),
                app.createOnboardingStepFetcher(),
                app.jobIdlingResourceProvider.get(),
                app.onboardingMainNavigationProvider.get(),
                app.guestModeHandlerProvider.get(),
                app.createStepConfig(),
            )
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
            10 -> AssetListFilterViewModel(
                handle,
                AssetListProviders.createAssetListSearchUseCase(owner),
                app.jobIdlingResourceProvider.get(),
            )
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
            13 -> BankTransferViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.depositLandingUseCase(),
            )
            14 -> BiometricAuthViewModel(
                app.userSessionProvider.get(),
            )
            16 -> CommunicationViewModel(
                app.createCommunicationUseCase(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
            )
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
            20 -> CryptoAdditionalAgreementViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createCryptoPropTestUseCase(),
                app.userSessionProvider.get(),
            )
            22 -> CryptoPropTestViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createProptestUseCase(),
                app.userSessionProvider.get(),
            )
            24 -> DebugUserFlagsViewModel(
                app.createUserFlagsRepository(),
                app.createUserSessionStorage(),
            )
            27 -> DepositLandingViewModel(
                handle,
                app.userSessionProvider.get(),
                app.depositLandingUseCase(),
                app.featureFlagProvider(),
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.createNewBadgeDataSource(),
            )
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
            31 -> EmailConfirmationViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createEmailConfirmationUseCase(),
                app.createEmailVerificationUseCase(),
                app.analyticsManagerProvider.get(),
                app.onboardingMainNavigationProvider.get(),
                app.dependencySix(),
            )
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
            38 -> SelraLixViewModel(
                app.createCalendarViewModelHolder(),
                app.numberFormatsProvider.get(),
                app.assetMapper(),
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
            53 -> OnboardingMainViewModel(
                app.createNavigationUseCase(),
            )
            54 -> OnboardingNavHostViewModel(
                app.onboardingSdkProvider.get(),
                app.provideOnboardingCoordinator(),
                app.onboardingMainNavigationProvider.get(),
                app.closeDisclaimerHandlerProvider.get(),
                app.createJsonHolder(),
                app.createNavigationUseCase(),
            )
            55 -> OnboardingToolViewModel(
                app.stepFactoryProvider.get(),
                AssetListProviders.createPinCodeDataController(owner),
                app.userSessionProvider.get(),
                app.provideOnboardingCoordinator(),
                app.createSamplePhotoPart(),
            )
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
            62 -> PlansCategoryDetailsViewModel(
                handle,
                androidx.camera.core.j0_2(),
                app.createThematicPlansService(),
                app.jobIdlingResourceProvider.get(),
            )
            63 -> PlansCategoryListViewModel(
                app.createThematicPlansService(),
                app.jobIdlingResourceProvider.get(),
                androidx.camera.core.j0_2(),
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
            70 -> ReminderSetupViewModel(
                app.jobIdlingResourceProvider.get(),
                app.createDepositReminderUseCase(),
                app.numberFormatsProvider.get(),
                app.analyticsManagerProvider.get(),
            )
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
            75 -> SavingsPlanSetupViewModel()
            76 -> SavingsPlanStartViewModel(
                androidx.camera.core.j0_2(),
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
            80 -> SettingsViewModel(
                app.userSessionProvider.get(),
                app.dependencySix(),
                app.analyticsManagerProvider.get(),
                app.badgeUseCaseProvider.get(),
                app.createUtilityMarker(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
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
            89 -> WhatsNewViewModel(
                handle,
                app.jobIdlingResourceProvider.get(),
                app.createWhatsNewContentRepository(),
                app.analyticsManagerProvider.get(),
                app.contextHolder.context,
            )
            90 -> WithdrawViewModel(
                handle,
                app.createWithdrawViewModelFactory(),
                app.jobIdlingResourceProvider.get(),
                app.numberFormatsProvider.get(),
            )
            91 -> YapilyConsentViewModel(
                app.numberFormatsProvider.get(),
                app.createYapilyConsentRepository(),
                app.dependencySix(),
                app.jobIdlingResourceProvider.get(),
            )
            93 -> YapilyViewModel(
                app.createYapilyConsentRepository(),
                app.jobIdlingResourceProvider.get(),
            )
    else -> Unit
}

// ---- app/SwitchingProvider3.kt: imports
// import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionDialog
// import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
// import com.tormetor.android.stocks.features.all.appwidget.portfolio.PortfolioAppWidgetController
// import com.tormetor.android.stocks.features.all.appwidget.watchlist.WatchlistAppWidgetController
// import com.tormetor.android.stocks.app.notifications.NotificationHandler
// import com.tormetor.android.stocks.features.all.common.inbox.InboxSubscriptionHelper
// import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFailedFragment
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropRiskTestFragment
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTermsConditionsIntroFragment
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestIntroFragment
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestPendingAgreementsFragment
// import com.tormetor.android.stocks.features.all.crypto.proptest.steps.CryptoPropTestRiskDisclosureFragment
// import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
// import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment
// import com.tormetor.android.stocks.features.all.domain.network.bindings.StocksErrorProcessorHandlerImpl
// import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment
// import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
// import com.tormetor.android.stocks.features.all.inbox.InboxDataController
// import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment
// import com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment
// import com.tormetor.android.stocks.features.all.transfer.withdraw.loading.WithdrawLoadingFragment
// import com.tormetor.android.stocks.features.raltatec.review.OnboardingModule
// import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
// import com.tormetor.android.stocks.onboarding.leanplum.GuestModeHandlerImpl
// import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderConfigFragment
// import com.tormetor.android.stocks.onboarding.taxnumber.SkipTinConfirmationDialogFragment
// import app.di.AppModule
// import app.network.error.ErrorHandler
// import app.network.error.ErrorHandlingCallAdapterFactory as ErrorHandlerCallAdapterFactory
// import app.util.CommonHelpers
// import analytics.events.ProviderTracker

private fun pendingSwitchingProvider3(): Any = when (0) {
        1 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val userRepository = componentImpl.createUserRepository()
            val retrofit = componentImpl.retrofitProvider.get()
            val authApi = retrofit.create(AuthApi::class.java)
            // The device API is created on the secondary Retrofit instance, while the auth API
            // above uses the main one.
            val deviceApi = componentImpl.secondaryRetrofitProvider.get().create(DeviceApi::class.java)
            val portfolioQueryApi = componentImpl.createPortfolioQueryApi()
            val userAuthController = componentImpl.userAuthControllerProvider.get()
            val authController = componentImpl.authControllerProvider.get()
            val renravoApi = componentImpl.createRenravoApi()
            val userApi = componentImpl.userApi()
            val applicationContext = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(applicationContext)
            // The application context is cast to StocksApplication, so any other context type
            // throws ClassCastException here.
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
        6 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.authClientProvider.get()
            val errorHandlerCallAdapterFactory = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json = componentImpl.jsonSerializer.get()

            val mediaType = "application/json".toMediaType()
            val builder = Retrofit.Builder()
            val string = context.getString(R.string.network_auth_base_url)
            // The base URL comes from a resource, and this builder uses the auth client from
            // authClientProvider.
            builder.baseUrl(string)
            builder.client(okHttpClient)
            builder.addConverterFactory(d6_2.a(json, mediaType))
            builder.addCallAdapterFactory(errorHandlerCallAdapterFactory)

            builder.build() as T
        }
        13 -> {
            val errorHandler = componentImpl.errorHandlerProvider.get()
            ErrorHandlerCallAdapterFactory(errorHandler) as T
        }
        14 -> {
            val json = componentImpl.jsonSerializer.get()
            val errorCreator = componentImpl.errorCreatorProvider.get()
            val errorProcessor = componentImpl.errorProcessorProvider.get()
            val detailMessageProvider = componentImpl.detailMessageProvider.get()

            ErrorHandler(json, errorCreator, errorProcessor, detailMessageProvider) as T
        }
        16 -> {
            val userSession = DoubleCheck.lazy(componentImpl.userSessionProvider)
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            // This cast throws ClassCastException if the context is not StocksApplication.
            val application = context as StocksApplication
            val activityBinder = componentImpl.activityBinderProvider.get()
            val stocksErrorProcessor = StocksErrorProcessorHandlerImpl(application, activityBinder)

            ErrorProcessor(userSession, stocksErrorProcessor) as T
        }
        19 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.apiClientProvider.get()
            val errorHandlerCallAdapterFactory2 = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json2 = componentImpl.jsonSerializer.get()

            val mediaType2 = "application/json".toMediaType()
            val builder2 = Retrofit.Builder()
            // The base URL comes from the stocks resource, and the builder uses the API client.
            val string = context.getString(R.string.network_stocks_base_url)
            builder2.baseUrl(string)
            builder2.client(okHttpClient)
            builder2.addConverterFactory(d6_2.a(json2, mediaType2))
            builder2.addCallAdapterFactory(errorHandlerCallAdapterFactory2)

            builder2.build() as T
        }
        20 -> {
            val rootOkHttpClient = componentImpl.rootOkHttpClientProvider.get()
            val defaultHeadersInterceptor = componentImpl.defaultHeadersInterceptorProvider.get()
            // The user auth controller is used here, unlike the plain auth controller in branch 7.
            val authController = componentImpl.userAuthControllerProvider.get()
            val loggerInterceptor = componentImpl.loggerInterceptorProvider.get()
            val pinInterceptor = AppComponentImpl.createPinInterceptor(componentImpl)
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val json = componentImpl.jsonSerializer.get()
            val userSession = DoubleCheck.lazy(componentImpl.userSessionProvider)
            val convertClientInterceptor =
                ConvertClientIdInterceptor(context, json, userSession)
            // This client adds a pin interceptor and a client-id conversion interceptor after the
            // logger. It takes its AuthInterceptor from the user auth controller instead of the
            // plain auth controller used in branch 7.
            val builder = rootOkHttpClient.newBuilder()
            builder.addInterceptor(defaultHeadersInterceptor)
            builder.addInterceptor(AuthInterceptor(authController))
            builder.addInterceptor(loggerInterceptor)
            builder.addInterceptor(pinInterceptor)
            builder.addInterceptor(convertClientInterceptor)

            builder.build() as T
        }
        // This controller is built with null credentials, unlike the Basic-credential one in
        // branch 11.
        22 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val okHttpClient = componentImpl.apiClientProvider.get()
            val errorHandlerCallAdapterFactory3 = componentImpl.errorHandlerCallAdapterFactoryProvider.get()
            val json3 = componentImpl.jsonSerializer.get()

            val mediaType3 = "application/json".toMediaType()
            val builder3 = Retrofit.Builder()
            // The BNC base URL shares the API client with the stocks builder in branch 19.
            val string = context.getString(R.string.network_bnc_base_url)
            builder3.baseUrl(string)
            builder3.client(okHttpClient)
            builder3.addConverterFactory(d6_2.a(json3, mediaType3))
            builder3.addCallAdapterFactory(errorHandlerCallAdapterFactory3)

            builder3.build() as T
        }
        25 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val listener = componentImpl.socketListenerProvider.get()
            val socketClient = componentImpl.createSocketClient()
            val subscriptionManager = InboxSubscriptionHelper(listener, socketClient)
            val controller = InboxDataController(subscriptionManager)

            NotificationHandler(context).apply {
                dataController = controller
                currentActivityMonitor = componentImpl.activityBinderProvider.get()
            } as T
        }
        29 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val session = componentImpl.userSessionProvider.get()

            PinCodeLifecycleListener(context, session) as T
        }
        31 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val userRepository = componentImpl.createUserRepository()
            val userSession = componentImpl.userSessionProvider.get()
            val preferences = componentImpl.preferencesProvider.get()
            val analyticsPreferenceStore = PreferenceStore(preferences)

            // The capacity of 4 matches the four trackers added below. Adding a tracker means
            // adding one more add call here.
            val trackers = ArrayList<AnalyticsListener>(4)
            trackers.add(ProviderTracker(CommonHelpers()))
            val trackerContext = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(trackerContext)
            // The second ProviderTracker wraps the application context, while the first wraps a
            // CommonHelpers.
            trackers.add(ProviderTracker(trackerContext))
            val adjustPreferences = componentImpl.preferencesProvider.get()
            trackers.add(AdjustTracker(PreferenceStore(adjustPreferences)))
            trackers.add(RudderstackTracker(componentImpl.rudderClientProvider.get()))
            // A HashSet keeps only trackers that are distinct by equals, and it gives no iteration
            // order. AnalyticsManagerImpl therefore cannot rely on the order in which trackers
            // were added. With the four adds above, the size is 4 and the last branch applies.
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
            AppModule.createRudderClient(context) as T
        }
        37 -> {
            // The delegate receives this provider and index 0. Branches 39 and 45 pass 1 and 2.
            FreshChatDelegate(this, 0) as T
        }
        38 -> {
            val inboxApi = componentImpl.createInboxApi()
            val freshchatImpl = componentImpl.createFreshchatImpl()

            val listener = componentImpl.socketListenerProvider.get()
            val socketClient = componentImpl.createSocketClient()
            val session = componentImpl.userSessionProvider.get()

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

            ContentfulFetcher(deliveryClient, previewClient, annotationMapper) as T
        }
        42 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            AppModule.createContentfulClient(context) as T
        }
        43 -> {
            val richTextOptions = RichTextOptions(AppComponentImpl.createLocalisedStringProvider(componentImpl))
            ContentfulAnnotationMapper(richTextOptions) as T
        }
        44 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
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
            val mlCommonModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            OnboardingModule.provideOnboardingDataStore(mlCommonModule, context) as T
        }
        48 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val freshchatManager = componentImpl.createFreshchatManager()

            val trackingPermissionDialog = TrackingPermissionDialog(
                analyticsManager,
                userSessionStorage,
                freshchatManager,
            )

            // Members are injected after the constructor and before the instance is returned, so
            // callers never see a half-injected dialog.
            AppComponentImpl.injectTrackingPermissionDialog(componentImpl, trackingPermissionDialog)

            trackingPermissionDialog as T
        }
        50 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val cryptoPropTestIntroFragment = CryptoPropTestIntroFragment(analyticsManager)

            // Every fragment branch follows the same order: construct, inject members, then return
            // a new instance on each call.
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
            val etfRiskTestFragment = EtfRiskTestFragment(freshchatManager)

            AppComponentImpl.injectEtfRiskTestFragment(componentImpl, etfRiskTestFragment)

            etfRiskTestFragment as T
        }
        58 -> {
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
            val glossaryBottomSheetFragment = GlossaryBottomSheetFragment(analyticsManager)

            AppComponentImpl.injectGlossaryBottomSheetFragment(componentImpl, glossaryBottomSheetFragment)

            glossaryBottomSheetFragment as T
        }
        61 -> {
            val freshchatManager = componentImpl.createFreshchatManager()
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val appNavigator = AppComponentImpl.createAppNavigator(componentImpl)
            val onboardingCardFragment = OnboardingCardFragment(
                freshchatManager,
                analyticsManager,
                appNavigator,
            )

            AppComponentImpl.injectOnboardingCardFragment(componentImpl, onboardingCardFragment)

            onboardingCardFragment as T
        }
        62 -> AppModule.createAuthController() as T
        63 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            AppModule.createStocksApiRetrofit(
                context,
                componentImpl.tradingClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        64 -> {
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

            // No extra interceptors are passed; the logger is passed on its own.
            OnboardingModule.provideOnboardingHttpClient(
                onboardingModule,
                context,
                rootOkHttpClient,
                emptyArray<Interceptor>(),
                componentImpl.loggerInterceptorProvider.get(),
            ) as T
        }
        67 -> {
            OnboardingModule.provideErrorHandler(
                OnboardingModule,
                componentImpl.jsonSerializer.get(),
                componentImpl.onboardingErrorCreatorProvider.get(),
                componentImpl.onboardingErrorProcessorProvider.get(),
                componentImpl.onboardingDetailMessageProvider.get(),
            ) as T
        }
        // The error creator takes only the onboarding module.
        68 -> OnboardingModule.provideErrorCreator(OnboardingModule) as T
        69 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val stocksApplication = context as StocksApplication
            val activityBinder = componentImpl.activityBinderProvider.get()

            AppModule.createBindingsService(
                StocksErrorProcessorHandlerImpl(stocksApplication, activityBinder),
            ) as T
        }
        70 -> {
            val onboardingModule = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            OnboardingModule.provideOnboardingPreferences(onboardingModule, context) as T
        }
        71 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)
            val freshchatManager = componentImpl.createFreshchatManager()
            val userSessionStorage = componentImpl.createUserSessionStorage()

            OnboardingCheckpointNavigator(context, freshchatManager, userSessionStorage) as T
        }
        72 -> {
            val countryCheck = componentImpl.featureFlagProvider()
            val userSessionStorage = componentImpl.createUserSessionStorage()
            val userSession = componentImpl.userSessionProvider.get()
            val onboardingSdk = componentImpl.onboardingSdkProvider.get()

            GuestModeHandlerImpl(countryCheck, userSessionStorage, userSession, onboardingSdk) as T
        }
        74 -> {
            val analyticsManager = componentImpl.analyticsManagerProvider.get()
            val guestModeHandler = componentImpl.guestModeHandlerSource.get()

            val closeDisclaimerDialogFragment = CloseDisclaimerDialogFragment(analyticsManager, guestModeHandler)

            AppComponentImpl.injectCloseDisclaimerDialogFragment(componentImpl, closeDisclaimerDialogFragment)

            closeDisclaimerDialogFragment as T
        }
        75 -> {
            val freshchatImpl = componentImpl.createFreshchatImpl()

            val fullLoadingFragment = FullLoadingFragment(freshchatImpl)

            AppComponentImpl.injectFullLoadingFragment(componentImpl, fullLoadingFragment)

            fullLoadingFragment as T
        }
        76 -> {
            val poIdReminderConfigFragment = ProofOfIdReminderConfigFragment()

            AppComponentImpl.injectProofOfIdReminderConfigFragment(componentImpl, poIdReminderConfigFragment)

            poIdReminderConfigFragment as T
        }
        77 -> {
            val freshchatManager = componentImpl.createFreshchatManager()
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
        79 -> AppModule.createOnboardingStorage() as T
        80 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            AppModule.createStocksRetrofit(
                context,
                componentImpl.rootOkHttpClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        // The holder is built without arguments. Branch 81 registers the nav controller on the
        // holder from navigatorHolderProvider.
        83 -> {
            val module = OnboardingModule
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            OnboardingModule.provideOnboardingSessionStore(module, context) as T
        }
        84 -> {
            OnboardingModule.provideOnboardingSdkFacade(
                OnboardingModule,
                componentImpl.onboardingSdkProvider.get(),
            ) as T
        }
        87 -> {
            val context = componentImpl.contextHolder.context
            Preconditions.checkNotNullFromComponent(context)

            AppModule.createKickoffRetrofit(
                context,
                componentImpl.kycClientProvider.get(),
                componentImpl.errorHandlerCallAdapterFactoryProvider.get(),
                componentImpl.jsonSerializer.get(),
            ) as T
        }
        88 -> {
            AppModule.createAuthClient(
                componentImpl.rootOkHttpClientProvider.get(),
                componentImpl.kycAuthControllerProvider.get(),
                componentImpl.loggerInterceptorProvider.get(),
            ) as T
        }
        89 -> AppModule.createSessionController() as T
    else -> Unit
}

