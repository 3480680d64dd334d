/*
 * Binds the risk-appetite screen to a RiskAppropriatenessBindings view model: the next button's
 * enabled state and label come from the model, and four views forward clicks to function fields on
 * it. setVariable() stores the model and registers it under local id 0, so its property changes
 * reach onFieldChange() and become bits in mDirtyFlags. executeBindings() reads only the
 * properties whose mask shares a bit with those flags, and it attaches click listeners only after
 * invalidateAll(). onClick() reads mViewModel at click time, so swapping the model needs no
 * listener change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.financialdetails.appropriateness.risk.RiskAppropriatenessBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

import callback.BindingCallback;
import app.listener.ClickCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RiskAppetiteBinding extends AbstractRiskAppetiteBinding implements BindingCallback {

  /**
   * Maps these ids to slots 5 to 12; only the toolbar (5) and container (7) slots are passed to
   * the base binding.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ClickCallback mCallback1;

  public final ClickCallback mCallback2;

  public final ClickCallback mCallback3;

  public final ClickCallback mCallback4;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.scrollview, 6);
    sViewsWithIds.put(R.id.linear_layout_container, 7);
    sViewsWithIds.put(R.id.title_text_view, 8);
    sViewsWithIds.put(R.id.description_text_view, 9);
    sViewsWithIds.put(R.id.radio_group, 10);
    sViewsWithIds.put(R.id.chat_support_divider, 11);
    sViewsWithIds.put(R.id.need_help_text_view, 12);
  }

  public RiskAppetiteBinding(View root) {
    // There are thirteen slots: 0 is the root layout, 1 to 4 are the tagged views, and 5 to 12 are
    // the views found by id.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
  }

  private RiskAppetiteBinding(View root, Object[] bindings) {
    super(null, root, (RadioButton) bindings[1],
        (TextView) bindings[4],
        (RadioButton) bindings[2],
        (MaterialButton) bindings[3],
        (LinearLayout) bindings[7],
        (Toolbar) bindings[5]);
    this.firstOptionRadio.setTag(null);
    this.descriptionView.setTag(null);
    this.secondOptionRadio.setTag(null);
    this.nextButton.setTag(null);
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    layout.setTag(null);

    root.setTag(R.id.dataBinding, this);

    // Each first argument is the sourceId that onClick() switches on: 1 is the first radio, 2 the
    // second radio, 3 the next button and 4 the description, as attached in executeBindings().
    mCallback1 = new ClickCallback(1, 3, this);
    mCallback2 = new ClickCallback(2, 3, this);
    mCallback3 = new ClickCallback(3, 3, this);
    mCallback4 = new ClickCallback(4, 3, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted, and a value of another type throws on this cast. A null model
    // clears the registration and leaves the next button disabled with no label on the next pass.
    RiskAppropriatenessBindings viewModel = (RiskAppropriatenessBindings) variable;
    updateRegistration(0, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 1 is in both property masks, so a new model refreshes both the label and the enabled
        // state.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(179);
    requestRebind();
    return true;
  }

  @Override
  public final void onClick(int sourceId) {
    // Each case does nothing while the model or the chosen function is null. The first radio runs
    // shouldProceedProvider, the second radio titleAction, the next button nextTitleProvider and
    // the description enableNextProvider.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.shouldProceedProvider
        Function0<Unit> viewModelShouldProceedProvider = null;
        // viewModel
        RiskAppropriatenessBindings viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelShouldProceedProvider = viewModel.shouldProceedProvider;

          viewModelJavaLangObjectNull = (viewModelShouldProceedProvider) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelShouldProceedProvider.invoke();
          }
        }

        break;
      }
      case 2: {
        // viewModel
        RiskAppropriatenessBindings viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.titleActionProvider
        Function0<Unit> viewModelTitleActionProvider = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelTitleActionProvider = viewModel.titleAction;

          viewModelJavaLangObjectNull = (viewModelTitleActionProvider) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelTitleActionProvider.invoke();
          }
        }

        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        RiskAppropriatenessBindings viewModel = mViewModel;
        // viewModel.nextTitleProvider != null
        boolean viewModelNextTitleProviderJavaLangObjectNull = false;
        // viewModel.nextTitleProvider
        Function0<Unit> viewModelNextTitleProvider = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelNextTitleProvider = viewModel.nextTitleProvider;

          viewModelNextTitleProviderJavaLangObjectNull = (viewModelNextTitleProvider) != (null);
          if (viewModelNextTitleProviderJavaLangObjectNull) {

            viewModelNextTitleProvider.invoke();
          }
        }

        break;
      }
      case 4: {
        // viewModel
        RiskAppropriatenessBindings viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.enableNextProvider
        Function0<Unit> viewModelEnableNextProvider = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelEnableNextProvider = viewModel.enableNextProvider;

          viewModelJavaLangObjectNull = (viewModelEnableNextProvider) != (null);
          if (viewModelJavaLangObjectNull) {

            viewModelEnableNextProvider.invoke();
          }
        }

        break;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0, the model, is registered, so any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    // Field 0 (the whole model) sets bit 1, field 52 sets bit 2 read by the enabled mask 0xb, and
    // field 97 sets bit 4 read by the label mask 0xd. Other ids return false and request no
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
    }
    else if (fieldId == 52) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
    }
    else if (fieldId == 97) {
      synchronized(this) {
          mDirtyFlags |= 4L;
      }
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // viewModel
    RiskAppropriatenessBindings viewModel = mViewModel;
    boolean buttonEnabledGet = false;
    String viewModelNextTitleGet = null;

    // For example, a field-52 change sets the flags to 2: 2 & 0xd is zero, so the label is left as
    // it is, while 2 & 0xb is nonzero, so only setEnabled runs.
    if ((dirtyFlags & 0xfL) != 0L) {
        if ((dirtyFlags & 0xdL) != 0L && viewModel != null) {
            // read viewModel.nextTitle
            viewModelNextTitleGet = (String) viewModel.getNextTitle();
        }
        if ((dirtyFlags & 0xbL) != 0L && viewModel != null) {
            // read viewModel.buttonEnabled
            buttonEnabledGet = (Boolean) viewModel.getEnableNext();
        }
    }
    // Listeners are set only with bit 8, which comes from invalidateAll(). They need no reattaching when the
    // model changes, because handleCallback reads it at click time.
    if ((dirtyFlags & 0x8L) != 0L) {
        this.firstOptionRadio.setOnClickListener(mCallback1);
        this.descriptionView.setOnClickListener(mCallback4);
        this.secondOptionRadio.setOnClickListener(mCallback2);
        this.nextButton.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0xbL) != 0L) {
        this.nextButton.setEnabled(buttonEnabledGet);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
        TextViewBindingAdapter.setText(this.nextButton, viewModelNextTitleGet);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 8 is in both property masks and the listener mask, so the pass after construction
      // attaches the listeners and applies both properties.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }
}
