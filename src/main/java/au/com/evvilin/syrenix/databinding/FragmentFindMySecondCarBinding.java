/*
 * Gives typed, non-null access to the views of the fragment_find_my_second_car layout. The inflate
 * overloads create the view tree from that layout and pass it to bind, which resolves thirteen
 * children by ID in a fixed order and hands them to the private constructor. The first absent ID
 * ends binding with a NullPointerException naming it. The IDs looked up are the same ones the
 * find-my-car binding uses, so this layout must declare each of them, and its root must be a
 * RelativeLayout. The finished object holds only final references and does no further work.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

import com.mapbox.mapboxsdk.maps.MapView;

public final class FragmentFindMySecondCarBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it with its concrete type, so callers need no
     * cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView findmycarRouteDistance;

    @NonNull
    public final TextView findmycarRouteDuration;

    @NonNull
    public final RelativeLayout findmycarRouteHolder;

    @NonNull
    public final LinearLayout findmycarRouteHolderHead;

    /**
     * The route list; the binding stores the RecyclerView only, leaving adapter and layout manager
     * setup to the caller.
     */
    @NonNull
    public final RecyclerView findmycarRouteRecyclerList;

    /**
     * Stored as found; the binding attaches no listener to this or to any other view.
     */
    @NonNull
    public final SwipeRefreshLayout findmycarRouteSwipe;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final AppCompatButton startButton;

    @NonNull
    public final TextView toolbarBack;

    @NonNull
    public final Toolbar toolbarFindMyCar;

    @NonNull
    public final TextView toolbarFindMyCarTitle;

    @NonNull
    public final TextView toolbarMap;

    @NonNull
    public final TextView toolbarRoute;

    /**
     * Called only from bind after every lookup has passed, which is what lets the NonNull
     * annotations on the public fields hold.
     */
    private FragmentFindMySecondCarBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView findmycarRouteDistance, @NonNull TextView findmycarRouteDuration,
            @NonNull RelativeLayout findmycarRouteHolder,
            @NonNull LinearLayout findmycarRouteHolderHead,
            @NonNull RecyclerView findmycarRouteRecyclerList,
            @NonNull SwipeRefreshLayout findmycarRouteSwipe, @NonNull MapView mapView,
            @NonNull AppCompatButton startButton, @NonNull TextView toolbarBack,
            @NonNull Toolbar toolbarFindMyCar, @NonNull TextView toolbarFindMyCarTitle,
            @NonNull TextView toolbarMap, @NonNull TextView toolbarRoute) {
        this.rootView = rootView;
        this.findmycarRouteDistance = findmycarRouteDistance;
        this.findmycarRouteDuration = findmycarRouteDuration;
        this.findmycarRouteHolder = findmycarRouteHolder;
        this.findmycarRouteHolderHead = findmycarRouteHolderHead;
        this.findmycarRouteRecyclerList = findmycarRouteRecyclerList;
        this.findmycarRouteSwipe = findmycarRouteSwipe;
        this.mapView = mapView;
        this.startButton = startButton;
        this.toolbarBack = toolbarBack;
        this.toolbarFindMyCar = toolbarFindMyCar;
        this.toolbarFindMyCarTitle = toolbarFindMyCarTitle;
        this.toolbarMap = toolbarMap;
        this.toolbarRoute = toolbarRoute;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach; the returned root carries no layout
     * parameters from a container until someone adds it to one.
     */
    @NonNull
    public static FragmentFindMySecondCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindMySecondCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root; attaching,
        // when asked for, happens next through addView.
        View root = inflater.inflate(R.layout.fragment_find_my_second_car, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException before any
        // binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindMySecondCarBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for every failed lookup: each step writes id first,
        // so a break leaves id holding the ID whose view was null, and all later steps are
        // skipped.
        missingId: {
            id = R.id.findmycar_route_distance;
            TextView findmycarRouteDistance = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteDistance == null) {
                break missingId;
            }

            id = R.id.findmycar_route_duration;
            TextView findmycarRouteDuration = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteDuration == null) {
                break missingId;
            }

            id = R.id.findmycar_route_holder;
            RelativeLayout findmycarRouteHolder = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteHolder == null) {
                break missingId;
            }

            id = R.id.findmycar_route_holder_head;
            LinearLayout findmycarRouteHolderHead = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteHolderHead == null) {
                break missingId;
            }

            id = R.id.findmycar_route_recycler_list;
            RecyclerView findmycarRouteRecyclerList = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteRecyclerList == null) {
                break missingId;
            }

            id = R.id.findmycar_route_swipe;
            SwipeRefreshLayout findmycarRouteSwipe = ViewBindings.findChildViewById(rootView, id);
            if (findmycarRouteSwipe == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.startButton;
            AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            // Example: if toolbar_find_my_car is absent while the nine earlier views exist, this
            // tenth lookup returns null, id equals R.id.toolbar_find_my_car at the break, and the
            // thrown message ends with that ID's resource name.
            id = R.id.toolbar_find_my_car;
            Toolbar toolbarFindMyCar = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFindMyCar == null) {
                break missingId;
            }

            id = R.id.toolbar_find_my_car_title;
            TextView toolbarFindMyCarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFindMyCarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar_map;
            TextView toolbarMap = ViewBindings.findChildViewById(rootView, id);
            if (toolbarMap == null) {
                break missingId;
            }

            id = R.id.toolbar_route;
            TextView toolbarRoute = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoute == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout; any other root type gives a
            // ClassCastException even when all children were found.
            return new FragmentFindMySecondCarBinding((RelativeLayout) rootView,
                    findmycarRouteDistance, findmycarRouteDuration, findmycarRouteHolder,
                    findmycarRouteHolderHead, findmycarRouteRecyclerList, findmycarRouteSwipe,
                    mapView, startButton, toolbarBack, toolbarFindMyCar, toolbarFindMyCarTitle,
                    toolbarMap, toolbarRoute);
        }
        // getResourceName turns the integer ID into a readable package:id/entry name for the
        // message; throwing NullPointerException matches the non-null promise the fields make.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
