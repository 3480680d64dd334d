// The when-branches taken out of SwitchingProvider (activity and view-model bindings) and
// SwitchingProvider3 (singletons) while the classes they build are out of the build; this file stays
// in excluded.txt. A part puts its branches back in place (same id) when its classes come in, with
// the imports they need, and deletes them here. A missing id falls to the provider's default branch.
package com.tormetor.android.stocks.app

// ---- app/SwitchingProvider.kt: imports
// import com.tormetor.android.stocks.features.all.tabbar.plans.PlansViewModel
// import config.StepConfig

private fun pendingSwitchingProvider(): Any = when (0) {
            64 -> PlansViewModel(
                app.createRepositories(),
                app.numberFormatsProvider.get(),
                app.jobIdlingResourceProvider.get(),
                app.analyticsManagerProvider.get(),
                app.userSessionProvider.get(),
                app.dependencySix(),
                AppComponentImpl.createAppNavigatorFactory(app),
            )
    else -> Unit
}
