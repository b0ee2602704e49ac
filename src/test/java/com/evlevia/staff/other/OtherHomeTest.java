/*
 * Checks that the 其他业务 home menu built from OtherHome has one entry, BYD扫描, and that it opens
 * ActivityBydScan.
 */
package com.evlevia.staff.other;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OtherHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheOtherHomeOpensItsScreen() {
        assertEquals(Arrays.asList("BYD扫描 -> other.ActivityBydScan"),
                HomeMenu.targets(ActivityOtherHome.class, "OtherHome", "其他业务"));
    }
}
