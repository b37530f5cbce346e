/*
 * Stores OkHttp cookies per HttpUrl: add and look up by URL, list all, remove one, or clear
 * everything.
 */
package com.dravirex.zhongqing.net.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore
{
    public abstract void add(HttpUrl uri, List<Cookie> cookies);

    public abstract List<Cookie> get(HttpUrl uri);

    public abstract List<Cookie> getCookies();

    public abstract boolean remove(HttpUrl uri, Cookie cookie);

    public abstract boolean removeAll();
}
