/*
 * Maps a short list-of-values key such as "STKMAS" or "CUSTOMER" to the two things a form lookup
 * field needs: the LOVBean that drives the picker, and the display name for a code already chosen.
 * Both static methods branch on the same set of key strings by exact, case-sensitive equality, so
 * a key added to one method needs a matching branch in the other to keep picker and label in step.
 * Most name lookups run a one-column SQL query through LocalPersistence against an entity class
 * and read the name from the first row. Many of those queries also filter on the organisation that
 * EpbSharedObjects.getOrgId() returns at the moment of the call. An unrecognised key yields null
 * from either method, while a query-backed key with no matching row yields the empty string.
 */
package com.solrolin.app.form;

import com.bririren.beans.Csmas;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.AssetLocation;
import com.bririren.pst.entity.Assetmas;
import com.bririren.pst.entity.Bankmas;
import com.bririren.pst.entity.Claimmas;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTerm;
import com.bririren.pst.entity.EpZone;
import com.bririren.pst.entity.Invmove;
import com.bririren.pst.entity.Invtrntype;
import com.bririren.pst.entity.Operator;
import com.bririren.pst.entity.Projmas;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.Whpackage;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.List;

/**
 * Holds no instance state; every member is static, and the current organisation is read from
 * EpbSharedObjects on each call rather than cached here.
 */
public class FormUtility {

    /**
     * Returned by getDescription when a query finds nothing, so callers can tell "known key, no
     * such record" (empty string) apart from "unknown key" (null).
     */
    private static final String EMPTY = "";

    /**
     * Returns the LOVBean factory result for a key, or null for any other key. Several keys differ
     * from the factory names they select: "PROJ" gives PROJMAS(), "CONTACC" gives ACCMASCONT(),
     * "CUSTSUPP" gives CSMAS(), "STORE" gives STOREMAS() and "UOM" gives STKUOM(). Because the
     * literal is on the left of equals, a null lovId matches no branch and reaches the final null
     * instead of throwing. Case matters: "org" is not "ORG" and also returns null.
     */
    public static LOVBean getLovBean(String lovId) {
        if ("ORG".equals(lovId)) {
            return LOVBeanMarks.ORG();
        } else if ("LOC".equals(lovId)) {
            return LOVBeanMarks.LOC();
        } else if ("USER".equals(lovId)) {
            return LOVBeanMarks.USER();
        } else if ("EMP".equals(lovId)) {
            return LOVBeanMarks.EMP();
        } else if ("DEPT".equals(lovId)) {
            return LOVBeanMarks.DEPT();
        } else if ("PROJ".equals(lovId)) {
            return LOVBeanMarks.PROJMAS();
        } else if ("CLAIM".equals(lovId)) {
            return LOVBeanMarks.CLAIMMAS();
        } else if ("ASSET".equals(lovId)) {
            return LOVBeanMarks.ASSETMAS();
        } else if ("ASSETLOC".equals(lovId)) {
            return LOVBeanMarks.ASSETLOC();
        } else if ("BANK".equals(lovId)) {
            return LOVBeanMarks.BANKMAS();
        } else if ("CONTACC".equals(lovId)) {
            return LOVBeanMarks.ACCMASCONT();
        } else if ("CUSTSUPP".equals(lovId)) {
            return LOVBeanMarks.CSMAS();
        } else if ("INPUTTAX".equals(lovId)) {
            return LOVBeanMarks.INPUTTAX();
        } else if ("OUTPUTTAX".equals(lovId)) {
            return LOVBeanMarks.OUTPUTTAX();
        } else if ("INVMOVE".equals(lovId)) {
            return LOVBeanMarks.INVMOVE();
        } else if ("INVTRNTYPE".equals(lovId)) {
            return LOVBeanMarks.INVTRNTYPE();
        } else if ("CUSTOMER".equals(lovId)) {
            return LOVBeanMarks.CUSTOMER();
        } else if ("SUPPLIER".equals(lovId)) {
            return LOVBeanMarks.SUPPLIER();
        } else if ("OPERATOR".equals(lovId)) {
            return LOVBeanMarks.OPERATOR();
        } else if ("STORE".equals(lovId)) {
            return LOVBeanMarks.STOREMAS();
        } else if ("ZONE".equals(lovId)) {
            return LOVBeanMarks.ZONE();
        } else if ("STKMAS".equals(lovId)) {
            return LOVBeanMarks.STKMAS();
        } else if ("STKBRAND".equals(lovId)) {
            return LOVBeanMarks.STKBRAND();
        } else if ("STKCAT1".equals(lovId)) {
            return LOVBeanMarks.STKCAT1();
        } else if ("STKCAT2".equals(lovId)) {
            return LOVBeanMarks.STKCAT2();
        } else if ("STKCAT3".equals(lovId)) {
            return LOVBeanMarks.STKCAT3();
        } else if ("STKCAT4".equals(lovId)) {
            return LOVBeanMarks.STKCAT4();
        } else if ("STKCAT5".equals(lovId)) {
            return LOVBeanMarks.STKCAT5();
        } else if ("STKCAT6".equals(lovId)) {
            return LOVBeanMarks.STKCAT6();
        } else if ("STKCAT7".equals(lovId)) {
            return LOVBeanMarks.STKCAT7();
        } else if ("STKCAT8".equals(lovId)) {
            return LOVBeanMarks.STKCAT8();
        } else if ("UOM".equals(lovId)) {
            return LOVBeanMarks.STKUOM();
        } else if ("WHPACKAGE".equals(lovId)) {
            return LOVBeanMarks.WHPACKAGE();
        } else if ("TERM".equals(lovId)) {
            return LOVBeanMarks.TERM();
        }
        // Reached for null, misspelled or lower-case keys; callers must check for null before
        // using the bean.
        return null;
    }

