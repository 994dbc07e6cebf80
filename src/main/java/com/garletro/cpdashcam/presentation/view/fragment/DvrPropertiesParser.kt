package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.setting.Settings
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Maps the DVR's property reply, after its "0\nOK\n" marker is removed, onto Settings.
 */
fun parseDvrProperties(s1: String): Settings {
    // Each line holds one key=value device property
    val properties = s1.trim().split("\n")
    val mainObject = JsonObject()
    for (pro in properties) {
        // Lines that do not split into exactly two parts are skipped. "Foo=1" becomes Foo:"1",
        // while "Foo=" (the empty trailing part is dropped) and "Foo=a=b" are both left out.
        val array = pro.split(Regex("=")).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (array.size == 2) {
            // Stored under the shorter key "sys.info.proj". All other keys are kept as sent.
            if (array[0] == "Camera.Menu.sys.info.proj") {
                array[0] = "sys.info.proj"
            }
            mainObject.addProperty(array[0], array[1])
        }
    }
    return Gson().fromJson(mainObject.toString(), Settings::class.java)
}
