package cool.dingstock.mobile.dagger;

import dagger.Module;

/**
 * The app module's Dagger module; it provides nothing of its own.
 */
@Module
public class ModuleFactory {
}
