/*
 * Pairs a local draft plan with its list of investment items.
 */
package app.raltatec.draft

data class LocalDraftPlanWithItems(
    val plan: LocalDraftPlan,
    val products: List<LocalInvestmentItem>
)
