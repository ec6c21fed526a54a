package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.Stkuom;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.WorptlineMat;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.app.worptn.internal.WorptlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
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

public class WORPTN extends JInternalFrame implements EpbApplication {

    
    /**
     * Looks up the UOM ratio for STK_ID, UOM_ID and UOM in the home org. A key that is missing or
     * not a String is passed on as null. On any failure the error is logged and shown, and null is
     * returned, so callers must handle a null ratio.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> column2ValueMap) {
        try {
            String homeOrgId = applicationHomeVariable.getHomeOrgId();
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String uomId = column2ValueMap.get("UOM_ID") instanceof String ? (String) column2ValueMap.get("UOM_ID") : null;
            String uom = column2ValueMap.get("UOM") instanceof String ? (String) column2ValueMap.get("UOM") : null;
            BigDecimal ratio = EpbCommonQueryUtility.getUomRatio(
                    homeOrgId,
                    stkId,
                    uomId,
                    uom);
            return ratio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    /**
     * Returns the UOM name, or "" when the id is null or empty, when no row matches, or when the
     * lookup fails. Failures here are swallowed silently and neither logged nor shown.
     */
    private String getUomName(String uomId) {
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            Stkuom uom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class,
                    "SELECT * FROM STKUOM WHERE UOM_ID = ? ",
                    Arrays.asList(new Object[]{
                        uomId
                    }));

