// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener: called with the
// tapped symbol; true when the tap was handled.
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol symbol);
}
