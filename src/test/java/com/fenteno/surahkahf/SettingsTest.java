/*
 * Robolectric tests of the settings tab. Stored values are written with AppSetting first, then
 * openSettings starts DashActivity and opens the tab. openSettings must run before text() or
 * learnRow1, since both read the dash field it sets. Choices made on the tab are checked twice: in
 * AppSetting, and on the learn screen that learnRow1 reaches through the home tab. The reminder
 * tests read the alarm from Robolectric's shadow AlarmManager, fire it, and run
 * DailyNotificationService by hand.
 */
package com.fenteno.surahkahf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.setting.DailyNotificationService;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

public class SettingsTest extends AppTest {

    /**
     * AppSetting is read and written through this context. Values set through it before
     * openSettings are what the tab is expected to show.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This field is set only by openSettings and stays null until then.
     */
    private DashActivity dash;

    private void openSettings() {
        dash = startDash();
        dash.findViewById(R.id.action_settings).performClick();
        settle();
    }

    private String text(int id) {
        return ((TextView) dash.findViewById(id)).getText().toString();
    }

    private static String font(TextView view) {
        // Robolectric's legacy typeface shadow keeps the family name the typeface was made from.
        // The tests expect that name to equal a SurahFontStyle constant.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().familyName;
    }

    /**
     * Goes to the home list and opens a surah's learn screen; gives its row 1.
     */
    private View learnRow1(int homeRow) throws Exception {
        // The home tab is clicked first because the caller may still be on the settings tab.
        dash.findViewById(R.id.action_home).performClick();
        settle();
        RecyclerView rows = SurahLearnTest.openSurah(dash, homeRow);
        // The row view is taken before going back and keeps the text and visibility it was bound
        // with. Callers read it after the learn screen has closed.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        dash.onBackPressed();
        settle();
        return row;
    }

    @Test
    public void settingsTabShowsTheStoredValues() {
        AppSetting.setSurahName(app, AppSetting.SurahNames.YASIN);
        AppSetting.setSurahTranslation(app, false);
        AppSetting.setSurahDailyNotification(app, false);
        AppSetting.setSurahTransLang(app, "Spanish");
        AppSetting.setSurahFontStyle(app, AppSetting.SurahFontStyle.FONT_THREE);
        AppSetting.setDefaultAlarm(app, false);
        AppSetting.setDailyNotificationText(app, "8:15 PM");
        openSettings();
        assertEquals("Surah Yasin", text(R.id.tv_surah_name));
        // No reciter is set in this test, so the tab is expected to show Al-Afasy.
        assertEquals("Al-Afasy", text(R.id.tv_reciter_name_value));
        assertFalse(((CheckBox) dash.findViewById(R.id.chk_transla)).isChecked());
        // Transliteration is not set here, so it is expected to be ticked while translation, set
        // to false, is not.
        assertTrue(((CheckBox) dash.findViewById(R.id.chk_transli)).isChecked());
        assertFalse(((CheckBox) dash.findViewById(R.id.chk_daily_noti)).isChecked());
        assertEquals("8:15 PM", text(R.id.btnNotfyTime));
        assertEquals("Spanish", text(R.id.tv_trans_lang_));
        assertEquals(AppSetting.SurahFontStyle.FONT_THREE, font((TextView) dash.findViewById(R.id.tv_sample_text)));
    }

    @Test
    public void surahAndLanguagePopupsChooseWhichSurahShowsWhichTranslation() throws Exception {
        AppSetting.setSurahTransLang(app, "Spanish");
        openSettings();
        dash.findViewById(R.id.img_btn_surah_name).performClick();
        settle();
        assertEquals(List.of("Surah Kahf", "Surah Yasin", "Surah Mulk", "Surah Rahman"), popupItems());
        choosePopupItem("Surah Mulk");
        // Choosing another surah is expected to reset the stored language from Spanish back to
        // English.
        assertEquals(AppSetting.SurahNames.MULK, AppSetting.getSurahName(app));
        assertEquals("English", AppSetting.getSurahTransLang(app));
        assertEquals("English", text(R.id.tv_trans_lang_));

        dash.findViewById(R.id.img_trans_lang).performClick();
        settle();
        assertEquals(List.of("English", "Spanish"), popupItems());
        choosePopupItem("Spanish");
        assertEquals("Spanish", AppSetting.getSurahTransLang(app));

        // Home row 2 is Surah Mulk, the surah just chosen, so it shows Spanish. Home row 0 is
        // Kahf, which keeps English, because only the chosen surah gets the chosen language.
        assertEquals("Bendito sea Aquel en Cuyas manos está el reino y tiene el poder sobre todas las cosas",
                ((TextView) learnRow1(2).findViewById(R.id.frg_sl_tv_translation)).getText().toString());
        assertTrue(((TextView) learnRow1(0).findViewById(R.id.frg_sl_tv_translation)).getText().toString()
                .startsWith("[All] praise is [due] to Allah"));
    }

