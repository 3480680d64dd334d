package state

/** Something a screen does once: open another screen, a dialog or a sheet. */
interface UiEvent

/** The backend asks for the additional crypto agreement before this order. */
object CryptoAdditionalAgreementRequired
