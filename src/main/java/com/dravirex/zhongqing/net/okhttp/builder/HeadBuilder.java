/*
 * Builds a HEAD request from GetBuilder's url, tag, params and headers, passing OtherRequest the
 * method "HEAD" and null for both body arguments.
 */
package com.dravirex.zhongqing.net.okhttp.builder;

import com.dravirex.zhongqing.net.okhttp.request.OtherRequest;
import com.dravirex.zhongqing.net.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers).build();
    }
}
