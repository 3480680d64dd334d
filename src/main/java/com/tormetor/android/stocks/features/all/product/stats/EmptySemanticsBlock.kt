/*
 * A semantics block that adds no accessibility properties when invoked.
 */
package com.tormetor.android.stocks.features.all.product.stats

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(scope: SemanticsPropertyReceiver) = Unit
}
