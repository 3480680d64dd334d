package androidx.camera.camera2.internal

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Xml
import androidx.activity.s_2
import androidx.compose.runtime.v2_2
import com.google.android.gms.internal.mlkit_vision_barcode.j8_2
import com.google.android.gms.internal.mlkit_vision_barcode.n9_2
import com.google.android.gms.internal.mlkit_vision_barcode.z6_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import com.google.android.gms.internal.mlkit_vision_face.b8_2
import com.google.android.gms.internal.mlkit_vision_face.e9_2
import com.google.android.gms.internal.mlkit_vision_face.i5_2
import com.google.android.gms.internal.mlkit_vision_face.r6_2
import com.google.android.gms.internal.mlkit_vision_text_common.c9_2
import com.google.android.gms.internal.mlkit_vision_text_common.d8_2
import com.google.android.gms.internal.mlkit_vision_text_common.d9_2
import com.google.android.gms.internal.mlkit_vision_text_common.u6_2
import com.google.firebase.encoders.EncodingException
import content.ColorStateListInflater
import encoding.ObjectEncoder
import app.wrapper.RichTextOptions
import app.work2.ServiceRegistry
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.HashMap
import jsonencoding.JsonEncoderConfig
import kotlinx.serialization.descriptors.g_2
import logconfig.LogOptions
import logging.LogEvent
import org.xmlpull.v1.XmlPullParserException
import res.Styleables
import stacktrace.StackTrimmer
import trimming.FallbackTrimmer

