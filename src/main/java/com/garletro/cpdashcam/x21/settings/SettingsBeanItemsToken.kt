/*
 * Captures List<SettingsBeanItem?>? as a runtime type so Gson can parse into it.
 */
package com.garletro.cpdashcam.x21.settings

import com.garletro.cpdashcam.x21.bean.SettingsBeanItem
import com.google.gson.reflect.TypeToken

internal class SettingsBeanItemsToken : TypeToken<List<SettingsBeanItem?>?>()
