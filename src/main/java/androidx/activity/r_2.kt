/*
 * Adapts several kinds of back-press target to one OnBackPressedCallback subclass. Each
 * constructor stores a target object and an integer type, and handleOnBackPressed branches on that
 * type and casts target back to the matching class. Types 0 to 2 come from the lambda,
 * FragmentManager and NavController constructors, while the BaseFragment constructor takes its
 * type from the caller. The initial enabled state depends on the constructor, so types 1 and 2 do
 * nothing until something enables them.
 */
package androidx.activity

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.tormetor.android.stocks.common.app.BaseFragment
import com.tormetor.android.stocks.features.raltatec.search.SavingsPlanSearchFragment
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanNavHolderFragment
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanSetupFragment
import androidx.navigation.fragment.NavHostFragment

class r_2 : OnBackPressedCallback {

    /**
     * Held as Any because its class varies with type; the cast happens only at back-press time, so
     * a mismatched pair fails then with ClassCastException.
     */
    @JvmField
    val target: Any

    @JvmField
    val type: Int

    constructor(target: (OnBackPressedCallback) -> kotlin.Unit, enabled: Boolean) : super(enabled) {
        this.target = target
        type = 0
    }

    /**
     * Starts disabled, unlike the lambda constructor, which uses the caller's enabled flag.
     */
    constructor(fragmentManager: FragmentManager) : super(false) {
        target = fragmentManager
        type = 1
    }

    constructor(controller: NavController) : super(false) {
        target = controller
        type = 2
    }

    // type 3: SavingsPlanSearchFragment, 4: SavingsPlanNavHolderFragment, otherwise SavingsPlanSetupFragment
    constructor(target: BaseFragment, type: Int) : super(true) {
        this.target = target
        this.type = type
    }

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val block = target as (OnBackPressedCallback) -> kotlin.Unit
                // The callback passes itself to the block, so the lambda can act on its own
                // registration.
                block(this)
            }
            1 -> {
                val fragmentManager: FragmentManager = target as FragmentManager
                fragmentManager.y(true)
                // Which path runs depends on whether the h callback is enabled at the moment of
                // the back press, after y(true) has run.
                if (fragmentManager.h.isEnabled) {
                    fragmentManager.T()
                } else {
                    fragmentManager.g.d()
                }
            }
            2 -> {
                val controller: NavController = target as NavController
                // Returns early on an empty g, which also keeps the !! on the next line from
                // throwing.
                if (controller.g.isEmpty()) return
                val currentEntry = controller.g()!!
                if (controller.p(currentEntry.h, true, false)) controller.b()
            }
            3 -> {
                val currentFragment = target as SavingsPlanSearchFragment
                // When o() returns false, the activity is finished instead.
                if (!NavHostFragment.findNavController(currentFragment).o()) {
                    currentFragment.requireActivity().finish()
                }
            }
            4 -> {
                val currentFragment = target as SavingsPlanNavHolderFragment
                // Same call as type 3, but its result is ignored, so the activity is never
                // finished here.
                NavHostFragment.findNavController(currentFragment).o()
            }
            else -> {
                val currentFragment: SavingsPlanSetupFragment = target as SavingsPlanSetupFragment
                SavingsPlanSetupFragment.viewModelOf(currentFragment).onBackPressed()
            }
        }
    }
}
