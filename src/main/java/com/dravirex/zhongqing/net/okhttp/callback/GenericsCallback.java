/*
 * Generic callback that reads the response body as text. Unless the type argument is String, it
 * hands that text to the injected IGenericsSerializator to build an object of that type. The type
 * is recovered by reflection from the subclass's generic superclass. The callback must therefore
 * be created as a direct subclass with a concrete class as its type argument.
 */
package com.dravirex.zhongqing.net.okhttp.callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class GenericsCallback<T> extends Callback<T>
{
    IGenericsSerializator mGenericsSerializator;

    //======================================================================================================================
    //[------------------------------------------------------begin]
    //[--------------------------构造函数]
    //====================================================================================================================

    public GenericsCallback(IGenericsSerializator serializator)
    {
        this.mGenericsSerializator = serializator;
    }

    //[--------------------------构造函数]
    //[------------------------------------------------------end]
    //======================================================================================================================


    //======================================================================================================================
    //[------------------------------------------------------begin]
    //[--------------------------成员函数]
    //====================================================================================================================
    @Override
    public T parseNetworkResponse(Response response) throws IOException
    {
        // An OkHttp body can be read only once, so the text is kept here for both outcomes.
        String string = response.body().string();
        Class<T> entityClass;

        T bean=(T)string;  //泛型为String时直接返回原始响应
        Type type = getClass().getGenericSuperclass();

        {
            // For new GenericsCallback<UserBean>(s){...}, index 0 yields UserBean.class. A
            // superclass without type arguments, or an argument such as List<X>, makes one of
            // these casts throw.
            entityClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
            if(entityClass!=String.class)
            {
                bean = mGenericsSerializator.transform(string, entityClass);
            }
        }


        return bean;

    }
    //[--------------------------成员函数]
    //[------------------------------------------------------end]
    //======================================================================================================================



}
