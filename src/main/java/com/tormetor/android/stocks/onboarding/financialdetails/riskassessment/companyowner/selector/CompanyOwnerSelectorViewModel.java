/*
 * Keeps the latest chosen option in LiveData: save wraps it in a new SectorSelectionState, and
 * selection is the same object as selectionLiveData.
 */
package com.tormetor.android.stocks.onboarding.financialdetails.riskassessment.companyowner.selector;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CompanyOwnerSelectorViewModel extends ViewModel {
    public final MutableLiveData selectionLiveData = new MutableLiveData();
    public final MutableLiveData selection = selectionLiveData;

    /** Makes option the selected sector. */
    public final void save(com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails.TopicOption option) {
        // LiveData.setValue is only allowed on the main thread, so save must be called from it.
        selectionLiveData.setValue(new SectorSelectionState(option));
    }
}
