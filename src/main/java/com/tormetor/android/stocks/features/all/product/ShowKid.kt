/*
 * Profile event carrying a key information URL, which may be null.
 */
package com.tormetor.android.stocks.features.all.product

internal data class ShowKid(
    val keyInformationURL: String?,
) : ProductProfileEvent()
