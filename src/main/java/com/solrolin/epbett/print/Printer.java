/*
 * Prints a tax receipt carrying QR and barcode data for one document to a printer target, driven
 * by app settings and by a print model whose POS_PRINT_MODEL_DTL rows lay out each printed line.
 * The static print creates a fresh Printer, whose doPrint loads the master, tax and line rows,
 * builds QR strings and tax-category totals into instance fields, picks a model id and calls
 * startToPrintReceipt once per copy. The section printers read those fields and replace @NAME@
 * placeholders in each model row before writing bytes. After a successful first print, the tax row
 * is pushed back with its print flag and random number set.
 */
package com.solrolin.epbett.print;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crnline;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crntax;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dotax;
import com.bririren.pst.entity.Drnline;
import com.bririren.pst.entity.Drnmas;
import com.bririren.pst.entity.Drntax;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Invtax;
import com.bririren.pst.entity.Mallsetline;
import com.bririren.pst.entity.Mallsetmas;
import com.bririren.pst.entity.Mallsettax;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosPrintModel;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.bririren.pst.entity.Rncline;
import com.bririren.pst.entity.Rncmas;
import com.bririren.pst.entity.Rnctax;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.Satax;
import com.bririren.pst.entity.Taxdtl;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.IOStringParser;
import com.solrolin.epbett.util.QRCodeEncrypter;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import javax.persistence.Column;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The public section printers read instance fields that only doPrint sets, such as masObject,
 * taxObject, taxRefNo, the QR strings and lines. They give meaningful output only when called on
 * the same instance after doPrint has loaded a document. Calling them on a fresh instance makes
 * the first property read against a null master or tax object throw, and the method's own catch
 * turns that into a message and a false result.
 */
public class Printer {

    /**
     * These texts are equal to the fallback messages passed to EpbCommonQueryUtility.getMessage
     * under the keys MSG_ID_1, MSG_ID_2, MSG_ID_3, MSG_ID_91 and MSG_ID_92. The calls pass string
     * literals rather than these constants, so editing a value here changes nothing the user sees
     * unless the calls are changed too.
     */
    public static final String MSG_ID_1 = "Reprint Format Option";
    public static final String MSG_ID_2 = "Print Format Option";
    public static final String MSG_ID_3 = "Report requires posted document";
    public static final String MSG_ID_91 = "Tax";
    public static final String MSG_ID_92 = "Zero Tax";
    public static final String MSG_ID_93 = "";

    /**
     * A new Printer is made for every call so appCode, the QR strings, the loaded rows and the
     * lines list start from their initial values and nothing leaks from one document into the
     * next. doPrint catches every Throwable, so the caller receives no result and no exception; a
     * failed or skipped print is visible only in the log or in a message dialog.
     */
    public static void print(ApplicationHome applicationHome, Object bean) {
        new Printer().doPrint(applicationHome, bean);
    }

