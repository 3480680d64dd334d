package androidx.compose.ui.semantics

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import injection.Injectable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import retrofit2.Retrofit

/**
 * Small helpers that the shrinker merged under one name: property references for delegated
 * properties, string building, intents, Retrofit services and serial descriptor elements.
 */
@Suppress("ClassName")
class s_2 {
    companion object {
        /** The reference to the delegated `var` [name] of [owner], with JVM getter [signature]. */
        @JvmStatic
        fun u(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
            Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))

        /** The reference to the delegated `val` [name] of [owner], with JVM getter [signature]. */
        @JvmStatic
        fun v(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> =
            Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))

        /** [prefix] followed by [value]. */
        @JvmStatic
        fun p(prefix: String?, value: Any?): String = prefix + value

        /** A builder that starts with [parts], in order. */
        @JvmStatic
        fun t(vararg parts: String?): StringBuilder {
            val builder = StringBuilder()
            for (part in parts) builder.append(part)
            return builder
        }

        /** The explicit intent for [target]; [checked], named [name], must not be null. */
        @JvmStatic
        fun f(checked: Any?, name: String, context: Context, target: Class<*>): Intent {
            requireNotNull(checked) { "Parameter specified as non-null is null: $name" }
            return Intent(context, target)
        }

        /** The Retrofit service [service] made by [retrofit] (named [name] in [module]). */
        @JvmStatic
        fun <T> j(module: Any?, retrofit: Retrofit?, name: String, service: Class<T>, call: String): T {
            requireNotNull(retrofit) { "Parameter specified as non-null is null: $name" }
            return checkNotNull(retrofit.create(service)) { "$call must not be null" }
        }

        /**
         * Adds the element [name] to [descriptor], and tags the class with the discriminator
         * [discriminator] that its socket messages carry.
         */
        @JvmStatic
        fun C(
            descriptor: SerialDescriptor,
            name: String,
            optional: Boolean,
            discriminator: String,
            eventIndex: Int,
        ) {
            val generated = descriptor as PluginGeneratedSerialDescriptor
            generated.addElement(name, optional)
            generated.pushClassAnnotation(JsonClassDiscriminator(discriminator))
        }

        /** The factory's answer when it is given creation extras: the plain create. */
        @JvmStatic
        fun <T : ViewModel> a(
            factory: ViewModelProvider.Factory,
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T = factory.create(modelClass)

        /**
         * Has the Hilt base [activity] fill its fields as soon as it has a context (before onCreate
         * returns from super). [variant] is the merged listener's branch; every branch injects.
         */
        @JvmStatic
        fun <T> x(activity: T, variant: Int) where T : ComponentActivity, T : Injectable =
            activity.addOnContextAvailableListener { activity.inject() }

        /** [x] for the other Hilt base. */
        @JvmStatic
        fun <T> z(activity: T, variant: Int) where T : ComponentActivity, T : Injectable = x(activity, variant)
    }
}
