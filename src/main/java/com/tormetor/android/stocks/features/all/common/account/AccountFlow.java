/*
 * Flow that wraps an upstream flow. Collecting it wraps the downstream collector in a
 * FlagValueCollector built with the stored preferences and account setting, then collects the
 * upstream through that wrapper. Every upstream value therefore passes through FlagValueCollector
 * before it reaches the caller.
 */
package com.tormetor.android.stocks.features.all.common.account;

import androidx.datastore.preferences.core.d_2;

import com.tormetor.android.stocks.common.account.AccountSetting;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.i_2;

public final class AccountFlow implements Flow {
    public final Flow $this_combineInternal$inlined;
    public final d_2 $userPreferences$inlined;
    public final AccountSetting $usersRepository$inlined;

    public AccountFlow(Flow upstream, d_2 userPreferences, AccountSetting accountSetting) {
        this.$this_combineInternal$inlined = upstream;
        this.$userPreferences$inlined = userPreferences;
        this.$usersRepository$inlined = accountSetting;
    }

    @Override
    public final Object a(i_2 collector, kotlin.coroutines.d_2 continuation) {
        FlagValueCollector flagValueCollector = new FlagValueCollector(collector, $userPreferences$inlined, $usersRepository$inlined);
        Object collect = $this_combineInternal$inlined.a(flagValueCollector, continuation);
        // If upstream collection suspended, the suspension marker is returned so the caller
        // suspends too; otherwise collection has finished and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.a;
    }
}
