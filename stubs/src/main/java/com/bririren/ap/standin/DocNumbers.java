/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: document numbers.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Hands out document numbers, counted in table STANDIN_DOC_NUM per organisation (getDocOrgNo) or
 * location (getDocLocNo), app and period: the prefix (the app code unless one is set), the period
 * of the document date and the count, e.g. "SAN2401" + "00001". docInterval "0" counts without
 * periods, "2" per year, "3" per day, anything else per month.
 */
final class DocNumbers {

    static String next(Connection connection, String orgId, String locId, String appCode, String docDate, String docInterval) throws SQLException, StandInException {
        return next(connection, orgId, locId, appCode, null, docDate, docInterval);
    }

    /**
     * The next number of a counter; prefix null takes the counter's prefix setting, else its name.
     */
    static String next(Connection connection, String orgId, String locId, String appCode, String prefix, String docDate, String docInterval) throws SQLException, StandInException {
        if (appCode == null || appCode.trim().isEmpty()) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No app code for the document number");
        }
        Timestamp date = docDate == null || docDate.trim().isEmpty() ? new Timestamp(System.currentTimeMillis()) : StandInDatabase.parseTimestamp(docDate.trim());
        String interval = docInterval == null ? "" : docInterval.trim();
        String period;
        if ("0".equals(interval)) {
            period = "";
        } else if ("2".equals(interval)) {
            period = new SimpleDateFormat("yy").format(date);
        } else if ("3".equals(interval)) {
            period = new SimpleDateFormat("yyMMdd").format(date);
        } else {
            period = new SimpleDateFormat("yyMM").format(date);
        }
        PreparedStatement preparedStatement = connection.prepareStatement(
                "INSERT INTO " + StandInDatabase.DOC_NUM_TABLE + " (ORG_ID, LOC_ID, APP_CODE, PERIOD, LAST_NUM) VALUES (?, ?, ?, ?, 1) "
                + "ON CONFLICT (ORG_ID, LOC_ID, APP_CODE, PERIOD) DO UPDATE SET LAST_NUM = " + StandInDatabase.DOC_NUM_TABLE + ".LAST_NUM + 1 "
                + "RETURNING LAST_NUM, PREFIX, NUM_LENGTH");
        try {
            preparedStatement.setString(1, orgId == null ? "" : orgId.trim());
            preparedStatement.setString(2, locId == null ? "" : locId.trim());
            preparedStatement.setString(3, appCode.trim());
            preparedStatement.setString(4, period);
            ResultSet resultSet = preparedStatement.executeQuery();
            resultSet.next();
            BigDecimal number = resultSet.getBigDecimal(1);
            String prefixSetting = resultSet.getString(2);
            BigDecimal length = resultSet.getBigDecimal(3);
            int digits = length == null ? DEFAULT_DIGITS : length.intValue();
            StringBuilder count = new StringBuilder(number.toPlainString());
            while (count.length() < digits) {
                count.insert(0, '0');
            }
            return (prefix != null ? prefix : prefixSetting != null ? prefixSetting : appCode.trim()) + period + count;
        } finally {
            preparedStatement.close();
        }
    }

    private DocNumbers() {
    }

    private static final int DEFAULT_DIGITS = 5;
}
