package com.solrolin.epbett.util;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpAppSettingLoc;
import com.bririren.pst.entity.EpAppSettingOrg;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasWh;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierContact;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.SupplierTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

public class EpbCommonQueryUtility {

    private String doGetSupplierAttnTo(String suppId, String orgId) {
        try {
            // The first contact row found for the supplier takes priority, even when its first
            // name is null. SUPPLIER.ATTN_TO is used only when the supplier has no contact row.
            SupplierContact supplierContact = (SupplierContact) EpbApplicationUtility.getSingleEntityBeanResult(SupplierContact.class, "SELECT * FROM SUPPLIER_CONTACT WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplierContact != null) {
                return supplierContact.getFirstName();
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return null;
            } else {
                return supplier.getAttnTo();
            }
        } catch (Throwable throwable) {
            // Every lookup in this class logs the error, shows it to the user and returns its
            // empty result, so callers never receive an exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private String doGetSupplierTermId(String suppId, String orgId, Date eftDate) {
        try {
            // drop the time of day from the effective date
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(eftDate);
            // Parsing the formatted text back gives a Date at local midnight, so a term dated on
            // the given day qualifies for EFT_DATE <= ? whatever the time of day; for example
            // 2020-03-05 14:30 becomes 2020-03-05 00:00.
            eftDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            // Only the first row is used, so the latest term whose effective date is on or before
            // the day wins. The SUPPLIER term is the fallback only when no dated term row exists
            // at all.
            List<SupplierTerm> supplierTerms = EpbApplicationUtility.getEntityBeanResultList(SupplierTerm.class, "SELECT * FROM SUPPLIER_TERM WHERE SUPP_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{suppId, orgId, eftDate}));
            if (supplierTerms != null && !supplierTerms.isEmpty()) {
                return supplierTerms.get(0).getTermId();
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return null;
            } else {
                return supplier.getTermId();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private SupplierAddr doGetSupplierBillingAddresses(String suppId, String orgId) {
        try {
            // A SUPPLIER_ADDR row with ADDR_ID "Billing" is returned as is. Otherwise an address
            // is built from the supplier master.
            SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.getSingleEntityBeanResult(SupplierAddr.class, "SELECT * FROM SUPPLIER_ADDR WHERE SUPP_ID = ? AND ORG_ID = ? AND ADDR_ID = ? ", Arrays.asList(new Object[]{suppId, orgId, "Billing"}));
            if (supplierAddr != null) {
                return supplierAddr;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                // An empty SupplierAddr is returned instead of null, here and on failure, so
                // callers can read fields without a null check.
                return new SupplierAddr();
            }
            supplierAddr = new SupplierAddr();
            supplierAddr.setName(supplier.getName());
            supplierAddr.setAddress1(supplier.getAddress1());
            supplierAddr.setAddress2(supplier.getAddress2());
            supplierAddr.setAddress3(supplier.getAddress3());
            supplierAddr.setAddress4(supplier.getAddress4());
            supplierAddr.setCityId(supplier.getCityId());
            supplierAddr.setStateId(supplier.getStateId());
            supplierAddr.setCountryId(supplier.getCountryId());
            supplierAddr.setZoneId(supplier.getZoneId());
            supplierAddr.setPostalcode(supplier.getPostalcode());
            supplierAddr.setPhone(supplier.getPhone());
            supplierAddr.setFax(supplier.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }

    private SupplierAddr doGetSupplierDeliveryAddresses(String locId) {
        try {
            // Builds the delivery address from the location record. EP_LOC has no zone, so zoneId
            // is left unset.
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            if (epLoc == null) {
                return new SupplierAddr();
            }
            SupplierAddr supplierAddr = new SupplierAddr();
            supplierAddr.setName(epLoc.getName());
            supplierAddr.setAddress1(epLoc.getAddress1());
            supplierAddr.setAddress2(epLoc.getAddress2());
            supplierAddr.setAddress3(epLoc.getAddress3());
            supplierAddr.setAddress4(epLoc.getAddress4());
            supplierAddr.setCityId(epLoc.getCityId());
            supplierAddr.setStateId(epLoc.getStateId());
            supplierAddr.setCountryId(epLoc.getCountryId());
            supplierAddr.setPostalcode(epLoc.getPostalcode());
            supplierAddr.setPhone(epLoc.getPhone());
            supplierAddr.setFax(epLoc.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }

    private SupplierAddr doGetSupplierDeliveryAddresses(String suppId, String orgId) {
        try {
            // Same lookup as the billing address, using the "Delivery" address row.
            SupplierAddr supplierAddr = (SupplierAddr) EpbApplicationUtility.getSingleEntityBeanResult(SupplierAddr.class, "SELECT * FROM SUPPLIER_ADDR WHERE SUPP_ID = ? AND ORG_ID = ? AND ADDR_ID = ? ", Arrays.asList(new Object[]{suppId, orgId, "Delivery"}));
            if (supplierAddr != null) {
                return supplierAddr;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return new SupplierAddr();
            }
            supplierAddr = new SupplierAddr();
            supplierAddr.setName(supplier.getName());
            supplierAddr.setAddress1(supplier.getAddress1());
            supplierAddr.setAddress2(supplier.getAddress2());
            supplierAddr.setAddress3(supplier.getAddress3());
            supplierAddr.setAddress4(supplier.getAddress4());
            supplierAddr.setCityId(supplier.getCityId());
            supplierAddr.setStateId(supplier.getStateId());
            supplierAddr.setCountryId(supplier.getCountryId());
            supplierAddr.setZoneId(supplier.getZoneId());
            supplierAddr.setPostalcode(supplier.getPostalcode());
            supplierAddr.setPhone(supplier.getPhone());
            supplierAddr.setFax(supplier.getFax());
            return supplierAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new SupplierAddr();
        }
    }

    private String doGetDefaultStoreId(String locId) {
        try {
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Resolves the default store in a fixed order of priority: the customer's store, then the
     * item's warehouse default, then the default for the item's brand in the home org, and last
     * the store of the home location. Each step is skipped when its id is null or empty, or when
     * the value it finds is empty.
     */
    private String doGetDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId, String custId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (custId != null && !custId.isEmpty()) {
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer != null && customer.getStoreId() != null && !customer.getStoreId().isEmpty()) {
                    return customer.getStoreId();
                }
            }
            if (stkId != null && !stkId.isEmpty()) {
                StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{stkId, orgId}));
                if (stkmasWh != null && stkmasWh.getDefStoreId() != null && !stkmasWh.getDefStoreId().isEmpty()) {
                    return stkmasWh.getDefStoreId();
                }
                // The item master may be shared: a row matches with a blank or null ORG_ID, with
                // the home org, or with the master org recorded for the home org in EP_ORG. The
                // home org id is bound twice for this reason.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE  STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, orgId, orgId}));
                if (stkmas != null && stkmas.getBrandId() != null && !stkmas.getBrandId().isEmpty()) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE BRAND_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{stkmas.getBrandId(), orgId}));
                    if (stkbrandOrg != null && stkbrandOrg.getDefStoreId() != null && !stkbrandOrg.getDefStoreId().isEmpty()) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            // This last step runs even when both stkId and custId are blank. It returns null only
            // when the home location has no row.
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Never returns null. On any failure the caller gets the defaults, and the title always stays
     * the default, because only the message text is overridden.
     */
    private EpMsg doGetMessage(String language, String appCode, String formName, String itemName, String defaultMsg, String defaultMsgTitle) {
        try {
            EpMsg msg = new EpMsg();
            msg.setMsg(defaultMsg);
            msg.setMsgTitle(defaultMsgTitle);

            ResourceBundle uiProperties = EpbApplicationUtility.getUiProperties(appCode, "", language, "");
            // An empty or missing bundle leaves the default message and title in place.
            if (uiProperties == null || uiProperties.keySet().isEmpty()) {
                msg.setMsg(defaultMsg);
                return msg;
            }
            // Keys match on the ".form.item" ending alone, so the first non-empty value found in
            // the bundle's key order is used. The leading dot keeps item "Name" from matching a
            // key ending in "UserName".
            final String suffix = "." + formName + "." + itemName;
            for (String key : uiProperties.keySet()) {
                if (key == null || !key.endsWith(suffix)) {
                    continue;
                }
                String suffixMessage = uiProperties.getString(key);
                if (suffixMessage == null || suffixMessage.isEmpty()) {
                    continue;
                }
                msg.setMsg(suffixMessage);
                return msg;
            }
            // No key matched with a non-empty value, so the defaults set above are returned.
            return msg;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpMsg msg = new EpMsg();
            msg.setMsg(defaultMsg);
            msg.setMsgTitle(defaultMsgTitle);
            return msg;
        }
    }

    /**
     * Passes a null title, since only the message text is returned.
     */
    private String doGetMessage(String language, String appCode, String formName, String itemName, String defaultMsg) {
        return doGetMessage(language, appCode, formName, itemName, defaultMsg, null).getMsg();
    }

    private String doGetAppSetting(ApplicationHomeVariable applicationHomeVariable, String setId) {
        try {
            if (applicationHomeVariable == null || setId == null) {
                return null;
            }
            String appCode = applicationHomeVariable.getHomeAppCode();
            // settings may also be stored under the app code with an "N" suffix ("PRNN" for "PR")
            String appCodeN = "PR".equals(applicationHomeVariable.getHomeAppCode())
                    ? "PRNN"
                    : applicationHomeVariable.getHomeAppCode() + "N";
            String locId = applicationHomeVariable.getHomeLocId();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A non-empty value set for the location overrides the org-level value. An empty value
            // at the location is treated as unset, and the org level is consulted next.
            if (locId != null && !"".equals(locId)) {
                EpAppSettingLoc epAppSettingLoc = (EpAppSettingLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingLoc.class, ""
                        + "SELECT * "
                        + "FROM EP_APP_SETTING_LOC "
                        + "WHERE (APP_CODE = ? OR APP_CODE = ?) AND LOC_ID = ? AND UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{appCode, appCodeN, locId, setId.toUpperCase()}));
                if (epAppSettingLoc != null) {
                    String setString = epAppSettingLoc.getSetString();
                    if (setString != null && !setString.isEmpty()) {
                        return setString;
                    }
                }
            }
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, ""
                    + "SELECT SET_ORG_ID "
                    + "FROM EP_ORG "
                    + "WHERE ORG_ID = ?", Arrays.asList(new Object[]{orgId}));
            String setOrgId;
            if (epOrg == null) {
                setOrgId = orgId;
            } else {
                // An empty or null SET_ORG_ID means the org keeps its own settings, so the lookup
                // falls back to the home org id.
                setOrgId = epOrg.getSetOrgId() == null || "".equals(epOrg.getSetOrgId()) ? orgId : epOrg.getSetOrgId();
            }
            EpAppSettingOrg epAppSettingOrg = (EpAppSettingOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpAppSettingOrg.class, ""
                    + "SELECT * "
                    + "FROM EP_APP_SETTING_ORG "
                    + "WHERE (APP_CODE = ? OR APP_CODE = ?) AND ORG_ID = ? AND UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{appCode, appCodeN, setOrgId, setId.toUpperCase()}));
            if (epAppSettingOrg == null) {
                // An empty SET_STRING is reported as null, so callers see one "not set" value.
                return null;
            } else {
                String setString = epAppSettingOrg.getSetString();
                if (setString == null || setString.isEmpty()) {
                    return null;
                }
                return setString;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private CustomerMgr doGetDefaultCustomerMgr(String orgId, String custId, Date eftDate) {
        try {
            List<CustomerMgr> customerMgrs = EpbApplicationUtility.getEntityBeanResultList(CustomerMgr.class, ""
                    + "SELECT * "
                    + "FROM CUSTOMER_MGR "
                    + "WHERE ORG_ID = ? AND CUST_ID = ? AND EFT_DATE <= ? "
                    + "ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{orgId, custId, eftDate}), 1);
            if (customerMgrs == null || customerMgrs.isEmpty()) {
                return null;
            }
            return customerMgrs.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private SupplierMgr doGetDefaultSupplierMgr(String orgId, String suppId, Date eftDate) {
        try {
            List<SupplierMgr> supplierMgrs = EpbApplicationUtility.getEntityBeanResultList(SupplierMgr.class, ""
                    + "SELECT * "
                    + "FROM SUPPLIER_MGR "
                    + "WHERE ORG_ID = ? AND SUPP_ID = ? AND EFT_DATE <= ? "
                    + "ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{orgId, suppId, eftDate}), 1);
            if (supplierMgrs == null || supplierMgrs.isEmpty()) {
                return null;
            }
            return supplierMgrs.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private EpTax doGetDefaultTax(String orgId, boolean in) {
        try {
            EpOrg epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return null;
            }
            // The in flag selects the org's input tax id with type 'I', or else the output tax id
            // with type 'O'. The tax row must match both, so a tax id recorded under the other
            // type yields null.
            String taxId = in ? epOrg.getInTaxId() : epOrg.getOutTaxId();
            if (taxId == null || taxId.length() == 0) {
                return null;
            }
            EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ? AND TAX_TYPE = ? ", Arrays.asList(new Object[]{orgId, taxId, new Character(in ? 'I' : 'O')}));
            return epTax;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

}
