/*
 * Binds the maintenance screen so its action button runs the view model's onRetry callback. The
 * first rebind gives the button a ClickCallback built with this binding as its listener. onClick,
 * the listener method this class implements, reads the current viewModel each time it is called,
 * so replacing or changing the view model only marks a dirty bit and never rewires the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceRetryBinding;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

public final class MaintenanceBinding extends MaintenanceBaseBinding implements ClickCallbackListener {
    /**
     * Maps the four views that have ids but no binding field to slots 2 through 5. Slot 0 is the
     * root ScrollView and slot 1 the action button.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 1 marks a new or changed view model and bit 2 a full invalidation. Only bit 2 affects
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public final ClickCallback clickListener;

    static {
        viewIdMap.put(R.id.bux_zero_logo, 2);
        viewIdMap.put(R.id.maintenance_title_text_view, 3);
        viewIdMap.put(R.id.maintenance_info_text_view, 4);
        viewIdMap.put(R.id.maintenance_support_text_view, 5);
    }

    public MaintenanceBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private MaintenanceBinding(View view, Object[] bindings) {
        super(null, view, (MaterialButton) bindings[1]);
        // Views without a field are only type-checked
        ImageView logo = (ImageView) bindings[2];
        TextView infoText = (TextView) bindings[4];
        TextView supportText = (TextView) bindings[5];
        TextView titleText = (TextView) bindings[3];
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(1, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        MaintenanceRetryBinding maintenanceRetryBinding = (MaintenanceRetryBinding) observable;
        // Puts the model in observable slot 0, so a whole-object change notification reaches
        // onFieldChange with fieldId 0.
        updateRegistration(0, maintenanceRetryBinding);
        this.viewModel = maintenanceRetryBinding;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        MaintenanceRetryBinding maintenanceRetryBinding = this.viewModel;
        boolean hasRetry = false;
        // Example: with a view model whose onRetry is null, hasRetry stays false and nothing runs.
        // With no view model the method does nothing at all.
        boolean hasViewModel = maintenanceRetryBinding != null;
        if (hasViewModel) {
            Function0<Unit> function0 = maintenanceRetryBinding.onRetry;
            if (function0 != null) {
                hasRetry = true;
            }
            if (hasRetry) {
                function0.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only on bit 2, which invalidateAll sets, so it is wired once
        // per full rebind rather than on each model change.
        if ((flags & 2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MaintenanceRetryBinding maintenanceRetryBinding = (MaintenanceRetryBinding) object;
        // Only fieldId 0 counts as a change; any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            changed = true;
        }
        return changed;
    }
}
