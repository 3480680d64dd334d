/*
 * Gets the LayoutInflater from the parent's context, for inflating news article rows.
 */
package com.tormetor.android.stocks.features.all.news

import android.view.LayoutInflater
import android.view.ViewGroup

object NewsArticleLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)

}
