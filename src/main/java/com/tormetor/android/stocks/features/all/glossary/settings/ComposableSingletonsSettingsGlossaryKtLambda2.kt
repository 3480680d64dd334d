/*
 * Holds a shared composable lambda with a LazyItemScope receiver, so it can be used as content for
 * a lazy list item. It adds vertical space whose height is read from the margin_small dimension
 * resource.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import androidx.compose.foundation.layout.Spacer

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletonsSettingsGlossaryKtLambda-2` {

    /**
     * The height comes from resources, so it follows whatever margin_small resolves to for the
     * current configuration.
     */
    @JvmField
    val lambda: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            Modifier.height(
                dimensionResource(R.dimen.margin_small),
            ),
        )
    }
}
