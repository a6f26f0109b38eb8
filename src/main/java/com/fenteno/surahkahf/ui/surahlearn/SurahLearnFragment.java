/*
 * Shows one surah as a scrolling list of ayat with transliteration and translation, with a bottom
 * player bar and a circular-reveal panel that shows the selected ayah's text. The presenter loads
 * the surah data. dataLoadedSuccessfully then picks the reciter and translation from the app
 * settings, fills the adapter and builds the MediaQueue. Playback is driven through the shared
 * GlobalEvent bus: the fragment posts sticky MediaEventFragment and GotoLineNumber events, and
 * reacts to UpdateRow, MediaStop, MediaPlayPause and Download events by moving the highlighted row
 * and swapping button icons. Row taps and the go-to dialog share one path through
 * onActivityResult, which turns an ayah number into a seek position.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.adapter.SurahLearnAdapter;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.core.BaseFragment;
import com.fenteno.surahkahf.downloadservice.DownloadDataService;
import com.fenteno.surahkahf.event.Event;
import com.fenteno.surahkahf.event.GlobalEvent;
import com.fenteno.surahkahf.mediaservice.MediaPlayService;
import com.fenteno.surahkahf.mediaservice.MediaQueue;
import com.fenteno.surahkahf.model.Surahs;
import com.fenteno.surahkahf.ui.RecyclerClickListener;
import com.fenteno.surahkahf.ui.RecyclerTouchListener;
import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.setting.SettingFragment;
import com.fenteno.surahkahf.util.Contstant;
import com.fenteno.surahkahf.util.FileHelper;
import com.fenteno.surahkahf.util.ToolBarItemIdHelper;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.widget.RevealFrameLayout;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * <p>This fragment show individual {@link Surahs} info. Like Ayat,translation etc.
 * Hit player buttons to play audio.</p>
 *
 * <p>This fragment send different types of Event,</p>
 * {@link Event.MediaEventFragment}
 * {@link Event.GotoLineNumber}
 * {@link Event.SurahZoomFragment}
 *
 * <p>This fragment receive different types of Event,</p>
 * {@link Event.UpdateRow}
 * {@link Event.SurahZoomFragment}
 * {@link Event.ActivityBack}
 * {@link Event.MediaStop}
 * {@link Event.Download}
 * {@link Event.MediaPlayPause}
 *
 */
public class SurahLearnFragment extends BaseFragment implements SLMvpView {

    /**
     * Bundle key under which newInstance stores the surah code that initUI reads back.
     */
    private final static String SURAH_CODE = "surah_code";
    private SLMainPresenter mainPresenter;

