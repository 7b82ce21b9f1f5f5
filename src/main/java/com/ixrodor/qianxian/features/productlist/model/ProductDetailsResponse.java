/*
 * Models one product's details as a tree of plain beans. The outer response carries a DataBean,
 * and the DataBean owns the price, tiered-price, picture, attribute, share and promotion
 * sub-objects. Every method here only reads or writes a single field, with no checks, conversions
 * or defaults beyond Java's own: 0 for numbers and null for references. Promotion data nests four
 * levels deep: PromotionListBean or TimelimitedSalesBean, then AppConditionListBean, then
 * AppOtionListBean, then PromotionsContentListBean. Each class implements Serializable, so the
 * tree can be written with Java object serialization as long as every object reachable from it is
 * serializable too.
 */
package com.ixrodor.qianxian.features.productlist.model;

import com.ixrodor.qianxian.features.store.model.Rebate;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a DataBean payload and an untyped companion value to whatever BaseResponse provides. It
 * also hosts MultiLeverPriceBean and AppConditionListBean as its own static nested classes, which
 * DataBean and the promotion beans refer to by their simple names.
 */
public class ProductDetailsResponse extends BaseResponse implements Serializable {


    /**
     * Stays null until setData runs, so a chain such as getData().getPrice() throws a
     * NullPointerException on a response whose payload was never set.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored here. A reader must test the runtime type with
     * instanceof before casting, and Java serialization of the response succeeds only if the
     * stored object is itself Serializable.
     */
    private Object dataComplement;

