/*
 * Handles uncaught exceptions on any thread it is installed for. It fetches a log4j logger, starts
 * DashboardActivity as a fresh task, logs the exception message, then kills its own process and
 * exits with status 1. If an Exception is thrown before the kill, it is caught and logged, and the
 * process is not ended here.
 */
package com.garletro.cpdashcam.common.handler

import android.content.Context
import android.content.Intent
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import javax.inject.Inject
import kotlin.system.exitProcess
import org.apache.log4j.Logger

class CustomCrashHandler @Inject constructor(val context: Context, val logHelper: LogHelper) :
    Thread.UncaughtExceptionHandler {

    private lateinit var logStatus: Logger

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            logStatus = logHelper.getLogger("Custom Crash Handler")
            val intent = Intent(context, DashboardActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the existing back stack, and NEW_TASK is needed
            // because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            logStatus.error("CarKam Application Exception Message : " + e.message)

            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(1)
        } catch (e2: Exception) {
            logStatus.error("Exception in CustomCrashHandler's uncaughtException() callback : " + e2.message)
        }
    }
}
