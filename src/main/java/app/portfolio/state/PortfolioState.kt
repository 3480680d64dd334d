package app.portfolio.state

/** What the portfolio screen shows: loading, an empty state or the loaded portfolio. */
interface PortfolioState
