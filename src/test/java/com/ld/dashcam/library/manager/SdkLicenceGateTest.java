/*
 * Checks that authoritySDK refuses the app's own key and that a Nova firmware push after that
 * refusal never reaches the camera or answers. The refusal arrives through onError before
 * authoritySDK returns and leaves isAuthentication false. A loopback ServerSocket on a free port
 * takes the camera's place: after the push and a drain of the main looper, no connection may
 * arrive within its timeout, and after a second drain no callback may have fired.
 */
package com.ld.dashcam.library.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.garletro.cpdashcam.azdome.data.utils.constants.AzdomeConstants;
import com.ld.dashcam.library.interf.CallBack;
import com.ld.dashcam.library.interf.NetCallBack;
import com.ld.dashcam.library.manager.nova.NovaManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The SDK's jobs run only after authoritySDK accepts a licence token; the app's own key is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkLicenceGateTest {

    @Test
    public void appKeyIsRefusedAndNovaJobEndsAtTheGate() throws Exception {
        List<String> licence = new ArrayList<>();
        DashCamManagerUtil util = DashCamManagerUtil.getInstance();
        util.authoritySDK(ApplicationProvider.getApplicationContext(), AzdomeConstants.AUTHENTICATION_KEY,
                new CallBack() {
                    @Override
                    public void onSuccess(boolean success) {
                        licence.add("granted");
                    }

                    @Override
                    public void onError(boolean success) {
                        licence.add("refused");
                    }
                });
        assertEquals(List.of("refused"), licence);
        assertFalse(util.isAuthentication());

        // The type key dashcam_type_nova must give a NovaManager, or the cast throws.
        NovaManager manager = (NovaManager) util.createManager("dashcam_type_nova");
        List<Object> answers = new ArrayList<>();
        // An empty temp file, given as the local firmware; the finally block deletes it whatever
        // the outcome.
        File firmware = Files.createTempFile("fw", ".bin").toFile();
        // Port 0 takes any free port, and backlog 1 is enough for the one connection the test
        // looks for.
        try (ServerSocket camera = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // accept then waits 500 ms at most before throwing SocketTimeoutException, which
            // counts as not reached.
            camera.setSoTimeout(500);
            manager.pushNovatekFirmware("http://127.0.0.1:" + camera.getLocalPort() + "/fw.bin", firmware,
                    new NetCallBack() {
                        @Override
                        public void onResponseSuccess(Object object) {
                            answers.add(object);
                        }

                        @Override
                        public void onResponseError(Object object) {
                            answers.add(object);
                        }
                    });
            // Runs the work posted to the main looper, so a job that would upload has started
            // before the socket is checked.
            shadowOf(Looper.getMainLooper()).idle();
            boolean reached = true;
            try {
                camera.accept().close();
            } catch (SocketTimeoutException e) {
                reached = false;
            }
            assertFalse("the upload must not reach the camera", reached);
        } finally {
            assertTrue(firmware.delete());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer comes back", answers.isEmpty());
    }
}
