/*
 * Binds the header row with one dirty flag. setVariable stores the header's view model and
 * invalidates. executeBindings clears the flag, registers the model and copies its text into the
 * TextView. onFieldChange marks the binding dirty on any change of the model.
 */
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
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is accepted. A value of another type throws ClassCastException, and a
        // null value is stored but leaves the text as it was.
        viewModel = (app.chart.formatting.SectionHeaderViewBinder) value;
        invalidateAll();
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (viewModel != null) {
            // Registering the model in slot 0 routes its property changes to onFieldChange.
            updateRegistration(0, viewModel);
            textView.setText(viewModel.getText());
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int field) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }
}
