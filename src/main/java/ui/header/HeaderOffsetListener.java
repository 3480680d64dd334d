/*
 * Keeps the app bar's last offset in the shared HeaderAnimator. It animates only when the offset
 * crosses the halfway point.
 */
package ui.header;

import com.google.android.material.appbar.AppBarLayout;

/** Fades the header's title and subtitle out, and the content view in, once the app bar is half collapsed. */
final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final HeaderAnimator animator;

    HeaderOffsetListener(HeaderAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean wasCollapsed = isCollapsed(appBarLayout, animator.offset);
        boolean collapsed = isCollapsed(appBarLayout, verticalOffset);
        // Stored before the early return, so the next call always compares against the newest
        // offset.
        animator.offset = verticalOffset;
        if (wasCollapsed == collapsed) return;
        float alpha = collapsed ? 0f : 1f;
        HeaderAnimator.animateView(animator.titleView, alpha, null);
        HeaderAnimator.animateView(animator.subtitleView, alpha, null);
        HeaderAnimator.animateView(animator.contentView, 1f - alpha, null);
    }

    private static boolean isCollapsed(AppBarLayout appBarLayout, int offset) {
        // Offsets are zero or negative. With a range of 200, an offset of -100 gives 200 >= 200,
        // which is collapsed, while -99 is not. A zero range never counts as collapsed.
        return -offset * 2 >= appBarLayout.getTotalScrollRange() && appBarLayout.getTotalScrollRange() > 0;
    }
}
