/*
 * Fills an external news row: it sets the view model and the item on the data-binding layout, then
 * draws the item's securities as clickable tags inside a Compose view. The work runs inside
 * holder.bind, so it repeats for each item bound to the holder, not just once per holder.
 */
package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.features.all.news.external.ExternalNewsViewModel
import com.tormetor.android.stocks.ui.chip.TagWidget
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.accompanist.flowlayout.FlowRow
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.NewsItemBinding2
import app.news.NewsListViewModel

class ExternalNewsHolderBinder(
    private val externalNewsHolder: NewsListViewModel,
) : (AdapterDelegateViewBindingViewHolder<ExternalArticleItem, NewsItemBinding2>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ExternalArticleItem, NewsItemBinding2>) {
        holder.bind {
            with(holder) {
                with(binding) {
                    // The view model is set again on every bind, so a recycled holder always
                    // points at the binder's current model.
                    viewModel = this@ExternalNewsHolderBinder.externalNewsHolder
                    setItem(holder.item)
                    // Calling setContent on each bind replaces the tags left from the row's
                    // previous item with tags for the current item.
                    holder.binding.composeView.setContent {
                        BuxTheme() {
                            FlowRow(
                                mainAxisSpacing = Dimens.spacingMedium,
                            ) {
                                // An item with no securities leaves the FlowRow empty, and tags
                                // wrap onto new lines when the row runs out of width.
                                holder.item.securities.forEach {
                                    // A security with no symbol shows an empty label, and tapping
                                    // a tag passes that security to the view model.
                                    TagWidget(
                                        it.symbol ?: "",
                                        false,
                                        onClick = {
                                            (externalNewsHolder as ExternalNewsViewModel).onSecurityTagClick(
                                                it
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                    // Applies the binding values at once, so the recycled row shows the new item's
                    // data right away rather than on the next frame.
                    executePendingBindings()
                }
            }
        }
    }
}
