package com.tormetor.android.stocks.domain.model.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Subtypes sit in this package, so a when over them needs no else branch.
 */
@Parcelize
sealed class AccountStatus : Parcelable
