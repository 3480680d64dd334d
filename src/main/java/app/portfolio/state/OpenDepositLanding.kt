package app.portfolio.state

/** The top-up button: opens the deposit landing. */
object OpenDepositLanding : NavigationEvent()
