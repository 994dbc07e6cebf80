/*
 * Holds one playback recording's metadata. Once initDateTime has run, it also holds the recording
 * date and start second, so lists of nodes can be sorted by date and then by start time.
 */
package com.garletro.cpdashcam.data.models.playback

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class FileNode(
    var name:String = "",
    var duration:Int = 0,
    var type:String="",
    var thumbnail:String="",
    var date:LocalDate?=null,
    var startTime: Int =0,
    var timeLineDuration:Int=0,
    var lapseScale:Int=1,
    var fileDownloadUrl:String="",
    var fPath:String=""
):Comparable<FileNode>{

    companion object{
        val dtf=DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")
    }

    fun initDateTime(){
try {
    if (this.name.isEmpty()) return
    val FileName = name.substringAfterLast("/")
    // Cuts off the part from the last '-' onward and the first two characters, so the rest must
    // match dtf; for example, a time of 12:00:00 gives startTime 43200.
    val FileOnlyDate = FileName.substringBeforeLast("-").substring(2)
    val date = LocalDateTime.parse(FileOnlyDate, dtf)
    this.startTime = date.toLocalTime().toSecondOfDay()
    this.date = date.toLocalDate()
} catch (e:Exception){
    println("Exception at initDateTime() function of FileNode Data class")}
    }

    override fun compareTo(other: FileNode): Int {
        // Nodes without a parsed date sort before dated ones and are equal to each other
        if (this.date == null) return if (other.date == null) 0 else -1
        if (other.date == null) return 1
        return if (this.date?.isBefore(other.date)!!) -1
        else if (this.date?.isEqual(other.date)!!) {
            if (this.startTime < other.startTime) -1
            else if (this.startTime == other.startTime) 0
            else 1
        } else 1
    }

}
