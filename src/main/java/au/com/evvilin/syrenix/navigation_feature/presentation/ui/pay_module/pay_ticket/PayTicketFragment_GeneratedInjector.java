/*
 * Injects dependencies into a PayTicketFragment; used by Hilt_PayTicketFragment.inject.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

public interface PayTicketFragment_GeneratedInjector {
  void injectPayTicketFragment(PayTicketFragment payTicketFragment);
}
