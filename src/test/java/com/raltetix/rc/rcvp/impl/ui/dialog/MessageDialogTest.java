package com.raltetix.rc.rcvp.impl.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.raltetix.rc.rcvp.core.ui.dialog.AlertDialogBuilder;
import com.raltetix.rc.rcvp.core.ui.dialog.SimpleDialogBuilder;
import com.raltetix.rs.activity.edit.AboutActivity;
import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens' dialogs show their texts and call back from their buttons. */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void screenDialogShowsItsTextsAndRightButtonCallsBack() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StringBuilder clicked = new StringBuilder();
        screen.showSimpleDialog(new SimpleDialogBuilder(screen).setTitleText("Title").setMessageText("Message")
                .setNegativeButtonText("Left", (d, which) -> clicked.append("left"))
                .setPositiveButtonText("Right", (d, which) -> clicked.append("right")));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageDialog2 && dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.right).performClick();
        assertEquals("right", clicked.toString());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmIsEnabledOnlyWhileBothRowsAreChecked() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        StringBuilder clicked = new StringBuilder();
        MessageDialog dialog = MessageDialog.create(screen, new AlertDialogBuilder(screen).setMessageText("Message")
                .setHeaderText("Sync").setFooterText("Warning")
                .setNegativeButtonText("Confirm", (d, which) -> clicked.append("confirm")));
        dialog.show();

        assertFalse(dialog.findViewById(DrawableIds.confirmButton).isEnabled());
        dialog.findViewById(DrawableIds.syncCheckRow).performClick();
        assertFalse(dialog.findViewById(DrawableIds.confirmButton).isEnabled());
        dialog.findViewById(DrawableIds.warningCheckRow).performClick();
        assertTrue(dialog.findViewById(DrawableIds.confirmButton).isEnabled());
        dialog.findViewById(DrawableIds.confirmButton).performClick();
        assertEquals("confirm", clicked.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
