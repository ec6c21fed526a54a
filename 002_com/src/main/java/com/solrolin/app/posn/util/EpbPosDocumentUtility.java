package com.solrolin.app.posn.util;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.logging.Logger;

/**
 * Static helpers and message texts that set up the shared POS document held in EpbPosGlobal.
 */
public class EpbPosDocumentUtility {

    public static final String MSG_ID_1 = "Please define online shop payment ID first";
    public static final String MSG_ID_2 = "Points is not enough!";
    public static final String MSG_ID_3 = "More than one Zjian voucher";
    public static final String MSG_ID_4 = "There are sales promotion, It is not allow to pay with Zjian voucher";
    public static final String MSG_ID_5 = "early return, collection doc ID exists";
    public static final String MSG_ID_6 = "Deposit doc ID does not exists";
    public static final String MSG_ID_7 = "Disallow mixed pay by EPB coupon and CRM coupon";
    public static final String MSG_ID_8 = "Work Key is empty";
    public static final String MSG_ID_9 = "Please contact system administrator";
    /**
     * Single-letter POS action codes, compared as strings.
     */
    public static final String POS_ACTION_PARTIAL_COLLECT = "P";
    public static final String POS_ACTION_COLLECTION = "H";
    public static final String POS_ACTION_RETURN = "E";
    public static final String POS_ACTION_REFUND = "J";

    /* Setting the default values of the POS document */
    public static void defValueToPosmas() {
        try {
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefTransType;
            // Employee 1 defaults to the login shop employee only when the prompt manager flag is
            // null or "N".
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg == null
                    || "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg)) {
                EpbPosGlobal.epbPoslogic.epbPosMas.empId1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId;
                EpbPosGlobal.epbPoslogic.epbPosMas.empName1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName;
            }

            String vipId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefVip;
            if (vipId == null || "".equals(vipId)) {
                // No default VIP configured: the stored-value vendor sign-in below is skipped as
                // well, because it only runs after a VIP was found.
                return;
            }

            // Only "B" reads the CUSTOMER table; any other value, null included, takes the POS VIP
            // path.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {//CUSTOMER
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                if (customer == null) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.epbPosVip.vipId = customer.getCustId();
                EpbPosGlobal.epbPoslogic.epbPosVip.name = customer.getName();
                EpbPosGlobal.epbPoslogic.epbPosVip.classId = customer.getClassId();
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosVip.classId);

                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = EpbPosGlobal.epbPoslogic.epbPosVip.vipId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;

                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(customer.getCustId(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                // Without a delivery address, the d* fields keep whatever values they already had.
                if (customerAddr != null) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddrName = customerAddr.getName();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 = customerAddr.getAddress1();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress2 = customerAddr.getAddress2();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress3 = customerAddr.getAddress3();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress4 = customerAddr.getAddress4();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcityId = customerAddr.getCityId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dstateId = customerAddr.getStateId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId = customerAddr.getCountryId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode = customerAddr.getPostalcode();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dphone = customerAddr.getPhone();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dfax = customerAddr.getFax();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId = customerAddr.getZoneId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo = customerAddr.getAttnTo();
                }
            } else {//POS VIP
                PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                        "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ",
                        Arrays.asList(new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                if (posVipMas == null) {
                    return;
                }

                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = vipId;
                // Loads the VIP fields into epbPosVip; the header copies below must come after
                // this call.
                EpbPosGlobal.epbPoslogic.epbPosVip.getVip(vipId);

                if ((vipId != null) && (!"".equals(vipId))) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipName = "";
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = EpbPosGlobal.epbPoslogic.epbPosVip.className;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo = EpbPosGlobal.epbPoslogic.epbPosVip.cardNo;
                EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                // The POS VIP path resets the point coefficient to 1; the customer path leaves it
                // unchanged.
                EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
				EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            }
            // stored value vendor sign-in / access token handling
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                    && ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null) || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey))
                    && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode != null) && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode)) {
                // The work key is stored back into the settings, so sign-in happens only while the
                // key is null or empty and a shop code is set.
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPosCommonUtility.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
            } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                    && ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null) || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey))
                    && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode != null) && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode)) {//EDENRED
                // The token call's result is not used here; it runs under the same empty-key and
                // shop-code conditions as vendor "A".
                EpbPosCommonUtility.getEdenredAccessToken();
            }

        } catch (Exception ex) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs on every exit, including the early returns for a missing default VIP and after
            // a caught exception, so item status is always refreshed once defaults are applied.
            setItemStatus();
        }
    }

}
