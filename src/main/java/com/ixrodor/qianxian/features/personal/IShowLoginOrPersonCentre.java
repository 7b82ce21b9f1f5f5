/*
 * Declares one callback that takes a flag for whether the request comes from shopping.
 */
package com.ixrodor.qianxian.features.personal;

public interface IShowLoginOrPersonCentre {

    void showLoginOrPersonCentre(boolean isFromShopping);
}
