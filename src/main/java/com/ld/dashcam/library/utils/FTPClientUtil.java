/*
 * Opens a new Apache Commons FTPClient for each upload, logs in anonymously and stores the local
 * file under remoteName. The finally block disconnects whenever a connection was made. Returns
 * true only when the server accepted the file; a refused greeting or login, a missing local file
 * or any I/O error gives false.
 */
package com.ld.dashcam.library.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ld.dashcam.library.manager.jl.ClientManager;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Puts a firmware file onto the connected JieLi camera over FTP (port 21 of the camera's address,
 * anonymous, binary, passive). Blocking: call it off the main thread.
 */
public class FTPClientUtil {
    private static final int PORT = 21;

    private FTPClientUtil() {
    }

    private static class SingletonHolder {
        private static final FTPClientUtil INSTANCE = new FTPClientUtil();
    }

    public static FTPClientUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean uploadFile(Context context, String remoteName, String localPath) {
        // With no connected address, the upload goes to 192.168.1.1.
        String host = ClientManager.getClient(context).getConnectedIP();
        if (TextUtils.isEmpty(host)) {
            host = "192.168.1.1";
        }
        FTPClient ftp = new FTPClient();
        try {
            ftp.connect(host, PORT);
            // connect() only reads the greeting, and its reply code must be 2xx before the login
            // is tried.
            if (!FTPReply.isPositiveCompletion(ftp.getReplyCode()) || !ftp.login("anonymous", "")) {
                return false;
            }
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // In passive mode the client opens the data connection to the camera; it is set after
            // the login, before the transfer.
            ftp.enterLocalPassiveMode();
            try (InputStream in = new FileInputStream(localPath)) {
                return ftp.storeFile(remoteName, in);
            }
        } catch (IOException e) {
            LogUtils.e("FTPClientUtil", "upload failed: " + e.getMessage());
            return false;
        } finally {
            try {
                if (ftp.isConnected()) {
                    ftp.logout();
                    ftp.disconnect();
                }
            } catch (IOException ignored) {
                // the connection is gone either way
            }
        }
    }
}
