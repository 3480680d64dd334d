/*
 * A response is valid exactly when its profile id is not empty.
 */
@file:JvmName("UpdateUserResponseKt")

package com.tormetor.android.stocks.domain.model.user

fun UpdateUserResponse.isValid() = profile.isValid()
