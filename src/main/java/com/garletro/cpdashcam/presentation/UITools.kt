/*
 * Shared UI helpers for screen navigation, styled toasts, yes/no and single-button alert dialogs,
 * an email format check, a byte-to-gigabyte conversion, and bottom-sheet pickers for choosing a
 * camera or scale option. Each picker inflates one CameraSwitchLayoutBinding, shows or hides its
 * four option rows by channel count, and reports the user's choice as an index through
 * CameraSwitchListener.onClick together with the dialog, so the caller decides when it closes. The
 * picker's rows are tied to four check marks: front to checkOff, rear to checkLow, all to
 * checkMedium and internal to checkHigh. A private helper marks the current selection before the
 * sheet is shown, and on some paths the index sent for a row depends on the F12F32 connection
 * status read from Utility.
 */
package com.garletro.cpdashcam.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.common.callback.CameraSwitchListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.CameraSwitchLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Holds no fields, so every call builds its own intent, toast or dialog and nothing carries over
 * between calls.
 */
object UITools {

    /*
    * Start the given activity, optionally finishing the current one.
    * Parameters: activity: Activity, cls: Class<*>, isFinish: Boolean
    */
    fun switchActivity(activity: Activity, cls: Class<*>, isFinish: Boolean) {
        val intent = Intent(activity, cls)
        activity.startActivity(intent)
        // The current activity is finished only after the new one has been started, so Back from
        // the new screen will not return to it when isFinish is true.
        if (isFinish) {
            activity.finish()
        }
    }

    /**
     * Starts cls with FLAG_ACTIVITY_CLEAR_TOP: if an instance of cls is already in the task, every
     * activity above it is closed and the intent goes to that instance. The calling activity is
     * not finished directly; it goes only if it sits above the target.
     */
    fun switchActivityWithFinishAll(activity: Activity, cls: Class<*>) {
        val intent = Intent(activity, cls)
        // Assigning flags replaces any flags the intent had; the value is not OR-ed in.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }

    /*
    * Display the Toast message.
    * Parameters: context: Context, activity: Activity, msg: String, msgType: String
    */
    fun displayToast(context: Context, activity: Activity, msg: String, msgType: String) {
        // Matching is exact and case-sensitive, so any msgType other than "success", "failure" or
        // "warning" shows nothing. The three branches differ only in the layout and parent id
        // used.
        when (msgType) {
            "success" -> {
                val mInflater = LayoutInflater.from(context)
                val v = mInflater.inflate(
                    R.layout.success_message_layout,
                    activity.findViewById(R.id.success_parent_layout)
                )
                val toast = Toast(context)
                val msgInfoTV = v.findViewById<View>(R.id.message_info) as TextView
                msgInfoTV.text = msg
                toast.duration = Toast.LENGTH_SHORT
                // Custom toasts in this method sit at the top edge with no offset, unlike the
                // three-argument overload below.
                toast.setGravity(Gravity.TOP, 0, 0)
                toast.view = v
                toast.show()
            }
            "failure" -> {
                val mInflater = LayoutInflater.from(context)
                val v = mInflater.inflate(
                    R.layout.failure_message_layout,
                    activity.findViewById(R.id.failure_parent_layout)
                )
                val toast = Toast(context)
                val msgInfoTV = v.findViewById<View>(R.id.message_info) as TextView
                msgInfoTV.text = msg
                toast.duration = Toast.LENGTH_SHORT
                toast.setGravity(Gravity.TOP, 0, 0)
                toast.view = v
                toast.show()
            }
            "warning" -> {
                val mInflater = LayoutInflater.from(context)
                val v = mInflater.inflate(
                    R.layout.warning_message_layout,
                    activity.findViewById(R.id.warning_parent_layout)
                )
                val toast = Toast(context)
                val msgInfoTV = v.findViewById<View>(R.id.message_info) as TextView
                msgInfoTV.text = msg
                toast.duration = Toast.LENGTH_SHORT
                toast.setGravity(Gravity.TOP, 0, 0)
                toast.view = v
                toast.show()
            }
        }
    }


    /**
     * Overload with no type: it always uses the warning layout and places the toast at the bottom,
     * 300 pixels above the edge.
     */
    fun displayToast(context: Context, activity: Activity, msg: String) {
        val mInflater = LayoutInflater.from(context)
        val v = mInflater.inflate(R.layout.warning_message_layout, activity.findViewById(R.id.warning_parent_layout))
        val toast = Toast(context)
        val msgInfoTV = v.findViewById<View>(R.id.message_info) as TextView
        msgInfoTV.text = msg
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM, 0, 300)
        toast.view = v
        toast.show()
    }


