/*
 * Binds one carousel to the see-all callback, giving a no-argument action that reports that
 * carousel when invoked.
 */
package com.tormetor.android.stocks.features.all.search.ui

import search2.ContentAssetItemCarousel

internal class SeeAllClickAction(
    private val onSeeAllClick: (ContentAssetItemCarousel) -> Unit,
    private val list: ContentAssetItemCarousel,
) : () -> Unit {

    override fun invoke() = onSeeAllClick(list)
}