    private LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.frg_sl_rcv)
    RecyclerView recyclerView;

    @BindView(R.id.frg_sl_tv_ayat)
    TextView tvAyat;
    @BindView(R.id.frg_sl_tv_translation)
    TextView tvAyatTrans;
    @BindView(R.id.frg_sl_tv_transliteration)
    TextView tvAyatTransli;

    @BindView(R.id.frg_sl_tv_ayat_count)
    TextView tvAyatCount;

    @BindView(R.id.toolbar_player)
    Toolbar mPlayerToolbar;

    private TextView tvTitle;
    private String surahName;
    private ProgressDialog dialogDownload;

    @BindView(R.id.btn_playy)
    AppCompatImageButton btn_playy;

    @BindView(R.id.btn_stop)
    AppCompatImageButton btnStop;

    @BindView(R.id.btn_repeat)
    AppCompatImageButton btnRepeat;

    @BindView(R.id.btn_go_to)
    AppCompatImageButton btnGoTo;

    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.rel_parent)
    RelativeLayout relativeLayout;

    @BindView(R.id.row)
    RelativeLayout revealLayout;

    @BindView(R.id.frm)
    RevealFrameLayout revealFrameLayout;

    /**
     * Adapter position of the highlighted ayah. It is set by updateSelectionRow, reset to 0 on
     * MediaStop, and used by broadCastSurahZoom as the index into all three text lists.
     */
    private int selectedRow;

    /**
     * Audio file name for the reciter chosen in AppSetting. It is passed to FileHelper to find a
     * local copy and sent with each play event.
     */
    private String reciterFile;

    private List<String> mAyatList;
    private List<String> mTransliterationList;
    private List<String> mTranslation;
    private SupportAnimator mAnimator;
    /**
     * Per-ayah values for the chosen reciter, parsed as integers to get seek positions. Their
     * count also sets the MediaQueue size and the upper bound for go-to numbers.
     */
    private List<String> recDurs;
    private MediaQueue mediaQueue;

    public SurahLearnFragment() {
    }

    /**
     * Passes the surah code through the arguments Bundle rather than a constructor, so it is kept
     * when the framework recreates the fragment.
     */
    public static SurahLearnFragment newInstance(int surahCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(SURAH_CODE, surahCode);
        SurahLearnFragment surahLearnFragment = new SurahLearnFragment();
        surahLearnFragment.setArguments(bundle);
        return surahLearnFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The guard prevents a second register call on the same subscriber if onCreate runs again
        // while it is still registered.
        if (!GlobalEvent.getDefault().isRegistered(this)) {
            GlobalEvent.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Leaving by a way other than Back, such as a configuration change, also unregisters it.
        GlobalEvent.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_surah_learn;
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.surah_learn;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void injectDependency(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * <p>Reads the surah code passed to {@link SurahLearnFragment#newInstance(int)} and load the data from presenter {@link SLMainPresenter#loadData}</p>
     */
    @Override
    protected void initUI(View view) {
           /*show progress dialog, hidden when data loaded*/
        showDialog();
        // Shows the progress-bar stub together with showDialog; hideDialog runs on both the
        // success and the failure callback.
        view.findViewById(R.id.stub_p_bar).setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        int surahCode = bundle.getInt(SURAH_CODE);

        // The presenter keeps this view and the surah code. loadData later answers through
        // dataLoadedSuccessfully or dataLoadingFailed.
        mainPresenter = new SLMainPresenter(this, surahCode);

        mainPresenter.loadData(getActivity());

        // Only the Arabic ayah view in the reveal panel gets the asset font; the list rows are
        // styled by the adapter.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/noorehira.ttf");

        tvAyat.setTypeface(typeFace);

        setRecyclerView();

        listener();

        animationBottomBar();

    }

    @Override
    protected void addFragment(int pos) {
        // Ignores pos and always replaces the main container with the settings screen, adding it
        // to the back stack so Back returns here.
        getActivity().getSupportFragmentManager().beginTransaction().
                replace(R.id.frame_container, SettingFragment.newInstance()).addToBackStack(null).commit();
    }

    @Override
    protected void replaceFragment() {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        // The gift and like slots of the shared toolbar are reused here as a settings button and a
        // back button. Their tags drive onClickListener.
        AppCompatImageButton imgGift = toolbar.findViewById(R.id.app_tool_bar_img_gift);
        imgGift.setImageResource(R.drawable.ic_action_app_setting);
        if (!imgGift.isShown()) {
            imgGift.setVisibility(View.VISIBLE);
        }
        // tag 4: settings
        imgGift.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_SETTING_ID);

        AppCompatImageButton imgLike = toolbar.findViewById(R.id.app_tool_bar_img_like);
        imgLike.setImageResource(R.drawable.ic_action_back_arrow);
        // tag 3: back
        imgLike.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_BACK_ID);

        imgGift.setOnClickListener(onClickListener);
        imgLike.setOnClickListener(onClickListener);
        // The settings button is made visible and then hidden, so its listener is attached but it
        // does not show on this screen.
        imgGift.setVisibility(View.GONE);
        imgLike.setVisibility(View.VISIBLE);

        // dataLoadedSuccessfully writes the surah name into this view, so it depends on this
        // method having run first.
        tvTitle = toolbar.findViewById(R.id.app_tool_bar_tv_title);

    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The tag is unboxed as an int, so this listener only works for views whose tag was
            // set as an Integer in setUpToolbarItem.
            int tag = (int) v.getTag();
            if (tag == ToolBarItemIdHelper.TOOLBAR_ITEM_BACK_ID) {
                // Back does its cleanup only inside DashActivity. It stops playback, drops all
                // sticky events so a later instance does not replay them, and unregisters before
                // popping the screen.
                if (getActivity() instanceof DashActivity) {
                    stopMedia();
                    GlobalEvent.getDefault().removeAllStickyEvents();
                    GlobalEvent.getDefault().unregister(SurahLearnFragment.this);
                    getActivity().onBackPressed();
                }
            } else if (tag == ToolBarItemIdHelper.TOOLBAR_ITEM_SETTING_ID) {
                addFragment(0);
            }

        }
    };

    @Override
    public void dataLoadedSuccessfully(List<Surahs> surahInfos) {

        // Only the first Surahs entry is used.
        Surahs surahInfo = surahInfos.get(0);
        List<String> ayatList = surahInfo.getAyat();
        List<String> transliterationList = surahInfo.getTransliteration();
        Map<String, List<String>> listMapTranslation = surahInfo.getTranslation();
        String transLang = AppSetting.getSurahTransLang(getActivity());
        Map<String, String> mapReciterFile = surahInfo.getReciterFile();
        Map<String, List<String>> listMapReciter = surahInfo.getReciter();
        // Both the file name and the value list come from maps keyed by the reciter saved in
        // AppSetting. Changing the reciter setting therefore changes the audio and the seek table
        // together.
        reciterFile = mapReciterFile.get(AppSetting.getSurahReciter(getActivity()));
        recDurs = listMapReciter.get(AppSetting.getSurahReciter(getActivity()));
        // The queue is sized to the number of values for the chosen reciter and is handed to the
        // player with each play event.
        mediaQueue = new MediaQueue(recDurs.size(), recDurs);

        mAyatList = ayatList;
        mTransliterationList = transliterationList;
        // Translation lines are chosen by the saved language key. The same list goes to the
        // adapter and is indexed by broadCastSurahZoom.
        mTranslation = listMapTranslation.get(transLang);

        recyclerView.setAdapter(new SurahLearnAdapter(ayatList, transliterationList, mTranslation, getActivity()));

        surahName = surahInfo.getSurahName();
        tvTitle.setText(surahName);
        hideDialog();

    }

    @Override
    public void dataLoadingFailed() {
        Toast.makeText(getActivity(), "something went wrong: ", Toast.LENGTH_SHORT).show();
        hideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        ISLAPP.getInstance().trackScreenView(SurahLearnFragment.class.getSimpleName());

    }

    @OnClick({R.id.btn_go_to, R.id.btn_repeat, R.id.btn_stop, R.id.btn_playy})
    public void playerButtonClick(View view) {
        switch (view.getId()) {

            case R.id.btn_playy:
                // A null audio file means no local copy was found.
                String audioFile = FileHelper.getAudioFile(getActivity(), reciterFile);

                // With no local file the surah is offered for download, except for the surah named
                // "Surah Kahf", which goes straight to the play branches.
                if (audioFile == null
                        && !surahName.equals("Surah Kahf")) {
                    
                    downloadSurahNow();
                    
                } else if (isMediaPlayServiceRunning(MediaPlayService.class)) {
                    
                    playMedia();
                
                } else {
                    
                    getActivity().startService(new Intent(getActivity(), MediaPlayService.class));
                    playMedia();
                
                }

                break;

            case R.id.btn_stop:
                stopMedia();
                break;

            case R.id.btn_repeat:
                // The repeat button toggles the reveal panel rather than setting a repeat mode.
                openSurahZoom(view);
                break;

            case R.id.btn_go_to:
                gotoAyat();
                break;
        }
    }

    /**
     * This is sticky, so on registration it also receives the last UpdateRow posted. The row is
     * highlighted, and the same ayah is then pushed to the reveal panel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.UpdateRow updateRow) {
        updateSelectionRow(updateRow, false);
        broadCastSurahZoom(selectedRow);
    }

    /**
     * Receives both the events this fragment posts from broadCastSurahZoom and those from
     * elsewhere, and fills the four reveal-panel text views.
     */
    @Subscribe
    public void onMessageEvent(Event.SurahZoomFragment surahZoomFragmentEvent) {
        tvAyat.setText(surahZoomFragmentEvent.getAyat());
        tvAyatCount.setText(surahZoomFragmentEvent.getAyatCount());
        tvAyatTrans.setText(surahZoomFragmentEvent.getTranslation());
        tvAyatTransli.setText(surahZoomFragmentEvent.getTransliteration());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.ActivityBack activityBack) {
        // This does the same cleanup as the toolbar back button, for a back press reported through
        // the bus.
        if (activityBack.isBackPress()) {
            stopMedia();
            GlobalEvent.getDefault().removeAllStickyEvents();
            GlobalEvent.getDefault().unregister(this);
        }
    }

    /**
     * <p>On {@link Event.MediaStop} scroll back to top, reset the rows and the play button.</p>
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event.MediaStop mediaStop) {

        // The null check covers a sticky MediaStop arriving when no views are bound.
        if (mediaStop.isMediaStop() && recyclerView != null) {

            // Scrolls to row 0 with an offset equal to the list's top edge, matching how
            // updateSelectionRow positions rows.
            mLinearLayoutManager.scrollToPositionWithOffset(0, recyclerView.getTop());
            SurahLearnAdapter surahLearnAdapter = (SurahLearnAdapter) recyclerView.getAdapter();
            surahLearnAdapter.resetRows();
            selectedRow = 0;
            btn_playy.setImageResource(R.drawable.ic_action_play);

        }
    }

    @Subscribe
    public void onMessageEvent(Event.Download download) {
        if (download.isDownloaded()) {
            Timber.d("Downloaded successfully.");
            Toast.makeText(getActivity(), "Tap play icon to listen surah.", Toast.LENGTH_LONG).show();
        }

        // The spinner from downloadingDialog is dismissed whether or not the download reported
        // success.
        dialogDownload.dismiss();
    }

    @Subscribe
    public void onMessageEvent(Event.MediaPlayPause mediaPlayPauseEvent) {
        if (mediaPlayPauseEvent.isPause()) {
            btn_playy.setImageResource(R.drawable.ic_action_play);
        } else {
            btn_playy.setImageResource(R.drawable.ic_action_playing);
        }
    }

    private void openSurahZoom(View view) {
        // The outer reveal container is hidden after a collapse finishes, so it is made visible
        // again before the next reveal.
        if (revealFrameLayout.getVisibility() == View.INVISIBLE)
            revealFrameLayout.setVisibility(View.VISIBLE);

        preLollipopAnim(view);

    }


    private void gotoAyat() {
        // The dialog is given the ayah count so it can bound its input. Its result comes back
        // through onActivityResult via the target fragment.
        DialogFragment gotoSurahDialog = GotoSurahDialog.newInstance(mAyatList.size());
        gotoSurahDialog.setTargetFragment(this, 100);
        gotoSurahDialog.show(getActivity().getSupportFragmentManager(), "GoTo");

    }

    private void stopMedia() {

        // The stop request is posted sticky, so a subscriber that registers later still sees it.
        // The icon is reset here without waiting for a MediaPlayPause event.
        Event.MediaEventFragment mediaEvent = new Event.MediaEventFragment();
        mediaEvent.setStopPlaying(true);
        GlobalEvent.getDefault().postSticky(mediaEvent);

        btn_playy.setImageResource(R.drawable.ic_action_play);

    }

    private void playMedia() {

        // The play event carries the queue and file name built in dataLoadedSuccessfully. It is
        // sticky so a player service started just before can still receive it.
        Event.MediaEventFragment mediaEvent = new Event.MediaEventFragment();
        mediaEvent.setPlayNow(true);
        mediaEvent.setMediaQueue(mediaQueue);
        mediaEvent.setFileName(reciterFile);

        btn_playy.setImageResource(R.drawable.ic_action_playing);
        GlobalEvent.getDefault().postSticky(mediaEvent);
    }

    private void updateSelectionRow(Event.UpdateRow updateRow, boolean resetRow) {

        // The target row is placed with an offset equal to the list's top. selectedRow is then
        // updated so that broadCastSurahZoom shows the same ayah.
        mLinearLayoutManager.scrollToPositionWithOffset(updateRow.getScrollToPosition(), recyclerView.getTop());
        SurahLearnAdapter surahLearnAdapter = (SurahLearnAdapter) recyclerView.getAdapter();
        surahLearnAdapter.updateSelection(updateRow);
        selectedRow = updateRow.getScrollToPosition();

        // Every call shown passes false, so rows are only reset from the MediaStop handler.
        if (resetRow) {
            surahLearnAdapter.resetRows();

        }

    }

    private void broadCastSurahZoom(int selPos) {

        Event.SurahZoomFragment surahZoomFragment = new Event.SurahZoomFragment();

        surahZoomFragment.setAyat(mAyatList.get(selPos));
        // The count shown is the 0-based adapter position as it is. Row 5 in the list, for
        // example, displays "4".
        surahZoomFragment.setAyatCount(String.valueOf(selPos));
        surahZoomFragment.setTranslation(mTranslation.get(selPos));
        surahZoomFragment.setTransliteration(mTransliterationList.get(selPos));

        // This is posted without sticky, so only current subscribers, including this fragment's
        // own SurahZoomFragment handler, receive it.
        GlobalEvent.getDefault().post(surahZoomFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code, which lets the row-tap path pass
        // 101 and still be handled.
        if (resultCode == 100) {
            String number = data.getStringExtra(Contstant.AYAH_NUMBER);
            if (!TextUtils.isEmpty(number)) {
                int i = Integer.valueOf(number);
                // Accepted numbers run from 1 to size-1, and the seek value is taken from the
                // previous index. With 110 values and input "5", seekTo is recDurs.get(4) parsed
                // as an int and the line number is 5. Input 0 or 110 posts nothing.
                if (i > 0 && i < recDurs.size()) {
                    Log.d(SurahLearnFragment.class.getSimpleName(), String.valueOf(i));
                    Event.GotoLineNumber gotoLineNumber = new Event.GotoLineNumber();
                    int seekTo;
                    seekTo = Integer.valueOf(recDurs.get(i - 1));
                    Log.d(SurahLearnFragment.class.getSimpleName(), String.valueOf(seekTo));
                    gotoLineNumber.setLineNumber(i);
                    gotoLineNumber.setSeekTo(seekTo);
                    GlobalEvent.getDefault().post(gotoLineNumber);
                }
            }
        }
    }


    /**
     * Animation on bottom of Player layout.
     */
    private void animationBottomBar() {

        // A Handler created here uses the main looper, since initUI runs on the UI thread. After
        // 500 ms the player bar slides up, and the button row `lin` is shown only when that
        // animation ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPlayerToolbar.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
                mPlayerToolbar.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lin.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, 500L);


    }

    /**
     * <p>Setup linerLayout recyclerview with dividerItemDecoration.</p>
     */
    private void setRecyclerView() {
        recyclerView.setHasFixedSize(true);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    private void listener() {
        // A row tap highlights that row directly and then reuses the go-to path with its position
        // as the ayah number. Tapping position 0 therefore highlights the row but posts no
        // GotoLineNumber.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Event.UpdateRow updateRow = new Event.UpdateRow();
                updateRow.setOldPos(position);
                updateRow.setScrollToPosition(position);

                updateSelectionRow(updateRow, false);

                Intent intent = new Intent();
                intent.putExtra(Contstant.AYAH_NUMBER, String.valueOf(position));
                // A synthetic Intent carries the position as a string, as the dialog's result
                // would, and result code 100 passes the check in onActivityResult.
                onActivityResult(101, 100, intent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Scans every running service and compares the class names. It returns true on the first match
     * and false if none match.
     */
    private boolean isMediaPlayServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    //Reveal Animation

    boolean mPressed = false;
    boolean hidden = true;

    private void preLollipopAnim(final View view) {
        if (!mPressed) {
            mPressed = true;
            // The reveal centre is placed to the right of the pressed button's centre by the go-to
            // button's width plus half the padding dimension. For example, with left 100, right
            // 200, width 80 and padding 40, cx = 150 + 80 + 20 = 250. The circle starts at the
            // panel's bottom edge.
            int halfRevealPadding = (int) getResources().getDimension(R.dimen._20sdp) / 2;
            int cx = (view.getLeft() + view.getRight()) / 2 + btnGoTo.getLayoutParams().width + halfRevealPadding;
            int cy = revealLayout.getBottom();
            // The larger side of the panel is used as the radius. From the bottom edge it may not
            // reach the far corners.
            int finalRadius = Math.max(revealLayout.getWidth(), revealLayout.getHeight());

            mAnimator =
                    ViewAnimationUtils.createCircularReveal(revealLayout, cx, cy, 0, finalRadius);


            mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimator.setDuration(400);

            // The reveal is started only when the panel is hidden; otherwise the press just
            // records the opened state and swaps the icon.
            if (hidden) {
                revealLayout.setVisibility(View.VISIBLE);
                mAnimator.start();
                hidden = false;
            }
            btnRepeat.setImageResource(R.drawable.ic_action_zoom_out);

        } else {
            // A collapse is started only when no animation is running. The icon is switched back
            // to zoom in either case.
            if (mAnimator != null && !mAnimator.isRunning()) {
                mAnimator = mAnimator.reverse();
                mAnimator.addListener(new SupportAnimator.AnimatorListener() {
                    @Override
                    public void onAnimationStart() {

                    }

                    @Override
                    public void onAnimationEnd() {
                        // Both layouts are hidden and both flags reset only once the reverse
                        // animation has ended, so the next press opens the panel again.
                        revealLayout.setVisibility(View.INVISIBLE);
                        revealFrameLayout.setVisibility(View.INVISIBLE);
                        hidden = true;
                        mPressed = false;
                    }

                    @Override
                    public void onAnimationCancel() {

                    }

                    @Override
                    public void onAnimationRepeat() {

                    }
                });
                mAnimator.start();
            }
            btnRepeat.setImageResource(R.drawable.ic_action_zoom);
        }
    }

    private void downloadSurahNow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("Download " + surahName)
                .setMessage("Please wait it will take some time to download.")
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The service receives the surah name under SURAH_NAME.
                        getActivity().startService(new Intent(getActivity(), DownloadDataService.class).putExtra(Contstant.SURAH_NAME, surahName));

                        downloadingDialog();

                    }
                });

        final AlertDialog dialog = builder.create();

        // The positive button is coloured in the show listener because an AlertDialog creates its
        // buttons only when it is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.ferozi));
            }
        });

        dialog.show();

    }


    private void downloadingDialog() {
        dialogDownload = new ProgressDialog(getActivity());
        dialogDownload.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogDownload.setIndeterminate(true);
        dialogDownload.setTitle("Downloading please wait");
        // The spinner cannot be cancelled by the user; only the Download event handler dismisses
        // it.
        dialogDownload.setCancelable(false);
        dialogDownload.show();

    }


}
