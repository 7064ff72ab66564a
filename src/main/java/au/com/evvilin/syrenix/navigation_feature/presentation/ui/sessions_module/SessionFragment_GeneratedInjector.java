/*
 * Declares one void method through which a Dagger component injects the session fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module;

public interface SessionFragment_GeneratedInjector {
  void injectSessionFragment(SessionFragment sessionFragment);
}
