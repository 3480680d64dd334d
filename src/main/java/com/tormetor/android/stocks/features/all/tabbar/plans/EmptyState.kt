/*
 * A plan state variant that bundles an image with three BoxedString texts: title, description and
 * button label.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import com.tormetor.android.stocks.common.domain.BoxedString

import image.ImageResult

data class EmptyState(
        val image: ImageResult,
        val title: BoxedString,
        val description: BoxedString,
        val buttonText: BoxedString
): PlanState()
