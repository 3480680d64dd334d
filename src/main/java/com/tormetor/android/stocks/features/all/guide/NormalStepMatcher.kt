package com.tormetor.android.stocks.features.all.guide

// Selects the items shown with the normal step layout.
class NormalStepMatcher : (Any?, List<Any>, Int) -> Boolean {
    /**
     * Only the item's type decides. The list and position go unused.
     */
    override fun invoke(item: Any?, items: List<Any>, position: Int) =
        item is NormalGettingStartedStep
}
