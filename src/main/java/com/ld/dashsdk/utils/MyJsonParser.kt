/*
 * Wraps Gson both ways: parsing a JSON string into a given Kotlin class, and turning any value,
 * null included, into JSON text.
 */
package com.ld.dashsdk.utils

import com.google.gson.Gson
import kotlin.reflect.KClass

class MyJsonParser {
    companion object {

        fun <T : Any> getObjectFromJson(jsonBody: String, classType: KClass<T>): T {
            return Gson().fromJson(jsonBody, classType.java)
        }

        fun Any?.convertJson(): String? {
            return Gson().toJson(this)
        }
    }
}
