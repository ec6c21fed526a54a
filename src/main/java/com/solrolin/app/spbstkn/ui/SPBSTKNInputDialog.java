/*
 * Runs a modal dialog for adding stock items to the item lines stored in SALEPB_ITEM under one
 * master record key. The user searches the STKMAS stock list, picks a row, enters a list price per
 * attribute combination in an attribute matrix, and presses Confirm to merge those prices into an
 * in-memory table of item lines. Finish compares that table with the rows already stored for the
 * key, deletes stored rows that no longer appear and persists the rest in one transaction. Typing
 * in the search field queues patterns for a background thread, which wakes every 500 ms and
 * re-queries the stock table. The item table's data vector is shared state: the stock selection
 * listener reads it, Confirm edits and rebuilds it, and Finish saves it.
 */
package com.solrolin.app.spbstkn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.spbstkn.internal.GinputxFunction;
import com.solrolin.app.spbstkn.internal.StkmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;
import com.solrolin.app.spbstkn.SPBSTKN;

/**
 * Acts as an EpbApplication so a host can ask for its view, app code and cancel state.
 * setParameters and overWriteApplicationHomeVariable do nothing and getOutputs returns null, so
 * all input arrives through the constructor map and the only result a caller can read is
 * isCancelled.
 */
public class SPBSTKNInputDialog extends javax.swing.JDialog implements EpbApplication {

    /**
     * Default message texts. Each is passed to EpbCommonQueryUtility.getMessage together with a
     * key string, and the EpMsg it returns is what the user sees.
     */
    public final static String MSG_ID_1 = "Please input list price";
    public final static String MSG_ID_2 = "Please select an item to add";
    public final static String MSG_ID_3 = "Please select an item to modify";
    public final static String MSG_ID_4 = "Failed";

