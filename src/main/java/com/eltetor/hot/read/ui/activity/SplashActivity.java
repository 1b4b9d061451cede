/*
 * Shows a full-screen splash layout, then opens MainActivity and finishes itself. onCreate sleeps
 * for one second before setting the layout and then posts a message that the handler receives
 * about one second later. The handler turns that message into the switch to MainActivity, and
 * onDestroy removes a message that is still pending.
 */
package com.eltetor.hot.read.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.eltetor.hot.read.R;

public class SplashActivity extends Activity {


    /**
     * The constant is a final int, so it can serve as a case label in the handler below.
     */
    public final int jumpMessageId = 500;

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case jumpMessageId:
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return to it.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        setContentView(R.layout.splash_activity);
        // The jump comes about one second after the layout is shown, roughly two seconds after
        // onCreate began.
        handler.sendEmptyMessageDelayed(jumpMessageId,1000);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay opens no MainActivity.
        handler.removeMessages(jumpMessageId);
        super.onDestroy();
    }
}
