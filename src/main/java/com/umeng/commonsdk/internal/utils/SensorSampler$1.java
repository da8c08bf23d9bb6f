package com.umeng.commonsdk.internal.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class SensorSampler$1 implements SensorEventListener {
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        // The first readings are skipped until the sensor has settled.
        if (SensorSampler.getStableCount() < 15) {
            SensorSampler.incrementStableCount();
        } else {
            if (SensorSampler.getSampleCount() < 20) {
                SensorSampler.incrementSampleCount();
                // The values are cloned so stored readings stay separate from later events.
                SensorSampler.getSampleValues().add(event.values.clone());
            }
            // The twentieth sample is handled here in the same event. Raising the count past 20
            // makes this block run only once, since later events fail both checks.
            if (SensorSampler.getSampleCount() == 20) {
                SensorSampler.incrementSampleCount();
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
}
