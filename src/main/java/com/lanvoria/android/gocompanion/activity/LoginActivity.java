/*
 * Signs a user in with Google, exchanges the Google ID token for a Firebase credential, and routes
 * the user on from there. onCreate builds the Google client and the Firebase references, then
 * calls routeUser. A signed-in user with a stored pid and personal details goes straight to
 * MainActivity. One without a pid triggers loadPersonId, and one without personal details sees the
 * details card. A fresh sign-in runs onSignIn, then onActivityResult, then firebaseAuthWithGoogle,
 * whose listeners are handed this activity. The details form is checked by validateInputs and
 * stored by onSubmit before LoginTask runs.
 */
package com.lanvoria.android.gocompanion.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

public class LoginActivity
        extends AppCompatActivity
        implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks,
        com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {


    /**
     * Firebase entry point; onStart attaches authListener to it and onStop detaches it.
     */
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener authListener;
    com.google.firebase.auth.FirebaseUser user;
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient;
    private ProgressDialog progressDialog;
    /**
     * Default shared preferences, set in onCreate after routeUser; onSubmit stores height and
     * weight here and skips that step, and LoginTask, while this is null.
     */
    SharedPreferences prefs;
    /**
     * Root "pId" node; loadPersonId reads pId/<uid>/pId under it.
     */
    com.google.firebase.database.DatabaseReference pidRef;
    /**
     * Root "user" node; saveUser writes the profile under user/<userId>.
     */
    private com.google.firebase.database.DatabaseReference userRef;

    @BindView(R.id.sign_in_button)
    SignInButton signInButton;
    @BindView(R.id.card_view_personal_details)
    CardView cardPersonalDetails;
    @BindView(R.id.layout_height)
    TextInputLayout layoutHeight;
    @BindView(R.id.layout_weight)
    TextInputLayout layoutWeight;
    @BindView(R.id.input_height)
    TextInputEditText inputHeight;
    @BindView(R.id.input_weight)
    TextInputEditText inputWeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        //Configure Google API to sign in
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        // enableAutoManage ties the client to this activity's lifecycle and sends unresolved
        // connection failures to onConnectionFailed here.
        googleApiClient = new com.google.android.gms.common.api.GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Must follow ButterKnife.bind, since it walks signInButton's child views.
        styleSignInButton();

        auth = FirebaseAuth.getInstance();
        // Read here and kept current by LoginAuthStateListener. routeUser, saveUser and
        // loadPersonId all work on this field, not on a fresh lookup.
        user = auth.getCurrentUser();
        pidRef = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("pId");
        userRef = com.google.firebase.database.FirebaseDatabase.getInstance()
                .getReference("user");
        authListener = new LoginAuthStateListener(LoginActivity.this);

        // Routing runs on every create. A returning user with a stored pid and personal details
        // moves on to MainActivity without signing in again. With no signed-in user nothing
        // changes and the sign-in button stays visible.
        routeUser();

        prefs = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);

        // Non-cancelable, so the user cannot dismiss it while a sign-in or save is pending;
        // dismissProgress, also reached through showNetworkError and showPersonalDetails, closes
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.just_a_moment));
        progressDialog.setCancelable(false);
    }

    /**
     * Replaces the label of the first TextView child of the Google button with the long sign-in
     * text. break stops after that child, and if there is no TextView child nothing changes.
     */
    protected void styleSignInButton() {
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(getString(R.string.common_signin_button_text_long));
                break;
            }
        }
    }

    @OnClick(R.id.sign_in_button)
    public void onSignIn() {
        Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // Request code 1 must match the check in onActivityResult, which ignores every other code.
        startActivityForResult(signInIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // The dialog is shown here, before the result is read, so it covers both the Google
            // result and the Firebase sign-in that follows.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            com.google.android.gms.auth.api.signin.GoogleSignInResult result = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A failed or cancelled Google flow ends here with the dialog closed and a toast,
            // without contacting Firebase.
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                firebaseAuthWithGoogle(account);
            } else {
                Log.d("LoginActivity", "result.isSuccess() " + result.isSuccess());
                showNetworkError();
            }
        }
    }

    private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
        // The ID token requested through requestIdToken in onCreate becomes the Firebase
        // credential; the access-token argument is null, so only the ID token is used.
        com.google.firebase.auth.AuthCredential credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(account.getIdToken(), null);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this, new LoginCompleteListener(LoginActivity.this))
                .addOnFailureListener(this, new LoginFailureListener(LoginActivity.this));

    }

    /**
     * Writes the name, email and photo URL of the user field to user/<userId>;
     * LoginProfileReadyListener gets this activity and the same userId when the write completes.
     */
    void saveUser(String userId) {
        HashMap<String, Object> userMap = new HashMap<>();

        userMap.put("name", user.getDisplayName());
        userMap.put("email", user.getEmail());
        userMap.put("photo", user.getPhotoUrl().toString());

        userRef.child(userId)
                .setValue(userMap, new LoginProfileReadyListener(LoginActivity.this, userId));
    }

    /**
     * Does nothing when user is null. Example: signed in with an empty pid leads to loadPersonId;
     * pid set but no personal details swaps the button for the details card; pid and details both
     * set leads to openMain.
     */
    private void routeUser() {
        if (user != null) {
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getPid())) {
                if (AppPreferences.getInstance().hasPersonalDetails()) {
                    openMain();
                } else {
                    signInButton.setVisibility(View.GONE);
                    cardPersonalDetails.setVisibility(View.VISIBLE);
                }
            } else {
                loadPersonId();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
        // The auth listener lives only between onStart and onStop, matching its removal in onStop.
        auth.addAuthStateListener(authListener);

    }

    @Override
    public void onStop() {
        if (authListener != null) {
            auth.removeAuthStateListener(authListener);
        }
        // The isConnected check keeps disconnect from running on a client that is not connected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Height is checked first, and the check stops at the first empty field, so only one error
     * shows at a time. Example: height "  " trims to empty, giving a height error and focus while
     * weight is not checked; "170" and "65" return true. Values are checked only for emptiness,
     * not for being numbers.
     */
    private boolean validateInputs() {
        boolean isValid = false;
        if (inputHeight.getText().toString().trim().isEmpty()) {
            layoutHeight.setError(getString(R.string.erro_hint_height));
            focusInput(inputHeight);
        }else if (inputWeight.getText().toString().trim().isEmpty()) {
            layoutWeight.setError(getString(R.string.error_hint_weight));
            focusInput(inputWeight);
        }else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * The keyboard mode is changed only when the view actually took focus.
     */
    private void focusInput(View text) {
        if (text.requestFocus())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @OnClick(R.id.button_submit)
    public void onSubmit() {
        if (validateInputs()) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            if (prefs != null) {
                // Both values are saved trimmed, under keys taken from string resources; commit
                // writes synchronously, so both are stored before LoginTask starts.
                prefs.edit().putString(getString(R.string.key_height), inputHeight.getText().toString().trim()).commit();
                prefs.edit().putString(getString(R.string.key_weight), inputWeight.getText().toString().trim()).commit();

                new LoginTask(LoginActivity.this).execute();
            }


        }
    }


    /**
     * One-shot read of pId/<uid>/pId, so user must be non-null; the value goes to
     * LoginUserListener with this activity rather than to a lasting listener.
     */
    void loadPersonId() {
        pidRef.child(user.getUid())
                .child("pId")
                .addListenerForSingleValueEvent(new LoginUserListener(LoginActivity.this));
    }

    /**
     * Signs out of Firebase and reports it through the same dialog dismissal and toast as a
     * network error.
     */
    void signOut() {
        FirebaseAuth.getInstance().signOut();
        showNetworkError();
    }

    /**
     * finish removes the login screen, so pressing back in MainActivity does not return here.
     */
    final void openMain() {
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is closed before the toast so the user is not left behind a non-cancelable
     * dialog.
     */
    final void showNetworkError() {
        dismissProgress();
        Toast.makeText(LoginActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the sign-in button and shows the personal-details card.
     */
    final void showPersonalDetails() {
        // Also closes any progress dialog left from sign-in or the pid lookup.
        dismissProgress();
        signInButton.setVisibility(View.GONE);
        cardPersonalDetails.setVisibility(View.VISIBLE);
    }




}
