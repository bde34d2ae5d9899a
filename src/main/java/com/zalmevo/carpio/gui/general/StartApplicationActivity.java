package com.zalmevo.carpio.gui.general;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalmevo.carpio.R;
import com.zalmevo.carpio.gui.authentication.AuthLoginActivity;
import com.zalmevo.carpio.gui.general.slidingmenu.BaseActivity;

/**
 * First-run screen, shown by BaseActivity while the application is not initialized. Starting a
 * trip or logging in initializes it; both return to BaseActivity on success. Back quits the app.
 */
public class StartApplicationActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_application);

        findViewById(R.id.btnStartApplication).setOnClickListener(this);
        findViewById(R.id.btnSignUpLogin).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnStartApplication) {
            startActivity(new Intent(this, StartTripActivity.class));
        } else {
            startActivity(new Intent(this, AuthLoginActivity.class));
        }
    }

    /**
     * BaseActivity is still below, and would open this screen again on resume, so it is asked to
     * finish the application.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, BaseActivity.class);
        intent.putExtra("carpio.finish", "true");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
