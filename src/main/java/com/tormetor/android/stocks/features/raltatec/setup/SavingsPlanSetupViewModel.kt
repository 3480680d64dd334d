package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import app.raltatec.navigation.PlanLoadResult
import app.raltatec.navigation.PlanNavigationEvent
import app.raltatec.navigation.QuadStateSingleton
import app.raltatec.navigation.SingleStateObject
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.AccountFeatureMarker
import com.tormetor.android.stocks.common.account.FeatureFlag
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.raltatec.DetailedPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.InvestmentItem
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanBankAccountDetails
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethod
import com.tormetor.android.stocks.common.domain.model.raltatec.paymentmethods.PlanPaymentMethodType
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.raltatec.setup.ui.SavingsPlanSetupState
import com.tormetor.android.stocks.features.raltatec.usecase.SavingsPlanUseCase
import com.tormetor.android.stocks.user.core.UserSession
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * The plan being set up, shared by every screen of the savings-plan navigation graph: its name,
 * execution day, assets with their monthly amounts, total and payment method live in the saved
 * state, so they survive process death; the screen state is built from them.
 */
class SavingsPlanSetupViewModel(
    val savedStateHandle: SavedStateHandle,
    val savingsPlanUseCase: SavingsPlanUseCase,
    val userSession: UserSession,
    val eventTracker: AnalyticsManager,
    val numberFormatProvider: MoneyFormatter,
    featureFlags: AccountFeatureMarker,
) : ViewModel() {

    /** An asset of the plan with the amount text the user types and its share of the total. */
    @Parcelize
    data class EditableInvestmentItem(
        val item: InvestmentItem,
        val amountInput: String,
        val allocation: BigDecimal,
    ) : Parcelable

    /** The chosen payment method, with the message shown when it can't be used. */
    @Parcelize
    data class EditablePaymentMethod(
        val method: PlanPaymentMethod,
        val error: BoxedString?,
    ) : Parcelable

    val formatter: LocalizedFormatter get() = numberFormatProvider

    /** The state the flow was loaded with; the plan's navigation graph carries it as "sp_state". */
    val loadedState: SavingsPlanState.Loaded = requireNotNull(savedStateHandle["sp_state"]) {
        "Expected sp_state in the savings-plan graph's arguments"
    }

    val sddEnabled: Boolean = featureFlags.isEnabled(FeatureFlag.BuildConfigFlag.FEATURE_SAVINGS_PLAN_SDD)

    /** An existing plan already paid by direct debit: its amount counts towards the debit capacity. */
    val hasAutomatedPlan: Boolean =
        (loadedState.type as? SavingsPlanType.Existing)?.plan?.paymentMethod?.type == PlanPaymentMethodType.Automated

    /** The plan's total as loaded. */
    val totalMoney: BigMoney = sum(loadedState.items)

    val isDraft: Boolean get() = loadedState.type is SavingsPlanType.Draft

    /** The days of the month a plan can run on, with their labels. */
    val executionDays: Map<Int, String> = (1..MAX_EXECUTION_DAY).associateWith { formatter.formatOrdinal(it) }

    val focusedField: MutableStateFlow<String?> = MutableStateFlow(null)

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val mutableAlerts: MutableSharedFlow<PlanNavigationEvent> = MutableSharedFlow()
    val alerts: SharedFlow<PlanNavigationEvent> = mutableAlerts

    val mutableEvents: MutableSharedFlow<PlanLoadResult> = MutableSharedFlow()
    val events: SharedFlow<PlanLoadResult> = mutableEvents

    val nameFlow: StateFlow<String> = savedStateHandle.getStateFlow("name", loadedState.type.name)
    val nameInput: StateFlow<String> get() = nameFlow

    val executionDay: StateFlow<Int> = savedStateHandle.getStateFlow("execution_day", loadedState.type.day)

    /** Existing plans open read-only and are edited on demand; new plans open in edit mode. */
    val isEditing: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("editing", loadedState.type !is SavingsPlanType.Existing)

    val investmentItems: StateFlow<List<EditableInvestmentItem>> =
        savedStateHandle.getStateFlow("plan_items", toEditableItems(loadedState.items, totalMoney))
    val planItemsFlow: StateFlow<List<EditableInvestmentItem>> get() = investmentItems

    val totalInput: StateFlow<String> = savedStateHandle.getStateFlow("total", formatTotal(totalMoney))

    val paymentMethod: StateFlow<EditablePaymentMethod> =
        savedStateHandle.getStateFlow("payment_method", EditablePaymentMethod(initialPaymentMethod(), null))
    val editablePaymentMethod: StateFlow<EditablePaymentMethod> get() = paymentMethod

    /** The screen state, rebuilt whenever one of its inputs changes. */
    val state: Flow<SavingsPlanSetupState> = combine(
        listOf(
            nameFlow, executionDay, isEditing, investmentItems, totalInput,
            numberFormatProvider.formatStateView, focusedField, paymentMethod,
        )
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        SavingsPlanSetupStateLambda(this).invoke(
            values[0] as String,
            values[1] as Int,
            values[2] as Boolean,
            values[3] as List<EditableInvestmentItem>,
            values[4] as String,
            values[5] as money.exchange.CurrencySettings,
            values[6] as String?,
            values[7] as EditablePaymentMethod,
        )
    }

    // The plan's method as loaded: the matching method of the configuration, manual when none.
    private fun initialPaymentMethod(): PlanPaymentMethod =
        loadedState.configuration.paymentMethods.firstOrNull { it.type == loadedState.type.method.type }
            ?: PlanPaymentMethod.Manual

    fun modifyName(name: String) {
        savedStateHandle["name"] = name
    }

    fun setPaymentMethod(method: PlanPaymentMethod, error: BoxedString?) {
        savedStateHandle["payment_method"] = EditablePaymentMethod(method, error)
    }

    /** The plan as set up now, in the shape the review and the backend take. */
    fun buildDetailedPlan(): DetailedPlan {
        val items = investmentItems.value.map { it.item }
        return DetailedPlan(
            id = ((loadedState.type as? SavingsPlanType.Existing)?.plan?.id),
            name = nameFlow.value,
            executionDay = executionDay.value,
            amountToInvest = sum(items),
            items = items,
            paymentMethod = PlanMethod(paymentMethod.value.method.type),
        )
    }

    /** The items with their amount texts and their shares of [total]. */
    fun toEditableItems(items: List<InvestmentItem>, total: BigMoney): List<EditableInvestmentItem> =
        items.map { item ->
            EditableInvestmentItem(
                item = item,
                amountInput = formatTotal(item.amountToInvest),
                allocation = share(item.amountToInvest.amount, total.amount),
            )
        }

    fun buildEditableItems(items: List<InvestmentItem>, total: BigMoney) = toEditableItems(items, total)

    /** The amount as the number pad writes it: no grouping, the locale's separator, at most two decimals. */
    fun formatTotal(total: BigMoney): String {
        val plain = total.amount.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().let {
            if (it.scale() < 0) it.setScale(0) else it
        }.toPlainString()
        return plain.replace(".", numberFormatProvider.formatStateView.value.decimalSeparator)
    }

    fun formatMoney(total: BigMoney) = formatTotal(total)

    /** Reads an amount the number pad wrote; an empty text is zero. */
    fun parseInput(input: String): BigDecimal {
        val separator = numberFormatProvider.formatStateView.value.decimalSeparator
        val normalised = input.replace(separator, ".").trimEnd('.')
        return if (normalised.isEmpty()) BigDecimal.ZERO else BigDecimal(normalised)
    }

    /**
     * A new total spreads over the assets by their current shares; the total text is kept as typed.
     */
    fun updateTotal(input: String) {
        val total = parseInput(input)
        val items = investmentItems.value
        savedStateHandle["plan_items"] = items.map { editable ->
            val amount = total.multiply(editable.allocation).setScale(2, RoundingMode.HALF_EVEN)
            editable.copy(
                item = editable.item.copy(amountToInvest = BigMoney("EUR", 2, amount)),
                amountInput = formatTotal(BigMoney("EUR", 2, amount)),
            )
        }
        savedStateHandle["total"] = input
    }

    /**
     * A new amount for one asset: the total becomes the sum of the assets and every share follows.
     */
    fun updateItemAmount(input: String, editableItem: EditableInvestmentItem) {
        val amount = BigMoney("EUR", 2, parseInput(input))
        val items = investmentItems.value.map {
            if (it.item.id == editableItem.item.id) it.copy(item = it.item.copy(amountToInvest = amount), amountInput = input) else it
        }
        val total = sum(items.map { it.item })
        savedStateHandle["plan_items"] = items.map { it.copy(allocation = share(it.item.amountToInvest.amount, total.amount)) }
        savedStateHandle["total"] = formatTotal(total)
    }

    fun onBackClick() {
        focusedField.value = null
    }

    /** Leaving a plan that can become a draft offers to save it; an existing plan asks to quit. */
    fun onQuitClick() {
        viewModelScope.launch {
            emitQuitNavigation(
                if (loadedState.type is SavingsPlanType.Existing) SingleStateObject.INSTANCE else QuadStateSingleton.FIRST
            )
        }
    }

    suspend fun openAddSecurities() = onAddSecuritiesClickFlow()

    suspend fun openPaymentMethods() = onPaymentMethodClickFlow()

    suspend fun openMandate(paymentMethod: PlanPaymentMethod.Automated, bankAccountDetails: PlanBankAccountDetails) =
        emitMandateNavigation(paymentMethod, bankAccountDetails)

    /**
     * Goes on to the review unless the direct debit can't take the plan's total: then the payment
     * method shows why.
     */
    suspend fun reviewPlan() {
        focusedField.value = null
        val method = paymentMethod.value.method
        if (method is PlanPaymentMethod.Automated) {
            val capacity = method.directDebitRemainder.amount + (totalMoney.amount.takeIf { hasAutomatedPlan } ?: BigDecimal.ZERO)
            if (buildDetailedPlan().amountToInvest.amount > capacity) {
                setPaymentMethod(
                    method,
                    BoxedString.WithArguments(
                        R.string.savings_plan_payment_method_selector_automated_description_disabled_with_capacity,
                        formatter.format(loadedState.configuration.directDebitLimit),
                        formatter.format(method.directDebitRemainder),
                    ),
                )
                return
            }
        }
        emitReviewNavigation()
    }

    fun deletePlan() {
        isLoading.value = true
        viewModelScope.launch { deletePlanFlow() }
    }

    fun onDeleteClick() {
        viewModelScope.launch { onDeleteClickFlow() }
    }

    fun saveDraft() {
        viewModelScope.launch { saveDraft(buildDetailedPlan(), loadedState.type as? SavingsPlanType.Draft) }
    }

    fun closeEditPlan() {
        viewModelScope.launch { closeEditPlanFlow() }
    }

    suspend fun saveName() = SubmitNameBlock(this).invoke(viewModelScope)

    private fun sum(items: List<InvestmentItem>): BigMoney =
        BigMoney("EUR", 2, items.fold(BigDecimal.ZERO) { acc, item -> acc + item.amountToInvest.amount })

    private fun share(amount: BigDecimal, total: BigDecimal): BigDecimal =
        if (total.signum() == 0) BigDecimal.ZERO else amount.divide(total, 4, RoundingMode.HALF_EVEN)

    companion object {
        const val MAX_EXECUTION_DAY = 28
    }
}
