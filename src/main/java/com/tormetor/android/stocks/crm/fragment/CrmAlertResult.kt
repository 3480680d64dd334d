/*
 * Outcome of a CRM alert, passed to its result handlers.
 */
package com.tormetor.android.stocks.crm.fragment

enum class CrmAlertResult {
    CANCEL,
    ACTION,
}
