/*
 * Routes each value a Kotlin flow emits to one of many screen objects, picking the handling by the
 * integer kind fixed at construction and casting both the value and the stored target to the types
 * that kind expects. emit is the single entry point. Kinds that share a value type go to a helper
 * (onToggle, refreshUserState, onPortfolioChanged, updateQuotes or onOrderEvent), which switches
 * on the same kind again to choose its target, so each helper's else branch serves the last kind
 * routed to it. If kind, target and value do not match, a cast throws. Most branches read current
 * state from the target, build a copy with a quote, flag or user change applied, and write it
 * back.
 */
package androidx.compose.animation

import androidx.compose.material.DismissValue
import androidx.compose.material.i4
import androidx.compose.material.k1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.l1_2
import androidx.lifecycle.LiveDataScope
import app.assets.DefaultAssetMapper
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.user.UpdateUserResponse
import com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoStatus
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserSubscriptionBase
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserSubscriptionUpdate
import com.tormetor.android.stocks.crm.CrmConfigProvider
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel
import com.tormetor.android.stocks.features.all.assetlist.presenter.AssetListSourceData
import com.tormetor.android.stocks.features.all.assetlist.presenter.SecurityListSection
import com.tormetor.android.stocks.features.all.calendar.SelraLixViewModel
import com.tormetor.android.stocks.features.all.common.WelcomeCardFragment
import com.tormetor.android.stocks.features.all.common.account.DefaultFlagRepository
import com.tormetor.android.stocks.features.all.common.portfolio.HeldPosition
import com.tormetor.android.stocks.features.all.common.portfolio.NoPosition
import com.tormetor.android.stocks.features.all.debug.FeaturesToggleViewModel
import com.tormetor.android.stocks.features.all.debug.FlagUiModel
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.guide.GettingStartedActivity
import com.tormetor.android.stocks.features.all.inbox.InboxViewModel
import com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel
import com.tormetor.android.stocks.features.all.order.input.model.OrderInputResponse
import com.tormetor.android.stocks.features.all.order.review.OrderReviewViewModel
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeInfoRequested
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelected
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorEvent
import com.tormetor.android.stocks.features.all.portfolio.PortfolioPlaceholder
import com.tormetor.android.stocks.features.all.portfolio.PortfolioUpdater
import com.tormetor.android.stocks.features.all.portfolio.PortfolioViewModel
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsViewModel
import com.tormetor.android.stocks.features.all.portfolio.position.PositionItem
import com.tormetor.android.stocks.features.all.portfolio.position.PositionItemCollector
import com.tormetor.android.stocks.features.all.portfolio.position.PositionDetailsViewModel
import com.tormetor.android.stocks.features.all.product.ProductProfileCloseEvent
import com.tormetor.android.stocks.features.all.product.ProductProfileEvent
import com.tormetor.android.stocks.features.all.product.ProductProfileGlossaryEvent
import com.tormetor.android.stocks.features.all.product.chart.ChartFullscreenActivity
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity
import com.tormetor.android.stocks.features.all.search.DiscoverViewModel
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashAssets
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashViewModel
import com.tormetor.android.stocks.features.all.search.results.SearchAsset
import com.tormetor.android.stocks.features.all.search.results.SearchResultsViewModel
import com.tormetor.android.stocks.features.all.search.results.SearchSection
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowEvent
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupViewModel
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.DefaultUserSession
import app.onboarding3.ConfigKeys
import search2.ContentCarousel
import search2.ContentSecurity
import event.Event
import com.tormetor.android.stocks.domain.model.calendar.SelraLixEvent
import com.tormetor.android.stocks.domain.model.calendar.SelraLixEventData
import calendar.SelraLixItem
import inbox.Inbox
import kotlin.collections.w_2
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.state.ForexEvent
import app.state.MarketEvent
import app.state.QuoteEvent
import reminder.ReminderSetupUpdate
import remindersetup.ReminderSetupState

/**
 * Flow collector shared by several screens: [kind] selects the behaviour and [target] is the object it acts on.
 */
