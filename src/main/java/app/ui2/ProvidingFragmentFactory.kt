/*
 * Creates fragments for a FragmentFactory. It prefers a Provider registered for the requested
 * class and otherwise calls the class's public no-argument constructor, rethrowing reflection
 * failures as Fragment.InstantiationException with a message that names the class.
 */
package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider
import java.lang.reflect.InvocationTargetException

/**
 * A FragmentFactory that looks first into the provided instances for a given class, and then
 * just instantiates as usual.
 */
class ProvidingFragmentFactory constructor(private val providers: Map<Class<*>, @JvmSuppressWildcards Provider<Fragment>>) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // The name is resolved through the given class loader, so map keys must be the same Class
        // objects that this loader yields.
        val fragmentClass = loadFragmentClass(classLoader, className)
        val provider = providers[fragmentClass]
        // A registered provider wins and returns at once, with get supplying the fragment.
        provider?.let { return it.get() }
        return try {
            // Only a public constructor with no parameters is found, so a class without one and
            // without a provider ends in NoSuchMethodException.
            fragmentClass.getConstructor().newInstance()
        } catch (e: InstantiationException) {
            throw Fragment.InstantiationException("Unable to instantiate fragment $className: make sure class name exists, is public, and has an empty constructor that is public", e)
        } catch (e: IllegalAccessException) {
            throw Fragment.InstantiationException("Unable to instantiate fragment $className: make sure class name exists, is public, and has an empty constructor that is public", e)
        } catch (e: NoSuchMethodException) {
            throw Fragment.InstantiationException("Unable to instantiate fragment $className: could not find Fragment constructor", e)
        } catch (e: InvocationTargetException) {
            throw Fragment.InstantiationException("Unable to instantiate fragment $className: calling Fragment constructor caused an exception", e)
        }
    }

}
