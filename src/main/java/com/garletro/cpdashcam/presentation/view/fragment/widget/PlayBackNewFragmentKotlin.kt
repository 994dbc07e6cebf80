/*
 * Shows a dash cam's recordings as coloured segments on a 24-hour time ruler, one day at a time.
 * onResume asks the view model to enter playback mode, and observeResponse reacts to each result:
 * after entry succeeds it requests file pages from the offset in from, and it appends each parsed
 * page to the shared DataStoreConstants.filteredNodeList until an empty page arrives. Then
 * bindDataToTimeScale collects getAllFiles, which keeps only the nodes whose date equals nowDate
 * and turns them into ColorTimePart ranges on timeRuleView. Dragging the ruler past either end
 * shifts nowDate by a day and rebuilds from the same shared list. onPause leaves playback mode
 * unless the full-screen player is opening.
 */
package com.garletro.cpdashcam.presentation.view.fragment.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.gps_data.GPSData
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.FragmentPlayBackNewBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.XmlUtil
import com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView.ColorTimePart
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.apache.log4j.Logger
import retrofit2.Response

@AndroidEntryPoint
class PlayBackNewFragmentKotlin : Hilt_PlayBackNewFragmentKotlin() , View.OnClickListener {
    private lateinit var playerFragment: ExoPlayerFragment2
    var nowDate: LocalDate? = null
    var isDataAvailable: Boolean = false


    private val DELAY_MS = 500
    private var lastMillis: Long = 0
    private var count = 0

    private var currentFileNode: FileNode? = null

    /**
     * ARGB colours for each recording type, read from resources by initColor; they stay 0 until it
     * runs, and getTimePartColor returns them.
     */
    private var normal = 0
    private  var event = 0
    private var timeLapse = 0
    private var parkingMonitor = 0

    private val playBackViewModel:PlayBackViewModel by viewModels()

    lateinit var fragmentPlayBackNewBinding: FragmentPlayBackNewBinding

    lateinit var list:MutableList<FileNode>

    @Inject
    lateinit var gpsDataObject: GPSData

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    @Inject
    lateinit var logHelper: LogHelper
    private lateinit var logStatus: Logger

    /**
     * Offset of the next file page to request; it grows by GlobalConstants.PAGE_SIZE after each
     * non-empty page.
     */
    private var from: Int = 0
    private var filterDate = false
    /**
     * Every node passed to the last rebuild, whatever its date; filteredFileNodes below holds only
     * those dated nowDate.
     */
    val fileNodeList= ArrayList<FileNode>()

