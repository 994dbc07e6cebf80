/*
 * Falls back to every DvrDevice default and is injected with no dependencies.
 */
package com.garletro.cpdashcam.data.network_services

import javax.inject.Inject

class UnknownDevice @Inject constructor() : DvrDevice
