/*
 * Checks that the 外协操作 home menu built from OutSourceHome has one entry, 清点扫描, and that it opens
 * ActivityOutSourceCountScan.
 */
package com.evlevia.staff.outsource;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OutSourceHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheOutSourceHomeOpensItsScreen() {
        assertEquals(Arrays.asList("清点扫描 -> outsource.ActivityOutSourceCountScan"),
                HomeMenu.targets(ActivityOutSourceHome.class, "OutSourceHome", "外协操作"));
    }
}
