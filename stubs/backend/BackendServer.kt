// Stand-in for the app's backend, which can't be had here: one local HTTP and websocket server on
// OkHttp's mockwebserver (the same over HTTPS on the next port), with in-memory state. The app's base-URL resources point at it. Each area
// of the backend is one handler class; a handler answers the requests of its paths from the state.
package backend

import java.net.InetAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/** One area of the backend: answers the requests whose paths it owns, or returns null. */
interface Handler {
    fun handle(call: Call): MockResponse?
}

/** A request as the handlers see it: method, path without the query, the body as JSON. */
class Call(val request: RecordedRequest, val state: BackendState) {
    val method: String = request.method ?: "GET"
    val path: String = request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
    val bodyText: String = request.body.clone().readUtf8()
    val body: JsonObject? by lazy {
        runCatching { Json.parseToJsonElement(bodyText) as? JsonObject }.getOrNull()
    }

    fun header(name: String): String? = request.getHeader(name)

    fun query(name: String): String? = request.requestUrl?.queryParameter(name)

    /** The user whose access token the request carries as `Authorization: Bearer <token>`. */
    val user: BackendUser? by lazy {
        header("Authorization")?.takeIf { it.startsWith("Bearer ") }
            ?.let { state.userByAccessToken(it.removePrefix("Bearer ").trim()) }
    }

    fun isRoute(method: String, path: String) = this.method == method && this.path == path
}

/** The server: one dispatcher over every handler, and the state they share. */
class BackendServer(val state: BackendState = BackendState()) {
    private val server = MockWebServer()
    /** The same server over HTTPS only, on the next port, for documents the app fetches by https links. */
    private val secure = MockWebServer().apply { useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false) }
    val socket = SocketHandler(state)

    val realtime = RealtimeHandler(state, socket)
    val payments = PaymentsHandler(socket)
    val trading = TradingHandler(state, socket).also { realtime.onTick += it::fillLimitOrders }

    val onboarding = OnboardingHandler(socket)

    /** Areas in order; parts add theirs here. */
    val market = MarketHandler(state)
    val news = NewsHandler(state, realtime, socket)
    val contentful = ContentfulHandler()
    val crm = CrmHandler()
    val savingsPlans = SavingsPlanHandler(state, socket, market).also { plans ->
        trading.planIds = { user, id -> plans.plansOf(user).plans.values.filter { plan -> plan.items.any { it.securityId == id } }.map { it.id } }
    }

    val handlers: MutableList<Handler> = mutableListOf(
        GatewayHandler(),
        AuthHandler(),
        ProfileHandler(),
        SettingsHandler(socket, payments),
        PinHandler(),
        PortfolioHandler(socket),
        WatchlistHandler(state, socket),
        savingsPlans,
        payments,
        trading,
        socket,
        realtime,
        market,
        onboarding,
        news,
        contentful,
        crm,
    )

    val port get() = server.port

    fun start(port: Int = DEFAULT_PORT): BackendServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val call = Call(request, state)
                state.log(call.method + " " + call.path)
                return handlers.firstNotNullOfOrNull { it.handle(call) }
                    ?: error(404, "NOT_FOUND", "No route for ${call.method} ${call.path}")
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        secure.dispatcher = server.dispatcher
        secure.start(InetAddress.getByName("127.0.0.1"), if (port == 0) 0 else port + 1)
        return this
    }

    fun stop() {
        realtime.stop()
        server.shutdown()
        secure.shutdown()
    }

    companion object {
        const val DEFAULT_PORT = 8765

        /** The HTTPS port's certificate (127.0.0.1), one a JVM: the class loaders of the tests share it as a system property. */
        val certificate: HeldCertificate = HeldCertificate.decode(System.getProperties().computeIfAbsent("backend.certificate") {
            HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build().run { certificatePem() + privateKeyPkcs8Pem() }
        } as String)
    }
}

fun json(status: Int, body: JsonElement): MockResponse =
    MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json")
        .setBody(body.toString())

fun ok(body: JsonElement) = json(200, body)

fun noContent(): MockResponse = MockResponse().setResponseCode(204)

/** An error in the shape the app reads (`HttpJsonError`). */
fun error(status: Int, code: String, message: String): MockResponse =
    json(status, buildJsonObject {
        put("errorCode", code)
        put("message", message)
        put("developerMessage", message)
    })

/** 401 for a request that carries no known access token. */
fun unauthorized(): MockResponse = error(401, "AUTH_007", "Invalid or expired access token")
