/*
 * Wraps a platform InputContentInfo that is passed as a plain Object and forwards its content URI,
 * link URI, description and permission request through a small interface. wrap returns null for
 * null, and unwrap returns the original object.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {

    private final InputContentInfoApi impl;

    private InputContentInfoCompat(InputContentInfoApi impl) {
        this.impl = impl;
    }

    public static InputContentInfoCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        // The cast in FrameworkInputContentInfo throws ClassCastException if the object is not an
        // InputContentInfo.
        return new InputContentInfoCompat(new FrameworkInputContentInfo(inputContentInfo));
    }

    public Uri getContentUri() {
        return impl.getContentUri();
    }

    public void requestPermission() {
        impl.requestPermission();
    }

    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    public Object unwrap() {
        return impl.unwrap();
    }

    private interface InputContentInfoApi {
        ClipDescription getDescription();

        Uri getContentUri();

        Uri getLinkUri();

        Object unwrap();

        void requestPermission();
    }

    private static final class FrameworkInputContentInfo implements InputContentInfoApi {
        final InputContentInfo info;

        FrameworkInputContentInfo(Object inputContentInfo) {
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Object unwrap() {
            return info;
        }
    }
}
