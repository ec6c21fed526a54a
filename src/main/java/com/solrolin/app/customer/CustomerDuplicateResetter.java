/*
 * Strips identifying fields from a copied customer record so the duplicate can be saved as a new
 * one. resetDuplicate branches on the record's runtime type. Customer, CustomerMgr, CustomerTerm,
 * CustomerContact, CustomerAddr, CustomerEmpStk and CustomerDept each have their own fields
 * cleared or reset, and any other type is left as it is. No state is kept, so initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.customer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerContact;
import com.bririren.pst.entity.CustomerDept;
import com.bririren.pst.entity.CustomerEmpStk;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.CustomerTerm;

/**
 * Clears keys and resets status on copied customer records so a duplicate does not carry the
 * source's identity.
 */
public class CustomerDuplicateResetter implements DuplicateResetter {
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // The application home is only checked for presence; nothing from it is used in the resets
        // below.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home nothing is reset and the copy keeps every field.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Customer) {
            Customer customer = (Customer) applicant;
            // The customer id and parent are cleared so a new id must be given; status returns to
            // active and the copy has no transactions.
            customer.setCustId(null);
            customer.setParentCustId(null);
            customer.setStatusFlg('A');
            customer.setHaveTransactions(new Character('N'));
        } else if (applicant instanceof CustomerMgr) {
            CustomerMgr customerMgr = (CustomerMgr) applicant;
            // A copied manager row loses both the employee and the effective date, so both must be
            // entered again.
            customerMgr.setEmpId(null);
            customerMgr.setEftDate(null);
        } else if (applicant instanceof CustomerTerm) {
            CustomerTerm customerTerm = (CustomerTerm) applicant;
            // Only the effective date is cleared; the rest of the copied term stays.
            customerTerm.setEftDate(null);
        } else if (applicant instanceof CustomerContact) {
            CustomerContact customerContact = (CustomerContact) applicant;
            // The contact key is cleared, so the copy does not share the source's key.
            customerContact.setContactKey(null);
            customerContact.setStatusFlg(new Character('A'));
        } else if (applicant instanceof CustomerAddr) {
            CustomerAddr customerAddr = (CustomerAddr) applicant;
            // Address id, name and key are all cleared, and the copy's other address fields stay
            // as in the source.
            customerAddr.setAddrId(null);
            customerAddr.setName(null);
            customerAddr.setAddrKey(null);
        } else if (applicant instanceof CustomerEmpStk) {
            CustomerEmpStk customerEmpStk = (CustomerEmpStk) applicant;
            // A copied assignment needs its own effective date.
            customerEmpStk.setEftDate(null);
        } else if (applicant instanceof CustomerDept) {
            CustomerDept customerDept = (CustomerDept) applicant;
            // Only the department id is cleared, so the copy must be given its own department.
            customerDept.setDeptId(null);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
