/*
 * Prepares a news article row. It sizes the image from the screen width once, when invoke runs,
 * and in each bind it sets the editorials holder and the article on the binding.
 */
package com.tormetor.android.stocks.features.all.news

import android.widget.FrameLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.NewsItemBinding
import app.editorials.EditorialsHolder

class NewsArticleHolderBinder(
    private val screenWidth: Int,
    private val editorialsHolder: EditorialsHolder
) : (AdapterDelegateViewBindingViewHolder<NewsArticleItem, NewsItemBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<NewsArticleItem, NewsItemBinding>) {
        // Runs outside bind because the size depends only on the screen and the padding, not on
        // the item.
        holder.binding.updateImageViewLayout()
        holder.bind {
            holder.bindNews()
        }
    }
    
    private fun AdapterDelegateViewBindingViewHolder<NewsArticleItem, NewsItemBinding>.bindNews() {
        with(binding) {
            presenter = this@NewsArticleHolderBinder.editorialsHolder
            setNews(this@bindNews.item)
            executePendingBindings()
        }
    }
    
    private fun NewsItemBinding.updateImageViewLayout() {
        // Height is width × 9 / 16. For example, screenWidth 1080 with 32 px padding on each side
        // gives a width of 1016 and a height of 571.5, truncated to 571.
        val imageViewWidthAndHeightRatio = Pair(9, 16f)
        // If the container view is absent from the binding, the padding is taken as 0 and the full
        // screen width is used.
        val horizontalPadding = container?.run {
            paddingLeft + paddingRight
        } ?: 0

        val width = screenWidth - horizontalPadding
        val height = (imageViewWidthAndHeightRatio.first * width / imageViewWidthAndHeightRatio.second).toInt()

        imageView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            height
        )
    }
}
