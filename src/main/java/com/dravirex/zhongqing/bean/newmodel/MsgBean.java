/*
 * Holds one message as plain fields with getters and setters. msgType is kept as free text, so no
 * setter rejects a value outside the three named kinds.
 */
package com.dravirex.zhongqing.bean.newmodel;

/**
 * A message; msgType is "COURSE", "NOTICE" or "EXAM", sendTime epoch milliseconds.
 */
public class MsgBean {

    private int id;
    private String title;
    private String content;
    /**
     * A String, so comparing it with "COURSE" and the other kinds needs equals, not ==.
     */
    private String msgType;
    /**
     * A long because a millisecond timestamp does not fit in an int. It is 0 until set.
     */
    private long sendTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
