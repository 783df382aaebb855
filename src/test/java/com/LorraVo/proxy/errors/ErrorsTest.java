/*
 * Plain JUnit checks of how status strings map to messages and where TrafficFormatter changes
 * unit.
 */
package com.LorraVo.proxy.errors;

import static org.junit.Assert.assertEquals;

import com.LorraVo.proxy.R;

import org.junit.Test;

public class ErrorsTest {
    @Test
    public void statusMapsToMessageElseAppError() {
        // Singular and plural spellings of each status give the same message.
        assertEquals(R.string.devices_exceed, ErrorMessages.getErrorResource("DEVICE_EXCEED"));
        assertEquals(R.string.devices_exceed, ErrorMessages.getErrorResource("DEVICES_EXCEED"));
        assertEquals(R.string.sessions_exceed, ErrorMessages.getErrorResource("SESSION_EXCEED"));
        assertEquals(R.string.sessions_exceed, ErrorMessages.getErrorResource("SESSIONS_EXCEED"));
        // An unknown status and null both fall back to app_error.
        assertEquals(R.string.app_error, ErrorMessages.getErrorResource("NOT_AUTHORIZED"));
        assertEquals(R.string.app_error, ErrorMessages.getErrorResource(null));
    }

    @Test
    public void trafficFormatterUnitBoundaries() {
        assertEquals("1023 B", TrafficFormatter.format(1023, false));
        // 1024 is the first value that changes unit: one division gives 1.0 with exponent 1, so
        // the prefix is K plus i.
        assertEquals("1.0 KiB", TrafficFormatter.format(1024, false));
        assertEquals("1.0 MiB", TrafficFormatter.format(1024 * 1024, false));
        assertEquals("999 B", TrafficFormatter.format(999, true));
        assertEquals("1.5 kB", TrafficFormatter.format(1500, true));
        assertEquals("1.0 MB", TrafficFormatter.format(1000 * 1000, true));
        // 3 * 512 * 1024 = 1572864 bytes, divided by 1048576, is 1.5 MiB, printed as 1.50.
        assertEquals("1.50", TrafficFormatter.format(3 * 512 * 1024));
    }
}
