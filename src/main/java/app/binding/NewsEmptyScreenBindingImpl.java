/*
 * Binds the news empty screen: the container is shown or made invisible from the view model's
 * empty-state LiveData, and the action button calls onRefresh. The LiveData is registered in slot
 * 0 during executeBindings(), so its changes come back through onFieldChange and set bit 1.
 * setViewModel sets bit 2 and invalidateAll() sets bit 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

import com.tormetor.android.stocks.R;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import app.news.EmptyScreenViewModel;

public final class NewsEmptyScreenBindingImpl extends NewsEmptyScreenBinding implements ClickCallbackListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.news_empty_screen_title, 2);
        sViewsWithIds.put(R.id.news_empty_screen_subtitle, 3);
    }

    /**
     * Bits: 1 LiveData value changed, 2 view model replaced, 4 full rebind. It starts with all
     * bits set until the constructor's invalidateAll().
     */
    public long mDirtyFlags = -1;
    public final ClickCallback mCallback;

    public NewsEmptyScreenBindingImpl(View root) {
        // Four slots: the container and button fill 0 and 1, and the two title ids fill 2 and 3.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    // The mapped views are handed to the superclass, so they are mapped first.
    private NewsEmptyScreenBindingImpl(View root, Object[] views) {
        super(null, root, (LinearLayout) views[0], (MaterialButton) views[1]);

        this.container.setTag(null);
        this.actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.mCallback = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void setViewModel(EmptyScreenViewModel viewModel) {
        // The view model itself is not observed; only its LiveData is, once executeBindings()
        // registers it.
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final EmptyScreenViewModel viewModel = this.viewModel;
        boolean isContainerVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> mutableLiveData = null;

            if (viewModel != null) {
                mutableLiveData = viewModel.getEmptyStateLiveData();
            }
            // Registered again on every pass, so a new view model moves observation to its
            // LiveData, and null stops it.
            updateLiveDataRegistration(0, mutableLiveData);

            // A null LiveData or null value unboxes to false, so the flag ends true and the
            // container is hidden. Example: a value of true gives !true = false, and the container
            // stays visible.
            isContainerVisible = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(mutableLiveData != null ? mutableLiveData.getValue() : null));
        }

        if ((0x7L & dirtyFlags) != 0) {
            // setInvisible hides the container but keeps its layout space, unlike setGone.
            ViewKt.setInvisible(this.container, isContainerVisible);
        }

        if ((0x4L & dirtyFlags) != 0) {
            // Only the full-rebind bit attaches the click callback.
            this.actionButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        return index == 0 && onChangeViewModelShouldShowLoader((LiveData) value, field);
    }

    private boolean onChangeViewModelShouldShowLoader(LiveData<Boolean> liveData, int field) {
        if (field == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onClick(int id) {
        // The click id is not checked; with no view model the tap does nothing.
        EmptyScreenViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
