/*
 * Turns a type-taking callback into a no-argument one that calls onClick with the captured type.
 */
package com.tormetor.android.stocks.features.all.search.ui

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

internal fun AssetTypeCardOnClick(
    onClick: (SecurityType) -> Unit,
    type: SecurityType
): () -> Unit = {
    onClick(type)
}
