/*
 * Pushes a ProductProfileScreen for the chosen security onto the Voyager navigator's stack, so
 * back navigation returns to the list.
 */
package com.tormetor.android.stocks.features.all.assetlist

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen

internal class AssetListScreenOpenProduct(private val navigator: Navigator) : (SecurityItem) -> Unit {
    override fun invoke(it: SecurityItem) {
        navigator.push(ProductProfileScreen(it))
    }
}
