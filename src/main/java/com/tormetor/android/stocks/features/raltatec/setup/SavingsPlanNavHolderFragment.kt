/*
 * Hosts the savings plan flow in a child NavHostFragment whose graph is inflated at runtime. It
 * reads the plan state from its own arguments, picks the start screen from the plan type, hands
 * the same arguments to the graph's start destination, and sends the activity's back presses to
 * navigateUp.
 */
package com.tormetor.android.stocks.features.raltatec.setup

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.crypto.proptest.steps.HiltInjectedFragment
import androidx.core.os.BundleCompat

class SavingsPlanNavHolderFragment : HiltInjectedFragment(R.layout.fragment_savings_plan_nav_holder, 15) {

    companion object {

        const val INITIAL_STEP = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the arguments lack an sp_state entry readable as SavingsPlanState.Loaded, so
        // every caller must supply it.
        val state = BundleCompat.getParcelable(requireArguments(), "sp_state", SavingsPlanState.Loaded::class.java)
            ?: throw IllegalArgumentException("Expected sp_state to have non-null ${Int::class.simpleName}")

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.xml.savings_plan_nav_graph)
        // Set before setGraph, because setGraph navigates to the start destination straight away.
        // A Scratch plan opens the search screen, and every other type opens the setup screen.
        graph.setStartDestination(
            when (state.type is SavingsPlanType.Scratch) {
                true -> R.id.savingsPlanSearchFragment
                false -> R.id.savingsPlanSetupFragment
            }
        )
        navHostFragment.navController.setGraph(graph, requireArguments())

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                NavHostFragment.findNavController(this@SavingsPlanNavHolderFragment).navigateUp()
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
