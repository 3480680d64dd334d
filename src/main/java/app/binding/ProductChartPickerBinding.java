/*
 * Binds the chart and time-frame-picker layout onto ProductProfileBinding2. Only the chart view
 * and the picker exist in this layout, so the other six view fields of the base are null here and
 * code using this binding must not use them. The two setters only store values; they set no dirty
 * bit and request no rebind. executeBindings writes nothing, so the stored values reach the views
 * only through code that reads the fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.money.format.LocalizedFormatter;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.product.SecurityState;
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView;
import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView;

public final class ProductChartPickerBinding extends ProductProfileBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chart_view, 1);
        sViewsWithIds.put(R.id.time_frame_picker_view, 2);
    }


    public long mDirtyFlags;

    public ProductChartPickerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private ProductChartPickerBinding(View view, Object[] bindings) {
        // Slot 1 is the chart view, slot 2 the picker and slot 0 the root ConstraintLayout.
        super((Object)null, view, (ProductProfileChartView) bindings[1], (android.widget.ImageView)null, (android.widget.ImageView)null, (android.widget.TextView)null, (android.widget.TextView)null, (android.widget.TextView)null, (android.widget.TextView)null, (TimeFramePickerView) bindings[2]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object observable) {
        return false;
    }

    public void setChartSeries(@Nullable LocalizedFormatter chartSeries) {
        this.chartSeries = chartSeries;
    }

    public void setTimeFrame(@Nullable SecurityState timeFrame) {
        // The time frame is kept in the base field grtires.
        this.grtires = timeFrame;
    }

    public void executeBindings() {
       synchronized (this) {
            this.mDirtyFlags = 0L;
       }
    }

    public boolean hasPendingBindings() {
          synchronized (this) {
              if(this.mDirtyFlags != 0L) {
                 return true;
              }
          }

        return false;
    }

    public void invalidateAll() {
       synchronized (this) {
            // Bit 8 only marks a pass as pending; no mask reads it.
            this.mDirtyFlags = 8L;
       }

       this.requestRebind();
    }
}
