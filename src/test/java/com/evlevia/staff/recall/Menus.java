package com.evlevia.staff.recall;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evlevia.staff.ActivityDownloadData;
import com.evlevia.staff.ActivityMain;
import com.evlevia.staff.R;
import com.evlevia.staff.testing.Screen;
import com.evlevia.staff.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Walks the program's menus: log in, click an entry of the main menu or of a module home, and
 * read which screen each entry starts.
 */
public final class Menus {
    private Menus() {
    }

    /** Logs in as user 1001 and clicks the main menu entry that opens the given home. */
    public static <T extends Activity> T openFromMain(ServerRule server, Class<T> home) {
        server.login("1001", "123456");
        Screen.awaitStarted(ActivityDownloadData.class);
        ActivityMain main = Screen.awaitStarted(ActivityMain.class);
        return click(main, home);
    }

    /** Clicks the grid cell that names the given screen and starts the screen it opens. */
    public static <T extends Activity> T click(Activity menu, Class<T> screen) {
        GridView grid = menu.findViewById(R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (screen.getName().equals(((TextView) cell.findViewById(R.id.txt_item_class)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                Intent started = shadowOf(menu).getNextStartedActivity();
                return Robolectric.buildActivity(screen, started).setup().get();
            }
        }
        throw new AssertionError("no menu entry for " + screen.getName());
    }

    /** "caption -> package.Class" for every cell of the grid, clicked in order. */
    public static List<String> targets(Activity menu) {
        GridView grid = menu.findViewById(R.id.gridView1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            grid.performItemClick(cell, i, i);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertNotNull(started.getComponent().getClassName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
            out.add(started.getCharSequenceExtra("txt_item_text") + " -> "
                    + started.getComponent().getClassName().replace("com.evlevia.staff.", ""));
        }
        return out;
    }
}
