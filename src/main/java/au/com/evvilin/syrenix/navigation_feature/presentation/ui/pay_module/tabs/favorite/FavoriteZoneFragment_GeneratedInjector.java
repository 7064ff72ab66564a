/*
 * Declares one members-injection method through which FavoriteZoneFragment receives its
 * dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite;

public interface FavoriteZoneFragment_GeneratedInjector {
  void injectFavoriteZoneFragment(FavoriteZoneFragment favoriteZoneFragment);
}