    /**
     * The order matters. preInit fills the session values first. recKey must be assigned before
     * postInit, because postInit loads item lines and builds SQL from it. The map must hold
     * REC_KEY: a missing entry throws a NullPointerException out of the constructor, since this
     * line is outside any try block. The value must also parse as a BigDecimal, or each later
     * query fails inside its own catch.
     */
    public SPBSTKNInputDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // The true flag makes the dialog modal and owned by the shell frame, so showing it blocks
        // the caller until one of the dispose calls runs.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        recKey = parameters.get("REC_KEY").toString();
        initComponents();
        postInit();
    }

    /**
     * preInit stores this simple class name as the home app code. That code is then used for every
     * message lookup and registered as APP_CODE on both table models.
     */
    public String getAppCode() {
        return SPBSTKN.class.getSimpleName();
    }

    public void setParameters(Map<String, Object> parameters) {
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return this;
    }

    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * cancelled starts true. Only a committed Finish sets it to false, so a caller checking it
     * after the modal dialog closes can tell whether item lines were written.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * With no caller-supplied variable, charset, location, organisation and user come from the
     * shared session in EpbSharedObjects. Otherwise they are copied field by field into this
     * dialog's own ApplicationHomeVariable instead of keeping the caller's object.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        if (applicationHomeVariable == null) {
            this.applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
            this.applicationHomeVariable.setHomeLocId(EpbSharedObjects.getLocId());
            this.applicationHomeVariable.setHomeOrgId(EpbSharedObjects.getOrgId());
            this.applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        } else {
            this.applicationHomeVariable.setHomeCharset(applicationHomeVariable.getHomeCharset());
            this.applicationHomeVariable.setHomeLocId(applicationHomeVariable.getHomeLocId());
            this.applicationHomeVariable.setHomeOrgId(applicationHomeVariable.getHomeOrgId());
            this.applicationHomeVariable.setHomeUserId(applicationHomeVariable.getHomeUserId());
        }
        // Runs after either branch, so the app code always comes from getAppCode and never from
        // the caller.
        this.applicationHomeVariable.setHomeAppCode(getAppCode());

    }

    /**
     * Wires both tables and then starts the interactive parts. The steps run in order: models,
     * renderers, parameters, UI tweaks, listeners (which start the filter thread), then initial
     * data. Any throwable is logged and shown, and the dialog still opens.
     */
    private void postInit() {
        try {
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // These calls replace the empty DefaultTableModel set in initComponents. The
            // EpbTableModel casts just below assume that replacement has happened.
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(salepbItemTable);
            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            stkmasEpbTableToolBar.registerEpbTableModel(stkmasEpbTableModel);
            // The BRAND_NAME and CAT1_NAME to CAT8_NAME columns come from buildSql aliases such as
            // BRAND_ID AS BRAND_NAME. The stock rendering convertor therefore receives the id
            // value for each of these name columns.
            stkmasEpbTableModel.registerRenderingConvertor("BRAND_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT1_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT2_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT3_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT4_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT5_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT6_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT7_NAME", stkmasRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("CAT8_NAME", stkmasRenderingConvertor);
            // REC_KEY, UNIT_WEIGHT and VOLUMN share the line-number formatter, and the four price
            // columns share the unit-price formatter.
            stkmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            stkmasEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);

            // The column names registered here match the labels produced by getColumnNames,
            // including aliases such as MAS_REC_KEY and CREATE_DATE. Renaming a column there means
            // renaming it here too.
            final EpbTableModel salepbItemEpbTableModel = (EpbTableModel) salepbItemTable.getModel();
            salepbItemEpbTableToolBar.registerEpbTableModel(salepbItemEpbTableModel);
            salepbItemEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("QTY1", quantityFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("QTY2", quantityFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            salepbItemEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);

            // Both models receive the same five session values: charset, organisation, location,
            // app code and user.
            registerParameters(stkmasEpbTableModel);
            registerParameters(salepbItemEpbTableModel);

            EpbApplicationUtility.adjustNumberToStringConvertorSourceType(null);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);

            // setupListeners must run before postSetParameters. Setting the search text there
            // fires the document listener, which queues a pattern for the filter thread that
            // setupListeners has just started.
            customizeUI();
            setupListeners();
            setupTriggers();
            postSetParameters();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Puts the attribute matrix and the item table into their collapsible task panes, strips the
     * inner padding of each pane, and stacks pane content with a 4-pixel vertical gap.
     */
    private void customizeUI() {
        try {
            EpbApplicationUtility.assembleTaskPaneAndPanel(attributeTaskPane, attributePanel);
            EpbApplicationUtility.assembleTaskPaneAndPanel(salepbItemTaskPane, salepbItemPanel);
            removeEmptySpaces(attributeTaskPane);
            removeEmptySpaces(salepbItemTaskPane);

            attributeTaskPaneContainer.setLayout(new VerticalLayout(4));
            salepbItemTaskPaneContainer.setLayout(new VerticalLayout(4));

            // Confirm later reads each matrix cell's getBQty() as a list price through new
            // BigDecimal(toString()). The matrix is therefore put into BigDecimal quantity input
            // here.
            attributeMatrixPanel.setInputBigDecialQty(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Connects the search field and the show-selected checkbox to the filter thread, then hooks
     * stock-row selection and arrow-key navigation.
     */
    private void setupListeners() {
        try {
            searchTextField.getDocument().addDocumentListener(new DocumentListener() {

                public void insertUpdate(DocumentEvent e) {
                    // Any edit clears booleShowSelectedOnly and queues the current pattern. With
                    // the flag cleared, the filter thread skips a re-query when the new pattern
                    // equals the one it last ran.
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }

                public void removeUpdate(DocumentEvent e) {
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }

                public void changedUpdate(DocumentEvent e) {
                    booleShowSelectedOnly = false;
                    triggerFiltering();
                }
            });

            // Fires on both select and deselect. It clears the stock table and sets
            // booleShowSelectedOnly, which makes the filter thread re-query on its next pass even
            // when the pattern is unchanged. buildSql then reads the checkbox to decide whether to
            // restrict rows to stocks already in SALEPB_ITEM for this key.
            showSelectedOnlyCheckBox.addItemListener(new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    final EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                    epbTableModel.cleanUp();                  
                    booleShowSelectedOnly = true;
                }
            });

            // The thread runs until scheduleStop is called from Cancel, from closing the window,
            // or from a Finish that commits.
            filteringThread.start();

            // Selection changes rebuild the attribute matrix. The key adapter lets Up and Down in
            // the search field move the stock table selection.
            stkmasTable.getSelectionModel().addListSelectionListener(stkmasTableSelectionListener);
            searchTextField.addKeyListener(searchTextFieldKeyAdapter);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
    }

    /**
     * Loads the stored item lines, then seeds the search with "%". With the wildcard box ticked
     * (the default), triggerFiltering turns "%" into "%%%", and buildSql sends that through the
     * LIKE clauses rather than the match-all branch. The caret is placed after the seeded
     * character.
     */
    private void postSetParameters() {
        try {
            getSalepbItemData();
            searchTextField.setText("%");
            searchTextField.setCaretPosition(1);
            
            // Ticking the box only when stored rows exist for this key fires the item listener.
            // That starts the stock list limited to items already on the record. For a record with
            // no lines the box stays clear and the full list is searched.
            List salepbItems = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, "SELECT * FROM SALEPB_ITEM WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{new BigDecimal(recKey)}));
            if (salepbItems != null && !salepbItems.isEmpty()) {
               showSelectedOnlyCheckBox.setSelected(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Stores the session values as named parameters on a table model, so later queries and
     * renderers on that model can resolve CHARSET, ORG_ID, LOC_ID, APP_CODE and USER_ID.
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

    /**
     * Assumes the task pane's content border is a CompoundBorder. It keeps the outside part and
     * swaps the inside part for a zero-width empty border. Any other border type throws a
     * ClassCastException, which is caught, logged and shown.
     */
    private void removeEmptySpaces(JXTaskPane taskPane) {
        try {
            CompoundBorder compoundBorder = (CompoundBorder) ((JComponent) taskPane.getContentPane()).getBorder();
            Border outsideBorder = compoundBorder.getOutsideBorder();
            compoundBorder = new CompoundBorder(outsideBorder, BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ((JComponent) taskPane.getContentPane()).setBorder(compoundBorder);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the item table with every SALEPB_ITEM row whose MAS_REC_KEY equals recKey, sorted by
     * LINE_NO and then REC_KEY with both sort flags true. recKey is parsed as a BigDecimal before
     * it goes into the SQL, so a non-numeric key fails here and leaves the table empty.
     */
    private void getSalepbItemData() {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) salepbItemTable.getModel();
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("SALEPB_ITEM", getColumnNames(),
                    new String[]{"\bMAS_REC_KEY = " + new BigDecimal(recKey)}, new String[]{null}, new Object[]{null}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Each *_NAME entry selects an id column a second time under an alias, for example STK_ID AS
     * STK_NAME. getColumnIndex matches these labels, so any rename here also changes the index
     * lookups in Confirm and the selection listener.
     */
    private String[] getColumnNames() {
		return new String[] {"LINE_NO", "STK_ID", "QTY1", 
			"QTY2", "UOM", "RATIO",  "UOM_ID", "LIST_PRICE", "DISC_CHR",
			"DISC_NUM", "NET_PRICE", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2",
			"STKATTR2 AS STKATTR2_NAME", "MIN_PRICE", "STK_FLG", "REMARK", "MAS_REC_KEY", "REC_KEY",
			"STK_ID AS STK_NAME", "STK_ID AS STK_MODEL", "MAIN_REC_KEY", "ORI_REC_KEY",
			"UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID",
    		"STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
    		"STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "SRC_ORG_ID", "SRC_LOC_ID",
    		"SRC_APP_CODE", "SRC_REC_KEY", "SRC_DOC_ID", "CREATE_DATE",
    		"CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "TIME_STAMP", "COST_PRICE","PLU_ID"};
	}

    /**
     * Merges the matrix prices for the selected stock into the item table without touching the
     * database. It needs exactly one selected stock row and a stock master found for it. When
     * attributes apply, it first drops this stock's lines whose attribute set is no longer in the
     * matrix. It then updates or appends one line per satisfied matrix cell and re-selects the
     * stock row so the matrix is rebuilt from the new lines.
     */
    private void doConfirmButtonActionPerformed() {
        try {
            final EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
            final EpbTableModel salepbItemEpbTableModel = (EpbTableModel) salepbItemTable.getModel();

            // getModelIndex returns -1 unless exactly one row is selected, so a multi-row
            // selection also ends up at the MSG_ID_3 message.
            final int modelIndex = getModelIndex(stkmasTable);

            if (modelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                        SPBSTKNInputDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }

           final Map<String, Object> columnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
           final String stkId = (columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID"));
           final String stkattr1Id = (columnToValueMapping.get("STKATTR1_ID") == null ? null : (String) columnToValueMapping.get("STKATTR1_ID"));
           final String stkattr2Id = (columnToValueMapping.get("STKATTR2_ID") == null ? null : (String) columnToValueMapping.get("STKATTR2_ID"));
           final String stkattr3Id = (columnToValueMapping.get("STKATTR3_ID") == null ? null : (String) columnToValueMapping.get("STKATTR3_ID"));
           final String stkattr4Id = (columnToValueMapping.get("STKATTR4_ID") == null ? null : (String) columnToValueMapping.get("STKATTR4_ID"));
           final String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") == null ? null : (String) columnToValueMapping.get("STKATTR5_ID"));
           // The default discount is applied to every new line. It also stands in for DISC_NUM on
           // existing lines whose discount cell is null when their net price is recomputed.
           final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
           final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
           
           
           // New line numbers are maxLineNo plus a running count. For example, if the highest
           // existing LINE_NO is 3 and two lines are added, they get 4 and 5.
           BigDecimal maxLineNo = BigDecimal.ZERO;
           int count = 0;

            // A row with no STK_ID, or one whose stock master is not found in the allowed
            // organisations, ends Confirm with no message.
            if (stkId == null) {
                return;
            }

            final Stkmas stkmas = getStkmas(stkId);
            
            if(stkmas == null) {
            	return;
            }
            
            
            // Overwrites the attribute ids in the row map with the stock master's values, so
            // validateInput and isAttributeApplicable decide from STKMAS rather than from the
            // table cell. The stkattr1Id and stkattr2Id locals were read before this, so new lines
            // still take the table row's values.
            columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
            columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
            if (!validateInput(columnToValueMapping)) {
            	return;
            }

            // Column positions come from the item model's metadata labels and are zero-based. A
            // label that is not found yields -1, and any get on such an index throws into the
            // outer catch.
            final ResultSetMetaData metaData = salepbItemEpbTableModel.getDataModel().getMetaData();
            @SuppressWarnings("unchecked")
            Vector<Vector> salepbItemDataVectors = salepbItemEpbTableModel.getDataModel().getDataVector();

            final int stkIdIndex = getColumnIndex(metaData, "STK_ID");
            final int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
            final int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
            final int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
            final int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
            final int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
            final int recKeyIndex = getColumnIndex(metaData, "REC_KEY");           
            final int listPriceIndex = getColumnIndex(metaData, "LIST_PRICE");
            final int discNumIndex = getColumnIndex(metaData, "DISC_NUM");
            final int netPriceIndex = getColumnIndex(metaData, "NET_PRICE");
            final int lineNoIndex = getColumnIndex(metaData, "LINE_NO");
            
            // The base key is the current time in milliseconds, negated. A new line with no matrix
            // rec key gets this base minus the running count. For example, with a base of -1000,
            // the lines appended in one Confirm get -1000, -1001 and so on, which keeps them
            // distinct from one another for Finish's key comparison.
            BigDecimal initRecKey = new BigDecimal(System.currentTimeMillis() * -1);

            // When neither attribute id is set on the stock master, Confirm does nothing beyond
            // validation, and no line is added for that stock.
            if (isAttributeApplicable(columnToValueMapping)) {
                final List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans();
                //check the same stk id in difference attribite and remove the not have the mantrix
                for (Iterator iter = salepbItemDataVectors.iterator(); iter.hasNext();) {
                	Vector rowSalepbItemDataVector = (Vector) iter.next();
                	// The highest LINE_NO is taken over every row visited, including rows of other
                	// stocks and rows this loop removes. A null LINE_NO counts as zero.
                	BigDecimal currLineNo = rowSalepbItemDataVector.get(lineNoIndex) == null ? BigDecimal.ZERO : new BigDecimal(rowSalepbItemDataVector.get(lineNoIndex).toString());
                	if(currLineNo.compareTo(maxLineNo) > 0) {
                		maxLineNo = currLineNo;
                	}
                    String vectorStkId = (rowSalepbItemDataVector.get(stkIdIndex) == null) ? null : (String) rowSalepbItemDataVector.get(stkIdIndex);
                                     
                    // Only lines of the selected stock are candidates for removal. Lines of other
                    // stocks are just scanned for the line-number maximum.
                    if (vectorStkId != null && vectorStkId.equals(stkId)) {
                    	boolean isFind = false;                    	
                    	for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                    		// Null and empty attributes are both normalised to "*" on the matrix
                    		// side and the row side, so a blank attribute matches a blank one. All
                    		// five attributes must match.
                    		String stkattr1 = attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1();
                            String stkattr2 = attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2();
                            String stkattr3 = attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3();
                            String stkattr4 = attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4();
                            String stkattr5 = attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5();
                            
                            String rowStkattr1 = rowSalepbItemDataVector.get(stkattr1Index) == null ? "*" : ((String) rowSalepbItemDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowSalepbItemDataVector.get(stkattr1Index);
                            String rowStkattr2 = rowSalepbItemDataVector.get(stkattr2Index) == null ? "*" : ((String) rowSalepbItemDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowSalepbItemDataVector.get(stkattr2Index);
                            String rowStkattr3 = rowSalepbItemDataVector.get(stkattr3Index) == null ? "*" : ((String) rowSalepbItemDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowSalepbItemDataVector.get(stkattr3Index);
                            String rowStkattr4 = rowSalepbItemDataVector.get(stkattr4Index) == null ? "*" : ((String) rowSalepbItemDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowSalepbItemDataVector.get(stkattr4Index);
                            String rowStkattr5 = rowSalepbItemDataVector.get(stkattr5Index) == null ? "*" : ((String) rowSalepbItemDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowSalepbItemDataVector.get(stkattr5Index);             
                            
                            if(stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5)) {
                            	isFind = true;
                            }
                    	}
                    	// Drops a line of this stock whose attribute combination is no longer
                    	// among the satisfied matrix cells. For example, if a line has attributes
                    	// R and S but the matrix now only holds R and M, that line is removed.
                    	if(!isFind){
                    		 iter.remove();
                    	}
                    }                    
                }
                
                // The surviving rows are copied, and the model is rebuilt from the copy with
                // cleanUp and restore. salepbItemDataVectors is then re-read so the edits below go
                // to the rebuilt model's rows.
                Vector<Vector> newSalepbItemDataVector1s = new  Vector<Vector>();
                if(salepbItemDataVectors != null){
                	newSalepbItemDataVector1s.addAll(salepbItemDataVectors);
                }
                
                salepbItemEpbTableModel.cleanUp();
        		salepbItemEpbTableModel.restore(metaData, newSalepbItemDataVector1s);
        		salepbItemDataVectors = salepbItemEpbTableModel.getDataModel().getDataVector();
        		
        		
                
                if (!attributeMatrixBeans.isEmpty()) {
                    for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                    	// Missing keys become -1 on the matrix side and -2 on the row side, so a
                    	// cell without a key never matches a row without a key through this
                    	// comparison.
                    	BigDecimal recKey = attributeMatrixBean.getRecKey() == null ? new BigDecimal("-1") : attributeMatrixBean.getRecKey();
                        boolean isFind = false;
                        for (Vector rowLineBeanDataVector : salepbItemDataVectors) {
                        	BigDecimal rowRecKey = (rowLineBeanDataVector.get(recKeyIndex) == null) ? new BigDecimal("-2") : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex);                          	
                        	String rowStkId = (rowLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowLineBeanDataVector.get(stkIdIndex);
                        	// A null list price counts as zero, so any non-zero matrix value
                        	// differs from it and triggers an update.
                        	BigDecimal listPirce = (rowLineBeanDataVector.get(listPriceIndex) == null) ? BigDecimal.ZERO : new BigDecimal( rowLineBeanDataVector.get(listPriceIndex).toString());
                        	BigDecimal discNum = (rowLineBeanDataVector.get(discNumIndex) == null) ? defDiscNum : new BigDecimal( rowLineBeanDataVector.get(discNumIndex).toString());
                        	
                            // A row whose REC_KEY equals the cell's key is the line this cell was
                            // built from by the selection listener.
                            if (recKey.compareTo(rowRecKey) == 0) {
                            	isFind = true;
                            	//when have same stk id in different attribute
                            	int lineCount = 0;
                            	for (Vector rowChangePriceLineBeanDataVector : salepbItemDataVectors ) {
                            		String rowQtyStkId = (rowChangePriceLineBeanDataVector.get(stkIdIndex) == null || "".equals((String) rowChangePriceLineBeanDataVector.get(stkIdIndex))) ? "*" : (String) rowChangePriceLineBeanDataVector.get(stkIdIndex);
                                	String stkattr1 = (attributeMatrixBean.getStkattr1() == null || attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1());
                                	String stkattr2 = (attributeMatrixBean.getStkattr2() == null || attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2());
                                	String rowQtyAttr1 = (rowChangePriceLineBeanDataVector.get(stkattr1Index) == null || "".equals((String) rowChangePriceLineBeanDataVector.get(stkattr1Index))) ? "*" : (String) rowChangePriceLineBeanDataVector.get(stkattr1Index);
                                	String rowQtyAttr2 = (rowChangePriceLineBeanDataVector.get(stkattr2Index) == null || "".equals((String) rowChangePriceLineBeanDataVector.get(stkattr2Index))) ? "*" : (String) rowChangePriceLineBeanDataVector.get(stkattr2Index);
                                	if (rowQtyStkId.equals(rowStkId) && stkattr1.equals(rowQtyAttr1) && stkattr2.equals(rowQtyAttr2)) {
                                		lineCount++;
                                    }
                            	}
                            	if(lineCount == 1) {
                            		BigDecimal newListPrice = new BigDecimal(attributeMatrixBean.getBQty().toString());
                            		if(listPirce.compareTo(newListPrice) != 0) {
                            			rowLineBeanDataVector.set(listPriceIndex, newListPrice);
                            			// Calculator.getNetPrice derives the net price from the
                            			// new list price and the row's discount. LIST_PRICE and
                            			// NET_PRICE therefore always change together.
                            			rowLineBeanDataVector.set(netPriceIndex, Calculator.getNetPrice(newListPrice, discNum));
                            		}
                                }
                            } else {
                            	// When the keys differ, the line still counts as this cell's if
                            	// the stock id and all five normalised attributes match. Its price
                            	// is then updated the same way and the cell is marked found.
                            	String stkattr1 = (attributeMatrixBean.getStkattr1() == null ? "*" : attributeMatrixBean.getStkattr1().equals("") ? "*" : attributeMatrixBean.getStkattr1());
                            	String stkattr2 = (attributeMatrixBean.getStkattr2() == null ? "*" : attributeMatrixBean.getStkattr2().equals("") ? "*" : attributeMatrixBean.getStkattr2());
                            	String stkattr3 = (attributeMatrixBean.getStkattr3() == null ? "*" : attributeMatrixBean.getStkattr3().equals("") ? "*" : attributeMatrixBean.getStkattr3());
                            	String stkattr4 = (attributeMatrixBean.getStkattr4() == null ? "*" : attributeMatrixBean.getStkattr4().equals("") ? "*" : attributeMatrixBean.getStkattr4());
                            	String stkattr5 = (attributeMatrixBean.getStkattr5() == null ? "*" : attributeMatrixBean.getStkattr5().equals("") ? "*" : attributeMatrixBean.getStkattr5());
                            	
                            	String rowStkattr1 = rowLineBeanDataVector.get(stkattr1Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                                String rowStkattr2 = rowLineBeanDataVector.get(stkattr2Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                                String rowStkattr3 = rowLineBeanDataVector.get(stkattr3Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr3Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr3Index);
                                String rowStkattr4 = rowLineBeanDataVector.get(stkattr4Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr4Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr4Index);
                                String rowStkattr5 = rowLineBeanDataVector.get(stkattr5Index) == null ? "*" : ((String) rowLineBeanDataVector.get(stkattr5Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr5Index);
                                
                                if (stkId.equals(rowStkId) && stkattr1.equals(rowStkattr1) && stkattr2.equals(rowStkattr2) && stkattr3.equals(rowStkattr3) && stkattr4.equals(rowStkattr4) && stkattr5.equals(rowStkattr5)) {
                                	BigDecimal newListPrice = new BigDecimal(attributeMatrixBean.getBQty().toString());
                            		if(listPirce.compareTo(newListPrice) != 0) {
                            			rowLineBeanDataVector.set(listPriceIndex, newListPrice);
                            			rowLineBeanDataVector.set(netPriceIndex, Calculator.getNetPrice(newListPrice, discNum));
                            		}
                            		isFind = true;
                                }
                            }
                        }
                        // No existing line matched, so a new SalepbItem is built from the matrix
                        // cell and the stock master and appended to the rows.
                        if (!isFind) {                        	
                        	SalepbItem salepbItem = new SalepbItem();
                        	// Uses the cell's own rec key when it has one. Otherwise it takes the
                        	// next negative key from initRecKey, and count is incremented only
                        	// afterwards.
                        	BigDecimal key = attributeMatrixBean.getRecKey() == null ? initRecKey.subtract(new BigDecimal(count)) : attributeMatrixBean.getRecKey();
                        	salepbItem.setRecKey(key);
                        	
                        	count ++;
                        	// maxLineNo.intValue() drops any fractional part before the count is
                        	// added.
                        	salepbItem.setLineNo(new BigDecimal(maxLineNo.intValue() + count));
                        	salepbItem.setStkattr1(attributeMatrixBean.getStkattr1());
                        	salepbItem.setStkattr2(attributeMatrixBean.getStkattr2());
                        	salepbItem.setStkattr3(attributeMatrixBean.getStkattr3());
                        	salepbItem.setStkattr4(attributeMatrixBean.getStkattr4());
                        	salepbItem.setStkattr5(attributeMatrixBean.getStkattr5());
                        	salepbItem.setListPrice(new BigDecimal(attributeMatrixBean.getBQty().toString()));
                        	salepbItem.setDiscChr(defDiscChr);
                        	salepbItem.setDiscNum(defDiscNum);
                        	// Net price is the list price reduced by the default discount set
                        	// just above.
                        	salepbItem.setNetPrice(Calculator.getNetPrice(new BigDecimal(attributeMatrixBean.getBQty().toString()), defDiscNum));
                        	// The minimum price, unit of measure, line type and VIP point
                        	// coefficient all come from the STKMAS record loaded above.
                        	salepbItem.setMinPrice(stkmas.getMinPrice());
                        	salepbItem.setStkId(stkId);
                        	salepbItem.setStkattr1Id(stkattr1Id);
                        	salepbItem.setStkattr2Id(stkattr2Id);
                        	salepbItem.setStkattr3Id(stkattr3Id);
                        	salepbItem.setStkattr4Id(stkattr4Id);
                        	salepbItem.setStkattr5Id(stkattr5Id);
                        	// The PLU id is looked up from the stock id and all five attribute
                        	// values of this cell.
                        	String pluId = EpPluallutl.getPluId(this.applicationHomeVariable, stkId, attributeMatrixBean.getStkattr1(), 
                                    attributeMatrixBean.getStkattr2(), attributeMatrixBean.getStkattr3(), attributeMatrixBean.getStkattr4(), attributeMatrixBean.getStkattr5(), null);
                        	salepbItem.setPluId(pluId);
                        	// MAIN_REC_KEY and MAS_REC_KEY both point at the dialog's master key,
                        	// which links the line to the rows that Finish compares against.
                        	salepbItem.setMainRecKey(new BigDecimal(this.recKey).toBigInteger());
                        	salepbItem.setMasRecKey(new BigDecimal(this.recKey).toBigInteger());
                         	// Fixed defaults: QTY1 of one, the QTY2 value below, a ratio of one,
                         	// and zero cost prices. UOM and UOM_ID both take the master's UOM_ID.
                         	salepbItem.setQty1(BigDecimal.ONE);
                         	salepbItem.setQty2(new BigDecimal("999999999"));
                         	salepbItem.setUom(stkmas.getUomId());
                         	salepbItem.setUomId(stkmas.getUomId());
                         	salepbItem.setRatio(BigDecimal.ONE);
                         	salepbItem.setStkFlg(stkmas.getLineType());
                         	salepbItem.setVipPointCoef(stkmas.getVipPointCoef());
                         	salepbItem.setCostPrice(BigDecimal.ZERO);
                         	salepbItem.setTrnCostPrice(BigDecimal.ZERO);    
                         	
                         	// GinputxFunction.getSalepbItemDataVector turns the bean into a row
                         	// for salepbItemTable, and that row is appended to the current data
                         	// vector.
                         	Vector newSalepbItemDataVector = GinputxFunction.getSalepbItemDataVector(salepbItemTable, salepbItem);
                            
                            salepbItemDataVectors.add(newSalepbItemDataVector);
                        }
                    }
                    // The model is rebuilt a second time so the appended rows and changed prices
                    // go through restore, just as after the removal pass.
                    final Vector<Vector> newSalepbItemDataVectors = new  Vector<Vector>();
                    if(salepbItemDataVectors != null){
                    	newSalepbItemDataVectors.addAll(salepbItemDataVectors);
                    }
                    salepbItemEpbTableModel.cleanUp();
                    salepbItemEpbTableModel.restore(metaData, newSalepbItemDataVectors);
                    
                    // Clearing and re-setting the same selection fires the stock selection
                    // listener. That rebuilds the attribute matrix from the item lines just
                    // written, so the matrix reflects summed prices and stored keys.
                    final int selectedRow = stkmasTable.getSelectedRow();
                    if (selectedRow != -1) {
                        stkmasTable.getSelectionModel().removeIndexInterval(selectedRow, selectedRow);
                        stkmasTable.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Stops the filter thread (it exits after its current sleep), clears both tables, sets
     * cancelled and closes the dialog. Nothing is written to the database. Closing the window also
     * comes here.
     */
    private void doCancelButtonActionPerformed() {
        try {
            filteringThread.scheduleStop();
            final EpbTableModel epbTableModel0 = (EpbTableModel) salepbItemTable.getModel();
            epbTableModel0.cleanUp();
            final EpbTableModel epbTableModel1 = (EpbTableModel) stkmasTable.getModel();
            epbTableModel1.cleanUp();
            cancelled = true;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Saves the item table in one transaction on an ad hoc connection with auto-commit off. Stored
     * rows for this key whose REC_KEY no longer appears in the table are deleted, then every table
     * row is persisted. On any failure the transaction is rolled back, cancelled is set and the
     * dialog stays open.
     */
    private void doFinishButtonActionPerformed() throws InterruptedException, SQLException {
        try {
            Connection adHocConnection = null;
            PreparedStatement preparedStatement = null;
            try {            	
                adHocConnection = Engine.getAdHocConnection();
                // Without a connection the method returns with cancelled set, shows no message and
                // leaves the dialog open.
                if (adHocConnection == null) {
                    cancelled = true;
                    return;
                }
                adHocConnection.setAutoCommit(false);
                
                // This message is fetched up front and shown when either the removal step or the
                // persist step reports false.
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                        SPBSTKNInputDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
                
                final List oriEntities = EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, "SELECT * FROM SALEPB_ITEM WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{new BigDecimal(recKey)}));
            	final EpbTableModel salepbItemEpbTableModel = (EpbTableModel) salepbItemTable.getModel();
            	final ResultSetMetaData metaData = salepbItemEpbTableModel.getDataModel().getMetaData();
            	@SuppressWarnings("unchecked")
            	final Vector<Vector> dataVector = salepbItemEpbTableModel.getDataModel().getDataVector();
            	// Builds a SalepbItem for each row of the item table, using the labels in the
            	// model's metadata to map cells to bean fields.
            	final List entitiesToPersist = EpbBeansUtility.buildEntityInstanceList(SalepbItem.class, metaData, dataVector);
            	final List<Object> entitiesToRemove = new ArrayList<Object>();
            	// A stored row is deleted when no table row carries the same rec key. For example,
            	// if keys 10 and 11 are stored and the table holds 10 and -1000, key 11 is removed
            	// and keys 10 and -1000 are persisted.
            	if(oriEntities != null && !oriEntities.isEmpty()) {          		
            		for(Object oriObject : oriEntities) {
            			boolean isFind = false;
            			SalepbItem oriSalepbItem = (SalepbItem)oriObject;
            			for(Object object : entitiesToPersist) {
                			SalepbItem salepbItem = (SalepbItem)object;
                			if(oriSalepbItem.getRecKey().equals(salepbItem.getRecKey())) {
                				isFind = true;
                				break;
                			}
                		}
            			if(!isFind) {
            				entitiesToRemove.add(oriObject);
            			}
            		}
            		
            		if(entitiesToRemove != null && !entitiesToRemove.isEmpty()) {
            			// A false result from the removal step rolls back and leaves the dialog
            			// open, so the user can retry without losing the edited table.
            			if (!EpbApplicationUtility.removeEntityBeanWithRecKey(entitiesToRemove, adHocConnection)) {            				
            				EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            adHocConnection.rollback();
                            cancelled = true;
                            return;
            			}
            		}
            	}
            	
                // Rows kept from storage and new rows alike go to persistEntityBeanWithRecKey in
                // this single call. An empty table therefore deletes every stored line and
                // persists nothing.
                if(entitiesToPersist != null && !entitiesToPersist.isEmpty()) {
                	if (!EpbApplicationUtility.persistEntityBeanWithRecKey(entitiesToPersist, adHocConnection)) {   
                		EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        adHocConnection.rollback();
                        cancelled = true;
                        return;
                	}
                }
                
                // cancelled is cleared, then the commit runs. If commit throws, the catch below
                // sets cancelled back to true.
                cancelled = false;             
                adHocConnection.commit();
                // The filter thread is stopped and the dialog closed only after a successful
                // commit. On every failure path the dialog stays open and the thread keeps
                // polling.
                filteringThread.scheduleStop();
                dispose();
            } catch (Throwable ex) {
                Logger.getLogger(SPBSTKNInputDialog.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                adHocConnection.rollback();
                cancelled = true;
            } finally {
                release(preparedStatement);
                release(adHocConnection);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            cancelled = true;
        }
    }

    /**
     * Closes a Statement, ResultSet or Connection according to its runtime type and ignores
     * anything else, including null. A failing close is logged and shown rather than thrown.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            } else if (resource instanceof Connection) {
                ((Connection) resource).close();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Passes when the stock has no attribute ids, or when the matrix has at least one satisfied
     * cell. Otherwise it shows MSG_ID_1, moves focus to the matrix and returns false, which stops
     * Confirm before any row is touched.
     */
    private boolean validateInput(Map<String, Object> columnToValueMapping) {
        try {
        	if (!isAttributeApplicable(columnToValueMapping)) {
                return true;
            }
            if (isAttributeApplicable(columnToValueMapping) && !attributeMatrixPanel.getCurrentSatisfiedAttributeMatrixBeans().isEmpty()) {
            	return true;            	
            }
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(this.applicationHomeVariable.getHomeCharset(), this.applicationHomeVariable.getHomeAppCode(),
                    SPBSTKNInputDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            attributeMatrixPanel.requestFocusInWindow();
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Looks only at STKATTR1_ID and STKATTR2_ID. Null values become empty strings, and the result
     * is true if either is non-empty. For example, null and "" give false, while "" and "A" give
     * true.
     */
    private boolean isAttributeApplicable(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr1Id = (columnToValueMapping.get("STKATTR1_ID") == null ? "" : columnToValueMapping.get("STKATTR1_ID").toString());
            String stkattr2Id = (columnToValueMapping.get("STKATTR2_ID") == null ? "" : columnToValueMapping.get("STKATTR2_ID").toString());
            return !(stkattr1Id == null || stkattr1Id.length() == 0) || !(stkattr2Id == null || stkattr2Id.length() == 0);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Loads one STKMAS row for the stock id, limited to rows with no organisation, the home
     * organisation, or the master organisation that EP_ORG lists for the home organisation. It
     * returns null when no row is found or the lookup throws.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? "
                    + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) ",
                    Arrays.asList(new Object[]{stkId, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId()}));

            if (stkmas != null) {
                return stkmas;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Converts the single selected view row into a model row, so a sorted or filtered stock table
     * still reads the right record. Any exception also yields -1, without a message.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            } else {
                final int rowIndex = jTable.getSelectedRows()[0];
                final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
                return modelIndex;
            }
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Matches a name against each column label, trimmed and upper-cased on both sides, and
     * converts the one-based metadata position to a zero-based vector index. For example, a label
     * " stk_id" at position 2 matches "STK_ID" and returns 1. Null metadata or no match returns
     * -1.
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            } else {
                for (int i = 1; i <= metaData.getColumnCount(); i++) {
                    final String label = metaData.getColumnLabel(i);
                    final String smoothedLabel = (label == null ? "" : label.trim().toUpperCase());
                    final String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                    if (smoothedLabel.equals(smoothedColumnName)) {
                        return i - 1;
                    }
                }
                return -1;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        mainPanel = new JPanel();
        searchPanel = new JPanel();
        dualLabel1 = new JLabel();
        searchLabel = new JLabel();
        searchTextField = new JTextField();
        wildcardCheckBox = new JCheckBox();
        showSelectedOnlyCheckBox = new JCheckBox();
        dualLabel2 = new JLabel();
        stkmasPanel = new JPanel();
        stkmasScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        stkmasEpbTableToolBar = new EpbTableToolBar();
        attributeTaskPaneContainer = new JXTaskPaneContainer();
        attributeTaskPane = new JXTaskPane();
        attributePanel = new JPanel();
        attributeMatrixPanel = new AttributeMatrixPanel();
        salepbItemTaskPaneContainer = new JXTaskPaneContainer();
        salepbItemTaskPane = new JXTaskPane();
        salepbItemPanel = new JPanel();
        salepbItemScrollPane = new JScrollPane();
        salepbItemTable = new JTable();
        salepbItemEpbTableToolBar = new EpbTableToolBar();
        lowerLeftPanel = new JPanel();
        dualLabel3 = new JLabel();
        finishButton = new JButton();
        cancelButton = new JButton();
        confirmButton = new JButton();
        dualLabel4 = new JLabel();
        progressBar = new JProgressBar();

        // Closing is routed through formWindowClosing to the cancel logic, so the window's close
        // box also stops the filter thread and clears both tables.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Ginput");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        searchPanel.setBorder(BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));

        searchLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        searchLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        searchLabel.setText("Search:");
        searchLabel.setPreferredSize(null);

        searchTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));

        // Wildcard mode starts on, so typed text is wrapped in % and its spaces become % in
        // triggerFiltering.
        wildcardCheckBox.setSelected(true);
        wildcardCheckBox.setToolTipText("Wrap with wildcard");
        wildcardCheckBox.setMaximumSize(new Dimension(23, 23));
        wildcardCheckBox.setMinimumSize(new Dimension(23, 23));
        wildcardCheckBox.setPreferredSize(new Dimension(23, 23));

        showSelectedOnlyCheckBox.setToolTipText("Show selected only");
        showSelectedOnlyCheckBox.setMaximumSize(new Dimension(23, 23));
        showSelectedOnlyCheckBox.setMinimumSize(new Dimension(23, 23));
        showSelectedOnlyCheckBox.setPreferredSize(new Dimension(23, 23));

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField, GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(showSelectedOnlyCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 996, Short.MAX_VALUE)
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addGap(4, 4, 4)
                        .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(showSelectedOnlyCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(wildcardCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(searchPanelLayout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(searchLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGap(4, 4, 4)
                .addComponent(dualLabel2))
        );

        // This empty model exists only until postInit replaces it with an EpbTableModel.
        stkmasTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        stkmasScrollPane.setViewportView(stkmasTable);

        stkmasEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
        stkmasEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(stkmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkmasScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                    .addComponent(stkmasEpbTableToolBar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addComponent(stkmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasScrollPane, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.setBorder(null);

        attributeTaskPane.setTitle("Attributes");
        // Both task panes start collapsed. The selection listener expands the attribute pane for
        // stocks with attributes and collapses the item pane at the same time.
        attributeTaskPane.setCollapsed(true);
        attributeTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        attributeTaskPaneContainer.add(attributeTaskPane);

        attributePanel.setPreferredSize(new Dimension(100, 145));

        GroupLayout attributePanelLayout = new GroupLayout(attributePanel);
        attributePanel.setLayout(attributePanelLayout);
        attributePanelLayout.setHorizontalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1000, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE))
        );
        attributePanelLayout.setVerticalGroup(
            attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 145, Short.MAX_VALUE)
            .addGroup(attributePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(attributeMatrixPanel, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE))
        );

        attributeTaskPaneContainer.add(attributePanel);

        salepbItemTaskPaneContainer.setBorder(null);

        salepbItemTaskPane.setCollapsed(true);
        salepbItemTaskPane.setFont(new Font("SansSerif", Font.BOLD, 12));
        salepbItemTaskPane.setTitle("Selected Items");
        salepbItemTaskPaneContainer.add(salepbItemTaskPane);

        salepbItemPanel.setPreferredSize(new Dimension(100, 145));

        salepbItemTable.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        salepbItemScrollPane.setViewportView(salepbItemTable);

        salepbItemEpbTableToolBar.setBorder(BorderFactory.createLineBorder(new Color(204, 204, 255), 0));
        salepbItemEpbTableToolBar.setPreferredSize(new Dimension(100, 23));

        GroupLayout salepbItemPanelLayout = new GroupLayout(salepbItemPanel);
        salepbItemPanel.setLayout(salepbItemPanelLayout);
        salepbItemPanelLayout.setHorizontalGroup(
            salepbItemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, salepbItemPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(salepbItemPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(salepbItemScrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                    .addComponent(salepbItemEpbTableToolBar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        salepbItemPanelLayout.setVerticalGroup(
            salepbItemPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(salepbItemPanelLayout.createSequentialGroup()
                .addComponent(salepbItemEpbTableToolBar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(salepbItemScrollPane, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        salepbItemTaskPaneContainer.add(salepbItemPanel);

        lowerLeftPanel.setPreferredSize(new Dimension(600, 50));

        finishButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        finishButton.setText("Finish");
        finishButton.setMaximumSize(new Dimension(80, 23));
        finishButton.setMinimumSize(new Dimension(80, 23));
        finishButton.setPreferredSize(new Dimension(80, 23));
        finishButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                finishButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        cancelButton.setText("Cancel");
        cancelButton.setMaximumSize(new Dimension(80, 23));
        cancelButton.setMinimumSize(new Dimension(80, 23));
        cancelButton.setPreferredSize(new Dimension(80, 23));
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        confirmButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        confirmButton.setText("Confirm");
        confirmButton.setMaximumSize(new Dimension(80, 23));
        confirmButton.setMinimumSize(new Dimension(80, 23));
        confirmButton.setPreferredSize(new Dimension(80, 23));
        confirmButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmButtonActionPerformed(evt);
            }
        });

        progressBar.setFont(new Font("SansSerif", Font.BOLD, 12));

        GroupLayout lowerLeftPanelLayout = new GroupLayout(lowerLeftPanel);
        lowerLeftPanel.setLayout(lowerLeftPanelLayout);
        lowerLeftPanelLayout.setHorizontalGroup(
            lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel3, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(dualLabel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(finishButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 582, Short.MAX_VALUE)
                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        lowerLeftPanelLayout.setVerticalGroup(
            lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerLeftPanelLayout.createSequentialGroup()
                .addComponent(dualLabel3)
                .addGap(4, 4, 4)
                .addGroup(lowerLeftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(finishButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel4))
        );

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(searchPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(attributeTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(salepbItemTaskPaneContainer, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
            .addComponent(lowerLeftPanel, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(searchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(stkmasPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(attributeTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(salepbItemTaskPaneContainer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(lowerLeftPanel, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
        );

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

        // Sizes the dialog to the preferred sizes of the layouts defined above.
        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        doCancelButtonActionPerformed();
    }

    /**
     * The two checked exceptions declared by doFinishButtonActionPerformed are logged at SEVERE
     * here and not shown to the user.
     */
    private void finishButtonActionPerformed(ActionEvent evt) {
        try {
            doFinishButtonActionPerformed();
        } catch (InterruptedException ex) {
            Logger.getLogger(SPBSTKNInputDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(SPBSTKNInputDialog.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void confirmButtonActionPerformed(ActionEvent evt) {
        doConfirmButtonActionPerformed();
    }

    // Variables declaration - do not modify                     
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JButton cancelButton;
    public javax.swing.JButton confirmButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JButton finishButton;
    public javax.swing.JPanel lowerLeftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JProgressBar progressBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar salepbItemEpbTableToolBar;
    public javax.swing.JPanel salepbItemPanel;
    public javax.swing.JScrollPane salepbItemScrollPane;
    public javax.swing.JTable salepbItemTable;
    public org.jdesktop.swingx.JXTaskPane salepbItemTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer salepbItemTaskPaneContainer;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JPanel searchPanel;
    public javax.swing.JTextField searchTextField;
    public javax.swing.JCheckBox showSelectedOnlyCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkmasEpbTableToolBar;
    public javax.swing.JPanel stkmasPanel;
    public javax.swing.JScrollPane stkmasScrollPane;
    public javax.swing.JTable stkmasTable;
    public javax.swing.JCheckBox wildcardCheckBox;

    /**
     * Holds this dialog's own session values, filled by preInit and then registered on both table
     * models.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so a dialog closed any way other than a committed Finish reports itself as
     * cancelled.
     */
    private boolean cancelled = true;
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    /**
     * The master record key. It is parsed as a BigDecimal for every item query and written as
     * MAIN_REC_KEY and MAS_REC_KEY on new lines.
     */
    private final String recKey;
    private final StkmasRenderingConvertor stkmasRenderingConvertor = new StkmasRenderingConvertor();
    private final FilteringThread filteringThread = new FilteringThread();
    /**
     * Both the Swing listeners and the filtering thread read and write this flag. Its initial
     * value of true makes the first filter pass query even when the pattern matches the cached
     * empty string.
     */
    private boolean booleShowSelectedOnly = true;

    /**
     * Rebuilds the attribute matrix from the staged item lines whenever the stock selection
     * settles on a row. Without exactly one selected row it clears the matrix.
     */
    private final class StkmasTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            try {
                // Intermediate events from a drag or a shift-click are ignored, so the matrix is
                // rebuilt once per finished selection.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // The pane is collapsed first and reopened only when the new stock has attributes.
                // A stock without attributes therefore leaves the matrix hidden.
                attributeTaskPane.setCollapsed(true);
                final int modelIndex = getModelIndex(stkmasTable);
                final EpbTableModel salepbItemEpbTableModel = (EpbTableModel) salepbItemTable.getModel();
                final ResultSetMetaData metaData = salepbItemEpbTableModel.getDataModel().getMetaData();
                @SuppressWarnings("unchecked")
                final Vector<Vector> lineBeanDataVectors = salepbItemEpbTableModel.getDataModel().getDataVector();

                final int stkIdIndex = getColumnIndex(metaData, "STK_ID");
                final int stkattr1Index = getColumnIndex(metaData, "STKATTR1");
                final int stkattr2Index = getColumnIndex(metaData, "STKATTR2");
                final int stkattr3Index = getColumnIndex(metaData, "STKATTR3");
                final int stkattr4Index = getColumnIndex(metaData, "STKATTR4");
                final int stkattr5Index = getColumnIndex(metaData, "STKATTR5");
                final int listPriceIndex = getColumnIndex(metaData, "LIST_PRICE");
                final int recKeyIndex = getColumnIndex(metaData, "REC_KEY");
                

                if (modelIndex == -1) {
                    attributeMatrixPanel.setupAttributeMatrix(null, null);
                    return;
                } else {
                    final Map<String, Object> columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                    // A missing STK_ID becomes the empty string, which is looked up in STKMAS like
                    // any other id.
                    final String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString());
                    final Stkmas stkmas = getStkmas(stkId);

                    if (stkmas != null) {
                        if (isAttributeApplicable(columnToValueMapping)) {
                            attributeTaskPane.setCollapsed(false);
                            salepbItemTaskPane.setCollapsed(true);
                            final List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                            if (lineBeanDataVectors != null) {
                                for (Vector rowLineBeanDataVector : lineBeanDataVectors) {
                                	// rowNetPrice holds the row's LIST_PRICE cell, cast straight
                                	// to BigDecimal, with null treated as zero.
                                	BigDecimal rowNetPrice = (rowLineBeanDataVector.get(listPriceIndex) == null) ? BigDecimal.ZERO : (BigDecimal) rowLineBeanDataVector.get(listPriceIndex);
                                	String rowStkId = (rowLineBeanDataVector.get(stkIdIndex) == null) ? "" : ((String) rowLineBeanDataVector.get(stkIdIndex)).equals("") ? "" : (String) rowLineBeanDataVector.get(stkIdIndex);
                                    String rowAttr1 = (rowLineBeanDataVector.get(stkattr1Index) == null) ? "*" : ((String) rowLineBeanDataVector.get(stkattr1Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr1Index);
                                    String rowAttr2 = (rowLineBeanDataVector.get(stkattr2Index) == null) ? "*" : ((String) rowLineBeanDataVector.get(stkattr2Index)).equals("") ? "*" : (String) rowLineBeanDataVector.get(stkattr2Index);
                                    boolean isFindAttributeMatrix = false;
                                   
                                    // Only lines of the selected stock feed the matrix. Lines are
                                    // grouped by their first two attributes, normalised to "*"
                                    // when blank.
                                    if (stkId != null && stkId.equals(rowStkId)) {
                                    	 for (AttributeMatrixPanel.AttributeMatrixBean attributeMatrixBean : attributeMatrixBeans) {
                                    		 BigDecimal matrixTakeQty = (attributeMatrixBean.getBQty() == null) ? BigDecimal.ZERO : attributeMatrixBean.getBQty();
                                    		 String matrixAttr1 = (attributeMatrixBean.getStkattr1() == null || "".equals(attributeMatrixBean.getStkattr1())) ? "*" : attributeMatrixBean.getStkattr1();
                                    		 String matrixAttr2 = (attributeMatrixBean.getStkattr2() == null || "".equals(attributeMatrixBean.getStkattr2())) ? "*" : attributeMatrixBean.getStkattr2();
                                    		 // Lines sharing a first-two-attribute combination are
                                    		 // summed into one cell. For example, lines priced 5
                                    		 // and 7 for the same pair give a cell value of 12.
                                    		 if (matrixAttr1.equals(rowAttr1) && matrixAttr2.equals(rowAttr2)) {
                                    			 attributeMatrixBean.setBQty(matrixTakeQty.add(rowNetPrice));
                                    			 isFindAttributeMatrix = true;
                                            }
                                    	}
                                    	if(!isFindAttributeMatrix) {
                                    		 AttributeMatrixPanel.AttributeMatrixBean newAttributeMatrixBean = new AttributeMatrixPanel.AttributeMatrixBean();
                                             // The first line of a combination creates the cell
                                             // and records its REC_KEY. Confirm later uses that
                                             // key to find the line again.
                                             newAttributeMatrixBean.setRecKey((rowLineBeanDataVector.get(recKeyIndex) == null ? null : (BigDecimal) rowLineBeanDataVector.get(recKeyIndex)));
                                             newAttributeMatrixBean.setStkattr1((rowLineBeanDataVector.get(stkattr1Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr1Index)));
                                             newAttributeMatrixBean.setStkattr2((rowLineBeanDataVector.get(stkattr2Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr2Index)));
                                             newAttributeMatrixBean.setStkattr3((rowLineBeanDataVector.get(stkattr3Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr3Index)));
                                             newAttributeMatrixBean.setStkattr4((rowLineBeanDataVector.get(stkattr4Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr4Index)));
                                             newAttributeMatrixBean.setStkattr5((rowLineBeanDataVector.get(stkattr5Index) == null ? null : (String) rowLineBeanDataVector.get(stkattr5Index)));
                                             // A zero price leaves the cell's value null instead
                                             // of zero. A later line with the same attributes then
                                             // adds onto zero, because null is read as zero above.
                                             newAttributeMatrixBean.setBQty(rowNetPrice.compareTo(new BigDecimal("0")) == 0 ? null : rowNetPrice);
                                             attributeMatrixBeans.add(newAttributeMatrixBean);
                                    	}
                                    }
                                }
                            }
                            // Hands the stock master and the cells built from its lines to the
                            // matrix. When the stock is not found or has no attributes, this is
                            // skipped and the matrix keeps its previous content.
                            attributeMatrixPanel.setupAttributeMatrix(stkmas, attributeMatrixBeans);
                        }
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Lets Up and Down pressed in the search field move a single-row selection in the stock table,
     * wrapping at both ends. Other keys, an empty table, or a table with every row selected are
     * ignored.
     */
    private final class SearchTextFieldKeyAdapter extends KeyAdapter {

        public void keyPressed(KeyEvent e) {
            try {
                if (e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_DOWN) {
                    return;
                }
                if (stkmasTable.getRowCount() == 0) {
                    return;
                }
                if (stkmasTable.getRowCount() == stkmasTable.getSelectedRowCount()) {
                    return;
                }
                if (stkmasTable.getSelectedRowCount() == 0) {
                    // With nothing selected, Up picks the last row and Down picks the first.
                    final int selectedRowIndex = (e.getKeyCode() == KeyEvent.VK_UP ? stkmasTable.getRowCount() - 1 : 0);
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                } else {
                    // Adding the row count before the modulo keeps the result non-negative. For
                    // example, with 5 rows and row 0 selected, Up gives (0 - 1 + 5) % 5 = 4.
                    final int selectedRowIndex = (stkmasTable.getSelectedRow() + (e.getKeyCode() == KeyEvent.VK_UP ? -1 : 1) + stkmasTable.getRowCount()) % stkmasTable.getRowCount();
                    stkmasTable.getSelectionModel().setSelectionInterval(selectedRowIndex, selectedRowIndex);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
    }

    /**
     * Background poller that turns the newest queued search pattern into a stock query. It sleeps
     * 500 ms between passes, so bursts of typing produce at most one query per pass, and it runs
     * the query on this thread.
     */
    private final class FilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The sleep comes before the stop check, so a stop scheduled during a pass
                    // takes effect after at most one more sleep, with no further filtering.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    }
                    filter();
                }
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringStrings.isEmpty()) {
                    return;
                }

                // triggerFiltering inserts at index 0, so element 0 is always the most recent
                // pattern and older ones are never read.
                final String filteringString = filteringStrings.get(0);
                // A pattern equal to the last one is skipped unless booleShowSelectedOnly asks for
                // a forced refresh, for example after the show-selected box is toggled.
                if (cachedFilteringString.equals(filteringString) && !booleShowSelectedOnly) {
                    return;
                }
                // Clearing the flag makes a forced refresh one-shot. The next pass with the same
                // pattern is skipped again.
                booleShowSelectedOnly = false;
                
                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) stkmasTable.getModel();
                epbTableModel.cleanUp();

                // The pattern is cached before the blank check, so a blank pattern is not re-run
                // on later passes.
                cachedFilteringString = filteringString;
                
                // A blank pattern leaves the stock table empty. With the wildcard box ticked, an
                // empty field becomes "%%", which is not blank and still queries.
                if (cachedFilteringString.trim().length() == 0) {
                    return;
                }
                System.out.println("FILLING TABLE");
                final String filteringQueryString = buildSql(cachedFilteringString);
                // buildSql returns the empty string when it fails, and in that case the table
                // stays cleared.
                if ("".equals(filteringQueryString)) {
                    return;
                }

                epbTableModel.query(filteringQueryString);
            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Only sets a flag. The run loop checks it after each sleep, so the thread ends at most
         * one sleep later.
         */
        private void scheduleStop() {
            isStopScheduled = true;
        }

        /**
         * A Vector, whose methods are synchronized, because the Swing listeners insert into it
         * while this thread reads from it.
         */
        private final Vector<String> filteringStrings = new Vector<String>();
        /**
         * Starts empty, so any non-empty first pattern differs from it and is queried.
         */
        private String cachedFilteringString = "";
        private boolean isStopScheduled = false;
    }

    /**
     * Builds the search pattern from the field text in upper case. With the wildcard box ticked,
     * spaces become % and the whole text is wrapped in %. For example, "red shirt" becomes
     * "%RED%SHIRT%", while without the wildcard it stays "RED SHIRT".
     */
    private void triggerFiltering() {
        try {
            final String filteringString = (wildcardCheckBox.isSelected() ? ("%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%") : searchTextField.getText().toUpperCase());

            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Assembles the stock query from three conditions: organisation scope, optional restriction to
     * stocks already on the record, and the text match. Results are ordered by STK_ID. Any
     * exception makes it return the empty string.
     */
    private String buildSql(String filteringString) {
        try {	
        	// The checkbox is read at query time on the filter thread. When it is ticked, only
        	// stocks already present in SALEPB_ITEM for recKey are listed; otherwise this
        	// condition matches every row.
        	final String inClause = showSelectedOnlyCheckBox.isSelected() ? "\bSTK_ID IN (SELECT STK_ID FROM SALEPB_ITEM WHERE MAS_REC_KEY = " + new BigDecimal(recKey) + ")" : "\b1=1";        	
        	// The same organisation scope as getStkmas, so every listed stock can also be loaded
        	// when it is selected.
        	final String orgIdClause = "\b(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' "
        			+ "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'))";
       
        	String addClause=null;

        	// quotes in the search text are doubled so they stay inside the SQL literal
        	final String val = filteringString == null ? null : filteringString.replace("'", "''");
            // A null or empty pattern selects no rows, and exactly "%" selects all rows without
            // any LIKE test. Any other pattern is tested with LIKE against 19 upper-cased id and
            // code columns, and a match in any one of them lists the stock.
            if (val == null || "".equals(val)) {
                addClause = "\b1=2";
            } else if ("%".equals(val)) {
                addClause = "\b1=1";
            } else {
                addClause = "\b(UPPER(STK_ID) LIKE '" + val + "' "
                        + "OR UPPER(NAME) LIKE '" + val + "' "
                        + "OR UPPER(MODEL) LIKE '" + val + "' "
                        + "OR UPPER(UOM_ID) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR1_ID) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR2_ID) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR3_ID) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR4_ID) LIKE '" + val + "' "
                        + "OR UPPER(STKATTR5_ID) LIKE '" + val + "' "
                        + "OR UPPER(UNIT_WEIGHT_UOM) LIKE '" + val + "' "
                        + "OR UPPER(BRAND_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT1_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT2_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT3_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT4_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT5_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT6_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT7_ID) LIKE '" + val + "' "
                        + "OR UPPER(CAT8_ID) LIKE '" + val + "')";
            } 
            
            // The id columns are selected a second time under *_NAME aliases, which postInit
            // routes through the stock rendering convertor. The sort is on STK_ID with its flag
            // true.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "STKMAS",
                    new String[]{
                        "STK_ID", "NAME", "MODEL", "UOM_ID", "STKATTR1_ID", 
                        "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "UNIT_WEIGHT", 
                        "UNIT_WEIGHT_UOM", "VOLUMN", "BRAND_ID", "CAT1_ID", "CAT2_ID", 
                        "CAT3_ID", "CAT4_ID", "CAT5_ID", "CAT6_ID", "CAT7_ID", 
                        "CAT8_ID", "LINE_TYPE", "REC_KEY",
                        "LIST_PRICE","NET_PRICE","RETAIL_LIST_PRICE","RETAIL_NET_PRICE",
                        "BRAND_ID AS BRAND_NAME", "CAT1_ID AS CAT1_NAME", "CAT2_ID AS CAT2_NAME",
                        "CAT3_ID AS CAT3_NAME", "CAT4_ID AS CAT4_NAME", "CAT5_ID AS CAT5_NAME",
                        "CAT6_ID AS CAT6_NAME", "CAT7_ID AS CAT7_NAME", "CAT8_ID AS CAT8_NAME"
                    },
                    new String[]{
                        orgIdClause, inClause, addClause
                    }, 
                    new String[]{null, null, null}, 
                    new Object[]{null, null, null}, 
                    null,
                    null,
                    new String[]{"STK_ID"},
                    new boolean[]{true});
            return sql;
        } catch (Throwable throwable) {
        }
        return "";
    }
}
