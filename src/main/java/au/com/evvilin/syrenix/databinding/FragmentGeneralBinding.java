/*
 * Binds the fragment_general layout, rooted at a LinearLayout, to three ImageViews and three
 * TextViews. The inflate overloads create the tree and hand it to bind, which looks up the six IDs
 * in a fixed order. bind throws a NullPointerException naming the first absent ID, so a built
 * binding never holds a null view. No listeners or text are set here; callers use the fields
 * directly.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentGeneralBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView generalFragmentCall;

    @NonNull
    public final ImageView generalFragmentEmail;

    @NonNull
    public final ImageView generalFragmentLogo;

    @NonNull
    public final TextView rowGeneralEmail;

    @NonNull
    public final TextView rowGeneralOperator;

    @NonNull
    public final TextView rowGeneralPhone;

    /**
     * Private; only bind calls it, after all six lookups have returned non-null views.
     */
    private FragmentGeneralBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView generalFragmentCall, @NonNull ImageView generalFragmentEmail,
            @NonNull ImageView generalFragmentLogo, @NonNull TextView rowGeneralEmail,
            @NonNull TextView rowGeneralOperator, @NonNull TextView rowGeneralPhone) {
        this.rootView = rootView;
        this.generalFragmentCall = generalFragmentCall;
        this.generalFragmentEmail = generalFragmentEmail;
        this.generalFragmentLogo = generalFragmentLogo;
        this.rowGeneralEmail = rowGeneralEmail;
        this.rowGeneralOperator = rowGeneralOperator;
        this.rowGeneralPhone = rowGeneralPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attach, so the root gets no
     * layout parameters from a container.
     */
    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself; a true attachToParent
        // adds it afterwards and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID first, so a failed one leaves id set for the error below. For
        // example, with general_fragment_logo absent the third lookup breaks and the message names
        // that ID, even if later views are also absent.
        missingId: {
            id = R.id.general_fragment_call;
            ImageView generalFragmentCall = ViewBindings.findChildViewById(rootView, id);
            if (generalFragmentCall == null) {
                break missingId;
            }

            id = R.id.general_fragment_email;
            ImageView generalFragmentEmail = ViewBindings.findChildViewById(rootView, id);
            if (generalFragmentEmail == null) {
                break missingId;
            }

            id = R.id.general_fragment_logo;
            ImageView generalFragmentLogo = ViewBindings.findChildViewById(rootView, id);
            if (generalFragmentLogo == null) {
                break missingId;
            }

            id = R.id.row_general_email;
            TextView rowGeneralEmail = ViewBindings.findChildViewById(rootView, id);
            if (rowGeneralEmail == null) {
                break missingId;
            }

            id = R.id.row_general_operator;
            TextView rowGeneralOperator = ViewBindings.findChildViewById(rootView, id);
            if (rowGeneralOperator == null) {
                break missingId;
            }

            id = R.id.row_general_phone;
            TextView rowGeneralPhone = ViewBindings.findChildViewById(rootView, id);
            if (rowGeneralPhone == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // of another type.
            return new FragmentGeneralBinding((LinearLayout) rootView, generalFragmentCall,
                    generalFragmentEmail, generalFragmentLogo, rowGeneralEmail, rowGeneralOperator,
                    rowGeneralPhone);
        }
        // Reached only through a break, where id names the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
