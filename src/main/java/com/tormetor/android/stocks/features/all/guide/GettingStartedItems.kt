/*
 * Wraps a list of guide steps as one guide item with a fixed id, working out a completion
 * percentage and an all-completed flag once, at construction.
 */
package com.tormetor.android.stocks.features.all.guide

class GettingStartedItems(val steps: List<GettingStartedStepContract>) : GuideStepBase() {
    override val id: String = "GS_STEPS"
    /**
     * Integer division truncates, so 1 of 3 completed gives 100 / 3 = 33. An empty list throws
     * ArithmeticException here.
     */
    val percentComplete: Int = ((steps.count { it.step.completed } * 100) / steps.size)
    /**
     * True when every step is completed, and also true for an empty list.
     */
    val allStepsActive: Boolean = steps.all { it.step.completed }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GettingStartedItems) return false
        if (steps != other.steps) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode() + steps.hashCode() * 31

    override fun toString(): String = "GettingStartedItems(steps=$steps, id=$id)"
}
