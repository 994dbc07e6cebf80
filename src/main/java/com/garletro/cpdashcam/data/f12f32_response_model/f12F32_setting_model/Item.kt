/*
 * Gson binds the JSON keys "Cmd" and "Name" as strings and reads the nested "MenuList" object as a
 * MenuList.
 */
package com.garletro.cpdashcam.data.f12f32_response_model.f12F32_setting_model

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("Cmd")
    val cmd: String,
    @SerializedName("MenuList")
    val menuList: MenuList,
    @SerializedName("Name")
    val name: String
)
