/*
 * Prints POS receipts for sales, refunds, collections and deposits, and records a print-log row
 * for each printed document. The print path loads a document, its lines and payments, and its
 * shop, register, VIP and organisation rows into instance fields. It then picks the printer port
 * and the print model and writes the model's template sections to a port file or socket writer.
 * Paging counters, flags and print counts live in the shared
 * EpbPosGlobal.epbPoslogic.epbStructPrint object: initPrintPara sets them up, the page loop resets
 * them, and the section printers add to them as they write rows. The static entry points each
 * create a new instance, so every job starts with empty line and payment lists, and the section
 * printers rely on the fields the do-methods have already filled. The print log is either uploaded
 * directly or stored locally with sync-queue rows, committed in one transaction.
 */
package com.solrolin.app.posn.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPrintLog;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.PosVipClassOrg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.app.xpos.utl.MacPrinter;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.EpbPosStringParser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance carries the state of one print job in its fields, which run from the document and
 * its rows to the resolved settings. The public section printers read that state, so they only
 * give useful output after doPrint or doPrintDeposit has loaded a document. Called on a fresh
 * instance, the head and payment printers fail on the null posmas and return false.
 */
public class PosInvoicePrint {
    
    /**
     * Print form logging
     * @param orgId    header org id
     * @param locId    header loc id
     * @param userId   user id
     * @param docId    doc id
     * @param docDate  doc date
     * @param shopId   posmas shop id
     * @param shopName posmas shop name
     * @param posNo    posmas posNo
     * @param masNo    posmas mas no
     */
    public static void printLog(String orgId, String locId, String userId, String docId, Date docDate, String shopId, String shopName, String posNo, int masNo) {
    
        // The caller gets no result. Failures are reported inside doPrintLog as a message to the
        // user and a debug log entry, so logging a print never stops the print flow that called
        // it.
        new PosInvoicePrint().doPrintLog(orgId, locId, userId, docId, docDate, shopId, shopName, posNo, masNo);
    }
    
    public static boolean print(ApplicationHomeVariable applicationHomeVariable, String docId) {
        
        // Returns false when printing is blocked by a VIP report type of "B", when a needed row or
        // setting is missing, or when an error is caught. It returns true when the print steps ran
        // to the end, and that includes a port file that could not be opened, because that case is
        // only reported by a message inside the print run.
        return new PosInvoicePrint().doPrint(applicationHomeVariable, docId);
    }
    
    public static boolean printDeposit(ApplicationHomeVariable applicationHomeVariable, String depositDocId, Date returnDocDate) {
        
        // The return date becomes the deposit's document date on the receipt, and the deposit's
        // own date moves to the reference date. Only the copy in memory changes, because nothing
        // is written back to the database.
        return new PosInvoicePrint().doPrintDeposit(applicationHomeVariable, depositDocId, returnDocDate);
    }

