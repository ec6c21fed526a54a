/*
 * Implements a Swing internal frame that queries MLDMAS master records and, for the selected
 * master, shows its MLDLINE lines, MLDDTL schedule, attachments, export charges (MLDCHG), billing
 * requisitions and supplier billing requisitions, plus the import charges (MLMASCHG) of the
 * selected line. Construction runs preInit, initComponents and postInit in that order, and
 * selection listeners clear and requery the dependent grids as the user moves through master and
 * line rows. Edits in either charge grid are tracked by a flag, a snapshot list of entities and
 * the key of the parent record. The save routines send these as a master-detail upload inside a
 * web-service check-out, and the frame can also generate billing requisitions, download
 * attachments over FTP and open source documents on double click.
 */
package com.solrolin.app.mldmgt.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JInternalFrame;

import com.solrolin.app.mldmgt.internal.CustomRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.bririren.ap.ReturnValueManager;
import com.bririren.ap.TreeUploadData;
import com.bririren.ftp.ui.FtpProgressDlg;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Mldchg;
import com.bririren.pst.entity.Mlddtl;
import com.bririren.pst.entity.Mldline;
import com.bririren.pst.entity.Mldmas;
import com.solrolin.app.mldmgt.internal.MldFunction;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.TreeUploadDataFormatter;
import java.util.ArrayList;
import java.util.List;
import com.bririren.pst.entity.Mlmas;
import com.bririren.pst.entity.Mlmaschg;
import com.bririren.pst.entity.Mlmasstk;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.util.NumberTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import com.bririren.pst.entity.Mlowner;
import java.util.Arrays;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import com.solrolin.epbpqr.util.PostQueryFactory;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.DefaultTableModel;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
/**
 * Acts as the framework application "MLDMGT": it is its own view container, and its ActionListener
 * method has an empty body, so every button uses its own anonymous listener instead.
 */
