/*
 * Keeps the latest result code and value in shared companion fields, starting at 0 and an empty
 * string; eventServiceListener overwrites both, and the getters return whatever was stored last.
 */
package com.garletro.cpdashcam.data.utils

class EventBusListener {
    companion object{
        var mResult:Int=0
        var mResultValue:String= ""
        fun eventServiceListener(resultCode: Int, resultValue: String) {
            mResult=resultCode
            mResultValue=resultValue
        }
        fun getResult():Int{
            return mResult
        }
        fun getResultValue(): String {
            return mResultValue
        }
    }
}
