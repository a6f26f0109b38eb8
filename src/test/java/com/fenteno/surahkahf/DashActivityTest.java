/*
 * Robolectric tests of the dashboard that the splash screen opens: its four bottom tabs and the
 * screens they show, the daily reminder alarm, the rate prompt, the storage permission flow and
 * the plain home list of MainActivity. Each test drives the activities with clicks and then checks
 * what the shadows recorded, such as started activities, scheduled alarms, shown dialogs and
 * requested permissions. startDash, settle, waitFor and findText come from AppTest, and shared
 * preferences and shadow state carry over between the starts made within one test.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.fenteno.surahkahf.ui.about.AboutFragment;
import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.activity.MainActivity;
import com.fenteno.surahkahf.ui.activity.SplahActivity;
import com.fenteno.surahkahf.ui.home.HomeFragment;
import com.fenteno.surahkahf.ui.moreapp.MoreAppFragment;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.setting.DailyNotificationService;
import com.fenteno.surahkahf.ui.setting.SettingFragment;
import com.fenteno.surahkahf.util.MySharePrefrences;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

public class DashActivityTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensDashboardWithTabsAdAndHomeList() {
        // setup() runs the splash through create, start and resume, so it has already handed over
        // to the dashboard and finished by the time it is read.
        SplahActivity splash = Robolectric.buildActivity(SplahActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The dashboard is started from the splash's own Intent, so any extras the splash puts on
        // it reach the dashboard.
        DashActivity dash = startDash(next);
        BottomNavigationView tabs = dash.findViewById(R.id.navigation);
        String[] titles = {"Home", "More apps", "Settings", "About"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getMenu().getItem(i).getTitle());
        }
        assertTrue(dash.findViewById(R.id.adView) instanceof AdView);
        RecyclerView list = dash.findViewById(R.id.frag_home_rcv);
        // Each row pairs a title with its verse count, and the verse line is the R.string.verse
        // text, a space and the count, for example the verse label followed by " 110" for Surah
        // Kahf.
        String[][] rows = {{"Surah Kahf", "110"}, {"Surah Yasin", "83"}, {"Surah Mulk", "30"}, {"Surah Rahman", "78"}};
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.row_surah_info_tv_title)).getText().toString());
            assertEquals(dash.getString(R.string.verse) + " " + rows[i][1],
                    ((TextView) row.findViewById(R.id.row_surah_info_tv_verse)).getText().toString());
        }
    }

    @Test
    public void eachTabOpensItsScreen() {
        DashActivity dash = startDash();
        // Home comes last, so the loop also checks that returning from another tab puts
        // HomeFragment back into frame_container.
        int[] tabs = {R.id.action_more_app, R.id.action_settings, R.id.action_help, R.id.action_home};
        Class<?>[] screens = {MoreAppFragment.class, SettingFragment.class, AboutFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            dash.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(screens[i], dash.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
        }
    }

    @Test
    public void firstStartSchedulesTheNineOClockReminderOnce() {
        startDash();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm after the first start, so the reminder is scheduled once and not once
        // per screen that sets it up.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(DailyNotificationService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The trigger time is read back in the default time zone, so the 9:00 check holds in local
        // time and not in UTC.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must lie in the future, so a first start after 9:00 has to move it to the
        // next day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals("9:00 AM", AppSetting.getDailyNotificationText(context));

        // A second start must keep a time the user chose, so the default text is only written
        // while none is stored.
        AppSetting.setDailyNotificationText(context, "set by the user");
        startDash();
        assertEquals("set by the user", AppSetting.getDailyNotificationText(context));
    }

    @Test
    public void ratePromptFromTheThirdStartPutOffByLaterAndEndedByRateNow() {
        // The prompt first shows on the third start; Later (the negative button) resets the count,
        // so it shows again only on the third start after that.
        assertFalse(startShowsRatePrompt());
        assertFalse(startShowsRatePrompt());
        assertTrue(startShowsRatePrompt());
        ratePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(startShowsRatePrompt());
        assertFalse(startShowsRatePrompt());
        assertTrue(startShowsRatePrompt());

        // Rate Now opens the store page and then stops the prompt for good, which the four further
        // starts confirm.
        ratePrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.fenteno.surahkahf", store.getDataString());
        for (int i = 0; i < 4; i++) {
            assertFalse(startShowsRatePrompt());
        }
    }

    /**
     * Clears the record of shown dialogs first, so only the dialogs of this start are counted.
     */
    private boolean startShowsRatePrompt() {
        ShadowDialog.reset();
        startDash();
        return ratePrompt() != null;
    }

    /**
     * Finds the rate prompt by the text of its positive button among the showing dialogs, and
     * returns null when none matches; every shown dialog is cast to AlertDialog.
     */
    private static AlertDialog ratePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && "Rate Now".equals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void firstStartExplainsTheStoragePermissionAndTheAnswerRestartsTheApp() {
        DashActivity dash = startDash();
        // On the first start the latest dialog is the permission explanation, which is shown
        // before any rate prompt could be.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(android.R.id.message);
        String text = message.getText().toString();
        assertTrue(text.startsWith("PERMISSIONS REQUIRED"));
        assertTrue(text.contains("Media & Storage"));
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, text.length(), URLSpan.class);
        // The link span must begin where "Privacy Policy" begins and run to the end, so the
        // message has to end with those words.
        assertEquals("Privacy Policy", text.substring(((Spanned) message.getText()).getSpanStart(links[0])));

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(dash).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 100 is the code the denied result below is sent back with.
        assertEquals(100, shadowOf(dash).getLastRequestedPermission().requestCode);
        assertTrue(MySharePrefrences.isPermissionDialogShown(context));

        // A denial sent back with code 100 makes the dashboard finish and start the splash again,
        // which restarts the app.
        dash.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(dash.isFinishing());
        assertEquals(SplahActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartsAskForTheMissingPermissionInASnackbar() {
        startDash();
        // The explanation dialog is closed and marked as shown, so the later start takes the path
        // for a permission that is still missing.
        ShadowDialog.getLatestDialog().dismiss();
        MySharePrefrences.setPermissionDialogShown(context, true);

        ShadowDialog.reset();
        DashActivity dash = startDash();
        // No dialog this time, and the request moves into a snackbar with an Allow action.
        assertNull(ShadowDialog.getLatestDialog());
        TextView allow = findText(dash.getWindow().getDecorView(), "Allow");
        assertNotNull(findText(dash.getWindow().getDecorView(), "Please allow storage permission"));
        allow.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(dash).getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, a new start shows no snackbar.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dash = startDash();
        assertNull(findText(dash.getWindow().getDecorView(), "Please allow storage permission"));
    }

    @Test
    public void mainActivityShowsTheHomeListAndBackFinishesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.frag_home_rcv);
        // The list may fill after setup, so the test waits for the first row before reading it.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Surah Kahf", ((TextView) list.getChildAt(0).findViewById(R.id.row_surah_info_tv_title)).getText().toString());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
