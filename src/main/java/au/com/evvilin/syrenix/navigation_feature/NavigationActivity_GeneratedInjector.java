/*
 * Hilt_NavigationActivity casts its component to this to fill NavigationActivity's fields.
 */
package au.com.evvilin.syrenix.navigation_feature;

public interface NavigationActivity_GeneratedInjector {
  void injectNavigationActivity(NavigationActivity navigationActivity);
}
