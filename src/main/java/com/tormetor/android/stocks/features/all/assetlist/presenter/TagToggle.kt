package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag

/** [filters] in the same order, with the entries of [tag]'s id set to the inverse of [tag]'s state. */
fun toggleTag(filters: List<CheckableBasicTag>, tag: CheckableBasicTag): ArrayList<CheckableBasicTag> =
    filters.mapTo(ArrayList(filters.size)) { if (it.tag.id == tag.tag.id) it.copy(checked = !tag.checked) else it }
