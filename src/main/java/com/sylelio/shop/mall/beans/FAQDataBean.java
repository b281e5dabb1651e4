/*
 * Holds one FAQ category: a title, an icon resource id and a list of child questions. Each child
 * question has its own title and a list of answer lines. FAQListAdapter shows the title and icon
 * of each category, and FAQDetailsRecyclerViewAdapter shows the children of one category as
 * expandable rows. Getters and setters are plain field access.
 */
package com.sylelio.shop.mall.beans;

import java.util.ArrayList;

/**
 * 问题解答页面数据
 */
public class FAQDataBean {
    /**
     * 问题标题
     */
    private String faqTitle;
    /**
     * 问题解答内容
     */
    private ArrayList<FAQDataChildBean> faqDataChildBeanArrayList;
    /**
     * 标题图标资源id
     */
    private int imgId;

    /**
     * Keeps the list passed in as it is; a null child list makes the details adapter show no rows.
     */
    public FAQDataBean(String faqTitle, ArrayList<FAQDataChildBean> faqDataChildBeanArrayList, int imgId) {
        this.faqTitle = faqTitle;
        this.faqDataChildBeanArrayList = faqDataChildBeanArrayList;
        this.imgId = imgId;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public ArrayList<FAQDataChildBean> getFaqDataChildBeanArrayList() {
        return faqDataChildBeanArrayList;
    }

    public void setFaqDataChildBeanArrayList(ArrayList<FAQDataChildBean> faqDataChildBeanArrayList) {
        this.faqDataChildBeanArrayList = faqDataChildBeanArrayList;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    /**
     * One question and its answer lines; the details adapter shows faqTitle as the row heading and
     * numbers each content entry.
     */
    public static class FAQDataChildBean {
        private String faqTitle;
        /**
         * Must not be null when the row is bound, since the details adapter calls size() on it to
         * build the answer text.
         */
        private ArrayList<String> content;

        public FAQDataChildBean(String faqTitle, ArrayList<String> content) {
            this.faqTitle = faqTitle;
            this.content = content;
        }

        public String getFaqTitle() {
            return faqTitle;
        }

        public void setFaqTitle(String faqTitle) {
            this.faqTitle = faqTitle;
        }

        public ArrayList<String> getContent() {
            return content;
        }

        public void setContent(ArrayList<String> content) {
            this.content = content;
        }
    }
}
