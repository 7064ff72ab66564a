/*
 * Declares the one method that takes a TermsAndConditionFragment and injects its dependencies.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui;

public interface TermsAndConditionFragment_GeneratedInjector {
  void injectTermsAndConditionFragment(TermsAndConditionFragment termsAndConditionFragment);
}
