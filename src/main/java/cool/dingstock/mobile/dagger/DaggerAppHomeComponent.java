/*
 * Supplies AppHomeComponent instances through a static factory and a Builder that holds no state,
 * so create() and builder().build() each return a fresh AppHomeComponentImpl.
 */
package cool.dingstock.mobile.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import cool.dingstock.mobile.dagger.ModuleFactory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppHomeComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static AppHomeComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    public Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     only null-checks the module.
     */
    @Deprecated
    public Builder appModule(ModuleFactory module) {
      Preconditions.checkNotNull(module);
      // Returns the same builder so calls can chain, and build() never reads the module passed in.
      return this;
    }

    public AppHomeComponent build() {
      return new AppHomeComponentImpl();
    }
  }

  public static final class AppHomeComponentImpl implements AppHomeComponent {
    /**
     * Always refers to the very instance that holds it.
     */
    public final AppHomeComponentImpl appHomeComponentImpl = this;

    public AppHomeComponentImpl() {
    }
  }
}
