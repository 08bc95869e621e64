package top.sydedor.dms.model.pojo;

/**
 * One of the user's coupons. id is the user's own coupon record, couponId the coupon it was
 * issued from. selected (0/1) is a client-side flag for the coupon picker.
 */
public class CouponIndex {

    private int id;
    private int couponId;
    private Coupon coupon;
    private int selected;

    public int getId() {
        return id;
    }

    public int getCouponId() {
        return couponId;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * The coupon itself: type 0 is for lessons and 1 for vip; it applies from the price above.
     */
    public static class Coupon {

        private int type;
        private double couponMoney;
        private double above;

        public int getType() {
            return type;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public double getAbove() {
            return above;
        }
    }
}
