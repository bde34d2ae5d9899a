/*
 * Shows and edits the signed-in user's profile: name, about text, country and picture.
 * onCreateView fills the widgets from UserProfileDao only when the stored profile is valid.
 * Picking a picture stores its URI in imagePath and previews it. Save copies the widgets back into
 * the profile, stores it, and sends it to the server. loadAvatar then re-decodes imagePath through
 * Picasso, rewrites the profile picture file as JPEG and uploads that file. Save and cancel both
 * go through onSaveCancel, which can also start an account sync before the screen closes.
 */
package com.zalmevo.carpio.gui.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.LocationDao;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.gui.BaseFragment;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.gui.util.Toaster;
import com.zalmevo.carpio.gui.util.WidgetUtils;
import com.zalmevo.carpio.gui.util.media.SelectMediaManager;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.OpStatusResponse;
import com.zalmevo.carpio.service.CarpioImageWriter;
import com.zalmevo.carpio.util.LocaleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

import timber.log.Timber;

public class MyProfileFragmentTab extends BaseFragment {
	
	@BindView(R.id.txt_email_address)
	TextView txtEmailAddress;
	@BindView(R.id.editName) 
	EditText editName;
	@BindView(R.id.editAbout) 
	EditText editAbout;
	@BindView(R.id.profilePicture) 
	ImageView imgProfilePicture;
	@BindView(R.id.btnSave_oProfile)
	protected Button btnSave;
	@BindView(R.id.countrySpinner) 
	Spinner countrySpinner;
	
	@Inject Picasso picasso;
	@Inject UserProfileDao userProfileDao;
	@Inject UserProfileService userProfileService;
	@Inject LocationDao locationDao;
	
	/**
	 * Built from LocaleUtils.getDisplayNames, so a spinner position means the same country as in
	 * LocaleUtils.indexOfCountry and getCountryCodeAt; changing the adapter's order would save the
	 * wrong country code.
	 */
	private ArrayAdapter<CharSequence> countryAdapter;
	/**
	 * Created in onPicture, or in onActivityResult when onPicture was never called on this
	 * instance.
	 */
	SelectMediaManager mediaManager;
	/**
	 * Holds the picked image URI in memory only; loadAvatar reads it when the profile is saved.
	 */
	private String imagePath;
	
	// Keeps strong references to Picasso targets until their load completes
	List<Target> pendingTargets = new ArrayList<Target>(); 

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		 super.onCreate(savedInstanceState);
		 
