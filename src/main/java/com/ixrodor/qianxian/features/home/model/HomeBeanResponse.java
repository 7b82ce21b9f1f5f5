/*
 * Holds one response that extends BaseResponse with three parts: a DataComplementBean, a
 * DataADBean and a list of DataBean sections. Each DataBean carries a lotType, which getItemType
 * returns as its view type for a multi-item adapter, plus a list of ListBean entries. Each
 * ListBean may nest a ValueAppBean and a list of HomeSpikeItem. Every class here only stores
 * values behind getters and setters, with no validation or derived state. Every level implements
 * Serializable so the tree can pass through Java serialization.
 */
package com.ixrodor.qianxian.features.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's members; adding, removing or retyping a member makes instances serialized before
 * the change fail to deserialize with InvalidClassException.
 */
public class HomeBeanResponse extends BaseResponse implements Serializable{


    /**
     * Null until its setter is called, as are dataAD and data; nothing here supplies a default, so
     * callers must null-check all three parts before reading into them.
     */
    private DataComplementBean dataComplement;
    private DataADBean dataAD;
    private List<DataBean> data;

    public DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }

    public DataADBean getDataAD() {
        return dataAD;
    }

    public void setDataAD(DataADBean dataAD) {
        this.dataAD = dataAD;
    }

    /**
     * Returns this same list instance rather than a copy, so a caller that sorts or edits it
     * changes the response itself.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an outer HomeBeanResponse instance and holds no
     * reference to one.
     */
    public static class DataComplementBean implements Serializable {

        /**
         * The only int in this class, so an unset value reads as 0, while the four String fields
         * read as null.
         */
        private int isHaveUpdate;
        private String updateUrl;
        private String Version;
        /**
         * Held as a String here, while the field of the same name in DataADBean is an int; values
         * mapped into either class must match the declared type.
         */
        private String IsUsual;
        private String Describe;

        public int getIsHaveUpdate() {
            return isHaveUpdate;
        }

        public void setIsHaveUpdate(int isHaveUpdate) {
            this.isHaveUpdate = isHaveUpdate;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getIsUsual() {
            return IsUsual;
        }

        public void setIsUsual(String IsUsual) {
            this.IsUsual = IsUsual;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }
    }

    /**
     * Like DataComplementBean, a static holder with no derived values; its int fields read 0 until
     * set.
     */
    public static class DataADBean implements Serializable {

        private int IsUsual;
        private int WebSiteSysNo;
        private String Describe;
        private int Type;
        /**
         * May be null if never set; getPicUrl returns the stored list itself, so callers that
         * iterate it must check for null first.
         */
        private List<String> PicUrl;

        public int getIsUsual() {
            return IsUsual;
        }

        public void setIsUsual(int IsUsual) {
            this.IsUsual = IsUsual;
        }

        public int getWebSiteSysNo() {
            return WebSiteSysNo;
        }

        public void setWebSiteSysNo(int WebSiteSysNo) {
            this.WebSiteSysNo = WebSiteSysNo;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String Describe) {
            this.Describe = Describe;
        }

        public List<String> getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(List<String> PicUrl) {
            this.PicUrl = PicUrl;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }

    /**
     * One section of the data list. Implementing MultiItemEntity exposes getItemType, the value a
     * multi-item adapter uses to choose the layout for each entry.
     */
    public static class DataBean implements MultiItemEntity, Serializable {
        /**
         * Constant names and values differ: LOT_TYPE_1 is 2, LOT_TYPE_2 is 3 and LOT_TYPE_3 is 4,
         * so compare lotType against the constants rather than against the digit in a name.
         */
        public static final int LOT_TYPE_DEFAULT = 0;
        public static final int LOT_TYPE_1 = 2;
        public static final int LOT_TYPE_2 = 3;
        public static final int LOT_TYPE_3 = 4;
        public static final int LOT_TYPE_12=12;
        public void setItemType(int itemType){
            this.itemType=itemType;
        }
        /**
         * getItemType reads lotType, not this field, so setting only itemType leaves the adapter's
         * view type unchanged; for example, setItemType(3) on an entry whose lotType is 6 still
         * yields item type 6.
         */
        public int itemType;

        // The list item type is taken from the lot type
        @Override
        public int getItemType() {
            // An entry whose lotType was never set returns 0, which equals LOT_TYPE_DEFAULT.
            return getLotType();
        }

        private int lotType;
        /**
         * Stored only; nothing in this class sorts or compares entries by it, so any ordering has
         * to be applied by the caller.
         */
        private int sortnum;


        public int getLotType() {
            return lotType;
        }

        public void setLotType(int lotType) {
            this.lotType = lotType;
        }

        public int getSortnum() {
            return sortnum;
        }

        public void setSortnum(int sortnum) {
            this.sortnum = sortnum;
        }

        /**
         * Stored only; nothing here reads it or limits its range.
         */
        private int broadcastSpeed;
        private List<ListBean> list;


        public int getBroadcastSpeed() {
            return broadcastSpeed;
        }

        public void setBroadcastSpeed(int broadcastSpeed) {
            this.broadcastSpeed = broadcastSpeed;
        }


        /**
         * Returns the stored list instance, which is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * These fill in the rest of the numbering: LOT_TYPE_VP is 1, LOT_TYPE_4 is 6 and
         * LOT_TYPE_5 is 8, while the values 5, 7 and 9 have no constant at all.
         */
        public static final int LOT_TYPE_5 = 8;
        public static final int LOT_TYPE_4 = 6;
        public static final int LOT_TYPE_VP = 1;
        public static final int LOT_TYPE_10 = 10;
        public static final int LOT_TYPE_11 = 11;
        public static final int LOT_TYPE_13 = 13;
        /**
         * Lists all eleven declared constants in ascending value order 0, 1, 2, 3, 4, 6, 8, 10,
         * 11, 12, 13; a new constant appears here only if it is added to this initializer as well.
         */
        public static final int[] lotTypes = {LOT_TYPE_DEFAULT,LOT_TYPE_VP, LOT_TYPE_1, LOT_TYPE_2,LOT_TYPE_3,LOT_TYPE_4,LOT_TYPE_5, LOT_TYPE_10, LOT_TYPE_11, LOT_TYPE_12, LOT_TYPE_13};
        /**
         * One entry inside a section. It is static, keeps its own lotType and shares no state with
         * the enclosing DataBean.
         */
        public static class ListBean implements Serializable {

            private String img;
            private int type;
            private String value;
            private String title;
            private int TypeApp;
            private String id;
            private String sysNo;
            /**
             * Null unless set; when present it is serialized with the entry, so its class must
             * also be Serializable.
             */
            private ValueAppBean ValueApp;
            private String position;
            /**
             * A long, like the six hour, minute and second fields below; none of them is computed
             * from another here, so each one reads 0 unless set explicitly.
             */
            private long PromotionLastTimeSecond;
            private String PromotionName;
            /**
             * Holds HomeSpikeItem objects; serializing a ListBean with a non-empty list needs each
             * element's runtime class to be Serializable too.
             */
            private List<HomeSpikeItem> productList;
            private int PromotionSysNo;
            private int PromotionStatus;
            /**
             * Start and end times are kept as raw Strings; no parsing or format check happens in
             * this class.
             */
            private String PromotionStartTime;
            private String PromotionEndTime;
            /**
             * hour, minute and second are independent of endHour, endMinute and endSecond; no
             * setter keeps them consistent with each other or with the time strings.
             */
            private long hour;
            private long minute;
            private long second;
            private long endHour;
            private long endMinute;
            private long endSecond;

            public long getEndHour() {
                return endHour;
            }

            public void setEndHour(long endHour) {
                this.endHour = endHour;
            }

            public long getEndMinute() {
                return endMinute;
            }

            public void setEndMinute(long endMinute) {
                this.endMinute = endMinute;
            }

            public long getEndSecond() {
                return endSecond;
            }

            public void setEndSecond(long endSecond) {
                this.endSecond = endSecond;
            }

            public long getHour() {
                return hour;
            }

            public void setHour(long hour) {
                this.hour = hour;
            }

            public long getMinute() {
                return minute;
            }

            public void setMinute(long minute) {
                this.minute = minute;
            }

            public long getSecond() {
                return second;
            }

            public void setSecond(long second) {
                this.second = second;
            }

            public int getPromotionSysNo() {
                return PromotionSysNo;
            }

            /**
             * The setter parameters start lower-case and the fields upper-case, so these setters
             * assign the field without needing this.
             */
            public void setPromotionSysNo(int promotionSysNo) {
                PromotionSysNo = promotionSysNo;
            }

            public int getPromotionStatus() {
                return PromotionStatus;
            }

            public void setPromotionStatus(int promotionStatus) {
                PromotionStatus = promotionStatus;
            }

            public String getPromotionStartTime() {
                return PromotionStartTime;
            }

            public void setPromotionStartTime(String promotionStartTime) {
                PromotionStartTime = promotionStartTime;
            }

            public String getPromotionEndTime() {
                return PromotionEndTime;
            }

            public void setPromotionEndTime(String promotionEndTime) {
                PromotionEndTime = promotionEndTime;
            }

            public long getPromotionLastTimeSecond() {
                return PromotionLastTimeSecond;
            }

            public void setPromotionLastTimeSecond(long promotionLastTimeSecond) {
                PromotionLastTimeSecond = promotionLastTimeSecond;
            }

            public String getPromotionName() {
                return PromotionName;
            }

            public void setPromotionName(String promotionName) {
                PromotionName = promotionName;
            }

            public List<HomeSpikeItem> getProductList() {
                return productList;
            }

            public void setProductList(List<HomeSpikeItem> productList) {
                this.productList = productList;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSysNo() {
                return sysNo;
            }

            public void setSysNo(String sysNo) {
                this.sysNo = sysNo;
            }

            /**
             * Separate from DataBean.lotType: nothing in these classes copies a section's lotType
             * into its entries, so this reads 0 unless it is set on the entry itself.
             */
            private int lotType;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTypeApp() {
                return TypeApp;
            }

            public void setTypeApp(int TypeApp) {
                this.TypeApp = TypeApp;
            }

            public ValueAppBean getValueApp() {
                return ValueApp;
            }

            public void setValueApp(ValueAppBean ValueApp) {
                this.ValueApp = ValueApp;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getLotType() {
                return lotType;
            }

            public void setLotType(int lotType) {
                this.lotType = lotType;
            }

            /**
             * Static and Serializable; its int fields default to 0, and query, filter, url and
             * sort default to null until set.
             */
            public static class ValueAppBean implements Serializable{

                private int ASPID;
                private int c1SysNo;
                private int c2SysNo;
                private int c3SysNo;
                private String query;
                /**
                 * Typed as Object, so any value can be stored; Java serialization of the enclosing
                 * tree throws NotSerializableException if the stored value's class is not
                 * Serializable.
                 */
                private Object sort;
                /**
                 * offset and limit are stored as given; no check keeps them non-negative or
                 * relates one to the other.
                 */
                private int offset;
                private int limit;
                private int extCode;
                private String filter;
                private int sType;
                private int madeIn;
                private String url;
                private int productSysNo;
                /**
                 * ASPID and this field are two separate ints; setting one leaves the other
                 * unchanged.
                 */
                private int AppSpecificPageID;
                /**
                 * An int here, unlike the String sysNo field of ListBean; the two are not linked.
                 */
                private int SysNo;

                public int getASPID() {
                    return ASPID;
                }

                public void setASPID(int ASPID) {
                    this.ASPID = ASPID;
                }

                public int getC1SysNo() {
                    return c1SysNo;
                }

                public void setC1SysNo(int c1SysNo) {
                    this.c1SysNo = c1SysNo;
                }

                public int getC2SysNo() {
                    return c2SysNo;
                }

                public void setC2SysNo(int c2SysNo) {
                    this.c2SysNo = c2SysNo;
                }

                public int getC3SysNo() {
                    return c3SysNo;
                }

                public void setC3SysNo(int c3SysNo) {
                    this.c3SysNo = c3SysNo;
                }

                public String getQuery() {
                    return query;
                }

                public void setQuery(String query) {
                    this.query = query;
                }

                public Object getSort() {
                    return sort;
                }

                public void setSort(Object sort) {
                    this.sort = sort;
                }

                public int getOffset() {
                    return offset;
                }

                public void setOffset(int offset) {
                    this.offset = offset;
                }

                public int getLimit() {
                    return limit;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public int getExtCode() {
                    return extCode;
                }

                public void setExtCode(int extCode) {
                    this.extCode = extCode;
                }

                public String getFilter() {
                    return filter;
                }

                public void setFilter(String filter) {
                    this.filter = filter;
                }

                /**
                 * The accessors capitalise the S, so under JavaBeans naming the property derived
                 * from getSType is SType, while the field itself is sType.
                 */
                public int getSType() {
                    return sType;
                }

                public void setSType(int sType) {
                    this.sType = sType;
                }

                public int getMadeIn() {
                    return madeIn;
                }

                public void setMadeIn(int madeIn) {
                    this.madeIn = madeIn;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public int getProductSysNo() {
                    return productSysNo;
                }

                public void setProductSysNo(int productSysNo) {
                    this.productSysNo = productSysNo;
                }

                public int getAppSpecificPageID() {
                    return AppSpecificPageID;
                }

                public void setAppSpecificPageID(int AppSpecificPageID) {
                    this.AppSpecificPageID = AppSpecificPageID;
                }

                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int SysNo) {
                    this.SysNo = SysNo;
                }
            }
        }
    }
}
