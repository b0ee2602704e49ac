/*
 * Checks that the 移库业务 home menu built from MoveHome has exactly two entries, 发运扫描 and 到达扫描, in
 * that order, and that both open ActivityMoveShipping.
 */
package com.evlevia.staff.move;

import static org.junit.Assert.assertEquals;

import com.evlevia.staff.subawb.HomeMenu;
import com.evlevia.staff.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoveHomeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void everyEntryOfTheMoveHomeOpensItsScreen() {
        assertEquals(Arrays.asList("发运扫描 -> move.ActivityMoveShipping", "到达扫描 -> move.ActivityMoveShipping"),
                HomeMenu.targets(ActivityMoveHome.class, "MoveHome", "移库业务"));
    }
}
