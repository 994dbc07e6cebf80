/*
 * Feeds fixed JSON replies to the two F12/F32 parsers. parseF12F32Menu turns each menu Item into a
 * row that carries its command, its name and its options. parseF12F32Status pairs the reply's
 * commands with its statuses by position, and the test checks both JSON shapes the reply can take.
 */
package com.garletro.cpdashcam.presentation.view.f12_f32.activity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs under Robolectric with a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class F12F32SettingsParsingTest {

    @Test
    fun menuReplyBecomesOneRowPerSettingWithItsOptions() {
        val json = """{"LIST":{"CHK":"1","Item":[
            {"Name":"Resolution","Cmd":"2002","MenuList":{"Option":[{"Id":"Front","Index":"3"},{"Id":"Front+Rear","Index":"2"}]}},
            {"Name":"G-Sensor","Cmd":"2011","MenuList":{"Option":[{"Id":"Off","Index":"0"}]}}]}}"""
        // Each Item becomes a row, in order. Cmd gives the row's command and Name gives its id.
        val menu = parseF12F32Menu(json)
        assertEquals(listOf("2002", "2011"), menu.map { it.optionCommand })
        assertEquals(listOf("Resolution", "G-Sensor"), menu.map { it.optionId })
        // Options keep the reply's order, with their Index and Id.
        assertEquals(listOf("3" to "Front", "2" to "Front+Rear"), menu[0].dataList.map { it.subMenuOptionIndex to it.subMenuOptionId })
        // Each option also carries its parent's command, so choosing it needs no lookup of the
        // row.
        assertEquals("2002", menu[0].dataList[1].subMenuOptionCommand)
    }

    @Test
    fun statusReplyPairsCommandsWithStatusesInBothJsonForms() {
        val contentForm = """{"Function":{"Cmd":[{"content":"2007"},{"content":"2133"}],"Status":[{"content":"1"},{"content":"3"}]}}"""
        // In this form the values sit under content keys.
        assertEquals(mapOf("2007" to "1", "2133" to "3"), parseF12F32Status(contentForm))
        val plainForm = """{"Function":{"Cmd":["2002","2003","2011"],"Status":["0","1"]}}"""
        // Three commands but only two statuses: the pairing stops at the shorter list, so 2011
        // gets no entry.
        assertEquals(mapOf("2002" to "0", "2003" to "1"), parseF12F32Status(plainForm))
    }
}