// Which members apply, and how, depends on [kind].
class q1_2(
    var payload: Any?,
    var aux: Any?,
    var count: Int,
    val kind: Int,
) : StackTrimmer {
    constructor(compat: androidx.camera.camera2.internal.compat.q_2) : this(payload = Any(), aux = compat, count = 0, kind = 0)
    constructor(payload: androidx.camera.video.a, count: Int) : this(payload = payload, aux = LogOptions(), count = count, kind = 5) {
        d9_2.N0()
    }
    constructor(payload: LogEvent, count: Int) : this(payload = payload, aux = LogOptions(), count = count, kind = 3) {
        n9_2.e()
    }
    /**
     * variant is ignored. This form differs from the two-argument one only by setting kind 4
     * instead of 3.
     */
    constructor(payload: LogEvent, count: Int, variant: Int) : this(payload = payload, aux = LogOptions(), count = count, kind = 4) {
        e9_2.j()
    }

    /**
     * count is the 1024-frame limit that trim checks, and it matches the first argument of
     * FallbackTrimmer.
     */
    constructor(strategies: Array<StackTrimmer>) : this(payload = strategies, aux = FallbackTrimmer(1024, 3), count = 1024, kind = 6)

    constructor(payload: String, count: Int, aux: String) : this(payload = payload, aux = aux, count = count, kind = 8)

    /**
     * Kind 9 starts as an empty path stack. count -1 means no entry yet, so buildPath walks count
     * + 1 = 0 entries and returns just "$".
     */
    constructor(kind: Int) : this(payload = null, aux = null, count = 0, kind = kind) {
        when (kind) {
            9 -> {
                payload = arrayOfNulls<Any?>(8)
                val indices = IntArray(8)
                for (index in 0..<8) {
                    // -1 marks "no index yet". buildPath skips an index part for such a slot.
                    indices[index] = -1
                }
                aux = indices
                count = -1
            }

            else -> {
                payload = IntArray(16)
                aux = arrayOfNulls<v2_2>(16)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseComplexColor(resources: Resources, resId: Int, theme: Resources.Theme?): q1_2 {
            val xml = resources.getXml(resId)
            val attrs = Xml.asAttributeSet(xml)
            // First iterate to the start tag
            var type: Int
            // Skips anything before the root. 2 is START_TAG and 1 is END_DOCUMENT in
            // XmlPullParser, so the loop stops at the first element or at the end of input.
            while ((xml.next().also { type = it } != 2 && type != 1)) {
            }
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }

            val shader: Shader
            val name = xml.name
            if (name == "gradient") {
                var currentType = xml.name
                if (currentType != "gradient") throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag $currentType")
                var a = s_2.B(resources, theme, attrs, Styleables.gradientColor)
                val startX = s_2.r(a, xml, "startX", 8, 0f)
                val startY = s_2.r(a, xml, "startY", 9, 0f)
                val endX = s_2.r(a, xml, "endX", 10, 0f)
                val endY = s_2.r(a, xml, "endY", 11, 0f)
                val centerX = s_2.r(a, xml, "centerX", 3, 0f)
                val centerY = s_2.r(a, xml, "centerY", 4, 0f)
                val type = s_2.s(a, xml, "type", 2, 0)
                // Each endpoint color is read only when s_2.w accepts its attribute name.
                // Otherwise it stays transparent.
                val startColor = if (s_2.w(xml, "startColor")) a.getColor(0, Color.TRANSPARENT) else Color.TRANSPARENT
                val hasCenterColor = s_2.w(xml, "centerColor")
                val centerColor = if (s_2.w(xml, "centerColor")) a.getColor(7, Color.TRANSPARENT) else Color.TRANSPARENT
                val endColor = if (s_2.w(xml, "endColor")) a.getColor(1, Color.TRANSPARENT) else Color.TRANSPARENT
                val tileMode = s_2.s(a, xml, "tileMode", 6, 0)
                val gradientRadius = s_2.r(a, xml, "gradientRadius", 5, 0f)
                // The same variable is reused for each item's attributes below, so the gradient
                // attributes are recycled first.
                a.recycle()

                // Extract the gradient items
                val colors = ArrayList<Int>(20)
                val offsets = ArrayList<Float>(20)

                // Only direct children of <gradient> count. The loop ends at END_DOCUMENT or at an
                // END_TAG above this depth, and deeper <item> tags are ignored.
                val innerDepth = xml.depth + 1
                while (true) {
                    val flag = xml.next()
                    if (flag == 1) break
                    val depth = xml.depth
                    if (depth < innerDepth && flag == 3) break
                    if (flag == 2 && depth <= innerDepth && xml.name == "item") {
                        a = s_2.B(resources, theme, attrs, Styleables.gradientColorItem)

                        val hasColor = a.hasValue(0)
                        val hasOffset = a.hasValue(1)
                        // Each <item> needs both a color and an offset, or the whole parse fails.
                        if (hasColor && hasOffset) {
                            val color = a.getColor(0, Color.TRANSPARENT)
                            val offset = a.getFloat(1, 0f)
                            a.recycle()

                            colors.add(color)
                            offsets.add(offset)
                        } else {
                            throw XmlPullParserException("${xml.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                        }
                    }
                }
                // Listed <item> colors take precedence. startColor, centerColor and endColor are
                // used only when no item is present.
                var colorData =
                    if (colors.size > 0) ServiceRegistry(colors, offsets) else null

                if (colorData == null) {
                   // Three stops are used only when centerColor is given, otherwise two.
                   colorData =  if (hasCenterColor) {
                       ServiceRegistry(startColor, centerColor, endColor)
                   } else {
                       ServiceRegistry(startColor, endColor)
                   }
                }
                // type 1 is radial and 2 is sweep, and anything else is linear. tileMode 1 repeats
                // and 2 mirrors, and any other value clamps. Sweep ignores both tileMode and
                // gradientRadius.
                shader = when(type) {
                    1 -> {
                        // gradientRadius defaults to 0, so a radial gradient without it is
                        // rejected.
                        if (gradientRadius <= 0) throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                        RadialGradient(
                            centerX,
                            centerY,
                            gradientRadius,
                            colorData.primary as IntArray,
                            colorData.secondary as FloatArray?,
                            when (tileMode) {
                                1 -> Shader.TileMode.REPEAT
                                2 -> Shader.TileMode.MIRROR
                                else -> Shader.TileMode.CLAMP
                            }
                        )
                    }
                    2 -> {
                        SweepGradient(
                            centerX,
                            centerY,
                            colorData.primary as IntArray,
                            colorData.secondary as FloatArray?
                        )
                    }
                    else -> {
                        LinearGradient(
                            startX,
                            startY,
                            endX,
                            endY,
                            colorData.primary as IntArray,
                            colorData.secondary as FloatArray?,
                            when (tileMode) {
                                1 -> Shader.TileMode.REPEAT
                                2 -> Shader.TileMode.MIRROR
                                else -> Shader.TileMode.CLAMP
                            }
                        )
                    }
                }
                return q1_2(shader, null, 0, 2)
            }
            if (name != "selector") {
                throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag $name")
            }
            val stateColorList = ColorStateListInflater.inflate(resources, xml, attrs, theme)
            // count caches the default color so onStateChange can tell when the color actually
            // changes.
            return q1_2(null, stateColorList, stateColorList.defaultColor, 2)
        }
    }

    /**
     * If the trace already has count or fewer frames, it is returned as is. Otherwise strategies
     * run in array order until a result fits within count. If none fits, FallbackTrimmer cuts the
     * last result. Example: 1500 frames with count 1024 and no strategy below 1024 ends in the
     * fallback.
     */
    override fun trim(element: Array<StackTraceElement>): Array<StackTraceElement> {
        if (element.size <= count) {
            return element;
        }
        var i = 0
        var filtered = element;
        val income = payload as Array<StackTrimmer>
        while (i < income.size) {
            val strategy = income[i];
            if (filtered.size <= count) {
                break;
            }
            filtered = strategy.trim(element);
            i++;
        }
        return if (filtered.size > count) {
            (aux as FallbackTrimmer).trim(filtered);
        } else {
            filtered
        }
    }

    /**
     * Walks entries 0..count and appends one segment per entry. A descriptor whose b() equals
     * o_2.b adds "[n]" from aux. Any other descriptor adds ".name" from p.f(idx). Anything else
     * adds "['value']", and the retrofit2.a.m marker adds nothing. Example: a list-kind descriptor
     * with aux 2, then "k", gives "$[2]['k']".
     */
    fun buildPath(): String {
        val sb = StringBuilder("$")
        val length: Int = count + 1
        for (i in 0 until length) {
            val p = (payload as Array<Any?>)[i]
            if (p is g_2) {
                if (p.b() == kotlinx.serialization.descriptors.o_2.b) {
                    if ((aux as IntArray)[i] != -1) {
                        sb.append("[")
                        sb.append((aux as IntArray)[i])
                        sb.append("]")
                    }
                } else {
                    val idx = (aux as IntArray)[i]
                    // A negative index means no element is selected yet, so this entry adds no
                    // segment.
                    if (idx < 0) continue
                    sb.append(".")
                    sb.append(p.f(idx))
                }
            } else if (p !== retrofit2.a.m) {
                sb.append("['")
                sb.append(p)
                sb.append("']")
            }
        }
        return sb.toString()
    }

    /**
     * Only the selector form is stateful. A gradient keeps its shader in payload and so never is.
     */
    fun isStateful(): Boolean {
        return payload == null && (aux as ColorStateList?)?.isStateful ?: false
    }

    fun onStateChange(state: IntArray): Boolean {
        if (isStateful()) {
            val csl = aux as ColorStateList

            // Extract the static default color.
            val defaultColor = csl!!.defaultColor

            // Extract the new color for the current state.
            val newColor = csl.getColorForState(state, defaultColor)
            // Returns true only when the state maps to a different color, and then updates the
            // cached color.
            if (newColor != count) {
                count = newColor
                return true
            }
        }
        return false
    }

    /**
     * Grows payload and aux together so slot i in both still refers to the same entry. The new
     * size comes from count, not the array length: count 8 gives 16 slots. New payload slots are
     * null and new aux slots are 0.
     */
    fun expand() {
        val newSize = count * 2
        val old_labels = payload as Array<Any?>
        val new_labels = old_labels.copyOf(newSize)
        payload = new_labels

        val old_trace = aux as IntArray
        val new_trace = old_trace.copyOf(newSize)
        aux = new_trace
    }

    /**
     * Every kind returns count.
     */
    fun size(): Int {
        return when (kind) {
            3 -> count
            4 -> count
            else -> count
        }
    }

    /**
     * "NA" stands in when there are no details or no name. The last branch checks the name with
     * c9_2.j instead.
     */
    fun getLabel(): String {
        return when (kind) {
            3 -> {
                var c = (payload as LogEvent).details as j8_2?
                if (c == null) {
                    "NA"
                } else {
                    val i = com.google.android.gms.internal.mlkit_vision_barcode.e_2.a
                    var name: String? = c.d
                    if (name == null || name.isEmpty()) {
                        "NA"
                    } else {
                        checkNotNull(name)
                        name
                    }
                }
            }
            4 -> {
                var c = (payload as LogEvent).details as b8_2?
                if (c == null) {
                    "NA"
                } else {
                    val i = com.google.android.gms.internal.mlkit_vision_face.a.a
                    var name: String? = c.d
                    if (name == null || name.isEmpty()) {
                        "NA"
                    } else {
                        checkNotNull(name)
                        name
                    }
                }
            }
            else -> {
                var c = (payload as androidx.camera.video.a).e as d8_2?;
                if (c == null) {
                    "NA"
                } else {
                    var name =  c.d
                    if (c9_2.j(name)) {
                        "NA"
                    } else {
                        checkNotNull(name)
                        name
                    }
                }
            }
        }
    }

    /**
     * Each call replaces the payload's details with a new object built from aux, with optIn forced
     * off. The kind picks the event type: 3 and 4 use LogEvent, and every other kind uses
     * androidx.camera.video.a.
     */
    fun encodeToBytes(i: Int): ByteArray {
        try {
            when (kind) {
                3 -> {
                    val d = aux as LogOptions
                    // Format 0 selects JSON, anything else the binary encoding.
                    d.jsonFormat = 1 == (i xor 1)
                    d.optIn = false
                    (payload as LogEvent).details = j8_2(d)
                    n9_2.e()
                    val configurator = i8_2.f
                    if (i == 0) {
                        val event = z6_2(payload as LogEvent)
                        val jsonConfig = JsonEncoderConfig()
                        configurator.v(jsonConfig)
                        jsonConfig.ignoreNulls = true
                        return RichTextOptions(jsonConfig).encode(event).toByteArray()
                    } else {
                        val event = z6_2(payload as LogEvent)
                        val encoderBuilder = com.google.android.gms.internal.mlkit_vision_barcode.p0_2()
                        configurator.v(encoderBuilder)
                        // The writer gets its own copies of the encoder maps.
                        val encoders = HashMap(encoderBuilder.a)
                        val valueEncoders = HashMap(encoderBuilder.b)
                        val fallbackEncoder = encoderBuilder.c
                        val stream = ByteArrayOutputStream()
                        val writer =
                            com.google.android.gms.internal.mlkit_vision_barcode.n0_2(stream, encoders, valueEncoders, fallbackEncoder)
                        val encoder = encoders[z6_2::class.java] as ObjectEncoder?
                        if (encoder == null) {
                            throw EncodingException("No encoder for " + z6_2::class.java)
                        } else {
                            try {
                                encoder.encode(event, writer)
                                return stream.toByteArray()
                            } catch (e: java.io.IOException) {
                                return stream.toByteArray()
                            }
                        }
                    }
                }
                4 -> {
                    val d = aux as LogOptions
                    // As in kind 3, i == 0 gives 0 xor 1 = 1, so jsonFormat is true only for
                    // format 0.
                    d.jsonFormat = 1 == (i xor 1)
                    d.optIn = false
                    (payload as LogEvent).details = b8_2(d)
                    e9_2.j()
                    val configurator = i5_2.a
                    if (i == 0) {
                        val event = r6_2(payload as LogEvent)
                        val jsonConfig = JsonEncoderConfig()
                        configurator.a(jsonConfig)
                        jsonConfig.ignoreNulls = true
                        return RichTextOptions(jsonConfig).encode(event).toByteArray()
                    } else {
                        val event = r6_2(payload as LogEvent)
                        val encoderBuilder = com.google.android.gms.internal.mlkit_vision_face.g0_2()
                        configurator.a(encoderBuilder)
                        val encoders = HashMap(encoderBuilder.a)
                        val valueEncoders = HashMap(encoderBuilder.b)
                        val fallbackEncoder = encoderBuilder.c
                        val stream = ByteArrayOutputStream()
                        val writer =
                            com.google.android.gms.internal.mlkit_vision_face.e0_2(stream, encoders, valueEncoders, fallbackEncoder)
                        val encoder = encoders[r6_2::class.java] as ObjectEncoder?
                        if (encoder == null) {
                            throw EncodingException("No encoder for " + r6_2::class.java)
                        } else {
                            try {
                                encoder.encode(event, writer)
                                return stream.toByteArray()
                            } catch (e: java.io.IOException) {
                                return stream.toByteArray()
                            }
                        }
                    }
                }
                else -> {
                    val d = aux as LogOptions
                    d.jsonFormat = 1 == (i xor 1)
                    d.optIn = false
                    (payload as androidx.camera.video.a).e = d8_2(d)
                    d9_2.N0()
                    val configurator = d9_2.j
                    if (i == 0) {
                        val event = u6_2(payload as androidx.camera.video.a)
                        val jsonConfig = JsonEncoderConfig()
                        configurator.D0(jsonConfig)
                        jsonConfig.ignoreNulls = true
                        return RichTextOptions(jsonConfig).encode(event).toByteArray()
                    } else {
                        val event = u6_2(payload as androidx.camera.video.a)
                        val encoderBuilder = com.google.android.gms.internal.mlkit_vision_text_common.j0_2()
                        configurator.D0(encoderBuilder)
                        val encoders = HashMap(encoderBuilder.a)
                        val valueEncoders = HashMap(encoderBuilder.b)
                        val fallbackEncoder = encoderBuilder.c
                        val stream = ByteArrayOutputStream()
                        val writer = com.google.android.gms.internal.mlkit_vision_text_common.h0(
                            stream,
                            encoders,
                            valueEncoders,
                            fallbackEncoder
                        )
                        val encoder = encoders[u6_2::class.java] as ObjectEncoder?
                        if (encoder == null) {
                            throw EncodingException("No encoder for " + u6_2::class.java)
                        } else {
                            try {
                                encoder.encode(event, writer)
                                return stream.toByteArray()
                            } catch (e: java.io.IOException) {
                                return stream.toByteArray()
                            }
                        }
                    }
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // Rethrown unchecked, so callers are not forced to handle it.
            throw UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e)
        }
    }

    /**
     * Only kind 9 renders its path. Other kinds use the default text.
     */
    override fun toString(): String {
        return when (kind) {
            9 -> {
                return buildPath()
            }
            else -> {
                super.toString()
            }
        }
    }
}
