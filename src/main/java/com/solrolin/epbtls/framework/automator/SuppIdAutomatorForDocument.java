/*
 * Fills a document bean from the supplier chosen on it. It reads the supplier row by supplier id
 * and organisation, then copies supplier defaults onto whichever bean properties exist: name,
 * trade, transport, purchase type and categories, discount, currency and rate, tax and rate,
 * flags, employee and department, attention, terms, due date, and billing and delivery addresses.
 * The framework learns from getSourceFieldName and getTargetFieldNames which property triggers the
 * class and which it may write. initialize must run before action, because action reads the
 * application code, location and user from the stored ApplicationHome. Failures are logged, not
 * thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Instances hold the ApplicationHome from initialize, so action depends on initialize having been
 * called on the same instance.
 */
class SuppIdAutomatorForDocument implements Automator {

    
    /**
     * Each constant is a JavaBean property name that PropertyUtils resolves on the parameter bean.
     * Changing a string changes which property is read or written. These four are inputs that
     * action only reads.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String suppIdFieldName = "suppId";
    private final String docDateFieldName = "docDate";
    
    /**
     * Header properties that action may overwrite from the supplier row and related lookups.
     */
    private final String nameFieldName = "name";
    private final String tradeIdFieldName = "tradeId";
    private final String transportIdFieldName = "transportId";
    private final String purtypeIdFieldName = "purtypeId";
    private final String purcat1IdFieldName = "purcat1Id";
    private final String purcat2IdFieldName = "purcat2Id";
    private final String purcat3IdFieldName = "purcat3Id";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String attnToFieldName = "attnTo";
    private final String termIdFieldName = "termId";
    private final String dlyDateFieldName = "dlyDate";

    /**
     * Billing address properties, filled from the supplier billing address record.
     */
    private final String billAddrKeyFieldName = "billAddrKey";
    private final String addrNameFieldName = "addrName";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxTextFieldName = "fax";

    /**
     * Delivery address properties, each prefixed with d, filled from the location's delivery
     * address record.
     */
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";

    /**
     * Property for the supplier's consignment flag, written as a single character. It is listed
     * last among the targets.
     */
    private final String consignmentFlgFileName = "consignmentFlg";

    /**
     * Stays null until initialize runs. Without it, action fails on getAppCode, and the outer
     * catch logs the error without writing anything.
     */
    private ApplicationHome applicationHome;
    private static final Log LOG = LogFactory.getLog(SuppIdAutomatorForDocument.class);

