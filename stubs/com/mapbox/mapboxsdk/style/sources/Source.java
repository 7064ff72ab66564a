// Stand-in for com.mapbox.mapboxsdk.style.sources.Source: what Style.addSource takes.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
