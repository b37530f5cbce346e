/*
 * Turns response text into an instance of the requested class.
 */
package com.dravirex.zhongqing.net.okhttp.callback;

public interface IGenericsSerializator
{
    public <T> T transform(String response, Class<T> classOfT);
}
