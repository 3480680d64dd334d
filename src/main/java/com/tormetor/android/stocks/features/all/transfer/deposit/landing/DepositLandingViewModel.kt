/*
 * Drives the deposit landing screen by keeping one immutable state in a StateFlow and sending
 * one-shot errors and events through LiveData. loadData reads the linking flag from saved state
 * and fetches country of residence, deposit methods, promotional tiles and a reminder block in
 * parallel. It then merges them into one ordered item list. acceptWaiver, loadData and badge
 * writes run as coroutines in viewModelScope, and loadData's job is tracked by an idling resource.
 * Each state change copies the current value, so fields set by other methods are kept.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import badge.LocalNewBadge
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.account.FeatureFlagChecker
import com.tormetor.android.stocks.common.account.FeatureFlag.AbFlag
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeDataSource
import com.tormetor.android.stocks.common.database.newbadge.datasource.NewBadgeLocalDataSource
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.deposit.DepositItem
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethod
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromoTileItem
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.common.domain.model.deposit.ReminderItem
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankConfiguration
import com.tormetor.android.stocks.common.domain.model.deposit.YapilyBankMethod
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.format
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.user.core.UserSession
import org.slf4j.LoggerFactory

internal class DepositLandingViewModel(
    private val handle: SavedStateHandle,
    val userSession: UserSession,
    private val useCase: DepositLandingUseCaseImpl,
    private val featureFlags: FeatureFlagChecker,
    private val formatter: LocalizedFormatter,
    private val jobIdlingResource: JobIdlingResource,
    private val newBadgeDataSource: NewBadgeDataSource,
) : ViewModel() {

    private val logger = LoggerFactory.getLogger("DepositLandingViewModel")

    /**
     * Starts with an empty item list, so the first loadData call turns the loader on.
     */
    private val _state = MutableStateFlow(
        DepositLandingState(
            isLoading = false,
            depositItems = emptyList(),
            showingFrenchWaiverScreen = false,
            delayedTinInfoVisible = false,
            title = BoxedString.Simple(R.string.onboarding_deposit_landing_label_title),
        )
    )

    val state = _state.asStateFlow()

    /**
     * Values are untyped, so observers tell AcceptWithdrawalWaiverError, LoadDepositMethodsError
     * and DepositLandingEmptyState apart by their runtime type.
     */
    private val _errors = MutableLiveData<OnceValue<Any>>()
    val errors = _errors

    private val _events = MutableLiveData<OnceValue<Any>>()
    val events = _events

    /**
     * Loading is set before launching and cleared in finally on every outcome. A false result from
     * the use case emits neither an event nor an error, and only HttpError is turned into an error
     * value.
     */
    fun acceptWaiver() {
        _state.value = _state.value.copy(isLoading = true)
        viewModelScope.launch {
            try {
                val accepted = useCase.acceptWithdrawalWaiver()
                if (accepted) {
                    _events.value = OnceValue(DepositLandingAction.WAIVER_ACCEPTED)
                }
            } catch (e: HttpError) {
                _errors.value = OnceValue(AcceptWithdrawalWaiverError(e))
            } finally {
                _state.value = _state.value.copy(isLoading = false)
            }
        }
    }

    fun onBackClick() {
        _events.value = OnceValue(DepositLandingAction.CLOSE)
    }

    fun onChatWithSupport() {
        _events.value = OnceValue(DepositLandingAction.CONTACT_SUPPORT)
    }

    /**
     * Only toggles the waiver flag in state, and acceptWaiver does not reset it.
     */
    fun setWaiverVisible(visible: Boolean) {
        _state.value = _state.value.copy(showingFrenchWaiverScreen = visible)
    }

    fun loadData() {
        // A missing argument means the normal deposit flow rather than account linking.
        val forAccountLinking = handle.get<Boolean>("ARG_FOR_LINKING") ?: false
        // The loader shows only while no items exist, so a reload keeps the previous list on
        // screen without a spinner.
        _state.value = state.value.copy(
            isLoading = state.value.depositItems.isEmpty(),
            title = BoxedString.Simple(if (forAccountLinking) {
                R.string.deposit_pop_up_screen_title
            } else {
                R.string.onboarding_deposit_landing_label_title
            })
        )
        val job = viewModelScope.launch {
            try {
                // coroutineScope ties the async requests together: an HttpError from the country
                // or methods request cancels the siblings and reaches the catch below.
                coroutineScope {
                    val countryOfResidenceRequest = async { useCase.fetchCountryOfResidence() }
                    val depositMethodsRequest = async { useCase.fetchDepositMethods() }
                    val promotionalTilesRequest = async {
                        // Avoid promotional tiles for the account-linking flow.
                        if (forAccountLinking) return@async emptyList<PromotionalTile>()
                        // Any tile failure becomes an empty list so tiles never block the screen.
                        // Cancellation is rethrown so the scope can still cancel this child.
                        try {
                            useCase.fetchPromotionalTiles()
                        } catch (cancellationException: CancellationException) {
                            throw cancellationException
                        } catch (e: Throwable) {
                            emptyList()
                        }
                    }

                    val reminderItem = async {
                        // Also skipped for linking. loadReminderItem returns null on HttpError, so
                        // the reminder never fails the whole load.
                        if (forAccountLinking) return@async null
                        loadReminderItem()
                    }

                    val depositItems = depositMethodsRequest.await().map {
                        // Awaiting inside map is cheap after the first item, since a completed
                        // Deferred returns the same country each time.
                        val countryOfResidence = countryOfResidenceRequest.await()
                        it.toListItem(countryOfResidence)
                    }

                    val moneySafetyTile =
                        listOf(PromoTileItem(PromotionalTile(PromotionalTileType.MONEY_SAFETY_TILE)))

                    val promoTiles =
                        promotionalTilesRequest.await().map { PromoTileItem(it) }

                    // Final order is reminder, promo tiles, methods, then the money safety tile.
                    // For example, no reminder, one tile and two methods give [tile, method1,
                    // method2, safety].
                    _state.value = state.value.copy(
                        depositItems = listOfNotNull(reminderItem.await())
                                + promoTiles + depositItems + moneySafetyTile
                    )
                }
            } catch (depositError: HttpError) {
                // This error code is shown as an empty state instead of a load failure.
                if (depositError.errorCode == "PAYMENT_002") {
                    _errors.value = OnceValue(DepositLandingEmptyState.instance)
                } else {
                    _errors.value = OnceValue(LoadDepositMethodsError(depositError))
                }
            } finally {
                // Runs after success, error or cancellation, so the loader never stays on.
                _state.value = state.value.copy(isLoading = false)
            }
        }
        // Lets tests wait until this load job completes.
        jobIdlingResource.track(job)
    }

    /**
     * A configured reminder wins over the flag. If neither applies the result is null and
     * listOfNotNull drops it.
     */
    private suspend fun loadReminderItem(): ReminderItem? = try {
        val isReminderFeatureFlagOn =
            featureFlags.isEnabled(AbFlag.APP_DEPOSIT_SHOW_RECURRING_DEPOSIT_BLOCK)
        // The reminder configuration is read through the countryService exposed on the
        // DepositLandingUseCase type, so the injected instance must be one.
        val reminderConfig = (useCase as DepositLandingUseCase)
            .countryService
            .getReminderConfiguration()
            .depositReminderConfiguration

        // An enabled reminder shows its configured amount; otherwise the flag decides whether to offer one.
        when {
            // The subtitle shows the configured amount formatted by the injected formatter.
            reminderConfig.enabled -> ReminderItem(
                R.string.deposit_landing_button_recurring_deposit_enabled_title,
                BoxedString.WithArguments(
                    R.string.deposit_landing_button_recurring_deposit_enabled_subtitle,
                    formatter.format(reminderConfig.amountToDeposit)
                )
            )
            isReminderFeatureFlagOn -> ReminderItem(
                R.string.deposit_landing_button_recurring_deposit_title,
                BoxedString.Simple(R.string.deposit_landing_button_recurring_deposit_subtitle)
            )
            else -> null
        }
    } catch (e: HttpError) {
        logger.error("Failed to get deposit reminder configuration with error: ${e.message}")
        null
    }

    /**
     * Yapily bank methods get a subtitle chosen by country and no badge check. Every other
     * configuration becomes a DepositMethod carrying the country and its new-badge flag.
     */
    private suspend fun DepositMethodItem.toListItem(countryOfResidence: String): DepositItem {
        return when (val configuration = this.configuration) {
            is YapilyBankConfiguration -> {
                // Exact match only, so "DE" selects the German subtitle and any other code,
                // including an empty one, gets the default.
                val subtitleString = if (countryOfResidence == "DE") {
                    BoxedString.Simple(R.string.deposit_landing_yapily_deposit_de_subtitle)
                } else {
                    BoxedString.Simple(R.string.deposit_landing_yapily_deposit_subtitle)
                }
                YapilyBankMethod(configuration, subtitleString)
            }
            else -> {
                // Badges are keyed by the method type's name, the same key onDepositItemClick
                // writes.
                val isNew = newBadgeDataSource.hasNewBadge(type.name)
                DepositMethod(this, countryOfResidence, isNew)
            }
        }
    }

    /**
     * The selection event is emitted for every item, right away, without waiting for the badge
     * insert to finish.
     */
    fun onDepositItemClick(item: DepositItem) {
        if (item is DepositMethod) {
            // A badge entry is written only for DepositMethod items flagged new, using the local
            // data source's dao.
            if (item.isNew) {
                viewModelScope.launch {
                    (newBadgeDataSource as NewBadgeLocalDataSource).dao.insert(
                        LocalNewBadge(item.depositMethodItem.type.name, true)
                    )
                }
            }
        }
        _events.value = OnceValue(OnDepositMethodSelectedEvent(item))
    }

    /**
     * This button visibility is stored in delayedTinInfoVisible.
     */
    fun setShowContinueButton(visible: Boolean) {
        _state.value = state.value.copy(delayedTinInfoVisible = visible)
    }

}
