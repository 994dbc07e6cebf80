/*
 * Fetches the camera's gallery listing through a Retrofit Call and exposes it as a cold flow that
 * emits one EventTask tagged PLAY_BACK_FILE.
 */
package com.garletro.cpdashcam.data.repository

import com.garletro.cpdashcam.data.network_services.CPDashCamServices
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Status
import com.garletro.cpdashcam.data.utils.constants.Task
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.awaitResponse

@Singleton
class GalleryScreenRepository @Inject constructor(
    private val cpDashCamServices: CPDashCamServices
) {

    suspend fun getAllGalleryFile(property:String): Flow<EventTask<Response<ResponseBody>>> = flow {
        try {
            // awaitResponse suspends until the call finishes and returns a Response for any HTTP
            // status, so Success does not imply a 2xx code; only failures that throw reach the
            // catch.
            val response = cpDashCamServices.getGalleryData("dir","Picture","all","16","1","0").awaitResponse()
            println(response.message())
            println(response.body())
            println(response.raw().toString())
            emit(EventTask.Success(response, Task.PLAY_BACK_FILE))
        }catch (e:Exception){
            emit(EventTask.Error(e.toString(), Status.ERROR, Task.PLAY_BACK_FILE))
        }
    }
}
