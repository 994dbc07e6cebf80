/*
 * Holds a singleton, injected with the device-side services, that defines a firmware upload entry
 * point and a container for file bytes with an optional name.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirmWareUpload @Inject constructor(
    private val cpDashCamServices: CPDashCamServices
) {
    lateinit var fileName: ByteArray

    suspend fun uploadFirmWare(multiPart: MutipartFile){
    }

    /**
     * As a data class holding a ByteArray, its generated equals compares the file array by
     * reference, not by content.
     */
    data class MutipartFile(
        var file: ByteArray,
        var originalFilename : String? = null

    )
}
