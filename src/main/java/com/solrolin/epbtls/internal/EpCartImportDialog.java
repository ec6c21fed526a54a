/*
 * Presents a modal table where cart lines, typed or pasted as spreadsheet text, are checked cell
 * by cell and, on OK, turned into EpCart entities for the calling document. The constructor
 * derives inputType (sales, purchase or inventory) from the caller's home app code and reads the
 * PLUPRICE stock-master setting. It then builds the bound JXTable in initComponents and, in
 * postInit, reorders the columns and attaches a SimpleExcelClipboardAdapter carrying
 * EpCartValidator. The validator resolves pluId, uom and currId cells against stock, PLU, unit and
 * currency records, copies stock details into the row, and settles prices either from the user's
 * entries or from sales, purchase, supplier, inventory or POS price lookups chosen by inputType
 * and destination app code. Rows live in the observable epCartAdapterBeanList, which the table,
 * the adapter, the validator and the Delete, Clear and Attr2 actions all share. After the dialog
 * closes, callers read isCancelled and then getSatisfiedEpCartList.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.GeneralLov;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.DocumentHeaderModule;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;

/**
 * Implements Translatable under the fixed app code EPBTLS, while the message lookups below use the
 * caller's home app code. Instance state is declared after the methods, from epCartValidator
 * onward, and the generated Swing fields come at the end.
 */
public class EpCartImportDialog extends JDialog implements Translatable {

