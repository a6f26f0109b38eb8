/*
 * Runs the app from its launcher activity under Robolectric with native graphics. It prints the
 * bottom tab titles and each home row's title and verse text, then saves a PNG of the whole
 * window. The splash activity is only set up. The intent it records is handed to startDash, so the
 * dash screen opens with whatever the splash put in that intent. No assertions are made: the
 * output is read by a person.
 */
package com.fenteno.surahkahf;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.activity.SplahActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: `mvn -q test -Dtest=StartApp`. Starts the launcher as the system
 * would, then the activity it opens; prints what the screen shows and draws it to
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() takes the splash through create, start and resume. Under Robolectric the
        // activity it starts there is only recorded, not run.
        SplahActivity splash = Robolectric.buildActivity(SplahActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        DashActivity dash = startDash(next);

        Menu tabs = ((BottomNavigationView) dash.findViewById(R.id.navigation)).getMenu();
        for (int i = 0; i < tabs.size(); i++) {
            System.out.println("Tab: " + tabs.getItem(i).getTitle());
        }
        RecyclerView list = dash.findViewById(R.id.frag_home_rcv);
        // Only rows laid out as children are printed, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.row_surah_info_tv_title)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.row_surah_info_tv_verse)).getText());
        }

        View screen = dash.getWindow().getDecorView();
        // The decor view has a size only after layout. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/start.png");
    }
}
