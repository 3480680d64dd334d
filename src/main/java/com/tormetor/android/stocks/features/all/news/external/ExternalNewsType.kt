/*
 * Picks which external feed to show: the user's own news or the latest news.
 */
package com.tormetor.android.stocks.features.all.news.external

enum class ExternalNewsType {
    USER,
    LATEST
}
