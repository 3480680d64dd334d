package com.tormetor.android.stocks.contentful.di

/**
 * Identifier for the different Contentful API we support.
 */
enum class Api { DELIVERY, PREVIEW }
