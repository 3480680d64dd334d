package prefs

/** The user looked for a stock from the getting-started guide. */
object BuyStocksFlag : UserFlag("getting_started_search_first_time")

/** The user opened the ETFs from the getting-started guide. */
object BuyEtfsFlag : UserFlag("getting_started_search_etf_first_time")

/** The user skipped the guide's investment-plan step. */
object SetupInvestmentPlanFlag : UserFlag("getting_started_investment_plan_skipped")

/** The user acted on one of the guide's later steps. */
object GuideCompletedFlag : UserFlag("getting_started_guide_completed")
