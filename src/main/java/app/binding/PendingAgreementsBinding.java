/*
 * Binds a pending agreements screen whose one live view is the submit button from the superclass.
 * It takes no variables and observes no fields, so the dirty bit is its only state. Once
 * executeBindings() has attached agreeClickListener, a click comes back to onClick(), which moves
 * the CryptoPropTestViewModel in viewModel to its next step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoPropTestViewModel;
import com.google.android.material.button.MaterialButton;

import app.callbacks.ClickCallbackListener;
import app.listener.ClickCallback;

/**
 * Only bit 0x2 is used. invalidateAll() sets it, and executeBindings() then attaches the agree click listener.
 */
public final class PendingAgreementsBinding extends CryptoPropTestBinding7 implements ClickCallbackListener
{
    /**
     * Indexes 2 to 4 hold the illustration, title and body, found by id; index 0 is the root
     * layout and index 1 the submit button.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.illustration, 2);
        PendingAgreementsBinding.sViewsWithIds.put(R.id.pending_agreements_title, 3);
        PendingAgreementsBinding.sViewsWithIds.put(R.id.pending_agreements_body, 4);
    }
    
    public final ClickCallback agreeClickListener;
    public long mDirtyFlags;
    
    public PendingAgreementsBinding(final View root) {
        // The count of 5 covers indexes 0 to 4.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, PendingAgreementsBinding.sViewsWithIds));
    }
    
    // Receives the views mapped once from the layout.
    private PendingAgreementsBinding(final View root, final Object[] bindings) {
        super(null, root, (MaterialButton)bindings[1]);
        // Every bit is set until invalidateAll() at the end of the constructor assigns 0x2.
        this.mDirtyFlags = -1L;
        final ImageView illustration = (ImageView)bindings[2];
        final TextView bodyText = (TextView)bindings[4];
        final TextView titleText = (TextView)bindings[3];
        this.submitButton.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        // Source id 1 reaches onClick(), which does not read it.
        this.agreeClickListener = new ClickCallback(1, 2, this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object observable) {
        // Returns false for every id and stores nothing.
        return false;
    }
    
    @Override
    public final void onClick(final int sourceId) {
        final CryptoPropTestViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // A click made before viewModel is set does nothing.
            viewModel.goToNextStep();
        }
    }
    
    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Clearing inside the lock makes hasPendingBindings() false as soon as this pass
            // starts.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.submitButton.setOnClickListener(this.agreeClickListener);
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
            // This is the only bit executeBindings() checks, so the first pass attaches the listener and later
            // passes change nothing.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because no observable is registered in this class.
        return false;
    }
}
