package com.fenteno.surahkahf.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.ShareCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.util.ToolBarItemIdHelper;

/**
 * Subclasses provide the layout, menu and toolbar hooks. The view is inflated and injected before
 * the host activity finishes creating.
 */
public abstract class BaseFragment extends Fragment {


    private ISLDialog mIslDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Needed so that this fragment's onCreateOptionsMenu is called.
        setHasOptionsMenu(true);

        View view = inflater.inflate(getFragmentLayoutID(), container, false);
        injectDependency(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the host activity's onCreate, so its toolbar_player view already exists.
        setUpToolbarItem(getActivity().findViewById(R.id.toolbar_player));

        initUI(getView());

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(getMenuLayoutID(), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MenuItemClicked(item);

        // Always reports the item as handled.
        return true;
    }

    // Tag 1 shares the app, tag 2 opens its store page.
    private View.OnClickListener shareOrRateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view must carry an Integer tag, set in setUpShareAndRateButtons; a view
            // with no tag throws when the tag is unboxed.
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
     * The dashboard tabs' toolbar: the gift button shares the app and the like button opens its
     * store page.
     */
    protected void setUpShareAndRateButtons(Toolbar toolbar) {
        AppCompatImageButton imgGift = toolbar.findViewById(R.id.app_tool_bar_img_gift);
        imgGift.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_GIFT_ID);
        imgGift.setOnClickListener(shareOrRateListener);
        AppCompatImageButton imgLike = toolbar.findViewById(R.id.app_tool_bar_img_like);
        imgLike.setTag(ToolBarItemIdHelper.TOOLBAR_ITEM_LIKE_ID);
        imgLike.setOnClickListener(shareOrRateListener);
    }

    /**
     * The dialog blocks the screen: neither Back nor a tap outside dismisses it.
     */
    protected void showDialog() {
        mIslDialog = new ISLDialog(getActivity());
        mIslDialog.setCancelable(false);
        mIslDialog.setCanceledOnTouchOutside(false);
        mIslDialog.show();
    }

    /**
     * Call only after showDialog has created the dialog; before that mIslDialog is null.
     */
    protected void hideDialog() {
        mIslDialog.dismiss();
    }

    protected abstract int getFragmentLayoutID();

    protected abstract void injectDependency(View view);
    protected abstract void setUpToolbarItem(Toolbar toolbar);
    protected abstract void initUI(View view);
    protected abstract void MenuItemClicked(MenuItem menuItem);
    protected abstract int getMenuLayoutID();
    protected abstract void addFragment(int frameLayoutId);
    protected abstract void replaceFragment();

}
