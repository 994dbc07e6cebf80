/*
 * Configures log4j once, when the Hilt singleton is first built, to write a rolling file in the
 * app's files directory and to logcat. getLogger then hands out named loggers that share this
 * setup.
 */
package com.garletro.cpdashcam.common.logger

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import de.mindpipe.android.logging.log4j.LogConfigurator
import javax.inject.Inject
import javax.inject.Singleton
import org.apache.log4j.Logger

@Singleton
class LogHelper @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val mLogConfigurator: LogConfigurator
) {

    init {
        configureLog4j()
    }

    private fun configureLog4j() {
        val maxBackupSize = 10
        // 1024 * 1024 * 5 = 5,242,880 bytes per log file before it rolls over, with up to 10
        // backups kept.
        val maxFileSize = (1024 * 1024 * 5).toLong()
        val filePattern = "%d - [%c] - %p : %m%n"
        configure(filePattern, maxBackupSize, maxFileSize)
    }

    private fun configure(filePattern: String, maxBackupSize: Int, maxFileSize: Long) {
        mLogConfigurator.fileName = appContext.filesDir.path + "/" + "CP_DASH_CAM.log"
        mLogConfigurator.maxFileSize = maxFileSize
        mLogConfigurator.filePattern = filePattern
        mLogConfigurator.maxBackupSize = maxBackupSize
        mLogConfigurator.isUseLogCatAppender = true
        mLogConfigurator.configure()
    }

    /**
     * Loggers with the same name resolve to the same log4j Logger instance.
     */
    fun getLogger(name: String = "Logger"): Logger {
        return Logger.getLogger(name)
    }
}
