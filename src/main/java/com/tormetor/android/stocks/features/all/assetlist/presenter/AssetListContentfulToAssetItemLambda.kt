/*
 * Sets the percentage format options it receives to hide the sign and show one decimal place,
 * changing that options object in place.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions

private object AssetListContentfulToAssetItemLambda : (PercentageFormatOptions) -> Unit {
    override fun invoke(options: PercentageFormatOptions) {
        options.showSign = false
        options.decimalPlaces = 1
    }
}
