package app.raltatec.navigation

/**
 * A navigation request of the savings-plan setup screen: the setup fragment routes each one to a
 * destination of the plan's navigation graph.
 */
abstract class PlanNavigationEvent
