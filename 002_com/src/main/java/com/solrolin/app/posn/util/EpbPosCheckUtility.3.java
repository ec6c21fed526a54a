package com.solrolin.app.posn.util;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.UserAccessControl;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.util.ArrayList;
import java.util.List;

/**
 * Validation helpers for POS input that read their settings from EpbPosGlobal.
 */
public class EpbPosCheckUtility {

    /**
     * Checks a VIP identifier against customer or VIP master data using the POS settings
     * for organisation, location and shop. Returns "OK", "Fail" or "EXPIRED".
     */
    public static synchronized String checkVip(String vipId) {
        if (vipId != null && !"".equals(vipId)) {
            String orgId = EpbPosGlobal.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGlobal.epbPoslogic.epbPosSetting.locId;
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;

            // Setting "B" validates against the CUSTOMER table instead of the VIP master and
            // returns from here, so the expiry check never applies on this path.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {
                ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());
                String statusASetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSA");
                String statusBSetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSB");
                String statusCSetting = BusinessUtility.getAppSetting("CUSTOMER", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "STATUSC");
                StringBuilder customerSql = new StringBuilder();
                customerSql.append("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
                // Only statuses whose setting is "Y" are listed, for example STATUSA and STATUSC
                // give STATUS_FLG IN ('A', 'C'). With none set there is no status filter at all.
                if ("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)) {
                    customerSql.append(" AND STATUS_FLG IN (");
                    boolean found = false;
                    if ("Y".equals(statusASetting)) {
                        customerSql.append("'A'");
                        found = true;
                    }
                    if ("Y".equals(statusBSetting)) {
                        if (found) {
                            customerSql.append(", 'B'");
                        } else {
                            customerSql.append("'B'");
                        }
                        found = true;
                    }
                    if ("Y".equals(statusCSetting)) {
                        if (found) {
                            customerSql.append(", 'C'");
                        } else {
                            customerSql.append("'C'");
                        }
                        found = true;
                    }
                    customerSql.append(")");
                }
                String sql = customerSql.toString();
                List<Object> feedBackParameters = new ArrayList<>();
                // The returned clause restricts the lookup to customers this user may access; null
                // or empty adds nothing.
                String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER", feedBackParameters);
                if (uac != null && !uac.isEmpty()) {
                    sql = sql + " AND " + uac;
                }
                List<Object> entities = LocalPersistence.getResultList(Customer.class, sql, new Object[]{vipId, orgId});
                return entities == null || entities.isEmpty() ? "Fail" : "OK";
            }
            // VIPCONT "Y" or "P" makes this "N", which keeps only rows whose ENCRYPT_FLG is null,
            // empty or 'N'. Any other value leaves that column unfiltered.
            String encryptFlg = !"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcont) && !"P".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcont) ? "Y" : "N";

            ApplicationHome modifiedApplicationHome = new ApplicationHome("POSVIP", EpbSharedObjects.getCharset(), locId, orgId, EpbSharedObjects.getUserId());
            String shopClassSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "SHOPCLASS");
            String vipASetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPA");
            String vipFSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPF");
            String vipBSetId = BusinessUtility.getAppSetting(modifiedApplicationHome, "VIPB");
            String loccontSetting = BusinessUtility.getAppSetting(modifiedApplicationHome, "LOCCONT");
            String shopClassClause = "";
            // The shop-class restriction applies only when SHOPCLASS is "Y" and a shop is
            // configured. Otherwise shopId is never bound.
            if (shopClassSetId != null && "Y".equals(shopClassSetId)) {
                if (shopId != null && !"".equals(shopId)) {
                    shopClassClause = " AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS_SHOP WHERE SHOP_ID = ?)";
                }
            }
            String statusClause = "";
            // For example, VIPA and VIPB set to "Y" give STATUS_FLG IN ('A','B'). With none of the
            // three set, only status 'A' is accepted.
            if ("Y".equals(vipASetId) || "Y".equals(vipFSetId) || "Y".equals(vipBSetId)) {
                if ("Y".equals(vipASetId)) {
                    statusClause = "'A'";
                }
                if ("Y".equals(vipFSetId)) {
                    statusClause = "".equals(statusClause) ? "'F'" : statusClause + ",'F'";
                }
                if ("Y".equals(vipBSetId)) {
                    statusClause = "".equals(statusClause) ? "'B'" : statusClause + ",'B'";
                }
                statusClause = "STATUS_FLG IN (" + statusClause + ")";
            } else {
                statusClause = "STATUS_FLG = 'A'";
            }

            String sql = "SELECT VIP_ID, EXPIRE_DATE FROM POS_VIP_MAS_ORG_VIEW WHERE VIP_ID = ? ";
            // Values must follow the placeholder order in the SQL: VIP id, the three org
            // placeholders, then locId (only without LOCCONT) and shopId (only with the shop-class
            // clause). Appending them in any other order binds the wrong values.
            List<Object> parameters = new ArrayList<>();
            parameters.add(vipId);
            parameters.add(orgId);
            parameters.add(orgId);
            parameters.add(orgId);
            // LOCCONT "Y" skips the location filter, so no locId parameter is bound.
            if ("Y".equals(loccontSetting)) {
                // Rows with a null or empty ORG_ID match any organisation.
                sql = sql + " AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND " + statusClause + " " + shopClassClause + ("N".equals(encryptFlg) ? " AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')" : "");
            } else {
                // Rows with a null or empty LOC_ID match any location.
                sql = sql + " AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '' OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND (LOC_ID IS NULL OR LOC_ID = '' OR LOC_ID = ?) " + "AND " + statusClause + " " + shopClassClause + ("N".equals(encryptFlg) ? " AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')" : "");
                parameters.add(locId);
            }
            // shopId goes last because the shop-class clause is the last placeholder-bearing part
            // of both SQL variants.
            if (!"".equals(shopClassClause)) {
                parameters.add(shopId);
            }
            List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, sql, parameters.toArray());
            if (entities != null && !entities.isEmpty()) {
                /*check expire date*/
                if (((PosVipMas) entities.get(0)).getExpireDate() != null && ((((PosVipMas) entities.get(0)).getExpireDate().before(BusinessUtility.today()) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex != null) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipex))) {
                    return "EXPIRED";
                }
            }
            // Any remaining match counts as "OK", whatever its expiry date.
            return entities == null || entities.isEmpty() ? "Fail" : "OK";
        }
        // A null or empty id is not looked up and counts as "OK".
        return "OK";
    }
}
