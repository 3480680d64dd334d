package app.portfolio.state

/** Where a tap on the portfolio screen leads; the screen turns each event into navigation. */
abstract class NavigationEvent
