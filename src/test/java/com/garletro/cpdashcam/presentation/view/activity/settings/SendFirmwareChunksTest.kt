/*
 * Splits an in-memory firmware image with sendFirmwareChunks and records each part the callback
 * receives. The helper checks that the parts, joined in order, give back every input byte. Each
 * test then checks the part names and sizes for one case: a short tail, an exact multiple of the
 * part size, and a file smaller than one part.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import java.io.ByteArrayInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The firmware goes to the camera in 102400-byte parts SD_CarDV.lzm0..N, the last named "…end". */
class SendFirmwareChunksTest {

    private fun chunks(size: Int): List<Pair<String, ByteArray>> {
        // The byte pattern repeats every 251 bytes. 102400 is not a multiple of 251, so a dropped,
        // repeated or reordered part changes the joined bytes.
        val firmware = ByteArray(size) { (it % 251).toByte() }
        val sent = mutableListOf<Pair<String, ByteArray>>()
        sendFirmwareChunks(ByteArrayInputStream(firmware), size) { part, _ ->
            sent += part.originalFilename to part.file
        }
        // reduce throws on an empty list, so a call that sends no part fails here as well.
        assertArrayEquals(firmware, sent.map { it.second }.reduce { a, b -> a + b })
        return sent
    }

    @Test
    fun shortTailIsTheEndPart() {
        val sent = chunks(250000)
        assertEquals(listOf("SD_CarDV.lzm0", "SD_CarDV.lzm1", "SD_CarDV.lzm2end"), sent.map { it.first })
        // 250000 - 2 * 102400 = 45200 bytes are left for the end part.
        assertEquals(listOf(102400, 102400, 45200), sent.map { it.second.size })
    }

    @Test
    fun exactMultipleEndsOnAFullPart() {
        val sent = chunks(204800)
        assertEquals(listOf("SD_CarDV.lzm0", "SD_CarDV.lzm1end"), sent.map { it.first })
        assertEquals(listOf(102400, 102400), sent.map { it.second.size })
    }

    @Test
    fun smallFileIsOneEndPart() {
        val sent = chunks(1000)
        assertEquals(listOf("SD_CarDV.lzm0end"), sent.map { it.first })
        assertEquals(1000, sent.single().second.size)
    }
}