class MultiCaseFlowCollector(val target: Any, val kind: Int) : FlowCollector<Any?> {
    /**
     * Every kind without its own branch falls into the final else branch and is handled as a
     * reminder-setup update. That includes 6, 7, anything above 28 and negative values.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Kinds 0, 1 and 12 all go to onToggle. The value must be a non-null Boolean, or the
            // cast throws before any state changes.
            0 -> onToggle((value as Boolean))
            1 -> onToggle((value as Boolean))
            2 -> {
                // Any Number is accepted. An Int or Double emission is converted to Float, which
                // can lose precision for a Double, before it is handed to a_3.f on the target.
                val floatValue = (value as Number).toFloat()
                (target as l1_2).a_3.f(floatValue)
            }

            3 -> {
                android.support.v4.media.session.a.G(target)
                throw NullPointerException()
            }

            4 -> {
                // The value is forwarded unchanged. send suspends while the channel cannot accept
                // it, so this emit, and with it the upstream flow, waits as well.
                val action = target as SendChannel<Any?>
                action.send(value)
            }

            5 -> {
                // Each flow value is re-emitted into a LiveData builder scope, so the flow's
                // values become that LiveData's values.
                val action = target as LiveDataScope<Any?>
                action.emit(value)
            }

            8 -> {
                // The String is only cast-checked and its content is never read. The arrival of a
                // value is what triggers the call below.
                value as String
                val action = target as k1_2
                i4.b(action, DismissValue.Default)
            }

            // Kinds 9, 10, 24, 25 and 27 all go to updateQuotes, which picks the target type by
            // kind.
            9 -> updateQuotes((value as SecurityQuote))

            10 -> updateQuotes((value as SecurityQuote))

            11 -> {
                // The emitted UserState is not passed on. For kind 11, refreshUserState rereads
                // the state from the target's own session.
                value as UserState
                refreshUserState()
            }

            12 -> onToggle((value as Boolean))

            13 -> {
                val event = value as UserSubscriptionBase
                val action = target as EtfRiskTestViewModel
                // Only UserSubscriptionUpdate events act. Any other UserSubscriptionBase subtype
                // is ignored, and loading stays as it was.
                if (event is UserSubscriptionUpdate) {
                    val session = action.userSession as DefaultUserSession
                    val response = session.updateUserResponse
                    // With no stored response the session user is left unchanged, but completion
                    // and loading are still published below.
                    if (response != null) {
                        // The stored response is copied with the listed arguments replacing some
                        // of its fields, then written back through updateUser.
                        session.updateUser(UpdateUserResponse.copy(response, null, null, true, false, null, 495))
                    }
                    // Completion is sent as a one-shot Event wrapping true, and loading is then
                    // set to false. Both values are passed to j on the view model's holders.
                    action.completionEvent.j(Event(true))
                    action.loading.j(false)
                }
            }

            14 -> {
                value as UserState
                refreshUserState()
            }

            15 -> {
                val inbox = value as Inbox
                val inboxItems = (target as InboxViewModel).inboxItems
                // The converted inbox is wrapped in a one-element list. That list and the current
                // inboxItems go through w_2.x0, and the result replaces the state value.
                val collection = listOf(InboxViewModel.toInboxItems(inbox)) as Collection<*>
                inboxItems.value = w_2.x0(inboxItems.value as Iterable<*>, collection)
            }

            // Kinds 16 and 17 go to onOrderEvent. Only QuoteEvent and ForexEvent subtypes have any
            // effect there.
            16 -> onOrderEvent((value as MarketEvent))

            17 -> onOrderEvent((value as MarketEvent))

            18 -> {
                val event = value as OrderTypeSelectorEvent
                // A chosen order type is stored in the fragment's own arguments under
                // EXTRA_CHOSEN_ORDER_TYPE before the sheet closes. Any event other than these two
                // subtypes is ignored.
                if (event is OrderTypeSelected) {
                    val action = target as OrderTypeSelectorBottomSheetFragment
                    // requireArguments throws IllegalStateException if the fragment was created
                    // without an arguments bundle.
                    action.requireArguments().putParcelable("EXTRA_CHOSEN_ORDER_TYPE", event.orderType)
                    action.dismiss()
                } else if (event is OrderTypeInfoRequested) {
                    val action = target as OrderTypeSelectorBottomSheetFragment
                    val context = action.requireContext()
                    val key = ConfigKeys.ORDER_TYPES_INFO_URL
                    // The info URL is read from the CRM config under ORDER_TYPES_INFO_URL. The
                    // cast to String fails if the provider returns null or any non-String value.
                    val url = (action.configProvider as CrmConfigProvider).get(key) as String
                    action.startActivity(WebViewActivity.createIntent(context, url))
                }
            }

            // Kinds 19 and 20 go to onPortfolioChanged. Kind 19 targets the portfolio screen and
            // kind 20 the account details screen.
            19 -> onPortfolioChanged((value as PortfolioPlaceholder))

            20 -> onPortfolioChanged((value as PortfolioPlaceholder))

            // Kind 21 is PositionDetailsViewModel's PositionItemCollector (features/all/portfolio/position).
            21 -> PositionItemCollector(target as PositionDetailsViewModel).emit(value as PositionItem)

            22 -> {
                val event = value as ProductProfileEvent
                // A close event finishes the chart activity. A glossary event opens the glossary
                // sheet over it. Any other ProductProfileEvent is ignored.
                if (event is ProductProfileCloseEvent) {
                    (target as ChartFullscreenActivity).finish()
                } else if (event is ProductProfileGlossaryEvent) {
                    val action = target as ChartFullscreenActivity
                    // The sheet is instantiated by class name through the factory returned by
                    // appFragmentFactory, using the activity's class loader, and then cast back to
                    // GlossaryBottomSheetFragment.
                    val fragment = action.appFragmentFactory()
                        .instantiate(action.classLoader, GlossaryBottomSheetFragment::class.java.name) as GlossaryBottomSheetFragment
                    // The event's first two components are passed to showGlossary together with
                    // the activity's fragment manager, which hosts the sheet.
                    fragment.showGlossary(event.component1(), event.component2(), action.supportFragmentManager)
                }
            }

            23 -> {
                value as RenravoStatus
                val action = target as KycConfirmationActivity
                // The status content is ignored. Every RenravoStatus emission makes the
                // confirmation view model refresh.
                action.viewModel().refresh()
            }

            24 -> updateQuotes((value as SecurityQuote))

            25 -> updateQuotes((value as SecurityQuote))

            26 -> {
                val event = value as FollowEvent
                val searchResults = (target as SearchResultsViewModel).searchResults
                // Inside each SearchSection, only assets whose id equals event.securityId are
                // rebuilt with event.status; id, name, label and country are kept. Example: a
                // section holding assets A and B, hit by an event for B, comes back with A
                // unchanged and a new B. update may run this lambda more than once under
                // contention, so it must stay free of side effects.
                searchResults.update { oldValue ->
                    oldValue.map { item ->
                        if (item is SearchSection) {
                            SearchSection(item.text, item.assets.map { asset ->
                                if (asset.id == event.securityId) {
                                    SearchAsset(
                                        asset.id,
                                        asset.name,
                                        asset.label,
                                        event.status,
                                        asset.country
                                    )
                                } else asset
                            })
                        } else item
                    }
                }
            }

            27 -> updateQuotes((value as SecurityQuote))

            28 -> {
                // The value may be null, so the response is read as a nullable type.
                val response = value as UpdateUserResponse?
                val action = target as DepositLandingActivity
                // The waiver is hidden (false) when the response, its delayedTinInfo or required
                // is null. Otherwise it follows required.
                action.landingViewModel().setWaiverVisible(response?.delayedTinInfo?.required ?: false)
            }

            else -> {
                val update = value as ReminderSetupUpdate
                val viewState = (target as ReminderSetupViewModel).viewState
                // The as? cast gives null when the view state is unset or has another type. In
                // that case the selection update is dropped.
                val current = viewState.value as? ReminderSetupState
                if (current != null) {
                    // The current state is copied with update.selection placed in it, and the
                    // result is passed to j on viewState.
                    viewState.j(ReminderSetupState.copy(current, false, 0, null, update.selection, null, false, false, 991))
                }
            }
        }
    }

    /**
     * Kind 11 updates a WelcomeCardFragment and every other kind is treated as a
     * GettingStartedActivity. Calling this for a kind emit does not route here makes that cast
     * throw.
     */
    fun refreshUserState() {
        when (this.kind) {
            11 -> {
                val action = target as WelcomeCardFragment
                // welcomeCardModel is checked separately before each write. If it is null, neither
                // the title nor the guest flag is set.
                val model = action.welcomeCardModel
                if (model != null) {
                    // verticalActionButtonTitle is used as a string resource id for the current
                    // session state and is resolved through getString.
                    val title = action.getString((action.userSession as DefaultUserSession).userState().verticalActionButtonTitle)
                    model.actionButtonTitle = title
                }
                val model1 = action.welcomeCardModel
                if (model1 != null) {
                    // isGuest is true only when the session state equals UserState.GUEST, and
                    // false for every other state.
                    model1.isGuest = (action.userSession as DefaultUserSession).userState() == UserState.GUEST
                }
            }

            else -> {
                val action = target as GettingStartedActivity
                action.viewModel().handleUserState()
            }
        }
    }

