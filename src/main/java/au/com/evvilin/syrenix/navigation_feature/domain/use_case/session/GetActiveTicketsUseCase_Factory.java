/*
 * Makes GetActiveTicketsUseCase instances for Dagger; each get call takes a fresh value from the
 * SyrenixRepository provider and passes it to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveTicketsUseCase_Factory implements Factory<GetActiveTicketsUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public GetActiveTicketsUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveTicketsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActiveTicketsUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new GetActiveTicketsUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared construction path: get delegates here, and callers holding a repository can call it
   * directly with no provider involved.
   */
  public static GetActiveTicketsUseCase newInstance(SyrenixRepository repository) {
    return new GetActiveTicketsUseCase(repository);
  }
}
