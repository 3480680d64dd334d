/*
 * Shows the details of one held position. A profile response is kept in saved state and turned
 * into a header plus a list of formatted rows, which are published through LiveData. fetchProfile
 * reloads the profile from the API, raising a loading flag around the call and passing HTTP
 * failures on as one-shot values. subscribeToEvents merges forex, quote and position-event flows
 * and passes each item to a collector built with this view model. When a profile has no position,
 * a one-shot event is posted instead of rows.
 */
package com.tormetor.android.stocks.features.all.portfolio.position

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.format
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.portfolio.CryptoDisclaimerItem
import com.tormetor.android.stocks.features.all.product.PositionEvent
import app.ui.inputfilter.OnceValue
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.common.domain.model.position.allTimeProfit
import com.tormetor.android.stocks.common.domain.model.position.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.position.positionValue
import com.tormetor.android.stocks.common.domain.model.position.todayProfit
import com.tormetor.android.stocks.common.domain.model.position.todayReturn
import identity.Identifiable
import ui.header.HeaderState
import java.math.BigDecimal
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class PositionDetailsViewModel(
  private val savedStateHandle: SavedStateHandle,
  private val jobIdlingResource: JobIdlingResource,
  private val repository: PositionComponent,
  private val formatter: LocalizedFormatter,
) : ViewModel() {
  /**
   * The initial state has no profile, is not loading and has no rows. It is never null, so the
   * copy calls below always have a value to copy.
   */
  private val mutableState = MutableLiveData(PositionDetailsViewState(null, false, emptyList()))
  val state: LiveData<PositionDetailsViewState> = mutableState

  private val mutableHeader = MutableLiveData<HeaderState>()
  val header: LiveData<HeaderState> = mutableHeader

  private val mutableError = MutableLiveData<OnceValue<HttpError>>()
  val error: LiveData<OnceValue<HttpError>> = mutableError

  private val mutableEvents = MutableLiveData<OnceValue<Unit>>()
  val events: LiveData<OnceValue<Unit>> = mutableEvents

  val mutableLoading = MutableLiveData<OnceValue<Security>>()
  val loading: LiveData<OnceValue<Security>> = mutableLoading

  /**
   * The value is restored from saved state under "STOCK_PROFILE", and every assignment writes it
   * back, so it survives process recreation.
   */
  var profileResponse: ProfileResponse? = savedStateHandle.get("STOCK_PROFILE")
    set(value) {
      field = value
      savedStateHandle["STOCK_PROFILE"] = value
    }

  init {
    // This renders any restored profile. If none was restored, showProfile returns at once, and
    // fetchProfile also does nothing because it needs the security id from this profile.
    showProfile()
  }

  /**
   * The amount is formatted with a forced plus sign and the percentage is formatted on its own.
   * The two are joined with five tab characters into one value string.
   */
  private fun createPerformanceItem(amount: BigMoney, percentage: BigDecimal, resId: Int): PositionRowItem {
    val formattedAmount = formatter.formatMoney(amount) {
      showPlusSign = true
      style = FormatStyle.UserValue
    }
    val formattedPercentage = formatPercentage(formatter, percentage)
    return PositionRowItem(
      label = BoxedString.Simple(resId),
      value = "$formattedAmount\t\t\t\t\t$formattedPercentage",
    )
  }

  fun fetchProfile() {
    val securityId = profileResponse?.security?.id ?: return
    // The launched job is tracked so that tests can wait until the fetch has finished.
    jobIdlingResource.track(
      viewModelScope.launch {
        try {
          mutableState.value = mutableState.value?.copy(isLoading = true)

          // This assignment goes through the setter, so the new profile is saved before
          // showProfile renders it.
          profileResponse = repository.securityProfileApi.getSecurityProfile(securityId)
          showProfile()
        } catch (error: HttpError) {
          mutableError.value = OnceValue(error)
        } finally {
          // Running this in finally resets isLoading on success, on failure and on cancellation
          // alike.
          mutableState.value = mutableState.value?.copy(isLoading = false)
        }
      },
    )
  }

  internal fun showProfile() {
    val profile = profileResponse ?: return
    val position = profile.position
    // Without a position there is nothing to show. A one-shot event is posted, and the header and
    // rows keep whatever they showed before.
    if (position == null) {
      mutableEvents.value = OnceValue(Unit)

      return
    }

    val product = profile.security
    // Crypto quantities are shown with the ticker code as the symbol. Other securities use a
    // plural resource whose count comes from quantity.toInt(), which truncates. For example, 1.5
    // shares selects the plural form for 1 while the text still shows the formatted 1.5.
    val header = if (product.isCrypto()) {
      BoxedString.WithArguments(
        R.string.product_profile_position_details_your_amount,
        formatter.format(position.quantity) { it.symbol = product.tickerCode },
      )
    } else {
      BoxedString.Plural(
        R.plurals.product_profile_position_details_your_shares_plural_v2,
        position.quantity.toInt(),
        format(formatter, position.quantity),
      )
    }

    mutableHeader.value = HeaderState(
      title = BoxedString.Plain(product.name),
      subtitle = header,
    )

    // Only the profile and the rows are replaced; the isLoading flag is kept as it was.
    mutableState.value = mutableState.value?.copy(
      profileResponse = profile,
      items = toItems(profile),
    )
  }

  /**
   * This suspends until the merged flow ends or the calling coroutine is cancelled, so the
   * caller's scope decides how long the subscriptions stay active. The quote subscription is
   * pointed at this security, and the position's forex quote, if it has one, is put into the store
   * before the store is observed.
   */
  suspend fun subscribeToEvents() {
    val profile = profileResponse ?: return
    val newEvents = repository.quoteSubscription
    val product = profile.security
    newEvents.setSecurity(product)
    val forexQuotes = repository.quoteStore
    profile.position?.forexQuote?.let { forexQuotes.set(it) }

    // Any quote, event or position update of this security is applied to the shown profile.
    merge(
      forexQuotes.observe().map(::ForexItem),
      newEvents.observe().filter { it.id == profile.security.id }.map(::QuoteItem),
      repository.portfolioSubscriptionHelper.subscribeToPositionEvents(product.id).map { PositionEventItem(PositionEvent(it)) },
    ).collect(PositionItemCollector(this))
  }

  /**
   * A position is required, and checkNotNull throws IllegalStateException without one. showProfile
   * checks for this first; updateItemsFrom does not.
   */
  private fun toItems(profileResponse: ProfileResponse): List<Identifiable> {
    val position = profileResponse.position
    checkNotNull(position) { "ProfileResponse should always have a position" }
    val product = profileResponse.security

    // This picks the label for the quantity row: "amount" for crypto, "shares" otherwise.
    val sharesTitleResId = when {
      profileResponse.security.isCrypto() -> R.string.product_profile_position_details_amount
      else -> R.string.product_profile_position_details_shares
    }

    val value = positionValue(position, product)

    // The disclaimer is left out for non-crypto securities.
    return listOfNotNull(
      createPerformanceItem(
        amount = todayProfit(position, product),
        percentage = todayReturn(position, product),
        resId = R.string.product_profile_position_details_todays_change,
      ),
      createPerformanceItem(
        amount = allTimeProfit(position, product),
        percentage = allTimeReturn(position, product),
        resId = R.string.product_profile_position_details_all_time_performance,
      ),
      PositionRowItem(
        label = BoxedString.Simple(sharesTitleResId),
        value = format(formatter, position.quantity),
      ),
      PositionRowItem(
        label = BoxedString.Simple(R.string.product_profile_position_details_current_value),
        value = formatter.formatMoney(value) { style = FormatStyle.UserValue },
      ),
      PositionRowItem(
        label = BoxedString.Simple(R.string.product_profile_position_details_average_price),
        value = formatter.formatMoney(position.averagePurchasePrice) { style = FormatStyle.UserValue },
      ),
      PositionDetailsButtonItem(
        text = BoxedString.Simple(R.string.product_profile_position_details_see_history),
      ),
      // Show crypto-specific disclaimer.
      if (product.isCrypto()) CryptoDisclaimerItem.INSTANCE else null,
    )
  }

  /**
   * Only the view state gets the new response. The profileResponse property, the saved state and
   * the header keep the earlier profile. A response without a position makes toItems throw.
   */
  fun updateItemsFrom(response: ProfileResponse) {
    mutableState.value = mutableState.value?.copy(
      profileResponse = response,
      items = toItems(response),
    )
  }
}
