/*
 * Shows the home surah list and every screen opened from it. initUI sets up the list and its tap
 * listener, then builds HomePresenter and asks it to load; the presenter answers through
 * dataLoadedSuccessfully or loadError. The delivered list is kept so that a tapped position maps
 * back to its surah code. Taps on the buttons below the list arrive in onClickHandle, which either
 * opens the rewards popup or hands a link to another app. Screens opened here are added over
 * frame_container and pushed on the back stack rather than replacing this fragment.
 */
package com.fenteno.surahkahf.ui.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.adapter.HomeSurahAdapter;
import com.fenteno.surahkahf.core.BaseFragment;
import com.fenteno.surahkahf.model.SurahInfo;
import com.fenteno.surahkahf.ui.RecyclerClickListener;
import com.fenteno.surahkahf.ui.RecyclerTouchListener;
import com.fenteno.surahkahf.ui.activity.DashActivity;
import com.fenteno.surahkahf.ui.help.kahf.KahfRewardFragment;
import com.fenteno.surahkahf.ui.help.mulk.MulkRewardFragment;
import com.fenteno.surahkahf.ui.help.rahman.RahmanRewardFragment;
import com.fenteno.surahkahf.ui.help.yasin.YasinRewardFragment;
import com.fenteno.surahkahf.ui.setting.AppSetting;
import com.fenteno.surahkahf.ui.surahlearn.SurahLearnFragment;

import java.util.List;

/**
 * Home list of the surahs; a tap opens the surah's learn screen. Below it, the rewards menu and
 * links to the maker's apps and channel.
 */
public class HomeFragment extends BaseFragment implements HomeMvpView {

    @BindView(R.id.frag_home_rcv)
    RecyclerView recyclerView;
    @BindView(R.id.btn_reward)
    Button btnReward;

    private HomePresenter homePresenter;
    /**
     * Stays null until the presenter delivers. The tap listener indexes it by row position, so it
     * must be the same list the adapter was given.
     */
    private List<SurahInfo> mSurahInfoList;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void injectDependency(View view) {
        // Fills recyclerView and btnReward from the inflated view through ButterKnife's generated
        // binding.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        // Replaces the listeners that the last tab left on the like and gift buttons.
        setUpShareAndRateButtons(toolbar);
    }

    @Override
    protected void initUI(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Passes the row's surah code, not its position, to addFragment, which uses the
                // base class's int parameter to carry that code.
                addFragment(mSurahInfoList.get(position).getSurahCode());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // HomePresenter reads this fragment's activity, so it is made once the activity exists.
        homePresenter = new HomePresenter(this);
        loadData();
    }

    @Override
    public void loadData() {
        // Public through HomeMvpView, so it can be called again to reload. Each call goes to the
        // one presenter made in initUI.
        homePresenter.loadData();
    }

    @Override
    public void loadError(String error) {
        // The presenter's error text is shown as given. The list keeps whatever adapter it already
        // had.
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dataLoadedSuccessfully(List<SurahInfo> kahfList) {
        mSurahInfoList = kahfList;
        // A new adapter is set on each delivery, so a reload replaces the whole list rather than
        // merging into it.
        recyclerView.setAdapter(new HomeSurahAdapter(kahfList, getActivity()));
    }

    /**
     * Opens the learn screen of the surah with this code over the list, and hides the tab bar
     * under DashActivity until Back.
     */
    @Override
    protected void addFragment(int surahCode) {
        // The instanceof check lets this fragment run in another activity without a
        // ClassCastException; there the tab bar is left as it is.
        if (getActivity() instanceof DashActivity) {
            ((DashActivity) getActivity()).tabVisibility(false);
        }
        addOverList(SurahLearnFragment.newInstance(surahCode));
    }

    @Override
    protected void replaceFragment() {

    }

    public void onClickHandle(View view) {
        // Dispatches on the clicked view's id, and ids not listed here do nothing. Each link
        // button opens the URL held in its own string resource.
        switch (view.getId()) {
            case R.id.btn_reward:
                showRewards(view);
                break;
            case R.id.btnSurah:
                openLink(getString(R.string.link_surah));
                break;
            case R.id.btnYasin:
                openLink(getString(R.string.link_yasin));
                break;
            case R.id.btnIslamicDua:
                openLink(getString(R.string.link_islamic_dua));
                break;
            case R.id.btn4Qul:
                openLink(getString(R.string.link_4qul));
                break;
            case R.id.btnMulk:
                openLink(getString(R.string.link_mulk));
                break;
            case R.id.btnRahman:
                openLink(getString(R.string.link_rahman));
                break;
            case R.id.btn_yotube_channel:
                openLink(getString(R.string.link_youtube_channel));
                break;
        }
    }

    private void showRewards(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        // Items are added in the order of the surah_list array. A title opens a screen only when
        // it equals an AppSetting.SurahNames constant, so a title with no equal constant closes
        // the menu and opens nothing.
        for (String value : getResources().getStringArray(R.array.surah_list)) {
            popupMenu.getMenu().add(value);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                String value = String.valueOf(menuItem.getTitle());
                if (value.equals(AppSetting.SurahNames.KAHF)) {
                    addOverList(KahfRewardFragment.newInstance());
                } else if (value.equals(AppSetting.SurahNames.YASIN)) {
                    addOverList(YasinRewardFragment.newInstance());
                } else if (value.equals(AppSetting.SurahNames.MULK)) {
                    addOverList(MulkRewardFragment.newInstance());
                } else if (value.equals(AppSetting.SurahNames.RAHMAN)) {
                    addOverList(RahmanRewardFragment.newInstance());
                }
                // Returning true marks the click handled, even when no screen matched.
                return true;
            }
        });
    }

    /**
     * Back removes the added screen and shows the list again.
     */
    private void addOverList(Fragment fragment) {
        // Using add rather than replace keeps the list fragment alive underneath, so its loaded
        // data and scroll position are still there after the added screen is popped.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void openLink(String url) {
        try {
            // With no app able to handle ACTION_VIEW for the URL, startActivity throws
            // ActivityNotFoundException, which is caught here so the app shows a toast instead of
            // crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
