/*
 * Sealed parent for account states, so a when over its subclasses can be exhaustive; Blocked,
 * Deleted and Deposit extend it.
 */
package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable

sealed class AccountStatus : Parcelable
