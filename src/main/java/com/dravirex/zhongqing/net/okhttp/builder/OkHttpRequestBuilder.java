/*
 * Holds the url, tag, params and headers that a subclass passes to OtherRequest in build(). T is
 * the subclass itself, so each setter returns that type for chaining.
 */
package com.dravirex.zhongqing.net.okhttp.builder;

import com.dravirex.zhongqing.net.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求构建器基类: 地址、标签、参数与请求头, 各方法返回构建器本身以便链式调用
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public T url(String url)
    {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag)
    {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Replaces the whole map; a later addParams then writes into the caller's map.
     */
    public T params(Map<String, String> params)
    {
        this.params = params;
        return (T) this;
    }

    public T addParams(String key, String val)
    {
        if (this.params == null)
        {
            // LinkedHashMap keeps insertion order, so the fields are sent in the order they were
            // added.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
