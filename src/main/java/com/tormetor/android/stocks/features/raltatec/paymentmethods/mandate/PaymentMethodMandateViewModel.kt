/*
 * Builds a read-only mandate display model once, at construction, from a direct-debit mandate and
 * bank account details taken from saved state, formatting the payer address, date and recipient
 * lines. onConfirmClick starts mandate creation through the use case, but only when no request is
 * running and the mandate has no id yet. A new id goes out on resultsFlow and an HttpError on
 * errorsFlow, while loadingState is true during the call. Each launched job is passed to the
 * idling resource.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.address.Address
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.sdd.DirectDebitMandate
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase.CreateMandateUseCaseImpl
import com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate.usecase.MandateUseCaseCallbacks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime

public class PaymentMethodMandateViewModel(
    handle: SavedStateHandle,
    formatter: LocalizedFormatter,
    useCase: CreateMandateUseCaseImpl,
    public val jobIdlingResource: JobIdlingResource,
) : ViewModel() {
    public val mandateUseCase: CreateMandateUseCaseImpl = useCase

    /**
     * With no replay or buffer, an emitted error reaches only collectors subscribed at that
     * moment, and is lost if none are.
     */
    private val errors: MutableSharedFlow<HttpError> = MutableSharedFlow()

    public val errorsFlow: SharedFlow<HttpError> = errors.asSharedFlow()

    private val results: MutableSharedFlow<String> = MutableSharedFlow()

    public val resultsFlow: SharedFlow<String> = results.asSharedFlow()

    /**
     * Doubles as the guard against overlapping create requests.
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    public val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    public val uiState: PaymentMethodMandate

    init {
        // Throws IllegalArgumentException if either saved-state entry is missing, so both must be
        // supplied before construction.
        val mandate = requireNotNull(handle.get<DirectDebitMandate>("mandate"))
        val bankAccountDetails = requireNotNull(handle.get<PlanBankAccountDetails>("bankAccountDetails"))
        val formattedAddress = PaymentMethodMandateViewModel.formatAddress(mandate.address)
        // The formatter must be a MoneyFormatter, or the cast throws ClassCastException; a missing
        // mandate date prints the current day instead.
        val formattedDate = (formatter as MoneyFormatter).dayMonth().print(mandate.date ?: DateTime.now())
        // Recipient order is company name, optional on-behalf-of line, creditor id, then the
        // formatted creditor address; they are later joined with newlines.
        val recipientItems = buildList {
            add(BoxedString.Plain(mandate.receiver.companyName))
            mandate.receiver.onBehalfOf?.let { onBehalfOf ->
                add(BoxedString.WithArguments(R.string.investment_plan_payment_method_mandate_on_behalf_of, onBehalfOf))
            }
            add(BoxedString.WithArguments(R.string.investment_plan_payment_method_mandate_creditor_id_label, mandate.receiver.cid))
            add(BoxedString.WithArguments(R.string.investment_plan_payment_method_mandate_address_label, formatAddress(mandate.receiver.address)))
        }
        this.uiState = PaymentMethodMandate(
            id = mandate.id,
            name = bankAccountDetails.name,
            iban = bankAccountDetails.ibanFull,
            address = formattedAddress,
            date = formattedDate,
            recipient = BoxedString.Multiple(recipientItems, "\n"),
        )
    }

    public fun onConfirmClick() {
        // A non-null id means the mandate already exists. Because loading is set to true before
        // the coroutine starts, a quick second tap sees true and is ignored.
        val canMakeRequest = !loadingState.value && uiState.id == null
        if (canMakeRequest) {
            loading.value = true
            val job = viewModelScope.launch {
                try {
                    // Only HttpError is caught here.
                    val newId = mandateUseCase.createMandate()
                    results.emit(newId)
                } catch (exception: HttpError) {
                    errors.emit(exception)
                }
                // Runs after either a successful emit or an emitted HttpError, re-enabling
                // confirmation.
                loading.value = false
            }
            jobIdlingResource.track(job)
        }
    }

    private companion object {
        /**
         * Output is the street line, then country-specific lines, then the country name in the
         * default locale with no trailing newline. For example, DE with street "Main St", number
         * "5", postal code "12345" and city "Town" gives "Main St\n5\n12345 Town\n" followed by
         * the country name.
         */
        private fun formatAddress(address: Address): String = buildString {
            appendLine(address.street)
            val country = address.country
            val countryCode = country.countryCode

            // Drops nulls and joins the rest with spaces, writing a line only when the result is
            // not blank. For example, [null, "B"] writes "B", and [null, null] writes nothing.
            fun appendNonBlankLine(items: List<String?>) {
                items
                    .filterNotNull()
                    .joinToString(separator = " ")
                    .takeIf { it.isNotBlank() }
                    ?.let(::appendLine)
            }
            // The four listed codes get their own layouts, and every other code uses the generic
            // layout.
            when (countryCode) {
                "DE", "FR", "IT", "IE" -> {
                    val addressNumber = address.number
                    val addressAddition = address.addition
                    val addressBuilding = address.building
                    val addressPostalCode = address.postalCode
                    val addressCity = address.city
                    val addressProvince = address.province

                    when (countryCode) {
                        "DE" -> {
                            addressNumber?.let(::appendLine)
                            appendNonBlankLine(listOf(addressPostalCode, addressCity))
                        }
                        "FR" -> {
                            appendNonBlankLine(listOf(addressNumber, addressAddition))
                            addressBuilding?.let(::appendLine)
                            appendNonBlankLine(listOf(addressPostalCode, addressCity))
                        }
                        "IT" -> {
                            addressNumber?.let(::appendLine)
                            // Postal code and city are appended unconditionally, without the
                            // filtering used for DE and FR.
                            appendLine(addressPostalCode)
                            appendLine(addressCity)
                            addressProvince?.let(::appendLine)
                        }
                        "IE" -> {
                            // Ireland puts the city before the postal code, each on its own line.
                            addressBuilding?.let(::appendLine)
                            appendLine(addressCity)
                            appendLine(addressPostalCode)
                        }
                    }
                }
                else -> {
                    // Number and addition share one line, then the postal code and the city each
                    // get their own line.
                    appendNonBlankLine(listOf(address.number, address.addition))
                    appendLine(address.postalCode)
                    appendLine(address.city)
                }
            }
            append(java.util.Locale("", countryCode).displayCountry)
        }
    }
}
