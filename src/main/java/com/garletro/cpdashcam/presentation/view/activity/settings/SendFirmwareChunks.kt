package com.garletro.cpdashcam.presentation.view.activity.settings

import com.garletro.cpdashcam.data.firmware_update.UploadUtil
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

/**
 * Reads the firmware (total bytes) in 100 KiB chunks and hands each to send with its name suffix.
 * With total 250000, l = 2, so i runs 0..2 and sends 102400, 102400 and 45200 bytes; with total
 * 204800 it sends two full chunks.
 */
internal fun sendFirmwareChunks(
    ins: InputStream?,
    total: Int,
    send: (UploadUtil.MutipartFile, String) -> Unit
) {
    var fileBytes: ByteArray
    var n: Int
    var filename: String
    val bsize = 102400
    // The index of the last chunk: a size that is an exact multiple of bsize has no short tail.
    val l = (total - 1) / bsize
    for (i in 0..l) {
        fileBytes = ByteArray(bsize)
        try {
            n = 0
            while (n < fileBytes.size) {
                val r = ins!!.read(fileBytes, n, fileBytes.size - n)
                if (r < 0) break
                n += r
            }
            // A short final read is trimmed so the last chunk carries no trailing zero bytes.
            if (n != fileBytes.size) fileBytes = Arrays.copyOf(fileBytes, n)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        val mutipartFile = UploadUtil.MutipartFile()
        mutipartFile.setFile(fileBytes)
        filename = "$i"
        // Chunks are named by index, and the last one gets "end" appended, e.g.
        // "SD_CarDV.lzm2end", which sets it apart from the rest.
        if (i == l) {
            filename += "end"
        }
        mutipartFile.setOriginalFilename("SD_CarDV.lzm$filename")
        send(mutipartFile, filename)
        if (i == l) break
    }
}
