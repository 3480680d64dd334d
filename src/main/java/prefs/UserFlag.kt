package prefs

/**
 * A yes/no setting of the user that the user storage keeps in the "user" preferences under [key];
 * [defaultValue] until it is first set.
 */
open class UserFlag(val key: String, val defaultValue: Boolean = false) {
    /** The next start may skip the login screen. */
    object ShouldSkipLogin : UserFlag("ShouldSkipLogin")

    /** The user agreed to unlock with biometrics: the PIN screen starts the prompt. */
    object ShouldStartBiometricLogin : UserFlag("ShouldStartBiometricLogin")

    /** The user was asked once whether to unlock with biometrics. */
    object BiometricPermissionRequested : UserFlag("BiometricPermissionRequested")

    /** The account holds no verification details, so it cannot be closed from the app. */
    object VerificationInfoEmpty : UserFlag("VerificationInfoEmpty")
    /** The deposit-reminder introduction is still to be shown before the reminder setup. */
    object DEPOSIT_REMINDER_TOOLTIP : UserFlag("DEPOSIT_REMINDER_TOOLTIP", true)

    /** The proof-of-ID scan is still to be finished. */
    object PROOF_OF_ID : UserFlag("PROOF_OF_ID")
    /** The account details' glossary block has not been opened yet. */
    object GLOSSARY_FIRST_TIME : UserFlag("GLOSSARY_FIRST_TIME", true)
    /** Support was told that the user asked to close the account; settings then hide the entry. */
    object AccountClosureRequested : UserFlag("HAS_REQUEST_ACCOUNT_CLOSURE")
    /** The ETF introduction is still to be shown. */
    object BUY_ETFS_FIRST_TIME : UserFlag("buy_etfs_first_time", true)
}

/** The guest has started the onboarding. */
object OnboardingFlag : UserFlag("OnboardingFlag")

/** The application is sent and waits for approval. */
object WaitingFlag : UserFlag("WaitingFlag")

/** The user came in through the login. */
object SignInFlag : UserFlag("SignInFlag")

/** The user came in through the sign-up. */
object SignUpFlag : UserFlag("SignUpFlag")

/** The transaction-reporting step has been shown. */
object TransactionReportingSeenFlag : UserFlag("TransactionReportingSeenFlag")
