/*
 * Binds a security's name, bid and performance, plus a chart formatter, onto a product profile
 * card that has a chart view, a market state icon and text, and a time-frame picker.
 * setTimeFrame() and setChartSeries() each store their value, set their own dirty bit and request
 * a rebind, while invalidateAll() sets the full-rebind bit. executeBindings() takes and clears the
 * flags under the lock, then updates only the views whose mask overlaps them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.money.format.LocalizedFormatter;
import app.marketstate.MarketStateMapper;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.features.all.product.SecurityState;
import com.tormetor.android.stocks.features.all.product.widget.ProductProfileChartView;
import com.tormetor.android.stocks.features.all.product.widget.TimeFramePickerView;
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;

public final class ProductProfileChartBinding extends ProductProfileBinding2 {
    public long dirtyFlags;
    /**
     * Only the fullscreen button is found by id. The other slots of the nine are filled from views
     * tagged in the layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.fullscreen_button, 8);
    }

    public ProductProfileChartBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIndexes));
    }

    private ProductProfileChartBinding(View root, Object[] bindings) {
        super(null, root, ((ProductProfileChartView) bindings[6]), ((ImageView) bindings[8]), ((ImageView) bindings[4]), ((TextView) bindings[5]), ((TextView) bindings[1]), ((TextView) bindings[3]), ((TextView) bindings[2]), ((TimeFramePickerView) bindings[7]));
        // With every bit set, the first executeBindings() pass treats all inputs as changed.
        this.dirtyFlags = -1L;
        // The binding tags were used only to locate views during mapping, so they are cleared
        // here. The fullscreen button was found by id and is not cleared.
        this.chartView.setTag(null);
        this.marketStateIcon.setTag(null);
        this.marketStateText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.performanceText.setTag(null);
        this.bidText.setTag(null);
        this.timeFramePicker.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones flags with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long outerDirtyFlagsLocal;
        synchronized (this) {
            // Copy and clear happen under the lock. A setter that runs after this sets its bit
            // again and requests another pass, so its change is not lost.
            outerDirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SecurityState timeFrame = this.timeFrame;
        LocalizedFormatter chartSeries = this.chartSeries;
        // bit 1: timeFrame, bit 8: full rebind
        long j5 = outerDirtyFlagsLocal & 9L;
        String securityName;
        String securityBid;
        String securityPerformance;
        // With bit 1 or 8 set and a null time frame, all three strings stay null and the three
        // texts below are cleared.
        if (j5 != 0L && timeFrame != null) {
            securityName = timeFrame.getName();
            securityBid = timeFrame.getBid();
            securityPerformance = timeFrame.getPerformance();
        } else {
            securityPerformance = null;
            securityName = null;
            securityBid = null;
        }
        // Mask 0xa is bit 2 plus full-rebind bit 8. None of this class's setters sets bit 2, so
        // this branch runs after invalidateAll().
        long marketStateDirty = outerDirtyFlagsLocal & 0xaL;
        int marketStateIconRes = 0;
        BoxedString marketState;
        boolean componentsDivestmentProgress;
        if (marketStateDirty != 0L) {
            // The mapper is given null, so the icon and label come from its result for a null
            // state, not from the time frame.
            marketStateIconRes = MarketStateMapper.marketStateIcon(null);
            marketState = MarketStateMapper.marketStateLabel(null);
            componentsDivestmentProgress = !false;
        } else {
            marketState = null;
            componentsDivestmentProgress = false;
        }
        // bit 4: chartSeries, bit 8: full rebind
        long chartSeriesDirty = outerDirtyFlagsLocal & 0xcL;
        // On a full rebind, the chart's state and selected time frame and the picker's selection
        // and time frames are reset to null along with the market state views.
        if (marketStateDirty != 0L) {
            this.chartView.setState(null);
            this.chartView.setSelectedTimeFrame(null);
            this.marketStateIcon.setImageResource(marketStateIconRes);
            ViewKt.setGone(this.marketStateIcon, componentsDivestmentProgress);
            ViewKt.setGone(this.marketStateText, componentsDivestmentProgress);
            BoxedStringBindingAdapters.setText(this.marketStateText, marketState);
            this.timeFramePicker.setSelectedTimeFrame(null);
            this.timeFramePicker.setTimeFrames(null);
        }
        // With bit 4 or 8 set, the stored formatter reaches the chart view, even when it is null.
        if (chartSeriesDirty != 0L) {
            this.chartView.setFormatter(chartSeries);
        }
        if (j5 != 0L) {
            TextViewBindingAdapter.setText(this.nameText, securityName);
            TextViewBindingAdapter.setText(this.performanceText, securityPerformance);
            TextViewBindingAdapter.setText(this.bidText, securityBid);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8. Every mask in executeBindings() includes it, so all views refresh.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    /**
     * Handles no variable id; values arrive only through setTimeFrame() and setChartSeries().
     */
    @Override
    public boolean setVariable(int variableId, Object observable) {
        return false;
    }

    @Override
    public void setChartSeries(LocalizedFormatter chartSeries) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.chartSeries = chartSeries;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setTimeFrame(SecurityState timeFrame) {
        this.timeFrame = timeFrame;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(132);
        requestRebind();
    }
}
