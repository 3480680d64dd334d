package com.tormetor.android.stocks.features.all.product

/** A live change to the security on screen: its quote, status, an order or the position. */
abstract class SecurityUpdate : ProductDetailsBase()
