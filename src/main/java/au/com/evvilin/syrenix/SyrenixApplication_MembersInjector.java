/*
 * Dagger MembersInjector that fills SyrenixApplication's timberTree field. injectMembers asks the
 * stored provider for a Timber.Tree on every call and hands it to the static injectTimberTree,
 * which writes the field directly.
 */
package au.com.evvilin.syrenix;

import dagger.MembersInjector;

import javax.inject.Provider;

import timber.log.Timber;

public final class SyrenixApplication_MembersInjector implements MembersInjector<SyrenixApplication> {
  private final Provider<Timber.Tree> timberTreeProvider;

  public SyrenixApplication_MembersInjector(Provider<Timber.Tree> timberTreeProvider) {
    this.timberTreeProvider = timberTreeProvider;
  }

  public static MembersInjector<SyrenixApplication> create(Provider<Timber.Tree> timberTreeProvider) {
    return new SyrenixApplication_MembersInjector(timberTreeProvider);
  }

  @Override
  public void injectMembers(SyrenixApplication instance) {
    injectTimberTree(instance, timberTreeProvider.get());
  }

  /**
   * Writes the field itself, so timberTree must not be private and must be reachable from this
   * package.
   */
  public static void injectTimberTree(SyrenixApplication instance, Timber.Tree timberTree) {
    instance.timberTree = timberTree;
  }
}
