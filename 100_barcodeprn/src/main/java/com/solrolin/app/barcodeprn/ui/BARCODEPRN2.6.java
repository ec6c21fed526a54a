package com.solrolin.app.barcodeprn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

public class BARCODEPRN2 extends JInternalFrame implements EpbApplication {

    private static final BigDecimal ONE = BigDecimal.ONE;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String prnTimeContSetting = "N";
    private static File lastSavingDirectory = null;

    public List<PluMasSale> PlumassalePrintList;
    public JTable extendedPlumassaleTable;
    public JTextField printTimesTextField;

    /**
     * Copies every checked table row into PlumassalePrintList, filling in stock master data and
     * prices, and then unchecks the row. Any exception stops the loop at that row. Rows already
     * added stay in the list, and their checkboxes stay cleared.
     */
    private void doTransferButtonActionPerformed() {
        try {
            final String pricebookSettting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "PRICEBOOK");
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String homeCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
            EpbTableModel epbTableModel = (EpbTableModel) this.extendedPlumassaleTable.getModel();

            // ******** GET EFFECTIVE PRICE DATE
            Date docDate = null;
            if ("Y".contains(pricebookSettting)) {
                BarcodeprnSelectDateDialog dialog = new BarcodeprnSelectDateDialog(this.applicationHomeVariable);
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
                // Cancelling the date dialog ends the whole transfer before any row is read.
                if (dialog.isCancelled()) return;
                docDate = dialog.getAsAtDate();
            }
            // Without a chosen date, prices are taken as at the current time.
            docDate = (null == docDate ? new Date() : docDate);

            // A non-numeric print-times entry throws here, before any row is processed. The catch
            // reports it, and nothing is transferred.
            final int specifyPrintTimes = "Y".equals(this.prnTimeContSetting) && this.printTimesTextField.getText() != null && this.printTimesTextField.getText().length() != 0 ? Integer.valueOf(this.printTimesTextField.getText()) : 1;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                final Object chkFlg = columnToValueMapping.get("CHK_FLG");
                // The unboxing cast expects CHK_FLG to be a Boolean. A null or other type throws,
                // and the catch block ends the transfer.
                final Boolean checked = ((boolean) chkFlg);
                if (checked) {
                    final PluMasSale plumassale = new PluMasSale();
                    final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    final String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "" : columnToValueMapping.get("LINE_TYPE").toString();
                    plumassale.setBrandId(columnToValueMapping.get("BRAND_ID") == null ? "" : columnToValueMapping.get("BRAND_ID").toString());
                    plumassale.setCat1Id(columnToValueMapping.get("CAT1_ID") == null ? "" : columnToValueMapping.get("CAT1_ID").toString());
                    plumassale.setCat2Id(columnToValueMapping.get("CAT2_ID") == null ? "" : columnToValueMapping.get("CAT2_ID").toString());
                    plumassale.setCat3Id(columnToValueMapping.get("CAT3_ID") == null ? "" : columnToValueMapping.get("CAT3_ID").toString());
                    plumassale.setCat4Id(columnToValueMapping.get("CAT4_ID") == null ? "" : columnToValueMapping.get("CAT4_ID").toString());
                    plumassale.setCat5Id(columnToValueMapping.get("CAT5_ID") == null ? "" : columnToValueMapping.get("CAT5_ID").toString());
                    plumassale.setCat6Id(columnToValueMapping.get("CAT6_ID") == null ? "" : columnToValueMapping.get("CAT6_ID").toString());
                    plumassale.setCat7Id(columnToValueMapping.get("CAT7_ID") == null ? "" : columnToValueMapping.get("CAT7_ID").toString());
                    plumassale.setCat8Id(columnToValueMapping.get("CAT8_ID") == null ? "" : columnToValueMapping.get("CAT8_ID").toString());
                    // Only the first character of LINE_TYPE is kept. An empty value becomes null
                    // instead of a character.
                    plumassale.setLineType((lineType == null || lineType.length() == 0) ? null : Character.valueOf(lineType.charAt(0)));
                    plumassale.setModel(columnToValueMapping.get("MODEL") == null ? "" : columnToValueMapping.get("MODEL").toString());
                    plumassale.setName(columnToValueMapping.get("NAME") == null ? "" : columnToValueMapping.get("NAME").toString());
                    plumassale.setOrgId(columnToValueMapping.get("ORG_ID") == null ? "" : columnToValueMapping.get("ORG_ID").toString());
                    plumassale.setPluId(columnToValueMapping.get("PLU_ID") == null ? "" : columnToValueMapping.get("PLU_ID").toString());
                    plumassale.setRef1(columnToValueMapping.get("REF1") == null ? "" : columnToValueMapping.get("REF1").toString());
                    plumassale.setRef2(columnToValueMapping.get("REF2") == null ? "" : columnToValueMapping.get("REF2").toString());
                    plumassale.setRef3(columnToValueMapping.get("REF3") == null ? "" : columnToValueMapping.get("REF3").toString());
                    plumassale.setRef4(columnToValueMapping.get("REF4") == null ? "" : columnToValueMapping.get("REF4").toString());
                    // The same one-character rule applies to each flag. The value is converted
                    // with + "" so non-String column types are handled too.
                    plumassale.setRefFlg1((columnToValueMapping.get("REF_FLG1") == null || (columnToValueMapping.get("REF_FLG1") + "").length() == 0) ? null : (char) (Character.valueOf((columnToValueMapping.get("REF_FLG1") + "").charAt(0))));
                    plumassale.setRefFlg2((columnToValueMapping.get("REF_FLG2") == null || (columnToValueMapping.get("REF_FLG2") + "").length() == 0) ? null : (char) (Character.valueOf((columnToValueMapping.get("REF_FLG2") + "").charAt(0))));
                    plumassale.setRefFlg3((columnToValueMapping.get("REF_FLG3") == null || (columnToValueMapping.get("REF_FLG3") + "").length() == 0) ? null : (char) (Character.valueOf((columnToValueMapping.get("REF_FLG3") + "").charAt(0))));
                    plumassale.setRefFlg4((columnToValueMapping.get("REF_FLG4") == null || (columnToValueMapping.get("REF_FLG4") + "").length() == 0) ? null : (char) (Character.valueOf((columnToValueMapping.get("REF_FLG4") + "").charAt(0))));
                    plumassale.setSrnContFlg((columnToValueMapping.get("SRN_CONT_FLG") == null || (columnToValueMapping.get("SRN_CONT_FLG") + "").length() == 0) ? null : (char) (Character.valueOf((columnToValueMapping.get("SRN_CONT_FLG") + "").charAt(0))));
                    plumassale.setStkId(stkId);
                    final String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
                    plumassale.setStkattr1(stkattr1);
                    final String stkAttr1Id = columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString();
                    plumassale.setStkattr1Id(stkAttr1Id);
                    plumassale.setStkattr2(columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString());
                    plumassale.setStkattr2Id(columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString());
                    plumassale.setStkattr3(columnToValueMapping.get("STKATTR3") == null ? "" : columnToValueMapping.get("STKATTR3").toString());
                    plumassale.setStkattr3Id(columnToValueMapping.get("STKATTR3_ID") == null ? "" : columnToValueMapping.get("STKATTR3_ID").toString());
                    plumassale.setStkattr4(columnToValueMapping.get("STKATTR4") == null ? "" : columnToValueMapping.get("STKATTR4").toString());
                    plumassale.setStkattr4Id(columnToValueMapping.get("STKATTR4_ID") == null ? "" : columnToValueMapping.get("STKATTR4_ID").toString());
                    plumassale.setStkattr5(columnToValueMapping.get("STKATTR5") == null ? "" : columnToValueMapping.get("STKATTR5").toString());
                    plumassale.setStkattr5Id(columnToValueMapping.get("STKATTR5_ID") == null ? "" : columnToValueMapping.get("STKATTR5_ID").toString());
                    // A missing weight or volume becomes zero. A non-numeric value throws and ends
                    // the transfer.
                    plumassale.setUnitWeight(columnToValueMapping.get("UNIT_WEIGHT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("UNIT_WEIGHT").toString()));
                    plumassale.setUnitWeightUom(columnToValueMapping.get("UNIT_WEIGHT_UOM") == null ? "" : columnToValueMapping.get("UNIT_WEIGHT_UOM").toString());
                    plumassale.setUomId(columnToValueMapping.get("UOM_ID") == null ? "" : columnToValueMapping.get("UOM_ID").toString());
                    plumassale.setVolumn(columnToValueMapping.get("VOLUMN") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("VOLUMN").toString()));
                    // The entered print count is used only when the print-times setting is "Y".
                    // Otherwise each label prints once.
                    if ("Y".equals(this.prnTimeContSetting)) {
                        plumassale.setPrintTimes(specifyPrintTimes);
                    } else {
                        plumassale.setPrintTimes(1);
                    }

                    // ******** STKMAS_ATTR1
                    StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ? ", Arrays.asList(stkId, stkattr1));
                    if (stkmasAttr1 != null) {
                        plumassale.setStkattr1Ref1(stkmasAttr1.getStkattr1Ref1());
                    }

                    // ******** STKMAS_ORG
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                    // The organisation row is looked up even when the stock master is missing, but
                    // it is only read inside the stkmas check below.
                    StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE STK_ID = ?  AND ORG_ID = ?", Arrays.asList(stkId, orgId));
                    if (stkmas != null) {
                        plumassale.setBarCode1(stkmas.getBarCode1());
                        plumassale.setBarCode2(stkmas.getBarCode2());

                        // ---- REF PRICE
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
                    }

                    if ("Y".equals(pricebookSettting)) {
                        // The price is resolved for the home organisation and location at docDate,
                        // in home currency, with a quantity of one. Blank attributes are passed as
                        // empty strings, not null.
                        SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), "", false, "", null, docDate, null, homeCurrId, BigDecimal.ONE, lineType, stkId, plumassale.getStkattr1() == null ? "" : plumassale.getStkattr1(), plumassale.getStkattr2() == null ? "" : plumassale.getStkattr2(), plumassale.getStkattr3() == null ? "" : plumassale.getStkattr3(), plumassale.getStkattr4() == null ? "" : plumassale.getStkattr4(), plumassale.getStkattr5() == null ? "" : plumassale.getStkattr5(), ONE, ONE, ONE, "BARCODEPRN");
                        plumassale.setListPrice(sellingPriceBean.getListPrice());
                        // The prices are stored as text, so a null net price becomes the string
                        // "null".
                        plumassale.setNetPrice(sellingPriceBean.getNetPrice() + "");

                        // The retail fields are given the same pricebook values as the list and
                        // net prices.
                        plumassale.setRetailListPrice(sellingPriceBean.getListPrice());
                        plumassale.setRetailNetPrice(sellingPriceBean.getNetPrice() + "");
                    } else {
                        plumassale.setListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getListPrice());
                        plumassale.setRetailListPrice(stkmas == null ? BigDecimal.ZERO : stkmas.getRetailListPrice());
                        // A NET_PRICE value already in the table row takes priority over the stock
                        // master. "0" is used only when both are missing.
                        plumassale.setNetPrice((columnToValueMapping.get("NET_PRICE") == null ? (stkmas == null ? "0" : stkmas.getNetPrice() + "") : columnToValueMapping.get("NET_PRICE").toString()));
                        // The fallback here also reads the master net price, not a retail-specific
                        // price.
                        plumassale.setRetailNetPrice((columnToValueMapping.get("RETAIL_NET_PRICE") == null ? (stkmas == null ? "0" : stkmas.getNetPrice() + "") : columnToValueMapping.get("RETAIL_NET_PRICE").toString()));
                    }
                    this.PlumassalePrintList.add(plumassale);
                    // Unchecking the row stops a second transfer from adding the same item to the
                    // list again.
                    columnToValueMapping.put("CHK_FLG", false);
                    epbTableModel.setRow(i, columnToValueMapping);
                }
            }

            // An empty print-times field is reset to 1 so it shows the count actually used.
            if (this.printTimesTextField.getText() == null || this.printTimesTextField.getText().length() == 0) {
                this.printTimesTextField.setText("1");
            }
        } catch (Throwable throwable) {
            // All failures are logged and shown to the user, not rethrown, so the frame stays
            // open.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Counts the length in GBK-encoded bytes rather than in chars, so a double-byte character
     * counts as 2. Returns 0 when the string is null or the encoding cannot be used, because every
     * failure is caught.
     */
    public static int getLengthb(final String oriStr) {
        try {
            final byte[] tytes = oriStr.getBytes("GBK");
            final int oriLength = tytes.length;
            return oriLength;
        } catch (Throwable ex) {
            return 0;
        }
    }

    /**
     * Fits a value to a fixed-width field measured in GBK bytes. For example, with a length of 20,
     * "12.50" becomes "12.50" plus 15 trailing spaces. A null input makes the length call return
     * 0, and the later input.length() then throws; the catch returns null unchanged, and the
     * export appends it as the text "null".
     */
    public static String getSubString(String input, final int length) {
        try {
            String subString = input;

            final int stringLengthChinese = getLengthb(input);
            final int stringLength = input.length();
            // Shorter or equal values are padded up to the byte width, so every record field keeps
            // its column position.
            if (stringLengthChinese <= length) {
                for (int i = stringLengthChinese; i < length; ++i) {
                    input += " ";
                }
                return input;
            }

            if (stringLengthChinese == stringLength) {
                return input.substring(0, length - 1);
            }

            // Drops one char at a time until the byte length fits. A double-byte char removed at
            // the boundary can leave the field one byte short, and that field is not re-padded.
            while (getLengthb(subString) > length) {
                subString = subString.substring(0, subString.length() - 1);
            }

            return subString;
        } catch (Throwable ex) {
            return input;
        }
    }

    /**
     * Writes every transferred PLU as one fixed-width line: retail net price (20), stock id (20),
     * stock id again (20), name (56) and print times (20). That makes 136 bytes plus CRLF per
     * record. The file is overwritten, not appended.
     */
    private void doExport() {
        FileWriter fileWriter = null;
        try {
            final JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
            final String defaultFileName = "NOVAVISION.TXT";
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(0);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setFileFilter(new FileNameExtensionFilter("Master File (*.TXT)", new String[]{"TXT"}));
            fileChooser.setDialogTitle("Save Novavision PLU");

            final int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection == JFileChooser.APPROVE_OPTION) {
                File file = fileChooser.getSelectedFile();
                // Confirmation is asked only when the file already exists. Any answer other than
                // Yes leaves the file untouched and the list intact.
                if (file.exists()) {
                    final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_3", "File exists, overwrite?", null);
                    final int decision = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), 0);
                    if (decision != JOptionPane.YES_OPTION) {
                        return;
                    }
                    file = fileChooser.getSelectedFile();
                    file = fileChooser.getSelectedFile();
                }
                // The directory is kept in a static field, so it is shared by every instance of
                // this frame and survives until the class is unloaded.
                lastSavingDirectory = file.getParentFile();

                final StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < this.PlumassalePrintList.size(); ++i) {
                    final PluMasSale plumassale = this.PlumassalePrintList.get(i);
                    final int printTimes = plumassale.getPrintTimes();
                    final String netPrice = plumassale.getRetailNetPrice();
                    stringBuilder.append(getSubString(netPrice, 20));
                    stringBuilder.append(getSubString(plumassale.getStkId(), 20));
                    stringBuilder.append(getSubString(plumassale.getStkId(), 20));
                    stringBuilder.append(getSubString(plumassale.getName(), 56));
                    stringBuilder.append(getSubString(printTimes + "", 20));
                    stringBuilder.append("\r\n");
                }
                final String text = stringBuilder.toString();
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_2", "Done", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                // The list is cleared only after the write and flush have succeeded. A failure or
                // a cancelled dialog leaves the transferred rows in place for another try.
                this.PlumassalePrintList.clear();
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        } finally {
            // Runs after both success and failure so the file handle is released. Errors from
            // close are ignored so they cannot hide the original exception.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                    fileWriter = null;
                } catch (Throwable ex) {
                }
            }
        }

    }

}
