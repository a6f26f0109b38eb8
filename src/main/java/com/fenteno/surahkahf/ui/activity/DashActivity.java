/*
 * Hosts the main screen, where a bottom navigation bar swaps the home, more-apps, settings and
 * about fragments into one container, next to a banner ad. During setup it binds views, loads the
 * ad, shows the home fragment, schedules a one-time default daily reminder at 9:00 and counts
 * starts toward a rate-us dialog. It also handles the storage permission: an explaining dialog on
 * the first start, and a snackbar on later starts while the permission is missing. A permission
 * result finishes this activity and opens the splash activity. tabVisibility slides the bar out or
 * in; back from the surah-learning fragment slides it in again, posts a sticky back event and pops
 * the back stack.
 */
package com.fenteno.surahkahf.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.core.BaseActivity;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.ui.about.AboutFragment;
import com.fenteno.surahkahf.ui.home.HomeFragment;
import com.fenteno.surahkahf.ui.moreapp.MoreAppFragment;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.setting.DailyNotificationService;
import com.fenteno.surahkahf.ui.setting.SettingFragment;
import com.fenteno.surahkahf.ui.surahlearn.SurahLearnFragment;
import com.fenteno.surahkahf.util.AppPreferencesUtil;
import com.fenteno.surahkahf.util.MySharePrefrences;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DashActivity extends BaseActivity {

    /**
     * Request code used by both permission prompts and matched in onRequestPermissionsResult.
     */
    private final static int MY_PERMISSIONS = 100;

    @BindView(R.id.navigation)
    BottomNavigationView tab;
    /**
     * Set to this activity in initDash; the permission dialog's button uses it to store the
     * preference.
     */
    private Context mContext;
    private AdView mAdView;
    private Animation mAnimationSlideDown, mAnimationSlideUp;
    /**
     * Only storage write is listed; the snackbar action and the alert dialog both request this
     * array.
     */
    private String[] permissions = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int getActivityLayoutID() {
        return R.layout.activity_dash;
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    @Override
    protected void injectDependency() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        initDash();
    }

    /**
     * The slide animations must be loaded before tabVisibility is first called, since tabHide and
     * tabShow use them without null checks.
     */
    private void initDash() {
        mContext = this;
        initAdmobAds();
        addFragmentToActivity(R.id.frame_container, HomeFragment.newInstance());

        tab.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Ids not listed leave the container as it is; returning true for every item still
                // marks the tapped item selected in the bar.
                int id = item.getItemId();
                if (id == R.id.action_home) {
                    replaceFragmentToActivity(R.id.frame_container, HomeFragment.newInstance());
                } else if (id == R.id.action_more_app) {
                    replaceFragmentToActivity(R.id.frame_container, MoreAppFragment.newInstance());
                } else if (id == R.id.action_settings) {
                    replaceFragmentToActivity(R.id.frame_container, SettingFragment.newInstance());
                } else if (id == R.id.action_help) {
                    replaceFragmentToActivity(R.id.frame_container, AboutFragment.newInstance());
                }
                return true;
            }
        });

        mAnimationSlideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        mAnimationSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        initDefaultValues();

        // The dialog shows on every start whose stored counter is 0 or more while the rate flag is
        // set. The increment below runs as soon as show() returns, before any button is tapped, so
        // tapping Later overwrites it with -2. Trace: a start reading -2 skips the dialog and
        // stores -1, the next reads -1, skips it and stores 0, and the third start shows the
        // dialog again.
        int counter = AppPreferencesUtil.counterToShowRateDialog(this);
        if (AppPreferencesUtil.isToShowRateDialog(this) && counter > -1) {
            showRateDialog();
        }
        if (AppPreferencesUtil.isToShowRateDialog(this)) {
            counter++;
            AppPreferencesUtil.counterDialogIncrement(this, counter);
        }

        // The first start explains the storage permission; later starts ask again while it is
        // missing.
        if (!MySharePrefrences.isPermissionDialogShown(this)) {
            showPermissionAlert();
        } else {
            permissionsEnabled(this, permissions);
        }
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    private void initAdmobAds() {
        // The SDK is initialised before the first ad request, and the request is built with
        // default settings.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_ad_unit_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // The banner is paused here and resumed in onResume, so it stops refreshing while the
        // activity is in the background.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Reports this screen's class name to the application object each time the activity comes
        // to the front.
        ISLAPP.getInstance().trackScreenView(DashActivity.class.getSimpleName());
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the container decides what back does.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment instanceof SurahLearnFragment) {
            // Back from the learning fragment is handled here without calling super: a back event
            // flagged true is posted sticky, the bar slides back in and the top back-stack entry
            // is popped.
            Event.ActivityBack activityBack = new Event.ActivityBack();
            activityBack.setBackPress(true);
            GlobalEvent.getDefault().postSticky(activityBack);
            tabVisibility(true);
            getSupportFragmentManager().popBackStack();
        } else {
            // From home, finish() is called before super.onBackPressed(), so the activity closes
            // even if the back stack still holds entries.
            if (fragment instanceof HomeFragment) {
                finish();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS:
                // Equal array lengths are the only condition checked, and the grant values are not
                // read. On a match the activity finishes and the splash activity starts afresh; an
                // interrupted request delivers two empty arrays, which also match.
                if (permissions.length == grantResults.length) {
                    finish();
                    startActivity(new Intent(this, SplahActivity.class));
                }
                break;
        }
    }

    /**
     * Counts how many of requestPermissions are granted and returns true only when all are; an
     * empty array gives 0 == 0 and so returns true. Otherwise it shows an indefinite snackbar
     * pinned to the top of the content view and returns false. The snackbar's Allow action
     * requests the activity's permissions field rather than the array passed in.
     */
    public boolean permissionsEnabled(Activity activity, String[] requestPermissions) {
        int total = requestPermissions.length;
        int permissionsAvailable = 0;
        for (int i = 0; i < total; i++) {
            if (ContextCompat.checkSelfPermission(activity, requestPermissions[i])
                    == PackageManager.PERMISSION_GRANTED) {
                permissionsAvailable++;
            }
        }
        if (permissionsAvailable == total) {
            return true;
        } else {
            final Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "Please allow storage permission", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Allow", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(DashActivity.this, permissions, MY_PERMISSIONS);
                }
            });
            View snackbarView = snackbar.getView();
            // Changing the gravity of the layout params moves the snackbar to the top; the cast
            // expects them to be FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackbarView.setLayoutParams(params);
            snackbar.show();
            return false;
        }
    }

    /**
     * The dialog cannot be cancelled, so Ok is its only way out. Ok requests the permission and
     * records that the dialog was shown, which sends later starts to permissionsEnabled instead.
     */
    private void showPermissionAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(buildString());
        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(DashActivity.this, permissions, MY_PERMISSIONS);
                MySharePrefrences.setPermissionDialogShown(mContext, true);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        // The message view is looked up only after show(), once the dialog's views exist.
        // LinkMovementMethod makes the privacy-policy span open on tap, and the text is set again
        // as SPANNABLE so the spans are kept.
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
        messageText.setText(buildString(), TextView.BufferType.SPANNABLE);
    }

    /**
     * Each span covers the text just appended, found as its last length() characters; for example,
     * the 20-character title is bold from 0 to 20. SPAN_EXCLUSIVE_EXCLUSIVE stops later appends
     * from growing a span, so the newline after the title is not bold.
     */
    private SpannableStringBuilder buildString() {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        String title = "PERMISSIONS REQUIRED";
        spannable.append(title);
        StyleSpan boldSS = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSS, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append("\n");

        String descriptionText = "Surah Yasin access to the following.";
        spannable.append(descriptionText);

        spannable.append("\n");
        spannable.append("\n");

        String mediaStorage = "Media & Storage";
        spannable.append(mediaStorage);
        boldSS = new StyleSpan(Typeface.BOLD_ITALIC);
        spannable.setSpan(boldSS, spannable.length() - mediaStorage.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.append("\n");

        descriptionText = "Allowing Surah Yasin to access your SD Card to save downloaded Surah Mulk, Surah Rahman and Surah Kahf.";
        spannable.append(descriptionText);

        spannable.append("\n");
        spannable.append("\n");

        String privacyPolicy = "Privacy Policy";
        spannable.append(privacyPolicy);
        String url = "http://www.app-maker.example/privacy/policy.html";
        URLSpan span = new URLSpan(url);
        spannable.setSpan(span, spannable.length() - privacyPolicy.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Slides the bottom bar in when visible is true and out otherwise.
     */
    public void tabVisibility(boolean visible) {
        if (visible) {
            tabShow();
        } else {
            tabHide();
        }
    }

    private void tabHide() {
        // The listener is attached after the animation starts, but its callbacks come on a later
        // frame, so onAnimationEnd still reaches it. Each call replaces the listener on the shared
        // animation object.
        tab.startAnimation(mAnimationSlideDown);
        mAnimationSlideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar leaves the layout only when the slide finishes, so it stays drawn while
                // moving.
                tab.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void tabShow() {
        // The bar is made visible before the slide starts, since an animation on a GONE view is
        // not drawn.
        tab.setVisibility(View.VISIBLE);
        tab.startAnimation(mAnimationSlideUp);
        mAnimationSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tab.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The default-alarm flag makes this a one-time step: the first start that finds it set
     * schedules the reminder for 9:00 and clears it.
     */
    private void initDefaultValues() {
        boolean alarmState = AppSetting.getDefaultAlarm(this);
        if (alarmState) {
            onTimeSet(9, 0);
            AppSetting.setDefaultAlarm(this, false);
        }
    }

    public void onTimeSet(int hour, int minute) {
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call, so
        // a new time replaces the previous alarm instead of adding another.
        AlarmManager alarm = (AlarmManager) getSystemService(Activity.ALARM_SERVICE);
        Intent intent = new Intent(DashActivity.this, DailyNotificationService.class);
        PendingIntent pendingIntent = PendingIntent.getService(DashActivity.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long time;
        // A time already passed today is scheduled for tomorrow.
        if (calendar.getTimeInMillis() <= now.getTimeInMillis()) {
            // Example: asking for 9:00 at 10:30 gives today's 9:00 plus INTERVAL_DAY plus 1 ms,
            // which is 9:00 tomorrow. An exactly equal time also moves to tomorrow. Seconds and
            // milliseconds are kept from the current time, not zeroed.
            time = calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY + 1;
        } else {
            time = calendar.getTimeInMillis();
        }
        AppSetting.setDailyNotificationText(DashActivity.this, formatTime(hour, minute));
        // The formatted time is stored for display before scheduling. RTC fires on wall-clock time
        // without waking the device, and inexact repeating lets the system shift each daily
        // delivery.
        alarm.setInexactRepeating(AlarmManager.RTC, time, AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Formats a 24-hour time for display. In an English locale, (21, 5) becomes "9:05 PM" and (0,
     * 0) becomes "12:00 AM", because h counts hours 1-12. On a parse failure it returns the raw
     * "hour:minute" text.
     */
    private String formatTime(int hour, int minute) {
        // The minute is not zero-padded, so (21, 5) gives "21:5"; numeric parsing still reads it
        // as 21:05.
        String _24HourTime = String.valueOf(hour) + ":" + String.valueOf(minute);
        String amPm = _24HourTime;

        try {
            // Both formats use the default locale, so the AM/PM marker follows the device
            // language.
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("H:mm");
            Date _24HourDt = _24HourSDF.parse(_24HourTime);
            amPm = new SimpleDateFormat("h:mm a").format(_24HourDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return amPm;
    }

    /**
     * The dialog cannot be cancelled, so one of the two buttons must be tapped. Rate Now passes
     * false to AppPreferencesUtil.rateDialog before opening the store, and Later sets the counter
     * to -2, as traced in initDash.
     */
    private void showRateDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Rate us")
                .setMessage("Please give stars and write a valuable feedback on Google Play.")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AppPreferencesUtil.rateDialog(DashActivity.this, false);
                        dialog.dismiss();
                        rateNow();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AppPreferencesUtil.counterDialogIncrement(DashActivity.this, -2);
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
    }

    private void rateNow() {
        // Opens the store page for this app's own package; if no installed app can view the link,
        // a short toast is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don\'t have any app that can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
