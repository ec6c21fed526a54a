package com.bririren.persistence.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Supplier;

import java.util.List;

/**
 * Utility class for querying master files.
 */
public class MasterFileQuery {
    
    /**
     * Gets the {@link Customer} instance with ORG_ID and CUST_ID.
     * @param orgId ORG_ID
     * @param custId CUST_ID
     * @return {@link Customer} instance with ORG_ID and CUST_ID, 
     * null if no match.
     */
    public static Customer getCustomer(final String orgId, final String custId) {
        // Only the first row is used. With ORG_ID and CUST_ID given, at most one row is expected.
        final List<Object> ret = LocalPersistence.getResultList(
        Customer.class, 
        "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ?", 
        new Object[] {orgId, custId});
        return ret == null || ret.isEmpty() ? null : (Customer) ret.get(0);
    }

    /**
     * Gets the {@link Supplier} instance with ORG_ID and SUPP_ID.
     * @param orgId ORG_ID
     * @param suppId SUPP_ID
     * @return {@link Supplier} instance with ORG_ID and SUPP_ID, 
     * null if no match.
     */
    public static Supplier getSupplier(final String orgId, final String suppId) {
        final List<Object> ret = LocalPersistence.getResultList(
        Supplier.class, 
        "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ?", 
        new Object[] {orgId, suppId});
        return ret == null || ret.isEmpty() ? null : (Supplier) ret.get(0);
    }

    /**
     * Gets the {@link PosVipMas} instance with VIP_ID and ORG_ID.
     * @param orgId ORG_ID
     * @param vipId VIP_ID
     * @return {@link PosVipMas} instance with VIP_ID and ORG_ID, 
     * null if no match.
     */
    public static PosVipMas getPosVipMas(final String orgId, final String vipId) {
        // VIP records with a null or empty ORG_ID are shared across organizations and also match.
        // There is no ORDER BY, so when both a shared row and an organization row exist, which one
        // comes first is up to the database.
        final List<Object> ret = LocalPersistence.getResultList(
        PosVipMas.class, 
        "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? " + 
        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
        new Object[] {vipId, orgId});
        return ret == null || ret.isEmpty() ? null : (PosVipMas) ret.get(0);
    }

    /**
     * Gets the {@link EpEmp} instance with EMP_ID and ORG_ID.
     * @param orgId ORG_ID
     * @param empId EMP_ID
     * @return {@link EpEmp} instance with EMP_ID and ORG_ID, 
     * null if no match.
     */
    public static EpEmp getEpEmp(final String orgId, final String empId) {
        // Shared employees with a null or empty ORG_ID also match. Without ordering, the first row
        // may be either the shared one or the organization's own; getEpEmpSelfOrgFirst fixes that
        // order.
        final List<Object> ret = LocalPersistence.getResultList(
        EpEmp.class, 
        "SELECT * FROM EP_EMP WHERE EMP_ID = ? " + 
        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", 
        new Object[] {empId, orgId});
        return ret == null || ret.isEmpty() ? null : (EpEmp) ret.get(0);
    }

    /**
     * Gets the {@link EpEmp} instance with EMP_ID and ORG_ID, preferring the given organization.
     * @param orgId ORG_ID
     * @param empId EMP_ID
     * @return {@link EpEmp} instance with EMP_ID and ORG_ID, 
     * null if no match.
     */
    public static EpEmp getEpEmpSelfOrgFirst(final String orgId, final String empId) {
        // The same employee id may exist both in the given organization and as a shared row with
        // null or empty ORG_ID. The CASE sort ranks the exact ORG_ID match as 1 and shared rows as
        // 2, so the first row is the organization's own record when it exists.
        final List<Object> ret = LocalPersistence.getResultList(
        EpEmp.class, 
        "SELECT * FROM EP_EMP WHERE EMP_ID = ? " + 
        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY " +
        "(CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", 
        new Object[] {empId, orgId, orgId});
        return ret == null || ret.isEmpty() ? null : (EpEmp) ret.get(0);
    }

    /**
     * Gets the home email of a user.
     * @param homeOrgId organization id
     * @param homeUserId user id
     * @return home email of a user, 
     * null if not found
     */
    public static String getHomeEmail(final String homeOrgId, final String homeUserId) {
        // Unlike the other lookups, the result list is not null-checked here, so a null from
        // getResultList would throw instead of returning null. Users are matched in the given
        // organization or with a null or empty ORG_ID. The CASE sort puts the row for the given
        // organization first, so its email wins over a shared row.
        final List<Object> ret = LocalPersistence.getResultList(
        EpUser.class,
        "SELECT * FROM EP_USER WHERE USER_ID = ? " + 
        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY " +
        "(CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", 
        new Object[] {homeUserId, homeOrgId, homeOrgId});
        return ret.isEmpty() ? null : ((EpUser) ret.get(0)).getEmailAddr();
    }

    /**
     * Gets the cc email of a user.
     * @param orgId organization id
     * @param userId user id
     * @return cc email of a user, 
     * null if not found
     */
    public static String getCcEmail(final String orgId, final String userId) {
        // Same ranking as getHomeEmail, but this returns the CC address and likewise does not
        // check for a null list.
        final List<Object> ret = LocalPersistence.getResultList(
        EpUser.class, 
        "SELECT * FROM EP_USER WHERE USER_ID = ? " + 
        "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY " +
        "(CASE WHEN ORG_ID = ? THEN 1 ELSE 2 END) ASC", 
        new Object[] {userId, orgId, orgId});
        return ret.isEmpty() ? null : ((EpUser) ret.get(0)).getEmailAddrCc();
    }
}
