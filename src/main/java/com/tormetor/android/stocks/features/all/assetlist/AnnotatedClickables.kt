/*
 * An enum of two clickable-annotation keys with an empty companion object.
 */
package com.tormetor.android.stocks.features.all.assetlist

enum class AnnotatedClickables {
    AboutEtf,
    AboutCryptoCommission;

    companion object
}
