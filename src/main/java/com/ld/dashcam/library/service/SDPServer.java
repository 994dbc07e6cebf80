package com.ld.dashcam.library.service;

import com.ld.dashcam.library.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Serves, on a local TCP port, the SDP description of the JieLi camera's real-time stream: the
 * RTP ports its video (H.264 for format 1, JPEG otherwise) and PCM audio arrive on, with the frame
 * and sample rates. A player reading the port gets the text and the connection closes.
 */
public class SDPServer extends Thread {
    private static final String TAG = "SDPServer";
    private final int port;
    private final int format;
    /**
     * Defaults until set: 30 fps and 8000 Hz; both RTP ports stay 0.
     */
    private volatile int frameRate = 30;
    private volatile int sampleRate = 8000;
    private volatile int rtpVideoPort;
    private volatile int rtpAudioPort;
    private volatile boolean running;
    private volatile ServerSocket serverSocket;

    public SDPServer(int port, int format) {
        this.port = port;
        this.format = format;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setRtpVideoPort(int rtpVideoPort) {
        this.rtpVideoPort = rtpVideoPort;
    }

    public void setRtpAudioPort(int rtpAudioPort) {
        this.rtpAudioPort = rtpAudioPort;
    }

    String description() {
        // Format 1 maps dynamic payload 96 to H264; any other value uses static payload 26 (JPEG).
        // Both use the 90 kHz RTP clock.
        String video = format == 1 ? "96\r\na=rtpmap:96 H264/90000" : "26\r\na=rtpmap:26 JPEG/90000";
        return "v=0\r\n"
                + "o=- 0 0 IN IP4 127.0.0.1\r\n"
                + "s=JieLi real-time stream\r\n"
                + "c=IN IP4 127.0.0.1\r\n"
                + "t=0 0\r\n"
                + "m=video " + rtpVideoPort + " RTP/AVP " + video + "\r\n"
                + "a=framerate:" + frameRate + "\r\n"
                + "m=audio " + rtpAudioPort + " RTP/AVP 97\r\n"
                + "a=rtpmap:97 L16/" + sampleRate + "/1\r\n";
    }

    @Override
    public synchronized void start() {
        // Set before the thread starts, so run() does not see false and leave its loop at once.
        running = true;
        super.start();
    }

    @Override
    public void run() {
        // A backlog of 1 on the loopback address admits one pending local client at a time.
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            serverSocket = server;
            while (running) {
                try (Socket client = server.accept(); OutputStream out = client.getOutputStream()) {
                    out.write(description().getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    // A closed server means stopRunning() was called, so rethrow to leave the
                    // loop. Any other client error is logged, and the next client is served.
                    if (server.isClosed()) {
                        throw e;
                    }
                    LogUtils.e(TAG, "SDP client failed: " + e.getMessage());
                }
            }
        } catch (IOException e) {
            // After stopRunning() this is false, so the close it caused is not logged.
            if (running) {
                LogUtils.e(TAG, "SDP server stopped: " + e.getMessage());
            }
        }
    }

    public void stopRunning() {
        running = false;
        ServerSocket server = serverSocket;
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }
}