    /**
     * Returns the stored reference itself, not a copy, so a change made through the returned
     * DataBean is seen by every holder of this response.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload in one step; passing null is accepted and simply clears it.
     */
    public void setData(DataBean data) {
        this.data = data;

    }

    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }


    /**
     * Has no constructor of its own, so a fresh instance starts with every int and long at 0 and
     * every String, List and nested bean at null until a setter runs.
     */
    public static class DataBean implements Serializable {


        /**
         * Kept as an int, so getIsNationWide returns 0 both when 0 was set and when nothing was
         * ever set; the same holds for every int field in this class.
         */
        private int isNationWide;

        /**
         * Untyped like dataComplement: check the runtime type before casting, and make sure the
         * stored object is Serializable if the DataBean is ever serialized.
         */
        private Object associate;
        private TipBean tip;
        /**
         * Held as a String here, while PromotionsContentListBean keeps a field of the same name as
         * an int, so comparing the two needs an explicit conversion.
         */
        private String IsCanDelivery;
        private int isWish;
        private int ScoreCount;
        private int isSaleRule;
        /**
         * startTime and endTime are kept as raw text; nothing in this class parses them or checks
         * that the start comes before the end.
         */
        private String startTime;
        private String endTime;
        private int type;
        private String productModel;
        /**
         * Nothing enforces the listed values; any int passed to setApplyRangeType is stored and
         * returned unchanged.
         */
        private int ApplyRangeType;//1=全部 2=部分 3=无
        /**
         * Like the other int switches here, this value is stored and returned as given, without
         * any check against promotionList.
         */
        private int isPromotionSaleRule;//1=有促销 0=无
        private int isUseCoupon;
        private String couponMsg;
        private int isArrivalDay;
        private String arriavalMsg;
        private int tagimagetype;
        private int isCart;
        private int isDetails;
        /**
         * giftList : []
         */

        private String productSysNo;
        private String productName;
        private String promotionWord;
        private String RecommendWords;
        /**
         * Held as text rather than a number, so counting or summing reviews requires parsing and
         * must cope with null or non-numeric content.
         */
        private String reviewsCount;
        private String imageUrl;
        private String remark;
        private String haveGift;
        /**
         * A nested PriceBean that is null when never set, so callers must check it before reading
         * any price field.
         */
        private PriceBean price;
        /**
         * Stored as text like every other price in this file, so comparisons with price values
         * need parsing first.
         */
        private String approveSaleDowmPrice;//核准促销一口价

        /**
         * MultiLeverPrice : [{"Price":"49.9","SaleUnit":"501g～1000g","AvgUnit":"检测中～检测中","AvgPrice":"检测中～检测中","FulfilNum":"1～2"},{"Price":"59.9","SaleUnit":"1001g～1500g","AvgUnit":"检测中～检测中","AvgPrice":"检测中～检测中","FulfilNum":"3～5"},{"Price":"69.9","SaleUnit":"1501g以上","AvgUnit":"检测中～检测中","AvgPrice":"检测中～检测中","FulfilNum":"6～9"}]
         * GraphicDetails : []
         * attributes : [{"attr2Value":"1-6岁母幼","attr2Name":"适合人群"},{"attr2Value":"10g","attr2Name":"包装方式"},{"attr2Value":"现货","attr2Name":"商品状态"}]
         * recommend : {"recommendContent":"","recommendName":""}
         * videoUrls :
         * IsRebate : 1
         * RebateList : []
         */

        private String videoUrls;
        /**
         * Stored independently of RebateList; setting one never touches the other, so a reader
         * should not assume the two agree.
         */
        private int IsRebate;
        /**
         * The element type Rebate comes from the store feature package; serializing this DataBean
         * also writes each Rebate in the list.
         */
        private List<Rebate> RebateList;
        /**
         * Holds TimelimitedSalesBean entries, which are a separate type from the PromotionListBean
         * entries in promotionList even though both declare the same set of field names.
         */
        private List<TimelimitedSalesBean> TimelimitedSales;
        private String IC1SysNo;
        private String IC1Name;

        /**
         * The element type is ProductDetailsResponse.MultiLeverPriceBean, which is nested in the
         * outer class rather than in DataBean. In the sample above, the three tiers carry
         * FulfilNum ranges 1～2, 3～5 and 6～9, which follow one another.
         */
        private List<MultiLeverPriceBean> MultiLeverPrice;
        /**
         * ProductQualityBean and GraphicDetailsBean declare the same ten fields, yet they are
         * distinct types, so a list of one cannot be passed where the other is expected.
         */
        private List<ProductQualityBean> ProductQuality;
        private List<GraphicDetailsBean> GraphicDetails;
        private RecommendBean recommend;
        /**
         * Set and read separately from imageUrl; nothing here derives either value from the other.
         */
        private List<String> imageUrls;
        /**
         * Because of the wildcard, code holding this reference can add only null to it. To fill
         * the list, build a typed list and pass it to setGiftList.
         */
        private List<?> giftList;
        //服务标签
        private List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> WPTags;
        /**
         * Each entry pairs an attr2Name label with an attr2Value, as in the attributes sample
         * above.
         */
        private List<AttributesBean> attributes;

        //分享标题
        private String ShareTitle;
        //分享内容
        private String ShareContent;
        //分享出去网页
        private String ShareH5;

        /**
         * The saleDowm group stores a status, title, time window and remaining seconds at DataBean
         * level. Nothing keeps these values in step with the similar fields of the entries in
         * promotionList.
         */
        private int saleDowmPromotionsStatus;
        private String saleDowmPromotionsStatusName;
        private String saleDowmTitle;
        private String saleDowmStartDateTime;
        private String saleDowmEndDateTime;
        /**
         * Like the start and end values, this is plain text; nothing here computes
         * saleDowmLastTimeSecond from it.
         */
        private String saleDowmCurrentDateTime;
        /**
         * A long, so it accepts values beyond the int range; compare TimelimitedSalesBean, which
         * keeps its seconds as an int.
         */
        private long saleDowmLastTimeSecond;

        /**
         * Held as text; it must be parsed before it is compared with a numeric quantity, and it
         * may be null.
         */
        private String onlineQty;
        /**
         * A live list: getPromotionList returns this exact reference, so adding to the returned
         * list changes the bean.
         */
        private List<PromotionListBean> promotionList;//促销集合
        private String newDetailUrl;
        /**
         * Stored and returned as given, like the other int switches, with no range check.
         */
        private int isUsePoint;

        /**
         * Returns the stored list itself, so edits made through it change this DataBean, and the
         * result is null when nothing was set.
         */
        public List<MultiLeverPriceBean> getMultiLeverPrice() {
            return MultiLeverPrice;
        }

        public void setMultiLeverPrice(List<MultiLeverPriceBean> MultiLeverPrice) {
            this.MultiLeverPrice = MultiLeverPrice;
        }

        public String getRecommendWords() {
            return RecommendWords;
        }

        /**
         * The parameter differs from the field only in letter case, which is enough in Java for
         * the bare assignment to reach the field. Renaming the parameter to RecommendWords without
         * adding this. would turn the line into a self-assignment and leave the field unchanged.
         */
        public void setRecommendWords(String recommendWords) {
            RecommendWords = recommendWords;
        }

        public String getApproveSaleDowmPrice() {
            return approveSaleDowmPrice;
        }

        public void setApproveSaleDowmPrice(String approveSaleDowmPrice) {
            this.approveSaleDowmPrice = approveSaleDowmPrice;
        }

        public String getSaleDowmTitle() {
            return saleDowmTitle;
        }

        public void setSaleDowmTitle(String saleDowmTitle) {
            this.saleDowmTitle = saleDowmTitle;
        }

        public String getSaleDowmStartDateTime() {
            return saleDowmStartDateTime;
        }

        public void setSaleDowmStartDateTime(String saleDowmStartDateTime) {
            this.saleDowmStartDateTime = saleDowmStartDateTime;
        }

        public String getSaleDowmEndDateTime() {
            return saleDowmEndDateTime;
        }

        public void setSaleDowmEndDateTime(String saleDowmEndDateTime) {
            this.saleDowmEndDateTime = saleDowmEndDateTime;
        }

        public String getSaleDowmCurrentDateTime() {
            return saleDowmCurrentDateTime;
        }

        public void setSaleDowmCurrentDateTime(String saleDowmCurrentDateTime) {
            this.saleDowmCurrentDateTime = saleDowmCurrentDateTime;
        }

        public long getSaleDowmLastTimeSecond() {
            return saleDowmLastTimeSecond;
        }

        /**
         * Keeps the full long value; no conversion to minutes or to a date happens here.
         */
        public void setSaleDowmLastTimeSecond(long saleDowmLastTimeSecond) {
            this.saleDowmLastTimeSecond = saleDowmLastTimeSecond;
        }

        public int getSaleDowmPromotionsStatus() {
            return saleDowmPromotionsStatus;
        }

        public void setSaleDowmPromotionsStatus(int saleDowmPromotionsStatus) {
            this.saleDowmPromotionsStatus = saleDowmPromotionsStatus;
        }

        public String getSaleDowmPromotionsStatusName() {
            return saleDowmPromotionsStatusName;
        }

        public void setSaleDowmPromotionsStatusName(String saleDowmPromotionsStatusName) {
            this.saleDowmPromotionsStatusName = saleDowmPromotionsStatusName;
        }

        public List<GraphicDetailsBean> getGraphicDetails() {
            return GraphicDetails;
        }

        /**
         * Uses the same case-only naming as setRecommendWords, so the bare assignment reaches the
         * field rather than the parameter.
         */
        public void setGraphicDetails(List<GraphicDetailsBean> graphicDetails) {
            GraphicDetails = graphicDetails;
        }

        public List<ProductQualityBean> getProductQuality() {
            return ProductQuality;
        }

        public void setProductQuality(List<ProductQualityBean> productQuality) {
            ProductQuality = productQuality;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareContent() {
            return ShareContent;
        }

        public void setShareContent(String shareContent) {
            ShareContent = shareContent;
        }

        public String getShareH5() {
            return ShareH5;
        }

        public void setShareH5(String shareH5) {
            ShareH5 = shareH5;
        }

        public List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> getWPTags() {
            return WPTags;
        }

        /**
         * Stores the caller's list reference directly, so a list changed later by the caller
         * changes this bean as well.
         */
        public void setWPTags(List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> WPTags) {
            this.WPTags = WPTags;
        }

        public int getIsRebate() {
            return IsRebate;
        }

        public void setIsRebate(int isRebate) {
            IsRebate = isRebate;
        }

        /**
         * Returns null rather than an empty list when no rebates were ever set.
         */
        public List<Rebate> getRebateList() {
            return RebateList;
        }

        public void setRebateList(List<Rebate> rebateList) {
            RebateList = rebateList;
        }

        public String getProductSysNo() {
            return productSysNo;
        }

        public void setProductSysNo(String productSysNo) {
            this.productSysNo = productSysNo;
        }

        //最大库存量
        public String getOnlineQty() {
            return onlineQty;
        }

        /**
         * Accepts any text, including null or a non-numeric string; no limit is checked against
         * it.
         */
        public void setOnlineQty(String onlineQty) {
            this.onlineQty = onlineQty;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPromotionWord() {
            return promotionWord;
        }

        public void setPromotionWord(String promotionWord) {
            this.promotionWord = promotionWord;
        }

        public String getReviewsCount() {
            return reviewsCount;
        }

        public void setReviewsCount(String reviewsCount) {
            this.reviewsCount = reviewsCount;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Reads a field that is declared further down. Java lets methods use fields declared after
         * them, so the declaration's position has no effect.
         */
        public String getDistributeArea() {
            return distributeArea;
        }

        public void setDistributeArea(String distributeArea) {
            this.distributeArea = distributeArea;
        }

        /**
         * Declared between the accessors rather than with the other fields; moving it changes
         * nothing about behavior.
         */
        private String distributeArea;

        public String getHaveGift() {
            return haveGift;
        }

        public void setHaveGift(String haveGift) {
            this.haveGift = haveGift;
        }

        public PriceBean getPrice() {
            return price;
        }

        public void setPrice(PriceBean price) {
            this.price = price;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public int getIsNationWide() {
            return isNationWide;
        }

        public void setIsNationWide(int isNationWide) {
            this.isNationWide = isNationWide;
        }

        public Object getAssociate() {
            return associate;
        }

        public void setAssociate(Object associate) {
            this.associate = associate;
        }

        public TipBean getTip() {
            return tip;
        }

        public void setTip(TipBean tip) {
            this.tip = tip;
        }

        public String getIsCanDelivery() {
            return IsCanDelivery;
        }

        public void setIsCanDelivery(String IsCanDelivery) {
            this.IsCanDelivery = IsCanDelivery;
        }

        public int getIsWish() {
            return isWish;
        }

        public void setIsWish(int isWish) {
            this.isWish = isWish;
        }

        public int getScoreCount() {
            return ScoreCount;
        }

        public void setScoreCount(int ScoreCount) {
            this.ScoreCount = ScoreCount;
        }

        public int getIsSaleRule() {
            return isSaleRule;
        }

        public void setIsSaleRule(int isSaleRule) {
            this.isSaleRule = isSaleRule;
        }

        /**
         * Another field declared among the accessors; like the other prices, it is kept as text.
         */
        private String cdPrice;

        public String getCdPrice() {
            return cdPrice;
        }

        public void setCdPrice(String cdPrice) {
            this.cdPrice = cdPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        /**
         * Returns the stored value unchanged, so a caller switching on it should handle values
         * outside the listed ones.
         */
        public int getApplyRangeType() {
            return ApplyRangeType;
        }

        public void setApplyRangeType(int ApplyRangeType) {
            this.ApplyRangeType = ApplyRangeType;
        }

        public int getIsPromotionSaleRule() {
            return isPromotionSaleRule;
        }

        public void setIsPromotionSaleRule(int isPromotionSaleRule) {
            this.isPromotionSaleRule = isPromotionSaleRule;
        }

        public int getIsUseCoupon() {
            return isUseCoupon;
        }

        public void setIsUseCoupon(int isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }

        public String getCouponMsg() {
            return couponMsg;
        }

        public void setCouponMsg(String couponMsg) {
            this.couponMsg = couponMsg;
        }

        public int getIsArrivalDay() {
            return isArrivalDay;
        }

        public void setIsArrivalDay(int isArrivalDay) {
            this.isArrivalDay = isArrivalDay;
        }

        public String getArriavalMsg() {
            return arriavalMsg;
        }

        public void setArriavalMsg(String arriavalMsg) {
            this.arriavalMsg = arriavalMsg;
        }

        public int getTagimagetype() {
            return tagimagetype;
        }

        public void setTagimagetype(int tagimagetype) {
            this.tagimagetype = tagimagetype;
        }

        public int getIsCart() {
            return isCart;
        }

        public void setIsCart(int isCart) {
            this.isCart = isCart;
        }

        public int getIsDetails() {
            return isDetails;
        }

        public void setIsDetails(int isDetails) {
            this.isDetails = isDetails;
        }

        /**
         * Elements come back typed as Object, so each one must be cast before it is used.
         */
        public List<?> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<?> giftList) {
            this.giftList = giftList;
        }

        /**
         * Returns the stored list reference, or null if setImageUrls was never called.
         */
        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public List<AttributesBean> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<AttributesBean> attributes) {
            this.attributes = attributes;
        }

        public List<PromotionListBean> getPromotionList() {
            return promotionList;
        }

        public void setPromotionList(List<PromotionListBean> promotionList) {
            this.promotionList = promotionList;
        }

        public String getNewDetailUrl() {
            return newDetailUrl;
        }

        public void setNewDetailUrl(String newDetailUrl) {
            this.newDetailUrl = newDetailUrl;
        }

        public int getIsUsePoint() {
            return isUsePoint;
        }

        public void setIsUsePoint(int isUsePoint) {
            this.isUsePoint = isUsePoint;
        }

        public String getVideoUrls() {
            return videoUrls;
        }

        public void setVideoUrls(String videoUrls) {
            this.videoUrls = videoUrls;
        }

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

        /**
         * Returns null rather than an empty list when no time-limited sales were set.
         */
        public List<TimelimitedSalesBean> getTimelimitedSales() {
            return TimelimitedSales;
        }

        public void setTimelimitedSales(List<TimelimitedSalesBean> timelimitedSales) {
            TimelimitedSales = timelimitedSales;
        }

        /**
         * Groups the display fields for a single price. Amounts are kept as Strings and display
         * switches as ints, and nothing here joins frontUnit, price and Unit into one text.
         */
        public static class PriceBean implements Serializable {

            /**
             * basicPriceWP : 199
             * avgBasicPriceWP : 0
             * IsShowAvgBasicPriceWP : 1
             * hasOrigPrice :
             * price :
             * priceName : 售价
             * frontUnit : ￥
             * UnitType : 0
             * SaleUnit : 盒
             * avgPrice : 0
             * avgUnit : 元/斤
             * showAvgPrice : 0
             * Unit : 盒
             * IsShowCurPrice : 1
             */
            private String basicPriceWP;
            /**
             * Stored apart from its companion int IsShowAvgBasicPriceWP; neither accessor looks at
             * the other field.
             */
            private String avgBasicPriceWP;
            private int IsShowAvgBasicPriceWP;
            private String hasOrigPrice;
            private String price;
            private String priceName;
            private String frontUnit;
            /**
             * An int that defaults to 0, so an unset value cannot be told apart from an explicit
             * 0.
             */
            private int UnitType;
            private String SaleUnit;
            private String avgPrice;
            private String avgUnit;
            /**
             * Independent of avgPrice and avgUnit; setting it does not require or change either of
             * them.
             */
            private int showAvgPrice;
            private String Unit;
            private int IsShowCurPrice;


            public int getIsShowCurPrice() {
                return IsShowCurPrice;
            }

            /**
             * Assigns without this. and relies on the parameter name differing from the field only
             * in case.
             */
            public void setIsShowCurPrice(int isShowCurPrice) {
                IsShowCurPrice = isShowCurPrice;
            }

            public String getBasicPriceWP() {
                return basicPriceWP;
            }

            public void setBasicPriceWP(String basicPriceWP) {
                this.basicPriceWP = basicPriceWP;
            }

            public String getAvgBasicPriceWP() {
                return avgBasicPriceWP;
            }

            public void setAvgBasicPriceWP(String avgBasicPriceWP) {
                this.avgBasicPriceWP = avgBasicPriceWP;
            }

            public int getIsShowAvgBasicPriceWP() {
                return IsShowAvgBasicPriceWP;
            }

            public void setIsShowAvgBasicPriceWP(int isShowAvgBasicPriceWP) {
                IsShowAvgBasicPriceWP = isShowAvgBasicPriceWP;
            }

            public String getHasOrigPrice() {
                return hasOrigPrice;
            }

            public void setHasOrigPrice(String hasOrigPrice) {
                this.hasOrigPrice = hasOrigPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public String getFrontUnit() {
                return frontUnit;
            }

            public void setFrontUnit(String frontUnit) {
                this.frontUnit = frontUnit;
            }

            public int getUnitType() {
                return UnitType;
            }

            public void setUnitType(int UnitType) {
                this.UnitType = UnitType;
            }

            public String getSaleUnit() {
                return SaleUnit;
            }

            public void setSaleUnit(String SaleUnit) {
                this.SaleUnit = SaleUnit;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public String getAvgUnit() {
                return avgUnit;
            }

            public void setAvgUnit(String avgUnit) {
                this.avgUnit = avgUnit;
            }

            public int getShowAvgPrice() {
                return showAvgPrice;
            }

            public void setShowAvgPrice(int showAvgPrice) {
                this.showAvgPrice = showAvgPrice;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

        }

        /**
         * Holds two strings that the sample shows as empty, so readers should expect empty text as
         * well as null.
         */
        public static class RecommendBean implements Serializable {
            /**
             * recommendContent :
             * recommendName :
             */

            private String recommendName;
            private String recommendContent;

            public String getRecommendName() {
                return recommendName;
            }

            public void setRecommendName(String recommendName) {
                this.recommendName = recommendName;
            }

            public String getRecommendContent() {
                return recommendContent;
            }

            public void setRecommendContent(String recommendContent) {
                this.recommendContent = recommendContent;
            }
        }

        /**
         * Wraps a single string, so a tip can be absent as a whole (null TipBean) or present with
         * empty or null content.
         */
        public static class TipBean implements Serializable {

            /**
             * tipContent :
             */

            private String tipContent;

            public String getTipContent() {
                return tipContent;
            }

            public void setTipContent(String tipContent) {
                this.tipContent = tipContent;
            }
        }

        /**
         * One label and value pair; both parts are free text and may be null.
         */
        public static class AttributesBean implements Serializable {
            /**
             * attr2Value : 1-6岁母幼
             * attr2Name : 适合人群
             */

            private String attr2Value;
            private String attr2Name;

            public String getAttr2Value() {
                return attr2Value;
            }

            public void setAttr2Value(String attr2Value) {
                this.attr2Value = attr2Value;
            }

            public String getAttr2Name() {
                return attr2Name;
            }

            public void setAttr2Name(String attr2Name) {
                this.attr2Name = attr2Name;
            }
        }

        /**
         * Width and Height are ints that default to 0 when unset, so code that scales an image by
         * their ratio should guard against dividing by zero.
         */
        public static class ProductQualityBean implements Serializable {
            /**
             * SysNo : 1
             * ProductSysNo : 1
             * WebsiteSysNo : 1
             * ImageName : 明星产地
             * Sort : 5
             * Type : 1
             * Status : 1
             * Width : 48
             * Height : 48
             */

            private int SysNo;
            private int ProductSysNo;
            private int WebsiteSysNo;
            private String ImageName;
            /**
             * Only stores the value; nothing in this class orders lists of these beans by it.
             */
            private int Sort;
            private int Type;
            private int Status;
            private String CreateTime;
            private int Width;
            private int Height;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public int getProductSysNo() {
                return ProductSysNo;
            }

            public void setProductSysNo(int ProductSysNo) {
                this.ProductSysNo = ProductSysNo;
            }

            public int getWebsiteSysNo() {
                return WebsiteSysNo;
            }

            public void setWebsiteSysNo(int WebsiteSysNo) {
                this.WebsiteSysNo = WebsiteSysNo;
            }

            public String getImageName() {
                return ImageName;
            }

            public void setImageName(String ImageName) {
                this.ImageName = ImageName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }
        }

        /**
         * Has the same shape as ProductQualityBean but is a separate class, so a change made to
         * one is not picked up by the other.
         */
        public static class GraphicDetailsBean implements Serializable {
            /**
             * SysNo : 1
             * ProductSysNo : 1
             * WebsiteSysNo : 1
             * ImageName : 明星产地
             * Sort : 5
             * Type : 1
             * Status : 1
             * Width : 48
             * Height : 48
             */

            private int SysNo;
            private int ProductSysNo;
            private int WebsiteSysNo;
            private String ImageName;
            private int Sort;
            private int Type;
            private int Status;
            private String CreateTime;
            private int Width;
            private int Height;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int SysNo) {
                this.SysNo = SysNo;
            }

            public int getProductSysNo() {
                return ProductSysNo;
            }

            public void setProductSysNo(int ProductSysNo) {
                this.ProductSysNo = ProductSysNo;
            }

            public int getWebsiteSysNo() {
                return WebsiteSysNo;
            }

            public void setWebsiteSysNo(int WebsiteSysNo) {
                this.WebsiteSysNo = WebsiteSysNo;
            }

            public String getImageName() {
                return ImageName;
            }

            public void setImageName(String ImageName) {
                this.ImageName = ImageName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }
        }

        /**
         * Describes one promotion: its time window, its status and a list of conditions.
         * StartDateTime, EndDateTime and CurrentDateTime are kept as text and LastTimeSecond as a
         * long, and nothing here derives one value from the others.
         */
        public static class PromotionListBean implements Serializable {
            private List<AppConditionListBean> AppConditionList;
            private String PromotionTypeName;
            private String PromotionalLanguage;
            private int isLink;
            private int PromotionsStatus;
            private String PromotionsStatusName;
            private String StartDateTime;
            private String EndDateTime;
            private String CurrentDateTime;
            /**
             * A long, unlike the int used for the same name in TimelimitedSalesBean.
             */
            private long LastTimeSecond;
            /**
             * The value is stored as given; nothing here maps it to PromotionTypeName or checks it
             * against the listed codes.
             */
            private int PromotionsType;//0一口价 ,1 捆绑集合 2，积分换购，3满赠促销，4满额减 5满量折
            public int getPromotionsStatus() {
                return PromotionsStatus;
            }

            public void setPromotionsStatus(int promotionsStatus) {
                PromotionsStatus = promotionsStatus;
            }

            public String getPromotionsStatusName() {
                return PromotionsStatusName;
            }

            public void setPromotionsStatusName(String promotionsStatusName) {
                PromotionsStatusName = promotionsStatusName;
            }

            public String getStartDateTime() {
                return StartDateTime;
            }

            public void setStartDateTime(String startDateTime) {
                StartDateTime = startDateTime;
            }

            public String getEndDateTime() {
                return EndDateTime;
            }

            public void setEndDateTime(String endDateTime) {
                EndDateTime = endDateTime;
            }

            public String getCurrentDateTime() {
                return CurrentDateTime;
            }

            public void setCurrentDateTime(String currentDateTime) {
                CurrentDateTime = currentDateTime;
            }

            public long getLastTimeSecond() {
                return LastTimeSecond;
            }

            public void setLastTimeSecond(long lastTimeSecond) {
                LastTimeSecond = lastTimeSecond;
            }
            public int getPromotionsType() {
                return PromotionsType;
            }

            public void setPromotionsType(int promotionsType) {
                PromotionsType = promotionsType;
            }

            public String getPromotionTypeName() {
                return PromotionTypeName;
            }

            public void setPromotionTypeName(String promotionTypeName) {
                PromotionTypeName = promotionTypeName;
            }

            public String getPromotionalLanguage() {
                return PromotionalLanguage;
            }

            public void setPromotionalLanguage(String promotionalLanguage) {
                PromotionalLanguage = promotionalLanguage;
            }

            public int getIsLink() {
                return isLink;
            }

            public void setIsLink(int isLink) {
                this.isLink = isLink;
            }


            /**
             * Returns the condition list itself, which is null when no conditions were set.
             */
            public List<AppConditionListBean> getAppConditionList() {
                return AppConditionList;
            }

            public void setAppConditionList(List<AppConditionListBean> appConditionList) {
                AppConditionList = appConditionList;
            }

        }

        /**
         * Declares the same fields as PromotionListBean as a separate class, so a
         * PromotionListBean cannot be passed where a TimelimitedSalesBean is expected.
         */
        public static class TimelimitedSalesBean implements Serializable {
            private List<AppConditionListBean> AppConditionList;
            private String PromotionTypeName;
            private String PromotionalLanguage;
            private int isLink;
            private int PromotionsStatus;
            private String PromotionsStatusName;
            private String StartDateTime;
            private String EndDateTime;
            private String CurrentDateTime;
            /**
             * An int here, so it holds at most 2147483647 seconds, and a long from elsewhere must
             * be narrowed with a cast before setLastTimeSecond accepts it.
             */
            private int LastTimeSecond;
            private int PromotionsType;//0一口价 ,1 捆绑集合 2，积分换购，3满赠促销，4满额减 5满量折
            public int getPromotionsType() {
                return PromotionsType;
            }

            public void setPromotionsType(int promotionsType) {
                PromotionsType = promotionsType;
            }

            public String getPromotionTypeName() {
                return PromotionTypeName;
            }

            public void setPromotionTypeName(String promotionTypeName) {
                PromotionTypeName = promotionTypeName;
            }

            public String getPromotionalLanguage() {
                return PromotionalLanguage;
            }

            public void setPromotionalLanguage(String promotionalLanguage) {
                PromotionalLanguage = promotionalLanguage;
            }

            public int getIsLink() {
                return isLink;
            }

            public void setIsLink(int isLink) {
                this.isLink = isLink;
            }


            public int getPromotionsStatus() {
                return PromotionsStatus;
            }

            /**
             * The parameter has exactly the field's name, so the this. prefix is what makes the
             * assignment reach the field.
             */
            public void setPromotionsStatus(int PromotionsStatus) {
                this.PromotionsStatus = PromotionsStatus;
            }

            public String getPromotionsStatusName() {
                return PromotionsStatusName;
            }

            public void setPromotionsStatusName(String PromotionsStatusName) {
                this.PromotionsStatusName = PromotionsStatusName;
            }

            public String getStartDateTime() {
                return StartDateTime;
            }

            public void setStartDateTime(String StartDateTime) {
                this.StartDateTime = StartDateTime;
            }

            public String getEndDateTime() {
                return EndDateTime;
            }

            public void setEndDateTime(String EndDateTime) {
                this.EndDateTime = EndDateTime;
            }

            public String getCurrentDateTime() {
                return CurrentDateTime;
            }

            public void setCurrentDateTime(String CurrentDateTime) {
                this.CurrentDateTime = CurrentDateTime;
            }

            public int getLastTimeSecond() {
                return LastTimeSecond;
            }

            public void setLastTimeSecond(int LastTimeSecond) {
                this.LastTimeSecond = LastTimeSecond;
            }

            public List<AppConditionListBean> getAppConditionList() {
                return AppConditionList;
            }

            public void setAppConditionList(List<AppConditionListBean> AppConditionList) {
                this.AppConditionList = AppConditionList;
            }
        }
    }
    /**
     * One price tier in which every field is a String. Range text such as 501g～1000g or a
     * FulfilNum of 1～2 is stored whole, and nothing here splits it into numbers.
     */
    public static class MultiLeverPriceBean implements Serializable {
        /**
         * Price : 49.9
         * SaleUnit : 501g～1000g
         * AvgUnit : 检测中～检测中
         * AvgPrice : 检测中～检测中
         * FulfilNum : 1～2
         */
        private String Price;
        private String SaleUnit;
        private String AvgUnit;
        private String FulfilNum;
        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getAvgPrice() {
            return AvgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            AvgPrice = avgPrice;
        }

        /**
         * Declared after the accessors that use it, which Java allows for fields.
         */
        private String AvgPrice;

        public String getSaleUnit() {
            return SaleUnit;
        }

        public void setSaleUnit(String SaleUnit) {
            this.SaleUnit = SaleUnit;
        }

        public String getAvgUnit() {
            return AvgUnit;
        }

        public void setAvgUnit(String AvgUnit) {
            this.AvgUnit = AvgUnit;
        }

        public String getFulfilNum() {
            return FulfilNum;
        }

        public void setFulfilNum(String FulfilNum) {
            this.FulfilNum = FulfilNum;
        }
    }

    /**
     * One condition of a promotion, owning a list of AppOtionListBean options. Because it is
     * nested in the outer class, both PromotionListBean and TimelimitedSalesBean use it.
     */
    public static class AppConditionListBean implements Serializable {
        private int SysNo;
        private String CondititonName;
        /**
         * Null until set; an empty list and a null list are stored as they are and not treated
         * alike.
         */
        private List<AppOtionListBean> AppOtionList;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }



        public String getCondititonName() {
            return CondititonName;
        }

        public void setCondititonName(String condititonName) {
            CondititonName = condititonName;
        }

        public List<AppOtionListBean> getAppOtionList() {
            return AppOtionList;
        }

        public void setAppOtionList(List<AppOtionListBean> appOtionList) {
            AppOtionList = appOtionList;
        }

        /**
         * One option under a condition, holding the content entries it offers.
         */
        public static class AppOtionListBean implements Serializable {
            private int SysNo;
            /**
             * Stored as given; nothing here gives meaning to particular values.
             */
            private int HitBaseType;
            private String OptionName;
            private List<PromotionsContentListBean> PromotionsContentList;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int sysNo) {
                SysNo = sysNo;
            }

            public String getOptionName() {
                return OptionName;
            }

            public void setOptionName(String optionName) {
                OptionName = optionName;
            }

            public int getHitBaseType() {
                return HitBaseType;
            }

            public void setHitBaseType(int hitBaseType) {
                HitBaseType = hitBaseType;
            }

            public List<PromotionsContentListBean> getPromotionsContentList() {
                return PromotionsContentList;
            }

            public void setPromotionsContentList(List<PromotionsContentListBean> promotionsContentList) {
                PromotionsContentList = promotionsContentList;
            }

            /**
             * The leaf of the promotion tree. ProductLink and ProductName are typed Object, so
             * unlike the String fields beside them they need an instanceof check before use.
             */
            public static class PromotionsContentListBean implements Serializable {
                private int SysNo;
                /**
                 * An int here, whereas DataBean keeps its IsCanDelivery as a String.
                 */
                private int IsCanDelivery;
                private String BriefNameNotPromotionWord;
                private int IsInventory;
                private String InventoryDesc;
                private String ProductBigPSrc;
                private Object ProductLink;
                private String ContentPrice;//赠品原价
                /**
                 * Kept as text alongside ContentPrice; nothing here compares the two values.
                 */
                private String ContentOldPrice;
                private Object ProductName;
                /**
                 * Defaults to 0 when unset, so a reader cannot tell a missing quantity from a zero
                 * one.
                 */
                private int Quantity;
                private int isRepet;

                public int getIsCanDelivery() {
                    return IsCanDelivery;
                }

                public void setIsCanDelivery(int isCanDelivery) {
                    IsCanDelivery = isCanDelivery;
                }

                public String getBriefNameNotPromotionWord() {
                    return BriefNameNotPromotionWord;
                }

                public void setBriefNameNotPromotionWord(String briefNameNotPromotionWord) {
                    BriefNameNotPromotionWord = briefNameNotPromotionWord;
                }

                public Object getProductName() {
                    return ProductName;
                }

                public void setProductName(Object productName) {
                    ProductName = productName;
                }

                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int sysNo) {
                    SysNo = sysNo;
                }

                public int getIsInventory() {
                    return IsInventory;
                }

                public void setIsInventory(int isInventory) {
                    IsInventory = isInventory;
                }

                public String getInventoryDesc() {
                    return InventoryDesc;
                }

                public void setInventoryDesc(String inventoryDesc) {
                    InventoryDesc = inventoryDesc;
                }

                public String getProductBigPSrc() {
                    return ProductBigPSrc;
                }

                public void setProductBigPSrc(String productBigPSrc) {
                    ProductBigPSrc = productBigPSrc;
                }

                public String getContentPrice() {
                    return ContentPrice;
                }

                public void setContentPrice(String contentPrice) {
                    ContentPrice = contentPrice;
                }

                public String getContentOldPrice() {
                    return ContentOldPrice;
                }

                public void setContentOldPrice(String contentOldPrice) {
                    ContentOldPrice = contentOldPrice;
                }

                public Object getProductLink() {
                    return ProductLink;
                }

                public void setProductLink(Object productLink) {
                    ProductLink = productLink;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int quantity) {
                    Quantity = quantity;
                }

                public int getIsRepet() {
                    return isRepet;
                }

                /**
                 * Unlike most setters in this class, it uses this. because the parameter has
                 * exactly the field's name.
                 */
                public void setIsRepet(int isRepet) {
                    this.isRepet = isRepet;
                }


            }
        }
    }
}
