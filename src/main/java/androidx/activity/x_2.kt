/*
 * Stores owners in view tags and looks them up: the setter tags one view, and the finders walk
 * from a view up through its View parents, returning the nearest tagged owner.
 */
@file:JvmName("x_2")

package androidx.activity

import android.view.View
import com.tormetor.android.stocks.R

/**
 * The walk stops at the first parent that is not a View, and a tag of the wrong type is skipped
 * rather than ending the search.
 */
fun View.findDispatcherOwner(): OnBackPressedDispatcherOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner }
        .firstOrNull()

fun View.findFullyDrawnOwner(): FullyDrawnReporterOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.report_drawn) as? FullyDrawnReporterOwner }
        .firstOrNull()

fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
}
