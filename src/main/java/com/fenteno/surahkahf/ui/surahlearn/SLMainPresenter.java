/*
 * Loads the surah for a fixed position off the main thread and reports the outcome to an
 * SLMvpView. loadData builds a deferred observable around ParseSurah.getSurah, runs it on the IO
 * scheduler and delivers the single list, or an error, on the Android main thread.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.content.Context;

import com.fenteno.surahkahf.model.Surahs;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SLMainPresenter {
  private SLMvpView view;
  private int pos;

  public SLMainPresenter(SLMvpView view, int pos) {
    this.view = view;
    this.pos = pos;
  }

  public void loadData(Context context) {
    // Parsing runs on the IO scheduler and callbacks run on the main thread, so view methods are
    // called only on the UI thread.
    getSurahObservable(pos, context)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<Surahs>>(){

          @Override public void onCompleted(){

          }

          // ParseSurah catches its own exceptions, so a failed parse usually arrives through
          // onNext as an empty or null list rather than here.
          @Override public void onError(Throwable e){
            view.dataLoadingFailed();
          }

          @Override public void onNext(List<Surahs> surahses){
            view.dataLoadedSuccessfully(surahses);
          }
        });
  }

  private Observable<List<Surahs>> getSurahObservable(final int posi, final Context context) {
    // defer delays the parse until subscription, so it runs on the IO scheduler instead of on the
    // caller's thread while the chain is built.
    return Observable.defer(new Func0<Observable<List<Surahs>>>() {
      @Override
      public Observable<List<Surahs>> call() {
        return Observable.just (ParseSurah.getSurah (posi,context));
      }
    });
  }
}
