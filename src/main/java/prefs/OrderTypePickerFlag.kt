package prefs

/**
 * The order-type picker has not been opened by itself yet: the first order input with more than
 * one order type opens it once, then clears this.
 */
object CryptoPropAgreementAcceptedObserver : UserFlag("OrderTypePickerNotShown", true)
