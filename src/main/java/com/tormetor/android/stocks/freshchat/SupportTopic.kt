/*
 * Support topics, each with a fixed lowercase tag readable only within the module.
 */
package com.tormetor.android.stocks.freshchat

enum class SupportTopic(private val tag: String) {
    DocumentUpload("documentupload"),
    AnnualData("annualdata"),
    AccountClosure("accountclosure"),
    ;

    internal fun getTag() = tag
}
