// Stand-in for the backend's news feeds (news), the in-app inbox (inbox-query) and the referral-lead
// service (KickOff, at `kickoff_base_url`). The news comes from news.json, dated back from the
// server's start; each user's inbox holds the messages the backend sent them (a welcome, the
// account being ready, and what other areas post), read or unread; referral leads are kept by e-mail.
// It also serves the documents the app links to (`/documents/<name>.pdf`), as one-page PDFs.
package backend

import java.io.File
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.mockwebserver.MockResponse

/** A news item: an editorial ([type] BUX_ARTICLE or BUX_YOUTUBE_VIDEO) or an external article. */
class NewsArticle(
    val id: String,
    val type: String,
    val publishedAt: Long,
    val title: String,
    val snippet: String,
    val source: String?,
    val securities: List<String>,
)

/** A message in a user's inbox. */
class InboxMessage(
    val id: String,
    val type: String,
    val title: String,
    val subtitle: String,
    val icon: String,
    val link: String?,
    val timestamp: Long,
    var unread: Boolean = true,
)

/** A referral lead: the friend-invite link of an e-mail address and its place in the campaign. */
class ReferralLead(val email: String, val code: String, val rank: Int)

class NewsHandler(
    private val state: BackendState,
    private val realtime: RealtimeHandler,
    private val socket: SocketHandler,
    dataFile: File = defaultFile(),
) : Handler {
    private val startedAt = System.currentTimeMillis()
    val editorials: List<NewsArticle>
    val external: List<NewsArticle>
    /** Inbox messages by user id, newest first. */
    val inboxes = HashMap<String, MutableList<InboxMessage>>()
    /** Users who were sent the message that their account is ready. */
    private val toldReady = HashSet<String>()
    val leads = LinkedHashMap<String, ReferralLead>()

    init {
        val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
        fun articles(key: String) = data.getValue(key).jsonArray.map { it.jsonObject }.map {
            NewsArticle(
                id = it.string("id")!!,
                type = it.string("type") ?: "EVENT_REGISTRY_ARTICLE",
                publishedAt = startedAt - it.getValue("hoursAgo").jsonPrimitive.int * HOUR,
                title = it.string("title")!!,
                snippet = it.string("snippet")!!,
                source = it.string("source"),
                securities = it.getValue("securities").jsonArray.map { s -> s.jsonPrimitive.content },
            )
        }.sortedByDescending { it.publishedAt }
        editorials = articles("editorials")
        external = articles("external")
    }

    override fun handle(call: Call): MockResponse? = when {
        call.path.startsWith(ARTICLES) && call.method == "GET" -> article(call.path.removePrefix(ARTICLES))
        call.path.startsWith(NEWS) -> call.user?.let { news(call, it) } ?: unauthorized()
        call.path.startsWith(INBOX) -> call.user?.let { inbox(call, it) } ?: unauthorized()
        call.path.startsWith(KICKOFF) -> kickOff(call)
        call.path.startsWith(DOCUMENTS) && call.method == "GET" -> document(call.path.removePrefix(DOCUMENTS))
        else -> null
    }

    /**
     * The documents the app links to and shows in its PDF viewer (agreements, key information):
     * a one-page PDF that names the document.
     */
    private fun document(name: String): MockResponse {
        if (!name.matches(Regex("[A-Za-z0-9_.-]+\\.pdf"))) return error(404, "NOT_FOUND", "No document $name")
        val text = "BT /F1 18 Tf 72 770 Td (${name.removeSuffix(".pdf")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(pdf.toString())
    }

    private fun news(call: Call, user: BackendUser): MockResponse = when {
        call.isRoute("GET", "$NEWS/aggregated-view") -> ok(buildJsonObject {
            put("buxContent", JsonArray(editorials.take(AGGREGATED).map { item(it, call) }))
            put("userSpecificNews", JsonArray(userNews(user).take(AGGREGATED).map { item(it, call) }))
            put("latestNews", JsonArray(external.take(AGGREGATED).map { item(it, call) }))
        })
        call.isRoute("GET", "$NEWS/feed/bux") -> feed(call, editorials)
        call.isRoute("GET", "$NEWS/feed/user-specific-news") -> feed(call, userNews(user))
        call.isRoute("GET", "$NEWS/feed/external-news") -> feed(call, external)
        else -> error(404, "NOT_FOUND", "No route for ${call.method} ${call.path}")
    }

    /** External articles about what the user follows or holds. */
    private fun userNews(user: BackendUser): List<NewsArticle> {
        val own = synchronized(state) { user.followed + user.positions.keys }
        return external.filter { article -> article.securities.any { it in own } }
    }

    /** Newest first: older than `before`, newer than `after`, at most `limit`. */
    private fun feed(call: Call, items: List<NewsArticle>): MockResponse {
        val limit = call.query("limit")?.toIntOrNull() ?: return error(400, "BAD_REQUEST", "limit is required")
        if (limit <= 0) return error(400, "BAD_REQUEST", "limit must be positive")
        val before = call.query("before")?.toLongOrNull()
        val after = call.query("after")?.toLongOrNull()
        return ok(JsonArray(items.filter { (before == null || it.publishedAt < before) && (after == null || it.publishedAt > after) }
            .take(limit).map { item(it, call) }))
    }

    private fun item(article: NewsArticle, call: Call) = buildJsonObject {
        put("id", article.id)
        put("contentType", article.type)
        put("lang", "en")
        put("publishedAt", article.publishedAt)
        put("body", buildJsonObject {
            put("title", article.title)
            put("snippet", article.snippet)
            if (article.source != null) put("sourceTitle", article.source)
            put("url", if (article.type == "BUX_YOUTUBE_VIDEO") "https://www.youtube.com/watch?v=${article.id}" else baseUrl(call) + ARTICLES + article.id)
            put("securities", buildJsonArray {
                article.securities.mapNotNull { state.securities[it] }.forEach { security ->
                    add(buildJsonObject {
                        put("isin", security.id)
                        put("name", security.name)
                        put("symbol", security.tickerCode)
                        put("countryCode", security.country)
                    })
                }
            })
        })
    }

    /** The page an article's link opens in the app's web view. */
    private fun article(id: String): MockResponse {
        val article = (editorials + external).firstOrNull { it.id == id } ?: return error(404, "NOT_FOUND", "No article $id")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><head><title>${article.title}</title></head><body><h1>${article.title}</h1><p>${article.snippet}</p></body></html>")
    }

    private fun inbox(call: Call, user: BackendUser): MockResponse {
        val messages = messagesOf(user)
        return when {
            call.isRoute("GET", "$INBOX/users/me/inbox") -> ok(JsonArray(synchronized(this) { messages.map(::messageJson) }))
            call.isRoute("GET", "$INBOX/users/me/notifications") -> ok(buildJsonArray {
                add(buildJsonObject {
                    put("type", "inbox")
                    put("value", unreadCount(user))
                })
            })
            call.method == "DELETE" && call.path.startsWith("$INBOX/users/me/notifications/") -> {
                if (call.path.substringAfterLast('/') != "inbox") return error(400, "BAD_REQUEST", "Unknown badge type")
                synchronized(this) { messages.forEach { it.unread = false } }
                realtime.publishBadge(user, 0)
                noContent()
            }
            else -> error(404, "NOT_FOUND", "No route for ${call.method} ${call.path}")
        }
    }

    /** The user's messages, after the backend has sent what the user's state calls for. */
    private fun messagesOf(user: BackendUser): MutableList<InboxMessage> {
        val isNew = synchronized(this) { user.id !in inboxes }
        if (isNew) post(user, "GENERIC_MESSAGE", "Welcome!", "Follow securities to get their news, and find answers in the glossary.", "iconInboxBux", null)
        val ready = user.accountStatus == "READY" && synchronized(this) { toldReady.add(user.id) }
        if (ready) post(user, "GENERIC_MESSAGE", "Your account is ready", "Make your first deposit to start investing.", "iconInboxBux", "stocks://deposit")
        return synchronized(this) { inboxes.getValue(user.id) }
    }

    fun unreadCount(user: BackendUser): Int = synchronized(this) { inboxes[user.id].orEmpty().count { it.unread } }

    /** Sends [user] a message: into the inbox, out on "users.me.inbox", and the new unread count. */
    fun post(user: BackendUser, type: String, title: String, subtitle: String, icon: String, link: String?): InboxMessage {
        val message = InboxMessage(UUID.randomUUID().toString(), type, title, subtitle, icon, link, System.currentTimeMillis())
        synchronized(this) { inboxes.getOrPut(user.id) { mutableListOf() }.add(0, message) }
        socket.publish("users.me.inbox", "inbox.notification", messageJson(message), user)
        realtime.publishBadge(user, unreadCount(user))
        return message
    }

    private fun messageJson(message: InboxMessage) = buildJsonObject {
        put("id", message.id)
        put("unread", message.unread)
        put("type", message.type)
        put("timestamp", message.timestamp)
        put("content", buildJsonObject {
            put("title", message.title)
            put("subtitle", message.subtitle)
            put("icon", message.icon)
            put("link", message.link)
        })
    }

    private fun kickOff(call: Call): MockResponse {
        val email = call.query("email")?.takeIf { it.contains('@') } ?: return error(400, "BAD_REQUEST", "A valid email is required")
        return when {
            call.isRoute("GET", "$KICKOFF/info") ->
                synchronized(this) { leads[email.lowercase()] }?.let { ok(leadJson(it, call)) } ?: error(404, "NOT_FOUND", "No lead for $email")
            call.isRoute("POST", "$KICKOFF/subscribe") -> {
                if (call.query("api_key").isNullOrBlank()) return error(401, "UNAUTHORIZED", "api_key is required")
                val lead = synchronized(this) {
                    leads.getOrPut(email.lowercase()) { ReferralLead(email, UUID.randomUUID().toString().take(8), leads.size + 1) }
                }
                ok(leadJson(lead, call))
            }
            else -> error(404, "NOT_FOUND", "No route for ${call.method} ${call.path}")
        }
    }

    private fun leadJson(lead: ReferralLead, call: Call) = buildJsonObject {
        put("social_url", baseUrl(call) + "/invite/" + lead.code)
        put("contest_score_rank", lead.rank)
    }

    companion object {
        const val NEWS = "/news/21"
        const val ARTICLES = "/news/articles/"
        const val INBOX = "/inbox-query/21"
        const val KICKOFF = "/v1/CAMPAIGN_ID"
        const val DOCUMENTS = "/documents/"
        const val AGGREGATED = 3
        private const val HOUR = 3_600_000L

        fun defaultFile(): File =
            listOf("stubs/backend/news.json", "../stubs/backend/news.json").map(::File).first { it.exists() }

        private fun JsonObject.string(key: String) = get(key)?.jsonPrimitive?.contentOrNull

        private fun baseUrl(call: Call): String = call.request.requestUrl!!.let { "${it.scheme}://${it.host}:${it.port}" }
    }
}
