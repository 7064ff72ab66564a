/*
 * Produces CouponCodePOEUseCase objects for Dagger: the stored SyrenixRepository provider is
 * queried on each get, and the result goes to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponCodePOEUseCase_Factory implements Factory<CouponCodePOEUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public CouponCodePOEUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponCodePOEUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CouponCodePOEUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new CouponCodePOEUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without any provider when a repository is already at hand; get routes through here too,
   * so both paths build the use case the same way.
   */
  public static CouponCodePOEUseCase newInstance(SyrenixRepository repository) {
    return new CouponCodePOEUseCase(repository);
  }
}
