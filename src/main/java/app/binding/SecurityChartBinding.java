/*
 * Shows a security's chart card from a ProductChartState: chart visibility, the market state icon
 * and label, and the loading indicator. The constructor maps nine view slots, passes the base
 * views on, keeps the progress bar and requests a pass. executeBindings() reads the state under
 * the copied flags and writes all six view properties together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.marketstate.MarketStateMapper;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.domain.BoxedString;
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState;
import com.tormetor.android.stocks.features.all.product.chart.ProductChartState;
import com.github.mikephil.charting.charts.LineChart;
import com.tormetor.android.stocks.common.utils.extension.BoxedStringBindingAdapters;
import androidx.core.view.ViewKt;

/**
 * Binds ProductChartState onto the security chart. Mask 3 (bits 1 and 2) covers the state and the
 * full rebind set by invalidateAll(). Bits 4 and 8 are set only inside executeBindings().
 */
public final class SecurityChartBinding extends ProductChartBaseBinding {

  public long dirtyFlags;

  /**
   * Taken from slot 2 of the mapped views and assigned here rather than passed to the base.
   */
  public final ProgressBar loadingIndicator;

  /**
   * Four views are found by id. Slots 1 to 4 come from binding tags, and slot 0 is the root
   * layout.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();

  static  {
    viewIndexes.put(R.id.chart_container, 5);
    viewIndexes.put(R.id.date_marker, 6);
    viewIndexes.put(R.id.price_marker, 7);
    viewIndexes.put(R.id.range_perf_marker, 8);
  }

  public SecurityChartBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIndexes));
  }

  private SecurityChartBinding(View root, Object[] bindings) {
    super(null, root, ((ConstraintLayout) bindings[0]), ((TextView) bindings[6]), ((LineChart) bindings[1]), ((ImageView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[7]), ((TextView) bindings[8]));
    this.dirtyFlags = -1L;
    // The chart container is looked up but kept only as a local.
    ConstraintLayout chartContainer = (ConstraintLayout) bindings[5];
    this.rootLayout.setTag(null);
    this.chart.setTag(null);
    this.changeIcon.setTag(null);
    this.changeLabel.setTag(null);
    this.loadingIndicator = ((ProgressBar) bindings[2]);
    loadingIndicator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long j;
    synchronized (this) {
      j = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ProductChartState chartViewModel = this.chartViewModel;
    long j3 = j & 3;
    MarketState state = null;
    BoxedString marketStateLabel = null;
    boolean changeVisible = false;
    boolean extendedHours;
    boolean noData;
    int marketStateIcon;
    boolean loadingVisible;
    if (j3 != 0) {
      boolean hasData;
      // With a null state, the market state is null and both extended hours and data are false.
      // That makes noData true, which sets bit 8, skips isLoading() and makes changeVisible true.
      if (chartViewModel != null) {
        state = chartViewModel.getMarketState();
        extendedHours = chartViewModel.isExtendedHours();
        hasData = chartViewModel.hasData();
      } else {
        extendedHours = false;
        hasData = false;
      }
      // The mapper is called even for a null state, so the icon and label get whatever it returns
      // for no market state.
      marketStateIcon = MarketStateMapper.marketStateIcon(state);
      marketStateLabel = MarketStateMapper.marketStateLabel(state);
      // loadingVisible is the inverse of extended hours and is what gets passed to setGone for the
      // progress bar.
      loadingVisible = !extendedHours;
      noData = !hasData;
      // bit 4 marks that isLoading() must be read below
      if (j3 != 0) {
        if (noData) {
          j |= 8;
        } else {
          j |= 4;
        }
      }
    } else {
      marketStateIcon = 0;
      loadingVisible = false;
      extendedHours = false;
      noData = false;
    }
    // With no data, the ternary below picks true without this value, so isLoading() is not called.
    boolean fastExchangeMarker = (4 & j) != 0 && chartViewModel != null ? chartViewModel.isLoading() : false;
    long j4 = j & 3;
    if (j4 != 0) {
      // Example: data present and isLoading() false give changeVisible false, which is passed to
      // setGone for the change icon and label. No data, or loading, gives true.
      changeVisible = noData ? true : fastExchangeMarker;
    }
    // All six view writes share one guard, so they refresh together. A pass with neither bit 1 nor
    // bit 2 set leaves every view unchanged.
    if (j4 != 0) {
      ViewKt.setInvisible(this.chart, extendedHours);
      this.changeIcon.setImageResource(marketStateIcon);
      ViewKt.setGone(this.changeIcon, changeVisible);
      ViewKt.setGone(this.changeLabel, changeVisible);
      BoxedStringBindingAdapters.setText(this.changeLabel, marketStateLabel);
      ViewKt.setGone(this.loadingIndicator, loadingVisible);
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
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int i) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object observable) {
    return false;
  }
}