    /**
     * Kind 0 writes the Boolean into a MutableState. Kind 1 invokes a Boolean callback held in a
     * State. Any other kind updates a FeaturesToggleViewModel.
     */
    fun onToggle(bl: Boolean) {
        when (this.kind) {
            0 -> {
                (target as MutableState).setValue(bl)
            }

            1 -> {
                ((target as State).getValue() as (Boolean) -> Unit).invoke(bl)
            }

            else -> {
                val action = target as FeaturesToggleViewModel
                // The override flag is stored before the list is rebuilt, so both reflect the same
                // Boolean once this branch returns.
                action.overrideState.value = bl
                val items = action.items
                // With the override on, each item's key is paired with the value
                // isFlagEnabledBlocking reads from the repository. With it off, toDefaultUiModels
                // builds the list from the items alone.
                val list = if (bl) {
                    items.map { item ->
                        val enabled = (action.flagRepository as DefaultFlagRepository).isFlagEnabledBlocking(item)
                        FlagUiModel(item.key, enabled)
                    }
                } else {
                    FeaturesToggleViewModel.toDefaultUiModels(items)
                }
                action.itemsState.value = list
            }
        }
    }

    /**
     * Kind 19 updates a PortfolioViewModel and every other kind an AccountDetailsViewModel. In
     * both, updates that arrive before a portfolio exists are dropped, not queued.
     */
    fun onPortfolioChanged(update: PortfolioPlaceholder) {
        when (this.kind) {
            19 -> {
                val action = target as PortfolioViewModel
                val value = action.portfolioState.value
                if (value != null) {
                    val portfolio = (action.portfolioUpdater as PortfolioUpdater).applyUpdate(update, value)
                    // The state is written only when applyUpdate returns a portfolio that is not
                    // equal to the current one, so an update that changes nothing sets no new
                    // value.
                    if (portfolio != value) {
                        action.portfolioState.value = portfolio
                    }
                }
            }

            else -> {
                val action = target as AccountDetailsViewModel
                val current = action.portfolio
                if (current != null) {
                    val portfolio = (action.portfolioUpdater as PortfolioUpdater).applyUpdate(update, current)
                    if (portfolio != action.portfolio) {
                        // The field is assigned before publishPortfolio runs, so the field and the
                        // published value are the same portfolio.
                        action.portfolio = portfolio
                        AccountDetailsViewModel.publishPortfolio(action, portfolio)
                    }
                }
            }
        }
    }

