package app.network.error

import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is a wrapped [Call] and it handles two kinds of networking calls.
 *
 * The error handling kind parses and creates errors and sends them as [HttpError] to
 * the appropriate client downstream, while adhering to the Retrofit contract.
 *
 * The executor kind delivers the callbacks of the underlying [Call] on an [Executor].
 *
 * The underlying [Call] that we're wrapping is respected and called with
 * the appropriate events.
 */
class ErrorHandlingCall: Call<Any> {

    /**
     * 0 routes errors through an ErrorHandler; 1 delivers callbacks on an Executor.
     */
    private val kind: Int

    /**
     * The target resources used by this call, i.e. the [ErrorHandler] that parses
     * errors received by a networking call or the [Executor] of the callbacks.
     */
    internal val target: Any

    /**
     * The underlying call that we're wrapping.
     */
    private val delegate: Call<Any>

    /**
     * Private so that kind always matches the type of target; the public constructors fix both
     * together.
     */
    private constructor(kind: Int, target: Any, delegate: Call<Any>) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    constructor(errorHandler: ErrorHandler, delegate: Call<Any>): this(KIND_CALL_HANDLER, errorHandler, delegate)

    constructor(executor: Executor, delegate: Call<Any>): this(KIND_EXECUTOR, executor, delegate)

    /**
     * Asynchronously send the request and notify [Callback] of its response or if an error occurred
     * talking to the server, creating the request, or processing the response.
     *
     * This method respects the [Retrofit] contract.
     */
    override fun enqueue(callback: Callback<Any>) {
        // Both branches enqueue a CallbackWrapper, never the caller's callback directly.
        when (kind) {
            KIND_CALL_HANDLER -> {
                target as ErrorHandler

                delegate.enqueue(CallbackWrapper(callback, target))
            }
            else -> {
                // Kind 3 delivers the callback on the executor of this call.
                delegate.enqueue(CallbackWrapper(3, this, callback))
            }
        }
    }

    /**
     * Whether the underlying [Call] has been executed.
     *
     * This method respects the [Retrofit] contract.
     */
    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    /**
     * Attempts to cancel the underlying [Call].
     *
     * This method respects the [Retrofit] contract.
     */
    override fun cancel() {
        delegate.cancel()
    }

    /**
     * Whether the underlying [Call] has been cancelled.
     */
    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    /**
     * Creates a new identical [Call] instance that can be used separately from this call.
     *
     * This method respects the [Retrofit] contract.
     */
    override fun clone(): Call<Any> {
        return when (kind) {
            KIND_CALL_HANDLER -> {
                target as ErrorHandler

                // Keeps the same handler but clones the delegate, since a Retrofit Call can run
                // only once.
                ErrorHandlingCall(target, delegate.clone())
            }
            else -> {
                // Keeps the same executor around a fresh clone of the delegate.
                target as Executor

                ErrorHandlingCall(target, delegate.clone())
            }
        }
    }

    /**
     * Synchronously send the request and return its response.
     *
     * For the error handling kind, a failure is logged and rethrown as [HttpError], and an
     * unsuccessful response is processed by the [ErrorHandler], which throws the parsed error.
     */
    override fun execute(): Response<Any> {
        // The executor kind runs synchronously on the calling thread; the Executor applies only to
        // enqueue.
        return when (kind) {
            KIND_CALL_HANDLER -> {
                target as ErrorHandler

                // Read before executing so the failure log can name the method and URL.
                val request = delegate.request()

                val response = try {
                    delegate.execute()
                } catch (t: Throwable) {
                    LOGGER.error("Error {} {}\n", request.method, request.url.toString(), t)

                    // Every throwable, not only IOException, leaves as an HttpError with the
                    // original as its cause.
                    throw target.toHttpError(t)
                }

                // Throws for a non-2xx status, so this branch returns only successful responses.
                target.processErrorResponse(response)

                response
            }
            else -> delegate.execute()
        }
    }

    /**
     * The original HTTP request.
     *
     * This method respects the [Retrofit] contract.
     */
    override fun request(): Request {
        return delegate.request()
    }

    /**
     * The timeout of the underlying [Call].
     */
    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    companion object {
        private const val KIND_CALL_HANDLER = 0
        private const val KIND_EXECUTOR = 1
    }
}
