/*
 * Waits three seconds, converts the XML response body to JSON, and scans the LIST/Item array for
 * entries whose Cmd is "2133". For each match it parses the entry into ChannelF12F32Response and
 * stores the number of menu options in the fragment's channelListSize.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.f12f32_response_model.f12F32_channel_model.ChannelF12F32Response
import com.ld.dashsdk.utils.MyJsonParser
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.delay
import org.json.JSONObject
import retrofit2.Response

suspend fun PlayBackFragment.playBackLoadChannelMenu(response: Response<*>) {
    delay(3000)
    val apiResponse = response.body().toString()
    val xmlToJson =
        XmlToJson.Builder(apiResponse).build()
    val jsonResponse = xmlToJson.toJson().toString()
    val jsonObj = JSONObject(jsonResponse)
    // getJSONObject and getJSONArray throw JSONException when LIST or Item is absent, and nothing
    // here catches it, so it reaches the caller.
    val listObj = jsonObj.getJSONObject("LIST")
    val jsonArray = listObj.getJSONArray("Item")
    // If several items carry Cmd 2133, the last one sets channelListSize.
    for (i in 0 until jsonArray.length()) {
        val obj = jsonArray.optJSONObject(i)
        // Cmd 2133 carries the channel menu
        if (obj.getString("Cmd") == "2133") {
            val jsonObject1 = jsonArray.optJSONObject(i)
            logStatus.info("Channel Menu Data on Playback : $jsonObject1")
            val channelMenuResponse = MyJsonParser.getObjectFromJson(jsonObject1.toString(), ChannelF12F32Response::class) as ChannelF12F32Response
            println("Channel List Size : ${channelMenuResponse.menuList.option.size}")
            channelListSize = channelMenuResponse.menuList.option.size
        }
    }
}
