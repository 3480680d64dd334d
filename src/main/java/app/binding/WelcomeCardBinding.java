/*
 * Card driven by a LoginObservable: the button text comes from the create-account title, and the
 * body is shown only when showLogin is true. Clicks on the button and the title view go through
 * ClickCallback objects built with ids 1 and 2, which onClick() uses to pick the create-account or
 * the login action. setVariable() registers the model at source 0, and onFieldChange() maps its
 * property ids to bits 2 and 4. executeBindings() takes and clears the bits under the lock and
 * updates only what they cover; bit 8 is a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.common.LoginObservable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.core.view.ViewKt;
import com.google.android.material.button.MaterialButton;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;
import kotlin.jvm.functions.Function0;

public final class WelcomeCardBinding extends CommonButtonBinding implements ClickCallbackListener {
    // Layout view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll() call replaces them with the full-rebind bit 8.
     */
    public long mDirtyFlags = -1;
    /**
     * Final and created once, so the same listener objects are reattached on every full rebind.
     */
    public final ClickCallback mboundView1;
    public final ClickCallback mboundView2;

    static {
        sViewsWithIds.put(R.id.card_handle, 4);
        sViewsWithIds.put(R.id.welcome_card_title, 5);
        sViewsWithIds.put(R.id.welcome_card_text, 6);
    }

    public WelcomeCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private WelcomeCardBinding(View view, Object[] objArr) {
        // Index 3 becomes the title, 1 the button, 0 the container and 2 the body, the views this
        // binding writes to.
        super(null, view, ((TextView) objArr[3]), ((MaterialButton) objArr[1]), ((ConstraintLayout) objArr[0]), ((TextView) objArr[2]));
        View cardHandle = (View) objArr[4];
        TextView actionText = (TextView) objArr[3];
        MaterialButton button = (MaterialButton) objArr[1];
        ConstraintLayout layout = (ConstraintLayout) objArr[0];
        TextView infoText = (TextView) objArr[2];
        TextView welcomeCardText = (TextView) objArr[6];
        TextView welcomeCardTitle = (TextView) objArr[5];
        this.title.setTag(null);
        this.button.setTag(null);
        this.container.setTag(null);
        this.body.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // In executeBindings(), mboundView1 goes on the primary button and mboundView2 on the secondary action
        // view.
        this.mboundView1 = new ClickCallback(1, 2, this);
        this.mboundView2 = new ClickCallback(2, 2, this);
        invalidateAll();
    }

    @Override // app.callbacks.ClickCallbackListener
    public final void onClick(int i) {
        // Id 1 runs the create-account action and id 2 the login action. A null model or a null
        // action makes the click do nothing, and any other id is ignored.
        if (i != 1) {
            if (i == 2) {
                LoginObservable loginObservable = this.viewModel;
                if (loginObservable != null) {
                    Function0 loginAction = loginObservable.loginAction;
                    if (loginAction != null) {
                        loginAction.invoke();
                    }
                }
            }
        } else {
            LoginObservable loginObservable2 = this.viewModel;
            if (loginObservable2 != null) {
                Function0 createAccountAction = loginObservable2.createAccountAction;
                if (createAccountAction != null) {
                    createAccountAction.invoke();
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only source 0, the model, is registered. Field id 0 sets bit 1, and ids 167 and 142 set
        // bits 2 and 4, which executeBindings() uses for the button text and the body visibility
        // respectively.
        if (i != 0) {
            return false;
        }
        LoginObservable loginObservable = (LoginObservable) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 167) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i2 != 142) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        // Stores the new model and sets bit 1, which both masks in executeBindings() include, so the button text
        // and the info view are both recomputed.
        LoginObservable loginObservable = (LoginObservable) observable;
        updateRegistration(0, loginObservable);
        this.viewModel = loginObservable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        boolean z = false;
        String str = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginObservable loginObservable = this.viewModel;
        if ((j & 15) != 0) {
            // Mask 11 is bits 8, 2 and 1; a null model leaves the button text null.
            if ((j & 11) != 0 && loginObservable != null) {
                str = (String) loginObservable.getTitleCreateAccountButton();
            }
            // Mask 13 is bits 8, 4 and 1. z becomes the opposite of getShowLogin(), and a null
            // model gives z = true, so the body stays gone until a model with showLogin true
            // arrives.
            if ((j & 13) != 0) {
                if (loginObservable != null) {
                    z = loginObservable.getShowLogin();
                }
                z = !z;
            }
        }
        // Click listeners are attached only on the first full binding
        if ((j & 8) != 0) {
            this.title.setOnClickListener(this.mboundView2);
            this.button.setOnClickListener(this.mboundView1);
        }
        if ((j & 11) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
        // setGone with true hides the body. For example, showLogin false gives z = true and a gone
        // body, while showLogin true leaves it visible.
        if ((13 & j) != 0) {
            ViewKt.setGone(this.body, z);
        }
    }
}
