/*
 * Builds a GET: the url, tag and params set on the builder go to OtherRequest, which appends the
 * params as query parameters.
 */
package com.dravirex.zhongqing.net.okhttp.builder;

import com.dravirex.zhongqing.net.okhttp.request.OtherRequest;
import com.dravirex.zhongqing.net.okhttp.request.RequestCall;

/**
 * GET 请求: 参数拼接在地址后
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "GET", url, tag, params, headers).build();
    }
}
