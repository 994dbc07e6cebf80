// Stand-in for the JieLi DV control SDK (com.jieli.lib.dv.control), which no registry serves.
package com.jieli.lib.dv.control.udp;

import android.util.Log;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/** The UDP channel to the camera's stream port, opened once the session is up. */
public class UdpClient {
    private static final UdpClient INSTANCE = new UdpClient();
    private DatagramSocket socket;

    public static UdpClient getInstance() {
        return INSTANCE;
    }

    /** Opens the channel on a worker thread (sockets may not be opened on the main thread). */
    public void createClient(String ip, int port) {
        new Thread(() -> open(ip, port), "UdpClient").start();
    }

    private synchronized void open(String ip, int port) {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (ip == null) {
            return;
        }
        try {
            socket = new DatagramSocket();
            socket.connect(new InetSocketAddress(ip, port));
        } catch (SocketException | IllegalArgumentException e) {
            Log.e("UdpClient", "no UDP channel to " + ip + ":" + port + ": " + e.getMessage());
            socket = null;
        }
    }
}
