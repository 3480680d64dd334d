/*
 * Binds an AlertBottomSheetViewModel to the sheet's views. Setting the model, or a change in one
 * of its observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * reads only the model properties whose masks those bits hit and updates the matching views.
 * Clicks come back through two ClickCallback objects into onClick, which runs the model's click
 * functions. Every access to mDirtyFlags holds the monitor, so a change recorded during a pass is
 * not lost when the pass clears the bits.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.listener.ClickCallback;
import app.callbacks.ClickCallbackListener;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertBottomSheetBindingImpl
    extends AlertBottomSheetBinding implements ClickCallbackListener {

    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;
    // Each bit marks one view model property that needs rebinding.
    public long mDirtyFlags;

    public AlertBottomSheetBindingImpl(View root) {
        // mapBindings collects six views by their layout binding tags. Index 0 is the root
        // ConstraintLayout, and indices 1 to 5 fill the base class's fields.
        this(root, ViewDataBinding.mapBindings(null,  root, 6, null, null ));
    }

    private AlertBottomSheetBindingImpl(View root, Object[] bindings) {
        super(
                (Object) null,
                root,
                (TextView) bindings[3],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[4],
                (Space) bindings[2],
                (TextView) bindings[1]
        );
        // All bits stay set until invalidateAll() below narrows them to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.titleView.setTag((Object) null);
        this.primaryButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.spacer.setTag((Object) null);
        this.messageView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Callback id 2 goes on the primary button and id 1 on the secondary button; onClick tells
        // the two apart by this id.
        this.mCallback2 = new ClickCallback(2, 1, this);
        this.mCallback1 = new ClickCallback(1, 1, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so bits set while this pass runs
            // survive for the next pass.
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AlertBottomSheetViewModel viewModel =
                this.model;
        boolean isRightButtonNull = false;
        boolean isTitleEmpty = false;
        boolean isLeftButtonNull;
        String rightButtonText = null;
        String title = null;
        String description;
        String leftButtonText;

        // Bit 1 is the whole model, bits 2 to 16 are single fields, and bit 32 comes from
        // invalidateAll; 0x3F covers all six. For example, a change to field 128 sets bit 8, which
        // only the 0x29 mask hits, so only the secondary button is refreshed.
        if ((0x3FL & localDirtyFlags) != 0L) {
            // Starts as true, so a null left-button text, including one from a null model, hides
            // the primary button.
            isLeftButtonNull = true;
            if ((localDirtyFlags & 0x29L) != 0L) {
                rightButtonText =
                        viewModel != null
                                ? (String) viewModel.getRightButton()
                                : null;

                isRightButtonNull = rightButtonText == null;
            }

            if ((localDirtyFlags & 0x23L) != 0L) {
                title =
                        viewModel != null
                                ? (String) viewModel.getTitle()
                                : null;

                // True only for a null title; an empty string leaves the spacer and messageView
                // shown.
                isTitleEmpty =
                        title == null;
            }

            description =
                    (localDirtyFlags & 0x25L) == 0L
                            ? null
                            : viewModel != null
                            ? (String) viewModel.getDescription()
                            : null;

            if ((localDirtyFlags & 0x31L) != 0L) {
                leftButtonText =
                        viewModel != null
                                ? (String) viewModel.getLeftButton()
                                : null;

                if (leftButtonText != null) {
                    isLeftButtonNull = false;
                }
            } else {
                leftButtonText = null;
                isLeftButtonNull = false;
            }
        } else {
            description = null;
            leftButtonText = null;
            isLeftButtonNull = false;
            title = null;
        }

        if ((localDirtyFlags & 0x25L) != 0L) {
            // titleView receives the description text, refreshed when bit 4 is set or the whole
            // model changed.
            TextViewBindingAdapter.setText(this.titleView, description);
        }

        // Only invalidateAll sets bit 32, so the listeners are attached on full rebinds, not on
        // every field change.
        if ((localDirtyFlags & 0x20L) != 0L) {
            this.primaryButton.setOnClickListener(this.mCallback2);
            this.secondaryButton.setOnClickListener(this.mCallback1);
        }

        if ((localDirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, leftButtonText);
            ViewKt.setGone((View) this.primaryButton, isLeftButtonNull);
        }

        if ((localDirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryButton, rightButtonText);
            ViewKt.setGone((View) this.secondaryButton, isRightButtonNull);
        }

        if ((localDirtyFlags & 0x23L) != 0L) {
            ViewKt.setGone((View) this.spacer, isTitleEmpty);

            TextViewBindingAdapter.setText(this.messageView, title);
            ViewKt.setGone((View) this.messageView, isTitleEmpty);
        }
    }

    @Override
    public final void onClick(int callbackId) {
        Function0 function0;
        // Id 1 comes from the secondary button and runs onRightClick; id 2 comes from the primary
        // button and runs onLeftClick. With a null model or a null function, the click does
        // nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel viewModel =
                        this.model;
                if (viewModel != null) {
                    function0 = viewModel.onLeftClick;
                    if (function0 != null) {
                        Unit unit = (Unit) function0.invoke();
                    }

                }
            }
        } else {
            com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel viewModel =
                    this.model;
            if (viewModel != null) {
                function0 = viewModel.onRightClick;
                if (function0 != null) {
                    Unit unit = (Unit) function0.invoke();
                }
            }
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
            // Bit 32 alone is enough for a full rebind. Every property mask (0x23, 0x25, 0x29,
            // 0x31) includes it, and it also attaches the click listeners.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int sourceId, Object object, int fieldId) {
        boolean result = false;
        // Only slot 0, the view model registered by setVariable, is observed; changes from other
        // sources are ignored.
        if (sourceId != 0) return result;
        com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel viewModel =
                (com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel) object;

        // Field 0 stands for the whole object and sets bit 1, which refreshes every bound view.
        // Each other known field id sets its own bit. An unknown id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            result = true;

        } else if (fieldId == 166) {
            // Field 166 sets bit 2, which only the 0x23 mask uses, so the title in messageView and
            // the spacer are refreshed.
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            result = true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            result = true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            result = true;
        } else {
            if (fieldId != 87) return result;

            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            result = true;
        }

        return result;
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // variableId is not checked. Every call stores the model and sets bit 1, which refreshes
        // every view except the listeners.
        com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel viewModel =
                (com.tormetor.android.stocks.common.app.alert.bottomsheet.AlertBottomSheetViewModel) observable;
        // Moves the observation in slot 0 to the new model, so later field changes on the old
        // model no longer mark this binding dirty.
        this.updateRegistration(0, viewModel);
        this.model = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(179);
        this.requestRebind();
        return true;
    }
}
