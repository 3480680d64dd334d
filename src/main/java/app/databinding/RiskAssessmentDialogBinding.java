/*
 * Binds an onboarding risk-assessment step to an OnboardingStepBindings view model, which supplies
 * the title, description, loading state, list adapter, step progress and the visibility of the
 * toolbar action. Setting the model, or any watched property change, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and reruns
 * only the view updates whose mask shares a bit. The model sits in observable slot 1 and its
 * current step progress object in slot 0. mCallback9 wraps this binding and is the toolbar action
 * listener, while runCallback forwards to the model's callback.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.onboarding.widget.OnboardingProgressObservable;
import com.tormetor.android.stocks.onboarding.widget.OnboardingStepProgressView;
import com.tormetor.android.stocks.onboarding.widget.compose.RiskAssessmentDialogComposeView;
import com.tormetor.android.stocks.onboarding.widget.progress.ProgressToolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import app.item.OnboardingStepBindings;
import app.callback.ActionCallback2;
import app.callback.RunnableAction;
import app.adapters.BindingAdapters;
import kotlin.jvm.functions.Function0;

public final class RiskAssessmentDialogBinding extends OnboardingStepBinding3 implements RunnableAction {
   /**
    * Maps the layout id risk_assessment_dialog to index 7 of the eight-entry array built by
    * mapBindings, which is why bindings[7] is cast to the compose view.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bits: 1 is a step progress change or view-model field 152, 2 a new view model or its field 0,
    * 4 field 78, 8 field 166, 16 field 88, 32 field 42, 64 field 6, and 128 a full refresh. Each
    * mask in executeBindings is 128 | 2 | its own bit or bits.
    */
   public long mDirtyFlags = -1L;
   public final ProgressBar mboundView6;
   public final ActionCallback2 mCallback9;

   static {
      sViewsWithIds.put(R.id.risk_assessment_dialog, 7);
   }

   public RiskAssessmentDialogBinding(View view) {
      this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
   }

   private RiskAssessmentDialogBinding(View view, Object[] bindings) {
      super(null, view, (TextView) bindings[4], (OnboardingStepProgressView) bindings[2], (RiskAssessmentDialogComposeView) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[3], (ProgressToolbar) bindings[1]);
      this.titleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView6 = (ProgressBar) bindings[6];
      this.mboundView6.setTag(null);
      this.stepProgressView.setTag(null);
      this.recyclerView.setTag(null);
      this.subtitleView.setTag(null);
      this.progressToolbar.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.mCallback9 = new ActionCallback2(this);
      // This replaces the initial -1 with 128 alone. That is enough for a first full pass, because
      // every mask in executeBindings() includes 128.
      this.invalidateAll();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      this.setViewModel((OnboardingStepBindings) variable);
      return true;
   }

   @Override
   public final void setViewModel(OnboardingStepBindings viewModel) {
      // Registering in slot 1 routes the model's property notifications to onFieldChange case 1,
      // replacing any earlier registration in that slot.
      this.updateRegistration(1, viewModel);
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 2 is part of every mask in executeBindings(), so a new view model refreshes every view.
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(179);
      this.requestRebind();
   }

   /**
    * Translates a view-model property id into its dirty bit and returns true only for ids this
    * binding uses; unknown ids return false and leave the flags alone.
    */
   public final boolean onChangeViewModel(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
      if (fieldId == 78) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
      if (fieldId == 152) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
      if (fieldId == 166) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
      if (fieldId == 88) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
      if (fieldId == 42) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
      if (fieldId == 6) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
      return false;
   }

   @Override
   public final void runCallback() {
      // The model and its callback are read when the action fires, so a null model or a null
      // callback makes the click do nothing.
      OnboardingStepBindings viewModel = this.mViewModel;
      if (viewModel != null) {
         Function0 callback = viewModel.callback;
         if (callback != null) {
            callback.invoke();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing the flags inside the lock means a change that arrives during this
         // pass sets fresh bits and schedules another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      OnboardingStepBindings viewModel = this.mViewModel;
      boolean stepProgressMissing;
      RecyclerView.Adapter adapter;
      OnboardingProgressObservable stepProgress;
      boolean notLoading;
      boolean actionGone;
      boolean loading;
      String title;
      Spanned description;
      // 255 is the union of all eight bits. The defaults in the else branch are never read,
      // because every setter below checks a mask that is a subset of 255.
      if ((dirtyFlags & 255L) != 0L) {
         // Example: a step progress change sets bit 1. 1 & 131 is nonzero, so progress is re-read
         // and re-registered, while 1 & 146 is zero and loading is not queried.
         if ((dirtyFlags & 131L) != 0L) {
            if (viewModel != null) {
               stepProgress = (OnboardingProgressObservable) viewModel.getStepProgress();
            } else {
               stepProgress = null;
            }
            // Re-registering slot 0 moves the listener to whatever progress object the model now
            // holds, or drops it when that is null.
            this.updateRegistration(0, stepProgress);
            stepProgressMissing = stepProgress == null;
         } else {
            stepProgressMissing = false;
            stepProgress = null;
         }

         if ((dirtyFlags & 146L) != 0L) {
            if (viewModel != null) {
               loading = (Boolean) viewModel.isLoading();
            } else {
               loading = false;
            }
            notLoading = !loading;
         } else {
            loading = false;
            notLoading = false;
         }

         actionGone = (dirtyFlags & 134L) != 0L
               ? !(viewModel != null ? (Boolean) viewModel.getInfoButtonVisible() : false)
               : false;
         adapter = (dirtyFlags & 194L) != 0L && viewModel != null
               ? (RecyclerView.Adapter) viewModel.getAdapter() : null;
         title = (dirtyFlags & 138L) != 0L && viewModel != null
               ? (String) viewModel.getTitle() : null;
         description = (dirtyFlags & 162L) != 0L && viewModel != null
               ? (Spanned) viewModel.getDescription() : null;
      } else {
         description = null;
         stepProgress = null;
         title = null;
         adapter = null;
         notLoading = false;
         actionGone = false;
         stepProgressMissing = false;
         loading = false;
      }

      if ((dirtyFlags & 162L) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, description);
      }

      if ((dirtyFlags & 146L) != 0L) {
         // setGone uses GONE when true and VISIBLE when false. So loading hides the title, list
         // and subtitle, while notLoading hides the spinner, and exactly one side shows.
         ViewKt.setGone(this.titleView, loading);
         ViewKt.setGone(this.mboundView6, notLoading);
         ViewKt.setGone(this.recyclerView, loading);
         ViewKt.setGone(this.subtitleView, loading);
      }

      if ((dirtyFlags & 131L) != 0L) {
         ViewKt.setGone(this.stepProgressView, stepProgressMissing);
         this.stepProgressView.setViewBinder(stepProgress);
      }

      if ((dirtyFlags & 194L) != 0L) {
         BindingAdapters.setAdapter(this.recyclerView, adapter);
      }

      if ((dirtyFlags & 138L) != 0L) {
         TextViewBindingAdapter.setText(this.subtitleView, title);
      }

      if ((dirtyFlags & 134L) != 0L) {
         this.progressToolbar.setActionGone(actionGone);
      }

      // Only invalidateAll sets bit 128, so the listener is installed on a full refresh and not on
      // each property change.
      if ((dirtyFlags & 128L) != 0L) {
         this.progressToolbar.setActionClickListener(this.mCallback9);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This assigns instead of ORing, which drops pending bits. That is harmless because 128
         // alone reaches every block in executeBindings().
         this.mDirtyFlags = 128L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 holds the step progress object, and its field 0 sets bit 1, so only the progress
      // block reruns; slot 1 is the view model.
      switch (localFieldId) {
      case 0:
         OnboardingProgressObservable stepProgress = (OnboardingProgressObservable) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
            }
            return true;
         }
         return false;
      case 1:
         OnboardingStepBindings viewModel = (OnboardingStepBindings) object;
         return this.onChangeViewModel(fieldId);
      default:
         return false;
      }
   }
}
