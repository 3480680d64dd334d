package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.R;

/**
 * Binding of layout_timeframe_picker_view: the container that the picker fills with one button per
 * time frame. It binds no values, so a pass only clears the flags.
 */
public final class LayoutTimeframePickerViewBinding extends databinding.LayoutTimeframePickerViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.time_frame_picker_container, 1);
    }

    public LayoutTimeframePickerViewBinding(View view) {
        this(view, w_2.p(view, 2, null, sViewsWithIds));
    }

    private LayoutTimeframePickerViewBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        t();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
