// Host side of CameraX under Robolectric, which has no camera behind CameraX: the camera provider comes
// ready at once and binds nothing, and a capture hands back, as a JPEG frame, the picture file a test gives.
// Use with @Config(shadows = {ShadowCameraX.Provider.class, ShadowCameraX.ProviderCompanion.class,
// ShadowCameraX.Capture.class}, instrumentedPackages = "androidx.camera").
package host;

import android.content.Context;
import android.graphics.ImageFormat;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ShadowCameraX {
    /** The picture the next capture hands back. */
    public static File picture;

    private ShadowCameraX() {
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
    public static class ProviderCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) throws Exception {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Object provider = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, ProcessCameraProvider.class);
            return Futures.immediateFuture((ProcessCameraProvider) provider);
        }
    }

    @Implements(ProcessCameraProvider.class)
    public static class Provider {
        @Implementation
        protected void unbindAll() {
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) throws Exception {
            byte[] jpeg = Files.readAllBytes(picture.toPath());
            ClassLoader loader = ImageProxy.class.getClassLoader();
            Object info = Proxy.newProxyInstance(loader, new Class<?>[]{ImageInfo.class},
                    (p, m, a) -> m.getName().equals("getRotationDegrees") ? (Object) 0 : m.getName().equals("getTimestamp") ? (Object) 0L : null);
            Object plane = Proxy.newProxyInstance(loader, new Class<?>[]{ImageProxy.PlaneProxy.class},
                    (p, m, a) -> m.getName().equals("getBuffer") ? (Object) ByteBuffer.wrap(jpeg) : (Object) 0);
            ImageProxy.PlaneProxy[] planes = {(ImageProxy.PlaneProxy) plane};
            ImageProxy image = (ImageProxy) Proxy.newProxyInstance(loader, new Class<?>[]{ImageProxy.class}, (p, m, a) -> {
                switch (m.getName()) {
                    case "getFormat": return ImageFormat.JPEG;
                    case "getPlanes": return planes;
                    case "getImageInfo": return info;
                    case "getWidth": case "getHeight": return 0;
                    default: return null;
                }
            });
            executor.execute(() -> callback.onCaptureSuccess(image));
        }
    }
}
