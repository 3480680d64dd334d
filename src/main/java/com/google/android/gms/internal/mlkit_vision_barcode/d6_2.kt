package com.google.android.gms.internal.mlkit_vision_barcode

import dagger.hilt.EntryPoints
import io.reactivex.rxjava3.exceptions.Exceptions
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import prefs.UserSessionContract
import retrofit2.Converter
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.tormetor.android.stocks.user.contract.UserState
import session.hasPin
import session.hasValidSession

/** Helpers that the shrinker merged under one name: Hilt entry points, JSON conversion, errors, session checks. */
@Suppress("ClassName")
class d6_2 {
    companion object {
        /** The entry point [entryPoint] of the Hilt component that [component] holds. */
        @JvmStatic
        fun <T> e(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

        /** Retrofit bodies read and written as [json] with the content type [contentType]. */
        @JvmStatic
        fun a(json: Json, contentType: MediaType): Converter.Factory = json.asConverterFactory(contentType)

        /** Rethrows [error] when it is fatal to the VM, before it is handed to a subscriber. */
        @JvmStatic
        fun n(error: Throwable) = Exceptions.throwIfFatal(error)

        /** The session holds credentials that it can send: sockets connect and widgets load. */
        @JvmStatic
        fun g(session: UserSessionContract): Boolean = session.hasValidSession

        /** The user may see US prices: a guest sees them delayed, a customer once US market data is on. */
        @JvmStatic
        fun i(session: UserSessionContract): Boolean = session.userState.value == UserState.GUEST ||
            session.userResponse.value?.usMarketDataSubscriptionActivated == true

        /** The user has set up a PIN. */
        @JvmStatic
        fun j(session: UserSessionContract): Boolean = session.hasPin()

        /** The user has no account yet (guest, onboarding or waiting for approval): home opens on the watchlist. */
        @JvmStatic
        fun k(session: UserSessionContract): Boolean =
            session.userState.value.let { it == UserState.GUEST || it == UserState.ONBOARDING || it == UserState.WAITING }

        /** The user is onboarded (has an account), so lists can be filtered by the cash available. */
        @JvmStatic
        fun l(session: UserSessionContract): Boolean =
            session.userState.value.let { it == UserState.DEPOSIT || it == UserState.READY }
    }
}
