/*
 * Entry point in the fragment-scoped Hilt component that the injection framework uses to supply
 * PaymentDetailsFragment with its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * OriginatingElement links this interface back to PaymentDetailsFragment as its source class.
 */
@OriginatingElement(
        topLevelClass = PaymentDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PaymentDetailsFragment_GeneratedInjector {
    void injectPaymentDetailsFragment(PaymentDetailsFragment paymentDetailsFragment);
}
