/*
 * Wraps an OkHttp response body so that every read through its source adds the bytes to a running
 * count and hands the listener the new percentage. source() always returns the one lazily built
 * buffered wrapper, so the count keeps growing across all reads of this body.
 */
package com.garletro.cpdashcam.azdome.data.utils.fw_download_progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

/**
 * Passes the wrapped body through unchanged and reports, as it is read, the share read so far in
 * percent (only when the length is known).
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private val bufferedSource: BufferedSource by lazy { source(responseBody.source()).buffer() }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource

    private fun source(source: Source): Source = object : ForwardingSource(source) {
        var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            if (bytesRead != -1L) totalBytesRead += bytesRead
            val contentLength = responseBody.contentLength()
            if (contentLength > 0) {
                // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25. The end-of-stream
                // read adds nothing but still reports the last value again.
                progressListener.onProgressUpdate((totalBytesRead * 100 / contentLength).toInt())
            }
            return bytesRead
        }
    }
}
