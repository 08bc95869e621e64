package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * The body of a lesson order: the lessons, the coupon picked (0 for none) and the vip level.
 */
public class OrderRequest {

    private int uid;
    private List<LessonId> cartItemPayForms;
    private int couponId;
    private int myCouponId;
    private int vipLevelId;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setCartItemPayForms(List<LessonId> cartItemPayForms) {
        this.cartItemPayForms = cartItemPayForms;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setMyCouponId(int myCouponId) {
        this.myCouponId = myCouponId;
    }

    public void setVipLevelId(int vipLevelId) {
        this.vipLevelId = vipLevelId;
    }
}
