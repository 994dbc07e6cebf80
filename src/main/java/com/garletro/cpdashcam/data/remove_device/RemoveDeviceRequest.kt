/*
 * Pairs two integer IDs, mapId and userId, in one immutable value.
 */
package com.garletro.cpdashcam.data.remove_device

data class RemoveDeviceRequest(
      val mapId: Int,
      val userId: Int
)
