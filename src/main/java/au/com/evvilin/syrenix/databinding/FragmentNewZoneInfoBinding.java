/*
 * Binds the fragment_new_zone_info layout to typed view references. inflate builds the tree from
 * R.layout.fragment_new_zone_info and hands its root to bind. bind looks up twenty-nine required
 * descendants by id and passes them, with the root, to the private constructor. A binding exists
 * only if every lookup succeeds; otherwise bind throws with the name of the first missing id. The
 * class only holds references and sets no text, adapters or listeners on the views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentNewZoneInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the view passed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are final and set once from bind's lookups, so each stays tied to the tree
   * under rootView for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout clGet;

  @NonNull
  public final ConstraintLayout clHelp;

  /**
   * clHours and clRates are held as RelativeLayout, unlike clGet and clHelp, so the elements with
   * ids cl_hours and cl_rates must be RelativeLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout clHours;

  @NonNull
  public final RelativeLayout clRates;

  /**
   * Found by id below the root, so this is a separate view from rootView although both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Both RecyclerView fields are bare references; bind gives them no adapter or layout manager, so
   * the code using this binding must set those before any items are shown.
   */
  @NonNull
  public final RecyclerView hoursRecyclerList;

  @NonNull
  public final ImageView icHeart;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat llAvailable;

  @NonNull
  public final LinearLayoutCompat llDirections;

  @NonNull
  public final RecyclerView ratesRecyclerList;

  @NonNull
  public final ImageView reservationZoneListInfoImagePin;

  /**
   * Held as AppCompatTextView rather than TextView, so the element with id
   * reservation_zone_list_title must be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView reservationZoneListTitle;

  @NonNull
  public final Toolbar reservationZoneListToolbar;

  @NonNull
  public final ImageView reservationZoneSnapShot;

  /**
   * Uses R.id.toolbar_back, which FragmentOpenGateBinding also looks up; each binding searches
   * only under its own root, so neither picks up the other's view.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView zoneInfoBayAvailable;

  @NonNull
  public final ImageView zoneInfoCompanyLogo;

  @NonNull
  public final TextView zoneInfoCompanyName;

  @NonNull
  public final TextView zoneInfoCompanyPhone;

  @NonNull
  public final TextView zoneInfoEmail;

  @NonNull
  public final TextView zoneInfoHours;

  @NonNull
  public final TextView zoneInfoHoursFrom;

  @NonNull
  public final TextView zoneInfoNeedHelp;

  @NonNull
  public final TextView zoneInfoRates;

  @NonNull
  public final TextView zoneInfoRatesFrom;

  /**
   * The only AppCompatButton here; bind needs the element with id zone_info_select to be that
   * class or a subclass.
   */
  @NonNull
  public final AppCompatButton zoneInfoSelect;

  @NonNull
  public final TextView zoneInfoZoneAddress;

  @NonNull
  public final TextView zoneInfoZoneName;

  /**
   * Private so instances come only from bind after all twenty-nine views were found; it copies
   * each argument into its field with no checks.
   */
  private FragmentNewZoneInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGet, @NonNull ConstraintLayout clHelp,
      @NonNull RelativeLayout clHours, @NonNull RelativeLayout clRates,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView hoursRecyclerList,
      @NonNull ImageView icHeart, @NonNull LinearLayoutCompat ll1,
      @NonNull LinearLayoutCompat llAvailable, @NonNull LinearLayoutCompat llDirections,
      @NonNull RecyclerView ratesRecyclerList, @NonNull ImageView reservationZoneListInfoImagePin,
      @NonNull AppCompatTextView reservationZoneListTitle,
      @NonNull Toolbar reservationZoneListToolbar, @NonNull ImageView reservationZoneSnapShot,
      @NonNull TextView toolbarBack, @NonNull TextView zoneInfoBayAvailable,
      @NonNull ImageView zoneInfoCompanyLogo, @NonNull TextView zoneInfoCompanyName,
      @NonNull TextView zoneInfoCompanyPhone, @NonNull TextView zoneInfoEmail,
      @NonNull TextView zoneInfoHours, @NonNull TextView zoneInfoHoursFrom,
      @NonNull TextView zoneInfoNeedHelp, @NonNull TextView zoneInfoRates,
      @NonNull TextView zoneInfoRatesFrom, @NonNull AppCompatButton zoneInfoSelect,
      @NonNull TextView zoneInfoZoneAddress, @NonNull TextView zoneInfoZoneName) {
    this.rootView = rootView;
    this.clGet = clGet;
    this.clHelp = clHelp;
    this.clHours = clHours;
    this.clRates = clRates;
    this.constraintLayout = constraintLayout;
    this.hoursRecyclerList = hoursRecyclerList;
    this.icHeart = icHeart;
    this.ll1 = ll1;
    this.llAvailable = llAvailable;
    this.llDirections = llDirections;
    this.ratesRecyclerList = ratesRecyclerList;
    this.reservationZoneListInfoImagePin = reservationZoneListInfoImagePin;
    this.reservationZoneListTitle = reservationZoneListTitle;
    this.reservationZoneListToolbar = reservationZoneListToolbar;
    this.reservationZoneSnapShot = reservationZoneSnapShot;
    this.toolbarBack = toolbarBack;
    this.zoneInfoBayAvailable = zoneInfoBayAvailable;
    this.zoneInfoCompanyLogo = zoneInfoCompanyLogo;
    this.zoneInfoCompanyName = zoneInfoCompanyName;
    this.zoneInfoCompanyPhone = zoneInfoCompanyPhone;
    this.zoneInfoEmail = zoneInfoEmail;
    this.zoneInfoHours = zoneInfoHours;
    this.zoneInfoHoursFrom = zoneInfoHoursFrom;
    this.zoneInfoNeedHelp = zoneInfoNeedHelp;
    this.zoneInfoRates = zoneInfoRates;
    this.zoneInfoRatesFrom = zoneInfoRatesFrom;
    this.zoneInfoSelect = zoneInfoSelect;
    this.zoneInfoZoneAddress = zoneInfoZoneAddress;
    this.zoneInfoZoneName = zoneInfoZoneName;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewZoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewZoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's root instead of parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_new_zone_info, parent, false);
    // Attachment is done here by hand; attachToParent true requires a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in alphabetical order of their id names, from cl_get to zone_info_zone_name,
   * and stops at the first one missing, so only that id is reported. For example, if ic_heart and
   * zone_info_email were both absent, only ic_heart, the seventh lookup, would appear in the
   * exception.
   */
  @NonNull
  public static FragmentNewZoneInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each break leaves this block with id naming the failed lookup; the block's only other exit
    // is the return at its end.
    missingId: {
      id = R.id.cl_get;
      // A null result means no view below rootView has this id. A view that has the id but is of
      // another class fails the implicit cast on assignment with ClassCastException instead.
      ConstraintLayout clGet = ViewBindings.findChildViewById(rootView, id);
      if (clGet == null) {
        break missingId;
      }

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.cl_hours;
      RelativeLayout clHours = ViewBindings.findChildViewById(rootView, id);
      if (clHours == null) {
        break missingId;
      }

      id = R.id.cl_rates;
      RelativeLayout clRates = ViewBindings.findChildViewById(rootView, id);
      if (clRates == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hours_recycler_list;
      RecyclerView hoursRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecyclerList == null) {
        break missingId;
      }

      id = R.id.ic_heart;
      ImageView icHeart = ViewBindings.findChildViewById(rootView, id);
      if (icHeart == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_available;
      LinearLayoutCompat llAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llAvailable == null) {
        break missingId;
      }

      id = R.id.ll_directions;
      LinearLayoutCompat llDirections = ViewBindings.findChildViewById(rootView, id);
      if (llDirections == null) {
        break missingId;
      }

      id = R.id.rates_recycler_list;
      RecyclerView ratesRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerList == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_info_image_pin;
      ImageView reservationZoneListInfoImagePin = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListInfoImagePin == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_title;
      AppCompatTextView reservationZoneListTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListTitle == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_toolbar;
      Toolbar reservationZoneListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListToolbar == null) {
        break missingId;
      }

      id = R.id.reservation_zone_snap_shot;
      ImageView reservationZoneSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneSnapShot == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.zone_info_bay_available;
      TextView zoneInfoBayAvailable = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoBayAvailable == null) {
        break missingId;
      }

      id = R.id.zone_info_company_logo;
      ImageView zoneInfoCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoCompanyLogo == null) {
        break missingId;
      }

      id = R.id.zone_info_company_name;
      TextView zoneInfoCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoCompanyName == null) {
        break missingId;
      }

      id = R.id.zone_info_company_phone;
      TextView zoneInfoCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoCompanyPhone == null) {
        break missingId;
      }

      id = R.id.zone_info_email;
      TextView zoneInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoEmail == null) {
        break missingId;
      }

      id = R.id.zone_info_hours;
      TextView zoneInfoHours = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoHours == null) {
        break missingId;
      }

      id = R.id.zone_info_hours_from;
      TextView zoneInfoHoursFrom = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoHoursFrom == null) {
        break missingId;
      }

      id = R.id.zone_info_need_help;
      TextView zoneInfoNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoNeedHelp == null) {
        break missingId;
      }

      id = R.id.zone_info_rates;
      TextView zoneInfoRates = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoRates == null) {
        break missingId;
      }

      id = R.id.zone_info_rates_from;
      TextView zoneInfoRatesFrom = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoRatesFrom == null) {
        break missingId;
      }

      id = R.id.zone_info_select;
      AppCompatButton zoneInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoSelect == null) {
        break missingId;
      }

      id = R.id.zone_info_zone_address;
      TextView zoneInfoZoneAddress = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoZoneAddress == null) {
        break missingId;
      }

      id = R.id.zone_info_zone_name;
      TextView zoneInfoZoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneInfoZoneName == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the cast needs the layout root itself
      // to be a ConstraintLayout.
      return new FragmentNewZoneInfoBinding((ConstraintLayout) rootView, clGet, clHelp, clHours,
          clRates, constraintLayout, hoursRecyclerList, icHeart, ll1, llAvailable, llDirections,
          ratesRecyclerList, reservationZoneListInfoImagePin, reservationZoneListTitle,
          reservationZoneListToolbar, reservationZoneSnapShot, toolbarBack, zoneInfoBayAvailable,
          zoneInfoCompanyLogo, zoneInfoCompanyName, zoneInfoCompanyPhone, zoneInfoEmail,
          zoneInfoHours, zoneInfoHoursFrom, zoneInfoNeedHelp, zoneInfoRates, zoneInfoRatesFrom,
          zoneInfoSelect, zoneInfoZoneAddress, zoneInfoZoneName);
    }
    // Runs only after a break. Example: if zone_info_select alone were missing, twenty-six lookups
    // would succeed and the twenty-seventh would break with id at R.id.zone_info_select.
    // getResourceName then turns that id into the full name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
