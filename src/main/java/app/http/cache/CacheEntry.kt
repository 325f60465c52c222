/*
 * Holds two timestamps, a flag and a header list for one entry, built either from a d0_2 or from a
 * stream. writeTo emits newline-separated fields (sentAt, receivedAt, flag as 1 or 0, header
 * count, then one "name: value" line per header). The stream constructor reads those fields back
 * in exactly that order, so the two must change together.
 */
package app.http.cache

import kb.d0_2
import kb.p
import util.CommonUtils
import wb.a0_2
import wb.z_2

class CacheEntry {
    val receivedAt: Long
    val sentAt: Long
    val isEnabled: Boolean
    val headers: p
    /**
     * Built once on first access by calling headers.o for each index below b.size / 2;
     * lazySecondary does the same with headers.q.
     */
    val lazyPrimary = lazy(LazyThreadSafetyMode.NONE) { (0 until headers.b.size / 2).map { headers.o(it) } }
    val lazySecondary = lazy(LazyThreadSafetyMode.NONE) { (0 until headers.b.size / 2).map { headers.q(it) } }

    // Reads the lines in the order written by writeTo.
    constructor(source: a0_2) {
        sentAt = source.I().toLong()
        receivedAt = source.I().toLong()
        // Any value above zero counts as enabled, which covers the 1 or 0 that writeTo writes.
        isEnabled = source.I().toInt() > 0
        val headersLen = source.I().toInt()
        val headersBuilder = ArrayList<String>(20)
        for (i in 0 until headersLen) {
            // Each header line has the form "name: value".
            val line = source.I()
            val colonIndex = line.indexOf(':')
            // A line without a colon aborts parsing with IllegalArgumentException. Only the first
            // colon splits, so "Host: a:b" gives name "Host" and value "a:b".
            require(colonIndex != -1) { "Unexpected header: $line" }
            val name = line.substring(0, colonIndex).trim().toString()
            val value = line.substring(colonIndex + 1).trim().toString()
            CommonUtils.checkHeaderName(name)
            // Names and values alternate in one flat list, so two header lines build an array of
            // four strings.
            headersBuilder.add(name)
            headersBuilder.add(value)
        }
        headers = p(headersBuilder.toTypedArray())
    }

    constructor(response: d0_2) {
        sentAt = response.A
        receivedAt = response.B
        // The flag records only whether u is non-null.
        isEnabled = response.u != null
        headers = response.v
    }

    fun writeTo(sink: z_2) {
        sink.Y(sentAt)
        sink.writeByte('\n'.code)
        sink.Y(receivedAt)
        sink.writeByte('\n'.code)
        sink.Y(if (isEnabled) 1L else 0L)
        sink.writeByte('\n'.code)
        sink.Y((headers.b.size / 2).toLong())
        sink.writeByte('\n'.code)
        for (i in 0 until headers.b.size / 2) {
            sink.v(headers.o(i))
            sink.v(": ")
            sink.v(headers.q(i))
            sink.writeByte('\n'.code)
        }
    }
}