    /**
     * Returns the constant EPBTLS whatever destination the dialog was opened for; the destination
     * code is kept separately in destinationAppCode.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    /**
     * The caller's context, which this class never changes. Where a different home app code is
     * needed (the PLUPRICE lookup, inventory pricing), a copy is made and only the copy's code is
     * changed, so org, location, charset and user id here stay the caller's.
     */
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Empty. The constructor calls it before initComponents, so any code added here runs before
     * any component, binding or list exists and must not touch them.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
    }
    /**
     * Default texts for the messages looked up below. The lookups pass the key as a literal such
     * as "MSG_ID_1" and repeat the text inline instead of reading these constants, so editing a
     * constant alone changes no shown message. MSG_ID_3, MSG_ID_9 and MSG_ID_10 carry the same
     * text.
     */
    public static final String MSG_ID_1 = "Content is not valid";
    public static final String MSG_ID_2 = "Are you sure to purge the content in this table";
    public static final String MSG_ID_3 = "No such pluId :";
    public static final String MSG_ID_4 = "No such currId: ";
    public static final String MSG_ID_5 = "pluId is null.";
    public static final String MSG_ID_6 = "No such stkId:";
    public static final String MSG_ID_7 = "uom is null: ";
    public static final String MSG_ID_8 = "stkId is not valid";
    public static final String MSG_ID_9 = "No such pluId :";
    public static final String MSG_ID_10 = "No such pluId :";
    public static final String MSG_ID_11 = "No such uom: ";
    public static final String MSG_ID_12 = "Do you want to delete the selected records?";
    public static final String MSG_ID_13 = "Please select the record to delete";
    /**
     * Must run after initComponents, because it needs bindingGroup, the table and the list. It
     * computes a comma-separated column order and applies it, then creates the clipboard adapter
     * and binds Escape to cancel. Any exception is logged and shown, and the steps after the
     * failing one are skipped; a failure before the adapter is created therefore leaves
     * simpleExcelClipboardAdapter null.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.setCustomizedColumnControl(epCartAdapterBeanTable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Maps each normalized column header to its model index, e.g. "Plu Id" to PLU_ID -> 0
            // and "Uom Qty" to UOM_QTY -> 4.
            Map<String, Integer> columnNameToIndexMapping = new HashMap<String, Integer>();
            // Only the first JTableBinding in the group is read, because of the break below;
            // initComponents adds just one, the binding for epCartAdapterBeanTable.
            for (Binding binding : bindingGroup.getBindings()) {
                if (!(binding instanceof JTableBinding)) {
                    continue;
                }
                JTableBinding tableBinding = (JTableBinding) binding;
                for (int i = 0; i < tableBinding.getColumnBindings().size(); i++) {
                    JTableBinding.ColumnBinding columnBinding = (JTableBinding.ColumnBinding) tableBinding.getColumnBindings().get(i);
                    String columnName = columnBinding.getColumnName();
                    // Headers are normalized by turning spaces into underscores, trimming and
                    // uppercasing. A null header becomes the empty string, so two null headers
                    // would share one key and only the later index would be kept.
                    columnName = columnName == null ? "" : columnName.replace(" ", "_").trim().toUpperCase();
                    columnNameToIndexMapping.put(columnName, i);
                }
                break;
            }
            // Builds the order string in two passes. The first pass takes the caller's
            // columnSequence entries that match a header, in the caller's order; the second adds
            // every unlisted column in ascending index order.
            StringBuilder stringBuilder = new StringBuilder();
            // columnSequence must be non-null. A null array makes this loop throw, and the catch
            // below then leaves the adapter and the Escape binding unset.
            for (String column : columnSequence) {
                // Caller names are only trimmed and uppercased, not space-converted, so they must
                // already use the underscore form: "stk_id" matches, but "Stk Id" does not.
                // Unmatched names are skipped without notice.
                String smoothedColumn = column == null ? "" : column.trim().toUpperCase();
                if (columnNameToIndexMapping.containsKey(smoothedColumn)) {
                    Integer index = columnNameToIndexMapping.get(smoothedColumn);
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                    stringBuilder.append(index);
                    // Removing the matched key makes a repeated name count only once and leaves
                    // just the unlisted columns in the map for the second pass. Example with the
                    // 21 bound columns and columnSequence {"STK_ID", "UOM_QTY", "STK_ID"}: the
                    // first pass gives "1,4", and the second adds 0, 2, 3 and 5 through 20,
                    // yielding "1,4,0,2,3,5,6,...,20".
                    columnNameToIndexMapping.remove(smoothedColumn);
                }
            }
            // HashMap values come in no defined order, so they are copied into an array-backed
            // list and sorted, which keeps the unlisted columns in their bound order.
            List<Integer> indexes = Arrays.asList(columnNameToIndexMapping.values().toArray(new Integer[0]));
            Collections.sort(indexes);
            for (Integer index : indexes) {
                // The separator check also covers an empty first pass, so the string never starts
                // with a comma.
                stringBuilder.append(stringBuilder.length() == 0 ? "" : ",");
                stringBuilder.append(index);
            }
            String sequence = stringBuilder.toString();
            // Hands the finished sequence to the customizer for this table. A columnSequence in
            // which no name matches still yields every index in bound order, "0,1,2,...,20".
            ColumnOrderAndVisibilityCustomizer.applyColumnOrderAndVisibilityProperty(epCartAdapterBeanTable, sequence);
            // Created only after the table binding is bound, from the list, the group and both
            // bean classes. Every button action except Clear and Cancel goes through this field,
            // so it must not be null when they run.
            simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(epCartAdapterBeanTable, epCartAdapterBeanList, bindingGroup, EpCartAdapterBean.class, EpCart.class);
            // Registers the validator whose getRejectReason decides each checked cell and may
            // rewrite that cell's row.
            simpleExcelClipboardAdapter.addValidator(epCartValidator);
            // Escape cancels the dialog whenever focus is anywhere inside mainPanel, taking the
            // same path as the Cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            progressBar.setVisible(false);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Converts rows into EpCart entities only when the adapter reports the whole content valid; on
     * success it marks the dialog not cancelled and closes it. A failure mid-loop leaves the
     * dialog open, cancelled unchanged, and satisfiedEpCartList holding only the rows converted so
     * far.
     */
    private void doOkButtonActionPerformed() {
        try {
            // Invalid content stops here with a message and keeps the dialog open, so rows reach
            // the loop only after the adapter accepts the table. The validator's filling of uom,
            // stkId and normalized prices is what the conversion below relies on.
            if (!simpleExcelClipboardAdapter.isContentValid()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        EpCartImportDialog.class.getSimpleName(), "MSG_ID_1",
                        "Content is not valid", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Cleared first so that a second OK after an earlier failed attempt does not append
            // rows twice.
            satisfiedEpCartList.clear();
            for (EpCartAdapterBean epCartAdapterBean : epCartAdapterBeanList) {
                EpCart epCart = new EpCart();
                // Stock defaults are copied only when the row has a non-blank stkId and a STKMAS
                // record exists for the home org, a blank org, or the org's SET_ORG_ID parent.
                if (epCartAdapterBean.getStkId() != null && epCartAdapterBean.getStkId().trim().length() != 0) {
                    Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Stkmas.class,
                            "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID = ? OR ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                            Arrays.asList(new Object[]{epCartAdapterBean.getStkId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                    if (stkmas != null) {
                        // The row's prices, discount text and uom are read before the stkmas copy
                        // and set after it, so the row's values replace whatever the copy put on
                        // the entity.
                        String netPrice = epCartAdapterBean.getNetPrice();
                        String discChr = epCartAdapterBean.getDiscChr();
                        String listPrice = epCartAdapterBean.getListPrice();
                        String uom = epCartAdapterBean.getUom();
                        EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(stkmas, epCart);
                        // new BigDecimal needs a numeric string. A null or unparseable price
                        // throws here, and the catch reports it with the dialog still open.
                        epCart.setNetPrice(new BigDecimal(netPrice));
                        epCart.setListPrice(new BigDecimal(listPrice));
                        epCart.setDiscChr(discChr);
                        // discNum is recomputed from the discount text rather than taken from the
                        // row.
                        epCart.setDiscNum(Calculator.getNetDiscount(discChr));
                        // must be after the copy, overwriting the uom retrieved from stkmas
                        epCart.setUom(uom);
                    }
                }
                // Runs after the stkmas copy, so fields the row bean supplies override the stock
                // defaults, with String values converted to the entity's types.
                EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(epCartAdapterBean, epCart);
                // Minimum and cost price start at zero for every imported line.
                epCart.setMinPrice(BigDecimal.ZERO);
                epCart.setCostPrice(BigDecimal.ZERO);
                BigDecimal uomRatio;
                String uom = epCart.getUom();
                String uomId = epCart.getUomId();
                // When the unit equals the stock's base uomId, the ratio is 1; otherwise it comes
                // from the unit table. uom must be non-null here, which the pluId check provides
                // by filling a blank uom; a null uom throws and aborts the OK.
                if (uom.equals(uomId)) {
                    uomRatio = BigDecimal.ONE;
                } else {
                    uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), epCart.getStkId(), uomId, uom);
                }
                epCart.setUomRatio(uomRatio);
                // Stock quantity is the entered unit quantity times the ratio; for example, ratio
                // 12 and uomQty 3 give stkQty 36. A null uomQty throws here.
                epCart.setStkQty(uomRatio.multiply(epCart.getUomQty()));
                // Lines without a type default to 'M'.
                if(epCart.getLineType() == null){
                    epCart.setLineType(new Character('M'));
                }
                // Clears any createDate the copies above may have carried over.
                epCart.setCreateDate(null);
                satisfiedEpCartList.add(epCart);
            }
            // This is the only place that sets cancelled to false, and it is reached only after
            // every row converted without error.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cancel leaves satisfiedEpCartList untouched, so the list may still hold rows from an OK
     * attempt that failed partway. Callers must check isCancelled before using it.
     */
    private void doCancelButtonActionPerformed() {
        try {
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Empties the whole table after a Yes/No confirmation. An already empty table returns without
     * asking.
     */
    private void doClearButtonActionPerformed() {
        try {
            if (epCartAdapterBeanList.isEmpty()) {
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_2",
                    "Are you sure to purge the content in this table", "Purge");
            // Any answer other than Yes, including closing the confirmation, keeps the rows.
            if (JOptionPane.YES_OPTION != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            epCartAdapterBeanList.clear();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doDeleteButtonActionPerformed() {
        try {
            // With an empty list or no selected row there is nothing to delete, and the user gets
            // an information box instead of a confirmation.
            if (epCartAdapterBeanList.isEmpty() || epCartAdapterBeanTable.getSelectedRows() == null || epCartAdapterBeanTable.getSelectedRows().length == 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        this.getClass().getSimpleName(), "MSG_ID_13",
                        "Please select the record to delete", "Delete");
                JOptionPane.showMessageDialog(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    this.getClass().getSimpleName(), "MSG_ID_12",
                    "Do you want to delete the selected records?", "Delete");
            if (JOptionPane.YES_OPTION != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }
            // Selected rows are view indexes. Because the JXTable may be sorted or filtered, each
            // one is converted to its model index before the list is touched.
            int[] modelIndexes = new int[epCartAdapterBeanTable.getSelectedRows().length];
            for (int i = 0; i < epCartAdapterBeanTable.getSelectedRows().length; i++) {
                int viewIndex = epCartAdapterBeanTable.getSelectedRows()[i];
                modelIndexes[i] = epCartAdapterBeanTable.convertRowIndexToModel(viewIndex);
            }
            // Indexes are sorted ascending and removed from the highest down, so earlier removals
            // do not shift later ones. Example: with model rows 2 and 5 selected, removing 5 then
            // 2 is correct; removing 2 first would move the old row 5 to index 4 and the wrong row
            // would be removed.
            Arrays.sort(modelIndexes);
            for (int i = modelIndexes.length - 1; i >= 0; i--) {
                epCartAdapterBeanList.remove(modelIndexes[i]);
            }
            // Asks the adapter to validate again, since the table content has changed.
            simpleExcelClipboardAdapter.validate();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cell validator plugged into the clipboard adapter: a null result accepts the cell, and any
     * other string is the reject reason. Beyond checking, it rewrites the row bean it checks and
     * writes it back with list.set, so validation is also what fills stock data, units, currency
     * and prices.
     */
    private final class EpCartValidator implements SimpleExcelClipboardAdapter.Validator {

        /**
         * Acts on three fields. pluId resolves the stock item and copies its details into the row,
         * uom checks that a non-blank unit exists, and currId picks the currency and settles
         * prices; every other field is accepted unchanged. Database and price lookups run on every
         * call for these fields. Any exception is logged and shown, and its message is returned as
         * the result.
         */
        @Override
        public String getRejectReason(JTable table, List list, BindingGroup bindingGroup, Class entityClass, String stringValue, String entityFieldName, int rowModelIndex, int columnModelIndex) {
            try {
                // rowModelIndex indexes the shared list, so the bean fetched here is the list
                // element the table displays.
                EpCartAdapterBean epCartAdapterBean = (EpCartAdapterBean) list.get(rowModelIndex);
                if ("pluId".equals(entityFieldName)) {
                    // A blank pluId cell triggers derivation of the PLU from stkId plus the five
                    // attributes. A blank cell whose stkId is also blank is rejected at the end of
                    // this block.
                    if (stringValue == null || stringValue.length() == 0) {
                        // no pluId given, derive it from stkId and stkattrs
                        String stkId = epCartAdapterBean.getStkId();
                        // Filled from stkmas further down; they choose between the attribute-aware
                        // and the plain supplier lookup for PRNN.
                        String stkattr1Id = null, stkattr2Id = null;
                        if (stkId != null && !"".equals(stkId)) {
                            // Missing attributes are passed as empty strings, not null.
                            String stkattr1 = epCartAdapterBean.getStkattr1() == null ? "" : epCartAdapterBean.getStkattr1();
                            String stkattr2 = epCartAdapterBean.getStkattr2() == null ? "" : epCartAdapterBean.getStkattr2();
                            String stkattr3 = epCartAdapterBean.getStkattr3() == null ? "" : epCartAdapterBean.getStkattr3();
                            String stkattr4 = epCartAdapterBean.getStkattr4() == null ? "" : epCartAdapterBean.getStkattr4();
                            String stkattr5 = epCartAdapterBean.getStkattr5() == null ? "" : epCartAdapterBean.getStkattr5();
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                            // No PLU exists for this stock and attribute combination, so the cell
                            // is rejected.
                            if (pluId == null || "".equals(pluId)) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_5",
                                        "pluId is null.", null);
                                return epMsg.getMsg() + stringValue;
                            }
                            String sql;
                            // For every purchase destination, only active STKMAS rows (STATUS_FLG
                            // 'A') whose LINE_TYPE is not 'X' count; other destinations accept any
                            // status. The parent org is matched here through SET_ORG_ID, while the
                            // typed-pluId path uses MAS_ORG_ID and exempts return destinations.
                            if (DocumentHeaderModule.GeneralInputType.PURCHASE.toString().equals(inputType)) {
                                sql = "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG = 'A'";
                            } else {
                                sql = "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ?";
                            }
                            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                                    Stkmas.class,
                                    sql,
                                    Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
                            // The stkId matches no stock record under these filters; the cell is
                            // rejected with the stkId in the default text.
                            if (stkmas == null) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_6",
                                        "No such stkId:" + "--->" + stkId, null);
                                return epMsg.getMsg() + stringValue;
                            }
                            // The "Y" flag is passed as-is here, while the currId check derives it
                            // from the attrValidate setting.
                            PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                            if (pluBean != null) {
                                // A PLU record without a stock id is treated as not found.
                                if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                            applicationHomeVariable.getHomeCharset(),
                                            applicationHomeVariable.getHomeAppCode(),
                                            EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_9",
                                            "No such pluId :" + pluId, null);
                                    return epMsg.getMsg() + stringValue;
                                } else {
                                    // update new plu inside the epcart adapter bean
                                    epCartAdapterBean.setPluId((pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId())) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
                                    // The user's price and discount entries are saved because the
                                    // stkmas copy just below may overwrite them; they are restored
                                    // after the uom step.
                                    String netPrice = epCartAdapterBean.getNetPrice();
                                    String discChr = epCartAdapterBean.getDiscChr();
                                    String discNum = epCartAdapterBean.getDiscNum();
                                    String listPrice = epCartAdapterBean.getListPrice();
                                    EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(stkmas, epCartAdapterBean);
                                    // Set again after the copy, so the resolved PLU wins over
                                    // anything the copy wrote to pluId.
                                    epCartAdapterBean.setPluId((pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId())) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());

                                    // must also set stkattrs
                                    epCartAdapterBean.setStkattr1(pluBean.getStkattr1());
                                    epCartAdapterBean.setStkattr2(pluBean.getStkattr2());
                                    epCartAdapterBean.setStkattr3(pluBean.getStkattr3());
                                    epCartAdapterBean.setStkattr4(pluBean.getStkattr4());
                                    epCartAdapterBean.setStkattr5(pluBean.getStkattr5());

                                    // Attribute ids of the stock item. These two are used only to
                                    // choose the form of the supplier lookup below.
                                    stkattr1Id = stkmas.getStkattr1Id();
                                    stkattr2Id = stkmas.getStkattr2Id();
                                    // If the uom contained is blank, the uom of the stock item will be filled instead.
                                    if (epCartAdapterBean.getUom() == null || "".equals(epCartAdapterBean.getUom()) || "".equals(epCartAdapterBean.getUom().trim())) {
                                        if (stkmas.getUomId() == null || "".equals(stkmas.getUomId())) {
                                            EpMsg epMsg1 = EpbCommonQueryUtility.getMessage(
                                                    applicationHomeVariable.getHomeCharset(),
                                                    applicationHomeVariable.getHomeAppCode(),
                                                    EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_7",
                                                    "uom is null: ", null);
                                            return epMsg1.getMsg() + stringValue;
                                        }
                                        epCartAdapterBean.setUom(stkmas.getUomId());
                                    }
                                    // Restores the entries saved before the copy, so user prices
                                    // survive unless the PRNN refresh below replaces them.
                                    epCartAdapterBean.setNetPrice(netPrice);
                                    epCartAdapterBean.setListPrice(listPrice);
                                    epCartAdapterBean.setDiscChr(discChr);
                                    epCartAdapterBean.setDiscNum(discNum);
                                    // Writes the rewritten bean back at the same index, so the
                                    // observable list notifies the table.
                                    list.set(rowModelIndex, epCartAdapterBean);

                                    //update the new price for the destination if it is PRNN.
                                    if ("PRNN".equals(destinationAppCode)) {
                                        Object headerEntityInstance = destinationHeaderBean;
                                        String refreshStkId = epCartAdapterBean.getStkId();
                                        Date docDate;
                                        // The document date comes from the header bean's docDate,
                                        // or is today when there is no header.
                                        if (headerEntityInstance == null) {
                                            docDate = new Date();
                                        } else {
                                            docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                                        }
                                        BigDecimal uomQty, uomRatio, stkQty;
                                        try {
                                            // Commas are removed before parsing, so "1,200" gives
                                            // 1200; a blank, null or non-numeric quantity falls
                                            // back to 1. The ratio is fixed at 1, so stkQty equals
                                            // uomQty for the lookup.
                                            uomQty = new BigDecimal(epCartAdapterBean.getUomQty().trim().replace(",", ""));
                                        } catch (Throwable throwable) {
                                            uomQty = BigDecimal.ONE;
                                        }
                                        uomRatio = BigDecimal.ONE;
                                        stkQty = uomQty;
                                        if (refreshStkId != null && !"".equals(refreshStkId)) {
                                            SuppInfoBean suppInfoBean = null;
                                            // The attribute-aware lookup is used when PLUPRICE is
                                            // "Y" and the stock has an attribute-1 id, or whenever
                                            // it has an attribute-2 id, regardless of PLUPRICE.
                                            // Example: PLUPRICE "N", stkattr1Id set and stkattr2Id
                                            // blank give the plain lookup.
                                            if (("Y".equals(plupriceSetId) && stkattr1Id != null && !"".equals(stkattr1Id)) || (stkattr2Id != null && !"".equals(stkattr2Id))) {
                                                suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeOrgId(),
                                                        applicationHomeVariable.getHomeLocId(),
                                                        docDate, refreshStkId,
                                                        epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                                        uomQty, uomRatio, stkQty, true);
                                            } else {
                                                suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeOrgId(),
                                                        applicationHomeVariable.getHomeLocId(),
                                                        docDate, refreshStkId,
                                                        uomQty, uomRatio, stkQty, true);
                                            }
                                            // With no supplier info, the row keeps the restored
                                            // user prices. With it, currency, supplier, list
                                            // price, discount, net price and price-book fields are
                                            // all replaced, and null prices stay null.
                                            if (suppInfoBean != null) {
                                                epCartAdapterBean.setCurrId(suppInfoBean.getCurrId());
                                                epCartAdapterBean.setCustsuppId(suppInfoBean.getSuppId());
                                                // The supplier name is filled only when the supplier
                                                // exists for the home org; otherwise the previous
                                                // name stays.
                                                Supplier supplier = getSupplier(suppInfoBean.getSuppId());
                                                if (supplier != null) {
                                                    epCartAdapterBean.setCustsuppName(supplier.getName());
                                                }
                                                epCartAdapterBean.setListPrice((suppInfoBean.getListPrice() == null) ? null : suppInfoBean.getListPrice().toString());

                                                epCartAdapterBean.setDiscChr(suppInfoBean.getDiscChr());
                                                epCartAdapterBean.setDiscNum((suppInfoBean.getDiscNum() == null) ? null : suppInfoBean.getDiscNum().toString());

                                                epCartAdapterBean.setNetPrice((suppInfoBean.getNetPrice() == null) ? null : suppInfoBean.getNetPrice().toString());

                                                epCartAdapterBean.setPbCode((suppInfoBean.getPbCode()));
                                                epCartAdapterBean.setPbPrice((suppInfoBean.getPbPrice() == null) ? null : suppInfoBean.getPbPrice());
                                            }
                                        }
                                    }

                                    // The derived PLU is accepted.
                                    return null;
                                }
                            } else {
                                // The PLU lookup returned nothing for the derived pluId.
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                        applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_10",
                                        "No such pluId :" + pluId, null);
                                return epMsg.getMsg() + stringValue;
                            }
                        } else {
                            // Both pluId and stkId are blank, so there is nothing to resolve.
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_5",
                                    "pluId is null.", null);
                            return epMsg.getMsg() + stringValue;
                        }
                    }
                    // normal pluId
                    String pluId = stringValue.trim();
                    PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null) {
                        // A PLU without a stock id is rejected like a missing one.
                        if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_3",
                                    "No such pluId :", null);
                            return epMsg.getMsg() + "ttt" + stringValue;
                        }
                        String sql;   // when purchase, also need to check the stkmas status
                        // Purchase destinations are limited to active, non-'X' stock, except the
                        // return destinations RNS, RNSN, RNSR and RNSRN, which, like sales and
                        // inventory, accept any status.
                        if (DocumentHeaderModule.GeneralInputType.PURCHASE.toString().equals(inputType) && !"RNS".equals(destinationAppCode) && !"RNSN".equals(destinationAppCode) && !"RNSR".equals(destinationAppCode) && !"RNSRN".equals(destinationAppCode)) {
                            sql = "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? AND LINE_TYPE != 'X' AND STATUS_FLG = 'A'";
                        } else {
                            sql = "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ?";
                        }
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                                Stkmas.class,
                                sql,
                                Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), pluBean.getStkId()}));
                        if (stkmas == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_8",
                                    "stkId is not valid", null);
                            // Rejected with the PLU's stkId appended after an arrow.
                            return epMsg.getMsg() + "--->" + pluBean.getStkId();
                        }
                        // Applies the same newPluId-first rule as the derived path; for example,
                        // newPluId A2 replaces a typed A1.
                        pluId = (pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId())) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId();
                        // update new plu inside the epcart adapter bean
                        epCartAdapterBean.setPluId(pluId);
                        // Stock id and attributes are taken from the PLU, so a typed stkId or
                        // attribute that disagrees with the PLU is replaced.
                        epCartAdapterBean.setStkId(pluBean.getStkId());
                        epCartAdapterBean.setStkattr1(pluBean.getStkattr1());
                        epCartAdapterBean.setStkattr2(pluBean.getStkattr2());
                        epCartAdapterBean.setStkattr3(pluBean.getStkattr3());
                        epCartAdapterBean.setStkattr4(pluBean.getStkattr4());
                        epCartAdapterBean.setStkattr5(pluBean.getStkattr5());
                        // Prices are saved before the pluBean copy, which may overwrite them, and
                        // restored after the uom step. Here the copy source is the PLU record
                        // rather than STKMAS.
                        String netPrice = epCartAdapterBean.getNetPrice();
                        String discChr = epCartAdapterBean.getDiscChr();
                        String discNum = epCartAdapterBean.getDiscNum();
                        String listPrice = epCartAdapterBean.getListPrice();
                        EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(pluBean, epCartAdapterBean);
                        // Re-applied after the copy so that the resolved PLU is kept.
                        epCartAdapterBean.setPluId(pluId);
                        // A blank uom falls back to the PLU's uomId; the cell is rejected if that
                        // is blank too.
                        if (epCartAdapterBean.getUom() == null || "".equals(epCartAdapterBean.getUom()) || "".equals(epCartAdapterBean.getUom().trim())) {
                            if (pluBean.getUomId() == null || "".equals(pluBean.getUomId())) {
                                EpMsg epMsg1 = EpbCommonQueryUtility.getMessage(
                                        applicationHomeVariable.getHomeCharset(),
                                        applicationHomeVariable.getHomeAppCode(),
                                        EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_7",
                                        "uom is null: ", null);
                                return epMsg1.getMsg() + stringValue;
                            }
                            epCartAdapterBean.setUom(pluBean.getUomId());
                        }
                        epCartAdapterBean.setNetPrice(netPrice);
                        epCartAdapterBean.setListPrice(listPrice);
                        epCartAdapterBean.setDiscChr(discChr);
                        epCartAdapterBean.setDiscNum(discNum);

                        //update the new price for the destination if it is PRNN.
                        if ("PRNN".equals(destinationAppCode)) {
                            Object headerEntityInstance = destinationHeaderBean;
                            String refreshStkId = epCartAdapterBean.getStkId();
                            Date docDate;
                            if (headerEntityInstance == null) {
                                docDate = new Date();
                            } else {
                                docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                            }
                            BigDecimal uomQty, uomRatio, stkQty;
                            try {
                                uomQty = new BigDecimal(epCartAdapterBean.getUomQty().trim().replace(",", ""));
                            } catch (Throwable throwable) {
                                uomQty = BigDecimal.ONE;
                            }
                            uomRatio = BigDecimal.ONE;
                            stkQty = uomQty;

                            if (refreshStkId != null && !"".equals(refreshStkId)) {
                                SuppInfoBean suppInfoBean = null;
                                // Attribute-aware when PLUPRICE is "Y" and the PLU has an
                                // attribute-1 id, or whenever the PLU has an attribute-2 id.
                                if (("Y".equals(plupriceSetId) && pluBean.getStkattr1Id() != null && !"".equals(pluBean.getStkattr1Id())) || (pluBean.getStkattr2Id() != null && !"".equals(pluBean.getStkattr2Id()))) {
                                    suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), docDate, refreshStkId, pluBean.getStkattr1(), pluBean.getStkattr2(), pluBean.getStkattr3(), pluBean.getStkattr4(), pluBean.getStkattr5(), uomQty, uomRatio, stkQty);
                                } else {
                                    suppInfoBean = GetSuppInfo.getSuppInfo(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), docDate, refreshStkId, uomQty, uomRatio, stkQty);
                                }

                                if (suppInfoBean != null) {
                                    epCartAdapterBean.setCurrId(suppInfoBean.getCurrId());
                                    epCartAdapterBean.setCustsuppId(suppInfoBean.getSuppId());
                                    Supplier supplier = getSupplier(suppInfoBean.getSuppId());
                                    if (supplier != null) {
                                        epCartAdapterBean.setCustsuppName(supplier.getName());
                                    }
                                    epCartAdapterBean.setListPrice((suppInfoBean.getListPrice() == null) ? null : suppInfoBean.getListPrice().toString());

                                    epCartAdapterBean.setDiscChr(suppInfoBean.getDiscChr());
                                    epCartAdapterBean.setDiscNum((suppInfoBean.getDiscNum() == null) ? null : suppInfoBean.getDiscNum().toString());

                                    epCartAdapterBean.setNetPrice((suppInfoBean.getNetPrice() == null) ? null : suppInfoBean.getNetPrice().toString());

                                    epCartAdapterBean.setPbCode((suppInfoBean.getPbCode()));
                                    epCartAdapterBean.setPbPrice((suppInfoBean.getPbPrice() == null) ? null : suppInfoBean.getPbPrice());
                                }
                            }
                        }

                        // The row is written back and the cell accepted.
                        list.set(rowModelIndex, epCartAdapterBean);
                        return null;
                    } else {
                        // No PLU record exists for the typed value.
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_3",
                                "No such pluId :", null);
                        return epMsg.getMsg() + stringValue;
                    }
                }
                // A non-blank unit must exist in STKUOM for the home org, a blank org or its
                // SET_ORG_ID parent. A blank unit is accepted here, and the pluId check fills it
                // from stock or PLU data.
                if ("uom".equals(entityFieldName)) {
                    String uom = stringValue == null ? null : stringValue.trim();
                    if (uom != null && !"".equals(uom)) {
                        Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(
                                Stkuom.class,
                                "SELECT * FROM STKUOM WHERE UOM_ID = ? AND (ORG_ID = ? OR ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID IN (SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                                Arrays.asList(new Object[]{stringValue, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));
                        if (stkuom == null) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                    applicationHomeVariable.getHomeCharset(),
                                    applicationHomeVariable.getHomeAppCode(),
                                    EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_11",
                                    "No such uom: " + "---->" + uom, null);
                            return epMsg.getMsg() + stringValue;
                        }
                    }
                    return null;
                }
                // Fields other than pluId, uom and currId pass without checks or changes.
                if (!"currId".equals(entityFieldName)) {
                    return null;
                }

                // The currId check is where the row's currency is fixed and its prices are
                // settled, either from the user's entries or from a price lookup.
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();

                Object headerEntityInstance = destinationHeaderBean;
                String stkId = epCartAdapterBean.getStkId();
                String pluId = epCartAdapterBean.getPluId();
                // Without a stkId, the stock id is taken from the PLU record when one exists;
                // otherwise the lookups below run with a blank or null stkId.
                if (stkId == null || "".equals(stkId)) {
                    // get attr validation setting
                    String setFlg = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate")) ? "N" : "Y";
                    if (pluId != null && !"".equals(pluId)) {
                        PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                        if (pluBean != null) {
                            if (pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                                stkId = pluBean.getStkId();
                            }
                        }
                    }
                }

                // Currency is chosen in this order. No header bean gives null. A typed value must
                // exist in EP_CURR for the home org, or the cell is rejected. A header with a
                // currId field supplies it. A header with a suppId field uses the currency of the
                // only STKMAS_SUPP row for that stock and supplier. Otherwise, the org's home
                // currency is used. Example: if two STKMAS_SUPP rows match, the home currency is
                // used.
                String currId;
                if (headerEntityInstance == null) {
                    currId = null;
                } else if ((!(stringValue == null || "".equals(stringValue)))) {
                    currId = stringValue;
                    EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(
                            EpCurr.class,
                            "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ? ",
                            Arrays.asList(new Object[]{orgId, currId}));

                    if (epCurr == null) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                                applicationHomeVariable.getHomeCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                EpCartImportDialog.this.getClass().getSimpleName(), "MSG_ID_4",
                                "No such currId: ", null);
                        return epMsg.getMsg() + stringValue;
                    }

                } else if (EpbBeansUtility.hasField(headerEntityInstance, "currId")) {
                    // entityFieldName is "currId" at this point, so this reads the header's
                    // currId.
                    currId = (String) EpbBeansUtility.parse(headerEntityInstance, entityFieldName);
                } else if (EpbBeansUtility.hasField(headerEntityInstance, "suppId")) {
                    String suppId = (String) EpbBeansUtility.parse(headerEntityInstance, "suppId");
                    List<StkmasSupp> stkmasSupps = (List<StkmasSupp>) EpbApplicationUtility.getEntityBeanResultList(
                            StkmasSupp.class,
                            "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY REC_KEY DESC ",
                            Arrays.asList(new Object[]{stkId, orgId, suppId}));
                    // Exactly one supplier row is required; none or several fall back to the home
                    // currency.
                    if (stkmasSupps != null && stkmasSupps.size() == 1) {
                        currId = stkmasSupps.get(0).getCurrId();
                    } else {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }
                } else {
                    currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }
                

                // Set even when null, e.g. when there is no header bean.
                epCartAdapterBean.setCurrId(currId);

                // read netPrice check if it is zero or not
                String zeroprice = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ZEROPRICE");
                zeroprice = zeroprice == null ? "N" : zeroprice;
                boolean isZeroprice = false;

                String netPriceString = epCartAdapterBean.getNetPrice();
                String listPriceString = epCartAdapterBean.getListPrice();
                String discChr = epCartAdapterBean.getDiscChr();
                BigDecimal netPrice, listPrice;
                boolean netPriceAvailable = true;
                try {
                    // A blank netPrice counts as 0, and the parsed value is written back, so "
                    // 12.50 " becomes "12.50".
                    netPrice = (netPriceString == null || netPriceString.equals("")) ? new BigDecimal("0") : new BigDecimal(netPriceString.trim());
                    epCartAdapterBean.setNetPrice(netPrice.toString());
                    // True only for an explicitly entered list price equal to zero, such as
                    // "0.00". A null list price reaches the lookup through the zero branch below,
                    // and an empty string makes this parse throw, so a blank list price always
                    // leads to the price lookup, even when a net price was given.
                    isZeroprice = listPriceString != null && 0 == BigDecimal.ZERO.compareTo(new BigDecimal(listPriceString.trim()));
                    listPrice = (listPriceString == null || listPriceString.equals("")) ? new BigDecimal("0") : new BigDecimal(listPriceString.trim());
                    epCartAdapterBean.setListPrice(listPrice.toString());
                    // When the list price is zero, the line is kept as zero-priced with the
                    // default discount only if ZEROPRICE is not "N" and zero was typed explicitly;
                    // otherwise prices are looked up.
                    if (new BigDecimal("0").compareTo(listPrice) == 0) {
                        if (zeroprice.equals("N") || !isZeroprice) {
                            //ListPrice = 0 and zero price disallowed or not given explicitly
                            netPriceAvailable = false;
                        } else {
                            //ListPrice = 0; allow zero price -> netPrice = 0 and DiscNum = default;
                            epCartAdapterBean.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
                            epCartAdapterBean.setDiscNum(EpbCommonSysUtility.getDefDiscNum().toString());
                            epCartAdapterBean.setNetPrice("0");
                        }
                    } else {
                        //ListPrice > 0, use NetPrice to calculate a new DiscNum
                        if (new BigDecimal("0").compareTo(netPrice) < 0) {
                            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                            epCartAdapterBean.setDiscChr(discNum + "%");
                            epCartAdapterBean.setDiscNum(discNum.toString());
                        } else if (discChr != null && !"".equals(discChr)) {
                            //Get DiscNum from DiscChr to calculate a new NetPrice
                            BigDecimal discNum = Calculator.getNetDiscount(discChr);
                            BigDecimal newNetPrice = Calculator.getNetPrice(listPrice, discNum);
                            epCartAdapterBean.setNetPrice(newNetPrice.toString());
                            epCartAdapterBean.setDiscNum(discNum.toString());
                        } else {
                            //no usable price information
                            netPriceAvailable = false;
                        }
                    }
                } catch (Throwable throwable) {
                    netPriceAvailable = false;
                }

                // Same quantity parsing as the PRNN refresh: commas stripped, fallback 1, ratio 1,
                // and stkQty equal to uomQty.
                BigDecimal uomQty, uomRatio, stkQty;
                try {
                    uomQty = new BigDecimal(epCartAdapterBean.getUomQty().trim().replace(",", ""));
                } catch (Throwable throwable) {
                    uomQty = BigDecimal.ONE;
                }
                uomRatio = BigDecimal.ONE;
                stkQty = uomQty;
                // Default discount text and number, used by the zero-price inventory fallback.
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                // no usable price information supplied by user, look up the price
                if (netPriceAvailable == false) {
                    if (DocumentHeaderModule.GeneralInputType.SALES.toString().equals(inputType)) {
                        // Employee, customer and sale type are optional header fields read with
                        // parse(..., false). docDate is read with the plain parse, and the
                        // exchange rate is taken for that date.
                        String empId = (String) (EpbBeansUtility.parse(headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "empId", false));
                        String custId = (String) (EpbBeansUtility.parse(headerEntityInstance, "custId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "custId", false));
                        Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                        String saletypeId = (String) (EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "saletypeId", false));
                        BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                        SellingPriceBean sellingPriceBean;
                        // PLUPRICE "Y" requests attribute-specific prices using the row's five
                        // attributes; otherwise the stock-level price is requested.
                        if ("Y".equals(plupriceSetId)) {
                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    orgId,
                                    locId,
                                    empId,
                                    custId,
                                    docDate, saletypeId,
                                    currId, currRate, "S",
                                    stkId,
                                    epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                    uomQty, uomRatio, stkQty, true);
                        } else {
                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    orgId,
                                    locId,
                                    empId,
                                    custId,
                                    docDate, saletypeId,
                                    currId, currRate, "S",
                                    stkId,
                                    uomQty, uomRatio, stkQty, true);
                        }
                        // Every price field is replaced by the lookup result. The result's net
                        // price, list price and discount number must be non-null, or toString
                        // throws and the exception is reported.
                        epCartAdapterBean.setNetPrice((sellingPriceBean.getNetPrice()).toString());
                        epCartAdapterBean.setListPrice((sellingPriceBean.getListPrice()).toString());
                        epCartAdapterBean.setDiscChr(sellingPriceBean.getDiscChr());
                        epCartAdapterBean.setDiscNum((sellingPriceBean.getDiscNum()).toString());
                        epCartAdapterBean.setPbCode((sellingPriceBean.getPbCode()));
                        epCartAdapterBean.setPbPrice((sellingPriceBean.getPbPrice() == null) ? null : sellingPriceBean.getPbPrice());
                    } else if (DocumentHeaderModule.GeneralInputType.PURCHASE.toString().equals(inputType) && !"PRNN".equals(destinationAppCode)) {
                        String suppId;
                        // The supplier comes from the header when it has a suppId field. Otherwise
                        // it is the only STKMAS_SUPP row for the stock in the home org, or null
                        // when there are none or several.
                        if (EpbBeansUtility.hasField(headerEntityInstance, "suppId")) {
                            suppId = (String) EpbBeansUtility.parse(headerEntityInstance, "suppId");
                        } else {
                            // no supp info in the header, look up the stkmas_supp records
                            List<StkmasSupp> stkmasSupps = (List<StkmasSupp>) EpbApplicationUtility.getEntityBeanResultList(
                                    StkmasSupp.class,
                                    "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC ",
                                    Arrays.asList(new Object[]{stkId, orgId}));
                            if (stkmasSupps != null && stkmasSupps.size() == 1) {
                                suppId = stkmasSupps.get(0).getSuppId();
                            } else {
                                // no single supplier for that stk item
                                suppId = null;
                            }
                        }
                        Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                        PurchasePriceBean purchasePriceBean;
                        // Same PLUPRICE choice as for sales; the purchase lookup takes no exchange
                        // rate.
                        if ("Y".equals(plupriceSetId)) {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    orgId,
                                    locId,
                                    suppId,
                                    docDate, currId, "S",
                                    stkId,
                                    epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                    uomQty, uomRatio, stkQty, true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    orgId,
                                    locId,
                                    suppId,
                                    docDate, currId, "S",
                                    stkId,
                                    uomQty, uomRatio, stkQty, true);
                        }
                        epCartAdapterBean.setNetPrice((purchasePriceBean.getNetPrice()).toString());
                        epCartAdapterBean.setListPrice((purchasePriceBean.getListPrice()).toString());
                        epCartAdapterBean.setDiscChr(purchasePriceBean.getDiscChr());
                        epCartAdapterBean.setDiscNum((purchasePriceBean.getDiscNum()).toString());
                        epCartAdapterBean.setPbCode((purchasePriceBean.getPbCode()));
                        epCartAdapterBean.setPbPrice((purchasePriceBean.getPbPrice() == null) ? null : purchasePriceBean.getPbPrice());
                    } else if (DocumentHeaderModule.GeneralInputType.INVENTORY.toString().equals(inputType) && !"MPOS".equals(destinationAppCode) && !"MPOSN".equals(destinationAppCode) && !"MPOSA".equals(destinationAppCode) && !"MPOSAN".equals(destinationAppCode)) {
                        // For stock-in and stock-out documents, the lookup receives a copy of the
                        // home variable whose app code is the destination, leaving the dialog's
                        // own variable unchanged. It passes null where the transfer branch passes
                        // the reference location.
                        if ("INVINN".equals(destinationAppCode) || "INVINRN".equals(destinationAppCode) || "INVOUTN".equals(destinationAppCode) || "INVOUTRN".equals(destinationAppCode)) {
                            Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                            modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                            SellingPriceBean sellingPriceBean;
                            if ("Y".equals(plupriceSetId)) {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, "S",
                                        stkId,
                                        epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                        uomQty, uomRatio, stkQty, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, "S",
                                        stkId,
                                        uomQty, uomRatio, stkQty, true);
                            }
                            epCartAdapterBean.setNetPrice((sellingPriceBean.getNetPrice()).toString());
                            epCartAdapterBean.setListPrice((sellingPriceBean.getListPrice()).toString());
                            epCartAdapterBean.setDiscChr(sellingPriceBean.getDiscChr());
                            epCartAdapterBean.setDiscNum((sellingPriceBean.getDiscNum()).toString());
                            epCartAdapterBean.setPbCode((sellingPriceBean.getPbCode()));
                            epCartAdapterBean.setPbPrice((sellingPriceBean.getPbPrice() == null) ? null : sellingPriceBean.getPbPrice());
                        } else if ("INVTRNRN".equals(destinationAppCode) || "INVTRNIN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode) || "INVTRNN".equals(destinationAppCode)) {
                            Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                            String refLocId = (String) (EpbBeansUtility.parse(headerEntityInstance, "refLocId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "refLocId", false));
                            String storeId1 = (String) (EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId1", false));
                            String storeId2 = (String) (EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "storeId2", false));
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                            modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
                            SellingPriceBean sellingPriceBean;
                            if ("Y".equals(plupriceSetId)) {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate,
                                        "INVTRNN".equals(destinationAppCode) ? null : refLocId, "S",
                                        stkId,
                                        epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                        uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate,
                                        "INVTRNN".equals(destinationAppCode) ? null : refLocId, "S",
                                        stkId,
                                        uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                            }
                            epCartAdapterBean.setNetPrice((sellingPriceBean.getNetPrice()).toString());
                            epCartAdapterBean.setListPrice((sellingPriceBean.getListPrice()).toString());
                            epCartAdapterBean.setDiscChr(sellingPriceBean.getDiscChr());
                            epCartAdapterBean.setDiscNum((sellingPriceBean.getDiscNum()).toString());
                            epCartAdapterBean.setPbCode((sellingPriceBean.getPbCode()));
                            epCartAdapterBean.setPbPrice((sellingPriceBean.getPbPrice() == null) ? null : sellingPriceBean.getPbPrice());
                        } else {
                            // if not enter above 2 cases, just provide zero price
                            epCartAdapterBean.setNetPrice("0");
                            // The remaining inventory destinations, such as INVOUTPN, INVTRNTN,
                            // OJOBN or unlisted codes, end up with zero net and list prices and
                            // the default discount.
                            epCartAdapterBean.setListPrice("0");
                            epCartAdapterBean.setDiscChr(defDiscChr);
                            epCartAdapterBean.setDiscNum(defDiscNum.toString());
                        }
                    } else if ("MPOS".equals(destinationAppCode) || "MPOSN".equals(destinationAppCode) || "MPOSA".equals(destinationAppCode) || "MPOSAN".equals(destinationAppCode)) {
                        Date docDate = (Date) EpbBeansUtility.parse(headerEntityInstance, "docDate");
                        String classId = (String) (EpbBeansUtility.parse(headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(headerEntityInstance, "classId", false));
                        SellingPriceBean sellingPriceBean;
                        if ("Y".equals(plupriceSetId)) {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId, locId, "", docDate, classId, currId, BigDecimal.ONE, "S",
                                    stkId,
                                    epCartAdapterBean.getStkattr1(), epCartAdapterBean.getStkattr2(), epCartAdapterBean.getStkattr3(), epCartAdapterBean.getStkattr4(), epCartAdapterBean.getStkattr5(),
                                    BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                        } else {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(orgId, locId, "", docDate, classId, currId, BigDecimal.ONE, "S",
                                    stkId,
                                    BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                        }
                        epCartAdapterBean.setNetPrice((sellingPriceBean.getNetPrice()).toString());
                        epCartAdapterBean.setListPrice((sellingPriceBean.getListPrice()).toString());
                        epCartAdapterBean.setDiscChr(sellingPriceBean.getDiscChr());
                        epCartAdapterBean.setDiscNum((sellingPriceBean.getDiscNum()).toString());
                        epCartAdapterBean.setPbCode((sellingPriceBean.getPbCode()));
                        epCartAdapterBean.setPbPrice((sellingPriceBean.getPbPrice() == null) ? null : sellingPriceBean.getPbPrice());
                    }
                }

                // The row is written back whether or not a lookup ran, and the currency cell is
                // accepted.
                list.set(rowModelIndex, epCartAdapterBean);
                return null;
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }
    }

    /**
     * Loads the supplier by id within the home org. On failure it logs, shows the error and
     * returns null; callers treat a null result as no supplier.
     */
    private Supplier getSupplier(String suppId) {
        try {
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{suppId, applicationHomeVariable.getHomeOrgId()}));
            return supplier;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }
    /**
     * Created by a field initializer, which runs before the constructor body, so it already exists
     * when postInit registers it.
     */
    private final EpCartValidator epCartValidator = new EpCartValidator();
    /**
     * Filled only by doOkButtonActionPerformed; getSatisfiedEpCartList hands out this same list.
     */
    private final List<EpCart> satisfiedEpCartList = new ArrayList<EpCart>();
    /**
     * Starts true, and only a fully successful OK sets it false, so Cancel, Escape and closing the
     * window all report cancelled.
     */
    private boolean cancelled = true;
    /**
     * Assigned in postInit; it stays null if postInit fails before that point.
     */
    private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;
    /**
     * The caller's home app code, which selects inputType and the pricing branches in the
     * validator.
     */
    private String destinationAppCode;
    /**
     * The PLUPRICE setting of the stock master. "Y" makes price and supplier lookups
     * attribute-specific; anything else, including a missing setting, does not.
     */
    private String plupriceSetId = "N";   //default
    /**
     * One of the SALES, PURCHASE or INVENTORY names of GeneralInputType, fixed in the constructor.
     */
    public final String inputType;
    /**
     * Header entity of the destination document, read by field name (docDate, currId, suppId,
     * custId, empId, saletypeId, refLocId, storeId1, storeId2, classId). It may be null; then the
     * currency is left null and the PRNN refresh uses today as docDate.
     */
    public final Object destinationHeaderBean;

    /**
     * The order of steps matters: destination code and inputType come first, then the PLUPRICE
     * setting, then columnSequence, which postInit reads, and only then preInit, initComponents
     * and postInit. The superclass is created document-modal, but initComponents calls
     * setModal(true), which under AWT rules switches the dialog to the default modality type,
     * application-modal.
     */
    public EpCartImportDialog(ApplicationHomeVariable applicationHomeVariable, String[] columnSequence, Object destinationHeaderBean) {
        super(EpbSharedObjects.getShellFrame(), Dialog.ModalityType.DOCUMENT_MODAL);
        this.destinationAppCode = applicationHomeVariable.getHomeAppCode();
        this.destinationHeaderBean = destinationHeaderBean;

        // set inputType
        if ("QUOTN".equals(destinationAppCode) || "SON".equals(destinationAppCode) || "DPN".equals(destinationAppCode) || "DNN".equals(destinationAppCode) || "RNCRN".equals(destinationAppCode) || "RNCN".equals(destinationAppCode) || "INVN".equals(destinationAppCode) || "CINVN".equals(destinationAppCode) || "CRNRN".equals(destinationAppCode) || "CRNN".equals(destinationAppCode) || "DRNN".equals(destinationAppCode) || "SAMPLERN".equals(destinationAppCode) || "SAMPLEIN".equals(destinationAppCode) || "SAMPLETRN".equals(destinationAppCode) || "SAMPLETN".equals(destinationAppCode) || "SAN".equals(destinationAppCode) || "SBOOKINGN".equals(destinationAppCode) || "REPLACERN".equals(destinationAppCode) || "REPLACEIN".equals(destinationAppCode) || "REPLACETRN".equals(destinationAppCode) || "REPLACETN".equals(destinationAppCode)) {
            // all sales part
            inputType = DocumentHeaderModule.GeneralInputType.SALES.toString();
        } else if ("RFQN".equals(destinationAppCode) || "PON".equals(destinationAppCode) || "SPN".equals(destinationAppCode) || "GRN".equals(destinationAppCode) || "RNSRN".equals(destinationAppCode) || "RNSN".equals(destinationAppCode) || "SINVN".equals(destinationAppCode) || "SSN".equals(destinationAppCode) || "SCRNRN".equals(destinationAppCode) || "SCRNN".equals(destinationAppCode) || "SDRNRN".equals(destinationAppCode) || "SDRNN".equals(destinationAppCode) || "SQCN".equals(destinationAppCode) || "PRNN".equals(destinationAppCode)) {
            // all purchase part
            inputType = DocumentHeaderModule.GeneralInputType.PURCHASE.toString();
        } else if ("INVINRN".equals(destinationAppCode) || "INVINN".equals(destinationAppCode) || "INVOUTRN".equals(destinationAppCode) || "INVOUTPN".equals(destinationAppCode) || "INVOUTN".equals(destinationAppCode) || "INVTRNN".equals(destinationAppCode) || "INVTRNRN".equals(destinationAppCode) || "INVTRNPN".equals(destinationAppCode) || "INVTRNIN".equals(destinationAppCode) || "INVTRNTN".equals(destinationAppCode)) {
            // all inv part
            inputType = DocumentHeaderModule.GeneralInputType.INVENTORY.toString();
        } else if ("OJOBN".equals(destinationAppCode)) {
            // dummy inv part
            inputType = DocumentHeaderModule.GeneralInputType.INVENTORY.toString();
        } else {
            // default
            inputType = DocumentHeaderModule.GeneralInputType.INVENTORY.toString();
        }
        this.applicationHomeVariable = applicationHomeVariable;
        // PLUPRICE is read as a setting of the STKMAS app, so a copy of the home variable with
        // that app code is used, keeping the caller's variable unchanged.
        ApplicationHomeVariable modified2ApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modified2ApplicationHomeVariable);
        modified2ApplicationHomeVariable.setHomeAppCode("STKMAS");
        plupriceSetId = EpbCommonQueryUtility.getAppSetting(modified2ApplicationHomeVariable, "PLUPRICE");
        // A missing setting counts as "N".
        plupriceSetId = plupriceSetId == null ? "N" : plupriceSetId;
        
        this.columnSequence = columnSequence;
        preInit(this.applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Read after the modal dialog returns from setVisible; it is true unless OK finished
     * converting every row.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the live list, not a copy; its contents are meaningful only when isCancelled is
     * false.
     */
    public List<EpCart> getSatisfiedEpCartList() {
        return satisfiedEpCartList;
    }
    /**
     * The caller's preferred column order, as underscore-form header names such as "PLU_ID";
     * postInit puts these first and the rest after.
     */
    private final String[] columnSequence;

    /**
     * Builds the table, buttons and layout. Each button handler delegates to a do* method that
     * catches and reports its own errors.
     */
    private void initComponents() {

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // The row list is observable, so additions, removals and the validator's list.set calls
        // reach the table through the binding; at design time an empty list is used.
        epCartAdapterBeanList = org.jdesktop.observablecollections.ObservableCollections.observableList(java.beans.Beans.isDesignTime()? java.util.Collections.emptyList() : new java.util.ArrayList<com.solrolin.epbtls.internal.EpCartAdapterBean>());

        mainPanel = new javax.swing.JPanel();
        scrollPane = new javax.swing.JScrollPane();
        epCartAdapterBeanTable = new org.jdesktop.swingx.JXTable();
        formatButton = new javax.swing.JButton();
        pasteButton = new javax.swing.JButton();
        clearButton = new javax.swing.JButton();
        deleteButton = new 	javax.swing.JButton();
        attr2Button = new javax.swing.JButton();
        progressBar = new javax.swing.JProgressBar();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // The close box is routed to formWindowClosing, which disposes the dialog without touching
        // cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("CART");
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        epCartAdapterBeanTable.setColumnControlVisible(true); // NOI18N
        epCartAdapterBeanTable.setHorizontalScrollEnabled(true);

        // READ_WRITE makes cell edits write directly into the bean's String properties. The column
        // names set here are the keys postInit normalizes, e.g. "Uom Qty" becomes UOM_QTY, so
        // renaming a column changes the names callers must pass in columnSequence.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, epCartAdapterBeanList, epCartAdapterBeanTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pluId}"));
        columnBinding.setColumnName("Plu Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkId}"));
        columnBinding.setColumnName("Stk Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${model}"));
        columnBinding.setColumnName("Model");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${uomQty}"));
        columnBinding.setColumnName("Uom Qty");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${uom}"));
        columnBinding.setColumnName("Uom");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${currId}"));
        columnBinding.setColumnName("Curr Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${netPrice}"));
        columnBinding.setColumnName("Net Price");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${lineType}"));
        columnBinding.setColumnName("Line Type");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr1}"));
        columnBinding.setColumnName("Stkattr1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr2}"));
        columnBinding.setColumnName("Stkattr2");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr3}"));
        columnBinding.setColumnName("Stkattr3");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr4}"));
        columnBinding.setColumnName("Stkattr4");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkattr5}"));
        columnBinding.setColumnName("Stkattr5");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${listPrice}"));
        columnBinding.setColumnName("List Price");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${discChr}"));
        columnBinding.setColumnName("Disc Chr");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${batchId1}"));
        columnBinding.setColumnName("Batch Id1");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${batchId2}"));
        columnBinding.setColumnName("Batch Id2");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${batchId3}"));
        columnBinding.setColumnName("Batch Id3");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${batchId4}"));
        columnBinding.setColumnName("Batch Id4");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${srnId}"));
        columnBinding.setColumnName("Srn Id");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        scrollPane.setViewportView(epCartAdapterBeanTable);

        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        formatButton.setText("Format");
        formatButton.setFocusPainted(false);
        formatButton.setMaximumSize(new java.awt.Dimension(80, 23));
        formatButton.setMinimumSize(new java.awt.Dimension(80, 23));
        formatButton.setPreferredSize(new java.awt.Dimension(80, 23));
        formatButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pasteButton.setText("Paste");
        pasteButton.setFocusPainted(false);
        pasteButton.setMaximumSize(new java.awt.Dimension(80, 23));
        pasteButton.setMinimumSize(new java.awt.Dimension(80, 23));
        pasteButton.setPreferredSize(new java.awt.Dimension(80, 23));
        pasteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setMaximumSize(new java.awt.Dimension(80, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        deleteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusPainted(false);
        deleteButton.setMaximumSize(new java.awt.Dimension(80, 23));
        deleteButton.setMinimumSize(new java.awt.Dimension(80, 23));
        deleteButton.setPreferredSize(new java.awt.Dimension(80, 23));
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        attr2Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        attr2Button.setText("Attr2");
        attr2Button.setFocusPainted(false);
        attr2Button.setMaximumSize(new java.awt.Dimension(80, 23));
        attr2Button.setMinimumSize(new java.awt.Dimension(80, 23));
        attr2Button.setPreferredSize(new java.awt.Dimension(80, 23));
        attr2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                attr2ButtonActionPerformed(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setPreferredSize(new java.awt.Dimension(80, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 23));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, the five action buttons sit on the left, the progress bar floats in a
        // growing gap, and OK and Cancel sit on the right; the label and the table span the full
        // width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(attr2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 114, Short.MAX_VALUE)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
            );
        // Vertically, the table takes the spare height above the button row, and dualLabel2 sits
        // beneath that row.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 668, Short.MAX_VALUE)
                .addGap(4, 4, 4)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(formatButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(clearButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pasteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attr2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
            );
        // OK and the progress bar are linked to share one height.
        mainPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {okButton, progressBar});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            );

        // Activates the group's bindings before pack sizes the window.
        bindingGroup.bind();

        pack();
    }//GEN-END:initComponents

    /**
     * Only disposes; cancelled keeps its value, which is still true here unless OK has already
     * succeeded.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
       dispose();
    }//GEN-LAST:event_formWindowClosing

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_clearButtonActionPerformed
        doClearButtonActionPerformed();
    }//GEN-LAST:event_clearButtonActionPerformed

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_formatButtonActionPerformed
        doFormatButtonActionPerformed();
    }//GEN-LAST:event_formatButtonActionPerformed

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pasteButtonActionPerformed
        doPasteButtonActionPerformed();
    }//GEN-LAST:event_pasteButtonActionPerformed

    /**
     * The Format button issues the adapter's "COPY" command; errors are logged and shown, not
     * thrown.
     */
    private void doFormatButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "COPY"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Issues the adapter's "PASTE" command; errors are logged and shown, not thrown.
     */
    private void doPasteButtonActionPerformed() {
        try {
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this, 0, "PASTE"));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void attr2ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_attr2ButtonActionPerformed
        doAttr2ButtonActionPerformed(); }//GEN-LAST:event_attr2ButtonActionPerformed

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        doDeleteButtonActionPerformed();
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Lets the user pick an attribute-2 id from a list of values and opens Attr2Dialog for it.
     * Rows the dialog returns are appended to the table, and the adapter is asked to validate
     * again. No selection, a blank id or no returned rows leave the table unchanged.
     */
    private void doAttr2ButtonActionPerformed() {
        try {
            GeneralLov generalLov = new GeneralLov(
                    EpbSharedObjects.getShellFrame(), true, applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), "STKATTR2", null);
            // Centered on screen, with the search field preset to "%".
            generalLov.setLocationRelativeTo(null);
            generalLov.getFindTextField().setText("%");
            generalLov.setVisible(true);
            Vector vector = generalLov.getSelectedRecordVector();
            if (vector == null) {
                return;
            }
            // The first column of the selected record is taken as the attribute-2 id.
            String stkattr2Id = (String) vector.get(0);
            if (stkattr2Id == null || stkattr2Id.trim().length() == 0) {
                return;
            }
            Attr2Dialog attr2Dialog = new Attr2Dialog(applicationHomeVariable, stkattr2Id);
            attr2Dialog.setLocationRelativeTo(null);
            attr2Dialog.setVisible(true);
            // Read right after setVisible returns; an empty result means there is nothing to add.
            if (attr2Dialog.getEpCartAdapterBeans().isEmpty()) {
                // nothing new has been created, just return
                return;
            }
            // Added through the observable list, so the table shows the new rows at once.
            epCartAdapterBeanList.addAll(attr2Dialog.getEpCartAdapterBeans());
            simpleExcelClipboardAdapter.validate();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton attr2Button;
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton clearButton;
    public javax.swing.JButton deleteButton;
    public javax.swing.JLabel dualLabel2;
    /**
     * Shared row store: bound to the table, handed to the adapter, passed to the validator as its
     * list, and changed by Delete, Clear and Attr2.
     */
    private java.util.List<com.solrolin.epbtls.internal.EpCartAdapterBean> epCartAdapterBeanList;
    public org.jdesktop.swingx.JXTable epCartAdapterBeanTable;
    public javax.swing.JButton formatButton;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pasteButton;
    private javax.swing.JProgressBar progressBar;
    public javax.swing.JScrollPane scrollPane;
    /**
     * Holds the single table binding; postInit reads its column names, and the adapter receives
     * the group.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
