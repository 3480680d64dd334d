package app.raltatec.navigation

/** A failure to load the plan the setup flow starts from. */
interface ApiState

/** The plan to edit no longer exists (error STOCKS_001). */
object ApiStateNotFound : ApiState
