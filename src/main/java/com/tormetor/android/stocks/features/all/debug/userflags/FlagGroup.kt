/*
 * A named list of flags that, as a UserFlagsAction, is one entry of the screen's list.
 */
package com.tormetor.android.stocks.features.all.debug.userflags

data class FlagGroup(val name: String, val flags: List<UserFlagsBase>) : UserFlagsAction {
    val title: String = name
    override fun toString(): String {
        return "DebugFlagsGroup(name=$name, flags=$flags)"
    }
}
