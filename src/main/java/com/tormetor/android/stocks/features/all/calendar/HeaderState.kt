/*
 * Two-value state telling whether a calendar header is shown or hidden.
 */
package com.tormetor.android.stocks.features.all.calendar

enum class HeaderState {
	Visible, Invisible
}