    /**
     * gravity must be exactly "center", "top" or "bottom"; any other string leaves the toast at
     * the system's default position.
     */
    fun displayToastWithGravity(context: Context, msg: String, gravity: String) {
        val toastMsg = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        when (gravity) {
            "center" -> toastMsg.setGravity(Gravity.CENTER, 0, 0)
            "top" -> toastMsg.setGravity(Gravity.TOP, 0, 0)
            "bottom" -> toastMsg.setGravity(Gravity.BOTTOM, 0, 0)
        }
        toastMsg.show()
    }

    /*
    * Display the Alert.
    * Parameters: context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener
    */
    fun displayAlert(context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener) {
        // Yes/No dialog: Yes calls onClick(true) and No calls onClick(false), each followed by
        // dismiss.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        // With cancelable false, Back cannot close the dialog, so it goes away only through one of
        // its buttons.
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(R.string.yes_lbl)) { dialog, _ ->
            alertHandlerClickListener.onClick(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(R.string.no_lbl)) { dialog, _ ->
            alertHandlerClickListener.onClick(false)
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /*
    * Display the Alert for Factory Reset.
    * Parameters: context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener
    */
    fun displayAlertForFactoryReset(context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setCancelable(false)
        // Only a positive button is added, so this dialog never reports false to the listener.
        builder.setPositiveButton(context.getString(R.string.okay)) { dialog, _ ->
            alertHandlerClickListener.onClick(true)
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * Update prompt with caller-supplied button labels: the positive button reports true and the
     * negative reports false. Both buttons are restyled after the dialog is shown.
     */
    fun alertForUpdateVersion(context: Context, btnOkName: String, btnCancelName: String, msg: String,alertHandlerClickListener: AlertHandlerClickListener) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("CarKam")
        alertDialog.setMessage(msg)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(btnOkName) { dialog, _ ->
            alertHandlerClickListener.onClick(true)
            dialog.dismiss()
        }
        alertDialog.setNegativeButton(btnCancelName) { dialog, _ ->
            alertHandlerClickListener.onClick(false)
            dialog.dismiss()
        }
        // show() builds and displays the dialog and returns it; getButton only returns the buttons
        // once the dialog has been shown, so the restyling below must come after this call.
        val alertDialogShow = alertDialog.show()
        val okButton =  alertDialogShow.getButton(AlertDialog.BUTTON_POSITIVE);
        val cancelButton =  alertDialogShow.getButton(AlertDialog.BUTTON_NEGATIVE);
        // COMPLEX_UNIT_PX means 35 raw pixels, so the text size is not scaled by screen density.
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35f)
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35f)
        // The cast assumes the button bar lays out its buttons in a LinearLayout. Giving both
        // buttons the same weight of 10 makes them share the spare width equally.
        okButton.layoutParams = (okButton.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 10.0f
        }
        cancelButton.layoutParams = (cancelButton.layoutParams as LinearLayout.LayoutParams).apply {
            weight = 10.0f
        }
    }

    /*
    * Display the Alert for Time Lapse.
    * Parameters: context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener
    */
    fun displayAlertForTimeLapse(context: Context, msg: String, alertHandlerClickListener: AlertHandlerClickListener) {
        // Single-button dialog that always reports true when its button is pressed.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(R.string.yes_lbl)) { dialog, _ ->
            alertHandlerClickListener.onClick(true)
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * Same Yes/No flow as displayAlert, but the message comes from the different_device string
     * resource instead of a parameter.
     */
    fun displayAlertForWrongDeviceConnection(context: Context, alertHandlerClickListener: AlertHandlerClickListener) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.different_device))
        builder.setCancelable(false)
        builder.setPositiveButton(context.getString(R.string.yes_lbl)) { dialog, _ ->
            alertHandlerClickListener.onClick(true)
            dialog.dismiss()
        }
        builder.setNegativeButton(context.getString(R.string.no_lbl)) { dialog, _ ->
            alertHandlerClickListener.onClick(false)
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


    /*
    * Check the validity of the given Email.
    * Parameters: email: String
    */
    fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }


