/*
 * Shows a splash screen with a company-configured background, then launches the next activity and
 * closes itself. onCreate sets the screen-capture flag from the SnapshotEnable company property
 * and sets the background drawable by name. A worker thread posts message 1 to the main-thread
 * handler to start the entry animation, sleeps for splashDelayMillis, then posts message 2, which
 * launches activity "100025" and finishes this one.
 */
package ttl.android.winvest.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ttl.android.view.ttlLinearLayout;
import ttl.android.winvest.ActivityLaunchArgument;
import ttl.android.winvest.Winvest;
import ttl.android.winvest.pub.R;

/**
 * This is a simple activity to implement the splash screen feature.
 * When the application starts, it shows the splash screen, launches the
 * next activity and finishes.
 */
public class StartAppActivity extends Activity {
    private Winvest winvest;
    private Handler handler;
    private ttlLinearLayout rootLayout;
    /**
     * One second, used as both the animation duration and the worker thread's sleep, so the launch
     * follows the animation's end.
     */
    private static long splashDelayMillis = 1 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        winvest = Winvest.getInstance();
        // The property must be a Boolean; when false, FLAG_SECURE blocks screenshots and the
        // recent-apps preview.
        if (!(Boolean) winvest.getCompanyProperty("SnapshotEnable")) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE); // prevent snapshot
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.awinvest_start_layout);
        rootLayout = (ttlLinearLayout) findViewById(R.id.root);

        //set bg
        String companyLogoRes = (String) winvest.getCompanyProperty("Companysplashscreen");
        // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
        // then leaves the layout with no background.
        int logoResID = getResources().getIdentifier(companyLogoRes, "drawable", getPackageName());
        rootLayout.setBackgroundDrawable(null);
        rootLayout.setBackgroundResource(logoResID);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1: {
                        Animation startAnimation = AnimationUtils.loadAnimation(StartAppActivity.this, R.anim.app_start_in);
                        // fillAfter keeps the animation's final state instead of snapping back to
                        // the initial frame.
                        startAnimation.setFillAfter(true);
                        startAnimation.setDuration(splashDelayMillis);
                        rootLayout.startAnimation(startAnimation);
                        break;
                    }
                    case 2: {
                        winvest.launchActivity(StartAppActivity.this, "100025", new ActivityLaunchArgument());
                        finish();
                        break;
                    }
                }
            }
        };

        // Messages are sent to a handler created on the main thread, so the animation and the
        // launch both run on the UI thread while only the wait happens here.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Message startAnimationMsg = new Message();
                startAnimationMsg.what = 1;
                handler.sendMessage(startAnimationMsg);

                try {
                    Thread.sleep(splashDelayMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                Message launchNextMsg = new Message();
                launchNextMsg.what = 2;
                handler.sendMessage(launchNextMsg);
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // when press exit key,exit the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the activity and the whole process; every other key returns false and is
            // not consumed here.
            finish();
            System.exit(0);
            return false;
        }
        return false;
    }
}
