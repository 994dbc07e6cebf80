/*
 * Uses every default of DvrDevice unchanged, built through constructor injection.
 */
package com.garletro.cpdashcam.data.network_services

import javax.inject.Inject

class DvrDeviceImpl @Inject constructor() : DvrDevice
