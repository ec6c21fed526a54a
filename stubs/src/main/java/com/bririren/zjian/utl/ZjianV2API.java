// Stand-in for the client (version 2) of the third-party member / coupon web service: member
// look-ups and coupon check, use and cancel. No such service is reachable here: every call
// answers an empty reply, which the callers treat as "service not available" (no member found,
// no coupon accepted).
package com.bririren.zjian.utl;

import com.bririren.zjian.beans.Coupon;
import com.bririren.zjian.beans.SkuList;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

public class ZjianV2API {

    private static final Logger LOG = Logger.getLogger(ZjianV2API.class.getName());
    private static final String EMPTY = "";

    public ZjianV2API(String appKey, String auth, String appSecret, String brand, String accessToken, String url) {
    }

    public String searchVip(String vipIdOrPhone1) {
        return none("searchVip");
    }

    public String searchVipByVipId(String vipId) {
        return none("searchVipByVipId");
    }

    public String searchVipByDynCode(String dynCode) {
        return none("searchVipByDynCode");
    }

    public String checkCoupons(String docId, String shopId, String vipId, BigDecimal saleAmt, List<SkuList> skuList, List<Coupon> coupons) {
        return none("checkCoupons");
    }

    public String useCoupons(String docId, String shopId, String vipId, BigDecimal saleAmt, List<SkuList> skuList, List<Coupon> coupons) {
        return none("useCoupons");
    }

    public String cancelCoupons(String docId, String shopId, String vipId, List<Coupon> coupons) {
        return none("cancelCoupons");
    }

    private static String none(String operation) {
        LOG.info("member service stand-in: " + operation + " not done (no member service)");
        return EMPTY;
    }
}
