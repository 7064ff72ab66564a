/*
 * Binds the views of the fragment_getting_started layout to typed fields. Both inflate overloads
 * build the view tree from that layout and hand it to bind. bind looks up seven required children
 * by id and passes them, with the RelativeLayout root, to the private constructor. Whether a
 * caller inflates a fresh tree or binds one it already has, every path goes through bind, so a
 * layout missing any of the ids fails the same way. All fields are final, so a binding stays tied
 * to one view tree for its whole life.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Instances can only come from bind, because the constructor is private. Each field refers to a
 * view inside the tree that getRoot returns.
 */
public final class FragmentGettingStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton gettingStartedAccessTicket;

  @NonNull
  public final AppCompatButton gettingStartedBookingTicket;

  @NonNull
  public final AppCompatButton gettingStartedPurchaseTicket;

  @NonNull
  public final ImageView helpParkilogo;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarGettingStarted;

  @NonNull
  public final TextView toolbarGettingStartedTitle;

  private FragmentGettingStartedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton gettingStartedAccessTicket,
      @NonNull AppCompatButton gettingStartedBookingTicket,
      @NonNull AppCompatButton gettingStartedPurchaseTicket, @NonNull ImageView helpParkilogo,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarGettingStarted,
      @NonNull TextView toolbarGettingStartedTitle) {
    this.rootView = rootView;
    this.gettingStartedAccessTicket = gettingStartedAccessTicket;
    this.gettingStartedBookingTicket = gettingStartedBookingTicket;
    this.gettingStartedPurchaseTicket = gettingStartedPurchaseTicket;
    this.helpParkilogo = helpParkilogo;
    this.toolbarBack = toolbarBack;
    this.toolbarGettingStarted = toolbarGettingStarted;
    this.toolbarGettingStartedTitle = toolbarGettingStartedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always giving false lets the inflater take layout params from parent
    // without attaching the root. Attachment then happens only through addView below, and only
    // under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.getting_started_access_ticket;
      AppCompatButton gettingStartedAccessTicket = ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedAccessTicket == null) {
        break missingId;
      }

      id = R.id.getting_started_booking_ticket;
      AppCompatButton gettingStartedBookingTicket = ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedBookingTicket == null) {
        break missingId;
      }

      id = R.id.getting_started_purchase_ticket;
      AppCompatButton gettingStartedPurchaseTicket = ViewBindings.findChildViewById(rootView, id);
      if (gettingStartedPurchaseTicket == null) {
        break missingId;
      }

      id = R.id.help_parkilogo;
      ImageView helpParkilogo = ViewBindings.findChildViewById(rootView, id);
      if (helpParkilogo == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_getting_started;
      Toolbar toolbarGettingStarted = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGettingStarted == null) {
        break missingId;
      }

      id = R.id.toolbar_getting_started_title;
      TextView toolbarGettingStartedTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGettingStartedTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a RelativeLayout; any other root type
      // raises ClassCastException here.
      return new FragmentGettingStartedBinding((RelativeLayout) rootView,
          gettingStartedAccessTicket, gettingStartedBookingTicket, gettingStartedPurchaseTicket,
          helpParkilogo, toolbarBack, toolbarGettingStarted, toolbarGettingStartedTitle);
    }
    // This is reached only through a break, and id then holds the id that failed. For example, if
    // toolbar_back and toolbar_getting_started_title are both absent, the message names
    // toolbar_back, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
