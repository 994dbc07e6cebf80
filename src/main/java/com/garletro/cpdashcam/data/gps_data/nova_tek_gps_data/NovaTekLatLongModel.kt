/*
 * Holds a list of GPS points that a JSON array of point objects can map onto as one typed list;
 * every override below only calls the ArrayList version, so lookups, size and removal behave
 * exactly as a plain ArrayList.
 */
package com.garletro.cpdashcam.data.gps_data.nova_tek_gps_data

class NovaTekLatLongModel: ArrayList<NovaTekLatLongModelItem>(){
    override fun contains(element: NovaTekLatLongModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: NovaTekLatLongModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NovaTekLatLongModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: NovaTekLatLongModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): NovaTekLatLongModelItem {
        return super.removeAt(index)
    }
}
