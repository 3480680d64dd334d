/*
 * Product profile event that carries only the affected security.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.Security

internal data class OpenOnboarding(val security: Security) : ProductProfileEvent()
