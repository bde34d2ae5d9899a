package com.zalmevo.carpio.gui.util.media;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.gui.BaseFragment;

/**
 * Starts image selection from the album or the camera and then records the chosen image's URI from
 * the activity result. pickFromAlbum uses request code 0 and takePhoto uses request code 2.
 * handleActivityResult must receive the matching result before getSelectedUri returns anything
 * other than null.
 */
public class SelectMediaManager {
	
	private FragmentActivity activity;
	private Uri selectedUri = null;	
	
	private Uri pendingPhotoUri = null;

	public SelectMediaManager(FragmentActivity activity) {
		this.activity=activity;
	}

	@SuppressLint("InlinedApi")
	public void pickFromAlbum(BaseFragment fragment) {
		CarpioAnalytics.trackPictures("catch_take_from_album");
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Asks the picker to offer only images stored on the device.
		intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
		intent.setType("image/*");
		fragment.startActivityForResult(intent, 0);
	}

	public void takePhoto(BaseFragment fragment) {
		CarpioAnalytics.trackPictures("catch_take_from_camera");
		Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, "image");
		// A MediaStore row is inserted first so the camera writes into it through EXTRA_OUTPUT;
		// that row's URI is kept for handling the result.
		Uri photoUri = activity.getContentResolver().
				insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		pendingPhotoUri = photoUri;
		takePhotoIntent
		.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		fragment.startActivityForResult(takePhotoIntent, 2);
	}
	
	public String getSelectedUri() {
		return (selectedUri != null ? selectedUri.toString() : null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		boolean handled = true;

		// A result from the album is accepted whenever it carries a URI; the result code is not
		// checked on this path.
		if(requestCode==0 && data !=null && data.getData() != null){
			selectedUri = data.getData();
		} 
		else if(requestCode==2 && resultCode !=0){
			//take a photo
			Uri captured = pendingPhotoUri != null ? pendingPhotoUri
					: MediaStoreController.getLastImageUri(MediaStore.Images.Media._ID);
			if(captured != null){
				selectedUri = captured;
			}
			else {
				handled = false;
			}
		}
		else {
			// A request code other than 0 or 2 is not handled, so false tells the caller to
			// process it itself.
			handled = false;
		}
		return handled;
	}
}
