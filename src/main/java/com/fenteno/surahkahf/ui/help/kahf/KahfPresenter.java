/*
 * Loads the Kahf reward string array from app resources off the main thread and hands it to the
 * view. The view passed in must also be a support Fragment, because the lookup casts it to one to
 * reach its activity. loadData builds a deferred observable, so the lookup runs at subscription on
 * an I/O thread. The array, or the error's message, then comes back to the view's callbacks on the
 * main thread.
 */
package com.fenteno.surahkahf.ui.help.kahf;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenteno.surahkahf.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class KahfPresenter {

    private KahfMvpView mvpView;

    public KahfPresenter(KahfMvpView mvpView) {
        this.mvpView = mvpView;
    }

    public void loadData() {
        getRewardObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mvpView.loadError(e.getMessage());
                    }

                    @Override
                    public void onNext(String[] strings) {
                        mvpView.loadData(strings);
                    }
                });
    }

    /**
     * Deferring holds back the getRewards call until subscription, so it runs on the subscribeOn
     * thread rather than on the caller's thread.
     */
    private Observable<String[]> getRewardObservable() {
        return Observable.defer(new Func0<Observable<String[]>>() {

            @Override
            public Observable<String[]> call() {
                return Observable.just(getRewards());
            }
        });
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    private String[] getRewards() {
        Fragment frg = (Fragment) mvpView;
        if (frg != null) {
            Context context = frg.getActivity();
            if (context != null)
                return context.getResources().getStringArray(R.array.kahf_rewrds);
        }

        return null;
    }
}
