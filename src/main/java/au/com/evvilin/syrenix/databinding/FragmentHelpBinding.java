/*
 * Binds the fragment_help layout to typed fields for its five buttons, the image, the version text
 * and the toolbar views. inflate turns the layout into a view tree and delegates to bind. bind
 * finds ten required children by id in a fixed order and only then builds the binding around the
 * RelativeLayout root. If any id is absent from the tree, no binding is returned; bind throws
 * instead, naming the first missing id.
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
 * Holds one final reference per required view, so a binding stays tied to the tree it was bound
 * from.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton helpFaq;

  @NonNull
  public final AppCompatButton helpGettingStarted;

  @NonNull
  public final AppCompatButton helpLicense;

  @NonNull
  public final ImageView helpParkilogo;

  @NonNull
  public final AppCompatButton helpPrivacy;

  @NonNull
  public final AppCompatButton helpTermsCondition;

  @NonNull
  public final TextView helpVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarViewPermitHistoryTitle;

  private FragmentHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton helpFaq, @NonNull AppCompatButton helpGettingStarted,
      @NonNull AppCompatButton helpLicense, @NonNull ImageView helpParkilogo,
      @NonNull AppCompatButton helpPrivacy, @NonNull AppCompatButton helpTermsCondition,
      @NonNull TextView helpVersion, @NonNull Toolbar toolbar, @NonNull TextView toolbarBack,
      @NonNull TextView toolbarViewPermitHistoryTitle) {
    this.rootView = rootView;
    this.helpFaq = helpFaq;
    this.helpGettingStarted = helpGettingStarted;
    this.helpLicense = helpLicense;
    this.helpParkilogo = helpParkilogo;
    this.helpPrivacy = helpPrivacy;
    this.helpTermsCondition = helpTermsCondition;
    this.helpVersion = helpVersion;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarViewPermitHistoryTitle = toolbarViewPermitHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates without a parent container and returns the detached tree wrapped in
    // a binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false even when attachToParent is true, so the inflater never attaches
    // the tree. parent only supplies layout params, and the addView call does the attaching.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor and fall through to the error
    // path, with id still set to the lookup that failed.
    missingId: {
      id = R.id.help_faq;
      AppCompatButton helpFaq = ViewBindings.findChildViewById(rootView, id);
      if (helpFaq == null) {
        break missingId;
      }

      id = R.id.help_getting_started;
      AppCompatButton helpGettingStarted = ViewBindings.findChildViewById(rootView, id);
      if (helpGettingStarted == null) {
        break missingId;
      }

      id = R.id.help_license;
      AppCompatButton helpLicense = ViewBindings.findChildViewById(rootView, id);
      if (helpLicense == null) {
        break missingId;
      }

      id = R.id.help_parkilogo;
      ImageView helpParkilogo = ViewBindings.findChildViewById(rootView, id);
      if (helpParkilogo == null) {
        break missingId;
      }

      id = R.id.help_privacy;
      AppCompatButton helpPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (helpPrivacy == null) {
        break missingId;
      }

      id = R.id.help_terms_condition;
      AppCompatButton helpTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (helpTermsCondition == null) {
        break missingId;
      }

      id = R.id.help_version;
      TextView helpVersion = ViewBindings.findChildViewById(rootView, id);
      if (helpVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_permit_history_title;
      TextView toolbarViewPermitHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The root must be a
      // RelativeLayout for the cast to succeed.
      return new FragmentHelpBinding((RelativeLayout) rootView, helpFaq, helpGettingStarted,
          helpLicense, helpParkilogo, helpPrivacy, helpTermsCondition, helpVersion, toolbar,
          toolbarBack, toolbarViewPermitHistoryTitle);
    }
    // getResourceName turns the numeric id back into its resource name. For example, a missing
    // help_privacy yields a message ending in id/help_privacy, which points straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
