/*
 * A full-screen dialog fragment that shows one ayah's text, count, translation and transliteration
 * in four TextViews bound from the alert_dialog layout. The Arabic text view gets a custom font
 * loaded from assets each time the view is built. The fragment is registered with GlobalEvent's
 * default instance only between onStart and onStop.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.event.GlobalEvent;

public class SurahZoom extends DialogFragment {

    @BindView(R.id.frg_sl_tv_ayat)
    TextView tvAyat;

    @BindView(R.id.frg_sl_tv_ayat_count)
    TextView tvAyatCount;

    @BindView(R.id.frg_sl_tv_translation)
    TextView tvAyatTrans;

    @BindView(R.id.frg_sl_tv_transliteration)
    TextView tvAyatTransli;


    /**
     * Kept public and without arguments so the framework can recreate the dialog, for example
     * after a configuration change.
     */
    public SurahZoom() {
        // Required empty public constructor
    }


    public static SurahZoom newInstance() {
        Bundle args = new Bundle();
        SurahZoom fragment = new SurahZoom();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        GlobalEvent.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalEvent.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.alert_dialog,container,false);
        ButterKnife.bind(this,v);

        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/noorehira.ttf");
        tvAyat.setTypeface(typeFace);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it belongs here in onCreate rather
        // than in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }
}
