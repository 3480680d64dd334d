/*
 * Builds the settings screen as a list of four sections and turns taps on its rows into navigation
 * actions. The section list is recomputed whenever the user state, either badge count or the
 * developer-mode flag changes. Each recomputation also reads a stored preference, the biometric
 * check and CRM text directly. Every row stores an Item ordinal as its position, and onClick maps
 * that number back to a SettingsItem. onClick emits the result on actionsSharedFlow for the screen
 * to collect.
 */
package com.tormetor.android.stocks.features.all.settings

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.ReferralSettingsListTap
import app.analytics.events.SettingsItemTapLearningCenter
import app.chart.formatting.ResourceSectionHeader
import app.onboarding3.ConfigKeys
import app.onboarding3.MgmEntryPointVars
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.util.UtilityMarker
import com.tormetor.android.stocks.common.util.BiometricHelperImpl
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.toBoxedString
import com.tormetor.android.stocks.features.all.common.badge.BadgeContract
import com.tormetor.android.stocks.features.all.portfolio.isDepositReadyOrBlocked
import com.tormetor.android.stocks.navigation.navigator.Navigator
import com.tormetor.android.stocks.user.contract.UserState
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * userSession serves three purposes: it supplies the observed state flow, the tap-time state in
 * onClick, and the shared preferences read during each rebuild.
 */
