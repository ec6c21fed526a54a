package com.solrolin.epbett.util;

import com.bririren.beans.UomView;
import com.bririren.framework.Formatting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerTerm;
import com.bririren.pst.entity.EpAppPrivilege;
import com.bririren.pst.entity.EpAppPrivilegeLang;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpCurrDtl;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTaxDtl;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.StkuomDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EpbCommonQueryUtility {

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    private String doGetPrivilegeName(String appCode, String priId, String charset) {
        try {
            // Prefer the privilege name for the given charset, then fall back to the
            // language-neutral EP_APP_PRIVILEGE name.
            EpAppPrivilegeLang epAppPrivilegeLang = (EpAppPrivilegeLang)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilegeLang.class, "SELECT * FROM EP_APP_PRIVILEGE_LANG WHERE APP_CODE = ? AND PRI_ID = ? AND CHARSET = ? ", Arrays.asList(new Object[]{appCode, priId, charset}));
            if (epAppPrivilegeLang != null) {
                return epAppPrivilegeLang.getPriName();
            } else {
                EpAppPrivilege epAppPrivilege = (EpAppPrivilege)EpbApplicationUtility.getSingleEntityBeanResult(EpAppPrivilege.class, "SELECT * FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", Arrays.asList(new Object[]{appCode, priId}));
                if (epAppPrivilege == null) {
                    // Null when the privilege exists in neither table.
                    return null;
                }

                return epAppPrivilege.getPriName();
            }
        } catch (Throwable throwable) {
            // Errors are logged and shown to the user, and the method then returns null as if the
            // privilege were not found.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private String doGetUserName(String userId) {
        try {
            EpUser epUser = (EpUser)EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if (epUser != null) {
                return epUser.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private boolean doIsAdmin(String userId) {
        try {
            EpUser epUser = (EpUser)EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
            if (epUser != null) {
                // Only an admin flag of exactly 'Y' counts. A null flag, any other value, an
                // unknown user or an error gives false.
                return new Character('Y').equals(epUser.getAdminFlg());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return false;
    }

    private String doGetOrgName(String orgId) {
        try {
            EpOrg epOrg = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg != null) {
                return epOrg.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private String doGetLocName(String locId) {
        try {
            EpLoc epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{locId}));
            if (epLoc != null) {
                return epLoc.getName();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private String doGetSetting(String setId) {
        try {
            // The setting id is matched case-insensitively by upper-casing both sides. A null id
            // stays null.
            EpSysSetting epSysSetting = (EpSysSetting)EpbApplicationUtility.getSingleEntityBeanResult(EpSysSetting.class, "SELECT * FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ? ", Arrays.asList(new Object[]{setId==null?null:setId.toUpperCase()}));
            if (epSysSetting != null) {
                return epSysSetting.getSetString();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
        
    }

    private BigDecimal doGetCurrRate(String orgId, String currId, Date docDate, Character currType) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // A null document date means today's rate.
            String dateString = yyyyMMddSimpleDateFormat.format(docDate==null?new Date():docDate);

            List<Object> parameters = new ArrayList<>();
            parameters.add(orgId);
            parameters.add(currId);
            parameters.add(dateString);

            boolean getFixedCurrencyRateOnly = false;
            List<EpCurrDtl> epCurrDtls = null;
            if (!getFixedCurrencyRateOnly) {
                // Keep only rows effective on or before the document date. Dates are compared as
                // yyyy-MM-dd strings, so the time of day is ignored. A 'P', 'S' or 'R' type also
                // accepts the '%' rows, and any other type accepts only '%'. Newest EFT_DATE comes
                // first, and on the same date CURR_TYPE ASC decides which row is taken.
                epCurrDtls = EpbApplicationUtility.getEntityBeanResultList(EpCurrDtl.class, "SELECT * FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? " + (currType.equals(new Character('P'))?" AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')":(currType.equals(new Character('S'))?" AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')":(currType.equals(new Character('R'))?" AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')":" AND CURR_TYPE = '%'"))) + "ORDER BY EFT_DATE DESC, CURR_TYPE ASC", parameters);
            }
            else {
                epCurrDtls = EpbApplicationUtility.getEntityBeanResultList(EpCurrDtl.class, "SELECT * FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') = ? " + (currType.equals(new Character('P'))?" AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')":(currType.equals(new Character('S'))?" AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')":(currType.equals(new Character('R'))?" AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')":" AND CURR_TYPE = '%'"))) + "ORDER BY EFT_DATE DESC, CURR_TYPE ASC", parameters);
            }

            BigDecimal currRate;
            if (epCurrDtls != null && !epCurrDtls.isEmpty()) {
                currRate = epCurrDtls.get(0).getCurrRate();

            }
            else {
                // Drop the date parameter so the list matches the two placeholders of the EP_CURR
                // query.
                parameters.remove(2);
                EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ? ", parameters);
                if (epCurr == null) {
                    // An unknown currency gives a rate of one rather than null.
                    return ONE;
                }
                currRate = epCurr.getCurrRate();
            }

            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(currRate);
            // Round-trip through the registered "currRate" format so the rate keeps only that
            // format's precision. If the format keeps four decimals, 1.234567 becomes "1.2346" and
            // then 1.2346. The value passes through a double on the way back.
            BigDecimal formattedCurrRate = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedCurrRate;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        // Any failure is logged and shown, then a rate of one is returned, so callers always get a
        // number.
        return ONE;
    }

    private BigDecimal doGetCurrRate(String orgId, String currId) {
        try {
            // Parameters are bound in CURR_ID, ORG_ID order to match the placeholders. This
            // overload ignores dated EP_CURR_DTL rates and uses the EP_CURR rate.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR " + "WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null) {
                return ONE;
            }
            BigDecimal currRate = epCurr.getCurrRate();
            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(currRate);
            BigDecimal formattedCurrRate = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedCurrRate;            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Errors give a rate of one, the same as an unknown currency.
            return ONE;
        }
    }
    
    private BigDecimal doGetTaxRate(String orgId, String taxId, Date date) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = (date==null?new Date():date);
            String dateString = yyyyMMddSimpleDateFormat.format(date);
            // Reparse the formatted day to cut the time to midnight. This makes EFT_DATE <= ?
            // compare whole days.
            date = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));

            List<Object> parameters = new ArrayList<>();
            parameters.add(orgId);
            parameters.add(taxId);
            parameters.add(date);

            List<EpTaxDtl> epTaxDtls = null;
            epTaxDtls = EpbApplicationUtility.getEntityBeanResultList(EpTaxDtl.class, "SELECT * FROM EP_TAX_DTL WHERE ORG_ID = ? AND TAX_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", parameters);

            // A null result returns zero without trying the EP_TAX header rate. Only an empty list
            // falls back to the header.
            if (epTaxDtls == null) {
                return ZERO;
            }

            BigDecimal taxRate;
            if (epTaxDtls.isEmpty()) {
                // Remove the date so only ORG_ID and TAX_ID are bound for EP_TAX.
                parameters.remove(2);
                EpTax epTax = (EpTax)EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ? ", parameters);
                if (epTax == null) {
                    return ZERO;
                }
                taxRate = epTax.getTaxRate();
            }
            else {
                taxRate = epTaxDtls.get(0).getTaxRate();
            }

            NumberFormat taxRateNumberFormat = Formatting.getRegisteredNumberFormat("taxRate");
            String formattedTaxRateString = taxRateNumberFormat.format(taxRate);
            // Round the tax rate to the registered "taxRate" format, in the same way as the
            // currency rate.
            BigDecimal formattedTaxRate = BigDecimal.valueOf(taxRateNumberFormat.parse(formattedTaxRateString).doubleValue());

            return formattedTaxRate;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        // Failures and missing tax codes both give a zero tax rate.
        return ZERO;
    }

    private String doGetHomeCurrId(String orgId) {
        try {
            EpOrg epOrg = (EpOrg)EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ? ", Arrays.asList(new Object[]{orgId}));
            if (epOrg == null) {
                return null;
            }
            // The home currency is the org's CURR_ID. The result is null for an unknown org or on
            // error.
            return epOrg.getCurrId();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private BigDecimal doGetUomRatio(String orgId, String stkId, String uomId, String toUomId) {
        try {
            BigDecimal uomRatio;
            // A blank or whitespace-only stock id uses the stock-independent STKUOM_DTL
            // conversion. Otherwise the per-stock UOM_VIEW row with the lowest SORT_NUM is used.
            if (stkId == null || stkId.trim().length() == 0) {
                StkuomDtl stkuomDtl = (StkuomDtl)EpbApplicationUtility.getSingleEntityBeanResult(StkuomDtl.class, "SELECT * FROM STKUOM_DTL WHERE UOM_ID = ? AND TO_UOM_ID = ? ", Arrays.asList(new Object[]{uomId, toUomId}));
                if (stkuomDtl == null) {
                    // A missing conversion counts as a ratio of one, so quantities pass through
                    // unchanged.
                    return ONE;
                }
                uomRatio = stkuomDtl.getUomRatio();
            }
            else {
                List<Object> uomViews = LocalPersistence.getResultList(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM_ID = ? AND UOM = ? ORDER BY SORT_NUM", new Object[]{stkId, uomId, toUomId});
                if (uomViews == null || uomViews.isEmpty()) {
                    return ONE;
                }
                UomView uomView = (UomView)uomViews.get(0);
                uomViews.clear();
                uomRatio = uomView.getUomRatio();
            }

            // UOM ratios are rounded with the "currRate" format, not a format of their own.
            NumberFormat currRateNumberFormat = Formatting.getRegisteredNumberFormat("currRate");
            String formattedCurrRateString = currRateNumberFormat.format(uomRatio);
            BigDecimal formattedUomRatio = BigDecimal.valueOf(currRateNumberFormat.parse(formattedCurrRateString).doubleValue());
            return formattedUomRatio;
        }
        catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        // On failure the ratio defaults to one, the same as a missing conversion.
        return new BigDecimal("1");
    }

    private String doGetCustomerAttnTo(String custId, String orgId) {
        try {
            CustomerContact customerContact = (CustomerContact)EpbApplicationUtility.getSingleEntityBeanResult(CustomerContact.class, "SELECT * FROM CUSTOMER_CONTACT WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            // A contact row with no first name falls through to the customer's ATTN_TO, as if no
            // contact existed.
            if (customerContact != null && customerContact.getFirstName() != null) {
                return customerContact.getFirstName();
            }
            else {
                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer == null) {
                    return null;
                }
                return customer.getAttnTo();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private String doGetCustomerTermId(String custId, String orgId, Date eftDate) {
        try {
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(eftDate);
            // Truncate the effective date to midnight so terms starting later on the same day
            // still apply.
            eftDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            
            List<CustomerTerm> customerTerms = EpbApplicationUtility.getEntityBeanResultList(CustomerTerm.class, "SELECT * FROM CUSTOMER_TERM WHERE CUST_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(new Object[]{custId, orgId, eftDate}));
            if (customerTerms != null && !customerTerms.isEmpty()) {
                // The most recent term effective on or before the date wins. With none, the
                // customer's default TERM_ID is used.
                return customerTerms.get(0).getTermId();
            }
            else {
                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
                if (customer == null) {
                    return null;
                }
                return customer.getTermId();
            }            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

        return null;
    }

    private CustomerAddr doGetCustomerAddresses(String custId, String orgId, String addrId) {
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMER");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            String defbilladdrSetting = getAppSetting(modifiedApplicationHomeVariable, "DEFBILLADDR");
            String defdeliaddrSetting = getAppSetting(modifiedApplicationHomeVariable, "DEFDELIADDR");
            
            // Only "Billing" or "Delivery" look in CUSTOMER_ADDR, and only when the matching
            // CUSTOMER application setting for this org is not "A". Every other addrId, or a
            // setting of "A", goes straight to the customer record.
            if (("Billing".equals(addrId) && !"A".equals(defbilladdrSetting)) || ("Delivery".equals(addrId) && !"A".equals(defdeliaddrSetting))) {
                // Only active rows count. The lowest SORT_NUM wins, and among equal sort numbers
                // the newest row wins.
                List<CustomerAddr> customerAddrs = EpbApplicationUtility.getEntityBeanResultList(CustomerAddr.class, "SELECT * FROM CUSTOMER_ADDR WHERE CUST_ID = ? AND ORG_ID = ? AND ADDR_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM ASC, CREATE_DATE DESC", Arrays.asList(new Object[]{custId, orgId, addrId}));
                if (customerAddrs != null && !customerAddrs.isEmpty()) {
                    return customerAddrs.get(0);
                }
            }

            // fall back to the address held on the customer itself
            Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                // Returns an empty address instead of null, so callers can read fields without a
                // null check.
                return new CustomerAddr();
            }
            
            // Copy the customer's own address fields into a fresh CustomerAddr that is not
            // persisted.
            CustomerAddr customerAddr = new CustomerAddr();
            customerAddr.setName(customer.getName());
            customerAddr.setAddress1(customer.getAddress1());
            customerAddr.setAddress2(customer.getAddress2());
            customerAddr.setAddress3(customer.getAddress3());
            customerAddr.setAddress4(customer.getAddress4());
            customerAddr.setCityId(customer.getCityId());
            customerAddr.setStateId(customer.getStateId());
            customerAddr.setCountryId(customer.getCountryId());
            customerAddr.setZoneId(customer.getZoneId());
            customerAddr.setPostalcode(customer.getPostalcode());
            customerAddr.setPhone(customer.getPhone());
            customerAddr.setFax(customer.getFax());
            customerAddr.setAttnTo(customer.getAttnTo());
            customerAddr.setEmailAddr(customer.getEmailAddr());

            return customerAddr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        
        // Errors also yield an empty address rather than null.
        return new CustomerAddr();
    }

}
