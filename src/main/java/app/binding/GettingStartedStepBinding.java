/*
 * Binds one getting-started step to a row: a checkbox, start and next buttons, an icon, title,
 * description and two styled views. setStep() stores the step contract, marks bit 0x1 and
 * schedules a rebind. executeBindings() then copies and clears the dirty word, derives visibility,
 * texts and alpha from the contract's step and progress, and writes them to the views. The two
 * button listeners are attached only on a full rebind (bit 0x4). They forward clicks through
 * onClick() to the view model, reading the step current at click time.
 */
package app.binding;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.app.guide.GettingStartedStep;
import com.tormetor.android.stocks.features.all.guide.GettingStartedStepContract;
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewBinder;
import com.tormetor.android.stocks.features.all.guide.GettingStartedViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

public final class GettingStartedStepBinding extends GettingStartedBinding2 implements
        ClickCallbackListener {

    /**
     * Untyped views from slots 1 and 3; each is hidden for certain step types and styled through
     * GettingStartedViewBinder.
     */
    public final View mboundView1;
    public final View mboundView3;
    /**
     * Listener objects created once in the constructor and attached by executeBindings(); they
     * call back into onClick() with source id 1 or 2.
     */
    public final ClickCallback mCallback124;
    public final ClickCallback mCallback125;
    /**
     * Bit 0x1 means the step changed and 0x4 means a full rebind. executeBindings() adds its
     * higher bits only to a local copy, and every access holds this object's monitor.
     */
    public long mDirtyFlags = -1L;

    public GettingStartedStepBinding(View root) {
        // Nine slots: 0 is the root ConstraintLayout and 1 to 8 are its child views.
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, null));
    }

    private GettingStartedStepBinding(Object _bindingComponent, View _root, Object[] holder) {
        super(_bindingComponent, _root, ((CheckBox) holder[2]),
                ((MaterialButton) holder[7]), ((ImageView) holder[6]),
                ((MaterialButton) holder[8]),
                ((TextView) holder[5]), ((TextView) holder[4]));
        this.checkBox.setTag(null);
        this.startButton.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) holder[0]).setTag(null);
        this.mboundView1 = ((View) holder[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((View) holder[3]);
        this.mboundView3.setTag(null);
        this.nextButton.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        // Registers this binding on the root under R.id.dataBinding so the framework can find it
        // from the view.
        _root.setTag(R.id.dataBinding, this);
        // Created after the views are captured and before invalidateAll(), so the first
        // executeBindings(), which sees bit 0x4, has listeners to attach.
        this.mCallback124 = new ClickCallback(1, 2, this);
        this.mCallback125 = new ClickCallback(2, 2, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Returns false for every id, so the generic variable setter assigns nothing; the step has
        // to come in through setStep().
        return false;
    }

    @Override
    public final void setStep(@Nullable GettingStartedStepContract Step) {
        this.stepContract = Step;
        synchronized (this) {
            // ORs in the step bit instead of assigning, so a pending full rebind (0x4) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the generated property id before asking for a rebind.
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. The full-rebind bit alone is enough because
            // executeBindings() tests both bits with mask 0x5, and it is the only bit that
            // attaches the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setStep() that arrives while the views
        // are being written leaves a fresh bit and causes a new rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x1: step changed, 0x4: full rebind; the higher bits record which derived values are needed
        GettingStartedStepContract stepContract = this.stepContract;
        // 0x5 matches either the step bit or the full-rebind bit; when neither is set, every
        // view-writing block below is skipped.
        long stepDirty = dirtyFlags & 0x5L;
        float stepAlpha = 0.0f;
        Integer stepPrimaryTextRes;
        boolean stepChecked;
        boolean stepEnabled;
        boolean stepLocked;
        boolean stepIsCreateAccount;
        Integer stepSecondaryTextRes;
        boolean hasPrimaryText;
        int iconResId;
        boolean hasSecondaryText;
        int stepDescriptionRes;
        int stepTitleRes;
        boolean stepIsPlaceTradeOrPlan;

        if (stepDirty != 0L) {
            GettingStartedStep step;
            if (stepContract != null) {
                step = stepContract.getStep();
                // Progress becomes the alpha of five views; with no contract it stays 0.0f, which
                // makes them fully transparent.
                stepAlpha = stepContract.getProgress();
            } else {
                step = null;
            }
            Integer stepIconRes;
            if (step != null) {
                stepPrimaryTextRes = step.getCtaText();
                stepDescriptionRes = step.getSubtitle();
                stepChecked = step.getCompleted();
                stepEnabled = step.getActive();
                GettingStartedStep.StepType stepType = step.getStepType();
                // Place-trade and investment-plan steps hide mboundView3; create-account and
                // explore-ETF steps hide mboundView1.
                stepIsPlaceTradeOrPlan = stepType == GettingStartedStep.StepType.PLACE_TRADE
                        || stepType == GettingStartedStep.StepType.SETUP_INVESTMENT_PLAN;
                stepIconRes = step.getImage();
                stepTitleRes = step.getTitle();
                // A collapsed step is treated as locked: both buttons and the icon are hidden
                // whatever their texts are.
                stepLocked = step.getCollapsed();
                stepIsCreateAccount = stepType == GettingStartedStep.StepType.CREATE_ACCOUNT
                        || stepType == GettingStartedStep.StepType.EXPLORE_ETF;
                stepSecondaryTextRes = step.getSkipText();
            } else {
                stepEnabled = false;
                stepIsPlaceTradeOrPlan = false;
                stepIsCreateAccount = false;
                stepIconRes = null;
                stepTitleRes = 0;
                stepLocked = false;
                stepPrimaryTextRes = null;
                stepSecondaryTextRes = null;
                stepDescriptionRes = 0;
                stepChecked = false;
            }
            if (stepDirty != 0L) {
                // Locked adds 0x10 and 0x400, unlocked adds 0x8 and 0x200; 0x8 and 0x200 gate the
                // no-action checks below.
                if (stepLocked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            hasPrimaryText = stepPrimaryTextRes != null;
            // safeUnbox turns a null image id into 0.
            iconResId = androidx.databinding.ViewDataBinding.safeUnbox(stepIconRes);
            hasSecondaryText = stepSecondaryTextRes != null;
            if ((dirtyFlags & 0x5L) != 0L) {
                // 0x40 marks a CTA text to resolve and 0x100 a skip text; 0x20 and 0x80 mark their
                // absence.
                if (hasPrimaryText) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (hasSecondaryText) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            stepAlpha = 0.0f;
            stepEnabled = false;
            stepIsPlaceTradeOrPlan = false;
            stepIsCreateAccount = false;
            iconResId = 0;
            hasPrimaryText = false;
            stepTitleRes = 0;
            stepLocked = false;
            stepPrimaryTextRes = null;
            stepSecondaryTextRes = null;
            stepDescriptionRes = 0;
            stepChecked = false;
            hasSecondaryText = false;
        }

        long primaryTextFlag = dirtyFlags & 0x40L;
        int primaryTextResId;
        // The id is unboxed only when 0x40 is set, meaning the CTA id is non-null; otherwise 0 is
        // kept and never looked up.
        if (primaryTextFlag != 0L) {
            primaryTextResId = androidx.databinding.ViewDataBinding.safeUnbox(stepPrimaryTextRes);
        } else {
            primaryTextResId = 0;
        }
        long secondaryTextFlag = dirtyFlags & 0x100L;
        int secondaryTextResId;
        if (secondaryTextFlag != 0L) {
            secondaryTextResId = androidx.databinding.ViewDataBinding.safeUnbox(stepSecondaryTextRes);
        } else {
            secondaryTextResId = 0;
        }
        String secondaryText;
        String primaryText;
        // Resources are fetched only if at least one text exists (mask 0x140 = 0x40 | 0x100), and
        // each string is looked up only when its own bit is set.
        if ((dirtyFlags & 0x140L) != 0L) {
            Resources resources = getRoot().getContext().getResources();
            secondaryText = secondaryTextFlag != 0L && resources != null
                    ? resources.getString(secondaryTextResId) : null;
            primaryText = primaryTextFlag != 0L && resources != null
                    ? resources.getString(primaryTextResId) : null;
        } else {
            primaryText = null;
            secondaryText = null;
        }
        // Example: an unlocked step (0x8 set) with no skip text gives true here, which hides the
        // next button. A locked step leaves 0x8 clear, so this stays false until the locked
        // override below.
        boolean noSecondaryAction = (dirtyFlags & 0x8L) != 0L && stepSecondaryTextRes == null;
        boolean noPrimaryAction = (dirtyFlags & 0x200L) != 0L && stepPrimaryTextRes == null;
        long bindDirty = dirtyFlags & 0x5L;
        String secondaryButtonText;
        if (bindDirty != 0L) {
            if (stepLocked) {
                noSecondaryAction = true;
            }
            // An absent text becomes a single space instead of null, so the button gets a blank
            // label.
            if (!hasPrimaryText) {
                primaryText = " ";
            }
            secondaryButtonText = hasSecondaryText ? secondaryText : " ";
            if (stepLocked) {
                noPrimaryAction = true;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= noSecondaryAction ? 0x1000L : 0x800L;
            }
        } else {
            primaryText = null;
            secondaryButtonText = null;
            noPrimaryAction = false;
            noSecondaryAction = false;
        }
        long viewDirty = 0x5L & dirtyFlags;
        boolean noSecondaryActionOrChecked = viewDirty != 0L ? (noSecondaryAction ? true : stepChecked) : false;

        if (viewDirty != 0L) {
            // The checkbox and both buttons are enabled according to step.getActive(); the checked
            // state follows getCompleted().
            this.checkBox.setEnabled(stepEnabled);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, stepChecked);
            this.startButton.setEnabled(stepEnabled);
            TextViewBindingAdapter.setText(this.startButton, primaryText);
            androidx.core.view.ViewKt.setGone(this.startButton, noPrimaryAction);
            // setGone(view, true) sets GONE and false sets VISIBLE, so the icon shows only for
            // unlocked steps.
            androidx.core.view.ViewKt.setGone(this.iconView, stepLocked);
            this.iconView.setImageResource(iconResId);
            androidx.core.view.ViewKt.setGone(this.mboundView1, stepIsCreateAccount);
            GettingStartedViewBinder.applyStepStyle(this.mboundView1, stepContract, true);
            androidx.core.view.ViewKt.setGone(this.mboundView3, stepIsPlaceTradeOrPlan);
            GettingStartedViewBinder.applyStepStyle(this.mboundView3, stepContract, false);
            this.nextButton.setEnabled(stepEnabled);
            TextViewBindingAdapter.setText(this.nextButton, secondaryButtonText);
            androidx.core.view.ViewKt.setGone(this.nextButton, noSecondaryActionOrChecked);
            this.titleView.setText(stepTitleRes);
            // The title is hidden once the step is completed, while the description stays visible.
            androidx.core.view.ViewKt.setGone(this.titleView, stepChecked);
            this.descriptionView.setText(stepDescriptionRes);
            // Alpha is applied only when the build SDK level is at least Honeycomb (API 11).
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.startButton.setAlpha(stepAlpha);
                this.iconView.setAlpha(stepAlpha);
                this.nextButton.setAlpha(stepAlpha);
                this.titleView.setAlpha(stepAlpha);
                this.descriptionView.setAlpha(stepAlpha);
            }
        }
        // Only a full rebind attaches the listeners; because they read stepContract at click time,
        // a later setStep() does not need them reattached.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.startButton.setOnClickListener(mCallback124);
            this.nextButton.setOnClickListener(mCallback125);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId) {
        // Case 1 comes from the start button (mCallback124), case 2 from the next button
        // (mCallback125). A null view model or step drops the click.
        switch (sourceId) {
            // The start button hands the current step to onStepClick().
            case 1: {
                // read step
                GettingStartedStepContract step = this.stepContract;
                // read viewModel
                GettingStartedViewModel viewModel = this.viewModel;
                // read (viewModel)!=null
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull && step != null) {
                    viewModel.onStepClick(step);
                }
                break;
            }
            // The next button hands the current step to markStepVariant().
            case 2: {
                // read step
                GettingStartedStepContract step = this.stepContract;
                // read viewModel
                GettingStartedViewModel viewModel = this.viewModel;
                // read (viewModel)!=null
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull && step != null) {
                    viewModel.markStepVariant(step);
                }
                break;
            }
        }
    }
}
