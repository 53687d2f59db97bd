package com.raltetix.rs.activity.edit;

import static com.raltetix.rs.activity.edit.ConnectScreens.find;
import static com.raltetix.rs.activity.edit.ConnectScreens.passStartQueue;
import static com.raltetix.rs.activity.edit.ConnectScreens.toastText;
import static com.raltetix.rs.activity.edit.ConnectScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.raltetix.rs.preferences.ServerSettings;
import com.raltetix.rtc.R;
import com.raltetix.rtc.databinding.LayoutReverseConnRetryBinding;

import error.CodedException;
import error.ErrorFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The reverse-connection screen as Intro opens it when the setting is on, with no server to answer:
 * the reverse code state, then Retry; with device registration on, a failed registration.
 * Native graphics only to run in the toast test's sandbox: see ConnectScreens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReverseConnActivityTest {

    @Before
    public void freshStart() throws Exception {
        ConnectScreens.freshStartWithoutServer();
    }

    @After
    public void defaultSettings() {
        ConnectScreens.defaultSettings();
    }

    private ReverseConnActivity openFromIntro(boolean registerDevice) {
        ServerSettings.getInstance().saveReverseConnConfig(true, registerDevice);
        Intent next = shadowOf(Robolectric.buildActivity(IntroActivity.class).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(ReverseConnActivity.class, next).setup().get();
    }

    @Test
    public void showsTheReverseCodeStateThenRetryWhenNoServerAnswers() throws Exception {
        ReverseConnActivity activity = openFromIntro(false);
        ViewGroup root = (ViewGroup) activity.getFragment().getView();
        View code = find(root, activity.getString(R.string.reverse_code_message));
        LayoutReverseConnRetryBinding retryRow = DataBindingUtil.getBinding(root.getChildAt(2));
        View retry = retryRow.btnRetry;
        assertTrue(code.isShown());
        assertFalse(retry.isShown());

        passStartQueue(activity);
        assertEquals(ErrorFormatter.formatMessage(63904, CodedException.resolveMessage(63904, null)), toastText(activity));
        assertTrue(retry.isShown());

        retry.performClick();
        retryRow.executePendingBindings();
        assertFalse(retry.isShown());
        // The code is asked for again; with no server, Retry comes back.
        waitFor(retry::isShown);
    }

    @Test
    public void aFailedDeviceRegistrationLeadsToTheSettings() throws Exception {
        ReverseConnActivity activity = openFromIntro(true);
        passStartQueue(activity);
        assertEquals(ErrorFormatter.formatMessage(63906, CodedException.resolveMessage(63906, null)), toastText(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }
}