    /**
     * Camera picker that cannot be dismissed by Back or by touching outside. Row clicks report
     * index 0 to 3 and the close button reports -1. The dialog is passed to the listener, which is
     * then responsible for closing it.
     */
    fun cameraSwitchingFunction(
        context: Context,
        channelListSize: Int,
        indexValue: Int,
        cameraSwitchListener: CameraSwitchListener
    ){
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val cameraSwitchLayoutBinding =  CameraSwitchLayoutBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(cameraSwitchLayoutBinding.root)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.dismissWithAnimation

        // Only channel counts of 4 and 3 change row visibility here; any other count leaves every
        // row as set in the layout XML.
        if(channelListSize == 4){
            cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.allCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.internalCamera.visibility = View.VISIBLE
        }

        if(channelListSize == 3){
            cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.allCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.internalCamera.visibility = View.GONE
        }

        // Each row handler moves the check mark to its own row before calling back, so the sheet
        // shows the new choice even if the listener keeps it open.
        cameraSwitchLayoutBinding.frontCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,0, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.rearCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,1, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.allCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,2, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.internalCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
            cameraSwitchListener.onClick(true,3, bottomSheetDialog)
        }

        // -1 tells the listener the sheet was closed without a choice; nothing here dismisses it.
        cameraSwitchLayoutBinding.closeDialog.setOnClickListener {
            cameraSwitchListener.onClick(true,-1, bottomSheetDialog)
        }

