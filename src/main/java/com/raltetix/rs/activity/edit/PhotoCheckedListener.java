/*
 * Checkbox listener for the photo grid that keeps the adapter's selectedPositions list in step
 * with the checkboxes. It rejects a fourth pick and any file over 5242880 bytes. After each change
 * it refreshes the selected-count text. It enables the left button while anything is selected and
 * the right button while fewer than three are.
 */
package com.raltetix.rs.activity.edit;

import android.net.Uri;
import android.widget.CompoundButton;

import com.raltetix.rs.util.AppUtils;
import com.raltetix.rtc.StringIds;

class PhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final PhotoGridAdapter adapter;
	
	PhotoCheckedListener(PhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton view, boolean state) {
		Integer key;
		// The tag is the grid position that PhotoGridAdapter.getView stores before calling
		// setChecked, so index points into the activity's image path list.
		key = (Integer)view.getTag();
		int index = key.intValue();

		if(state){
			// Checking a position that is already selected returns at once. getView's setChecked
			// on a recycled cell re-enters here with the shared listener still attached, and this
			// check keeps that from adding a duplicate.
			for(int i=0; i<adapter.selectedPositions.size(); i++){
				if(adapter.selectedPositions.get(i).intValue() == index){
					return;
				}
			}
			
			
			//찍힌놈이 3 이상이면 cancel 처리해버리고 return;
			if(3 <= adapter.selectedPositions.size()){
				// Unchecking here re-enters this listener with state false; the removal loop finds
				// no match, so the list is unchanged.
				view.setChecked(false);
				return;
			}
			
			long fileSize = AppUtils.getFileSize(Uri.parse(MultiPhotoSelectActivity.getImagePaths(adapter.activity).get(index)));
			// 5242880 bytes is 5 × 1024 × 1024, which matches the 5 put into the message; a larger
			// file is unchecked again and never added.
			if(fileSize > 5242880L){
				String sMsg = String.format(adapter.activity.getString(StringIds.file_too_large_format), 
						5L);
				adapter.activity.showAlert(adapter.activity.getString(StringIds.file_size_title), sMsg, 
						adapter.activity.getString(StringIds.ok_button), 1000);
				view.setChecked(false);
				return;
			}
			
			adapter.selectedPositions.add(key);
		}else{
			for(int i=0; i<adapter.selectedPositions.size(); i++){
				if(adapter.selectedPositions.get(i).intValue() == index){
					adapter.selectedPositions.remove(i);
				}
			}
		}

		MultiPhotoSelectActivity.getSelectedCountText(adapter.activity).setText("" + adapter.selectedPositions.size());
		if(adapter.selectedPositions.size()>0){
			MultiPhotoSelectActivity.getLeftButton(adapter.activity).setEnabled(true);
		}else{
			MultiPhotoSelectActivity.getLeftButton(adapter.activity).setEnabled(false);
		}
		
		if(adapter.selectedPositions.size()<3){
			MultiPhotoSelectActivity.getRightButton(adapter.activity).setEnabled(true);
		}else{
			MultiPhotoSelectActivity.getRightButton(adapter.activity).setEnabled(false);
		}

	}
	
}
