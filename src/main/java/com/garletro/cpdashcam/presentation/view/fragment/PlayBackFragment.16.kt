package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    internal lateinit var currentFileNo: String
    private lateinit var filteredFileNodes: ArrayList<FileNode>
    private lateinit var filteredItemFlow: Flow<List<FileNode>>
    lateinit var list: List<FileNode>

    private var markerIndex: Int = 0

    internal lateinit var activity: AppCompatActivity
    internal var currentFileNode: FileNode? = null
    internal lateinit var logStatus: Logger


    suspend fun playNextVideo() {
        logStatus.info("playNextVideo() invoked ")
        try {

            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext()) ||
                Utility.getF12F32ConnectionStatus(requireContext())

            ) {
                //Do Nothing
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.dash_cam_not_connected),
                    "warning"
                )
                return
            }
            if(filteredFileNodes.isEmpty()){
                return
            }

            if (Utility.getDVRConnectionStatus(requireContext())) {
                val name = currentFileNode!!.name.substring(
                    currentFileNode!!.name.lastIndexOf("-") + 1,
                    currentFileNode!!.name.indexOf("."),
                )
                currentFileNo = name.replace("", "")

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                /** get Jeli File No */
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                currentFileNo = currentFileNode!!.name.split(*charArrayOf())[0]
            }
            markerIndex = 0
            filteredItemFlow =
                flow {
                    emit(filteredFileNodes)
                }.catch { e ->
                    logStatus.error("Exception in Next Video Play is ${e.message}") }

            filteredItemFlow.collect(PlayNextVideoCollector(this))


        } catch (e: Exception) {
            logStatus.error("Exception in Play Next Video : ${e.message}")
        }
    }

    fun bindDataToTimeScale(filteredNodeList: List<FileNode>){

        try {
            println("FilterNodeList Size : ${filteredNodeList.size}")
            lifecycleScope.launch(Dispatchers.Main) {
                var flow=getAllFiles(filteredNodeList)
                flow.collect(TimeScaleCollector(this@PlayBackFragment))
            }

        } catch (e: Exception) {
            logStatus.error("Exception in bindDataToTimeScale() : ${e.message}")
        }

    }


}
