/*
 * Counts accelerometer readings whose total force passes the threshold as jolts, and fires the
 * listener once enough jolts come close together. The constructor calls resume, which registers
 * with the sensor manager; pause unregisters, and a later resume registers again. Jolt and shake
 * times come from elapsedRealtime.
 */
package com.y.theone.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reports a shake: two jolts above 2.5 g no more than 500 ms apart, at most one shake a second.
 * Listens to the accelerometer between resume() and pause(); without an accelerometer it stays
 * silent.
 */
public class ShakeListener implements SensorEventListener {

    private static final float SHAKE_THRESHOLD_GRAVITY = 2.5f;
    private static final long JOLT_GAP_MS = 500;
    private static final int JOLTS_PER_SHAKE = 2;
    private static final long SHAKE_PAUSE_MS = 1000;

    private Context mContext;
    private SensorManager mSensorMgr;
    private OnShakeListener mShakeListener;
    private int mJoltCount;
    private long mLastJolt;
    /**
     * Starts one pause length before zero, so the first shake can fire at once.
     */
    private long mLastShake = -SHAKE_PAUSE_MS;

    public interface OnShakeListener {
        void onShake();
    }

    /**
     * Starts listening at once.
     */
    public ShakeListener(Context context) {
        mContext = context;
        resume();
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mShakeListener = listener;
    }

    public void resume() {
        // Already registered; returning here avoids a second registration.
        if (mSensorMgr != null) return;
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) return;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) return;
        // mSensorMgr is set only once an accelerometer has been found, so it also serves as the
        // registered flag that resume and pause check.
        mSensorMgr = sensorManager;
        mSensorMgr.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void pause() {
        if (mSensorMgr != null) {
            mSensorMgr.unregisterListener(this);
            mSensorMgr = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Force in g over all three axes; a device at rest reads about 1.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce < SHAKE_THRESHOLD_GRAVITY) return;

        long now = SystemClock.elapsedRealtime();
        // A jolt more than 500 ms after the previous one starts a new count. Example: jolts at 0
        // and 300 ms make a shake, while with jolts at 0 and 700 ms the count restarts at the
        // second jolt.
        if (now - mLastJolt > JOLT_GAP_MS) mJoltCount = 0;
        mLastJolt = now;
        // Two jolts within a second of the last shake do not fire, but the count is kept, so the
        // next jolt within 500 ms once the pause has passed fires.
        if (++mJoltCount >= JOLTS_PER_SHAKE && now - mLastShake > SHAKE_PAUSE_MS) {
            mJoltCount = 0;
            mLastShake = now;
            if (mShakeListener != null) mShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
