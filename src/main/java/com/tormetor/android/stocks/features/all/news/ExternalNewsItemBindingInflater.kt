/*
 * Inflates the data-binding layout for an external news article row and returns its typed binding.
 */
package com.tormetor.android.stocks.features.all.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.binding.NewsItemBinding2 as ExternalNewsArticleBinding

object ExternalNewsItemBindingInflater : (LayoutInflater, ViewGroup) -> ExternalNewsArticleBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): ExternalNewsArticleBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_news_external_article,
            parent,
            false
        )
}
