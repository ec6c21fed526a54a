package com.solrolin.app.posn.util;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosShopCont;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds POS checks run against the shared state reached through EpbPosGloabl.epbPoslogic: the
 * current header (epbPosMas), its lines and the POS settings. Each check returns false after
 * showing its own message, so callers only need to stop on false.
 */
public class EpbPosLogicEx {
 /**
  * Applies only to transaction types "A" and "G"; every other type passes at once. It checks a
  * required ref no, then walks every line for serial, batch and price rules, and stops at the
  * first failure.
  */
 private boolean doCheckMustInputAndLineControl()
    {
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))
        {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo.equals("Y") && (EpbPosGloabl.epbPoslogic.epbPosMas.refNo == null || EpbPosGloabl.epbPoslogic.epbPosMas.refNo.equals("")))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_56",
                        "You must input ref no!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                // The dialog is opened with the header's current ref no, tax ref no, remark and
                // pmId, so that fields already entered survive a cancel. Its values are copied
                // back only when success is set.
                PosRefNoDialog refno = new PosRefNoDialog();
                
                refno.refNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.refNo);
                refno.taxRefNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo);
                refno.remarkTextArea.setText(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
                refno.pmIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.pmId);

                refno.refNoTextField.requestFocus();
                refno.setVisible(true);

                if (refno.success)
                {
                    EpbPosGloabl.epbPoslogic.epbPosMas.refNo = refno.refNo;
                    EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo = refno.taxRefNo;
                    EpbPosGloabl.epbPoslogic.epbPosMas.remark = refno.remark;
                    EpbPosGloabl.epbPoslogic.epbPosMas.pmId = refno.pmId;
                }
                // This is checked again after the dialog because the user may cancel or confirm
                // with an empty ref no. Either way the check fails here, and no second prompt is
                // shown.
                if (EpbPosGloabl.epbPoslogic.epbPosMas.refNo == null || EpbPosGloabl.epbPoslogic.epbPosMas.refNo.equals(""))
                {
                    return false;
                }
            }
            for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++)
            {
                // getPosLine(i) loads line i into epbPosLine; every later read in this pass goes
                // through that field, so it must be called before stkId is read.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                String stkId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId;

                if (stkId != null && !stkId.equals(""))
                {

                    // The item is found under this org, under its master org taken from EP_ORG, or
                    // under a row with a null or blank org. A line whose stkId has no match skips
                    // the serial and batch checks.
                    Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Stkmas.class, 
                            "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", 
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, stkId}));

                    if (stk != null)
                    {
                        if (stk.getSrnContFlg() != null && stk.getSrnContFlg().equals(new Character('Y')) && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId.equals("")))
                        {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            						EpbSharedObjects.getCharset(), "POSN",
                                    EpbPosLogicEx.class.getSimpleName(), "MSG_ID_51",
                                    "You must input s/n! -> ", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + stkId, epMsg.getMsgTitle());
                            return false;
                        }
                        if (stk.getRefFlg4() != null && stk.getRefFlg4().equals(new Character('Y')) && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4 == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")))
                        {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            						EpbSharedObjects.getCharset(), "POSN",
                                    EpbPosLogicEx.class.getSimpleName(), "MSG_ID_52",
                                    "You must input batch no! -> ", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + stkId, epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
                // The price rule also covers lines without a stkId, but only for line types "S"
                // and "N". It fails when listPrice < netPrice, so equal prices pass. For example,
                // list 10.00 with net 12.00 fails. lineType, listPrice and netPrice are
                // dereferenced without a null guard.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceCont != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceCont.equals("Y") && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S") || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N")) && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0)
                {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            				EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_58",
                            "Do not allow Net Price is greater than List Price! -> ", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + ":" + stkId, epMsg.getMsgTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The day is compared as a yyyy/MM/dd string, both here and in the SQL TO_CHAR, so only the
     * calendar day of the document date matters and the time is ignored.
     */
    private boolean doCheckShopPosControl()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            // The document date may be the adjusted date rather than today, which is why it is
            // formatted separately from dateS.
            Date currDate = doGetDocDate();
            String currDateS = sdf.format(currDate);
            String dateS = sdf.format(new Date());

            PosShopCont psc = (PosShopCont) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopCont.class, 
                    "SELECT * FROM POS_SHOP_CONT WHERE SHOP_ID = ? AND ORG_ID = ? AND TO_CHAR(SHOP_DATE, 'yyyy/MM/dd') = ? ", 
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currDateS}));

            // A shop date with status 'I' always blocks; with shop control on, a date without a control record is only allowed for today
            if (!((!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingShopcont.equals("N") || psc == null || !psc.getStatusFlg().equals(new Character('I')))
                    && (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingShopcont.equals("N") || (psc != null || dateS.equals(currDateS)) && (psc == null || !psc.getStatusFlg().equals(new Character('I'))))))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_53",
                        "POS transaction not allow for date: ", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + currDateS, epMsg.getMsgTitle());
                return false;
            }
            return true;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Applies only to transaction type "E". Every line except type "X" must point to a source
     * document whose srcCode is "POSN". A line with a blank srcDocId or any other source fails,
     * and its stkId is shown.
     */
    private boolean doCheckReturnControl()
    {
        try
        {
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E"))
            {
            	int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
                for (int i = 0; i < listSize; i++)
                {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    if (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.equals("") || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcCode == null || !"POSN".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)))
                    {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                				EpbSharedObjects.getCharset(), "POSN",
                                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54",
                                "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
            return true;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Returns the smallest POINT_COEF whose date range contains currDate and whose amount range
     * contains netAmt, because the list is sorted ascending and the first row is taken. Both
     * bounds are inclusive.
     */
    private BigDecimal doGetPointCoef(Date currDate, BigDecimal netAmt)
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String currDateS = sdf.format(currDate);

            List<Pointcoef> pointCoefList = EpbApplicationUtility.getEntityBeanResultList(
                    Pointcoef.class, 
                    "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC",                     
                    Arrays.asList(new Object[]{currDateS, currDateS, netAmt, netAmt}));
            if (pointCoefList == null || pointCoefList.isEmpty())
            {
                // -1 is the sentinel for no coefficient. It is returned when no row matches, when
                // the first row has a null coefficient, and when the lookup fails.
                return new BigDecimal(-1);
            }
            else
            {
                return (pointCoefList.get(0).getPointCoef() == null) ? new BigDecimal(-1) : pointCoefList.get(0).getPointCoef();
            }
        }
        catch (Throwable ex)
        {
        	Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new BigDecimal(-1);
        }
    }

    /**
     * With adjustStatus "Y" the document date becomes the configured adjustDate; otherwise it is
     * the current time. Any failure, such as a null adjustStatus, falls back to now.
     */
    private Date doGetDocDate()
    {
        try
        {
            Date docDate = new Date();
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y"))
            {
                // adjustDate is returned as it stands, so a null here reaches callers that format
                // it. In doCheckShopPosControl and doCheckDocDate that formatting throws, their
                // catch handles it, and the check fails.
                docDate = EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate;
            }
            return docDate;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Date();
        }
    }



    /**
     * The period lookup uses the document date, not today. A date mismatch only warns and never
     * blocks; the result depends solely on the FPERIOD status.
     */
    private boolean doCheckDocDate()
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            Date docDate = doGetDocDate();
            Date currDate = new Date();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String docDateS = sdf.format(docDate);
            String dateS = sdf.format(currDate);

            // The connection, statement and result set are released in finally on every path,
            // including the early returns and exceptions.
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement(
                    "SELECT INVENTORY_STATUS, GL_STATUS FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            ps.setObject(2, docDateS);
            ps.setObject(3, docDateS);
            rs = ps.executeQuery();

            String invStatus, glStatus;
            // Only the first matching period row is read. No row gives empty statuses, which are
            // reported as period not found.
            if (rs.next())
            {
                invStatus = rs.getString(1);
                glStatus = rs.getString(2);
            }
            else
            {
                invStatus = "";
                glStatus = "";
            }

            // Both dates are formatted as yyyy-MM-dd, so a document date from earlier the same day
            // does not trigger this warning.
            if (!docDateS.equals(dateS))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
        				EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_55",
                        "System date is not the same as POS entry date.", null);
                EpMsg epMsg65 = EpbCommonQueryUtility.getMessage(
        				EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_65",
                        "POS entry date is ", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "\r\n" +
                        "->" + epMsg65.getMsg() + docDateS, epMsg.getMsgTitle());
            }

            // A null or empty inventory status means no usable period. Otherwise both the
            // inventory and GL status must be "A"; any other combination is reported as a closed
            // period.
            if (invStatus == null || invStatus.length() == 0)
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                		EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_43",
                        "Fperiod not found!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            else if ("A".equals(invStatus) && "A".equals(glStatus))
            {
                return true;
            }
            else
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_44",
                        "Fiscal period closed!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }
        catch (Throwable ex)
        {
        	Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;

        }
        finally
        {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
        /**
         * Builds "siteNum-posNo-dateS-NNNN". The last part is masNo formatted by setNoFormat with
         * a width of 4.
         */
        private String doGetDocIdForNewDocument(Date date, int masNo)
    {
        SimpleDateFormat yyyyMMddHHmmssSdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateS = yyyyMMddHHmmssSdf.format(date);
        SimpleDateFormat yyMMddHHmmssSdf = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateS = yyMMddHHmmssSdf.format(date);

        SimpleDateFormat yyyyMMddSdf = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateS = yyyyMMddSdf.format(date);
        SimpleDateFormat yyMMddSdf = new SimpleDateFormat("yyMMdd");
        String yyMMddDateS = yyMMddSdf.format(date);

        String dateS;

        // docIdType "B" gives yyMMddHHmmss, "C" gives yyyyMMdd, "D" gives yyMMdd, and null or any
        // other value gives yyyyMMddHHmmss.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            // A date carrying exactly midnight, often a date with no time part, takes its time
            // from the current clock so that IDs created on the same day still differ. For
            // example, 240315000000 becomes 240315 followed by the current HHmmss.
            if (yyMMddHHmmssDateS.substring(6).equals("000000"))
            {
                // substring(6) of yyMMddHHmmss is HHmmss. In the default branch, substring(8) of
                // yyyyMMddHHmmss plays the same role.
                String timeS = yyMMddHHmmssSdf.format(new Date()).substring(6);
                dateS = yyMMddHHmmssDateS.substring(0, 6) + timeS;
            }
            else
            {
                dateS = yyMMddHHmmssDateS;
            }
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "C".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyyyMMddDateS;
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "D".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyMMddDateS;
        }
        else if (yyyyMMddHHmmssDateS.substring(8).equals("000000"))
        {
            String timeS = yyyyMMddHHmmssSdf.format(new Date()).substring(8);
            dateS = yyyyMMddHHmmssDateS.substring(0, 8) + timeS;
        }
        else
        {
            dateS = yyyyMMddHHmmssDateS;
        }

        return EpbSharedObjects.getSiteNum() + "-" + EpbPosGloabl.epbPoslogic.epbPosSetting.posNo + "-" + dateS + "-" + EpbPosStringParser.setNoFormat(masNo, new BigInteger("4"));
    }
    
          /**
           * Uses the same date rules as doGetDocIdForNewDocument, but the date and masNo come from
           * the current header and the site and POS prefixes are left off, giving "dateS-NNNN".
           * The header's docDate must be non-null.
           */
          private String doGetDocId2()
    {

        Date date = EpbPosGloabl.epbPoslogic.epbPosMas.docDate;
        int masNo = EpbPosGloabl.epbPoslogic.epbPosMas.masNo;

        SimpleDateFormat yyyyMMddHHmmssSdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateS = yyyyMMddHHmmssSdf.format(date);
        SimpleDateFormat yyMMddHHmmssSdf = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateS = yyMMddHHmmssSdf.format(date);

        SimpleDateFormat yyyyMMddSdf = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateS = yyyyMMddSdf.format(date);
        SimpleDateFormat yyMMddSdf = new SimpleDateFormat("yyMMdd");
        String yyMMddDateS = yyMMddSdf.format(date);

        String dateS;

        if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            if (yyMMddHHmmssDateS.substring(6).equals("000000"))
            {
                String timeS = yyMMddHHmmssSdf.format(new Date()).substring(6);
                dateS = yyMMddHHmmssDateS.substring(0, 6) + timeS;
            }
            else
            {
                dateS = yyMMddHHmmssDateS;
            }
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "C".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyyyMMddDateS;
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "D".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyMMddDateS;
        }
        else if (yyyyMMddHHmmssDateS.substring(8).equals("000000"))
        {
            String timeS = yyyyMMddHHmmssSdf.format(new Date()).substring(8);
            dateS = yyyyMMddHHmmssDateS.substring(0, 8) + timeS;
        }
        else
        {
            dateS = yyyyMMddHHmmssDateS;
        }

        return dateS + "-" + EpbPosStringParser.setNoFormat(masNo, new BigInteger("4"));
    }
}
