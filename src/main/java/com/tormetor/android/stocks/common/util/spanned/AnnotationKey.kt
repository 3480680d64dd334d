/*
 * Maps annotation key strings to known keys; getKeyByName returns null for unknown names.
 */
package com.tormetor.android.stocks.common.util.spanned

enum class AnnotationKey(val keyName: String) {
    Font("font"),
    Clickable("clickable"),
    Url("url");

    companion object {
        fun getKeyByName(name: String) = values().find { it.keyName == name }
    }
}