    @Override
    public String getSourceFieldName() {
        // The supplier id property is the trigger field whose change runs action.
        return this.suppIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists every property action may write. The four input properties (org, location,
        // supplier, document date) are left out, since action only reads them.
        return new String[]{nameFieldName, tradeIdFieldName,
                    transportIdFieldName, purtypeIdFieldName, purcat1IdFieldName,
                    purcat2IdFieldName, purcat3IdFieldName, discChrFieldName, discNumFieldName,
                    currIdFieldName, currRateFieldName, taxIdFieldName, taxRateFieldName,
                    taxFlgFieldName, empIdFieldName, deptIdFieldName, attnToFieldName,
                    termIdFieldName, dlyDateFieldName, billAddrKeyFieldName, addrNameFieldName,
                    address1FieldName, address2FieldName, address3FieldName, address4FieldName,
                    cityIdFieldName, stateIdFieldName, countryIdFieldName, zoneIdFieldName,
                    postalcodeFieldName, phoneFieldName, faxTextFieldName, dlyAddrKeyFieldName,
                    daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName,
                    daddress4FieldName, dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName,
                    dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName, 
                    consignmentFlgFileName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // Takes the ApplicationHome out of the supplied contexts. action later uses it for the
        // program code, the location fallback and the current user.
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object parameterObj, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // describe gives a map keyed by the bean's property names. Each later write tests this
            // map first, so a bean lacking a property is skipped rather than making setProperty
            // throw.
            Map map = PropertyUtils.describe(parameterObj);
            final String prgId = applicationHome.getAppCode();
            final String orgId = (String) PropertyUtils.getProperty(parameterObj, orgIdFieldName);
            // A bean with no locId property uses the application's location. That value later
            // drives the delivery address lookup and the BASELINEDATE setting.
            final String locId = (map.containsKey(locIdFieldName))? (String) PropertyUtils.getProperty(parameterObj, locIdFieldName) : applicationHome.getLocId();
            final String suppId = (String) PropertyUtils.getProperty(parameterObj, suppIdFieldName);
            final Date docDate = (Date) PropertyUtils.getProperty(parameterObj, docDateFieldName);
            // With no organisation or supplier, only the name is cleared and the method stops;
            // every other property keeps its value. For example, suppId "" with a bean that has
            // name gives name = null and no database access.
            if (orgId == null || orgId.length() == 0 || suppId == null || suppId.length() == 0) {
                if (map.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(parameterObj, nameFieldName, null);
                }
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            // Matches the supplier by id within the organisation and reads only the first row. If
            // no row matches, nothing at all is written, not even the name.
            ps = conn.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, suppId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            if (rs.next()) {
                String suppName = rs.getString("NAME");
                if (map.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(parameterObj, nameFieldName, suppName);
                }

                String tradeId = rs.getString("TRADE_ID");
                if (map.containsKey(tradeIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, tradeIdFieldName, tradeId);
                }

                String transportId = rs.getString("TRANSPORT_ID");
                if (map.containsKey(transportIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, transportIdFieldName, transportId);
                }

                String purtypeId = rs.getString("PURTYPE_ID");
                // Unlike the neighbouring fields, the purchase type is only overwritten when the
                // supplier has a non-empty value, so a blank supplier value keeps the bean's
                // current type.
                if (purtypeId != null && purtypeId.length() != 0) {
                    if (map.containsKey(purtypeIdFieldName)) {
                        PropertyUtils.setProperty(parameterObj, purtypeIdFieldName, purtypeId);
                    }
                }

                String purcat1Id = rs.getString("PURCAT1_ID");
                if (map.containsKey(purcat1IdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, purcat1IdFieldName, purcat1Id);
                }

                String purcat2Id = rs.getString("PURCAT2_ID");
                if (map.containsKey(purcat2IdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, purcat2IdFieldName, purcat2Id);
                }

                String purcat3Id = rs.getString("PURCAT3_ID");
                if (map.containsKey(purcat3IdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, purcat3IdFieldName, purcat3Id);
                }

                // DEF_DISC feeds both the text and the numeric discount. For a value of 5.00,
                // discChr becomes "5.00%" and discNum becomes 5.00. A null value falls back to the
                // system default for each.
                BigDecimal discNum = rs.getBigDecimal("DEF_DISC");
                if (map.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(parameterObj, discChrFieldName, discNum == null ? EpbCommonSysUtility.getDefDiscChr() : discNum + "%");
                }
                if (map.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(parameterObj, discNumFieldName, discNum == null ? EpbCommonSysUtility.getDefDiscNum() : discNum);
                }

                // These columns must be read now. The employee lookup below closes and replaces
                // rs, so the supplier row is gone after that point.
                String currId = rs.getString("CURR_ID");
                String taxId = rs.getString("TAX_ID");
                String taxFlg = rs.getString("TAX_FLG");
                String consignmentFlg = rs.getString("CONSIGNMENT_FLG");
                if (map.containsKey(currIdFieldName)) {
                    // A supplier with no currency uses the organisation's home currency. The rate
                    // is only looked up when the bean also has currId, at the document date or now
                    // when that date is null, with the 'P' type.
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }
                    PropertyUtils.setProperty(parameterObj, currIdFieldName, currId);
                    if (map.containsKey(currRateFieldName)) {
                        BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, 'P');
                        PropertyUtils.setProperty(parameterObj, currRateFieldName, currRate);
                    }
                }

                if (map.containsKey(taxIdFieldName)) {
                    // With no supplier tax, the organisation's default input tax is used. If none
                    // exists, taxId stays as read and is still written. The tax rate gets docDate
                    // unchanged, even when it is null.
                    if (taxId == null || taxId.length() == 0) {
                        EpTax tax = EpbCommonQueryUtility.getDefaultInTax(orgId);
                        if (tax != null) {
                            taxId = tax.getTaxId();
                        }
                    }
                    PropertyUtils.setProperty(parameterObj, taxIdFieldName, taxId);
                    if (map.containsKey(taxRateFieldName)) {
                        BigDecimal rate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(parameterObj, taxRateFieldName, rate);
                    }
                }

                if (map.containsKey(taxFlgFieldName)) {
                    // Stores the first character of the supplier's flag, so "Y" becomes 'Y'. A
                    // null flag becomes 'N'. The consignment flag below follows the same rule.
                    PropertyUtils.setProperty(parameterObj, taxFlgFieldName, taxFlg == null ? 'N' : taxFlg.charAt(0));
                }

                if (map.containsKey(consignmentFlgFileName)) {
                    PropertyUtils.setProperty(parameterObj, consignmentFlgFileName, consignmentFlg == null ? 'N' : consignmentFlg.charAt(0));
                }

                // Looks up the supplier's default manager as of the document date. This happens
                // whether or not the bean has empId, but the result is only used when it does.
                SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, docDate);
                if (map.containsKey(empIdFieldName)) {
                    if (supplierMgr != null) {
                        // The manager's employee id is copied even when null. The department is
                        // only looked up when that id is non-empty.
                        PropertyUtils.setProperty(parameterObj, empIdFieldName, supplierMgr.getEmpId());
                        if (supplierMgr.getEmpId() != null && supplierMgr.getEmpId().length() != 0) {
                            // Releases the supplier statement before reusing rs and ps for the
                            // employee query; the finally block closes whichever pair is current
                            // at the end.
                            LocalPersistence.closeResultSet(rs);
                            LocalPersistence.closeStatement(ps);
                            ps = conn.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            ps.setObject(1, orgId);
                            ps.setObject(2, supplierMgr.getEmpId());
                            rs = ps.executeQuery();

                            if (rs.next()) {
                                // When the employee row exists, its department is written here; if
                                // no row matches, deptId keeps its old value.
                                PropertyUtils.setProperty(parameterObj, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    } else {
                        // With no default manager, the employee linked to the current application
                        // user supplies both the employee and the department.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = conn.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, orgId);
                        ps.setObject(2, applicationHome.getUserId());
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            PropertyUtils.setProperty(parameterObj, empIdFieldName, rs.getString("EMP_ID"));
                            PropertyUtils.setProperty(parameterObj, deptIdFieldName, rs.getString("DEPT_ID"));
                        }
                    }
                }

                // The attention and terms lookups run whether or not the bean has the matching
                // property. termId is kept for the due date step below.
                String attnTo = EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId);
                if (map.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(parameterObj, attnToFieldName, attnTo);
                }

                String termId = EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate);
                if (map.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, termIdFieldName, termId);
                }

                // The due date is only derived for these program codes, each listed with its
                // N-suffixed counterpart. Any other program leaves dlyDate untouched.
                if ("GR".equals(prgId) || "GRN".equals(prgId) ||
                    "RNSR".equals(prgId) || "RNSRN".equals(prgId) ||
                    "RNS".equals(prgId) || "RNSN".equals(prgId) ||
                    "SINV".equals(prgId) || "SINVN".equals(prgId) ||
                    "SCRNR".equals(prgId) || "SCRNRN".equals(prgId) ||
                    "SCRN".equals(prgId) || "SCRNN".equals(prgId) ||
                    "SDRN".equals(prgId) || "SDRNN".equals(prgId) ||
                    "CONSIGN".equals(prgId) || "CONSIGNN".equals(prgId)) {

                    boolean skip = false;
                    // For SINV and SINVN, the BASELINEDATE application setting for this program,
                    // location and organisation can turn the step off. The value "A" skips it.
                    if ("SINV".equals(prgId) || "SINVN".equals(prgId)) {
                        String baselinedate = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "BASELINEDATE");
                        if ("A".equals(baselinedate)) {
                            skip = true;
                        }
                    }
                    if (!skip) {
                        if (map.containsKey(dlyDateFieldName)) {
                            // Needs the bean to expose termId and the supplier to have a non-empty
                            // term. For example, a GR document with termId "T30" gets dlyDate from
                            // the terms due date, while an empty term leaves dlyDate unchanged.
                            if (map.containsKey(termIdFieldName) && termId != null && termId.length() != 0) {
                                // "S" is passed together with the supplier id to getTermsDueDate,
                                // and only the due date from the returned bean is used.
                                TermsInfoBean defTerm = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, docDate);
                                PropertyUtils.setProperty(parameterObj, dlyDateFieldName, defTerm.getDueDate());
                            }
                        }
                    }
                }


                // The billing address is looked up by supplier and organisation, then each field
                // is copied only when the bean has the matching property.
                SupplierAddr billingAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);

                if (map.containsKey(billAddrKeyFieldName)) {
                    // A BigDecimal record key becomes a Long through longValue, so 1024 becomes
                    // 1024L and any fraction is dropped. Other key types pass through unchanged,
                    // and a null key stays null.
                    PropertyUtils.setProperty(parameterObj, billAddrKeyFieldName,
                        billingAddr.getRecKey() == null ? null : (billingAddr.getRecKey() instanceof BigDecimal)? Long.valueOf(((BigDecimal) billingAddr.getRecKey()).longValue()) : billingAddr.getRecKey());
                }
                if (map.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(parameterObj, addrNameFieldName, billingAddr.getName());
                }
                if (map.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(parameterObj, address1FieldName, billingAddr.getAddress1());
                }
                if (map.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(parameterObj, address2FieldName, billingAddr.getAddress2());
                }
                if (map.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(parameterObj, address3FieldName, billingAddr.getAddress3());
                }
                if (map.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(parameterObj, address4FieldName, billingAddr.getAddress4());
                }
                if (map.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, cityIdFieldName, billingAddr.getCityId());
                }
                if (map.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, stateIdFieldName, billingAddr.getStateId());
                }
                if (map.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, countryIdFieldName, billingAddr.getCountryId());
                }
                if (map.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, zoneIdFieldName, billingAddr.getZoneId());
                }
                if (map.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(parameterObj, postalcodeFieldName, billingAddr.getPostalcode());
                }
                if (map.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(parameterObj, phoneFieldName, billingAddr.getPhone());
                }
                if (map.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(parameterObj, faxTextFieldName, billingAddr.getFax());
                }


                // The delivery address depends only on the location resolved above, not on the
                // supplier, so switching suppliers within one location yields the same delivery
                // address.
                SupplierAddr deliveryAddr = EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);

                if (map.containsKey(dlyAddrKeyFieldName)) {
                    // Uses the same key conversion as the billing address: BigDecimal becomes
                    // Long, other types and null pass through.
                    PropertyUtils.setProperty(parameterObj, dlyAddrKeyFieldName,
                        deliveryAddr.getRecKey() == null ? null : (deliveryAddr.getRecKey() instanceof BigDecimal)? Long.valueOf(((BigDecimal) deliveryAddr.getRecKey()).longValue()) : deliveryAddr.getRecKey());
                }
                if (map.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(parameterObj, daddrNameFieldName, deliveryAddr.getName());
                }
                if (map.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(parameterObj, daddress1FieldName, deliveryAddr.getAddress1());
                }
                if (map.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(parameterObj, daddress2FieldName, deliveryAddr.getAddress2());
                }
                if (map.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(parameterObj, daddress3FieldName, deliveryAddr.getAddress3());
                }
                if (map.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(parameterObj, daddress4FieldName, deliveryAddr.getAddress4());
                }
                if (map.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dcityIdFieldName, deliveryAddr.getCityId());
                }
                if (map.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dstateIdFieldName, deliveryAddr.getStateId());
                }
                if (map.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dcountryIdFieldName, deliveryAddr.getCountryId());
                }
                if (map.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dzoneIdFieldName, deliveryAddr.getZoneId());
                }
                if (map.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dpostalcodeFieldName, deliveryAddr.getPostalcode());
                }
                if (map.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dphoneFieldName, deliveryAddr.getPhone());
                }
                if (map.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(parameterObj, dfaxFieldName, deliveryAddr.getFax());
                }
            }
        } catch (Throwable t) {
            // Any Throwable is logged and swallowed. Properties written before the failure keep
            // their new values, and the caller sees a normal return.
            LOG.error("error in action", t);
        } finally {
            // Closes the result set, the statement and then the connection, in that order,
            // whatever path the method took. The references are set to null after each close.
            LocalPersistence.closeResultSet(rs);
            rs = null;
            LocalPersistence.closeStatement(ps);
            ps = null;
            LocalPersistence.closeConnection(conn);
            conn = null;
        }
    }

    /**
     * Nothing to release here, because action opens and closes its own statements and connection
     * on each call.
     */
    @Override
    public void cleanup() {
    }
}
