package com.fenteno.surahkahf.ui.moreapp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.core.BaseFragment;
import com.fenteno.surahkahf.ui.moreapp.model.Datum;
import com.fenteno.surahkahf.util.ToolBarItemIdHelper;

import java.util.List;

/**
 * Shows the more-apps list loaded by MAPresenter. A progress dialog stays open from the start of
 * the request until success or failure.
 */
public class MoreAppFragment extends BaseFragment implements MAMvpView {

    private MAPresenter maPresenter;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;

    /**
     * Toolbar buttons carry an int tag: 1 opens a share chooser with a fixed message, and 2 opens
     * this app's store page. A missing tag throws NullPointerException when unboxed; a non-Integer
     * tag throws ClassCastException.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewType = (int) v.getTag();
            if (viewType == ToolBarItemIdHelper.TOOLBAR_ITEM_GIFT_ID) {
                ShareCompat.IntentBuilder
                        .from(getActivity())
                        .setText("Assalamu-alaikum\nI found Surah Kahf learnig or reciting app  on Google play, It help me to daily reciting and memorizing.\nIts free to download\nLink: http://play.google.com/store/apps/details?id=com.fenteno.surahkahf")
                        .setType("text/plain")
                        .setChooserTitle("Share With")
                        .startChooser();
            } else if (viewType == ToolBarItemIdHelper.TOOLBAR_ITEM_LIKE_ID) {
                // Falls back to a toast when no installed app can open the store link.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "You don't have any app that can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public static MoreAppFragment newInstance() {
        return new MoreAppFragment();
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_more_app;
    }

    @Override
    protected void injectDependency(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initUI(View view) {
        // The dialog opened here is closed by whichever of dataLoadedSuccessfully or
        // dataLoadingFailed is called.
        showDialog();
        maPresenter = new MAPresenter(this, getActivity());
        maPresenter.loadData();
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.menu_main;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        // onClickListener switches on these tags.
        AppCompatImageButton imgGift = toolbar.findViewById(R.id.app_tool_bar_img_gift);
        imgGift.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_GIFT_ID);
        imgGift.setOnClickListener(onClickListener);
        AppCompatImageButton imgLike = toolbar.findViewById(R.id.app_tool_bar_img_like);
        imgLike.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_LIKE_ID);
        imgLike.setOnClickListener(onClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ISLAPP.getInstance().trackScreenView(MoreAppFragment.class.getSimpleName());
    }

    @Override
    public void dataLoadedSuccessfully(List<Datum> data) {
        // Expected once per view: each call adds another divider decoration.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        RecyclerView.Adapter adapter = new MoreAppsAdapter(data);
        recyclerView.setAdapter(adapter);
        hideDialog();
    }

    @Override
    public void dataLoadingFailed(String message) {
        // The message is not shown here. In the offline case the presenter has already shown a
        // toast.
        hideDialog();
    }

    @Override
    protected void addFragment(int surahCode) {
    }

    @Override
    protected void replaceFragment() {
    }
}
