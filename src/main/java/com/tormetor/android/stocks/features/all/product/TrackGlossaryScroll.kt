/*
 * Sends a product description scroll analytics event, tagged with the id of the view model's
 * current security item.
 */
package com.tormetor.android.stocks.features.all.product

import app.analytics.events.ProductDescriptionScrollEvent
import com.tormetor.android.stocks.analytics.manager.track

internal fun trackGlossaryScroll(model: ProductProfileViewModel) {
    model.analyticsManager.track(
        ProductDescriptionScrollEvent((model.getSecurityItem().id))
    )
}
