/*
 * Clears key fields on a copied supplier-related record and resets some statuses, so the copy does
 * not reuse the source record's identifiers. Nothing changes unless the value contexts hold an
 * application home. The applicant's type picks a single branch, and the first matching instanceof
 * test wins. Objects of any type not listed are left as they are, and initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PosShopSupp;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierContact;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.SupplierTerm;

public class SupplierDuplicateResetter implements DuplicateResetter {
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // A missing application home makes the whole call a no-op, even for matching entity types.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Supplier) {
            Supplier supplier = (Supplier) applicant;
            // The supplier id and parent link are cleared, and status and haveTransactions are set
            // to 'A' and 'N', the same values SupplierDefaultsApplier gives a new supplier.
            supplier.setSuppId(null);
            supplier.setParentSuppId(null);
            supplier.setStatusFlg('A');
            supplier.setHaveTransactions(new Character('N'));
        } else if (applicant instanceof SupplierMgr) {
            SupplierMgr supplierMgr = (SupplierMgr) applicant;
            supplierMgr.setEmpId(null);
            supplierMgr.setEftDate(null);
        } else if (applicant instanceof SupplierTerm) {
            SupplierTerm supplierTerm = (SupplierTerm) applicant;
            supplierTerm.setEftDate(null);
        } else if (applicant instanceof SupplierTerm) {
            SupplierTerm supplierTerm = (SupplierTerm) applicant;
            supplierTerm.setEftDate(null);
        } else if (applicant instanceof SupplierContact) {
            SupplierContact supplierContact = (SupplierContact) applicant;
            // The contact key is cleared, and the status returns to 'A', the value
            // SupplierContactDefaultsApplier gives new contacts.
            supplierContact.setContactKey(null);
            supplierContact.setStatusFlg(new Character('A'));
        } else if (applicant instanceof SupplierAddr) {
            SupplierAddr supplierAddr = (SupplierAddr) applicant;
            // The address id, name and key are all cleared together on the copy.
            supplierAddr.setAddrId(null);
            supplierAddr.setName(null);
            supplierAddr.setAddrKey(null);
        } else if (applicant instanceof PosShopSupp) {
            PosShopSupp posShopSupp = (PosShopSupp) applicant;
            // Only shopId is cleared; the copy keeps its other fields.
            posShopSupp.setShopId(null);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
