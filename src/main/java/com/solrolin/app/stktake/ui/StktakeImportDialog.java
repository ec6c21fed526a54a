/*
 * Shows a modal table into which stock-take rows are pasted from a spreadsheet, and checks each
 * pasted cell before the rows are handed back as Stktaketmp entities. The constructor reads the
 * stock-take plan lines for TAKE_ID, then builds the inner validator, the bound table and the
 * clipboard adapter, in that order. Paste sends every cell through
 * StktaketmpValidator.getRejectReason, which looks up PLU, stock master, bin master and plan lines
 * and may fill the stock id and attributes on the row. OK copies the rows into
 * satisfiedStktaketmpList and clears cancelled; Cancel or closing the window leaves cancelled
 * true. The caller reads the result through isCancelled and getSatisfiedStktaketmpList.
 */
package com.solrolin.app.stktake.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StktakeplanDtl;
import com.bririren.pst.entity.Stktaketmp;
import com.bririren.pst.entity.Whbinmas;
import com.solrolin.app.stktake.internal.StktakeAdapterBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SimpleExcelClipboardAdapter;

import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingx.JXTable;
import com.solrolin.app.stktake3.STKTAKE;

/**
 * Because the dialog is modal, setVisible(true) on it returns only after one of the close paths
 * calls dispose. At that point isCancelled and getSatisfiedStktaketmpList hold the outcome.
 */
public class StktakeImportDialog extends JDialog implements Translatable {

    /**
     * The app code comes from the STKTAKE class's simple name rather than from this dialog's own
     * class. This dialog therefore reports the same app code as STKTAKE.
     */
    @Override
    public String getAppCode() {
        return STKTAKE.class.getSimpleName();
    }

