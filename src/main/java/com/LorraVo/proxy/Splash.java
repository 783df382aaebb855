/*
 * Shows the splash layout without an action bar, then after three seconds opens MainActivity and
 * closes itself.
 */
package com.LorraVo.proxy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.LorraVo.proxy.activity.MainActivity;

public class Splash extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        // The wait runs on its own thread so the UI thread stays free to draw the splash. If that
        // thread is interrupted during the sleep, the trace is printed and MainActivity is not
        // opened.
        Thread myThread = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(3000);
                    // Left during the delay (Back finishes the splash): the main screen stays shut.
                    if (isFinishing()) return;
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }
}
