package com.umeng.commonsdk.internal.utils;

import android.hardware.Sensor;

import com.umeng.commonsdk.statistics.common.ULog;

final class SensorSampler$2 implements Runnable {
    final Sensor val$primarySensor;
    final Sensor val$secondarySensor;

    SensorSampler$2(Sensor sensor, Sensor sensor2) {
        this.val$primarySensor = sensor;
        this.val$secondarySensor = sensor2;
    }

    public void run() {
        try {
            // Reset so each run collects a fresh batch of twenty samples.
            SensorSampler.setSampleCount(0);
            if (this.val$primarySensor != null) {
                // 50000 microseconds is a 50 ms sampling period. The secondary sensor is
                // registered only when the primary is null.
                SensorSampler.getSensorManager().registerListener(SensorSampler.getListener(), this.val$primarySensor, 50000);
            } else if (this.val$secondarySensor != null) {
                SensorSampler.getSensorManager().registerListener(SensorSampler.getListener(), this.val$secondarySensor, 50000);
            }
        } catch (Exception e) {
            ULog.i("sensor exception");
        }
    }
}
