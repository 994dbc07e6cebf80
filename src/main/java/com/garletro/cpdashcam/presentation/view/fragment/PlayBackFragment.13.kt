package com.garletro.cpdashcam.presentation.view.fragment

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var activity: AppCompatActivity
    lateinit var logStatus : Logger
    private var dateConfirmed: Boolean = false
    private var isScaledScrolled = false
    private var filterSelectedDate: String? = null
    private var isCalDateSelected: Boolean = false
    private var filterStartDate: String? = null
    private var filterEndDate: String? = null
    private var filterDate: Boolean = false
    lateinit var nowDate: LocalDate
    private var startDate: LocalDate? = null
    private var startTime: LocalTime? = null
    private var endDate: LocalDate? = null
    private var endTime: LocalTime? = null
    private var formattedDate: String? = null
    private lateinit var formattedStartTime: String
    private lateinit var formattedEndTime: String
    private var globalCategoryName : String? = null
    private var novaStartTime : String? = null
    private var novaEndTime : String? = null
    private var f12F32StartTime : String? = null
    private var f12F32EndTime : String? = null
    private var filteredFileType: String? = null
    var jellyStartTime : String = ""
    var jellyEndTime : String = ""
    var fullScreenFileName: String? = null

    fun openDateTimeBottomSheet() {
        try {
            isCalDateSelected = false // It will be true when user selects a date from the calendar.
            val dialog = BottomSheetDialog(requireActivity())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_time_lapse_layout, null)
            val btnStartDate = view.findViewById<LinearLayout>(R.id.btnStartDate)
            val btnEndDate = view.findViewById<LinearLayout>(R.id.btnEndDate)
            val btnStartTime = view.findViewById<LinearLayout>(R.id.btnStartTime)
            val btnEndTime = view.findViewById<LinearLayout>(R.id.btnEndTime)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            val tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
            val tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
            val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
            val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)

            tvCancel.setOnClickListener {
                // Cancel restores the same icon and layout flags as a confirm, but leaves every
                // filter field unchanged.
                NetworkUtil.bindProcess2Wifi()
                getFragmentPlayBackBinding().dateIcon.setImageResource(R.drawable.calendar_icon)
                getFragmentPlayBackBinding().scaleLayout = true
                getFragmentPlayBackBinding().filterLayout = true
                dialog.dismiss()
            }


            btnStartDate.setOnClickListener {
                showDatePikerDialog(tvStartDate, tvEndDate)
            }


            btnStartTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, startTimeDialog = true)
            }


            btnEndTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, startTimeDialog = false)
            }


            tvConfirm.setOnClickListener {
                // This helper shows its own toast when it returns false, so the caller adds none.
                if (validateFilterDateTime()) {
                    // A missing start time and a missing end time both show the same message.
                    if (tvStartTime.text.isEmpty()) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    } else if (tvEndTime.text.isEmpty()) {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    }else {
                        dateConfirmed = true // Tracks if the user has confirmed date selection

                        /**
                         * Binding the process to WiFi.
                         */
                        NetworkUtil.bindProcess2Wifi()
                        /*
                         * filterDate : It means filter by date is selected by the user.
                         * filterStartDate : It will be the start time for the selected date and time range.
                         * filterEndDate : It will be the end time for the selected date and time range.
                         */
                        filterDate = true
                        // formattedDate is yyyyMMdd and the times come from the time picker, so
                        // both values share the date and differ only after the hyphen.
                        filterStartDate = "$formattedDate-$formattedStartTime"
                        filterEndDate = "$formattedDate-$formattedEndTime"
                        // Only the first device type whose connection status is true is handled.
                        // If none matches, nothing is requested and the dialog stays open.
                        startDate = convertStringToLocalDate(tvStartDate.text.toString())
                        // Both date fields hold the same text, because the picker writes one value
                        // into each, so the range always covers a single day.
                        endDate = convertStringToLocalDate(tvStartDate.text.toString())



                        // If a NovaTek device is connected
                        if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            try
                            {
                                    // If startDate is null this throws. The catch below logs it,
                                    // and because dismiss is skipped the sheet stays open.
                                    nowDate = startDate!!
                                    // LocalDate.toString is ISO yyyy-MM-dd and LocalTime.toString
                                    // is HH:mm, or HH:mm:ss when seconds are non-zero. Stripping
                                    // the separators gives yyyyMMdd followed by 0930 for 09:30,
                                    // which makes 12 digits, or 14 digits when seconds are
                                    // present.
                                    novaStartTime = startDate.toString().replace("-", "") + startTime.toString().replace(":", "")
                                    novaEndTime = startDate.toString().replace("-", "") + endTime.toString().replace(":", "")
                                    println("Nova start time from calendar : $novaStartTime")
                                    println("Nova end time  from calendar : $novaEndTime")
                                    refreshFilterButton()
                                    globalCategoryName = "All"
                                    filteredFileType = "All"
                                    fullScreenFileName = ""
                                    play("")
                                    isScaledScrolled = false
                                    getFragmentPlayBackBinding().dateIcon.setImageResource(R.drawable.calendar_icon)
                                    getFragmentPlayBackBinding().scaleLayout = true
                                    getFragmentPlayBackBinding().filterLayout = true
                                    requestPlayBackFileList()
                                    dialog.dismiss()

                            } catch (ex : Exception) {
                                println("Exception in date time filter of nova tek : ${ex.message}")
                            }
                        } // If a DVR device is connected
                        else if (Utility.getDVRConnectionStatus(requireContext())) {
                            // Log the connected WiFi network status.
                          NetworkUtil.forceWifiNet {
                              System.out.println("Connected WiFi Network Status is ${CheckInternetConnection.isConnectedToWiFi(requireContext())}")
                          }
                            logStatus.info("startDate for dvr : $startDate")
                            logStatus.info("endDate for dvr: $endDate")
                            nowDate = startDate!!
                            refreshFilterButton()
                            globalCategoryName = "All"
                            filteredFileType = "All"
                            fullScreenFileName = ""
                            play("")
                            isScaledScrolled = false
                            getFragmentPlayBackBinding().dateIcon.setImageResource(R.drawable.calendar_icon)
                            getFragmentPlayBackBinding().scaleLayout = true
                            getFragmentPlayBackBinding().filterLayout = true
                            // DVR filtering passes only the date. The chosen start and end times
                            // are not sent on this path.
                            getFilteredFile(startDate, false)
                            // Clears the flag after 50 ms, so another confirm needs a fresh pick
                            // from the calendar.
                            lifecycleScope.launch {
                                delay(50)
                                isCalDateSelected = false
                            }
                            dialog.dismiss()
                        }else if(Utility.getF12F32ConnectionStatus(requireContext()))
                        {
                                try
                                {
                                    nowDate = startDate!!
                                    f12F32StartTime = startDate.toString().replace("-", "")+ startTime.toString().replace(":", "")
                                    f12F32EndTime = startDate.toString().replace("-", "")+ endTime.toString().replace(":", "")
                                    refreshFilterButton()
                                    logStatus.info("F12F32 Start Date : ${startDate}")
                                    logStatus.info("F12F32 End Date : ${endDate}" )
                                    globalCategoryName = "All"
                                    filteredFileType = "All"
                                    fullScreenFileName = ""
                                    play("")
                                    isScaledScrolled = false
                                    getFragmentPlayBackBinding().dateIcon.setImageResource(R.drawable.calendar_icon)
                                    getFragmentPlayBackBinding().scaleLayout = true
                                    getFragmentPlayBackBinding().filterLayout = true
                                    // The slot is the start and end stamps joined by a hyphen,
                                    // each built the same way as the NovaTek values.
                                    val timeSlotForPlay = "$f12F32StartTime-$f12F32EndTime"
                                    logStatus.info("Time Slot for F12F32 Playback from Calender: "+timeSlotForPlay)
                                    Progress.start(requireContext())
                                    getPlayBackViewModel().getF12F32PlaybackFiles(timeSlotForPlay)
                                    dialog.dismiss()

                                }catch (ex : Exception)
                                {
                                    logStatus.error("Exception in filter date submission of F12F32 : ${ex.message}")
                                }
                        }
                        else if (Utility.getJeliConnectionStatus(requireContext()))
                        {
                            try
                            {
                                nowDate = startDate!!
                                // These are built the same way as the NovaTek stamps and passed as
                                // the range to getDevicesAllFiles.
                                jellyStartTime = startDate.toString().replace("-", "")+ startTime.toString().replace(":", "")
                                jellyEndTime = startDate.toString().replace("-", "")+ endTime.toString().replace(":", "")
                                refreshFilterButton()
                                globalCategoryName = "All"
                                filteredFileType = "All"
                                fullScreenFileName = ""
                                play("")
                                isScaledScrolled = false
                                getFragmentPlayBackBinding().dateIcon.setImageResource(R.drawable.calendar_icon)
                                getFragmentPlayBackBinding().scaleLayout = true
                                getFragmentPlayBackBinding().filterLayout = true
                                try
                                {
                                    // The callback only logs. The list shown is not changed here.
                                    getDevicesAllFiles(requireContext(),0,jellyStartTime,jellyEndTime,TimeoutNetCallBack(object : NetCallBack{
                                        override fun onSuccess(any: Any?, timeout: Boolean) {
                                            try
                                            {
                                                logStatus.info("onSuccess : ${fullScreenFileName}")
                                            }catch (e: Exception)
                                            {
                                                logStatus.info("Exception in onSuccess() of openDateTimeBottomSheet() is ${e.message}")
                                            }
                                        }

                                        override fun onFailure(
                                            exception: Exception,
                                            timeout: Boolean
                                        ) {
                                        }

                                    }))
                                }catch (ex : Exception)
                                {
                                    logStatus.error("Exception in getDevicesAllFiles() is : ${ex.message}")
                                }

                                // Dismisses as soon as the request is issued, without waiting for
                                // the callback.
                                dialog.dismiss()
                            }catch (ex : Exception)
                            {
                                println("Exception in filter date of Jelly : ${ex.message}")
                            }
                        }
                    }
                }
            }

            // Back presses and taps outside do not close the sheet. Only Cancel or a confirm that
            // reaches a device branch dismisses it.
            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.show()
        } catch (e: Exception) {
            // This catch covers only building and showing the sheet. The click lambdas run later,
            // outside this try.
            logStatus.error("Exception in openDateTimeBottomSheet() is ${e.message}")
        }}

    /**
     * The result depends only on whether a calendar date was picked since the sheet was opened.
     * The time fields are checked by the caller.
     */
    private fun validateFilterDateTime(): Boolean {
        return if (!isCalDateSelected) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.please_select_date_and_time),
                "failure"
            )
            false
        } else {
            true
        }
    }

    private fun showDatePikerDialog(tvStartDate: TextView, tvEndDate: TextView) {
        try
        {
            val calendar = Calendar.getInstance()

            // The picker opens on today's date.
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                { _, year, month, dayOfMonth ->
                    val selectedCalendar = Calendar.getInstance().apply {
                        set(year, month, dayOfMonth)
                    }

                    // formattedDate (yyyyMMdd) goes into the filter strings. filterSelectedDate
                    // (yyyy-MM-dd) is shown in the date fields and parsed back on confirm.
                    formattedDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(selectedCalendar.time)
                    filterSelectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedCalendar.time)
                    tvStartDate.text = filterSelectedDate
                    tvEndDate.text = filterSelectedDate
                    // The fragment's label updates as soon as a date is picked, even if the sheet
                    // is cancelled later.
                    getFragmentPlayBackBinding().tvSelectedTime.text = filterSelectedDate
                    // This is set only when a date is chosen. Dismissing the picker without
                    // choosing leaves it false.
                    isCalDateSelected = true
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )

            // Restrict future dates
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }catch (ex : Exception)
        {
            logStatus.error("Exception in showDatePikerDialog() is ${ex.message}")
        }
    }
}
