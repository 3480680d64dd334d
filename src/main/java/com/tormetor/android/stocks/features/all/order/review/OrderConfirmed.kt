/*
 * Review action describing a confirmed order: the order itself, its security and tag, and a cash
 * amount and a fee that may each be null.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.common.domain.model.security.Security

/**
 * Equality and copy cover all six fields, so two confirmations that differ only in buyOrderOf100
 * are unequal.
 */
public data class OrderConfirmed(

  public val securityOrder: SecurityOrder,

  public val security: Security,

  public val tag: Tag,

  public val cashAmount: BigMoney?,

  public val fee: Fee?,

  public val buyOrderOf100: Boolean,
) : ReviewActionBase()
