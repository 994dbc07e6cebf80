/*
 * Describes one downloadable file; name, type, duration, fileSize and realIndex are mutable, the
 * rest fixed.
 */
package tortenia.com.bean

data class FileBean(
    var name: String,
    var type: String,
        val thumbnail: String,
        val date: String,
        val startTime: String,
        val fileDownloadUrl: String,
        val fileIndex: Int,
        var duration: Int,
        var fileSize: Int,
        var realIndex: Int
        )