    /**
     * Print form logging
     * @param orgId    header org id
     * @param locId    header loc id
     * @param userId   user id
     * @param docId    doc id
     * @param docDate  doc date
     * @param shopId   posmas shop id
     * @param shopName posmas shop name
     * @param posNo    posmas posNo
     * @param masNo    posmas mas no
     */
    private void doPrintLog(String orgId, String locId, String userId, String docId, Date docDate, String shopId, String shopName, String posNo, int masNo) {
    
       // The outer catch handles anything thrown from the inner catch or finally blocks, such as
       // an error from rollback or from releasing the connection. No exception from logging
       // reaches the caller.
       try{
        
            Connection conn = null;
            PreparedStatement prepareStatement = null;
            try {
          
                // When no ad hoc connection can be obtained, the method returns at once, so
                // nothing is logged and no message is shown. The finally block still runs and
                // releases the two null handles.
                conn = Engine.getAdHocConnection();
                if(conn == null) return;
                // Auto-commit is turned off so that the log row and any queue rows are committed
                // or rolled back together, as decided by the merge result at the end.
                conn.setAutoCommit(false);
                // Entities are collected here and merged in a single call at the end, in this
                // order: the log row first, then the queue master, its data rows and its detail
                // rows.
                List<Object> entitiesToMerge = new ArrayList<Object>();
                // Only the print log's record key goes into this list, and it tells the upload
                // call which local log row to send to the server.
                List<BigDecimal> prepareUploadRecKeyList = new ArrayList<BigDecimal>();
                
                //Print log record
                PosPrintLog posPrintLog = new PosPrintLog();
                // The record key is the current time in milliseconds made negative, for example
                // 1700000000000 becomes -1700000000000. The same value goes into the upload key
                // list and into the queue rows' old record key, so all of them point at this one
                // log row.
                BigDecimal initKey = new BigDecimal(System.currentTimeMillis() * -1);
                posPrintLog.setRecKey(initKey);
                posPrintLog.setOrgId(orgId);
                posPrintLog.setLocId(locId);
                posPrintLog.setDocId(docId);
                posPrintLog.setDocDate(docDate);
                posPrintLog.setShopId(shopId);
                posPrintLog.setShopName(shopName);
                // An empty or null POS number falls back to the POS number in the terminal's
                // global settings, so the log row always carries a register.
                posPrintLog.setPosNo(posNo != null && !"".equals(posNo) ? posNo : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                // The receipt number arrives as an int and is stored as a BigDecimal. The create
                // date is the moment of logging, not the document's own creation time.
                posPrintLog.setMasNo(new BigDecimal(masNo));
                posPrintLog.setCreateDate(new Date());
                posPrintLog.setCreateUserId(userId);
                entitiesToMerge.add(posPrintLog);  
                prepareUploadRecKeyList.add(initKey);
                
                //Upload print log to server directly
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUploadPosData)) {
                    // When the direct upload reports failure, the transaction is rolled back and
                    // returns before the merge, so the log row is neither kept locally nor queued.
                    // On success the log row is still merged locally below, but no queue rows are
                    // created, because the server already has it.
                    if (!PosUploadDataToServer.uploadPosPrintLog(conn, prepareUploadRecKeyList)) {
                        conn.rollback();
                        return;
                    }
                } else {
                    //Create sys trans queue for background application
                    SysTransQueueMas sysTransQueueMas = new SysTransQueueMas();
                    List<SysTransQueueData> sysTransQueueDatas = new ArrayList<SysTransQueueData>();
                    List<SysTransQueueDtl> sysTransQueueDtls = new ArrayList<SysTransQueueDtl>();
                    // The table name comes from the entity class name in database style, so
                    // renaming the entity class changes which table the queue refers to.
                    String recTable = StyleConvertor.toDatabaseStyle(PosPrintLog.class.getSimpleName());
                    // The queue master takes its org, location, user and charset from the shared
                    // session objects. The log row itself uses the orgId, locId and userId passed
                    // in, so the two can differ when a caller passes values for another
                    // organisation or location.
                    sysTransQueueMas.setCharset(EpbSharedObjects.getCharset());
                    sysTransQueueMas.setAppCode("POSN");
                    sysTransQueueMas.setCreateTime(new java.util.Date());
                    sysTransQueueMas.setLocId(EpbSharedObjects.getLocId());
                    sysTransQueueMas.setOrgId(EpbSharedObjects.getOrgId());
                    sysTransQueueMas.setRecKeyOld(initKey.toBigInteger());
                    sysTransQueueMas.setRecTable(recTable);
                    sysTransQueueMas.setStatus('A');
                    sysTransQueueMas.setUserId(EpbSharedObjects.getUserId());
                    SysTransQueueData sysTransQueueData2  = new SysTransQueueData();
                    sysTransQueueData2.setCreateTime(new java.util.Date());
                    // The data row's main flag is set to 'N'. Both child rows hold the master
                    // object itself in masRecKey rather than a key value, and all three are merged
                    // in the same call.
                    sysTransQueueData2.setMainFlg('N');
                    sysTransQueueData2.setMasRecKey(sysTransQueueMas);
                    sysTransQueueData2.setRecKeyOld(posPrintLog.getRecKey().toBigInteger());
                    sysTransQueueData2.setRecTable(recTable);
                    sysTransQueueDatas.add(sysTransQueueData2);
                    SysTransQueueDtl sysTransQueueDtl2  = new SysTransQueueDtl();
                    sysTransQueueDtl2.setCreateTime(new java.util.Date());
                    sysTransQueueDtl2.setMasRecKey(sysTransQueueMas);
                    sysTransQueueDtl2.setRecKeyOld(posPrintLog.getRecKey().toBigInteger());
                    sysTransQueueDtl2.setRecTable(recTable);
                    sysTransQueueDtls.add(sysTransQueueDtl2);
                    entitiesToMerge.add(sysTransQueueMas);
                    entitiesToMerge.addAll(sysTransQueueDatas);
                    entitiesToMerge.addAll(sysTransQueueDtls);
                }
                
                //Merge entities
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, conn)) {
                    conn.commit();
                } else {
                    conn.rollback();
                }
            } catch (Throwable ex) {
                // Any error while building or merging also rolls back, and the user is shown the
                // message.
                conn.rollback();
                LOG.debug("Create Print log failed!\b\n" + ex);
                EpbSimpleMessenger.showSimpleMessage("Create Print log failed!\b\n" + ex);
            } finally {
                
                // The connection and statement are released on every path, including the early
                // returns above.
                PosUploadDataToServer.release(prepareStatement);
                PosUploadDataToServer.release(conn);
            }
       }catch (Throwable ex) {
            // This handler runs only when something inside the inner catch or finally throws. It
            // logs and shows the same failure text as the inner handler.
            LOG.debug("Create Print log failed!\b\n" + ex);
            EpbSimpleMessenger.showSimpleMessage("Create Print log failed!\b\n" + ex);
       }
    }
    
    /**
     * The document's rows are loaded into fields, the printer port and print model are resolved,
     * and then one receipt is printed. A return whose reference is a collection prints that
     * collection and then the deposit it refers to, so two receipts come out in one call. Each
     * missing lookup returns false before anything is written for that receipt.
     */
    private boolean doPrint(ApplicationHomeVariable applicationHomeVariable, String docId) {
  
        try {
            // A VIP report type of "B" skips printing entirely and returns false. When no VIP
            // object is set, the empty string is used, so printing goes ahead.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosVip == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosVip.reportType)) {
                return false;
            }
            
            // The action starts as a sales print and changes below only for refunds or for returns
            // that reference a collection.
            int action = RETURN_SALES;
            // The home organisation id is kept in a field because the sale-detail section needs it
            // to round computed unit prices to home-currency places.
            orgId = applicationHomeVariable.getHomeOrgId();
            // twtaxinvitrReport serves as the print model id for every section, for initPrintPara
            // and for the model lookup. When it is empty, the model stays null and the method
            // returns false.
            twtaxinvitrReport = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitr;
            // prnTruncReport is read by the sale-detail printer. A value of "N" lets stock names
            // and models wrap onto continuation lines instead of being cut to their column width.
            prnTruncReport = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName;
            appSettingMacLprRpt = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt;
            // A value of "Y" here makes the sale-detail section hide header-discount lines. The
            // exact test is in printReceiptSaleDtl.
            appSettingNoShowHeadDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoShowHeadDisc;
            appSettingComtype = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype;
            // A missing command type defaults to "A". Only "B" switches print commands to the
            // space-separated ASCII form.
            appSettingComtype = (appSettingComtype == null ? "A" : appSettingComtype);
            if ("Y".equals(appSettingMacLprRpt)) {
 
                String osName = System.getProperty("os.name"); 
                // The lpr report setting is honoured only on Mac OS X. On any other OS it is
                // forced to "N", so the printer name is read only on a Mac.
                if (osName.indexOf("Mac OS X") < 0) {
                    
                    appSettingMacLprRpt = "N";
                } else {
                    
                    appSettingMacLprRptPrn = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn;
                }
            }
            
            //Pick ep org
            epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(orgId));
            // Without the home organisation row nothing can be printed, and false is returned.
            if (epOrg == null) return false;
            
            // The document row is looked up by id. Every later lookup uses its shop id, register
            // number or VIP id, and a missing document returns false before anything else is
            // loaded.
            posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(docId));
            if (posmas == null) {                
                return false;
            }
            
            String shopId = posmas.getShopId();
            String posNo = posmas.getPosNo();
            String vipId = posmas.getVipId();
            
            //Pick poslines
            List<Object> beans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{posmas.getDocId()});
            // The poslines and pospays fields build up across calls. They start empty only because
            // each static entry point creates a fresh instance.
            if (beans != null && !beans.isEmpty()) {
                
                for (Object bean : beans) {
                    poslines.add((Posline) bean);
                }
            }
            // The copied entities stay in poslines. Clearing only empties the returned list before
            // the variable is reused for the payment query.
            beans.clear();
            
            //Pick pay lines
            beans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{posmas.getDocId()});
            if (beans != null && !beans.isEmpty()) {
                
                for (Object bean : beans) {
                    pospays.add((Pospay) bean);
                }
            }
            beans.clear();
            
            //Pick posshopmas
            String sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The shop row feeds the shop address, phone, fax, email, zone, person in charge,
            // department and tax registration items. A document whose shop is missing is not
            // printed.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(shopId));
            if (posShopMas == null) {
                
                return false;
            }
            
            //Pick posregmas
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            // The register row must exist for the print to go ahead, and a missing register
            // returns false before the printer lookup.
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, Arrays.asList(posNo));
            if (posRegMas == null) {
                
                return false;
            }
        
            //Pick posvipmas
            if (vipId != null && vipId.trim().length() != 0) {
                
                // A blank VIP id skips this lookup and leaves posVipMas as it was, which is null
                // on a fresh instance. VIP name, card, address, phone and discount items then
                // print empty.
                posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            }
            
            //Pick printer hardware
            List<Object> entities = LocalPersistence.getResultList(PosRegIo.class,
                                                                   "SELECT IOMODEL_ID FROM POS_REG_IO " + 
                                                                   "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? " +
                                                                   "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 " +
                                                                   "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 " +
                                                                   "ORDER BY REC_KEY ASC",
                                                                   new Object[]{posNo, "PRINTMODEL_ID_SALE"});
            // Only the first register IO row is used, ordered by record key. With no row the id
            // stays null, the IO model lookup then finds nothing, and false is returned.
            ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();
            sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
            // The IO model row gives the print port, which is the file or device path that the
            // receipt bytes are written to.
            PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql, Arrays.asList(ioPrintModelId));
            if (posiomodel == null) {
                
                return false;
            }
            // A null port becomes the empty string here, so the single empty-port check below
            // covers both null and empty.
            String printPort = posiomodel.getPrintPort() == null ? EMPTY : posiomodel.getPrintPort();
            // With Mac lpr printing, the port is replaced by a report file name. The file is
            // written first and then handed to lpr.
            if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                
                // The Mac helper maps the configured port to the report file name that gets
                // written and later sent to lpr. The same value is used both to open the file and
                // to call lpr.
                printPort = MacPrinter.getMacReportFileName(printPort);
            }
            
            //Pick printer model
            PosPrintModel posPrintModel = (twtaxinvitrReport != null && !"".equals(twtaxinvitrReport)) ? (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, 
                                                                           "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(twtaxinvitrReport)) : null;
            // An empty print port means no output target, so nothing is printed.
            if ("".equals(printPort)) {
                
                return false;
            }
            
            // A print model row must exist for the configured model id. Its page-break command is
            // passed into each print run.
            if (posPrintModel == null) {
                
                return false;
            }
            
            // Print parameters (paging, flags, print count) are set up from the model before any
            // output, because the paging loop reads them.
            EpbPosGlobal.epbPoslogic.initPrintPara(twtaxinvitrReport);
            
            // The date of the document being printed is kept so it can be shown as the print date
            // if a referenced document is printed in its place.
            Date returnDocDate = posmas.getDocDate();
            
            //Action
            //trans_type = J(REFUND) prints as refund deposit.
            if (REFUND.equals(posmas.getTransType())) {
                
                // A refund prints with action REFUND_DEPOSIT. That action flips amount signs in
                // getOppositeNumber and uses the deposit rule for line balances.
                action = REFUND_DEPOSIT;
            } else {
                
                // The reference id is only followed for documents that are not refunds, so a
                // refund never swaps in another document.
                String refDocId = posmas.getRefDocId();
                // Only a non-blank reference id is followed. If the referenced document is
                // missing, the action stays as sales.
                if (refDocId != null && refDocId.trim().length() != 0) {
                    
                    // The referenced document is loaded only to check its transaction type. It
                    // replaces the current document only when it is a collection.
                    Posmas xPosmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(refDocId));
                    if (xPosmas != null) {
                        
                        // When the referenced document is a collection ("H"), that collection is
                        // printed in place of the current document.
                        if (COLLECTION.equals(xPosmas.getTransType())) {
                            
                            //If the ref doc is H(COLLECTION), print the ref doc instead.
                            action = RETURN_COLLECTION;
                            
                            // From here on every field refers to the collection. Its own date
                            // moves to the reference date, and the returning document's date
                            // becomes its document date.
                            posmas = xPosmas;
                            // The lists only ever grow, so the returning document's lines and
                            // payments are discarded before the collection's are loaded. Without
                            // this, both sets would print together.
                            poslines.clear();
                            pospays.clear();
                            posmas.setRefDocDate(posmas.getDocDate());
                            posmas.setDocDate(returnDocDate);
                            
                            //Pick poslines
                            beans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{xPosmas.getDocId()});
                            // The collection's lines and payments are read in LINE_NO order, in
                            // the same way as for the original document.
                            if (beans != null && !beans.isEmpty()) {

                                for (Object bean : beans) {
                                    poslines.add((Posline) bean);
                                }
                            }
                            beans.clear();

                            //Pick pay lines
                            beans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{xPosmas.getDocId()});
                            if (beans != null && !beans.isEmpty()) {

                                for (Object bean : beans) {
                                    pospays.add((Pospay) bean);
                                }
                            }
                            beans.clear();
                        } else {
                            
                            // A referenced document of any other type keeps the sales action, so
                            // only the current document prints and no deposit follows.
                            action = RETURN_SALES;
                        }
                    }
                }
            }
            
            // The print type comes from the transaction type of the document now held, which may
            // be the swapped-in collection. It is not taken from the action variable.
            if (COLLECTION.equals(posmas.getTransType())) {
                
                //Print as collection.
                startToPrintReceiptRefToTemplete(printPort, RETURN_COLLECTION, posPrintModel.getPageBreakCmd());
            } else if (REFUND.equals(posmas.getTransType())) {
                
                //Print as refund deposit.
                startToPrintReceiptRefToTemplete(printPort, REFUND_DEPOSIT, posPrintModel.getPageBreakCmd());
            } else {
                
                //Print as sales.
                startToPrintReceiptRefToTemplete(printPort, RETURN_SALES, posPrintModel.getPageBreakCmd());
            }
            
            // Only a return against a collection goes on to a second print. Every other path ends
            // after one receipt.
            if (RETURN_COLLECTION != action) {
                
                // Sales, refunds and returns without a collection reference end here after their
                // single receipt.
                return true;
            }
            
            //For a collection, also print the deposit doc it refers to.
            String depositDocId = posmas.getRefDocId();
            // The collection's lines and payments are cleared so that the deposit receipt shows
            // only the deposit's own rows.
            posmas = null;
            poslines.clear();
            pospays.clear();
            
            // The deposit is the document that the collection refers to. When it is not found,
            // false is returned even though the collection receipt has already been written.
            posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(depositDocId));
            if (posmas == null) {
                return false;
            }
            
            // The deposit's shop, register and VIP ids drive the lookups below, so the deposit
            // receipt can show a different shop from the collection.
            String depositShopId = posmas.getShopId();
            String depositPosNo = posmas.getPosNo();
            String depositVipId = posmas.getVipId();
            // The deposit shows its original date as the reference date and the returning
            // document's date as the document date, in the same way as the collection above.
            posmas.setRefDocDate(posmas.getDocDate());
            // This changes only the loaded copy. The deposit's row in the database keeps its own
            // document date.
            posmas.setDocDate(returnDocDate);
            
            //Pick poslines
            beans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{depositDocId});
            if (beans != null && !beans.isEmpty()) {

                for (Object bean : beans) {
                    poslines.add((Posline) bean);
                }
            }
            beans.clear();

            //Pick pay lines
            beans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{depositDocId});
            if (beans != null && !beans.isEmpty()) {

                for (Object bean : beans) {
                    pospays.add((Pospay) bean);
                }
            }
            beans.clear();
            
            //Pick posshopmas
            sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The deposit's own shop replaces the collection's, so the shop address and tax items
            // on the deposit receipt come from the deposit's shop.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(depositShopId));
            if (posShopMas == null) {
                
                return false;
            }
            
            //Pick posregmas
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            // The deposit's register must exist as well, otherwise false is returned after the
            // collection has already printed.
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, Arrays.asList(depositPosNo));
            if (posRegMas == null) {
                
                return false;
            }
        
            //Pick posvipmas
            if (depositVipId != null && depositVipId.trim().length() != 0) {
                
                // When the deposit has no VIP id, posVipMas keeps the row loaded for the earlier
                // document, so VIP items on the deposit receipt show that customer.
                posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(depositVipId));
            }
            
            // Print parameters are set up again so the deposit's paging starts fresh after the
            // collection print.
            EpbPosGlobal.epbPoslogic.initPrintPara(twtaxinvitrReport);
 
            //Print as deposit.
            startToPrintReceiptRefToTemplete(printPort, RETURN_DEPOSIT, posPrintModel.getPageBreakCmd());

        } catch (Throwable throwable) {
            
            // Any failure is logged at the configured level together with its stack trace, printed
            // to standard output, and shown to the user as a generic message. False is then
            // returned.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println(throwable.getMessage());  
            
            EpbSimpleMessenger.showSimpleMessage("Print report failed!");
            return false;
        }
    
        // This point is reached after the deposit print on the collection path.
        return true;
    }
    
    /**
     * Prints a deposit document by itself, dated with the given return date. The steps match the
     * second half of the collection path in the sales print.
     */
    private boolean doPrintDeposit(ApplicationHomeVariable applicationHomeVariable, String depositDocId, Date returnDocDate) {
  
        try {
            
            // A VIP report type of "B" blocks this print in the same way as a sales print.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosVip == null ? EMPTY : EpbPosGlobal.epbPoslogic.epbPosVip.reportType)) {
                // Unlike doPrint, this path never checks for a refund or a collection, so the
                // receipt always prints with RETURN_DEPOSIT. That action keeps amounts with their
                // stored sign.
                return false;
            }
            
            // The settings are resolved in the same way as in doPrint, including the forced "N"
            // for lpr printing on systems other than Mac OS X and the default command type "A".
            orgId = applicationHomeVariable.getHomeOrgId();
            twtaxinvitrReport = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinvitr;
            prnTruncReport = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrnTruncName;
            appSettingMacLprRpt = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt;
            appSettingNoShowHeadDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoShowHeadDisc;
            appSettingComtype = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype;
            appSettingComtype = (appSettingComtype == null ? "A" : appSettingComtype);
            if ("Y".equals(appSettingMacLprRpt)) {
 
                String osName = System.getProperty("os.name"); 
                // On a system other than Mac OS X, the lpr setting is forced to "N" here, so the
                // Mac report file name and the lpr call are both skipped.
                if (osName.indexOf("Mac OS X") < 0) {
                    
                    appSettingMacLprRpt = "N";
                } else {
                    
                    appSettingMacLprRptPrn = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn;
                }
            }
            
            //Pick ep org
            epOrg = (EpOrg) EpbApplicationUtility.getSingleEntityBeanResult(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", Arrays.asList(orgId));
            // Without the home organisation row, the deposit is not printed and false is returned.
            if (epOrg == null) return false;

            // The deposit document is loaded by the id passed in. A missing document returns false
            // before any other lookup.
            posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ?", Arrays.asList(depositDocId));
            if (posmas == null) {                
                return false;
            }
            
            String shopId = posmas.getShopId();
            String posNo = posmas.getPosNo();
            String vipId = posmas.getVipId();
            
            String sql;
            //Pick posshopmas
            sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            // The first shop lookup only checks that the row exists. The same row is read again
            // further down from the same key.
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(shopId));
            if (posShopMas == null) {
                
                return false;
            }
            
            //Pick posregmas
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, Arrays.asList(posNo));
            if (posRegMas == null) {
                
                return false;
            }
        
            //Pick posvipmas
            if (vipId != null && vipId.trim().length() != 0) {
                
                // A blank VIP id skips the lookup, so VIP items print empty on a fresh instance.
                posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
            }
            
            //Pick printer hardware
            List<Object> entities = LocalPersistence.getResultList(PosRegIo.class, 
                                                                   "SELECT IOMODEL_ID FROM POS_REG_IO " + 
                                                                   "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? " +
                                                                   "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 " +
                                                                   "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0 " +
                                                                   "ORDER BY REC_KEY ASC", 
                                                                   new Object[]{posNo, "PRINTMODEL_ID_SALE"});
            // The printer is chosen from the deposit document's own register, not the current
            // terminal.
            ioPrintModelId = entities.isEmpty() ? null : ((PosRegIo) entities.get(0)).getIomodelId();
            sql = "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ? ";
            // The printer comes from the first IO row, by record key, of the deposit's register.
            // With no such row, this lookup finds nothing and false is returned.
            PosIoModel posiomodel = (PosIoModel) EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class, sql, Arrays.asList(ioPrintModelId));
            if (posiomodel == null) {
                
                return false;
            }
            String printPort = posiomodel.getPrintPort() == null ? EMPTY : posiomodel.getPrintPort();
            if ("Y".equals(appSettingMacLprRpt) && printPort != null && printPort.length() != 0) {
                
                // With lpr printing on a Mac, the port is mapped to a report file name, as in
                // doPrint.
                printPort = MacPrinter.getMacReportFileName(printPort);
            }
            
            //Pick printer model
            PosPrintModel posPrintModel = (twtaxinvitrReport != null && !"".equals(twtaxinvitrReport)) ? (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, 
                                                                           "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(twtaxinvitrReport)) : null;
            // A port that is empty after mapping means there is no output target, and the deposit
            // is not printed.
            if ("".equals(printPort)) {
                
                return false;
            }
            
            // The print model must exist for the configured id, because it supplies the page-break
            // command.
            if (posPrintModel == null) {
                
                return false;
            }
            
            // Print parameters are set up here and again just before printing. The second call's
            // values are the ones in effect when the print run starts.
            EpbPosGlobal.epbPoslogic.initPrintPara(twtaxinvitrReport);
            
            // The shop, register and VIP are read again from the same deposit row, so the lookups
            // below repeat the ones above with the same keys.
            String depositShopId = posmas.getShopId();
            String depositPosNo = posmas.getPosNo();
            String depositVipId = posmas.getVipId();
            // The deposit's original date is moved into the reference date before the document
            // date is overwritten, because setting the document date first would lose it.
            posmas.setRefDocDate(posmas.getDocDate());
            // The reference date holds the deposit's original date and the document date holds the
            // return date passed in.
            posmas.setDocDate(returnDocDate);
            
            //Pick poslines
            List<Object> beans = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{depositDocId});
            // Lines are appended to poslines. On a fresh instance from printDeposit the list
            // starts empty, so only the deposit's lines are printed.
            if (beans != null && !beans.isEmpty()) {

                for (Object bean : beans) {
                    poslines.add((Posline) bean);
                }
            }
            beans.clear();

            //Pick pay lines
            beans = LocalPersistence.getResultList(Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO ASC", new Object[]{depositDocId});
            // Payments for the deposit are read in LINE_NO order and printed in the payment
            // section.
            if (beans != null && !beans.isEmpty()) {

                for (Object bean : beans) {
                    pospays.add((Pospay) bean);
                }
            }
            beans.clear();
            
            //Pick posshopmas
            sql = "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ";
            posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, sql, Arrays.asList(depositShopId));
            if (posShopMas == null) {
                
                return false;
            }
            
            //Pick posregmas
            sql = "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ";
            posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, sql, Arrays.asList(depositPosNo));
            if (posRegMas == null) {
                
                return false;
            }
        
            //Pick posvipmas
            if (depositVipId != null && depositVipId.trim().length() != 0) {
                
                posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(depositVipId));
            }
            
            // Paging is recomputed right before the deposit print, so the page count reflects the
            // model's current settings.
            EpbPosGlobal.epbPoslogic.initPrintPara(twtaxinvitrReport);
 
            //Print as deposit.
            startToPrintReceiptRefToTemplete(printPort, RETURN_DEPOSIT, posPrintModel.getPageBreakCmd());
        } catch (Throwable throwable) {
            
            // Failures are logged, printed to standard output and shown as a generic message, and
            // false is returned.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            System.out.println(throwable.getMessage());  
            
            EpbSimpleMessenger.showSimpleMessage("Print report failed!");
            return false;
        }
    
        // True means the print run was started. A port that fails to open is reported only by a
        // message inside that run.
        return true;
    }
    
    /**
     * Writes one receipt to the port file. It is either an unpaged run of the sections A, E, L, U
     * and H, or a paged run with fixed-height pages, followed by the optional page-break command.
     */
    private void startToPrintReceiptRefToTemplete(String printPort, int action, String breakCmd) throws FileNotFoundException, IOException {
     
        // isOk becomes true only after every copy has been written. The lpr hand-off in the
        // finally block checks it, so a run that fails part way is never sent to the printer.
        boolean isOk = false;
        FileOutputStream ioPrint;
        try {

           // A port that cannot be opened, such as a bad path or a busy device, gives a null
           // stream. The user is warned and nothing is printed.
           ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {

           ioPrint = null;
        }

        if (ioPrint == null) {

            EpbSimpleMessenger.showSimpleMessage("Init print port failed!");
            return;
        }
        
        // Each pass of the outer loop writes one full copy. The number of copies and every paging
        // value are read from the shared print structure that initPrintPara filled.
        try {
            
            // With Mac lpr only one copy is written, since the file is sent to lpr afterwards.
            // Otherwise the model's print count is used.
            for (int i = 0; i < ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt) ? 1 : EpbPosGlobal.epbPoslogic.epbStructPrint.printTimes); i++) {

                // A page row count of zero means no paging. Each section is printed once and the
                // page counters are ignored.
                if (EpbPosGlobal.epbPoslogic.epbStructPrint.eachPagePrintRows == 0) {
                   
                    // The receipt quantity total is reset at the start of each copy, so copies do
                    // not carry over each other's totals. The unpaged order is head, detail,
                    // middle, payment and end, and each section printer's false result is ignored,
                    // so a section with no template lines is skipped.
                    EpbPosGlobal.epbPoslogic.epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                     
                    //A.head
                    printReceiptHead(ioPrint, twtaxinvitrReport, "A", false, null, action, false); 
                    //B.SaleDtl 
                    printReceiptSaleDtl(ioPrint, twtaxinvitrReport, false, null, action, false); 
                    //H.HeadMiddle
                    printReceiptHead(ioPrint, twtaxinvitrReport, "H", false, null, action, false); 
                    //L.Pay
                    printReceiptPay(ioPrint, twtaxinvitrReport, false, null, action, false); 
                    //U.HeadEnd
                    printReceiptHead(ioPrint, twtaxinvitrReport, "U", false, null, action, false); 
                
                } else {
                    
                    // All page counters are reset before the paged run, because the receipt
                    // sections add to them as they print.
                    EpbPosGlobal.epbPoslogic.epbStructPrint.totalQtyByReceipt = BigDecimal.ZERO;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage = 0;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = 0;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintSaleDtlRows = 0;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageQty = BigDecimal.ZERO;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = 0;
                    
                    // maxPageSaleDtlRows holds the detail capacity of the current page and sets
                    // how many blank lines fill the unused detail rows after the detail section.
                    int maxPageSaleDtlRows = 0;
                    // Each pass prints one page and works out which sale-detail rows belong to it.
                    for (int j = 0; j < EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied; j++) {
                        
                        // currentPage counts from 1: the first pass sets it to 1, and the range
                        // formulas below subtract 2 or 1 from it to count the pages before it.
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage + 1;
                        // The per-page counters start again on each page, so the two padding loops
                        // at the bottom measure only the rows written on this page.
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = 0;
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintSaleDtlRows = 0;
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageGrandTotal = BigDecimal.ZERO;
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageQty = BigDecimal.ZERO;
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = 0;
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = 0;
                        maxPageSaleDtlRows = 0;
                        
                        // On a single page every detail row is shown, and the blank padding uses
                        // the first-page capacity.
                        if (EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied == 1) {

                            
                            EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                            EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = EpbPosGlobal.epbPoslogic.epbStructPrint.totalSaleDtlRowsOccupied;
                            maxPageSaleDtlRows = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows;
                            
                        } else if (EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied > 1) {

                            // The first of several pages takes rows 1 up to the first-page
                            // capacity, for example rows 1 to 10 with a capacity of 10, and pads
                            // against that same capacity.
                            if (EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage == 1) {

                                
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = 1;
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows;
                                maxPageSaleDtlRows = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows;
                            } else if (EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage == EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied) {

                                
                                // On the last page, rows start after the first page and all middle
                                // pages. For example, with a first-page capacity of 10, a per-page
                                // capacity of 20 and 3 pages, the last page starts at row 10 +
                                // 20*1 + 1 = 31.
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows + 
                                                                                      (EpbPosGlobal.epbPoslogic.epbStructPrint.eachPagePrintSaleDtlRows * (EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied - 2)) + 1;
                                // The last page ends at the last occupied row and pads against the
                                // last-page capacity, which can differ from the capacity of a
                                // middle page.
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = EpbPosGlobal.epbPoslogic.epbStructPrint.totalSaleDtlRowsOccupied;
                                maxPageSaleDtlRows = EpbPosGlobal.epbPoslogic.epbStructPrint.lastPagePrintSaleDtlRows;
                            } else {
                                
                                
                                // On a middle page the range is a whole page of rows. With the
                                // same numbers, page 2 covers rows 11 to 30.
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows + 
                                                                                      (EpbPosGlobal.epbPoslogic.epbStructPrint.eachPagePrintSaleDtlRows * (EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage - 2)) + 1;
                                EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo = EpbPosGlobal.epbPoslogic.epbStructPrint.firstPagePrintSaleDtlRows + 
                                                                                      (EpbPosGlobal.epbPoslogic.epbStructPrint.eachPagePrintSaleDtlRows * (EpbPosGlobal.epbPoslogic.epbStructPrint.currentPage - 1));
                                // A middle page is always full, so its range spans exactly its
                                // capacity and the blank-padding loop writes nothing for it. For
                                // example, rows 11 to 30 against a capacity of 20 give 20 - 20 = 0
                                // blank lines.
                                maxPageSaleDtlRows = EpbPosGlobal.epbPoslogic.epbStructPrint.eachPagePrintSaleDtlRows;
                            }
                        }
                       
                        //A.Head
                        if (EpbPosGlobal.epbPoslogic.epbStructPrint.headHeadFlg != null && EpbPosGlobal.epbPoslogic.epbStructPrint.headHeadFlg.equals("N")) {
                            // A head flag of "N" prints the head section only on the first page.
                            // Any other value repeats it on every page.
                            if (j == 0) {
                                printReceiptHead(ioPrint, twtaxinvitrReport, "A", false, null, action, true);
                            }
                        } else {
                            
                            // Any flag other than "N", including null, prints the head on every
                            // page, so each page starts with the same header.
                            printReceiptHead(ioPrint, twtaxinvitrReport, "A", false, null, action, true);
                        }
                        //B.SaleDtl
                        printReceiptSaleDtl(ioPrint, twtaxinvitrReport, false, null, action, true);
                        //H.HeadMiddle
                        if (EpbPosGlobal.epbPoslogic.epbStructPrint.headMiddleFlg != null && EpbPosGlobal.epbPoslogic.epbStructPrint.headMiddleFlg.equals("N")) {
                            // A middle flag of "N" prints that section only on the last page.
                            if (j == EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied - 1) {
                                // Totals and similar middle rows printed only on the last page
                                // cover the whole receipt rather than one page.
                                printReceiptHead(ioPrint, twtaxinvitrReport, "H", false, null, action, true);
                            }
                        } else {
                            
                            // Without the "N" flag, the middle section repeats after the detail
                            // rows on every page.
                            printReceiptHead(ioPrint, twtaxinvitrReport, "H", false, null, action, true);
                        }
                        //L.Pay
                        if (j == EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied - 1) {
                            // Payments print only on the last page. Earlier pages carry only head,
                            // detail and middle rows, followed by padding.
                            printReceiptPay(ioPrint, twtaxinvitrReport, false, null, action, true);
                        }
                        
                        // Blank lines fill the unused detail rows so that the end section stays in
                        // place. For example, with a capacity of 20 and rows 31 to 38 on the page,
                        // 20 - 8 = 12 blank lines are written.
                        for (int k = 1; k <= maxPageSaleDtlRows - (EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo 
                                                                   - EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom + 1); k++) {

                            ioPrint.write(("\r\n").getBytes());
                            // Each blank line counts toward the page's printed rows, so the final
                            // padding to 33 rows includes it and does not add to it.
                            EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows + 1;
                        }
                        
                        //U.HeadEnd
                        if (EpbPosGlobal.epbPoslogic.epbStructPrint.headEndFlg != null && EpbPosGlobal.epbPoslogic.epbStructPrint.headEndFlg.equals("N")) {
                            // An end flag of "N" prints the end section only on the last page. Any
                            // other value, including null, prints it on every page.
                            if (j == EpbPosGlobal.epbPoslogic.epbStructPrint.totalPagesOccupied - 1) {
                                printReceiptHead(ioPrint, twtaxinvitrReport, "U", false, null, action, true);
                            }
                        } else {
                            
                            printReceiptHead(ioPrint, twtaxinvitrReport, "U", false, null, action, true);
                        }
                        
                        // Each page is padded to 33 printed rows. If the page already has 33 or
                        // more rows, nothing is added.
                        for (int k = 0; k < 33 - EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows; k++) {

                            // For example, a page that has written 25 rows gets 8 more blank lines
                            // to reach 33. A page that has written 40 gets none.
                            ioPrint.write(("\r\n").getBytes());
                        }
                    }
                }   
                
                //BreakCmd
                if (EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd != null && !"".equals(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.trim())) {

                    // The break command is sent once per copy, after all its pages.
                    if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype)) {

                        // Command type "B" writes the break command as the bytes of its
                        // space-separated ASCII codes, converted by the parser.
                        String breakCmdLine = EpbPosStringParser.getSplitAsciiString(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd, " ");
                        ioPrint.write((breakCmdLine).getBytes());
                    } else {
                        
                       int iCHR27Val = 27;
                       char cCHR27 = (char) iCHR27Val;
                       // A leading "ESC" text is replaced by the escape character, code 27, and
                       // the rest of the command is written as it stands.
                       if (EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.startsWith("ESC")) {
                           
                           String breakCmdLine = cCHR27 + EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd.replaceFirst("ESC", "");
                           ioPrint.write(breakCmdLine.getBytes());
                       } else {
                           
                           // A command without the leading "ESC" text goes through the parser's
                           // default split form, the same form used for template print commands
                           // when the command type is not "B".
                           String breakCmdLine = EpbPosStringParser.getSplitString(EpbPosGlobal.epbPoslogic.epbStructPrint.breakCmd);
                           ioPrint.write((breakCmdLine).getBytes());
                       }
                    }
                }
            }
            // This is reached only when every copy and break command was written without an
            // exception.
            isOk = true;
        } catch (Throwable throwable) {
            
            // An error part way through leaves whatever was already written in the file. It is
            // logged and shown, and isOk stays false, so lpr is not called.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {

            // The stream is always flushed and closed, even when printing fails part way.
            ioPrint.flush();
            ioPrint.close();
            // With lpr on, the finished file at printPort, which doPrint turned into a report file
            // name, is sent to the printer named by appSettingMacLprRptPrn. This happens only
            // after the stream has been closed.
            if (isOk && YES.equals(appSettingMacLprRpt)) {
                
                MacPrinter.callLprPrinter(appSettingMacLprRptPrn, printPort, true, false);
            }
        }
    }
    
    /**
     * Prints one header-type section ("A", "H" or "U") from the print model. Each template line is
     * built from its detail items in order, and lines are written to the file or to the socket
     * writer.
     */
    public Boolean printReceiptHead(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, int action, boolean page) {
   
        try {
            
            // A null or empty model id returns false before any query, which leaves the section
            // out of the receipt.
            if (printmodelid == null || printmodelid.equals("")) {
                
                return false;
            }

            // Template items marked "VALH(TAX_REF_NO)" are dropped when the document has a tax
            // reference. Items marked "NVLH(TAX_REF_NO)" are dropped when it has none, and
            // unmarked items always show.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? " +
                (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                 " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : 
                 " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") +
                " ORDER BY LINE_NO ", Arrays.asList(printmodelid, type));
            // A model with no lines for this section prints nothing and returns false.
            if (list1 == null || list1.isEmpty()) {

                return false;
            }
            
            // Each distinct line number becomes one output line, built from the items that share
            // it, and lines are processed in LINE_NO order.
            for (int i = 0; i < list1.size(); i++ ) {

                // In paged mode each template line counts as one printed row, even if it is later
                // split over several physical lines.
                if (page) {
                    EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows + 1;//当前打印行
                }

                Vector vector = list1.get(i);
                // The line number comes back as a generic column value and is rebuilt as a
                // BigDecimal from its text. A null line number writes nothing, but in paged mode
                // it has already been counted as a row.
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                
                if (lineNo != null) {
                    
                    // Items of one template line are fetched in ORDER_NO order, which is the
                    // left-to-right order in which they are appended to the line.
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, 
                                                                               "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? " +
                                                                               (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                                                               " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : 
                                                                               " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") +
                                                                               " ORDER BY ORDER_NO", Arrays.asList(printmodelid, type, lineNo));
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    // line2 holds the overflow of a wrapped remark. When it has text, the current
                    // line is written out and the overflow becomes the start of the next line.
                    String line2 = "";
                    boolean canSplitLine = false;
                    // Once a QR item sets this flag, it stays set for the rest of the template
                    // line, so the whole line is written as UTF-8.
                    boolean forceConvertToUtf8 = false;

                    for (int j = 0; j < list2.size(); j++) {

                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);

                        String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();//以下、テンプレ−ト之項目
                        String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                        String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                        // Null model fields become empty strings so the equals checks and the
                        // concatenations below never meet a null.
                        String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                        // A variable written as "X\Y" uses Y when the document has a tax reference
                        // and X when it has none.
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            
                            // For example, "@DOC_ID@\@TAX_INV_NO@" resolves to "@TAX_INV_NO@" when
                            // the document's tax reference number is set and to "@DOC_ID@" when it
                            // is not.
                            varialbe = posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                       varialbe.substring(signIndex + 1, varialbe.length()) : 
                                       varialbe.substring(0, signIndex);
                        }
                        String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                        // This repeats the description filter from the query for each item, so
                        // items that should be hidden for this document add nothing to the line.
                        if (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                            (description == null || !description.equals("VALH(TAX_REF_NO)")) : 
                            (description == null || !description.equals("NVLH(TAX_REF_NO)"))) {
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                        // The item length is unboxed with intValue() during alignment. Every item
                        // that gets aligned needs a length in its model row, and a null length
                        // ends the section with false through the catch.
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();
                        
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();
                        
                        // Splitting is turned off for each item and turned on only by the remark
                        // variable.
                        canSplitLine = false;
                        String output = "";//檢索之後，之內容                        
                        
                        // Raw print commands go before the item's text. Command type "B" takes
                        // space-separated ASCII codes, and other types use the parser's default
                        // form.
                        if (printCommand != null && !printCommand.equals("")) {
                        
                            if ("B".equals(appSettingComtype)) {

                                line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                            } else {
                               
                                line += EpbPosStringParser.getSplitString(printCommand);
                            }
                        }
                         
                        // Variables are matched by their exact text, including the @ signs. The
                        // first matching branch wins, and any text that matches no branch falls
                        // through to the literal-text case at the end.
                        if (varialbe.equals("@SHOP_ID@")) {
                            //編號
                            output = posmas.getShopId();
                        } else if (varialbe.equals("@SHOP_NAME@")) {

                            // The shop name is looked up again by the document's shop id. An
                            // unknown shop or a lookup error prints an empty name.
                            output = getShopName(posmas.getShopId());
                        } else if (varialbe.equals("@CO_REG_NO@")) {

                            // Registration numbers and the organisation name come from the home
                            // organisation row loaded in doPrint, not from the document.
                            output = epOrg.getCoRegNo();
                        } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) {
                            
                            output = posShopMas.getTaxRegNo();
                        } else if (varialbe.equals("@POS_NO@")) {
                            //編號
                            output = posmas.getPosNo();
                        } else if (varialbe.equals("@MAS_NO@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // Formatted items pass the raw value to String.format. A pattern
                                // that does not fit the value's type throws, and the catch then
                                // ends the whole section with false.
                                output = String.format(format, posmas.getMasNo());
                            } else {
                                
                                // Unformatted values are turned into text by concatenation, so a
                                // null number prints as the word "null" and not as an empty
                                // string.
                                output = posmas.getMasNo() + "";
                            }
                        } else if (varialbe.equals("@USER_ID@")) {
                            
                            output = posmas.getCreateUserId();
                        } else if (varialbe.equals("@USER_NAME@")) {
                            
                            // The user and employee names are looked up from the ids stored on the
                            // document. The EMP items print the raw ids and the NAME items print
                            // the looked-up names.
                            output = EpbCommonQueryUtility.getUserName(posmas.getCreateUserId());
                        } else if (varialbe.equals("@EMP1@")) {

                            output = posmas.getEmpId1();
                            
                        } else if (varialbe.equals("@EMP_NAME1@")) {
                            
                            output = EpbPosLogicEx.getEmpName(posmas.getEmpId1());
                        } else if (varialbe.equals("@EMP2@")) {

                            output = posmas.getEmpId2();
                            
                        } else if (varialbe.equals("@EMP_NAME2@")) {
                            
                            output = EpbPosLogicEx.getEmpName(posmas.getEmpId2());
                            
                        } else if (varialbe.equals("@EMP_NAME_LANG1@")) {

                            output = EpbPosLogicEx.getEmpNameLang(posmas.getEmpId1());
                            
                        } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                            
                            output = EpbPosLogicEx.getEmpNameLang(posmas.getEmpId2());
                            
                        } else if (varialbe.equals("@VIP_ID@")) {
                            
                            output = posmas.getVipId();
                            
                        } else if (varialbe.equals("@VIP_NAME@")) {
                            
                            // VIP items read posVipMas, which is loaded only when the document has
                            // a non-blank VIP id. With no VIP row they print empty.
                            output = posVipMas == null ? EMPTY : posVipMas.getName();
                            
                        } else if (varialbe.equals("@CARD_NO@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getCardNo();
                            
                        } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // The discount is looked up only when a VIP row with a non-blank
                                // id is loaded. Otherwise the formatted branch passes null to the
                                // pattern and the plain branch prints nothing.
                                output = String.format(format, (posVipMas != null && posVipMas.getVipId() != null && posVipMas.getVipId().trim().length() != 0 ? getVipDisc(posVipMas.getVipId()) : null));
                            } else {

                                output = (posVipMas != null && posVipMas.getVipId() != null && posVipMas.getVipId().trim().length() != 0 ? getVipDisc(posVipMas.getVipId()) + "" : "");
                            }
                        } else if (varialbe.equals("@VIP_ADDRESS1@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getAddress1();
                            
                        } else if (varialbe.equals("@VIP_ADDRESS2@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getAddress2();
                            
                        } else if (varialbe.equals("@VIP_ADDRESS3@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getAddress3();
                            
                        } else if (varialbe.equals("@VIP_ADDRESS4@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getAddress4();
                            
                        } else if (varialbe.equals("@VIP_PHONE1@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getVipPhone1();
                            
                        } else if (varialbe.equals("@VIP_PHONE2@")) {
                            
                            output = posVipMas == null ? EMPTY : posVipMas.getVipPhone2();
                            
                        } else if (varialbe.equals("@VIP_EDUCATION_ID@")) {
                            
                            if (posmas.getVipId() != null && posmas.getVipId().trim().length() != 0) {
                                
                                // Education items look up by the document's VIP id rather than
                                // through posVipMas. The output stays empty when the id or the
                                // looked-up value is blank.
                                String vipEducationID = EpbPosLogicEx.getEducationId(posmas.getVipId());
                                if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                    
                                    output = vipEducationID;
                                }
                            }
                        } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) {
                            
                            if (posmas.getVipId() != null && posmas.getVipId().trim().length() != 0) {
                                
                                String vipEducationName = EpbPosLogicEx.getEducationName(posmas.getVipId());
                                if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                                    
                                    output = vipEducationName;
                                }
                            }
                        } else if (varialbe.equals("@MAS_NO@")) {
                            //Receipt No
                            output = posmas.getMasNo() + "";
                        } else if (varialbe.equals("@REF_NO@")) {
                            
                            output = posmas.getRefNo() + "";
                        } else if (varialbe.equals("@DOC_ID@")) {
                            
                            output = posmas.getDocId();
                        } else if (varialbe.equals("@DOC_DATE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // On the collection and deposit paths, this is the returning
                                // document's date that doPrint put into posmas, not the date
                                // stored on the printed document.
                                output = String.format(format, posmas.getDocDate());
                            } else {
                                
                                output = posmas.getDocDate() + "";
                            }
                        } else if (varialbe.equals("@REF_DOC_ID@")) {
                            
                            output = posmas.getRefDocId();
                        } else if (varialbe.equals("@REF_DOC_DATE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // For a swapped-in collection or deposit, this holds the
                                // document's original date. For an ordinary sale, it is the stored
                                // reference date.
                                output = String.format(format, posmas.getRefDocDate());
                            } else {
                                
                                output = posmas.getRefDocDate() + "";
                            }
                        } else if (varialbe.equals("@CREATE_DATE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // The create date is the stored creation time of the document, so
                                // it stays the same on every reprint, unlike the print time item.
                                output = String.format(format, posmas.getCreateDate());
                            } else {
                                
                                output = posmas.getCreateDate() + "";
                            }
                        } else if (varialbe.equals("@QR_CODE@")) {
                            
                            output = posmas.getQrCode();
                        } else if (varialbe.equals("@QR_CODE1@")) {
                            
                            // Either QR code makes the whole line be written as UTF-8, whatever
                            // printer encoding is configured.
                            forceConvertToUtf8 = true;
                            
                            // The QR text is encoded to UTF-8 and decoded back before use. Because
                            // of the flag, the line holding it is later written as UTF-8 bytes.
                            byte [] fullByte = posmas.getQrCode1().getBytes("UTF-8");
                            String fullStr = new String(fullByte, "UTF-8");
                            output = fullStr;
                        } else if (varialbe.equals("@QR_CODE2@")) {
                            
                            forceConvertToUtf8 = true;
                            
                            byte [] fullByte = posmas.getQrCode2().getBytes("UTF-8");
                            String fullStr = new String(fullByte, "UTF-8");
                            output = fullStr;
                        } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                            
                            // The QR data length is its UTF-8 byte count plus 3, written as two
                            // hex digits followed by fixed bytes. For example, 20 bytes gives 23,
                            // written as "17". This is added only for command type "B", and the
                            // item produces no text of its own.
                            int length = EpbPosStringParser.getLengthStringUtf8(posmas.getQrCode1()) + 3;
                            // Integer.toHexString gives lower-case digits, and a one-digit result
                            // gets a leading zero. For example, 9 bytes plus 3 gives 12, written
                            // as "0c". A length of 256 or more gives three or more digits, written
                            // as they are.
                            String hex = Integer.toHexString(length);

                            if ("B".equals(appSettingComtype)) {

                                line += EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                            }
                        } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                            
                            int length = EpbPosStringParser.getLengthStringUtf8(posmas.getQrCode2()) + 3;
                            String hex = Integer.toHexString(length);
                            
                            if ("B".equals(appSettingComtype)) {

                                line += EpbPosStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                            }
                        } else if (varialbe.equals("@QR_RANDOM@")) {

                            output = posmas.getQrRandom();
                        } else if (varialbe.equals("@EINV_TYPE@")) {

                            // Coded fields such as the invoice type and the transaction type print
                            // the constant's display name from the system constant table, not the
                            // raw code.
                            output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", posmas.getEinvType());
                        } else if (varialbe.equals("@EINV_CODE1@")) {

                            output = posmas.getEinvCode1();
                        } else if (varialbe.equals("@EINV_CODE2@")) {

                            output = posmas.getEinvCode2();
                        } else if (varialbe.equals("@EINV_CODE3@")) {

                            output = posmas.getEinvCode3();
                        } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {

                            // The barcode is trimmed so that stored padding does not push the rest
                            // of the line out of place. A null barcode prints empty.
                            output = posmas.getTaxDocBarcode() == null ? EMPTY : posmas.getTaxDocBarcode().trim();
                        } else if (varialbe.equals("@TAX_YEAR@")) {
                            
                            output = posmas.getTaxYear();
                        } else if (varialbe.equals("@TAX_PERIOD@")) {
                            
                            output = posmas.getTaxPeriod();
                        } else if (varialbe.equals("@TRANS_TYPE@")) {
                            
                            output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", posmas.getTransType() + "");
                        } else if (varialbe.equals("@PRINT_TIME@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // The print time is the moment the item is built, so copies and
                                // pages written later in the same run can show later times.
                                output = String.format(format, new Date());
                            } else {
                                
                                output = new Date() + "";
                            }
                        } else if (varialbe.equals("@TAX_ID@")) {
                            
                            output = posmas.getTaxId();
                        } else if (varialbe.equals("@TAX_RATE@")) {
                            
                            // The tax rate uses the shared tax-rate format and prints empty when
                            // it is null. It has no formatted branch.
                            output = posmas.getTaxRate() == null ? EMPTY : EpbSharedObjects.getTaxRateFormat().format(posmas.getTaxRate()) + "";
                        } else if (varialbe.equals("@CURR_ID@")) {
                            
                            output = posmas.getCurrId() + "";
                        } else if (varialbe.equals("@CURR_RATE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, posmas.getCurrRate());
                            } else {
                                
                                // Unlike the other amounts, the currency rate's plain branch uses
                                // the shared rate format and prints empty for null, while its
                                // formatted branch passes the raw value to the pattern.
                                output = posmas.getCurrRate() == null ? EMPTY : EpbSharedObjects.getCurrencyRateFormat().format(posmas.getCurrRate()) + "";
                            }
                        } else if (varialbe.equals("@LINE_COUNT@")) {
                            
                            // This counts every loaded line, including lines that the detail
                            // section hides, such as header-discount lines or items that fail the
                            // print check.
                            output = poslines.size() + "";
                        } else if (varialbe.equals("@PAY_COUNT@")) {
                            
                            output = pospays.size() + "";
                        } else if (varialbe.equals("@BEFORE_DISC@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                // Header amounts go through getOppositeNumber, so sales and refund
                                // receipts print them with the sign flipped while deposit and
                                // collection receipts keep the stored sign. For example, a stored
                                // -50.00 prints as 50.00 on a sales receipt.
                                output = String.format(format, getOppositeNumber(posmas.getBeforeDisc(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getBeforeDisc(), action) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_DISC@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getTotalDisc(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getTotalDisc(), action) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_NET@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getTotalNet(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getTotalNet(), action) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_TAX@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getTotalTax(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getTotalTax(), action) + "";
                            }
                        } else if (varialbe.equals("@GRAND_TOTAL@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getGrantTotal(), action));
                            } else {
                                
                                // The grand total reads the getter named getGrantTotal, and it is
                                // flipped by action in the same way as the other totals.
                                output = getOppositeNumber(posmas.getGrantTotal(), action) + "";
                            }
                        } else if (varialbe.equals("@LUMPSUM_DISC@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getLumpsumDisc(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getLumpsumDisc(), action) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_DEPOSIT@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getTotalDeposit(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getTotalDeposit(), action) + "";
                            }
                        } else if (varialbe.equals("@RECEIVABLE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getReceivable(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getReceivable(), action) + "";
                            }
                        } else if (varialbe.equals("@RECEIVE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getReceive(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getReceive(), action) + "";
                            }
                        } else if (varialbe.equals("@CHANGE@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getChange(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getChange(), action) + "";
                            }
                        } else if (varialbe.equals("@PAY_MONEY@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getPayMoney(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getPayMoney(), action) + "";
                            }
                        } else if (varialbe.equals("@ROUND_AMT@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getRoundAmt(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getRoundAmt(), action) + "";
                            }
                        } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, getOppositeNumber(posmas.getTotalStkQty(), action));
                            } else {
                                
                                output = getOppositeNumber(posmas.getTotalStkQty(), action) + "";
                            }
                        } else if (varialbe.equals("@TABLE_NO@")) {
                            
                            // The table number prints the document's zone id, while the zone item
                            // further down prints the shop's zone id.
                            output = posmas.getZoneId();
                        } else if (varialbe.equals("@HEAD_COUNT@")) {
                            
                            if (format != null && !format.equals("")) {
                                
                                output = String.format(format, posmas.getHeadCount());
                            } else {
                                
                                output = posmas.getHeadCount() + "";
                            }
                        } else if (varialbe.equals("@ADDRESS1@")) {
                            
                            // Address and contact items come from the shop row loaded in doPrint,
                            // which for a deposit printed after a collection is the deposit's
                            // shop.
                            output = posShopMas.getAddress1();
                        }else if (varialbe.equals("@ADDRESS2@")) {
                            
                            output = posShopMas.getAddress2();
                        }else if (varialbe.equals("@ADDRESS3@")) {
                            
                            output = posShopMas.getAddress3();
                        }else if (varialbe.equals("@ADDRESS4@")) {
                            
                            output = posShopMas.getAddress4();
                        }else if (varialbe.equals("@CITY_ID@")) {
                            
                            output = posShopMas.getCityId();                        
                        }else if (varialbe.equals("@STATE_ID@")) {
                            
                            // The state variable prints the shop's city id.
                            output = posShopMas.getCityId();                        
                        }else if (varialbe.equals("@COUNTRY_ID@")) {
                            
                            output = posShopMas.getCountryId();     
                        }else if (varialbe.equals("@POSTALCODE@")){
                            
                            output = posShopMas.getPostalcode();
                        }else if (varialbe.equals("@PHONE@")){
                            
                            output = posShopMas.getPhone();
                        }else if (varialbe.equals("@FAX@")){
                            
                            output = posShopMas.getFax();
                        }else if (varialbe.equals("@EMAIL_ADDR@")){
                            
                            output = posShopMas.getEmailAddr();
                        }else if (varialbe.equals("@ZONE_ID@")) {
                            
                            //ZoneId from posShopMas
                            output = posShopMas.getZoneId();
                        }else if (varialbe.equals("@PIC@")) {
                            
                            //Pic from posShopMas
                            output = posShopMas.getPic();
                        }else if (varialbe.equals("@DEPT_ID@")) {
                            
                            //DeptId from posShopMas
                            output = posShopMas.getDeptId();
                        }else if (varialbe.equals("@ORG_NAME@")) {
                            
                            output = epOrg.getName();
                        }else if (varialbe.equals("@TAX_REF_NO@")) {
                            
                            // The tax reference number also decides which template items and which
                            // alternative variables are used across the head and payment sections.
                            output = posmas.getTaxRefNo();
                        }else if (varialbe.equals("@TAX_INV_NO@")) {
                            
                            output = posmas.getTaxInvNo();
                        }else if (varialbe.equals("@NV_TAX_INV_NO@")) {
                            
                            // A tax invoice number longer than two characters gets a dash after
                            // its first two characters, for example "AB12345678" becomes
                            // "AB-12345678".
                            output = (posmas.getTaxInvNo() != null && posmas.getTaxInvNo().length() > 2 ? posmas.getTaxInvNo().substring(0, 2)+ "-" + posmas.getTaxInvNo().substring(2, posmas.getTaxInvNo().length()) : posmas.getTaxInvNo());
                        }else if (varialbe.equals("@REMARK@")) {
                            
                            // Only the remark can spill over onto more lines.
                            canSplitLine = true;
                            output = posmas.getRemark() == null ? EMPTY : posmas.getRemark();
                        }else if (varialbe.equals("@SHOP_REMARK@")) {
                            
                            // Shop and location remarks are looked up from the document's shop and
                            // location ids through EpbPosLogicEx.
                            output = EpbPosLogicEx.getShopRemark(posmas.getShopId());
                        }else if (varialbe.equals("@LOC_REMARK@")) {
                            
                            output = EpbPosLogicEx.getLocRemark(posmas.getLocId());
                        }else if (varialbe.equals("@RETURN_ID@")) {
                            
                            output = posmas.getReturnId();
                        }else if (varialbe.equals("@RETURN_NAME@")) {
                            
                            // A blank return id prints as it is, with no name lookup.
                            if(posmas.getReturnId() != null && !"".equals(posmas.getReturnId())) {
                                
                                output = EpbPosLogicEx.getReturnName(posmas.getReturnId());
                            } else {
                                
                                output = posmas.getReturnId();
                            }
                        } else if (varialbe.equals("@TOTAL_PTS@")) {
                            
                            // Points print only for a document with a VIP id. Otherwise the item
                            // stays empty, and any constants around it are dropped as well by the
                            // rule below.
                            if (posmas.getVipId() != null && !posmas.getVipId().equals("")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, posmas.getTotalPts());
                                } else {
                                    
                                    output = posmas.getTotalPts() + "";
                                }
                            }
                        }else if (varialbe.equals("@CUM_PTS@")) {
                            
                            if (posmas.getVipId() != null && !posmas.getVipId().equals("")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, posmas.getCumPts());
                                } else {
                                    
                                    output = posmas.getCumPts() + "";
                                }
                            }
                        }else {
                            
                            // Any other variable text is printed as it stands, which is how fixed
                            // labels in the template appear.
                            output = varialbe; 
                        }
                       
                        // If a bound variable resolves to nothing, its prefix and suffix constants
                        // are dropped too, so no bare label prints.
                        if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                            
                            output = "";
                        } else {
                            
                            // Otherwise the constants wrap the value, including when the variable
                            // is empty, so an item that has only constants prints them as plain
                            // text.
                            output = const1 + output + const2;
                        }

                        // An item whose print command produced empty output is left unaligned, so
                        // it does not pad the line with spaces.
                        if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                         
                            // Only a remark item takes this path. Every other non-empty item is
                            // aligned to its own length and appended.
                            if (canSplitLine) {

                                // When the text is too long, the line is written with the first
                                // part. The rest, aligned to 40 columns, starts the next line, and
                                // the remaining items of this template line are skipped.
                                line2 = EpbPosStringParser.getTruncString(output, align, lineLength);
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength.intValue(), breakFlg, "Y");
                                if (line2 != null && line2.length() > 0) {
                                    
                                    line += output;
                                    
                                    if(isNetPrint) {
                                        
                                        socketWriter.println(line);
                                        socketWriter.flush();
                                    } else {
                                        
                                        // Lines are encoded with the configured printer encoding
                                        // when one is set, and with the platform default
                                        // otherwise.
                                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {

                                            ioprint.write((line + "\r\n").getBytes());//編集之modelを実行
                                        } else {

                                            //from setting
                                            ioprint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                                        }
                                    }
                                    
                                    line = EpbPosStringParser.setStringAlignment(line2, align, 40, breakFlg, "Y");
                                    // The continue ends only this item. Later items of the same
                                    // template line are appended after the overflow text, which is
                                    // written when the line loop finishes.
                                    continue;
                                }
                            } else {
                                
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength.intValue(), breakFlg, "Y");
                            }
                        }
                        // A hidden item never reaches this point, so it adds neither text nor
                        // padding to the line.
                        line += output;
                       }
                    }

                    // With network printing, each line goes to the socket writer through println
                    // and is flushed at once. ioprint is not touched in that mode.
                    if (isNetPrint) {

                        socketWriter.println(line);
                        socketWriter.flush();
                    } else {
                        
                        // Lines are written as UTF-8 when a QR item is present, in the configured
                        // printer encoding when one is set, and otherwise in the platform default.
                        if (forceConvertToUtf8) {
                            
                            ioprint.write(line.getBytes("UTF-8"));
                            ioprint.write("\r\n".getBytes());
                        } else if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null
                                    || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {

                            // With no printer encoding configured, the platform's default charset
                            // encodes the line, followed by a carriage return and line feed.
                            ioprint.write((line + "\r\n").getBytes());//編集之modelを実行
                        } else {
                            
                            //from setting
                            ioprint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                        }
                    }
                }
            }

            // True means every template line of the section was processed, including lines whose
            // items all resolved to nothing.
            return true;
        } catch (Throwable ex) {
            
            // The caller in startToPrintReceiptRefToTemplete ignores the result, so after the
            // exception dialog and the section message are shown, the next section still prints.
            Logger.getLogger(PosInvoicePrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            return false;
        }
    }
    
    /**
     * Prints the sale-detail section ("E"), repeating the model's lines for every posline. In
     * paged mode only the rows that fall inside the current page's range are written.
     */
    public Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, int action, boolean page) {
   
        try {
            
            // lineCount numbers detail rows from 1 across the whole receipt, matching the 1-based
            // from and to range set for each page.
            int lineCount = 0;
            if (printmodelid == null || printmodelid.equals("")) {
                
                return false;
            }
            boolean skipThisLine = false;
            
            // Unlike the head and payment sections, this query applies no tax-reference filter,
            // and items are never checked against their description.
            List<Vector> list1 = EpbApplicationUtility.getResultList("SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ", Arrays.asList(printmodelid));
            if (list1 == null || list1.isEmpty()) {

                return false;
            }
            
            // Lines print in the LINE_NO order in which they were loaded. On the collection path
            // these are the collection's or the deposit's lines.
            for (Posline posline : poslines) {
                
                // With the "hide head discount" setting, a line of type "M" that has no stock id
                // and a quantity of exactly -1 is treated as the header discount and is not
                // printed.
                if ("Y".equals(appSettingNoShowHeadDisc) && "M".equals(posline.getLineType() + "") && 
                    (posline.getStkId() == null || "".equals(posline.getStkId())) && posline.getStkQty().compareTo(new BigDecimal(-1)) == 0) {
                    // NO show head disc product
                    continue;
                }
                 // Print check stk item
                if (!EpbPosCheckUtility.chkPrintStkItem(printmodelid, posline.getStkId())) {
                    // Lines whose stock item fails the print check for this model are left out.
                    // Like hidden discount lines they do not advance lineCount, so page ranges
                    // count only the rows of lines that print.
                    continue;
                }
                // Each posline repeats every template line of the section. With 2 template lines
                // and 5 printable poslines, lineCount runs from 1 to 10.
                for (int j = 0; j < list1.size(); j++ ) {

                    // The row counter runs across all lines and their template rows, so it can be
                    // compared with the page's from and to range. Rows skipped because they belong
                    // to another page still count.
                    lineCount = lineCount + 1;
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo != null) {

                        // Items for this template line are fetched again for every posline, in
                        // ORDER_NO order.
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, 
                                                                                           "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? " +
                                                                                           "ORDER BY ORDER_NO", Arrays.asList(printmodelid, lineNo));

                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean canSplitLine = false;
                        // outputList holds the wrapped continuation lines for this template line
                        // only. It is written right after the line and then cleared.
                        List<String> outputList = new ArrayList<String>();

                        int fixedLength = 0;

                        if (page) {
                            
                            // Rows outside the page's range are skipped before any item is built,
                            // so their values and lookups are never evaluated.
                            if (lineCount < EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsFrom || lineCount > EpbPosGlobal.epbPoslogic.epbStructPrint.currentPageSaleDtlRowsTo) {
                                continue;
                            }

                            // A printed detail row counts toward both the page's total rows and
                            // its detail rows.
                            EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows + 1;
                            EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintSaleDtlRows = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintSaleDtlRows + 1;
                        }

                        for (int k = 0; k < list2.size(); k++) {

                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();//以下、テンプレ−ト之項目
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                
                                varialbe = posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                           varialbe.substring(signIndex + 1, varialbe.length()) : 
                                           varialbe.substring(0, signIndex);
                            }

                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                            // Raw print commands go before the item's text, in the same two forms
                            // as in the head section.
                            if (printCommand != null && !printCommand.equals("")) {

                                if ("B".equals(appSettingComtype)) {

                                    line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                    
                                    line += EpbPosStringParser.getSplitString(printCommand);
                                }
                            }
                            
                           
                            // The split flag is reset for each item, so only name and model items
                            // can set it.
                            canSplitLine = false;
                            String output = "";

                            // The running width of the items so far tells the split routine where
                            // continuation text starts.
                            fixedLength = fixedLength + lineLength.intValue();

                            if (varialbe.equals("@LINE_NO@")) {
                                //項數
                                output = posline.getLineNo() + "";
                            } else if (varialbe.equals("@PLU_ID@")) {
                                //PLU
                                output = posline.getPluId();
                            } else if (varialbe.equals("@STK_ID@")) {

                                output = posline.getStkId();
                            } else if (varialbe.equals("@STK_NAME@")) {

                                // Stock names and models can wrap onto more lines only when
                                // truncation is turned off ("N").
                                if ("N".equals(prnTruncReport)) {

                                    canSplitLine = true;
                                }

                                // The line's stored name is printed, not a fresh name from the
                                // stock master.
                                output = posline.getName();
                            } else if (varialbe.equals("@MODEL@")) {

                                if ("N".equals(prnTruncReport)) {

                                    canSplitLine = true;
                                }

                                output = posline.getModel();
                            } else if (varialbe.equals("@MODEL+STK_NAME@")) {

                                // The model and the name are joined with one space. This combined
                                // item never wraps, because it does not set the split flag.
                                output = posline.getModel() + " " + posline.getName();
                            } else if (varialbe.equals("@STK_QTY@")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    // Quantities follow the action's sign rule, so a sale's stored
                                    // quantity prints with its sign flipped.
                                    output = String.format(format, getOppositeNumber(posline.getStkQty(), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getStkQty(), action) + "";
                                }
                            } else if (varialbe.equals("@UOM_ID@")) {
                         
                                output = posline.getUomId();
                            } else if (varialbe.equals("@LIST_PRICE@")) {
                            
                                if (format != null && !format.equals("")) {
                                    
                                    // List, net and discount prices are printed with their stored
                                    // sign. Only quantities, totals, tax and deposit go through
                                    // getOppositeNumber.
                                    output = String.format(format, posline.getListPrice());
                                } else {
                                    
                                    output = posline.getListPrice() + "";
                                }
                            } else if (varialbe.equals("@DISC_CHR@")) {

                                output = posline.getDiscChr();

                            } else if (varialbe.equals("@DISC_NUM@")) {
                         
                                if (format != null && !format.equals("")) {

                                    output = String.format(format, posline.getDiscNum());
                                } else {
                                    
                                    output = posline.getDiscNum() + "";
                                }
                                
                            } else if (varialbe.equals("@DISC_TYPE@")) {

                                output = posline.getDiscType() + "";
                                
                            } else if (varialbe.equals("@DISC_NAME@")) {

                                output = posline.getDiscName();
                                
                            } else if (varialbe.equals("@NET_PRICE@")) {
                            
                                if (format != null && !format.equals("")) {
                                
                                    output = String.format(format, posline.getNetPrice());
                                } else {
                                    
                                    output = posline.getNetPrice() + "";
                                }
                                
                            } else if (varialbe.equals("@NET_PRICE2@")) {
                               
                                // Sales print the stored net price. Other actions work out a unit
                                // price from the line totals, and include tax only when the
                                // document has no tax reference. For example, a net total of 100,
                                // tax of 5 and quantity 3 give 105 / 3 = 35.000000, which is then
                                // rounded to home-currency places. A zero quantity gives 0.
                                if (RETURN_SALES == action) {
                                 
                                    if (format != null && !format.equals("")) {
                                 
                                        output = String.format(format, posline.getNetPrice());
                                    } else {

                                        output = posline.getNetPrice() + "";
                                    }
                                } else {

                                    boolean taxRefFlg = posmas.getTaxRefNo() != null && posmas.getTaxRefNo().length() != 0;
                                    BigDecimal netPrice = Calculator.getHomeRoundedValue(orgId, posline.getStkQty().compareTo(BigDecimal.ZERO) == 0 ? 
                                                                                                BigDecimal.ZERO : 
                                                                                                (taxRefFlg ? posline.getLineTotalNet() : posline.getLineTotalNet().add(posline.getLineTax())).divide(posline.getStkQty(), 6, BigDecimal.ROUND_HALF_UP));
                                    if (format != null && !format.equals("")) {
                                 
                                        output = String.format(format, netPrice);
                                    } else {

                                        output = netPrice + "";
                                    }
                                }
                            } else if (varialbe.equals("@UNTAXED_PRICE@")) {
                               
                                // The untaxed price is the net line total divided by quantity,
                                // rounded to home-currency places. A zero quantity gives 0 so
                                // there is no division by zero.
                                BigDecimal netPrice = posline.getStkQty().compareTo(BigDecimal.ZERO) == 0 ? 
                                                                                                BigDecimal.ZERO : 
                                                                                                Calculator.getHomeRoundedValue(orgId, posline.getLineTotalNet().divide(posline.getStkQty(), 6, BigDecimal.ROUND_HALF_UP));
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, netPrice);
                                } else {
                                    
                                    output = netPrice + "";
                                }
                            } else if (varialbe.equals("@LINE_BALANCE@")) {
                                
                                // Line balances are printed with their stored sign for every
                                // action. Only the deposit actions can replace them with zero.
                                if (RETURN_SALES == action) {

                                    if (format != null && !format.equals("")) {
                              
                                        output = String.format(format, posline.getLineTotalNet());
                                    } else {
                                 
                                        output = posline.getLineTotalNet() + "";
                                    }
                                } else if (RETURN_DEPOSIT == action || REFUND_DEPOSIT == action) {
                            
                                    // A deposit print shows line balances only when the document
                                    // has a non-zero total deposit. Otherwise every line shows
                                    // zero.
                                    if (posmas.getTotalDeposit() != null && BigDecimal.ZERO.compareTo(posmas.getTotalDeposit()) != 0) {
                                   
                                        if (format != null && !format.equals("")) {
                                     
                                            output = String.format(format, posline.getLineTotalNet());
                                        } else {
                                      
                                            output = posline.getLineTotalNet() + "";
                                        }
                                    } else {
                                    
                                        if (format != null && !format.equals("")) {
                                    
                                            output = String.format(format, BigDecimal.ZERO);
                                        } else {
                                     
                                            output = "0";
                                        }
                                    }
                                } else if (RETURN_COLLECTION == action) {
                                  
                                    // A collection prints each line's full net total as its
                                    // balance, whatever the document's deposit is.
                                    BigDecimal lineBalance = posline.getLineTotalNet();
                                    if (format != null && !format.equals("")) {
                                
                                        output = String.format(format, lineBalance);
                                    } else {
                                  
                                        output = lineBalance + "";
                                    }
                                }
                            
                            } else if (varialbe.equals("@STKATTR1_ID@")) {

                                // Attribute ids and values are printed straight from the line. The
                                // attribute name items further down look up their display names.
                                output = posline.getStkattr1Id();
                            
                            } else if (varialbe.equals("@STKATTR1@")) {

                                output = posline.getStkattr1();
                            
                            } else if (varialbe.equals("@STKATTR2_ID@")) {

                                output = posline.getStkattr2Id();
                                
                            } else if (varialbe.equals("@STKATTR2@")) {

                                output = posline.getStkattr2();
                            
                            } else if (varialbe.equals("@STKATTR3_ID@")) {
                                
                                output = posline.getStkattr3Id();
                                
                            } else if (varialbe.equals("@STKATTR3@")) {
                                
                                output = posline.getStkattr3();
                                
                            } else if (varialbe.equals("@STKATTR4_ID@")) {
                                
                                output = posline.getStkattr4Id();
                                
                            } else if (varialbe.equals("@STKATTR4@")) {
                                
                                output = posline.getStkattr4();
                                
                            } else if (varialbe.equals("@STKATTR5_ID@")) {

                                output = posline.getStkattr5Id();
                                
                            } else if (varialbe.equals("@STKATTR5@")) {
                                
                                output = posline.getStkattr5();
                                
                            } else if (varialbe.equals("@BATCH_ID1@")) {
                                
                                output = posline.getBatchId1();
                                
                            } else if (varialbe.equals("@BATCH_ID2@")) {
                                
                                output = posline.getBatchId2();
                                
                            } else if (varialbe.equals("@BATCH_ID3@")) {
                                
                                output = posline.getBatchId3();
                                
                            } else if (varialbe.equals("@BATCH_ID4@")) {
                                
                                output = posline.getBatchId4();
                                
                            } else if (varialbe.equals("@SRN_ID@")) {
                                
                                output = posline.getSrnId();    
                                
                            } else if (varialbe.equals("@MC_ID@")) {
                                
                                output = posline.getMcId(); 
                                
                            } else if (varialbe.equals("@SUB_MC_ID@")) {
                                
                                output = posline.getSubMcId(); 
                                
                            } else if (varialbe.equals("@SUB_MC_REMARK@")) {
                                
                                output = posline.getSubMcRemark();
                                
                            } else if (varialbe.equals("@VIP_ID@")) {
                                
                                output = posline.getVipId();
                                
                            } else if (varialbe.equals("@VIP_NAME@")) {
                                
                                // In the detail section, VIP name and card come from the
                                // document-level VIP row, while the VIP id item prints the line's
                                // own VIP id.
                                output = posVipMas == null ? EMPTY : posVipMas.getName();
                            
                            } else if (varialbe.equals("@CARD_NO@")) {
                                
                                output = posVipMas == null ? EMPTY : posVipMas.getCardNo();
                                
                            } else if (varialbe.equals("@EMP_ID1@")) {
                                
                                // The employee items fall back to the document's employee when the
                                // line has none, and the name items use the same fallback.
                                output = posline.getEmpId1() != null && !"".equals(posline.getEmpId1()) ? posline.getEmpId1() : posmas.getEmpId1();
                                
                            } else if (varialbe.equals("@EMP_NAME1@")) {
                                
                                output = posline.getEmpId1() != null && !"".equals(posline.getEmpId1()) ? EpbPosLogicEx.getEmpName(posline.getEmpId1()) : EpbPosLogicEx.getEmpName(posmas.getEmpId1()) ;
                            
                            } else if (varialbe.equals("@EMP_ID2@")) {
                                
                                output = posline.getEmpId2() != null && !"".equals(posline.getEmpId2()) ? posline.getEmpId2() : posmas.getEmpId2() ;
                                
                            } else if (varialbe.equals("@EMP_NAME2@")) {
                                
                                output = posline.getEmpId2() != null && !"".equals(posline.getEmpId2()) ? EpbPosLogicEx.getEmpName(posline.getEmpId2()) : EpbPosLogicEx.getEmpName(posmas.getEmpId2());
                            
                            } else if (varialbe.equals("@EMP_NAME_LANG1@")) {
                                
                                output = posline.getEmpId1() != null && !"".equals(posline.getEmpId1()) ? EpbPosLogicEx.getEmpNameLang(posline.getEmpId1()) : EpbPosLogicEx.getEmpNameLang(posmas.getEmpId1());
                            } else if (varialbe.equals("@EMP_NAME_LANG2@")) {
                                
                                output = posline.getEmpId2() != null && !"".equals(posline.getEmpId2()) ? EpbPosLogicEx.getEmpNameLang(posline.getEmpId2()) : EpbPosLogicEx.getEmpNameLang(posmas.getEmpId2());
                            
                            } else if (varialbe.equals("@VIP_DISCOUNT@")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, (posVipMas != null && posVipMas.getVipId() != null && posVipMas.getVipId().trim().length() != 0 ? getVipDisc(posVipMas.getVipId()) : null));
                                } else {
                                    
                                    output = (posVipMas != null && posVipMas.getVipId() != null && posVipMas.getVipId().trim().length() != 0 ? getVipDisc(posVipMas.getVipId()) + "" : "");
                                }
                          
                            } else if (varialbe.equals("@LINE_TOTAL@")) {

                                if (format != null && !format.equals("")) {

                                    // The line total, the total after discount, tax and net all
                                    // flip sign by action through getOppositeNumber.
                                    output = String.format(format, getOppositeNumber(posline.getLineTotal(), action));
                                } else {

                                    output = getOppositeNumber(posline.getLineTotal(), action) + "";
                                }
                            
                            } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, getOppositeNumber(posline.getLineTotalAftdisc(), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getLineTotalAftdisc(), action) + "";
                                }   
                            
                            } else if (varialbe.equals("@LINE_TAX@")) {
                                
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, getOppositeNumber(posline.getLineTax(), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getLineTax(), action) + "";
                                }  
                            
                            } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                               
                                if (format != null && !format.equals("")) {
                                    
                                    output = String.format(format, getOppositeNumber(posline.getLineTotalNet(), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getLineTotalNet(), action) + "";
                                } 
                            } else if (varialbe.equals("@LINE_GRAND_TOTAL@")) {
                               
                                if (format != null && !format.equals("")) {
                                    
                                    // The line grand total is the net total plus tax, flipped by
                                    // action. For example, net 100 and tax 5 print as -105 on a
                                    // sales receipt.
                                    output = String.format(format, getOppositeNumber(posline.getLineTotalNet().add(posline.getLineTax()), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getLineTotalNet().add(posline.getLineTax()), action) + "";
                                } 
                            
                            } else if (varialbe.equals("@LINE_TOTAL_DISC@")) {
                                
                                // The line discount is the total before discount minus the total
                                // after, with its sign set by the action. A zero discount prints
                                // blank.
                                BigDecimal lineTotalDisc = getOppositeNumber(posline.getLineTotal().subtract(posline.getLineTotalAftdisc()), action);
                                if (format != null && !format.equals("")) {
                                    
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? EMPTY : String.format(format, lineTotalDisc);
                                } else {
                                    
                                    output = lineTotalDisc.compareTo(BigDecimal.ZERO) == 0 ? EMPTY : lineTotalDisc + "";
                                }
                            } else if (varialbe.equals("@DEPOSIT@")) {
                             
                                if (format != null && !format.equals("")) {
                                    
                                    // The deposit amount on the line follows the action's sign
                                    // rule, like the other line totals.
                                    output = String.format(format, getOppositeNumber(posline.getDeposit(), action));
                                } else {
                                    
                                    output = getOppositeNumber(posline.getDeposit(), action) + "";
                                }
                                
                            } else if (varialbe.equals("@REMARK@")) {
                                
                                // The document remark can be placed in a detail row here, but it
                                // never wraps in this section, unlike in the head sections.
                                output = posmas.getRemark() == null ? EMPTY : posmas.getRemark();
                            
                            } else if (varialbe.equals("@REF1@")) {
                                
                                // Null reference fields print as empty rather than as the word
                                // "null".
                                output = posline.getRef1() == null ? EMPTY : posline.getRef1();
                                
                            } else if (varialbe.equals("@REF2@")) {
                                
                                output = posline.getRef2() == null ? EMPTY : posline.getRef2();
                                
                            } else if (varialbe.equals("@REF3@")) {
                                
                                output = posline.getRef3() == null ? EMPTY : posline.getRef3();
                                
                            } else if (varialbe.equals("@REF4@")) {
                                
                                output = posline.getRef4() == null ? EMPTY : posline.getRef4();
                                
                            } else if (varialbe.equals("@REF5@")) {
                                
                                output = posline.getRef5() == null ? EMPTY : posline.getRef5();
                                
                            } else if (varialbe.equals("@REF6@")) {
                                
                                output = posline.getRef6() == null ? EMPTY : posline.getRef6();
                                
                            } else if (varialbe.equals("@REF7@")) {
                                
                                output = posline.getRef7() == null ? EMPTY : posline.getRef7();
                                
                            } else if (varialbe.equals("@REF8@")) {
                                
                                output = posline.getRef8() == null ? EMPTY : posline.getRef8();
                                
                            } else if (varialbe.equals("@LINE_REMARK@")) {
                                
                                output = posline.getRemark();
                                
                            } else if (varialbe.equals("@STKATTR1_NAME@")) {
                                
                                // Attribute 1 and 2 names are looked up per stock item. They need
                                // both the line's stock id and the attribute value, and print
                                // empty when either is blank or no row is found.
                                if(posline.getStkId() != null && !"".equals(posline.getStkId()) && posline.getStkattr1() != null && !"".equals(posline.getStkattr1())) {
                                    
                                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, 
                                                                                                                            "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", 
                                                                                                                            Arrays.asList(posline.getStkId(), posline.getStkattr1()));
                                    if (stkmasAttr1 != null) {
                                        
                                        output = stkmasAttr1.getName();
                                    } else {
                                        
                                        output = "";
                                    }
                                } else {
                                    
                                    output = "";
                                }
                                
                            } else if (varialbe.equals("@STKATTR2_NAME@")) {
                                
                                if(posline.getStkId() != null && !"".equals(posline.getStkId()) && posline.getStkattr2() != null && !"".equals(posline.getStkattr2())) {
                                    
                                    StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, 
                                                                                                                            "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2= ?", 
                                                                                                                            Arrays.asList(posline.getStkId(), posline.getStkattr2()));
                                    if (stkmasAttr2 != null) {
                                        
                                        output = stkmasAttr2.getName();
                                    } else {
                                        
                                        output = "";
                                    }
                                } else {
                                    
                                    output = "";
                                }
                                
                            } else if (varialbe.equals("@STKATTR3_NAME@")) {
                                
                                // Attribute 3 to 5 names are looked up by the attribute id and
                                // value stored on the line, not by stock id.
                                if(posline.getStkattr3Id() != null && !"".equals(posline.getStkattr3Id()) && posline.getStkattr3() != null && !"".equals(posline.getStkattr3())) {
                                    
                                    Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, 
                                                                                                                            "SELECT * FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ? ", 
                                                                                                                            Arrays.asList(posline.getStkattr3Id(), posline.getStkattr3()));
                                    if (stkattr3Dtl != null) {
                                        
                                        output = stkattr3Dtl.getName();
                                    } else {
                                        
                                        output = "";
                                    }
                                } else {
                                    
                                    output = "";
                                }
                            } else if (varialbe.equals("@STKATTR4_NAME@")) {
                                
                                if(posline.getStkattr4Id() != null && !"".equals(posline.getStkattr4Id()) && posline.getStkattr4() != null && !"".equals(posline.getStkattr4())) {
                                    
                                    Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, 
                                                                                                                            "SELECT * FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ? ", 
                                                                                                                            Arrays.asList(posline.getStkattr4Id(), posline.getStkattr4()));
                                    if (stkattr4Dtl != null) {
                                        
                                        output = stkattr4Dtl.getName();
                                    } else {
                                        
                                        output = "";
                                    }
                                } else {
                                    
                                    output = "";
                                }
                                
                            } else if (varialbe.equals("@STKATTR5_NAME@")) {
                                
                                if(posline.getStkattr5Id() != null && !"".equals(posline.getStkattr5Id()) && posline.getStkattr5() != null && !"".equals(posline.getStkattr5())) {
                                     
                                    Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, 
                                                                                                                            "SELECT * FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ? ", 
                                                                                                                            Arrays.asList(posline.getStkattr5Id(), posline.getStkattr5()));
                                    if (stkattr5Dtl != null) {
                                        
                                        output = stkattr5Dtl.getName();
                                    } else {
                                        
                                        output = "";
                                    }
                                } else {
                                    
                                    output = "";
                                }
                            } else {
                                
                                //Template text is printed as is
                                output = varialbe; 
                            }
                            
                            // If a bound variable resolves to nothing, its prefix and suffix
                            // constants are dropped too, as in the head section.
                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                             
                                output = "";
                            } else {
                               
                                output = const1 + output + const2;
                            }

                            if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                
                                // Only an over-long name or model wraps. The first part stays in
                                // this line, and the rest goes to the continuation list, which is
                                // written straight after the line.
                                if (canSplitLine && (output.length() > lineLength.intValue())) {

                                    String stkNameVariale = output;
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength.intValue(), breakFlg, "Y");
                                    // The continuation lines are built from the full untrimmed
                                    // text, with the width of all items so far passed as
                                    // fixedLength, so the wrapped text can line up under its
                                    // column.
                                    outputList = EpbPosStringParser.getOutputList(stkNameVariale, align, lineLength, breakFlg, fixedLength, 3);
                                } else {
                                   
                                    output = EpbPosStringParser.setStringAlignment(output, align, lineLength.intValue(), breakFlg, "Y");
                                }

                            }
                            // Items of a row that will be hidden are still appended. Whether to
                            // drop the row is decided only after all its items are built.
                            line += output;
                            
                            // An empty sub category id or remark in the template hides the whole
                            // template line for this posline.
                            if (varialbe.equals("@SUB_MC_ID@")) {
                                
                                if (posline.getSubMcId() == null || posline.getSubMcId().equals("")) {
                                    skipThisLine = true;
                                }
                            }
                            
                            if (varialbe.equals("@SUB_MC_REMARK@")) {
                                
                                if (posline.getSubMcRemark() == null || posline.getSubMcRemark().equals("")) {
                                    skipThisLine = true;
                                }
                            }
                            
                        }
                        
                        // A hidden template line is not written, but it has already been counted
                        // in lineCount and, in paged mode, in the page's row counters.
                        if (!skipThisLine) {
                            
                            if (isNetPrint) {

                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {

                                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null
                                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {

                                    ioprint.write((line + "\r\n").getBytes());
                                } else {

                                    ioprint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                                }
                            }

                            // Continuation lines follow their row directly and are not counted in
                            // the page's row totals, so wrapped names can push a page past its
                            // planned height.
                            if (outputList != null && !outputList.isEmpty()) {

                                for (String op : outputList) {

                                    if (isNetPrint) {

                                        socketWriter.println(op);
                                        socketWriter.flush();
                                    } else {

                                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null
                                                || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {

                                            ioprint.write((op + "\r\n").getBytes());//編集之modelを実行
                                        } else {
                                            //from setting
                                            ioprint.write((op + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                                        }
                                    }
                                }
                                outputList.clear();
                            }
                        }
                        
                        // The skip flag is reset for each template line so that hiding one line
                        // does not hide the next.
                        skipThisLine = false;
                    }
                }
            }

            // True means every printable line was processed. It is also returned when there are no
            // lines at all.
            return true;
        } catch (Throwable ex) {

            // Errors are logged and shown, then false is returned, which the page loop ignores.
            Logger.getLogger(PosInvoicePrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            return false;
        }
    }
    
    /**
     * Prints the payment section ("L"), repeating the model's lines for every pay row. It uses the
     * same tax-reference item filter as the header sections.
     */
    public Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter, int action, boolean page) {
   
        try {
            
            if (printmodelid == null || printmodelid.equals("")) {
                
                return false;
            }

            // Payment items use the same tax-reference filter as the head sections, both in this
            // query and in the check on each item below.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' " + 
                (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                 " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : 
                 " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") +
                " ORDER BY LINE_NO ", Arrays.asList(printmodelid));
            
            // With no payment template lines the section returns false. With no payments it
            // returns true without writing anything.
            if (list1 == null || list1.isEmpty()) {

                return false;
            }

            BigDecimal lineNo;
            // Every payment repeats all payment template lines. For example, 2 payments and 3
            // template lines give 6 output lines.
            for (Pospay pospay : pospays) {

                for (int j = 0; j < list1.size(); j++) {
                    
                    // In paged mode every template line of every payment counts as one printed
                    // row.
                    if (page) {
                        EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows = EpbPosGlobal.epbPoslogic.epbStructPrint.currentPagePrintRows + 1;
                    }
                    Vector vector = list1.get(j);
                    lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    
                    if (lineNo != null) {
                        
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(PosPrintModelDtl.class, 
                                                                                           "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? " + 
                                                                                           (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                                                                            " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')" : 
                                                                                            " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')") +
                                                                                           " ORDER BY ORDER_NO", Arrays.asList(printmodelid, lineNo));
                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean skipPrintLine = false;
                        
                        for (int k = 0; k < list2.size(); k++) {

                            skipPrintLine = false;
                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);

                            String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();//以下、テンプレ−ト之項目
                            String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                            String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                            String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();

                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                
                                varialbe = posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                           varialbe.substring(signIndex + 1, varialbe.length()) : 
                                           varialbe.substring(0, signIndex);
                            }
                            
                            String description = posprintmodeldtl.getDescription() == null ? "" : posprintmodeldtl.getDescription();
                            // Items hidden for this document's tax-reference state add nothing to
                            // the line, not even their print command.
                            if (posmas.getTaxRefNo() != null && !posmas.getTaxRefNo().equals("") ? 
                                (description == null || !description.equals("VALH(TAX_REF_NO)")) : 
                                (description == null || !description.equals("NVLH(TAX_REF_NO)"))) {
                            String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();
                            String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                            if (printCommand != null && !printCommand.equals("")) {
                        
                                if ("B".equals(appSettingComtype)) {

                                    line += EpbPosStringParser.getSplitAsciiString(printCommand, " ");
                                } else {
                                   
                                    line += EpbPosStringParser.getSplitString(printCommand);
                                }
                            }
                        
                            String output = "";//檢索之後，之內容

                            if (varialbe.equals("@LINE_NO@")) {
                    
                                output = pospay.getLineNo() + "";
                            } else if (varialbe.equals("@PM_ID@")) {
                          
                                // The payment method id and the sub-method id are turned into text
                                // by concatenation. The sub-method name is looked up separately.
                                output = pospay.getPmId() + "";
                            } else if (varialbe.equals("@PM_NAME@")) {
                          
                                output = pospay.getName();
                            } else if (varialbe.equals("@SUB_PM_ID@")) {

                                output = pospay.getSubPmId() + "";
                            } else if (varialbe.equals("@SUB_PM_NAME@")) {

                                output = EpbPosLogicEx.getSubPmName(pospay.getSubPmId());
                            } else if (varialbe.equals("@PAY_CURR_ID@")) {

                                output = pospay.getPayCurrId();
                            } else if (varialbe.equals("@PAY_CURR_RATE@")) {
                            
                                if (format != null && !format.equals("")) {
                            
                                    // Currency rates keep their stored sign. The money amounts
                                    // below flip by action.
                                    output = String.format(format, pospay.getPayCurrRate());
                                } else {
                                
                                    output = pospay.getPayCurrRate() + "";
                                }
                            } else if (varialbe.equals("@PAY_CURR_MONEY@")) {
                             
                                if (format != null && !format.equals("")) {
                                
                                    // Payment amounts in the pay currency and in the home currency
                                    // both follow the action's sign rule.
                                    output = String.format(format, getOppositeNumber(pospay.getPayCurrMoney(), action));
                                } else {
                                  
                                    output = getOppositeNumber(pospay.getPayCurrMoney(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_MONEY@")) {
                            
                                if (format != null && !format.equals("")) {
                              
                                    output = String.format(format, getOppositeNumber(pospay.getPayMoney(), action));
                                } else {
                              
                                    output = getOppositeNumber(pospay.getPayMoney(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_RECEIVE@")) {
                            
                                if (format != null && !format.equals("")) {
                              
                                    output = String.format(format, getOppositeNumber(pospay.getPayReceive(), action));
                                } else {
                              
                                    output = getOppositeNumber(pospay.getPayReceive(), action) + "";
                                }
                            } else if (varialbe.equals("@PAY_CHANGE@")) {
                            
                                if (format != null && !format.equals("")) {
                              
                                    output = String.format(format, getOppositeNumber(pospay.getPayChange(), action));
                                } else {
                              
                                    output = getOppositeNumber(pospay.getPayChange(), action) + "";
                                }
                            } else if (varialbe.equals("@ROUND_AMT@")) {
                            
                                if (format != null && !format.equals("")) {
                              
                                    output = String.format(format, getOppositeNumber(pospay.getRoundAmt(), action));
                                } else {
                              
                                    output = getOppositeNumber(pospay.getRoundAmt(), action) + "";
                                }
                            }  else if (varialbe.equals("@PAY_REF@")) {
                              
                                // The payment references come from EpbPosLogicEx and take no
                                // argument, so every payment row prints the same reference values.
                                output = EpbPosLogicEx.getPrintPayRef();
                                
                            } else if (varialbe.equals("@PAY_REF2@")) {
                              
                                output = EpbPosLogicEx.getPrintPayRef2();
                                
                            } else if (varialbe.equals("@REMARK@")) {
                      
                                // A null remark prints as an empty string.
                                output = posmas.getRemark() == null ? EMPTY : posmas.getRemark();
                            } else {
                                
                                //Template text is printed as is
                                output = varialbe; 
                            }
                          
                            if (((const1 != null && !const1.equals("")) || (const2 != null && !const2.equals(""))) && (output == null || output.equals("")) && (varialbe != null && !varialbe.equals(""))) {
                           
                                output = "";
                            } else {
                              
                                output = const1 + output + const2;
                            }

                            if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                                
                                // Payment items never wrap. Each is aligned to its own length, and
                                // an item whose print command produced empty output is left
                                // unaligned.
                                output = EpbPosStringParser.setStringAlignment(output, align, lineLength.intValue(), breakFlg, "Y");
                            }
                            line += output;
                            }
                        }
                        
                        if (!skipPrintLine) {
                            
                            if (isNetPrint) {

                                socketWriter.println(line);
                                socketWriter.flush();
                            } else {

                                // Lines are written with the configured printer encoding when one
                                // is set, and with the platform default otherwise.
                                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding == null || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding.length() == 0) {

                                    ioprint.write((line + "\r\n").getBytes());
                                } else {

                                    ioprint.write((line + "\r\n").getBytes(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding));
                                }
                            }
                        }
                    }
                }
            }

            // True means every payment was processed, whatever was written.
            return true;
        } catch (Throwable ex) {
            
            // Errors are logged and shown, then false is returned.
            Logger.getLogger(PosInvoicePrint.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            return false;
        }
    }
    
    /**
     * An unknown shop or a lookup error gives an empty name, so the receipt still prints.
     */
    private String getShopName(String shopId) {
    
        try {
            
            PosShopMas PosShopMas1 = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
            // This lookup does not use the posShopMas field and repeats the query for each shop
            // name item.
            return PosShopMas1 == null ? "" : PosShopMas1.getShopName();
        } catch (Exception ex) {
            
            return "";
        }
    }
    
    /**
     * The VIP class discount is overridden by the row for the current organisation when one
     * exists. A missing class or an error gives null.
     */
    private BigDecimal getVipDisc(String vipId) {
    
        try {
            
            // The VIP's class is found through a subquery on the VIP master's class id.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class, 
                                                                                                    "SELECT * FROM POS_VIP_CLASS " + 
                                                                                                    "WHERE CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_MAS WHERE VIP_ID = ?)",
                                                                                                    Arrays.asList(vipId));
            if (posVipClass == null)
                return null;
            
            // The override is looked up for the session organisation from EpbSharedObjects, not
            // for the orgId field set from the home organisation.
            PosVipClassOrg posVipClassOrg = (PosVipClassOrg) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClassOrg.class, 
                                                                                                             "SELECT * FROM POS_VIP_CLASS_ORG WHERE CLASS_ID = ? AND ORG_ID = ?",
                                                                                                             Arrays.asList(posVipClass.getClassId(), EpbSharedObjects.getOrgId()));
            // For example, a class discount of 10 with an organisation row of 15 gives 15. With no
            // organisation row, it gives 10.
            BigDecimal posVipClassDisc = posVipClassOrg == null ? posVipClass.getVipDisc() : posVipClassOrg.getVipDisc();
            return posVipClassDisc;
        } catch (Exception ex) {
            
            return null;
        }
    }
    
    /**
     * Deposit and collection prints keep the stored sign. Sales and refund prints flip it, for
     * example 12.50 becomes -12.50. A null value stays null.
     */
    private BigDecimal getOppositeNumber(BigDecimal number, int action) {
    
        if (number == null) {
            
            return null;
        }
        
        if (RETURN_DEPOSIT == action || RETURN_COLLECTION == action) {
         
            return number;
        } else {
          
            // Multiplying by -1 keeps the scale, so 12.50 becomes -12.50 rather than -12.5, and
            // the printed number keeps its decimal places.
            return number.multiply(new BigDecimal(-1));
        }
    }
    
    /**
     * The commons log is used by the print-log path. The print paths log through java.util.logging
     * instead.
     */
    private static final Log LOG = LogFactory.getLog(PosInvoicePrint.class);
    /**
     * The home organisation id is set by the do-methods and used for home-currency rounding in the
     * detail section.
     */
    private String orgId;
    private EpOrg epOrg;
    /**
     * This is the document that every section printer reads. doPrint may replace it with a
     * referenced collection and then with that collection's deposit, with their dates already
     * rewritten in memory.
     */
    private Posmas posmas;
    /**
     * These lists grow only by appending, and the do-methods clear them before loading another
     * document's rows.
     */
    private List<Posline> poslines = new ArrayList<Posline>();
    private List<Pospay> pospays = new ArrayList<Pospay>();
    /**
     * The VIP row is set only when the loaded document has a non-blank VIP id, and it is never
     * reset between documents in one job.
     */
    private PosVipMas posVipMas;
    private PosRegMas posRegMas;
    private PosShopMas posShopMas;
    /**
     * The IO model id is taken from the first matching register IO row. It is null when the
     * register has none.
     */
    private String ioPrintModelId;
    /**
     * This print model id is passed to every section printer and to initPrintPara.
     */
    private String twtaxinvitrReport;
    private String twtaxinvitrRaeReport;
    /**
     * The lpr setting is copied from the global setting and forced to "N" on systems other than
     * Mac OS X. The finally block of the print run reads this field.
     */
    private String appSettingMacLprRpt;
    private String appSettingMacLprRptPrn;
    private String appSettingNoShowHeadDisc;
    /**
     * The command type defaults to "A" when unset. Only "B" changes how print commands and QR
     * length bytes are written.
     */
    private String appSettingComtype;
    private String prnTruncReport;
    private static final Character SALES = new Character('A');
    private static final Character MIXED_SALES = new Character('B');
    private static final Character RETURN = new Character('E');
    private static final Character DEPOSIT = new Character('G');
    /**
     * These are transaction type codes. doPrint compares the document's type with COLLECTION and
     * REFUND to choose the action and the print type.
     */
    private static final Character COLLECTION = new Character('H');
    private static final Character REFUND = new Character('J');
    /**
     * These action codes are passed to every section printer. They decide sign flipping in
     * getOppositeNumber and which line-balance rule the detail section uses.
     */
    private static final int RETURN_SALES = 0;
    private static final int RETURN_DEPOSIT = 1;
    private static final int RETURN_COLLECTION = 2;
    private static final int REFUND_DEPOSIT = 3;
    private static final String PREFIX_RAE = "RAE_";
    private static final String YES = "Y";
    /**
     * The empty string stands in for missing values, so that printed items are blank rather than
     * null.
     */
    private static final String EMPTY = "";
}