    val filteredFileNodes= ArrayList<FileNode>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         logStatus = logHelper.getLogger("Play back Fragment")
        fragmentPlayBackNewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_play_back_new,
            container,
            false
        )
        NetworkUtil.bindProcess2Wifi()
        observeResponse()
        return fragmentPlayBackNewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The player fragment is looked up only after the view exists, because the binding's
        // container hosts it.
        playerFragment  = fragmentPlayBackNewBinding.livePlayer.getFragment<ExoPlayerFragment2>()
        initColor()
        // Starts on today's date; getAllFiles dereferences nowDate with !!, so this must run
        // before any binding.
        initDate()
        fragmentPlayBackNewBinding.timeRuleView.setOnTimeChangedListener(object :
            TimeRuleView.OnTimeChangedListener {
            override fun onTimeChanged(newTimeValue: Int) {
                // getAllFiles disables the ruler while it rebuilds, so drags during a rebuild are
                // ignored here and in onTimeChangedEnd.
                if (!fragmentPlayBackNewBinding.timeRuleView.isEnabled) return

                playerFragment.pause()

                fragmentPlayBackNewBinding.tvTime.visibility = View.VISIBLE
                // The label follows the finger while dragging and is hidden again when the drag
                // ends.
                fragmentPlayBackNewBinding.tvTime.text = TimeRuleView.formatTimeHHmmss(newTimeValue)
            }

            override fun onTimeChangedEnd(newTimeValue: Int) {
                if (!fragmentPlayBackNewBinding.timeRuleView.isEnabled) return

                fragmentPlayBackNewBinding.tvTime.visibility = View.GONE
                // Scrolling past either end of the ruler moves to the previous or next day
                 when (newTimeValue) {
                    // The ruler spans 0..86400, so 0 is the start of the day; the ruler jumps to
                    // 86400 on the previous day so the timeline reads as continuous. If nowDate
                    // were null, initDate would return early and the date would not change.
                    0 -> {
                        initDate(nowDate?.minusDays(1))
                        fragmentPlayBackNewBinding.timeRuleView.setCurrentTime(86400)
                        // Rebinding filters the same shared list again, now against the new
                        // nowDate; no new request is sent to the camera.
                        bindDataToTimeScale(DataStoreConstants.filteredNodeList)
                    }
                    86400 -> {
                        initDate(nowDate?.plusDays(1))
                        fragmentPlayBackNewBinding.timeRuleView.setCurrentTime(0)
                        bindDataToTimeScale(DataStoreConstants.filteredNodeList)
                    }
                    else -> {
                        System.currentTimeMillis()
                        lastMillis
                    }
                }
            }
        })
    }

    override fun onClick(view: View?) {

    }
    override fun onResume() {
        super.onResume()
        // The progress spinner started here is stopped by observeResponse when the ENTER_PLAY_BACK
        // result or an error arrives.
        if(Utility.getDVRConnectionStatus(requireContext())){
            Progress.start(requireContext())
            playBackViewModel.enterPlayBack()
        }else{
            UITools.displayToast(requireContext(),requireActivity(),"Dash Cam is not connected.","failure")
        }
    }

    /**
     * The flow emits nothing when the camera is not connected, so the collector in
     * bindDataToTimeScale leaves the ruler unchanged.
     */
    private fun getAllFiles(filteredNodeList: List<FileNode>): Flow<List<ColorTimePart>> = flow{
        System.out.println("GetAllFile has Invoked======>")
        if(!Utility.getDVRConnectionStatus(requireContext())) return@flow
        fragmentPlayBackNewBinding.timeRuleView.isEnabled = false
        fileNodeList.clear()
        filteredFileNodes.clear()
        fragmentPlayBackNewBinding.timeRuleView.clearTimePartList()
            val jobs = ArrayList<Job>()
            System.out.println("Filtered Node List size ${filteredNodeList.size}")
            val dataList = ArrayList<ColorTimePart>()
            for (node in filteredNodeList) {
                // Each node gets its own Main-dispatched coroutine; all of them run on the main
                // thread, so the shared ArrayLists are never changed from two threads at once.
                jobs.add(lifecycleScope.launch (Dispatchers.Main){
                    fileNodeList.add(node)
                    if(node.date!=null){
                        if(nowDate!!.isEqual(node.date)){
                            filteredFileNodes.add(node)
                            val part = ColorTimePart()
                            part.startTime = node.startTime
                            // For example, startTime 3600 with timeLineDuration 600 gives a part
                            // covering 3600..4200 on the ruler.
                            part.endTime = node.startTime + node.timeLineDuration
                            part.color = getTimePartColor(node.type)
                            dataList.add(part)
                        }
                    }
                })
            }
            // Waits until every per-node coroutine has finished, so dataList is complete before it
            // is emitted.
            jobs.joinAll()
        emit(dataList)


        // fileNodeList receives every input node, so it is empty only when the input list was
        // empty.
        if(fileNodeList.isEmpty()){
            UITools.displayToast(requireContext(),requireActivity(),getString(R.string.no_record_available),"failure")
        }else{
            // currentFileNode is the first node overall, which may belong to another day; the
            // ruler moves to the first node on nowDate, if there is one.
            currentFileNode = fileNodeList[0]
            if(filteredFileNodes.isNotEmpty()){
                fragmentPlayBackNewBinding.timeRuleView.setCurrentTime(filteredFileNodes[0].startTime)
            }
        }
        fragmentPlayBackNewBinding.timeRuleView.isEnabled = true
    }

    /**
     * Builds the same same-day parts as getAllFiles but suspends and adds them to the ruler
     * directly. Unlike getAllFiles, it leaves re-enabling the ruler and setting its position to
     * the caller.
     */
    private suspend fun getAllFileNew(filteredNodeList: List<FileNode>) {
        System.out.println("GetAllFile has Invoked======>")
        if(!Utility.getDVRConnectionStatus(requireContext())) return
        fragmentPlayBackNewBinding.timeRuleView.isEnabled = false
        fileNodeList.clear()
        filteredFileNodes.clear()
        fragmentPlayBackNewBinding.timeRuleView.clearTimePartList()

            System.out.println("Filtered Node List size ${filteredNodeList.size}")
            val dataList = ArrayList<ColorTimePart>()
            val jobs = ArrayList<Job>()
            for (node in filteredNodeList) {
                jobs.add(lifecycleScope.launch (Dispatchers.Main){
                    fileNodeList.add(node)
                    if(node.date!=null){
                        if(nowDate!!.isEqual(node.date)){
                            filteredFileNodes.add(node)
                            val part = ColorTimePart()
                            part.startTime = node.startTime
                            part.endTime = node.startTime + node.timeLineDuration
                            part.color = getTimePartColor(node.type)
                            dataList.add(part)
                        }
                    }
                })
            }
             jobs.joinAll()
            System.out.println("For loop operation is completed here : ${dataList.size}")
            fragmentPlayBackNewBinding.timeRuleView.addTimePartList(dataList)
    }


    private fun observeResponse() {

         val response = playBackViewModel.response
        // Every ViewModel result for this screen passes through this observer; it is tied to the
        // view lifecycle, so results after the view is destroyed are not delivered.
        response.observe(viewLifecycleOwner) {
            if (it is EventTask.Success) {
                when(it.task){
                   Task.GET_ALL_PROPERTY ->{
                         Progress.stop()
                   }

                    Task.ENTER_PLAY_BACK ->{
                        Progress.stop()
                        try {
                            val response = it.data as Response<*>
                            if (response.isSuccessful) {
                                val rawResponse = response.raw().body.toString()
                                val jsonResponse = response.body().toString()
                                // A body containing the "0\nOK\n" status marker counts as success;
                                // any other body is ignored and leaves the spinner stopped.
                                if(jsonResponse.contains("0\nOK\n")){
                                    Progress.start(requireContext())
                                    println("Enter Playback Mode Successfully.")
                                    // Starts the paging loop that the PLAY_BACK_FILE branch
                                    // continues.
                                    playBackViewModel.getPlaybackFiles(from, GlobalConstants.PAGE_SIZE)
                                }
                            }
                        } catch (e: Exception) {
                            Progress.stop()
                           logStatus.error("Exception at Enter Playback Mode : "+e.message)
                        }
                    }

                    Task.PLAY_BACK_FILE ->{
                        try {
                            logStatus.info("Get PlayBack File API Response..")
                            val response = it.data as Response<*>
                            if (response.isSuccessful) {
                                val rawResponse = response.raw().body.toString()
                                val jsonResponse = response.body().toString()
                                if(jsonResponse.contains("0\nOK\n")){
                                    // Strip the status prefix, leaving the XML file list
                                    val jsonResponse = jsonResponse.replace("0\nOK\n","")
                                    list = ArrayList<FileNode>()
                                    // XmlUtil.xml2FileNodes turns the stripped XML into FileNode
                                    // objects; an empty result marks the end of paging.
                                    list = XmlUtil.xml2FileNodes(jsonResponse)
                                    if(list.isNotEmpty()){
                                        logStatus.info("Playback Files List is available")
                                        isDataAvailable = true
                                        // Request the next page of 150 files
                                        from += GlobalConstants.PAGE_SIZE
                                        DataStoreConstants.filteredNodeList.addAll(list)
                                        // addAll has already copied the node references into the
                                        // shared list, so clearing list here does not remove them
                                        // from it.
                                        list.clear()
                                        playBackViewModel.getPlaybackFiles(from, GlobalConstants.PAGE_SIZE)
                                        // count is the number of non-empty pages received so far
                                        // and is only printed.
                                        count++
                                        System.out.println("Count Size :$count")
                                    }else{
                                        logStatus.info("All Playback Files Fetched.")
                                        Progress.stop()
                                        isDataAvailable = false
                                    }
                                }else{
                                    Progress.stop()
                                    isDataAvailable = false
                                }

                                // Binding to the ruler runs only once isDataAvailable is false,
                                // which is after the empty page or a page without the status
                                // marker that ends paging, or when no page has been found yet.
                                if(!isDataAvailable){
                                        bindDataToTimeScale(DataStoreConstants.filteredNodeList)
                                }

                            } else {
                                Progress.stop()
                            }
                        }catch (E:Exception){
                            Progress.stop()
                            System.out.println("Exception at Getting Playback Files : ${E.message}")
                            logStatus.error("Exception at Getting Playback Files : ${E.message}")
                            // A parse or cast failure stops paging; nodes already added to the
                            // shared list are not bound to the ruler by this branch.
                            UITools.displayToast(requireContext(),requireActivity(),"Unable to load playback files.","failure")
                        }
                    }

                    else ->{

                    }
                }

            }else if(it is EventTask.Error){
                Progress.stop()
               // Socket failures are only logged, with no toast, while timeouts and other errors
               // are shown to the user.
               if (it.message?.contains("HTTP FAILED: java.net.SocketException") == true){
                   try {
                      logStatus.info("EventTask.Error : ${it.message}")
                    }catch (e:Exception){
                       logStatus.error("EventTask.Error catch block : ${it.message}")
                    }
               }else if(it.message?.contains("java.net.SocketTimeoutException") == true){
                 logStatus.info("EventTask.Error : ${it.message}")
                   UITools.displayToast(requireContext(),requireActivity(),"Time Out.","warning")
              }else{
                 // The !! here means this branch expects every other error to carry a message.
                 UITools.displayToast(requireContext(),requireActivity(),it.message!!,"warning")
                   logStatus.info("EventTask.Error else block : ${it.message}")
               }
            }else{
                logStatus.info("Something went wrong in playback error section.")
            }
        }
    }

    /**
     * Returns at once; the collection runs later on the main thread, so the log line below prints
     * before the ruler is filled.
     */
    private fun bindDataToTimeScale(filteredNodeList: List<FileNode>){
        lifecycleScope.launch(Dispatchers.Main) {
                getAllFiles(filteredNodeList).collect(object :
                    FlowCollector<List<ColorTimePart>> {
                    override suspend fun emit(value: List<ColorTimePart>) {
                        System.out.println("For loop operation is completed here : ${value.size}")
                        // This collector is the only place where getAllFiles' emitted parts reach
                        // the ruler.
                        fragmentPlayBackNewBinding.timeRuleView.addTimePartList(value)
                    }
                })
        }
        System.out.println("Complete Data Downloaded now=======>")
    }

    private fun initColor() {
        normal = ContextCompat.getColor(requireContext(), R.color.normal)
        event = ContextCompat.getColor(requireContext(), R.color.event)
        timeLapse = ContextCompat.getColor(requireContext(), R.color.time_lapse)
        parkingMonitor = ContextCompat.getColor(requireContext(), R.color.parking_monitor)
    }

    private fun initDate() {
        initDate(LocalDate.now())
    }
    /**
     * A null date leaves nowDate and both labels unchanged; the pattern writes two-digit day and
     * month and a four-digit year, separated by slashes.
     */
    private fun initDate(nowDate: LocalDate?) {
        if (nowDate == null) return
        this.nowDate = nowDate

        val date = nowDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        fragmentPlayBackNewBinding.tvDate.text = date
        fragmentPlayBackNewBinding.tvSelectedTime.text = date

    }

    /**
     * Matches the type strings exactly, including case; any other value, such as a normal
     * recording, uses the normal colour.
     */
    fun getTimePartColor(type: String): Int {
        return when (type) {
            "Event" -> event
            "Lapse" -> timeLapse
            "Parking" -> parkingMonitor
            else -> normal
        }
    }



    override fun onPause() {
        super.onPause()
        GlobalConstants.isPlaybackFullScreen = false
        // When full screen is opening, exitPlayBack is skipped so the camera is not taken out of
        // playback mode while the full-screen player uses it.
        if (GlobalConstants.goToFullScreen== false){
            playBackViewModel.exitPlayBack()
        }
    }
}
