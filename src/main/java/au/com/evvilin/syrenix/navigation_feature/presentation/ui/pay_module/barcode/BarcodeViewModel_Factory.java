/*
 * Dagger factory for BarcodeViewModel, built from TrackByBarCodeUseCase and
 * CalculatePoeBarcodeFromPay. Each get call pulls a value from both providers and passes them to
 * newInstance, so every call constructs a new view model. create and newInstance let other code
 * build the factory or the view model without going through get.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode;

import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.CalculatePoeBarcodeFromPay;
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackByBarCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BarcodeViewModel_Factory implements Factory<BarcodeViewModel> {
  private final Provider<TrackByBarCodeUseCase> trackByBarCodeUseCaseProvider;

  private final Provider<CalculatePoeBarcodeFromPay> calculatePoeBarcodeFromPayProvider;

  // The providers are stored, not resolved, so nothing is fetched until get runs.
  public BarcodeViewModel_Factory(Provider<TrackByBarCodeUseCase> trackByBarCodeUseCaseProvider, Provider<CalculatePoeBarcodeFromPay> calculatePoeBarcodeFromPayProvider) {
    this.trackByBarCodeUseCaseProvider = trackByBarCodeUseCaseProvider;
    this.calculatePoeBarcodeFromPayProvider = calculatePoeBarcodeFromPayProvider;
  }

  @Override
  public BarcodeViewModel get() {
    return newInstance(trackByBarCodeUseCaseProvider.get(), calculatePoeBarcodeFromPayProvider.get());
  }

  public static BarcodeViewModel_Factory create(Provider<TrackByBarCodeUseCase> trackByBarCodeUseCaseProvider, Provider<CalculatePoeBarcodeFromPay> calculatePoeBarcodeFromPayProvider) {
    return new BarcodeViewModel_Factory(trackByBarCodeUseCaseProvider, calculatePoeBarcodeFromPayProvider);
  }

  // Skips the providers, so the caller supplies both use cases.
  public static BarcodeViewModel newInstance(TrackByBarCodeUseCase trackByBarCodeUseCase, CalculatePoeBarcodeFromPay calculatePoeBarcodeFromPay) {
    return new BarcodeViewModel(trackByBarCodeUseCase, calculatePoeBarcodeFromPay);
  }
}
