/*
 * Declares the one method through which a ChangeTemporaryPasswordFragment receives its injected
 * members.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass;

public interface ChangeTemporaryPasswordFragment_GeneratedInjector {
  void injectChangeTemporaryPasswordFragment(ChangeTemporaryPasswordFragment changeTemporaryPasswordFragment);
}
