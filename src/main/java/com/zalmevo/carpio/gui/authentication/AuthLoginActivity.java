/*
 * Drives Google-account sign-up and login. A button click first checks permissions. It then offers
 * the device's Google accounts plus an "another account" entry, or opens the manual login or
 * sign-up dialog. Choosing an account starts a background token task, and onActivityResult resumes
 * the flow after a Google consent screen. Sign-up also requests a profile-scope token before
 * authenticateWithCarpio sends the account, the device ID and the platform to the authentication
 * service. The service callback returns through the static bridges to store the token, then either
 * uploads a picture or fetches the profile. The flow state lives in fields and is saved and
 * restored with the instance state.
 */
package com.zalmevo.carpio.gui.authentication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.OkHttpClient;
import com.zalmevo.carpio.CarpIOApplication;
import com.zalmevo.carpio.CarpioAnalytics;
import com.zalmevo.carpio.GoogleAnalyticsController;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.db.dao.UserProfileDao;
import com.zalmevo.carpio.db.model.UserProfile;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;
import com.zalmevo.carpio.rest.api.AuthenticationService;
import com.zalmevo.carpio.rest.api.UserProfileService;
import com.zalmevo.carpio.rest.api.data.auth.AuthResult;
import com.zalmevo.carpio.service.AppVolumeService;
import com.zalmevo.carpio.util.PermissionUtils;
import com.zalmevo.carpio.util.StringUtils;

import io.fabric.sdk.android.Fabric;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

import timber.log.Timber;

public class AuthLoginActivity extends FragmentActivity implements IAccountSelectionListener, IAuthenticationListener {

	@BindView(R.id.btnSignUpWithGoogle)
	Button btnSignUpWithGoogle;
	@Inject
	OkHttpClient okHttpClient;
	@Inject
	AuthenticationService authenticationService;
	@Inject
	UserProfileService userProfileService;
	@Inject
	UserProfileDao userProfileDao;

	/**
	 * Set only by onAuthenticationError; it is kept solely so it survives recreation through the
	 * saved state.
	 */
	private String signupEmail;
	private String googleAccountEmail;
	/**
	 * Chooses the extra list entry, the progress title, the onActivityResult branch and whether
	 * signupWithGoogle or loginWithGoogle is called.
	 */
	boolean isCurrentFlowSignup;
	/**
	 * True while the profile-scope token is being requested, so that a 1001 result is routed back
	 * to fetchUserProfileToken rather than to the first token step.
	 */
	boolean isGettingUserProfileScope;
	private AlertDialog progressDialog;
	private int pickAccountDialogTitle;
	String selectedAccountFullName;
	// optional
	String profilePictureUrl;
	String userProfileToken;

	/**
	 * Permission results are stored here and consumed in onPostResume; -1 means none is pending.
	 */
	private int permissionRequestCode = -1;
	private int[] permissionGrantResults = null;

	// Bridges that let the callback classes reach the private flow steps
	static void deliverCarpioToken(AuthLoginActivity activity, String accessToken, boolean finishing) {
		activity.onCarpioTokenReceived(accessToken, finishing);
	}

	static void deliverAuthError(AuthLoginActivity activity, RetrofitError retrofitError) {
		activity.handleAuthError(retrofitError);
	}

	static void restartAuthentication(AuthLoginActivity activity, boolean isSignup) {
		activity.authenticateWithCarpio(isSignup);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Fabric.with(this, new Crashlytics());
		CarpIOApplication.getInstance().getComponent().inject(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AppVolumeService.streamType);
		setContentView(R.layout.activity_auth_login);
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BaseActivity.isInForeground = false;

		GoogleAnalyticsController.getTracker().set("&cd", "activity_auth_login");
		GoogleAnalyticsController.sendAppView();
	}

	@OnClick(R.id.btnSignUpWithGoogle)
	public void signUp() {
		// Sign-up needs storage read and accounts access, while login also needs storage write.
		// Request codes 1 and 2 are matched in onPostResume.
		String[] permissions = PermissionUtils.getMissingPermissions(this,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.GET_ACCOUNTS);
		if (permissions.length > 0) {
			PermissionUtils.requestPermissions(this, permissions, 1);
		}
		else {
			startGoogleSignUp();
		}
	}

