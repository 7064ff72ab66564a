// Stand-in for com.franmontiel.persistentcookiejar.cache.CookieCache: the in-memory store that
// PersistentCookieJar (stand-in) reads and writes. Its iterator supports remove().
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies; a cookie with the same name, domain, path, secure and host-only flags is replaced. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
