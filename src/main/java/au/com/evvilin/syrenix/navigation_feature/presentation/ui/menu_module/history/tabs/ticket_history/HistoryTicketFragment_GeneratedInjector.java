/*
 * Declares the single method through which a component injects dependencies into a
 * HistoryTicketFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history;

public interface HistoryTicketFragment_GeneratedInjector {
  void injectHistoryTicketFragment(HistoryTicketFragment historyTicketFragment);
}
