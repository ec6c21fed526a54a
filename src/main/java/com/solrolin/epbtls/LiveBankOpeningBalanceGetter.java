/*
 * Sums the debit-minus-credit movements posted before a given date for one bank account of one
 * organization, giving the opening balance for a bank reconciliation. The query is built as text
 * and run on the server through EPB_Trans_Client4 against the transfer WSDL from EpbSharedObjects,
 * and the single aggregate row is read back.
 */
package com.solrolin.epbtls;

import com.bririren.trans.EPB_Trans_Client4;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

import oracle.jdbc.rowset.OracleCachedRowSet;

/**
 * Makes use of the functions at the server side for a client-side bank
 * reconciliation program.
 */
class LiveBankOpeningBalanceGetter {

    /**
     * Calculates the bank opening balance before a specified date for the
     * specified bank account.
     *
     * @param orgId the organization id as a filter
     * @param accId the bank account id for this bank reconciliation
     * @param date the specified date which the bank opening balance is
     * calculated from
     * @return the bank opening balance
     */
    BigDecimal getLiveBankOpeningBalance(String orgId, String accId, Date date) {
        try {
            // escape and smooth
            String smoothedOrgId = (orgId == null ? "" : orgId.replace("'", "''"));
            String smoothedAccId = (accId == null ? "" : accId.replace("'", "''"));
            // The dates are compared as fixed-width 'YYYY-MM-DD' text, which sorts in calendar
            // order. The test is strictly less than, so entries dated on the given day are
            // excluded.
            String dateString = (date == null ? "0000-00-00" : new SimpleDateFormat("yyyy-MM-dd").format(date));
            // The inner NVLs treat a missing side as zero, and the outer NVL turns an empty match
            // into 0. For example, rows (DR 100, CR 30) and (DR null, CR 20) give 70 + (-20) = 50.
            String sqlForOracle = new StringBuilder()
                    .append("SELECT NVL(SUM(NVL(CURR_DR,0) - NVL(CURR_CR,0)),0) BOB ")
                    .append("FROM GLDTL ")
                    .append("WHERE ORG_ID = '").append(smoothedOrgId).append("' ")
                    .append("AND ACC_ID = '").append(smoothedAccId).append("' ")
                    .append("AND TO_CHAR(DOC_DATE,'YYYY-MM-DD') < '").append(dateString).append("'")
                    .toString();
            EPB_Trans_Client4 epb_Trans_Client4 = new EPB_Trans_Client4();
            OracleCachedRowSet oracleCachedRowSet = epb_Trans_Client4.fGet_Recordset(EpbSharedObjects.getTransferWsdl(), sqlForOracle);
            // An aggregate with no GROUP BY returns exactly one row, so any other size means there
            // is no usable result. That case returns 0, which callers cannot tell apart from a
            // real zero balance.
            if (oracleCachedRowSet == null || oracleCachedRowSet.size() != 1) {
                // can't get data
                return new BigDecimal("0");
            }
            // The cursor starts before the first row, so it must be advanced before BOB can be
            // read.
            oracleCachedRowSet.next();
            BigDecimal bankOpeningBalance = oracleCachedRowSet.getBigDecimal("BOB");
            return bankOpeningBalance;
        } catch (Throwable throwable) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new BigDecimal("0");
        }
    }

}
