/*
 * Measures the device's motion sensor at rest by registering one shared listener on the
 * accelerometer, or on the gyroscope when there is no accelerometer, at a 50 ms period. The
 * listener throws away the first 15 events, stores the next 20 value arrays, then computes
 * per-axis mean and population variance, stamps the start or end time by pass type, and
 * unregisters itself. All state is static, so start must run before any event arrives, and each
 * call to start resets the counters and sample list for a new pass.
 */
package com.umeng.commonsdk.internal.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.umeng.commonsdk.statistics.common.ULog;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples twenty readings of the accelerometer (the gyroscope on a device without one) after it
 * has settled, and keeps each axis's mean and variance.
 */
public class SensorSampler {
    /**
     * Set only by start; releaseSensors uses it, so sampling must have been started first.
     */
    private static SensorManager sensorManager;
    private static final SensorEventListener listener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // The first readings are skipped until the sensor has settled.
            if (SensorSampler.getStableCount() < 15) {
                SensorSampler.incrementStableCount();
            } else {
                if (SensorSampler.getSampleCount() < 20) {
                    SensorSampler.incrementSampleCount();
                    // The array is cloned because Android may reuse a SensorEvent and its values
                    // array for later callbacks.
                    SensorSampler.getSampleValues().add(event.values.clone());
                }
                // Raising the count to 21 makes this block run once: events that arrive before
                // unregistering takes effect fail both checks.
                if (SensorSampler.getSampleCount() == 20) {
                    SensorSampler.incrementSampleCount();
                    // A type other than 1 or 2 stamps neither time but still computes the result.
                    if (SensorSampler.getSensorType() == 1) {
                        SensorSampler.setStartTime(System.currentTimeMillis());
                    }
                    if (SensorSampler.getSensorType() == 2) {
                        SensorSampler.setEndTime(System.currentTimeMillis());
                    }
                    SensorSampler.calculateSamples();
                    SensorSampler.releaseSensors();
                }
            }
        }
    };
    private static final List<float[]> sampleValues = new ArrayList<float[]>();
    private static int stableCount;
    private static int sampleCount;
    private static int sensorType;
    private static long startTime;
    private static long endTime;
    // result[0]: mean of x, y, z; result[1]: variance of x, y, z
    private static float[][] result;

    // sensorType 1 marks the first pass (start time stamped), 2 the second (end time stamped).
    public static void start(Context context, int type) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor primary = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor secondary = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // Static state survives from the previous pass, so it is cleared here before registering.
        stableCount = 0;
        sampleValues.clear();
        sensorType = type;
        try {
            SensorSampler.setSampleCount(0);
            // When neither sensor exists, nothing registers and the result and times keep their
            // earlier values.
            if (primary != null) {
                // The third argument is the sampling period in microseconds: 50000 is 50 ms, about
                // 20 events a second.
                SensorSampler.getSensorManager().registerListener(SensorSampler.getListener(), primary, 50000);
            } else if (secondary != null) {
                SensorSampler.getSensorManager().registerListener(SensorSampler.getListener(), secondary, 50000);
            }
        } catch (Exception e) {
            ULog.i("sensor exception");
        }
    }

    static SensorManager getSensorManager() {
        return sensorManager;
    }

    static SensorEventListener getListener() {
        return listener;
    }

    static int getStableCount() {
        return stableCount;
    }

    static void incrementStableCount() {
        stableCount++;
    }

    static int getSampleCount() {
        return sampleCount;
    }

    static void setSampleCount(int count) {
        sampleCount = count;
    }

    static void incrementSampleCount() {
        sampleCount++;
    }

    static List<float[]> getSampleValues() {
        return sampleValues;
    }

    static int getSensorType() {
        return sensorType;
    }

    static void setStartTime(long time) {
        startTime = time;
    }

    static void setEndTime(long time) {
        endTime = time;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static long getEndTime() {
        return endTime;
    }

    /**
     * Null until the first pass finishes.
     */
    public static float[][] getResult() {
        return result;
    }

    /**
     * Each reading is divided by n before it is added. For x readings 1, 2 and 3 the mean is 1/3 +
     * 2/3 + 3/3 = 2, and the variance is (1 + 0 + 1) / 3 ≈ 0.667. This runs only after 20 samples,
     * so n is never zero here.
     */
    static void calculateSamples() {
        float[][] r = new float[2][3];
        int n = sampleValues.size();
        for (float[] values : sampleValues) {
            for (int axis = 0; axis < 3; axis++) {
                r[0][axis] += values[axis] / n;
            }
        }
        for (float[] values : sampleValues) {
            for (int axis = 0; axis < 3; axis++) {
                float d = values[axis] - r[0][axis];
                r[1][axis] += d * d / n;
            }
        }
        // The new arrays are published only once both loops are done.
        result = r;
    }

    static void releaseSensors() {
        // Removes the listener from every sensor it was registered on.
        sensorManager.unregisterListener(listener);
    }
}