internal class SettingsViewModel(
    private val userSession: UserSession,
    private val crmManager: CrmEventListener,
    private val analyticsManager: AnalyticsManager,
    val badgeUseCase: BadgeContract,
    private val biometricAvailability: UtilityMarker,
    val navigator: Navigator,
) : ViewModel() {

    /**
     * Created with no replay and no extra buffer. An action emitted while nothing is collecting is
     * dropped, and emit suspends until current collectors accept it, so onClick emits from a
     * coroutine.
     */
    private val actionsFlow = MutableSharedFlow<SettingsItem>()
    val actionsSharedFlow: SharedFlow<SettingsItem> = actionsFlow.asSharedFlow()

    // Emulator builds expose the debug entry in the preferences section; shaking the device
    // (ShakeDetector) turns it on elsewhere.
    val _isDeveloperModeEnabled = MutableStateFlow(
        Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("unknown"),
    )
    /**
     * This is the same flow exposed read-only. Writing true to _isDeveloperModeEnabled re-runs the
     * combine and adds the DEBUG row; writing false removes it.
     */
    private val isEmulator: StateFlow<Boolean> = _isDeveloperModeEnabled

    /**
     * combine emits only after all four sources have produced a value, so subscribers see
     * emptyList() until then. WhileSubscribed(5000) keeps the upstream running for five seconds
     * after the last collector leaves, so a brief resubscription reuses the current list.
     */
    val items: StateFlow<List<SettingsSection>> = combine(
        userSession.userState,
        badgeUseCase.inboxBadgeCountFlow,
        badgeUseCase.chatBadgeCountFlow,
        isEmulator,
    ) { userState, inboxBadgeCount, chatBadgeCount, emulator ->

        val moreSettingsSection = SettingsSection(
            sectionHeader = ResourceSectionHeader(R.string.settings_section_more),
            menuItems = listOfNotNull(
                MenuItemIdentifiable(
                    position = Item.MGM.ordinal,
                    label = crmManager.toBoxedString(
                        crmVar = MgmEntryPointVars.settingsButtonTitle,
                        default = BoxedString.Simple(R.string.settings_item_free_shares),
                    ),
                    icon = R.drawable.ic_settings_mgm,
                    badgeCount = 0,
                ),
                MenuItemIdentifiable(
                    position = Item.BUX_LEARNING_CENTER.ordinal,
                    label = BoxedString.Simple(R.string.settings_item_cross_sell_learning_center),
                    icon = R.drawable.ic_settings_learning_centre,
                    badgeCount = 0,
                ),
            ),
        )

        // The account section holds login, deposit and withdraw rows that depend on the state,
        // plus an inbox row that is always present. For example, READY yields deposit, withdraw
        // and inbox; GUEST yields login and inbox.
        val accountSettingsSection = SettingsSection(
            sectionHeader = ResourceSectionHeader(R.string.settings_section_account),
            menuItems = listOfNotNull(
                // Guest, onboarding and waiting users
                when (userState) {
                    // listOfNotNull drops the null from each else branch, so a state outside these
                    // three contributes no login row.
                    UserState.GUEST,
                    UserState.ONBOARDING,
                    UserState.WAITING,
                    -> MenuItemIdentifiable(
                        position = Item.LOGIN.ordinal,
                        label = BoxedString.Simple(R.string.guest_welcome_card_login_button),
                        icon = R.drawable.ic_settings_login,
                        badgeCount = 0,
                    )
                    else -> null
                },
                // Deposit and ready users
                when (userState) {
                    // DEPOSIT and READY are the only states that show the deposit row.
                    UserState.DEPOSIT,
                    UserState.READY,
                    -> MenuItemIdentifiable(
                        position = Item.DEPOSIT.ordinal,
                        label = BoxedString.Simple(R.string.settings_item_deposit),
                        icon = R.drawable.ic_settings_deposit,
                        badgeCount = 0,
                    )
                    else -> null
                },
                // Ready user only
                when (userState) {
                    // Only READY adds withdraw, so a DEPOSIT user sees deposit without withdraw.
                    UserState.READY -> MenuItemIdentifiable(
                        position = Item.WITHDRAW.ordinal,
                        label = BoxedString.Simple(R.string.settings_item_withdraw),
                        icon = R.drawable.ic_settings_withdraw,
                        badgeCount = 0,
                    )
                    else -> null
                },
                MenuItemIdentifiable(
                    position = Item.INBOX.ordinal,
                    label = BoxedString.Simple(R.string.settings_item_inbox),
                    icon = R.drawable.ic_settings_inbox,
                    badgeCount = inboxBadgeCount,
                ),
            ),
        )

        // The chat badge count is attached to the support row. The static rows come from the
        // companion object and appear in the same order for every state.
        val helpSettingsSection = SettingsSection(
            sectionHeader = ResourceSectionHeader(R.string.settings_section_help),
            menuItems = listOfNotNull(
                MenuItemIdentifiable(
                    position = Item.SUPPORT_POS.ordinal,
                    label = BoxedString.Simple(R.string.settings_item_chat_support),
                    icon = R.drawable.ic_settings_support,
                    badgeCount = chatBadgeCount,
                ),
                faqItem,
                aboutItem,
                legalItem,
                glossaryItem,
                guideItem,
                (userSession.storage.sharedPreferences.getBoolean("HAS_REQUEST_ACCOUNT_CLOSURE", false)).let { hasRequested ->
                    when (userState) {
                        // The closure flag is read from preferences on each recomputation but is
                        // not observed. Changing it alters the row only after one of the four
                        // combined flows emits again. GUEST and DELETED never get the row; any
                        // other state gets it only while the flag is false or missing.
                        UserState.GUEST,
                        UserState.DELETED,
                        -> null
                        else -> {
                            when (hasRequested) {
                                // The flag is true once a closure request is stored, and the row
                                // is then hidden.
                                true -> null
                                else -> MenuItemIdentifiable(
                                    position = Item.ACCOUNT_CLOSURE.ordinal,
                                    label = BoxedString.Simple(R.string.settings_item_close_account),
                                    icon = R.drawable.ic_warning,
                                    badgeCount = 0,
                                )
                            }
                        }
                    }
                },
            ),
        )

        // The preferences section always starts with theme. Communication, biometric and debug
        // rows follow, each only when its condition holds.
        val settingsSection = SettingsSection(
            sectionHeader = ResourceSectionHeader(R.string.settings_section_preferences),
            menuItems = listOfNotNull(
                themeItem,
                if (userState == UserState.READY) {
                    // Only READY users get the communication row.
                    MenuItemIdentifiable(
                        position = Item.COMMUNICATION.ordinal,
                        label = BoxedString.Simple(R.string.settings_item_communication),
                        icon = R.drawable.ic_settings_communication,
                        badgeCount = 0,
                    )
                } else {
                    null
                },
                (userState.isDepositReadyOrBlocked() && (biometricAvailability as BiometricHelperImpl).canAuthenticate(null)).let { shouldShow ->
                    when (shouldShow) {
                        // The biometric row needs both the state check and canAuthenticate(null)
                        // to return true. The device check is repeated on every recomputation
                        // rather than cached.
                        true -> {
                            MenuItemIdentifiable(
                                position = Item.BIOMETRIC.ordinal,
                                label = BoxedString.Simple(R.string.settings_item_biometric_auth),
                                icon = R.drawable.ic_fingerprint,
                                badgeCount = 0,
                            )
                        }
                        else -> null
                    }
                },
                if (emulator) {
                    // The debug row follows the developer-mode flag, which starts true when the
                    // build fingerprint contains "generic" or "unknown".
                    MenuItemIdentifiable(
                        position = Item.DEBUG.ordinal,
                        label = BoxedString.Simple(R.string.temp_debug),
                        icon = R.drawable.ic_settings_debug,
                        badgeCount = 0,
                    )
                } else {
                    null
                },
            ),
        )

        // The returned order (account, preferences, more, help) is fixed here and differs from the
        // order in which the sections are built above.
        listOf(
            accountSettingsSection,
            settingsSection,
            moreSettingsSection,
            helpSettingsSection,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * onClick returns at once. The mapping and emission run in viewModelScope, so they are
     * cancelled if the ViewModel is cleared before they finish.
     */
    fun onClick(item: MenuItemIdentifiable) {
        viewModelScope.launch {
            // Positions are compared with Item ordinals, the same numbers the rows were built
            // with, so every row produced above has a branch.
            val action: SettingsItem = when (item.position) {
                Item.MGM.ordinal -> {
                    // The state is queried at tap time instead of taken from the flow. The two
                    // checks are complements: GUEST, ONBOARDING or WAITING sends no referral event
                    // and builds GuestUserItem(true); for example, READY sends the event and
                    // builds GuestUserItem(false).
                    if (userSession.computeUserState().let { it != UserState.GUEST && it != UserState.ONBOARDING && it != UserState.WAITING }) {
                        analyticsManager.setScreenListener(
                            ReferralSettingsListTap(),
                        )
                    }

                    GuestUserItem(
                        userSession.computeUserState().let { it == UserState.GUEST || it == UserState.ONBOARDING || it == UserState.WAITING },
                    )
                }
                // The learning-centre link is resolved from CRM config when the row is tapped, not
                // when the list is built.
                Item.BUX_LEARNING_CENTER.ordinal -> {
                    analyticsManager.setScreenListener(
                        SettingsItemTapLearningCenter(),
                    )
                    BuxLearningCenter(crmManager.resolveValue(ConfigKeys.learningCenterLink) as String)
                }
                Item.LOGIN.ordinal -> SimpleSettingsAction.Login
                Item.DEPOSIT.ordinal -> SimpleSettingsAction.Deposit
                Item.WITHDRAW.ordinal -> SimpleSettingsAction.Withdraw
                Item.INBOX.ordinal -> SimpleSettingsAction.Inbox
                Item.SUPPORT_POS.ordinal -> SimpleSettingsAction.Support
                // Like the learning-centre link, the FAQ link is looked up at tap time from CRM
                // config.
                Item.FAQ_POS.ordinal -> Faq(crmManager.resolveValue(ConfigKeys.faqLink) as String)
                Item.ABOUT.ordinal -> SimpleSettingsAction.About
                Item.LEGAL.ordinal -> SimpleSettingsAction.Legal
                Item.GLOSSARY.ordinal -> SimpleSettingsAction.Glossary
                Item.GUIDE.ordinal -> SimpleSettingsAction.Guide
                Item.THEME.ordinal -> SimpleSettingsAction.Theme

                Item.COMMUNICATION.ordinal -> SimpleSettingsAction.Communication
                Item.DEBUG.ordinal -> SimpleSettingsAction.Debug
                Item.BIOMETRIC.ordinal -> SimpleSettingsAction.Biometric
                Item.ACCOUNT_CLOSURE.ordinal -> SimpleSettingsAction.AccountClosure
                else -> {
                    // An unmatched position throws inside the launched coroutine, not to the
                    // caller of onClick, and nothing is emitted.
                    throw IllegalArgumentException("Unexpected position: " + item.position)
                }
            }
            // Suspends until every active collector has received the action.
            actionsFlow.emit(action)
        }
    }

    /**
     * Constant order defines the integer positions: LOGIN is 0, DEPOSIT 1, and so on, with MGM 4
     * and DEBUG 16. Both row building and onClick use ordinal, so reordering stays consistent. A
     * new constant needs a branch in onClick, or tapping its row reaches the else branch and
     * throws.
     */
    enum class Item {
        LOGIN,
        DEPOSIT,
        WITHDRAW,
        INBOX,
        MGM,
        BUX_LEARNING_CENTER,
        SUPPORT_POS,
        FAQ_POS,
        ABOUT,
        LEGAL,
        GLOSSARY,
        GUIDE,
        ACCOUNT_CLOSURE,
        THEME,

        COMMUNICATION,
        BIOMETRIC,
        DEBUG,
        ;
    }

    /**
     * These rows never depend on state or badges. They are built once, and the same instances are
     * reused in every emitted list.
     */
    private companion object {
        /**
         * FAQ row, placed in the help section after support.
         */
        private val faqItem = MenuItemIdentifiable(
            position = Item.FAQ_POS.ordinal,
            label = BoxedString.Simple(R.string.settings_item_faq),
            icon = R.drawable.ic_settings_support_faq,
            badgeCount = 0,
        )

        private val aboutItem = MenuItemIdentifiable(
            position = Item.ABOUT.ordinal,
            label = BoxedString.Simple(R.string.settings_item_about),
            icon = R.drawable.ic_settings_about,
            badgeCount = 0,
        )

        private val legalItem = MenuItemIdentifiable(
            position = Item.LEGAL.ordinal,
            label = BoxedString.Simple(R.string.settings_item_fees_legal),
            icon = R.drawable.ic_settings_legal,
            badgeCount = 0,
        )

        private val glossaryItem = MenuItemIdentifiable(
            position = Item.GLOSSARY.ordinal,
            label = BoxedString.Simple(R.string.settings_item_glossary),
            icon = R.drawable.ic_settings_glossary,
            badgeCount = 0,
        )

        private val guideItem = MenuItemIdentifiable(
            position = Item.GUIDE.ordinal,
            label = BoxedString.Simple(R.string.settings_item_guide),
            icon = R.drawable.ic_settings_guide,
            badgeCount = 0,
        )

        /**
         * Theme row, always first in the preferences section.
         */
        private val themeItem = MenuItemIdentifiable(
            position = Item.THEME.ordinal,
            label = BoxedString.Simple(R.string.settings_item_theme),
            icon = R.drawable.ic_settings_themes,
            badgeCount = 0,
        )
    }
}
