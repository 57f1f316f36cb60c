/*
 * Reports a remote controller and its keys to a server. The controller's fields go to one PHP
 * endpoint first, and once that call emits a response, each key's fields are sent to a second
 * endpoint, one request after another. Both URLs are built from the server domain read through
 * SystemManager. The requests start on the io scheduler, and the final results are delivered on
 * the main thread.
 */
package com.cydeno.safemate.viewmodel;

import android.app.Application;
import android.content.Context;

import com.rxjava.rxlife.ScopeViewModel;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.BaseBean;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.Util.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RemoteControllerWaitingActivityViewModel extends ScopeViewModel {


  public RemoteControllerWaitingActivityViewModel(Application application) {
    super(application);
  }

  /**
   * Builds the controller request and one request per key on the key url, then chains them
   * after the controller call.
   */
  public void reportRemoteControllerToServer_Rx(Context context,RemoteController remoteController){
    // A new SystemManager is built from the given context on each call, so the domain is read
    // fresh every time the method runs.
    SystemManager systemManager = new SystemManager(context);
    String serverdomain = systemManager.getSharedCurrentServerDomain();
    String url = HTTPInfoDefine.GetPhpUrl(serverdomain,"update_remote_controller.php");
    Observable<BaseBean<String>> ob_remotecontroller = HttpUtils.getreportRemoteControllerOb(url,
                                                                                         remoteController.getDeviceMac(),
                                                                                         remoteController.getRemoteOrder(),
                                                                                         remoteController.getRemoteName(),
                                                                                         remoteController.getRemoteId(),
                                                                                         remoteController.getRemoteBrand(),
                                                                                         remoteController.getRemoteFrequency());
    // The key list is filled before subscribing. An empty key list makes concat complete at
    // once with no items.
    ArrayList<Observable<BaseBean<String>>> ob_key_list = new ArrayList<Observable<BaseBean<String>>>();
      Observable<BaseBean<String>> ob_key;
    // Each key's own device MAC and remote order are sent, not the controller's. concat subscribes
    // to these Observables in list order, so with three keys the second request starts only after
    // the first completes, and the third only after the second.
    for (RemoteControllerKey remoteControllerKey:remoteController.getRemoteKeyList()){
       ob_key =  HttpUtils.getUpdateRemoteControllerKey(HTTPInfoDefine.GetPhpUrl(serverdomain,"update_remote_controller_key.php"),
                                                              remoteControllerKey.getDeviceMac(),
                                                              remoteControllerKey.getRemoteOrder(),
                                                              remoteControllerKey.getKeyOrder(),
                                                              remoteControllerKey.getKeyName(),
                                                              remoteControllerKey.getKeyImage(),
                                                              remoteControllerKey.getKeyType(),
                                                              remoteControllerKey.getKeyValue());
        ob_key_list.add(ob_key);

    }
    // subscribeOn starts the controller request on an io thread. The first observeOn keeps the
    // logging and flatMap on io, and only the later observeOn moves the final observer callbacks
    // to the main thread.
    ob_remotecontroller.subscribeOn(Schedulers.io())
                       .observeOn(Schedulers.io())
                       .doOnNext(new Consumer<BaseBean<String>>() {
                         @Override
                         public void accept(BaseBean<String> stringBaseBean) throws Exception {
                           // Logs each controller response before the key requests start.
                           MainDefine.LOGE("doOnNext==="+stringBaseBean.toString());
                         }
                       }).flatMap(new Function<BaseBean<String>, ObservableSource<?>>() {
      // The key list is reached only after the controller call emits a response. An error from
      // that call ends the chain before this point. Each prepared key Observable is subscribed in
      // turn and its responses are emitted.
      @Override
      public ObservableSource<?> apply(BaseBean<String> stringBaseBean) throws Exception {
        return Observable.concat(ob_key_list);
      }
    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(Object o) {

      }

      @Override
      public void onSubscribe(Disposable d) {

      }
    });
  }
}