    /**
     * Runs the print in a fixed order: resolve the app code and settings, load master, tax,
     * organisation and location rows, derive QR and barcode strings, gather lines, choose a print
     * model, compute tax-category totals, print each copy, then write back the print flag and
     * record the model. Each guard returns without a message when its input is missing, so nothing
     * is printed and nothing is updated; only the POSTREPORT check and the format dialog talk to
     * the user.
     */
    private void doPrint(ApplicationHome applicationHome, Object bean) {
        try {
            //determine is genuine parameter?
            if (bean == null) {
                return;
            }
            if (applicationHome == null) {
                return;
            }
            // Both the plain and the N-suffixed form of each app code map to the N form, for
            // example INV and INVN both give INVN, and DN or DNN give DNN. The normalized appCode
            // then selects the master, tax and line tables and is the key for the EINV settings
            // below. Any app code outside these seven pairs ends the run before a setting is read.
            if (INV.equals(applicationHome.getAppCode()) || INVN.equals(applicationHome.getAppCode())) {
                appCode = INVN;
            } else if (DRN.equals(applicationHome.getAppCode()) || DRNN.equals(applicationHome.getAppCode())) {
                appCode = DRNN;
            } else if (CRN.equals(applicationHome.getAppCode()) || CRNN.equals(applicationHome.getAppCode())) {
                appCode = CRNN;
            } else if (DN.equals(applicationHome.getAppCode()) || DNN.equals(applicationHome.getAppCode())) {
                appCode = DNN;
            } else if (RNC.equals(applicationHome.getAppCode()) || RNCN.equals(applicationHome.getAppCode())) {
                appCode = RNCN;
            } else if (SA.equals(applicationHome.getAppCode()) || SAN.equals(applicationHome.getAppCode())) {
                appCode = SAN;
            } else if (MALLSET.equals(applicationHome.getAppCode()) || MALLSETN.equals(applicationHome.getAppCode())) {
                appCode = MALLSETN;
            } else {
                return;
            }
            // Every EINV setting is read for the normalized app code, the current location and the
            // organisation. EINVKEY is later handed to QRCodeEncrypter.Encrypt as its key,
            // EINVPORT is the target that startToPrintReceipt opens as a file, and the six PRNSET
            // values are candidate print model ids: three for first prints and three for reprints.
            einvkeySetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVKEY");
            einvportSetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVPORT");
            einvprnsetSetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVPRNSET");
            einvprnset1Setting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVPRNSET1");
            einvprnset2Setting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVPRNSET2");
            einvreprnsetSetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVREPRNSET");
            einvreprnset1Setting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVREPRNSET1");
            einvreprnset2Setting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "EINVREPRNSET2");

            // COMTYPE and PRINTERENCODING come from the shared POSPRNSET group, not from the app
            // code, so every document kind shares them. A COMTYPE of B routes print commands
            // through getSplitAsciiString with a space separator; a non-blank PRINTERENCODING is
            // the charset each line is encoded with before writing.
            appSettingComtype = BusinessUtility.getAppSetting("POSPRNSET", applicationHome.getLocId(), applicationHome.getOrgId(), "COMTYPE");
            appSettingPrinterencoding = BusinessUtility.getAppSetting("POSPRNSET", applicationHome.getLocId(), applicationHome.getOrgId(), "PRINTERENCODING");
            // Caches model id to display name so each id is looked up once while building the
            // choice list; being local, the cache lives for one run only.
            final Map<String, String> printModelIdToNameMapping = new HashMap<String, String>();
            String lastPrintFormat = null;
            String lastReprintFormat = null;
            // Without a port there is nowhere to write, so the run stops here, before any remote
            // or local query is made.
            if (einvportSetting == null || einvportSetting.trim().length() == 0) {
                return;
            }
            // Stops when all six print model settings are blank or missing, because no format
            // could be offered for either a first print or a reprint.
            if ((einvprnsetSetting == null || einvprnsetSetting.trim().length() == 0)
                    && (einvprnset1Setting == null || einvprnset1Setting.trim().length() == 0)
                    && (einvprnset2Setting == null || einvprnset2Setting.trim().length() == 0)
                    && (einvreprnsetSetting == null || einvreprnsetSetting.trim().length() == 0)
                    && (einvreprnset1Setting == null || einvreprnset1Setting.trim().length() == 0)
                    && (einvreprnset2Setting == null || einvreprnset2Setting.trim().length() == 0)
                    ) {
                return;
            }
            //retrieve data from master
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // The bean must expose recKey as BigDecimal and mainRecKey as BigInteger; any other
            // type throws ClassCastException, which the outer catch only logs. recKey keys the tax
            // row, while mainRecKey keys the master row and its lines. Only recKey is checked for
            // null before use.
            final BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY);
            if (recKey == null) {
                return;
            }
            List<Object> entities;
            // Each normalized code picks its master table; DRNN is the one that falls to the final
            // else branch and reads DRNMAS. The same seven-way dispatch repeats for the tax rows,
            // the line rows, the write-back and the table prefix of the skip list, so adding a
            // document kind means adding a branch to each.
            if (INVN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Invmas.class);
            } else if (CRNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Crnmas.class);
            } else if (DNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Domas.class);
            } else if (RNCN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Rncmas.class);
            } else if (SAN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Samas.class);
            } else if (MALLSETN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MALLSETMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Mallsetmas.class);
            } else {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNMAS WHERE REC_KEY = ?", new Object[]{mainRecKey}, Drnmas.class);
            }
            // A missing master ends the run silently; when several rows match, only the first is
            // used.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            masObject = entities.get(0);
            if (masObject == null) {
                return;
            }
            // When POSTREPORT is Y for this app code and place, only a master whose status flag is
            // E (POSTED) or F (INACTIVE) may print; any other flag, including null, shows the
            // MSG_ID_3 message and stops before anything is written or updated.
            if ("Y".equals(BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "POSTREPORT"))) {
                final Character statusFlg = (Character) PropertyUtils.getProperty(masObject, PROPERTY_STATUS_FLG);
                if (!POSTED.equals(statusFlg) && !INACTIVE.equals(statusFlg)) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_3", "Report requires posted document", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
            }
            // The tax row is found by the bean's own recKey rather than the master key. The run
            // stops without it, because taxObject supplies the invoice number, the tax reference,
            // the print flag, the stored random number and the optional OINVMAS link.
            if (INVN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVTAX WHERE REC_KEY = ?", new Object[]{recKey}, Invtax.class);
            } else if (CRNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNTAX WHERE REC_KEY = ?", new Object[]{recKey}, Crntax.class);
            } else if (DNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOTAX WHERE REC_KEY = ?", new Object[]{recKey}, Dotax.class);
            } else if (RNCN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCTAX WHERE REC_KEY = ?", new Object[]{recKey}, Rnctax.class);
            } else if (SAN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SATAX WHERE REC_KEY = ?", new Object[]{recKey}, Satax.class);
            } else if (MALLSETN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MALLSETTAX WHERE REC_KEY = ?", new Object[]{recKey}, Mallsettax.class);
            } else {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNTAX WHERE REC_KEY = ?", new Object[]{recKey}, Drntax.class);
            }
            if (entities == null || entities.isEmpty()) {
                return;
            }
            taxObject = entities.get(0);
            if (taxObject == null) {
                return;
            }
            // The organisation row must exist in local persistence. Its tax registration number is
            // padded into the QR payload and shown by @TAX_REG_NO@, and its name feeds @ORG_NAME@.
            entities = LocalPersistence.getResultList(EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", new Object[]{applicationHome.getOrgId()});
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // orgId comes from applicationHome rather than the master; it keys every EP_TAX lookup
            // for tax categories and the TAXDTL lookup for the reference date.
            orgId = applicationHome.getOrgId();
            // The location is taken from the master row, not from applicationHome, so the printed
            // location name, remark and address follow the document. A master whose location has
            // no EP_LOC row stops the run.
            final String locId = (String) PropertyUtils.getProperty(masObject, PROPERTY_LOC_ID);
            taxRegNo = ((EpOrg) entities.get(0)).getTaxRegNo();
            orgName = ((EpOrg) entities.get(0)).getOrgName();
            entities = LocalPersistence.getResultList(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
            if (entities == null || entities.isEmpty()) {
                return;
            }
            locName = ((EpLoc) entities.get(0)).getName();
            locRemark = ((EpLoc) entities.get(0)).getRemark();
            locAddress1 = ((EpLoc) entities.get(0)).getAddress1();
            // docDate, netSales and grantTotal must be non-null for the QR steps below; a null
            // value throws there, and the outer catch only logs it, so nothing prints.
            final Date docDate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_DOC_DATE);
            headTaxId = (String) PropertyUtils.getProperty(masObject, PROPERTY_TAX_ID);
            final BigDecimal netSales = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_NET);
            final BigDecimal grantTotal;
            // Masters for MALLSETN spell the property grandTotal; every other master uses
            // grantTotal. The same choice is repeated inside the @GRAND_TOTAL@ placeholders, so
            // both places must change together.
            if (MALLSETN.equals(appCode)) {
                grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRAND_TOTAL);
            } else {
                grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRANT_TOTAL);
            }
            // oinvRecKey on the tax row is optional; when set it links to an OINVMAS row whose
            // date range supplies the tax period for the barcode and @TAX_PERIOD@.
            final BigInteger oinvRecKey = (BigInteger) PropertyUtils.getProperty(taxObject, PROPERTY_OINV_REC_KEY);
            // describe lists the master's bean properties so the einv fields are read only when
            // the master class has them; a master without them gets the empty string. An empty
            // einvType together with an empty einvCode3 later makes the plain and set1 model
            // settings apply instead of set2.
            Map meta = PropertyUtils.describe(masObject);
            einvType = meta.containsKey(PROPERTY_EINV_TYPE) ? (String) PropertyUtils.getProperty(masObject, PROPERTY_EINV_TYPE) : EMPTY;
            einvCode1 = meta.containsKey(PROPERTY_EINV_CODE1) ? (String) PropertyUtils.getProperty(masObject, PROPERTY_EINV_CODE1) : EMPTY;
            einvCode2 = meta.containsKey(PROPERTY_EINV_CODE2) ? (String) PropertyUtils.getProperty(masObject, PROPERTY_EINV_CODE2) : EMPTY;
            einvCode3 = meta.containsKey(PROPERTY_EINV_CODE3) ? (String) PropertyUtils.getProperty(masObject, PROPERTY_EINV_CODE3) : EMPTY;
            qrRandom = meta.containsKey(PROPERTY_QR_RANDOM) ? (String) PropertyUtils.getProperty(taxObject, PROPERTY_QR_RANDOM) : EMPTY;
            // taxInvNo is used for the QR payload, the barcode and the credit-note date lookup;
            // taxRefNo also decides which NVLH or VALH rows and which backslash choice every
            // section prints.
            final String taxInvNo = (String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_INV_NO);
            taxRefNo = (String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_REF);
            //if is credit note, retrieve ref. date
            invRefDate = CRNN.equals(appCode) ? getInvRefDate(applicationHome.getOrgId(), taxInvNo) : null;
            //retrieve random no.
            final int randomInt;
            // A blank stored random number gets a fresh one from SecureRandom in the range 0 to
            // 9999, zero-padded to four digits, so 42 becomes 0042. A stored value is reused, so a
            // reprint reproduces the same QR and barcode. A non-numeric stored value throws
            // NumberFormatException and ends the run through the outer catch.
            if (qrRandom == null || qrRandom.trim().length() == 0) {
                final Random randomGenerator = new SecureRandom();
                randomInt = randomGenerator.nextInt(10000);
                qrRandom = lpad(randomInt + "", 4, '0');
            } else {
                randomInt = Integer.parseInt(qrRandom.trim());
            }
            //retrieve doc date (year, month, date)
            final SimpleDateFormat yyyySimpleDateFormat = new SimpleDateFormat("yyyy");
            // These formatters use the default locale and time zone, so the year, month and day
            // fields follow the machine running the print.
            final SimpleDateFormat mmSimpleDateFormat = new SimpleDateFormat("MM");
            final SimpleDateFormat ddSimpleDateFormat = new SimpleDateFormat("dd");
            // Subtracts 1911 from the four-digit year of the doc date, so a 2024 date gives 113.
            // The result has only as many digits as the difference, so a doc date before 2011
            // yields fewer than three digits and shortens both the QR payload and the barcode.
            year = Integer.toString(new BigDecimal(yyyySimpleDateFormat.format(docDate)).subtract(new BigDecimal("1911")).intValue());
            String fromPeriod = null;
            String toPeriod = null;
            // When the tax row links to an OINVMAS row, its from and to months become qrTaxPeriod,
            // for example 01-02, and the to month replaces the doc month in the barcode. Without
            // that link, qrTaxPeriod keeps its empty initial value and the barcode uses the doc
            // month.
            if (oinvRecKey != null) {
                entities = LocalPersistence.getResultList(Oinvmas.class, "SELECT * FROM OINVMAS WHERE REC_KEY = ?", new Object[]{oinvRecKey});
                if (entities != null && !entities.isEmpty()) {
                    final Oinvmas oinvmas = (Oinvmas) entities.get(0);
                    if (oinvmas != null) {
                        fromPeriod = mmSimpleDateFormat.format(oinvmas.getDateFrom());
                        toPeriod = mmSimpleDateFormat.format(oinvmas.getDateTo());
                        qrTaxPeriod = fromPeriod + "-" + toPeriod;
                    }
                }
            }

            //generate input for qr code
            final String enString = lpad(taxInvNo, 10, '0')
                    + year
                    + mmSimpleDateFormat.format(docDate)
                    + ddSimpleDateFormat.format(docDate)
                    + lpad(randomInt + "", 4, '0')
                    + lpad(Long.toHexString(netSales.longValue()) + "", 8, '0')
                    + lpad(Long.toHexString(grantTotal.longValue()) + "", 8, '0')
                    + lpad(taxRefNo, 8, '0')
                    + lpad(taxRegNo, 8, '0')
                    + QRCodeEncrypter.Encrypt(lpad(taxInvNo, 10, '0') + lpad(randomInt + "", 4, '0'), einvkeySetting);
            // enString chains fixed-width fields: the invoice number padded or cut to 10, the
            // year, two-digit month and day, the four-digit random number, net and grand totals as
            // eight-digit lowercase hex of their whole values (1000 gives 000003e8, 99.9 gives
            // 00000063), the tax reference and registration numbers padded to 8, then
            // QRCodeEncrypter output over invoice number plus random number using EINVKEY. A null
            // reference number becomes 00000000.
            qrCode = enString;//qr code
            // The barcode is year, month, invoice number and random number with no separators:
            // year 113, to month 02, invoice AB12345678 and random 0042 give 11302AB123456780042.
            qrTaxDocBarcode = year
                    + (toPeriod == null ? mmSimpleDateFormat.format(docDate) : toPeriod)
                    + lpad(taxInvNo, 10, '0')
                    + lpad(randomInt + "", 4, '0');
            //add qr code detail items
            String qrCodeLeftItems = "";
            // The left string holds only the first qualifying line; the right string collects
            // later lines joined by colons, and it is what the 115 length limit applies to.
            String qrCodeRightItems = "";
            // Lines are pulled by the master key from the line table that matches the app code;
            // the resulting list feeds the QR item text, the lines field and the tax-category
            // totals.
            if (INVN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Invline.class);
            } else if (CRNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CRNLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Crnline.class);
            } else if (DNN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Doline.class);
            } else if (RNCN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM RNCLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Rncline.class);
            } else if (SAN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Saline.class);
            } else if (MALLSETN.equals(appCode)) {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM MALLSETLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Mallsetline.class);
            } else {
                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DRNLINE WHERE MAIN_REC_KEY = ?", new Object[]{mainRecKey}, Drnline.class);
            }
            // A document without any line rows is not printed and nothing is written back.
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // docItemQty is the item count placed in qrCode1 and the input to the name width
            // steps. MALLSETN rows count one each; other documents sum stkQty truncated to whole
            // numbers over lines of type S, N or M, so quantities 2.5 and 3 give 5. A null stkQty
            // on such a line throws and ends the run.
            int docItemQty = 0;
            int qrCodeItemQty = 0;
            for (Object object : entities) {
                // Every line row, whatever its type, goes into the lines field for
                // printReceiptSaleDtl, so rows left out of the QR item text still print as item
                // rows.
                lines.add(object);
                if (MALLSETN.equals(appCode)) {
                    docItemQty++;
                } else {
                    final Character lineType = (Character) PropertyUtils.getProperty(object, PROPERTY_LINE_TYPE);
                    final BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_STK_QTY);
                    if (lineType != null && (STOCKITEM.equals(lineType) || NOSTOCKITEMWITHCODE.equals(lineType) || NOSTOCKITEM.equals(lineType))) {
                        docItemQty += stkQty.intValue();
                    }
                }
            }
            // taxFlg on the master decides whether line amounts in the QR text include tax;
            // printFlg on the tax row separates reprints (Y) from first prints for format choice
            // and write-back.
            final Character taxFlg = (Character) PropertyUtils.getProperty(masObject, PROPERTY_TAX_FLG);
            final Character printFlg = (Character) PropertyUtils.getProperty(taxObject, PROPERTY_PRINT_FLG);
            // Builds the QR item text from each line as name:quantity:amount, with both numbers
            // truncated to whole values by intValue.
            for (Object object : entities) {
                final String nameUtf8;
                final BigDecimal amount;
                final BigDecimal stkQty;
                if (MALLSETN.equals(appCode)) {
                    final String name = (String) PropertyUtils.getProperty(object, "mallexpName");
                    // The name is passed to StringSubstrChinese.substring with a limit that
                    // shrinks as the document's item count grows: 15 below 100, 12 from 100, 9
                    // from 1000 and 6 from 10000, so a document of 250 items uses 12.
                    if (docItemQty >= 10000) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 6, "", "UTF-8");
                    } else if (docItemQty >= 1000) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 9, "", "UTF-8");
                    } else if (docItemQty >= 100) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 12, "", "UTF-8");
                    } else {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 15, "", "UTF-8");
                    }
                    // MALLSETN rows take their name from mallexpName and their amount from amt,
                    // and each counts as quantity 1 in the QR text.
                    amount = (BigDecimal) PropertyUtils.getProperty(object, "amt");
                    stkQty = BigDecimal.ONE;
                    // The first row goes whole into qrCodeLeftItems with no length check;
                    // qrCodeItemQty grows by the quantity of each row that is placed in either
                    // string.
                    if (qrCodeLeftItems.length() == 0) {
                        qrCodeLeftItems = nameUtf8 + ":" + stkQty.intValue() + ":" + amount.intValue();
                        qrCodeItemQty += stkQty.intValue();
                    } else {
                        final String qrCodeRightItem = nameUtf8 + ":" + stkQty.intValue() + ":" + amount.intValue();
                        // Measures, with getLengthStringUtf8, what the right string would become
                        // after appending a colon and this item. Up to 115 the item is kept; past
                        // it the loop ends, so no later row is added even if it would have fit.
                        final int stringLengthChinese = StringSubstrChinese.getLengthStringUtf8(
                                (qrCodeRightItems == null || qrCodeRightItems.length() == 0 ? "" : qrCodeRightItems + ":")
                                + qrCodeRightItem);
                        if (stringLengthChinese <= 115) {
                            qrCodeRightItems = (qrCodeRightItems == null || qrCodeRightItems.length() == 0 ? "" : qrCodeRightItems + ":")
                                    + qrCodeRightItem;
                            qrCodeItemQty += stkQty.intValue();
                        } else {
                            break;
                        }
                    }
                } else {
                    // Non-mall lines read name, net total and line tax; a null net total, or a
                    // null tax when taxFlg is Y, throws and ends the run.
                    final String name = (String) PropertyUtils.getProperty(object, PROPERTY_NAME);
                    final BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_LINE_TOTAL_NET);
                    final BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_LINE_TAX);
                    // Same width steps as the MALLSETN branch: 15, 12, 9 or 6 by the size of
                    // docItemQty.
                    if (docItemQty >= 10000) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 6, "", "UTF-8");
                    } else if (docItemQty >= 1000) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 9, "", "UTF-8");
                    } else if (docItemQty >= 100) {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 12, "", "UTF-8");
                    } else {
                        nameUtf8 = StringSubstrChinese.substring(name, 0, 15, "", "UTF-8");
                    }
                    // With taxFlg Y the amount adds the line tax, so net 100 and tax 5 give 105;
                    // otherwise only the net total is used, and intValue drops any fraction, so
                    // 99.9 prints as 99.
                    amount = YES.equals(taxFlg) ? lineTotalNet.add(lineTax) : lineTotalNet;
                    final Character lineType = (Character) PropertyUtils.getProperty(object, PROPERTY_LINE_TYPE);
                    stkQty = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_STK_QTY);
                    // Only lines of type S, N or M enter the QR item text; lines of any other
                    // type, or with a null type, are passed over without ending the loop.
                    if (lineType != null && (STOCKITEM.equals(lineType) || NOSTOCKITEMWITHCODE.equals(lineType) || NOSTOCKITEM.equals(lineType))) {
                        if (qrCodeLeftItems.length() == 0) {
                            qrCodeLeftItems = nameUtf8 + ":" + stkQty.intValue() + ":" + amount.intValue();
                            qrCodeItemQty += stkQty.intValue();
                        } else {
                            final String qrCodeRightItem = nameUtf8 + ":" + stkQty.intValue() + ":" + amount.intValue();
                            final int stringLengthChinese = StringSubstrChinese.getLengthStringUtf8(
                                    (qrCodeRightItems == null || qrCodeRightItems.length() == 0 ? "" : qrCodeRightItems + ":")
                                    + qrCodeRightItem);
                            // The same 115 limit as the MALLSETN branch: the first item that would
                            // push the right string past it ends the loop.
                            if (stringLengthChinese <= 115) {
                                qrCodeRightItems = (qrCodeRightItems == null || qrCodeRightItems.length() == 0 ? "" : qrCodeRightItems + ":")
                                        + qrCodeRightItem;
                                qrCodeItemQty += stkQty.intValue();
                            } else {
                                break;
                            }
                        }
                    }
                }
            }
            // qrCode1 is enString, a field of ten asterisks, the quantity placed in the codes, the
            // document item count, the literal 1 and the left item, each separated by colons with
            // a trailing colon; for example, after enString comes :**********:3:5:1:PEN:2:30:.
            qrCode1 = enString
                    + ":"
                    + "**********"
                    + ":"
                    + qrCodeItemQty
                    + ":"
                    + docItemQty
                    + ":"
                    + "1"
                    + ":"
                    + qrCodeLeftItems
                    + ":";
            // qrCode2 is two asterisks followed by the right items, or only the two asterisks when
            // at most one line qualified or the first right item already exceeded the limit.
            qrCode2 = "**" + (qrCodeRightItems.length() == 0 ? "" : qrCodeRightItems);

            LOG.debug("qrCode1:" + qrCode1);
            LOG.debug("qrCode2:" + qrCode2);

            final String prtSet;
            if (YES.equals(printFlg) && lastReprintFormat != null && lastReprintFormat.trim().length() != 0) {
                prtSet = lastReprintFormat;
            } else if (!YES.equals(printFlg) && lastPrintFormat != null && lastPrintFormat.trim().length() != 0) {
                prtSet = lastPrintFormat;
            } else {
                //retrieve print set ups from setting
                final Map<String, String> parameterMap = new HashMap<String, String>();
                // First prints and reprints read separate settings. When the master has an
                // einvType or an einvCode3, only the set2 setting is offered; otherwise the plain
                // and set1 settings are offered together. Keys are model ids, so two settings
                // holding the same id collapse into one choice.
                if (YES.equals(printFlg)) {
                    if ((einvType != null && !einvType.isEmpty()) || ((einvCode3 != null && !einvCode3.isEmpty()))) {
                        if (einvreprnset2Setting != null && einvreprnset2Setting.trim().length() != 0) {
                            parameterMap.put(einvreprnset2Setting, einvreprnset2Setting);
                        }
                    } else {
                        if (einvreprnsetSetting != null && einvreprnsetSetting.trim().length() != 0) {
                            parameterMap.put(einvreprnsetSetting, einvreprnsetSetting);
                        }
                        if (einvreprnset1Setting != null && einvreprnset1Setting.trim().length() != 0) {
                            parameterMap.put(einvreprnset1Setting, einvreprnset1Setting);
                        }
                    }
                } else {
                    if ((einvType != null && !einvType.isEmpty()) || ((einvCode3 != null && !einvCode3.isEmpty()))) {
                        if (einvprnset2Setting != null && einvprnset2Setting.trim().length() != 0) {
                            parameterMap.put(einvprnset2Setting, einvprnset2Setting);
                        }
                    } else {
                        if (einvprnsetSetting != null && einvprnsetSetting.trim().length() != 0) {
                            parameterMap.put(einvprnsetSetting, einvprnsetSetting);
                        }
                        if (einvprnset1Setting != null && einvprnset1Setting.trim().length() != 0) {
                            parameterMap.put(einvprnset1Setting, einvprnset1Setting);
                        }
                    }
                }
                //retrieve name of the print modes
                String firstKey = null;
                // Replaces each id's value with the model's display name, falling back to the id
                // when the name is blank or the model is missing. firstKey is the first id in
                // HashMap iteration order and is used only when there is exactly one candidate.
                for (final String key : parameterMap.keySet()) {
                    firstKey = firstKey == null ? key : firstKey;
                    if (printModelIdToNameMapping.containsKey(key)) {
                        final String name = printModelIdToNameMapping.get(key);
                        parameterMap.put(key, name == null || name.trim().length() == 0 ? key : name);
                    } else {
                        final String name = getPrintModelName(key);
                        printModelIdToNameMapping.put(key, name == null || name.trim().length() == 0 ? key : name);
                        parameterMap.put(key, name == null || name.trim().length() == 0 ? key : name);
                    }
                }
                // No candidate id is set for this document's case, so nothing prints and nothing
                // is updated.
                if (parameterMap.isEmpty()) {
                    return;
                }
                //ask user for print format
                final int prnFormatSize = parameterMap.size();
                // A single candidate is used without asking; two candidates open
                // PrinterSelectionView with a reprint or print title, and cancelling ends the run
                // before any printing or write-back.
                if (prnFormatSize == 1) {
                    prtSet = firstKey;
                } else {
                    final EpMsg epMsg1 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_1", "Reprint Format Option", null);
                    final EpMsg epMsg2 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "MSG_ID_2", "Print Format Option", null);
                    final PrinterSelectionView view = new PrinterSelectionView(parameterMap);
                    final String title = YES.equals(printFlg) ? epMsg1.getMsg() : epMsg2.getMsg();
                    View.showDialog(view, title);
                    if (view.isCancelled()) {
                        return;
                    }
                    prtSet = view.getPrintFormat();
                }
                //check printmodelid exist?
                if (prtSet == null || prtSet.trim().length() == 0) {
                    return;
                }
                // The chosen id must match a POS_PRINT_MODEL row in local persistence; a lookup
                // error counts as missing and ends the run.
                if (!doCheckExistPrintModel(prtSet)) {
                    return;
                }
            }

            // The three tax-category totals are computed before printing because @EXCL_TAX_AMT@,
            // @ZERO_TAX_AMT@ and @TAX_FREE_AMT@ in printReceiptHead read them. entities still
            // holds the line rows at this point; MALLSETN uses the header total instead of lines.
            totalAmtOfTaxCat1 = MALLSETN.equals(appCode) ? getMallsetTotalAmtOfTaxCat(orgId, headTaxId, "1", masObject) : getTotalAmtOfTaxCat(orgId, headTaxId, entities, "1");
            totalAmtOfTaxCat2 = MALLSETN.equals(appCode) ? getMallsetTotalAmtOfTaxCat(orgId, headTaxId, "2", masObject) : getTotalAmtOfTaxCat(orgId, headTaxId, entities, "2");
            totalAmtOfTaxCat3 = MALLSETN.equals(appCode) ? getMallsetTotalAmtOfTaxCat(orgId, headTaxId, "3", masObject) : getTotalAmtOfTaxCat(orgId, headTaxId, entities, "3");
            if (einvportSetting == null) {
                return;
            }
            // The model row is read again, here through EpbApplicationUtility, for its print
            // times; a missing row ends the run.
            final PosPrintModel posPrintModel = prtSet != null && !"".equals(prtSet)
                    ? (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{prtSet}))
                    : null;
            if (posPrintModel == null) {
                return;
            }
            // A null print times, or one below 1, means one copy; a value of 3 means the port is
            // opened, written and closed three times, each through a separate startToPrintReceipt
            // call.
            final int printTimes = posPrintModel.getPrintTimes() == null || posPrintModel.getPrintTimes().intValue() < 1 ? 1 : posPrintModel.getPrintTimes().intValue();
            for (int i = 0; i < printTimes; i++) {
                // A copy that fails to open the port or to print ends the run, so the flag
                // updates below are not made.
                if (!Boolean.TRUE.equals(startToPrintReceipt(einvportSetting, prtSet, YES.equals(printFlg)))) {
                    return;
                }
            }
            // Only a first print, where printFlg is not Y, writes back: the tax row gets printFlg
            // Y and the random number used, so any later reprint reuses that number and reproduces
            // the same QR and barcode data.
            if (!YES.equals(printFlg)) {
                final Set<String> skippingFieldNames;
                if (INVN.equals(appCode)) {
                    ((Invtax) taxObject).setPrintFlg(YES);
                    ((Invtax) taxObject).setQrRandom(qrRandom);
                } else if (CRNN.equals(appCode)) {
                    ((Crntax) taxObject).setPrintFlg(YES);
                    ((Crntax) taxObject).setQrRandom(qrRandom);
                } else if (DNN.equals(appCode)) {
                    ((Dotax) taxObject).setPrintFlg(YES);
                    ((Dotax) taxObject).setQrRandom(qrRandom);
                } else if (RNCN.equals(appCode)) {
                    ((Rnctax) taxObject).setPrintFlg(YES);
                    ((Rnctax) taxObject).setQrRandom(qrRandom);
                } else if (SAN.equals(appCode)) {
                    ((Satax) taxObject).setPrintFlg(YES);
                    ((Satax) taxObject).setQrRandom(qrRandom);
                } else if (MALLSETN.equals(appCode)) {
                    ((Mallsettax) taxObject).setPrintFlg(YES);
                    ((Mallsettax) taxObject).setQrRandom(qrRandom);
                } else {
                    ((Drntax) taxObject).setPrintFlg(YES);
                    ((Drntax) taxObject).setQrRandom(qrRandom);
                }
                // The skip list starts from every @Column name on the tax entity and drops
                // REC_KEY, QR_RANDOM and PRINT_FLG, leaving the key and the two changed columns
                // off it. Each remaining name is prefixed with the tax table, such as
                // INVTAX.TAX_INV_NO.
                skippingFieldNames = getSkippingFieldNames();
                skippingFieldNames.remove("REC_KEY");
                skippingFieldNames.remove("QR_RANDOM");
                skippingFieldNames.remove("PRINT_FLG");
                String[] skippingArrays = new String[0];
                int i = 0;
                for (String fieldName : skippingFieldNames) {
                    // The array grows by one slot per name through Arrays.copyOf, so its final
                    // length equals the set size; the order follows HashSet iteration and carries
                    // no meaning.
                    skippingArrays = Arrays.copyOf(skippingArrays, skippingArrays.length + 1);
                    if (INVN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "INVTAX." + fieldName;
                    } else if (CRNN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "CRNTAX." + fieldName;
                    } else if (DNN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "DOTAX." + fieldName;
                    } else if (RNCN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "RNCTAX." + fieldName;
                    } else if (SAN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "SATAX." + fieldName;
                    } else if (MALLSETN.equals(appCode)) {
                        skippingArrays[skippingArrays.length - 1] = "MALLSETTAX." + fieldName;
                    } else {
                        skippingArrays[skippingArrays.length - 1] = "DRNTAX." + fieldName;
                    }
                    i++;
                }
                // The line list is cleared and reused as the one-element payload holding the tax
                // row; the tax totals were already computed from it, so clearing it here does not
                // change the printed receipt.
                entities.clear();
                entities.add(taxObject);
                //update printFlg
                final Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(),
                        "PRINTTAXREPORT",
                        applicationHome.getOrgId(),
                        applicationHome.getLocId(),
                        applicationHome.getUserId(),
                        entities,
                        skippingArrays);
                // The push counts as done only when a response came back and it is positive;
                // otherwise the run ends and the print model is not recorded.
                final boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
                if (!isPushSuccess) {
                    return;
                }
            }
            //update PRINT_FLG, PRINTMODEL
            try {
                // Runs for reprints as well as first prints. updatePrintFlg receives the app code
                // from applicationHome as given, not the normalized one, plus the chosen model id
                // and the master key. Its failures are only logged, because the receipt has
                // already printed.
                final List<Object> keyList = new ArrayList<Object>();
                keyList.add(mainRecKey);
                EPBRemoteFunctionCall.updatePrintFlg(applicationHome.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        applicationHome.getAppCode(),
                        applicationHome.getUserId(),
                        prtSet,
                        keyList);
            } catch (Throwable ex) {
                LOG.error("Unhandle exception", ex);
            }
        } catch (Throwable throwable) {
            LOG.error("error editing", throwable);
        }
    }

    private Set<String> getSkippingFieldNames() {
        final Set<String> skippingFieldNames = new HashSet<String>();
        final Field[] entityClassFields;
        try {
            if (INVN.equals(appCode)) {
                entityClassFields = Invtax.class.getDeclaredFields();
            } else if (CRNN.equals(appCode)) {
                entityClassFields = Crntax.class.getDeclaredFields();
            } else if (DNN.equals(appCode)) {
                entityClassFields = Dotax.class.getDeclaredFields();
            } else if (RNCN.equals(appCode)) {
                entityClassFields = Rnctax.class.getDeclaredFields();
            } else if (SAN.equals(appCode)) {
                entityClassFields = Satax.class.getDeclaredFields();
            } else if (MALLSETN.equals(appCode)) {
                entityClassFields = Mallsettax.class.getDeclaredFields();
            } else {
                entityClassFields = Drntax.class.getDeclaredFields();
            }
        } catch (SecurityException ex) {
            return skippingFieldNames;
        }
        for (Field field : entityClassFields) {
            final Annotation fieldAnnotation = field.getAnnotation(Column.class);
            if (fieldAnnotation != null) {
                final String columnName = ((Column) fieldAnnotation).name();
                skippingFieldNames.add(columnName.toUpperCase());
            }
        }
        return skippingFieldNames;
    }

    /**
     * Left-pads text with padChar to exactly length characters and cuts longer text to its
     * leftmost length characters: lpad("123", 6, '0') gives 000123, lpad("12345678901", 10, '0')
     * gives 1234567890, and a null text gives length pad characters. A length of zero or less
     * returns an empty string.
     */
    private String lpad(String text, int length, Character padChar) {
        if (length <= 0) {
            return "";
        }
        String newStr = text == null ? "" : text;
        int oriLength = text == null ? 0 : text.length();

        // Truncation keeps the left part, so an over-long invoice number loses its trailing
        // characters in the QR payload and the barcode.
        if (oriLength >= length) {
            return text.substring(0, length);
        }

        for (int i = 0; i < length - oriLength; i++) {
            newStr = padChar + newStr;
        }

        return newStr;
    }

    /**
     * Returns true only when a POS_PRINT_MODEL row exists in local persistence for a non-empty id;
     * a null or empty id, or any lookup error, gives false.
     */
    private boolean doCheckExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }
            final List<Object> beans = LocalPersistence.getResultList(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", new Object[]{printModelId});
            return (beans != null && !beans.isEmpty());
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Prints all receipt sections to the given port and then sends the cut
     * command.
     */
    public Boolean startToPrintReceipt(String printPort, String printModelId, boolean isReprint) throws FileNotFoundException, IOException {
        // The port text is opened with FileOutputStream, so EINVPORT must name something writable
        // as a file. An open failure returns false instead of throwing, which ends the copy loop
        // in doPrint before any write-back.
        FileOutputStream ioPrint;// Set up Value for ioPrint
        try {
            ioPrint = new FileOutputStream(printPort);
        } catch (Throwable ex) {
            ioPrint = null;
        }
        // The sections run in this order and each writes straight to the stream. Each one catches
        // its own failures and reports them, and their Boolean results are ignored here, so one
        // failed section does not stop the later sections or the cut command.
        if (ioPrint != null) {// if IO Print available
            try {
                // Print receipt Header
                printReceiptHead(ioPrint, printModelId, "A", false, null, isReprint);
                // Print receipt Line
                printReceiptSaleDtl(ioPrint, printModelId, false, null);
                // Print receipt Tax and Net Sales
                printReceiptHead(ioPrint, printModelId, "H", false, null, isReprint);
                // Print receipt Payment Line
                printReceiptPay(ioPrint, printModelId, false, null);
                //Print detail Footer
                printReceiptHead(ioPrint, printModelId, "U", false, null, isReprint);
                String command = "27,105";//Cut  escpos
                String line = IOStringParser.getSplitString(command);
                ioPrint.write(line.getBytes());
                // Returns true once the cut command is written, whatever the section results were.
                return true;
            } catch (Throwable throwable) {
                LOG.error("Print receipt failed!");
                return false;
            } finally {
                // The stream is flushed and closed on both the success and the failure path, so
                // every copy reopens the port.
                ioPrint.flush();
                ioPrint.close();
            }
        } else {
            return false;
        }
    }

    /*
     * Print the head of the receipt
     * return success or fail.
     *
     */
    public Boolean printReceiptHead(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        // Each distinct LINE_NO of the given section type becomes one printed line, assembled from
        // that line number's detail rows in ORDER_NO order. Each cell contributes its print
        // command, then its constants and placeholder value after alignment.
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // When taxRefNo is empty, rows described NVLH(TAX_REF_NO) are left out; otherwise rows
            // described VALH(TAX_REF_NO) are. The same test is repeated on each detail row below.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));
            // A model with no rows of this type returns false and writes nothing for the section.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            // for loop
            for (int i = 0; i < list1.size(); i++) {
                Vector vector = list1.get(i);
                // A null line number is passed over without writing anything for it.
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {
                    // Detail rows are queried once per line number with the same description
                    // filter, ordered by ORDER_NO so cells join left to right.
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                            : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));

                    String line = "";
                    String line2 = "";
                    boolean canSplitLine = false; //Break line Y/N
                    // Set by a @QR_CODE1@ or @QR_CODE2@ cell so the whole line is written as UTF-8
                    // instead of the configured printer encoding.
                    boolean forceConvertToUtf8 = false;
                    // for loop
                    for (int j = 0; j < list2.size(); j++) {
                        PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                        String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                        String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                        String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                        // A variable containing a backslash carries two choices: the part before
                        // it when taxRefNo is empty, the part after otherwise, so
                        // @ACC_ID@\@ACC_NAME@ picks @ACC_NAME@ when a reference number exists.
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                    ? varialbe.substring(0, signIndex)
                                    : varialbe.substring(signIndex + 1, varialbe.length());
                        }
                        // Rows whose description matches the excluded marker for the current
                        // taxRefNo case are left out entirely: no command, no constants, no value.
                        String description = (posprintmodeldtl.getDescription() == null) ? "" : posprintmodeldtl.getDescription();
                        if ((taxRefNo == null || taxRefNo.equals(""))
                                ? (description == null || !description.equals("NVLH(TAX_REF_NO)"))
                                : (description == null || !description.equals("VALH(TAX_REF_NO)"))) {

                            String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat(); //Format
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString();//Align
                            String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                            String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N

                            canSplitLine = false;

                            String output = "";

                            // A cell's print command is added before its value. With COMTYPE B it
                            // goes through getSplitAsciiString with a space separator; otherwise
                            // through getSplitString.
                            if (printCommand != null && !printCommand.equals("")) {//if have data
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString(printCommand, " ");//add space // Print Command
                                } else {
                                    line += IOStringParser.getSplitString(printCommand); // Print Command
                                }
                            }
                            // set the variable with the correct value
                            if (varialbe.equals("@DOC_ID@")/*masId*/) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_DOC_ID);
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_INV_NO);
                            } else if (varialbe.equals("@TAX_INV_NO2@")) {
                                // getTaxInvNo2 inserts a dash after the first two characters, so
                                // AB123456 prints as AB-123456.
                                output = getTaxInvNo2((String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_INV_NO));
                            } else if (varialbe.equals("@ACC_ID@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_ACC_ID);
                            } else if (varialbe.equals("@ACC_NAME@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_ACC_NAME);
                            } else if (varialbe.equals("@LOC_ADDRESS1@")) {
                                output = locAddress1;
                            } else if (varialbe.equals("@TAX_REG_NO@")) {
                                output = taxRegNo;
                            } else if (varialbe.equals("@ORG_ID@")) {
                                output = orgId;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = orgName;
                            } else if (varialbe.equals("@LOC_ID@")) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_LOC_ID);
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = locName;
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = locRemark;
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                Date docDate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_DOC_DATE);
                                // A non-blank FORMAT is used as the String.format pattern with the
                                // value as its only argument; without one the value's toString is
                                // printed.
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, docDate);
                                } else {
                                    output = docDate + "";
                                }
                            } else if (varialbe.equals("@INV_REF_DATE@")) {
                                // invRefDate is set only for CRNN documents, so other document
                                // kinds print an empty value here.
                                if (invRefDate == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, invRefDate);
                                } else {
                                    output = invRefDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                Date createDate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_CREATE_DATE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, createDate);
                                } else {
                                    output = createDate + "";
                                }
                            } else if (varialbe.equals("@LASTUPDATE@")) {
                                Date lastupdate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_LASTUPDATE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, lastupdate);
                                } else {
                                    output = lastupdate + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                // @QR_CODE@ prints the payload without the item sections;
                                // @QR_CODE1@ and @QR_CODE2@ print the two halves that carry item
                                // text.
                                output = qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                // The length is the UTF-8 length of qrCode1 plus 3, in lowercase
                                // hex padded to two digits, so 150 gives 99 and 10 gives 0d; a
                                // length of 253 or more gives three hex digits. With COMTYPE B it
                                // and the fixed bytes after it join the line directly and output
                                // stays empty; otherwise nothing is added.
                                int length = IOStringParser.getLengthStringUtf8(qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = IOStringParser.getLengthStringUtf8(qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = qrRandom;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                // The barcode is trimmed and a null becomes empty before printing.
                                output = qrTaxDocBarcode == null ? "" : qrTaxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                // @TAX_YEAR@ prints the year with 1911 already subtracted, and
                                // @TAX_PERIOD@ prints the from-to months only when the tax row
                                // linked to OINVMAS.
                                output = year;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = qrTaxPeriod;

                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_DOC_ID);//docId
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                // The einvType code is shown through its constant name from
                                // EpbCommonSysUtility for POSMAS EINV_TYPE rather than the raw
                                // code.
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = einvCode3;
                            } else if (varialbe.equals("@REMARK@")) {
                                String remark = (String) PropertyUtils.getProperty(masObject, PROPERTY_REMARK);
                                output = remark == null ? "" : remark;
                            } else if (varialbe.equals("@OUR_REF@")) {
                                String ourRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_OUR_REF);
                                output = ourRef == null ? "" : ourRef;
                            } else if (varialbe.equals("@CUST_REF@")) {
                                String custRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_CUST_REF);
                                output = custRef == null ? "" : custRef;
                            } else if (varialbe.equals("@PAY_REF@")) {
                                String payRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_PAY_REF);
                                output = payRef == null ? "" : payRef;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                String emailAddr = (String) PropertyUtils.getProperty(masObject, PROPERTY_EMAIL_ADDR);
                                output = emailAddr == null ? "" : emailAddr;
                            } else if (varialbe.equals("@FAX@")) {
                                String fax = (String) PropertyUtils.getProperty(masObject, PROPERTY_FAX);
                                output = fax == null ? "" : fax;
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                String address1 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS1);
                                output = address1 == null ? "" : address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                String address2 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS2);
                                output = address2 == null ? "" : address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                String address3 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS3);
                                output = address3 == null ? "" : address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                String address4 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS4);
                                output = address4 == null ? "" : address4;
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                final BigDecimal totalNet = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_NET);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalNet);
                                } else {
                                    output = totalNet + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                final BigDecimal totalTax = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_TAX);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalTax);
                                } else {
                                    output = totalTax + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                BigDecimal grantTotal;
                                if (MALLSETN.equals(appCode)) {
                                    grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRAND_TOTAL);
                                } else {
                                    grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRANT_TOTAL);
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, grantTotal);
                                } else {
                                    output = grantTotal + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                // MALLSETN documents print a total quantity of 1; others read
                                // totalQty from the master.
                                BigDecimal totalQty = MALLSETN.equals(appCode) ? BigDecimal.ONE : (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_QTY);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalQty);
                                } else {
                                    output = totalQty + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                // @PRINT_TIME@ uses the clock at the moment the cell is built, so
                                // multiple copies and lines can differ.
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new java.util.Date());
                                } else {
                                    output = new java.util.Date() + "";
                                }
                            } else if (varialbe.equals("@EXCL_TAX_AMT@")) {
                                // Shows the category 1 total computed in doPrint; @ZERO_TAX_AMT@
                                // and @TAX_FREE_AMT@ show categories 2 and 3, and a null total
                                // prints empty.
                                BigDecimal amt = totalAmtOfTaxCat1;
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@ZERO_TAX_AMT@")) {
                                BigDecimal amt = totalAmtOfTaxCat2;
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else if (varialbe.equals("@TAX_FREE_AMT@")) {
                                BigDecimal amt = totalAmtOfTaxCat3;
                                if (amt == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, amt);
                                } else {
                                    output = amt + "";
                                }
                            } else/*the value of column Variable in afterTable*/ {
                                output = varialbe;
                            }
                            //if output found , do alignment and width setting
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && ((output == null) || (output.equals(""))) && (varialbe != null) && !(varialbe.equals(""))) {
                                // A labelled cell whose value came out empty is blanked
                                // completely, constants included, so labels for missing data
                                // vanish; otherwise const1 and const2 wrap the value, so "No: "
                                // and "A1" give "No: A1".
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            // Alignment through setStringAlignment with the row's LENTH, ALIGN and
                            // BREAK_FLG is skipped only for a command cell whose text is empty, so
                            // a bare command adds no padding.
                            if (printCommand == null || (printCommand.equals("")) || !(output == null || output.equals(""))) {
                                if (canSplitLine) {
                                    line2 = IOStringParser.getTruncString(output, align, lineLength); //Extract the Part need break line
                                    output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                    if (line2 != null && line2.length() > 0) {
                                        line += output; // join single line
                                        //if there are more line to print
                                        if (isNetPrint) {
                                            socketWriter.println(line);
                                            socketWriter.flush();
                                        } else //start printing
                                        if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                                            ioprint.write((line + "\r\n").getBytes());
                                        } else {
                                            ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                                        }
                                        line = IOStringParser.setStringAlignment(line2, align, 40, breakFlg, "Y"); //40 is charater in one line
                                        continue;
                                    }
                                } else {
                                    output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                            }
                            line += output; //join single line
                        }
                    }
                    // The finished line is written once: to the socket writer for net printing,
                    // otherwise as UTF-8 when a QR cell was present, else in PRINTERENCODING or
                    // the platform default when that is blank, followed by CRLF for the stream
                    // cases.
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else //start printing
                    if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                        ioprint.write((line + "\r\n").getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            // Errors show the exception and a simple message, then return false;
            // startToPrintReceipt ignores that result and carries on with the next section.
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head Failed!");
            return false;
        }
    }//end printReceiptHead

    /**
     * Print the additional detail of the sale item from Pos_print_model_dtl
     * table
     */
    public Boolean printReceiptSaleDtl(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        // Prints every row of the lines field against every E line number, so the model's E lines
        // repeat once per document line, in the order the line rows were pulled. Placeholders here
        // read from the current line row rather than the master.
        try {
            if (printmodelid == null || (printmodelid.equals(""))) {
                return false;
            }
            boolean skipThisLine = false;
            // The E query has no NVLH or VALH description filter, unlike the header and payment
            // sections, although backslash variables still switch on taxRefNo.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // The outer loop is over document lines and the inner loop over model line numbers, so
            // two E line numbers print two printer lines per item.
            for (Object line : lines) {
                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo != null) {
                        // Detail rows are queried again for every document line; 20 lines and 2 E
                        // line numbers make 40 queries.
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                                PosPrintModelDtl.class,
                                "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO",
                                Arrays.asList(new Object[]{printmodelid, lineNo}));

                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String lineCommand = "";

                        // for loop
                        for (int k = 0; k < list2.size(); k++) {
                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                            String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                            String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                            String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                            // Same backslash choice as the header: the part before it when
                            // taxRefNo is empty, the part after otherwise.
                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                        ? varialbe.substring(0, signIndex)
                                        : varialbe.substring(signIndex + 1, varialbe.length());
                            }

                            String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat(); //Format
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString(); //Align
                            String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                            String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N

                            // Commands are handled as in printReceiptHead: getSplitAsciiString
                            // with a space for COMTYPE B, getSplitString otherwise.
                            if (printCommand != null && !printCommand.equals("")) {//if have data
                                if ("B".equals(appSettingComtype)) {
                                    lineCommand += IOStringParser.getSplitAsciiString(printCommand, " ");//add space // Print Command
                                } else {
                                    lineCommand += IOStringParser.getSplitString(printCommand); // Print Command
                                }
                            }
                            String output = "";

                            // set the variable with the correct value
                            if (varialbe.equals("@LINE_NO@")) {
                                // The line number prints through BigDecimal's string form; the
                                // line row must expose every property its placeholders name, or
                                // the read throws and ends the section.
                                output = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_NO) + "";
                            } else if (varialbe.equals("@PLU_ID@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_PLU_ID);
                            } else if (varialbe.equals("@STK_ID@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_STK_ID);
                            } else if (varialbe.equals("@STK_NAME@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_NAME);
                            } else if (varialbe.equals("@MODEL@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_MODEL);
                            } else if (varialbe.equals("@STK_QTY@")) {
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_STK_QTY);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, stkQty);
                                } else {
                                    output = stkQty + "";
                                }
                            } else if (varialbe.equals("@UOM_ID@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_UOM_ID);
                            } else if (varialbe.equals("@LIST_PRICE@")) {
                                BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LIST_PRICE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, listPrice);
                                } else {
                                    output = listPrice + "";
                                }
                            } else if (varialbe.equals("@DISC_CHR@")) {
                                output = (String) PropertyUtils.getProperty(line, PROPERTY_DISC_CHR);
                            } else if (varialbe.equals("@DISC_NUM@")) {
                                BigDecimal discNum = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_DISC_NUM);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, discNum);
                                } else {
                                    output = discNum + "";
                                }
                            } else if (varialbe.equals("@NET_PRICE@")) {
                                BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_NET_PRICE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, netPrice);
                                } else {
                                    output = netPrice + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                                BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, lineTotalAftdisc);
                                } else {
                                    output = lineTotalAftdisc + "";
                                }
                            } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                                BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, lineTotalNet);
                                } else {
                                    output = lineTotalNet + "";
                                }
                            } else if (varialbe.equals("@LINE_TAX@")) {
                                BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, lineTax);
                                } else {
                                    output = lineTax + "";
                                }
                            } else if (varialbe.equals("@TAX_CAT@")) {
                                // The line's own tax id is used, else the header's. Category 3
                                // prints nothing, 2 prints the MSG_ID_92 text, and any other
                                // value, including an empty one from a missing EP_TAX row, prints
                                // the MSG_ID_91 text.
                                String lineTaxId = (String) PropertyUtils.getProperty(line, PROPERTY_TAX_ID);
                                String taxCat = getTaxCat(orgId, lineTaxId == null || lineTaxId.length() == 0 ? headTaxId : lineTaxId);
                                if ("3".equals(taxCat)) {//tax cat = 3
                                    output = "";
                                } else {
                                    //获取Tax name from the messages
                                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBETTUTL", getClass().getSimpleName(), "2".equals(taxCat) ? "MSG_ID_92" : "3".equals(taxCat) ? "MSG_ID_93" : "MSG_ID_91", "2".equals(taxCat) ? "Zero Tax" : "3".equals(taxCat) ? "" : "Tax", null);
                                    output = epMsg.getMsg();
                                }

                            } else/*the value of column Variable in afterTable*/ {
                                output = varialbe;
                            }
                            //if output found , do alignment and width setting
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && ((output == null) || (output.equals(""))) && !(varialbe.equals(""))) {
                                // Same labelled-cell rule as the header: constants with an empty
                                // value for a non-empty variable give an empty cell.
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            // Alignment is skipped only for a command cell whose text is empty, as
                            // in printReceiptHead.
                            if (printCommand == null || printCommand.equals("") || !(output == null || output.equals(""))) {
                                output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            lineCommand += output; //join single line
                        }

                        if (!skipThisLine) {
                            // Item lines are written in PRINTERENCODING or the platform default;
                            // unlike the header there is no UTF-8 override.
                            if (isNetPrint) { //if net print
                                socketWriter.println(lineCommand);
                                socketWriter.flush();
                            } else if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                                ioprint.write((lineCommand + "\r\n").getBytes()); //start printing
                            } else {
                                ioprint.write((lineCommand + "\r\n").getBytes(appSettingPrinterencoding)); //start printing
                            }
                        }
                        skipThisLine = false;
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            // Failures show the exception and a message, then return false, which
            // startToPrintReceipt does not act on.
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail Failed!");
            return false;
        }
    }

    /*
     * Print the payment information of the receipt
     * return success or fail.
     *
     */
    public Boolean printReceiptPay(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        // Returns false when the model id is empty or the model has no L rows after the
        // description filter.
        try {
            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }
            // The L rows use the same NVLH or VALH filter as the header, chosen by whether
            // taxRefNo is empty.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // for loop
            for (int i = 0; i < 0; i++) {
                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    if (lineNo != null) {
                        List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                                PosPrintModelDtl.class,
                                "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                                + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                                : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                                + " ORDER BY ORDER_NO",
                                Arrays.asList(new Object[]{printmodelid, lineNo}));

                        PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                        String line = "";
                        boolean skipPrintLine = false;

                        // for loop
                        for (int k = 0; k < list2.size(); k++) {
                            skipPrintLine = false;
                            posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                            String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                            String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                            String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                            String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                            int signIndex = varialbe.indexOf("\\");
                            if (signIndex != -1) {
                                varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                        ? varialbe.substring(0, signIndex)
                                        : varialbe.substring(signIndex + 1, varialbe.length());
                            }
                            String description = (posprintmodeldtl.getDescription() == null) ? "" : posprintmodeldtl.getDescription();
                            if ((taxRefNo == null || taxRefNo.equals(""))
                                    ? (description == null || !description.equals("NVLH(TAX_REF_NO)"))
                                    : (description == null || !description.equals("VALH(TAX_REF_NO)"))) {

                                String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat(); //Format
                                Integer lineLength = posprintmodeldtl.getLenth();
                                String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString(); //Align
                                String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                                String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N


                                if (printCommand != null && !printCommand.equals("")) {//if have data
                                    if ("B".equals(appSettingComtype)) {
                                        line += IOStringParser.getSplitAsciiString(printCommand, " "); //add space
                                    } else {
                                        line += IOStringParser.getSplitString(printCommand); // Print Command
                                    }
                                }
                                String output = "";
                                // set the variable with the correct value

                                if (varialbe.equals("@REMARK@")) {
                                    output = "----";
                                } else/*the value of column Variable in afterTable*/ {
                                    output = varialbe;
                                }
                                //if output found , do alignment and width setting
                                if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                        && ((output == null) || (output.equals(""))) && (varialbe != null) && !(varialbe.equals(""))) {
                                    output = "";
                                } else {
                                    output = const1 + output + const2;
                                }
                                if (printCommand == null || printCommand.equals("") || !(output == null || output.equals(""))) {
                                    output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                                }
                                line += output; //join single line
                            }
                        }
                        if (!skipPrintLine) {
                            if (isNetPrint) { //if net print
                                socketWriter.println(line);
                                socketWriter.flush();
                            } else if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                                ioprint.write((line + "\r\n").getBytes());
                            } else {
                                ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                            }
                        }
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment failed!");
            return false;
        }
    }

    /*
     * Print the head of the receipt in Page, Used for dot Printer
     * return success or fail.
     *
     */
    public Boolean printReceiptHeadPage(FileOutputStream ioprint, String printmodelid, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) {
        // Builds lines as printReceiptHead does but without its line-splitting branch, and its
        // placeholder list has no tax-category totals, so @EXCL_TAX_AMT@, @ZERO_TAX_AMT@ and
        // @TAX_FREE_AMT@ print as literal text through this method.
        try {
            if (printmodelid == null || printmodelid.equals("")) {
                return false;
            }
            // Same line-number query and description filter as printReceiptHead; no rows means
            // false and no output.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? "
                    + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                    + " ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid, type}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }

            // for loop
            for (int i = 0; i < list1.size(); i++) {
                Vector vector = list1.get(i);
                BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                if (lineNo != null) {
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ? "
                            + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                            : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, type, lineNo}));

                    // Each detail row follows the same backslash, description, constant and
                    // alignment rules as printReceiptHead.
                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean forceConvertToUtf8 = false;

                    // for loop
                    for (int j = 0; j < list2.size(); j++) {
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                        String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                        String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                        String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                    ? varialbe.substring(0, signIndex)
                                    : varialbe.substring(signIndex + 1, varialbe.length());
                        }
                        String description = (posprintmodeldtl.getDescription() == null) ? "" : posprintmodeldtl.getDescription();
                        if ((taxRefNo == null || taxRefNo.equals(""))
                                ? (description == null || !description.equals("NVLH(TAX_REF_NO)"))
                                : (description == null || !description.equals("VALH(TAX_REF_NO)"))) {

                            String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat(); //Format
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString(); //Align
                            String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                            String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N


                            if (printCommand != null && !printCommand.equals("")) {//if have data
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString(printCommand, " ");//add space // Print Command
                                } else {
                                    line += IOStringParser.getSplitString(printCommand); // Print Command
                                }
                            }

                            String output = "";

                            // set the variable with the correct value
                            if (varialbe.equals("@DOC_ID@")/*masId*/) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_DOC_ID);//docId
                            } else if (varialbe.equals("@TAX_REF_NO@")) {
                                output = taxRefNo;
                            } else if (varialbe.equals("@TAX_INV_NO@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_INV_NO);
                            } else if (varialbe.equals("@TAX_INV_NO2@")) {
                                output = getTaxInvNo2((String) PropertyUtils.getProperty(taxObject, PROPERTY_TAX_INV_NO));
                            } else if (varialbe.equals("@ACC_ID@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_ACC_ID);
                            } else if (varialbe.equals("@ACC_NAME@")) {
                                output = (String) PropertyUtils.getProperty(taxObject, PROPERTY_ACC_NAME);
                            } else if (varialbe.equals("@LOC_ADDRESS1@")) {
                                output = locAddress1;
                            } else if (varialbe.equals("@TAX_REG_NO@")) {
                                output = taxRegNo;
                            } else if (varialbe.equals("@ORG_ID@")) {
                                output = orgId;
                            } else if (varialbe.equals("@ORG_NAME@")) {
                                output = orgName;
                            } else if (varialbe.equals("@LOC_ID@")) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_LOC_ID);
                            } else if (varialbe.equals("@LOC_NAME@")) {
                                output = locName;
                            } else if (varialbe.equals("@LOC_REMARK@")) {
                                output = locRemark;
                            } else if (varialbe.equals("@DOC_DATE@")) {
                                Date docDate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_DOC_DATE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, docDate);
                                } else {
                                    output = docDate + "";
                                }
                            } else if (varialbe.equals("@INV_REF_DATE@")) {
                                if (invRefDate == null) {
                                    output = "";
                                } else if (format != null && !format.equals("")) {
                                    output = String.format(format, invRefDate);
                                } else {
                                    output = invRefDate + "";
                                }
                            } else if (varialbe.equals("@CREATE_DATE@")) {
                                Date createDate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_CREATE_DATE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, createDate);
                                } else {
                                    output = createDate + "";
                                }
                            } else if (varialbe.equals("@LASTUPDATE@")) {
                                Date lastupdate = (Date) PropertyUtils.getProperty(masObject, PROPERTY_LASTUPDATE);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, lastupdate);
                                } else {
                                    output = lastupdate + "";
                                }
                            } else if (varialbe.equals("@PRINT_TIME@")) {
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, new java.util.Date());
                                } else {
                                    output = new java.util.Date() + "";
                                }
                            } else if (varialbe.equals("@QR_CODE@")) {
                                output = qrCode;
                            } else if (varialbe.equals("@QR_CODE1@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = qrCode1.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE2@")) {
                                forceConvertToUtf8 = true;
                                byte[] fullByte = qrCode2.getBytes("UTF-8");
                                String fullStr = new String(fullByte, "UTF-8");
                                output = fullStr;
                            } else if (varialbe.equals("@QR_CODE1_LENGTH@")) {
                                // Same length rule as printReceiptHead: UTF-8 length plus 3 in
                                // lowercase hex, zero-padded to two digits, added only for COMTYPE
                                // B.
                                int length = IOStringParser.getLengthStringUtf8(qrCode1) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_CODE2_LENGTH@")) {
                                int length = IOStringParser.getLengthStringUtf8(qrCode2) + 3;
                                String hex = Integer.toHexString(length);
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString((hex.length() == 1 ? "0" + hex : hex) + " 00 31 50 30", " ");
                                }
                            } else if (varialbe.equals("@QR_RANDOM@")) {
                                output = qrRandom;
                            } else if (varialbe.equals("@TAX_DOC_BARCODE@")) {
                                output = qrTaxDocBarcode == null ? "" : qrTaxDocBarcode.trim();
                            } else if (varialbe.equals("@TAX_YEAR@")) {
                                output = year;
                            } else if (varialbe.equals("@TAX_PERIOD@")) {
                                output = qrTaxPeriod;

                            } else if (varialbe.equals("@MAS_NO_CHR@")) {
                                output = (String) PropertyUtils.getProperty(masObject, PROPERTY_DOC_ID);//docId
                            } else if (varialbe.equals("@EINV_TYPE@")) {
                                output = EpbCommonSysUtility.getConstantName("POSMAS", "EINV_TYPE", einvType);
                            } else if (varialbe.equals("@EINV_CODE1@")) {
                                output = einvCode1;
                            } else if (varialbe.equals("@EINV_CODE2@")) {
                                output = einvCode2;
                            } else if (varialbe.equals("@EINV_CODE3@")) {
                                output = einvCode3;
                            } else if (varialbe.equals("@REMARK@")) {
                                String remark = (String) PropertyUtils.getProperty(masObject, PROPERTY_REMARK);
                                output = remark == null ? "" : remark;
                            } else if (varialbe.equals("@OUR_REF@")) {
                                String ourRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_OUR_REF);
                                output = ourRef == null ? "" : ourRef;
                            } else if (varialbe.equals("@CUST_REF@")) {
                                String custRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_CUST_REF);
                                output = custRef == null ? "" : custRef;
                            } else if (varialbe.equals("@PAY_REF@")) {
                                String payRef = (String) PropertyUtils.getProperty(masObject, PROPERTY_PAY_REF);
                                output = payRef == null ? "" : payRef;
                            } else if (varialbe.equals("@EMAIL_ADDR@")) {
                                String emailAddr = (String) PropertyUtils.getProperty(masObject, PROPERTY_EMAIL_ADDR);
                                output = emailAddr == null ? "" : emailAddr;
                            } else if (varialbe.equals("@FAX@")) {
                                String fax = (String) PropertyUtils.getProperty(masObject, PROPERTY_FAX);
                                output = fax == null ? "" : fax;
                            } else if (varialbe.equals("@ADDRESS1@")) {
                                String address1 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS1);
                                output = address1 == null ? "" : address1;
                            } else if (varialbe.equals("@ADDRESS2@")) {
                                String address2 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS2);
                                output = address2 == null ? "" : address2;
                            } else if (varialbe.equals("@ADDRESS3@")) {
                                String address3 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS3);
                                output = address3 == null ? "" : address3;
                            } else if (varialbe.equals("@ADDRESS4@")) {
                                String address4 = (String) PropertyUtils.getProperty(masObject, PROPERTY_ADDRESS4);
                                output = address4 == null ? "" : address4;
                            } else if (varialbe.equals("@TOTAL_NET@")) {
                                final BigDecimal totalNet = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_NET);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalNet);
                                } else {
                                    output = totalNet + "";
                                }
                            } else if (varialbe.equals("@TOTAL_TAX@")) {
                                final BigDecimal totalTax = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_TAX);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalTax);
                                } else {
                                    output = totalTax + "";
                                }
                            } else if (varialbe.equals("@GRAND_TOTAL@")) {
                                BigDecimal grantTotal;
                                if (MALLSETN.equals(appCode)) {
                                    grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRAND_TOTAL);
                                } else {
                                    grantTotal = (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_GRANT_TOTAL);
                                }
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, grantTotal);
                                } else {
                                    output = grantTotal + "";
                                }
                            } else if (varialbe.equals("@TOTAL_STK_QTY@")) {
                                // MALLSETN prints 1 as the total quantity, as in printReceiptHead.
                                BigDecimal totalQty = MALLSETN.equals(appCode) ? BigDecimal.ONE : (BigDecimal) PropertyUtils.getProperty(masObject, PROPERTY_TOTAL_QTY);
                                if (format != null && !format.equals("")) {
                                    output = String.format(format, totalQty);
                                } else {
                                    output = totalQty + "";
                                }
                            } else/*the value of column Variable in afterTable*/ {
                                output = varialbe;
                            }
                            //if output found , do alignment and width setting
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && ((output == null) || (output.equals(""))) && (varialbe != null) && !(varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || (printCommand.equals("")) || !(output == null || output.equals(""))) {
                                output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            line += output; // join single line
                        }
                    }
                    // Written to the socket for net printing, otherwise as UTF-8 when a QR cell
                    // was present, else in PRINTERENCODING or the platform default.
                    if (isNetPrint) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else //start printing
                    if (forceConvertToUtf8) {
                        ioprint.write(line.getBytes("UTF-8"));
                        ioprint.write("\r\n".getBytes());
                    } else if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                        ioprint.write((line + "\r\n").getBytes());
                    } else {
                        ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            // Reports the failure and returns false rather than throwing.
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt head page Failed!");
            return false;
        }
    }

    /**
     * Print the additional detail of the sale item in Page, Used for dot
     * Printer
     */
    public Boolean printReceiptSaleDtlPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        // Mirrors printReceiptSaleDtl but has no @TAX_CAT@ placeholder, which therefore prints
        // literally, and it queries detail rows even when the line number is null.
        try {
            int LineCount = 0;
            if (printmodelid == null || "".equals(printmodelid)) {
                return false;
            }
            // The E line numbers are read once; the detail rows are re-read per document line and
            // line number.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // Outer loop over document lines, inner loop over model line numbers, as in
            // printReceiptSaleDtl.
            for (Object line : lines) {
                for (int j = 0; j < list1.size(); j++) {
                    LineCount++;
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'E' AND LINE_NO = ? ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String lineCommand = "";

                    // for loop
                    for (int k = 0; k < list2.size(); k++) {
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                        String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                        String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                    ? varialbe.substring(0, signIndex)
                                    : varialbe.substring(signIndex + 1, varialbe.length());
                        }
                        String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat(); //Format
                        Integer lineLength = posprintmodeldtl.getLenth();
                        String align = posprintmodeldtl.getAlign() == null ? "" : posprintmodeldtl.getAlign().toString();//Align
                        String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                        String fillBlankFlg = posprintmodeldtl.getFillBlankFlg() == null ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N

                        if (printCommand != null && !printCommand.equals("")) {//if have data
                            if ("B".equals(appSettingComtype)) {
                                lineCommand += IOStringParser.getSplitAsciiString(printCommand, " ");//add space // Print Command
                            } else {
                                lineCommand += IOStringParser.getSplitString(printCommand); // Print Command
                            }
                        }

                        String output = "";

                        // Placeholders read from the current line row; unknown text prints
                        // literally.
                        if (varialbe.equals("@LINE_NO@")) {
                            output = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_NO) + "";
                        } else if (varialbe.equals("@PLU_ID@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_PLU_ID);
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_STK_ID);
                        } else if (varialbe.equals("@STK_NAME@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_NAME);
                        } else if (varialbe.equals("@MODEL@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_MODEL);
                        } else if (varialbe.equals("@STK_QTY@")) {
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_STK_QTY);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, stkQty);
                            } else {
                                output = stkQty + "";
                            }
                        } else if (varialbe.equals("@UOM_ID@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_UOM_ID);
                        } else if (varialbe.equals("@LIST_PRICE@")) {
                            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LIST_PRICE);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, listPrice);
                            } else {
                                output = listPrice + "";
                            }
                        } else if (varialbe.equals("@DISC_CHR@")) {
                            output = (String) PropertyUtils.getProperty(line, PROPERTY_DISC_CHR);
                        } else if (varialbe.equals("@DISC_NUM@")) {
                            BigDecimal discNum = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_DISC_NUM);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, discNum);
                            } else {
                                output = discNum + "";
                            }
                        } else if (varialbe.equals("@NET_PRICE@")) {
                            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_NET_PRICE);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, netPrice);
                            } else {
                                output = netPrice + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_AFTDISC@")) {
                            BigDecimal lineTotalAftdisc = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_AFTDISC);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineTotalAftdisc);
                            } else {
                                output = lineTotalAftdisc + "";
                            }
                        } else if (varialbe.equals("@LINE_TOTAL_NET@")) {
                            BigDecimal lineTotalNet = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TOTAL_NET);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineTotalNet);
                            } else {
                                output = lineTotalNet + "";
                            }
                        } else if (varialbe.equals("@LINE_TAX@")) {
                            BigDecimal lineTax = (BigDecimal) PropertyUtils.getProperty(line, PROPERTY_LINE_TAX);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, lineTax);
                            } else {
                                output = lineTax + "";
                            }
                        } else/*the value of column Variable in afterTable*/ {
                            output = varialbe;
                        }

                        //if output found , do alignment and width setting
                        if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                && ((output == null) || (output.equals(""))) && !(varialbe.equals(""))) {
                            output = "";
                        } else {
                            output = const1 + output + const2;
                        }
                        // Both values are non-null here: printCommand was defaulted to empty, and
                        // the constant step yields a string in both branches.
                        if ((printCommand.equals("") || !output.equals(""))) {
                            output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                        }
                        lineCommand += output; //join single line
                    }

                    // Written to the socket writer for net printing, otherwise in PRINTERENCODING
                    // or the platform default with CRLF.
                    if (isNetPrint) { //if net print
                        socketWriter.println(lineCommand);
                        socketWriter.flush();
                    } else //start printing
                    if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                        ioprint.write((lineCommand + "\r\n").getBytes());
                    } else {
                        ioprint.write((lineCommand + "\r\n").getBytes(appSettingPrinterencoding));
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt sale detail page failed!");
            return false;
        }
    }

    /*
     * Description: Print the payment information of the receipt in Page
     * return success or fail.
     *
     */
    public Boolean printReceiptPayPage(FileOutputStream ioprint, String printmodelid, Boolean isNetPrint, PrintWriter socketWriter) {
        // Returns false when the model id is empty or there are no L rows after the description
        // filter.
        try {
            if (printmodelid == null || (printmodelid.equals(""))) {
                return false;
            }
            // Same NVLH or VALH description filter as the other payment query, chosen by whether
            // taxRefNo is empty.
            List<Vector> list1 = EpbApplicationUtility.getResultList(
                    "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' "
                    + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                    : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                    + "ORDER BY LINE_NO ",
                    Arrays.asList(new Object[]{printmodelid}));
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            for (int i = 0; i < 0; i++) {
                for (int j = 0; j < list1.size(); j++) {
                    Vector vector = list1.get(j);
                    BigDecimal lineNo = vector.get(0) == null ? null : new BigDecimal(vector.get(0).toString());
                    List<Object> list2 = EpbApplicationUtility.getEntityBeanResultList(
                            PosPrintModelDtl.class,
                            "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = 'L' AND LINE_NO = ? "
                            + ((taxRefNo == null || "".equals(taxRefNo)) ? " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'NVLH(TAX_REF_NO)')"
                            : " AND (DESCRIPTION IS NULL OR DESCRIPTION = '' OR DESCRIPTION != 'VALH(TAX_REF_NO)')")
                            + " ORDER BY ORDER_NO",
                            Arrays.asList(new Object[]{printmodelid, lineNo}));

                    PosPrintModelDtl posprintmodeldtl = new PosPrintModelDtl();
                    String line = "";
                    boolean skipPrintLine = false;

                    // for loop
                    for (int k = 0; k < list2.size(); k++) {
                        skipPrintLine = false;
                        posprintmodeldtl = (PosPrintModelDtl) list2.get(k);
                        String printCommand = (posprintmodeldtl.getPrintCommand() == null) ? "" : posprintmodeldtl.getPrintCommand();
                        String const1 = (posprintmodeldtl.getConst1() == null) ? "" : posprintmodeldtl.getConst1();
                        String const2 = (posprintmodeldtl.getConst2() == null) ? "" : posprintmodeldtl.getConst2();
                        String varialbe = (posprintmodeldtl.getVariable() == null) ? "" : posprintmodeldtl.getVariable();
                        int signIndex = varialbe.indexOf("\\");
                        if (signIndex != -1) {
                            varialbe = (taxRefNo == null || taxRefNo.equals(""))
                                    ? varialbe.substring(0, signIndex)
                                    : varialbe.substring(signIndex + 1, varialbe.length());
                        }
                        String description = (posprintmodeldtl.getDescription() == null) ? "" : posprintmodeldtl.getDescription();
                        if ((taxRefNo == null || taxRefNo.equals(""))
                                ? (description == null || !description.equals("NVLH(TAX_REF_NO)"))
                                : (description == null || !description.equals("VALH(TAX_REF_NO)"))) {

                            String format = (posprintmodeldtl.getFormat() == null) ? "" : posprintmodeldtl.getFormat(); //Format
                            Integer lineLength = posprintmodeldtl.getLenth();
                            String align = (posprintmodeldtl.getAlign() == null) ? "" : posprintmodeldtl.getAlign().toString(); //Align
                            String breakFlg = (posprintmodeldtl.getBreakFlg() == null) ? "" : posprintmodeldtl.getBreakFlg().toString();//Break Y/N
                            String fillBlankFlg = (posprintmodeldtl.getFillBlankFlg() == null) ? "" : posprintmodeldtl.getFillBlankFlg().toString();//FloatL Y/N

                            if (printCommand != null && !printCommand.equals("")) {//if have data
                                if ("B".equals(appSettingComtype)) {
                                    line += IOStringParser.getSplitAsciiString(printCommand, " ");//add space // Print Command
                                } else {
                                    line += IOStringParser.getSplitString(printCommand); // Print Command
                                }
                            }
                            String output = "";

                            // set the variable with the correct value
                            if (varialbe.equals("@REMARK@")) {
                                output = "----";
                            } else/*the value of column Variable in afterTable*/ {
                                output = varialbe;
                            }
                            //if output found , do alignment and width setting
                            if ((const1 != null && !const1.equals("") || const2 != null && !const2.equals(""))
                                    && ((output == null) || (output.equals(""))) && (varialbe != null) && !(varialbe.equals(""))) {
                                output = "";
                            } else {
                                output = const1 + output + const2;
                            }
                            if (printCommand == null || printCommand.equals("") || !(output == null || output.equals(""))) {
                                output = IOStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                            }
                            line += output; //join single line
                        }
                    }
                    if (!skipPrintLine) {
                        if (isNetPrint) { //if net print
                            socketWriter.println(line);
                            socketWriter.flush();
                        } else if (appSettingPrinterencoding == null || appSettingPrinterencoding.length() == 0) {
                            ioprint.write((line + "\r\n").getBytes());
                        } else {
                            ioprint.write((line + "\r\n").getBytes(appSettingPrinterencoding));
                        }
                    }
                }
            }
            return true;
        } catch (Throwable throwable) {
            EpbExceptionMessenger.showExceptionMessage(throwable);
            EpbSimpleMessenger.showSimpleMessage("Print receipt payment page failed!");
            return false;
        }
    }

    /**
     * Reads only PRINTMODEL_ID and NAME and returns the name, or null for a blank id or a missing
     * model; doPrint then shows the id itself in place of a blank name.
     */
    private String getPrintModelName(String printModelId) {
        if (printModelId == null || printModelId.trim().length() == 0) {
            return null;
        }
        final PosPrintModel posPrintModel = (PosPrintModel) EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT PRINTMODEL_ID, NAME FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList(new Object[]{printModelId}));
        if (posPrintModel == null) {
            return null;
        }
        return posPrintModel.getName() == null ? null : posPrintModel.getName();
    }

    private Date getInvRefDate(String orgId, String taxInvNo) {
        if (taxInvNo == null || taxInvNo.trim().length() == 0) {
            return null;
        }
        final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT NVL(REF_DATE, DOC_DATE) REF_DATE FROM TAXDTL WHERE ORG_ID = ? AND TAX_INV_NO = ? AND TAX_SIGN = '+'", new Object[]{orgId, taxInvNo}, Taxdtl.class);
        if (entities == null || entities.isEmpty()) {
            return null;
        }
        return ((Taxdtl) entities.get(0)).getRefDate();
    }

    /**
     * Inserts a dash after the first two characters: AB123456 gives AB-123456. Values of two
     * characters or fewer come back unchanged, and null or empty gives an empty string.
     */
    private String getTaxInvNo2(String taxInvNo) {
        if (taxInvNo == null || taxInvNo.length() == 0) {
            return "";
        }
        final int length = taxInvNo.length();
        if (length <= 2) {
            return taxInvNo;
        } else {
            return taxInvNo.substring(0, 2) + "-" + taxInvNo.substring(2, length);
        }
    }

    /**
     * A blank tax id falls back to headTaxId before the lookup. The TAX_CAT of the first EP_TAX
     * row for the organisation is returned as a string, or empty when no row matches.
     */
    private String getTaxCat(String orgId, String taxId) {
        final List<Object> entities = LocalPersistence.getResultList(EpTax.class, "SELECT TAX_CAT FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ?", new Object[]{orgId, taxId == null || taxId.length() == 0 ? headTaxId : taxId});
        return entities == null || entities.isEmpty() ? "" : ((EpTax) entities.get(0)).getTaxCat() + "";
    }

    private BigDecimal getTotalAmtOfTaxCat(String orgId, String headTaxId, List<Object> entities, String taxCat) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (Object bean : entities) {
                final Map meta = PropertyUtils.describe(bean);
                // A line without its own tax id, or a line class without that property, uses the
                // header's tax id.
                String lineTaxId = meta.containsKey(PROPERTY_TAX_ID) ? (String) PropertyUtils.getProperty(bean, PROPERTY_TAX_ID) : EMPTY;
                if (lineTaxId == null || lineTaxId.isEmpty()) {
                    lineTaxId = headTaxId == null ? EMPTY : headTaxId;
                }
                final String xTaxCat = getTaxCat(orgId, lineTaxId);
                // A line without lineTotalNet adds zero rather than failing.
                if (taxCat.equals(xTaxCat == null || xTaxCat.isEmpty() ? "1" : xTaxCat)) {
                    totalAmt = totalAmt.add((BigDecimal) (meta.containsKey(PROPERTY_LINE_TOTAL_NET) ? PropertyUtils.getProperty(bean, PROPERTY_LINE_TOTAL_NET) : BigDecimal.ZERO));
                }
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * MALLSETN lines carry no tax id, so the whole header totalNet goes to the category of the
     * header tax id and the other two categories get zero; an empty category counts as 1, and
     * errors return zero.
     */
    private BigDecimal getMallsetTotalAmtOfTaxCat(String orgId, String headTaxId, String taxCat, Object header) {
        try {
            BigDecimal totalAmt = BigDecimal.ZERO;
            final Map meta = PropertyUtils.describe(header);
            final String xTaxCat = getTaxCat(orgId, headTaxId);
            if (taxCat.equals(xTaxCat == null || xTaxCat.isEmpty() ? "1" : xTaxCat)) {
                totalAmt = totalAmt.add((BigDecimal) (meta.containsKey(PROPERTY_TOTAL_NET) ? PropertyUtils.getProperty(header, PROPERTY_TOTAL_NET) : BigDecimal.ZERO));
            }
            return totalAmt;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Prints --AB-123456, showing the dash that getTaxInvNo2 inserts after the first two
     * characters.
     */
    public static void main(String[] args) throws Exception {
        final String taxInvNo = "AB123456";
        final String taxInvNo2 = new Printer().getTaxInvNo2(taxInvNo);
        System.out.println("--" + taxInvNo2);
    }
    /**
     * Receives the outer-catch logs from doPrint, the QR debug strings and the failure note from
     * startToPrintReceipt.
     */
    private final static Log LOG = LogFactory.getLog(Printer.class);
    /**
     * Bean property names read through PropertyUtils from master, tax and line rows; a row class
     * lacking one makes the read throw, caught by the enclosing method.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_QR_RANDOM = "qrRandom";
    private static final String PROPERTY_EINV_CODE1 = "einvCode1";
    private static final String PROPERTY_EINV_CODE2 = "einvCode2";
    private static final String PROPERTY_EINV_CODE3 = "einvCode3";
    private static final String PROPERTY_EINV_TYPE = "einvType";
    private static final String PROPERTY_PRINT_FLG = "printFlg";
    private static final String PROPERTY_TAX_INV_NO = "taxInvNo";
    private static final String PROPERTY_TAX_REF = "taxRef";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_LOC_ID = "locId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_FLG = "taxFlg";
    private static final String PROPERTY_TOTAL_NET = "totalNet";
    private static final String PROPERTY_TOTAL_TAX = "totalTax";
    private static final String PROPERTY_GRANT_TOTAL = "grantTotal";
    private static final String PROPERTY_GRAND_TOTAL = "grandTotal";
    private static final String PROPERTY_TOTAL_QTY = "totalQty";
    private static final String PROPERTY_OINV_REC_KEY = "oinvRecKey";
    private static final String PROPERTY_LINE_NO = "lineNo";
    private static final String PROPERTY_PLU_ID = "pluId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_NAME = "name";
    private static final String PROPERTY_MODEL = "model";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_LINE_TOTAL_NET = "lineTotalNet";
    private static final String PROPERTY_LINE_TAX = "lineTax";
    private static final String PROPERTY_LINE_TOTAL_AFTDISC = "lineTotalAftdisc";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_ACC_NAME = "accName";
    private static final String PROPERTY_CREATE_DATE = "createDate";
    private static final String PROPERTY_LASTUPDATE = "lastupdate";
    private static final String PROPERTY_REMARK = "remark";
    private static final String PROPERTY_OUR_REF = "ourRef";
    private static final String PROPERTY_CUST_REF = "custRef";
    private static final String PROPERTY_PAY_REF = "payRef";
    private static final String PROPERTY_EMAIL_ADDR = "emailAddr";
    private static final String PROPERTY_FAX = "fax";
    private static final String PROPERTY_PHONE = "phone";
    private static final String PROPERTY_ADDRESS1 = "address1";
    private static final String PROPERTY_ADDRESS2 = "address2";
    private static final String PROPERTY_ADDRESS3 = "address3";
    private static final String PROPERTY_ADDRESS4 = "address4";
    /**
     * Compared with taxFlg and printFlg, and written into the tax row's print flag after a first
     * print.
     */
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    /**
     * Line types whose rows count toward docItemQty and enter the QR item text.
     */
    private static final Character STOCKITEM = 'S';
    private static final Character NOSTOCKITEMWITHCODE = 'N';
    private static final Character NOSTOCKITEM = 'M';
    /**
     * Plain and N-suffixed app codes; doPrint maps each plain code to its N form before any table
     * is chosen.
     */
    private static final String INVN = "INVN";
    private static final String INV = "INV";
    private static final String DRNN = "DRNN";
    private static final String DRN = "DRN";
    private static final String CRNN = "CRNN";
    private static final String CRN = "CRN";
    private static final String DNN = "DNN";
    private static final String DN = "DN";
    private static final String RNCN = "RNCN";
    private static final String RNC = "RNC";
    private static final String SAN = "SAN";
    private static final String SA = "SA";
    private static final String MALLSETN = "MALLSETN";
    private static final String MALLSET = "MALLSET";
    private static final String STRING_YES = "Y";
    private static final String EMPTY = "";
    private static final String DASH = "-";
    /**
     * Status flags that let a document print when POSTREPORT is Y.
     */
    private static final Character POSTED = 'E';
    private static final Character INACTIVE = 'F';
    /**
     * Normalized N-suffixed code set by doPrint; every table choice, setting lookup and write-back
     * branch tests it.
     */
    private String appCode = "";
    /**
     * Per-app EINV settings loaded at the start of doPrint; the port and the six model ids decide
     * whether a print can happen at all.
     */
    private String einvportSetting = null;
    private String einvprnsetSetting = null;
    private String einvprnset1Setting = null;
    private String einvprnset2Setting = null;
    private String einvreprnsetSetting = null;
    private String einvreprnset1Setting = null;
    private String einvreprnset2Setting = null;
    /**
     * Handed to QRCodeEncrypter.Encrypt as the key when enString is built.
     */
    private String einvkeySetting = null;
    private String appSettingMacLprRpt;
    /**
     * COMTYPE B selects getSplitAsciiString for commands and enables the QR length bytes; any
     * other value uses getSplitString.
     */
    private String appSettingComtype;
    /**
     * Charset for line bytes; blank means the platform default, and QR lines override it with
     * UTF-8.
     */
    private String appSettingPrinterencoding;
    /**
     * QR and barcode strings built in doPrint and printed by the header sections through
     * placeholders; qrRandom is also written back after a first print.
     */
    private String qrRandom = EMPTY;
    private String qrCode = EMPTY;
    private String qrCode1 = EMPTY;
    private String qrCode2 = EMPTY;
    /**
     * Read from the master only when it has these properties; a non-empty einvType or einvCode3
     * switches format choice to the set2 settings.
     */
    private String einvType = EMPTY;
    private String einvCode1 = EMPTY;
    private String einvCode2 = EMPTY;
    private String einvCode3 = EMPTY;
    private String qrTaxDocBarcode = EMPTY;
    private String year = EMPTY;
    private String qrTaxPeriod = EMPTY;
    /**
     * An empty taxRefNo selects the NVLH filter and the part before a backslash in variables; a
     * non-empty one selects VALH and the part after.
     */
    private String taxRefNo = EMPTY;
    /**
     * Organisation and location details loaded in doPrint for header placeholders and the QR
     * payload.
     */
    private String taxRegNo = EMPTY;
    private String locName = EMPTY;
    private String locAddress1 = EMPTY;
    private String locRemark = EMPTY;
    private String headTaxId = EMPTY;
    /**
     * Set only for CRNN documents, from TAXDTL.
     */
    private Date invRefDate = null;
    /**
     * First master and tax rows loaded by doPrint; placeholders read their properties while
     * printing, and taxObject is the row pushed back after a first print.
     */
    private Object masObject = null;
    private Object taxObject = null;
    private String orgId = EMPTY;
    private String orgName = EMPTY;
    /**
     * Category 1, 2 and 3 net totals computed once per run before printing.
     */
    private BigDecimal totalAmtOfTaxCat1;
    private BigDecimal totalAmtOfTaxCat2;
    private BigDecimal totalAmtOfTaxCat3;
    /**
     * Line rows gathered by doPrint for the item section; since print makes a new Printer each
     * time, rows never carry over between documents.
     */
    private List<Object> lines = new ArrayList<Object>();
}
