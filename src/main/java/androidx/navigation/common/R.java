package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static  int action = 2130968578;

    public static  int argType = 2130968636;

    public static  int destination = 2130968972;

    public static  int enterAnim = 2130969044;

    public static  int exitAnim = 2130969055;

    public static  int launchSingleTop = 2130969239;

    public static  int mimeType = 2130969516;

    public static  int nullable = 2130969585;

    public static  int popEnterAnim = 2130969652;

    public static  int popExitAnim = 2130969653;

    public static  int popUpTo = 2130969654;

    public static  int popUpToInclusive = 2130969655;

    public static  int popUpToSaveState = 2130969656;

    public static  int restoreState = 2130969711;

    public static  int route = 2130969717;

    public static  int startDestination = 2130969810;

    public static  int uri = 2130970027;

    private attr() {}
  }

  public static final class styleable {
    public static  int NavAction_android_id;

    public static  int NavAction_destination = 1;

    public static  int NavAction_enterAnim = 2;

    public static  int NavAction_exitAnim = 3;

    public static  int NavAction_launchSingleTop = 4;

    public static  int NavAction_popEnterAnim = 5;

    public static  int NavAction_popExitAnim = 6;

    public static  int NavAction_popUpTo = 7;

    public static  int NavAction_popUpToInclusive = 8;

    public static  int NavAction_popUpToSaveState = 9;

    public static  int NavAction_restoreState = 10;

    public static  int NavArgument_android_defaultValue = 1;

    public static  int NavArgument_android_name;

    public static  int NavArgument_argType = 2;

    public static  int NavArgument_nullable = 3;

    public static  int NavDeepLink_action = 1;

    public static  int NavDeepLink_android_autoVerify;

    public static  int NavDeepLink_mimeType = 2;

    public static  int NavDeepLink_uri = 3;

    public static  int NavGraphNavigator_startDestination;

    public static  int Navigator_android_id = 1;

    public static  int Navigator_android_label;

    public static  int Navigator_route = 2;

    public static  int[] NavAction = {16842960, 2130968972, 2130969044, 2130969055, 2130969239, 2130969652,
        2130969653, 2130969654, 2130969655, 2130969656, 2130969711};

    public static  int[] NavArgument = {16842755, 16843245, 2130968636, 2130969585};

    public static  int[] NavDeepLink = {16844014, 2130968578, 2130969516, 2130970027};

    public static  int[] NavGraphNavigator = {2130969810};

    public static  int[] Navigator = {16842753, 16842960, 2130969717};

    private styleable() {}
  }
}
