/*
 * Turns the sale held in EpbPosGlobal.epbPoslogic into stored POS documents and runs the steps
 * around saving: header defaults, spreading discount and charge lines over goods lines, turning
 * overpayment and voucher payments into lines, the local insert, deposit collection, partial
 * collect or return through web services, printing, coupon issue, and external loyalty and
 * campaign calls. Every method is static and works on the shared epbPosMas, epbPosVip,
 * epbPosSetting and the line and payment lists, moving the current line or payment with getPosLine
 * and getPosPay, so call order matters. createDocument calls distributeDocument before building
 * entities, and printPosDocument, generateCollectionDocument and doPosDocPartialAction end by
 * resetting the sale with EpbPosLogicInit and defValueToPosmas. Failures are mostly logged and
 * reported as false or as a msgId map rather than thrown.
 */
package com.solrolin.app.posn.util;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.PosVipMas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.logging.Logger;
import com.bririren.pst.entity.PosMcVipLog;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.internal.PosUploadDataToServer;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import java.math.RoundingMode;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.posutl.PosParameters;
import com.bririren.posutl.utility.PosCollectUtility;
import com.bririren.posutl.utility.PosCommonUtility;
import com.bririren.posutl.utility.PosMsgUtility;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.RaeOrder;
import com.solrolin.app.posn.customize.EpbPosRAEJson;
import com.solrolin.app.posn.ui.PosTwEinvDialog;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.bririren.epbposcustom.sa.Sapos;
import com.bririren.framework.ApplicationHome;
import com.solrolin.app.posn.ui.PosGeneralDialog;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import javax.swing.JDialog;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.pst.entity.Stkmas;
import com.bririren.zjian.beans.Coupon;
import java.util.Iterator;
import com.bririren.epbcrm.memberson.Epbmemberson;
import com.bririren.posutl.beans.PosCoupon;
import com.bririren.posutl.coupon.PosCouponUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.customize.EpbZJian;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Set;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosDiscVoucher;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import org.json.JSONArray;
import org.json.JSONObject;
import com.bririren.epbposcustom.beans.BaozunOrderItem;
import com.bririren.epbposcustom.sa.BaozunApi;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.StkmasRet;
import com.solrolin.app.posn.internal.PosInvoicePrint;
import com.bririren.app.xpos.utl.MacPrinter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRXmlDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

public class EpbPosDocumentUtility {

    /**
     * Message texts kept as constants; the popups below pass the same English text inline next to
     * an ID such as "MSG_ID_6", so editing one of these constants alone does not change what those
     * popups show.
     */
    public static final String MSG_ID_1 = "Please define online shop payment ID first";
    public static final String MSG_ID_2 = "Points is not enough!";
    public static final String MSG_ID_3 = "More than one Zjian voucher";
    public static final String MSG_ID_4 = "There are sales promotion, It is not allow to pay with Zjian voucher";
    public static final String MSG_ID_5 = "early return, collection doc ID exists";
    public static final String MSG_ID_6 = "Deposit doc ID does not exists";
    public static final String MSG_ID_7 = "Disallow mixed pay by EPB coupon and CRM coupon";
    public static final String MSG_ID_8 = "Work Key is empty";
    public static final String MSG_ID_9 = "Please contact system administrator";
    /**
     * Single-letter action codes. POS_ACTION_RETURN and POS_ACTION_REFUND match the E and J trans
     * types that createDocument and distributeDocument negate, while doPosDocPartialAction and
     * posDocAction compare their argument with the literals "P" and "E" rather than these
     * constants.
     */
    public static final String POS_ACTION_PARTIAL_COLLECT = "P";
    public static final String POS_ACTION_COLLECTION = "H";
    public static final String POS_ACTION_RETURN = "E";
    public static final String POS_ACTION_REFUND = "J";

