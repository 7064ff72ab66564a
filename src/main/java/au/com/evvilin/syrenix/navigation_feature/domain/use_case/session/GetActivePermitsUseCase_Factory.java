/*
 * Creates GetActivePermitsUseCase instances for Dagger; get draws a SyrenixRepository from the
 * stored provider and forwards it to newInstance to call the constructor.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivePermitsUseCase_Factory implements Factory<GetActivePermitsUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public GetActivePermitsUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivePermitsUseCase get() {
    // The constructor does not reject a null provider; a null one fails here with a
    // NullPointerException on the first get call.
    return newInstance(repositoryProvider.get());
  }

  public static GetActivePermitsUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new GetActivePermitsUseCase_Factory(repositoryProvider);
  }

  public static GetActivePermitsUseCase newInstance(SyrenixRepository repository) {
    return new GetActivePermitsUseCase(repository);
  }
}
