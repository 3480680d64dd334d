package com.tormetor.android.stocks.features.all.etf.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.user.core.UserSessionStorage
import app.ui.inputfilter.OnceValue
import prefs.UserStorage

class AboutEtfViewModel(
    leanplumManager: LeanplumManagerImpl,
    userSessionStorage: UserSessionStorage,
) : ViewModel() {

    val crm: CrmEventListener = leanplumManager
    val userRepository: UserStorage = userSessionStorage
    /**
     * Kept public so FeedbackLinkSpan can post events. Observers should use the read-only events.
     */
    val mutableEvents = MutableLiveData<OnceValue<EtfAboutBase>>()
    val events: LiveData<OnceValue<EtfAboutBase>> = mutableEvents

    /**
     * Read once, when the view model is built. It is true until the introduction has been shown.
     */
    val buyEtfsFirstTime: Boolean =
        userSessionStorage.sharedPreferences.getBoolean("buy_etfs_first_time", true)
            // Seen once, the introduction is skipped next time (the guide and the ETF tiles read it).
            .also { userSessionStorage.sharedPreferences.edit().putBoolean("buy_etfs_first_time", false).apply() }
}
