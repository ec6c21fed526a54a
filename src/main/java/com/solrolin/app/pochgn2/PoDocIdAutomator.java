/*
 * Reacts to a change of poDocId on a purchase order change bean. It decides the organisation (the
 * bean's orgId, else the application home's), looks the order up in POMAS, and writes back onto
 * the same bean through bean-property reflection. On a match it writes the order's keys and header
 * fields; on no match it writes null keys. initialize must run before action so that
 * applicationHome is there as the orgId fallback, and cleanup drops it again. The names written
 * are exactly those getTargetFieldNames reports.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Pomas;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When poDocId (the purchase order the change is for) changes, finds that order among the
 * organisation's approved or completed orders (status E or F) and copies its header onto the
 * change: the order's keys (poRecKey, poLocId, poDocDate) and the supplier, currency, tax, terms,
 * addresses, delivery and analysis fields, which the change then amends. An id that matches no
 * such order clears the order keys and leaves the rest as it is.
 */
class PoDocIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(PoDocIdAutomator.class);
    private static final String PO_DOC_ID = "poDocId";
    private static final String PO_REC_KEY = "poRecKey";
    private static final String PO_LOC_ID = "poLocId";
    private static final String PO_DOC_DATE = "poDocDate";
    // header fields the change takes over from the order (same names on Pomas and Pochgmas)
    private static final String[] COPIED_FIELD_NAMES = new String[]{
        "suppId", "name", "currId", "currRate", "taxId", "taxRate", "taxFlg", "termId", "discChr", "discNum",
        "empId", "empId2", "deptId", "projId", "purtypeId", "purcat1Id", "purcat2Id", "purcat3Id", "tradeId",
        "transportId", "vslId", "marking", "attnTo", "billAddrKey", "addrName", "address1", "address2", "address3",
        "address4", "phone", "fax", "postalcode", "cityId", "stateId", "countryId", "zoneId", "dlyAddrKey",
        "daddrName", "dcityId", "dstateId", "dcountryId", "dzoneId", "dlyDate", "dlycodeId", "dlytypeId",
        "dlyzoneId", "shipToLocId", "consignmentFlg", "suppliercatId", "anaId1", "anaId2", "anaId3", "anaId4",
        "anaId5", "anaId6", "anaId7", "anaId8", "anaId9", "anaId10"
    };
    /**
     * Set by initialize and cleared by cleanup; action reads it only when the bean has no orgId of
     * its own.
     */
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return PO_DOC_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The three key names come first, then the copied names in their declared order; with 59
        // copied names the new array holds 62 entries, built afresh on every call.
        String[] targetFieldNames = new String[COPIED_FIELD_NAMES.length + 3];
        targetFieldNames[0] = PO_REC_KEY;
        targetFieldNames[1] = PO_LOC_ID;
        targetFieldNames[2] = PO_DOC_DATE;
        System.arraycopy(COPIED_FIELD_NAMES, 0, targetFieldNames, 3, COPIED_FIELD_NAMES.length);
        return targetFieldNames;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String poDocId = (String) PropertyUtils.getProperty(bean, PO_DOC_ID);
            Object orgId = PropertyUtils.getProperty(bean, "orgId");
            // The bean's own orgId wins; the home organisation is used only when the bean has none
            // and initialize found an application home.
            if (orgId == null && applicationHome != null) {
                orgId = applicationHome.getOrgId();
            }
            Pomas pomas = null;
            // A null or blank id skips the query and falls through to clearing the keys; otherwise
            // leading and trailing spaces are dropped before matching DOC_ID.
            if (poDocId != null && poDocId.trim().length() != 0) {
                List<?> orders = LocalPersistence.getResultList(Pomas.class,
                        "SELECT * FROM POMAS WHERE ORG_ID = ? AND DOC_ID = ? AND STATUS_FLG IN ('E', 'F')", orgId, poDocId.trim());
                // If several orders share the id only the first returned row is used, and the
                // query has no ORDER BY to fix which one that is.
                if (orders != null && !orders.isEmpty()) {
                    pomas = (Pomas) orders.get(0);
                }
            }
            // Only the three keys are cleared, so an id that matches nothing leaves the supplier,
            // addresses and other copied fields holding their earlier values.
            if (pomas == null) {
                PropertyUtils.setProperty(bean, PO_REC_KEY, null);
                PropertyUtils.setProperty(bean, PO_LOC_ID, null);
                PropertyUtils.setProperty(bean, PO_DOC_DATE, null);
                return;
            }
            // The order's recKey is converted with toBigInteger before it is stored in poRecKey; a
            // null key stays null.
            PropertyUtils.setProperty(bean, PO_REC_KEY, pomas.getRecKey() == null ? null : pomas.getRecKey().toBigInteger());
            PropertyUtils.setProperty(bean, PO_LOC_ID, pomas.getLocId());
            PropertyUtils.setProperty(bean, PO_DOC_DATE, pomas.getDocDate());
            // Each name is read from the order and written to the change by reflection, so a name
            // one of the classes lacks throws, and the copy stops with earlier fields already
            // written.
            for (String fieldName : COPIED_FIELD_NAMES) {
                PropertyUtils.setProperty(bean, fieldName, PropertyUtils.getProperty(pomas, fieldName));
            }
        } catch (Throwable throwable) {
            // Any failure, in the query or in a property access, is only logged; the caller sees
            // no exception and the bean keeps what was written before it.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
        // After this, action can fall back on nothing but the bean's own orgId until initialize
        // runs again.
        applicationHome = null;
    }
}
