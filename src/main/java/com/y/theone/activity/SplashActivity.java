/*
 * Runs a splash screen that lights one of eight dot images at a time, then opens HelloActivity.
 * onCreate binds the dots and starts the cycle at dot 1. It then calls init, which waits one
 * second and starts a ten-second countdown that ticks every 100 ms. Each tick checks the rounded
 * number of seconds left and moves the lit dot forward when that number changes. When the
 * countdown ends, the activity starts HelloActivity and closes. onDestroy clears the delayed start
 * and cancels the countdown, so neither runs after the activity is gone.
 */
package com.y.theone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.y.theone.R;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.ivDot1)
    ImageView ivDot1;
    @BindView(R.id.ivDot2)
    ImageView ivDot2;
    @BindView(R.id.ivDot3)
    ImageView ivDot3;
    @BindView(R.id.ivDot4)
    ImageView ivDot4;
    @BindView(R.id.ivDot5)
    ImageView ivDot5;
    @BindView(R.id.ivDot6)
    ImageView ivDot6;
    @BindView(R.id.ivDot7)
    ImageView ivDot7;
    @BindView(R.id.ivDot8)
    ImageView ivDot8;
    /**
     * Next dot to light, always 1 to 8; it wraps from 8 back to 1.
     */
    int selectedImagePosition;
    /**
     * Last rounded seconds value acted on. It starts at 0, so the first tick, with about 10 s left
     * and rounding to 10, differs at once and lights dot 1.
     */
    int secondsLeft = 0;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so the
     * posted runnable and the timer it creates run there.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null until the delayed runnable runs; if the activity is destroyed in the first second
     * it is never created.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        selectedImagePosition = 1;
        init();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending post, including the one-second delayed start of the
        // countdown.
        handler.removeCallbacksAndMessages(null);
        // The null check covers destruction before the delayed runnable has created the timer.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        // The one-second delay comes before the ten-second countdown, so the screen lasts about
        // eleven seconds in total.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 10000 ms total at a 100 ms interval gives about a hundred ticks. The dots change
                // only when the rounded second changes.
                timer = new CountDownTimer(10000, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        long millis = millisUntilFinished;
                        float sec = millis / 1000f;
                        // Rounding moves the change point to the half second. With 9550 ms left,
                        // 9.55 rounds to 10 and nothing changes; with 9450 ms left, 9.45 rounds to
                        // 9 and the next dot lights. That is roughly one step per second, so the
                        // eight dots wrap around before the countdown ends.
                        if (Math.round(sec) != secondsLeft) {

                            secondsLeft = Math.round(sec);
                            // Each case makes exactly one dot VISIBLE and the other seven GONE,
                            // then sets the position of the dot to light next time.
                            switch (selectedImagePosition) {
                                case 1:
                                    ivDot1.setVisibility(View.VISIBLE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 2;
                                    break;
                                case 2:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.VISIBLE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 3;
                                    break;
                                case 3:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.VISIBLE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 4;
                                    break;
                                case 4:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.VISIBLE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 5;
                                    break;
                                case 5:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.VISIBLE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 6;
                                    break;
                                case 6:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.VISIBLE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 7;
                                    break;
                                case 7:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.VISIBLE);
                                    ivDot8.setVisibility(View.GONE);
                                    selectedImagePosition = 8;
                                    break;
                                case 8:
                                    ivDot1.setVisibility(View.GONE);
                                    ivDot2.setVisibility(View.GONE);
                                    ivDot3.setVisibility(View.GONE);
                                    ivDot4.setVisibility(View.GONE);
                                    ivDot5.setVisibility(View.GONE);
                                    ivDot6.setVisibility(View.GONE);
                                    ivDot7.setVisibility(View.GONE);
                                    ivDot8.setVisibility(View.VISIBLE);
                                    selectedImagePosition = 1;
                                    break;
                                // Never reached, since selectedImagePosition only takes values 1
                                // to 8.
                                default:
                                    break;
                            }

                            Log.d("checkTimer", "onTick:seconds left " + secondsLeft);
                        }
                        // This logs on every tick, not only when the dot changes.
                        Log.i("test", "ms=" + millis + " till finished=" + secondsLeft);
                    }

                    @Override
                    public void onFinish() {
                        // Finishing after starting HelloActivity takes the splash off the back
                        // stack, so Back does not return to it.
                        startActivity(new Intent(SplashActivity.this, HelloActivity.class));
                        finish();
                        Log.d("checkTimer", "onFinish: ");

                    }
                }.start();
            }
        }, 1000);
    }
}
