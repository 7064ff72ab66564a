/*
 * Interface the fragment component is cast to for injecting CurrentTicketFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current;

public interface CurrentTicketFragment_GeneratedInjector {
  void injectCurrentTicketFragment(CurrentTicketFragment currentTicketFragment);
}
