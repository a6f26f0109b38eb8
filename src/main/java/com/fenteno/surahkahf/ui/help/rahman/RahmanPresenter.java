/*
 * Loads the reward strings from the view's activity resources on an IO thread and hands them to
 * the view on the main thread. The view passed in must be a Fragment, because the lookup casts it
 * to one to reach its activity.
 */
package com.fenteno.surahkahf.ui.help.rahman;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenteno.surahkahf.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class RahmanPresenter {
    /**
     * Used both for callbacks and, cast to Fragment, as the route to the activity's resources.
     */
    private RahmanMvpView mvpView;

    public RahmanPresenter(RahmanMvpView mvpView){
        this.mvpView = mvpView;
    }

    /**
     * Each call starts a new subscription. subscribeOn puts the resource read on an IO thread, and
     * observeOn moves onNext and onError to the main thread, so the view may touch widgets there.
     */
    public void loadData(){
        getRewardObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).
                subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown while reading, such as a failed cast of the view,
                        // arrive here because defer turns them into an error signal.
                        mvpView.loadError(e.getMessage());
                    }

                    @Override
                    public void onNext(String[] strings) {
                        mvpView.loadData(strings);

                    }
                });
    }

    private Observable<String[]> getRewardObservable(){
        // defer delays getRewards until subscription, so the read runs on the IO thread and not on
        // the caller's thread.
        return Observable.defer(new Func0<Observable<String[]>>() {
            @Override
            public Observable<String[]> call() {
                return Observable.just(getRewards());
            }
        });
    }

    /**
     * Returns null when the fragment has no activity. getActivity yields null before attach or
     * after detach, and that null is then emitted as the value.
     */
    private String[] getRewards(){
        Fragment frg = (Fragment) mvpView;

        if (frg != null) {
            Context context = frg.getActivity();

            if (context != null) {
                return context.getResources().getStringArray(R.array.rahman_rewards);
            }
        }

        return null;
    }
}
