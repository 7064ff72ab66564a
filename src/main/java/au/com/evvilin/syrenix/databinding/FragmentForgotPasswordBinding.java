/*
 * Binds the fragment_forgot_password layout, whose root is a LinearLayout, to nine typed view
 * fields. These are an EditText, four TextViews, a button, a RelativeLayout, and a MaterialToolbar
 * inside an AppBarLayout. Inflation goes through bind, which checks each ID in order and throws a
 * NullPointerException naming the first one it cannot find. A binding object therefore exists only
 * with all nine views present. The instance is read-only and hands out its root through getRoot.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The EditText is stored as found; the binding reads nothing from it, so any checks on the
     * input are up to the caller.
     */
    @NonNull
    public final EditText forgotPasswordEmail;

    @NonNull
    public final TextView forgotText;

    @NonNull
    public final RelativeLayout registerStep4;

    @NonNull
    public final AppCompatButton resetBtn;

    @NonNull
    public final TextView toolbarBack;

    @NonNull
    public final TextView toolbarForgotPassTitle;

    @NonNull
    public final TextView toolbarNext;

    @NonNull
    public final MaterialToolbar toolbarRegister;

    @NonNull
    public final AppBarLayout topAppBar;

    /**
     * Private, so bind is the only way in and every stored view has passed its null check.
     */
    private FragmentForgotPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull EditText forgotPasswordEmail, @NonNull TextView forgotText,
            @NonNull RelativeLayout registerStep4, @NonNull AppCompatButton resetBtn,
            @NonNull TextView toolbarBack, @NonNull TextView toolbarForgotPassTitle,
            @NonNull TextView toolbarNext, @NonNull MaterialToolbar toolbarRegister,
            @NonNull AppBarLayout topAppBar) {
        this.rootView = rootView;
        this.forgotPasswordEmail = forgotPasswordEmail;
        this.forgotText = forgotText;
        this.registerStep4 = registerStep4;
        this.resetBtn = resetBtn;
        this.toolbarBack = toolbarBack;
        this.toolbarForgotPassTitle = toolbarForgotPassTitle;
        this.toolbarNext = toolbarNext;
        this.toolbarRegister = toolbarRegister;
        this.topAppBar = topAppBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters during inflation, while attaching is a separate addView
     * step, so bind still receives the LinearLayout root rather than parent; parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so when a lookup returns null and the block is left,
        // id still identifies that view for the message below.
        missingId: {
            id = R.id.forgot_password_email;
            EditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordEmail == null) {
                break missingId;
            }

            id = R.id.forgot_text;
            TextView forgotText = ViewBindings.findChildViewById(rootView, id);
            if (forgotText == null) {
                break missingId;
            }

            id = R.id.register_step4;
            RelativeLayout registerStep4 = ViewBindings.findChildViewById(rootView, id);
            if (registerStep4 == null) {
                break missingId;
            }

            id = R.id.reset_btn;
            AppCompatButton resetBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetBtn == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = R.id.toolbar_forgot_pass_title;
            TextView toolbarForgotPassTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarForgotPassTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_next;
            TextView toolbarNext = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNext == null) {
                break missingId;
            }

            id = R.id.toolbar_register;
            MaterialToolbar toolbarRegister = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRegister == null) {
                break missingId;
            }

            // Last check. For example, if only topAppBar is absent, the eight earlier lookups
            // succeed, this one breaks with id equal to R.id.topAppBar, and the exception names
            // that resource.
            id = R.id.topAppBar;
            AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, matching the type getRoot
            // declares.
            return new FragmentForgotPasswordBinding((LinearLayout) rootView, forgotPasswordEmail,
                    forgotText, registerStep4, resetBtn, toolbarBack, toolbarForgotPassTitle,
                    toolbarNext, toolbarRegister, topAppBar);
        }
        // The resource name lookup turns the integer ID into package:id/entry text; no binding is
        // ever built on this path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
