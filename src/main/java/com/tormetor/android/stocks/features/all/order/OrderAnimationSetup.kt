/*
 * Adapter model that registers two binders on the delegatesManager it inherits from ImageUiModel.
 * The first is a tag item binder that receives onClick. The second is a section header binder that
 * uses the large MaisonDemi text appearance and the tiny margin read from the activity's
 * resources.
 */
package com.tormetor.android.stocks.features.all.order

import app.news.list.ImageUiModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.features.all.experimental.OrderAnimationActivity
import app.chart.formatting.SectionHeaderBinder
import app.bindings.TagItemBinder

class OrderAnimationSetup(context: OrderAnimationActivity, onClick: (Tag) -> Unit) : ImageUiModel() {
    init {
        delegatesManager.apply {
            add(TagItemBinder(onClick))
            add(SectionHeaderBinder(context, R.style.TextAppearance_MaisonDemi_Large,
                context.resources.getDimensionPixelSize(R.dimen.margin_tiny)))
        }
    }
}
