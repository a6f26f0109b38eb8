/*
 * Gson fills both private fields by reflection, which is why there are no setters. Either getData
 * returns null when its key is missing from the response.
 */
package com.fenteno.surahkahf.ui.moreapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The more-apps answer, {"data":{"data":[...]}}.
 */
public class MoreApps {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("data")
        @Expose
        private List<Datum> data;

        public List<Datum> getData() {
            return data;
        }
    }
}
