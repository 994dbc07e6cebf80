package com.garletro.cpdashcam.data.utils

class GlobalGPSData {
    companion object {

        // Currently does not store the data
        fun saveGlobalGPSData(gpsString:String){
        }
    }
}
