/*
 * Declares the one method that takes a MainActivity and injects its dependencies.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
