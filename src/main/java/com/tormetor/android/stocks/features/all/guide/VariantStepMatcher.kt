package com.tormetor.android.stocks.features.all.guide

// Selects the items shown with the variant step layout.
class VariantStepMatcher : (Any?, List<Any>, Int) -> Boolean {
    /**
     * Only the item's type decides. The list and position go unused.
     */
    override fun invoke(item: Any?, items: List<Any>, position: Int) =
        item is VariantGettingStartedStep
}
