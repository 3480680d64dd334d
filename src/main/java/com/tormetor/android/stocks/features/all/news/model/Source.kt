/*
 * Five news source kinds; no behavior is attached to them here.
 */
package com.tormetor.android.stocks.features.all.news.model

enum class Source {
    AGGREGATED_EXTERNAL,
    AGGREGATED_EDITORIALS,
    EDITORIALS,
    EXTERNAL_USER,
    EXTERNAL_LATEST
}
