/*
 * Holds the flag groups for the screen as a read-only StateFlow. Each group is built from one
 * entry of the source's flags, and a flag change builds the whole list again from the source.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.user.core.UserSessionStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugUserFlagsViewModel(private val flagsSource: UserFlagsRepository,
                              private val userStore: UserSessionStorage
) : ViewModel() {
    /**
     * The groups are built when the ViewModel is created, so flagsSource must already be a
     * UserFlagsStore or the cast throws.
     */
    private val groupsState: MutableStateFlow<List<FlagGroup>> = MutableStateFlow(buildFlagGroups())
    val groups: StateFlow<List<FlagGroup>> = groupsState.asStateFlow()

    private fun buildFlagGroups(): List<FlagGroup> {
        // Each entry becomes one FlagGroup, and elements that are not UserFlagsBase are dropped:
        // "Chart" to [flagA, "x"] gives FlagGroup("Chart", [flagA]).
        return buildList {
            (flagsSource as UserFlagsStore).flags.forEach { (featureName, featureFlags) ->
                add(FlagGroup(featureName as String, (featureFlags as List<*>).filterIsInstance<UserFlagsBase>()))
            }
        }
    }

    /** A flag changed on the screen: the groups are read again from the flags' source. */
    @Suppress("UNUSED_PARAMETER")
    fun onUserFlagChange(flag: UserFlagsBase, value: Boolean) {
        // StateFlow skips values equal to the current one, so a rebuilt list with equal groups
        // emits nothing new.
        groupsState.value = buildFlagGroups()
    }
}
