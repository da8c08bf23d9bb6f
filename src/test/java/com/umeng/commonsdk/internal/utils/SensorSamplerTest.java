/*
 * Checks SensorSampler against Robolectric's shadow sensor manager by pushing readings straight to
 * the registered listeners. The first test expects the sampler to keep twenty readings after an
 * initial run, give per-axis mean and variance of them, set an end time and unregister. The second
 * expects it to listen on the gyroscope when that is the only sensor added.
 */
package com.umeng.commonsdk.internal.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorSamplerTest {

    private final ShadowSensorManager sensors = shadowOf((SensorManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));

    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /**
     * Each reading is {x, 2x, 1}, so send(4) gives {4, 8, 1}; y always doubles x and z stays
     * fixed.
     */
    private void send(float x) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{x, 2 * x, 1}).build());
    }

    @Test
    public void samplesTwentySettledReadings() {
        sensors.addSensor(accelerometer);
        SensorSampler.start(RuntimeEnvironment.getApplication(), 2);
        assertTrue(sensors.hasListener(SensorSampler.getListener()));
        // None of these fifteen readings of 100 is expected among the samples, since the first
        // stored x must be 0.
        for (int i = 0; i < 15; i++) {
            send(100);
        }
        // settled readings 0..19, then more that are not stored
        for (int i = 0; i < 25; i++) {
            send(i);
        }
        assertEquals(20, SensorSampler.getSampleValues().size());
        assertEquals(0f, SensorSampler.getSampleValues().get(0)[0], 0f);
        // Row 0 holds the means: x over 0..19 averages 9.5, y twice that, and z is 1.
        assertArrayEquals(new float[]{9.5f, 19f, 1f}, SensorSampler.getResult()[0], 1e-4f);
        // Row 1 matches the population variance: (20² − 1) / 12 = 33.25 for x, four times that
        // (133) for y, and 0 for the constant z.
        assertArrayEquals(new float[]{33.25f, 133f, 0f}, SensorSampler.getResult()[1], 1e-3f);
        assertTrue(SensorSampler.getEndTime() > 0);
        assertFalse(sensors.hasListener(SensorSampler.getListener()));
    }

    @Test
    public void gyroscopeWithoutAccelerometer() {
        Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        sensors.addSensor(gyroscope);
        SensorSampler.start(RuntimeEnvironment.getApplication(), 1);
        assertTrue(sensors.hasListener(SensorSampler.getListener(), gyroscope));
    }
}
