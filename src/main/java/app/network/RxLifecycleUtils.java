/*
 * Provides a transformer that subscribes upstream on the IO scheduler, delivers results on the
 * Android main thread, and, when the context is an RxActivity, RxFragmentActivity or
 * RxAppCompatActivity, ends the stream when that activity is destroyed.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class RxLifecycleUtils {

  /**
   * 此方法可以实现让多线程与Activity的生命周期同步，预防在Activity销毁后发生内存泄露。
   *
   * @param context 上下文
   */

  private static ObservableSource applyDefaults(Context context, Observable observable) {
    observable = observable.subscribeOn(Schedulers.io());
    observable = observable.observeOn(AndroidSchedulers.mainThread());
    return bindUntilDestroy(context, observable);

  }

  /**
   * Any other context, such as an Application or a plain Activity, gets no binding, so the stream
   * runs until it finishes by itself.
   */
  private static ObservableSource bindUntilDestroy(Context context, Observable observable) {
    if (context instanceof RxActivity) {
      return observable.compose(
          ((RxActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
    }
    if (context instanceof RxFragmentActivity) {
      return observable.compose(
          ((RxFragmentActivity) context)
              .bindUntilEvent(ActivityEvent.DESTROY));
    }
    if (context instanceof RxAppCompatActivity) {
      return observable.compose(((RxAppCompatActivity)
          context).bindUntilEvent(ActivityEvent.DESTROY));
    }
    return observable;
  }

  public static ObservableTransformer lifecycleTransformer(Context context) {
    // Each compose call applies the schedulers and lifecycle binding to its own upstream, using
    // the context captured here.
    return upstream -> applyDefaults(context, upstream);
  }
}
