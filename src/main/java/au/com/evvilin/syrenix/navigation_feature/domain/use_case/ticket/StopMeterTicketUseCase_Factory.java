/*
 * Supplies StopMeterTicketUseCase instances to Dagger by resolving a SyrenixRepository from the
 * stored provider in get and passing it to newInstance.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket;

import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StopMeterTicketUseCase_Factory implements Factory<StopMeterTicketUseCase> {
  private final Provider<SyrenixRepository> repositoryProvider;

  public StopMeterTicketUseCase_Factory(
      Provider<SyrenixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StopMeterTicketUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static StopMeterTicketUseCase_Factory create(
      Provider<SyrenixRepository> repositoryProvider) {
    return new StopMeterTicketUseCase_Factory(repositoryProvider);
  }

  /**
   * Runs the use case constructor directly; get delegates here, so any change to the constructor's
   * parameters has to be mirrored in this method.
   */
  public static StopMeterTicketUseCase newInstance(SyrenixRepository repository) {
    return new StopMeterTicketUseCase(repository);
  }
}
