/*
 * Stand-in for the page engine of android.webkit.WebView on the Robolectric host (Robolectric's own
 * WebView shadow runs no script). Registered in src/test/resources/robolectric.properties. It loads
 * file:///android_asset/... pages from the app's assets and http(s) pages through the WebViewClient's
 * shouldInterceptRequest (else from the network, i.e. the server stand-in), runs their inline and
 * linked scripts with Rhino (org.mozilla:rhino), runs loadUrl("javascript:...") and evaluateJavascript
 * (the callback gets the JSON text of the result, as a WebView gives it), and lets the scripts call the
 * @JavascriptInterface methods of the objects given to addJavascriptInterface, on a separate
 * "JavaBridge" thread as a WebView does. Work is posted to the main looper like a WebView's.
 */
package host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final Pattern SCRIPT = Pattern.compile("<script([^>]*)>(.*?)</script>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final ExecutorService BRIDGE = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JavaBridge");
        t.setDaemon(true);
        return t;
    });

    @RealObject
    private WebView realView;
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private ScriptableObject scope;
    /** Script errors, newest last (tests read them). */
    public final List<String> errors = Collections.synchronizedList(new ArrayList<>());

    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** ShadowWebView passes this on to loadUrl(url, headers), which opens the page. */
    @Implementation
    protected void loadUrl(String url) {
        super.loadUrl(url);
    }

    @Implementation
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        open(url);
    }

    @Implementation
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        interfaces.put(name, object);
        if (scope != null) {
            bind(scope, name, object);
        }
    }

    @Implementation
    protected void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        interfaces.remove(name);
        if (scope != null) {
            scope.delete(name);
        }
    }

    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        runOnMain(() -> {
            String result = run(stripScheme(script));
            if (callback != null) {
                callback.onReceiveValue(result);
            }
        });
    }

    private static String stripScheme(String script) {
        return script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
    }

    private void open(String url) {
        if (url == null) {
            return;
        }
        if (url.startsWith("javascript:")) {
            runOnMain(() -> run(stripScheme(url)));
            return;
        }
        runOnMain(() -> {
            WebViewClient client = getWebViewClient();
            if (client != null) {
                client.onPageStarted(realView, url, null);
            }
            String html = fetch(url);
            newScope();
            if (html != null) {
                Matcher m = SCRIPT.matcher(html);
                while (m.find()) {
                    Matcher src = SRC.matcher(m.group(1));
                    String code = src.find() ? fetch(resolve(url, src.group(1))) : m.group(2);
                    if (code != null) {
                        run(code);
                    }
                }
            }
            if (client != null) {
                client.onPageFinished(realView, url);
            }
        });
    }

    private static String resolve(String base, String ref) {
        if (ref.contains("://")) {
            return ref;
        }
        return base.substring(0, base.lastIndexOf('/') + 1) + ref;
    }

    /** The text of a page or script: an asset, what the WebViewClient serves, or the network. */
    private String fetch(String url) {
        try {
            if (url.startsWith(ASSET_PREFIX)) {
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSET_PREFIX.length()))) {
                    return read(in);
                }
            }
            WebViewClient client = getWebViewClient();
            if (client != null) {
                WebResourceResponse response = client.shouldInterceptRequest(realView, request(url));
                if (response != null && response.getData() != null) {
                    try (InputStream in = response.getData()) {
                        return read(in);
                    }
                }
            }
            if (url.startsWith("http")) {
                try (InputStream in = new URL(url).openStream()) {
                    return read(in);
                }
            }
        } catch (IOException e) {
            errors.add("load " + url + ": " + e);
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private void newScope() {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            scope = cx.initStandardObjects();
            scope.put("window", scope, scope);
            Scriptable console = cx.newObject(scope);
            BaseFunction log = new BaseFunction() {
                @Override
                public Object call(Context c, Scriptable s, Scriptable thisObj, Object[] args) {
                    return Undefined.instance;
                }
            };
            ScriptRuntime.setFunctionProtoAndParent(log, scope);
            console.put("log", console, log);
            scope.put("console", scope, console);
            for (Map.Entry<String, Object> e : interfaces.entrySet()) {
                bind(scope, e.getKey(), e.getValue());
            }
        } finally {
            Context.exit();
        }
    }

    /** Runs a script in the page and gives its result as JSON text ("null" for none). */
    private String run(String script) {
        if (scope == null) {
            newScope();
        }
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Object result = cx.evaluateString(scope, script, "page", 1, null);
            return toJson(cx, result);
        } catch (RuntimeException e) {
            errors.add(e.toString());
            return "null";
        } finally {
            Context.exit();
        }
    }

    private String toJson(Context cx, Object value) {
        if (value == null || value instanceof Undefined) {
            return "null";
        }
        if (value instanceof Number) {
            return ScriptRuntime.numberToString(((Number) value).doubleValue(), 10);
        }
        Object json = NativeJSON.stringify(cx, scope, value, null, null);
        return json instanceof String ? (String) json : "null";
    }

    /** Puts an object into the page with its @JavascriptInterface methods. */
    private static void bind(ScriptableObject scope, String name, Object target) {
        Scriptable object;
        Context cx = Context.enter();
        try {
            object = cx.newObject(scope);
        } finally {
            Context.exit();
        }
        Map<String, List<Method>> methods = new HashMap<>();
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                methods.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(method);
            }
        }
        for (Map.Entry<String, List<Method>> e : methods.entrySet()) {
            BridgeFunction function = new BridgeFunction(target, e.getValue());
            ScriptRuntime.setFunctionProtoAndParent(function, scope);
            object.put(e.getKey(), object, function);
        }
        scope.put(name, scope, object);
    }

    private static final class BridgeFunction extends BaseFunction {
        private final Object target;
        private final List<Method> methods;

        BridgeFunction(Object target, List<Method> methods) {
            this.target = target;
            this.methods = methods;
        }

        @Override
        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
            Method method = null;
            for (Method m : methods) {
                if (m.getParameterCount() == args.length) {
                    method = m;
                }
            }
            if (method == null) {
                throw ScriptRuntime.typeError("Method not found with " + args.length + " arguments");
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] javaArgs = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                javaArgs[i] = convert(args[i], types[i]);
            }
            final Method call = method;
            Object result;
            try {
                result = BRIDGE.submit(() -> call.invoke(target, javaArgs)).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return Undefined.instance;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause() instanceof InvocationTargetException ? e.getCause().getCause() : e.getCause();
                throw new RuntimeException("Java exception in " + call.getName(), cause);
            }
            if (result == null) {
                return call.getReturnType() == void.class ? Undefined.instance : null;
            }
            return Context.javaToJS(result, scope);
        }

        private static Object convert(Object arg, Class<?> type) {
            if (type == String.class) {
                if (arg == null) {
                    return null;
                }
                return arg instanceof Undefined ? "undefined" : Context.toString(arg);
            }
            if (type == int.class || type == Integer.class) {
                return (int) Context.toNumber(arg);
            }
            if (type == long.class || type == Long.class) {
                return (long) Context.toNumber(arg);
            }
            if (type == double.class || type == Double.class) {
                return Context.toNumber(arg);
            }
            if (type == float.class || type == Float.class) {
                return (float) Context.toNumber(arg);
            }
            if (type == boolean.class || type == Boolean.class) {
                return Context.toBoolean(arg);
            }
            return Context.jsToJava(arg, type);
        }
    }
}
