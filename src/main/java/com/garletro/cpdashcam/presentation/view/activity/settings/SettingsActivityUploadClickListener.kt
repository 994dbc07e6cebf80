/*
 * Handles the answer to the firmware-update prompt. On yes, it binds to Wi-Fi through
 * NetworkUtil.forceWifiNet, opens the downloaded firmware file in the activity's external files
 * directory and passes it to sendFirmwareChunks, which submits each part it gets back to the
 * shared executor via uploadUtil.upload. When the last submitted upload finishes, a follow-up task
 * closes the progress dialog and calls UploadUtil.isApkOtaFwComplete. Its result is delivered on
 * the main looper, where true triggers a camera power reset and a success toast. On no, the dialog
 * closes and the executor is shut down, so any later submit to it is rejected.
 */
package com.garletro.cpdashcam.presentation.view.activity.settings

import android.app.ProgressDialog
import android.net.Network
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.firmware_update.UploadUtil
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.common.util.concurrent.HandlerExecutor
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.ListeningExecutorService
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivityUploadClickListener(
    private val progressDialog: ProgressDialog,
    private val executorService: ListeningExecutorService,
    private val activity: SettingsActivity,
    private val uploadUtil: UploadUtil
) : AlertHandlerClickListener {

    /**
     * A true value means the user accepted the update.
     */
    override fun onClick(value: Boolean) {
        if (value) {
            progressDialog.show()
            NetworkUtil.forceWifiNet { network: Network? ->
                val file = File(activity.externalFilesDir, activity.downloadFilename)
                var ins: FileInputStream? = null
                // Each chunk callback overwrites this future and uploadLastFilename, so only the
                // most recently submitted upload gets the completion listener below.
                var future: ListenableFuture<*>? = null
                var total = 0
                try {
                    ins = FileInputStream(file)
                    // The stream's available() count is used as the total size handed to the
                    // chunker.
                    total = ins.available()
                    sendFirmwareChunks(ins, total) { mutipartFile, filename ->
                        activity.uploadLastFilename = filename
                        future = executorService.submit(Callable { uploadUtil.upload(mutipartFile) })
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    runCatching { ins?.close() }
                    activity.runOnUiThread {
                        progressDialog.cancel()
                        progressDialog.dismiss()
                        UITools.displayToast(
                            activity,
                            activity,
                            activity.getString(R.string.firmware_upgrade_failed),
                            "failure"
                        )
                    }
                    return@forceWifiNet
                }
                future!!.addListener({
                    // This check runs as its own executor task only after the tracked upload
                    // future completes, because the listener itself is registered to run on
                    // executorService.
                    val submit = executorService.submit(Callable<Boolean> {
                        progressDialog.cancel()
                        progressDialog.dismiss()
                        activity.logStatus.info("Firmware Uploaded new in submit line number 1305")
                        UploadUtil.isApkOtaFwComplete()
                    })
                    // Results are delivered through a main-looper executor, so the dialog, toast
                    // and Progress calls happen on the UI thread.
                    Futures.addCallback(submit, object : FutureCallback<Boolean?> {
                        override fun onSuccess(result: Boolean?) {
                            if (result == true) {
                                progressDialog.cancel()
                                progressDialog.dismiss()
                                Progress.start(activity)
                                activity.logStatus.info("Firmware Uploaded new in success line number 1314")
                                // The restart request runs on the IO dispatcher inside the
                                // activity's lifecycleScope, so it is cancelled if the activity is
                                // destroyed first.
                                activity.lifecycleScope.launch(Dispatchers.IO) {
                                    activity.settingViewModel.reStartCamera(
                                        "PowerReset",
                                        "Camera"
                                    )

                                    activity.logStatus.info("Firmware Uploaded new in success line number 1317")
                                }
                                UITools.displayToast(
                                    activity,
                                    activity,
                                    activity.getString(R.string.firmware_updated_successfully),
                                    "success"
                                )
                            } else {
                                // A false or null result is only logged, because the dialog was
                                // already closed in the check task and no toast is shown.
                                activity.logStatus.info("Firmware Uploaded new in success line number 1328")
                            }
                        }

                        // This runs when the completion check itself throws.
                        override fun onFailure(t: Throwable) {
                            activity.logStatus.info("Firmware Uploaded new in success line number 1331")
                            UITools.displayToast(
                                activity,
                                activity,
                                activity.getString(R.string.firmware_upgrade_failed),
                                "failure"
                            )
                        }
                    }, HandlerExecutor(Looper.getMainLooper()))
                }, executorService)
            }
        } else {
            progressDialog.cancel()
            progressDialog.dismiss()
            // Shutting down here also ends the executor for anyone else holding this
            // ListeningExecutorService.
            executorService.shutdown()
            activity.logStatus.info("Firmware Update later user cancel")
        }
    }

}

