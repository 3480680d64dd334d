/*
 * Inflates the data-binding layout for a news article row and returns its typed binding.
 */
package com.tormetor.android.stocks.features.all.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.binding.NewsItemBinding

object NewsItemBindingInflater : (LayoutInflater, ViewGroup) -> NewsItemBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): NewsItemBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_news_article,
            parent,
            false
        )
}
