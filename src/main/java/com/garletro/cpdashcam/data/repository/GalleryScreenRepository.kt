package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Singleton
class GalleryScreenRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices
) {

    suspend fun getAllGalleryFile(property:String): Flow<EventTask<Response<ResponseBody>>> = flow {
        try {
            // enqueue returns at once and the flow ends without emitting. The response is handled
            // only in the callbacks, and the try does not cover them.
            cpDashCamServices.getGalleryData("dir","Picture","all","16","1","0").enqueue(object :
                Callback<ResponseBody?> {

                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    println(response.message())
                    println(response.body())
                    println(response.raw().toString())

                    // Cut the XML part out of the raw body text
                    val xmlStartIndex: Int
                    var xmlEndIndex = 0
                    // A response body can be read only once. A null body ends the handling here.
                    val originXml:String = response.body()?.string() ?: return
                    // apply sets each index as a side effect of the check. For "ab<x>y", start is
                    // 2 and end is 5, which gives "<x>". The end is last '>' + 1, so substring
                    // keeps that '>'.
                    if("<".apply { xmlStartIndex = originXml.indexOf(this) } in originXml &&
                            ">".apply { xmlEndIndex = originXml.lastIndexOf(this) + 1 } in originXml){
                        val inputXml = originXml.substring(xmlStartIndex,xmlEndIndex)
                        println("Index start-->${xmlStartIndex}")
                        println("Index End-->${xmlEndIndex}")
                        println("Origin xml-->${inputXml}")
                    }
                }


                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    println("Gallery api  Response is : ${call.request()}")
                    t.cause
                    t.stackTrace
                    t.message
                }

            })
        }catch (e:Exception){
            e.stackTrace
        }
    }
}