	private void startGoogleSignUp() {
		// Without a network connection only a toast appears and no flow state changes.
		if (!CarpIOApplication.getInstance().isNetworkConnected())
			Toast.makeText(this, R.string.general_error_network_connection_required, Toast.LENGTH_LONG).show();
		else {
			CarpioAnalytics.trackAccount("signUpWithGoogle");
			isCurrentFlowSignup = true;
			pickAccountDialogTitle = R.string.carpio_signup_choose_google_dialog_title;
			showAccountSelection();
		}
	}

	@OnClick(R.id.btnLogin)
	public void login() {
		String[] permissions = PermissionUtils.getMissingPermissions(this,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.GET_ACCOUNTS);
		if (permissions.length > 0) {
			PermissionUtils.requestPermissions(this, permissions, 2);
		}
		else {
			startGoogleLogin();
		}
	}

	private void startGoogleLogin() {
		if (!CarpIOApplication.getInstance().isNetworkConnected())
			Toast.makeText(this, R.string.general_error_network_connection_required, Toast.LENGTH_LONG).show();
		else {
			CarpioAnalytics.trackAccount("login");
			isCurrentFlowSignup = false;
			pickAccountDialogTitle = R.string.carpio_signup_choose_google_dialog_title;
			showAccountSelection();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Results are only recorded here, so the flow and its dialogs start once the activity has
		// fully resumed.
		permissionRequestCode = requestCode;
		permissionGrantResults = grantResults;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// 1: sign-up permission request, 2: login permission request
		if (permissionRequestCode == 1) {
			if (PermissionUtils.allGranted(permissionGrantResults)) {
				startGoogleSignUp();
			}
		}
		else if (permissionRequestCode == 2) {
			if (PermissionUtils.allGranted(permissionGrantResults)) {
				startGoogleLogin();
			}
		}
		permissionRequestCode = -1;
		permissionGrantResults = null;
	}

	private void showAccountSelection() {
		// The "another account" entry is always appended. Two accounts give three entries. No
		// accounts gives one entry, and then the manual dialog opens directly.
		List<String> accounts = GoogleAccountsUtils.getAccountNames(this);
		boolean noGoogleAccounts = accounts.size() == 0;
		if (!isCurrentFlowSignup) {
			accounts.add(getString(R.string.carpio_signup_dialog_login_with_another_account));
		}
		else {
			accounts.add(getString(R.string.carpio_signup_dialog_sign_up_another_account));
		}

		if (accounts.size() == 1 && noGoogleAccounts) {
			if (isCurrentFlowSignup) {
				showSignupDialog();
			}
			else {
				showLoginDialog();
			}
		}
		else {
			String[] accountsArray = new String[accounts.size()];
			accountsArray = accounts.toArray(accountsArray);
			SignupListDialogFragment dialogFragment = SignupListDialogFragment.newInstance(pickAccountDialogTitle, accountsArray);
			dialogFragment.show(getSupportFragmentManager(), "signup");
		}
	}

	private void authorizeForSelectedAccount() {
		Timber.i("authorizeForSelectedAccount()");
		// The extra entry is recognised by comparing the chosen name with the same localized
		// string. Picking it clears googleAccountEmail and opens a dialog instead of requesting a
		// token.
		if (getString(R.string.carpio_signup_dialog_login_with_another_account).equals(googleAccountEmail)) {
			googleAccountEmail = null;
			showLoginDialog();
		}
		else if (getString(R.string.carpio_signup_dialog_sign_up_another_account).equals(googleAccountEmail)) {
			googleAccountEmail = null;
			showSignupDialog();
		}
		else {
			// The progress dialog stays up until a later step or a failure hides it.
			showProgressDialog();
			new AuthLoginActivity$LoginTokenTask(this, googleAccountEmail,
					"oauth2:server:client_id:YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com:api_scope:https://www.googleapis.com/auth/plus.login")
					.execute();
		}
	}

	final void fetchUserProfileToken() {
		// The flag is set before the task starts so a consent result for this scope is routed
		// correctly.
		isGettingUserProfileScope = true;
		new AuthLoginActivity$ProfileTokenTask(this, googleAccountEmail, "oauth2:https://www.googleapis.com/auth/userinfo.profile")
				.execute();
	}

	final void fetchGoogleAccountInfo() {
		// Login is finished at this point. Only sign-up queries userinfo, passing userProfileToken
		// as the access_token parameter, so that token must already be set.
		if (!isCurrentFlowSignup) {
			hideProgressDialog();
		}
		else {
			String userInfoUrl = "https://www.googleapis.com/oauth2/v1/userinfo?access_token="
					+ userProfileToken;
			Timber.d("Retrieving Google Account info");
			new AuthLoginActivity$GoogleUserInfoTask(this, userInfoUrl).execute();
		}
	}

	private void uploadProfilePicture() {
		new AuthLoginActivity$ProfilePictureUploadTask(this).execute();
	}

	public void showLoginDialog() {
		LoginDialogFragment dialogFragment = new LoginDialogFragment();
		dialogFragment.show(getSupportFragmentManager(), "login");
	}

	private void showSignupDialog() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The dialog's transaction goes on the back stack, and any failure while showing it is
		// rethrown unchecked.
		ft.addToBackStack(null);

		try {
			SignupDialogFragment dialogFragment = new SignupDialogFragment();
			dialogFragment.show(ft, "signup");
		}
		catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressLint("InflateParams")
	public void showProgressDialog() {
		Timber.i("showProgressDialog()");
		// A new dialog is built only when none is showing, so repeated calls do not stack dialogs.
		// The title follows the current flow.
		if (progressDialog == null
				|| !progressDialog.isShowing()) {
			progressDialog = new AlertDialog.Builder(AuthLoginActivity.this)
					.setTitle(isCurrentFlowSignup ? R.string.carpio_signup_progress_dialog_title
							: R.string.carpio_signup_progress_dialog_pick_account_title)
					.setCancelable(false)
					.setView(getLayoutInflater().inflate(R.layout.progress_dialog_content, null))
					.show();
		}
	}

	public void hideProgressDialog() {
		Timber.i("hideProgressDialog()");
		// Only the most recently built dialog is dismissed; the reference is kept.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	final void onAuthFailure() {
		// A null error always produces the generic "could not authenticate" message.
		handleAuthError(null);
	}

	private void handleAuthError(RetrofitError retrofitError) {
		hideProgressDialog();
		Timber.e(retrofitError, "Could not authenticate");
		// Only network errors get the connection message. After either toast, clearAuthState
		// resets the per-attempt fields, while isCurrentFlowSignup and pickAccountDialogTitle are
		// kept.
		if (retrofitError != null && retrofitError.isNetworkError()) {
			Toast.makeText(this, getString(R.string.general_error_network_connection_required), Toast.LENGTH_SHORT)
					.show();
		}
		else {
			Toast.makeText(this, R.string.carpio_signin_could_not_authenticate, Toast.LENGTH_SHORT)
					.show();
		}
		clearAuthState();
	}

	private void clearAuthState() {
		googleAccountEmail = null;
		isGettingUserProfileScope = false;
		userProfileToken = null;
		selectedAccountFullName = null;
		profilePictureUrl = null;
	}

	@Override
	public void onAccountSelected(String accountName) {
		googleAccountEmail = accountName;
		authorizeForSelectedAccount();
	}

	final void continueAuthentication() {
		authenticateWithCarpio(isCurrentFlowSignup);
	}

	private void authenticateWithCarpio(final boolean isSignup) {
		Timber.e("Authenticate with Carpio started");
		AuthLoginActivity$CarpioAuthCallback callback = new AuthLoginActivity$CarpioAuthCallback(this);

		String platformSource;
		// The isTablet resource chooses between "android-tablet" and "android".
		if (getResources().getBoolean(R.bool.isTablet)) {
			platformSource = "android-tablet";
		}
		else {
			platformSource = "android";
		}

		String deviceUUID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		// Expects getProfile to return a stored profile, which is updated with ANDROID_ID and the
		// platform before either service call.
		UserProfile kumpulUser = userProfileDao.getProfile();
		kumpulUser.setDeviceUUID(deviceUUID);
		kumpulUser.setPlatformSource(platformSource);
		userProfileDao.saveProfile(kumpulUser);

		if (isSignup) {
			// Sign-up sends selectedAccountFullName as the second value when it is non-empty.
			// Otherwise it falls back to the account email, so an empty name sends the email
			// twice.
			String email = StringUtils.isEmpty(selectedAccountFullName) ? googleAccountEmail : selectedAccountFullName;
			authenticationService.signupWithGoogle(googleAccountEmail, email, deviceUUID, platformSource, callback);
		}
		else {
			authenticationService.loginWithGoogle(googleAccountEmail, deviceUUID, platformSource, callback);
		}
	}

	private void onCarpioTokenReceived(String accessToken, boolean finishing) {
		Timber.e("Carpio response carpioToken received");
		// A null or empty token takes the failure path. Otherwise the token is stored first, then
		// the picture is uploaded if a URL is known, or else the profile is fetched.
		if (StringUtils.isEmpty(accessToken)) {
			onAuthFailure();
		}
		else {
			userProfileDao.updateCarpioToken(accessToken);
			Timber.e("Existing picture url: " + profilePictureUrl);
			if (!StringUtils.isEmpty(profilePictureUrl)) {
				uploadProfilePicture();
			}
			else {
				fetchUserProfile();
			}
		}
	}

	public void fetchUserProfile() {
		userProfileService.getUserProfile(new AuthLoginActivity$UserProfileCallback(this));
	}

	@Override
	public void onAuthenticated(AuthResult authResult) {
		// A result from the manual dialog joins the same path as the service callback.
		onCarpioTokenReceived(authResult.getToken(), true);
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onAuthenticationError(String signupEmail) {
		this.signupEmail = signupEmail;
	}

	@Override
	public void onRetry() {
		showLoginDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Timber.i("onActivityResult %s %s %s", requestCode, resultCode, data);
		// Only request code 1001 is handled, and isGettingUserProfileScope tells which token
		// request returned. In the first branch, OK with extras continues: sign-up requests the
		// profile token, and login authenticates directly. OK without extras reruns the token task
		// for the same account, and a cancel hides the progress dialog.
		if (1001 == requestCode) {
			if (!isGettingUserProfileScope) {
				if (resultCode == Activity.RESULT_OK) {
					// On RESULT_OK, data is dereferenced without a null check.
					Bundle accountInfo = data.getExtras();
					if (accountInfo != null) {
						Timber.e("User authenticated, valid token received");
						if (isCurrentFlowSignup) {
							fetchUserProfileToken();
						}
						else {
							continueAuthentication();
						}
					}
					else {
						Timber.i("Restarting GetTokenTask");
						authorizeForSelectedAccount();
					}
				}
				else {
					hideProgressDialog();
				}
			}
			else if (resultCode == Activity.RESULT_OK) {
				// The profile-scope request is retried after the user grants it; a cancel clears
				// the flag so later results take the first branch.
				fetchUserProfileToken();
			}
			else {
				isGettingUserProfileScope = false;
				hideProgressDialog();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match those read in onRestoreInstanceState. The progress dialog and the
		// pending permission fields are not saved.
		outState.putString("mSignupEmail", signupEmail);
		outState.putString("mGoogleAccountEmail", googleAccountEmail);
		outState.putBoolean("mIsCurrentFlowSignup", isCurrentFlowSignup);
		outState.putBoolean("mIsGettingUserProfileScope", isGettingUserProfileScope);
		outState.putInt("mPickAccountDialogTitle", pickAccountDialogTitle);
		outState.putString("mSelectedAccountFullName", selectedAccountFullName);

		outState.putString("mProfilePictureUrl", profilePictureUrl);
		outState.putString("mUserProfileToken", userProfileToken);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		signupEmail = savedInstanceState.getString("mSignupEmail");
		googleAccountEmail = savedInstanceState.getString("mGoogleAccountEmail");
		isCurrentFlowSignup = savedInstanceState.getBoolean("mIsCurrentFlowSignup");
		isGettingUserProfileScope = savedInstanceState.getBoolean("mIsGettingUserProfileScope");
		pickAccountDialogTitle = savedInstanceState.getInt("mPickAccountDialogTitle");
		selectedAccountFullName = savedInstanceState.getString("mSelectedAccountFullName");

		profilePictureUrl = savedInstanceState.getString("mProfilePictureUrl");
		userProfileToken = savedInstanceState.getString("mUserProfileToken");
	}
}
