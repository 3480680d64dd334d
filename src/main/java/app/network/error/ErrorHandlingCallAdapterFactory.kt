/*
 * Plugs the ErrorHandler into Retrofit by wrapping whichever call adapter would otherwise handle
 * each return type.
 */
package app.network.error

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ErrorHandlingCallAdapterFactory(

    private val errorHandler: ErrorHandler
): CallAdapter.Factory() {

    /**
     * Wraps the next call adapter for `returnType` in an [ErrorHandlingCallAdapter].
     */
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *> {
        // Passing this makes Retrofit skip this factory and search only the ones after it, so it
        // never finds itself again.
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(
            this,
            returnType,
            annotations
        ) as CallAdapter<Any, Any>

        return ErrorHandlingCallAdapter(errorHandler, delegate)
    }
}