    /* Setting the default values of the POS document */
    public static void defValueToPosmas() {
        // Resets header defaults for a new sale: trans type, the operator when no manager prompt
        // is configured, and the default VIP or customer if one is set. Every exit, including the
        // early returns for a missing VIP and any exception, runs setItemStatus in the finally
        // block so the listener hears about the change.
        try {
            EpbPosGlobal.epbPoslogic.epbPosMas.transType = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefTransType;
            // A null or N prompt-manager flag makes the logged-in shop employee empId1 and
            // empName1; any other value leaves both fields as they were.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg == null
                    || "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg)) {
                EpbPosGlobal.epbPoslogic.epbPosMas.empId1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpId;
                EpbPosGlobal.epbPoslogic.epbPosMas.empName1 = EpbPosGlobal.epbPoslogic.epbPosSetting.loginShopEmpName;
            }

            // An empty default VIP setting ends the method here, which also skips the stored-value
            // sign-in at the end, since that code sits after the VIP lookup in the same try.
            String vipId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefVip;
            if (vipId == null || "".equals(vipId)) {
                return;
            }

            // Setting B reads the CUSTOMER table keyed by CUST_ID and the POS org; any other
            // value, including null, reads POS_VIP_MAS instead.
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)) {//CUSTOMER
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                // An unknown customer ID returns silently: the header keeps no VIP data and the
                // stored-value sign-in below is skipped for this sale.
                if (customer == null) {
                    return;
                }
                EpbPosGlobal.epbPoslogic.epbPosVip.vipId = customer.getCustId();
                EpbPosGlobal.epbPoslogic.epbPosVip.name = customer.getName();
                EpbPosGlobal.epbPoslogic.epbPosVip.classId = customer.getClassId();
                // reportType is cleared before the lookup, so if getVipClassReportType throws, the
                // field holds "" rather than a value left from an earlier sale.
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosVip.classId);

                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = EpbPosGlobal.epbPoslogic.epbPosVip.vipId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;

                // Delivery address fields are copied only when the customer has a delivery
                // address; otherwise every d* header field keeps whatever it held before.
                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(customer.getCustId(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                if (customerAddr != null) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddrName = customerAddr.getName();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress1 = customerAddr.getAddress1();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress2 = customerAddr.getAddress2();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress3 = customerAddr.getAddress3();
                    EpbPosGlobal.epbPoslogic.epbPosMas.daddress4 = customerAddr.getAddress4();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcityId = customerAddr.getCityId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dstateId = customerAddr.getStateId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId = customerAddr.getCountryId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode = customerAddr.getPostalcode();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dphone = customerAddr.getPhone();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dfax = customerAddr.getFax();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId = customerAddr.getZoneId();
                    EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo = customerAddr.getAttnTo();
                }
            } else {//POS VIP
                // The VIP is usable at this POS when its ORG_ID is null or empty, equals the POS
                // org, has the POS org as REF_ORG_ID, or is the master org of the POS org; that is
                // why the org ID is bound three times after the VIP ID.
                PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                        "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ",
                        Arrays.asList(new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
                // A VIP ID unknown to this org leaves the header without VIP data and, like the
                // customer path, skips the stored-value sign-in.
                if (posVipMas == null) {
                    return;
                }

                EpbPosGlobal.epbPoslogic.epbPosMas.vipID = vipId;
                // The header fields below are read from epbPosVip after getVip(vipId); posVipMas
                // itself only serves as the existence check above.
                EpbPosGlobal.epbPoslogic.epbPosVip.getVip(vipId);

                // vipId is known to be non-empty here because of the earlier return, so vipName is
                // always taken from epbPosVip on this path.
                if ((vipId != null) && (!"".equals(vipId))) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipName = EpbPosGlobal.epbPoslogic.epbPosVip.name;
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosMas.vipName = "";
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName = EpbPosGlobal.epbPoslogic.epbPosVip.christianName;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId = EpbPosGlobal.epbPoslogic.epbPosVip.classId;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassName = EpbPosGlobal.epbPoslogic.epbPosVip.className;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo = EpbPosGlobal.epbPoslogic.epbPosVip.cardNo;
                EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts;
                EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc;
                // The POS VIP path always starts with a point coefficient of one; the customer
                // path leaves vipPointCoef untouched.
                EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef = BigDecimal.ONE;
                EpbPosGlobal.epbPoslogic.epbPosVip.reportType = "";
				EpbPosGlobal.epbPoslogic.epbPosVip.reportType = EpbPosLogicEx.getVipClassReportType(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
            }
            // stored value vendor sign-in / access token handling
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                    && ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null) || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey))
                    && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode != null) && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode)) {
                // Reached only for stored-value vendor A with no work key yet and a non-empty shop
                // code; the key returned by signIn is kept on epbPosSetting, so later calls in the
                // same session see a key and skip the sign-in.
                EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EpbPosCommonUtility.signIn(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode);
            } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                    && ((EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey == null) || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey))
                    && (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode != null) && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingUniqgiftShopCode)) {//EDENRED
                // Vendor B under the same empty-key and shop-code test requests an access token
                // instead; the work key field is not written on this path.
                EpbPosCommonUtility.getEdenredAccessToken();
            }

        } catch (Exception ex) {
            // Exceptions are logged under the EpbPosLogicEx logger name and shown to the user; the
            // method itself never throws.
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            // Runs on every path, so the status listener fires after a normal finish, an early
            // return or a failed lookup alike.
            setItemStatus();
        }
    }


    /**
     * Commons-logging logger used by most methods here; defValueToPosmas and printInvoiceReport
     * log through java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosDocumentUtility.class);

    /**
     * Builds the POS document (master, lines and payments) from the current sale state and saves it.
     */
    public static synchronized boolean createDocument() throws InterruptedException, SQLException {
        // Returns true only after the master, its lines and its payments are merged and committed
        // on one ad-hoc connection; unpaidRecKey and unpaidDocId then hold the new master's key
        // and ID. It returns false for an empty line list, no connection, an empty doc ID, an
        // invalid exchange, an over-long column, a failed merge or any error. The method is
        // synchronized on the class, so two threads cannot build documents at the same time.
        try {
            // insertList keeps insertion order: the master first, then each new line followed by
            // any deposit line it updates, then the payments; the merge receives the entities in
            // exactly that order.
            List<Object> insertList = new ArrayList();
            // Campaign usage collected while building lines: VIP campaign logs (type V) and local
            // campaign keys (type P), each kept once per campaign record key, for trans types A
            // and G only.
            List<Object> pbcamLogUploadList = new ArrayList();
            List<BigDecimal> pbcamLogLocalUpdateList = new ArrayList();

            EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = true;
            if (EpbPosGlobal.epbPoslogic.epbPosLineList.isEmpty()) {
                return false;
            }

            int i;
            // The payment loop keeps the payment with the largest payMoney; its pmId becomes
            // defPmId, used for the master and every line. Example: payments of 30 and 70 give the
            // 70 payment's pmId. A later payment replaces only when strictly larger, so ties keep
            // the earlier one; a null amount compares as zero, and a null first amount leaves
            // pospayMoney null, so the next payment is taken outright.
            BigDecimal pospayMoney = null;
            String defPmId = "";
            String kktContent = "";
            for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                // Each step makes payment i the shared epbPosPay, so after the loop epbPosPay is
                // the last payment in the list.
                EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                if (pospayMoney == null) {
                    pospayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                    defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                } else {
                    BigDecimal compareObj = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney == null ? BigDecimal.ZERO
                            : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                    if (pospayMoney.compareTo(compareObj) < 0) {
                        pospayMoney = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney;
                        defPmId = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId;
                    }
                }
            }
            // Discount shares are computed before any entity is built, because the line loop below
            // copies lineDistVipdisc, lineDistHeaddisc and lineDistBoudledisc and their tax parts
            // into each Posline.
            distributeDocument();
            Connection con = null;
            PreparedStatement posFocPs = null;
            try {
                // Every insert shares this connection with auto-commit off, so a rollback drops
                // the whole document and nothing is half written.
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return false;
                }
                con.setAutoCommit(false);
                // Record keys are negative millisecond timestamps. With a clock value of 1000 the
                // master key is -1000, lines take -1001, -1002 and so on, and the payments
                // continue the same count. recKeyStep counts the keys already used and becomes 1
                // right after the master.
                String recKey = "" + (-1l * System.currentTimeMillis());
                String masRecKey = recKey;
                BigDecimal recKeyStep = BigDecimal.ZERO;
                // docDate on the header keeps the full timestamp from getDocDate, while the
                // DOC_DATE column of master, lines and payments gets the truncated dbDate.
                Date dbVersion = EpbPosLogicEx.getDocDate();
                Date dbDate = EpbPosLogicEx.getTruncDate(dbVersion);

                Date createDate = new Date();
                EpbPosGlobal.epbPoslogic.epbPosMas.docDate = dbVersion;
                // createDate is only set when empty, so a header that already had one keeps its
                // original creation time.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null) {
                    EpbPosGlobal.epbPoslogic.epbPosMas.createDate = createDate;
                }

                SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
                // When the last transaction fell on another calendar day than this document,
                // getCurrentMasNo is called, otherwise getMaxMasNo; the masNo either leaves on
                // epbPosSetting is what getDocIdForNewDocument turns into the doc ID.
                if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(dbVersion);
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(dbVersion);
                }
                EpbPosGlobal.epbPoslogic.epbPosMas.docId = EpbPosLogicEx.getDocIdForNewDocument(dbVersion, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                // A null or blank doc ID aborts before anything is written.
                if (EpbPosGlobal.epbPoslogic.epbPosMas.docId == null || EpbPosGlobal.epbPoslogic.epbPosMas.docId.trim().length() == 0) {
                    con.rollback();
                    return false;
                } else {
                    // Kept aside so the ID is published as unpaidDocId only after a successful
                    // commit.
                    String unpaidDocId = EpbPosGlobal.epbPoslogic.epbPosMas.docId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                    EpbPosGlobal.epbPoslogic.epbPosMas.masNo = EpbPosGlobal.epbPoslogic.epbPosSetting.masNo;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg = EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                    EpbPosGlobal.epbPoslogic.epbPosMas.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
                    EpbPosGlobal.epbPoslogic.epbPosMas.userId = EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
                    // For return (E) and refund (J) documents this document's points are taken off
                    // the VIP's running total, for every other type they are added;
                    // totalConsumePts is then added in both cases. Example: cumPts 500, totalPts
                    // 20 and totalConsumePts -100 give 420 for a sale and 380 for a return.
                    // epbPosVip.cumPts and both totals must be non-null.
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        EpbPosGlobal.epbPoslogic.epbPosMas.cumPts
                                = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosVip.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts);
                    }
                    EpbPosGlobal.epbPoslogic.epbPosMas.cumPts = EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.add(EpbPosGlobal.epbPoslogic.epbPosMas.totalConsumePts);
                    Posmas posmas = new Posmas();
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        // Every header amount follows one rule: for E and J it is stored negated,
                        // then truncated to 9 decimals with ROUND_DOWN, which cuts toward zero;
                        // for other types it is only truncated. Example: a return grand total of
                        // 12.3456789012 is stored as -12.345678901. A null source amount stays
                        // null.
                        posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setBeforeDisc(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc.setScale(9, BigDecimal.ROUND_DOWN));

                    }
                    posmas.setCardNo(EpbPosGlobal.epbPoslogic.epbPosMas.vipCardNo);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setChange(EpbPosGlobal.epbPoslogic.epbPosMas.change == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.change.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    posmas.setChristianName(EpbPosGlobal.epbPoslogic.epbPosMas.vipChristianName);
                    posmas.setClassId(EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId);
                    posmas.setCreateDate(EpbPosGlobal.epbPoslogic.epbPosMas.createDate == null ? createDate : EpbPosGlobal.epbPoslogic.epbPosMas.createDate);
                    posmas.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    posmas.setCumPts(EpbPosGlobal.epbPoslogic.epbPosMas.cumPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.cumPts.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                    posmas.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                    // Only the truncated date is stored as DOC_DATE; the time part stays on the
                    // in-memory header.
                    posmas.setDocDate(dbDate);
                    posmas.setDepositType("");
                    posmas.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosMas.empId1);
                    posmas.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosMas.empId2);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setGrantTotal(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    // lastupdate keeps an existing value from the header and otherwise takes the
                    // current time.
                    posmas.setLastupdate(EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate == null ? new Date() : EpbPosGlobal.epbPoslogic.epbPosMas.lastupdate);
                    posmas.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                    // lineCount and payCount are the sizes of the in-memory lists at this point,
                    // so they count every line and payment present when createDocument runs.
                    posmas.setLineCount(EpbPosGlobal.epbPoslogic.epbPosLineList.size());
                    // Precondition: lumpsuDisc, taxFlg, taxRate and transType must be non-null
                    // here; a null throws, and the catch below rolls back and returns false.
                    posmas.setLumpsumDisc(EpbPosGlobal.epbPoslogic.epbPosMas.lumpsuDisc.setScale(9, BigDecimal.ROUND_DOWN));
                    // masNo is converted through its string form into a BigDecimal; the same value
                    // is stamped on each payment below.
                    posmas.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                    posmas.setName(EpbPosGlobal.epbPoslogic.epbPosMas.vipName);
                    posmas.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    posmas.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                    posmas.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                    posmas.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                    posmas.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setPayVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.payVoucher.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    // Counted from the same list the payment loop below writes, so payCount always
                    // equals the number of Pospay rows inserted.
                    posmas.setPayCount(EpbPosGlobal.epbPoslogic.epbPosPayList.size());
                    posmas.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                    posmas.setRefDocId(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                    posmas.setRefDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.refDocDate);
                    // The master takes the base key itself; only later rows subtract recKeyStep
                    // from it.
                    posmas.setRecKey(new BigDecimal(recKey));
                    recKeyStep = recKeyStep.add(BigDecimal.ONE);
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        // RoundAmt is negated for E and J but, unlike the other header amounts,
                        // not rescaled; for other types it is copied unchanged.
                        posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt.multiply(EpbPosConstants.MINUS_ONE));
                    } else {
                        posmas.setReceivable(EpbPosGlobal.epbPoslogic.epbPosMas.receivable == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receivable.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setReceive(EpbPosGlobal.epbPoslogic.epbPosMas.receive == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.receive.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt);
                    }
                    posmas.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                    posmas.setTimeslotId(EpbPosGlobal.epbPoslogic.epbPosMas.timeslotId);
                    posmas.setDlyDate(EpbPosGlobal.epbPoslogic.epbPosMas.dlyDate);
                    posmas.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                    posmas.setSourceId(EpbPosGlobal.epbPoslogic.epbPosMas.sourceId);
                    posmas.setRefShopId(EpbPosGlobal.epbPoslogic.epbPosMas.refShopId);
                    // Every new master starts as unpaid (STATUS_UNPAID); its key and ID are
                    // exposed as unpaidRecKey and unpaidDocId after commit.
                    posmas.setStatusFlg(EpbPosConstants.STATUS_UNPAID);
                    posmas.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                    posmas.setTaxId(EpbPosGlobal.epbPoslogic.epbPosMas.taxId);
                    posmas.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                    posmas.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                    posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                    } else {
                        posmas.setTotalDisc(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalNet(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalNet.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalPts(EpbPosGlobal.epbPoslogic.epbPosMas.totalPts == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalPts.setScale(9, BigDecimal.ROUND_DOWN));
                        posmas.setTotalTax(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.totalTax.setScale(9, BigDecimal.ROUND_DOWN));
                    }
                    // An existing non-empty trace key on the header is reused; otherwise it is the
                    // POS number followed by the master key, so posNo P1 and key -1000 give
                    // P1-1000.
                    String traceRecKey = EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey != null ? !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey) ? EpbPosGlobal.epbPoslogic.epbPosMas.traceRecKey : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + recKey
                            : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + recKey;
                    posmas.setTraceRecKey(traceRecKey);
                    posmas.setTransType(EpbPosGlobal.epbPoslogic.epbPosMas.transType.charAt(0));
                    // timeStamp is the site number, a colon, and the current time as
                    // yyyyMMddHHmmss; payments below use a pattern with dashes and colons.
                    posmas.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                    // A blank VIP ID is stored as null, and without a VIP the default discount
                    // number replaces vipDisc.
                    posmas.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                    posmas.setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID) ? EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc : EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
                    posmas.setVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipPointCoef.setScale(9, BigDecimal.ROUND_DOWN));
                    // defPmId starts as "" and is only replaced by payment pmIds, so it is null
                    // only when the chosen payment's pmId is null, and then the header pmId is
                    // used; with no payments it stays "" and "" is stored.
                    posmas.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                    String subPmId = EpbPosLogicEx.getSubPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                    // getSubPmId's answer is stored only when it is non-blank, otherwise null.
                    posmas.setSubPmId(subPmId != null && subPmId.trim().length() != 0 ? subPmId : null);
                    posmas.setHeadCount(EpbPosGlobal.epbPoslogic.epbPosMas.headCount);
                    // The table ID goes into the ZONE_ID column, and check-out is stamped with the
                    // current time.
                    posmas.setZoneId(EpbPosGlobal.epbPoslogic.epbPosMas.tableId);
                    posmas.setCheckin(EpbPosGlobal.epbPoslogic.epbPosMas.checkIn);
                    posmas.setCheckout(new Date());
                    posmas.setDaddrName(EpbPosGlobal.epbPoslogic.epbPosMas.daddrName);
                    posmas.setDaddress1(EpbPosGlobal.epbPoslogic.epbPosMas.daddress1);
                    posmas.setDaddress2(EpbPosGlobal.epbPoslogic.epbPosMas.daddress2);
                    posmas.setDaddress3(EpbPosGlobal.epbPoslogic.epbPosMas.daddress3);
                    posmas.setDaddress4(EpbPosGlobal.epbPoslogic.epbPosMas.daddress4);
                    posmas.setDcityId(EpbPosGlobal.epbPoslogic.epbPosMas.dcityId);
                    posmas.setDstateId(EpbPosGlobal.epbPoslogic.epbPosMas.dstateId);
                    posmas.setDcountryId(EpbPosGlobal.epbPoslogic.epbPosMas.dcountryId);
                    posmas.setDpostalcode(EpbPosGlobal.epbPoslogic.epbPosMas.dpostalcode);
                    posmas.setDphone(EpbPosGlobal.epbPoslogic.epbPosMas.dphone);
                    posmas.setDfax(EpbPosGlobal.epbPoslogic.epbPosMas.dfax);
                    posmas.setDzoneId(EpbPosGlobal.epbPoslogic.epbPosMas.dzoneId);
                    posmas.setDattnTo(EpbPosGlobal.epbPoslogic.epbPosMas.dattnTo);

                    boolean isExchange = false;
                    boolean isAdd = false;
                    // First pass over the lines: sums S-line stock quantities into totalStkQty and
                    // detects exchanges and new items. Inside this S branch the X test can never
                    // match, so for E and J each quantity is subtracted and for all other types
                    // added; return S lines of 2 and 1 give totalStkQty -3. stkQty must be
                    // non-null on S lines.
                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                        // The code reads line i through epbPosLine right after getPosLine(i), so
                        // nothing may change the current line between that call and the reads that
                        // follow.
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                    && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                    .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                    || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                    || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                                posmas.setTotalStkQty(
                                        (posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)
                                );
                            } else {
                                posmas.setTotalStkQty(
                                        (posmas.getTotalStkQty() == null ? BigDecimal.ZERO : posmas.getTotalStkQty()).add(
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE)
                                        )
                                );
                            }
                        }
                        // An exchange line is an E-type S or N line copied from another POSN
                        // document, meaning srcCode POSN and a non-blank source doc ID; an A-type
                        // S or N line marks new goods. The else-if lets one line set at most one
                        // flag.
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "POSN".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.trim().length() != 0) {
                            isExchange = true;
                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)
                                && ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            isAdd = true;
                        }
                    }
                    insertList.add(posmas);
                    // A sale (A) with exchange lines is valid only with at least one new-goods
                    // line and a non-negative receivable; otherwise the transaction is rolled back
                    // and false returned. A valid one is stored with trans type B, set further
                    // down.
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && isExchange) {
                        if (!isAdd) {
                            con.rollback();
                            return false;
                        } else if (BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.receivable) > 0) {
                            con.rollback();
                            return false;
                        }
                    }

                    // Maps each in-memory line key, zero when null, to its new database key;
                    // several lines with a null key share one entry and the last one wins.
                    Map<BigDecimal, BigDecimal> poslineOriRecKeyToNewMapping = new HashMap();
                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i++) {
                        Posline posline = new Posline();
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        // kktContent collects "name amount" pairs joined by commas, the amount
                        // being net plus tax, for example "Tea 5.50,Cake 12.00". lineTotalNet and
                        // lineTotalTax must be non-null on every line.
                        kktContent = "".equals(kktContent) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name + " " + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax) : kktContent + "," + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name + " " + EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                        // Lines point back to the master through both MAIN_REC_KEY and
                        // MAS_REC_KEY, built from the master key string.
                        posline.setMainRecKey(new BigInteger(masRecKey));
                        posline.setMasRecKey(new BigInteger(masRecKey));
                        // Each line takes the next key down and advances recKeyStep, so keys stay
                        // unique across master, lines and payments within this document.
                        BigDecimal lineRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        posline.setRecKey(lineRecKey);
                        poslineOriRecKeyToNewMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey == null ? BigDecimal.ZERO
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.recKey, lineRecKey);
                        posline.setBatchId1("");
                        posline.setBatchId2("");
                        posline.setBatchId3("");
                        posline.setBatchId4("");

                        // A line with trans type E and a zero campaign price stores its net price
                        // as camPrice instead; camPrice must be non-null on such a line because it
                        // is compared without a null check.
                        if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType != null && "E".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.compareTo(BigDecimal.ZERO) == 0) {
                                posline
                                        .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline
                                        .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        } else {
                            posline
                                    .setCamPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice == null ? null
                                            : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.camPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        // cashCarryFlg and takeawayFlg are copied as they are; the no-change and
                        // voucher lines built in beforeAddDocument set cashCarryFlg to Y except
                        // for G and J documents.
                        posline.setCashCarryFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg);
                        posline.setTakeawayFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.takeawayFlg);
                        posline.setCurrId(EpbPosGlobal.epbPoslogic.epbPosMas.currId);
                        posline.setCurrRate(EpbPosGlobal.epbPoslogic.epbPosMas.currRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.currRate.setScale(9, BigDecimal.ROUND_DOWN));

                        posline.setDiscChr(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr);
                        posline.setDiscId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discId);
                        posline.setDiscName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discName);
                        posline.setDiscNum(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setDiscType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType.charAt(0));
                        posline.setDocDate(dbDate);
                        posline.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                        // A blank line employee falls back to the header's empId1 and empId2, so
                        // every line names an employee whenever the header does.
                        posline.setEmpId1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1 == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1) ? EpbPosGlobal.epbPoslogic.epbPosMas.empId1
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId1);
                        posline.setEmpId2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2 == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2) ? EpbPosGlobal.epbPoslogic.epbPosMas.empId2
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.empId2);

                        posline.setHeadFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg == null ? null
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.charAt(0));

                        // Line numbers are 1-based positions in the current list, so removing or
                        // reordering lines renumbers the rest.
                        posline.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));

                        // Line amounts keep their sign for any type other than E and J. For E and
                        // J the condition reduces to an X line with a blank stock ID: only such
                        // lines keep their sign and every other line is negated, so a return S
                        // line with lineTotal 20 is stored as -20.
                        if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                            posline
                                    .setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            posline
                                    .setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.setScale(9, BigDecimal.ROUND_DOWN));

                        } else {
                            posline
                                    .setLineTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax == null ? null
                                            : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotal(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalAftdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            posline.setLineTotalNet(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        // Single-letter codes are stored as the first character; a null code stays
                        // null, while an empty string would throw on charAt(0) and roll the
                        // document back.
                        posline.setLineType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType.charAt(0));
                        posline.setListPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        posline.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        posline.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        posline.setStoreId(EpbPosGlobal.epbPoslogic.epbPosSetting.storeId);
                        posline.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);

                        // Campaign data is copied per line; pbcamRecKey is converted to
                        // BigInteger, which drops any fraction.
                        posline.setMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                        posline.setPbcamCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode);
                        posline.setPbcamLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId);
                        posline.setPbcamDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId);
                        posline.setPbcamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                        posline.setMinPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.minPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setModel(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.model);
                        posline.setName(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                        posline.setNetPrice(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setOriRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.oriRecKey);
                        posline.setPluId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId);
                        posline.setSkuId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId);
                        posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pts.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setRef1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1);
                        posline.setRef2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2);
                        posline.setRef3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref3);
                        posline.setRef4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4);
                        posline.setRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.refNo);
                        posline.setPassCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.passCode);
                        // A blank line remark is replaced by the header remark.
                        posline.setRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark == null
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark.trim().length() == 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.remark
                                : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);
                        posline.setReturnId(EpbPosGlobal.epbPoslogic.epbPosMas.returnId);
                        // The returned quantity starts at zero on each new line.
                        posline.setRtnQty(BigDecimal.ZERO);
                        posline.setSrcCode(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcCode);
                        posline.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId);
                        posline.setSrcLineRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLineRecKey);
                        posline.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcLocId);
                        posline.setSrcRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcRecKey);
                        posline.setSrnId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srnId);
                        posline.setStkId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);

                        // stkQty follows the same sign rule as the line amounts above: negated for
                        // E and J unless the line is an X line with a blank stock ID.
                        if (((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || "X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && ((!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || !"X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null
                                || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))) {
                            posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            posline.setStkQty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? null
                                    : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        posline.setStkattr1(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1);
                        posline.setStkattr1Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1Id);
                        posline.setStkattr2(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2);
                        posline.setStkattr2Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2Id);
                        posline.setStkattr3(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3);
                        posline.setStkattr3Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3Id);
                        posline.setStkattr4(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4);
                        posline.setStkattr4Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4Id);
                        posline.setStkattr5(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5);
                        posline.setStkattr5Id(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5Id);
                        posline.setSubMcId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                        posline.setSubMcRemark(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark);
                        posline.setTaxId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId);
                        // The tax flag comes from the header while the tax ID and rate come from
                        // the line, so mixed tax rates can share one flag.
                        posline.setTaxFlg(EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.charAt(0));
                        posline.setTaxRate(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.setScale(9, BigDecimal.ROUND_DOWN));
                        posline.setTaxRefNo(EpbPosGlobal.epbPoslogic.epbPosMas.taxRefNo);
                        posline.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                        posline.setTransType(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType == null ? null : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType.charAt(0));
                        // Reuses the line's own non-empty trace key, else the POS number followed
                        // by the new line key, for example P1-1001.
                        traceRecKey = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("") ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey : EpbPosGlobal.epbPoslogic.epbPosSetting.posNo + lineRecKey;
                        posline.setTraceRecKey(traceRecKey);
                        posline.setUomId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId);
                        posline.setApproveEmpId(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.approveEmpId);

                        // A null VIP discount flag is stored as 'N'.
                        posline.setVipDiscFlg(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.charAt(0));
                        // This replaces the pts value set earlier with fixed campaign points times
                        // quantity, for example 5 × 3 = 15; lineFixedCamPts and stkQty must be
                        // non-null.
                        posline.setPts(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineFixedCamPts.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                        BigDecimal defDiscNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;

                        // With redeem calculation B, X lines always take the default discount; for
                        // other lines, and for X lines under other settings, a Y VIP flag takes
                        // the header VIP discount and anything else the default.
                        if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null && "X"
                                .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                        } else {

                            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? 'N' : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg).equals("Y")) {
                                posline
                                        .setVipDisc(EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc == null ? null : EpbPosGlobal.epbPoslogic.epbPosMas.vipDisc.setScale(9, BigDecimal.ROUND_DOWN));
                            } else {
                                posline.setVipDisc(defDiscNum == null ? null : defDiscNum.setScale(9, BigDecimal.ROUND_DOWN));
                            }
                        }

                        // Lines take the same VIP ID and default payment method as the master.
                        posline.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                        posline.setPmId(defPmId == null ? EpbPosGlobal.epbPoslogic.epbPosMas.pmId : defPmId);
                        posline.setLineDistVipdisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc);
                        posline.setLineDistVipdiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                        posline.setLineDistHeaddisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc);
                        posline.setLineDistHeaddiscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                        posline.setLineDistBoundledisc(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc);
                        posline.setLineDistBoundlediscTax(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);
                        // Each line gets its own create and update timestamps taken at the moment
                        // it is built.
                        posline.setCreateDate(new Date());
                        posline.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        posline.setLastupdate(new Date());
                        posline.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        insertList.add(posline);

                        // For a collection (H) or refund (J), a line with a trace key also updates
                        // the deposit line (trans type G, same TRACE_REC_KEY) read from the local
                        // database: its transFlg becomes 'I' for H or 'K' for J, and it joins the
                        // same merge, so the flag and the new document commit together. A missing
                        // deposit line is skipped.
                        if (("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                                && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals("")) {
                            Posline poslineUpdate = (Posline) EpbApplicationUtility.getSingleEntityBeanResult(Posline.class, "SELECT * FROM POSLINE WHERE TRACE_REC_KEY = ? AND TRANS_TYPE = 'G'", Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey));
                            if (poslineUpdate != null) {
                                if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('I');
                                }
                                if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    poslineUpdate.setTransType('G');
                                    poslineUpdate.setTransFlg('K');
                                }
                                poslineUpdate.setLastupdate(new Date());
                                poslineUpdate.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                insertList.add(poslineUpdate);
                            }
                        }

                        // Only sales (A) and deposits (G) collect campaign usage.
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 && "V"
                                    .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType)
                                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey != null) {
                                boolean isFind = false;
                                int j = 0;
                                // A linear search keeps one log per campaign key; three lines of
                                // campaign 77 and one of 88 give two logs.
                                for (j = 0; j < pbcamLogUploadList.size(); j++) {
                                    if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger().compareTo(((PosMcVipLog) pbcamLogUploadList.get(j)).getCamRecKey()) == 0) {
                                        isFind = true;
                                        break;
                                    }
                                }
                                if (!isFind) {
                                    // The log key and its srcRecKey are both the negative current
                                    // time in milliseconds.
                                    BigDecimal logKey = new BigDecimal(-1l * System.currentTimeMillis());
                                    PosMcVipLog posMcVipLog = new PosMcVipLog();
                                    posMcVipLog.setRecKey(logKey);
                                    posMcVipLog.setCamRecKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey.toBigInteger());
                                    posMcVipLog.setVipId(EpbPosGlobal.epbPoslogic.epbPosMas.vipID != null && EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosMas.vipID : null);
                                    posMcVipLog.setSrcCode("POSN");
                                    posMcVipLog.setSrcDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                                    posMcVipLog.setSrcDocDate(EpbPosGlobal.epbPoslogic.epbPosMas.docDate);
                                    posMcVipLog.setSrcLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                                    posMcVipLog.setSrcRecKey(logKey.toBigInteger());
                                    posMcVipLog.setCreateDate(new Date());
                                    posMcVipLog.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                                    pbcamLogUploadList.add(posMcVipLog);
                                }
                            } else if ("P".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey != null
                                    && !pbcamLogLocalUpdateList.contains(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey)) {
                                // Type P campaign keys are kept once each in the local update
                                // list.
                                pbcamLogLocalUpdateList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey);
                            }
                        }
                    }

                    // Payment pass: each payment takes the next negative key, and payLindRecKey
                    // ends holding the last payment's key.
                    for (i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
                        Pospay pospay = new Pospay();
                        EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
                        BigDecimal payRecKey = new BigDecimal(recKey).subtract(recKeyStep);
                        recKeyStep = recKeyStep.add(BigDecimal.ONE);
                        EpbPosGlobal.epbPoslogic.epbPosMas.payLindRecKey = payRecKey;
                        pospay.setRecKey(payRecKey);
                        pospay.setDeptId(EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
                        pospay.setDocDate(dbDate);
                        pospay.setDocId(EpbPosGlobal.epbPoslogic.epbPosMas.docId);
                        pospay.setLastupdate(new Date());
                        pospay.setLastupdateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                        pospay.setLineNo(new BigDecimal(i).add(BigDecimal.ONE));
                        pospay.setOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        pospay.setLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        pospay.setShopId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                        pospay.setShopName(EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
                        pospay.setPosNo(EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                        // Payments reference the master key through both MAIN_REC_KEY and
                        // MAS_REC_KEY, like the lines.
                        pospay.setMainRecKey(new BigInteger(masRecKey));
                        pospay.setMasNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosMas.masNo + ""));
                        pospay.setMasRecKey(new BigInteger(masRecKey));
                        pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                        // E and J negate change and currency amount before truncation, as on the
                        // header.
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                        } else {
                            pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.setScale(9, BigDecimal.ROUND_DOWN));
                        }

                        pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                        // payCurrRate has no null check, so every payment needs a currency rate.
                        pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate.setScale(9, BigDecimal.ROUND_DOWN));
                        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // payMoney is stored as received minus change, nulls counting as zero,
                            // negated for E and J. Example: received 100 and change 12.5 give
                            // 87.5, or -87.5 on a refund.
                            pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ?
                                    BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive)
                                    .subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? EpbPosConstants.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange)
                                    .multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(EpbPosConstants.MINUS_ONE).setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt.multiply(EpbPosConstants.MINUS_ONE));
                        } else {
                            pospay.setPayMoney((EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ?
                                    EpbPosConstants.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive)
                                    .subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange)
                                    .setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.setScale(9, BigDecimal.ROUND_DOWN));
                            pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt);
                        }
                        pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        // A blank sub payment method is stored as null rather than as an empty
                        // string.
                        pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.trim().length() == 0 ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
                        pospay.setRemark(EpbPosGlobal.epbPoslogic.epbPosMas.remark);
                        // Payment flags are stored as their first character; an empty string would
                        // throw here.
                        pospay.setPtsFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ptsFlg.charAt(0));
                        pospay.setRefFlg(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg == null ? null : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg.charAt(0));
                        pospay.setCreateDate(new Date());
                        pospay.setCreateUserId(EpbPosGlobal.epbPoslogic.epbPosMas.userId);
                        // Payment timestamps use yyyy-MM-dd HH:mm:ss, unlike the yyyyMMddHHmmss of
                        // master and lines.
                        pospay.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        insertList.add(pospay);
                    }
                    // Any master, line or payment that checkBeanOverColumnLength flags ends the
                    // method with false before the merge; updated deposit lines are checked as
                    // well since they are Posline objects.
                    for (Object obj : insertList) {
                        if ((obj instanceof Posmas || obj instanceof Posline || obj instanceof Pospay) && EpbPosCheckUtility.checkBeanOverColumnLength(obj)) {
                            return false;
                        }
                    }

                    // posmas is already in insertList and the list holds that same object, so
                    // switching it to type B here still reaches the merge; the switch happens
                    // after the column check.
                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && isExchange && isAdd) {
                        posmas.setTransType("B".charAt(0));
                    }
                    // The merge writes every collected entity on con; a false answer rolls all of
                    // them back.
                    List<Object> entitiesToMerge = new ArrayList();
                    entitiesToMerge.clear();
                    entitiesToMerge.addAll(insertList);
                    if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge, con)) {
                        con.rollback();
                        return false;
                    }
                    // Only after the commit are the unpaid key and ID published on epbPosMas.
                    con.commit();
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidRecKey = new BigDecimal(masRecKey);
                    EpbPosGlobal.epbPoslogic.epbPosMas.unpaidDocId = unpaidDocId;
                    return true;
                }
            } catch (Throwable ex) {
                // Any error inside the transaction, checked or not, is logged and rolled back, and
                // the method reports false instead of throwing.
                LOG.error("Add document failed!", ex);
                con.rollback();
                return false;
            } finally {
                // Cleared on every path out of the inner try, before the statement and connection
                // are released.
                EpbPosGlobal.epbPoslogic.epbPosSetting.addingDocument = false;
                PosUploadDataToServer.release(posFocPs);
                PosUploadDataToServer.release(con);
            }
        } catch (Throwable ex) {
            // Errors raised outside the connection block, including from distributeDocument or
            // from a failing rollback in the inner catch, end here as false.
            LOG.error("Add document failed!", ex);
            return false;
        }
    }
    /**
     * Shared constants for the distribution and coupon code; comparisons use compareTo, so the
     * scale of a value does not matter.
     */
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    
    /**
     * Flips signs for returns and refunds and builds the negative voucher lines.
     */
    private final static BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    
    
    /**
     * Spreads discount and charge lines over the goods lines they apply to and stores each share
     * on the line: the VIP discount (Y lines), the head discount (M lines without a second-stage
     * campaign), the second-stage head discount (M lines with one) and a bundle bucket fed by X
     * lines and by C lines without svtypeStk. Each share is proportional to the line's net or tax,
     * the rounding remainder goes to one chosen line, and C lines with svtypeStk go to
     * distributeCouponStk. Source lines are tagged invmoveId DISTRIBUTED.
     */
    public static void distributeDocument (){  
        
        LOG.info("--distributeDocument--");
        
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Nothing to spread on an empty sale.
            if(size == 0){
                return;
            }
       
        // Only types A, E, H, G and J are distributed; any other type returns with every line
        // share left as it was.
        if(!("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) 
                || ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) || ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)))){
            return;
        }
        
        // Each bucket has an amount to spread (the …Dist pair), a qualifying base it is spread
        // over (…TotalNet and …TotalTax), the sum actually assigned (…DistributeTotal…) and a
        // chosen line index that receives remainders.
        BigDecimal vipDiscDist = ZERO;
        BigDecimal vipDiscTaxDist = ZERO;
        BigDecimal headDiscDist = ZERO;
        BigDecimal headDiscTaxDist = ZERO;
        

        BigDecimal boudleDiscDist = ZERO;
        
        
        BigDecimal boudleDiscTaxDist = ZERO;
        
        BigDecimal shopHeadDiscDist = ZERO;
        BigDecimal shopHeadDiscTaxDist = ZERO;
        
        BigDecimal vipTotalNet = ZERO;
        BigDecimal vipTotalTax = ZERO;
        BigDecimal vipDistributeTotalNet = ZERO;
        BigDecimal vipDistributeTotalTax = ZERO;
        int maxVipIndex = -1;
        BigDecimal maxVipAmt = ZERO;
        
        BigDecimal headTotalNet = ZERO;
        BigDecimal headTotalTax = ZERO;
         
        BigDecimal headDistributeTotalNet = ZERO;
        BigDecimal headDistributeTotalTax = ZERO;
        // Campaign IDs of the head discount line and of the second-stage one; when several M lines
        // exist, the last one of each kind wins.
        String headDistributeMcId = "";
        int maxHeadIndex = -1;
        BigDecimal maxHeadAmt = ZERO;
          
        BigDecimal boudleTotalNet = ZERO;
        BigDecimal boudleTotalTax = ZERO;
        
        BigDecimal boudleDistributeTotalNet = ZERO;
        BigDecimal boudleDistributeTotalTax = ZERO;
        
        BigDecimal shopHeadTotalNet = ZERO;
        BigDecimal shopHeadTotalTax = ZERO;
        
        BigDecimal shopHeadDistributeTotalNet = ZERO;
        BigDecimal shopHeadDistributeTotalTax = ZERO;
        String shopHeadDistributeMcId = "";
        int maxShopHeadIndex = -1;
        BigDecimal maxShopHeadAmt = ZERO;
        
        
        int maxBoudleIndex = -1;
        BigDecimal maxBoudleAmt = ZERO;
        Map<String,BigDecimal> svtypeStkToMoneyMapping = new HashMap<>();
        // find the campaign ids of the header discount lines (plain and second stage)
        for (int i = 0 ; i < size; i++){
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() == 0) ){
                // A null mcId is stored as "", which the head tests below then compare against.
                headDistributeMcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId;
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0){
                 shopHeadDistributeMcId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId ;
                
            }
        }
        
        
        for (int i = 0; i < size; i++){
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            System.out.println("lineTotalNet:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet+",lineTotalTax:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax
            +",lineTotalAftDisc:"+EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
            // Every line's shares are reset first, so lines that no longer qualify lose earlier
            // values; the coupon-stock shares are reset separately in distributeCouponStk.
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = ZERO;
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = ZERO;
            
            // A Y line holds the VIP discount to spread; assignment rather than addition means
            // only the last Y line counts.
            if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)){
                vipDiscDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet;
                vipDiscTaxDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() == 0) ){
                
                // Plain head discount lines (M without a second stage) are added up, so several of
                // them combine into one amount to spread.
                headDiscDist = headDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                headDiscTaxDist = headDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                
            }else if("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0  ){
                // Second-stage M lines are added up the same way into their own bucket.
                shopHeadDiscDist = shopHeadDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                shopHeadDiscTaxDist = shopHeadDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }
            else if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)  && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() == 0)){    
               // A C line without svtypeStk joins the bundle bucket when the sale-charge setting
               // is Y, or when it is some other non-null value than N and the line's stock ID
               // differs from that value; with N or null the line is neither spread nor tagged.
               // Example: setting FEE1 spreads every charge except stock FEE1.
               if("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)  && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist))){
                   boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                   boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                   EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
               }   
               
            }             
               
               else if("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)  && (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk.length() != 0)){                 
                   // C lines with svtypeStk pass the same setting test but are summed by
                   // lineTotalAftDisc per svtypeStk key, not by net and tax, and are spread later
                   // by distributeCouponStk. Example: two lines of key K with -5 and -3 give K
                   // mapped to -8.
                   if(("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) || (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)  && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist)))){
                        // coupon charges are summed per stored-value type and distributed separately
                        if(svtypeStkToMoneyMapping.containsKey(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)){
                           BigDecimal oriMoney = svtypeStkToMoneyMapping.get(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk);
                           svtypeStkToMoneyMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk , oriMoney.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                        }else{
                            svtypeStkToMoneyMapping.put(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk , EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        }
                        
                       EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                   }
               
            }else if("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ){
                // Points-redemption X lines always join the bundle bucket, with no setting test.
                boudleDiscDist = boudleDiscDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                boudleDiscTaxDist = boudleDiscTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax); 
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
            }else if(("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) && 
                    // for returns and exchanges, lines with a source document must be negative and lines without one positive
                    ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)|| "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 )) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0 )) :(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 ))) {
                  
                    // A goods line reaches here when, for types other than E and J,
                    // lineTotalAftDisc is positive; for E and J when it has a source doc and a
                    // positive amount, or no source doc and a negative amount. Zero-amount lines
                    // never qualify. Within, a line joins the VIP base only when both its VIP flag
                    // and its discount-reason VIP flag are Y.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) 
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg)) {
                        vipTotalNet = vipTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        vipTotalTax = vipTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        // This test updates the index for every positive amount, so it ends on the
                        // last qualifying line with a positive lineTotalAftDisc rather than on the
                        // largest; a zero or negative line is never chosen, and if none is
                        // positive the index stays -1 and no remainder is assigned. The head,
                        // second-stage and bundle indexes below work the same way.
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxVipAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxVipIndex = i;
                            maxVipAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    // With no head campaign ID every head-flagged line with discount-reason flag Y
                    // counts; with one, only lines whose headdiscMcId matches it, a null
                    // headdiscMcId counting as "".
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) 
                            && (headDistributeMcId == null || headDistributeMcId.length() == 0 || headDistributeMcId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId )) 
                            && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)) {
                        headTotalNet = headTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        headTotalTax = headTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxHeadAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxHeadIndex = i;
                            maxHeadAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    // The second-stage base takes every qualifying line that carries its own
                    // secondStageCamId once any second-stage M line exists; the campaign IDs
                    // themselves are not compared.
                    if(shopHeadDistributeMcId != null && shopHeadDistributeMcId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0 ){
                        shopHeadTotalNet = shopHeadTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                        shopHeadTotalTax = shopHeadTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                        
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxShopHeadAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                            maxShopHeadIndex = i;
                            maxShopHeadAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        }
                    }
                    
                    
                    
                    // Every qualifying goods line joins the bundle base, with no flag test.
                    boudleTotalNet = boudleTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                    boudleTotalTax = boudleTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                    
                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxBoudleAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                        maxBoudleIndex = i;
                        maxBoudleAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                    }
                }    
        }
        
        LOG.info("vipTotalNet:" + vipTotalNet + ",vipTotalTax:" + vipTotalTax + ",headTotalNet:" + headTotalNet 
                +",headTotalTax:"+headTotalTax+",shopHeadTotalNet:"+shopHeadTotalNet+",shopHeadTotalTax:"+ shopHeadTotalTax
                +",boudleTotalNet:"+boudleTotalNet+",boudleTotalTax:"+boudleTotalTax
               + ",vipDiscDist:" + vipDiscDist + ",vipDiscTaxDist:" + vipDiscTaxDist 
               + ",headDiscDist:" + headDiscDist + ",headDiscTaxDist:" + headDiscTaxDist 
               + ",boudleDiscDist:" + boudleDiscDist + ",boudleDiscTaxDist:" + boudleDiscTaxDist);
        
        // returns and exchanges distribute the discounts with reversed sign
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // The discount lines were summed with their stored sign; for E and J only the amounts
            // to spread are flipped, not the goods bases, so each share's sign comes from amount ×
            // line ÷ base.
            vipDiscDist = vipDiscDist.multiply(NEGATIVE_ONE);
            vipDiscTaxDist = vipDiscTaxDist.multiply(NEGATIVE_ONE);
            headDiscDist = headDiscDist.multiply(NEGATIVE_ONE);
            headDiscTaxDist = headDiscTaxDist.multiply(NEGATIVE_ONE);            
            boudleDiscDist = boudleDiscDist.multiply(NEGATIVE_ONE);
            boudleDiscTaxDist = boudleDiscTaxDist.multiply(NEGATIVE_ONE);
            shopHeadDiscDist = shopHeadDiscDist.multiply(NEGATIVE_ONE);
            shopHeadDiscTaxDist = shopHeadDiscTaxDist.multiply(NEGATIVE_ONE);
        }
        // The share pass runs only when some bucket has something to spread; otherwise every share
        // stays at the zero set above.
        if (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0 
                ||headDiscDist.compareTo(ZERO) != 0 ||headDiscTaxDist.compareTo(ZERO) != 0 ||  shopHeadDiscDist.compareTo(ZERO) != 0 || shopHeadDiscTaxDist.compareTo(ZERO) != 0 || boudleDiscDist.compareTo(ZERO) != 0||boudleDiscTaxDist.compareTo(ZERO) != 0 ) {
            for (int i = 0 ; i < size ; i++){
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                // Only goods lines receive shares: Y, M, C and X lines are excluded, and the same
                // sign rule as in the first pass applies, so the receiving lines match the lines
                // summed into the bases.
                if (!("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))  && !("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))  && (!("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) && !("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                        && ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? (((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 )) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0 )) ) :(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 ))) {
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonVipDiscFlg)) {
                            if (vipDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && vipTotalNet.compareTo(ZERO) != 0) {
                                // Share = bucket × line net ÷ base net, to 6 decimals HALF_UP,
                                // then passed through getSHWRLineTaxAmount. Example: a -10 VIP
                                // discount over bases of 30 and 70 gives -3 and -7. A zero line
                                // net or zero base skips the line and leaves its share at zero.
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(vipTotalNet, 6, RoundingMode.HALF_UP));
                                vipDistributeTotalNet = vipDistributeTotalNet.add(distributeAmt);
                                
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = distributeAmt;
                            } 
    
                            // Tax is spread separately in proportion to line tax, so a line
                            // without tax gets no tax share even when it has a net share.
                            if (vipDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && vipTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(vipDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(vipTotalTax, 6, RoundingMode.HALF_UP));
                                vipDistributeTotalTax = vipDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = distributeAmt;
                            }
                        }
                        
                      
    
                        // Unlike the first pass, the head campaign ID must match exactly here, a
                        // null headdiscMcId counting as "".
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) && 
                                headDistributeMcId .equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null?"":EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId )
                                && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.posDiscReasonHeadDiscFlg)) {
                            
                            if (headDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && headTotalNet.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(headTotalNet, 6, RoundingMode.HALF_UP));
                                headDistributeTotalNet = headDistributeTotalNet.add(distributeAmt);
                                
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = distributeAmt;
                            }
                            
                            if (headDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && headTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(headDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(headTotalTax, 6, RoundingMode.HALF_UP));
                                headDistributeTotalTax = headDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = distributeAmt;
                            }
                        }
                        
                        // Second-stage shares are added onto lineDistHeaddisc and
                        // lineDistHeaddiscTax, so one line can carry both head discounts in the
                        // same fields.
                        if(shopHeadDistributeMcId != null && shopHeadDistributeMcId.length() != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.secondStageCamId.length() != 0 ){
                            if (shopHeadDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && shopHeadTotalNet.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(shopHeadDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                        .divide(shopHeadTotalNet, 6, RoundingMode.HALF_UP));
                                shopHeadDistributeTotalNet = shopHeadDistributeTotalNet.add(distributeAmt);
                                
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(distributeAmt);
                            }
                            
                            if (shopHeadDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && shopHeadTotalTax.compareTo(ZERO) != 0) {
                                BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(shopHeadDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                        .divide(shopHeadTotalTax, 6, RoundingMode.HALF_UP));
                                shopHeadDistributeTotalTax = shopHeadDistributeTotalTax.add(distributeAmt);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(distributeAmt);
                            }
                        }
                        
                        
                        // Bundle shares use the same formula over the bundle base of all
                        // qualifying goods lines.
                        if (boudleDiscDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && boudleTotalNet.compareTo(ZERO) != 0) {
                            BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet)
                                    .divide(boudleTotalNet, 6, RoundingMode.HALF_UP));
                            
                            boudleDistributeTotalNet = boudleDistributeTotalNet.add(distributeAmt);
                            
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = distributeAmt;
                        }
                        if (boudleDiscTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && boudleTotalTax.compareTo(ZERO) != 0) {
                            BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(boudleDiscTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax)
                                    .divide(boudleTotalTax, 6, RoundingMode.HALF_UP));
                            boudleDistributeTotalTax = boudleDistributeTotalTax.add(distributeAmt);
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = distributeAmt;
                        }
                }
            }
        }
        
        LOG.info("vipDistributeTotalNet:" + vipDistributeTotalNet  + "vipDistributeTotalTax:" + vipDistributeTotalTax 
        + "headDistributeTotalNet:" + headDistributeTotalNet + "headDistributeTotalTax:" + headDistributeTotalTax 
               + "shopHeadDistributeTotalNet:" + shopHeadDistributeTotalNet + "shopHeadDistributeTotalTax:" + shopHeadDistributeTotalTax 
        + "boudleDistributeTotalNet:" + boudleDistributeTotalNet+"boudleDistributeTotalTax:" + boudleDistributeTotalTax);
        
        // the remainder left by rounding goes to the chosen line of each discount kind
        if ((vipDiscDist.compareTo(vipDistributeTotalNet) != 0 || vipDiscTaxDist.compareTo(vipDistributeTotalTax) != 0) && maxVipIndex >= 0) {
            // The difference between the amount to spread and the sum actually assigned, net and
            // tax separately, is added to the chosen line. Example: if the VIP shares sum to
            // -9.999999 against -10, the chosen line gets another -0.000001.
            EpbPosGlobal.epbPoslogic.getPosLine(maxVipIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(vipDiscDist.subtract(vipDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax.add(vipDiscTaxDist.subtract(vipDistributeTotalTax)));
        }
        
        if ((headDiscDist.compareTo(headDistributeTotalNet) != 0 || headDiscTaxDist.compareTo(headDistributeTotalTax) != 0) && maxHeadIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxHeadIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(headDiscDist.subtract(headDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(headDiscTaxDist.subtract(headDistributeTotalTax)));
        }
        
        if ((shopHeadDiscDist.compareTo(shopHeadDistributeTotalNet) != 0 || shopHeadDiscTaxDist.compareTo(shopHeadDistributeTotalTax) != 0) && maxShopHeadIndex >= 0) {
            // The second-stage remainder is added to the head fields of its own chosen line.
            EpbPosGlobal.epbPoslogic.getPosLine(maxShopHeadIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(shopHeadDiscDist.subtract(shopHeadDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax.add(shopHeadDiscTaxDist.subtract(shopHeadDistributeTotalTax)));
        }
        
        if ((boudleDiscDist.compareTo(boudleDistributeTotalNet) != 0 ||boudleDiscTaxDist.compareTo( boudleDistributeTotalTax) != 0) && maxBoudleIndex >= 0) {
            EpbPosGlobal.epbPoslogic.getPosLine(maxBoudleIndex);
            
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(boudleDiscDist.subtract(boudleDistributeTotalNet)));
            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax.add(boudleDiscTaxDist.subtract(boudleDistributeTotalTax)));
        }
        
        // Rounding pass for VIP shares: each line's net plus tax share is rounded with
        // getRoundLineTotalAftDisc, the line's net share is moved by minus the rounding
        // difference, and the summed differences are added to the chosen line, so the bucket total
        // stays the same. Example: a share of 3.336 rounded to 3.34 has difference 0.004, so that
        // line drops 0.004 and the chosen line gains the total of all such differences.
        if (maxVipIndex >= 0 && (vipDiscDist.compareTo(ZERO) != 0 || vipDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistVipdisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistVipdisc = totalDiffDistVipdisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistVipdisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxVipIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc.add(totalDiffDistVipdisc));
            }
        }
        
        // The same rounding pass for head shares, which at this point also hold any second-stage
        // amounts.
        if (maxHeadIndex >= 0 && (headDiscDist.compareTo(ZERO) != 0 || headDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistHeaddisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistHeaddisc = totalDiffDistHeaddisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistHeaddisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxHeadIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc.add(totalDiffDistHeaddisc));
            }
        }
        
        // The same rounding pass for bundle shares.
        if (maxBoudleIndex >= 0 && (boudleDiscDist.compareTo(ZERO) != 0 || boudleDiscTaxDist.compareTo(ZERO) != 0)) {
            BigDecimal totalDiffDistBoudledisc = ZERO;
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax);
                BigDecimal newDist =  EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                if (newDist.compareTo(oriDist) != 0) {
                    totalDiffDistBoudledisc = totalDiffDistBoudledisc.add(newDist.subtract(oriDist));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.subtract(newDist.subtract(oriDist)));
                }
            }
            if (totalDiffDistBoudledisc.compareTo(ZERO) != 0) {
                EpbPosGlobal.epbPoslogic.getPosLine(maxBoudleIndex);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc.add(totalDiffDistBoudledisc));
            }
        }
        // Coupon-type charges are spread last, by distributeCouponStk, into the separate
        // lineDistCouponStk fields.
        if(!svtypeStkToMoneyMapping.isEmpty()){
            distributeCouponStk(svtypeStkToMoneyMapping);
        }
    }

    /**
     * Spreads the coupon stock charge lines of each svtype stock over the matching sale lines
     * of the current POS transaction, then rounds the distributed amounts and puts the
     * remaining difference on the line chosen as the largest.
     */
    public static void distributeCouponStk(Map<String, BigDecimal> svtypeStkToMoneyMapping) {
        // Called by distributeDocument with the per-svtypeStk sums. Only the map's keys are used:
        // for each key the amount to spread is summed again from its C lines' net and tax, and the
        // base from its qualifying goods lines.
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();

        if (size == 0) return;

        // Same trans-type filter as distributeDocument; other types leave the coupon-stock shares
        // untouched.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ||
                "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

            // Every line is zeroed once before the key passes, so lines that do not qualify end
            // up with no share.
            for (int i = 0; i < size; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = ZERO;
                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = ZERO;
            }

            // Each svtypeStk key is handled on its own: sum its C lines as the amount to spread,
            // sum its qualifying S and N lines as the base, spread, assign the remainder, then
            // round.
            for (String svtypeStk : svtypeStkToMoneyMapping.keySet()) {

                BigDecimal couponStkDist = ZERO;
                BigDecimal couponStkTaxDist = ZERO;
                BigDecimal couponStkTotalNet = ZERO;
                BigDecimal couponStkTotalTax = ZERO;
                BigDecimal couponStkDistributeTotalNet = ZERO;
                BigDecimal couponStkDistributeTotalTax = ZERO;
                int maxCouponStkIndex = -1;
                BigDecimal maxCouponStkAmt = ZERO;


                for (int i = 0; i < size; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                            // Same sale-charge setting test as in distributeDocument; the
                            // DISTRIBUTED tag is set again here.
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) ||
                                    (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist != null && !"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist))) {
                                couponStkDist = couponStkDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                couponStkTaxDist = couponStkTaxDist.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.invmoveId = "DISTRIBUTED";
                            }
                        }
                    }  else if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                            "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                        if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                            // For types other than E and J a goods line of this key needs a
                            // positive amount; for E and J either a source doc with a positive
                            // amount or no source doc with a negative amount. The chosen index
                            // ends on the last qualifying line with a positive amount, as in
                            // distributeDocument.
                            if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) {
                                    couponStkTotalNet = couponStkTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                    couponStkTotalTax = couponStkTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxCouponStkAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxCouponStkIndex = i;
                                        maxCouponStkAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            } else {
                                if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) &&
                                        ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {
                                    couponStkTotalNet = couponStkTotalNet.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
                                    couponStkTotalTax = couponStkTotalTax.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax);

                                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0 || maxCouponStkAmt.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc) < 0) {
                                        maxCouponStkIndex = i;
                                        maxCouponStkAmt = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                                    }
                                }
                            }
                        }

                    }
                }
                // As in distributeDocument, E and J flip the amount to spread but not the base.
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    couponStkDist = couponStkDist.multiply(NEGATIVE_ONE);
                    couponStkTaxDist = couponStkTaxDist.multiply(NEGATIVE_ONE);
                }

                if (couponStkDist.compareTo(ZERO) != 0 || couponStkTaxDist.compareTo(ZERO) != 0) {
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);

                        if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                                "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                                // Only sale lines of this key take a share, chosen by the
                                // same test used when the totals were collected.
                                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 : (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {

                                    // Share = key amount × line net ÷ key base, to 6 decimals
                                    // HALF_UP, then getSHWRLineTaxAmount. Example: -8 over lines
                                    // of net 20 and 60 gives -2 and -6.
                                    if (couponStkDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet.compareTo(ZERO) != 0 && couponStkTotalNet.compareTo(ZERO) != 0) {
                                        BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(couponStkDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet).divide(couponStkTotalNet, 6, RoundingMode.HALF_UP));
                                        couponStkDistributeTotalNet = couponStkDistributeTotalNet.add(distributeAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = distributeAmt;
                                    }

                                    if (couponStkTaxDist.compareTo(ZERO) != 0 && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax.compareTo(ZERO) != 0 && couponStkTotalTax.compareTo(ZERO) != 0) {
                                        BigDecimal distributeAmt = EpbPosLine.getSHWRLineTaxAmount(couponStkTaxDist.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax).divide(couponStkTotalTax, 6, RoundingMode.HALF_UP));
                                        couponStkDistributeTotalTax = couponStkDistributeTotalTax.add(distributeAmt);
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = distributeAmt;
                                    }
                                }
                            }
                        }
                    }
                }



                // The remainder of this key goes to its chosen line; with index -1 it is not
                // assigned anywhere.
                if ((couponStkDist.compareTo(couponStkDistributeTotalNet) != 0 || couponStkTaxDist.compareTo(couponStkDistributeTotalTax) != 0) && (maxCouponStkIndex >= 0)) {
                    EpbPosGlobal.epbPoslogic.getPosLine(maxCouponStkIndex);
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(couponStkDist.subtract(couponStkDistributeTotalNet));
                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax.add(couponStkTaxDist.subtract(couponStkDistributeTotalTax));
                }

                // Rounding pass per key over the goods lines of that key that passed the share
                // test; the running total of differences is added to the chosen line so the key's
                // total is unchanged.
                if (maxCouponStkIndex >= 0 && (couponStkDist.compareTo(ZERO) != 0 || couponStkTaxDist.compareTo(ZERO) != 0)) {

                    BigDecimal totalDiffDistBoudledisc = ZERO;
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) ||
                                "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if (svtypeStk.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svtypeStk)) {
                                if (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0 : (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) > 0) && ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId != null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId)) || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.compareTo(ZERO) < 0)) {

                                    BigDecimal oriDist = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStkTax);
                                    BigDecimal newDist = EpbPosLogicEx.getRoundLineTotalAftDisc(oriDist);
                                    if (newDist.compareTo(oriDist) != 0) {
                                        totalDiffDistBoudledisc = totalDiffDistBoudledisc.add(newDist.subtract(oriDist));
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.subtract(newDist.subtract(oriDist));
                                    }
                                }
                            }
                        }
                    }

                    if (totalDiffDistBoudledisc.compareTo(ZERO) != 0) {
                        EpbPosGlobal.epbPoslogic.getPosLine(maxCouponStkIndex);
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistCouponStk.add(totalDiffDistBoudledisc);
                    }
                }
            }
        }
    }

  /**
   * Turns the current deposit collection (type H) into documents through PosCollectUtility on one
   * local transaction, then runs the tax-invoice updates and the vendor, payment and CRM calls
   * that apply on the same connection; any failure rolls back and returns false. After the commit
   * it prints the refund and collection documents, reloads the collection and issues coupons. The
   * outer finally prepares a new sale only when isSuccess is true.
   */
  public static boolean generateCollectionDocument() {
    boolean isSuccess = false;
    try {
      // Only collection (H) documents are accepted.
      if (!"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
        LOG.debug("Trans type is not COLLECTION");
        return false;
      }
      // refDocId names the deposit being collected; without it there is nothing to collect.
      if (EpbPosGlobal.epbPoslogic.epbPosMas.refDocId == null || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId)) {
        LOG.debug("Deposit doc ID does not exists");
        EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_6", "Deposit doc ID does not exists", null);
        return false;
      }
      Map<String, Object> extraParam = new HashMap();
      // With printing, invoice control and TW e-invoice all Y, the e-invoice dialog opens seeded
      // with the header values; cancelling aborts, otherwise the chosen type and codes are written
      // to the header and into extraParam for the collection call.
      if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)) {
        PosTwEinvDialog twEinvDialog = new PosTwEinvDialog(null);
        twEinvDialog.einvType = EpbPosGlobal.epbPoslogic.epbPosMas.einvType;
        twEinvDialog.einvCode1 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1;
        twEinvDialog.einvCode2 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2;
        twEinvDialog.einvCode3 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3;
        twEinvDialog.setVisible(true);
        if (twEinvDialog.isCancelled()) {
          return false;
        } else {
          extraParam.put("twInvFlg", "Y");
          extraParam.put("einvType", twEinvDialog.getEinvType());
          extraParam.put("einvCode1", twEinvDialog.getEinvCode1());
          extraParam.put("einvCode2", twEinvDialog.getEinvCode2());
          extraParam.put("einvCode3", twEinvDialog.getEinvCode3());
          
          EpbPosGlobal.epbPoslogic.epbPosMas.einvType = twEinvDialog.getEinvType();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1 = twEinvDialog.getEinvCode1();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2 = twEinvDialog.getEinvCode2();
          EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3 = twEinvDialog.getEinvCode3();

          EpbPosGlobal.epbPoslogic.isPrintDocId = twEinvDialog.isPrint();
          EpbPosGlobal.epbPoslogic.printType = twEinvDialog.getPrintType();
          
          // Print type 2 stores printmarkFlg 'N'; any other type stores 'Y'.
          EpbPosGlobal.epbPoslogic.epbPosMas.printmarkFlg = (EpbPosGlobal.epbPoslogic.printType == 2 ? 'N' : 'Y');
          extraParam.put("printmarkFlg", EpbPosGlobal.epbPoslogic.epbPosMas.printmarkFlg);

          EpbPosGlobal.epbPoslogic.isPrintDocId = twEinvDialog.isPrint();
          EpbPosGlobal.epbPoslogic.printType = twEinvDialog.getPrintType();
        }
      }

      // A deposit can be collected only once: an existing H master with this REF_DOC_ID stops the
      // method and shows that document's ID.
      List<Object> collectionList = LocalPersistence.getResultList(Posmas.class, "SELECT DOC_ID FROM POSMAS WHERE REF_DOC_ID = ? AND TRANS_TYPE = 'H'", new Object[]{EpbPosGlobal.epbPoslogic.epbPosMas.refDocId});
      if (!collectionList.isEmpty()) {
        LOG.debug("early return, collection doc ID is " + ((Posmas) collectionList.get(0)).getDocId());
        EpbPosLogicEx.popupMsg("POSN", EpbPosDocumentUtility.class.getSimpleName(), "MSG_ID_5", "early return, collection doc ID exists", "->" + ((Posmas) collectionList.get(0)).getDocId());
        return false;
      }

      // Read before the transaction because printPosDocument resets the sale state before
      // issueCouponWithSalesReceipt uses the phone.
      String vipPhone = EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1;
      List<Pospay> pospays = new ArrayList<Pospay>();
      // Pending order records are read up front; their API step below runs only when the list is
      // non-empty.
      List<RaeOrder> raeOrders = EpbPosRAEJson.getRaeOrderList();
      int posPayCount = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
      // Every in-memory payment must map to a known payment method; one unknown pmId aborts before
      // the database is touched. The payments are copied field by field into Pospay beans with
      // their sign and scale unchanged.
      for (int i = 0; i < posPayCount; i++) {
        EpbPosGlobal.epbPoslogic.getPosPay(i);
        PosPayMethod payMethod = EpbPosLogicEx.getPayMethod(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
        if (payMethod == null) {
          LOG.debug("Pm ID does not exists.pm ID-->" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
          EpbSimpleMessenger.showSimpleMessage("Pm ID does not exists.pm ID-->" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId, "generateCollectionDocument");
          return false;
        }

        Pospay pospay = new Pospay();
        pospay.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.lineNo));
        pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
        pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
        pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
        pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);
        pospay.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney);
        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
        pospay.setRoundAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt);
        pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
        pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
        pospays.add(pospay);
      }

      posPayCount = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
      for (int i = 0; i < posPayCount; i++) {
        EpbPosGlobal.epbPoslogic.getPosLine(i);
      }


      // Copies the POS settings into PosParameters under their string keys before the collection
      // call.
      PosParameters.setPosParameter("sysSettingAttrsepFormatValue", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
      PosParameters.setPosParameter("sysSettingAttrsepFormatValue", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
      PosParameters.setPosParameter("sysSettingAttrValidate", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrValidate);
      PosParameters.setPosParameter("sysSettingDefDiscChr", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr);
      PosParameters.setPosParameter("sysSettingDefDiscNum", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum);
      PosParameters.setPosParameter("sysSettingPosskustk", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingPosskustk);


      PosParameters.setPosParameter("pos.appCode", "POSN");
      PosParameters.setPosParameter("pos.orgId", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
      PosParameters.setPosParameter("pos.locId", EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
      PosParameters.setPosParameter("pos.shopId", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
      PosParameters.setPosParameter("pos.shopName", EpbPosGlobal.epbPoslogic.epbPosSetting.shopName);
      PosParameters.setPosParameter("pos.posNo", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
      PosParameters.setPosParameter("pos.userId", EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
      PosParameters.setPosParameter("pos.taxId", EpbPosGlobal.epbPoslogic.epbPosSetting.taxId);
      PosParameters.setPosParameter("pos.taxRate", EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate);
      PosParameters.setPosParameter("pos.taxFlg", EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg);
      PosParameters.setPosParameter("pos.storeId", EpbPosGlobal.epbPoslogic.epbPosSetting.storeId);
      PosParameters.setPosParameter("pos.deptId", EpbPosGlobal.epbPoslogic.epbPosSetting.deptId);
      PosParameters.setPosParameter("pos.masNo", EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
      PosParameters.setPosParameter("pos.headRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.headRoundType);
      PosParameters.setPosParameter("pos.headPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.headPoint);
      PosParameters.setPosParameter("pos.detailRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.detailRoundType);
      PosParameters.setPosParameter("pos.detailPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
      PosParameters.setPosParameter("pos.qtyRoundType", EpbPosGlobal.epbPoslogic.epbPosSetting.qtyRoundType);
      PosParameters.setPosParameter("pos.qtyPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.qtyPoint);
      PosParameters.setPosParameter("pos.currRoundPoint", EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint);
      PosParameters.setPosParameter("pos.currId", EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
      PosParameters.setPosParameter("pos.currRate", EpbPosGlobal.epbPoslogic.epbPosSetting.currRate);
      PosParameters.setPosParameter("pos.adjustStatus", EpbPosGlobal.epbPoslogic.epbPosSetting.adjustStatus);
      PosParameters.setPosParameter("pos.adjustDate", EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
      PosParameters.setPosParameter("pos.docIdType", EpbPosGlobal.epbPoslogic.epbPosSetting.docIdType);
      PosParameters.setPosParameter("pos.docIdSeparator", EpbPosGlobal.epbPoslogic.epbPosSetting.docIdSeparator);
      PosParameters.setPosParameter("appSettingPriceRefToDetailType", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceRefToDetailType);
      PosParameters.setPosParameter("appSettingTaxByLine", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine);
      PosParameters.setPosParameter("appSettingFirstLine", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingFirstLine);
      PosParameters.setPosParameter("appSettingRedeemEnableFlg", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg);
      PosParameters.setPosParameter("appSettingRedeemId", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId);
      PosParameters.setPosParameter("appSettingSaleChargeDist", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSaleChargeDist);
      PosParameters.setPosParameter("posO2oCont", EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont);
      PosParameters.setPosParameter("posO2oVendor", EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor);
      PosParameters.setPosParameter("appSettingNoChangeCont", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeCont);
      PosParameters.setPosParameter("appSettingNoChangeId", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId);
      PosParameters.setPosParameter("appSettingCustomizeCode", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode);


      Connection conn = null;

      try {
        conn = Engine.getAdHocConnection();
        if (conn == null) {
          LOG.debug("adHocConnection is null, rollback");
          EpbSimpleMessenger.showSimpleMessage("Failed to connect local database", "generateCollectionDocument");
          return false;
        }
        // Auto-commit is off so the collection documents and every later step commit or roll back
        // together.
        conn.setAutoCommit(false);
        // The call answers with a JSON message; on success it carries refundDocId and
        // collectDocId, which drive every following step.
        String jsonMsg = PosCollectUtility.generateCollectionDocument(conn, EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, pospays, extraParam);
        LOG.debug("returnJsonMsg:" + jsonMsg);
        if (PosMsgUtility.successJsonMsg(jsonMsg)) {
         String refundDocId = PosMsgUtility.getJsonMsgKeyValue(jsonMsg, "refundDocId");
          // With invoice control Y the refund document's tax invoice is updated first; a false
          // result rolls everything back.
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            isSuccess = EpbPosTaxinv.updatePosTaxInv(conn, refundDocId);
            if(!isSuccess){
              LOG.debug("EpbPosTaxinv.updatePosTaxInv failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to update tax invoice", "generateCollectionDocument");
              return false;
            }
          }
          
          // Vendor A's ticket call runs for the refund document here and again for the collection
          // document further down.
          if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            isSuccess = EpbPosCouponUtl.callEdenredTicketApi(conn, refundDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEdenredTicketApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call ticket API", "generateCollectionDocument");
              return false;
            }
          }
          
          // With invoice control Y the collection document's tax invoice is updated as well.
          String collectDocId = PosMsgUtility.getJsonMsgKeyValue(jsonMsg, "collectDocId");
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            isSuccess = EpbPosTaxinv.updatePosTaxInv(conn, collectDocId);
            if(!isSuccess){
              LOG.debug("EpbPosTaxinv.updatePosTaxInv failed");
              EpbSimpleMessenger.showSimpleMessage("Failed to call tax invoice", "generateCollectionDocument");
              conn.rollback();
              return false;
            }
          }
          
          // This API call runs for every collection, with no setting test.
          isSuccess = EpbPosCouponUtl.callEpbApi(conn, collectDocId);
          if (!isSuccess) {
            LOG.debug("EpbPosCouponUtl.callEpbApi failed");
            conn.rollback();
            EpbSimpleMessenger.showSimpleMessage("Failed to call epb API", "generateCollectionDocument");
            return false;
          }

          // The order API call gets no dialog parent and runs on the same connection.
          if (raeOrders != null && !raeOrders.isEmpty()) {
            isSuccess = EpbPosRAEJson.callAppleRaeAPI(null, conn, collectDocId, raeOrders);
            if (!isSuccess) {
              LOG.debug("EpbPosRAEJson.callAppleRaeAPI failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call apple rae API", "generateCollectionDocument");
              return false;
            }
          }


          if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            isSuccess = EpbPosCouponUtl.callEdenredTicketApi(conn, collectDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEdenredTicketApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call ticket API", "generateCollectionDocument");
              return false;
            }
          }
            // The two CRM calls need posO2oCont Y and a VIP mode other than B, with vendor A or
            // vendor C respectively; the vendor A call also receives the VIP phone read earlier.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) &&
                !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) &&
                "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            isSuccess = EpbPosCouponUtl.callZjianApi(conn, collectDocId, vipPhone);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callZjianApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call zjian CRM API", "generateCollectionDocument");
              return false;
            }
          }


          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) &&
              !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust) &&
              "C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
            isSuccess = EpbPosCouponUtl.callEzrApi(conn, collectDocId);
            if (!isSuccess) {
              LOG.debug("EpbPosCouponUtl.callEzrApi failed");
              conn.rollback();
              EpbSimpleMessenger.showSimpleMessage("Failed to call Ezr CRM API", "generateCollectionDocument");
              return false;
            }
          }

          // The payment API is the last step before the commit; its JSON error text is what the
          // user sees on failure.
          jsonMsg = EpbPosPayUtl.callPayApi(conn, collectDocId, BusinessUtility.today());
          if (!PosMsgUtility.successJsonMsg(jsonMsg)) {
            LOG.debug("EpbPosPayUtl.callPayApi failed");
            conn.rollback();
            EpbSimpleMessenger.showSimpleMessage(PosMsgUtility.getJsonMsgErrMsg(jsonMsg), "generateCollectionDocument");
            return false;
          }






          // isSuccess becomes true before the commit, so an exception after this point still
          // returns true through the catch and still runs the success tail in the outer finally.
          isSuccess = true;
          LOG.debug("--commit--");
          conn.commit();

          // Each printPosDocument call reloads its own document and ends by resetting the sale
          // state, so the refund print and the collection print each start from a fresh header.
          printPosDocument(null, false, refundDocId);


          printPosDocument(null, false, collectDocId);


          // Reloads the collection document after the prints reset the state, with the first
          // argument false under invoice control and true otherwise, as printPosDocument does.
          if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
            EpbPosLogicEx.getDocument(false, collectDocId, true);
          }
          else
            EpbPosLogicEx.getDocument(true, collectDocId, true);



            // Coupon issue uses the reloaded header's VIP, class and grand total, but the phone
            // captured before the transaction.
            String shopId = EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            String docId = collectDocId;
            String vipPhone1=vipPhone;
            String vipId=EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
            String vipClassId=EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId;
            String empId=EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            String empName=EpbPosGlobal.epbPoslogic.epbPosSetting.userName;
            BigDecimal grantTotal=EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal;

        	issueCouponWithSalesReceipt( shopId,  docId,  vipId,  vipClassId,  vipPhone1,  empId,  empName,grantTotal);


        }
        else {
          // A failed collection message rolls back and shows its error text; isSuccess stays
          // false, so no new sale is prepared.
          LOG.debug("--rollback--");
          conn.rollback();
          String errMsg = PosMsgUtility.getJsonMsgErrMsg(jsonMsg);
          EpbSimpleMessenger.showSimpleMessage(errMsg, "generateCollectionDocument");
          isSuccess = false;
        }

      }
      catch (Throwable ex) {
        // A rollback failure is logged on its own and does not replace the original error shown to
        // the user.
        try {
          if (conn!=null) {
            conn.rollback();
          }
        }
        catch (Throwable ex2) {
          LOG.error("unhandle exception", ex2);
        }
        LOG.error("unhandle exception", ex);
        EpbSimpleMessenger.showSimpleMessage(ex.getMessage(), "generateCollectionDocument");
        return isSuccess;
      }
      finally {
        // Runs on every exit of the connection block: the connection is released and getMaxMasNo
        // is called with today's date.
        PosUploadDataToServer.release(conn);
        PosCommonUtility.getMaxMasNo(BusinessUtility.today());
      }
    }
    catch (Throwable ex) {
      LOG.error(ex);
      EpbSimpleMessenger.showSimpleMessage(ex.getMessage(), "generateCollectionDocument");
      return isSuccess;
    }
    finally {
      // On success the next sale is prepared: lastTransactionDate takes the document date, masNo
      // advances by two, the sale state is reset and defaults are applied. Early returns inside
      // the try reach this too, but only those after isSuccess was set true.
      if (isSuccess) {
        EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = EpbPosGlobal.epbPoslogic.epbPosMas.docDate;
        EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
        EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;


        LOG.debug("Parameters.masNo:" + PosParameters.getPosParameter("pos.masNo"));
        LOG.debug("masNo:" + EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);


        //for a new sales
        EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
        defValueToPosmas();

      }
    }
    return isSuccess;
  }
    
    /**
     * Prints document printDocId after loading it into the sale state: recalculates the net
     * deposit for deposits, may ask for TW e-invoice options on a reprint, opens the cash drawer
     * on a first print, lets one customize code choose email over print, prints the receipt by
     * trans type and then the invoice report. Returns false on cancel or error. Its finally always
     * resets the sale state, so callers lose the current sale after calling it.
     */
    public static boolean printPosDocument(JDialog parentJDialog, boolean isReprint, String printDocId) {
        boolean returnResult = true;
        try {
            LOG.info("printPosDocument");
            // With invoice control Y the document is loaded with the first argument false,
            // otherwise true; the rest of the method reads the loaded header and lines.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {
                EpbPosLogicEx.getDocument(false, printDocId, true);
            } else {
                EpbPosLogicEx.getDocument(true, printDocId, true);
            }

            //  check whether every line uses the header tax
            boolean lineIsSameHeaderTax = true;
            boolean lineIsSameHeaderTaxExceptZeroTaxRate = true;
            String headerTaxId;
            BigDecimal headerTaxRate;
            // The header's own tax is used when it has a tax ID, else the POS setting's tax.
            if (EpbPosGlobal.epbPoslogic.epbPosMas.taxId != null && EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() != 0) {
                headerTaxId = EpbPosGlobal.epbPoslogic.epbPosMas.taxId;
                headerTaxRate = EpbPosGlobal.epbPoslogic.epbPosMas.taxRate;
            } else {
                headerTaxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                headerTaxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
            }
            int noDtl = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            // Only tax-by-line mode C checks the lines: any line with another tax ID clears
            // lineIsSameHeaderTax, and clears the second flag too unless that line's rate is zero.
            // headerTaxId must be non-null here.
            if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine)) {
                for (int lineIndex = 0; lineIndex < noDtl; lineIndex++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(lineIndex);
                    if (!headerTaxId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId)) {
                        lineIsSameHeaderTax = false;
                        if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate) != 0) {
                            lineIsSameHeaderTaxExceptZeroTaxRate = false;
                        }
                    }
                }
            }
            //  Recalculate the total amount
            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                //  line tax 
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine != null
                        && ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine) || ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxByLine) && !lineIsSameHeaderTax))) {

                    // Deposit with line tax (mode B, or C with mixed taxes): totalNetDeposit is
                    // the sum of each line's lineTotalAftDisc, minus that line's tax when taxFlg
                    // is Y, then rounded with getRoundMasAmount. Example: 110 at rate 10 gives a
                    // divisor of 1.1, 100 before tax and 10 tax, so 100 is added.
                    noDtl = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = BigDecimal.ZERO;
                    for (int lineIndex = 0; lineIndex < noDtl; lineIndex++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(lineIndex);
                        
                        BigDecimal modifiedDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));

                        BigDecimal value = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg.equals("Y")) {
                            //  remove tax 
                            BigDecimal lineAftDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.divide(modifiedDivisor, 10, BigDecimal.ROUND_HALF_UP);
                            BigDecimal lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAftDisc);
                            lineAftDiscTax = EpbPosLine.getSHWRLineAmount(lineAftDiscTax);
                            value = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(lineAftDiscTax);
                        }
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit.add(value);

                    }
                    EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit);

                } else {

                    // Header-tax case: with the header taxFlg Y the grand total is divided by 1 +
                    // rate/100, so 110 at rate 10 ends as 100 after the two subtractions and is
                    // then rounded; lineAftDiscTax finally holds the untaxed amount. Without Y the
                    // grand total is used unchanged.
                    BigDecimal modifiedDivisor = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosMas.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.taxFlg.equals("Y")) {
                        BigDecimal lineAftDisc = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.divide(modifiedDivisor, 10, BigDecimal.ROUND_HALF_UP);
                        BigDecimal lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.subtract(lineAftDisc);
                        lineAftDiscTax = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal.subtract(lineAftDiscTax);
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosLogicEx.getRoundMasAmount(lineAftDiscTax);
                    } else {
                        EpbPosGlobal.epbPoslogic.epbPosMas.totalNetDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal;
                    }
                }
            }
            // On a reprint of a sale, deposit or collection with invoice control and TW e-invoice
            // on, the dialog shows the stored e-invoice data locked; cancelling returns false
            // without printing, and the finally still resets the sale.
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)
                    && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)
                    && isReprint
                    && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {

                PosTwEinvDialog posTwEinvDialog = new PosTwEinvDialog(parentJDialog);
                posTwEinvDialog.einvType = EpbPosGlobal.epbPoslogic.epbPosMas.einvType;
                posTwEinvDialog.einvCode1 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode1;
                posTwEinvDialog.einvCode2 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode2;
                posTwEinvDialog.einvCode3 = EpbPosGlobal.epbPoslogic.epbPosMas.einvCode3;
                posTwEinvDialog.lockEditField();
                posTwEinvDialog.setVisible(true);
                if (posTwEinvDialog.isCancelled()) {
                    returnResult = false;
                    return false;
                }
                EpbPosGlobal.epbPoslogic.isPrintDocId = posTwEinvDialog.isPrint();
                EpbPosGlobal.epbPoslogic.printType = posTwEinvDialog.getPrintType();
            }

            // open cash drawer
            if (!isReprint) {
                // A first print opens the cash drawer through the COM-port printer when the print
                // port starts with COM, COM parameters exist and the OS is Windows; through the
                // network printer for a net port; else through openDrawer unless the Mac lpr
                // setting is Y. Reprints never open it. printPort must be non-null.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.printPort.trim().toUpperCase().startsWith("COM")
                        && EpbPosGlobal.epbPoslogic.epbPosSetting.getCashCOMPortParameters() != null
                        && System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    LOG.info("openDrawerWithCOMPortPrinter");
                    EpbPosGlobal.epbPoslogic.openDrawerWithCOMPortPrinter(true);
                } else if (EpbPosCheckUtility.isNetPort(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort)) {
                    LOG.info("openDrawerWithNetPortPrinter");
                    EpbPosIoUtility.openDrawerWithNetPortPrinter(true);
                } else {
                    if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                        LOG.info("openDrawer");
                        EpbPosGlobal.epbPoslogic.openDrawer(true);
                    }
                }
            }

            boolean isEmailPrinting = false;
            // For one customize code a dialog decides the output; cancelling aborts, and print
            // type B means the invoice is emailed, so neither the receipt nor the invoice report
            // is printed here.
            if ("SA_HK".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                modifiedApplicationHomeVariable.setHomeUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                modifiedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                modifiedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                PosGeneralDialog posGeneralDialog = new PosGeneralDialog(modifiedApplicationHomeVariable, printDocId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                posGeneralDialog.setLocationRelativeTo(null);
                posGeneralDialog.setVisible(true);
                if (posGeneralDialog.isCancelled()) {
                    returnResult = false;
                    return false;
                } else {
                    if ("B".equals(posGeneralDialog.getPrintType())) {
                        //  email invoice
                        isEmailPrinting = true;
                    }
                }
            }
            if (isEmailPrinting == false) {
                // A and B print a SALE receipt, or the TW invoice directly when
                // appSettingRaePrintsale is Y; E, G, H and J map to RETURN, DEPOSIT, COLLECTION
                // and REFUND. Any other type prints no receipt but still reaches the invoice
                // report.
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaePrintsale)) {
                        //  direct call the print sale report
                        ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        Sapos.printTwInvoice(applicationHome, printDocId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding, EpbPosGlobal.epbPoslogic.printType, true);
                    } else {
                        LOG.info("printReceiptType-SALE");
                        EpbPosGlobal.epbPoslogic.printReceiptType("SALE", isReprint);
                    }
                } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-RETURN");
                    EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", isReprint);
                } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-DEPOSIT");
                    EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", isReprint);
                } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-COLLECTION");
                    EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", isReprint);
                } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    LOG.info("printReceiptType-REFUND");
                    EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", isReprint);
                }

                printInvoiceReport(isReprint);
            }

        } catch (final Throwable throwable) {
            // Errors are logged, shown and turn the result false; they never propagate.
            LOG.error("printPosDocument failed", throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            returnResult = false;
        } finally {
            // The sale state is reset on every exit, including cancel and error.
            EpbPosGlobal.epbPoslogic.EpbPosLogicInit();

            defValueToPosmas();
        }

        return returnResult;
    }

    /**
     * Decides whether a deposit may be collected with the third-party method pmId3rd by checking
     * hisPospayList, the earlier payments. It returns false when any earlier payment used pmId3rd
     * itself, or when refType is L, S or T and any earlier payment's method has one of those
     * reference types. Example: refType S with an earlier payment whose method has refType L gives
     * false. Empty inputs or no history give true.
     */
    public static boolean allowCollectDocument(String depositDocId, String pmId3rd, String refType) {
        boolean res = true;
        if (depositDocId != null && depositDocId.length() != 0 && pmId3rd != null && pmId3rd.length() != 0 && EpbPosGlobal.epbPoslogic.hisPospayList != null && !EpbPosGlobal.epbPoslogic.hisPospayList.isEmpty()) {
            for (Pospay xpospay : EpbPosGlobal.epbPoslogic.hisPospayList) {
                if (pmId3rd.equals(xpospay.getPmId())) {
                    res = false;
                    break;
                } else if (refType.equals("L") || refType.equals("S") || refType.equals("T")) {
                    PosPayMethod posPayMethod = EpbPosCommonUtility.getPosPayMethod(xpospay.getPmId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                    // A payment method that cannot be found counts as reference type "", which
                    // never blocks.
                    String hisPmIdRefType = (posPayMethod == null ? "" : posPayMethod.getRefType() + "");
                    if ("L".equals(hisPmIdRefType) || "S".equals(hisPmIdRefType) || "T".equals(hisPmIdRefType)) {
                        res = false;
                        break;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Prepares the sale before saving: may add a no-change line for overpayment, turns voucher
     * payments into negative charge lines, and for collections checks redeemed points against the
     * VIP's online balance. Returns false when a check fails or on any error; lines and payments
     * are edited in place, so earlier changes remain after a false result.
     */
    public static boolean beforeAddDocument() {
        try {
            //如果有找零，增加一行特别的记录为舍零或自动
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // A positive excess becomes an extra line priced at that excess for the stock
                // named by appSettingNoChangeId; nothing is added when that stock is not an N or C
                // line in STKMAS.
                BigDecimal excessPayAmt = EpbPosLogicEx.excessPayAmt();
                if (excessPayAmt.compareTo(BigDecimal.ZERO) > 0) {

                    //需要先看该金额需要多大的未税价
                    //如果是已税价，而且税率不为0
                    if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg)
                            && EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.compareTo(BigDecimal.ZERO) != 0) {
                        // Example: excess 11 with tax rate 10 gives 11 ÷ 1.1 = 10, rounded to
                        // detailPoint decimals; with taxFlg Y or a zero rate the excess is used
                        // unchanged.
                        BigDecimal divisor
                                = BigDecimal.ONE.add(EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                        excessPayAmt = EpbPosArith.round(excessPayAmt.divide(divisor, 10, BigDecimal.ROUND_HALF_UP),
                                EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint
                        );
                    }

                    String stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoChangeId;
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')", Arrays.asList(new Object[]{stkId}));
                    if (stkmas != null) {

                        //再添加
                        EpbPosGlobal.epbPoslogic.addPosLine();
                        //PLU
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkId;
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.skuId = "";
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkId;
                        //描述
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
                        //产品类型
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = stkmas.getLineType().toString();
                        //折扣后总金额
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = excessPayAmt;
                        //总折扣金额
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = excessPayAmt;
                        //数量
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                        //真正成交价重置
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = excessPayAmt;
                        //原单据状态
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                        //积分倍率
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                        //会员折扣
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        //折扣字符
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        //折扣数字
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        // The no-change line earns no points.
                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "N";
                        //G、J 以外的单据打带走标记
                        if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                        } else {
                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                        }

                        //正常添加
                        EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                        // The three values captured here are written back after the recalculation
                        // below.
                        BigDecimal oriReceive = EpbPosGlobal.epbPoslogic.epbPosMas.receive;
                        BigDecimal oriPayMoney = EpbPosGlobal.epbPoslogic.epbPosMas.payMoney;
                        BigDecimal oriChange = EpbPosGlobal.epbPoslogic.epbPosMas.change;
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }

                        //计算之后恢复原来的收款、付款及找零
                        EpbPosGlobal.epbPoslogic.epbPosMas.receive = oriReceive;
                        EpbPosGlobal.epbPoslogic.epbPosMas.payMoney = oriPayMoney;
                        EpbPosGlobal.epbPoslogic.epbPosMas.change = oriChange;
                    }
                }
            }

            //如果使用的是确定的付款方式，就生成金额抵扣券的行
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                // Stage one handles customize vouchers (SVFLG_CUSTOMIZE_VOUCHER) with a positive
                // amount: each is removed from the payment list and replayed as a negative charge
                // line for the voucher's stock, capped so the vouchers never cover more than the
                // receivable left after the other payments.
                if (!EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {

                    BigDecimal totalPayMoneyWithoutConpon = BigDecimal.ZERO;
                    BigDecimal totalDiscAmt = BigDecimal.ZERO;
                    // The iterator removes voucher payments from epbPosPayList itself, and
                    // epbPosPay is left on the last payment visited.
                    Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
                    List<Coupon> coupons = new ArrayList<Coupon>();
                    Map<String, String> couponToPmMapping = new HashMap<String, String>();
                    while (iteratorByPriority.hasNext()) {
                        EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay) iteratorByPriority.next();

                        //自定义电子券且金额大于0
                        if ((EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) > 0) {

                            if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                LOG.info("Disallow voucher payment while do collection");
                                EpbPosLogicEx.popupMsg(
                                        "POSN",
                                        EpbPosLogicEx.class.getSimpleName(),
                                        "MSG_ID_78",
                                        "Disallow voucher payment while do collection",
                                        null
                                );
                                // Vouchers are refused for a collection, and the payment list has
                                // not been changed when this return happens for the first voucher
                                // met.
                                return false;
                            }

                            //将分配到的电子券的重抵扣金额合计
                            totalDiscAmt = totalDiscAmt.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                            Coupon coupon = new Coupon();
                            //抵扣券ID
                            coupon.setCouponId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                            //虚拟券号
                            coupon.setCouponNo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark);
                            coupon.setDisAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney + "");
                            //电子券的付款方式开票机代码
                            coupon.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            coupon.setCouponFlg(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "");

                            // couponToPmMapping is keyed by the coupon number (remark) but filled
                            // only when payRef, used here as the voucher's stock ID, is present.
                            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef != null && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.trim().length() != 0) {
                                couponToPmMapping.put(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            }

                            coupons.add(coupon);

                            //将这个付款记录删除
                            iteratorByPriority.remove();
                        } else {
                            //为了预估电子券最多扣多少金额
                            totalPayMoneyWithoutConpon = totalPayMoneyWithoutConpon.add(
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange
                                    )
                            );
                        }
                    }

                    //如果电子券折扣之和大于0
                    if (totalDiscAmt.compareTo(BigDecimal.ZERO) > 0) {

                        // Cap example: receivable 100 with cash 70 and no change leaves 30, so
                        // vouchers worth 50 are reduced to 30 in total.
                        LOG.info("receivable:" + EpbPosGlobal.epbPoslogic.epbPosMas.receivable + ",totalPayMoneyWithoutConpon:" + totalPayMoneyWithoutConpon);
                        //如果折扣后的数额比单据上的应收数额还要大，就要计算
                        if (totalDiscAmt.compareTo(
                                EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon)) > 0) {
                            //折扣设为单据上的应收数额
                            totalDiscAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon);
                        }

                        //已分配的折扣金额
                        BigDecimal totalDistDisAmt = BigDecimal.ZERO;
                        // Vouchers are applied in payment-list order, each taking its full value
                        // or what remains of the cap, whichever is smaller. Example: cap 30 with
                        // vouchers of 20 and 20 gives lines of -20 and -10. A voucher whose stock
                        // has no sv-charge item is skipped and its amount is not applied.
                        for (Coupon xCoupon : coupons) {

                            LOG.debug("coupon:" + xCoupon.getCouponNo() + "," + xCoupon.getDisAmt());
                            LOG.debug("totalDistDisAmt:" + totalDistDisAmt + ",totalDiscAmt:" + totalDiscAmt);
                            //如果已分配的折扣金额小于需要分配的金额
                            if (totalDistDisAmt.compareTo(totalDiscAmt) < 0) {
                                //获取该张券的折扣金额
                                BigDecimal tmpDistAmt = new BigDecimal(xCoupon.getDisAmt());
                                BigDecimal distAmt;
                                //如果总共需要分配的减去已分配的，比该张券的折扣金额要少，则以剩余的为准
                                if (tmpDistAmt.compareTo(totalDiscAmt.subtract(totalDistDisAmt)) > 0) {
                                    distAmt = totalDiscAmt.subtract(totalDistDisAmt);
                                } else {
                                    distAmt = tmpDistAmt;
                                }

                                //对处理电子券进行操作
                                String stkId = xCoupon.getCouponId();

                                LOG.debug("stkId:" + stkId);
                                Stkmas svChargeStkmas = EpbPosCommonUtility.getSvChargeId(
                                        stkId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                if (svChargeStkmas == null) {
                                    continue;
                                }

                                // Each voucher line has quantity -1 and list and net price equal
                                // to the applied amount, so lineTotal and lineTotalAftDisc carry
                                // the negative amount; it earns points, takes no head or VIP
                                // discount, and sets isForceCalculateVipOrHead.
                                EpbPosGlobal.epbPoslogic.addPosLine();
                                //PLU
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = svChargeStkmas.getStkId();
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = svChargeStkmas.getStkId();
                                //描述
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = svChargeStkmas.getName();
                                //产品类型
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = svChargeStkmas.getLineType() + "";
                                //计量单位
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = svChargeStkmas.getUomId();
                                //成交金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = distAmt.multiply(NEGATIVE_ONE);
                                //折扣后总金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = distAmt.multiply(NEGATIVE_ONE);
                                //总折扣金额
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                                //数量
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                                //零售价
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = distAmt;
                                //成交价
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = distAmt;
                                //原单据状态
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                                //积分倍率
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = EpbPosLogicEx.getVipPointCoef(
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                        svChargeStkmas.getStkId(),
                                        "",
                                        "",
                                        "",
                                        "",
                                        ""
                                );
                                //会员折扣
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                //折扣字符
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                //折扣数字
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                //折扣类型
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "C";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                                //添加的行不是表头
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                //G、J 以外的单据打带走标记
                                if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                        && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                                } else {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                                }

                                //券号
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                //付款方式
                                String pm = couponToPmMapping.get(xCoupon.getCouponNo());
                                if (pm != null && pm.length() != 0) {
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = pm;
                                }
                                // ref2 always ends with "-donotclear", appended to the mapped
                                // payment method ID, for example "VC1-donotclear", or standing
                                // alone when none was mapped.
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2
                                        = (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine
                                        .ref2 == null ? "" : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2) + "-donotclear";

                                //电子券的对应货品ID
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svChargeId = xCoupon.getCouponId();
                                EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                                //扣多少金额
                                totalDistDisAmt = totalDistDisAmt.add(distAmt);
                            }
                        }

                        //添加完所有电子券之后，需要重新计算付款记录
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // For a deposit the applied voucher total is taken off totalDeposit
                            // before recalculating; sales recalculate the header, collections the
                            // deposit-related totals, and all three then recompute payments.
                            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit.subtract(totalDiscAmt);
                            }
                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }
                        EpbPosGlobal.epbPoslogic.calDocumentPay();

                        // A sale must be fully paid once the vouchers are applied; any non-zero
                        // mustPay fails the save.
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
                                LOG.info("error to call beforeAddDocument, must pay is " + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                return false;
                            }
                        }
                    }
                }

                // This block runs whenever the outer type check passes. Stage two handles API
                // vouchers, EPB offset and prompt vouchers and customize vouchers that carry an
                // svChargeId; positive customize vouchers were already removed in stage one, so
                // those reaching the voucher branch are in effect the other three kinds.
                if ("Y".equals("Y")) {
                    BigDecimal totalPayMoneyWithoutConpon = BigDecimal.ZERO;
                    BigDecimal totalDiscAmt = BigDecimal.ZERO;
                    String payRef = "";
                    Iterator iteratorByPriority = EpbPosGlobal.epbPoslogic.epbPosPayList.iterator();
                    List<Coupon> coupons = new ArrayList<Coupon>();
                    List<String> voucherZjianList = new ArrayList<String>();
                    List<String> voucherEdenredList = new ArrayList<String>();
                    Map<String, String> couponToPmMapping = new HashMap<String, String>();
                    while (iteratorByPriority.hasNext()) {
                        EpbPosGlobal.epbPoslogic.epbPosPay = (EpbPosPay) iteratorByPriority.next();
                        System.out.println("****voucherFlg:" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg
                                + ",svChargeId:" + EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId);

                        //不是电子券付款的，计入非券付款金额
                        if (!(EpbPosConstants.SVFLG_API_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_EPB_VOUCHER_PROMPT + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                && !(EpbPosConstants.SVFLG_CUSTOMIZE_VOUCHER + "").equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg)
                                || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) <= 0
                                || EpbPosCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.svChargeId)) {
                            //为了预估电子券最多扣多少金额
                            totalPayMoneyWithoutConpon = totalPayMoneyWithoutConpon.add(
                                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.subtract(
                                            EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange
                                    )
                            );
                            // A payment counts as plain money when its flag is none of the four
                            // voucher kinds, its amount is not positive, or its svChargeId is
                            // empty; its amount less change feeds the cap, as in stage one.
                            continue;
                        }

                        if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            LOG.info("Disallow voucher payment while do collection");
                            EpbPosLogicEx.popupMsg(
                                    "POSN",
                                    EpbPosLogicEx.class.getSimpleName(),
                                    "MSG_ID_78",
                                    "Disallow voucher payment while do collection",
                                    null
                            );
                            return false;
                        }

                        //将分配到的电子券的重抵扣金额合计
                        totalDiscAmt = totalDiscAmt.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                        // payRef is used as the coupon number here, whereas stage one used it as
                        // the voucher's stock ID.
                        payRef = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef;
                        Coupon coupon = new Coupon();
                        //虚拟券号
                        coupon.setCouponNo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        coupon.setDisAmt(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney + "");
                        //电子券的付款方式开票机代码
                        coupon.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);

                        // Vendor A's Daijq voucher is allowed at most once per sale when
                        // posO2oCont is Y and the VIP mode is not B; a second one fails the save
                        // after earlier vouchers were already removed from the list.
                        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont)
                                && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipcust)
                                && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                && "Daijq".equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                            voucherZjianList.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);

                            if (voucherZjianList.size() > 1) {
                                LOG.info("More than one Zjian voucher");
                                EpbPosLogicEx.popupMsg(
                                        "POSN",
                                        EpbPosDocumentUtility.class.getSimpleName(),
                                        "MSG_ID_3",
                                        "More than one Zjian voucher",
                                        null
                                );
                                return false;
                            }
                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                && EdenredTicketApi.PM_ID_EDENRED.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                            // Tickets of stored-value vendor A are gathered in their own list and
                            // never enter couponToPmMapping.
                            voucherEdenredList.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                        } else {
                            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef != null
                                    && EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.trim().length() != 0) {
                                // Other vouchers map their number to their payment method when the
                                // number is non-blank.
                                couponToPmMapping.put(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                            }
                        }

                        coupons.add(coupon);
                        //将这个付款记录删除
                        iteratorByPriority.remove();
                    }

                    //如果电子券折扣之和大于0
                    if (totalDiscAmt.compareTo(BigDecimal.ZERO) > 0) {

                        //如果折扣后的数额比单据上的应收数额还要大，就要计算
                        if (totalDiscAmt.compareTo(
                                EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon)) > 0) {
                            //折扣设为单据上的应收数额
                            totalDiscAmt = EpbPosGlobal.epbPoslogic.epbPosMas.receivable.subtract(totalPayMoneyWithoutConpon);
                        }

                        //已分配的折扣金额
                        BigDecimal totalDistDisAmt = BigDecimal.ZERO;
                        // Same order and cap rule as stage one: each voucher takes its value or
                        // the remaining cap.
                        for (Coupon xCoupon : coupons) {

                            LOG.debug("coupon:" + xCoupon.getCouponNo());
                            //如果已分配的折扣金额小于需要分配的金额
                            if (totalDistDisAmt.compareTo(totalDiscAmt) < 0) {
                                //获取该张券的折扣金额
                                BigDecimal tmpDistAmt = new BigDecimal(xCoupon.getDisAmt());
                                BigDecimal distAmt;
                                //如果总共需要分配的减去已分配的，比该张券的折扣金额要少，则以剩余的为准
                                if (tmpDistAmt.compareTo(totalDiscAmt.subtract(totalDistDisAmt)) > 0) {
                                    distAmt = totalDiscAmt.subtract(totalDistDisAmt);
                                } else {
                                    distAmt = tmpDistAmt;
                                }

                                //对处理电子券进行操作
                                String pmId = xCoupon.getPmId();

                                //获取付款方式及对应的货品
                                PosPayMethod posPayMethod = EpbPosCommonUtility.getPosPayMethod(
                                        pmId,
                                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                // The charge stock comes from the payment method through
                                // getSvDiscPayment; a voucher whose method or stock cannot be
                                // found adds no line and its amount is not applied.
                                Stkmas svChargeStkmas = EpbPosCommonUtility.getSvDiscPayment(
                                        pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId
                                );
                                if (posPayMethod != null && svChargeStkmas != null) {
                                    EpbPosGlobal.epbPoslogic.addPosLine();
                                    //PLU
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pluId = svChargeStkmas.getStkId();
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId = svChargeStkmas.getStkId();
                                    //描述
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name = svChargeStkmas.getName();
                                    //产品类型
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType = svChargeStkmas.getLineType() + "";
                                    //计量单位
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.uomId = svChargeStkmas.getUomId();
                                    //成交金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal = distAmt.multiply(NEGATIVE_ONE);
                                    //折扣后总金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = distAmt.multiply(NEGATIVE_ONE);
                                    //总折扣金额
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = BigDecimal.ZERO;
                                    //数量
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = NEGATIVE_ONE;
                                    //零售价
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = distAmt;
                                    //成交价
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = distAmt;
                                    //原单据状态
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGlobal.epbPoslogic.epbPosMas.transType;
                                    //积分倍率
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = EpbPosLogicEx.getVipPointCoef(
                                            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                            svChargeStkmas.getStkId(),
                                            "",
                                            "",
                                            "",
                                            "",
                                            ""
                                    );
                                    //会员折扣
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                    //折扣字符
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                                    //折扣数字
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                                    //折扣类型
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType = "C";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                                    //添加的行不是表头
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
                                    EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
                                    //G、J 以外的单据打带走标记
                                    if (!"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                            && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'Y';
                                    } else {
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cashCarryFlg = 'N';
                                    }

                                    //API券或抵销券需要额外记录冲销信息
                                    if (EpbPosConstants.SVFLG_API_VOUCHER.equals(posPayMethod.getSvFlg())
                                            || EpbPosConstants.SVFLG_EPB_VOUCHER_OFFSET.equals(posPayMethod.getSvFlg())) {
                                        // API and offset vouchers are marked svOffset Y with
                                        // svChargeId set to the charge stock, and ref2 records the
                                        // payment method. Every branch below ends with ref2 equal
                                        // to the coupon's pmId, whichever vendor setting matched.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                        //该行需要用于冲销，因此需要在抵扣付款方式表上找到
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svChargeId = svChargeStkmas.getStkId();
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.svOffset = "Y";
                                        if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                //特殊处理YHQ
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "YHQ".equals(xCoupon.getPmId())) {
                                            //记录vendor
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "YHQ";
                                        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "YZQ".equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "YZQ";
                                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && "Daijq".equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = "Daijq";
                                        } else if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvvendor)
                                                && !EpbPosCommonUtility.stringIsEmpty(xCoupon.getPmId())
                                                && EdenredTicketApi.PM_ID_EDENRED.equals(xCoupon.getPmId())) {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = EdenredTicketApi.PM_ID_EDENRED;
                                        } else {
                                            EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2 = xCoupon.getPmId();
                                        }
                                    } else {
                                        // Other voucher kinds only record the coupon number in
                                        // ref1.
                                        EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 = xCoupon.getCouponNo();
                                    }
                                    EpbPosGlobal.epbPoslogic.addPosLineToList(false);
                                    //扣多少金额
                                    totalDistDisAmt = totalDistDisAmt.add(distAmt);
                                }
                            }
                        }

                        //添加完所有电子券之后，需要重新计算付款记录
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                                // As in stage one, a deposit's totalDeposit is reduced by the
                                // capped voucher total before recalculating.
                                EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit = EpbPosGlobal.epbPoslogic.epbPosMas.totalDeposit.subtract(totalDiscAmt);
                            }

                            //重新计算表头
                            EpbPosGlobal.epbPoslogic.calDocumentMasTotal();
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.calDepositRelatedMasTotal();
                        }
                        EpbPosGlobal.epbPoslogic.calDocumentPay();

                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            // A sale must again be fully paid after these vouchers are applied.
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
                                LOG.info("error to call beforeAddDocument, must pay is " + EpbPosGlobal.epbPoslogic.epbPosMas.mustPay);
                                return false;
                            }
                        }
                    }
                }
            }

            //判断积分是否够用
            if (!"H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null || EpbPosGlobal.epbPoslogic.epbPosMas.vipID.trim().length() == 0) {
                // The points check applies only to collections (H) with a VIP; every other case
                // finishes here with true.
                return true;
            }
            String redeemId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
            BigDecimal redeemPts = ZERO;
            if (redeemId == null || redeemId.trim().isEmpty()) {
                // Without a configured redeem stock there is nothing to check.
                return true;
            }
            for (int i = 0, listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size(); i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (!"X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || !redeemId.equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                ) {
                    // Only X lines of the redeem stock count; each adds -stkQty rounded to a whole
                    // number with HALF_DOWN, so -150.5 gives 150 and -150.6 gives 151.
                    continue;
                }
                //整数的话，必须为整数所以用半舍
                redeemPts = redeemPts
                        .add(
                                EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty
                                        .multiply(NEGATIVE_ONE)
                                        .setScale(0, RoundingMode.HALF_DOWN)
                        );
            }

            //获取会员当前积分余额
            BigDecimal balancePts = EpbPosLogicEx.getVipTotalPtsOL(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
            // Enough points when none are redeemed or the total is at most the online balance, for
            // example 150 against 200; 250 against 200 shows MSG_ID_2 and fails.
            if (ZERO.compareTo(redeemPts) == 0 || redeemPts.compareTo(balancePts) <= 0) {
                return true;
            }
            LOG.info("Points is not enough!");
            EpbPosLogicEx.popupMsg(
                    "POSN",
                    EpbPosDocumentUtility.class.getSimpleName(),
                    "MSG_ID_2",
                    "Points is not enough!",
                    null
            );
            return false;
        } catch (Throwable ex) {
            // Any error is logged and fails the save; changes already made to lines and payments
            // stay.
            LOG.error("error to call beforeAddDocument", ex);
            return false;
        }
    }
    /**
     * Percentage divisor for the VIP discount arithmetic in issueCouponWithSalesReceipt.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    public static void updatePospayList(String pmId, String ref1, String ref2, String ref3, String ref4, String remark) {
        // A null or empty pmId changes nothing; the loop leaves epbPosPay on the matched payment,
        // or on the last one when none match.
        if (pmId == null || pmId.isEmpty()) {
            return;
        }
        //update the reference fields of the first payment line with the given payment method
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            if (pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref1 = ref1;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref2 = ref2;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref3 = ref3;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.ref4 = ref4;
                EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.remark = remark;
                return;
            }
        }
    }

    /**
     * Asks the coupon service (callEpbCoupon) to issue coupons for a paid document and sends them
     * by SMS. It runs only for a positive grand total with posO2oCont Y and vendor A, and with
     * appSettingSvVip Y it also needs VIP and class IDs. Any coupon charge line with ref1, any
     * non-M line with a campaign, or any points line blocks the issue; otherwise the base amount
     * must be positive. Failures are only logged.
     */
    public static void issueCouponWithSalesReceipt(String shopId, String docId, String vipId, String vipClassId, String vipPhone, String empId, String empName, BigDecimal grantTotal) {
        try {
            LOG.info("--issueCouponWithSalesReceipt--");
            // Zero, negative or null totals end the method before any setting is read.
            if (grantTotal == null || ZERO.compareTo(grantTotal) >= 0) {
                LOG.info("grantTotal:" + grantTotal);
                return;
            }

            BigDecimal baseOnAmount = ZERO;
            boolean disallowIssue = false;
            List<PosCoupon> couponList;
            boolean hasDiscount = false;
            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oCont) && "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvVip) && (vipId == null || vipId.isEmpty() || vipClassId == null || vipClassId.isEmpty())) {
                    LOG.info("vip ID is null or class ID is null");
                    return;
                } else {
                    // Determine base sales amount
                    int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                    // Any M line anywhere in the sale switches the base to the after-discount
                    // totals below.
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        if ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            hasDiscount = true;
                        }
                    }
                    LOG.info("size:" + size);
                    for (int i = 0; i < size; i++) {
                        EpbPosGlobal.epbPoslogic.getPosLine(i);
                        // Lines are checked in order; the first blocking line ends the scan, and
                        // lines whose discType is not N are skipped without adding anything.
                        if ("C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0) {
                            disallowIssue = true;
                            LOG.info("coupon disallow issue");
                            break;
                        } else if (!"M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                            LOG.info("campaign disallow issue");
                            disallowIssue = true;
                            break;
                        } else if ("X".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            LOG.info("points disallow issue");
                            disallowIssue = true;
                            break;
                        } else if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)) {
                            LOG.info("--continue--");
                        } else if (hasDiscount && ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                            // With an M line present in the sale, M, S and N lines with discType N
                            // add their lineTotalAftDisc.
                            baseOnAmount = baseOnAmount.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        } else if ("S".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType) || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg)) {
                                // Without M lines, S and N lines add quantity × net price, less
                                // the VIP discount when flagged Y. Calc type A treats vipDisc as
                                // percent off: 2 × 50 with vipDisc 10 gives 100 - 10 = 90. Any
                                // other type treats it as percent paid: vipDisc 90 gives 100 - 10
                                // = 90.
                                BigDecimal amountVipDisc = "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.discCalType)
                                        ? EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP))
                                        : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(HUNDRED.subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                                BigDecimal amountAfterVipDisc = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).setScale(10, BigDecimal.ROUND_HALF_UP).subtract(amountVipDisc);
                                baseOnAmount = baseOnAmount.add(amountAfterVipDisc).setScale(10, BigDecimal.ROUND_HALF_UP);
                            } else {
                                // Lines without the VIP flag add quantity × net price at 10
                                // decimals.
                                baseOnAmount = baseOnAmount.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).setScale(10, BigDecimal.ROUND_HALF_UP)).setScale(10, BigDecimal.ROUND_HALF_UP);
                            }
                        }
                    }
                    if (disallowIssue) {
                        LOG.info("disallowIssue");
                        return;
                    } else if (baseOnAmount.compareTo(ZERO) <= 0) {
                        LOG.info("baseOnAmount is equal to zero or less than zero");
                        return;
                    } else {
                        LOG.info("baseOnAmount:" + baseOnAmount);
                        // Issue mode "A" and the base amount go to the coupon service; only msgId
                        // OK counts, and then the SMS call is made even when the returned list is
                        // null or empty.
                        Map<String, Object> mapping = PosCouponUtility.callEpbCoupon(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, shopId, docId, "A", vipId, vipClassId, baseOnAmount, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        Object msgId = mapping.get("msgId");
                        Object msg = mapping.get("msg");
                        if ("OK".equals(msgId)) {
                            couponList = (List<PosCoupon>) mapping.get("couponList");
                            //issue ok, send sms
                            if (couponList == null || couponList.isEmpty()) {
                                LOG.info("no issue coupons");
                            }
                            EpbZJian.sendCouponSms(couponList, vipPhone, empId, empName);
                        } else {
                            LOG.info("msgId:" + msgId + ",msg:" + msg);
                        }
                    }
                }
            } else {
                LOG.info("early return");
                return;
            }
        } catch (Throwable ex) {
            LOG.error("Failed to exec issueCouponWithReceipt", ex);
            return;
        }
    }

    /**
     * Voids the original sale at the external loyalty service when a VIP returns goods; answers ""
     * on success or when nothing needs voiding, else an error text. It acts only for posO2oVendor
     * B, a VIP, trans type E and a refDocId. A marked item in STKMAS or a VIP whose class remark
     * has a fixed prefix skips the void. The source master is pulled from the server and must
     * carry its tax barcode, sent as the original receipt number.
     */
    public static String voidMembersonTransaction(String refDocId, String transType, String docId, String vipId, String classId, Set<String> stkList) {
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if (vipId == null || vipId.length() == 0) {
                    return "";
                } else if ("E".equals(transType)) {
                    if (refDocId == null || refDocId.length() == 0) {
                        return "";
                    } else {
                        //Check  NOMEMBERSON
                        List<Object> list;
                        // One marked item in stkList is enough to skip the whole void.
                        for (String stkId : stkList) {
                            list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND REMARK = 'NOMEMBERSON'", new Object[]{stkId});
                            if (!list.isEmpty()) {
                                LOG.info("it is NOMEMBERSON items, no need to add points");
                                return "";
                            }
                        }
                        //check CULINA VIP
                        String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS WHERE REMARK LIKE 'CULINA%' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
                        list = LocalPersistence.getResultList(PosVipMas.class, sql, new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
                        if (!list.isEmpty()) {
                            LOG.info("Culina VIP, no need to add points");
                            return "";
                        }
                        // The source sale is read from the server, not from the local tables; any
                        // exception here returns its message as the error text.
                        list = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{refDocId}, Posmas.class);
                        //check that the source document exists
                        if (list.isEmpty()) {
                            String errMsg = "source doc ID does not exists.-->" + refDocId;
                            LOG.info(errMsg);
                            return errMsg;
                        } else {
                            Posmas posmas = (Posmas) list.get(0);
                            String originalReceiptNo = posmas.getTaxDocBarcode();
                            // An empty barcode is answered with a message asking to wait, and
                            // nothing is voided.
                            if (originalReceiptNo == null || originalReceiptNo.length() == 0) {
                                String errMsg = "Sales transaction is not completed, please wait for a few minutes";
                                LOG.info(errMsg);
                                return errMsg;
                            } else {
                                // The store identifier sent is shopNameLang when set, else
                                // storeId; only msgId OK counts as success.
                                Map<String, String> returnMap = Epbmemberson.voidTransaction(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAuth, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAccessToken, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang != null && EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang.length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang : EpbPosGlobal.epbPoslogic.epbPosSetting.storeId, vipId, originalReceiptNo);
                                if (returnMap.get("msgId") != null && "OK".equals(returnMap.get("msgId") + "")) {
                                    LOG.info("Void transaction sucessfully. original receipt no is " + originalReceiptNo + ", doc ID is " + docId + ", " + "return doc ID is " + refDocId);
                                    return "";
                                } else {
                                    String errMsg = returnMap.get("msg") + "";
                                    LOG.info(errMsg);
                                    return errMsg;
                                }
                            }
                        }
                    }
                } else {
                    return "";
                }

            } else {
                return "";
            }
        } catch (Throwable ex) {
            return ex.getMessage();
        }
    }

    /**
     * Redeems VIP points at the external loyalty service and answers with msgId OK or Fail and
     * msg, plus ReferenceNumber after a successful redeem. Only vendor B, a VIP, trans type A or H
     * and positive redeemPoints lead to a call; every other case, and a VIP of the excluded class,
     * answers OK with an empty message. Errors answer Fail with the exception message.
     */
    public static Map<String, String> redeemMembersonPoints(String transType, String docId, String vipId, String classId, String currId, BigDecimal redeemAmt, BigDecimal redeemPoints) {
        Map<String, String> returnMap = new HashMap<String, String>();
        try {
            if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oVendor)) {
                if (vipId == null || vipId.length() == 0) {
                    returnMap.put("msgId", "OK");
                    returnMap.put("msg", "");
                    return returnMap;
                } else if (("A".equals(transType) || "H".equals(transType)) && redeemPoints != null && redeemPoints.compareTo(ZERO) > 0) {
                    //check CULINA VIP
                    String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND CLASS_ID IN (SELECT CLASS_ID FROM POS_VIP_CLASS WHERE REMARK LIKE 'CULINA%' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?))";
                    List<Object> list = LocalPersistence.getResultList(PosVipMas.class, sql, new Object[]{vipId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
                    if (!list.isEmpty()) {
                        LOG.info("Culina VIP, no need to redeem points");
                        returnMap.put("msgId", "OK");
                        returnMap.put("msg", "");
                        return returnMap;
                    } else {
                        //Redeem
                        String redeemCode;
                        // The redeem code depends only on orgId: one fixed code for 01, another
                        // for 03 and a default for any other org.
                        if ("01".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                            redeemCode = "SG CULINA";
                        } else if ("03".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId)) {
                            redeemCode = "SG SN";
                        } else {
                            redeemCode = "RD001";
                        }
                        // Example: redeemAmt 1234.5 with currId USD gives "$1,234.50USD " followed
                        // by the code; a null amount leaves "$" directly followed by the currency.
                        String redeemName = "$" + (redeemAmt == null ? "" : new DecimalFormat("#,##0.00").format(redeemAmt)) + currId + " " + redeemCode;
                        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
                        // redeemPoints.longValue() drops any fraction, so 12.7 points are sent as
                        // 12.
                        Map<String, String> map = Epbmemberson.redeemPoints(EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAuth, EpbPosGlobal.epbPoslogic.epbPosSetting.posO2oAccessToken, vipId, redeemPoints.longValue(), "C21 Points", timestamp, redeemCode, redeemName, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang != null && EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang.length() != 0 ? EpbPosGlobal.epbPoslogic.epbPosSetting.shopNameLang : EpbPosGlobal.epbPoslogic.epbPosSetting.storeId, docId);
                        if (map.get("msgId") != null && "OK".equals(map.get("msgId") + "")) {
                            LOG.info("Redeem points sucessfully. doc ID is " + docId + ", " + "redeem amount is " + redeemAmt + ", " + "redeem points is " + redeemPoints);
                            returnMap.put("msgId", "OK");
                            returnMap.put("msg", "");
                            returnMap.put("ReferenceNumber", map.get("ReferenceNumber"));
                            return returnMap;
                        } else {
                            String errMsg = map.get("msg") + "";
                            LOG.info(errMsg);
                            returnMap.put("msgId", "Fail");
                            returnMap.put("msg", errMsg);
                            return returnMap;
                        }
                    }
                } else {
                    returnMap.put("msgId", "OK");
                    returnMap.put("msg", "");
                    return returnMap;
                }
            } else {
                returnMap.put("msgId", "OK");
                returnMap.put("msg", "");
                return returnMap;
            }
        } catch (Throwable ex) {
            returnMap.put("msgId", "Fail");
            returnMap.put("msg", ex.getMessage());
            return returnMap;
        }
    }

    /**
     * Performs a partial collection (P) or a return (E) through the server. posDocAction creates
     * the document remotely; its master, lines and payments are pulled and stored locally with
     * master status B, then the POSDOCACTION web service completes the action. On OK the refreshed
     * rows are merged again, loaded, printed and the next sale is prepared; on failure the local
     * status is set back to A.
     */
    public static boolean doPosDocPartialAction(String partialAction) {
        Connection adHocConnection = null;

        boolean done = false;

        try {
            adHocConnection = Engine.getAdHocConnection();
            if (adHocConnection == null) {
                LOG.info("Failed to collect local database");
                return false;
            }
            adHocConnection.setAutoCommit(false);
            Map<String, String> returnMap = new HashMap<String, String>();
            String newDocId = "";
            // The date is read before any server call; it becomes lastTransactionDate after a
            // successful action.
            Date newDocDate = EpbPosLogicEx.getDocDate();

            if ("P".equals(partialAction) || "E".equals(partialAction)) {
                // The nested conditional passes P or E through unchanged, since no other value
                // gets past the surrounding test.
                returnMap = posDocAction(("P".equals(partialAction)) ? "P" : ("E".equals(partialAction)) ? "E" : null);
                if (!("OK".equals(returnMap.get("msgId")))) {
                    LOG.info("msg:" + returnMap.get("msg"));
                    return false;
                }
                // On OK, msg carries the new master's record key, used to pull the rows back from
                // the server.
                String newPosRecKey = returnMap.get("msg");

                List<Object> entitiesToMerge = new ArrayList<Object>();
                List<Object> synPosmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY = ?", new Object[]{newPosRecKey}, Posmas.class);
                List<Object> synPoslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Posline.class);
                List<Object> synPospayList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Pospay.class);
                for (Object entity : synPosmasList) {
                    if (entity instanceof Posmas) {
                        ((Posmas) entity).setStatusFlg('B');
                        newDocId = ((Posmas) entity).getDocId();
                    }
                }
                if (!synPosmasList.isEmpty()) {
                    entitiesToMerge.addAll(synPosmasList);
                }
                if (!synPoslineList.isEmpty()) {
                    entitiesToMerge.addAll(synPoslineList);
                }
                if (!synPospayList.isEmpty()) {
                    entitiesToMerge.addAll(synPospayList);
                }
                // The first merge uses the ad-hoc connection and commits; a failed merge rolls
                // back and returns false before the web service is called.
                if (EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge, adHocConnection)) {
                    adHocConnection.commit();
                    done = true;
                } else {
                    adHocConnection.rollback();
                    done = false;
                }
                entitiesToMerge.clear();
                if (!done) {
                    return done;
                }
                String params;
                if ("P".equals(partialAction)) {
                    // Example: doc ID D1 with action P gives
                    // "DOC_ID^=^D1^ACTION_TYPE^=^PARTIAL_COLLECT".
                    params = "DOC_ID^=^" + newDocId + "^ACTION_TYPE^=^" + "PARTIAL_COLLECT";
                } else if ("E".equals(partialAction)) {
                    params = "DOC_ID^=^" + newDocId + "^ACTION_TYPE^=^" + "RETURN";
                } else {
                    LOG.info("No implement");
                    return false;
                }

                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "POSDOCACTION", "POSN", EpbSharedObjects.getSiteNum(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, params, null, null, null, null, null, null, null, null, null);

                if (returnValueManager == null) {
                    // A null answer from the service resets the local status to 'A' and reports
                    // the failure.
                    EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'A' WHERE DOC_ID = ?", Arrays.asList(new Object[]{newDocId}));
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    return false;
                }

                if ("OK".equals(returnValueManager.getMsgID())) {
                    // The rows are pulled again after the service so the local copy follows the
                    // server's current state; this merge runs without the ad-hoc connection.
                    synPosmasList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE REC_KEY = ?", new Object[]{newPosRecKey}, Posmas.class);
                    synPoslineList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Posline.class);
                    synPospayList = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSPAY WHERE MAS_REC_KEY = ?", new Object[]{newPosRecKey}, Pospay.class);
                    List<Posline> lines = new ArrayList();
                    List<Pospay> pays = new ArrayList();

                    for (Object line : synPoslineList) {
                        lines.add((Posline) line);
                    }
                    entitiesToMerge.addAll(synPosmasList);
                    entitiesToMerge.addAll(synPoslineList);
                    if (!synPospayList.isEmpty()) {
                        entitiesToMerge.addAll(synPospayList);
                    }
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
                    for (Object pay : synPospayList) {
                        pays.add((Pospay) pay);
                    }

                    // The sale state is reset and then filled from the pulled master, lines and
                    // payments, so the print steps below read the new document.
                    EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                    EpbPosLogicEx.getReprintDocument(true, (Posmas) synPosmasList.get(0), lines, pays);

                    boolean printEmail = false;
                    // ask how the receipt is issued; print type B skips the printed receipt
                    if ("SA_HK".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                        modifiedApplicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
                        modifiedApplicationHomeVariable.setHomeUserId(EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                        modifiedApplicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                        modifiedApplicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                        modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                        final PosGeneralDialog dialog = new PosGeneralDialog(modifiedApplicationHomeVariable, newDocId,EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                        dialog.setLocationRelativeTo(null);
                        dialog.setVisible(true);
                        if (!dialog.isCancelled()) {
                            if ("B".equals(dialog.getPrintType())) {
                                printEmail = true;
                            }
                        }
                    }
                    // Receipts print only with appSettingPrintReceipt Y and no email choice; trans
                    // types map to receipt kinds as in printPosDocument, always as a first print.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrintReceipt) && !printEmail) {
                        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRaePrintsale)) {
                                ApplicationHome applicationHome = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                                Sapos.printTwInvoice(applicationHome, newDocId, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingComtype, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrinterencoding, EpbPosGlobal.epbPoslogic.printType, false);
                            } else {
                                EpbPosGlobal.epbPoslogic.printReceiptType("SALE", false);
                            }

                        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", false);
                        } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", false);
                        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", false);
                        } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                            EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", false);
                        }
                    }

                    // With discount vouchers enabled, sales and collections print the voucher that
                    // getPosDiscVoucher picks for the grand total, if any.
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDiscVoucher)
                            && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
                        PosDiscVoucher posDiscVoucher = EpbPosLogicEx.getPosDiscVoucher(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);
                        if (posDiscVoucher != null) {
                            EpbPosGlobal.epbPoslogic.printReceiptDiscVoucher(EpbPosGlobal.epbPoslogic.epbPosSetting.printPort, posDiscVoucher);
                        }
                    }

                    //print original transaction document
                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetOriRpt)
                            && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            && EpbPosGlobal.epbPoslogic.epbPosMas.refDocId != null
                            && !EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.isEmpty()) {
                        // For a return with appSettingRetOriRpt Y, the original document is passed
                        // to getReturnTempDocument together with the new doc ID.
                        EpbPosCommonUtility.getReturnTempDocument(EpbPosGlobal.epbPoslogic.epbPosMas.refDocId, newDocId);
                    }

                    // masNo advances by one and lastTransactionDate takes the date read at the
                    // start of this method.
                    EpbPosGlobal.epbPoslogic.epbPosSetting.masNo++;
                    EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate = newDocDate;
                    EpbPosGlobal.epbPoslogic.printType = 0;

                    if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPrintReceipt) && !printEmail) {
                        EpbPosLogicEx.printInvoiceReport();
                    }

                    if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                            || "H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                        // Coupons are issued for A, B and H documents from the loaded header and
                        // the VIP phone on epbPosVip.
                        issueCouponWithSalesReceipt(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, newDocId, EpbPosGlobal.epbPoslogic.epbPosMas.vipID, EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId, EpbPosGlobal.epbPoslogic.epbPosVip.vipPhone1, EpbPosGlobal.epbPoslogic.epbPosSetting.userId, EpbPosGlobal.epbPoslogic.epbPosSetting.userName, EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal);
                    }

                    EpbPosGlobal.epbPoslogic.EpbPosLogicInit();
                    defValueToPosmas();
                    return done;
                } else {
                    // A non-OK answer resets the local status to 'A' and shows the server's
                    // message.
                    EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = 'A' WHERE DOC_ID = ?", Arrays.asList(new Object[]{newDocId}));
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    return false;
                }
            } else {
                LOG.info("No implement");
                return false;
            }

        } catch (Throwable ex) {
            // Errors are logged, the ad-hoc transaction is rolled back where possible and a
            // message is shown; the connection is released in the finally.
            LOG.error("Failed to doPosDocPartialAction!", ex);
            try {
                adHocConnection.rollback();
            } catch (Throwable ex2) {
                LOG.error("Failed to rollback", ex2);
            }
            EpbSimpleMessenger.showSimpleMessage("Failed to doPosDocPartialAction!" + "\b\n" + ex);
            return false;
        } finally {
            PosUploadDataToServer.release(adHocConnection);
        }
    }

    /**
     * Asks the server to create a new document of actionType P or E from the current sale and
     * answers msgId OK with the server's msg, or msgId error with a reason. The inner catch turns
     * any error into an error map.
     */
    public static Map<String, String> posDocAction(String actionType) {
        Map<String, String> returnMap = new HashMap<String, String>();
        try {

            try {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                Date docDate = EpbPosLogicEx.getDocDate();
                // Same day test as createDocument, comparing yyyy-MM-dd strings of
                // lastTransactionDate and the header's docDate; the masNo it leaves is sent as
                // masNo and used for the new doc ID.
                if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(docDate);
                } else {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(docDate);
                }

                String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
                LOG.info("docDate:" + docDate + ",masNo:" + EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + ",newDocId:" + newDocId);
                // The new ID is checked locally for uniqueness before anything is sent.
                if (!EpbPosCheckUtility.checkNewDocIdUnique(newDocId)) {
                    LOG.info("duplicate doc ID.-->" + newDocId);
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "duplicate doc ID.-->" + newDocId);
                    return returnMap;
                }

                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                JSONObject requestDataObject = new JSONObject();
                requestDataObject.put("appCode", "POSN");
                requestDataObject.put("orgId", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                requestDataObject.put("locId", EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
                requestDataObject.put("shopId", EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
                requestDataObject.put("posNo", EpbPosGlobal.epbPoslogic.epbPosSetting.posNo);
                requestDataObject.put("refDocId", EpbPosGlobal.epbPoslogic.epbPosMas.refDocId);
                // actionType is copied only when it is P or E; any other value sends no actionType
                // key.
                if ("P".equals(actionType)) {
                    requestDataObject.put("actionType", "P");
                } else if ("E".equals(actionType)) {
                    requestDataObject.put("actionType", "E");
                }
                requestDataObject.put("masNo", EpbPosGlobal.epbPoslogic.epbPosSetting.masNo + "");
                requestDataObject.put("docId", newDocId);
                requestDataObject.put("docDate", yyyyMMddSimpleDateFormat.format(docDate));
                requestDataObject.put("createUserId", EpbPosGlobal.epbPoslogic.epbPosSetting.userId);
                requestDataObject.put("remark", EpbPosGlobal.epbPoslogic.epbPosMas.remark);

                JSONArray dataArray = new JSONArray();

                int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
                if (size == 0) {
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "No items found");
                    return returnMap;
                }

                boolean bStkmasExist = false;

                for (int i = 0; i < size; i++) {
                    EpbPosGlobal.epbPoslogic.getPosLine(i);
                    // Zero-quantity lines are skipped; each kept line is placed at its original
                    // index i, and both stkQty and actionQty carry the full line quantity.
                    if (ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                        continue;
                    }
                    if (!(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId.length() == 0)) {
                        bStkmasExist = true;
                    }

                    JSONObject couponObj = new JSONObject();
                    couponObj.put("lineNo", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineNo + "");
                    couponObj.put("stkId", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                    couponObj.put("name", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.name);
                    couponObj.put("lineType", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                    couponObj.put("stkQty", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty + "");
                    couponObj.put("actionQty", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty + "");
                    couponObj.put("traceRecKey", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey);
                    couponObj.put("remark", EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.remark);

                    dataArray.put(i, couponObj);
                }
                requestDataObject.put("lines", dataArray);

                // The request needs at least one line and at least one of them with a stock ID.
                if (dataArray.length() == 0 || !bStkmasExist) {
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "No items found");
                    return returnMap;
                }

                String requestData = requestDataObject.toString();
                LOG.info("requestData:" + requestData);
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumePosDocAction(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), requestData);

                // A null service answer and a non-OK answer both show a message and return msgId
                // error.
                if (returnValueManager == null) {
                    EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", "Failed to call webservice");
                    return returnMap;
                }

                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
                    returnMap.put("msgId", "error");
                    returnMap.put("msg", returnValueManager.getMsg());
                    return returnMap;
                }
                // On OK, msg is passed through unchanged; doPosDocPartialAction reads it as the
                // new master's record key.
                returnMap.put("msgId", "OK");
                returnMap.put("msg", returnValueManager.getMsg());
                return returnMap;
            } catch (Throwable ex) {
                returnMap.put("msgId", "error");
                returnMap.put("msg", ex.toString());
                return returnMap;
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean boolFillInDocIdBeforePay() {
        // True only when the campaign setting is Y, the type is A, B or G and both campaign and
        // student IDs are set; the payment and cancel campaign methods use the same type and ID
        // tests.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)
                && ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) {
            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                return false;
            }
            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean fillInDocIdBeforePay() {
        // When the campaign applies, the doc ID is allocated before payment because
        // payBaozunStudentCampaign sends epbPosMas.docId as the order number; returns false only
        // for a duplicate ID, true otherwise.
        if (boolFillInDocIdBeforePay()) {
            LOG.debug("fillInDocIdBeforePay");
            Date docDate = EpbPosLogicEx.getDocDate();
            EpbPosGlobal.epbPoslogic.epbPosMas.docDate = docDate;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            // Same day test and masNo choice as posDocAction; the new ID is written to
            // epbPosMas.docId.
            if (!sf.format(EpbPosGlobal.epbPoslogic.epbPosSetting.lastTransactionDate).equals(sf.format(EpbPosGlobal.epbPoslogic.epbPosMas.docDate))) {
                EpbPosGlobal.epbPoslogic.epbPosSetting.getCurrentMasNo(docDate);
            } else {
                EpbPosGlobal.epbPoslogic.epbPosSetting.getMaxMasNo(docDate);
            }

            String newDocId = EpbPosLogicEx.getDocIdForNewDocument(docDate, EpbPosGlobal.epbPoslogic.epbPosSetting.masNo);
            if (!EpbPosCheckUtility.checkNewDocIdUnique(newDocId)) {
                LOG.info("duplicate doc ID.-->" + newDocId);
                return false;
            }
            EpbPosGlobal.epbPoslogic.epbPosMas.docId = newDocId;
        }
        return true;
    }

    public static boolean payBaozunStudentCampaign() {
        // Places an order with the external campaign service before payment. Returns true when the
        // feature is off, the type is not A, B or G, the campaign or student ID is missing, or no
        // line qualifies; returns false after a message on a failed or non-OK call or any error.
        // The current doc ID is sent for two order arguments.
        try {
            LOG.info("******payBaozunStudentCampaign******");

            if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
                return true;
            }

            // PROMPTONLY holds "A", so this is the sale type test alongside B and G.
            if (!PROMPTONLY.equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return true;
            }

            LOG.info("Call S203");

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                LOG.info("baozunMcId is empty");
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                LOG.info("baozunStudentId is empty");
                return true;
            }

            LOG.info("mcId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId + ",studentId=" + EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId);

            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            List<BaozunOrderItem> mainItems = new ArrayList<>();
            List<BaozunOrderItem> items = new ArrayList<>();
            String mainThirdPartyOrderNo = EpbPosDocumentUtility.EMPTY;

            LOG.info("listSize:" + listSize);

            Set<String> removeMainItemList = new HashSet<>();

            for (int i = 0; i < listSize; i++) {
                BaozunOrderItem item = new BaozunOrderItem();
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;

                LOG.info("stkId:" + stkId);

                if (stkId == null || stkId.length() == 0) {
                    continue;
                }

                // A line qualifies only when its stock has both a model (mpn) and a first barcode
                // (upc).
                List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {stkId});

                if (!list.isEmpty()) {
                    String mpn = ((Stkmas) list.get(0)).getModel();
                    String upc = ((Stkmas) list.get(0)).getBarCode1();

                    LOG.info("mpn:" + mpn + ",upc:" + upc);

                    if (mpn == null || mpn.length() == 0 || upc == null || upc.length() == 0) {
                        continue;
                    }

                    item.setMpn(mpn);
                    item.setUpc(upc);

                    // Stock with raeFlg and refFlg8 Y that appears as STK_ID_RET in STKMAS_RET
                    // looks for a related line: when the header has a related serial number, the
                    // newest A, B or G line of this shop with that serial gives the main order
                    // number and a main item. The STK_ID values of those STKMAS_RET rows are
                    // remembered in removeMainItemList.
                    if (Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRaeFlg()) && Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRefFlg8())) {
                        List<Object> retList = LocalPersistence.getResultList(StkmasRet.class, "SELECT * FROM STKMAS_RET WHERE STK_ID_RET = ?", new Object[] {stkId});

                        if (!retList.isEmpty()) {
                            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId != null && EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId.length() != 0) {
                                List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE SHOP_ID = ? AND SRN_ID = ? AND TRANS_TYPE IN ('A', 'B', 'G') ORDER BY REC_KEY DESC", new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosMas.baozunRelatedSrnIdId}, Posline.class);

                                // No such line stops the payment with a message.
                                if (lineEntities.isEmpty()) {
                                    LOG.info("Failed to get related POS document line, early return!");
                                    EpbSimpleMessenger.showSimpleMessage("Failed to get related POS document line, early return!");
                                    return false;
                                } else {
                                    mainThirdPartyOrderNo = ((Posline) lineEntities.get(0)).getDocId();
                                    List<Object> posEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[] {mainThirdPartyOrderNo}, Posmas.class);

                                    // The main order number is the found line's doc ID, replaced
                                    // by the master's refNo when the master remark equals a fixed
                                    // marker and refNo is set.
                                    if (!posEntities.isEmpty() && "BAOZUN".equals(((Posmas) posEntities.get(0)).getRemark()) && ((Posmas) posEntities.get(0)).getRefNo() != null && ((Posmas) posEntities.get(0)).getRefNo().length() != 0) {
                                        mainThirdPartyOrderNo = ((Posmas) posEntities.get(0)).getRefNo();
                                    }

                                    list = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[] {((Posline) lineEntities.get(0)).getStkId()});

                                    if (!list.isEmpty()) {
                                        String srnId = ((Posline) lineEntities.get(0)).getSrnId();
                                        mpn = ((Stkmas) list.get(0)).getModel();
                                        upc = ((Stkmas) list.get(0)).getBarCode1();

                                        LOG.info("mpn:" + mpn + ",upc:" + upc + ",srnId:" + srnId);

                                        BaozunOrderItem mainItem = new BaozunOrderItem();
                                        mainItem.setMpn(mpn);
                                        mainItem.setUpc(upc);
                                        mainItem.setSrnId(srnId);

                                        mainItems.add(mainItem);
                                    }
                                }
                            }

                            for (Object entity : retList) {
                                removeMainItemList.add(((StkmasRet) entity).getStkId());
                            }
                        }

                        // The qualifying line itself is always sent as an order item, whether or
                        // not a main item was found.
                        items.add(item);
                    } else if (Character.valueOf('Y').equals(((Stkmas) list.get(0)).getRefFlg8())) {
                        // Other stock only needs refFlg8 Y to be sent as an order item.
                        items.add(item);
                    }
                }
            }

            // If any sale line's stock is among the remembered STKMAS_RET stock IDs, all main
            // items are dropped, so none is sent.
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);

                String stkId = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId;
                if (stkId == null || stkId.length() == 0) {
                    continue;
                }

                if (removeMainItemList.contains(stkId)) {
                    mainItems.clear();
                }
            }

            if (items.isEmpty()) {
                return true;
            }

            LOG.info("call placeOrder");

            Map<String, String> returnMap = BaozunApi.placeOrder(EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret
            , EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId
            , EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId
            , EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId
            , EpbPosGlobal.epbPoslogic.epbPosMas.docId
            , EpbPosGlobal.epbPoslogic.epbPosMas.docId
            , mainThirdPartyOrderNo
            , mainItems
            , items);

            // A null answer or a missing msgId shows a generic failure; any msgId other than OK
            // shows the returned msg.
            if (returnMap == null || !returnMap.containsKey("msgId") || returnMap.get("msgId") == null) {
                EpbSimpleMessenger.showSimpleMessage("Failed to call S203");
                return false;
            }

            if ("OK".equals(returnMap.get("msgId"))) {
                return true;
            }

            LOG.info((String) returnMap.get("msg"));

            EpbSimpleMessenger.showSimpleMessage(returnMap.get("msg"));
            return false;
        } catch (Throwable ex) {
            LOG.error("Failed to payBaozunStudentCampaign, early return!", ex);
            EpbSimpleMessenger.showSimpleMessage("Failed to payBaozunStudentCampaign, early return!");
        }

        return false;
    }

    public static boolean cancelBaozunStudentCampaign() {
        // Cancels the campaign order for the current doc ID under the same guards as
        // payBaozunStudentCampaign; failures are only logged and return false, with no message to
        // the user.
        try {
            if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.enableSaBaozunCampaign)) {
                return true;
            }

            LOG.info("cancelBaozunStudentCampaign");

            if (!PROMPTONLY.equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunMcId.length() == 0) {
                LOG.info("baozunMcId is empty");
                return true;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId == null || EpbPosGlobal.epbPoslogic.epbPosMas.baozunStudentId.length() == 0) {
                LOG.info("baozunStudentId is empty");
                return true;
            }

            LOG.info("call cancelOrder");

            Map<String, String> returnMap = BaozunApi.cancelOrder(EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignUrl, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppKey, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignSecret, EpbPosGlobal.epbPoslogic.epbPosSetting.saBaozunCampaignAppleId, EpbPosGlobal.epbPoslogic.epbPosMas.docId);

            if (returnMap == null || !returnMap.containsKey("msgId") || returnMap.get("msgId") == null) {
                LOG.info("Failed to cancelOrder");
                return false;
            }

            if ("OK".equals(returnMap.get("msgId"))) {
                return true;
            }

            LOG.info((String) returnMap.get("msg"));

            return false;
        } catch (Throwable ex) {
            LOG.error("Failed to cancelBaozunStudentCampaign", ex);
        }

        return false;
    }

    public static void clearPosData() {
        // Deletes local POS data older than the configured number of days, never fewer than 7.
        // Setting DELETEPOSDATA N disables it; a missing or non-numeric DELETEPOSDATANDAYS throws
        // NumberFormatException, which the catch logs, so nothing is deleted.
        try {
            if ("N".equals(BusinessUtility.getSetting("DELETEPOSDATA"))) {
                return;
            }

            int noOfDays = Integer.parseInt(BusinessUtility.getSetting("DELETEPOSDATANDAYS"));

            // Example: a setting of 3 is raised to 7, while 30 stays 30.
            if (noOfDays < 7) {
                noOfDays = 7;
            }

            LOG.debug("clear Pos Data " + noOfDays + " days ago");

            // The cutoff starts from the current time with four calendar fields set to zero and is
            // then moved back noOfDays days; rows whose DOC_DATE is before it are removed.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(9, 0);
            calendar.set(10, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);

            calendar.add(5, -noOfDays);

            Date noDaysAgo = calendar.getTime();

            // Masters with status B are kept; payments and lines are deleted only when older than
            // the cutoff and no master with their DOC_ID remains, so the master delete has to run
            // first.
            EpbApplicationUtility.execute("DELETE FROM POSMAS WHERE DOC_DATE < ? AND STATUS_FLG != 'B'", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSPAY WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSPAY.DOC_ID)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSLINE WHERE DOC_DATE < ? AND NOT EXISTS (SELECT 1 FROM POSMAS WHERE DOC_ID = POSLINE.DOC_ID)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POSAUDIT WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_PRINT_LOG WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));

            // Day-close amounts and documents are selected through their masters' keys, so they
            // must be deleted before POS_DAY_CLOSE_MAS.
            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_AMT WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_DOC WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?)", Arrays.asList(new Object[] {noDaysAgo}));

            EpbApplicationUtility.execute("DELETE FROM POS_DAY_CLOSE_MAS WHERE DOC_DATE < ?", Arrays.asList(new Object[] {noDaysAgo}));
        } catch (Throwable ex) {
            LOG.error("error clearPosData", ex);
        }
    }

    public static void setItemStatusListener(ItemStatusListener itemStatusListener) {
        // Only one listener is held; a later call replaces it.
        _itemStatusListener = itemStatusListener;
    }

    public static void setItemStatus() {
        // Sends the current time in milliseconds as a string; with no listener this does nothing.
        if (_itemStatusListener != null) {
            _itemStatusListener.statusChanged(System.currentTimeMillis() + "");
        }
    }

    private static void printInvoiceReport(boolean isReprint) {
        // Prints the TW tax invoice report for the current header's doc ID. It skips when the VIP
        // report type is A, the POS register is missing or its TW flag is N or null, or no report
        // name is set. Data setting N fills the report from parameters over the shared database
        // connection; any other value loads a compiled .jasper from the report folder and fills it
        // from an XML data source. A print log entry follows; errors are logged and shown.
        try {
            if ("A".equals((EpbPosGlobal.epbPoslogic.epbPosVip != null && EpbPosGlobal.epbPoslogic.epbPosVip.reportType != null) ? EpbPosGlobal.epbPoslogic.epbPosVip.reportType : "")) {
                return;
            }

            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ", Arrays.asList(new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
                return;
            }

            // A null TW invoice flag counts as N, so only an explicit other value prints.
            if ((posRegMas.getTwTaxinvFlg() == null ? new Character('N') : posRegMas.getTwTaxinvFlg())
                    .equals(new Character('N'))) {
                return;
            }

            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourcePath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");

            String twtaxinvFileName = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwtaxinv;
            if (twtaxinvFileName == null || "".equals(twtaxinvFileName)) {
                return;
            }

            if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData != null &&
                    "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvData)) {
                // A null parameter map means there is nothing to print.
                Map reportParameters = EpbPosLogicEx.buildReportParameters(EpbPosGlobal.epbPoslogic.epbPosMas.docId, isReprint);

                if (reportParameters == null) {
                    return;
                }

                JasperPrint jasperPrint;

                // Uses Engine's shared connection, which this method leaves open.
                Connection connection = Engine.getSharedConnection();

                try {
                    String sourceFileName = EpbPosLogicEx.getReportSourceFileName(twtaxinvFileName);

                    jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                // Print preview Y and the fallback both call printPdfReportBySpecifyPrinter; only
                // the Mac lpr setting exports a PDF instead, deleting any old POS.pdf first.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv != null &&
                        "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv)) {
                    EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
                } else if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                    String pdfPath = MacPrinter.getMacReportFileName("POS.pdf");
                    File pdfFile = new File(pdfPath);
                    if (pdfFile.exists()) {
                        pdfFile.delete();
                    }

                    JasperExportManager.exportReportToPdfFile(jasperPrint, pdfPath);
                    MacPrinter.callLprPrinter(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, pdfPath, true, false);
                } else {
                    EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
                }
            } else {
                JRXmlDataSource xmlDataSource = EpbPosLogicEx.getInvoiceReportXmlDataSource(EpbPosGlobal.epbPoslogic.epbPosMas.docId);

                if (xmlDataSource == null) {
                    return;
                }

                JasperPrint jasperPrint;

                // Path example: launch path /app and report name TWINV give
                // /app/report/TWINV.jasper, joined with the platform file separator.
                String jasperPath = sourcePath + twtaxinvFileName + ".jasper";

                File jasperFile = new File(jasperPath);

                JasperReport jasperReport;
                // The stream is closed by try-with-resources; a missing file throws and ends in
                // the outer catch.
                try (InputStream is = new FileInputStream(jasperFile)) {
                    jasperReport = (JasperReport) JRLoader.loadObject(is);
                }

                try {
                    Map reportParameters = new HashMap();
                    // Only the default locale is passed as a report parameter in this mode.
                    reportParameters.put("REPORT_LOCALE", Locale.getDefault());

                    jasperPrint = JasperFillManager.fillReport(jasperReport, reportParameters, xmlDataSource);
                } catch (JRException ex) {
                    Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    return;
                }

                EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
            }

            // The print log is written after either mode; the early returns above skip it.
            PosInvoicePrint.printLog(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
            EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
            EpbPosGlobal.epbPoslogic.epbPosMas.docId,
            EpbPosGlobal.epbPoslogic.epbPosMas.docDate,
            EpbPosGlobal.epbPoslogic.epbPosSetting.shopId,
            EpbPosGlobal.epbPoslogic.epbPosSetting.shopName,
            EpbPosGlobal.epbPoslogic.epbPosMas.posNo,
            EpbPosGlobal.epbPoslogic.epbPosMas.masNo);
        } catch (Throwable throwable) {
            LOG.error("printInvoiceReport failed", throwable);

            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * STRING_YES and PROMPTONLY are used by the campaign methods, where PROMPTONLY stands for the
     * sale trans type A; EMPTY seeds the main order number.
     */
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String PROMPTANDOFFSET = "Y";
    private static final String PROMPTONLY = "A";
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String SPACE = " ";
    private static final String COMMA = ",";
    /**
     * Listener notified by setItemStatus; it is static, so one listener serves the whole
     * application.
     */
    private static ItemStatusListener _itemStatusListener;
}
