/*
 * Bundles the activity and the settings view model so they can be passed together. Both references
 * are stored as given, without checks.
 */
package com.tormetor.android.stocks.features.all.settings;

import com.tormetor.android.stocks.common.app.StocksBaseActivity;

public final class SettingsScreenDependencies {
    public final StocksBaseActivity appComponent;
    public final SettingsViewModel viewModel;

    public SettingsScreenDependencies(StocksBaseActivity stocksBaseActivity, SettingsViewModel settingsViewModel) {
        this.appComponent = stocksBaseActivity;
        this.viewModel = settingsViewModel;
    }
}