    @Test
    public void untickedTranslationAndTransliterationAreHiddenOnTheLearnScreen() throws Exception {
        openSettings();
        // Each click toggles a box that is expected to start ticked. The assertions follow without
        // settle, so the stored values must change at once.
        dash.findViewById(R.id.chk_transla).performClick();
        dash.findViewById(R.id.chk_transli).performClick();
        assertFalse(AppSetting.getSurahTranslation(app));
        assertFalse(AppSetting.getSurahTransliteration(app));
        View row = learnRow1(0);
        assertEquals(View.GONE, row.findViewById(R.id.frg_sl_tv_translation).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.frg_sl_tv_transliteration).getVisibility());
    }

    @Test
    public void fontButtonsAndTheSizeBarSetTheArabicText() throws Exception {
        openSettings();
        // The last choice, FONT_TWO, is the font the learn screen's ayah is checked for further
        // down.
        int[] buttons = {R.id.btn_font_three, R.id.btn_font_one, R.id.btn_font_two};
        String[] fonts = {AppSetting.SurahFontStyle.FONT_THREE, AppSetting.SurahFontStyle.FONT_ONE, AppSetting.SurahFontStyle.FONT_TWO};
        for (int i = 0; i < buttons.length; i++) {
            dash.findViewById(buttons[i]).performClick();
            settle();
            assertEquals(fonts[i], AppSetting.getSurahFontStyle(app));
            assertEquals(fonts[i], font((TextView) dash.findViewById(R.id.tv_sample_text)));
        }

        SeekBar size = dash.findViewById(R.id.pb_font_size);
        // Each step is {progress set, progress the bar keeps, size stored}. The expected bar value
        // is rounded down to a multiple of ten: 37 gives 30 and 4 gives 0. The stored size is 25
        // plus a fifth of that value: 30 gives 31, 100 gives 45, 0 gives 25 and 40 gives 33.
        int[][] steps = {{37, 30, 31}, {100, 100, 45}, {4, 0, 25}, {40, 40, 33}};
        for (int[] step : steps) {
            size.setProgress(step[0]);
            assertEquals(step[1], size.getProgress());
            assertEquals(step[2], AppSetting.getSurahFontSize(app), 0);
        }
        TextView ayah = learnRow1(0).findViewById(R.id.frg_sl_tv_ayat);
        assertEquals(AppSetting.SurahFontStyle.FONT_TWO, font(ayah));
        // getTextSize is in pixels, so the last stored size, 33, is scaled by scaledDensity as a
        // size given in sp would be.
        assertEquals(33 * dash.getResources().getDisplayMetrics().scaledDensity, ayah.getTextSize(), 0.01);
    }

    @Test
    public void reciterPopupStoresTheChosenReciter() {
        // A name the popup does not offer, so choosing Al-Afasy is a change the test can see.
        AppSetting.setSurahReciter(app, "none");
        openSettings();
        dash.findViewById(R.id.img_btn_reciter_name).performClick();
        settle();
        assertEquals(List.of("Al-Afasy"), popupItems());
        choosePopupItem("Al-Afasy");
        assertEquals("Al-Afasy", AppSetting.getSurahReciter(app));
        assertEquals("Al-Afasy", text(R.id.tv_reciter_name_value));
    }

    @Test
    public void aChosenTimeReschedulesTheReminderAndShowsOnTheButton() {
        openSettings();
        dash.findViewById(R.id.btnNotfyTime).performClick();
        settle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is in 24-hour form. The button is expected to show it in 12-hour form as 9:30
        // PM.
        picker.updateTime(21, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("9:30 PM", text(R.id.btnNotfyTime));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is expected: the new time replaces the alarm scheduled when the app
        // opened rather than adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The trigger time is read in the default time zone, the zone whose hour and minute the
        // picker set.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
    }

    @Test
    public void theReminderPostsOneNotificationUnlessItIsTurnedOff() throws Exception {
        openSettings();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Sending the alarm's PendingIntent under Robolectric only records the service start. The
        // service is therefore built from that recorded intent and given its start command
        // directly.
        alarms.getNextScheduledAlarm().operation.send();
        ServiceController<DailyNotificationService> service = Robolectric.buildService(
                DailyNotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // After posting, the service is expected to stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.learn_surah), shadowOf(notification).getContentText());
        // Tapping the notification is expected to open DashActivity.
        assertEquals(DashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // The first notification is cleared so that the count below sees only what the second
        // start posts.
        notifications.cancelAll();
        // This unticks the daily notification. The second start, built with no intent and start id
        // 2, must then post nothing.
        dash.findViewById(R.id.chk_daily_noti).performClick();
        Robolectric.buildService(DailyNotificationService.class).create().startCommand(0, 2);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
