/*
 * Holds typed references to the views of the fragment_find_my_car layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind fetches thirteen child views by ID in a fixed order and passes them, with the root,
 * to the private constructor. A binding therefore exists only when every view was found, and the
 * first absent ID aborts binding with a NullPointerException naming it. Once built, the object
 * never changes, and getRoot returns the tree's top RelativeLayout.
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

public final class FragmentFindMyCarBinding implements ViewBinding {
    /**
     * The layout's top view is kept private and exposed only through getRoot, so the ViewBinding
     * contract returns the concrete RelativeLayout type.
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

    @NonNull
    public final RecyclerView findmycarRouteRecyclerList;

    @NonNull
    public final SwipeRefreshLayout findmycarRouteSwipe;

    /**
     * The map widget from the Mapbox SDK; the binding only holds the reference, so any lifecycle
     * calls on it are left to the caller.
     */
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
     * Private so that bind is the only path that builds a binding, which means every argument has
     * already passed its null check.
     */
    private FragmentFindMyCarBinding(@NonNull RelativeLayout rootView,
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
     * Inflates without a parent, so the root gets no layout parameters from a container and is
     * left detached.
     */
    @NonNull
    public static FragmentFindMyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindMyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to parent while putting off the attach, which is then done explicitly below.
        View root = inflater.inflate(R.layout.fragment_find_my_car, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; inflating first and adding afterwards means bind always receives
        // the layout's own root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child under rootView by its ID, and throws rather than return a partly filled
     * binding.
     */
    @NonNull
    public static FragmentFindMyCarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID in id before its lookup, so when a lookup returns null the break
        // leaves the labeled block with id naming the view that was not found; checking stops at
        // the first failure, so only one ID is reported even if several are absent.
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

            // Worked example: if the layout lacks mapView but has the six views before it, the
            // first six lookups succeed, this one returns null, the break fires with id equal to
            // R.id.mapView, and the message names that ID's resource.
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

            // Reached only when all thirteen lookups succeeded; the cast requires the layout's
            // root to be a RelativeLayout and throws ClassCastException otherwise.
            return new FragmentFindMyCarBinding((RelativeLayout) rootView, findmycarRouteDistance,
                    findmycarRouteDuration, findmycarRouteHolder, findmycarRouteHolderHead,
                    findmycarRouteRecyclerList, findmycarRouteSwipe, mapView, startButton,
                    toolbarBack, toolbarFindMyCar, toolbarFindMyCarTitle, toolbarMap, toolbarRoute);
        }
        // Turns the numeric ID into its resource name, of the form package:id/entry, so the
        // exception text identifies the view by its layout name rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
