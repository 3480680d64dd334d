/*
 * Common supertype of the asset-list presenters, such as the crypto list's; it declares nothing.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

interface BaseAssetListPresenter