    /**
     * Kind 9 targets the asset list, 10 the calendar weeks, 24 discover, 25 available cash, and
     * every other kind, in practice 27, the stocks browser.
     */
    fun updateQuotes(quote: SecurityQuote) {
        when (this.kind) {
            9 -> {
                val action = target as AssetListViewModel
                // Every filter-state field is copied unchanged except sections. Each section keeps
                // its first two components and has its securities passed through applyQuotes with
                // the incoming quote.
                action.filterState.update { oldValue ->
                    AssetListSourceData(
                        (oldValue.headerTitle),
                        (oldValue.headerDescription),
                        (oldValue.headerFilters),
                        (oldValue.headerAction),
                        (oldValue.searchable),
                        oldValue.sections.map { item ->
                            SecurityListSection(item.component1(), item.component2(), (action.assetMapper as DefaultAssetMapper).applyQuotes(item.component3(), quote))
                        },
                        (oldValue.emptyMessage),
                        (oldValue.savingsPlanCategory),
                        (oldValue.savingsPlanAmount),
                        (oldValue.savingsPlanToggle),
                        (oldValue.assetsWithPercentages),
                        (oldValue.allocationSection),
                    )
                }
            }

            10 -> {
                val action = target as SelraLixViewModel
                // Each day keeps its date and each event keeps its type and dividend fields. Only
                // the event's security is passed through applyQuote.
                action.weeks.update { oldValue ->
                    oldValue.map { day ->
                        SelraLixItem(day.date, day.events.map { item ->
                            val eventData = item.eventData
                            SelraLixEvent(
                                item.eventType,
                                SelraLixEventData(
                                    (action.assetMapper as DefaultAssetMapper).applyQuote((eventData.security), quote),
                                    (eventData.dividendAmount),
                                    (eventData.dividendYield),
                                    (eventData.dividendPayoutDate)
                                )
                            )
                        })
                    }
                }
            }

            24 -> {
                val action = target as DiscoverViewModel
                val movers = action.movers
                val mapper = action.discoverySettings
                // Movers are updated directly first, then the carousels. Both use
                // discoverySettings, cast to DefaultAssetMapper, as the mapper.
                movers.value = (mapper as DefaultAssetMapper).applyQuotes(movers.value, quote)
                // Carousel slug, title and item images are kept. Only each item's security gets
                // the quote applied.
                action.carouselListsState.update { oldValue ->
                    oldValue.map { carousel ->
                        ContentCarousel(carousel.slug, carousel.title, carousel.items.map { item ->
                            ContentSecurity(
                                mapper.applyQuote(item.security, quote),
                                item.image
                            )
                        })
                    }
                }
            }

            25 -> {
                val action = target as AvailableCashViewModel
                val state = action.fractionals
                val cashProducts = state.value.component1()
                val mapper = action.assetMapper as DefaultAssetMapper
                val mappedCashProducts = mapper.applyQuotes(cashProducts, quote)
                val fractionals = action.fractionals.value.component2()
                // Cash products and fractionals both get the quote and are written back together
                // as one new AvailableCashAssets.
                state.value = AvailableCashAssets(mappedCashProducts, mapper.applyQuotes(fractionals, quote))
            }

            else -> {
                val action = target as StocksBrowserViewModel
                val popularState = action.popularState
                val oldValue = popularState.value
                // The popular list is replaced by the mapper's result for the whole old list with
                // the quote applied.
                popularState.value = (action.assetMapper as DefaultAssetMapper).applyQuotes((oldValue), quote)
            }
        }
    }

