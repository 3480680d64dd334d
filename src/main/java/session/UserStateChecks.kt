package session

import com.tormetor.android.stocks.user.contract.UserState
import prefs.UserSessionContract

/** The user may see US prices: a guest sees them delayed, a customer once US market data is on. */
fun UserSessionContract.canSeeUsPrices(): Boolean = userState.value == UserState.GUEST ||
    userResponse.value?.usMarketDataSubscriptionActivated == true

/** The user has no account yet (guest, onboarding or waiting for approval): home opens on the watchlist. */
fun UserSessionContract.hasNoAccount(): Boolean =
    userState.value.let { it == UserState.GUEST || it == UserState.ONBOARDING || it == UserState.WAITING }

/** The user is onboarded (has an account), so lists can be filtered by the cash available. */
fun UserSessionContract.isOnboarded(): Boolean =
    userState.value.let { it == UserState.DEPOSIT || it == UserState.READY }
