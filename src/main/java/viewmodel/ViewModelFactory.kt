/*
 * Creates view models from a fixed type code: 0 yields DefaultViewModel and any other value takes
 * the else branch, whatever class is requested.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(val type: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =  when (type) {
        0 -> DefaultViewModel() as T
        else -> androidx.navigation.s_2() as T
    }

    /**
     * Both branches ignore the extras and defer to the single-argument overload.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =  when (type) {
        0 -> create(modelClass) as T
        else -> create(modelClass) as T
    }
}
