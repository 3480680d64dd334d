/*
 * Binds a layout holding a back-button ImageView and a YouTubePlayerView under a root
 * ConstraintLayout, with no variables. The static id map places the two views in slots 1 and 2 of
 * the array mapBindings fills, and the constructor passes them to the base class. The dirty word
 * is only set by invalidateAll() and cleared by executeBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetor.android.stocks.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerBinding extends YouTubePlayerBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers must match the indexes the constructor casts: back_button becomes the
        // ImageView at 1 and youtube_player_view the YouTubePlayerView at 2.
        viewIdMap.put(R.id.back_button, 1);
        viewIdMap.put(R.id.youtube_player_view, 2);
    }

    /**
     * The initial -1 is replaced by 1 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public YoutubePlayerBinding(View root) {
        this(null, root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }

    private YoutubePlayerBinding(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((ImageView) bindings[1]), ((YouTubePlayerView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object observable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
