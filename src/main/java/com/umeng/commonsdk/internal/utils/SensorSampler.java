package com.umeng.commonsdk.internal.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Samples twenty readings of the accelerometer (the gyroscope on a device without one) after it
 * has settled, and keeps each axis's mean and variance.
 */
public class SensorSampler {
    private static SensorManager sensorManager;
    private static final SensorEventListener listener = new SensorSampler$1();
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
        stableCount = 0;
        sampleValues.clear();
        sensorType = type;
        new SensorSampler$2(primary, secondary).run();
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

    public static float[][] getResult() {
        return result;
    }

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
        result = r;
    }

    static void releaseSensors() {
        sensorManager.unregisterListener(listener);
    }
}
