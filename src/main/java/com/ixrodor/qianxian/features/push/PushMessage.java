package com.ixrodor.qianxian.features.push;

/**
 * 推送消息（透传JSON，由Gson解析）。type决定跳转页面，url为跳转参数，与首页ValueApp的字段一致
 */
public class PushMessage {

    /**
     * 消息id，用于上报消息统计
     */
    private int mid;
    private int type;
    private String id;
    /**
     * 通知栏显示的内容
     */
    private String content;
    private Url url;

    public int getMid() {
        return mid;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null when the message carries no url object.
     */
    public Url getUrl() {
        return url;
    }

    public static class Url {

        private int ASPID;
        private int c1SysNo;
        private int c2SysNo;
        private int c3SysNo;
        private String query;
        private Object sort;
        private int offset;
        private int limit;
        private int extCode;
        private String filter;
        private int sType;
        private int madeIn;
        private String url;
        private int productSysNo;
        private int SysNo;

        public int getASPID() {
            return ASPID;
        }

        public int getC1SysNo() {
            return c1SysNo;
        }

        public int getC2SysNo() {
            return c2SysNo;
        }

        public int getC3SysNo() {
            return c3SysNo;
        }

        public String getQuery() {
            return query;
        }

        public Object getSort() {
            return sort;
        }

        public int getOffset() {
            return offset;
        }

        public int getLimit() {
            return limit;
        }

        public int getExtCode() {
            return extCode;
        }

        public String getFilter() {
            return filter;
        }

        public int getSType() {
            return sType;
        }

        public int getMadeIn() {
            return madeIn;
        }

        public String getUrl() {
            return url;
        }

        public int getProductSysNo() {
            return productSysNo;
        }

        public int getSysNo() {
            return SysNo;
        }
    }
}
