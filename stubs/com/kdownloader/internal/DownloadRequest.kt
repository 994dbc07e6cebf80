// Stand-in for com.kdownloader.internal.DownloadRequest of KDownloader, which no registry here
// serves: one file to fetch (url into dirPath/fileName) and the listener of its progress.
package com.kdownloader.internal

class DownloadRequest internal constructor(
    val url: String,
    val dirPath: String,
    val fileName: String,
    val tag: String?
) {
    /** Steps of a download; all run on the main thread, each does nothing unless overridden. */
    interface Listener {
        fun onStart() {}
        fun onProgress(value: Int) {}
        fun onPause() {}
        fun onCompleted() {}
        fun onError(error: String) {}
    }

    class Builder internal constructor(
        private val url: String,
        private val dirPath: String,
        private val fileName: String
    ) {
        private var tag: String? = null

        fun tag(tag: String): Builder = apply { this.tag = tag }

        fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName, tag)
    }
}
