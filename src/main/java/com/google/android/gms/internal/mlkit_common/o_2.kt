package com.google.android.gms.internal.mlkit_common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag

/** Compose and filter-chip helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class o_2 {
    companion object {
        /** Empty space sized by [modifier]. */
        @JvmStatic
        @Composable
        fun a(modifier: Modifier) = Spacer(modifier)

        /** [filters] in the same order, with the entries of [tag]'s id set to the inverse of [tag]'s state. */
        @JvmStatic
        fun h(filters: List<CheckableBasicTag>, tag: CheckableBasicTag): ArrayList<CheckableBasicTag> =
            filters.mapTo(ArrayList(filters.size)) { if (it.tag.id == tag.tag.id) it.copy(checked = !tag.checked) else it }
    }
}
