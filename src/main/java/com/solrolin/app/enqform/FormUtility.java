/*
 * Maps short list-of-values identifiers such as "EMP" or "STKCAT3" to picker definitions, and
 * turns a code under one of those identifiers into its display name. The two static methods
 * recognise the same set of identifier strings: getLovBean hands back a bean built by
 * LOVBeanMarks, and getDescription runs a one-column SELECT through LocalPersistence and reads the
 * name from the first entity returned. Many of the queries also bind the current organization id
 * taken from EpbSharedObjects, so that shared value decides which rows they can see. The class
 * keeps no state of its own, and an identifier that neither method knows gives null from both.
 */
package com.solrolin.app.enqform;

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

public class FormUtility {
    private static final String EMPTY = "";

    /**
     * All members are static, so an instance holds nothing and is never needed to call them.
     */
    public FormUtility() {
    }

    /**
     * Returns the list-of-values bean for lovId by testing each known identifier in turn. Each
     * test calls equals on the string literal, so a null lovId falls through every branch and
     * returns null instead of throwing. Matching is case-sensitive: "org" returns null while "ORG"
     * returns the organization bean. Some identifiers differ from the factory they call, for
     * example "PROJ" goes to PROJMAS, "CONTACC" to ACCMASCONT, "CUSTSUPP" to CSMAS, "STORE" to
     * STOREMAS and "UOM" to STKUOM. A new identifier should be added here and in getDescription so
     * the two lists stay the same.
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
        } else {
            // Reached for null or unrecognised identifiers. Callers must check for null before
            // using the bean.
            return null;
        }
    }

    /**
     * Looks up the display name of code id under the list named by lovId and returns it. The
     * result has three possible shapes: the name from the first matching row, an empty string when
     * the identifier is known but no row matches, or null when lovId is null or unknown. For
     * example, getDescription("UOM", "X1") runs the STKUOM query with "X1" bound and returns that
     * row's name, or "" if no row has UOM_ID "X1". The ORG and USER branches follow whatever rules
     * BusinessUtility uses.
     */
    public static String getDescription(String lovId, String id) {
        // Every database branch assigns description before it returns, so this starting value only
        // matters if a branch is changed to skip that assignment.
        String description = "";
        // One result variable serves every branch, and exactly one branch runs per call.
        List<Object> resultList;
        if ("ORG".equals(lovId)) {
            // ORG and USER names come from BusinessUtility rather than a query here, so the
            // empty-string fallback below does not apply to them; what they return for an unknown
            // id is up to that class.
            return BusinessUtility.getOrgName(id);
        } else if ("LOC".equals(lovId)) {
            // Each query selects a single name column and casts the rows to the entity class
            // passed in, and only that entity's name getter is read. Locations are matched by
            // LOC_ID alone, with no organization filter.
            resultList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ?", new Object[]{
                        id
                    });
            // A null list and an empty list are treated the same and both give "". When several
            // rows match, only the first is used, and with no ORDER BY the database chooses which
            // row comes first.
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpLoc) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("USER".equals(lovId)) {
            return BusinessUtility.getUserName(id);
        } else if ("EMP".equals(lovId)) {
            // Employees are matched on both EMP_ID and the current organization id, so an employee
            // code that exists only under another organization returns "".
            resultList = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpEmp) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("DEPT".equals(lovId)) {
            // Departments use the same strict organization filter as employees.
            resultList = LocalPersistence.getResultList(EpDept.class, "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpDept) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("PROJ".equals(lovId)) {
            // Projects are matched by PROJ_ID only, so the same code under any organization can
            // supply the name.
            resultList = LocalPersistence.getResultList(Projmas.class, "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Projmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("CLAIM".equals(lovId)) {
            // Claims and assets below both need a row belonging to the current organization.
            resultList = LocalPersistence.getResultList(Claimmas.class, "SELECT NAME FROM CLAIMMAS WHERE CLAIM_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Claimmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("ASSET".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Assetmas.class, "SELECT NAME FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Assetmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("ASSETLOC".equals(lovId)) {
            resultList = LocalPersistence.getResultList(AssetLocation.class, "SELECT NAME FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((AssetLocation) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("BANK".equals(lovId)) {
            // The organization clause accepts rows whose ORG_ID is null or blank as well as rows
            // for the current organization, so banks without an organization are visible to
            // everyone. If both kinds of row exist for one BANK_ID, the first returned wins, and
            // the order is not fixed.
            resultList = LocalPersistence.getResultList(Bankmas.class, "SELECT NAME FROM BANKMAS WHERE BANK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Bankmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("CONTACC".equals(lovId)) {
            // Account names come from the ACC_NAME column through getAccName. This is the only
            // branch that does not read a NAME column.
            resultList = LocalPersistence.getResultList(Accmas.class, "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Accmas) resultList.get(0)).getAccName();
            } else {
                description = "";
            }
            return description;
        } else if ("CUSTSUPP".equals(lovId)) {
            // Customer-supplier records need a row for the current organization, like the separate
            // CUSTOMER and SUPPLIER branches further down.
            resultList = LocalPersistence.getResultList(Csmas.class, "SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Csmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("INPUTTAX".equals(lovId)) {
            // Input tax and output tax run the same query on EP_TAX, so one tax code gives the
            // same name under both identifiers. The two identifiers differ only in the bean
            // getLovBean returns.
            resultList = LocalPersistence.getResultList(EpTax.class, "SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpTax) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("OUTPUTTAX".equals(lovId)) {
            // Same query as the INPUTTAX branch. A change to either branch probably needs the same
            // change in the other.
            resultList = LocalPersistence.getResultList(EpTax.class, "SELECT NAME FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpTax) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("INVMOVE".equals(lovId)) {
            // Inventory movements use the same rule as banks: the row has no organization or
            // belongs to the current one.
            resultList = LocalPersistence.getResultList(Invmove.class, "SELECT NAME FROM INVMOVE WHERE INVMOVE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Invmove) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("INVTRNTYPE".equals(lovId)) {
            // Transaction types also accept rows without an organization or for the current
            // organization.
            resultList = LocalPersistence.getResultList(Invtrntype.class, "SELECT NAME FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Invtrntype) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("CUSTOMER".equals(lovId)) {
            // Customers must belong to the current organization, and a missing row gives "".
            resultList = LocalPersistence.getResultList(Customer.class, "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Customer) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("SUPPLIER".equals(lovId)) {
            // Suppliers have the same strict organization filter as customers.
            resultList = LocalPersistence.getResultList(Supplier.class, "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Supplier) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("OPERATOR".equals(lovId)) {
            // Operators are matched on OPERATOR_USER_ID, so id must be the operator's user id, and
            // there is no organization filter.
            resultList = LocalPersistence.getResultList(Operator.class, "SELECT NAME FROM OPERATOR WHERE OPERATOR_USER_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Operator) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STORE".equals(lovId)) {
            // Stores are matched by STORE_ID alone, across all organizations.
            resultList = LocalPersistence.getResultList(Storemas.class, "SELECT NAME FROM STOREMAS WHERE STORE_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Storemas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("ZONE".equals(lovId)) {
            // Zones accept rows without an organization or for the current organization, like
            // banks and movements.
            resultList = LocalPersistence.getResultList(EpZone.class, "SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpZone) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKMAS".equals(lovId)) {
            // Stock items use the same rule, so an item with no organization shows its name in
            // every organization.
            resultList = LocalPersistence.getResultList(Stkmas.class, "SELECT NAME FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{
                        id, EpbSharedObjects.getOrgId()
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkmas) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKBRAND".equals(lovId)) {
            // Brands, the eight category levels and units of measure have no organization filter.
            // If one code appears under several organizations, the first row returned gives the
            // name.
            resultList = LocalPersistence.getResultList(Stkbrand.class, "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkbrand) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT1".equals(lovId)) {
            // Each category level has its own table and its own CAT<n>_ID key column, from
            // STKCAT1/CAT1_ID to STKCAT8/CAT8_ID. A new level needs its own branch here and in
            // getLovBean.
            resultList = LocalPersistence.getResultList(Stkcat1.class, "SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat1) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT2".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat2.class, "SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat2) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT3".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat3.class, "SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat3) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT4".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat4.class, "SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat4) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT5".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat5.class, "SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat5) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT6".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat6.class, "SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat6) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT7".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat7.class, "SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat7) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("STKCAT8".equals(lovId)) {
            resultList = LocalPersistence.getResultList(Stkcat8.class, "SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkcat8) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("UOM".equals(lovId)) {
            // The "UOM" identifier reads the STKUOM table, which matches the STKUOM bean
            // getLovBean gives for the same identifier.
            resultList = LocalPersistence.getResultList(Stkuom.class, "SELECT NAME FROM STKUOM WHERE UOM_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Stkuom) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("WHPACKAGE".equals(lovId)) {
            // This branch queries WHPACKAGE, the table of the bean getLovBean returns for the
            // same id.
            resultList = LocalPersistence.getResultList(Whpackage.class, "SELECT NAME FROM WHPACKAGE WHERE WHPACKAGE_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((Whpackage) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        } else if ("TERM".equals(lovId)) {
            // Payment terms are matched by TERM_ID only, with no organization filter.
            resultList = LocalPersistence.getResultList(EpTerm.class, "SELECT NAME FROM EP_TERM WHERE TERM_ID = ?", new Object[]{
                        id
                    });
            if (resultList != null && !resultList.isEmpty()) {
                description = ((EpTerm) resultList.get(0)).getName();
            } else {
                description = "";
            }
            return description;
        }
        // Only reached when lovId matches no branch, including a null lovId. Returning null here,
        // instead of "", lets callers tell an unknown list apart from a known list with no
        // matching code.
        return null;
    }
}
