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
        // Map values are slots in the bindings array: back button goes to slot 1, player view to
        // slot 2, and slot 0 holds the root layout.
        viewIdMap.put(R.id.back_button, 1);
        viewIdMap.put(R.id.youtube_player_view, 2);
    }

    public long mDirtyFlags = -1L;

    public YoutubePlayerBinding(View root) {
        // Three slots: the root layout plus the two mapped views.
        this(null, root, androidx.databinding.w_2.p(root, 3, null, viewIdMap));
    }

    private YoutubePlayerBinding(Object _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, ((ImageView) bindings[1]), ((YouTubePlayerView) bindings[2]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so k() reports pending work until h() clears it.
        m();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean A(androidx.databinding.BaseObservable observable) {
        return true;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        t();
    }


    @Override
    public final void h() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
