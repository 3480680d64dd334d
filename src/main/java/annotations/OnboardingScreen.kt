package annotations

/** An onboarding screen: it closes when the onboarding ends (StocksBaseActivity.isOnboardingActivity). */
@Target(AnnotationTarget.CLASS)
annotation class OnboardingScreen