public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Home org, location, charset, user and app code for this frame. preInit fills it before any
     * component exists, and every query, LOV field and web-service call reads it. It is final, so
     * the copy helpers change its contents and never replace the object.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();
    
    /**
     * Default message texts. Each getMessage call below passes a matching id, such as "MSG_ID_10",
     * with the same text written as a literal fallback, so changing a constant here does not
     * change what those calls show.
     */
    public static final String MSG_ID_1 = "No file to open";
    public static final String MSG_ID_4 = "Invalid file path";
    public static final String MSG_ID_5 = "Error talking to ftp server";
    public static final String MSG_ID_6 = "Uploaded";
    public static final String MSG_ID_7 = "Success.";
    public static final String MSG_ID_8 = "Success.";
    public static final String MSG_ID_9 = "Error talking to web service";
    public static final String MSG_ID_10 = "Do you want to save the changes you have made?";
    public static final String MSG_ID_11 = "Save failed.";
    public static final String MSG_ID_12 = "Please check item refs, all is empty.";
    
    /**
     * Fixed code used as the home app code in preInit, in message lookups and in the frame title.
     */
    public String getAppCode() {
        return "MLDMGT";
    }
    
    /**
     * Copies the entries into the frame's own map instead of keeping a reference to the caller's
     * map, then calls the post hook.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
        postSetParameters();
    }

    /**
     * Copies into the existing final object instead of replacing it, so the LOV text fields that
     * postInit built with this reference still point at the same instance. Values that
     * registerParameters already put on the table models are not registered again here.
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }
    
    /**
     * The frame is itself the container the framework shows.
     */
    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    @Override
    public void actionPerformed(ActionEvent e) {}

    /**
     * Runs before initComponents. With no caller-supplied variable it builds the home values from
     * the session's shared objects. Otherwise it copies the caller's values and forces the home
     * app code to this frame's code, so queries and message lookups run as "MLDMGT" even when
     * another application launches the frame. postInit sets the title again after the components
     * exist.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
        EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
    }
    /**
     * One convertor instance is shared by the name columns of the master and export charge models.
     * doFormInternalFrameClosing closes it.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * One editor instance serves CHG_AMT_P and CHG_AMT_S in both charge grids. Its selfValidate
     * rejects text that is not a number and any amount below zero.
     */
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    public EpbTableToolBar epAttachEpbTableToolBar;
    public JTable epAttachTable;
    public JPanel mainPanel;
    public EpbTableToolBar mlbillmasEpbTableToolBar;
    public JTable mlbillmasTable;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JTable mldlineTable;
    public EpbTableToolBar mldmasEpbTableToolBar;
    public JTable mldmasTable;
    public EpbTableToolBar mlmaschgEpbTableToolBar;
    public JTable mlmaschgTable;
    public GeneralLovButton mlownerIdButton;
    public JLabel mlownerIdLabel;
    public JTextField mlownerIdTextField;
    public EpbTableToolBar mlsinvmasEpbTableToolBar;
    public JTable mlsinvmasTable;
    public JButton queryButton;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    /**
     * Holds the bindings built in initComponents: three READ bindings that fill name fields and
     * one READ_WRITE binding onto the owner LOV button. postInit also hands it to the script
     * generation function.
     */
    private BindingGroup bindingGroup;

    /**
     * Runs after initComponents, once every component exists. It swaps the placeholder table
     * models for EpbTableModels, then wires toolbars, display convertors, parameters and editors
     * before installing listeners, validators and the query hot key. Any failure is logged and
     * shown to the user, and the frame stays open with only part of its wiring done.
     */
    private void postInit() {
        try {


            // Five formatters are created once and shared by columns of several models. The
            // formatter type decides the display: LineNumber for key and count columns, Date for
            // DOC_DATE-style columns, DateTime for audit stamps, Amount for charge amounts and
            // CurrencyRate for rates.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);


            // These calls must come before the getModel casts below, because they replace the
            // empty DefaultTableModel set in initComponents with an EpbTableModel. The attachment
            // grid gets an offline model and the other seven grids get online models.
            EpbTableModel.intrudeTableWithOnlineDataModel(mldmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mldlineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlddtlTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlmaschgTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mldchgTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(epAttachTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlbillmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlsinvmasTable);

            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            EpbTableModel mlddtlEpbTableModel = (EpbTableModel) mlddtlTable.getModel();
            EpbTableModel mlmaschgTableEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            EpbTableModel mldchgTableEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel epAttachTableEpbTableModel = (EpbTableModel) epAttachTable.getModel();
            EpbTableModel mlbillmasTableEpbTableModel = (EpbTableModel) mlbillmasTable.getModel();
            EpbTableModel mlsinvmasTableEpbTableModel = (EpbTableModel) mlsinvmasTable.getModel();

            // Each toolbar acts on the model registered with it, so toolbar and table must be
            // paired as listed.
            mldmasEpbTableToolBar.registerEpbTableModel(mldmasEpbTableModel);
            mldlineEpbTableToolBar.registerEpbTableModel(mldlineEpbTableModel);
            mlddtlEpbTableToolBar.registerEpbTableModel(mlddtlEpbTableModel);
            mlmaschgEpbTableToolBar.registerEpbTableModel(mlmaschgTableEpbTableModel);
            mldchgEpbTableToolBar.registerEpbTableModel(mldchgTableEpbTableModel);
            epAttachEpbTableToolBar.registerEpbTableModel(epAttachTableEpbTableModel);
            mlbillmasEpbTableToolBar.registerEpbTableModel(mlbillmasTableEpbTableModel);
            mlsinvmasEpbTableToolBar.registerEpbTableModel(mlsinvmasTableEpbTableModel);

            // Convertors are registered per model and per column name. The aliased columns in the
            // queries, such as "VSL_ID AS VSL_NAME" or "MARKING AS MARKING_NAME", supply the
            // column names the custom convertor is registered for. Status flags render through the
            // system constant table named in each SystemConstantRenderingConvertor.
            mldmasEpbTableModel.registerRenderingConvertor("USER_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("VSL_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("MARKING_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLDMGT", "STATUS_FLG"));
            mldmasEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // The import charge model's CHG_FLG uses the MLMASCHG constants, while the export
            // charge model's CHG_FLG below uses the MLDCHG constants.
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLMASCHG", "CHG_FLG"));
            mldmasEpbTableModel.registerRenderingConvertor("CMLOWNER_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("SMLOWNER_NAME", customRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_S", amountFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_P", amountFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CURR_RATE_P", currencyRateFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_NO", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLDCHG", "CHG_FLG"));
            mldchgTableEpbTableModel.registerRenderingConvertor("SUPP_NAME", customRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CUST_NAME", customRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_S", amountFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_P", amountFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CURR_RATE_P", currencyRateFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_NO", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // LANDED_ITEM displays through the MLDLINE system constants. PKG_NUM and PKG_WT use
            // the line-number formatter, the same one used for the key columns.
            mldlineEpbTableModel.registerRenderingConvertor("LANDED_ITEM", new SystemConstantRenderingConvertor("MLDLINE", "LANDED_ITEM"));
            mldlineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("STOCK_DATE", dateFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SHIP_AMT", amountFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("PKG_NUM", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("PKG_WT", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // Schedule rows format ETD and ETA as dates and keep the usual key and audit formats.
            mlddtlEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("ETD", dateFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("ETA", dateFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // The attachment model only formats its keys and audit stamps, and its other columns
            // display as stored.
            epAttachTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // The billing and supplier billing models read their status constants from their own
            // tables, MLBILLMAS and MLSINVMAS.
            mlbillmasTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLBILLMAS", "STATUS_FLG"));
            mlbillmasTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLSINVMAS", "STATUS_FLG"));
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            // Every model gets the same five home values as named parameters. This runs after the
            // convertors are set and before any query is made.
            registerParameters(mldmasEpbTableModel);
            registerParameters(mldlineEpbTableModel);
            registerParameters(mlddtlEpbTableModel);
            registerParameters(mlmaschgTableEpbTableModel);
            registerParameters(mldchgTableEpbTableModel);
            registerParameters(epAttachTableEpbTableModel);
            registerParameters(mlbillmasTableEpbTableModel);
            registerParameters(mlsinvmasTableEpbTableModel);

            // The export charge grid is not sortable and is read-only by default, and only the
            // columns listed next are opened for editing. Without sorting, rows stay in the
            // CHG_NO, REC_KEY order that refreshMldchg asks for.
            mldchgTableEpbTableModel.setSortable(false);
            mldchgTableEpbTableModel.setCellEditable(false);
            mldchgTableEpbTableModel.setColumnEditable("CHG_DESC", true);
            mldchgTableEpbTableModel.setColumnEditable("ITEM_REF", true);
            mldchgTableEpbTableModel.setColumnEditable("CHG_AMT_P", true);
            // Both amount columns share the editor that rejects negative or non-numeric input, so
            // a value such as "-5" cannot be committed.
            mldchgTableEpbTableModel.registerEditorComponent("CHG_AMT_P", assignedQtyEditor);
            mldchgTableEpbTableModel.setColumnEditable("CHG_AMT_S", true);
            mldchgTableEpbTableModel.registerEditorComponent("CHG_AMT_S", assignedQtyEditor);
            mldchgTableEpbTableModel.setColumnEditable("SUPP_ID", true);
            mldchgTableEpbTableModel.setColumnEditable("CUST_ID", true);
            mldchgTableEpbTableModel.setColumnEditable("CURR_ID_P", true);
            mldchgTableEpbTableModel.setColumnEditable("REMARK", true);

            // The id columns edit through LOV text fields: supplier and customer ids come from the
            // owner lists and the purchase currency from the currency list. A committed change
            // reaches columnUpdated, which fills in the matching name or exchange rate.
            mldchgTableEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("MLOWNERSUPP", applicationHomeVariable));
            mldchgTableEpbTableModel.registerEditorComponent("CUST_ID", new GeneralLovTextField("MLOWNERCUST", applicationHomeVariable));
            mldchgTableEpbTableModel.registerEditorComponent("CURR_ID_P", new GeneralLovTextField("CURR", applicationHomeVariable));

            // The import charge grid follows the same rules, with SMLOWNER_ID and CMLOWNER_ID in
            // place of SUPP_ID and CUST_ID. Its committed changes go to columnUpdatedForMlmasChg
            // instead.
            mlmaschgTableEpbTableModel.setSortable(false);
            mlmaschgTableEpbTableModel.setCellEditable(false);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_DESC", true);
            mlmaschgTableEpbTableModel.setColumnEditable("ITEM_REF", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_AMT_P", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("CHG_AMT_P", assignedQtyEditor);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_AMT_S", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("CHG_AMT_S", assignedQtyEditor);
            mlmaschgTableEpbTableModel.setColumnEditable("SMLOWNER_ID", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CMLOWNER_ID", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CURR_ID_P", true);
            mlmaschgTableEpbTableModel.setColumnEditable("REMARK", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("SMLOWNER_ID", new GeneralLovTextField("MLOWNERSUPP", applicationHomeVariable));
            mlmaschgTableEpbTableModel.registerEditorComponent("CMLOWNER_ID", new GeneralLovTextField("MLOWNERCUST", applicationHomeVariable));
            mlmaschgTableEpbTableModel.registerEditorComponent("CURR_ID_P", new GeneralLovTextField("CURR", applicationHomeVariable));

            // Each charge toolbar gets its own save button. The import charge button saves against
            // the selected line's source MLMAS record, and the export charge button saves against
            // the selected MLDMAS record.
            JButton mlchgSaveButton = EpbApplicationUtility.getSaveDocumentButton();
            mlmaschgEpbTableToolBar.addFunctionButton(mlchgSaveButton);
            mlchgSaveButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doSaveMlmaschg();
                }
            });

            JButton mldchgSaveButton = EpbApplicationUtility.getSaveDocumentButton();
            mldchgEpbTableToolBar.addFunctionButton(mldchgSaveButton);
            mldchgSaveButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doSaveMldchg();
                }
            });


            // The vessel and owner LOV buttons search under the home charset, org and location.
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mlownerIdButton.setCharset(applicationHomeVariable.getHomeCharset());
            mlownerIdButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mlownerIdButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());


            // Order matters here. customizeUI and setupListeners need the models installed above,
            // the UI properties are applied to the finished component tree, and the input verifier
            // needs the bill LOV button configured in initComponents.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();
            // The default status filter is E. doQueryButtonActionPerformed treats a null or "%"
            // selection as E or F.
            statusFlgSystemConstantComboBox.setSelectedItem("E");
            // The hot key runs the same query as the query button, through
            // doQueryButtonActionPerformed.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {

                @Override
                public void executeQuery() {
                    doQueryButtonActionPerformed();
                }
            });
            
            // Pairs of label and field given to the master toolbar as its condition components.
            // The LinkedHashMap keeps the vessel pair ahead of the owner pair.
            LinkedHashMap < JComponent, JComponent[]> conditionComponents
                    = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(vslIdLabel, new JComponent[] {
                        vslIdTextField
                    });
            conditionComponents.put(mlownerIdLabel, new JComponent[] {
                        mlownerIdTextField
                    });
           
            mldmasEpbTableToolBar.resetConditionComponents(conditionComponents);
            
        } catch (Throwable throwable) {
            // Any setup failure is logged at the global level and shown in a dialog. Later steps
            // of postInit are then skipped.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }
    /**
     * Listens on the export charge grid's editor, and turns committed edits into columnUpdated
     * calls.
     */
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    /**
     * Listens on the import charge grid's editor, and turns committed edits into
     * columnUpdatedForMlmasChg calls.
     */
    private final MlmaschgTableCellEditorListener mlmasChgTableCellEditorListener = new MlmaschgTableCellEditorListener();
    /**
     * True after any committed change in the import charge grid. It is cleared by a successful
     * save, by a No answer in the line or master listener, or by a new query.
     */
    private boolean isModifiedMl = false;
    /**
     * True after any committed change in the export charge grid. It is cleared the same ways as
     * isModifiedMl, except that the line listener never touches it.
     */
    private boolean isModifiedMld = false;
    /**
     * SRC_REC_KEY of the line whose import charges are loaded. refreshMlmaschg sets it,
     * refreshMldline nulls it, and it serves as the MLMAS key when pending import charges are
     * saved.
     */
    private BigDecimal modifiedMlRecKey = null;
    /**
     * REC_KEY of the master whose export charges are loaded. refreshMldchg sets it and a new query
     * nulls it. It is the save key for pending export charges and is compared against each new
     * master selection.
     */
    private BigDecimal modifiedMldRecKey = null;
    public GeneralLovButton billIdLovButton;
    public JTextField billIdTextField;
    public JButton genInvButton;
    public JSplitPane innerSplitPane;
    public JSplitPane splitPane;
    public JSplitPane verticalInnerSplitPane;
    public JSplitPane verticalSplitPane;

    /**
     * Each model has its own catch, so a failure on one model is reported while the other models
     * still get their parameters.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
    }

    /**
     * Applies the shared split pane styling to all four split panes created in initComponents.
     */
    private void customizeUI() {
        EpbApplicationUtility.customizeSplitPane(verticalSplitPane);
        EpbApplicationUtility.customizeSplitPane(splitPane);
        EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        EpbApplicationUtility.customizeSplitPane(verticalInnerSplitPane);
    }

    /**
     * Ties the bill account field to its LOV button so its text is checked against that list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(billIdTextField, billIdLovButton);

    }

    /**
     * Builds the listener network. Master selection reloads all master details, line selection
     * reloads the import charges, double clicks open source documents, and load-complete events
     * select the first line and recompute the totals. Pending charge edits are offered for saving
     * before a selection change replaces them.
     */
    private void setupListeners() {
        try {
            // The listeners hang on each table's default Object editor. Their listener classes
            // cast the event source to EpbCellEditor, which assumes the EpbTableModel setup
            // installed that editor.
            mldchgTable.getDefaultEditor(Object.class).addCellEditorListener(tableCellEditorListener);
            mlmaschgTable.getDefaultEditor(Object.class).addCellEditorListener(mlmasChgTableCellEditorListener);
            mldmasTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Events fired while the selection is still moving are ignored, so dragging
                    // across rows causes one reload at the end instead of one per row.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Pending edits in either charge grid are offered for saving before the
                    // details are replaced. Import charges are saved first and export charges
                    // second, and a failure in the first stops the second.
                    if (isModifiedMl || isModifiedMld) {
                        EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),
                            getClass().getSimpleName(), "MSG_ID_10", "Do you want to save the changes you have made?", null);
                        int decision = EpbSimpleMessenger.showSimpleConfirmation(MLDMGT.this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (decision == JOptionPane.YES_OPTION) {
                            boolean isSuccess = true;
                            if (isModifiedMl) {
                                isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                            }
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                // After a failed save the listener returns before any reload, so
                                // the grids keep the edits. The master row whose REC_KEY matches
                                // the unsaved export charges' key is then selected again.
                                reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                                return;
                            }
                            if (isModifiedMld) {
                                isSuccess = saveMldchgLogic(modifiedMldRecKey);
                            }
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                                return;
                            }
                        } else {
                            // Answering No discards the pending charge edits, and the details are
                            // then reloaded for the newly selected row.
                            resetModifiedMl(false);
                            resetModifiedMld(false);
                        }
                    }
                    // *** 如果被选择的record和之前选择的record相同，不需要更新
                    EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
                    // getModelIndex returns -1 unless exactly one row is selected. With several
                    // rows selected the detail grids are still cleared, and the refresh methods
                    // then work from the first selected row.
                    int modelIndex = getModelIndex(mldmasTable);
                    if (modelIndex != -1) {
                        Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
                        BigDecimal recKey = (columnToValueMapping.get("REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("REC_KEY").toString()));
                        // Example: master 1001's export charges are loaded, so modifiedMldRecKey
                        // is 1001. Selecting 1001 again, as reHighlightModifiedLine does after a
                        // failed save, returns here and leaves the grids untouched.
                        if (recKey != null && modifiedMldRecKey != null && modifiedMldRecKey.compareTo(recKey) == 0) {
                            return;
                        }
                    }
                    // *** 所有可能被影响到的detail部分都需要被清空，然后重新查询数据
                    ((EpbTableModel) mldlineTable.getModel()).cleanUp();
                    ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
                    ((EpbTableModel) mldchgTable.getModel()).cleanUp();
                    ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
                    ((EpbTableModel) epAttachTable.getModel()).cleanUp();
                    ((EpbTableModel) mlbillmasTable.getModel()).cleanUp();
                    ((EpbTableModel) mlsinvmasTable.getModel()).cleanUp();
                    // refreshDetails requeries six of the cleared grids from the selected master.
                    // The import charge grid is refilled through the line listener once the lines
                    // load. mldmasDefVal then updates the bill field and the billing button.
                    refreshDetails();
                    mldmasDefVal();
                }
            });
            // A double click on the master grid opens the selected master in its source
            // application.
            mldmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // The row under the pointer must be the selected row, so a double click
                    // outside the selection does nothing. When nothing is selected and the click
                    // misses every row, both values are -1, and viewSourceMld then returns at
                    // once.
                    if (e.getClickCount() >= 2 && mldmasTable.rowAtPoint(e.getPoint()) == mldmasTable.getSelectedRow()) {
                        viewSourceMld();
                    }
                }
            });
            // Only the import charges depend on the selected line, so only they are offered for
            // saving, cleared and reloaded here. Export charge edits are left pending.
            mldlineTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    if (isModifiedMl) {
                        boolean isSuccess = true;
                        EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(),
                            getClass().getSimpleName(), "MSG_ID_10", "Do you want to save the changes you have made?", null);
                        int decision = EpbSimpleMessenger.showSimpleConfirmation(MLDMGT.this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                        if (decision == JOptionPane.YES_OPTION) {
                            isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                            if (!isSuccess) {
                                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),
                                    applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_11", "Save failed.", null);
                                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                                // Selects again the line whose SRC_REC_KEY is the unsaved MLMAS
                                // key, leaving the import charge grid as edited.
                                reHighlightModifiedLine("MLMAS", modifiedMlRecKey);
                                return;
                            }
                        } else {
                            resetModifiedMl(false);
                        }
                    }
                    // *** 如果被选择的record和之前选择的record相同，不需要更新
                    EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
                    int modelIndex = getModelIndex(mldlineTable);
                    if (modelIndex != -1) {
                        Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
                        BigDecimal recKey = (columnToValueMapping.get("SRC_REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString()));
                        // Example: line source key 500 is loaded and modifiedMlRecKey is 500.
                        // Selecting any line whose SRC_REC_KEY is 500 returns here without
                        // reloading the import charges.
                        if (recKey != null && modifiedMlRecKey != null && modifiedMlRecKey.compareTo(recKey) == 0) {
                            return;
                        }
                    }
                    // *** 所有可能被影响到的detail部分都需要被清空，然后重新查询数据
                    ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
                    // Requeries the import charges for the newly selected line and records its
                    // SRC_REC_KEY in modifiedMlRecKey.
                    refreshMlmaschg();
                }
            });
            // A double click on a line opens that line's source MLMAS document.
            mldlineTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mldlineTable.rowAtPoint(e.getPoint()) == mldlineTable.getSelectedRow()) {
                        viewSourceMl();
                    }
                }
            });
            // A double click on a billing requisition opens it in its own application, and the
            // supplier billing grid below does the same.
            mlbillmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mlbillmasTable.rowAtPoint(e.getPoint()) == mlbillmasTable.getSelectedRow()) {
                        viewSourceMlbill();
                    }
                }
            });
            mlsinvmasTable.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    if (e.getClickCount() >= 2 && mlsinvmasTable.rowAtPoint(e.getPoint()) == mlsinvmasTable.getSelectedRow()) {
                        viewSourceMlsinv();
                    }
                }
            });
            // After the line model finishes a load, this selects its first row in both the row and
            // the column selection models. The row selection fires the line listener, which loads
            // that line's import charges. An empty result selects nothing and leaves the import
            // charges empty.
            DataModelListener dataModelListener = new DataModelAdapter() {
                @Override
                public void dataModelWorkDone(final DataModelEvent dataModelEvent) {
                    EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
                    if (mldlineEpbTableModel.getRowCount() > 0) {
                        mldlineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                        mldlineTable.getSelectionModel().setSelectionInterval(0, 0);
                    }
                }
            };
            ((EpbTableModel) mldlineTable.getModel()).getDataModel().addDataModelListener(dataModelListener);
            // Import totals are recomputed whenever the import charge model reports finished work,
            // so the totals follow freshly queried rows.
            DataModelListener impDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateImpTotals();
                }

            };
            ((EpbTableModel) mlmaschgTable.getModel()).getDataModel().addDataModelListener(impDataModelListener);
            // Export totals follow every finished load of the export charge model in the same way.
            DataModelListener expDataModelListener = new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateExpTotals();
                }

            };
            ((EpbTableModel) mldchgTable.getModel()).getDataModel().addDataModelListener(expDataModelListener);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Disables the billing requisition button first, so it stays disabled whenever an early return
     * is taken. The button is enabled again only for a master whose STATUS_FLG starts with E. The
     * bill field takes the master's BILL_ID, so a null BILL_ID calls setText(null).
     */
    private void mldmasDefVal() {
        try {
            genInvButton.setEnabled(false);
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            // Keys that are null or whose text is empty stop the method, because there is no
            // master to read values from.
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            String billId = columnToValueMapping.get("BILL_ID") == null ? null : ((String) columnToValueMapping.get("BILL_ID"));
            // Only the first character of STATUS_FLG counts: "E" enables the button and "F" leaves
            // it disabled.
            Character statusFlg = columnToValueMapping.get("STATUS_FLG") == null ? null : Character.valueOf(columnToValueMapping.get("STATUS_FLG").toString().charAt(0));
            billIdTextField.setText(billId);
            if (statusFlg != null && statusFlg.equals(new Character('E'))) {
                genInvButton.setEnabled(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each refresh reads the master selection itself and returns when there is none. Each has its
     * own catch, so one failing query does not stop the rest. Lines load first, then the schedule,
     * export charges, attachments, billing and supplier billing requisitions.
     */
    private void refreshDetails() {
        try {
            refreshMldline();
            refreshMlddtl();
            refreshMldchg();
            refreshEpAttach();
            refreshMlbillmas();
            refreshMlsinvmas();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void refreshMldline() {
        try {
            // Clears the import charge key before any early return, so no MLMAS key survives a
            // change of master, even when no lines load.
            modifiedMlRecKey = null;
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            // Parsing through toString accepts any numeric type the model holds. For example, an
            // Integer 1001 becomes BigDecimal 1001.
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            mldlineEpbTableModel.cleanUp();
            // Selects the line columns for MAS_REC_KEY equal to the master key. The sort flags
            // false then true mean ITEM_NO descending and REC_KEY ascending, so items 3, 2, 1 list
            // in that order and ties go by the lower REC_KEY first.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDLINE",
                    new String[]{"SRC_DOC_ID", "SRC_DOC_DATE", "PKG_NUM", "PKG_UOM", "PKG_WT", "SUPP_ID", "SUPP_NAME", "AWB_NO", "PERMIT_NO", "ITEM_NO", "SHIP_AMT", "ITEM_REF", "REMARK", "ARR_COL_FLG", "ARR_COL_BY", "TRANSPORT_ID",
                        "DESCRIPTION", "LANDED_ITEM", "MLLOC_ID", "STOCK_DATE", "SRC_LOC_ID", "SRC_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"ITEM_NO", "REC_KEY"},
                    new boolean[]{false, true});
            System.out.println("sql:"+sql);
            // The query fills the line model, and its finished-work event then selects row 0
            // through the listener in setupListeners.
            mldlineEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the master's schedule rows (carrier, ETA, ETD, origin, destination), oldest REC_KEY
     * first.
     */
    private void refreshMlddtl() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            int viewIndex = mldmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = mldmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= mldmasEpbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || (!(columnToValueMapping.get("REC_KEY").toString().length() > 0))) {
                return;
            }
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            EpbTableModel mlddtlEpbTableModel = (EpbTableModel) mlddtlTable.getModel();
            mlddtlEpbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDDTL",
                    new String[]{"CARRIER", "ETA", "ETD", "ORIGIN", "DESTINATION", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null,
                    new String[]{"REC_KEY"},
                    new boolean[]{true});
            System.out.println("sql:"+sql);
            mlddtlEpbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Free-text filters applied with LIKE to DOC_ID, AWB_NO and PERMIT_NO in the master query.
     */
    public JTextField awbNoTextField;
    public JTextField docIdTextField;
    public JTextField permitNoTextField;
    

    /**
     * Loads the selected master's export charges and records its key in modifiedMldRecKey before
     * querying. The save buttons and the same-row check in the master listener use that key.
     */
    private void refreshMldchg(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));
            // Set even if the query below fails, so a later save still targets this master.
            modifiedMldRecKey = key;

            EpbTableModel detm = (EpbTableModel) mldchgTable.getModel();
            detm.cleanUp();
            
            // The aliases "CHG_ID AS CHG_NAME", "SUPP_ID AS SUPP_NAME" and "CUST_ID AS CUST_NAME"
            // repeat the ids under name columns, which the custom convertor displays. Rows sort by
            // CHG_NO and then REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDCHG", 
                    new String[]{"CHG_NO",
"CHG_FLG",
"CHG_ID",
"CHG_ID AS CHG_NAME",
"CHG_DESC",
"CURR_ID_P",
"CURR_RATE_P",
"CHG_AMT_P",
"SUPP_ID",
"SUPP_ID AS SUPP_NAME",
"CHG_AMT_S",
"CUST_ID",
"CUST_ID AS CUST_NAME",
"ITEM_REF",
"REMARK",
"MAIN_REC_KEY",
"MAS_REC_KEY",
"REC_KEY",
"TIME_STAMP"
                    }, //selectedCollName
                    new String[]{"MAS_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"CHG_NO", "REC_KEY"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Loads the import charges of the selected line's source record. MLMASCHG.MAS_REC_KEY is
     * matched against the line's SRC_REC_KEY, which is also stored in modifiedMlRecKey as the save
     * key.
     */
    private void refreshMlmaschg(){
        try{
            EpbTableModel etm = (EpbTableModel) mldlineTable.getModel();
            int index = mldlineTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldlineTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("SRC_REC_KEY") == null || ctvm.get("SRC_REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("SRC_REC_KEY") == null ? null : new BigDecimal(ctvm.get("SRC_REC_KEY").toString()));
            modifiedMlRecKey = key;

            EpbTableModel detm = (EpbTableModel) mlmaschgTable.getModel();
            detm.cleanUp();
            // Unlike the export charges, this query also selects the audit columns. The owner ids
            // are repeated as CMLOWNER_NAME and SMLOWNER_NAME for display.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLMASCHG", 
                    new String[]{"CHG_NO",
"CHG_FLG",
"CHG_ID",
"CHG_DESC",
"CHG_AMT_P",
"CHG_AMT_S",
"CMLOWNER_ID",
"CURR_ID_P",
"CURR_RATE_P",
"ITEM_REF",
"SMLOWNER_ID",
"REMARK",
"MAIN_REC_KEY",
"MAS_REC_KEY",
"REC_KEY",
"TIME_STAMP",
"CREATE_DATE",
"CREATE_USER_ID",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
"CMLOWNER_ID AS CMLOWNER_NAME",
"SMLOWNER_ID AS SMLOWNER_NAME",
                    }, //selectedCollName
                    new String[]{"MAS_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"CHG_NO", "REC_KEY"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Lists the attachments of the selected master, limited to rows whose SRC_APP_CODE is 'MLDN'
     * and whose SRC_REC_KEY equals the master key, oldest REC_KEY first.
     */
    private void refreshEpAttach(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) epAttachTable.getModel();
            detm.cleanUp();

            // The first filter-name entry holds a complete condition starting with a backspace
            // character, and its operator and value are null. The second entry is a plain column
            // compared with "=" against the key.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "EP_ATTACH", 
                    new String[]{
                        "NAME",
"FILE_NAME",
"FILE_ID",
"SRC_DOC_ID",
"SRC_ORG_ID",
"SRC_LOC_ID",
"REC_KEY",
"TIME_STAMP",
"SRC_APP_CODE",
"SRC_REC_KEY",
"DOCTYPE_ID",
"ACC_ID",
"ACC_NAME",
"STK_ID",
"PROJ_ID",
"WF_ID",
"NODE_ID",
"TASK_ID",
"FTP_FILE_NAME",
"CREATE_DATE",
"CREATE_USER_ID",
"CREATE_USER_ID AS CREATE_USER_NAME",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
                    }, //selectedCollName
                    new String[]{"\bSRC_APP_CODE = 'MLDN'", "SRC_REC_KEY"}, //filterName
                    new String[]{null, "="}, //operator
                    new Object[]{null, key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"REC_KEY"}, //sortCollName
                    new boolean[]{true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Lists billing requisitions whose REF_REC_KEY is the selected master's key, sorted by
     * DOC_DATE and then DOC_ID.
     */
    private void refreshMlbillmas(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) mlbillmasTable.getModel();
            detm.cleanUp();
            
            // The two scalar subqueries pull the date and number of the INVMAS document named by
            // INV_REC_KEY. They give null when INV_REC_KEY matches no invoice.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLBILLMAS", 
                    new String[]{
                        "DOC_ID",
    "DOC_DATE",
    "USER_ID",
    "STATUS_FLG",
    "ACC_ID",
    "ACC_NAME",
    "VSL_ID",
    "ADDR_NAME",
    "ADDRESS1",
    "ADDRESS2",
    "ADDRESS3",
    "ADDRESS4",
    "CITY_ID",
    "STATE_ID",
    "COUNTRY_ID",
    "POSTALCODE",
    "PHONE",
    "FAX",
    "ZONE_ID",
    "CURR_ID",
    "CURR_RATE",
    "CUST_REF",
    "OUR_REF",
    "REF_REC_KEY",
    "INV_REC_KEY",
    "REMARK",
    "CREATE_DATE",
    "CREATE_USER_ID",
    "LASTUPDATE",
    "LASTUPDATE_USER_ID",
    "REC_KEY",
    "TIME_STAMP",
    "ORG_ID",
    "LOC_ID",
    "(SELECT DOC_DATE FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_DATE",
    "(SELECT DOC_ID FROM INVMAS WHERE REC_KEY = MLBILLMAS.INV_REC_KEY) AS INV_DOC_ID",
                    }, //selectedCollName
                    new String[]{"REF_REC_KEY"}, //filterName
                    new String[]{"="}, //operator
                    new Object[]{key}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_DATE", "DOC_ID"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Lists supplier billing requisitions that refer either to the master itself or to the source
     * record of any of its lines.
     */
    private void refreshMlsinvmas(){
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            final BigDecimal key = (ctvm.get("REC_KEY") == null ? null : new BigDecimal(ctvm.get("REC_KEY").toString()));

            EpbTableModel detm = (EpbTableModel) mlsinvmasTable.getModel();
            detm.cleanUp();
            // The key is written into the condition text directly. With key 1001 the condition
            // reads "REF_REC_KEY = 1001 OR REF_REC_KEY IN (SELECT SRC_REC_KEY FROM MLDLINE WHERE
            // MAS_REC_KEY = 1001)", after the leading backspace character.
            String addClause = "\bREF_REC_KEY = " + key + " OR REF_REC_KEY IN (SELECT SRC_REC_KEY FROM MLDLINE WHERE MAS_REC_KEY = " + key + ")";
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLSINVMAS", 
                    new String[]{
                        "DOC_ID",
    "DOC_DATE",
    "USER_ID",
    "STATUS_FLG",
    "ACC_ID",
    "ACC_NAME",
    "VSL_ID",
    "ADDR_NAME",
    "ADDRESS1",
    "ADDRESS2",
    "ADDRESS3",
    "ADDRESS4",
    "CITY_ID",
    "STATE_ID",
    "COUNTRY_ID",
    "POSTALCODE",
    "PHONE",
    "FAX",
    "ZONE_ID",
    "CURR_ID",
    "CURR_RATE",
    "CUST_REF",
    "OUR_REF",
    "REF_REC_KEY",
    "REF_REC_KEY1",
    "INV_REC_KEY",
    "ML_GEN_FLG",
    "REMARK",
    "CREATE_DATE",
    "CREATE_USER_ID",
    "LASTUPDATE",
    "LASTUPDATE_USER_ID",
    "REC_KEY",
    "TIME_STAMP",
    "ORG_ID",
    "LOC_ID",                        
                    }, //selectedCollName
                    new String[]{addClause}, //filterName
                    new String[]{null}, //operator
                    new Object[]{null}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_DATE", "DOC_ID"}, //sortCollName
                    new boolean[]{true, true} //isAsc
            );
            System.out.println("sql:" + sql);
            detm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Clears the master grid and drops all pending charge edits without asking. It then queries
     * MLDMAS for the home org with the entered filters, sorted by DOC_ID ascending.
     */
    private void doQueryButtonActionPerformed() {                                          
        try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            etm.cleanUp();
            
            // Forgetting the master key here means the next master selection never matches the
            // same-row check in the master listener.
            modifiedMldRecKey = null;
            resetModifiedMl(false);
            resetModifiedMld(false);
            
            String tmpStrForComboBox = null;
            // A null or "%" status selects both E and F records. Any other item is compared for
            // equality, so selecting "F" yields the condition STATUS_FLG = 'F'.
            if(statusFlgSystemConstantComboBox.getSelectedItem() == null || statusFlgSystemConstantComboBox.getSelectedItem().toString().equals("%")){
                tmpStrForComboBox = "\bSTATUS_FLG IN ('E', 'F')";
            }else{
                tmpStrForComboBox = "\bSTATUS_FLG = '" + statusFlgSystemConstantComboBox.getSelectedItem().toString() + "'";
            }
            
            // The filters pair up by position across the three arrays: ORG_ID = home org, DOC_ID
            // LIKE its text, the status condition with no operator, then VSL_ID, CUST_ID, AWB_NO
            // and PERMIT_NO LIKE their text fields. The owner field's text filters CUST_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "MLDMAS", 
                    new String[]{
                        "DOC_ID",
"DOC_DATE",
"VSL_ID",
"VSL_ID AS VSL_NAME",
"STATUS_FLG",
"AWB_NO",
"BILL_ID",
"CONS_ADDRESS1",
"CONS_ADDRESS2",
"CONS_ADDRESS3",
"CONS_ADDRESS4",
"CONS_CITY_ID",
"CONS_COUNTRY_ID",
"CONS_EMAIL_ADDR",
"CONS_FAX",
"CONS_ID",
"CONS_NAME",
"CONS_PHONE",
"CONS_POSTALCODE",
"CONS_STATE_ID",
"CREATE_DATE",
"CREATE_USER_ID",
"CURR_ID",
"CURR_RATE",
"CUST_ADDRESS1",
"CUST_ADDRESS2",
"CUST_ADDRESS3",
"CUST_ADDRESS4",
"CUST_CITY_ID",
"CUST_COUNTRY_ID",
"CUST_EMAIL_ADDR",
"CUST_FAX",
"CUST_ID",
"CUST_NAME",
"CUST_PHONE",
"CUST_POSTALCODE",
"CUST_STATE_ID",
"ITEM_REF",
"LASTUPDATE",
"LASTUPDATE_USER_ID",
"MLLOC_ID",
"PACK_AS",
"PERMIT_NO",
"REC_KEY",
"REMARK",
"SHIP_ADDRESS1",
"SHIP_ADDRESS2",
"SHIP_ADDRESS3",
"SHIP_ADDRESS4",
"SHIP_CITY_ID",
"SHIP_COUNTRY_ID",
"SHIP_CURR_ID",
"SHIP_EMAIL_ADDR",
"SHIP_FAX",
"SHIP_ID",
"SHIP_NAME",
"SHIP_PHONE",
"SHIP_POSTALCODE",
"SHIP_STATE_ID",
"TIME_STAMP",
"TRANSPORT_ID",
"USER_ID",
"ORG_ID",
"LOC_ID",
"MLLOC_ID AS MLLOC_NAME",
"USER_ID AS USER_NAME",
"MARKING",
"MARKING AS MARKING_NAME"                    
                    }, //selectedCollName
                    new String[]{"ORG_ID", "DOC_ID", tmpStrForComboBox, "VSL_ID", "CUST_ID", "AWB_NO", "PERMIT_NO"}, //filterName
                    new String[]{"=", "LIKE", null, "LIKE", "LIKE", "LIKE", "LIKE"}, //operator
                    new Object[]{applicationHomeVariable.getHomeOrgId(), docIdTextField.getText(), null, vslIdTextField.getText(), mlownerIdTextField.getText(), awbNoTextField.getText(), permitNoTextField.getText()}, //filterValue
                    null, //joinClause
                    null, //whereClause
                    new String[]{"DOC_ID"}, //sortCollName
                    new boolean[]{true} //isAsc
            );
            System.out.println("sql:" + sql);
            etm.query(sql);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }                                         
    
    /**
     * Returns the model row of the single selected row, or -1 when no row or more than one row is
     * selected. Example: with the table sorted, view row 0 may map to model row 4, and that 4 is
     * returned.
     */
    private int getModelIndex(JTable table){
        if(table.getSelectedRowCount() != 1){
            return -1;
        }
        final int selectedRow = table.getSelectedRow();
        final int modelIndex = table.convertRowIndexToModel(selectedRow);
        return modelIndex;
    }
    
    /**
     * Opens the selected master in the MLDN application. It uses a copy of the home values whose
     * location is the row's LOC_ID, so this frame's own home values are not changed.
     */
    private void viewSourceMld(){
         try{
            EpbTableModel etm = (EpbTableModel) mldmasTable.getModel();
            int index = mldmasTable.getSelectedRow();
            if (index < 0) {
                return;
            }
            index = mldmasTable.convertRowIndexToModel(index);
            if (index < 0 || index >= etm.getRowCount()) {
                return;
            }
            final Map<String, Object> ctvm = etm.getColumnToValueMapping(index);
            if(ctvm == null || ctvm.get("REC_KEY") == null || ctvm.get("REC_KEY").toString().length() == 0){
                return;
            }
            
            // The cast assumes the model holds REC_KEY as a BigDecimal. Any other type throws, and
            // the catch below reports it.
            final BigDecimal srcRecKey = (BigDecimal) ctvm.get("REC_KEY");
            final String srcAppId = "MLDN";
            final String srcLocId = (String) ctvm.get("LOC_ID");
            
            ApplicationHomeVariable modifiedAHV = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedAHV);
            modifiedAHV.setHomeLocId(srcLocId);

            Map<String, Object> parameters = new HashMap<>();
            parameters.put("REC_KEY", srcRecKey);
            ctvm.put("REC_KEY", srcRecKey);
            
            // The legacy open-document parameters are built from the app code and key text, and
            // the call then runs under the modified home values.
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcAppId, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcAppId, parameters, modifiedAHV);
        }catch(Throwable t){
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Snapshot of every export charge row as Mldchg entities. resetModifiedMld(true) rebuilds it
     * after each edit, and saveMldchgLogic uploads it.
     */
    private final List<Mldchg> modifiedMldchg = new ArrayList();


    /**
     * Opens the selected line's source document in MLN, keyed by SRC_REC_KEY and run at the line's
     * SRC_LOC_ID.
     */
    private void viewSourceMl() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mldlineTable.getModel();
            int viewIndex = this.mldlineTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = this.mldlineTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("SRC_REC_KEY") == null || columnToValueMapping.get("SRC_REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("SRC_REC_KEY");
            String srcCode = "MLN";
            String srcLocId = (String) columnToValueMapping.get("SRC_LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            columnToValueMapping.put("REC_KEY", srcRecKey);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the selected billing requisition in MLBILLN at the row's own LOC_ID.
     */
    private void viewSourceMlbill() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mlbillmasTable.getModel();
            int viewIndex = this.mlbillmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = this.mlbillmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String srcCode = "MLBILLN";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            columnToValueMapping.put("REC_KEY", srcRecKey);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the selected supplier billing requisition in MLSINVN at the row's own LOC_ID.
     */
    private void viewSourceMlsinv() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.mlsinvmasTable.getModel();
            int viewIndex = this.mlsinvmasTable.getSelectedRow();
            if (viewIndex < 0) {
                return;
            }
            int modelIndex = this.mlsinvmasTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            if (columnToValueMapping == null || columnToValueMapping.get("REC_KEY") == null || columnToValueMapping.get("REC_KEY").toString().length() == 0) {
                return;
            }

            BigDecimal srcRecKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
            String srcCode = "MLSINVN";
            String srcLocId = (String) columnToValueMapping.get("LOC_ID");
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeLocId(srcLocId);
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", srcRecKey);
            columnToValueMapping.put("REC_KEY", srcRecKey);
            OpenDocumentActionValueContext.setupLegacyParameters(parameters, srcCode, srcRecKey.toString(), false);
            EpbApplicationUtility.callEpbApplication(srcCode, parameters, modifiedApplicationHomeVariable);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Downloads the selected attachment, or the first row when not exactly one row is selected,
     * through the FTP progress dialog. The attachment's REC_KEY is the remote file name and its
     * FILE_ID the local file name. The modal dialog is shown only when downLoad returns true.
     */
    private void doOpenButtonActionPerformed() {
        try {
            EpbTableModel epMailAttachEpbTableModel = (EpbTableModel) this.epAttachTable.getModel();
            if (epMailAttachEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = this.getModelIndex(epAttachTable);


            Map<String, Object> columnToValueMapping = epMailAttachEpbTableModel.getColumnToValueMapping(modelIndex == -1 ? 0 : modelIndex);
            String remoteFileName = columnToValueMapping.get("REC_KEY") == null ? null : columnToValueMapping.get("REC_KEY").toString();
            String dispFileName = columnToValueMapping.get("FILE_ID") == null ? null : columnToValueMapping.get("FILE_ID").toString();


            // A row without REC_KEY has no remote file, so the user is told there is no file to
            // open.
            if (remoteFileName == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_1", "No file to open", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // The server address and credentials are read from three stored settings.
            String ftpServer = EpbCommonQueryUtility.getSetting("FTP_SERVER");
            String ftpServerUser = EpbCommonQueryUtility.getSetting("FTP_SERVER_USER");
            String ftpServerPassword = EpbCommonQueryUtility.getSetting("FTP_SERVER_PWD");
            boolean bResult = false;
            FtpProgressDlg dlg = new FtpProgressDlg();
            dlg.setModal(true);
            dlg.initFtpClient(ftpServerUser, ftpServerPassword, ftpServer);
            dlg.setLocalFileName(dispFileName);
            bResult = dlg.downLoad(remoteFileName);
            if (bResult) {
                dlg.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Saves the export charges against the selected master's REC_KEY, with commas removed from its
     * text (for example "1,001" becomes 1001). The boolean result is not used here, because
     * saveMldchgLogic shows its own messages.
     */
    private void doSaveMldchg() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) this.mldmasTable.getModel();
            int modelIndex = this.getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }

            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

            this.saveMldchgLogic(recKey);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Synchronises the master, checks it out through the web service using its time stamp, and
     * uploads the master header with the snapshot of export charges and the locally stored lines
     * and schedule rows. It then synchronises again and clears the export modified state. It
     * returns false on any failure, so callers can stop and select the row again.
     */
    private boolean saveMldchgLogic(BigDecimal recKey) {
        try {
            // A null key means there is nothing to save and counts as success, so callers carry
            // on.
            if (recKey == null) {
                return true;
            }

            //synch first
            boolean isSynAll = MldFunction.checkAndSynch("MLDMAS", recKey);
            // If checkAndSynch reports false, the save stops before any remote call is made.
            if (!isSynAll) {
                return false;
            }

            // The master entity supplies both the header rows and the time stamp used for
            // check-out and update.
            Mldmas mldmas = (Mldmas) EpbApplicationUtility.findEntityBeanWithRecKey(Mldmas.class, recKey);

            List<Mldchg> mldchgs = new ArrayList();
            // With no snapshot there is nothing to upload, and false is returned, which callers
            // report as a failed save.
            if (modifiedMldchg == null || modifiedMldchg.isEmpty()) {
                return false;
            }

            mldchgs.addAll(modifiedMldchg);
            // The lines and schedule rows come from local persistence, not from the grids, and are
            // uploaded along with the charges.
            List<Object> mldlines = LocalPersistence.getResultList(Mldline.class, "SELECT * FROM MLDLINE WHERE MAS_REC_KEY = ? ORDER BY ITEM_NO ASC", new Object[]{recKey});
            List<Object> mlddtls = LocalPersistence.getResultList(Mlddtl.class, "SELECT * FROM MLDDTL WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", new Object[]{recKey});
            //checkout
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), this.applicationHomeVariable.getHomeUserId(), "MLDMAS", recKey.toString(), mldmas.getTimeStamp());
            // A null reply means the web service could not be reached. A reply whose message id is
            // not "OK" is shown in its formatted form, and nothing is uploaded.
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_9", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }

            //update
            ArrayList<TreeUploadData> treeUploadDatas = new ArrayList();
            //mas
            ArrayList<TreeUploadData> header = (ArrayList<TreeUploadData>) TreeUploadDataFormatter.formatHeader(mldmas);

            //mldchg
            if (mldchgs != null && !mldchgs.isEmpty()) {
                for (Mldchg mldchg : mldchgs) {
                    List<TreeUploadData> chgs = TreeUploadDataFormatter.formatHeader(mldchg);
                    for (TreeUploadData TreeUploadData1 : chgs) {
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(chgs);
                }
            }


            if (mldlines != null && !mldlines.isEmpty()) {
                for (Object object : mldlines) {
                    Mldline mldline = (Mldline) object;
                    List<TreeUploadData> lines = TreeUploadDataFormatter.formatHeader(mldline);
                    for (TreeUploadData TreeUploadData1 : lines) {
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(lines);
                }
                // The local lists are emptied once their rows have been appended.
                mldlines.clear();
            }
            if (mlddtls != null && !mlddtls.isEmpty()) {
                for (Object object : mlddtls) {
                    Mlddtl mlddtl = (Mlddtl) object;
                    List<TreeUploadData> dtls = TreeUploadDataFormatter.formatHeader(mlddtl);
                    for (TreeUploadData TreeUploadData1 : dtls) {
                        TreeUploadData1.setRefRecKey(recKey.toString());
                    }
                    header.addAll(dtls);
                }
                mlddtls.clear();
            }


            treeUploadDatas.addAll(header);


            // The update call carries the same key and time stamp used at check-out, together with
            // the whole tree.
            returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(applicationHomeVariable.getHomeCharset(), EpbSharedObjects.getSiteNum(), this.applicationHomeVariable.getHomeUserId(), recKey.toString(), mldmas.getTimeStamp(), "MLDMAS", treeUploadDatas);
            if (returnValueManager == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeAppCode(), MLDMGT.class.getSimpleName(), "MSG_ID_9", "Error talking to web service", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            //synch again
            boolean result = MldFunction.checkAndSynch("MLDMAS", recKey);
            // A failed re-sync only shows a message. The save still counts as successful and the
            // modified state is cleared.
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }

            this.resetModifiedMld(false);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Saves the import charges against the selected line's SRC_REC_KEY, which is the MLMAS key,
     * with commas removed. It returns silently when not exactly one line is selected or the line
     * has no source key.
     */
    private void doSaveMlmaschg() {
        try {
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) this.mldlineTable.getModel();
            int modelIndex = this.getModelIndex(mldlineTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("SRC_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
            if (recKey == null) {
                return;
            }

            this.saveMlmaschgLogic(recKey);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * Snapshot of every import charge row as Mlmaschg entities. resetModifiedMl(true) rebuilds it
     * after each edit, and saveMlmaschgLogic uploads it.
     */
    private final List<Mlmaschg> modifiedMlmaschg = new ArrayList<Mlmaschg>();

    /**
     * Follows the same synchronise, check-out, upload and synchronise-again sequence as
     * saveMldchgLogic, on the MLMAS record. The tree holds the MLMAS header, the snapshot of
     * import charges and the locally stored MLMASSTK rows. On success the import modified state is
     * cleared.
     */
    private boolean saveMlmaschgLogic(BigDecimal recKey) {
        try {
            if (recKey == null) {
                return true;
            }
            boolean isSynAll = com.solrolin.app.mldmgt.internal.MldFunction.checkAndSynch("MLMAS", recKey);
            if (!isSynAll) {
                return false;
            }
            Mlmas mlmas = (Mlmas) com.solrolin.epbtls.EpbApplicationUtility.findEntityBeanWithRecKey(Mlmas.class, recKey);
            List<Mlmaschg> mlmaschgs = new ArrayList<Mlmaschg>();
            if (modifiedMlmaschg == null || modifiedMlmaschg.isEmpty()) {
                return false;
            }
            mlmaschgs.addAll(modifiedMlmaschg);
            List<Object> mlmasstks = LocalPersistence.getResultList(
                    Mlmasstk.class,
                    "SELECT * FROM MLMASSTK WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC",
                    new Object[]{recKey});
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    com.solrolin.epbfrw.EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    "MLMAS",
                    recKey.toString(),
                    mlmas.getTimeStamp());
            if (returnValueManager == null) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_9",
                        "Error talking to web service",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            ArrayList<TreeUploadData> treeUploadDatas = new ArrayList<TreeUploadData>();
            // Upload order: the MLMAS header rows, then each charge, then each stock row, all
            // children tagged with the MLMAS key as RefRecKey.
            ArrayList<TreeUploadData> header = (ArrayList<TreeUploadData>) TreeUploadDataFormatter.formatHeader(mlmas);
            if (mlmaschgs != null && !mlmaschgs.isEmpty()) {
                for (Mlmaschg mlmaschg : mlmaschgs) {
                    List<TreeUploadData> chgs = TreeUploadDataFormatter.formatHeader(mlmaschg);
                    for (TreeUploadData treeUploadData : chgs) {
                        treeUploadData.setRefRecKey(recKey.toString());
                    }
                    header.addAll(chgs);
                }
            }
            if (mlmasstks != null && !mlmasstks.isEmpty()) {
                for (Object object : mlmasstks) {
                    Mlmasstk mlmasstk = (Mlmasstk) object;
                    List<TreeUploadData> lines = TreeUploadDataFormatter.formatHeader(mlmasstk);
                    for (TreeUploadData treeUploadData : lines) {
                        treeUploadData.setRefRecKey(recKey.toString());
                    }
                    header.addAll(lines);
                }
                mlmasstks.clear();
            }
            treeUploadDatas.addAll(header);
            returnValueManager = new EpbWebServiceConsumer().consumeUpdateMasterDetailCheckOut(
                    applicationHomeVariable.getHomeCharset(),
                    com.solrolin.epbfrw.EpbSharedObjects.getSiteNum(),
                    applicationHomeVariable.getHomeUserId(),
                    recKey.toString(),
                    mlmas.getTimeStamp(),
                    "MLMAS",
                    treeUploadDatas);
            if (returnValueManager == null) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_9",
                        "Error talking to web service",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            boolean result = com.solrolin.app.mldmgt.internal.MldFunction.checkAndSynch("MLMAS", recKey);
            if (!result) {
                EpbSimpleMessenger.showSimpleMessage("Synch failed");
            }
            resetModifiedMl(false);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Asks the web service to generate a billing requisition of type "MLDTOINV" for the selected
     * master, using the bill account entered in the billing tab. It first checks that at least one
     * charge row in either charge grid has a non-blank ITEM_REF. On success it reloads the billing
     * requisition grid.
     */
    private void doGenInvButtonActionPerformed() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            if (mldmasEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }
            // Example: export charge ITEM_REF values "  " and null, plus one import charge with
            // "A1", pass the check. If every value is null or blank, the message is shown and
            // nothing is generated. Once a reference is found, the remaining iterations skip their
            // body.
            boolean chkItemRef = false;
            for (int i = 0; i < mldchgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            for (int i = 0; i < mlmaschgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            if (!chkItemRef) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please check item refs, all is empty.",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                    : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            String locId = columnToValueMapping.get("LOC_ID") == null ? null
                    : columnToValueMapping.get("LOC_ID").toString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = com.solrolin.epbfrw.EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            String billId = billIdTextField.getText();
            // The master's own LOC_ID is sent as the location, while org, user and charset come
            // from the home values.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(charset, siteNum, orgId, locId, recKey.toString(), userId, billId, "MLDTOINV");
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    MLDMGT.class.getSimpleName(),
                    "MSG_ID_7",
                    "Success.",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            refreshMlbillmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Works the same as the billing requisition button with the same ITEM_REF check. It sends no
     * bill account, uses type "MLDTOSINV" and reloads the supplier billing grid on success.
     */
    private void doGenSinvButtonActionPerformed() {
        try {
            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            if (mldmasEpbTableModel.getRowCount() == 0) {
                return;
            }
            int modelIndex = getModelIndex(mldmasTable);
            if (modelIndex == -1) {
                return;
            }
            boolean chkItemRef = false;
            for (int i = 0; i < mldchgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            for (int i = 0; i < mlmaschgEpbTableModel.getRowCount(); i++) {
                if (!chkItemRef) {
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    String itemRef = columnToValueMapping.get("ITEM_REF") == null ? null : (String) columnToValueMapping.get("ITEM_REF");
                    if (itemRef != null && !"".equals(itemRef.trim())) {
                        chkItemRef = true;
                    }
                }
            }
            if (!chkItemRef) {
                EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        MLDMGT.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please check item refs, all is empty.",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(modelIndex);
            BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                    : new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
            String locId = columnToValueMapping.get("LOC_ID") == null ? null
                    : columnToValueMapping.get("LOC_ID").toString();
            String charset = applicationHomeVariable.getHomeCharset();
            String siteNum = com.solrolin.epbfrw.EpbSharedObjects.getSiteNum();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String userId = applicationHomeVariable.getHomeUserId();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGenDoc(charset, siteNum, orgId, locId, recKey.toString(), userId, null, "MLDTOSINV");
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return;
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    MLDMGT.class.getSimpleName(),
                    "MSG_ID_7",
                    "Success.",
                    null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            refreshMlsinvmas();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * When either charge grid has pending edits, asks whether to save them, saving import charges
     * before export charges. The frame's models are cleaned up and the shared convertor closed
     * only after that, and only the five online grids named below are cleaned up.
     */
    private void doFormInternalFrameClosing() {
        try {
            if (isModifiedMl || isModifiedMld) {
                EpMsg confirmMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                        applicationHomeVariable.getHomeCharset(),
                        getAppCode(),
                        this.getClass().getSimpleName(),
                        "MSG_ID_10",
                        "Do you want to save the changes you have made?",
                        null);
                int decision = EpbSimpleMessenger.showSimpleConfirmation(this, confirmMsg.getMsg(), confirmMsg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
                // Any answer other than Yes returns here, before the models are cleaned up and the
                // convertor is closed.
                if (decision != JOptionPane.YES_OPTION) {
                    return;
                } else {
                    boolean isSuccess = true;
                    if (isModifiedMl) {
                        isSuccess = saveMlmaschgLogic(modifiedMlRecKey);
                    }
                    if (!isSuccess) {
                        EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                                com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                MLDMGT.class.getSimpleName(),
                                "MSG_ID_11",
                                "Save failed.",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        // After a failed save the master row holding the unsaved export charges is
                        // selected again, and the cleanup below does not run.
                        reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                        return;
                    }
                    if (isModifiedMld) {
                        isSuccess = saveMldchgLogic(modifiedMldRecKey);
                    }
                    if (!isSuccess) {
                        EpMsg epMsg = com.solrolin.epbett.util.EpbCommonQueryUtility.getMessage(
                                com.solrolin.epbfrw.EpbSharedObjects.getCharset(),
                                applicationHomeVariable.getHomeAppCode(),
                                MLDMGT.class.getSimpleName(),
                                "MSG_ID_11",
                                "Save failed.",
                                null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        reHighlightModifiedLine("MLDMAS", modifiedMldRecKey);
                        return;
                    }
                }
            }
            ((EpbTableModel) mldmasTable.getModel()).cleanUp();
            ((EpbTableModel) mldlineTable.getModel()).cleanUp();
            ((EpbTableModel) mlddtlTable.getModel()).cleanUp();
            ((EpbTableModel) mlmaschgTable.getModel()).cleanUp();
            ((EpbTableModel) mldchgTable.getModel()).cleanUp();
            // The shared convertor is closed after the models that use it have been cleaned up.
            customRenderingConvertor.close();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the home org's rate for the purchase currency on the given date. On failure it
     * shows the error and returns null, which the caller then stores as the row's rate.
     */
    private BigDecimal getCurrRateP(Date docDate, String purCurrId) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            BigDecimal currRateP = com.solrolin.epbett.util.EpbCommonQueryUtility.getCurrRate(orgId, purCurrId, docDate);
            return currRateP;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Editor for charge amounts. The base number check runs first, and then the trimmed text must
     * parse as a BigDecimal that is not below zero. Examples: "0" and "12.50" pass, while "-5" and
     * text the parser rejects fail.
     */
    private final class AssignedQtyEditor extends NumberTextField {

        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty = null;
                try {
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                // compareTo greater than zero means zero is larger than the amount, so the amount
                // is negative.
                if (BigDecimal.ZERO.compareTo(assignedQty) > 0) {
                    return false;
                }
                return true;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
                return false;
            }
        }
    }

    /**
     * Listens on the export charge grid's editor. It compares the value before and after an edit
     * and forwards real changes to columnUpdated.
     */
    private final class TableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                //改動過
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    // Reached only when the value changed: null to "" counts as a change, but
                    // "USD" to an equal "USD" does not.
                    columnUpdated(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * A cancelled edit leaves the modified state and totals unchanged.
         */
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Listens on the import charge grid's editor with the same change test, forwarding to
     * columnUpdatedForMlmasChg.
     */
    private final class MlmaschgTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);

                //改動過
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null)
                        || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdatedForMlmasChg(epbTableModel, row, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }

    /**
     * Reacts to a committed export charge edit. It fills supplier or customer names from MLOWNER,
     * sets the purchase rate when the currency changes, recomputes the export totals when an
     * amount changes, and finally marks the export grid modified.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {

        String suppId;
        Mlowner mlowner;
        String custId;
        String currId;
        BigDecimal currRate;
        int modelIndex;
        EpbTableModel mldmasEpbTableModel;
        Map<String, Object> columnoToValueMapping;
        Date docDate;
        if ("SUPP_ID".equals(columnName)) {
            // The value is read back from the row's mapping, not from the event, and a null id
            // becomes "".
            suppId = ((currentColumnToValueMapping.get("SUPP_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("SUPP_ID")));
            if ((suppId != null) && (!suppId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{suppId}));
                // An id not found in MLOWNER leaves the previous name in place. A cleared id
                // blanks the name.
                if (mlowner != null) {
                    currentColumnToValueMapping.put("SUPP_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("SUPP_NAME", "");
            }
            // setRow writes the updated mapping back, so the name column shows the looked-up
            // value.
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CUST_ID".equals(columnName)) {
            custId = ((currentColumnToValueMapping.get("CUST_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("CUST_ID")));
            if ((custId != null) && (!custId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{custId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("CUST_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("CUST_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CURR_ID_P".equals(columnName)) {
            currId = ((currentColumnToValueMapping.get("CURR_ID_P") == null) ? "" : ((String) currentColumnToValueMapping.get("CURR_ID_P")));

            // The rate date is the selected master's DOC_DATE. With no single master selected, or
            // no DOC_DATE, it is today's date.
            modelIndex = getModelIndex(mldmasTable);
            mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            columnoToValueMapping = ((modelIndex == -1) ? null : mldmasEpbTableModel.getColumnToValueMapping(modelIndex));
            docDate = (((modelIndex != -1) && (columnoToValueMapping.get("DOC_DATE") != null)) ? ((Date) columnoToValueMapping.get("DOC_DATE")) : new Date());

            // A blank currency leaves the existing rate untouched.
            if ((currId != null) && (!currId.equals(""))) {
                currRate = getCurrRateP(docDate, currId);
                currentColumnToValueMapping.put("CURR_RATE_P", currRate);
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }else if ("CHG_AMT_S".equals(columnName)) {
            // Amount edits only recompute the totals. The amount itself is already in the row.
            calculateExpTotals();
        }else if ("CHG_AMT_P".equals(columnName)) {
            calculateExpTotals();
        }

        // Every changed column, including columns without a branch such as CHG_DESC or REMARK,
        // marks the export grid modified and takes a fresh snapshot of all its rows.
        resetModifiedMld(true);
    }

    /**
     * Same role as columnUpdated for the import charge grid. The rate date here comes from the
     * selected line's SRC_DOC_DATE instead of the master's DOC_DATE, and the owner ids are
     * SMLOWNER_ID and CMLOWNER_ID.
     */
    private void columnUpdatedForMlmasChg(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {

        String suppId;
        Mlowner mlowner;
        String custId;
        String currId;
        BigDecimal currRate;
        int modelIndex;
        EpbTableModel mldmasEpbTableModel;
        Map<String, Object> columnoToValueMapping;
        Date docDate;
        if ("CURR_ID_P".equals(columnName)) {
            currId = ((currentColumnToValueMapping.get("CURR_ID_P") == null) ? "" : ((String) currentColumnToValueMapping.get("CURR_ID_P")));

            modelIndex = getModelIndex(mldlineTable);
            mldmasEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            columnoToValueMapping = ((modelIndex == -1) ? null : mldmasEpbTableModel.getColumnToValueMapping(modelIndex));
            docDate = (((modelIndex != -1) && (columnoToValueMapping.get("SRC_DOC_DATE") != null)) ? ((Date) columnoToValueMapping.get("SRC_DOC_DATE")) : new Date());

            if ((currId != null) && (!currId.equals(""))) {
                currRate = getCurrRateP(docDate, currId);
                currentColumnToValueMapping.put("CURR_RATE_P", currRate);
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }else if ("CHG_AMT_S".equals(columnName)) {
            calculateImpTotals();
        }else if ("CHG_AMT_P".equals(columnName)) {
            calculateImpTotals();
        }else if ("SMLOWNER_ID".equals(columnName)) {
            suppId = ((currentColumnToValueMapping.get("SMLOWNER_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("SMLOWNER_ID")));
            if ((suppId != null) && (!suppId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{suppId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("SMLOWNER_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("SMLOWNER_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CMLOWNER_ID".equals(columnName)) {
            custId = ((currentColumnToValueMapping.get("CMLOWNER_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("CMLOWNER_ID")));
            if ((custId != null) && (!custId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{custId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("CMLOWNER_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("CMLOWNER_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }

        // Every changed column marks the import grid modified and takes a fresh snapshot of all
        // its rows.
        resetModifiedMl(true);
    }
    
    /**
     * Sums CHG_AMT_S as sales and CHG_AMT_P as cost over all import charge rows, with null treated
     * as zero, and shows profit as sales minus cost. Example: rows (S 150, P 100) and (S 50, P 80)
     * give sales 200, cost 180 and profit 20. An empty grid shows zero in all three fields.
     */
    final void calculateImpTotals(){
        try {
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal profitLost = BigDecimal.ZERO;

            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();

            for(int i=0 ; i<mlmaschgEpbTableModel.getRowCount() ; i++){
                Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);                

                // Commas are removed before parsing, so a displayed "1,200.50" counts as 1200.50.
                BigDecimal chgAmtP = (columnToValueMapping.get("CHG_AMT_P") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_P").toString().replaceAll(",", "")));
                BigDecimal chgAmtS = (columnToValueMapping.get("CHG_AMT_S") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_S").toString().replaceAll(",", "")));

                totalSales = totalSales.add(chgAmtS);
                totalCost = totalCost.add(chgAmtP);
            }

            profitLost = totalSales.subtract(totalCost);

            // The three fields use the shared amount format, so a negative profit shows as
            // formatted by that format.
            totalCostTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCost));
            totalSalesTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
            profitLossTextField.setText(EpbSharedObjects.getAmountFormat().format(profitLost));            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Same calculation over the export charge rows, written to the fields with the Exp suffix.
     */
    final void calculateExpTotals(){
        try {
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal profitLost = BigDecimal.ZERO;

            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();

            for(int i=0 ; i<mldchgEpbTableModel.getRowCount() ; i++){
                Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);                

                BigDecimal chgAmtP = (columnToValueMapping.get("CHG_AMT_P") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_P").toString().replaceAll(",", "")));
                BigDecimal chgAmtS = (columnToValueMapping.get("CHG_AMT_S") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_S").toString().replaceAll(",", "")));

                totalSales = totalSales.add(chgAmtS);
                totalCost = totalCost.add(chgAmtP);
            }

            profitLost = totalSales.subtract(totalCost);

            totalCostExpTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCost));
            totalSalesExpTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
            profitLossExpTextField.setText(EpbSharedObjects.getAmountFormat().format(profitLost));            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Sets the import modified flag. With true it rebuilds the snapshot from every row in the
     * grid, so a save sends all rows and not only the edited one. With false it only empties the
     * snapshot. A failure while building empties the list and leaves the flag as set.
     */
    private void resetModifiedMl(boolean isBool){
        try {
            this.isModifiedMl = isBool;

            if(isBool){
                // The list is emptied first, so repeated edits replace the snapshot instead of
                // adding rows twice.
                this.modifiedMlmaschg.clear();
                EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
                for(int i=0 ; i<mlmaschgEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    Mlmaschg mlmaschg = (Mlmaschg) EpbBeansUtility.buildEntityInstance(Mlmaschg.class, columnToValueMapping);
                    this.modifiedMlmaschg.add(mlmaschg);
                }
            }else{
                this.modifiedMlmaschg.clear();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);

            this.modifiedMlmaschg.clear();
        }
    }
    
    /**
     * Same rules as resetModifiedMl for the export charge grid and its Mldchg snapshot.
     */
    private void resetModifiedMld(boolean isBool){
        try {
            this.isModifiedMld = isBool;

            if(isBool){
                this.modifiedMldchg.clear();
                EpbTableModel mlchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
                for(int i=0 ; i<mlchgEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mlchgEpbTableModel.getColumnToValueMapping(i);
                    Mldchg mldchg = (Mldchg) EpbBeansUtility.buildEntityInstance(Mldchg.class, columnToValueMapping);
                    this.modifiedMldchg.add(mldchg);
                }
            }else{
                this.modifiedMldchg.clear();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);

            this.modifiedMldchg.clear();
        }
    }
    
    /**
     * Reselects the MLDMAS row whose REC_KEY (or, for "MLMAS", the MLDLINE row whose SRC_REC_KEY)
     * equals recKey, converting the model index to the view
     * index so the selection stays correct when the table is sorted. Only the first match is
     * selected; other table names are ignored.
     */
    private void reHighlightModifiedLine(String tableName, BigDecimal recKey){
        try {
            if(tableName.equals("MLDMAS")){
                EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
                for(int i=0 ; i<mldmasEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(i);                
                    // Commas are removed before parsing so a formatted key still compares equal.
                    // compareTo treats 1001 and 1001.0 as the same key.
                    BigDecimal key = (columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", "")));
                    if(key != null && key.compareTo(recKey) == 0){
                        // The model index is converted to a view index so that the right visual
                        // row is selected in a sorted table.
                        int viewIndex = mldmasTable.convertRowIndexToView(i);
                        // Setting the selection fires the table's selection listener in the same
                        // way a user click does.
                        mldmasTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                        break;
                    }
                }
            }else if(tableName.equals("MLMAS")){
                EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
                for(int i=0 ; i<mldlineEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mldlineEpbTableModel.getColumnToValueMapping(i);
                    BigDecimal key = (columnToValueMapping.get("SRC_REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", "")));
                    if(key != null && key.compareTo(recKey) == 0){
                        int viewIndex = mldlineTable.convertRowIndexToView(i);
                        mldlineTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JPanel attachmentPanel;
    public JLabel awbNoLabel;
    public JLabel billIdLabe;
    public JTextField billNameTextField;
    public JPanel billingPanel;
    public JPanel billingRequisitionPanel;
    public JLabel docIdLabel;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JScrollPane epAttachScrollPane;
    public JPanel expChargePanel;
    public JButton genSinvButton;
    public JPanel impChargePanel;
    public JPanel invPanel;
    public JTabbedPane lowerTabbedPane;
    public JLabel mlbillmasInfoLabel;
    public JScrollPane mlbillmasScrollPane;
    public JScrollPane mldchgScrollPane;
    public JScrollPane mlddtlScrollPane;
    public JScrollPane mldlineScrollPane;
    public JScrollPane mldmasScrollPane;
    public JScrollPane mlmaschgScrollPane;
    public JTextField mlownerNameTextField;
    public JLabel mlsinvmasInfoLabel;
    public JScrollPane mlsinvmasScrollPane;
    public JButton openButton;
    public JPanel orderInDespatchPanel;
    public JLabel permitNoLabel;
    /**
     * The profit, cost and sales fields without a suffix show the import totals, and those with
     * the Exp suffix show the export totals.
     */
    public JLabel profitLossExpLabel;
    public JTextField profitLossExpTextField;
    public JLabel profitLossLabel;
    public JTextField profitLossTextField;
    public JPanel queryPanel;
    public JPanel schedulePanel;
    public JPanel sinvPanel;
    public JLabel statusFlgLabel;
    public JTabbedPane tabbedPane;
    public JLabel totalCostExpLabel;
    public JTextField totalCostExpTextField;
    public JLabel totalCostLabel;
    public JTextField totalCostTextField;
    public JLabel totalSalesExpLabel;
    public JTextField totalSalesExpTextField;
    public JLabel totalSalesLabel;
    public JTextField totalSalesTextField;
    public JPanel upperPanel;
    public JTextField vslNameTextField;

    /**
     * With no home values given, preInit builds them from the session's shared objects.
     */
    public MLDMGT() {
        this(null);
    }

    /**
     * The order is fixed: home values first, because postInit reads them, then the components,
     * then the wiring that needs both.
     */
    public MLDMGT(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    /**
     * Exposes the same instance the frame uses, so changes made through it affect later queries
     * and calls.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Creates every component, then sets its properties, bindings and nested layouts. The query
     * panel sits above a horizontal split. Its left side holds the master grid over tabs for
     * lines, schedule and attachments, and its right side holds tabs for import charges, export
     * charges, billing and billing requisitions. Each grid gets an empty placeholder model here,
     * which postInit replaces.
     */
    private void initComponents() {

        // The group must exist before the bindings below are added. It starts working only when
        // bind() runs at the end.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        verticalSplitPane = new JSplitPane();
        queryPanel = new JPanel();
        dualLabel1 = new JLabel();
        queryButton = new JButton();
        dualLabel2 = new JLabel();
        vslIdLabel = new JLabel();
        vslIdTextField = new JTextField();
        vslNameTextField = new JTextField();
        vslIdLovButton = new GeneralLovButton();
        mlownerIdButton = new GeneralLovButton();
        mlownerNameTextField = new JTextField();
        mlownerIdTextField = new JTextField();
        mlownerIdLabel = new JLabel();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        awbNoLabel = new JLabel();
        awbNoTextField = new JTextField();
        docIdLabel = new JLabel();
        docIdTextField = new JTextField();
        permitNoLabel = new JLabel();
        permitNoTextField = new JTextField();
        splitPane = new JSplitPane();
        innerSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        mldmasEpbTableToolBar = new EpbTableToolBar();
        mldmasScrollPane = new JScrollPane();
        mldmasTable = new JTable();
        lowerTabbedPane = new JTabbedPane();
        orderInDespatchPanel = new JPanel();
        mldlineEpbTableToolBar = new EpbTableToolBar();
        mldlineScrollPane = new JScrollPane();
        mldlineTable = new JTable();
        schedulePanel = new JPanel();
        mlddtlEpbTableToolBar = new EpbTableToolBar();
        mlddtlScrollPane = new JScrollPane();
        mlddtlTable = new JTable();
        attachmentPanel = new JPanel();
        epAttachEpbTableToolBar = new EpbTableToolBar();
        epAttachScrollPane = new JScrollPane();
        epAttachTable = new JTable();
        openButton = new JButton();
        tabbedPane = new JTabbedPane();
        impChargePanel = new JPanel();
        mlmaschgEpbTableToolBar = new EpbTableToolBar();
        mlmaschgScrollPane = new JScrollPane();
        mlmaschgTable = new JTable();
        totalSalesLabel = new JLabel();
        totalSalesTextField = new JTextField();
        totalCostTextField = new JTextField();
        totalCostLabel = new JLabel();
        profitLossLabel = new JLabel();
        profitLossTextField = new JTextField();
        expChargePanel = new JPanel();
        mldchgEpbTableToolBar = new EpbTableToolBar();
        mldchgScrollPane = new JScrollPane();
        mldchgTable = new JTable();
        totalCostExpLabel = new JLabel();
        totalCostExpTextField = new JTextField();
        totalSalesExpLabel = new JLabel();
        totalSalesExpTextField = new JTextField();
        profitLossExpLabel = new JLabel();
        profitLossExpTextField = new JTextField();
        billingPanel = new JPanel();
        genInvButton = new JButton();
        genSinvButton = new JButton();
        billIdLabe = new JLabel();
        billIdTextField = new JTextField();
        billNameTextField = new JTextField();
        billIdLovButton = new GeneralLovButton();
        billingRequisitionPanel = new JPanel();
        verticalInnerSplitPane = new JSplitPane();
        invPanel = new JPanel();
        mlbillmasEpbTableToolBar = new EpbTableToolBar();
        mlbillmasScrollPane = new JScrollPane();
        mlbillmasTable = new JTable();
        mlbillmasInfoLabel = new JLabel();
        sinvPanel = new JPanel();
        mlsinvmasEpbTableToolBar = new EpbTableToolBar();
        mlsinvmasScrollPane = new JScrollPane();
        mlsinvmasTable = new JTable();
        mlsinvmasInfoLabel = new JLabel();

        // The frame can be closed, iconified, maximised and resized, and prefers a size of 800 by
        // 650.
        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        setTitle("MLDMGT");
        setToolTipText("");
        setPreferredSize(new Dimension(800, 650));
        // Only the closing event does any work, and it goes through formInternalFrameClosing to
        // the save prompt and cleanup.
        addInternalFrameListener(new InternalFrameListener() {
            public void internalFrameActivated(InternalFrameEvent evt) {
            }
            public void internalFrameClosed(InternalFrameEvent evt) {
            }
            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }
            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }
            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }
            public void internalFrameIconified(InternalFrameEvent evt) {
            }
            public void internalFrameOpened(InternalFrameEvent evt) {
            }
        });

        // The top divider sits at 62 pixels, which matches the query panel's preferred height of
        // 62.
        verticalSplitPane.setBorder(null);
        verticalSplitPane.setDividerLocation(62);
        verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        // Etched border type 0 is the raised style. Several panels below use the same border.
        queryPanel.setBorder(BorderFactory.createEtchedBorder(0));
        queryPanel.setName("queryPanel");
        queryPanel.setPreferredSize(new Dimension(784, 62));

        dualLabel1.setName("dualLabel1");

        // Font style 1 is bold and style 0 is plain throughout this layout.
        queryButton.setFont(new Font("Arial", 1, 12));
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/query.gif")));
        queryButton.setToolTipText("Query");
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton");
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                queryButtonActionPerformed(evt);
            }
        });

        dualLabel2.setName("dualLabel2");

        vslIdLabel.setFont(new Font("SansSerif", 1, 12));
        vslIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        vslIdLabel.setText("Vessel ID:");

        vslIdTextField.setFont(new Font("SansSerif", 0, 12));

        vslNameTextField.setEditable(false);
        vslNameTextField.setFont(new Font("SansSerif", 0, 12));

        // One-way binding: whatever is typed as the vessel ID passes through the vessel-name
        // converter into the read-only name field next to it.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, vslIdTextField, ELProperty.create("${text}"), vslNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Vessel_Name));
        bindingGroup.addBinding(binding);

        vslIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        vslIdLovButton.setSpecifiedLovId("MLVESSEL");
        vslIdLovButton.setTextFieldForValueAtPosition1(vslIdTextField);

        mlownerIdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        mlownerIdButton.setSpecifiedLovId("MLOWNERCUST");
        mlownerIdButton.setTextFieldForValueAtPosition1(mlownerIdTextField);
        // Two-way binding that keeps the owner LOV button's specifiedParaId equal to the vessel ID
        // text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, vslIdTextField, ELProperty.create("${text}"), mlownerIdButton, BeanProperty.create("specifiedParaId"));
        bindingGroup.addBinding(binding);

        mlownerNameTextField.setEditable(false);
        mlownerNameTextField.setFont(new Font("SansSerif", 0, 12));
        // The owner name field shows the name that the owner-name converter gives for the typed
        // owner ID.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, mlownerIdTextField, ELProperty.create("${text}"), mlownerNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);

        mlownerIdTextField.setFont(new Font("SansSerif", 0, 12));

        mlownerIdLabel.setFont(new Font("SansSerif", 1, 12));
        mlownerIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        mlownerIdLabel.setText("Contact ID:");
        mlownerIdLabel.setToolTipText("Mlowner ID");

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel");

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12));
        // The status combo reads the same MLDMGT STATUS_FLG constants that the master grid's
        // renderer uses.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("MLDMGT");

        awbNoLabel.setFont(new Font("SansSerif", 1, 12));
        awbNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        awbNoLabel.setText("Awb no:");

        awbNoTextField.setFont(new Font("SansSerif", 0, 12));

        docIdLabel.setFont(new Font("SansSerif", 1, 12));
        docIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");

        docIdTextField.setFont(new Font("SansSerif", 0, 12));

        permitNoLabel.setFont(new Font("SansSerif", 1, 12));
        permitNoLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        permitNoLabel.setText("Permit no:");

        permitNoTextField.setFont(new Font("SansSerif", 0, 12));

        // Two rows of criteria: vessel, document ID and status on the first row, and owner, AWB
        // number and permit number on the second. The query button sits after the LOV buttons, and
        // the two dual labels frame the rows.
        GroupLayout queryPanelLayout = new GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(queryPanelLayout.createSequentialGroup()
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(mlownerIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(mlownerIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(mlownerNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslNameTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                                .addGap(2, 2, 2)
                                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(mlownerIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                        .addGap(2, 2, 2)
                        .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(awbNoLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(awbNoTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(permitNoLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, queryPanelLayout.createSequentialGroup()
                                .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(62, 62, 62))
                            .addGroup(queryPanelLayout.createSequentialGroup()
                                .addComponent(permitNoTextField, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(39, 39, 39))))))
        );
        // Every control in a row is 23 pixels high, with a 2 pixel gap between the rows and a
        // zero-height dualLabel2 at the bottom.
        queryPanelLayout.setVerticalGroup(
            queryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(queryPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(vslIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(vslIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(queryPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlownerIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlownerIdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(awbNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(awbNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(permitNoTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        // The query panel is the top part of the vertical split.
        verticalSplitPane.setLeftComponent(queryPanel);

        // The main horizontal divider starts at 420 pixels and is 4 pixels thick.
        splitPane.setBorder(null);
        splitPane.setDividerLocation(420);
        splitPane.setDividerSize(4);

        // The inner vertical split puts the master grid above the detail tabs, with its divider at
        // 320 pixels.
        innerSplitPane.setBorder(null);
        innerSplitPane.setDividerLocation(320);
        innerSplitPane.setDividerSize(4);
        innerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        upperPanel.setBorder(BorderFactory.createEtchedBorder(0));
        upperPanel.setName("upperPanel");
        upperPanel.setPreferredSize(new Dimension(790, 400));

        // This placeholder model has no rows or columns, and postInit replaces it before any query
        // runs.
        mldmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mldmasScrollPane.setViewportView(mldmasTable);

        // The master toolbar sits directly above its scroll pane, and both stretch with the panel.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mldmasScrollPane, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                    .addComponent(mldmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                )
            )
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(mldmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mldmasScrollPane, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
            )
        );

        innerSplitPane.setLeftComponent(upperPanel);

        lowerTabbedPane.setFont(new Font("SansSerif", 1, 12));
        lowerTabbedPane.setName("tabbedPane");

        orderInDespatchPanel.setBorder(BorderFactory.createEtchedBorder(0));
        orderInDespatchPanel.setName("middlePanel");

        // The line grid also starts with an empty placeholder model.
        mldlineTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mldlineScrollPane.setViewportView(mldlineTable);

        // The line toolbar stands above the line scroll pane with a 2 pixel gap.
        GroupLayout orderInDespatchPanelLayout = new GroupLayout(orderInDespatchPanel);
        orderInDespatchPanel.setLayout(orderInDespatchPanelLayout);
        orderInDespatchPanelLayout.setHorizontalGroup(
            orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(orderInDespatchPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mldlineScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                    .addComponent(mldlineEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)
                )
                .addGap(0, 0, 0))
        );
        orderInDespatchPanelLayout.setVerticalGroup(
            orderInDespatchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(orderInDespatchPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mldlineEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mldlineScrollPane, GroupLayout.DEFAULT_SIZE, 167, Short.MAX_VALUE))
        );

        // Tab order of the lower pane: lines ("Order in Despatch"), then "Schedule", then
        // "Attachment".
        lowerTabbedPane.addTab("Order in Despatch", orderInDespatchPanel);

        mlddtlTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlddtlScrollPane.setViewportView(mlddtlTable);

        // The schedule toolbar sits directly above its scroll pane.
        GroupLayout schedulePanelLayout = new GroupLayout(schedulePanel);
        schedulePanel.setLayout(schedulePanelLayout);
        schedulePanelLayout.setHorizontalGroup(
            schedulePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlddtlEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
            .addComponent(mlddtlScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
        );
        schedulePanelLayout.setVerticalGroup(
            schedulePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(schedulePanelLayout.createSequentialGroup()
                .addComponent(mlddtlEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mlddtlScrollPane, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
            )
        );

        lowerTabbedPane.addTab("Schedule", schedulePanel);

        epAttachTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        epAttachScrollPane.setViewportView(epAttachTable);

        // The Open button downloads the selected attachment through openButtonActionPerformed.
        openButton.setFont(new Font("SansSerif", 1, 12));
        openButton.setText("Open");
        openButton.setMaximumSize(new Dimension(100, 23));
        openButton.setMinimumSize(new Dimension(100, 23));
        openButton.setPreferredSize(new Dimension(100, 23));
        openButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openButtonActionPerformed(evt);
            }
        });

        // The attachment toolbar shares a row with the Open button, and the grid fills the space
        // below.
        GroupLayout attachmentPanelLayout = new GroupLayout(attachmentPanel);
        attachmentPanel.setLayout(attachmentPanelLayout);
        attachmentPanelLayout.setHorizontalGroup(
            attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(epAttachScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, attachmentPanelLayout.createSequentialGroup()
                .addComponent(epAttachEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 327, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
        );
        attachmentPanelLayout.setVerticalGroup(
            attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(attachmentPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(attachmentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(openButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(epAttachEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(2, 2, 2)
                .addComponent(epAttachScrollPane, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE)
            )
        );

        lowerTabbedPane.addTab("Attachment", attachmentPanel);

        // The detail tabs become the bottom part of the inner split, and the inner split becomes
        // the left side of the main split.
        innerSplitPane.setRightComponent(lowerTabbedPane);

        splitPane.setLeftComponent(innerSplitPane);

        // The inner split pane's accessible parent is set to the main split pane.
        innerSplitPane.getAccessibleContext().setAccessibleParent(splitPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane");

        impChargePanel.setBorder(BorderFactory.createEtchedBorder(0));
        impChargePanel.setName("middlePanel");

        mlmaschgTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlmaschgScrollPane.setViewportView(mlmaschgTable);

        totalSalesLabel.setFont(new Font("SansSerif", 1, 12));
        totalSalesLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalSalesLabel.setText("Sales:");
        totalSalesLabel.setToolTipText("Total Sales");

        // The totals fields are yellow, read-only and right-aligned, and only the calculate
        // methods write to them.
        totalSalesTextField.setBackground(new Color(255, 255, 0));
        totalSalesTextField.setEditable(false);
        totalSalesTextField.setFont(new Font("SansSerif", 1, 12));
        totalSalesTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCostTextField.setBackground(new Color(255, 255, 0));
        totalCostTextField.setEditable(false);
        totalCostTextField.setFont(new Font("SansSerif", 1, 12));
        totalCostTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalCostLabel.setFont(new Font("SansSerif", 1, 12));
        totalCostLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCostLabel.setText("Cost:");
        totalCostLabel.setToolTipText("Total Cost");

        profitLossLabel.setFont(new Font("SansSerif", 1, 12));
        profitLossLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        profitLossLabel.setText("Profit/Loss:");
        profitLossLabel.setToolTipText("Profit/Loss");

        profitLossTextField.setBackground(new Color(255, 255, 0));
        profitLossTextField.setEditable(false);
        profitLossTextField.setFont(new Font("SansSerif", 1, 12));
        profitLossTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Import charges layout: toolbar, grid, then cost and sales on one row and profit or loss
        // on the row below, aligned to the right.
        GroupLayout impChargePanelLayout = new GroupLayout(impChargePanel);
        impChargePanel.setLayout(impChargePanelLayout);
        impChargePanelLayout.setHorizontalGroup(
            impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(impChargePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(mlmaschgScrollPane, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, impChargePanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 23, Short.MAX_VALUE)
                        .addComponent(totalCostLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(totalCostTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, impChargePanelLayout.createSequentialGroup()
                                .addComponent(profitLossLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2))
                            .addComponent(totalSalesLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(profitLossTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                            .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(mlmaschgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        impChargePanelLayout.setVerticalGroup(
            impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(impChargePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mlmaschgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mlmaschgScrollPane, GroupLayout.DEFAULT_SIZE, 441, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalSalesTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(impChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(profitLossTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(profitLossLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        // Import charges open as the first tab on the right-hand side.
        tabbedPane.addTab("Import Charges", impChargePanel);

        impChargePanel.getAccessibleContext().setAccessibleParent(splitPane);

        // The export charge grid also starts with a placeholder model.
        mldchgTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mldchgScrollPane.setViewportView(mldchgTable);

        totalCostExpLabel.setFont(new Font("SansSerif", 1, 12));
        totalCostExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalCostExpLabel.setText("Cost:");
        totalCostExpLabel.setToolTipText("Total Cost");

        totalCostExpTextField.setBackground(new Color(255, 255, 0));
        totalCostExpTextField.setEditable(false);
        totalCostExpTextField.setFont(new Font("SansSerif", 1, 12));
        totalCostExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        totalSalesExpLabel.setFont(new Font("SansSerif", 1, 12));
        totalSalesExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalSalesExpLabel.setText("Sales:");
        totalSalesExpLabel.setToolTipText("Total Sales");

        totalSalesExpTextField.setBackground(new Color(255, 255, 0));
        totalSalesExpTextField.setEditable(false);
        totalSalesExpTextField.setFont(new Font("SansSerif", 1, 12));
        totalSalesExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        profitLossExpLabel.setFont(new Font("SansSerif", 1, 12));
        profitLossExpLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        profitLossExpLabel.setText("Profit/Loss:");
        profitLossExpLabel.setToolTipText("Profit/Loss");

        profitLossExpTextField.setBackground(new Color(255, 255, 0));
        profitLossExpTextField.setEditable(false);
        profitLossExpTextField.setFont(new Font("SansSerif", 1, 12));
        profitLossExpTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        // Export charges use the same arrangement of toolbar, grid and totals as the import
        // charges.
        GroupLayout expChargePanelLayout = new GroupLayout(expChargePanel);
        expChargePanel.setLayout(expChargePanelLayout);
        expChargePanelLayout.setHorizontalGroup(
            expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mldchgEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addComponent(mldchgScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, expChargePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalCostExpLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalCostExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, expChargePanelLayout.createSequentialGroup()
                        .addComponent(profitLossExpLabel, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2))
                    .addComponent(totalSalesExpLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(profitLossExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesExpTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
        ));
        expChargePanelLayout.setVerticalGroup(
            expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(expChargePanelLayout.createSequentialGroup()
                .addComponent(mldchgEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(mldchgScrollPane, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalSalesExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalSalesExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(totalCostExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(expChargePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(profitLossExpTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(profitLossExpLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
        ));

        tabbedPane.addTab("Export Charges", expChargePanel);

        // Pressing this button generates a billing requisition. mldmasDefVal enables it only for
        // masters with status E.
        genInvButton.setFont(new Font("SansSerif", 1, 12));
        genInvButton.setText("Genrate Billing Requisition");
        genInvButton.setMaximumSize(new Dimension(100, 23));
        genInvButton.setMinimumSize(new Dimension(100, 23));
        genInvButton.setPreferredSize(new Dimension(100, 23));
        genInvButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genInvButtonActionPerformed(evt);
            }
        });

        // This button generates a supplier billing requisition through
        // genSinvButtonActionPerformed.
        genSinvButton.setFont(new Font("SansSerif", 1, 12));
        genSinvButton.setText("Genrate Supplier Invoice Requisition");
        genSinvButton.setMaximumSize(new Dimension(100, 23));
        genSinvButton.setMinimumSize(new Dimension(100, 23));
        genSinvButton.setPreferredSize(new Dimension(100, 23));
        genSinvButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                genSinvButtonActionPerformed(evt);
            }
        });

        billIdLabe.setFont(new Font("SansSerif", 1, 12));
        billIdLabe.setHorizontalAlignment(SwingConstants.TRAILING);
        billIdLabe.setText("Bill A/C:");
        billIdLabe.setToolTipText("Mlowner ID");

        billIdTextField.setFont(new Font("SansSerif", 0, 12));

        billNameTextField.setEditable(false);
        billNameTextField.setFont(new Font("SansSerif", 0, 12));

        // The bill account name field shows the owner name for the typed bill ID, using the same
        // converter as the owner field.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, billIdTextField, ELProperty.create("${text}"), billNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.Mlowner_Name));
        bindingGroup.addBinding(binding);

        billIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/mldmgt/ui/resources/zoom.png")));
        // The bill account LOV uses the MLOWNER list and writes its first value into the bill ID
        // field.
        billIdLovButton.setSpecifiedLovId("MLOWNER");
        billIdLovButton.setTextFieldForValueAtPosition1(billIdTextField);

        // The billing tab stacks the bill account row and the two generate buttons, and the 407
        // pixel container gap pushes them to the bottom of the tab.
        GroupLayout billingPanelLayout = new GroupLayout(billingPanel);
        billingPanel.setLayout(billingPanelLayout);
        billingPanelLayout.setHorizontalGroup(
            billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(genInvButton, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genSinvButton, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                    .addGroup(billingPanelLayout.createSequentialGroup()
                        .addComponent(billIdLabe, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(billIdTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(billNameTextField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(billIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(40, Short.MAX_VALUE))
        );
        billingPanelLayout.setVerticalGroup(
            billingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, billingPanelLayout.createSequentialGroup()
                .addContainerGap(407, Short.MAX_VALUE)
                .addGroup(billingPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(billIdLabe, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(billIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29)
                .addComponent(genInvButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(genSinvButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The billing tab comes after the two charge tabs.
        tabbedPane.addTab("Billing", billingPanel);

        // The billing requisitions tab splits vertically at 300 pixels, with customer requisitions
        // above and supplier requisitions below.
        verticalInnerSplitPane.setBorder(null);
        verticalInnerSplitPane.setDividerLocation(300);
        verticalInnerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        invPanel.setBorder(BorderFactory.createEtchedBorder(0));
        invPanel.setName("middlePanel");

        mlbillmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlbillmasScrollPane.setViewportView(mlbillmasTable);

        // The label over the customer requisition grid has a fixed size of 150 by 23 pixels.
        mlbillmasInfoLabel.setFont(new Font("SansSerif", 1, 12));
        mlbillmasInfoLabel.setText("Billing Requisition");
        mlbillmasInfoLabel.setMaximumSize(new Dimension(150, 23));
        mlbillmasInfoLabel.setMinimumSize(new Dimension(150, 23));
        mlbillmasInfoLabel.setPreferredSize(new Dimension(150, 23));

        // The label and the toolbar share the top row, and the grid fills the space below.
        GroupLayout invPanelLayout = new GroupLayout(invPanel);
        invPanel.setLayout(invPanelLayout);
        invPanelLayout.setHorizontalGroup(
            invPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, invPanelLayout.createSequentialGroup()
                .addGroup(invPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(invPanelLayout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(mlbillmasInfoLabel, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(mlbillmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE))
                    .addComponent(mlbillmasScrollPane, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        invPanelLayout.setVerticalGroup(
            invPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(invPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(invPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlbillmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlbillmasInfoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                )
                .addGap(2, 2, 2)
                .addComponent(mlbillmasScrollPane, GroupLayout.DEFAULT_SIZE, 269, Short.MAX_VALUE)
            )
        );

        verticalInnerSplitPane.setLeftComponent(invPanel);

        mlsinvmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        mlsinvmasScrollPane.setViewportView(mlsinvmasTable);

        // The label over the supplier requisition grid has the same fixed size.
        mlsinvmasInfoLabel.setFont(new Font("SansSerif", 1, 12));
        mlsinvmasInfoLabel.setText("Supplier Billing Requisition");
        mlsinvmasInfoLabel.setMaximumSize(new Dimension(150, 23));
        mlsinvmasInfoLabel.setMinimumSize(new Dimension(150, 23));
        mlsinvmasInfoLabel.setPreferredSize(new Dimension(150, 23));

        // The supplier requisition panel repeats the label, toolbar and grid arrangement.
        GroupLayout sinvPanelLayout = new GroupLayout(sinvPanel);
        sinvPanel.setLayout(sinvPanelLayout);
        sinvPanelLayout.setHorizontalGroup(
            sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mlsinvmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 361, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, sinvPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(mlsinvmasInfoLabel, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(mlsinvmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 195, Short.MAX_VALUE)
        ));
        sinvPanelLayout.setVerticalGroup(
            sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(sinvPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(sinvPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(mlsinvmasInfoLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(mlsinvmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addComponent(mlsinvmasScrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)
            )
        );

        verticalInnerSplitPane.setRightComponent(sinvPanel);

        // The requisition panel holds only the vertical split, with no margins.
        GroupLayout billingRequisitionPanelLayout = new GroupLayout(billingRequisitionPanel);
        billingRequisitionPanel.setLayout(billingRequisitionPanelLayout);
        billingRequisitionPanelLayout.setHorizontalGroup(
            billingRequisitionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingRequisitionPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalInnerSplitPane)
            )
        );
        billingRequisitionPanelLayout.setVerticalGroup(
            billingRequisitionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(billingRequisitionPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalInnerSplitPane)
        ));

        // The billing requisitions tab is the last tab on the right-hand side.
        tabbedPane.addTab("Billing Requisitions", billingRequisitionPanel);

        // The right tabs complete the main split, which becomes the lower part of the top-level
        // vertical split.
        splitPane.setRightComponent(tabbedPane);

        verticalSplitPane.setRightComponent(splitPane);

        // The main panel holds only the top-level split and stretches with the frame.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 790, Short.MAX_VALUE)
            )
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(verticalSplitPane, GroupLayout.DEFAULT_SIZE, 621, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // The content pane holds only the main panel.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Turns on the four bindings, so the name fields start following their ID fields from here
        // on.
        bindingGroup.bind();

        // Sizes the frame from the preferred sizes set above.
        pack();
    }

    /**
     * The query button and the query hot key both end in doQueryButtonActionPerformed.
     */
    private void queryButtonActionPerformed(ActionEvent evt) {
        this.doQueryButtonActionPerformed();
    }

    /**
     * The closing event runs the save prompt and cleanup in doFormInternalFrameClosing.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        this.doFormInternalFrameClosing();
    }

    /**
     * The Open button forwards to the attachment download.
     */
    private void openButtonActionPerformed(ActionEvent evt) {
        this.doOpenButtonActionPerformed();
    }

    /**
     * Forwards to billing requisition generation for the selected master.
     */
    private void genInvButtonActionPerformed(ActionEvent evt) {
        this.doGenInvButtonActionPerformed();
    }

    /**
     * Forwards to supplier billing requisition generation for the selected master.
     */
    private void genSinvButtonActionPerformed(ActionEvent evt) {
        this.doGenSinvButtonActionPerformed();
    }
}
