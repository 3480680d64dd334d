/*
 * Inflates the data-binding layout for a YouTube news row and returns its typed binding.
 */
package com.tormetor.android.stocks.features.all.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tormetor.android.stocks.R
import app.binding.YouTubeNewsBinding

object YoutubeNewsItemBindingInflater : (LayoutInflater, ViewGroup) -> YouTubeNewsBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): YouTubeNewsBinding =
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_news_youtube,
            parent,
            false
        )
}
