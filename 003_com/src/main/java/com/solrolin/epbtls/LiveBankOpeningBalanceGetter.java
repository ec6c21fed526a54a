/*
 * Computes an account's opening balance at a date as the sum of debit minus credit over
 * general-ledger detail rows for that organisation and account dated strictly before it, read
 * through a remote recordset call. Any failure is logged, shown to the user and gives zero.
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

class LiveBankOpeningBalanceGetter {

    BigDecimal getLiveBankOpeningBalance(String orgId, String accId, Date date) {
        try {
            //smoothing
            String smoothedOrgId = (orgId == null) ? "" : orgId.replace("'", "''");
            String smoothedAccId = (accId == null) ? "" : accId.replace("'", "''");
            // Dates compare as yyyy-MM-dd text, which sorts like calendar order; a null date gives
            // a string that no row date falls below, so the sum is empty and NVL yields 0.
            String dateString = (date == null) ? "0000-00-00" : (new SimpleDateFormat("yyyy-MM-dd")).format(date);
            //sql query
            String sqlForOracle = "SELECT NVL(SUM(NVL(CURR_DR,0) - NVL(CURR_CR,0)),0) BOB FROM GLDTL WHERE ORG_ID = '"
                    + smoothedOrgId + "' AND ACC_ID = '" + smoothedAccId + "' AND TO_CHAR(DOC_DATE,'YYYY-MM-DD') < '" + dateString + "'";
            OracleCachedRowSet oracleCachedRowSet = (new EPB_Trans_Client4()).fGet_Recordset(EpbSharedObjects.getTransferWsdl(), sqlForOracle);
            // The aggregate query yields one row; any other count or a null set ends in the zero
            // return.
            if (oracleCachedRowSet != null && oracleCachedRowSet.size() == 1) {
                oracleCachedRowSet.next();
                BigDecimal bankOpeningBalance = oracleCachedRowSet.getBigDecimal("BOB");
                return bankOpeningBalance;
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new BigDecimal("0");
    }
}
