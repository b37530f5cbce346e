/*
 * Copies a TrainDataDownloadInfo's fields into a new TrainDataListBean.
 */
package com.dravirex.zhongqing.util;

import com.dravirex.zhongqing.bean.model.TrainDataDownloadInfo;
import com.dravirex.zhongqing.bean.model.TrainDataListBean;

public class ObjectTransformUtils {
    public static TrainDataListBean transFormTrainDataDownload2TrainDtaListBean(TrainDataDownloadInfo trainDataDownloadInfo)
    {
        // The id is turned into text and parsed as an int. A null id (text "null") or a value
        // outside int range throws NumberFormatException; the other fields pass through unchanged.
        TrainDataListBean trainDataListBean = new TrainDataListBean(
                Integer.parseInt(trainDataDownloadInfo.getId()+""),
                trainDataDownloadInfo.getTitle(),
                trainDataDownloadInfo.getClazz_id(),
                trainDataDownloadInfo.getPub_user_id(),
                trainDataDownloadInfo.getPub_user_name(),
                trainDataDownloadInfo.getDownload_url(),
                trainDataDownloadInfo.getPub_date(),
                trainDataDownloadInfo.getType(),
                trainDataDownloadInfo.getSize()
        );
        return trainDataListBean;
    }
}
