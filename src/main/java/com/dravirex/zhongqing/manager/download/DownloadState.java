package com.dravirex.zhongqing.manager.download;

/**
 * State of a download row, stored in the db as its int value. The values put FINISHED between the
 * running states and the halted ones, so "value() < FINISHED.value()" means the task is waiting or
 * running: list rows re-attach those on every bind, while STOPPED and ERROR rows stay halted until
 * they are resumed.
 */
public enum DownloadState {
    WAITING(0), STARTED(1), STOPPED(3), ERROR(4), FINISHED(2);

    private final int value;

    DownloadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Unknown values read as STOPPED, so such a row waits to be resumed.
     */
    public static DownloadState valueOf(int value) {
        for (DownloadState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return STOPPED;
    }
}
