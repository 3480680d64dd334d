/*
 * Two plain constants that tell editing apart from creating, with no fields.
 */
package com.tormetor.android.stocks.analytics.models

enum class PriceAlertContext {
    EDIT,
    CREATE
}