            if (uom == null) {
                return "";
            } else {
                return uom.getName();
            }
        } catch (Throwable t) {
            return "";
        }
    }
     /**
      * Same contract as getUomName, applied to STOREMAS: it returns "" for an empty id, for no
      * match, and for any error, and it never reports the error.
      */
     private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas store = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                    "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                    Arrays.asList(new Object[]{
                        storeId
                    }));

            if (store == null) {
                return "";
            } else {
                return store.getName();
            }
        } catch (Throwable t) {
            return "";
        }
    }
    
    /**
     * Never returns null. A blank STK_ID, an unknown stock or a failed query all yield an empty
     * Stkmas, so callers see null fields rather than a missing object. Only the failure path also
     * shows an error.
     */
    private Stkmas getStkmas(Map<String, Object> column2ValueMap){
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }else{
                Stkmas stkmas= (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ?",
                    Arrays.asList(new Object[]{
                        stkId
                    }));
                if(stkmas != null){
                    return stkmas;
                }else{
                    return new Stkmas();
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Stkmas();
        }
    }
    /**
     * Fills STKATTR1_NAME in the given map rather than returning it. The lookup is keyed by both
     * STK_ID and STKATTR1, and "" is stored when either key is blank or no row matches. If the
     * query throws, the key is left as it was.
     */
    private void getStkattr1Name(Map<String, Object> column2ValueMap) {
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String stkattr1 = column2ValueMap.get("STKATTR1") instanceof String ? (String) column2ValueMap.get("STKATTR1") : null;

            if (stkId == null || "".equals(stkId)|| stkattr1 == null || "".equals(stkattr1)) {
                column2ValueMap.put("STKATTR1_NAME", "");
                return;
            }
            StkmasAttr1 attr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                    "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr1,
                        stkId
                    }));

            if (attr1 != null) {
                column2ValueMap.put("STKATTR1_NAME", attr1.getName());
            } else {
                column2ValueMap.put("STKATTR1_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rules as attr1, for STKMAS_ATTR2 and STKATTR2_NAME. On error the map entry is left
     * unchanged.
     */
    private void getStkattr2Name(Map<String, Object> column2ValueMap) {
        try {
            String stkId = column2ValueMap.get("STK_ID") instanceof String ? (String) column2ValueMap.get("STK_ID") : null;
            String stkattr2 = column2ValueMap.get("STKATTR2") instanceof String ? (String) column2ValueMap.get("STKATTR2") : null;

            if (stkId == null || "".equals(stkId)|| stkattr2 == null || "".equals(stkattr2)) {
                column2ValueMap.put("STKATTR2_NAME", "");
                return;
            }
            StkmasAttr2 attr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                    "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?",
                    Arrays.asList(new Object[]{
                        stkattr2,
                        stkId
                    }));

            if (attr2 != null) {
                column2ValueMap.put("STKATTR2_NAME", attr2.getName());
            } else {
                column2ValueMap.put("STKATTR2_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Attributes 3 to 5 are keyed by their own STKATTRn_ID and not by STK_ID. STKATTR3_NAME
     * becomes "" when either key is blank or no detail row exists.
     */
    private void getStkattr3Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr3Id = column2ValueMap.get("STKATTR3_ID") instanceof String ? (String) column2ValueMap.get("STKATTR3_ID") : null;
            String stkattr3 = column2ValueMap.get("STKATTR3") instanceof String ? (String) column2ValueMap.get("STKATTR3") : null;

            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                column2ValueMap.put("STKATTR3_NAME", "");
                return;
            }
            Stkattr3Dtl attr3 = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class,
                    "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr3,
                        stkattr3Id
                    }));

            if (attr3 != null) {
                column2ValueMap.put("STKATTR3_NAME", attr3.getName());
            } else {
                column2ValueMap.put("STKATTR3_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rules as attr3, for STKATTR4_DTL and STKATTR4_NAME.
     */
    private void getStkattr4Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr4Id = column2ValueMap.get("STKATTR4_ID") instanceof String ? (String) column2ValueMap.get("STKATTR4_ID") : null;
            String stkattr4 = column2ValueMap.get("STKATTR4") instanceof String ? (String) column2ValueMap.get("STKATTR4") : null;

            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                column2ValueMap.put("STKATTR4_NAME", "");
                return;
            }
            Stkattr4Dtl attr4 = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class,
                    "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr4,
                        stkattr4Id
                    }));

            if (attr4 != null) {
                column2ValueMap.put("STKATTR4_NAME", attr4.getName());
            } else {
                column2ValueMap.put("STKATTR4_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same rules as attr3, for STKATTR5_DTL and STKATTR5_NAME.
     */
    private void getStkattr5Name(Map<String, Object> column2ValueMap) {
        try {
            String stkattr5Id = column2ValueMap.get("STKATTR5_ID") instanceof String ? (String) column2ValueMap.get("STKATTR5_ID") : null;
            String stkattr5 = column2ValueMap.get("STKATTR5") instanceof String ? (String) column2ValueMap.get("STKATTR5") : null;

            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                column2ValueMap.put("STKATTR5_NAME", "");
                return;
            }
            Stkattr5Dtl attr5 = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class,
                    "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ",
                    Arrays.asList(new Object[]{
                        stkattr5,
                        stkattr5Id
                    }));

            if (attr5 != null) {
                column2ValueMap.put("STKATTR5_NAME", attr5.getName());
            } else {
                column2ValueMap.put("STKATTR5_NAME", "");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
        
        /**
         * Renderer for the line table. It marks a line in yellow when any of its WORPTLINE_MAT sub
         * lines has zero stock quantity. The plain component is returned in every other case.
         */
        private final class TableCellRenderer extends EpbTableCellRenderer {

        private final JLabel coloredLabel;

        public TableCellRenderer(final EpbTableModel model) {
            super(model);
            coloredLabel = new JLabel();
            coloredLabel.setOpaque(true);
            coloredLabel.setBackground(Color.YELLOW);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            final Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Only the first column is highlighted, and a selected row keeps the normal
                // selection colours so the highlight never hides the selection.
                if (column != 0) {
                    return c;
                }
                if (isSelected) {
                    return c;
                }
                if (!(c instanceof JLabel)) {
                    return c;
                }
                final EpbTableModel model = (EpbTableModel) table.getModel();
                // The view row is converted to a model row, so sorting or filtering the table
                // still reads the right record's values. An index outside the model falls back to
                // the plain cell.
                final int rowInModel = table.convertRowIndexToModel(row);
                if (rowInModel < 0 || rowInModel >= model.getRowCount()) {
                    return c;
                }
                if (column >= model.getColumnCount()) {
                    return c;
                }
                final Map<String, Object> column2ValueMap = model.getColumnToValueMapping(rowInModel);
                if (column2ValueMap == null) {
                    return c;
                }
                // REC_KEY may come back as any numeric type, so it is rebuilt from its string
                // form. A value that is not numeric text throws, and the catch below then shows
                // the plain cell.
                final BigDecimal itemRecKey = column2ValueMap.get("REC_KEY") == null ? null : new BigDecimal(column2ValueMap.get("REC_KEY").toString());
                if (itemRecKey == null) {
                    return c;
                }
                // Every paint of a column-0 cell runs this query, so scrolling or repainting
                // issues one query for each visible row. Any sub line whose STK_QTY is exactly
                // zero is enough to turn the row yellow.
                final List<WorptlineMat> subitems = EpbApplicationUtility.getEntityBeanResultList(
                        WorptlineMat.class,
                        "SELECT * FROM WORPTLINE_MAT WHERE MAS_REC_KEY = ? AND STK_QTY = 0",
                        Arrays.asList(new Object[]{
                            itemRecKey
                        }));
                final JLabel label = (JLabel) c;
                if (subitems == null || subitems.isEmpty()) {
                    return c;
                }
                // highlight the line when any of its sub lines has zero stock quantity
                final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(),
                        "MSG_ID_9",
                        "Stk qty is equal to zore, please check the sub lines.",
                        null);
                // The one shared yellow label is restyled from the default component on each call.
                // This works because Swing paints cells one at a time on the event thread, and a
                // later cell overwrites what an earlier one set.
                coloredLabel.setForeground(label.getForeground());
                coloredLabel.setBorder(label.getBorder());
                coloredLabel.setFont(label.getFont());
                coloredLabel.setText(label.getText());
                // The tooltip text comes from message MSG_ID_9 for the home charset and app code.
                // The literal passed with it is only used when no stored message is found.
                coloredLabel.setToolTipText(msg.getMsg());
                coloredLabel.setHorizontalAlignment(label.getHorizontalAlignment());
                return coloredLabel;

            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return c;
            }
        }
    }

     private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The LOV field is built while the instance is being initialised, so it shares this frame's
     * applicationHomeVariable object before the constructor's preInit runs.
     */
    private final GeneralLovTextField wooptGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable, true);
    private final WorptlineRenderingConvertor worptlineRenderingConvertor = new WorptlineRenderingConvertor();
    
    /**
     * Starts as "Y" and is read as a flag value rather than as an id.
     */
    private String matSetId = "Y" ;
    private String docdateSysSetting = "N";
    private OnlineCascadingModule worptlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private OnlineCascadingModule worptlineMatOnlineCascadingModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
 

    public WORPTN() {
        // The no-arg form passes a null home variable on to preInit.
        this(null);
    }

    /**
     * This order is required. preInit prepares state before initComponents builds and binds the
     * widgets, and postInit runs only once the widgets exist.
     */
    public WORPTN(final ApplicationHomeVariable appHomeVariable) {
        preInit(appHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public JPanel basicInformationPanel;
    private Worptmas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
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
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JMenuBar menuBar;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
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
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JTextField rptttypeNameTextField;
    public JLabel rpttypeIdLabel;
    public GeneralLovButton rpttypeIdLovButton;
    public JTextField rpttypeIdTextField;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalBadQtyLabel;
    public JTextField totalBadQtyTextField;
    public JLabel totalGoodQtyLabel;
    public JTextField totalGoodQtyTextField;
    public JLabel totalRepairQtyLabel;
    public JTextField totalRepairQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public EpbTableToolBar worptMatEpbTableToolBar;
    public JScrollPane worptMatScrollPane;
    public JTable worptMatTable;
    public EpbTableToolBar worptlineEpbTableToolBar;
    public JPanel worptlineMatPanel;
    public JPanel worptlinePanel;
    public JScrollPane worptlineScrollPane;
    public JTable worptlineTable;
    public JSplitPane worptmasSplitPane;
    private BindingGroup bindingGroup;
    // End of variables declaration

}
