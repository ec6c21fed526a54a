/*
 * Reads the terminal's local database for two things: the next master number for a day's
 * documents, and stored-value records checked against a day and a shop's organisation. getMaxMasNo
 * and the date-bound getSvmas both cut dates to local midnight with dayStart, so a day is the
 * range from one midnight up to, but not including, the next. The three getSvmas overloads are
 * stacked: the shop overload calls the date overload, which calls the plain id look-up, and each
 * adds one filter. Terminal settings such as pos.posNo, pos.masNo and pos.orgId come from
 * PosParameters, and getMaxMasNo writes pos.masNo back.
 */
package com.bririren.posutl.utility;

import com.bririren.persistence.LocalPersistence;
import com.bririren.posutl.PosParameters;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Svmas;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Look-ups in the POS's local database shared by the POS applications.
 */
public final class PosCommonUtility {

    private static final Log LOG = LogFactory.getLog(PosCommonUtility.class);

    private PosCommonUtility() {
    }

    /**
     * The next master number for a document of the given day on this terminal ("pos.posNo"):
     * one more than the highest MAS_NO stored for that day, 1 for the first document. A number
     * larger than "pos.masNo" is also stored there. On an error the current "pos.masNo" (or 1)
     * is given.
     */
    public static int getMaxMasNo(Date date) {
        // Read first so that a null date or a failure still gives a number; 1 is the default when
        // the parameter is unset.
        int current = PosParameters.getIntPosParameter("pos.masNo", 1);
        if (date == null) {
            return current;
        }
        // Without a terminal number the query covers all terminals, so the third placeholder and
        // its binding are both left out.
        String posNo = PosParameters.getPosParameter("pos.posNo");
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getNewConnection();
            statement = connection.prepareStatement("SELECT MAX(MAS_NO) FROM POSMAS WHERE DOC_DATE >= ? AND DOC_DATE < ?"
                    + (posNo == null ? "" : " AND POS_NO = ?"));
            // For a time of 14:30 the bounds are 00:00 of that day, included, and 00:00 of the
            // next day, excluded, so a document stamped exactly at midnight is counted on one day
            // only.
            statement.setTimestamp(1, new java.sql.Timestamp(dayStart(date, 0).getTime()));
            statement.setTimestamp(2, new java.sql.Timestamp(dayStart(date, 1).getTime()));
            if (posNo != null) {
                statement.setString(3, posNo);
            }
            resultSet = statement.executeQuery();
            int next = 1;
            // MAX over no rows returns one row holding SQL NULL, which leaves next at 1.
            if (resultSet.next() && resultSet.getObject(1) != null) {
                // Going through the text and BigDecimal accepts whatever numeric type the driver
                // returns: 41 and 41.0 both give 42.
                next = new BigDecimal(resultSet.getObject(1).toString()).intValue() + 1;
            }
            // pos.masNo is overwritten when the number found is higher or the key is missing;
            // either way the number from the database is returned, so a higher stored pos.masNo
            // does not change the result.
            if (next > current || !PosParameters.containsPosParameter("pos.masNo")) {
                PosParameters.setPosParameter("pos.masNo", next);
                return next;
            }
            return next;
        } catch (Throwable t) {
            LOG.error("error reading the master number of " + date, t);
            return current;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /** The stored value (voucher, coupon, card) with the given id, or null. */
    public static Svmas getSvmas(String svId) {
        // An empty id is treated like null, so no query runs.
        if (svId == null || svId.length() == 0) {
            return null;
        }
        List<?> list = LocalPersistence.getResultList(Svmas.class, "SELECT * FROM SVMAS WHERE SV_ID = ?", svId);
        // Only the first row is used when several rows share the id.
        return list == null || list.isEmpty() ? null : (Svmas) list.get(0);
    }

    /**
     * The stored value with the given id that may be used on the given day: not before its start
     * date and not after its expiry date (a missing date does not limit). Null when there is none.
     */
    public static Svmas getSvmas(String svId, Date date) {
        Svmas svmas = getSvmas(svId);
        if (svmas == null || date == null) {
            return svmas;
        }
        // The comparison is by calendar day, so a value that expires today is valid all day and
        // one that starts today is valid from midnight.
        Date day = dayStart(date, 0);
        if (svmas.getStartDate() != null && dayStart(svmas.getStartDate(), 0).after(day)) {
            LOG.info("stored value " + svId + " starts on " + svmas.getStartDate());
            return null;
        }
        if (svmas.getExpiryDate() != null && dayStart(svmas.getExpiryDate(), 0).before(day)) {
            LOG.info("stored value " + svId + " expired on " + svmas.getExpiryDate());
            return null;
        }
        return svmas;
    }

    /**
     * The stored value with the given id that belongs to the organisation of the given shop (or
     * to no organisation), valid today. Null when there is none.
     */
    public static Svmas getSvmas(String svId, String shopId) {
        // Validity is always checked against the current time, not against a document date.
        Svmas svmas = getSvmas(svId, new Date());
        // A value with no organisation is accepted for any shop.
        if (svmas == null || svmas.getOrgId() == null || svmas.getOrgId().length() == 0) {
            return svmas;
        }
        String orgId = null;
        if (shopId != null && shopId.length() != 0) {
            List<?> shops = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", shopId);
            if (shops != null && !shops.isEmpty()) {
                orgId = ((PosShopMas) shops.get(0)).getOrgId();
            }
        }
        // Falls back to the terminal's own organisation when the shop is not found or has no
        // organisation.
        if (orgId == null) {
            orgId = PosParameters.getPosParameter("pos.orgId");
        }
        // When neither the shop nor the terminal gives an organisation, the value is accepted.
        if (orgId != null && !orgId.equals(svmas.getOrgId())) {
            LOG.info("stored value " + svId + " belongs to " + svmas.getOrgId() + ", not to " + orgId);
            return null;
        }
        return svmas;
    }

    /**
     * Midnight at the start of the date's day in the default time zone, moved by addDays whole
     * days; addDays 1 gives the next midnight, which getMaxMasNo uses as its excluded upper bound.
     */
    static Date dayStart(Date date, int addDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, addDays);
        return calendar.getTime();
    }
}
