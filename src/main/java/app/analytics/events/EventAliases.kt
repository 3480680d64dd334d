package app.analytics.events

/** The names the analytics manager and the screens use for these events and attributes. */
typealias UserEmailAttribute = EmailUserAttribute
typealias UserFirstNameAttribute = FirstNameUserAttribute
typealias DepositTikkieCompleted = OnboardingDebugState
