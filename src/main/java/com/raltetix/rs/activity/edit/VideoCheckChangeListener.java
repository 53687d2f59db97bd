/*
 * Keeps the adapter's checkedItems in step with the video check boxes, then updates the count and
 * the buttons. A new check is refused when a video is already checked or the file is over 20 MB,
 * and refusing unchecks the box again. After each accepted change the count view shows the number
 * of checked paths. Send is enabled only while at least one path is checked, and Skip the opposite
 * way.
 */
package com.raltetix.rs.activity.edit;

import android.net.Uri;
import android.widget.CompoundButton;

import com.raltetix.rtc.ResourceIdsPrimary;
import com.raltetix.rs.util.AppUtils;

class VideoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final VideoSelectAdapter adapter;

    VideoCheckChangeListener(VideoSelectAdapter videoSelectAdapter) {
        adapter = videoSelectAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the row position set in VideoSelectAdapter.getView.
        int pos = (Integer) buttonView.getTag();
        if (isChecked) {
            // This path is hit when getView rebinds an already checked row with setChecked(true),
            // so nothing changes.
            if (adapter.checkedItems.get(pos)) {
                return;
            }
            // Only a single video may be selected
            if (1 <= VideoSelectActivity.getVideoAdapter(adapter.activity).getCheckedPaths().size()) {
                // setChecked(false) re-enters this listener with isChecked false, which deletes
                // the absent entry and refreshes the count and buttons.
                buttonView.setChecked(false);
                return;
            }
            // Reject files larger than 20 MB
            if (AppUtils.getFileSize(Uri.parse((String) VideoSelectActivity.getVideoPaths(adapter.activity).get(pos))) > 20971520L) {
                String msg = String.format(adapter.activity.getString(ResourceIdsPrimary.fileTooLargeFormat), 20L);
                adapter.activity.showAlert(adapter.activity.getString(ResourceIdsPrimary.fileTooLargeTitle), msg, adapter.activity.getString(ResourceIdsPrimary.okButton), 1000);
                buttonView.setChecked(false);
                return;
            }
            adapter.checkedItems.put(pos, true);
        } else {
            adapter.checkedItems.delete(pos);
        }
        VideoSelectActivity.getCountView(adapter.activity).setText(adapter.getCheckedPaths().size() + "");
        if (adapter.getCheckedPaths().size() > 0) {
            VideoSelectActivity.getSendButton(adapter.activity).setEnabled(true);
            VideoSelectActivity.getSkipButton(adapter.activity).setEnabled(false);
            return;
        }
        VideoSelectActivity.getSendButton(adapter.activity).setEnabled(false);
        VideoSelectActivity.getSkipButton(adapter.activity).setEnabled(true);
    }
}
