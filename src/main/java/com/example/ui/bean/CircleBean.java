/*
 * The outer class holds no fields. Each post is a DataBean whose field names are the JSON keys,
 * since Gson maps fields by name, so renaming a field changes the stored format.
 */
package com.example.ui.bean;

import java.util.List;

/**
 * The circle feed: its posts are DataBean items, kept as Gson JSON by CircleModelSave.
 */
public class CircleBean {

    /** One post of the feed. type 1 is text only, type 2 has pictures (files). */
    public static class DataBean {
        private String id;
        private String user_id;
        private String user_name;
        private String head_img;
        /**
         * 1 or 2 as the class comment says; any other value is kept as given.
         */
        private int type;
        private String content;
        /**
         * Picture addresses of a type 2 post.
         */
        private List<String> files;
        /**
         * Items are untyped, so Gson reads each comment back as a map of its JSON fields rather
         * than as a typed bean.
         */
        private List<Object> comments_list;
        /**
         * Display state of the post's text. It is not transient, so Gson stores it with the post
         * and it survives a reload.
         */
        private boolean expanded;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getFiles() {
            return files;
        }

        public void setFiles(List<String> files) {
            this.files = files;
        }

        public List<Object> getComments_list() {
            return comments_list;
        }

        public void setComments_list(List<Object> comments_list) {
            this.comments_list = comments_list;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
