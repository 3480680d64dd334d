package app.binding;

import android.view.View;

import androidx.databinding.w_2;

import com.tormetor.android.stocks.R;

/**
 * Binding of layout_news_tag: a tag row with no bound values, so a pass only clears the flags.
 */
public final class LayoutNewsTagBinding extends w_2 {
    public long mDirtyFlags = -1;

    public LayoutNewsTagBinding(View view) {
        super(0, view, null);
        view.setTag(null);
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
