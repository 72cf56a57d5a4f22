/*
 * Holds one element of a multiple_data reply, nested three levels deep: result holds code, message
 * and data, and data.list holds one img/link pair per entry. A reader walks
 * getResult().getData().getList(). Any level missing from the JSON stays null, so each step of
 * that chain can be null, while a missing code reads 0.
 */
package com.braralor.at.model;

import java.util.List;

/**
 * Element 0 of the multiple_data reply: the call's envelope sits under "result".
 */
public class BannerModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so a JSON parser can build it without an enclosing BannerModel instance; the
     * same holds for the deeper nested types.
     */
    public static class ResultBean {

        private int code;
        private String message;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String img;
                private String link;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }
            }
        }
    }
}