        // The current selection is marked before show() so the sheet first appears with the right
        // row checked.
        openedCamera(cameraSwitchLayoutBinding, indexValue, context)
        bottomSheetDialog.show()
    }


    /**
     * Variant of the camera picker. It relabels the rows, lets rearCamAvailable hide the rear row,
     * and on the F12F32 connection swaps the indices sent for the rear and internal rows.
     */
    fun cameraSwitchingFunctionForF12F32(
        context: Context,
        channelListSize: Int,
        indexValue: Int,
        rearCamAvailable: String,
        cameraSwitchListener: CameraSwitchListener
    ){
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val cameraSwitchLayoutBinding =  CameraSwitchLayoutBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(cameraSwitchLayoutBinding.root)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.dismissWithAnimation

        println("Channel List Size for F12F32 : $channelListSize")

        // For counts 2 and 4 all rows are shown except the rear row, which depends on
        // rearCamAvailable; for count 3 the internal row is hidden. Other counts leave the XML
        // visibility in place.
        when (channelListSize) {
            2 -> {
                cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
                // Only the exact string "1" shows the rear row; any other value, including "",
                // hides it.
                if(rearCamAvailable == "1"){
                    cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
                }else{
                    cameraSwitchLayoutBinding.rearCamera.visibility = View.GONE
                }
                cameraSwitchLayoutBinding.allCamera.visibility = View.VISIBLE
                cameraSwitchLayoutBinding.internalCamera.visibility = View.VISIBLE
            }
            3 -> {
                cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
                cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
                cameraSwitchLayoutBinding.allCamera.visibility = View.VISIBLE
                cameraSwitchLayoutBinding.internalCamera.visibility = View.GONE
            }
            4 -> {
                cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
                if(rearCamAvailable == "1"){
                    cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
                }else{
                    cameraSwitchLayoutBinding.rearCamera.visibility = View.GONE
                }
                cameraSwitchLayoutBinding.allCamera.visibility = View.VISIBLE
                cameraSwitchLayoutBinding.internalCamera.visibility = View.VISIBLE
            }
        }

        // Row captions are replaced here: the all row reads front_cabin_rear, the rear row
        // front_rear, the cabin caption front_cabin and the front row front.
        cameraSwitchLayoutBinding.allCameraName.text = context.getString(R.string.front_cabin_rear)
        cameraSwitchLayoutBinding.rearCameraName.text = context.getString(R.string.front_rear)
        cameraSwitchLayoutBinding.cabinCameraName.text = context.getString(R.string.front_cabin)
        cameraSwitchLayoutBinding.frontCameraName.text = context.getString(R.string.front)

        cameraSwitchLayoutBinding.frontCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,0, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.rearCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            // With F12F32 status true, the rear row sends 3; otherwise it sends 1. The internal
            // row below does the opposite, so the two rows trade indices 1 and 3 on that
            // connection.
            if(Utility.getF12F32ConnectionStatus(context)){
                cameraSwitchListener.onClick(true,3, bottomSheetDialog)
            }else{
                cameraSwitchListener.onClick(true,1, bottomSheetDialog)
            }
        }

        cameraSwitchLayoutBinding.allCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,2, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.internalCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
            // Mirror of the rear-row rule: index 1 when the F12F32 status is true, 3 otherwise.
            if(Utility.getF12F32ConnectionStatus(context)){
                cameraSwitchListener.onClick(true,1, bottomSheetDialog)
            }else{
                cameraSwitchListener.onClick(true,3, bottomSheetDialog)
            }

        }

        cameraSwitchLayoutBinding.closeDialog.setOnClickListener {
            cameraSwitchListener.onClick(true,-1, bottomSheetDialog)
        }

        // openedCamera applies the same 1/3 swap when marking the current index, so the checked
        // row matches the row that would send that index.
        openedCamera(cameraSwitchLayoutBinding, indexValue, context)
        bottomSheetDialog.show()
    }


    /**
     * Shows the check mark for indexValue. With F12F32 status true, index 1 marks the internal row
     * (checkHigh) and 3 marks the rear row (checkLow); otherwise 1 marks rear and 3 marks
     * internal. For example, index 3 with status false shows only checkHigh.
     */
    private fun openedCamera(
        cameraSwitchLayoutBinding: CameraSwitchLayoutBinding,
        indexValue: Int,
        context: Context
    ) {
        try {
            // An index outside 0 to 3, including -1, returns early and leaves the marks as they
            // are in the layout.
            when (indexValue) {
                0 -> {
                    if(Utility.getF12F32ConnectionStatus(context)){
                        cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }else{
                        cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }

                }
                1 -> {
                    // The status is read again on each call, so the marking follows whatever
                    // Utility reports at the moment the sheet opens.
                    if(Utility.getF12F32ConnectionStatus(context)) {
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
                    }else{
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }
                }
                2 -> {
                    if(Utility.getF12F32ConnectionStatus(context)) {
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }else {
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }
                }
                3 -> {
                    // Status true means index 3 is the rear row, matching the rear click handler,
                    // which sends 3 on that connection.
                    if(Utility.getF12F32ConnectionStatus(context)){
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                    }else {
                        cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
                        cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
                    }
                }
                else -> return
            }
        } catch (exception: Exception) {
            // Any exception while setting visibility is printed and swallowed, so the sheet is
            // still shown afterwards.
            println("Exception ${exception.message}")
        }
    }


    /**
     * Scale picker built on the same layout. The all row and its bar are hidden, rows are shown by
     * channel count, and the indices sent depend on which Utility connection status is true.
     */
    fun scaleSwitchingFunction(
        context: Context,
        channelListSize: Int,
        indexValue: Int,
        rearCamAvailable: String,
        cameraSwitchListener: CameraSwitchListener
    ){
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        val cameraSwitchLayoutBinding =  CameraSwitchLayoutBinding.inflate(LayoutInflater.from(context))
        bottomSheetDialog.setContentView(cameraSwitchLayoutBinding.root)
        // Unlike the camera pickers, this sheet can be closed by Back or by touching outside,
        // without any callback to the listener.
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setCanceledOnTouchOutside(true)

        println("Channel List Size : $channelListSize")
        println("Selected Camera Index : $indexValue")
        // Hiding allCameraViewBar along with the all row leaves only the front, rear and internal
        // options, so checkMedium is never used here.
        cameraSwitchLayoutBinding.allCameraViewBar.visibility = View.GONE

        if(channelListSize == 4){
            cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.allCamera.visibility = View.GONE
            cameraSwitchLayoutBinding.internalCamera.visibility = View.VISIBLE
        }

        if(channelListSize == 3){
            cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.rearCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.allCamera.visibility = View.GONE
            cameraSwitchLayoutBinding.internalCamera.visibility = View.GONE
        }

        // A count of 2 shows only the front and internal rows; counts other than 2, 3 or 4 keep
        // the XML visibility.
        if(channelListSize == 2){
            cameraSwitchLayoutBinding.frontCamera.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.rearCamera.visibility = View.GONE
            cameraSwitchLayoutBinding.allCamera.visibility = View.GONE
            cameraSwitchLayoutBinding.internalCamera.visibility = View.VISIBLE
        }

        cameraSwitchLayoutBinding.frontCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
            cameraSwitchListener.onClick(true,0, bottomSheetDialog)
        }

        cameraSwitchLayoutBinding.rearCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE

            // The first status check is tried before F12F32. If neither reports true, the mark
            // still moves but the listener is not called.
            if(Utility.getNovaTekConnectionStatus(context)){
                cameraSwitchListener.onClick(true,1, bottomSheetDialog)
            }else if (Utility.getF12F32ConnectionStatus(context)){
                cameraSwitchListener.onClick(true,3, bottomSheetDialog)
            }
        }

        cameraSwitchLayoutBinding.internalCamera.setOnClickListener {
            cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE
            cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE

            // The index is chosen as the call is made: 2 when the first status check is true, 1
            // when the F12F32 status is true.
            cameraSwitchListener.onClick(
                true,
                if(Utility.getNovaTekConnectionStatus(context)){
                    2
                }else if(Utility.getF12F32ConnectionStatus(context)){
                    1
                }else{
                    TODO()
                },
                bottomSheetDialog
            )
        }

        // Close dismisses the sheet directly and, unlike the camera pickers, does not report -1 to
        // the listener.
        cameraSwitchLayoutBinding.closeDialog.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        // The marking helper is chosen by connection type; if neither status is true, no mark is
        // set before showing.
        if(Utility.getNovaTekConnectionStatus(context)){
            scaleChangeOption(cameraSwitchLayoutBinding, indexValue)
        } else if (Utility.getF12F32ConnectionStatus(context)){
            scaleChangeOptionForF12F32(cameraSwitchLayoutBinding, indexValue)
        }
        bottomSheetDialog.show()
    }


    /**
     * Marks 0 as front (checkOff), 1 as rear (checkLow) and 2 as internal (checkHigh), matching
     * the indices sent on the first connection type.
     */
    private fun scaleChangeOption(
        cameraSwitchLayoutBinding: CameraSwitchLayoutBinding,
        indexValue: Int
    ) {
        try {
            // checkMedium belongs to the hidden all row, so it is cleared before any index is
            // handled.
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE

            when (indexValue) {
                0 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                }
                1 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                }
                2 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            println("Exception ${e.message}")
        }
    }

    /**
     * F12F32 marking: 0 is front, 1 is internal (checkHigh) and 3 is rear (checkLow), matching the
     * indices the handlers send on that connection.
     */
    private fun scaleChangeOptionForF12F32(
        cameraSwitchLayoutBinding: CameraSwitchLayoutBinding,
        indexValue: Int
    ) {
        try {
            cameraSwitchLayoutBinding.checkMedium.visibility = View.INVISIBLE

            // Only 0, 1 and 3 are handled; any other index leaves checkOff, checkLow and checkHigh
            // as set in the layout.
            when (indexValue) {
                0 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.VISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                }
                1 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.VISIBLE
                }
                3 -> {
                    cameraSwitchLayoutBinding.checkOff.visibility = View.INVISIBLE
                    cameraSwitchLayoutBinding.checkLow.visibility = View.VISIBLE
                    cameraSwitchLayoutBinding.checkHigh.visibility = View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            println("Exception ${e.message}")
        }
    }

    /*
    * Display the Alert for Mac Address Unavailable.
    * Parameters: context: Context, alertHandlerClickListener: AlertHandlerClickListener
    */
    fun displayAlertForMacAddressUnavailable(context: Context, alertHandlerClickListener: AlertHandlerClickListener) {
        val mInflater = LayoutInflater.from(context)
        // Inflated with a null root because the view becomes the dialog's content through setView
        // rather than being attached to a parent here.
        val myViewDialog = mInflater.inflate(R.layout.refresh_device_alert_layout, null)

        val alertDialog = AlertDialog.Builder(context)
            .setView(myViewDialog)
            .create()
        // Cancelable is set on the created dialog; with false, only the layout's positive button
        // can close it.
        alertDialog.setCancelable(false)

        // The layout's own positiveButton view stands in for a dialog button, so it reports true
        // and dismisses the dialog by hand.
        val positiveButton = myViewDialog.findViewById<LinearLayout>(R.id.positiveButton)
        positiveButton.setOnClickListener {
            alertHandlerClickListener.onClick(true)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /*
    * Convert a byte count to gigabytes.
    * Parameters: byteValue: Long
    */
    fun getGBbyByte(byteValue: Long): Float {
        // Divides by 1024 three times in Float, so 1,073,741,824 bytes gives 1.0 and 536,870,912
        // gives 0.5. Precision is limited to Float, so large counts are rounded.
        return byteValue / 1024f / 1024f / 1024f
    }

}
