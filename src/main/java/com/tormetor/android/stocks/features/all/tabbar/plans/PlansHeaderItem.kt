/*
 * Header item of the plans lazy list. Unless Compose allows a skip, it resolves state.titleRes
 * through the composer. It then hands the text, a style from boldTextStyle and a Modifier built
 * from Dimens.headerTopPadding and Dimens.horizontalPadding to y4.b.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.y4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlin.jvm.internal.Lambda

// Header row of the plans list.
internal class PlansHeaderItem(
    private val state: PlansList
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(items: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked flags equal 16; for example, changed 80 masks to 80, so the
        // header draws.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // resolve needs the composer, so the title is resolved here in the body rather than when
        // the item is built.
        val text = this.state.titleRes.resolve(composer)
        val middleStyle: TextStyle = boldTextStyle(20, 0, 0L, 6)
        // Default mask 65532 sets bits 2 to 15, so arguments 2 to 15 take defaults, while text,
        // the modifier and middleStyle (argument 16) are passed.
        y4.b(text, androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.a.q(Modifier, 0.0f, Dimens.headerTopPadding, 0.0f, 0.0f, 13), Dimens.horizontalPadding, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, middleStyle, composer, 0, 0, 65532)
    }
}
