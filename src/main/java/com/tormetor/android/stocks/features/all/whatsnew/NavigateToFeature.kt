/*
 * Carries a feature link as one kind of WhatsNewBase value.
 */
package com.tormetor.android.stocks.features.all.whatsnew

data class NavigateToFeature(val link: String) : WhatsNewBase()