    /**
     * Kind 16 rebuilds an OrderInputViewModel response and stores it under RESPONSE. Every other
     * kind writes the review configuration or security into an OrderReviewViewModel. Any other
     * MarketEvent subtype changes nothing.
     */
    fun onOrderEvent(marketEvent: MarketEvent) {
        when (this.kind) {
            16 -> {
                if (marketEvent is QuoteEvent) {
                    val action = target as OrderInputViewModel
                    val newValue = action.responseFlow.value
                    // With no response loaded yet, the quote is dropped rather than stored.
                    if (newValue != null) {
                        // The order configuration is copied with the quote's bid and offer in
                        // place of its own.
                        val configuration = OrderConfiguration.copy(
                            (newValue.orderConfiguration),
                            (marketEvent.quote.bid),
                            (marketEvent.quote.offer),
                            null,
                            1011
                        )
                        val current = action.responseFlow.value
                        val response = if (current != null) {
                            // The new response carries the security with the quote applied and the
                            // updated configuration.
                            OrderInputResponse.copy(
                                current,
                                (newValue.security.withQuote(marketEvent.quote)),
                                configuration,
                                4
                            )
                        } else null
                        action.savedStateHandle.set(response, "RESPONSE")
                    }
                } else if (marketEvent is ForexEvent) {
                    val action = target as OrderInputViewModel
                    val newValue = action.responseFlow.value
                    // A forex event leaves the security argument null and only puts
                    // marketEvent.forexQuote into a copied configuration.
                    if (newValue != null) {
                        val current = action.responseFlow.value
                        val response = if (current != null) {
                            OrderInputResponse.copy(
                                current,
                                null,
                                OrderConfiguration.copy(
                                    newValue.orderConfiguration,
                                    null,
                                    null,
                                    (marketEvent.forexQuote),
                                    991
                                ),
                                5
                            )
                        } else null
                        action.savedStateHandle.set(response, "RESPONSE")
                    }
                }
            }

            else -> {
                if (marketEvent is ForexEvent) {
                    val action = target as OrderReviewViewModel
                    // The current review configuration is copied with the forex quote and saved
                    // under EXTRA_ORDER_CONFIGURATION.
                    action.savedStateHandle.set(OrderConfiguration.copy(action.orderConfigurationFlow.value, null, null, (marketEvent.forexQuote), 991), "EXTRA_ORDER_CONFIGURATION")
                } else if (marketEvent is QuoteEvent) {
                    val action = target as OrderReviewViewModel
                    // The current security with the new quote applied is saved under
                    // EXTRA_SECURITY.
                    action.savedStateHandle.set(action.securityFlow.value.withQuote((marketEvent.quote)), "EXTRA_SECURITY")
                }
            }
        }
    }
}
