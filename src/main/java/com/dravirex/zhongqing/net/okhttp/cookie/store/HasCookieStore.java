/*
 * Implemented by objects that expose the CookieStore they use.
 */
package com.dravirex.zhongqing.net.okhttp.cookie.store;

public interface HasCookieStore
{
    public abstract CookieStore getCookieStore();
}
