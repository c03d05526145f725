/*
 * Stateless helpers called directly. A small group maps integer kinds 1 to 5 to bracket
 * characters, a terminal flag and an ordinal. The rest build strings with StringBuilder and pass
 * them to loggers, assertions, JSON objects, layouts, maps and listeners. Several of them change
 * the builder or map the caller passes in.
 */
package json.util

import android.util.Log
import android.widget.LinearLayout
import android.widget.Space
import com.inmobi.media.b2_2
import com.inmobi.media.e5_2
import com.inmobi.media.p5_2
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.y_2
import com.yandex.div.internal.Assert
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics
import org.json.JSONException
import org.json.JSONObject
import z9.l_2

/**
 * Shared helpers for bracket kinds, string building, logging and ad SDK calls.
 */
object JsonUtils {

    /**
     * Kinds 1 and 3 use braces and kinds 2 and 4 use square brackets. In both bracket methods,
     * kind 5 and any other value throw NullPointerException.
     */
    @JvmStatic
    fun openBracketFor(kind: Int): Char = when (kind) {
        1 -> '{'
        2 -> '['
        3 -> '{'
        4 -> '['
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun closeBracketFor(kind: Int): Char = when (kind) {
        1 -> '}'
        2 -> ']'
        3 -> '}'
        4 -> ']'
        else -> throw NullPointerException()
    }

    /**
     * Only kinds 4 and 5 are terminal. This method and kindToLong accept 1 to 5, one more kind
     * than the bracket methods.
     */
    @JvmStatic
    fun isTerminalKind(kind: Int): Boolean =
        when (kind) {
            1 -> false
            2 -> false
            3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }

    /**
     * Each kind maps to one less than itself, so kind 3 gives 2L.
     */
    @JvmStatic
    fun kindToLong(kind: Int): Long {
        val ordinal: Int = when (kind) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> throw NullPointerException()
        }

        return ordinal.toLong()
    }

    /**
     * Long.hashCode XORs the high and low 32 bits. For value 3, add 31 and multiplier 17, the
     * result is (3 + 31) * 17 = 578, and large products wrap around Int.
     */
    @JvmStatic
    fun combineHash(value: Long, add: Int, multiplier: Int): Int {
        return (value.hashCode() + add) * multiplier
    }

    /**
     * Both null checks throw NullPointerException carrying the given name before the list is
     * indexed. An index outside the list then throws IndexOutOfBoundsException.
     */
    @JvmStatic
    fun getListItem(list: List<*>?, listName: String, function: l_2?, functionName: String, index: Int): Any? {
        Intrinsics.checkNotNullParameter(list, listName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return list!![index]
    }

    /**
     * The null checks run before other is read, and the result is whatever K1 of o9.n_2 returns
     * for other.
     */
    @JvmStatic
    fun selectFromList(list: List<*>?, listName: String, function: l_2?, functionName: String, other: List<*>): Any? {
        Intrinsics.checkNotNullParameter(list, listName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return o9.n_2.K1(other)
    }

    /**
     * Appends lowercase hex without padding, so 255 gives ff and -1 gives ffffffff. Returns the
     * whole builder text, not only the hex part.
     */
    @JvmStatic
    fun appendHex(value: Int, builder: StringBuilder): String {
        builder.append(Integer.toHexString(value))
        return builder.toString()
    }

    /**
     * Uses the runtime class of the boxed number, so 5 passed as an Int yields java.lang.Integer
     * followed by the suffix.
     */
    @JvmStatic
    fun classNameWith(number: Number, suffix: String): String {
        return number.javaClass.name + suffix
    }

    @JvmStatic
    fun joinWithInt(prefix: String, value: Int, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun joinWithTwoInts(prefix: String, first: Int, middle: String, second: Int): String {
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun join(prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(suffix).toString()
    }

    @JvmStatic
    fun joinWithChar(prefix: String, middle: String, last: Char): String {
        return StringBuilder(prefix).append(middle).append(last).toString()
    }

    /**
     * If both keys are equal, the second put replaces the first and the object holds one entry.
     */
    @JvmStatic
    fun jsonOf(key: String, value: Int, secondKey: String, secondValue: Int): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(key, value)
        jsonObject.put(secondKey, secondValue)
        return jsonObject
    }

    @JvmStatic
    fun addSpace(width: Int, height: Int, weight: Float, layout: sg.bigo.ads.ad.interstitial.e.b.a_2, space: Space) {
        layout.addView(space, LinearLayout.LayoutParams(width, height, weight))
    }

    @JvmStatic
    fun putEntry(first: Int, second: Int, map: HashMap<y_2, com.ironsource.b_2>, key: y_2) {
        map.put(key, com.ironsource.b_2(first, second))
    }

    @JvmStatic
    fun logWarning(message: String, value: Int, tag: String) {
        Log.w(tag, StringBuilder(message).append(value).toString())
    }

    @JvmStatic
    fun failWith(message: String, value: Long, suffix: String) {
        Assert.fail(StringBuilder(message).append(value).append(suffix).toString())
    }

    /**
     * The tag comes from a static call and must be non-null, or NullPointerException names
     * checkName. reportWithControllerTag differs only by calling c instead of b.
     */
    @JvmStatic
    fun logWithControllerTag(checkName: String, logger: e5_2, message: String) {
        val tag = com.inmobi.ads.controllers.a_2.k()
        Intrinsics.checkNotNullExpressionValue(tag, checkName)
        logger.b(tag, message)
    }

    @JvmStatic
    fun logJoined(message: String, detail: String, tag: String) {
        n5.n_2.f(tag, StringBuilder(message).append(detail).toString())
    }

    /**
     * The AdInfo is appended in its string form, and the caller's builder keeps the added text
     * after logging.
     */
    @JvmStatic
    fun logAdInfo(builder: StringBuilder, info: AdInfo, log: IronLog) {
        builder.append(info)
        log.info(builder.toString())
    }

    /**
     * The caller's builder is changed in place, and the full text is reported with the two ints
     * and the tag.
     */
    @JvmStatic
    fun appendAndReport(builder: StringBuilder, text: String, first: Int, second: Int, tag: String) {
        builder.append(text)
        sg.bigo.ads.common.o.a_2.a(first, second, tag, builder.toString())
    }

    @JvmStatic
    fun reportJsonError(e: JSONException, listener: p5_2) {
        listener.a(b2_2(e))
    }

    @JvmStatic
    fun logJoinedInt(message: String, value: Int, tag: String) {
        n5.n_2.f(tag, StringBuilder(message).append(value).toString())
    }

    @JvmStatic
    fun reportWithControllerTag(checkName: String, logger: e5_2, message: String) {
        val tag = com.inmobi.ads.controllers.a_2.k()
        Intrinsics.checkNotNullExpressionValue(tag, checkName)
        logger.c(tag, message)
    }

    /**
     * Values outside 1 to 8 return the four-letter string null, not a null reference; 0 gives
     * "null".
     */
    @JvmStatic
    fun anchorTypeName(type: Int): String {
        return when (type) {
            1 -> "UNKNOWN"
            2 -> "HORIZONTAL_DIMENSION"
            3 -> "VERTICAL_DIMENSION"
            4 -> "LEFT"
            5 -> "RIGHT"
            6 -> "TOP"
            7 -> "BOTTOM"
            8 -> "BASELINE"
            else -> "null"
        }
    }
}
