/*
 * Subclassing TypeToken keeps the Map<String, Int> type arguments at runtime, so Gson can
 * deserialize into them.
 */
package com.garletro.cpdashcam.data.datastore

import com.google.gson.reflect.TypeToken

class FileDurationHashMapType ():TypeToken<Map<String,Int>>() {
}
