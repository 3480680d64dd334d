/*
 * Keeps the arguments of one ContentTitle call and invokes it again with them. ContentTitle takes
 * the flags, default and composer first and the title and see-all callback last.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import recompose.RecomposeFlags

internal class ContentTitleUpdate(
    private val title: String,
    private val onSeeAllClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) = ContentTitle(
        RecomposeFlags.updateChangedFlags(changed or 1),
        default,
        composer,
        modifier,
        title,
        onSeeAllClick,
    )
}
