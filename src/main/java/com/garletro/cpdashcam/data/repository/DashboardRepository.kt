/*
 * Singleton that gets the camera network service by injection and defines no operations on it.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices
) {


}
