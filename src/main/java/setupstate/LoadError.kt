package setupstate

import app.deposit.events.DepositState

/** The reminder configuration could not be fetched. */
object LoadError : DepositState()
