/*
 * Contract for request builders that take parameters one key-value pair at a time or as a whole
 * map.
 */
package com.dravirex.zhongqing.net.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{
    public abstract OkHttpRequestBuilder addParams(String key, String val);
    public abstract OkHttpRequestBuilder params(Map<String, String> params);
}
