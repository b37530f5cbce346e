/*
 * Turns a method name, url, tag, headers and body data into an okhttp Request, which RequestCall
 * uses to create its Call. GET and HEAD carry the params in the url; any other method sends the
 * given body, or else the text content, or else a form built from the params.
 */
package com.dravirex.zhongqing.net.okhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 按方法名生成请求: GET/HEAD 把参数拼接到地址, 其余方法发送给定的请求体、文本或表单参数
 */
public class OtherRequest
{
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final RequestBody requestBody;
    private final String content;
    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers)
    {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
    }

    public RequestCall build()
    {
        return new RequestCall(this);
    }

    Request generateRequest()
    {
        // The tag is what OkHttpUtils.cancelTag matches calls against.
        Request.Builder builder = new Request.Builder().tag(tag);
        if (headers != null)
        {
            for (Map.Entry<String, String> header : headers.entrySet())
            {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // The comparison is case-sensitive, so "get" falls through to the body path.
        if ("GET".equals(method) || "HEAD".equals(method))
        {
            // HttpUrl.get throws IllegalArgumentException for a malformed url; any query already
            // in the url is kept and the params are appended after it.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null)
            {
                for (Map.Entry<String, String> param : params.entrySet())
                {
                    urlBuilder.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            return builder.url(urlBuilder.build()).method(method, null).build();
        }
        RequestBody body = requestBody;
        // requestBody wins over content, and content wins over params.
        if (body == null && content != null)
        {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        // With no params an empty form is still built, because okhttp requires a body for POST.
        if (body == null)
        {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null)
            {
                for (Map.Entry<String, String> param : params.entrySet())
                {
                    // A null value is sent as an empty field, so {"a": null} becomes "a=".
                    form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
                }
            }
            body = form.build();
        }
        return builder.url(url).method(method, body).build();
    }
}
