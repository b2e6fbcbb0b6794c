package cool.dingstock.mobile.dagger;

import dagger.Component;

/**
 * The app module's Dagger component (DaggerAppHomeComponent); it injects nothing yet.
 */
@Component(modules = ModuleFactory.class)
public interface AppHomeComponent {
}
