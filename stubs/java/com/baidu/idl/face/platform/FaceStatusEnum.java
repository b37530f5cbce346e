// Stand-in for the Baidu face SDK (not served by any registry): a plain stand-in that lets the app's code run; the licence check always refuses and no camera is used; only the members the app calls.
package com.baidu.idl.face.platform;

/**
 * Result of a face capture.
 */
public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
