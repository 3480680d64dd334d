package com.google.android.gms.internal.mlkit_vision_face

import android.view.View
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Lifecycle, navigation and click helpers that the shrinker merged under one name. */
@Suppress("ClassName")
class d9_2 {
    companion object {
        /** Runs [block] in [owner]'s lifecycle scope. */
        @JvmStatic
        fun i(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
            owner.lifecycleScope.launch(block = block)

        /** The click binding adapter: [listener] handles clicks, and [clickable] sets clickability. */
        @JvmStatic
        fun m(view: View, listener: View.OnClickListener?, clickable: Boolean) =
            ViewBindingAdapter.setOnClick(view, listener, clickable)

        /** The navigation controller of the host that [fragment] sits in. */
        @JvmStatic
        fun d(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    }
}
