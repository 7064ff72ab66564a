/*
 * Declares the single method through which a SplashFragment receives its injected members.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
