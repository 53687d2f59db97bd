package com.raltetix.rs.activity.edit;

import static com.raltetix.rs.activity.edit.ConnectScreens.passStartQueue;
import static com.raltetix.rs.activity.edit.ConnectScreens.toastText;
import static com.raltetix.rs.activity.edit.ConnectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.raltetix.rs.net.web.SupportGateway;
import com.raltetix.rtc.R;
import com.raltetix.rtc.databinding.FragmentAccessCodeBinding;

import error.ErrorFormatter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The access-code screen: its start queue (mobile-data notice, then the update check, which finds no
 * server), keypad entry, the code's errors without a gateway, and the hidden demo gesture. Rx time
 * runs on a test clock.
 * Native graphics only to run in the toast test's sandbox: see ConnectScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoConnActivityTest {
    private final TestScheduler rxClock = new TestScheduler();
    private AutoConnActivity activity;

    @Before
    public void freshStart() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> rxClock);
        ConnectScreens.freshStartWithoutServer();
    }

    /** Opens the screen as Intro does and lets its start queue run. */
    private void open(Intent launch) throws Exception {
        Intent next = shadowOf(Robolectric.buildActivity(IntroActivity.class, launch).setup().get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(AutoConnActivity.class, next).setup().get();
        passStartQueue(activity);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        ConnectScreens.defaultSettings();
    }

    @Test
    public void startChecksForUpdatesThenTheKeypadShowsTheCodeFormattedAndDeleteAndClearEditIt() throws Exception {
        open(null);
        assertEquals(ErrorFormatter.getErrorMessage(63004), toastText(activity));
        FragmentAccessCodeBinding screen = DataBindingUtil.getBinding(activity.getFragment().getView());
        press("1", "2", "3", "4");
        assertEquals("123 4", screen.accesscode.getText().toString());
        press("Delete");
        assertEquals("123", screen.accesscode.getText().toString());
        press("4", "5", "6", "7");
        assertEquals("123 456", screen.accesscode.getText().toString());

        screen.imgEditeraser.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", screen.accesscode.getText().toString());
        assertTrue(ConnectScreens.find(activity.getFragment().getView(), activity.getString(R.string.access_code_hint)).isShown());
    }

    @Test
    public void okWithAShortCodeOfflineOrWithoutAGatewayShowsTheCodesErrors() throws Exception {
        open(null);
        press("1", "2", "3", "4", "OK");
        assertEquals(activity.getString(R.string.invalidCodeMessage), toastText(activity));

        press("5", "6", "OK");
        View progress = activity.findViewById(R.id.progress_layout);
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertEquals(ErrorFormatter.getErrorMessage(63004), toastText(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        press("OK");
        assertEquals(ErrorFormatter.getErrorMessage(63005), toastText(activity));
    }

    @Test
    public void demoGestureShowsItsToastAndPin000000OpensThePreviewInDemoModeWhichEndsAtTheTimeout() throws Exception {
        open(null);
        View demo = activity.findViewById(R.id.btnDemo);
        // Six presses within three seconds; five, or a sixth too late, do nothing.
        for (int i = 0; i < 5; i++) {
            demo.performClick();
        }
        rxClock.advanceTimeBy(3, TimeUnit.SECONDS);
        demo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ErrorFormatter.getErrorMessage(63004), toastText(activity));
        for (int i = 0; i < 5; i++) {
            demo.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Demo mode has activated.", toastText(activity));

        press("0", "0", "0", "0", "0", "0", "OK");
        waitFor(activity::isFinishing);
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("demo", false));

        // No agent answers the demo: after the timeout message it ends as a session does.
        ActivityController<PreviewActivity> screen = Robolectric.buildActivity(PreviewActivity.class, preview).setup();
        PreviewActivity demoPreview = screen.get();
        waitFor(() -> shadowOf(demoPreview).peekNextStartedActivity() != null);
        // Toasts show one after the other, on the test clock.
        waitFor(() -> {
            rxClock.advanceTimeBy(1, TimeUnit.SECONDS);
            return activity.getString(R.string.timeoutMessage).equals(toastText(demoPreview));
        });
        assertEquals(CloseActivity.class.getName(), shadowOf(demoPreview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(demoPreview.isFinishing());
        // Gone as Android would take it, with no toast left on the test clock.
        screen.pause().stop().destroy();
        rxClock.advanceTimeBy(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aConncodeFromTheLaunchGoesToTheGatewayWithoutTheKeypad() throws Exception {
        open(new Intent(RuntimeEnvironment.getApplication(), IntroActivity.class).putExtra("conncode", "654321"));
        assertEquals("654321", SupportGateway.getInstance().getAccessCode());
        assertEquals(ErrorFormatter.getErrorMessage(63004), toastText(activity));
    }

    private void press(String... keys) {
        for (String key : keys) {
            ArrayList<View> found = new ArrayList<>();
            activity.getFragment().getView().findViewsWithText(found, key, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            found.get(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
