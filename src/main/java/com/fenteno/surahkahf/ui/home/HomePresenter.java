/*
 * Builds the home screen's list of surah entries from four parallel resource arrays and delivers
 * it to the view. loadData wraps list building in a deferred Observable, so the resource reads run
 * on an IO thread. The result or error reaches the view on the main thread. The view passed in
 * must be a HomeFragment, whose activity supplies the resources.
 */
package com.fenteno.surahkahf.ui.home;

import android.content.Context;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.model.SurahInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class HomePresenter {

    private HomeMvpView view;
    private Context mContext;

    public HomePresenter(HomeMvpView view) {
        this.view = view;
        // Any HomeMvpView that is not a HomeFragment throws ClassCastException here. The activity
        // is captured once, at construction.
        mContext = ((HomeFragment) view).getActivity();
    }

    /**
     * The source is a single just, so onNext fires exactly once and onCompleted needs no action.
     */
    public void loadData() {
        getHomeListObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SurahInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.loadError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<SurahInfo> surahInfos) {
                        view.dataLoadedSuccessfully(surahInfos);
                    }
                });
    }

    private Observable<List<SurahInfo>> getHomeListObservable() {
        // defer postpones getList until subscription, so it runs on the io scheduler and not the
        // caller's thread. An exception thrown while building the list goes to onError instead of
        // escaping loadData.
        return Observable.defer(new Func0<Observable<List<SurahInfo>>>() {
            @Override
            public Observable<List<SurahInfo>> call() {
                return Observable.just(getList());
            }
        });
    }

    private List<SurahInfo> getList() {
        List<SurahInfo> surahInfoList = new ArrayList<>();
        // When the view is not a HomeFragment, the result is an empty list.
        if (view instanceof HomeFragment) {

            String[] surahNames = mContext.getResources().getStringArray(R.array.surah_list);
            String[] surahVerse = mContext.getResources().getStringArray(R.array.surah_verse);
            String[] surahType = mContext.getResources().getStringArray(R.array.surah_type);
            int[] surahCode = mContext.getResources().getIntArray(R.array.surah_code);
            // Every case does the same thing, so i runs 0 to 3 and entry i of each array becomes
            // one SurahInfo. Each array needs at least four items or indexing throws.
            for (int i = 0; i < 4; i++) {
                switch (i) {
                    case 0:
                        addToList(surahNames, surahVerse, surahType, surahCode, i, surahInfoList);
                        break;
                    case 1:
                        addToList(surahNames, surahVerse, surahType, surahCode, i, surahInfoList);
                        break;
                    case 2:
                        addToList(surahNames, surahVerse, surahType, surahCode, i, surahInfoList);
                        break;
                    case 3:
                        addToList(surahNames, surahVerse, surahType, surahCode, i, surahInfoList);
                        break;
                    default:
                }
            }
        }
        return surahInfoList;
    }

    /**
     * The arrays are parallel: with i = 2, the third name, verse count, type and code become one
     * entry.
     */
    private void addToList(String[] surahNames, String[] surahVerse, String[] surahType, int[] surahCode, int i, List<SurahInfo> surahInfoList) {
        SurahInfo data = new SurahInfo();
        data.setSurahName(surahNames[i]);
        data.setVerseCount(surahVerse[i]);
        data.setSurahType(surahType[i]);
        data.setSurahCode(surahCode[i]);
        surahInfoList.add(data);
    }

}
