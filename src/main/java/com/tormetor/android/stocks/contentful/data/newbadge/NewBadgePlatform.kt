/*
 * Lists the platforms a new-badge entry can name.
 */
package com.tormetor.android.stocks.contentful.data.newbadge

enum class NewBadgePlatform {
    Android,
    All,
    Unknown,
}
