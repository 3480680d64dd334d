/*
 * Holds the dialog's saved state handle and the LiveData of its states. observableState is the
 * same MutableLiveData instance as mutableState, not a read-only view.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CloseDisclaimerDialogViewModel(savedState: SavedStateHandle) : ViewModel() {

    val savedStateHandle = savedState

    val mutableState = MutableLiveData<CloseDisclaimerDialogState>()
    val observableState: MutableLiveData<CloseDisclaimerDialogState> = mutableState
}
