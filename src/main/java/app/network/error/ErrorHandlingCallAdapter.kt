package app.network.error

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * A [CallAdapter] that wraps every call in an [ErrorHandlingCall] before
 * passing it to the delegate adapter.
 */
class ErrorHandlingCallAdapter(

    private val errorHandler: ErrorHandler,

    private val delegate: CallAdapter<Any, Any>
): CallAdapter<Any, Any> {

    /**
     * Returns the value type that the delegate adapter uses when converting the HTTP response
     * body to a Java object.
     */
    override fun responseType(): Type {
        return delegate.responseType()
    }

    /**
     * Wraps the call in an [ErrorHandlingCall] and adapts it with the delegate adapter.
     */
    override fun adapt(call: Call<Any>): Any {
        // Wrapping before delegate.adapt means whatever the delegate produces still passes through
        // the ErrorHandler for both execute and enqueue.
        val wrappedCall = ErrorHandlingCall(errorHandler, call)

        return delegate.adapt(wrappedCall)
    }
}
