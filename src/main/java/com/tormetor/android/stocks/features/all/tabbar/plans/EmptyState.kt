package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.BoxedString

import image.ImageResource

/**
 * Plan state holding the image and three texts shown when empty.
 */
data class Empty(
        val image: ImageResource,
        val title: BoxedString,
        val description: BoxedString,
        val buttonText: BoxedString
): PlanState()
