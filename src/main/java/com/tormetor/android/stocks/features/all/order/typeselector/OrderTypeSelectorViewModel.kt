/*
 * Builds the selector's rows from the types, current selection and order direction held in the
 * SavedStateHandle, and turns clicks into one-shot events for the fragment. The list is computed
 * once in init and exposed through state. sharedEvents carries OrderTypeSelected for a type found
 * in displayTypes and OrderTypeNone from onFeeClick. Every OrderDisplayType except UNKNOWN gets a
 * row: types in displayTypes are usable unless their order count limit is used up, and all others
 * are marked unsupported.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.utils.extension.order.displayTitleOrPlain
import com.tormetor.android.stocks.common.utils.extension.order.orderTypeDescription
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderTypeSelectorViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    private val formatter: LocalizedFormatter
) : ViewModel() {

    /**
     * All three values are required; requireNotNull throws IllegalArgumentException during
     * construction if a key is missing.
     */
    private val displayTypes: List<ClientOrderType> =
        requireNotNull(handle.get<List<ClientOrderType>>(DISPLAY_TYPES))

    val selectedDisplayType: OrderDisplayType =
        requireNotNull(handle.get<OrderDisplayType>(SELECTED_DISPLAY_TYPE))

    val orderDirection: OrderDirection = requireNotNull(handle.get<OrderDirection>(ORDER_DIRECTION))

    private val mutableState = MutableStateFlow(OrderTypeSelectorState(items = emptyList()))
    val state: StateFlow<OrderTypeSelectorState> = mutableState.asStateFlow()

    /**
     * Created with no replay and no buffer: emit suspends until current collectors take the value,
     * and a value emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<Any>()
    val sharedEvents = events.asSharedFlow()

    init {
        mutableState.update {
            // The finished list drops UNKNOWN and is sorted by OrderDisplayType, an enum, so the
            // final order follows the enum's declaration order whatever position addAll(0, ...)
            // gave the unsupported rows; the sort is stable, so rows of equal type keep their
            // insertion order.
            state.value.copy(
                items = buildList {
                    displayTypes.forEach { displayType ->
                        val limit = displayType.orderCountLimit
                        // No limit: the row is available and shows no remaining-orders text.
                        if (limit == null) {
                            add(
                                OrderTypeItem(
                                    orderDisplayType = displayType.displayedType,
                                    title = displayType.displayedType.displayTitleOrPlain(orderDirection),
                                    description = displayType.orderTypeDescription(orderDirection, formatter),
                                    remainingOrdersDescription = null,
                                    availability = OrderTypeLimitItem.INSTANCE,
                                    selected = displayType.displayedType == selectedDisplayType
                                )
                            )
                        } else {
                            // For example, max 5 and used 3 leave 2, shown through the plural
                            // resource as quantity 2 with 2 as its format argument; max 5 and used
                            // 5 give 0 and take the else branch, as does any negative result.
                            val remainingOrders = limit.max - limit.used
                            if (remainingOrders > 0) {
                                add(
                                    OrderTypeItem(
                                        orderDisplayType = displayType.displayedType,
                                        title = displayType.displayedType.displayTitleOrPlain(orderDirection),
                                        description = displayType.orderTypeDescription(orderDirection, formatter),
                                        remainingOrdersDescription =
                                        BoxedString.Plural(
                                            R.plurals.order_type_extra_description_remaining_orders,
                                            remainingOrders,
                                            remainingOrders
                                        ),
                                        availability = OrderTypeLimitItem.INSTANCE,
                                        selected = displayType.displayedType == selectedDisplayType
                                    )
                                )
                            } else {
                                // Limit used up: the row keeps its title and selected flag but
                                // gets the limit-reached description and an UnavailableOrderType
                                // tag.
                                add(
                                    OrderTypeItem(
                                        orderDisplayType = displayType.displayedType,
                                        title = displayType.displayedType.displayTitleOrPlain(orderDirection),
                                        description =
                                        BoxedString.Simple(R.string.order_type_description_limited_orders_limit_reached),
                                        remainingOrdersDescription = null,
                                        availability =
                                        UnavailableOrderType(R.string.order_type_selector_max_reached_tag),
                                        selected = displayType.displayedType == selectedDisplayType
                                    )
                                )
                            }
                        }
                    }
                    // Unsupported types are placed before the supported ones
                    addAll(
                        0,
                        OrderDisplayType.values()
                            .filter { value -> displayTypes.none { it.displayedType == value } }
                            .map {
                                // Built for each enum value that matches no displayedType in
                                // displayTypes; these rows are never selected, and
                                // updateSelectedType finds no ClientOrderType for them.
                                OrderTypeItem(
                                    orderDisplayType = it,
                                    title = it.displayTitleOrPlain(orderDirection),
                                    description = BoxedString.Simple(R.string.order_type_unsupported_description),
                                    remainingOrdersDescription = null,
                                    availability = UnavailableOrderType(R.string.order_type_selector_unavailable_tag),
                                    selected = false
                                )
                            }
                    )
                }.filter { it.orderDisplayType != OrderDisplayType.UNKNOWN }.sortedWith(compareBy { it.orderDisplayType })
            )
        }
    }

    fun onFeeClick() {
        // The fragment answers OrderTypeNone with a null ORDER_TYPE_SELECTION_VALUE and then
        // dismisses the sheet.
        viewModelScope.launch { events.emit(value = OrderTypeNone.INSTANCE) }
    }

    fun updateSelectedType(selectedType: OrderDisplayType) {
        viewModelScope.launch {
            // Only types present in displayTypes resolve, and a type whose limit is reached is
            // still among them. Selecting an unsupported type emits nothing, so the sheet stays
            // open. If a type appears twice, the first match wins.
            val item = displayTypes.firstOrNull { it.displayedType == selectedType } ?: return@launch
            events.emit(value = OrderTypeSelected(clientOrderType = item))
        }
    }

    companion object {
        /**
         * Keys under which the caller must supply the three values read above.
         */
        const val DISPLAY_TYPES = "DISPLAY_TYPES"
        const val SELECTED_DISPLAY_TYPE = "SELECTED_DISPLAY_TYPE"
        const val ORDER_DIRECTION = "ORDER_DIRECTION"
    }
}
