/*
 * Animates a header tied to an AppBarLayout: startAnimation attaches a HeaderOffsetListener built
 * from this object to the app bar, and animateView gives a view a short accelerating fade or
 * slide. The title, subtitle, toolbar and content views are kept in final fields set once in the
 * constructor.
 */
package ui.header;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public final class HeaderAnimator {
    public final AppBarLayout appBar;
    public final View contentView;
    /**
     * The only mutable field; nothing in this class writes it.
     */
    public int offset;
    public final Toolbar toolbar;
    public final View subtitleView;
    public final View titleView;

    public HeaderAnimator(AppBarLayout appBarLayout, TextView textView, TextView textView2, Toolbar toolbar, View view) {
        this.appBar = appBarLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.toolbar = toolbar;
        this.contentView = view;
    }

    /**
     * A null argument leaves that property alone: animateView(v, 0f, null) fades v to transparent
     * over 150 ms without moving it. Any old-style Animation is cancelled first so it does not run
     * alongside the property animation.
     */
    public static void animateView(View view, Float f, Float f2) {
        Animation animation = view.getAnimation();
        if (animation != null) {
            animation.cancel();
        }
        ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
        if (f2 != null) {
            viewPropertyAnimatorAnimate.translationY(f2.floatValue());
        }
        if (f != null) {
            viewPropertyAnimatorAnimate.alpha(f.floatValue());
        }
        viewPropertyAnimatorAnimate.setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
    }

    /**
     * Each call registers a new listener, so repeated calls stack listeners on the same app bar.
     */
    public final void startAnimation() {
        HeaderOffsetListener listener = new HeaderOffsetListener(this);
        this.appBar.addOnOffsetChangedListener(listener);
    }
}
