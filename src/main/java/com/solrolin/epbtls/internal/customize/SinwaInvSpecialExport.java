/*
 * Builds a comma-separated export of one invoice, writes it to the given file and returns that
 * file, or null. The single static method loads the invoice header by record key and its lines in
 * line-number order. It turns each header field into a cleaned string once, then emits a
 * column-title row, one row per invoice line that repeats the header values, and five summary rows
 * for before-discount, discount, net, tax and grand total. Text values have line breaks stripped
 * and commas turned into spaces, and formatted numbers have their commas removed. Any failure is
 * logged and reported as a null return.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.pst.entity.Invline;
import com.bririren.pst.entity.Invmas;
import com.bririren.pst.entity.Marking;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SinwaInvSpecialExport {

    private final static Log LOG = LogFactory.getLog(SinwaInvSpecialExport.class);
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_DOC_ID = "docId";

    /**
     * Returns the file object passed in once it is written. Returns null when no header row is
     * found, when there are no lines, or when any step throws. invRecKey selects both the header
     * and the lines. invDocId is written as the first column of every line row exactly as given;
     * it is not read from the loaded header.
     */
    public static File exportCsv(ApplicationHome applicationHome, BigDecimal invRecKey, String invDocId, File file) {

        try {

            // The separator is both the column delimiter and the pattern removed from values.
            // replaceAll treats it as a regular expression, which for a single comma matches only
            // commas.
            String replaceableSplitChr = ",";
            String replaceableLB;
            String replaceableCR;
            // On Windows the two break characters differ, so both line feeds and carriage returns
            // are stripped from text. Elsewhere both hold a line feed, so the second replacement
            // repeats the first.
            if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                replaceableLB = "\n";
                replaceableCR = "\r";
            } else {
                replaceableLB = "\n";
                replaceableCR = "\n";
            }

            List<Invmas> invmases = new ArrayList<>();
            // pullEntities returns untyped rows, and each one is cast into the typed list. Only
            // the first header row is used below.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVMAS WHERE REC_KEY = ? ", new Object[]{invRecKey}, Invmas.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    invmases.add((Invmas) entity);
                }
            }
            entities.clear();

            List<Invline> invlines = new ArrayList<>();
            // Lines are fetched by the header's record key in ascending LINE_NO order, which is
            // the order the rows are written.
            List<Object> entities1 = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INVLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO ASC", new Object[]{invRecKey}, Invline.class);
            if (entities1 != null && !entities1.isEmpty()) {
                for (Object entity : entities1) {
                    invlines.add((Invline) entity);
                }
            }
            entities1.clear();

            // A header with no lines, or lines with no header, yields null before the file is
            // opened, so an existing file is left untouched.
            if (invmases == null || invmases.isEmpty() || invlines == null || invlines.isEmpty()) {
                return null;
            }

            Invmas invmas = invmases.get(0);

            // Dates are written as four-digit year, month and day joined by hyphens.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            // Each header field is reduced to a string once here and reused in every line row. A
            // null field becomes an empty cell rather than the text null.
            String invDocDate = invmas.getDocDate() == null
                    ? ""
                    : yyyyMMddSimpleDateFormat.format(invmas.getDocDate());

            String invCurrId = invmas.getCurrId() == null
                    ? ""
                    : invmas.getCurrId();
            
            String invCustId = invmas.getCustId() == null
                    ? ""
                    : invmas.getCustId();
            
            // Free-text fields go through three replacements: both break characters are removed
            // and commas become spaces. For example, "North, South" is written as "North  South"
            // with two spaces, so it stays in one column.
            String invCustName = invmas.getName() == null
                    ? ""
                    : invmas.getName().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            String invMarking = invmas.getMarking() == null
                    ? ""
                    : invmas.getMarking().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            String invCustRef = invmas.getCustRef() == null
                    ? ""
                    : invmas.getCustRef().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            String invOurRef = invmas.getOurRef() == null
                    ? ""
                    : invmas.getOurRef().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            String invTermId = invmas.getTermId() == null
                    ? ""
                    : invmas.getTermId().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            // The marking master row is looked up only when the invoice carries a non-empty
            // marking. The lookup matches on the cleaned marking text and the session
            // organisation; otherwise the Marking Name column stays empty.
            Marking marking = invMarking != null && !"".equals(invMarking)
                    ? (Marking) EpbApplicationUtility.getSingleEntityBeanResult(Marking.class, "SELECT * FROM MARKING WHERE MARKING = ? AND ORG_ID = ?", Arrays.asList(new Object[]{invMarking, applicationHome.getOrgId()}))
                    : null;
            
            // Amounts use the shared amount format and then lose their commas. If the format
            // produces 1,234.50, the cell holds 1234.50 as a single column value.
            String invBeforeDisc = invmas.getBeforeDisc() == null
                    ? ""
                    : EpbSharedObjects.getAmountFormat().format(invmas.getBeforeDisc()).replaceAll(replaceableSplitChr, "");
            
            String invTotalDisc = invmas.getTotalDisc() == null
                    ? ""
                    : EpbSharedObjects.getAmountFormat().format(invmas.getTotalDisc()).replaceAll(replaceableSplitChr, "");
            
            String invTotalNet = invmas.getTotalNet() == null
                    ? ""
                    : EpbSharedObjects.getAmountFormat().format(invmas.getTotalNet()).replaceAll(replaceableSplitChr, "");
            
            // Total tax uses the shared line-total-tax format, not the amount format used by the
            // other summary amounts.
            String invTotalTax = invmas.getTotalTax() == null
                    ? ""
                    : EpbSharedObjects.getLineTotalTaxFormat().format(invmas.getTotalTax()).replaceAll(replaceableSplitChr, "");
            
            String invGrantTotal = invmas.getGrantTotal() == null
                    ? ""
                    : EpbSharedObjects.getAmountFormat().format(invmas.getGrantTotal()).replaceAll(replaceableSplitChr, "");
            
            String invMarkingName = marking == null
                    ? ""
                    : marking.getName().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " ");
            
            // The tax rate appears only inside the GST label of the tax summary row, not as a
            // column of its own.
            String invTaxRate = invmas.getTaxRate() == null
                    ? ""
                    : EpbSharedObjects.getTaxRateFormat().format(invmas.getTaxRate());

            // The writer is declared outside the inner try so the finally block can close it. It
            // stays null if building the text fails before the file is opened.
            FileWriter fileWriter = null;
            try {
                // The whole export is assembled in memory first, so the file is opened only after
                // every row is built.
                StringBuilder stringBuilder = new StringBuilder();
                // There are seventeen column titles. Each data and summary row below also yields
                // seventeen columns, so they line up under these titles.
                stringBuilder.append("Doc Id" + replaceableSplitChr + "Doc Date" + replaceableSplitChr + "Customer Id" + replaceableSplitChr + "Customer Name" + replaceableSplitChr + "Marking" + replaceableSplitChr + "Marking Name" + replaceableSplitChr + "Cust Ref" + replaceableSplitChr + "Our Ref" + replaceableSplitChr + "Term Id" + replaceableSplitChr + "Line No" + replaceableSplitChr + "Stk Id" + replaceableSplitChr + "Stk Name" + replaceableSplitChr + "UOM" + replaceableSplitChr + "Currency" + replaceableSplitChr + "Unit Price" + replaceableSplitChr + "Invoice Qty" + replaceableSplitChr + "Line Total");
                // Rows end in CRLF on Windows and LF elsewhere, using the same operating-system
                // test as the break characters above.
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }
                for (Invline invline : invlines) {
                    // Columns 1 to 9 repeat the header values on every line, and columns 10 to 17
                    // come from the line itself. Line number, price, quantity and total each use
                    // their own shared format and have commas removed. A null line value leaves an
                    // empty cell.
                    String lineData
                            = invDocId
                            + replaceableSplitChr + invDocDate
                            + replaceableSplitChr + invCustId
                            + replaceableSplitChr + invCustName
                            + replaceableSplitChr + invMarking
                            + replaceableSplitChr + invMarkingName
                            + replaceableSplitChr + invCustRef
                            + replaceableSplitChr + invOurRef
                            + replaceableSplitChr + invTermId
                            + replaceableSplitChr + (invline.getLineNo() == null ? "" : (EpbSharedObjects.getLineNumberFormat().format(invline.getLineNo()))).replaceAll(replaceableSplitChr, "")
                            + replaceableSplitChr + (invline.getStkId() == null ? "" : invline.getStkId().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " "))
                            + replaceableSplitChr + (invline.getName() == null ? "" : invline.getName().replaceAll(replaceableLB, "").replaceAll(replaceableCR, "").replaceAll(replaceableSplitChr, " "))
                            + replaceableSplitChr + (invline.getUom() == null ? "" : invline.getUom())
                            + replaceableSplitChr + invCurrId
                            + replaceableSplitChr + (invline.getNetPrice() == null ? "" : EpbSharedObjects.getUnitPriceFormat().format(invline.getNetPrice())).replaceAll(replaceableSplitChr, "")
                            + replaceableSplitChr + (invline.getUomQty() == null ? "" : EpbSharedObjects.getQuantityFormat().format(invline.getUomQty())).replaceAll(replaceableSplitChr, "")
                            + replaceableSplitChr + (invline.getLineTotal() == null ? "" : EpbSharedObjects.getLineTotalFormat().format(invline.getLineTotal())).replaceAll(replaceableSplitChr, "");
                    stringBuilder.append(lineData);
                    if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        stringBuilder.append("\r\n");
                    } else {
                        stringBuilder.append("\n");
                    }
                }
                // Fifteen leading separators leave columns 1 to 15 empty. This puts the label
                // under Invoice Qty (column 16) and the amount under Line Total (column 17); the
                // four summary rows that follow use the same layout.
                String beforeDiscData
                        = replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + "Before Discount"
                        + replaceableSplitChr + invBeforeDisc;
                stringBuilder.append(beforeDiscData);
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }

                String totalDiscData
                        = replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + "Disc Amount"
                        + replaceableSplitChr + invTotalDisc;
                stringBuilder.append(totalDiscData);
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }
                
                String totalNetData
                        = replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + "Total Amount"
                        + replaceableSplitChr + invTotalNet;
                stringBuilder.append(totalNetData);
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }
                
                // The label embeds the formatted rate. For example, a rate formatted as 7 gives
                // the cell "Add GST 7%", and the tax amount goes in the last column.
                String totalTaxData
                        = replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + "Add GST " 
                        + invTaxRate 
                        + "%"
                        + replaceableSplitChr + invTotalTax;
                stringBuilder.append(totalTaxData);
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }
                
                // The grand total is the last row written.
                String grantTotalData
                        = replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + replaceableSplitChr
                        + "Grand Total"
                        + replaceableSplitChr + invGrantTotal;
                stringBuilder.append(grantTotalData);
                if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                    stringBuilder.append("\r\n");
                } else {
                    stringBuilder.append("\n");
                }
                
                String text = stringBuilder.toString();

                // Opening with append set to false truncates any existing content, so a repeated
                // export replaces the file. FileWriter writes in the platform's default character
                // set.
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
            } catch (Throwable ex) {
                LOG.error("error exporting", ex);
                return null;
            } finally {
                // The writer is closed on both success and failure. An exception thrown by close
                // itself reaches the outer catch, which also returns null.
                if (fileWriter != null) {
                    fileWriter.close();
                }
            }

            return file;
        } catch (Throwable ex) {
            LOG.error("error exporting", ex);
            return null;
        }
    }
}
