/*
 * Declares how the injection component supplies a ViewCurrentTicketFragment's dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket;

public interface ViewCurrentTicketFragment_GeneratedInjector {
  void injectViewCurrentTicketFragment(ViewCurrentTicketFragment viewCurrentTicketFragment);
}
