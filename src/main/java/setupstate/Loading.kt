package setupstate

import app.deposit.events.DepositState

/** The reminder configuration is being fetched. */
object Loading : DepositState(isLoading = true)
