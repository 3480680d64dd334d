/*
 * Event that the screen's launchOrderInputWithCryptoPropTest extension turns into order input for
 * a security and direction.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.security.Security

data class CryptoPropTest(
    val security: Security,
    val direction: OrderDirection
) : ProductProfileEvent()
