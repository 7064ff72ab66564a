/*
 * Interface the fragment component is cast to so that it can inject BarcodeFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode;

public interface BarcodeFragment_GeneratedInjector {
  void injectBarcodeFragment(BarcodeFragment barcodeFragment);
}
