/*
 * Default value that marks a message parameter as file-typed, holding its url.
 */
package com.tormetor.android.stocks.crm.popups

data class LeanplumMessageFileParam(val url: String = "")
