/*
 * Acts as a launcher with no screen of its own. With no signed-in Firebase user it opens
 * LoginActivity; otherwise it starts ChatHeadService. In both cases it finishes itself. An
 * exception thrown before finish is only printed, and the activity then stays open.
 */
package com.lanvoria.android.gocompanion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lanvoria.android.gocompanion.service.ChatHeadService;
import com.google.firebase.auth.FirebaseAuth;

public class BubbleStartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (FirebaseAuth.getInstance()
              .getCurrentUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                startService(new Intent(this, ChatHeadService.class));
            }

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