		 // Must run before onCreateView, which uses picasso and the DAOs right away.
		 CarpIOApplication.getInstance().getComponent().inject(this);

	}
	



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.saveSettingFromResource(R.string.my_profile);
		View view = inflater.inflate(R.layout.fragment_profile_tab, container, false);
		ButterKnife.bind(this, view);
		btnSave.setText(R.string.save);
		
		countryAdapter = WidgetUtils.createAdapter(getActivity(), LocaleUtils.getDisplayNames(getResources()));
		countrySpinner.setAdapter(countryAdapter);
		 
		 UserProfile profile = userProfileDao.getProfile();
		 // If the profile is not valid, the widgets keep their layout defaults and the spinner
		 // stays at position 0.
		 if( profile.isValid() )
		 {
			 txtEmailAddress.setText(profile.getEmail());
			 editName.setText(profile.getUserName());
			 editAbout.setText(profile.getAbout());
			 File loadFile = CarpioImageWriter.getProfilePictureFile(); 
			 if( loadFile != null && loadFile.exists() && imgProfilePicture != null )
			 {
				 // The memory cache is skipped because loadAvatar overwrites this same file path,
				 // so a cached bitmap could show the old picture.
				 picasso.load(loadFile)
				 	.skipMemoryCache()
				 	.placeholder(R.drawable.page_placeholder)
					.fit()
					.centerInside()
					.into(imgProfilePicture);			 
			 }
			 // When no country is stored, the device's current country is preselected, and it is
			 // saved if the user keeps it.
			 if( profile.getCountryCode() != null )
			 {
				 countrySpinner.setSelection(LocaleUtils.indexOfCountry(profile.getCountryCode()));
			 }
			 else
			 {
				 countrySpinner.setSelection(LocaleUtils.getCurrentCountryIndex());
			 }

		 }
		 setTitleRes(R.string.my_profile, false);
		return view;
	}
	
	@OnClick({R.id.layProfilePictureEntry,R.id.btnChangeProfileImage_oProfile})
	public void onPicture()
	{
		mediaManager = new SelectMediaManager(getActivity());
		// Passes the fragment so the picker's result comes back to this fragment's
		// onActivityResult.
		mediaManager.pickFromAlbum(this);
	}
	
	  @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 if( resultCode == Activity.RESULT_OK )
		 {
			 if( mediaManager == null )
				 mediaManager = new SelectMediaManager(getActivity());
			 
			 // A true result means the returned request belonged to the media manager; other
			 // results are ignored.
			 if( mediaManager.handleActivityResult(requestCode, resultCode, data) )
			 {
				 imagePath = mediaManager.getSelectedUri();
				 picasso.load(imagePath)
				 .skipMemoryCache()
				 .placeholder(R.drawable.page_placeholder)
				 .fit()
				 .centerInside()
				 .into(imgProfilePicture);				 
			 }
		 }

	    }	  

		@OnClick({R.id.btnSave_oProfile, R.id.btnCancel_profile})
		public void onSaveCancel(View b)
		{
			// Only save persists the edits; cancel skips straight to the sync check and closing,
			// so unsaved edits and a picked picture are dropped.
			if( b.getId() == R.id.btnSave_oProfile )
			{
				onBackPress();
			}
			// Runs for both buttons whenever locations have not synced yet: the user is warned and
			// an account sync is started with the stored profile.
			if( !locationDao.hasSynced() )
			{
				 Toaster.getInstance().showToast(R.string.location_disabled_warning);
				 BaseActivity.syncAccount(getActivity(), userProfileDao.getProfile());
			}
			getActivity().onBackPressed();
		}
	  
	  public void onBackPress()
	  {
			UserProfile profile = userProfileDao.getProfile();
			if( profile.isValid())
			{
				profile.setUserName(editName.getText().toString());
				profile.setAbout(editAbout.getText().toString());
			    // Turns the spinner position back into a country code via the same LocaleUtils
			    // index order used to fill the spinner.
			    profile.setCountryCode(LocaleUtils.getCountryCodeAt(countrySpinner.getSelectedItemPosition()));
			    // Starts asynchronously, so the profile is stored and sent below before the new
			    // picture file has been written.
			    loadAvatar();
				userProfileDao.saveProfile(profile);
				Callback<OpStatusResponse> callback = new Callback<OpStatusResponse>() {
			        @Override
			        public void success(OpStatusResponse gICMResponse, Response response) {
			            onProfileUpdated(gICMResponse, response);
			        }

			        @Override
			        public void failure(RetrofitError error) {
			        	Timber.e(error, "Could not update user profile on server");
			        }
			        
			        public void onProfileUpdated(OpStatusResponse response, Response rawResponse)
			        {
				         // Both lines log at error level although this is the success path.
				         Timber.e("Updated user profile on server");
				         Timber.e("User Profile Data. Email:%s", 
				        		 userProfileDao.getProfile().getEmail());

			        }

			    };
			    userProfileService.updateUserProfile(profile, callback);
			}
	  }
	  
	  /**
	   * Loads imagePath into a Picasso Target; the bitmap is written over the profile picture file
	   * and, only if that works, uploaded.
	   */
	  private void loadAvatar()
	  {
		  Target t = new Target() {

				@Override
				public void onBitmapFailed(Drawable errorDrawable) {
				}

				@Override
				public void onPrepareLoad(Drawable placeHolderDrawable) {
				}

				@Override
				public void onBitmapLoaded(Bitmap bm, Picasso.LoadedFrom arg1) {
					File profileImageFile = CarpioImageWriter.getProfilePictureFile();
					try
					{
						FileOutputStream out = new FileOutputStream(profileImageFile);						
						// Quality 75 of 100; compress returns false instead of throwing, so the
						// check below turns that into an exception.
						boolean written = bm.compress(Bitmap.CompressFormat.JPEG, 75, out);
						out.close();
						if( !written )
							throw new Exception("JPEG compression failed");
						FragmentActivity fragmentActivity = getActivity();
						// getActivity can be null if the fragment detached while the image loaded;
						// the menu is refreshed only on a BaseActivity.
						if( fragmentActivity != null && fragmentActivity instanceof BaseActivity )
						{
							((BaseActivity)fragmentActivity).refreshSlidingMenu();
						}
						
					}
					catch( Exception e )
					{
						Timber.e(e, "could not save new profile image!");
						e.printStackTrace();
						// Clears every pending target, not only this one, and skips the upload.
						pendingTargets.clear();
						return;
					}
					// The upload runs only when the write above succeeded.
					try
					{
						File file = CarpioImageWriter.getProfilePictureFile();
						// Sends the file just written, tagged with a JPEG MIME type to match the
						// compress format.
						TypedFile typedFile = new TypedFile(
								"image/jpeg", file
								);						
						Callback<Void> callback = new Callback<Void>() {
					        @Override
					        public void success(Void unused, Response response) {
					            onAvatarUploaded(unused, response);
					        }

					        @Override
					        public void failure(RetrofitError error) {
					        	Timber.e(error, "Could not set user avatar");
					        }
					        
					        public void onAvatarUploaded(Void unused, Response rawResponse)
					        {
						         Timber.e("Updated user avatar");

					        }

					    };						
						userProfileService.updateAvatar(typedFile, callback);
					}
					catch( Throwable t )
					{
						// Upload errors are only logged; the local file and saved profile stay as
						// they are.
						Timber.e(t, "Picture could not be uploaded. No need to stop all");
						
					}
					pendingTargets.clear();
				}
					
			};

			pendingTargets.add(t);
			picasso.load(imagePath)
			 .skipMemoryCache()
			 .into(t);
	  }

}
