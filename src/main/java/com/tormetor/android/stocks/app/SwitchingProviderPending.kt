// The when-branches taken out of SwitchingProvider (activity and view-model bindings) and
// SwitchingProvider3 (singletons) while the classes they build are out of the build; this file stays
// in excluded.txt. A part puts its branches back in place (same id) when its classes come in, with
// the imports they need, and deletes them here. A missing id falls to the provider's default branch.
package com.tormetor.android.stocks.app

// ---- app/SwitchingProvider.kt: imports
// import com.tormetor.android.stocks.features.all.alert.detail.AlertViewModel
// import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
// import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterViewModel
// import com.tormetor.android.stocks.features.all.assetlist.usecase.AssetListSearchUseCase
// import com.tormetor.android.stocks.features.all.product.usstocks.GuestUsViewModel
// import config.StepConfig

private fun pendingSwitchingProvider(): Any = when (0) {
            7 -> AlertViewModel(
                handle,
                app.createAlertRepository(),
                app.assetMapper(),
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
            42 -> GuestUsViewModel(
                app.userSessionProvider.get(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
    else -> Unit
}

// ---- app/SwitchingProvider3.kt: imports
// import com.tormetor.android.stocks.features.all.product.dialog.OnboardingCardFragment

private fun pendingSwitchingProvider3(): Any = when (0) {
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
    else -> Unit
}

