/*
 * Five authorization kinds, NONE among them, as enum constants.
 */
package com.tormetor.android.stocks.common.network.di

enum class AuthType {
    CLIENT,
    USER,
    ONBOARDING,
    NONE,
    RESET_PIN
}
