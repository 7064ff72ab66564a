/*
 * Declares one void method taking the fragment, through which a Dagger component injects its
 * members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite;

public interface FavouriteReservationFragment_GeneratedInjector {
  void injectFavouriteReservationFragment(FavouriteReservationFragment favouriteReservationFragment);
}
