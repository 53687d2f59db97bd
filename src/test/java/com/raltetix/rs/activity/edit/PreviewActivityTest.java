package com.raltetix.rs.activity.edit;

import static com.raltetix.rs.activity.edit.ConnectScreens.click;
import static com.raltetix.rs.activity.edit.ConnectScreens.passStartQueue;
import static com.raltetix.rs.activity.edit.ConnectScreens.shows;
import static com.raltetix.rs.activity.edit.ConnectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.rc.rcvp.core.camera.DeviceCameraController;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.AgentViewer;
import stubserver.StubServers;
import stubserver.SupportRequest;

/**
 * A support session with the stub servers and the device's back camera: the access code typed on
 * AutoConn opens Preview, whose video reaches the agent's viewer; the session's end leads to the
 * Close screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private StubServers servers;
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void start() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The app looks for the device's cameras once a process; earlier tests of this sandbox had none.
        Field registry = com.raltetix.rc.hardware.rcamera.control.CameraController.class.getDeclaredField("registry");
        registry.setAccessible(true);
        Constructor<?> detect = registry.getType().getDeclaredConstructor();
        detect.setAccessible(true);
        registry.set(DeviceCameraController.getInstance(), detect.newInstance());
        ConnectScreens.freshStartWithoutServer();
        servers = StubServers.start();
        ServerSettings.getInstance().saveServerConfig(servers.gateway.address(), false);
    }

    @After
    public void stop() throws Exception {
        SocketManager.getInstance().stop();
        waitFor(() -> SocketManager.getInstance().getMachineState() == ConnectionState.IDLE);
        for (ActivityController<?> screen : screens.values()) {
            screen.pause().stop().destroy();
        }
        ConnectScreens.defaultSettings();
        servers.close();
    }

    /** Opens the screen `from` started, as Android does it: `from` stops first, and goes if it finished. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<?> last = screens.remove(from);
        if (last != null) {
            last.pause().stop();
            if (from.isFinishing()) {
                last.destroy();
            } else {
                screens.put(from, last);
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** The display gives Preview its texture; the viewer opens the session and asks for the media and event channels. */
    private static void openSession(PreviewActivity preview, AgentViewer viewer) throws Exception {
        preview.getActivityTextureView().getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        assertTrue(viewer.awaitChannel(AgentViewer.COMMAND, 10000));
        viewer.openSession();
        viewer.requestChannel(AgentViewer.MEDIA);
        viewer.requestChannel(AgentViewer.EVENT);
        assertTrue(viewer.awaitChannel(AgentViewer.MEDIA, 10000));
    }

    /** The 240 frames the viewer got on the media channel, as their ids, once the camera's grey frames made video. */
    private static List<Integer> mediaUntilVideo(AgentViewer viewer) throws Exception {
        List<Integer> ids = new ArrayList<>();
        waitFor(() -> {
            cameraFrame();
            ids.clear();
            for (AgentViewer.Frame frame : viewer.getFrames()) {
                if (frame.channel == AgentViewer.MEDIA && frame.type == 240) {
                    ids.add(frame.id);
                }
            }
            return ids.contains(103) || ids.contains(104);
        });
        return ids;
    }

    /** The device camera's next preview frame, once it is open. */
    private static void cameraFrame() {
        try {
            Field field = com.raltetix.rc.hardware.rcamera.control.CameraController.class.getDeclaredField("camera");
            field.setAccessible(true);
            Camera camera = (Camera) field.get(DeviceCameraController.getInstance());
            if (camera != null) {
                byte[] nv21 = new byte[640 * 480 * 3 / 2];
                Arrays.fill(nv21, (byte) 0x80);
                shadowOf(camera).invokePreviewCallback(nv21);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int torchListeners() {
        return ((List<?>) ReflectionHelpers.getField(DeviceCameraController.getInstance().getListeners(), "flashListeners")).size();
    }

    /** The support request's access code, typed on AutoConn (opened by Intro), opens Preview. */
    private PreviewActivity connect(SupportRequest request) throws Exception {
        AutoConnActivity connect = next(Robolectric.buildActivity(IntroActivity.class).setup().get(), AutoConnActivity.class);
        passStartQueue(connect);
        for (String key : (String.join(" ", request.accessCode.split("")) + " OK").split(" ")) {
            ArrayList<View> found = new ArrayList<>();
            connect.getFragment().getView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.get(0).performClick();
        }
        return next(connect, PreviewActivity.class);
    }

    @Test
    public void theViewerGetsTheCodecConfigBeforeVideoAndCloseRetriesAHungUpSession() throws Exception {
        SupportRequest request = servers.gateway.createSupportRequest("Agent", 0, 0);
        AgentViewer viewer = servers.openSupportRequest(request);
        PreviewActivity preview = connect(request);
        int torchListeners = torchListeners();
        // Without the drawing function (ConfigFunction bit 0x4) the customer has no Draw toggle or Clear.
        assertEquals(View.INVISIBLE, preview.binding.drawingModeToggle.getVisibility());
        assertEquals(View.INVISIBLE, preview.binding.drawingClearButton.getVisibility());
        openSession(preview, viewer);
        List<Integer> media = mediaUntilVideo(viewer);
        assertEquals(Arrays.asList(100, 102), media.subList(0, 2));

        // The viewer hangs up: Close offers to retry, which reconnects through the gateway and the relay.
        viewer.hangUp();
        CloseActivity close = next(preview, CloseActivity.class);
        click(close.getWindow().getDecorView(), close.getString(R.string.close_retry_text));
        viewer.clearFrames();
        preview = next(close, PreviewActivity.class);
        assertEquals(1, request.reconnects);
        // The camera's torch listener of the screen that went, went with it.
        assertEquals(torchListeners, torchListeners());
        openSession(preview, viewer);
        media = mediaUntilVideo(viewer);
        assertEquals(Arrays.asList(100, 102), media.subList(0, 2));

        // The agent ends the session: Close offers a new support, no retry.
        viewer.endSession();
        close = next(preview, CloseActivity.class);
        assertTrue(shows(close.getWindow().getDecorView(), close.getString(R.string.close_new_support_text)));
        assertFalse(shows(close.getWindow().getDecorView(), close.getString(R.string.close_retry_text)));
    }

    @Test
    public void aSessionGrantedTheDrawingFunctionShowsTheDrawToggleAndClear() throws Exception {
        SupportRequest request = servers.gateway.createSupportRequest("Agent", 0x4, 0);
        servers.openSupportRequest(request);
        PreviewActivity preview = connect(request);
        assertEquals(View.VISIBLE, preview.binding.drawingModeToggle.getVisibility());
        assertEquals(View.VISIBLE, preview.binding.drawingClearButton.getVisibility());
    }

    @Test
    public void aUsbCameraPluggedInDuringTheSessionIsAnnouncedToTheViewerStreamsAndSoIsItsRemovalAnnounced() throws Exception {
        SupportRequest request = servers.gateway.createSupportRequest("Agent", 0, 0);
        AgentViewer viewer = servers.openSupportRequest(request);
        openSession(connect(request), viewer);

        // A USB video class camera, plugged in and out as the system reports it.
        Context app = RuntimeEnvironment.getApplication();
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        UsbDevice camera = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(camera, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(camera, "mClass", 14);
        ReflectionHelpers.setField(camera, "mConfigurations", new android.hardware.usb.UsbConfiguration[0]);
        shadowOf(usb).addOrUpdateUsbDevice(camera, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        waitFor(() -> !viewer.getFrames(AgentViewer.COMMAND, 240, 51).isEmpty());
        // The viewer starts the preview: the webcam's video reaches the media channel.
        viewer.clearFrames();
        viewer.previewMode(true);
        waitFor(() -> viewer.getFrames().stream().anyMatch(frame -> frame.channel == AgentViewer.MEDIA
                && frame.type == 240 && frame.id >= 103 && frame.id <= 106));

        shadowOf(usb).removeUsbDevice(camera);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, camera));
        waitFor(() -> !viewer.getFrames(AgentViewer.COMMAND, 240, 52).isEmpty());
    }
}
