package com.solrolin.app.invtaken.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Invtakeline;
import com.bririren.pst.entity.InvtakelineStore;
import com.bririren.pst.entity.Invtakemas;
import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class INVTAKEN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();

    private String plupriceSetId = "N";
    private String docdateSysSetting = "N";

    private OnlineCascadingModule onlineInvtakelineCascadingModule;
    private OnlineCascadingModule invtakemasStoreOnlineCascadingModule;
    private OnlineCascadingModule invtakelineStoreOnlineCascadingModule;
    private OnlineCascadingModule invtakelineBinOnlineCascadingModule;
    private OnlineCascadingModule onlineInvtakelineDiffCascadingModule;
    private OnlineCascadingModule invtakelineStoreDiffOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private InformationGetterThread informationGetterThread = null;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;

    public JPanel InvtakelineBinPanel;
    public JTextField ana10NameTextField;
    public JTextField ana1NameTextField;
    public JTextField ana2NameTextField;
    public JTextField ana3NameTextField;
    public JTextField ana4NameTextField;
    public JTextField ana5NameTextField;
    public JTextField ana6NameTextField;
    public JTextField ana7NameTextField;
    public JTextField ana8NameTextField;
    public JTextField ana9NameTextField;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JPanel analysisPanel;
    public JPanel basicInformationPanel;
    private Invtakemas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JLabel glana10FlgLabel;
    public JLabel glana1FlgLabe;
    public JLabel glana2FlgLabel;
    public JLabel glana3FlgLabel;
    public JLabel glana4FlgLabel;
    public JLabel glana5FlgLabel;
    public JLabel glana6FlgLabel;
    public JLabel glana7FlgLabel;
    public JLabel glana8FlgLabel;
    public JLabel glana9FlgLabel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public EpbTableToolBar invtakelineBinEpbTableToolBar;
    public JScrollPane invtakelineBinScrollPane;
    public JTable invtakelineBinTable;
    public EpbTableToolBar invtakelineDiffEpbTableToolBar;
    public JPanel invtakelineDiffPanel;
    public JScrollPane invtakelineDiffScrollPane;
    public JTable invtakelineDiffTable;
    public EpbTableToolBar invtakelineEpbTableToolBar;
    public JScrollPane invtakelineInfoScrollPane;
    public JTable invtakelineInfoTable;
    private java.util.List<Invtakeline> invtakelineList;
    public JPanel invtakelinePanel;
    public JScrollPane invtakelineScrollPane;
    public JPanel invtakelineStoreDiffPanel;
    public JTable invtakelineStoreDiffTable;
    public JPanel invtakelineStorePanel;
    public JTable invtakelineStoreTable;
    public JTable invtakelineTable;
    public JSplitPane invtakemasSplitPane;
    public EpbTableToolBar invtakemasStoreEpbTableToolBar;
    public JPanel invtakemasStorePanel;
    public JScrollPane invtakemasStoreScrollPane;
    public JTable invtakemasStoreTable;
    public JSplitPane invvaluelineSplitPane;
    public JSplitPane invvaluelineSplitPane1;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public EpbTableToolBar lineStoreDiffEpbTableToolBar;
    public JScrollPane lineStoreDiffScrollPane;
    public EpbTableToolBar lineStoreEpbTableToolBar;
    public JScrollPane lineStoreScrollPane;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JButton pbAdjDiffQtyButton;
    public JButton pbAutoAdjDiffQtyButton;
    public JButton pbCopyButton;
    public JTextField porjNameTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JPanel referencePanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane storeDiffTabbedPane;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JTabbedPane storeTabbedPane;
    public JTabbedPane tabbedPane;
    public GeneralSystemConstantComboBox takeMethodComboBox;
    public JLabel takeMethodLabel;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalActRetailAmtLabel;
    public JTextField totalActRetailAmtTextField;
    public JLabel totalActStkQtyLabel;
    public JTextField totalActStkQtyTextField;
    public JLabel totalActValLabel;
    public JTextField totalActValTextField;
    public JLabel totalDiffRetailAmtLabel;
    public JTextField totalDiffRetailAmtTextField;
    public JLabel totalDiffStkQtyLabel;
    public JTextField totalDiffStkQtyTextField;
    public JLabel totalDiffValLabel;
    public JTextField totalDiffValTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel totalTagsAmtLabel;
    public JTextField totalTagsAmtTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JPanel voulinePanel2;
    public JPanel voulinePanel3;
    private BindingGroup bindingGroup;

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates new form INVTAKEN
     */
    public INVTAKEN() {
        this(null);
    }

    /**
     * Creates new form INVTAKEN
     */
    public INVTAKEN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit runs before initComponents, and postInit runs after the components exist.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    private void doPbAutoAdjDiffQtyButtonActionPerformed() {
        try {
            // Runs only while the document is being edited. Unsaved header edits are saved first,
            // so the adjustment is computed from stored lines, and it stops if that save fails.
            if (!this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            } else if (this.onlineDocumentHeaderModule.isDocumentModified()) {
                if (!this.onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            final BigDecimal mainRecKey = this.componentBindingSource.getRecKey();
            // The query already excludes lines whose difference is zero, so each line reaching the
            // loop has a positive or a negative diffQty.
            String sql = "SELECT * FROM INVTAKELINE WHERE MAS_REC_KEY = ? AND ACT_STK_QTY - STK_QTY != 0";
            final List<Invtakeline> invtakelines = EpbApplicationUtility.getEntityBeanResultList(Invtakeline.class, sql, Arrays.asList(new Object[]{mainRecKey}));
            BigDecimal diffQty = BigDecimal.ZERO;
            BigDecimal diffQtyAbs = BigDecimal.ZERO;
            BigDecimal recKey;
            BigDecimal actStkQty;
            BigDecimal stkQty;
            final List<Object> entitiesToMerge = new ArrayList<Object>();
            for (final Invtakeline invtakeline : invtakelines) {

                recKey = invtakeline.getRecKey();
                actStkQty = invtakeline.getActStkQty();
                stkQty = invtakeline.getStkQty();
                // The DESC order decides which store takes the difference in both branches below,
                // so changing it changes the adjusted figures.
                sql = "SELECT * FROM INVTAKELINE_STORE WHERE MAIN_REC_KEY = ? AND MAS_REC_KEY = ? ORDER BY STK_QTY DESC";
                final List<InvtakelineStore> invtakelineStores = EpbApplicationUtility.getEntityBeanResultList(InvtakelineStore.class, sql, Arrays.asList(new Object[]{mainRecKey, recKey}));
                // A line with no store rows is left untouched and nothing is merged for it.
                if (invtakelineStores == null || invtakelineStores.isEmpty()) {
                    continue;
                }

                // Only the line-level ACT_STK_QTY minus STK_QTY is spread across the stores. The
                // stores' own ACT_STK_QTY values are overwritten rather than read.
                diffQty = actStkQty.subtract(stkQty);
                if (diffQty.compareTo(BigDecimal.ZERO) > 0) {//+ve, ACT_STK_QTY > STK_QTY
                    // Positive difference: the whole surplus goes on the first store in the list,
                    // which has the largest STK_QTY because of the ORDER BY. Every other store
                    // keeps ACT_STK_QTY equal to STK_QTY. Example: diff +3 over stores 10, 4 gives
                    // 13, 4.
                    for (final InvtakelineStore invtakelineStore : invtakelineStores) {
                        if (diffQty.compareTo(BigDecimal.ZERO) > 0) {//if diff still > 0
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty().add(diffQty));//add the whole difference on top of STK_QTY
                            diffQty = BigDecimal.ZERO;
                        } else {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty());//difference already added to an earlier store
                        }
                        entitiesToMerge.add(invtakelineStore);
                    }
                } else if (diffQty.compareTo(BigDecimal.ZERO) < 0) {//-ve, STK_QTY > ACT_STK_QTY
                    diffQtyAbs = diffQty.abs();
                    for (final InvtakelineStore invtakelineStore : invtakelineStores) {
                        // Negative difference: draw the shortfall down from stores in STK_QTY DESC
                        // order. A store that can absorb the rest is reduced by it and the
                        // remainder becomes zero. A store that cannot absorb it is zeroed and the
                        // remainder carries on. Example: diff -7 over stores 5, 4, 2 gives 0, 2,
                        // 2.
                        if (diffQtyAbs.compareTo(BigDecimal.ZERO) > 0
                                && diffQtyAbs.compareTo(invtakelineStore.getStkQty()) <= 0) {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty().subtract(diffQtyAbs));
                            diffQtyAbs = BigDecimal.ZERO;
                            entitiesToMerge.add(invtakelineStore);
                        } else if (diffQtyAbs.compareTo(BigDecimal.ZERO) > 0) {
                            // Partial absorption: the remainder shrinks by this store's STK_QTY,
                            // so a later store takes only what is left. If the stores hold less in
                            // total than the shortfall, every store ends at zero and the leftover
                            // is dropped.
                            diffQtyAbs = diffQtyAbs.subtract(invtakelineStore.getStkQty());
                            invtakelineStore.setActStkQty(BigDecimal.ZERO);
                            entitiesToMerge.add(invtakelineStore);
                        } else {
                            invtakelineStore.setActStkQty(invtakelineStore.getStkQty());
                            entitiesToMerge.add(invtakelineStore);
                        }
                    }
                }

            }

            // Nothing was adjusted, so the header is not refreshed or saved again and no message
            // is shown.
            if (entitiesToMerge.isEmpty()) {
                return;
            }

            if (EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entitiesToMerge)) {
                // After the store rows are merged, the header is reloaded and marked modified so
                // the save that follows writes it again with the store changes in place. If the
                // merge fails, none of this happens and no message is shown.
                this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                this.onlineDocumentHeaderModule.setDocumentModified(true);
                this.onlineDocumentHeaderModule.doSave();
                // MSG_ID_10 is looked up for this class. "Done." is passed along with it.
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), INVTAKEN.class.getSimpleName(), "MSG_ID_10", "Done.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Background job that asks the web service to fill TMP_QTYDTL for the current document, then
     * reloads the info table from that table for this user and site.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                final String homeCharSet = applicationHomeVariable.getHomeCharset();
                final String homeSiteNum = EpbSharedObjects.getSiteNum();
                final String homeUserId = applicationHomeVariable.getHomeUserId();
                final String homeProgId = applicationHomeVariable.getHomeAppCode();
                final BigDecimal recKey = componentBindingSource.getRecKey();
                // A document with no rec key is sent as an empty main key instead of null.
                final String mainKey = recKey == null ? "" : recKey.toString();
                final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharSet, homeSiteNum, homeUserId, homeProgId, mainKey);
                // The info table is only refreshed when the service replies with message id "OK".
                // Otherwise the previous contents stay in place.
                if (rvm == null) {
                    return;
                } else if (!"OK".equals(rvm.getMsgID())) {
                    return;
                }
                final InfoTableModel infoTableModel = (InfoTableModel) invtakelineInfoTable.getModel();
                // The old rows are cleared before the new query so results are not appended to the
                // previous ones.
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ONHAND_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + homeSiteNum + "'");
            } catch (final Throwable throwable) {
                // An interruption is treated as cancellation. It is printed but not shown to the
                // user.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Paints the first column green when the line's ACT_STK_QTY equals SUB_ACT_STK_QTY, which
     * marks lines whose store counts add up to the line count.
     */
    private final class InvtakelieDiffTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable jtable, Object object, boolean isSelected, boolean hasFoucs, int rowIndex, int columnIndex) {

            final Component defaultComponent = super.getTableCellRendererComponent(jtable, object, isSelected, hasFoucs, rowIndex, columnIndex);
            // A single shared label is reused for every green cell, which works only because Swing
            // paints one cell at a time on the event thread.
            final Component specialComponent = this.coloredLabel;

            try {
                // Selected cells and all other columns keep the default look, so selection
                // highlighting is not covered up.
                if (columnIndex != 0) {
                    return defaultComponent;
                } else if (isSelected) {
                    return defaultComponent;
                } else if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                final EpbTableModel epbTableModel = (EpbTableModel) jtable.getModel();
                // The view row is converted to a model row so the colour follows the right record
                // when the table is sorted or filtered.
                final int modelRow = jtable.convertRowIndexToModel(rowIndex);
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                } else if (columnIndex >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }

                final Map<String, Object> columnMap = epbTableModel.getColumnToValueMapping(modelRow);
                if (columnMap == null) {
                    return defaultComponent;
                }

                // A missing quantity counts as zero, so a line with both values null is painted
                // green.
                final BigDecimal actStkQty = columnMap.get("ACT_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnMap.get("ACT_STK_QTY");
                final BigDecimal subActStkQty = columnMap.get("SUB_ACT_STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnMap.get("SUB_ACT_STK_QTY");
                if (actStkQty.compareTo(subActStkQty) != 0) {
                    return defaultComponent;
                }

                final JLabel defaultLabel = (JLabel) defaultComponent;
                // Copies the default label's text, font, border and alignment so the only visible
                // change is the background.
                this.coloredLabel.setText(defaultLabel.getText());
                this.coloredLabel.setForeground(defaultLabel.getForeground());
                this.coloredLabel.setBorder(defaultLabel.getBorder());
                this.coloredLabel.setBackground(this.colorGreen);
                this.coloredLabel.setFont(defaultLabel.getFont());
                this.coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                return specialComponent;
            } catch (final Throwable throwable) {
                return defaultComponent;
            }

        }
        private final JLabel coloredLabel = new JLabel();
        private final Color colorGreen = Color.GREEN;

        public InvtakelieDiffTableCellRenderer(EpbTableModel etm) {
            super(etm);
            // Opaque is required, otherwise a JLabel does not paint its background and the green
            // would not show.
            this.coloredLabel.setOpaque(true);
        }
    }

}
