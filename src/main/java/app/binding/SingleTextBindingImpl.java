package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.tormetor.android.stocks.R;

/**
 * Binds layout_section_header (a lone TextView) to the header's text. Written from its callers:
 * SectionHeaderBinder and YapilyBankSelectionAdapter assign viewModel before the first rebind.
 */
public final class SingleTextBindingImpl extends SingleTextBinding {
    public long mDirtyFlags = -1;

    public SingleTextBindingImpl(View root) {
        super(null, root, (TextView) root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean A(BaseObservable value) {
        viewModel = (app.chart.formatting.SectionHeaderViewBinder) value;
        m();
        return true;
    }

    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (viewModel != null) {
            E(0, viewModel);
            textView.setText(viewModel.getText());
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        t();
    }

    @Override
    public final boolean r(int index, int field, Object value) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }
}
