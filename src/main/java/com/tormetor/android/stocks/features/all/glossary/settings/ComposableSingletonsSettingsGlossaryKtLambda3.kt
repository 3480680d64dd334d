package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.activity.s_2
import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import androidx.compose.foundation.layout.Spacer

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletonsSettingsGlossaryKtLambda-3` {

    @JvmField
    val lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            i1.h(
                Modifier,
                s_2.h(R.dimen.margin_separation),
            ),
        )
    }
}
