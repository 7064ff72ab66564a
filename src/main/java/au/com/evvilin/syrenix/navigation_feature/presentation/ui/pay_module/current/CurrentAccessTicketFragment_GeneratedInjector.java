/*
 * Interface the fragment component is cast to for injecting CurrentAccessTicketFragment's fields.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current;

public interface CurrentAccessTicketFragment_GeneratedInjector {
  void injectCurrentAccessTicketFragment(CurrentAccessTicketFragment currentAccessTicketFragment);
}
