/*
 * Supplies the single action from the help web view back to the help screen, as an
 * ActionOnlyNavDirections that carries no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class HelpWebviewFragmentDirections {
  /**
   * Private constructor, since the class is only a static-factory holder.
   */
  private HelpWebviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHelpWebviewFragmentToHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpWebviewFragment_to_helpFragment);
  }
}
