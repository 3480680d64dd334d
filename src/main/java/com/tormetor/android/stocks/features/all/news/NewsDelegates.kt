package com.tormetor.android.stocks.features.all.news

import androidx.lifecycle.Lifecycle
import editorials.EditorialsHolder
import newslist.ExternalNewsHolder

object NewsDelegates {

    /**
     * Each delegate gets its check, inflater, binder and initializer in the same order.
     */
    @JvmStatic
    fun createBuxArticleDelegate(
        type: Int,
        editorialsHolder: EditorialsHolder
    ) = sh.b_2(
        BuxArticleCheck,
        BuxArticleInflater(),
        BuxArticleBinder(type, editorialsHolder),
        BuxArticleInitializer
    )

    /**
     * lifecycle may be null and is passed to YoutubeVideoBinder unchanged.
     */
    @JvmStatic
    fun createYoutubeVideoDelegate(
        lifecycle: Lifecycle?,
        editorialsHolder: EditorialsHolder
    ) = sh.b_2(
        YoutubeVideoCheck,
        YoutubeVideoInflater(),
        YoutubeVideoBinder(lifecycle, editorialsHolder),
        YoutubeVideoInitializer
    )

    @JvmStatic
    fun createExternalNewsDelegate(
        externalNewsHolder: ExternalNewsHolder
    ) = sh.b_2(
        ExternalNewsCheck,
        ExternalNewsInflater(),
        ExternalNewsBinder(externalNewsHolder),
        ExternalNewsInitializer
    )
}
