/*
 * Settings screen that shows each setting stored through AppSetting and writes back every change
 * the user makes. initUI wires the checkbox and seek bar listeners, sets the language label and
 * sample font, and then loads the stored values into the views. Popup menus built from string
 * arrays choose the surah, translation language and reciter, three buttons choose the font, and
 * the seek bar chooses the text size in steps. The notification time is picked in a
 * TimePickerFragment; a result with resultCode 1 makes this fragment refresh the time button from
 * the stored text.
 */
package com.fenteno.surahkahf.ui.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.core.BaseFragment;

import timber.log.Timber;

public class SettingFragment extends BaseFragment {

    /**
     * Only used in a log line; the size applied at progress 0 is SURAH_FONT_SIZE_DEFAULT.
     */
    private static int BASE_VALUE = 25;
    @BindView(R.id.img_btn_surah_name)
    AppCompatImageButton btnSurahName;
    @BindView(R.id.tv_surah_name)
    TextView tvSurahName;
    @BindView(R.id.tv_transla)
    TextView tvTransla;
    @BindView(R.id.chk_transla)
    AppCompatCheckBox chkTransla;
    @BindView(R.id.tv_transli)
    TextView tvTransli;
    @BindView(R.id.chk_transli)
    AppCompatCheckBox chkTransli;
    @BindView(R.id.chk_daily_noti)
    AppCompatCheckBox chkdailyNoti;
    @BindView(R.id.tv_daily_noti)
    TextView tvDailyNoti;
    @BindView(R.id.img_trans_lang)
    AppCompatImageButton imgTransLang;
    @BindView(R.id.tv_trans_lang_)
    TextView tvTransLang;
    @BindView(R.id.btn_font_one)
    Button btnFontOne;
    @BindView(R.id.btn_font_two)
    Button btnFontTwo;
    @BindView(R.id.btn_font_three)
    Button btnFontThree;
    @BindView(R.id.pb_font_size)
    SeekBar seekBarFont;
    @BindView(R.id.tv_sample_text)
    TextView tvSampleText;
    @BindView(R.id.img_btn_reciter_name)
    AppCompatImageButton btnSurahReciter;
    @BindView(R.id.tv_reciter_name_value)
    TextView tvReciterName;
    @BindView(R.id.btnNotfyTime)
    Button btnNotyTime;

    /**
     * Language list for the current surah, set by setTransLang before it fills the popup menu.
     */
    private String[] transLang;
    /**
     * Seek bar step: progress is snapped to multiples of 10, and each step adds 2 to the text
     * size.
     */
    private int interval = 10;

    /**
     * Creates the fragment with an empty arguments Bundle; this class reads no arguments.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_setting;
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_setting;
    }

    /**
     * Listeners are attached before the stored values load. Any setChecked call in
     * setDefaultSettingValues that changes a box's state therefore fires onCheckedChangeListener,
     * which commits the value that was just read and leaves storage unchanged.
     */
    @Override
    protected void initUI(View view) {
        applyListenerOnCheckBox();
        sBarProgressChangeListener();
        setDefaultSettingValues();
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        setUpShareAndRateButtons(toolbar);
    }

    @Override
    protected void addFragment(int containerId) {

    }

    @Override
    protected void injectDependency(View view) {
        ButterKnife.bind(SettingFragment.this, view);
    }

    @Override
    protected void replaceFragment() {

    }

