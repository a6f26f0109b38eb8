/*
 * Fetches the list of other apps as JSON over HTTP with Volley and passes it to an MAMvpView.
 * Offline, it reports failure at once and shows a toast. Otherwise exactly one of the success or
 * error callbacks reaches the view.
 */
package com.fenteno.surahkahf.ui.moreapp;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.ui.moreapp.model.Datum;
import com.fenteno.surahkahf.ui.moreapp.model.MoreApps;
import com.fenteno.surahkahf.util.NetworkHelper;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class MAPresenter {
    private MAMvpView maMvpView;
    private Context mContext;

    public MAPresenter(MAMvpView maMvpView, Context mContext) {
        this.maMvpView = maMvpView;
        this.mContext = mContext;
    }

    public void loadData(){
        // The check comes before anything is built, so offline there is no queue and no network
        // call.
        if (NetworkHelper.isNetworkAvailable(mContext)) {
            String url = mContext.getString(R.string.url_more_apps);
            // One request queue a load, stopped once the request is answered.
            final RequestQueue requestQueue = Volley.newRequestQueue(mContext);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Volley delivers both callbacks on the main thread, so the view can be
                    // updated directly from them.
                    requestQueue.stop();

                    Timber.d(response.toString());
                    Gson gson = new Gson();
                    // Gson maps the whole body onto MoreApps, and the app entries sit two levels
                    // down, under data and then data again.
                    MoreApps data = gson.fromJson(response.toString(), MoreApps.class);
                    List<Datum> datumList = data.getData().getData();
                    maMvpView.dataLoadedSuccessfully(datumList);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    Timber.d(error.toString());
                    maMvpView.dataLoadingFailed(error.getMessage());
                }
            });

            requestQueue.add(jsonObjectRequest);
        } else {
            // The view and a long toast receive the same text.
            maMvpView.dataLoadingFailed("No internet access.");
            Toast.makeText(mContext, "No internet access.", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
