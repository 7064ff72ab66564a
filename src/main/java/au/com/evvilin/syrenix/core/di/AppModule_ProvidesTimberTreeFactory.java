/*
 * Supplies the Timber.Tree from AppModule.INSTANCE.providesTimberTree through one shared factory
 * object, since the module method needs no inputs.
 */
package au.com.evvilin.syrenix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import timber.log.Timber;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesTimberTreeFactory implements Factory<Timber.Tree> {
  @Override
  public Timber.Tree get() {
    return providesTimberTree();
  }

  public static AppModule_ProvidesTimberTreeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Timber.Tree providesTimberTree() {
    // Each call runs the module method again, and checkNotNullFromProvides throws if it yields
    // null instead of a tree.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTimberTree());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesTimberTreeFactory INSTANCE = new AppModule_ProvidesTimberTreeFactory();
  }
}
