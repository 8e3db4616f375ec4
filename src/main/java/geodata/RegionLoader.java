/*
 * Fetches the child regions of a region code over HTTP and hands them to a callback. loadChildren
 * fills a URL template, runs a blocking OkHttp GET on the computation scheduler, parses the child
 * array of the returned JSON object into DictItems and emits them as one ItemCollection keyed by
 * the code. Delivery happens on the MainExecutor scheduler, with status 0 and the collection on
 * success, or -1 and the error message on any failure.
 */
package geodata;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.callback2.SafeCallback;
import io.reactivex.schedulers.Schedulers;
import app.util2.Envelope;
import app.util2.JsonWrapper;
import app.util2.MainExecutor;
import app.util2.Point2D;
import app.util3.HttpClientHolder;
import app.util3.ParseUtils;

import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

public abstract class RegionLoader {

    public static void loadChildren(String template, final String code, final SafeCallback callback) {
        if(TextUtils.isEmpty(template)){
            // "$code" / "$CODE" in the template are replaced by the region code. In test mode
            // (SWITCHMODEL "test") the program's test server answers in place of the fixed address.
            template = ("test".equals(ConfigParamSharedPre.getInstance().getString("SWITCHMODEL", "official"))
                    ? HttpConstant.getServiceUrl() : "http://203.0.113.10/")
                    + "geoLocation/rest/zq/queryChild/2019/$code/0";
        }
        // Copied into a final local so the anonymous subscriber can capture it after the
        // reassignment above.
        final String $template = template;
        Observable.create(new ObservableOnSubscribe<ItemCollection>() {
            @Override
            public void subscribe(final ObservableEmitter<ItemCollection> emitter) throws IOException {
                OkHttpClient client = HttpClientHolder.getClient();
                // Both placeholder spellings are replaced; a template with neither is requested
                // unchanged.
                String url = $template.replace("$code", code).replace("$CODE", code);
                Request request = new Request.Builder().url(url)
                                                       .get()
                                                       .build();
                Call call = client.newCall(request);
                // Blocks the worker thread; an IOException thrown here is passed by
                // Observable.create to onError and reaches the callback as -1.
                Response response = call.execute();

                if (response.isSuccessful()) {
                    ResponseBody resultBody = response.body();
                    if (resultBody != null) {
                        // string() reads the whole body and closes it.
                        String result = resultBody.string();
                        JsonWrapper jroot = new JsonWrapper(result);
                        // An empty JSON object counts as a bad structure, and the raw text goes
                        // into the error message.
                        if (!jroot.isEmptyObject()) {
                            List<DictItem> children = parseChildren(jroot);
                            emitter.onNext(new ItemCollection(code, code, children));
                            return;
                        }
                        emitter.onError(new Exception("返回的数据结构不正确：" + result));
                        return;
                    }
                    emitter.onError(new Exception("网络请求异常：" + url));
                    return;
                }
                // A failed response still has its body closed so the connection is released before
                // the error is emitted.
                ResponseBody errorBody = response.body();
                if (errorBody != null) {
                    errorBody.close();
                }
                emitter.onError(new Exception("网络请求失败：" + url));
            }
        }).subscribeOn(Schedulers.computation())
                  .observeOn(MainExecutor.getScheduler())
                  .subscribe(new Observer<ItemCollection>() {
                      @Override
                      public void onSubscribe(Disposable d) {
                      }

                      @Override
                      public void onNext(ItemCollection collection) {
                          // Runs on the MainExecutor scheduler because of the observeOn above; the
                          // observer only reacts to onNext and onError.
                          callback.dispatch(0, "", collection);
                      }

                      @Override
                      public void onError(Throwable e) {
                          callback.dispatch(-1, e.getMessage(), null);
                      }

                      @Override
                      public void onComplete() {
                      }
                  });
    }

    /**
     * Each element of the child array becomes a DictItem built from its id, code, name and pid
     * fields, kept in array order.
     */
    private static List<DictItem> parseChildren(JsonWrapper jroot) {
        List<DictItem> children = new ArrayList<>();
        List<JsonWrapper> ja = jroot.getObjectList("child");
        for (JsonWrapper jItem : ja) {
            String name = jItem.getString("name");
            String region = jItem.getString("code");
            String id = jItem.getString("id");
            String parent = jItem.getString("pid");
            int level = jItem.getInt("level");
            Point2D center = parseCenter(jItem.getString("center"));
            Envelope extent = parseExtent(jItem.getString("extent"));
            DictItem item = new DictItem(id, region, name, parent);
            children.add(item);
        }
        return children;
    }

    /**
     * Expects "x,y"; anything empty or not splitting into exactly two parts leaves the Point2D as
     * constructed. For "120.5,30.25" the point is set to 120.5 and 30.25.
     */
    private static Point2D parseCenter(String sCenter) {
        Point2D center = new Point2D();
        if (!TextUtils.isEmpty(sCenter)) {
            String[] parts = sCenter.split(",");
            if (parts.length == 2) {
                center.set(ParseUtils.toDouble(parts[0]),
                        ParseUtils.toDouble(parts[1]));
            }
        }
        return center;
    }

    /**
     * Takes the text between the first [ and the first ] and needs exactly four comma-separated
     * values, passed to Envelope.set in order; "[1,2,3,4]" gives set(1, 2, 3, 4). Otherwise the
     * envelope stays as constructed.
     */
    private static Envelope parseExtent(String sExtent) {
        Envelope envelope = new Envelope();
        if (!TextUtils.isEmpty(sExtent) && sExtent.contains("[") && sExtent.contains("]")) {
            int i = sExtent.indexOf("[");
            int j = sExtent.indexOf("]");
            String s = sExtent.substring(i + 1, j);
            String[] csv = s.split(",");
            if(csv.length == 4){
                envelope.set(
                        ParseUtils.toDouble(csv[0]),
                        ParseUtils.toDouble(csv[1]),
                        ParseUtils.toDouble(csv[2]),
                        ParseUtils.toDouble(csv[3]));
            }
        }
        return envelope;
    }

}
