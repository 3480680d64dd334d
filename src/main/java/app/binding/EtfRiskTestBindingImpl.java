/*
 * Keeps two yes/no radio groups of an ETF risk test in sync with the view model in both
 * directions. On a rebind, executeBindings reads each question's LiveData as an Integer and checks
 * that id in the matching group. When the user picks an option, onSelectionChanged writes TRUE or
 * FALSE into the view model's choice LiveData. Bits in mDirtyFlags track what must be refreshed:
 * 0x1 is question one, 0x2 question two, 0x10 a new view model and 0x20 a full refresh.
 */
package app.binding;

import com.tormetor.android.stocks.features.all.databinding.LayoutEtfRiskTestStep2Binding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callbacks.RadioGroupSelectionAdapter;
import app.callbacks.SelectionListener;
import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestViewModel;

public final class EtfRiskTestBindingImpl extends LayoutEtfRiskTestStep2Binding implements SelectionListener {

    /**
     * Assigns slots 3 to 8 of the 9 to the question headers and their yes and no buttons; slot 0
     * is the root ScrollView and slots 1 and 2 are the two radio groups.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question1, 3);
        sViewsWithIds.put(R.id.question1_yes, 4);
        sViewsWithIds.put(R.id.question1_no, 5);
        sViewsWithIds.put(R.id.question2, 6);
        sViewsWithIds.put(R.id.question2_yes, 7);
        sViewsWithIds.put(R.id.question2_no, 8);
    }

    public long mDirtyFlags;
    /**
     * Built with source ids 1 and 2, which select the matching case in onSelectionChanged.
     */
    public final RadioGroupSelectionAdapter mq1Listener;
    public final RadioGroupSelectionAdapter mq2Listener;

    public EtfRiskTestBindingImpl(final View view) {
        this(null, view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private EtfRiskTestBindingImpl(
        final Object bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        super(bindingComponent, root, (RadioGroup) bindings[1], (RadioGroup) bindings[2]);
        mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        this.firstRadioGroup.setTag(null);
        this.secondRadioGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mq1Listener = new RadioGroupSelectionAdapter(this, 1);
        mq2Listener = new RadioGroupSelectionAdapter(this, 2);
        // Overwrites the -1 with 0x20, so the first pass binds both groups and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(final EtfRiskTestViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 lies inside both masks 0x31 and 0x32, so a new view model re-reads both
            // questions and re-registers both LiveData observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeQuestion1Flag((LiveData<Integer>) object, fieldId);
            }
            case 1 : {
                // Only the field id is passed on, because setting bit 0x2 does not need the
                // changed LiveData itself.
                return onChangeQuestion2Flag(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeQuestion1Flag(final LiveData<Integer> question1Flag, final int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeQuestion2Flag(final int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int question1FlagViewModelQuestion1FlagInteger = 0;
        int question1FlagViewModelQuestion2FlagInteger = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final EtfRiskTestViewModel viewModel = this.viewModel;

        // 0x33 is the union of the two masks below; bits 0x1 and 0x2 each fall into only one of
        // them.
        if ((dirtyFlags & 0x33L) != 0) {

            // Example: when question one's LiveData changes, dirtyFlags is 0x1. Since 0x1 & 0x31
            // is 1, question one is re-read, while 0x1 & 0x32 is 0, so question two is left alone.
            if ((dirtyFlags & 0x31L) != 0) {

                {
                    // read viewModel != null ? viewModel.getQuestion1Answer() : null
                    final LiveData viewModelQuestion1Flag = ((viewModel != null) ? viewModel.getQuestion1Answer() : null);
                    // Registering in slot 0 routes its changes back through onFieldChange with
                    // localFieldId 0; a null LiveData clears the slot.
                    updateLiveDataRegistration(0, viewModelQuestion1Flag);

                    final Integer nullableViewModelQuestion1FlagInteger = viewModelQuestion1Flag != null ? (Integer) viewModelQuestion1Flag.getValue() : null;

                    // safeUnbox turns a missing value into 0.
                    question1FlagViewModelQuestion1FlagInteger = ViewDataBinding.safeUnbox(nullableViewModelQuestion1FlagInteger);
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                {
                    // read viewModel != null ? viewModel.getQuestion2Answer() : null
                    final LiveData viewModelQuestion2Flag = ((viewModel != null) ? viewModel.getQuestion2Answer() : null);
                    updateLiveDataRegistration(1, viewModelQuestion2Flag);

                    final Integer nullableViewModelQuestion2FlagInteger = viewModelQuestion2Flag != null ? (Integer) viewModelQuestion2Flag.getValue() : null;

                    question1FlagViewModelQuestion2FlagInteger = ViewDataBinding.safeUnbox(nullableViewModelQuestion2FlagInteger);
                }
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // The local holds secondRadioGroup, so this block sets the group for question two.
            final RadioGroup firstRadioGroup = this.secondRadioGroup;
            // Calling check only when the id differs avoids firing the change listener, which
            // would write the same answer back.
            if (question1FlagViewModelQuestion2FlagInteger != firstRadioGroup.getCheckedRadioButtonId()) {
                firstRadioGroup.check(question1FlagViewModelQuestion2FlagInteger);
            }
        }
        // Listeners are attached only on a full refresh from invalidateAll, not on each answer
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstRadioGroup.setOnCheckedChangeListener(this.mq1Listener);
            this.secondRadioGroup.setOnCheckedChangeListener(this.mq2Listener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Holds firstRadioGroup, which shows the value for question one.
            final RadioGroup secondRadioGroup = this.firstRadioGroup;
            if (question1FlagViewModelQuestion1FlagInteger != secondRadioGroup.getCheckedRadioButtonId()) {
                secondRadioGroup.check(question1FlagViewModelQuestion1FlagInteger);
            }
        }
    }

    // callback impls: stores the yes/no answer picked in the changed radio group
    @Override
    public final void onSelectionChanged(final int sourceId, final int viewId) {
        switch (sourceId) {
            case 1: {
                final EtfRiskTestViewModel viewModel = this.viewModel;

                // With no view model yet, the selection is dropped.
                if ((viewModel != null)) {
                    final MutableLiveData question1Answer = viewModel.getQuestion1Choice();
                    // Any other view id, such as the -1 reported when a group is cleared, leaves
                    // the stored answer unchanged.
                    if (viewId == R.id.question1_yes) {
                        question1Answer.setValue(Boolean.TRUE);
                    } else if (viewId == R.id.question1_no) {
                        question1Answer.setValue(Boolean.FALSE);
                    }
                }
                break;
            }
            case 2: {
                final EtfRiskTestViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    final MutableLiveData question2Answer = viewModel.getQuestion2Choice();
                    if (viewId == R.id.question2_yes) {
                        question2Answer.setValue(Boolean.TRUE);
                    } else if (viewId == R.id.question2_no) {
                        question2Answer.setValue(Boolean.FALSE);
                    }
                }
                break;
            }
        }
    }
}