    /**
     * Looks up the display name for one code under the given key. The id is always passed as a
     * bind parameter, never joined into the SQL text. For example, getDescription("CUSTOMER",
     * "C001") runs the CUSTOMER query with parameters {"C001", current org id} and returns that
     * customer's name, or "" if no row matches.
     */
    public static String getDescription(String lovId, String id) {
        if ("ORG".equals(lovId)) {
            // ORG and USER are the only keys resolved through BusinessUtility instead of a local
            // query, so what they return for an unknown id depends on that helper, not on EMPTY.
            return BusinessUtility.getOrgName(id);
        } else if ("LOC".equals(lovId)) {
            // Locations are matched by LOC_ID alone, with no organisation filter, unlike employees
            // and departments below.
            List<Object> resultList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?", new Object[]{id});
            // The same guard closes every query branch: a null or empty result list gives EMPTY,
            // otherwise the first row is cast to the queried entity class. With no ORDER BY in the
            // query, which row comes first is not fixed when more than one matches.
            return resultList != null && !resultList.isEmpty() ? ((EpLoc) resultList.get(0)).getName() : EMPTY;
        } else if ("USER".equals(lovId)) {
            return BusinessUtility.getUserName(id);
        } else if ("EMP".equals(lovId)) {
            // Employee ids are scoped to the current organisation, so the same EMP_ID under
            // another org returns EMPTY.
            List<Object> resultList = LocalPersistence.getResultList(EpEmp.class, 
                    "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((EpEmp) resultList.get(0)).getName() : EMPTY;
        } else if ("DEPT".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(EpDept.class, 
                    "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((EpDept) resultList.get(0)).getName() : EMPTY;
        } else if ("PROJ".equals(lovId)) {
            // Projects are looked up by PROJ_ID only, while claims and assets below also require a
            // matching ORG_ID.
            List<Object> resultList = LocalPersistence.getResultList(Projmas.class, 
                    "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Projmas) resultList.get(0)).getName() : EMPTY;
        } else if ("CLAIM".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Claimmas.class, 
                    "SELECT NAME FROM CLAIMMAS WHERE CLAIM_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Claimmas) resultList.get(0)).getName() : EMPTY;
        } else if ("ASSET".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Assetmas.class, 
                    "SELECT NAME FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Assetmas) resultList.get(0)).getName() : EMPTY;
        } else if ("ASSETLOC".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(AssetLocation.class, 
                    "SELECT NAME FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((AssetLocation) resultList.get(0)).getName() : EMPTY;
        } else if ("BANK".equals(lovId)) {
            // Bank rows match either the current organisation or shared rows whose ORG_ID is null
            // or blank. If both a shared row and an org row carry the same BANK_ID, the unordered
            // query can return either name.
            List<Object> resultList = LocalPersistence.getResultList(Bankmas.class, 
                    "SELECT NAME FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Bankmas) resultList.get(0)).getName() : EMPTY;
        } else if ("CONTACC".equals(lovId)) {
            // The only branch that selects ACC_NAME and reads getAccName(); every other query
            // branch selects NAME and reads getName().
            List<Object> resultList = LocalPersistence.getResultList(Accmas.class, 
                    "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Accmas) resultList.get(0)).getAccName() : EMPTY;
        } else if ("CUSTSUPP".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Csmas.class, 
                    "SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Csmas) resultList.get(0)).getName() : EMPTY;
        } else if ("INPUTTAX".equals(lovId)) {
            // INPUTTAX and OUTPUTTAX run the identical EP_TAX query, so the description does not
            // tell an input tax code from an output one; only the LOVBean chosen by getLovBean
            // differs between them.
            List<Object> resultList = LocalPersistence.getResultList(EpTax.class, 
                    "SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((EpTax) resultList.get(0)).getName() : EMPTY;
        } else if ("OUTPUTTAX".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(EpTax.class, 
                    "SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((EpTax) resultList.get(0)).getName() : EMPTY;
        } else if ("INVMOVE".equals(lovId)) {
            // Movement types, transaction types, zones and stock items share the bank rule of
            // accepting shared rows with a null or blank ORG_ID alongside the current
            // organisation's rows.
            List<Object> resultList = LocalPersistence.getResultList(Invmove.class, 
                    "SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Invmove) resultList.get(0)).getName() : EMPTY;
        } else if ("INVTRNTYPE".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Invtrntype.class, 
                    "SELECT NAME FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Invtrntype) resultList.get(0)).getName() : EMPTY;
        } else if ("CUSTOMER".equals(lovId)) {
            // Customers and suppliers are each read from their own table by their own id column
            // and scoped to the current organisation; the CUSTSUPP branch above reads the combined
            // CSMAS table instead.
            List<Object> resultList = LocalPersistence.getResultList(Customer.class, 
                    "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Customer) resultList.get(0)).getName() : EMPTY;
        } else if ("SUPPLIER".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Supplier.class, 
                    "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Supplier) resultList.get(0)).getName() : EMPTY;
        } else if ("OPERATOR".equals(lovId)) {
            // Operators are matched on OPERATOR_USER_ID with no organisation filter, so an
            // operator code gives the same name whichever org is active.
            List<Object> resultList = LocalPersistence.getResultList(Operator.class, 
                    "SELECT NAME FROM OPERATOR WHERE OPERATOR_USER_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Operator) resultList.get(0)).getName() : EMPTY;
        } else if ("STORE".equals(lovId)) {
            // Store names are looked up by STORE_ID only, without the shared-or-org filter used
            // for zones.
            List<Object> resultList = LocalPersistence.getResultList(Storemas.class, 
                    "SELECT NAME FROM STOREMAS WHERE STORE_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Storemas) resultList.get(0)).getName() : EMPTY;
        } else if ("ZONE".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(EpZone.class, 
                    "SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((EpZone) resultList.get(0)).getName() : EMPTY;
        } else if ("STKMAS".equals(lovId)) {
            // Stock items use the shared-or-org filter, but brands, categories, units and packages
            // below are matched by id alone with no ORG_ID condition.
            List<Object> resultList = LocalPersistence.getResultList(Stkmas.class, 
                    "SELECT NAME FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
                    new Object[]{id, EpbSharedObjects.getOrgId()});
            return resultList != null && !resultList.isEmpty() ? ((Stkmas) resultList.get(0)).getName() : EMPTY;
        } else if ("STKBRAND".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkbrand.class, 
                    "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkbrand) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT1".equals(lovId)) {
            // Each of the eight stock category levels has its own table and id column (CAT1_ID to
            // CAT8_ID), so a code is only found under the key for its own level; a level-2 code
            // passed with "STKCAT1" returns EMPTY.
            List<Object> resultList = LocalPersistence.getResultList(Stkcat1.class, 
                    "SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat1) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT2".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat2.class, 
                    "SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat2) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT3".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat3.class, 
                    "SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat3) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT4".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat4.class, 
                    "SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat4) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT5".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat5.class, 
                    "SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat5) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT6".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat6.class, 
                    "SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat6) resultList.get(0)).getName() : EMPTY;
        } else if ("STKCAT7".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat7.class, 
                    "SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat7) resultList.get(0)).getName() : EMPTY;        
        } else if ("STKCAT8".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Stkcat8.class, 
                    "SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkcat8) resultList.get(0)).getName() : EMPTY;
        } else if ("UOM".equals(lovId)) {
            // The "UOM" key reads the STKUOM table, matching the STKUOM() bean that getLovBean
            // returns for the same key.
            List<Object> resultList = LocalPersistence.getResultList(Stkuom.class, 
                    "SELECT NAME FROM STKUOM WHERE UOM_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Stkuom) resultList.get(0)).getName() : EMPTY;
        } else if ("WHPACKAGE".equals(lovId)) {
            List<Object> resultList = LocalPersistence.getResultList(Whpackage.class, 
                    "SELECT NAME FROM WHPACKAGE WHERE WHPACKAGE_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((Whpackage) resultList.get(0)).getName() : EMPTY;
        } else if ("TERM".equals(lovId)) {
            // Payment terms are matched by TERM_ID only, with no organisation filter.
            List<Object> resultList = LocalPersistence.getResultList(EpTerm.class, 
                    "SELECT NAME FROM EP_TERM WHERE TERM_ID = ?", 
                    new Object[]{id});
            return resultList != null && !resultList.isEmpty() ? ((EpTerm) resultList.get(0)).getName() : EMPTY;
        }
        // Reached for null or unrecognised keys, mirroring getLovBean, so a caller showing the
        // result as a label should treat null separately from an empty name.
        return null;
    }        
    
}
