/*
 * Shows one other-app entry in a list row and logs an install event when its download button is
 * pressed. It then opens that app's store link.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.application.ISLAPP;
import com.fenteno.surahkahf.ui.moreapp.model.Datum;

public class ItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.btn_download)
    Button btnDownload;
    /**
     * populateItem sets this and the click handler reads it, so a recycled holder acts on the
     * entry it currently shows. A click before the first populateItem finds it null.
     */
    private Datum mDatum;
    private Context mContext;

    public ItemHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void populateItem(Datum datum) {
        tvName.setText(datum.getAppName());
        tvInfo.setText(datum.getAppInfo());
        // Glide shows the rect drawable until the linked icon loads, then center-crops the icon
        // into the view.
        Glide.with(mContext)
                .load(datum.getAppIconLink())
                .bitmapTransform(new CenterCrop(mContext))
                .placeholder(R.drawable.rect)
                .into(imgIcon);
        mDatum = datum;
    }

    @OnClick(R.id.btn_download)
    public void installButtonClick(View view) {
        String appType;
        // Store type "0" is labelled Android, and every other value is labelled iOS.
        if (mDatum.getStoreType().equals("0")) {
            appType = "Android";
        } else {
            appType = "iOS";
        }
        ISLAPP.getInstance().trackEvent(mDatum.getAppName(), "Install", appType);
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mDatum.getAppLink())));
    }

}
