/*
 * Builds decoder instances for the subsampling DecoderFactory interface by reflection. Both fields
 * are set once in the constructor, and make() reads them on every call, so the factory never
 * reuses an instance.
 */
package app.image.decoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory;

import java.lang.reflect.InvocationTargetException;

/**
 * Uses reflection to obtain a new decoder any time {@link #make()} is called: through the no-arg
 * constructor, or through the constructor taking a {@link Bitmap.Config} when a config is set.
 */
public class ReflectiveDecoderFactory<T> implements DecoderFactory<T> {
    public final Class<? extends T> decoderClass;
    public final Bitmap.Config config;

    public ReflectiveDecoderFactory(@NonNull Class<? extends T> decoderClass) {
        this(decoderClass, null);
    }

    /**
     * A null config is allowed and sends make() down the no-argument path, which is why the
     * single-argument constructor simply passes null here.
     */
    public ReflectiveDecoderFactory(@NonNull Class<? extends T> decoderClass, Bitmap.Config config) {
        this.decoderClass = decoderClass;
        this.config = config;
    }

    @Override
    @NonNull
    public T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // With no config the class needs an accessible no-argument constructor. Otherwise it must
        // have a public constructor taking exactly Bitmap.Config, or getConstructor throws
        // NoSuchMethodException. All reflection exceptions pass to the caller unchanged.
        if (config == null) {
            return decoderClass.newInstance();
        } else {
            return decoderClass.getConstructor(Bitmap.Config.class).newInstance(config);
        }
    }
}
