/*
 * Random helpers: a bounded random integer and a yes/no draw with a percentage chance.
 */
package com.dravirex.zhongqing.util;

import java.util.Random;

/**
 * 生成随机数工具类
 */
public class RandomUtils {

    /**
     * 取得0到rate-1之间的整数
     * @param rate
     * @return
     */
    public static int getRandomNumRatePercent(int rate)
    {
        Random ranDom = new Random();

        return ranDom.nextInt(rate);
    }

    public static Boolean getIsRightWithRateHundredPercent(int rate)
    {
        Boolean isRight = false;
        int randomNumRatePercent = getRandomNumRatePercent(100);//0-99
        LogUtil.e("取指定比例的数字="+randomNumRatePercent);
        // Draws 0–99, so rate 30 is true for 30 of the 100 values; a rate of 0 or less is never
        // true, and 100 or more is always true.
        if(randomNumRatePercent<rate)
        {
            isRight = true;
        }
        return isRight;
    }

}