    /**
     * This runs after initComponents, because it needs the table, the row list and the binding
     * group that initComponents creates. It also needs the validator that the constructor builds
     * first.
     */
    private void postInit() {
        try {
            /*
             * For setting the title of the application
             */
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The column-control customization applies to the same JXTable whose column control
            // initComponents makes visible.
            EpbApplicationUtility.setCustomizedColumnControl(stktakeAdapterBeanTable);

            // UI properties are applied for the home user id, to the whole dialog.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(),
                    this);

            // The adapter receives the live observable row list and the binding group, so pasted
            // rows land in the list the OK button later copies. The two classes tell it which bean
            // to create per row and which entity's field types to use.
            simpleExcelClipboardAdapter = new SimpleExcelClipboardAdapter(stktakeAdapterBeanTable, stktakeAdapterBeanList,
                    bindingGroup, StktakeAdapterBean.class, Stktaketmp.class) {

                @Override
                public void prePaste() {
                    // The validator's sets are reset before each paste, so the ids left over from
                    // an earlier paste do not carry into this one.
                    stktaketmpValidator.loadedStktaketmpIds.clear();
                    stktaketmpValidator.loadedUniqueKeys.clear();
                    // super.prePaste runs only after the validator's sets are emptied, so the
                    // adapter's own preparation sees the cleared state.
                    super.prePaste();
                }

            };
            // The validator added here decides whether each cell's text is accepted; its method
            // receives the row, column and property of the cell.
            simpleExcelClipboardAdapter.addValidator(stktaketmpValidator);

        } catch (Throwable throwable) {
            // If setup fails, the error is logged at the global logging level and shown to the
            // user. The constructor still completes, so the dialog opens.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * OK succeeds only when the adapter reports valid content. It then rebuilds the result list,
     * marks the dialog not cancelled and disposes it, in that order.
     */
    private void doOkButtonActionPerformed() {
        try {
            // Rows are copied only when every cell passed validation; a failed check keeps the
            // dialog open and leaves cancelled unchanged.
            if (!simpleExcelClipboardAdapter.isContentValid()) {
                // The lookup uses the home charset, the home app code, this class's simple name
                // and a message id, with English text passed alongside. The same pattern is used
                // for every message in the file.
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Content is not valid", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            // The list is rebuilt on each OK, so calling getSatisfiedStktaketmpList afterwards
            // returns only this set of rows.
            satisfiedStktaketmpList.clear();
            // Each row bean yields one new entity, in table order; for example, three rows give a
            // list of three Stktaketmp objects. The copy goes from the bean to the entity through
            // EpbBeansUtility, so the String cells reach the entity's own field types.
            for (StktakeAdapterBean stktakeAdapterBean : stktakeAdapterBeanList) {
                Stktaketmp stktaketmp = new Stktaketmp();
                EpbBeansUtility.tryToCopyContentWithAutoTypeConvertion(stktakeAdapterBean, stktaketmp);
                satisfiedStktaketmpList.add(stktaketmp);
            }

            // cancelled starts as true, so closing the window or pressing Cancel both report
            // cancelled to the caller.
            cancelled = false;

            // Once this list is empty, isCanTakeStock treats every item as allowed. It is cleared
            // just before the dialog is disposed.
            stktakeplanDtls.clear();

            // Disposing a modal dialog releases the caller's setVisible call, which can then read
            // cancelled and the list.
            dispose();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Cancel does not touch satisfiedStktaketmpList, so isCancelled is what tells the caller
     * whether that list is meant to be used.
     */
    private void doCancelButtonActionPerformed() {
        try {
            // cancelled is set to true explicitly here, even though it starts as true.
            cancelled = true;

            // Like OK, Cancel empties the plan lines before disposing the dialog.
            stktakeplanDtls.clear();

            dispose();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Clear asks for confirmation and, once the user confirms, removes every row and resets both
     * of the validator's sets.
     */
    private void doClearButtonActionPerformed() {
        try {
            // This id set is cleared even when the user declines the purge or the table is already
            // empty; the unique-key set is cleared only after the purge is confirmed.
            stktaketmpValidator.loadedStktaketmpIds.clear();

            // An empty table returns before any prompt appears, so the user is not asked to
            // confirm a purge of nothing.
            if (stktakeAdapterBeanList.size() == 0) {
                return;
            }

            // The title text "Purge" is passed with the message so the confirmation box has a
            // heading.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", "Are you sure to purge the content in this table", "Purge");
            // A result of 0 is YES_OPTION; anything else, including closing the prompt, keeps the
            // rows.
            if (0 != EpbSimpleMessenger.showSimpleConfirmation(this, epMsg.getMsg(), epMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION)) {
                return;
            }

            // The list is observable, so clearing it also empties the bound table.
            stktakeAdapterBeanList.clear();
            stktaketmpValidator.loadedStktaketmpIds.clear();
            stktaketmpValidator.loadedUniqueKeys.clear();

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The Format button reuses the adapter's COPY action through a synthetic event whose source is
     * this dialog and whose id is 0. What ends up on the clipboard is decided inside the adapter.
     */
    private void doFormatButtonActionPerformed() {
        try {
            // The "COPY" command is delegated to the clipboard adapter.
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this,
                    0, "COPY"));

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Paste goes through the same adapter, which holds the validator registered in postInit.
     */
    private void doPasteButtonActionPerformed() {
        try {
            // The PASTE command string selects the adapter's paste action; errors from it are
            // logged and shown here.
            simpleExcelClipboardAdapter.actionPerformed(new ActionEvent(this,
                    0, "PASTE"));

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This validates one pasted cell at a time and returns a reject message, or null to accept. It
     * may also fill other fields of the row bean as a side effect. The two id sets are cleared
     * before each paste and on Clear, but no check reads them.
     */
    private final class StktaketmpValidator implements SimpleExcelClipboardAdapter.Validator {

        /**
         * Both sets live as long as the dialog and start empty. They are emptied in prePaste and
         * in doClearButtonActionPerformed.
         */
        private final Set<String> loadedStktaketmpIds = new HashSet<String>();
        private final Set<String> loadedUniqueKeys = new HashSet<String>();

        /**
         * The checks depend on propertyField. pluId, zoneId, takeQty, the four batch ids and srnId
         * have rules; any other property is only trimmed and then accepted. Each reject message is
         * the looked-up text, with the cell text appended for the pluId and zoneId checks.
         */
        @Override
        public String getRejectReason(JTable table, List modelList, BindingGroup bindingGroup, Class entityClz, String templateUri,
                String propertyField, int row, int col) {

            try {
                // modelList is the adapter's row list, so each element is a StktakeAdapterBean,
                // and the row index picks the bean for the cell.
                StktakeAdapterBean stktakeAdapterBean = (StktakeAdapterBean) modelList.get(row);

                // The type comes from the Stktaketmp entity, not from the row bean. A property
                // whose entity type is not String is therefore neither trimmed nor written here,
                // even though every table column is bound as String.
                Class objectType = EpbBeansUtility.getFieldType(Stktaketmp.class, propertyField);
                // String cells are trimmed and written into the row bean before any check runs, so
                // the bean holds the trimmed text even when the cell is rejected. templateUri is
                // replaced by the trimmed text as well, so the emptiness checks below treat a
                // blank made only of spaces as empty.
                if (objectType.equals(String.class)) {
                    String str = (String) templateUri;
                    str = (str == null) ? null : str.trim();
                    templateUri = str;
                    EpbBeansUtility.inject(stktakeAdapterBean, propertyField, str);
                    // Writing the same bean back into the observable list at its row lets the
                    // bound table show the trimmed value, for example "  P001 " shown as "P001".
                    modelList.set(row, stktakeAdapterBean);
                }

                // Two paths: an empty PLU id is derived from the row's stock id and attributes,
                // while a non-empty one is looked up to fill in the stock id and attributes.
                if ("pluId".equals(propertyField)) {
                    // With no PLU id, the PLU id is rebuilt from the stock id and five attributes
                    // already on the row. Null attributes become "" before the lookup.
                    if (templateUri == null || templateUri.length() == 0) { //假設為空的話，則搜尋stkId, attrId 
                        //帶入 stkId, attrId
                        String stkId = stktakeAdapterBean.getStkId();
                        // Without a stock id nothing can be derived, so the cell falls to the
                        // epMsg5 branch further down.
                        if (stkId != null && !"".equals(stkId)) {
                            String attrId1 = stktakeAdapterBean.getStkattr1() == null ? "" : stktakeAdapterBean.getStkattr1();
                            String attrId2 = stktakeAdapterBean.getStkattr2() == null ? "" : stktakeAdapterBean.getStkattr2();
                            String attrId3 = stktakeAdapterBean.getStkattr3() == null ? "" : stktakeAdapterBean.getStkattr3();
                            String attrId4 = stktakeAdapterBean.getStkattr4() == null ? "" : stktakeAdapterBean.getStkattr4();
                            String attrId5 = stktakeAdapterBean.getStkattr5() == null ? "" : stktakeAdapterBean.getStkattr5();

                            // The PLU id comes from the stock id plus five attributes. For
                            // example, stock id "A" with only attribute 1 set to "R" passes "R"
                            // and four empty strings.
                            String pluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, attrId1, attrId2, attrId3, attrId4, attrId5);
                            // A derived PLU id that is null or empty rejects the cell with the
                            // same epMsg5 used when the stock id is missing.
                            if (pluId == null || "".equals(pluId)) {
                                // templateUri is null or empty on this path, so the message gets
                                // nothing useful appended, or the text "null".
                                return epMsg5.getMsg() + templateUri;
                            } else {
                                // The stock master row supplies the brand and eight categories
                                // that the plan check needs.
                                Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
                                if (stkmas == null) {
                                    // A stock id with no STKMAS row is rejected with MSG_ID_7.
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_7", "No vaild stkId:", null);
                                    return epMsg.getMsg() + templateUri;
                                }

                                //isCanTakeStock
                                if (!isCanTakeStock(stkmas.getStkId(), stkmas.getBrandId(), stkmas.getCat1Id()
                                        , stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id()
                                        , stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id()
                                        , stkmas.getCat8Id())) {
                                    // The item is rejected when plan lines exist and none of them
                                    // covers its stock id, brand and categories as read from
                                    // STKMAS.
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_14", "The stock item is not for processing.", null);
                                    return epMsg.getMsg() + templateUri;
                                }

                                //帶入 setFlg
                                String setFlg = "Y";
                                // When the attrValidate setting is 'Y', setFlg is passed as 'N' to
                                // the PLU lookup; otherwise it is 'Y'. The same rule is repeated
                                // in the branch that has a PLU id.
                                if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
                                    setFlg = "N";
                                }

                                // The PLU record is read for the home org and location, with the
                                // setFlg chosen above.
                                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                                if (pluBean == null) {
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_8", "No vaild pluId:", null);
                                    return epMsg.getMsg() + templateUri;
                                } else {
                                    // The PLU record must carry a stock id. On this path only the
                                    // PLU id is written back; the row keeps the stock id and
                                    // attributes it already had.
                                    String myStkId = pluBean.getStkId();
                                    if (myStkId != null && !"".equals(myStkId)) {
                                        //帶入 pluId
                                        stktakeAdapterBean.setPluId(pluId);
                                        // The bean is set back into the list so the table shows
                                        // the derived PLU id.
                                        modelList.set(row, stktakeAdapterBean);
                                        // Returning here skips the shared accept at the end of the
                                        // method; the result is the same, an accepted cell.
                                        return null;
                                    }
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_9", "No vaild pluId:", null);
                                    return epMsg.getMsg() + templateUri;
                                }
                            }
                        } else { //stkId 為空或 ""
                            // This is reached when the cell is empty and the row has no stock id
                            // either, so the appended cell text adds nothing useful.
                            return epMsg5.getMsg() + templateUri;
                        }
                    } else { //假設 pluId 不是空的，利用此編號 帶入 stkId, attrId
                        // A non-empty PLU id is resolved to a PLU record, and that record supplies
                        // the stock id and five attributes for the row.
                        PluBean pluBean;
                        // 獲取設定flag
                        String setFlg = "Y";
                        if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
                            setFlg = "N";
                        }

                        // For a String property the text was already trimmed above, so this trim
                        // changes nothing in that case.
                        String pluId = templateUri.trim(); // 去除前後空格
                        //取得PluBean
                        pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                        // A missing PLU record and a record without a stock id both end in epMsg6.
                        if (pluBean != null) {
                            // 判斷是不是商品
                            if (pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                                //isCanTakeStock
                                if (!isCanTakeStock(pluBean.getStkId(), pluBean.getBrandId(), pluBean.getCat1Id()
                                        , pluBean.getCat2Id(), pluBean.getCat3Id(), pluBean.getCat4Id()
                                        , pluBean.getCat5Id(), pluBean.getCat6Id(), pluBean.getCat7Id()
                                        , pluBean.getCat8Id())) {
                                    // The plan check here uses the brand and categories from the
                                    // PLU record, not from STKMAS as the other branch does.
                                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_14", "The stock item is not for processing.", null);
                                    return epMsg.getMsg() + templateUri;
                                }

                                //帶入stkId
                                stktakeAdapterBean.setStkId(pluBean.getStkId());
                                //帶入stkAttr
                                stktakeAdapterBean.setStkattr1(pluBean.getStkattr1());
                                stktakeAdapterBean.setStkattr2(pluBean.getStkattr2());
                                stktakeAdapterBean.setStkattr3(pluBean.getStkattr3());
                                stktakeAdapterBean.setStkattr4(pluBean.getStkattr4());
                                stktakeAdapterBean.setStkattr5(pluBean.getStkattr5());

                                // The stock id and all five attributes are overwritten from the
                                // PLU record, replacing whatever the row held. The batch and
                                // serial checks later read this stock id.
                                modelList.set(row, stktakeAdapterBean);
                            } else {
                                // The PLU exists but has no stock id, so it is treated the same as
                                // an unknown PLU.
                                return epMsg6.getMsg() + templateUri;
                            }
                        } else {
                            // getPluallutl found nothing for this org, location, PLU id and
                            // setFlg.
                            return epMsg6.getMsg() + templateUri;
                        }
                    }

                } else if ("zoneId".equals(propertyField)) {
                    // An empty zone id is accepted whatever the BINCONT setting says.
                    if (templateUri == null || templateUri.length() == 0) {
                        return null;
                    }

                    // BINCONT is read on every zoneId cell; nothing in this class caches it.
                    String bincontSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BINCONT");
                    bincontSetting = bincontSetting == null ? "N" : bincontSetting;
                    boolean isBincont = ("Y".equals(bincontSetting));
                    // The zone id is checked against WHBINMAS only when the BINCONT app setting is
                    // 'Y'. A missing setting counts as 'N', so in that case any zone id is
                    // accepted.
                    if (isBincont) {
                        // The zone id is matched against WHBIN_ID, and a miss is reported with
                        // epMsg12.
                        Whbinmas whbinmas = EpbApplicationUtility.getSingleEntityBeanResult(Whbinmas.class, "SELECT * FROM WHBINMAS WHERE WHBIN_ID = ?", Arrays.asList(templateUri));
                        if (whbinmas == null) {
                            // The rejected zone text is appended to the message; for example, "Z9"
                            // gives the MSG_ID_12 text followed by "Z9".
                            return epMsg12.getMsg() + templateUri;
                        }

                    }

                } else if ("takeQty".equals(propertyField)) {
                    // takeQty only has to be non-empty; whether it is numeric is not checked here.
                    if (templateUri != null && templateUri.length() != 0) {
                        // A non-empty quantity such as "12" is accepted at once.
                        return null;
                    }
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_25", "Take Qty is null", null);
                    // Unlike the PLU and zone messages, nothing is appended to this message,
                    // because the cell is empty.
                    return epMsg.getMsg();

                } else if ("batchId1".equals(propertyField)) {
                    // The stock id is read from the row bean, which the pluId check may already
                    // have filled for this row.
                    String stkId = stktakeAdapterBean.getStkId();
                    // This relies on stkId having been filled in from the PLU column earlier in
                    // the same paste. If the column order changes so that stkId is filled later,
                    // these checks run against an empty stock id.
                    setupStkIdToBatchMappings(stkId);

                    // For example, with a batch-1 flag of 'Y', an empty cell gives MSG_ID_15. With
                    // 'N', a cell "L1" gives MSG_ID_16, and an empty cell is accepted.
                    Character batchId1Flg = stkIdToBatch1Mappings.get(stkId);
                    // The column is required when the item's batch-1 flag is 'Y' and must be empty
                    // otherwise. A row with no stock id yet has no flag, so any batch-1 value on
                    // it is rejected.
                    if (YES.equals(batchId1Flg) && (templateUri == null || templateUri.length() == 0)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_15", "batchId1 is empty", null);
                        return epMsg.getMsg();

                    } else if (!YES.equals(batchId1Flg) && templateUri != null && templateUri.length() != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_16", "Please remove batchId1", null);
                        return epMsg.getMsg();
                    }

                } else if ("batchId2".equals(propertyField)) {
                    // The rule is the same as for batchId1, using the batch-2 flag and messages 17
                    // and 18.
                    String stkId = stktakeAdapterBean.getStkId();
                    setupStkIdToBatchMappings(stkId);

                    Character batchId2Flg = stkIdToBatch2Mappings.get(stkId);
                    if (YES.equals(batchId2Flg) && (templateUri == null || templateUri.length() == 0)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_17", "batchId2 is empty", null);
                        return epMsg.getMsg();

                    } else if (!YES.equals(batchId2Flg) && templateUri != null && templateUri.length() != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_18", "Please remove batchId2", null);
                        return epMsg.getMsg();
                    }

                } else if ("batchId3".equals(propertyField)) {
                    // The rule is the same as for batchId1, using the batch-3 flag and messages 19
                    // and 20.
                    String stkId = stktakeAdapterBean.getStkId();
                    setupStkIdToBatchMappings(stkId);

                    Character batchId3Flg = stkIdToBatch3Mappings.get(stkId);
                    if (YES.equals(batchId3Flg) && (templateUri == null || templateUri.length() == 0)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_19", "batchId3 is empty", null);
                        return epMsg.getMsg();

                    } else if (!YES.equals(batchId3Flg) && templateUri != null && templateUri.length() != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_20", "Please remove batchId3", null);
                        return epMsg.getMsg();
                    }

                } else if ("batchId4".equals(propertyField)) {
                    // The rule is the same as for batchId1, using the batch-4 flag and messages 21
                    // and 22.
                    String stkId = stktakeAdapterBean.getStkId();
                    setupStkIdToBatchMappings(stkId);

                    Character batchId4Flg = stkIdToBatch4Mappings.get(stkId);
                    if (YES.equals(batchId4Flg) && (templateUri == null || templateUri.length() == 0)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_21", "batchId4 is empty", null);
                        return epMsg.getMsg();

                    } else if (!YES.equals(batchId4Flg) && templateUri != null && templateUri.length() != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_22", "Please remove batchId4", null);
                        return epMsg.getMsg();
                    }

                } else if ("srnId".equals(propertyField)) {
                    // The serial-number column follows the batch rule, using the serial flag from
                    // the same cached lookup.
                    String stkId = stktakeAdapterBean.getStkId();
                    setupStkIdToBatchMappings(stkId);

                    // The flag is YES, NO or null; null means the stock id is empty or has no
                    // STKMAS row.
                    Character srnIdFlg = stkIdToSrnMappings.get(stkId);
                    if (YES.equals(srnIdFlg) && (templateUri == null || templateUri.length() == 0)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_23", "srnId is empty", null);
                        return epMsg.getMsg();

                    } else if (!YES.equals(srnIdFlg) && templateUri != null && templateUri.length() != 0) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_24", "Please remove srnId", null);
                        return epMsg.getMsg();
                    }
                }

                // A cell reaches this accept when its property has no rule, or when a rule finds
                // nothing wrong; a valid zone id and a resolved non-empty PLU id both end here.
                return null;

            } catch (Throwable throwable) {
                // An exception while checking a cell is logged and shown. Its message is then
                // returned as the reject reason.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return throwable.getMessage();
            }
        }

        /**
         * These messages are fetched once, when the validator is built, which happens in the
         * dialog constructor. The validator must therefore be created after
         * applicationHomeVariable is assigned.
         */
        final EpMsg epMsg5 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_5", "pluId is null.", null);
        /**
         * epMsg6 is shared by two cases: a PLU id with no PLU record, and a record that has no
         * stock id.
         */
        final EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_6", "No vaild pluId:", null);
        final EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_12", "No vaild binId:", null);
        final EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), StktakeImportDialog.this.getClass().getSimpleName(), "MSG_ID_13", "No vaild zoneId:", null);
    }
    /*
     * Start of message id
     */
    public static final String MSG_ID_1 = "Content is not valid";
    /**
     * The lookups pass message ids as string literals such as "MSG_ID_2" together with their own
     * text. Editing a constant here does not change what a lookup uses.
     */
    public static final String MSG_ID_2 = "Are you sure to purge the content in this table";

    public static final String MSG_ID_5 = "pluId is null.";
    public static final String MSG_ID_6 = "No vaild pluId:";
    public static final String MSG_ID_7 = "No vaild stkId:";
    public static final String MSG_ID_8 = "No vaild pluId:";
    public static final String MSG_ID_9 = "No vaild pluId:";
    public static final String MSG_ID_10 = "Rows Count is:";
    public static final String MSG_ID_11 = "Take Qty is:";
    public static final String MSG_ID_12 = "No vaild binId:";
    public static final String MSG_ID_13 = "No vaild zoneId:";
    public static final String MSG_ID_14 = "The stock item is not for processing.";
    public static final String MSG_ID_15 = "batchId1 is empty";
    public static final String MSG_ID_16 = "Please remove batchId1";
    public static final String MSG_ID_17 = "batchId2 is empty";
    public static final String MSG_ID_18 = "Please remove batchId2";
    public static final String MSG_ID_19 = "batchId3 is empty";
    public static final String MSG_ID_20 = "Please remove batchId3";
    public static final String MSG_ID_21 = "batchId4 is empty";
    public static final String MSG_ID_22 = "Please remove batchId4";
    public static final String MSG_ID_23 = "srnId is empty";
    public static final String MSG_ID_24 = "Please remove srnId";
    public static final String MSG_ID_25 = "Take Qty is null";//takeQty

    /*
     * End of message id
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The field is final and assigned in the constructor before initComponents and postInit run.
     */
    private final StktaketmpValidator stktaketmpValidator;

    /**
     * parameterForCheck supplies STORE_ID, TAKE_ID and EMP_ID. The order of the steps below
     * matters, because the validator's message fields read applicationHomeVariable and the later
     * steps read the validator.
     */
    public StktakeImportDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, String> parameterForCheck) {
        // The shell frame is the owner, and true makes the dialog modal from the start.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;

        // Each key missing from parameterForCheck leaves its field null; a null TAKE_ID is passed
        // straight into the plan query.
        this.storeId = parameterForCheck.get("STORE_ID");
        // TAKE_ID selects the plan lines loaded a few steps below.
        this.takeId = parameterForCheck.get("TAKE_ID");
        this.empId = parameterForCheck.get("EMP_ID");
        // The plan details are loaded once, here, and are not reloaded while the dialog is open.
        // isCanTakeStock reads this list, so it must be set before any paste is validated.
        this.stktakeplanDtls = getStktakeplanDtls(this.applicationHomeVariable.getHomeOrgId(), this.takeId);

        // The validator has to exist before postInit, which registers it with the clipboard
        // adapter.
        stktaketmpValidator = new StktaketmpValidator();
        // initComponents creates the observable row list and the table that postInit hands to the
        // clipboard adapter.
        initComponents();
        postInit();
    }

    /**
     * This is true unless OK passed validation; Cancel, closing the window, or a failed OK all
     * leave it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The method returns the dialog's own list, not a copy. The list holds one entity per row as
     * of the last successful OK.
     */
    public List<Stktaketmp> getSatisfiedStktaketmpList() {
        return satisfiedStktaketmpList;
    }
    /**
     * The list is final; OK empties and refills it rather than replacing it.
     */
    private final List<Stktaketmp> satisfiedStktaketmpList = new ArrayList<Stktaketmp>();
    /**
     * The default of true makes every close path other than a successful OK count as cancelled.
     */
    private boolean cancelled = true;
    /**
     * It is null until postInit assigns it; the Format, Paste and OK actions all go through it.
     */
    private SimpleExcelClipboardAdapter simpleExcelClipboardAdapter;
    private String storeId;
    private String takeId;
    /**
     * These three ids are set from parameterForCheck in the constructor.
     */
    private String empId;
    /**
     * The flags are compared with equals, not ==, so these instances need not be shared with the
     * entity values.
     */
    private static final Character YES = new Character('Y');
    /**
     * NO is stored for any stock item whose flag is not 'Y'.
     */
    private static final Character NO = new Character('N');
    /**
     * The five maps cache STKMAS flags per stock id for as long as the dialog is open. Nothing
     * clears them, so a stock id is queried at most once once it is found.
     */
    private Map<String, Character> stkIdToBatch1Mappings = new HashMap<String, Character>();
    private Map<String, Character> stkIdToBatch2Mappings = new HashMap<String, Character>();
    private Map<String, Character> stkIdToBatch3Mappings = new HashMap<String, Character>();
    private Map<String, Character> stkIdToBatch4Mappings = new HashMap<String, Character>();
    private Map<String, Character> stkIdToSrnMappings = new HashMap<String, Character>();
    /**
     * 產品盤點計劃 stktakeplanDtl
     */
    private List<StktakeplanDtl> stktakeplanDtls;

    /**
     * 獲取 stktakeplanDtl
     */
    private List<StktakeplanDtl> getStktakeplanDtls(String orgId, String takeId) {
        //過濾 stktakeplanDtls
        List<StktakeplanDtl> stktakeplanDtls = EpbApplicationUtility.
                getEntityBeanResultList(StktakeplanDtl.class,
                        "SELECT * FROM STKTAKEPLAN_DTL "
                        + "WHERE TAKE_ID = ? "
                        + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) "
                        + "AND ((STK_ID IS NOT NULL AND LENGTH(STK_ID) > 0) "
                        + "OR (BRAND_ID IS NOT NULL AND LENGTH(BRAND_ID) > 0) "
                        + "OR (CAT1_ID IS NOT NULL AND LENGTH(CAT1_ID) > 0) "
                        + "OR (CAT2_ID IS NOT NULL AND LENGTH(CAT2_ID) > 0) "
                        + "OR (CAT3_ID IS NOT NULL AND LENGTH(CAT3_ID) > 0) "
                        + "OR (CAT4_ID IS NOT NULL AND LENGTH(CAT4_ID) > 0) "
                        + "OR (CAT5_ID IS NOT NULL AND LENGTH(CAT5_ID) > 0) "
                        + "OR (CAT6_ID IS NOT NULL AND LENGTH(CAT6_ID) > 0) "
                        + "OR (CAT7_ID IS NOT NULL AND LENGTH(CAT7_ID) > 0) "
                        + "OR (CAT8_ID IS NOT NULL AND LENGTH(CAT8_ID) > 0))",
                        Arrays.asList(takeId, orgId));
        // The result holds plan lines for takeId whose org is null, blank or the given org, and
        // that set at least one of stock id, brand or the eight categories. A line with none of
        // these set is excluded, so it cannot match every item in isCanTakeStock. The bind list
        // gives takeId first and orgId second, in placeholder order.
        return stktakeplanDtls;
    }

    /**
     * 產品是否可盤點
     */
    private boolean isCanTakeStock(String stkId, String brandId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
        //沒有設定
        if (stktakeplanDtls.isEmpty()) {
            // With no plan lines every item is allowed. Otherwise an item passes when any single
            // plan line matches it. For example, a line with brand "B1" and category 1 "C1"
            // rejects an item with brand "B1" and category 1 "C2", and accepts one with brand "B1"
            // and category 1 "C1" whatever its other fields hold.
            return true;
        }

        //有找到跳出
        //brandId cat1Id cat2Id cat3Id cat4Id cat5Id cat6Id cat7Id cat8Id
        for (StktakeplanDtl stktakeplanDtl : stktakeplanDtls) {
            // A plan line with a non-empty stock id matches only that stock id; stkId is never
            // null here because both callers check it first. Each later line in the chain narrows
            // the same plan line further, so a plan line matches only when every filled-in field
            // equals the item's value.
            if ((stktakeplanDtl.getStkId() != null && stktakeplanDtl.getStkId().length() != 0) && !stkId.equals(stktakeplanDtl.getStkId())) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getBrandId() != null && stktakeplanDtl.getBrandId().length() != 0) && (brandId == null || !brandId.equals(stktakeplanDtl.getBrandId()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat1Id() != null && stktakeplanDtl.getCat1Id().length() != 0) && (cat1Id == null || !cat1Id.equals(stktakeplanDtl.getCat1Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat2Id() != null && stktakeplanDtl.getCat2Id().length() != 0) && (cat2Id == null || !cat2Id.equals(stktakeplanDtl.getCat2Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat3Id() != null && stktakeplanDtl.getCat3Id().length() != 0) && (cat3Id == null || !cat3Id.equals(stktakeplanDtl.getCat3Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat4Id() != null && stktakeplanDtl.getCat4Id().length() != 0) && (cat4Id == null || !cat4Id.equals(stktakeplanDtl.getCat4Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat5Id() != null && stktakeplanDtl.getCat5Id().length() != 0) && (cat5Id == null || !cat5Id.equals(stktakeplanDtl.getCat5Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat6Id() != null && stktakeplanDtl.getCat6Id().length() != 0) && (cat6Id == null || !cat6Id.equals(stktakeplanDtl.getCat6Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat7Id() != null && stktakeplanDtl.getCat7Id().length() != 0) && (cat7Id == null || !cat7Id.equals(stktakeplanDtl.getCat7Id()))) {
                //不在此範圍內
                continue;
            } else if ((stktakeplanDtl.getCat8Id() != null && stktakeplanDtl.getCat8Id().length() != 0) && (cat8Id == null || !cat8Id.equals(stktakeplanDtl.getCat8Id()))) {
                //不在此範圍內
                continue;
            } else {
                //找到了!! 跳出
                return true;
            }
        }

        //沒找到
        return false;
    }

    /**
     * This fills the five flag maps for one stock id on first use, so each batch or serial cell
     * for that stock costs at most one query once the stock is found.
     */
    private void setupStkIdToBatchMappings(String stkId) {
        if (stkId == null || stkId.length() == 0 || stkIdToBatch1Mappings.containsKey(stkId)) {
            // The batch-1 map is used as the "already looked up" marker for all five maps, because
            // setupStkIdToBatchMappings always fills all five together. Putting into one map
            // without the others would make later lookups return null for the others.
            return;
        }

        // STKMAS is queried only for a non-empty stock id that is not cached yet.
        Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
        if (stkmas == null) {
            // An unknown stock id caches nothing and is looked up again on the next cell. The
            // caller then gets a null flag, which is treated like 'N': the value must be empty.
            return;
        }

        // Any flag other than 'Y', including null, is stored as NO, so the maps only ever hold YES
        // or NO.
        stkIdToBatch1Mappings.put(stkId, YES.equals(stkmas.getBatch1ContFlg()) ? YES : NO);
        // Together with the batch-1 put above, the five puts always run as a group, which keeps
        // the marker check at the top of the method valid.
        stkIdToBatch2Mappings.put(stkId, YES.equals(stkmas.getBatch2ContFlg()) ? YES : NO);
        stkIdToBatch3Mappings.put(stkId, YES.equals(stkmas.getBatch3ContFlg()) ? YES : NO);
        stkIdToBatch4Mappings.put(stkId, YES.equals(stkmas.getBatch4ContFlg()) ? YES : NO);
        stkIdToSrnMappings.put(stkId, YES.equals(stkmas.getSrnContFlg()) ? YES : NO);
    }

    /**
     * The form is built in this order: the binding group, the observable row list, the components,
     * the window handling, the buttons, the table binding and the layout; pack then sizes the
     * dialog.
     */
    private void initComponents() {

        // The binding group created here is the same object later handed to the clipboard adapter
        // and bound at the end of this method.
        bindingGroup = new BindingGroup();

        // At design time the table is bound to an immutable empty list. At run time it is bound to
        // an observable list, so adding or clearing rows updates the table.
        stktakeAdapterBeanList = ObservableCollections.observableList(Beans.isDesignTime() ? Collections.emptyList() : new ArrayList<StktakeAdapterBean>());

        mainPanel = new JPanel();
        formatButton = new JButton();
        pasteButton = new JButton();
        clearButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        scrollPane = new JScrollPane();
        stktakeAdapterBeanTable = new JXTable();
        takeQtyLabel = new JLabel();

        // The window's close button does nothing on its own; formWindowClosing disposes the dialog
        // and leaves cancelled as it was.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // The fixed title "CART" is set first; postInit afterwards passes the dialog to
        // setApplicationTitle.
        setTitle("CART");
        // The super call already made the dialog modal; this sets the same flag again.
        setModal(true);
        // Window closing is routed to formWindowClosing, because the default close operation does
        // nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Format, Paste and Clear are fixed at 80 by 23 through equal minimum, preferred and
        // maximum sizes.
        formatButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        formatButton.setText("Format");
        formatButton.setMaximumSize(new java.awt.Dimension(80, 23));
        formatButton.setMinimumSize(new java.awt.Dimension(80, 23));
        formatButton.setPreferredSize(new java.awt.Dimension(80, 23));
        formatButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formatButtonActionPerformed(evt);
            }
        });

        pasteButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pasteButton.setText("Paste");
        pasteButton.setMaximumSize(new java.awt.Dimension(80, 23));
        pasteButton.setMinimumSize(new java.awt.Dimension(80, 23));
        pasteButton.setPreferredSize(new java.awt.Dimension(80, 23));
        pasteButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteButtonActionPerformed(evt);
            }
        });

        clearButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        clearButton.setText("Clear");
        clearButton.setMaximumSize(new java.awt.Dimension(80, 23));
        clearButton.setMinimumSize(new java.awt.Dimension(80, 23));
        clearButton.setPreferredSize(new java.awt.Dimension(80, 23));
        clearButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearButtonActionPerformed(evt);
            }
        });

        // OK and Cancel set only a preferred size of 80 by 23, which the layout also uses as their
        // fixed width.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.setPreferredSize(new java.awt.Dimension(80, 23));
        okButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.setPreferredSize(new java.awt.Dimension(80, 23));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // With cell selection, single cells or blocks of cells can be selected rather than only
        // whole rows.
        stktakeAdapterBeanTable.setCellSelectionEnabled(true);
        stktakeAdapterBeanTable.setColumnControlVisible(true);
        stktakeAdapterBeanTable.setHorizontalScrollEnabled(true);

        // READ_WRITE means edits typed into the table are written back into the row beans, not
        // only shown.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, stktakeAdapterBeanList, stktakeAdapterBeanTable);
        // The columns are bound in this order: Plu Id, Take Qty, Batch Id1 to 4, Srn Id, Stk Id,
        // Stkattr1 to 5, Zone Id. Plu Id comes before the batch and serial columns, whose checks
        // read the stock id it fills in.
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${pluId}"));
        columnBinding.setColumnName("Plu Id");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${takeQty}"));
        columnBinding.setColumnName("Take Qty");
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
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${stkId}"));
        columnBinding.setColumnName("Stk Id");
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
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${zoneId}"));
        columnBinding.setColumnName("Zone Id");
        columnBinding.setColumnClass(String.class);
        // Adding the table binding to the group lets the clipboard adapter reach it through the
        // group passed in postInit.
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // The table sits in a scroll pane, and horizontal scrolling is enabled because of its
        // fifteen columns.
        scrollPane.setViewportView(stktakeAdapterBeanTable);
        // The column model uses single-interval selection, so a block of cells can be selected
        // across adjacent columns.
        stktakeAdapterBeanTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        // The label is bold, red and right-aligned; 11 is SwingConstants.TRAILING.
        takeQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        takeQtyLabel.setForeground(new java.awt.Color(255, 0, 0));
        takeQtyLabel.setHorizontalAlignment(11);
        // In the code shown here the label keeps this fixed text.
        takeQtyLabel.setText("Rows Count and Take Qty");

        // Horizontally, the buttons and label share one row under the table, and the table and
        // dualLabel2 stretch from a default width of 684. Vertically, the table takes the spare
        // height above the 23-pixel button row.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(takeQtyLabel, GroupLayout.DEFAULT_SIZE, 254, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addContainerGap()).addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE).addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE));
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 448, Short.MAX_VALUE).addGap(4, 4, 4).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(formatButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(clearButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(pasteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(takeQtyLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addGap(5, 5, 5).addComponent(dualLabel2)));

        // The content pane holds only mainPanel, stretched to fill it in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        bindingGroup.bind();

        // pack sizes the dialog to the layout's preferred sizes, about 684 wide, with the table at
        // 448 high.
        pack();
    }

    /**
     * Closing the window goes straight to dispose, without the try and catch used by the button
     * handlers.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // cancelled is left at whatever it was, so closing the window before pressing OK reports
        // cancelled, as Cancel does. Unlike Cancel, this path does not clear stktakeplanDtls.
        dispose();
    }

    /**
     * Each button handler passes straight to a do-method, which holds the work and the error
     * handling.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doClearButtonActionPerformed();
    }

    private void formatButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doFormatButtonActionPerformed();
    }

    private void pasteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doPasteButtonActionPerformed();
    }

    /*
     * Variables declaration
     */
    public JButton cancelButton;
    public JButton clearButton;
    public JLabel dualLabel2;
    public JButton formatButton;
    public JPanel mainPanel;
    public JButton okButton;
    public JButton pasteButton;
    public JScrollPane scrollPane;
    /**
     * The list is assigned in initComponents as an observable list, so the table and the clipboard
     * adapter see rows added or removed here.
     */
    private List<StktakeAdapterBean> stktakeAdapterBeanList;
    public JXTable stktakeAdapterBeanTable;
    public JLabel takeQtyLabel;
    /**
     * The group is created and bound in initComponents, and the clipboard adapter receives it in
     * postInit.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration
}
