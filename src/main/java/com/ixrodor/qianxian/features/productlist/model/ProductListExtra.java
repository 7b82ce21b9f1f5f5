package com.ixrodor.qianxian.features.productlist.model;

import com.ixrodor.qianxian.base.BaseExtra;

/**
 * Passes the filter of a product list to ProductListActivity: category levels, origin (madeIn),
 * search text and the page name shown as title.
 */
public class ProductListExtra extends BaseExtra {

    /**
     * Category levels 1 to 3. The search constructor passes 0 for all three, which means no
     * category filter.
     */
    private int c1SysNo;
    private int c2SysNo;
    private int c3SysNo;
    private String query;
    /**
     * -1 = any origin (not sent); 0 and above are sent as the madeIn filter.
     */
    private int madeIn = -1;
    private String pageName;

    /**
     * madeIn is stored as given, replacing the field's -1 default. Pass -1 for any origin.
     */
    public ProductListExtra(int c1SysNo, int c2SysNo, int c3SysNo, String query, int madeIn, String pageName) {
        this.c1SysNo = c1SysNo;
        this.c2SysNo = c2SysNo;
        this.c3SysNo = c3SysNo;
        this.query = query;
        this.madeIn = madeIn;
        this.pageName = pageName;
    }

    /**
     * Search list: no category filter, any origin.
     */
    public ProductListExtra(String query, String pageName) {
        this(0, 0, 0, query, -1, pageName);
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

    public int getMadeIn() {
        return madeIn;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public String toString() {
        // Meant for logs. A null query or page name prints as null inside the quotes.
        return "ProductListExtra{" +
                "c1SysNo=" + c1SysNo +
                ", c2SysNo=" + c2SysNo +
                ", c3SysNo=" + c3SysNo +
                ", query='" + query + '\'' +
                ", madeIn=" + madeIn +
                ", pageName='" + pageName + '\'' +
                '}';
    }
}
