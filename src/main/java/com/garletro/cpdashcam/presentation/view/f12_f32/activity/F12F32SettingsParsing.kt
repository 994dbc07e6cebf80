package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model.F12F32SettingMenuResponseModel
import com.garletro.cpdashcam.presentation.view.f12_f32.settings_model.F12F32OptionsMenu
import com.garletro.cpdashcam.presentation.view.f12_f32.settings_model.F12F32OptionsSubMenu
import com.google.gson.Gson
import org.json.JSONObject

/** The 3031 menu reply (as JSON) → one F12F32OptionsMenu per setting: command, name and its options. */
internal fun parseF12F32Menu(json: String): List<F12F32OptionsMenu> =
    Gson().fromJson(json, F12F32SettingMenuResponseModel::class.java).lIST.item.map { item ->
        F12F32OptionsMenu(item.cmd, "", item.name,
            item.menuList.option.map { F12F32OptionsSubMenu(item.cmd, it.index, it.id) })
    }

/** The 3014 status reply (as JSON) → cmd → status, Cmd and Status paired by position. */
internal fun parseF12F32Status(json: String): Map<String, String> {
    val function = JSONObject(json).getJSONObject("Function")
    val cmds = function.getJSONArray("Cmd")
    val statuses = function.getJSONArray("Status")
    return (0 until minOf(cmds.length(), statuses.length())).associate { i -> content(cmds, i) to content(statuses, i) }
}

private fun content(array: org.json.JSONArray, i: Int): String =
    array.optJSONObject(i)?.optString("content") ?: array.optString(i)