    /**
     * One listener serves all three checkboxes. It tells them apart by comparing the source with
     * the bound views, and each box maps to one AppSetting flag.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if(compoundButton.equals(chkTransla)){
                AppSetting.setSurahTranslation(getActivity(), isChecked);
            }else if(compoundButton.equals(chkTransli)){
                AppSetting.setSurahTransliteration(getActivity(), isChecked);
            }else if(compoundButton.equals(chkdailyNoti)){
                // This is the flag DailyNotificationService checks before posting, not the
                // separate DAILY_NOTIFICATION key.
                AppSetting.setSurahDailyNotification(getActivity(), isChecked);
            }
        }
    };

    /**
     * ButterKnife routes clicks on all seven views here, and the switch sends each id to its
     * handler.
     */
    @OnClick({R.id.img_btn_surah_name, R.id.img_trans_lang, R.id.btn_font_one, R.id.btn_font_two, R.id.btn_font_three
            , R.id.img_btn_reciter_name,R.id.btnNotfyTime})
    public void onClickSettingsItem(View view){
        int id = view.getId();
        switch (id){
            case R.id.img_btn_surah_name:
                setSurahName(view);
                break;
            case R.id.img_trans_lang:
                setTransLang(view);
                break;
            case R.id.btn_font_one:
                setSurahFont(AppSetting.SurahFontStyle.FONT_ONE);
                break;
            case R.id.btn_font_two:
                setSurahFont(AppSetting.SurahFontStyle.FONT_TWO);
                break;
            case R.id.btn_font_three:
                setSurahFont(AppSetting.SurahFontStyle.FONT_THREE);
                break;
            case R.id.img_btn_reciter_name:
                setSuraReciter(view);
                break;
            case R.id.btnNotfyTime:
                timerPickerDialog();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refreshes the time button from storage rather than from data, so this relies on the
        // stored text already being updated when resultCode 1 arrives. The request code is not
        // checked.
        if (resultCode == 1) {
            btnNotyTime.setText(AppSetting.getDailyNotificationText(getActivity()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen by its simple class name each time the fragment resumes, including
        // returns from other screens.
        ISLAPP.getInstance().trackScreenView(SettingFragment.class.getSimpleName());
    }

    /**
     * Lists every surah_list title as a popup item anchored to the tapped button; empty titles are
     * ignored.
     */
    private void setSurahName(View view) {
        String[] allArrNames = getResources().getStringArray(R.array.surah_list);
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        for (String value : allArrNames) {
            popupMenu.getMenu().add(value);
        }
        popupMenu.show();
        // The listener is set after show(), which is still in time because menu clicks are handled
        // on the UI thread only after this method returns.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String value = String.valueOf(menuItem.getTitle());
                if(!TextUtils.isEmpty(value)){
                    tvSurahName.setText(value);
                    AppSetting.setSurahName(getActivity(), value);
                    // Language lists differ per surah, so changing the surah resets the language
                    // to the default and updates its label. This keeps a language from another
                    // surah's list from staying selected.
                    AppSetting.setSurahTransLang(getActivity(),AppSetting.SURAH_TRANSLA_LANG_DEFAULT);
                    tvTransLang.setText(AppSetting.getSurahTransLang(getActivity()));
                }
                return true;
            }
        });
    }

    private void setSuraReciter(View view) {
        String[] allArrNames = getResources().getStringArray(R.array.surah_reciter);
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        for (String value : allArrNames) {
            popupMenu.getMenu().add(value);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String value = String.valueOf(menuItem.getTitle());
                if(!TextUtils.isEmpty(value)){
                    tvReciterName.setText(value);
                    AppSetting.setSurahReciter(getActivity(), value);
                }
                return true;
            }
        });
    }

    private void setTransLang(View view) {
        // The stored name is a surah_list title, so the branch taken depends on those titles
        // matching the SurahNames constants exactly; for example, "Surah Mulk" selects
        // mulk_language.
        String value = AppSetting.getSurahName(getContext());
        if(value.equals(AppSetting.SurahNames.YASIN)){
            transLang = getResources().getStringArray(R.array.yasin_language);
        }else if(value.equals(AppSetting.SurahNames.MULK)){
            transLang = getResources().getStringArray(R.array.mulk_language);
        }else if(value.equals(AppSetting.SurahNames.RAHMAN)){
            transLang = getResources().getStringArray(R.array.rahman_laguage);
        }else if(value.equals(AppSetting.SurahNames.KAHF)){
            transLang = getResources().getStringArray(R.array.kahf_laguage);
        }
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        for(String val : transLang) {
            popupMenu.getMenu().add(val);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String value = String.valueOf(menuItem.getTitle());
                if(!TextUtils.isEmpty(value)){
                    tvTransLang.setText(value);
                    AppSetting.setSurahTransLang(getActivity(), value);
                }
                return true;
            }
        });
    }

    /**
     * Saves the chosen asset path first, then loads that face from assets for the sample text.
     */
    private void setSurahFont(String fontPath) {
        AppSetting.setSurahFontStyle(getActivity(), fontPath);
        // Re-reads the stored path rather than using fontPath, so the sample shows what was
        // actually saved.
        Typeface font = Typeface.createFromAsset( getContext().getAssets(), AppSetting.getSurahFontStyle(getActivity()));
        tvSampleText.setTypeface(font);
    }

    private void applyListenerOnCheckBox(){
        chkTransla.setOnCheckedChangeListener(onCheckedChangeListener);
        chkTransli.setOnCheckedChangeListener(onCheckedChangeListener);
        chkdailyNoti.setOnCheckedChangeListener(onCheckedChangeListener);
        tvTransLang.setText(AppSetting.getSurahTransLang(getActivity()));
        // Applies the stored font at startup, so the sample shows the same face setSurahFont would
        // set.
        Typeface font = Typeface.createFromAsset( getContext().getAssets(), AppSetting.getSurahFontStyle(getActivity()));
        tvSampleText.setTypeface(font);
    }

    private void sBarProgressChangeListener(){
        seekBarFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
                // Snaps the progress to a multiple of interval. newProgress / interval is integer
                // division and already floors, so 37 becomes 30. The nested setProgress call fires
                // this listener again with the snapped value. That value snaps to itself, so the
                // recursion stops there.
                seekBar.setProgress(Math.round(newProgress / interval) * interval);
                // The nested setProgress call has already run this listener with the snapped
                // value. getProgress therefore returns that value, and the size below is applied
                // and committed a second time.
                int progress = seekBar.getProgress();
                if(progress == 0){
                    Timber.d("Progress: "+BASE_VALUE);
                    applyTextSize(AppSetting.SURAH_FONT_SIZE_DEFAULT);
                }else{
                    // Maps each step to 25 + 2 × factor; for example, progress 37 snaps to 30,
                    // which gives factor 3 and size 31. Above factor 10 no branch matches, and the
                    // size stays as it was.
                    int factor = progress/interval;
                    Timber.d("Increment: "+factor);
                    if(factor == 1){
                        Timber.d("Progress: 27");
                        applyTextSize(27.0f);
                    }else if(factor == 2){
                        Timber.d("Progress: 29");
                        applyTextSize(29.0f);
                    }else if(factor == 3){
                        Timber.d("Progress: 31");
                        applyTextSize(31.0f);
                    }else if(factor == 4){
                        Timber.d("Progress: 33");
                        applyTextSize(33.0f);
                    }else if(factor == 5){
                        Timber.d("Progress: 35");
                        applyTextSize(35.0f);
                    }else if(factor == 6){
                        Timber.d("Progress: 37");
                        applyTextSize(37.0f);
                    }else if(factor == 7){
                        Timber.d("Progress: 39");
                        applyTextSize(39.0f);
                    }else if(factor == 8){
                        Timber.d("Progress: 41");
                        applyTextSize(41.0f);
                    }else if(factor == 9){
                        Timber.d("Progress: 43");
                        applyTextSize(43.0f);
                    }else if(factor == 10){
                        Timber.d("Progress: 45");
                        applyTextSize(45.0f);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * setTextSize with a float interprets it in scaled pixels, and the same number is committed as
     * the surah font size, so the preview and the saved value agree.
     */
    private void applyTextSize(Float textSize){
        tvSampleText.setTextSize(textSize);
        AppSetting.setSurahFontSize(getActivity(), textSize);
    }

    /**
     * Reads each value through AppSetting, so a setting that was never set shows its default, such
     * as 9:00AM on the time button.
     */
    private void setDefaultSettingValues(){
        tvSurahName.setText(AppSetting.getSurahName(getActivity()));
        tvReciterName.setText(AppSetting.getSurahReciter(getActivity()));
        chkTransla.setChecked(AppSetting.getSurahTranslation(getActivity()));
        chkTransli.setChecked(AppSetting.getSurahTransliteration(getActivity()));
        chkdailyNoti.setChecked(AppSetting.getSurahDailyNotification(getActivity()));
        btnNotyTime.setText(AppSetting.getDailyNotificationText(getActivity()));
    }

    private void timerPickerDialog(){
        DialogFragment newFragment = new TimePickerFragment();
        // Sets this fragment as the target with request code 1, so the picker can send its result
        // to onActivityResult here.
        newFragment.setTargetFragment(this, 1);
        newFragment.show(getActivity().getSupportFragmentManager(), "timePicker");
    }
}
