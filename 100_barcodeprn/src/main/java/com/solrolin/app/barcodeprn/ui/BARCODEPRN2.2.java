package com.solrolin.app.barcodeprn.ui;

import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.app.barcodeprn.internal.SimplePrint;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

public class BARCODEPRN2
        extends JInternalFrame implements EpbApplication {

    private static final BigDecimal ONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public List<PluMasSale> PlumassalePrintList;


    private void doTransferFromGRButtonActionPerformed() {// GEN-FIRST:event_doTransferFromGRButtonActionPerformed
        try {
            String pricebookSettting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRICEBOOK");
            String orgId = applicationHomeVariable.getHomeOrgId();
            String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            Date docDate = null;
            if ("Y".equals(pricebookSettting)) {
                BarcodeprnSelectDateDialog dialog = new BarcodeprnSelectDateDialog(applicationHomeVariable);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                // Cancelling the date dialog aborts the whole transfer before the goods-receipt
                // dialog opens.
                if (dialog.isCancelled()) {
                    return;
                }
                docDate = dialog.getAsAtDate();
            }
            // With no price book, or a dialog that returns no date, prices are taken as of today.
            docDate = (docDate == null) ? new Date() : docDate;
            TransFromGrDialog transFromGrDialog = new TransFromGrDialog(applicationHomeVariable);
            transFromGrDialog.setLocationRelativeTo(null);
            transFromGrDialog.setVisible(true);

            if (!transFromGrDialog.isCancelled()) {
                ArrayList<PluMasSale> plumassales = transFromGrDialog.getPlumassales();
                String sourceCode = transFromGrDialog.getSourceCode();
                for (PluMasSale plumassale : plumassales) {
                    String stkId = plumassale.getStkId();
                    String stkattr1 = plumassale.getStkattr1();

                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                            "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? "
                                    + "AND STKATTR1 = ? ",
                            Arrays.asList(stkId, stkattr1));
                    // The reference value stays unset when the item has no matching attribute-1
                    // row.
                    if (stkmasAttr1
                            != null) {
                        plumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
                    }
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                            "SELECT * FROM STKMAS "
                                    + "WHERE STK_ID = ? ",
                            Arrays.asList(stkId));
                    StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                            "SELECT * FROM STKMAS_ORG "
                                    + "WHERE STK_ID = ?  AND ORG_ID = ?",
                            Arrays.asList(stkId, orgId));
                    if (stkmas
                            != null) {
                        plumassale.setRetailListPrice(stkmas.getRetailListPrice());
                        plumassale.setRetailNetPrice(stkmas.getRetailNetPrice() + "");
                        // An org-level reference price wins only when it is present and greater
                        // than zero; a null, zero or negative org value falls back to the stock
                        // master price. The same rule is applied to all four reference prices
                        // below.
                        if (stkmasOrg != null && stkmasOrg.getRefPrice1() != null && stkmasOrg.getRefPrice1().compareTo(BigDecimal.ZERO) > 0) {
                            plumassale.setRefPrice1(stkmasOrg.getRefPrice1());
                        } else {
                            plumassale.setRefPrice1(stkmas.getRefPrice1());
                        }
                        if (stkmasOrg != null && stkmasOrg.getRefPrice2() != null && stkmasOrg.getRefPrice2().compareTo(BigDecimal.ZERO) > 0) {
                            plumassale.setRefPrice2(stkmasOrg.getRefPrice2());
                        } else {
                            plumassale.setRefPrice2(stkmas.getRefPrice2());
                        }

                        if (stkmasOrg != null && stkmasOrg.getRefPrice3() != null && stkmasOrg.getRefPrice3().compareTo(BigDecimal.ZERO) > 0) {
                            plumassale.setRefPrice3(stkmasOrg.getRefPrice3());
                        } else {
                            plumassale.setRefPrice3(stkmas.getRefPrice3());
                        }

                        if (stkmasOrg != null && stkmasOrg.getRefPrice4() != null && stkmasOrg.getRefPrice4().compareTo(BigDecimal.ZERO) > 0) {
                            plumassale.setRefPrice4(stkmasOrg.getRefPrice4());
                        } else {
                            plumassale.setRefPrice4(stkmas.getRefPrice4());
                        }
                        plumassale.setBarCode1(stkmas.getBarCode1());
                        plumassale.setBarCode2(stkmas.getBarCode2());
                        plumassale.setListPrice(stkmas.getListPrice());
                        // Price-book pricing replaces the stock master retail prices, except for
                        // the SPBSTK source, which keeps the master list and net prices.
                        if ("Y".equals(pricebookSettting) && !"SPBSTK".equals(sourceCode)) {
                            // Quantity and the unit factors are passed as one, so the result is a
                            // single-unit price in the home currency for the home org and
                            // location; null stock attributes are sent as empty strings.
                            SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHomeVariable.getHomeOrgId(),
                                    applicationHomeVariable.getHomeLocId(), "", false, "", null, docDate, null, homeCurrId, ONE, stkmas.getLineType() + "",
                                    stkId, plumassale.getStkattr1() == null ? "" : plumassale.getStkattr1(), plumassale.getStkattr2() == null ? "" : plumassale.getStkattr2(),
                                    plumassale.getStkattr3() == null ? "" : plumassale.getStkattr3(), plumassale.getStkattr4() == null ? "" : plumassale.getStkattr4(),
                                    plumassale.getStkattr5() == null ? "" : plumassale.getStkattr5(), ONE, ONE, ONE, "BARCODEPRN");
                            plumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                            plumassale.setRetailNetPrice(sellingPriceBean.getNetPrice() + "");
                        }
                    }
                    // Items are appended even when no stock master row exists, in which case they
                    // carry no prices or barcodes from the master.
                    PlumassalePrintList.add(plumassale);
                }

            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }// GEN-LAST:event_doTransferFromGRButtonActionPerformed

    /**
     * Returns null for an empty id, an unknown item, an item with no CAT5 id, or an unknown
     * category.
     */
    private String getCat5Name(String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        } else {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas == null || stkmas.getCat5Id() == null || stkmas.getCat5Id().length() == 0) {
                return null;
            } else {
                Stkcat5 stkcat5 = (Stkcat5) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat5.class, "SELECT * FROM STKCAT5 WHERE CAT5_ID = ?", Arrays.asList(stkmas.getCat5Id()));
                return stkcat5 == null ? null : stkcat5.getName();
            }
        }
    }

    /**
     * Returns null for an empty id, an unknown item, an item with no CAT7 id, or an unknown
     * category.
     */
    private String getCat7Name(String stkId) {
        if (stkId == null || stkId.length() == 0) {
            return null;
        } else {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas == null || stkmas.getCat7Id() == null || stkmas.getCat7Id().length() == 0) {
                return null;
            } else {
                Stkcat7 stkcat7 = (Stkcat7) EpbApplicationUtility.getSingleEntityBeanResult(Stkcat7.class, "SELECT * FROM STKCAT7 WHERE CAT7_ID = ?", Arrays.asList(stkmas.getCat7Id()));
                return stkcat7 == null ? null : stkcat7.getName();
            }
        }
    }

    /**
     * Both keys must be non-empty; otherwise, or when no row matches, null is returned.
     */
    private String getStkattr1Name(String stkId, String stkattr1) {
        if (stkId == null || stkId.length() == 0 || stkattr1 == null || stkattr1.length() == 0) {
            return null;
        } else {
            StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(
                    StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?",
                    Arrays.asList(stkId, stkattr1));
            return stkmasAttr1 == null ? null : stkmasAttr1.getName();
        }
    }

    /**
     * Both keys must be non-empty; otherwise, or when no row matches, null is returned.
     */
    private String getStkattr2Name(String stkId, String stkattr2) {
        if (stkId == null || stkId.length() == 0 || stkattr2 == null || stkattr2.length() == 0) {
            return null;
        } else {
            StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(
                    StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?",
                    Arrays.asList(stkId, stkattr2));
            return stkmasAttr2 == null ? null : stkmasAttr2.getName();
        }
    }

    /**
     * Rows with no org or an empty org are shared by all orgs and match alongside the home org's
     * own rows. An unknown unit falls back to the id itself, while an empty id gives null.
     */
    private String getUomName(String uomId) {
        if (uomId == null || uomId.length() == 0) {
            return null;
        } else {
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(uomId, applicationHomeVariable.getHomeOrgId()));
            if (stkuom == null) {
                return uomId;
            } else {
                return stkuom.getName();
            }
        }
    }

    /**
     * Prints every queued item with the given barcode model. Nothing happens, and the queue is
     * kept, when the format is empty.
     */
    private void startToPrintReceiptForZebra(String printFormat,String printPort,int specifyPrintTimes) {
        try {
            if (!printFormat.equals("")) {
                for (int i = 0; i < PlumassalePrintList.size(); i++) { 
                    SimplePrint simplePrint = new SimplePrint();
                    PluMasSale plumassale = PlumassalePrintList.get(i);
                    String line = "";
                    // The model rows are read again for each item, ordered by line then by order
                    // within the line, and that order is the order commands are added to the
                    // label.
                    List<Vector> results = EpbApplicationUtility.getResultList("SELECT PRINT_COMMAND,CONST1,CONST2,VARIABLE,FORMAT FROM POS_BARCODE_MODEL_DTL WHERE "
                            + "BARCODEMODEL_ID  = ? ORDER BY LINE_NO,ORDER_NO ", Arrays.asList(printFormat));
                    for (Vector vector : results) {
                        String const1 = (vector.get(1) == null) ? "" : vector.get(1).toString(); 
                        String const2 = (vector.get(2) == null) ? "" : vector.get(2).toString(); 
                        String varialbe = (vector.get(3) == null) ? "" : vector.get(3).toString(); 
                        String format = (vector.get(4)==null) ? "" : vector.get(4).toString();
                        String output = "";
                        if (varialbe.equals("@PLU_ID@")) {
                            output = const1 + plumassale.getPluId() + const2;
                            simplePrint.printBarcode(output, 300, 70);
                        } else if (varialbe.equals("@STK_ID@")) {
                            output = const1 + plumassale.getStkId()  + const2;
                            simplePrint.printBarcode(output, 300, 70);
                        } else if (varialbe.equals("@NAME@")) {
                            // Both ASCII and full-width parentheses are stripped before printing.
                            // The multi-byte test below checks the unstripped name, but it is the
                            // stripped text that gets printed.
                            String pluName = plumassale.getName().replace("(", "").replace(")", "").replace("（", "").replace("）", ""); 
                            System.out.println(pluName);
                            int iOutputPosition = 290;
                            // multi-byte text is printed char by char: wide chars with the CN font, others as plain text
                            if (plumassale.getName().getBytes().length != plumassale.getName().length()) { 
                                char[] chars = pluName.toCharArray();
                                for (int m = 0; m < chars.length; m++) {
                                    String temp = String.valueOf(chars[m]);
                                    if (temp.getBytes().length != temp.length()) {
                                        simplePrint.printCN(temp, iOutputPosition, 12, 15, 15, 1);
                                        iOutputPosition = iOutputPosition + 20;
                                    } else {
                                        simplePrint.printChar(temp, iOutputPosition, 12, 20, 20);
                                        iOutputPosition += 10;
                                    }
                                }
                            } else {
                             simplePrint.printChar(pluName, iOutputPosition, 12, 20, 20);
                            }
                        } else if (varialbe.equals("@CAT5_NAME@")) {
                            String cat5Name = getCat5Name(plumassale.getStkId());
                            output = (cat5Name == null) ? "" : cat5Name;
                            int iOutputPosition = 290;
                            if (output.getBytes().length != output.length()) { 
                                char[] chars = output.toCharArray();
                                for (int m = 0; m < chars.length; m++) {
                                    String temp = String.valueOf(chars[m]);
                                    if (temp.getBytes().length != temp.length()) {
                                        simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                        iOutputPosition += 20;
                                    } else {
                                        simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                        iOutputPosition += 10;
                                    }
                                }
                            }else{
                            simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                            }
                            
                        } else if (varialbe.equals("@CAT7_NAME@")) {
                            String cat7Name = getCat7Name(plumassale.getStkId());
                            output = (cat7Name == null) ? "" : cat7Name;
                            int iOutputPosition = 290;
                            if (output.getBytes().length != output.length()) { 
                                char[] chars = output.toCharArray();
                                for (int m = 0; m < chars.length; m++) {
                                    String temp = String.valueOf(chars[m]);
                                    if (temp.getBytes().length != temp.length()) {
                                        simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                        iOutputPosition += 20;
                                    } else {
                                        simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                        iOutputPosition += 10;
                                    }
                                }
                            }else{
                                simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                            }
                        } else if (varialbe.equals("@STKATTR2_NAME@")) {
                            String stkattr2Name = getStkattr2Name(plumassale.getStkId(), plumassale.getStkattr2());
                            output = (stkattr2Name == null) ? "" : stkattr2Name;
                            int iOutputPosition = 290;
                            if (output.getBytes().length != output.length()) { 
                                char[] chars = output.toCharArray();
                                for (int m = 0; m < chars.length; m++) {
                                    String temp = String.valueOf(chars[m]);
                                    if (temp.getBytes().length != temp.length()) {
                                        simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                        iOutputPosition += 20;
                                    } else {
                                        simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                        iOutputPosition += 10;
                                    }
                                }
                            }else{
                                simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                            }
                        }else if(varialbe.equals("@STKATTR1_REF1@")){
                            // A null reference value fails on the length check and is reported
                            // through the catch block, which also stops the remaining prints.
                            output = plumassale.getStkattr1Ref1();
                            int iOutputPosition = 290;
                            if (output.getBytes().length != output.length()) {
                                char[] chars = output.toCharArray();
                                for (int m = 0; m < chars.length; m++) {
                                    String temp = String.valueOf(chars[m]);
                                    if (temp.getBytes().length != temp.length()) {
                                        simplePrint.printCN(temp, iOutputPosition, 42, 15, 15, 1);
                                        iOutputPosition += 20;
                                    } else {
                                        simplePrint.printChar(temp, iOutputPosition, 42, 20, 20);
                                        iOutputPosition += 10;
                                    }
                                }
                            }else{
                                simplePrint.printChar(output, iOutputPosition, 42, 20, 20);
                            }
                        }else if (varialbe.equals("@RETAIL_NET_PRICE@")) {
                            // With no format the raw value is concatenated, so a null price prints
                            // as the text null. A format string is applied through String.format
                            // and must match the value's type.
                            if (format.equals("")) {
                                output = const1 + plumassale.getRetailNetPrice() +""+ const2;
                            } else {
                                output = const1 + String.format(format, plumassale.getRetailNetPrice()) + const2;
                            }
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        } else if (varialbe.equals("@REF_PRICE1@")) {
                            if (format.equals("")) {
                                output = const1 + plumassale.getRefPrice1() +""+ const2;
                            } else {
                                output = const1 + String.format(format, plumassale.getRefPrice1()) + const2;
                            }
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        } else if (varialbe.equals("@REF_PRICE2@")) {
                            if (format.equals("")) {
                                output = const1 + plumassale.getRefPrice2() +""+ const2;
                            } else {
                                output = const1 + String.format(format, plumassale.getRefPrice2()) + const2;
                            }
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        } else if (varialbe.equals("@REF_PRICE3@")) {
                            if (format.equals("")) {
                                output = const1 + plumassale.getRefPrice3() +""+ const2;
                            } else {
                                output = const1 + String.format(format, plumassale.getRefPrice3()) + const2;
                            }
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        } else if (varialbe.equals("@REF_PRICE4@")) {
                            if (format.equals("")) {
                                output = const1 + plumassale.getRefPrice4() +""+ const2;
                            } else {
                                output = const1 + String.format(format, plumassale.getRefPrice4()) + const2;
                            }
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        }else if (varialbe.equals("@WEEK@")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            // The week, day and day-plus-one values follow the default Calendar
                            // locale. DAY_OF_WEEK runs from 1 to 7, so @DAY2@ can yield 8.
                            int week = calendar.get(Calendar.WEEK_OF_MONTH);
                            output = week + "";
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        }else if (varialbe.equals("@DAY@")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                            output = day + "";
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        }else if (varialbe.equals("@DAY2@")) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            int day = calendar.get(Calendar.DAY_OF_WEEK );
                            output = (day + 1) + "";
                            simplePrint.printChar(output, 10, 62, 40, 40);
                        } else{
                            // An unrecognised variable adds nothing to the label, because output
                            // is not printed here.
                            output = varialbe;
                        }
                    }
                    int printTimes = plumassale.getPrintTimes();
                    // A stored print count of zero is treated as one label, so an item is never
                    // silently dropped; the total copies are this count times the caller's
                    // specifyPrintTimes, e.g. 2 x 3 gives 6 prints.
                    if (printTimes == 0) {
                        printTimes = 1;
                    }
                    line = simplePrint.getCommand();
                    // The same command string is sent once per copy, so each copy is identical.
                    for (int j = 1; j <= printTimes*specifyPrintTimes; j++) {
                        System.out.println(line);
                        simplePrint.print(line);
                    }
                }
                // The queue is emptied only after every item has printed; if an exception escapes
                // mid-run, the items stay queued and a retry prints the earlier ones again.
                PlumassalePrintList.clear();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
