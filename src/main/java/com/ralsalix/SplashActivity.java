/*
 * Opens MainActivity right after creation, then finishes itself without setting its own layout.
 */
package com.ralsalix;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null makes the superclass ignore any saved instance state.
        super.onCreate(null);
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        startActivity(mainActivityIntent);
        // Finishing keeps Back in MainActivity from returning here.
        finish();
    }
}
