package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentGalleryNewBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.log4j.Logger
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class GalleryFragmentNew : Fragment() {



    @JvmField
    var activity: Activity? = null
    private var _fragmentGalleryNewBinding: FragmentGalleryNewBinding? = null
    lateinit var manager: NovaManager
    lateinit var logStatus: Logger

    private var isF12F32SdCardAvailable = false
    private var isNovaTekSDCardAvailable = false

    private var progressDialog: Dialog? = null
    private var isX21FileListApiExecute = false

    private fun processX21GalleryData(fileListJsonArray: JSONArray, requestedFileType: String, isProgressLoading: Boolean) {

        try {
            if (isProgressLoading) {
                lifecycleScope.launch(Dispatchers.Main) {
                        getProgressDialog()!!.show()
                }
            }
            try {
                // The shared list is emptied first, so it only ever holds entries of the requested
                // type from this array. An empty array, or one with no matching type, leaves it
                // empty.
                DataStoreConstants.galleryFileListList.clear()
                val length = fileListJsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = fileListJsonArray.optJSONObject(i)
                    if (jsonObject.optString("type") == requestedFileType) {
                        val file = DvrFile()
                        // The JSON keys map onto differently named DvrFile fields: thumbnail goes
                        // to name, startTime to size, name to attr and date to time. Code reading
                        // these entries must use this mapping.
                        file.name = jsonObject.optString("thumbnail")
                        file.format = "JPG"
                        file.size = jsonObject.optString("startTime")
                        file.attr = jsonObject.optString("name")
                        file.time = jsonObject.optString("date")
                        file.keyEvent = "0"
                        DataStoreConstants.galleryFileListList.add(file)
                    }
                }

                // The count is logged and the adapter filled on the main thread, after the whole
                // array has been scanned.
                lifecycleScope.launch(Dispatchers.Main) {
                    logStatus.info("X21 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                    // reversed() hands the adapter a new list in reverse array order. A later
                    // clear() of the shared list therefore does not change what is already shown.
                    inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                }
            }catch (ex: Exception){
                logStatus.error("Getting Exception in processing X21 file on Gallery Fragment "+ex.message)
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun showCancelledToast() {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.downloading_has_been_cancelled),
                "failure"
            )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        println("onDestroyView Invoked in Gallery Fragment")
        // The adapter is detached before the binding is dropped, so the RecyclerView does not keep
        // it referenced after the view is destroyed.
        getFragmentGalleryNewBinding().rcvGalleryData.adapter = null
        _fragmentGalleryNewBinding = null
    }

    object RetrofitClient {
        private const val BASE_URL = "http://203.0.113.1/"
        val intercepter = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        /**
         * With a 3 second connect timeout, an unreachable camera fails fast. Reads may take up to
         * 20 seconds.
         */
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(intercepter)
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(25, TimeUnit.SECONDS)
            .build()

        /**
         * Retrofit is built once, on first use, and shared by every ApiService call.
         */
        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    }

    object ApiClient {
        private val apiServiceLazy: Lazy<ApiService> = lazy {
            RetrofitClient.retrofit.create(ApiService::class.java)
        }

        val apiService: ApiService by apiServiceLazy
    }

    interface ApiService {
        @GET("/cgi-bin/Config.cgi")
        fun deleteFile(
            @Query("action") action: String,
            @Query("property") property: String
        ): Call<ResponseBody>

        @GET
        @Streaming
        fun downloadFile(@Url url: String): Call<ResponseBody>

        @GET("/cgi-bin/Config.cgi")
        fun getGalleryData(
            @Query("action") action: String,
            @Query("property") property: String,
            @Query("format") format: String,
            @Query("count") count: String,
            @Query("backward") backward: String,
            @Query("from") from: Int
        ): Call<ResponseBody>
    }


    private fun getNovaTekSDCArdStatus() {
        manager.getNovaSdStatus(3024, TimeoutNetCallBack(object : NetCallBack {
            override fun onResponseSuccess(obj: Any?) {
                val bean = obj as CamCmdBean
                val status = bean.status
                // A status of 0 means the query succeeded. A value of 0 in that response means no
                // card is present.
                if (status == 0) {
                    val tmpValue = bean.value
                    if (tmpValue.toInt() == 0) {
                        isNovaTekSDCardAvailable = false
                        logStatus.info("No SD Card Detected in NovaTek while tap on Playback")
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            "Please Insert SD Card.",
                            "warning"
                        )
                    } else {
                        isNovaTekSDCardAvailable = true
                        UITools.displayToast(requireContext(), requireActivity(), "Recording Stopped.")
                        if (!isNovaTekSDCardAvailable) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                "Please Insert SD Card",
                                "warning"
                            )
                        } else {
                            logStatus.info("NovaTek Device connected on gallery onResume")
                            // The file list is fetched only when the shared list is empty, so an
                            // existing list is reused.
                            if (DataStoreConstants.galleryFileListList.size == 0) {
                                getPictureDataFromNovaTek()
                            }
                        }
                    }
                } else {
                    isNovaTekSDCardAvailable = false
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please Insert SD Card.",
                        "warning"
                    )
                    logStatus.info("Something went wrong while getting SD Card Status.")
                }
            }

            // Any error marks the card as unavailable.
            override fun onResponseError(obj: Any?) {
                isNovaTekSDCardAvailable = false
                UITools.displayToast(
                    requireContext(),
                    requireActivity(), "Something went wrong on getting sd card status.", "warning"
                )
                logStatus.info("Something went wrong while getting SD Card Status.")
            }
        }))
    }

    private fun getF12F32SDCardStatus() {

        // This only reads a flag that is set elsewhere; it sends no request to the camera.
        if (!isF12F32SdCardAvailable) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                "Please Insert SD Card",
                "warning"
            )
        }
    }

    /**
     * The connection checks run in this order, and only the first one that matches is handled.
     */
    private fun getGalleryData() {
        // Opening the gallery clears the flag that marks playback as started from the live view.
        DataStoreConstants.eventPlayFromLive = false
        if (Utility.getDVRConnectionStatus(requireContext())) {
            logStatus.info("API Cal Device connected on gallery onResume")
            getGalleryViewModel().getAllProperty()
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            getNovaTekSDCArdStatus()
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            logStatus.info("Jeli Device connected on gallery onResume")
            if (DataStoreConstants.galleryFileListList.size == 0) {
                getPictureDataFromJelie()
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            logStatus.info("X21 Device connected on gallery onResume")
            // No new X21 request is started while isX21FileListApiExecute is true.
            if (!isX21FileListApiExecute)
                lifecycleScope.launch(Dispatchers.Main) {
                   if(getProgressDialog() != null){
                       getProgressDialog()!!.show()
                   }

                    // The load runs on the IO dispatcher, after the dialog has been shown on the
                    // main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        loadGalleryDataInBackground()
                    }
                }

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            getGalleryViewModel().getF12F32SDStatus()
        } else {
            logStatus.info("Dash Cam is not connected.")
            // The warning is skipped when the local tab is selected. The comparison ignores case.
            if (!DataStoreConstants.galleryDataTabSelected.equals(DataStoreConstants.gallerySwitcLocal, ignoreCase = true)) {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
            }
        }
    }

}
