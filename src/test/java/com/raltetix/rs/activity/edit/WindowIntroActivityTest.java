package com.raltetix.rs.activity.edit;

import static com.raltetix.rs.activity.edit.ConnectScreens.click;
import static com.raltetix.rs.activity.edit.ConnectScreens.find;
import static com.raltetix.rs.activity.edit.ConnectScreens.passStartQueue;
import static com.raltetix.rs.activity.edit.ConnectScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltetix.net.rc45.ConnectionState;
import com.raltetix.rc.rcvp.core.net.socket.SocketManager;
import com.raltetix.rs.net.web.SupportGateway;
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
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import appstate.AppState;
import stubserver.AgentViewer;
import stubserver.GatewayStub;
import stubserver.StubServers;
import stubserver.SupportRequest;

/**
 * The window flow with the stub servers, entered from a company's link: the window list for the
 * company key, the request form, then the queue (an agent takes the request, its access code opens
 * the session; or the customer cancels) or a booking (date, hour, one photo from the device's media
 * store, saved and uploaded) with its checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class WindowIntroActivityTest {
    private StubServers servers;
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void start() throws Exception {
        ConnectScreens.freshStartWithoutServer();
        servers = StubServers.start();
        ServerSettings.getInstance().saveServerConfig(servers.gateway.address(), false);
        // The company's link: its key selects the windows. Each test opens Intro itself.
        UrlSchemeActivity link = Robolectric.buildActivity(UrlSchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("rcvp://open?key=COMPANY"))).setup().get();
        shadowOf(link).getNextStartedActivity();
    }

    @After
    public void stop() throws Exception {
        SocketManager.getInstance().stop();
        for (int i = 0; i < 100 && SocketManager.getInstance().getMachineState() != ConnectionState.IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens.values()) {
            screen.pause().stop().destroy();
        }
        ConnectScreens.defaultSettings();
        AppState.state = 0;
        AppState.companyKey = null;
        AppState.useCompanyKey = false;
        servers.close();
    }

    /** Opens the screen `from` started, as Android does it: `from` pauses first. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (screens.containsKey(from)) {
            screens.get(from).pause().stop();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** WindowIntro passes the mobile-data notice, loads the company's one window and opens its form. */
    private WindowRequestActivity fillRequestForm(WindowIntroActivity windows) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), windows.getString(R.string.ok_button));
        WindowRequestActivity request = next(windows, WindowRequestActivity.class);
        ((EditText) request.findViewById(R.id.required_input)).setText("01012345678");
        ((EditText) request.findViewById(R.id.optional_input)).setText("Screen stays dark");
        return request;
    }

    /** Intro opens the company's window list; the request waits in the window's queue. */
    private StandByActivity waitInQueue() throws Exception {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        WindowRequestActivity request = fillRequestForm(next(intro, WindowIntroActivity.class));
        request.findViewById(R.id.request_button).performClick();
        return next(request, StandByActivity.class);
    }

    @Test
    public void theRequestAnAgentTakesFromTheQueueConnectsWithItsAccessCode() throws Exception {
        String window = servers.gateway.addWindow("COMPANY", "Counsel", "Help desk", "00:00-24:00", false);
        StandByActivity standBy = waitInQueue();

        SupportRequest taken = servers.gateway.takeWaitingRequest(window, "Agent", 0, 0);
        assertEquals("01012345678", taken.clientTel);
        assertEquals("Screen stays dark", taken.requestContent);
        AgentViewer viewer = servers.openSupportRequest(taken);
        // StandBy asks every 2 s whether an agent is ready.
        for (int i = 0; i < 100 && shadowOf(standBy).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        assertEquals(PreviewActivity.class.getName(), shadowOf(standBy).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, taken.gatewayAnswers);
        assertTrue(viewer.awaitChannel(AgentViewer.COMMAND, 5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(taken.rejected || taken.closed);
        assertNull(shadowOf(standBy).getNextStartedActivity());
    }

    @Test
    public void cancelTakesTheRequestOutOfTheQueueAndGoesBackToTheWindow() throws Exception {
        servers.gateway.addWindow("COMPANY", "Counsel", "Help desk", "00:00-24:00", false);
        StandByActivity standBy = waitInQueue();
        SupportRequest waiting = servers.gateway.findSupportRequest(SupportGateway.getInstance().supportRequestId);

        standBy.findViewById(R.id.standByRightButton).performClick();
        WindowIntroActivity windows = next(standBy, WindowIntroActivity.class);
        waitFor(() -> waiting.closed);
        assertFalse(waiting.rejected);
        // Back with the stay option: the window is chosen again, the form does not reopen.
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), windows.getString(R.string.ok_button));
        waitFor(() -> "Counsel".equals(((TextView) windows.findViewById(R.id.window_name_text)).getText().toString()));
        assertNull(shadowOf(windows).getNextStartedActivity());
    }

    /** The device's media store, holding one photo. */
    public static class MediaStoreStub extends ContentProvider {
        static String photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"_id"});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals(MediaStore.Images.Media.DATA) ? photo : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks a row of the list dialog on top (the row holds the listener). */
    private static void pick(String row) {
        ((View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row).getParent().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBookingSavesTheHourAndUploadsThePhotoThenCheckoutLeadsToAutoConn() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.jpg");
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        MediaStoreStub.photo = photo.getAbsolutePath();
        Robolectric.buildContentProvider(MediaStoreStub.class).create(MediaStore.AUTHORITY);
        servers.gateway.addWindow("COMPANY", "Counsel", "Help desk", "09:00-18:00", true);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        WindowRequestActivity request = fillRequestForm(next(intro, WindowIntroActivity.class));
        request.findViewById(R.id.cancel_button).performClick();
        BookingActivity booking = next(request, BookingActivity.class);

        String day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        booking.findViewById(R.id.windowName).performClick();
        pick(day);
        booking.findViewById(R.id.windowDate).performClick();
        pick("10:00");

        booking.findViewById(R.id.prevPhoto).performClick();
        Intent forPhotos = shadowOf(booking).peekNextStartedActivityForResult().intent;
        MultiPhotoSelectActivity photos = next(booking, MultiPhotoSelectActivity.class);
        GridView grid = photos.findViewById(R.id.photoGrid);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.photo_check).performClick();
        photos.findViewById(R.id.rightImage).performClick();
        assertTrue(photos.isFinishing());
        screens.remove(photos).pause().stop().destroy();
        shadowOf(booking).receiveResult(forPhotos, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        screens.get(booking).start().resume();
        assertEquals(View.VISIBLE, booking.findViewById(R.id.photoContainer1).findViewById(R.id.removeIcon).getVisibility());

        booking.findViewById(R.id.confirmButton).performClick();
        CheckoutActivity checkout = next(booking, CheckoutActivity.class);
        GatewayStub.Reservation saved = servers.gateway.findReservation(SupportGateway.getInstance().reservationId);
        assertEquals(day.replace("/", ""), saved.date);
        assertEquals("10", saved.hour);
        assertEquals("01012345678", saved.clientTel);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), saved.media.get("rc_attfile_000.jpg"));
        assertEquals(day + " 10:00", ((TextView) checkout.findViewById(R.id.checkoutWindowDate)).getText().toString());
        assertEquals(checkout.getString(R.string.itemCountFormat, 1),
                ((TextView) checkout.findViewById(R.id.checkoutItemCount)).getText().toString());

        checkout.findViewById(R.id.checkoutButton).performClick();
        // With the company's key the connect screen's menu offers the window list again.
        AutoConnActivity connect = next(checkout, AutoConnActivity.class);
        passStartQueue(connect);
        connect.findViewById(R.id.toolbar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        connect.findViewById(R.id.menu_window_intro).performClick();
        next(connect, WindowIntroActivity.class);
    }
}
