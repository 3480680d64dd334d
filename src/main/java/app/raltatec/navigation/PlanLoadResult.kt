package app.raltatec.navigation

/** A failure of a plan action (delete) that the setup screen shows as an alert. */
abstract class PlanLoadResult

/** No delete event arrived in time and the plan still exists. */
object DeletePlanTimeoutEvent : PlanLoadResult()
