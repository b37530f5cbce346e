/*
 * Builds a POST: the url, tag and params go to OtherRequest, which sends the params as a
 * url-encoded form body.
 */
package com.dravirex.zhongqing.net.okhttp.builder;

import com.dravirex.zhongqing.net.okhttp.request.OtherRequest;
import com.dravirex.zhongqing.net.okhttp.request.RequestCall;

/**
 * POST 表单请求: 参数放在表单体中
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "POST", url, tag, params, headers).build();
    }
}
