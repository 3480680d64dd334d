/*
 * Runs one player event chosen by eventType. Types 0, 1 and 2 pass seekTime to every listener of
 * the target PlayerBridge's owner as the current second, the video duration or the loaded
 * fraction, each along with the owner's getInstance() value. Any other type treats target itself
 * as an f_2 and loads a seekTo JavaScript call into it. The target's runtime type must match
 * eventType, or the cast throws ClassCastException.
 */
package app.player;

import app.player.listener.PlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f_2;

import java.util.Iterator;

public final class PlayerEventRunnable implements Runnable {
    public final int eventType;
    public final Object target;
    public final float seekTime;

    public PlayerEventRunnable(
            Object target,
            float seekTime,
            int eventType
    ) {
        this.eventType = eventType;
        this.target = target;
        this.seekTime = seekTime;
    }

    @Override
    public final void run() {
        int type = eventType;
        float action = seekTime;
        Object my = target;
        switch(type) {
            case 0:
                PlayerBridge e = (PlayerBridge)my;
                // The listener set is read once per run, but the owner is cast again and
                // getInstance() is called again for each listener; an empty set makes this case do
                // nothing.
                Iterator currentSecondIterator = ((f_2)e.owner).getListeners().iterator();

                while(currentSecondIterator.hasNext()) {
                    PlayerListener listener = (PlayerListener)currentSecondIterator.next();
                    listener.onCurrentSecond(((f_2)e.owner).getInstance(), action);
                }
                break;
            case 1:
                e = (PlayerBridge)my;
                Iterator durationIterator = ((f_2)e.owner).getListeners().iterator();

                while(durationIterator.hasNext()) {
                    PlayerListener listener = (PlayerListener)durationIterator.next();
                    listener.onVideoDuration(((f_2)e.owner).getInstance(), action);
                }
                break;
            case 2:
                e = (PlayerBridge)my;
                Iterator loadedFractionIterator = ((f_2)e.owner).getListeners().iterator();

                while(loadedFractionIterator.hasNext()) {
                    PlayerListener listener = (PlayerListener)loadedFractionIterator.next();
                    listener.onVideoLoadedFraction(((f_2)e.owner).getInstance(), action);
                }
                break;
            // Every type other than 0, 1 and 2 ends here, so target must be an f_2 and not a
            // PlayerBridge; seekTime 12.5f builds the URL javascript:seekTo(12.5).
            default:
                f_2 rawView = (f_2)my;
                rawView.loadUrl("javascript:seekTo(" + action + ')');
        }
    }
}
