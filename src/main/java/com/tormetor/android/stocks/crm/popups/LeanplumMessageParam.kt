/*
 * Pairs a message field's name with its default value, which may be null.
 */
package com.tormetor.android.stocks.crm.popups

data class LeanplumMessageParam(val fieldName: String, val defaultValue: Any?)
