package com.fenteno.surahkahf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import com.fenteno.surahkahf.ui.activity.DashActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import timber.log.Timber;

/**
 * Runs each test on a fresh app: the event bus, the log trees and ButterKnife's click guard that
 * a test leaves behind are reset, since Robolectric keeps static state between tests. The
 * helpers act as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public abstract class AppTest {

    @Before
    public void freshApp() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Timber.uprootAll();
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected static DashActivity startDash() {
        return startDash(null);
    }

    /**
     * Starts the dashboard and waits for its home list, which loads in the background.
     */
    protected static DashActivity startDash(Intent intent) {
        final DashActivity dash = Robolectric.buildActivity(DashActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) dash.findViewById(R.id.frag_home_rcv)).getChildCount() > 0);
        return dash;
    }

    /**
     * Runs what the main thread has queued, letting background loads (Rx, Volley) deliver.
     */
    protected static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(10_000_000);
        }
        fail("Condition not met in time");
    }

    /**
     * A finger's tap on the row at this adapter position, which is scrolled into view first.
     */
    protected static void tapRow(final RecyclerView list, final int position) {
        waitFor(() -> list.getAdapter() != null);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * The items of the popup menu that is showing.
     */
    protected static List<String> popupItems() {
        return popupItems(null);
    }

    /**
     * Chooses an item of the popup menu that is showing.
     */
    protected static void choosePopupItem(String title) {
        if (!popupItems(title).contains(title)) {
            fail("No popup item " + title);
        }
        settle();
    }

    private static List<String> popupItems(String choice) {
        List<String> titles = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView items = (ListView) find(window, view -> view instanceof ListView);
            for (int i = 0; items != null && window.isShown() && i < items.getCount(); i++) {
                String title = String.valueOf(items.getItemAtPosition(i));
                titles.add(title);
                if (title.equals(choice)) {
                    items.performItemClick(null, i, i);
                    return titles;
                }
            }
        }
        return titles;
    }

    /**
     * The view on screen under root that shows exactly this text, or null.
     */
    protected static TextView findText(View root, String text) {
        return (TextView) find(root, view -> view instanceof TextView
                && text.equals(((TextView) view).getText().toString()));
    }

    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
