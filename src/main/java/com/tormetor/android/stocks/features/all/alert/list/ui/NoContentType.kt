/*
 * A content-type lambda returning null for every alert, so all rows share one content type.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

object NoContentType : (Alert) -> Nothing? {
    override fun invoke(item: Alert): Nothing? {
        return null
    }
}
