/*
 * Pairs a system message with its read flag. The message itself is a static nested class that
 * holds an id, a title, the content and the creation time as text, each with a getter and setter.
 */
package com.dravirex.zhongqing.bean.model;

/**
 * A system message with its read flag.
 */
public class SysMsgListBean {

    private SystemMessageBean systemMessage;
    private boolean is_read;

    public SystemMessageBean getSystemMessage() {
        return systemMessage;
    }

    public void setSystemMessage(SystemMessageBean systemMessage) {
        this.systemMessage = systemMessage;
    }

    /**
     * The getter is named is_read(), the same as the field, while the setter is setIs_read, so
     * code reading the flag must call is_read().
     */
    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * create_time is text such as "2017-08-09 11:08:51".
     */
    public static class SystemMessageBean {

        private int id;
        private String title;
        private String content;
        /**
         * Kept as a String, so sorting compares text. That matches time order only while every
         * value uses the same fixed-width pattern, for example "2017-08-09 11:08:51" sorting
         * before "2017-08-10 09:00:00".
         */
        private String create_time;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
