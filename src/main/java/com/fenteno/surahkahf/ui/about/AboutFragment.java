package com.fenteno.surahkahf.ui.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.core.BaseFragment;
import com.fenteno.surahkahf.util.ToolBarItemIdHelper;

/**
 * About screen with a linkified web-link text, three social buttons bound by ButterKnife, and
 * toolbar buttons whose action is chosen by view tag.
 */
public class AboutFragment extends BaseFragment {

    @BindView(R.id.textViewWebLink)
    TextView mTvLink;

    // Tag 1 shares the app, tag 2 opens its store page.
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view must carry an Integer tag, set in setUpToolbarItem; a view with no
            // tag throws when the tag is unboxed.
            int id = (int) v.getTag();
            if (id == ToolBarItemIdHelper.TOOLBAR_ITEM_GIFT_ID) {
                String msg = "Assalamu-alaikum\nI found Surah Kahf learnig or reciting app  on Google play, It help me to daily reciting and memorizing.\n" +
                        "Its free to download\n" +
                        "Link: http://play.google.com/store/apps/details?id=com.fenteno.surahkahf";
                ShareCompat.IntentBuilder.from(getActivity())
                        .setText(msg)
                        .setType("text/plain")
                        .setChooserTitle("Share With")
                        .startChooser();
            } else if (id == ToolBarItemIdHelper.TOOLBAR_ITEM_LIKE_ID) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                // There may be no app installed that can open the link, so the failure is caught
                // and shown as a toast instead of crashing.
                try{
                    startActivity(i);
                }catch(ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), "You don\'t have any app that can open this link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutID() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initUI(View rootView) {
        // Turns web, email, phone and map text in the view into clickable links.
        Linkify.addLinks(mTvLink, Linkify.ALL);
    }

    @Override
    protected int getMenuLayoutID() {
        return R.menu.about;
    }

    @Override
    protected void MenuItemClicked(MenuItem item) {

    }

    @Override
    protected void addFragment(int page) {

    }

    @Override
    protected void replaceFragment() {

    }

    @Override
    protected void setUpToolbarItem(Toolbar toolbar) {
        AppCompatImageButton imgGift = toolbar.findViewById(R.id.app_tool_bar_img_gift);
        imgGift.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_GIFT_ID);
        imgGift.setOnClickListener(onClickListener);
        AppCompatImageButton imgLike = toolbar.findViewById(R.id.app_tool_bar_img_like);
        imgLike.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_LIKE_ID);
        imgLike.setOnClickListener(onClickListener);
    }

    @Override
    protected void injectDependency(View rootView) {
        // Binds mTvLink and the three share-button click handlers from rootView.
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.imgInsta, R.id.imgFb, R.id.imgGooglePlus})
    public void onClickShareButton(View view) {
        int id = view.getId();
        // Only the three ids listed in @OnClick reach this method, so one branch always sets the
        // data.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (id == R.id.imgInsta) {
            intent.setData(Uri.parse("https://twitter.example/app_maker"));
        } else if (id == R.id.imgFb) {
            intent.setData(Uri.parse("https://facebook.example/app_maker"));
        } else if (id == R.id.imgGooglePlus) {
            intent.setData(Uri.parse("https://plus.example/app_maker"));
        }
        startActivity(intent);
    }
}
