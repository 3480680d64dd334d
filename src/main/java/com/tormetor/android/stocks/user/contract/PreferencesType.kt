/*
 * Four internal preference categories: user, secure user, onboarding and Firebase.
 */
package com.tormetor.android.stocks.user.contract

internal enum class PreferencesType {
    USER, SECURE_USER, ONBOARDING, FIREBASE
}
