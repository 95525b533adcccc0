/*
 * Extends BaseView with four setters, each its own callback: profile details, an OTP string,
 * shopping details, and a shopping-bonus amount model.
 */
package com.fentalin.madancollection.view.viewinterfaces;

import com.fentalin.madancollection.model.UserProfileDetailsBean;
import com.fentalin.madancollection.model.UserShoppingDetailsBean;
import com.fentalin.madancollection.model.club.ShopingBonusAmtModel;

public interface UserProfileView extends BaseView {

    void setUserProfiledetails(UserProfileDetailsBean userProfiledetailsBean);

    void setOtp(String otp);

    void setUserShoppingdetails(UserShoppingDetailsBean userShoppingDetailsBean);

    void setShopingAmt(ShopingBonusAmtModel shopingBonusAmtModel);
}
