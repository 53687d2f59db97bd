/*
 * Grid adapter with one cell per entry in the activity's image path list. getView reuses cells
 * through a holder kept in the view tag. It loads each thumbnail from the activity's uri map when
 * that map has an entry for the position, and from the file path otherwise. It sets each checkbox
 * from selectedPositions, a list passed in by the caller and changed by PhotoCheckedListener.
 * getSelectedPaths maps those positions back to paths in the order they were picked.
 */
package com.raltetix.rs.activity.edit;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.raltetix.rtc.DrawableIds;
import com.raltetix.rtc.LayoutIds2;

import java.util.ArrayList;

import logging.Logger;
import model.PhotoViewHolder;

public class PhotoGridAdapter extends BaseAdapter {

	final MultiPhotoSelectActivity activity;
	Context context;
	LayoutInflater inflater;
	ArrayList<Integer> selectedPositions;
	
	/**
	 * A single listener serves every checkbox and tells cells apart only by the position in each
	 * checkbox tag.
	 */
	CompoundButton.OnCheckedChangeListener checkedListener = new PhotoCheckedListener(this);
	
	public PhotoGridAdapter(MultiPhotoSelectActivity activity, Context context, ArrayList selectedPositions) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.selectedPositions = selectedPositions;
	}
	
	/**
	 * Returns paths in selection order; for example, selectedPositions [4, 1] gives the paths at
	 * positions 4 and then 1.
	 */
	public ArrayList<String> getSelectedPaths(){
		ArrayList<String> imagePaths = new ArrayList<String>();
		
		for(int i=0; i<selectedPositions.size(); i++){
			int index = selectedPositions.get(i);
			
			Logger.verbose("key = " + index);
			imagePaths.add(MultiPhotoSelectActivity.getImagePaths(activity).get(index));
		}
		
		return imagePaths;
	}

	@Override
	public int getCount() {
		return MultiPhotoSelectActivity.getImagePaths(activity).size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		PhotoViewHolder holder;
		if (view == null) {
			view = inflater.inflate(LayoutIds2.item_photo, null);
			holder = new PhotoSelectHolderA(this);

			holder.imageView = view.findViewById(DrawableIds.photo_image);
			holder.checkBox = view.findViewById(DrawableIds.photo_check);
			
			holder.uri = (Uri) MultiPhotoSelectActivity.getUriMap(activity).get(position);
			
			view.setTag(holder);
		} else {
			holder = (PhotoViewHolder) view.getTag();
			// The uri is read again on every bind because a recycled holder still carries the uri
			// of the position it showed before.
			holder.uri = (Uri) MultiPhotoSelectActivity.getUriMap(activity).get(position);
		}
		
		if(holder.uri != null) {
			MultiPhotoSelectActivity.getImageLoader(activity).displayImage(holder.uri.toString(), holder.imageView, MultiPhotoSelectActivity.getDisplayOptions(activity), new UriImageLoadListener(this));
		}else {
			String path = MultiPhotoSelectActivity.getImagePaths(activity).get(position);
			
			MultiPhotoSelectActivity.getImageLoader(activity).displayImage("file://" + path, holder.imageView, MultiPhotoSelectActivity.getDisplayOptions(activity), new FileImageLoadListener(this));	
		}

		boolean isChecked = false;
		int positionInt = position;
		for(int i=0; i<selectedPositions.size(); i++){
			// Comparing an Integer with an int unboxes it, so this is a value comparison rather
			// than a reference comparison.
			if(selectedPositions.get(i) == positionInt){
				isChecked = true;
			}
		}

		// The tag must be set before setChecked: on a recycled cell the old listener is still
		// attached and fires with whatever tag is present.
		holder.checkBox.setTag(position);
		holder.checkBox.setChecked(isChecked);
		
		holder.checkBox.setOnCheckedChangeListener(checkedListener);

		return view;
	}
	
}
