/*
 * Holds a cart reply as a tree of plain beans: CartResponse adds a DataBean and a loosely typed
 * complement to whatever BaseResponse carries, DataBean holds cart totals plus lists of promotion
 * groups, and each group points down to product, gift and hit-detail beans. No type computes
 * anything here; every method is a getter that returns the stored value or reference, or a setter
 * that replaces it. AppHitBaseListBean, ProductBean and UnHitsPromotionsObjectBean are reused at
 * several depths of the tree, so a change to one of them shows up everywhere it is nested. No call
 * order is required, and fields never set keep Java defaults: 0, false or null.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the bean tree. Because it implements Serializable, Java object serialization also writes
 * data and dataComplement, so every object reachable from them must be serializable too, or the
 * write fails with NotSerializableException. No serialVersionUID is declared in this file, so the
 * runtime derives one from each class's shape, and adding, removing or retyping a field changes
 * that value for the class involved.
 */
public class CartResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData is called, so callers must check it before reading totals or lists from
     * it.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored. Readers must test its runtime type before
     * casting, and for serialization the stored value must itself be serializable.
     */
    private Object dataComplement;

    /**
     * Returns the same DataBean instance that was stored, not a copy, so edits made through the
     * result change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Hands back whatever was stored, including null. The caller decides what type to expect.
     */
    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }

    /**
     * One hit against a promotion layer, plus the product rows and selected promotions under it.
     * Although it is declared directly in CartResponse, it is the element type of the hit lists
     * inside DataBean's AppSingleProductListBean, AppMutilProductListBean and
     * AppSingleProductListBeanX, so its shape is shared by all of them. As a static nested class
     * it can be created as new CartResponse.AppHitBaseListBean() without any outer instance.
     */
    public static class AppHitBaseListBean implements Serializable {

        private String AddPriceBuyDesc;//去凑单提示语
        private String HitBaseName;//路由活动名称
        /**
         * Object, unlike the String fields around it, so display code has to check the runtime
         * type or call toString rather than assume text.
         */
        private Object HitBaseWord;//路由活动内容
        /**
         * Held as a String, unlike the int HitCeng below it, so comparing or adding it needs
         * parsing and a null check first.
         */
        private String HitTimes;//命中次数
        private int HitCeng;//层次
        /**
         * These int flags default to 0 when never set, so an untouched bean reads as the 0 case of
         * each flag rather than as missing.
         */
        private int isLink;//0只有一个活动，1：多个活动
        private int isHitBseDesc;//0：不满足命中条件 ，不展示描述(单品满赠命中阶梯)，{HitBaseName 活动命中，HitBaseWord（活动类型标签），AppFullPromotionListBean 实际活动命中内容}
        private int HitBaseType;//1:不想命中的单品(单品满赠，单品多赠，单品满赠)，2：不需要命中的多品，3：多品

        /**
         * The accessors for PromotionsSysNo and PromotionType come before the fields they use.
         * Method bodies may refer to fields declared later in the class, so this order has no
         * effect.
         */
        public int getPromotionsSysNo() {
            return PromotionsSysNo;
        }

        /**
         * The parameter starts in lower case while the field starts with a capital, so the bare
         * assignment reaches the field. If the parameter were renamed to match the field exactly,
         * this line would assign the parameter to itself and the field would stay unchanged;
         * adding this. would then be needed.
         */
        public void setPromotionsSysNo(int promotionsSysNo) {
            PromotionsSysNo = promotionsSysNo;
        }

        public int getPromotionType() {
            return PromotionType;
        }

        public void setPromotionType(int promotionType) {
            PromotionType = promotionType;
        }

        /**
         * AppFullPromotionListBean has fields of the same names and exposes getPromotionsSysNo and
         * getPromotionType as well, so callers can read both the same way. The two classes are
         * still unrelated types with no shared supertype besides Object.
         */
        private int PromotionsSysNo;//促销编号
        private int PromotionType;//促销类型

        /**
         * Returns the stored list itself. It may be null, and adding or removing elements through
         * it changes this bean.
         */
        public List<AppHitBaseDescListBean> getAppHitBaseDescList() {
            return appHitBaseDescList;
        }

        public void setAppHitBaseDescList(List<AppHitBaseDescListBean> appHitBaseDescList) {
            this.appHitBaseDescList = appHitBaseDescList;
        }

        public List<AppSelectPromotionsBean> getAppSelectPromotions() {
            return appSelectPromotions;
        }

        public void setAppSelectPromotions(List<AppSelectPromotionsBean> appSelectPromotions) {
            this.appSelectPromotions = appSelectPromotions;
        }

        /**
         * Two independent lists. Nothing here ties their lengths or orders together, so an index
         * into one says nothing about the other.
         */
        private List<AppHitBaseDescListBean> appHitBaseDescList;//命中活动的商品列表
        private List<AppSelectPromotionsBean> appSelectPromotions;//实际活动命中(单品满赠)

        public String getAddPriceBuyDesc() {
            return AddPriceBuyDesc;
        }

        public void setAddPriceBuyDesc(String addPriceBuyDesc) {
            AddPriceBuyDesc = addPriceBuyDesc;
        }

        public String getHitBaseName() {
            return HitBaseName;
        }

        /**
         * Here the parameter has exactly the field's name, so this. is what makes the assignment
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setHitBaseName(String HitBaseName) {
            this.HitBaseName = HitBaseName;
        }

        public Object getHitBaseWord() {
            return HitBaseWord;
        }

        public void setHitBaseWord(Object HitBaseWord) {
            this.HitBaseWord = HitBaseWord;
        }

        public String getHitTimes() {
            return HitTimes;
        }

        public void setHitTimes(String HitTimes) {
            this.HitTimes = HitTimes;
        }

        /**
         * Several classes in this file have an isLink or IsLink int with the same getter name, but
         * each is a separate field on a separate type.
         */
        public int getIsLink() {
            return isLink;
        }

        public void setIsLink(int isLink) {
            this.isLink = isLink;
        }

        public int getIsHitBseDesc() {
            return isHitBseDesc;
        }

        public void setIsHitBseDesc(int isHitBseDesc) {
            this.isHitBseDesc = isHitBseDesc;
        }

        public int getHitBaseType() {
            return HitBaseType;
        }

        public void setHitBaseType(int HitBaseType) {
            this.HitBaseType = HitBaseType;
        }

        public int getHitCeng() {
            return HitCeng;
        }

        public void setHitCeng(int HitCeng) {
            this.HitCeng = HitCeng;
        }


        /**
         * Product row under one hit layer. It is a different type from DataBean.ProductBean even
         * though many field names match: here ProductLink, CurrentPrice and InvertoryDesc are
         * Object, while ProductBean keeps ProductLink and InvertoryDesc as String, so values
         * cannot be copied between the two without conversion.
         */
        public static class AppHitBaseDescListBean implements Serializable {


            private String HitBaseName;//描述标签
            /**
             * Object rather than String, so readers must check its runtime type before treating it
             * as text.
             */
            private Object HitBaseInventoryMsg;//无货的话的描述
            /**
             * An int flag that nothing in this class derives from isInvertory or isCanDelivery.
             * The three can disagree if they are set that way.
             */
            private int isShowInventory;//0:不展示，1：展示 （无站点库存和有站点无货的话不展示，有货绑单且并且有站点库存才展示）
            private Object ProductLink;//商品链接
            private int SysNo;//商品编号
            /**
             * Price and OrgPrice are Strings while CurrentPrice is Object, so any arithmetic needs
             * each value parsed, and CurrentPrice needs a type check first. For example, Price
             * "3.50" and Quantity 2 give no stored total here; any total has to be worked out by
             * the caller.
             */
            private String Price;//单价
            private String OrgPrice;//原价
            private Object CurrentPrice;//实际支付价
            private int Quantity;//商品数量
            private String ProductBigSrc;//商品图片
            /**
             * An int, not a boolean, so tests compare against a number, and an unset bean reads 0.
             */
            private int IsRepet;//是否是赠品 -
            private int isLink;//暂时没用
            private int isCanDelivery;//能否送达，保持现状
            private int isInvertory;//0：无货 ，1：有货 ，商品能否送达，保持现状 + 商品未被勾选不展示（即 无货会显示在 购物车+优惠已选，
            private Object InvertoryDesc;//无货原因，保持现状
            /**
             * Kept as an int like the other flags. When the bean was never given a value it reads
             * 0.
             */
            private int isSelected;//是否勾选 true false
            

            public String getHitBaseName() {
                return HitBaseName;
            }

            public void setHitBaseName(String HitBaseName) {
                this.HitBaseName = HitBaseName;
            }

            public Object getHitBaseInventoryMsg() {
                return HitBaseInventoryMsg;
            }

            public void setHitBaseInventoryMsg(Object HitBaseInventoryMsg) {
                this.HitBaseInventoryMsg = HitBaseInventoryMsg;
            }

            public int getIsShowInventory() {
                return isShowInventory;
            }

            public void setIsShowInventory(int isShowInventory) {
                this.isShowInventory = isShowInventory;
            }


            /**
             * Getters of primitive fields return copies of the value, so changing the result never
             * touches the bean; only the setter does.
             */
            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public Object getProductLink() {
                return ProductLink;
            }

            public void setProductLink(Object ProductLink) {
                this.ProductLink = ProductLink;
            }

            public int getIsLink() {
                return isLink;
            }

            public void setIsLink(int isLink) {
                this.isLink = isLink;
            }

            public String getOrgPrice() {
                return OrgPrice;
            }

            public void setOrgPrice(String OrgPrice) {
                this.OrgPrice = OrgPrice;
            }

            public Object getCurrentPrice() {
                return CurrentPrice;
            }

            public void setCurrentPrice(Object CurrentPrice) {
                this.CurrentPrice = CurrentPrice;
            }

            public int getIsCanDelivery() {
                return isCanDelivery;
            }

            public void setIsCanDelivery(int isCanDelivery) {
                this.isCanDelivery = isCanDelivery;
            }

            public int getIsInvertory() {
                return isInvertory;
            }

            public void setIsInvertory(int isInvertory) {
                this.isInvertory = isInvertory;
            }

            public Object getInvertoryDesc() {
                return InvertoryDesc;
            }

            public void setInvertoryDesc(Object InvertoryDesc) {
                this.InvertoryDesc = InvertoryDesc;
            }

            public String getProductBigSrc() {
                return ProductBigSrc;
            }

            public void setProductBigSrc(String ProductBigSrc) {
                this.ProductBigSrc = ProductBigSrc;
            }

            public int getIsRepet() {
                return IsRepet;
            }

            public void setIsRepet(int IsRepet) {
                this.IsRepet = IsRepet;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }
        }

        /**
         * Like its enclosing class, this class implements Serializable.
         */
        public static class AppSelectPromotionsBean implements Serializable {

            /**
             * A promotion-level number. Its AppSelectProductBean children also have a field named
             * SysNo, so code walking both levels must keep the two values apart.
             */
            private int SysNo;//促销编号
            private String PromotionTypeName;//促销名称
            /**
             * Element type is the AppSelectProductBean nested just below. That is a different
             * class from
             * DataBean.AppFullPromotionListBean.AppSelectPromotionBean.AppSelectProductBean
             * despite the same simple name, so the import or qualified name decides which one is
             * meant.
             */
            private List<AppSelectProductBean> appSelectProduct;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public String getPromotionTypeName() {
                return PromotionTypeName;
            }

            public void setPromotionTypeName(String PromotionTypeName) {
                this.PromotionTypeName = PromotionTypeName;
            }

            public List<AppSelectProductBean> getAppSelectProduct() {
                return appSelectProduct;
            }

            public void setAppSelectProduct(List<AppSelectProductBean> appSelectProduct) {
                this.appSelectProduct = appSelectProduct;
            }

            /**
             * A product inside a selected promotion under a hit layer. Its fields match the other
             * AppSelectProductBean in this file except ProductBigSrc, which is a String here and
             * an Object there, so code written against one will not compile unchanged against the
             * other.
             */
            public static class AppSelectProductBean implements Serializable {


                /**
                 * Unlike the neighbouring fields, SysNo has no comment in the source. It is a
                 * plain int that defaults to 0.
                 */
                private int SysNo;
                private String ProductName;//活动商品名
                private int Quantity;//商品数量
                private String Price;//单价
                private Object ProductLink;//商品链接
                /**
                 * Same name and getter as isLink on the hit-layer classes, but a separate field
                 * whose value is set independently.
                 */
                private int isLink; //是否可换购 1：可换购，0:不可换购
                /**
                 * OrgPrice and CurrentPrice are Object while Price is a String, so the three price
                 * fields need different handling before any comparison.
                 */
                private Object OrgPrice;//原价
                private Object CurrentPrice;//实际支付价
                private int isCanDelivery;//是否可送达站点 1:可送达，0:不可送
                private int isInvertory;//1: 有货（literal），0：无货
                /**
                 * A String here, while AppHitBaseDescListBean keeps its InvertoryDesc as Object.
                 */
                private String InvertoryDesc;//无货原因，可为空
                private int isShowInventory;//是否展示无货原因
                /**
                 * Status is an int code and StatusName an Object. Nothing in this class keeps the
                 * two in step.
                 */
                private int Status;//商品状态
                private Object StatusName;//商品状态描述
                private String ProductBigSrc;//商品图片
                private int IsRepet; //是否是赠品
                private int isSelected;//是否已购




                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int SysNo) {
                    this.SysNo = SysNo;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }

                public String getPrice() {
                    return Price;
                }

                public void setPrice(String Price) {
                    this.Price = Price;
                }

                /**
                 * Object, so the caller must check the runtime type before using it as a link
                 * string.
                 */
                public Object getProductLink() {
                    return ProductLink;
                }

                public void setProductLink(Object ProductLink) {
                    this.ProductLink = ProductLink;
                }

                public int getIsLink() {
                    return isLink;
                }

                public void setIsLink(int isLink) {
                    this.isLink = isLink;
                }

                public Object getOrgPrice() {
                    return OrgPrice;
                }

                public void setOrgPrice(Object OrgPrice) {
                    this.OrgPrice = OrgPrice;
                }

                public Object getCurrentPrice() {
                    return CurrentPrice;
                }

                public void setCurrentPrice(Object CurrentPrice) {
                    this.CurrentPrice = CurrentPrice;
                }

                public int getIsCanDelivery() {
                    return isCanDelivery;
                }

                public void setIsCanDelivery(int isCanDelivery) {
                    this.isCanDelivery = isCanDelivery;
                }

                public int getIsInvertory() {
                    return isInvertory;
                }

                public void setIsInvertory(int isInvertory) {
                    this.isInvertory = isInvertory;
                }

                public String getInvertoryDesc() {
                    return InvertoryDesc;
                }

                public void setInvertoryDesc(String InvertoryDesc) {
                    this.InvertoryDesc = InvertoryDesc;
                }

                public int getIsShowInventory() {
                    return isShowInventory;
                }

                public void setIsShowInventory(int isShowInventory) {
                    this.isShowInventory = isShowInventory;
                }

                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }

                public Object getStatusName() {
                    return StatusName;
                }

                public void setStatusName(Object StatusName) {
                    this.StatusName = StatusName;
                }

                public String getProductBigSrc() {
                    return ProductBigSrc;
                }

                public void setProductBigSrc(String ProductBigSrc) {
                    this.ProductBigSrc = ProductBigSrc;
                }

                public int getIsRepet() {
                    return IsRepet;
                }

                public void setIsRepet(int IsRepet) {
                    this.IsRepet = IsRepet;
                }

                public int getIsSelected() {
                    return isSelected;
                }

                public void setIsSelected(int isSelected) {
                    this.isSelected = isSelected;
                }
            }
        }
    }

    /**
     * Totals and promotion groups for the whole cart. It implements Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * Money totals are Strings while counts are ints. Nothing here checks that TotalSelectAmt
         * is within TotalAmt or that TotalSelectCount is at most TotalCount, so any such relation
         * holds only if whoever fills the bean keeps it.
         */
        private String TotalAmt;//合计金额
        private int TotalCount;//产品数量
        private String DisCountAmt;//节省金额
        private int TotalSelectCount;//选中商品总数
        private String TotalSelectAmt;//选中商品总额
        /**
         * Object with no comment in the source; readers must check its runtime type before using
         * it.
         */
        private Object AreaName;

        /**
         * Accessors for TotalRebatePointValue come before its declaration, which Java allows for
         * fields used inside method bodies.
         */
        public int getTotalRebatePointValue() {
            return TotalRebatePointValue;
        }

        public void setTotalRebatePointValue(int totalRebatePointValue) {
            TotalRebatePointValue = totalRebatePointValue;
        }

        /**
         * Three representations sit side by side: FreeAmt is Object, while shipPrice and
         * freeShippingAmount are ints. An int keeps no fraction, so a value such as 12.5 cannot be
         * stored exactly in the two int fields.
         */
        private Object FreeAmt;//已享受免运费
        private int shipPrice;//距离免运费金额

        /**
         * No comment in the source and a lower camel name, unlike most DataBean fields. It
         * defaults to 0 when never set.
         */
        private int freeShippingAmount;
        /**
         * These growth figures are ints, so they are whole numbers, and nothing here links
         * TotalRebatePointValue to the per-product RebatePointValue on ProductBean.
         */
        private int TotalRebatePointValue;//本次消费获得成长值
        private int TotalNextRebatePointValue;//如本单选中的商品改购下一级，本单消费可获得成长值
        private int NextRebateGrowthNeed;//距离下一级返利所需成长值
        /**
         * An int flag, not a boolean; an unset bean reads 0.
         */
        private int IsShowNextRebate;//是否展示   1:展示  0:隐藏

        public int getIsShowNextRebate() {
            return IsShowNextRebate;
        }

        public void setIsShowNextRebate(int isShowNextRebate) {
            IsShowNextRebate = isShowNextRebate;
        }

        public int getTotalNextRebatePointValue() {
            return TotalNextRebatePointValue;
        }

        public void setTotalNextRebatePointValue(int totalNextRebatePointValue) {
            TotalNextRebatePointValue = totalNextRebatePointValue;
        }

        public int getNextRebateGrowthNeed() {
            return NextRebateGrowthNeed;
        }

        public void setNextRebateGrowthNeed(int nextRebateGrowthNeed) {
            NextRebateGrowthNeed = nextRebateGrowthNeed;
        }

        /**
         * Returns the stored list, which may be null; elements are UnHitsPromotionsObjectBean, the
         * same type ProductBean uses for its single-slot fields.
         */
        public List<UnHitsPromotionsObjectBean> getUnHitsPromotionsObject() {
            return UnHitsPromotionsObject;
        }

        public void setUnHitsPromotionsObject(List<UnHitsPromotionsObjectBean> unHitsPromotionsObject) {
            UnHitsPromotionsObject = unHitsPromotionsObject;
        }

        /**
         * Each list below is null until its setter runs. An empty list and null are distinct
         * states to a reader, and this class never turns one into the other.
         */
        private List<UnHitsPromotionsObjectBean> UnHitsPromotionsObject;//未命中购物车级别活动
        private List<AppFullPromotionListBean> AppFullPromotionList;//购物车级别活动
        /**
         * Elements are ProductBean, the same type used as the product of each
         * AppSingleProductListBean and AppSingleProductListBeanX entry.
         */
        private List<ProductBean> AppPromotionsProductList;//已享受活动商品
        /**
         * Element type is AppSingleProductListBean, not the AppSingleProductListBeanX used inside
         * AppMutilProductListBean; the two are separate classes.
         */
        private List<AppSingleProductListBean> AppSingleProductList;//单品活动商品
        private List<AppMutilProductListBean> AppMutilProductList;//多品活动
        /**
         * Wildcard type: a reader gets elements only as Object, and nothing except null can be
         * added through this reference. The setter accepts a list of any element type.
         */
        private List<?> AppSaleRuleList;//赠品活动
        /**
         * Same wildcard rules as AppSaleRuleList; elements come back as Object.
         */
        private List<?> iconList;

        public String getTotalAmt() {
            return TotalAmt;
        }

        public void setTotalAmt(String TotalAmt) {
            this.TotalAmt = TotalAmt;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public String getDisCountAmt() {
            return DisCountAmt;
        }

        public void setDisCountAmt(String DisCountAmt) {
            this.DisCountAmt = DisCountAmt;
        }

        public int getTotalSelectCount() {
            return TotalSelectCount;
        }

        public void setTotalSelectCount(int TotalSelectCount) {
            this.TotalSelectCount = TotalSelectCount;
        }

        public String getTotalSelectAmt() {
            return TotalSelectAmt;
        }

        public void setTotalSelectAmt(String TotalSelectAmt) {
            this.TotalSelectAmt = TotalSelectAmt;
        }

        public Object getAreaName() {
            return AreaName;
        }

        public void setAreaName(Object AreaName) {
            this.AreaName = AreaName;
        }

        public Object getFreeAmt() {
            return FreeAmt;
        }

        public void setFreeAmt(Object FreeAmt) {
            this.FreeAmt = FreeAmt;
        }

        public int getShipPrice() {
            return shipPrice;
        }

        public void setShipPrice(int shipPrice) {
            this.shipPrice = shipPrice;
        }

        public int getFreeShippingAmount() {
            return freeShippingAmount;
        }

        public void setFreeShippingAmount(int freeShippingAmount) {
            this.freeShippingAmount = freeShippingAmount;
        }

        /**
         * Returns the stored list reference unchanged.
         */
        public List<AppFullPromotionListBean> getAppFullPromotionList() {
            return AppFullPromotionList;
        }

        public void setAppFullPromotionList(List<AppFullPromotionListBean> AppFullPromotionList) {
            this.AppFullPromotionList = AppFullPromotionList;
        }

        public List<ProductBean> getAppPromotionsProductList() {
            return AppPromotionsProductList;
        }

        public void setAppPromotionsProductList(List<ProductBean> AppPromotionsProductList) {
            this.AppPromotionsProductList = AppPromotionsProductList;
        }

        public List<AppSingleProductListBean> getAppSingleProductList() {
            return AppSingleProductList;
        }

        public void setAppSingleProductList(List<AppSingleProductListBean> AppSingleProductList) {
            this.AppSingleProductList = AppSingleProductList;
        }

        public List<AppMutilProductListBean> getAppMutilProductList() {
            return AppMutilProductList;
        }

        public void setAppMutilProductList(List<AppMutilProductListBean> AppMutilProductList) {
            this.AppMutilProductList = AppMutilProductList;
        }

        /**
         * Callers must cast each element after checking its type, since the wildcard gives only
         * Object.
         */
        public List<?> getAppSaleRuleList() {
            return AppSaleRuleList;
        }

        public void setAppSaleRuleList(List<?> AppSaleRuleList) {
            this.AppSaleRuleList = AppSaleRuleList;
        }

        public List<?> getIconList() {
            return iconList;
        }

        public void setIconList(List<?> iconList) {
            this.iconList = iconList;
        }

        /**
         * A group of several products with shared route hits: it holds its own AppHitBaseList plus
         * a list of per-product AppSingleProductListBeanX entries, each of which can carry another
         * hit list of the same type.
         */
        public static class AppMutilProductListBean implements Serializable {
            /**
             * An int flag with the same getter name as IsLink in other classes, but a separate
             * value.
             */
            private int IsLink;//0：可以去掉，1：不可去掉
            private List<AppHitBaseListBean> AppHitBaseList;//路由活动
            /**
             * Typed as List of AppSingleProductListBeanX, while DataBean's AppSingleProductList
             * holds AppSingleProductListBean. The element types differ, so entries cannot be moved
             * between the two lists without copying fields.
             */
            private List<AppSingleProductListBeanX> appSingleProductList;//命中满赠活动的商品列表

            /**
             * Declared without a comment and placed between the fields and the accessors; like the
             * other ints it reads 0 until set.
             */
            private int isHitBaseList;
            public int getIsHitBaseList() {
                return isHitBaseList;
            }

            public void setIsHitBaseList(int isHitBaseList) {
                this.isHitBaseList = isHitBaseList;
            }

            public int getIsLink() {
                return IsLink;
            }

            public void setIsLink(int IsLink) {
                this.IsLink = IsLink;
            }

            public List<AppHitBaseListBean> getAppHitBaseList() {
                return AppHitBaseList;
            }

            public void setAppHitBaseList(List<AppHitBaseListBean> AppHitBaseList) {
                this.AppHitBaseList = AppHitBaseList;
            }

            public List<AppSingleProductListBeanX> getAppSingleProductList() {
                return appSingleProductList;
            }

            public void setAppSingleProductList(List<AppSingleProductListBeanX> appSingleProductList) {
                this.appSingleProductList = appSingleProductList;
            }

            /**
             * Per-product entry inside a multi-product group. It mirrors AppSingleProductListBean
             * but has no isFirst flag and no second hit list, so only AppHitBaseList carries its
             * hit data.
             */
            public static class AppSingleProductListBeanX implements Serializable {
                private List<AppHitBaseListBean> AppHitBaseList;
                private int IsLink;
                /**
                 * Object here, while AppFullPromotionListBean declares its appSelectPromotion as a
                 * typed List, so readers must check the runtime type before casting.
                 */
                private Object appSelectPromotion;//命中的活动
                /**
                 * Refers to DataBean.ProductBean. The same ProductBean instance could be
                 * referenced from several entries if a caller stores it that way, since the setter
                 * keeps the reference.
                 */
                private ProductBean product;

                public ProductBean getProduct() {
                    return product;
                }

                public void setProduct(ProductBean product) {
                    this.product = product;
                }

                private int isHitBaseList;

                public int getIsHitBaseList() {
                    return isHitBaseList;
                }

                public void setIsHitBaseList(int isHitBaseList) {
                    this.isHitBaseList = isHitBaseList;
                }

                public List<AppHitBaseListBean> getAppHitBaseList() {
                    return AppHitBaseList;
                }

                public void setAppHitBaseList(List<AppHitBaseListBean> AppHitBaseList) {
                    this.AppHitBaseList = AppHitBaseList;
                }

                public int getIsLink() {
                    return IsLink;
                }

                public void setIsLink(int IsLink) {
                    this.IsLink = IsLink;
                }

                public Object getAppSelectPromotion() {
                    return appSelectPromotion;
                }

                public void setAppSelectPromotion(Object appSelectPromotion) {
                    this.appSelectPromotion = appSelectPromotion;
                }

            }

        }

        /**
         * Entry of DataBean's single-product list: one ProductBean plus the hit data around it, in
         * two separate hit lists, and an isFirst marker that callers set themselves.
         */
        public static class AppSingleProductListBean implements Serializable {
            private List<AppHitBaseListBean> AppHitBaseList;//路由活动
            /**
             * Object rather than a typed list, so a cast is needed after a type check.
             */
            private Object appSelectPromotion;//命中的活动
            private ProductBean product;
            /**
             * The field has the same name as its element type. Java keeps type and field names
             * apart, so the generic argument still resolves to the class, while a bare
             * AppHitBaseListBean in an expression means this field. It is a second, independent
             * list beside AppHitBaseList, read through getAppHitBaseListBean rather than
             * getAppHitBaseList.
             */
            private List<AppHitBaseListBean> AppHitBaseListBean;//倒路由信息
            private int IsLink;//0只有一个活动，1：多个活动
            private int isHitBaseList;//0：(单品满赠走路由)，1：（单品正常走路由）

            /**
             * With the JavaBeans naming pattern, isFirst() and setFirst(boolean) describe a
             * property called first, not isFirst.
             */
            public boolean isFirst() {
                return isFirst;
            }

            public void setFirst(boolean first) {
                isFirst = first;
            }

            /**
             * Defaults to false, and nothing in this class sets it, so it stays false unless a
             * caller sets it.
             */
            private boolean isFirst;


            public List<AppHitBaseListBean> getAppHitBaseListBean() {
                return AppHitBaseListBean;
            }

            public void setAppHitBaseListBean(List<AppHitBaseListBean> appHitBaseListBean) {
                // The parameter differs from the field in case, so the bare assignment reaches the
                // field rather than the parameter.
                AppHitBaseListBean = appHitBaseListBean;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public int getIsHitBaseList() {
                return isHitBaseList;
            }

            public void setIsHitBaseList(int isHitBaseList) {
                this.isHitBaseList = isHitBaseList;
            }

            public int getIsLink() {
                return IsLink;
            }

            public void setIsLink(int IsLink) {
                this.IsLink = IsLink;
            }

            public Object getAppSelectPromotion() {
                return appSelectPromotion;
            }

            public void setAppSelectPromotion(Object appSelectPromotion) {
                this.appSelectPromotion = appSelectPromotion;
            }

            public List<AppHitBaseListBean> getAppHitBaseList() {
                return AppHitBaseList;
            }

            public void setAppHitBaseList(List<AppHitBaseListBean> AppHitBaseList) {
                this.AppHitBaseList = AppHitBaseList;
            }
        }

        /**
         * Full product row shared by AppPromotionsProductList, AppSingleProductListBean and
         * AppSingleProductListBeanX. Besides product data it has booleans and
         * UnHitsPromotionsObjectBean slots that no code in this class fills, so they hold false or
         * null until a caller stores values.
         */
        public static class ProductBean implements Serializable {
            /**
             * SysNo is an int here, while IC1SysNo further down is a String, so the two ids cannot
             * be compared without conversion.
             */
            private int SysNo;
            private String ProductName;//商品名
            /**
             * A String in this class, while the selected-product and gift beans keep ProductLink
             * as Object.
             */
            private String ProductLink;//商品链接
            private int Quantity;//商品数量
            private String Price;//商品单价
            /**
             * Stored as given and never computed: Price "2.50" with Quantity 4 does not make
             * TotalAmt "10.00" unless the setter is called with that value.
             */
            private String TotalAmt;//总计
            private int Status;//商品状态
            private Object StatusName;//商品状态描述
            /**
             * IsCanDelivery starts with a capital here but with a lower-case letter in other
             * product beans, and the getter name getIsCanDelivery is the same in both.
             */
            private int IsCanDelivery;//是否可送达站点 1:可送达，0:不可送
            private int isInvertory;//1: 有货（literal），0：无货
            private String InvertoryDesc;//无货原因字符串
            private String ProductBigSrc;//商品图片
            /**
             * An int flag, not a boolean, which reads 0 when never set.
             */
            private int IsUseCoupon;//是否使用优惠券1 ：可以使用优惠券 0:不可使用优惠券

            public int getIsUseCoupon() {
                return IsUseCoupon;
            }

            public void setIsUseCoupon(int isUseCoupon) {
                IsUseCoupon = isUseCoupon;
            }

            /**
             * By JavaBeans naming this pair forms a property called cash; isDiscount, isGift and
             * isIfGiftAll likewise give discount, gift and ifGiftAll.
             */
            public boolean isCash() {
                return isCash;
            }

            public void setCash(boolean cash) {
                isCash = cash;
            }

            public boolean isDiscount() {
                return isDiscount;
            }

            public void setDiscount(boolean discount) {
                isDiscount = discount;
            }

            public boolean isGift() {
                return isGift;
            }

            public void setGift(boolean gift) {
                isGift = gift;
            }

            /**
             * Because the field is named ifGiftAll, the getter becomes isIfGiftAll instead of
             * following the is-prefixed fields above.
             */
            public boolean isIfGiftAll() {
                return ifGiftAll;
            }

            public void setIfGiftAll(boolean ifGiftAll) {
                this.ifGiftAll = ifGiftAll;
            }

            /**
             * These four flags default to false and are independent; nothing here makes isGift and
             * ifGiftAll agree.
             */
            private boolean isCash;
            private boolean isDiscount;
            private boolean isGift;
            private boolean ifGiftAll;

            /**
             * Five single slots of the same type, plus the list below. Setters keep references, so
             * if the same UnHitsPromotionsObjectBean is stored in several slots, a change made
             * through one reference shows in all of them.
             */
            private UnHitsPromotionsObjectBean unHuanGouBean;
            private UnHitsPromotionsObjectBean unCashBean;
            private UnHitsPromotionsObjectBean unDiscountBean;
            private UnHitsPromotionsObjectBean unGiftBean;
            private UnHitsPromotionsObjectBean unAllGiftBean;

            public UnHitsPromotionsObjectBean getUnHuanGouBean() {
                return unHuanGouBean;
            }

            public void setUnHuanGouBean(UnHitsPromotionsObjectBean unHuanGouBean) {
                this.unHuanGouBean = unHuanGouBean;
            }

            public UnHitsPromotionsObjectBean getUnCashBean() {
                return unCashBean;
            }

            public void setUnCashBean(UnHitsPromotionsObjectBean unCashBean) {
                this.unCashBean = unCashBean;
            }

            public UnHitsPromotionsObjectBean getUnDiscountBean() {
                return unDiscountBean;
            }

            public void setUnDiscountBean(UnHitsPromotionsObjectBean unDiscountBean) {
                this.unDiscountBean = unDiscountBean;
            }

            public UnHitsPromotionsObjectBean getUnGiftBean() {
                return unGiftBean;
            }

            public void setUnGiftBean(UnHitsPromotionsObjectBean unGiftBean) {
                this.unGiftBean = unGiftBean;
            }

            public UnHitsPromotionsObjectBean getUnAllGiftBean() {
                return unAllGiftBean;
            }

            public void setUnAllGiftBean(UnHitsPromotionsObjectBean unAllGiftBean) {
                this.unAllGiftBean = unAllGiftBean;
            }

            /**
             * A list of the same type as the single slots above, kept separately; nothing here
             * adds the single slots to it.
             */
            private List<UnHitsPromotionsObjectBean> singleUnHitList;

            public List<UnHitsPromotionsObjectBean> getSingleUnHitList() {
                return singleUnHitList;
            }

            public void setSingleUnHitList(List<UnHitsPromotionsObjectBean> singleUnHitList) {
                this.singleUnHitList = singleUnHitList;
            }

            /**
             * Declared here, but its accessors come further down; it reads 0 until set.
             */
            private int isSaleRule;

            public int getIsRebate() {
                return IsRebate;
            }

            public void setIsRebate(int isRebate) {
                IsRebate = isRebate;
            }

            public int getRebatePointValue() {
                return RebatePointValue;
            }

            public void setRebatePointValue(int rebatePointValue) {
                RebatePointValue = rebatePointValue;
            }

            /**
             * IsRebate and RebatePointValue are set independently, so a product can carry a
             * nonzero RebatePointValue while IsRebate is 0 if that is what was stored.
             */
            private int IsRebate;//是否可返利 泰：0 不可返利 1：可返利
            private int RebatePointValue;//返利成长值

            public Object getSaleRuleList() {
                return saleRuleList;
            }

            public void setSaleRuleList(Object saleRuleList) {
                this.saleRuleList = saleRuleList;
            }

            /**
             * Object, while DataBean's AppSaleRuleList is a List of unknown elements. For Java
             * serialization, whatever is stored here must itself be serializable.
             */
            private Object saleRuleList;//赠品活动

            public int getIsSaleRule() {
                return isSaleRule;
            }

            public void setIsSaleRule(int isSaleRule) {
                this.isSaleRule = isSaleRule;
            }

            /**
             * An int flag; an unset product reads 0.
             */
            private int isSingle;//0：单品，1：多品

            public int getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(int isSingle) {
                this.isSingle = isSingle;
            }

            /**
             * Declared here and read through getIsSelected further down; like the other ints it
             * defaults to 0.
             */
            private int isSelected;

            public int getIsToDayDelivery() {
                return IsToDayDelivery;
            }

            public void setIsToDayDelivery(int IsToDayDelivery) {
                this.IsToDayDelivery = IsToDayDelivery;
            }

            /**
             * An int flag with a capitalised name; its getter is getIsToDayDelivery.
             */
            private int IsToDayDelivery;//是否是当日达





            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }


            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductLink() {
                return ProductLink;
            }

            public void setProductLink(String ProductLink) {
                this.ProductLink = ProductLink;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getTotalAmt() {
                return TotalAmt;
            }

            public void setTotalAmt(String TotalAmt) {
                this.TotalAmt = TotalAmt;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public Object getStatusName() {
                return StatusName;
            }

            public void setStatusName(Object StatusName) {
                this.StatusName = StatusName;
            }

            public int getIsCanDelivery() {
                return IsCanDelivery;
            }

            public void setIsCanDelivery(int IsCanDelivery) {
                this.IsCanDelivery = IsCanDelivery;
            }

            public int getIsInvertory() {
                return isInvertory;
            }

            public void setIsInvertory(int isInvertory) {
                this.isInvertory = isInvertory;
            }

            public String getInvertoryDesc() {
                return InvertoryDesc;
            }

            public void setInvertoryDesc(String InvertoryDesc) {
                this.InvertoryDesc = InvertoryDesc;
            }

            public String getProductBigSrc() {
                return ProductBigSrc;
            }

            public void setProductBigSrc(String ProductBigSrc) {
                this.ProductBigSrc = ProductBigSrc;
            }

            /**
             * A String id, unlike the int SysNo, so joining on it needs a string comparison.
             * IC1Name has no comment in the source and is null until set.
             */
            private String IC1SysNo;//商品最小类目ID
            private String IC1Name;
            public String getIC1SysNo() {
                return IC1SysNo;
            }

            public void setIC1SysNo(String IC1SysNo) {
                this.IC1SysNo = IC1SysNo;
            }

            public String getIC1Name() {
                return IC1Name;
            }

            public void setIC1Name(String IC1Name) {
                this.IC1Name = IC1Name;
            }
        }


        /**
         * One cart-level promotion. It carries text and amount fields, layer indexes, a single
         * AppGift bean and a typed list of selected promotions; many field names repeat
         * AppHitBaseListBean's, but the two are unrelated types.
         */
        public static class AppFullPromotionListBean implements Serializable {
            private String AddPriceBuyDesc;//购物车级别折扣
            private String PromotionsTypeName;//购物车级别名称
            private String PromotionsWord;//购物车级别活动内容
            /**
             * A String amount, so any sum over several promotions needs each value parsed, with
             * null checked first.
             */
            private String PromotionAmt;//折扣金额
            /**
             * isGift and IsLink are separate ints that nothing here keeps equal, even though the
             * source comments on them match.
             */
            private int isGift;//0:只有一个赠品活动，1：多个赠品活动
            /**
             * A single bean that stays null until set; nothing here makes it non-null when isGift
             * is nonzero.
             */
            private AppGiftBean AppGift;//赠品活动
            private int HitCeng;//命中第几层
            /**
             * An int, like AppHitBaseListBean.PromotionsSysNo; no range check is made, so using it
             * as an index requires the caller to check bounds.
             */
            private int PromotionsSysNo;//命中层的appFullPromotionList的索引值
            /**
             * The field starts in lower case while the getter is still getPromotionType, so it
             * reads the same as AppHitBaseListBean's PromotionType.
             */
            private int promotionType;//命中层的活动类型
            private int HitBaseType;//1:不想命中的单品(单品满赠，单品多赠，单品满赠)，2：不需要命中的多品，3：多品
            private int IsLink;//0:只有一个赠品活动，1：多个赠品活动
            /**
             * GiftType exists both here and on AppGiftBean. The two values are stored separately
             * and can differ.
             */
            private int GiftType;
            private String GiftName;
            /**
             * Typed as a List here, unlike the Object appSelectPromotion fields on the product
             * entry classes.
             */
            private List<AppSelectPromotionBean> appSelectPromotion;

            public String getAddPriceBuyDesc() {
                return AddPriceBuyDesc;
            }

            public void setAddPriceBuyDesc(String addPriceBuyDesc) {
                AddPriceBuyDesc = addPriceBuyDesc;
            }

            public String getPromotionsTypeName() {
                return PromotionsTypeName;
            }

            public void setPromotionsTypeName(String PromotionsTypeName) {
                this.PromotionsTypeName = PromotionsTypeName;
            }

            public String getPromotionsWord() {
                return PromotionsWord;
            }

            public void setPromotionsWord(String PromotionsWord) {
                this.PromotionsWord = PromotionsWord;
            }

            public String getPromotionAmt() {
                return PromotionAmt;
            }

            public void setPromotionAmt(String PromotionAmt) {
                this.PromotionAmt = PromotionAmt;
            }

            public int getGiftType() {
                return GiftType;
            }

            public void setGiftType(int GiftType) {
                this.GiftType = GiftType;
            }

            public String getGiftName() {
                return GiftName;
            }

            public void setGiftName(String GiftName) {
                this.GiftName = GiftName;
            }

            public AppGiftBean getAppGift() {
                return AppGift;
            }

            public void setAppGift(AppGiftBean AppGift) {
                this.AppGift = AppGift;
            }

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public int getHitCeng() {
                return HitCeng;
            }

            public void setHitCeng(int HitCeng) {
                this.HitCeng = HitCeng;
            }

            public int getPromotionsSysNo() {
                return PromotionsSysNo;
            }

            public void setPromotionsSysNo(int promotionsSysNo) {
                PromotionsSysNo = promotionsSysNo;
            }

            public int getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(int promotionType) {
                this.promotionType = promotionType;
            }

            public int getHitBaseType() {
                return HitBaseType;
            }

            public void setHitBaseType(int HitBaseType) {
                this.HitBaseType = HitBaseType;
            }

            public int getIsLink() {
                return IsLink;
            }

            /**
             * The parameter is lower case and the field capitalised, so the bare assignment
             * reaches the field.
             */
            public void setIsLink(int isLink) {
                IsLink = isLink;
            }

            public List<AppSelectPromotionBean> getAppSelectPromotion() {
                return appSelectPromotion;
            }

            public void setAppSelectPromotion(List<AppSelectPromotionBean> appSelectPromotion) {
                this.appSelectPromotion = appSelectPromotion;
            }

            /**
             * Implements Serializable, and so does its AppSelectProductBean.
             */
            public static class AppSelectPromotionBean implements Serializable {

                /**
                 * A promotion-level number. The AppSelectProductBean entries below also have a
                 * SysNo field, a separate value.
                 */
                private int SysNo;//促销编号
                private String PromotionTypeName;//促销名称
                private List<AppSelectProductBean> appSelectProduct;

                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int SysNo) {
                    this.SysNo = SysNo;
                }

                public String getPromotionTypeName() {
                    return PromotionTypeName;
                }

                public void setPromotionTypeName(String PromotionTypeName) {
                    this.PromotionTypeName = PromotionTypeName;
                }

                public List<AppSelectProductBean> getAppSelectProduct() {
                    return appSelectProduct;
                }

                public void setAppSelectProduct(List<AppSelectProductBean> appSelectProduct) {
                    this.appSelectProduct = appSelectProduct;
                }

                /**
                 * Same field names and types as GiftProductListBean, including ProductBigSrc as
                 * Object, yet a separate class, so an instance of one cannot be passed where the
                 * other is expected.
                 */
                public static class AppSelectProductBean implements Serializable {


                    private int SysNo;
                    private String ProductName;//活动商品名
                    private int Quantity;//商品数量
                    private String Price;//单价
                    private Object ProductLink;//商品链接
                    private int isLink; //是否可换购 1：可换购，0:不可换购
                    private Object OrgPrice;//原价
                    private Object CurrentPrice;//实际支付价
                    private int isCanDelivery;//是否可送达站点 1:可送达，0:不可送
                    private int isInvertory;//1: 有货（literal），0：无货
                    private String InvertoryDesc;//无货原因，可为空
                    private int isShowInventory;//是否展示无货原因
                    private int Status;//商品状态
                    private Object StatusName;//商品状态描述
                    /**
                     * Object here, while the hit-layer AppSelectProductBean keeps ProductBigSrc as
                     * a String.
                     */
                    private Object ProductBigSrc;//商品图片
                    private int IsRepet; //是否是赠品
                    private int isSelected;//是否已购

                    public int getSysNo() {
                        return SysNo;
                    }

                    public void setSysNo(int SysNo) {
                        this.SysNo = SysNo;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String ProductName) {
                        this.ProductName = ProductName;
                    }

                    public int getQuantity() {
                        return Quantity;
                    }

                    public void setQuantity(int Quantity) {
                        this.Quantity = Quantity;
                    }

                    public String getPrice() {
                        return Price;
                    }

                    public void setPrice(String Price) {
                        this.Price = Price;
                    }

                    public Object getProductLink() {
                        return ProductLink;
                    }

                    public void setProductLink(Object ProductLink) {
                        this.ProductLink = ProductLink;
                    }

                    public int getIsLink() {
                        return isLink;
                    }

                    public void setIsLink(int isLink) {
                        this.isLink = isLink;
                    }

                    public Object getOrgPrice() {
                        return OrgPrice;
                    }

                    public void setOrgPrice(Object OrgPrice) {
                        this.OrgPrice = OrgPrice;
                    }

                    public Object getCurrentPrice() {
                        return CurrentPrice;
                    }

                    public void setCurrentPrice(Object CurrentPrice) {
                        this.CurrentPrice = CurrentPrice;
                    }

                    public int getIsCanDelivery() {
                        return isCanDelivery;
                    }

                    public void setIsCanDelivery(int isCanDelivery) {
                        this.isCanDelivery = isCanDelivery;
                    }

                    public int getIsInvertory() {
                        return isInvertory;
                    }

                    public void setIsInvertory(int isInvertory) {
                        this.isInvertory = isInvertory;
                    }

                    public String getInvertoryDesc() {
                        return InvertoryDesc;
                    }

                    public void setInvertoryDesc(String InvertoryDesc) {
                        this.InvertoryDesc = InvertoryDesc;
                    }

                    public int getIsShowInventory() {
                        return isShowInventory;
                    }

                    public void setIsShowInventory(int isShowInventory) {
                        this.isShowInventory = isShowInventory;
                    }

                    public int getStatus() {
                        return Status;
                    }

                    public void setStatus(int Status) {
                        this.Status = Status;
                    }

                    public Object getStatusName() {
                        return StatusName;
                    }

                    public void setStatusName(Object StatusName) {
                        this.StatusName = StatusName;
                    }

                    public Object getProductBigSrc() {
                        return ProductBigSrc;
                    }

                    public void setProductBigSrc(Object ProductBigSrc) {
                        this.ProductBigSrc = ProductBigSrc;
                    }

                    public int getIsRepet() {
                        return IsRepet;
                    }

                    public void setIsRepet(int IsRepet) {
                        this.IsRepet = IsRepet;
                    }

                    public int getIsSelected() {
                        return isSelected;
                    }

                    public void setIsSelected(int isSelected) {
                        this.isSelected = isSelected;
                    }
                }
            }

            /**
             * Gift details for one cart-level promotion, holding a choice mode, selection counters
             * and the candidate gift products.
             */
            public static class AppGiftBean implements Serializable {
                /**
                 * An int code that nothing here checks against the size of giftProductList.
                 */
                private int ChooseType;//1：单选，2：多选
                /**
                 * Neither counter is derived from giftProductList: three entries with isSelected
                 * set leave SelectGiftNum at whatever was last stored, 0 if never set.
                 * SelectGiftAmt is Object, so it needs a type check before use.
                 */
                private int SelectGiftNum;//已选赠品数量/可换购商品数量
                private Object SelectGiftAmt;//已选赠品金额/满金额多赠金额
                private int GiftType;
                /**
                 * Object with no comment in the source, kept apart from the int GiftType.
                 */
                private Object GiftTypeName;

                public Object getGiftTypeName() {
                    return GiftTypeName;
                }

                public void setGiftTypeName(Object giftTypeName) {
                    GiftTypeName = giftTypeName;
                }

                /**
                 * Declared between accessors; it is null until setGiftProductList runs, and the
                 * getter returns the stored list itself.
                 */
                private List<GiftProductListBean> giftProductList;
                public int getChooseType() {
                    return ChooseType;
                }

                public void setChooseType(int chooseType) {
                    ChooseType = chooseType;
                }

                public List<GiftProductListBean> getGiftProductList() {
                    return giftProductList;
                }

                public void setGiftProductList(List<GiftProductListBean> giftProductList) {
                    this.giftProductList = giftProductList;
                }
                public int getSelectGiftNum() {
                    return SelectGiftNum;
                }

                public void setSelectGiftNum(int selectGiftNum) {
                    SelectGiftNum = selectGiftNum;
                }

                public Object getSelectGiftAmt() {
                    return SelectGiftAmt;
                }

                public void setSelectGiftAmt(Object selectGiftAmt) {
                    SelectGiftAmt = selectGiftAmt;
                }


                public int getGiftType() {
                    return GiftType;
                }

                public void setGiftType(int giftType) {
                    GiftType = giftType;
                }

                /**
                 * A candidate gift product. Every field here is stored as given, and prices mix
                 * String and Object just as in the selected-product beans.
                 */
                public static class GiftProductListBean implements Serializable  {
                    private Object ProductLink;//商品链接
                    private int SysNo;
                    private String ProductName;//商品名
                    private String Price;//商品价格
                    private int Status;//商品状态
                    private Object StatusName;//商品状态描述
                    private Object CurrentPrice;//当前价格
                    private Object OrgPrice;//原价
                    private int Quantity;//商品数量
                    private int isCanDelivery;//是否可送达站点 1:可送达，0:不可送
                    private int isInvertory;//1: 有货（literal），0：无货
                    private String InvertoryDesc;//无货原因，可为空
                    private int isShowInventory;//是否展示无货原因
                    private Object ProductBigSrc;//商品图片
                    private int IsRepet; //是否是赠品 -
                    private int isLink;//暂时没用
                    private int isSelected;//是否已购

                    public int getSysNo() {
                        return SysNo;
                    }

                    public void setSysNo(int SysNo) {
                        this.SysNo = SysNo;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String ProductName) {
                        this.ProductName = ProductName;
                    }

                    public int getQuantity() {
                        return Quantity;
                    }

                    public void setQuantity(int Quantity) {
                        this.Quantity = Quantity;
                    }

                    public String getPrice() {
                        return Price;
                    }

                    public void setPrice(String Price) {
                        this.Price = Price;
                    }

                    public Object getProductLink() {
                        return ProductLink;
                    }

                    public void setProductLink(Object ProductLink) {
                        this.ProductLink = ProductLink;
                    }

                    public int getIsLink() {
                        return isLink;
                    }

                    public void setIsLink(int isLink) {
                        this.isLink = isLink;
                    }

                    public Object getOrgPrice() {
                        return OrgPrice;
                    }

                    public void setOrgPrice(Object OrgPrice) {
                        this.OrgPrice = OrgPrice;
                    }

                    public Object getCurrentPrice() {
                        return CurrentPrice;
                    }

                    public void setCurrentPrice(Object CurrentPrice) {
                        this.CurrentPrice = CurrentPrice;
                    }

                    public int getIsCanDelivery() {
                        return isCanDelivery;
                    }

                    public void setIsCanDelivery(int isCanDelivery) {
                        this.isCanDelivery = isCanDelivery;
                    }

                    public int getIsInvertory() {
                        return isInvertory;
                    }

                    public void setIsInvertory(int isInvertory) {
                        this.isInvertory = isInvertory;
                    }

                    public String getInvertoryDesc() {
                        return InvertoryDesc;
                    }

                    public void setInvertoryDesc(String InvertoryDesc) {
                        this.InvertoryDesc = InvertoryDesc;
                    }

                    public int getIsShowInventory() {
                        return isShowInventory;
                    }

                    public void setIsShowInventory(int isShowInventory) {
                        this.isShowInventory = isShowInventory;
                    }

                    public int getStatus() {
                        return Status;
                    }

                    public void setStatus(int Status) {
                        this.Status = Status;
                    }

                    public Object getStatusName() {
                        return StatusName;
                    }

                    public void setStatusName(Object StatusName) {
                        this.StatusName = StatusName;
                    }

                    public Object getProductBigSrc() {
                        return ProductBigSrc;
                    }

                    public void setProductBigSrc(Object ProductBigSrc) {
                        this.ProductBigSrc = ProductBigSrc;
                    }

                    public int getIsRepet() {
                        return IsRepet;
                    }

                    public void setIsRepet(int IsRepet) {
                        this.IsRepet = IsRepet;
                    }

                    public int getIsSelected() {
                        return isSelected;
                    }

                    public void setIsSelected(int isSelected) {
                        this.isSelected = isSelected;
                    }
                }
            }
        }

        /**
         * A promotion a cart or product did not hit. It is used both in DataBean's
         * UnHitsPromotionsObject list and in ProductBean's single slots and singleUnHitList, so
         * one change to its fields affects all of those uses.
         */
        public static class UnHitsPromotionsObjectBean implements Serializable {
            /**
             * An int code that this class does not check, so any integer can be stored.
             */
            private int RangeType;//命中细化类型（0不命中，1可换购，2可附赠，4可赠完，3 都可以,5可选赠品）
            private String Msg;
            /**
             * A String, while PromotionSysNo below is an int. Nothing here parses it or relates it
             * to PromotionSysNo.
             */
            private String PSysNos;
            private int PromotionType;//促销类型
            private int PromotionSysNo;//促销编号
            /**
             * Null until set, like Msg; display code should check for null before showing it.
             */
            private String PromotionsName;//促销标题

            public String getPSysNos() {
                return PSysNos;
            }

            public void setPSysNos(String PSysNos) {
                this.PSysNos = PSysNos;
            }

            public int getPromotionType() {
                return PromotionType;
            }

            public void setPromotionType(int promotionType) {
                PromotionType = promotionType;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }

            public int getRangeType() {
                return RangeType;
            }

            public void setRangeType(int RangeType) {
                this.RangeType = RangeType;
            }

            public int getPromotionSysNo() {
                return PromotionSysNo;
            }

            public void setPromotionSysNo(int promotionSysNo) {
                PromotionSysNo = promotionSysNo;
            }

            public String getPromotionsName() {
                return PromotionsName;
            }

            public void setPromotionsName(String promotionsName) {
                PromotionsName = promotionsName;
            }
        }
    }
}
