/*
 * Decides which edits the supplier form allows. Bank-related fields on the supplier header and its
 * bank rows are locked once the supplier id already exists in SUPPLIER for the current
 * organisation, and so are insert and removal of bank rows; holders of the NSUPP BANKINFO
 * privilege are exempt. The privilege is read once in the constructor, while the SUPPLIER lookup
 * runs on each check. The header document date is also locked when the DOCDATE setting is "Y" and
 * the row already has a document id, and everything else is allowed.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nsuppmas;
import com.bririren.pst.entity.NsuppmasBank;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbtls.framework.DefaultSecurityControl;

import java.util.List;

public class NsuppnSecurityControl extends DefaultSecurityControl {

    @Override
    public boolean isUpdateFieldAllowed(Block block, Object rowObject, String fieldName) {
        // cleanup sets applicationHome to null, so after it every field update is allowed.
        if (applicationHome == null) {
            return true;
        }

        if (Nsuppmas.class.equals(block.getTemplateClass())
                && "docDate".equals(fieldName)
                && "Y".equals(BusinessUtility.getSetting("DOCDATE"))) {

            final String docId = ((Nsuppmas) rowObject).getDocId();
            // An empty or null docId does not return here; it falls through to the bank field
            // checks below.
            if (docId != null && !"".equals(docId)) {
                return false;
            }
        }

        if (Nsuppmas.class.equals(block.getTemplateClass())) {
            // On header rows the supplier id is taken from the row itself.
            final String suppId = ((Nsuppmas) rowObject).getSuppId();

            if ("bankId".equals(fieldName)
                    || "bankName".equals(fieldName)
                    || "bankAcc".equals(fieldName)
                    || "bankAccName".equals(fieldName)
                    || "subBankId".equals(fieldName)
                    || "subBankName".equals(fieldName)
                    || "aba".equals(fieldName)
                    || "iban".equals(fieldName)
                    || "swift".equals(fieldName)
                    || "statusFlg".equals(fieldName)
                    || "currId".equals(fieldName)) {

                // bank fields are locked once the supplier exists, unless the user has the bank info privilege
                if (bankinfoPri || suppId == null || suppId.length() == 0) {
                    return true;
                } else {
                    // Example: without the privilege, suppId "S001" present in SUPPLIER for this
                    // org gives false for "bankAcc", while a suppId not yet in SUPPLIER gives
                    // true.
                    return !chkExistsSuppId(suppId);
                }
            }
        } else if (NsuppmasBank.class.equals(block.getTemplateClass())) {
            //check Supplier first, by reading document data from the master block
            final Block blk = block.getParentBlock();
            final Object documentHead = blk.getDocumentHeadObject();
            if (documentHead == null) {
                // With no document head a bank row update is denied, whereas insert and remove
                // below allow it in the same case.
                return false;
            }

            // The supplier id comes from the header, so the cast assumes the parent block holds a
            // Nsuppmas.
            final String suppId = ((Nsuppmas) documentHead).getSuppId();
            if ("bankId".equals(fieldName)
                    || "bankName".equals(fieldName)
                    || "bankAcc".equals(fieldName)
                    || "bankAccName".equals(fieldName)
                    || "subBankId".equals(fieldName)
                    || "subBankName".equals(fieldName)
                    || "aba".equals(fieldName)
                    || "iban".equals(fieldName)
                    || "swift".equals(fieldName)
                    || "statusFlg".equals(fieldName)
                    || "currId".equals(fieldName)) {

                if (bankinfoPri || suppId == null || suppId.length() == 0) {
                    return true;
                } else {
                    return !chkExistsSuppId(suppId);
                }
            }
        }

        return true;
    }

    @Override
    public boolean isInsertAllowed(Block block) {

        if (NsuppmasBank.class.equals(block.getTemplateClass())) {

            // The privilege is checked before reading the parent block, so privileged users skip
            // the database lookup.
            if (bankinfoPri) {
                return true;
            }
            //check Supplier first, by reading document data from the master block
            final Block blk = block.getParentBlock();
            final Object documentHead = blk.getDocumentHeadObject();
            if (documentHead == null) {
                return true;
            }

            final String suppId = ((Nsuppmas) documentHead).getSuppId();

            if (suppId == null || suppId.isEmpty()) {
                return true;
            } else {
                return !chkExistsSuppId(suppId);
            }
        }
        return true;
    }

    @Override
    public boolean isRemoveAllowed(Block block) {
        // Mirrors isInsertAllowed: the privilege, a missing head or a new supplier id allow
        // removal.
        if (NsuppmasBank.class.equals(block.getTemplateClass())) {

            if (bankinfoPri) {
                return true;
            }

            final Block blk = block.getParentBlock();
            final Object documentHead = blk.getDocumentHeadObject();
            if (documentHead == null) {
                return true;
            }

            final String suppId = ((Nsuppmas) documentHead).getSuppId();

            if (suppId == null || suppId.isEmpty()) {
                return true;
            } else {
                return !chkExistsSuppId(suppId);
            }
        }
        return true;
    }

    private boolean chkExistsSuppId(String suppId) {
        // One query per call, scoped by the org id; any number of matching rows, duplicates
        // included, counts as existing.
        List<Object> suppliers = LocalPersistence.getResultList(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", new Object[]{suppId, applicationHome.getOrgId()});
        return !suppliers.isEmpty();
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // After this, isUpdateFieldAllowed short-circuits to true.
        applicationHome = null;
    }
    private ApplicationHome applicationHome = null;
    /**
     * Fixed at construction, so privilege changes after that do not reach this instance.
     */
    private final boolean bankinfoPri;

    /**
     * applicationHome must be non-null here, since the privilege check reads its user and location
     * ids.
     */
    NsuppnSecurityControl(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        bankinfoPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "NSUPP", "BANKINFO");
    }

}
