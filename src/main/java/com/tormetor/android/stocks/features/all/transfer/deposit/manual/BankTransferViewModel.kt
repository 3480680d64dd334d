/*
 * Loads bank transfer details for a deposit and turns them into LiveData for the screen. The first
 * load starts from init, and each later load starts from an explicit loadData call. A load blanks
 * the details, flags loading and fetches transfer info in viewModelScope. It then publishes the
 * formatted details, a header state and texts chosen by whether a linked account exists and
 * whether this is the recurring flow. Failures and copy requests go out as one-shot OnceValue
 * events that the activity observes.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.manual

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.inputfilter.OnceValue
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingCallbacks
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingUseCaseImpl
import kotlinx.coroutines.launch

class BankTransferViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val jobIdlingResource: JobIdlingResource,
    repository: DepositLandingUseCaseImpl
) : ViewModel() {

    /**
     * The field is typed as DepositLandingCallbacks, but loadData casts it back to
     * DepositLandingUseCaseImpl to reach depositService.
     */
    private val repository: DepositLandingCallbacks = repository

    /**
     * The value is filled from the intent extra that createIntent sets. It is false when the extra
     * is absent.
     */
    private val recurringDeposit: Boolean =
        handle["recurring_deposit_flow"] ?: false

    private val _uiState = MutableLiveData<BankTransferState>()
    val uiState: LiveData<BankTransferState> = _uiState

    private val _details = MutableLiveData<BankTransferUiState>()
    val details: LiveData<BankTransferUiState> = _details

    private val _error = MutableLiveData<OnceValue<HttpError>>()
    val error: LiveData<OnceValue<HttpError>> = _error

    private val _copyText = MutableLiveData<OnceValue<String>>()
    val copyText: LiveData<OnceValue<String>> = _copyText

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    init {
        loadData()
    }

    fun loadData() {
        // The details are blanked before each fetch, so a retry after an error does not leave
        // stale values on screen.
        _details.value = BankTransferUiState("", "", null, "", null, null)
        _loading.value = true
        // The job is tracked so the idling resource knows when the fetch has finished.
        jobIdlingResource.track(viewModelScope.launch {
            try {
                val result = (repository as DepositLandingUseCaseImpl).depositService.getTransferInfo()
                // Example: bankName "Bank" and ibanEnd "1234" give "Bank ****1234". With no linked
                // account the name is null, and linkedBankAccount becomes false.
                val bankAccountName = result.userLinkedBankAccount?.let {
                    "%s ****%s".format(it.bankName, it.ibanEnd)
                }
                val linkedBankAccount = !bankAccountName.isNullOrEmpty()

                _details.value = result.run {
                    BankTransferUiState(
                        beneficiaryName,
                        // IBAN shown as space-separated groups
                        iban.chunked(4).joinToString(" "),
                        bic,
                        referenceNumber,
                        bankAccountName,
                        buildFooter(linkedBankAccount)
                    )
                }
                _uiState.value = BankTransferState(
                    headerTitle = BoxedString.Simple(R.string.onboarding_deposit_landing_button_bank_transfer),
                    info = buildInfo(linkedBankAccount),
                    linkedBankAccount = bankAccountName?.let { BoxedString.Plain(it) }
                )
            } catch (e: HttpError) {
                // Only HttpError is turned into an error event, but finally clears loading
                // whatever the outcome.
                _error.value = OnceValue(e)
            } finally {
                _loading.value = false
            }
        })
    }

    /**
     * Cases: linked and recurring gives the recurring footer. Unlinked and recurring joins the
     * note and the no-linked-account footer with a space. Every non-recurring case gets the
     * disclaimer.
     */
    private fun buildFooter(linkedBankAccount: Boolean): BoxedString {
        return if (linkedBankAccount && recurringDeposit) {
            BoxedString.Simple(R.string.recurring_deposit_bank_transfer_footer)
        } else if (
            !linkedBankAccount &&
            recurringDeposit
        ) {
            BoxedString.Multiple(
                arrayOf(
                    BoxedString.Simple(R.string.recurring_deposit_bank_transfer_note),
                    BoxedString.Simple(R.string.recurring_deposit_bank_transfer_no_linked_account_footer)
                ),
                " "
            )
        } else {
            BoxedString.Simple(R.string.onboarding_deposit_bank_transfer_label_disclaimer)
        }
    }

    /**
     * A linked account always gets the account-linked info, whether or not the flow is recurring.
     * The recurring subtitle applies only without a linked account.
     */
    private fun buildInfo(linkedBankAccount: Boolean): BoxedString.Simple =
        when {
            linkedBankAccount -> {
                BoxedString.Simple(R.string.onboarding_deposit_bank_transfer_label_info_account_linked)
            }
            !linkedBankAccount && recurringDeposit -> {
                BoxedString.Simple(R.string.recurring_deposit_bank_transfer_no_linked_account_subtitle)
            }
            else -> {
                BoxedString.Simple(R.string.onboarding_deposit_bank_transfer_label_info)
            }
        }

    fun copyToClipboard(textToCopy: String) {
        // Each call emits a new event, so copying the same text twice still reaches the observer
        // twice.
        _copyText.value = OnceValue(textToCopy)
    }
}
