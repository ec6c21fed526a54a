/*
 * Finds stock items whose two bar-code fields are empty and lets the user create PLU records
 * (PLUMAS rows) for them. One filter panel feeds three tabs: a plain STKMAS listing, a generation
 * list built from the STKMAS attribute tables, and a generation list built from INV_STORE_ATTR.
 * The query button runs the query that belongs to the tab last selected. Each generation tab has a
 * select-all box and a button that turns checked rows into Plumas beans, pushes them through a
 * remote call, swaps the temporary keys for server keys and saves the beans locally. Construction
 * must run preInit, initComponents and postInit in that order.
 */
package com.solrolin.app.barcodeno.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.barcodeno.internal.StkmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbdtm.model.DataModelListener;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbpqr.util.PostQueryFactory.SupportedPostQuery;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.beanutils.BeanUtils;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.JXDatePicker;

public class BARCODENO extends JInternalFrame implements EpbApplication {

    /**
     * Default wording of the confirmation shown before any PLU bean is pushed.
     * doGenPluButtonActionPerformed passes the same text as a literal, together with the message
     * id "MSG_ID_1", when it looks the message up.
     */
    public static final String MSG_ID_1 = "Are you sure to generate PLU?";
    /**
     * Default wording of the completion notice. It is looked up under "MSG_ID_2" and shown only
     * after the remote push and the local merge have both succeeded.
     */
    public static final String MSG_ID_2 = "Done";

    @Override
    public String getAppCode() {
        // This fixed code has several uses: preInit stamps it as the home app code, message
        // lookups use it, and registerParameters registers it on every table model as APP_CODE,
        // through the home variable.
        return "BARCODENO";
    }

    public void setParameters(Map<String, Object> parameterMap) {
        //TODO: Must invoke the postSetParameters() method at the end.
        postSetParameters();
    }

    /**
     * Copies into the existing final instance instead of replacing it, so the cost convertor built
     * in postInit keeps pointing at the same object. Values that registerParameters or the
     * lookup-button setup already handed out as plain strings are not refreshed by this call.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * The frame itself is returned as the view, so the host framework places this JInternalFrame
     * directly.
     */
    public Container getApplicationView() {
        return this;
    }

    /**
     * Returns the same map instance on every call, not a copy.
     */
    public Map<String, Object> getOutputs() {
        return outputMap;
    }

    /**
     * Fills the frame's own home variable before any component exists, because initComponents and
     * postInit read it.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // With no caller value, the home variable is built from the shared session objects (org,
        // location, charset, user) plus this app code.
        if (applicationHomeVariable == null) {
            EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
        } else {
            // With a caller value, all content is copied, and then only the home app code is
            // overwritten. The frame therefore always reports BARCODENO, even when it is opened
            // from another application's context.
            EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
            this.applicationHomeVariable.setHomeAppCode(getAppCode());
        }
    }

    /**
     * Attaches EpbTableModel instances to the generated tables and configures rendering, check-box
     * selection and the lookup buttons. It must run after initComponents, because every table,
     * toolbar and button it touches is created there. Any failure is logged and shown to the user,
     * and the frame is left configured only up to the failing step.
     */
    public void postInit() {
        try {
            // These calls replace the empty DefaultTableModel that each table received in
            // initComponents. The EpbTableModel casts that follow depend on them having run first.
            // The stock table and the Gen Plu table get the offline variant, and the InvStoreAttr
            // table gets the online one.
            EpbTableModel.intrudeTableWithOfflineDataModel(stkmasTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(genPluTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(genPluRefInvStoreAttrTable);

            // The three model references are kept in locals because the convertors, renderers and
            // the check-box loop below all work on the models, not on the tables.
            EpbTableModel etm = ((EpbTableModel) stkmasTable.getModel());
            EpbTableModel genPluEtm = (EpbTableModel) genPluTable.getModel();
            EpbTableModel genPluRefInvStoreAttrEtm = (EpbTableModel) genPluRefInvStoreAttrTable.getModel();

            // Each model receives the same five session values (app code, charset, location, org
            // and user), read from the home variable at this moment.
            this.registerParameters(etm);
            this.registerParameters(genPluEtm);
            this.registerParameters(genPluRefInvStoreAttrEtm);

            // Each toolbar is bound to exactly one model, so its actions affect only that tab's
            // table.
            stkmasEpbTableToolBar.registerEpbTableModel(etm);
            genPluEpbTableToolBar.registerEpbTableModel(genPluEtm);
            genPluRefInvStoreAttrEpbTableToolBar.registerEpbTableModel(genPluRefInvStoreAttrEtm);

            // The flag and type columns of the stock table are displayed through system constants
            // keyed by the table STKMAS and the column's own name. Each column gets its own
            // convertor instance.
            etm.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("STKMAS", "STATUS_FLG"));
            etm.registerRenderingConvertor("TYPE", new SystemConstantRenderingConvertor("STKMAS", "TYPE"));
            etm.registerRenderingConvertor("SOURCE", new SystemConstantRenderingConvertor("STKMAS", "SOURCE"));
            etm.registerRenderingConvertor("COST_TYPE", new SystemConstantRenderingConvertor("STKMAS", "COST_TYPE"));
            etm.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("STKMAS", "UNIT_WEIGHT_UOM"));
            etm.registerRenderingConvertor("ABC_TYPE", new SystemConstantRenderingConvertor("STKMAS", "ABC_TYPE"));
            etm.registerRenderingConvertor("DLY_TYPE", new SystemConstantRenderingConvertor("STKMAS", "DLY_TYPE"));
            etm.registerRenderingConvertor("BO_CONT_FLG", new SystemConstantRenderingConvertor("STKMAS", "BO_CONT_FLG"));
            // The *_NAME columns are selected in doQueryBasicButtonActionPerformed as aliases of
            // the id columns, for example BRAND_ID AS BRAND_NAME. One shared
            // stkmasRenderingConvertor therefore receives the raw id value for every one of these
            // columns.
            etm.registerRenderingConvertor("ORG_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("BRAND_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT1_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT2_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT3_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT4_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT5_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT6_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT7_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("CAT8_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("HS_NAME", stkmasRenderingConvertor);
            etm.registerRenderingConvertor("IQC_NAME", stkmasRenderingConvertor);

            //Register some more convertors for date, number, etc.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // Each formatter instance is shared by all the columns registered to it below, so
            // changing one formatter's type changes every column that uses it.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);

            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Only STD_COST goes through the concealed convertor, which is built from the home
            // variable, the key "COSTPRICE" and the unit-cost formatter. Every other price column
            // uses the plain unit-price formatter.
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);

            // The four reference dates and both audit dates share one date formatter.
            etm.registerRenderingConvertor("REF_DATE1", dateFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_DATE2", dateFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_DATE3", dateFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_DATE4", dateFormattingRenderingConvertor);
            etm.registerRenderingConvertor("CREATE_DATE", dateFormattingRenderingConvertor);
            etm.registerRenderingConvertor("LASTUPDATE_DATE", dateFormattingRenderingConvertor);

            // REC_KEY, lead time, discount numbers, pallet dimensions, weights, volumes and
            // margins use the LineNumber formatter. ROUND_QTY, PACK_QTY and PALLET_QTY use the
            // Quantity formatter.
            etm.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("LEAD_TIME", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("RETAIL_DISC_NUM", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("ROUND_QTY", quantityFormattingRenderingConvertor);
            etm.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            etm.registerRenderingConvertor("PALLET_L", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("PALLET_H", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("PALLET_CTN", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("PALLET_QTY", quantityFormattingRenderingConvertor);
            etm.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("VOL_L", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("VOL_W", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("VOL_H", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("MARGIN", lineNumberFormattingRenderingConvertor);

            // List, net and minimum prices, for both wholesale and retail, share the unit-price
            // formatter.
            etm.registerRenderingConvertor("LIST_PRICE", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("NET_PRICE", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("STD_COST", costPriceConcealedRenderingConvertor);
            etm.registerRenderingConvertor("MIN_PRICE", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("RETAIL_LIST_PRICE", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("RETAIL_NET_PRICE", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("RETAIL_MIN_PRICE", unitPriceFormattingRenderingConvertor);

            etm.registerRenderingConvertor("RETAIL_MARGIN", lineNumberFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_PRICE1", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_PRICE2", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_PRICE3", unitPriceFormattingRenderingConvertor);
            etm.registerRenderingConvertor("REF_PRICE4", unitPriceFormattingRenderingConvertor);
            // VIP_POINT_COEF is shown with the Quantity formatter, not a price formatter.
            etm.registerRenderingConvertor("VIP_POINT_COEF", quantityFormattingRenderingConvertor);

            // Each generation table gets its own renderer built around its own model. The renderer
            // is installed for every value class the model may report, so the empty-PLU
            // highlighting applies whichever class a column has.
            GenpluTableCellRenderer customEpbTableCellRenderer = new GenpluTableCellRenderer(genPluEtm);
            genPluTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            genPluTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The second renderer is separate because each GenpluTableCellRenderer is constructed
            // with one model.
            GenpluTableCellRenderer customEpbTableCellRenderer2 = new GenpluTableCellRenderer(genPluRefInvStoreAttrEtm);
            genPluRefInvStoreAttrTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(String.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer2);
            genPluRefInvStoreAttrTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer2);

            // The loop runs twice: i = 0 configures the Gen Plu model and i = 1 the InvStoreAttr
            // model. genEpbTableModel is final so that the listener created in each pass captures
            // the model of that pass.
            for (int i = 0; i <= 1; i++) {
                final EpbTableModel genEpbTableModel = i == 0 ? genPluEtm : genPluRefInvStoreAttrEtm;

                // CHK_FLG is the only column made editable here, with a plain check box as its
                // editor. doGenPluButtonActionPerformed reads this flag to decide which rows
                // become PLU records.
                genEpbTableModel.setColumnEditable("CHK_FLG", true);
                genEpbTableModel.registerEditorComponent("CHK_FLG", new javax.swing.JCheckBox());
                genPluTable.getDefaultEditor(Object.class).addCellEditorListener(new CellEditorListener() {

                    public void editingStopped(ChangeEvent e) {
                    }

                    public void editingCanceled(ChangeEvent e) {
                    }
                });
                // Whenever a data-model job finishes, this listener sets every row's CHK_FLG back
                // to false. Rows loaded by a fresh query therefore start unchecked, whatever the
                // select-all box shows.
                genEpbTableModel.getDataModel().addDataModelListener(new DataModelListener() {

                    public void dataModelContentChanged(DataModelEvent dataModelEvent) {
                    }

                    public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
                    }

                    public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
                    }

                    public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
                    }

                    public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                        try {
                            // Each row is read into a map, the flag is changed, and the map is
                            // written back with setRow. The select-all handlers use the same
                            // read-modify-write pattern.
                            for (int i = 0; i < genEpbTableModel.getRowCount(); i++) {
                                Map<String, Object> columnToValueMapping = genEpbTableModel.getColumnToValueMapping(i);
                                columnToValueMapping.put("CHK_FLG", false);
                                genEpbTableModel.setRow(i, columnToValueMapping);
                            }
                        } catch (Throwable t) {
                            // Errors raised while resetting the flags are logged at the global
                            // level and shown to the user. The listener does not rethrow them into
                            // the model.
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        }
                    }
                });
                // Sorting is switched off on both generation models.
                genEpbTableModel.setSortable(false);
            }

            // Every lookup and collector button receives the home charset, location and org. The
            // same three calls repeat for both stock-id buttons, the brand button and all eight
            // category buttons of each kind.
            stkIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stkId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stkId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stkId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            brandIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat5IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat6IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat7IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat4IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat8IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The collector buttons get the same three settings as the single-value lookup
            // buttons, so both kinds of button work with the same session values.
            brandIdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            brandIdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            brandIdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat1IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat1IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat1IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat2IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat2IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat2IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat3IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat3IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat3IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat4IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat4IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat4IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat5IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat5IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat5IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat6IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat6IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat6IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat7IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat7IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat7IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            cat8IdCollectorButton.setCharset(applicationHomeVariable.getHomeCharset());
            cat8IdCollectorButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cat8IdCollectorButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // These steps come last because they need the finished models and components.
            // setupListeners wraps listeners that the collector buttons must already hold by this
            // point.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            customizeUI();
            setupListeners();
            // Per-user UI properties are applied after every other setting, so any saved user
            // values are applied on top of what the steps above set.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Registers the five session values under fixed names on one model. Because this method has
     * its own catch, a failure here is reported but does not stop postInit from configuring the
     * remaining models.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void postSetParameters() {
    }

    /**
     * Only the split pane is restyled. Failures are logged and shown, and they do not reach
     * postInit's own handler.
     */
    private void customizeUI() {
        try {
            EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Hooks the tab change that decides which query runs, then wraps the first action listener of
     * each of the nine collector buttons.
     */
    private void setupListeners() {
        try {
            //------- Change of Tab Listeners
            tabbedPane.addChangeListener(new ChangeListener() {

                // A tab change only updates tabIndex, and doQueryButtonActionPerformed reads it
                // later. Switching tabs never runs a query by itself.
                public void stateChanged(ChangeEvent e) {
                    doTabStateChange(e);
                }
            });

            // The collector's first registered listener is taken, removed and re-added inside a
            // wrapper. The collector's own work still runs, but now just before the field
            // toggling. The button must already hold at least one listener; otherwise the [0]
            // index throws, the catch reports it, and none of the later wrappers are installed.
            final ActionListener brandIdCollectorButtonActionListener = brandIdCollectorButton.getActionListeners()[0];
            brandIdCollectorButton.removeActionListener(brandIdCollectorButtonActionListener);
            brandIdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The original listener runs first, so getSelectedRecords already reflects the
                    // choice just made when the check below reads it.
                    brandIdCollectorButtonActionListener.actionPerformed(e);
                    // A null or empty selection re-enables the typed id field, its name field and
                    // its lookup button, and any selected records disable all three. This matches
                    // getStkInfoClause, which uses the collector's IN clause ahead of the typed
                    // id.
                    boolean empty = (brandIdCollectorButton.getSelectedRecords() == null) || (brandIdCollectorButton.getSelectedRecords().isEmpty());
                    brandIdTextField.setEnabled(empty);
                    brandNameTextField.setEnabled(empty);
                    brandIdLovButton.setEnabled(empty);

                }
            });

            // The first category collector gets the same wrapping as the brand collector.
            // Categories 2 to 8 below repeat it with their own id field, name field and lookup
            // button.
            final ActionListener cat1IdCollectorButtonActionListener = cat1IdCollectorButton.getActionListeners()[0];
            cat1IdCollectorButton.removeActionListener(cat1IdCollectorButtonActionListener);
            cat1IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat1IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat1IdCollectorButton.getSelectedRecords() == null) || (cat1IdCollectorButton.getSelectedRecords().isEmpty());
                    cat1IdTextField.setEnabled(empty);
                    cat1NameTextField.setEnabled(empty);
                    cat1IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat2IdCollectorButtonActionListener = cat2IdCollectorButton.getActionListeners()[0];
            cat2IdCollectorButton.removeActionListener(cat2IdCollectorButtonActionListener);
            cat2IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat2IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat2IdCollectorButton.getSelectedRecords() == null) || (cat2IdCollectorButton.getSelectedRecords().isEmpty());
                    cat2IdTextField.setEnabled(empty);
                    cat2NameTextField.setEnabled(empty);
                    cat2IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat3IdCollectorButtonActionListener = cat3IdCollectorButton.getActionListeners()[0];
            cat3IdCollectorButton.removeActionListener(cat3IdCollectorButtonActionListener);
            cat3IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat3IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat3IdCollectorButton.getSelectedRecords() == null) || (cat3IdCollectorButton.getSelectedRecords().isEmpty());
                    cat3IdTextField.setEnabled(empty);
                    cat3NameTextField.setEnabled(empty);
                    cat3IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat4IdCollectorButtonActionListener = cat4IdCollectorButton.getActionListeners()[0];
            cat4IdCollectorButton.removeActionListener(cat4IdCollectorButtonActionListener);
            cat4IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat4IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat4IdCollectorButton.getSelectedRecords() == null) || (cat4IdCollectorButton.getSelectedRecords().isEmpty());
                    cat4IdTextField.setEnabled(empty);
                    cat4NameTextField.setEnabled(empty);
                    cat4IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat5IdCollectorButtonActionListener = cat5IdCollectorButton.getActionListeners()[0];
            cat5IdCollectorButton.removeActionListener(cat5IdCollectorButtonActionListener);
            cat5IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat5IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat5IdCollectorButton.getSelectedRecords() == null) || (cat5IdCollectorButton.getSelectedRecords().isEmpty());
                    cat5IdTextField.setEnabled(empty);
                    cat5NameTextField.setEnabled(empty);
                    cat5IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat6IdCollectorButtonActionListener = cat6IdCollectorButton.getActionListeners()[0];
            cat6IdCollectorButton.removeActionListener(cat6IdCollectorButtonActionListener);
            cat6IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat6IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat6IdCollectorButton.getSelectedRecords() == null) || (cat6IdCollectorButton.getSelectedRecords().isEmpty());
                    cat6IdTextField.setEnabled(empty);
                    cat6NameTextField.setEnabled(empty);
                    cat6IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat7IdCollectorButtonActionListener = cat7IdCollectorButton.getActionListeners()[0];
            cat7IdCollectorButton.removeActionListener(cat7IdCollectorButtonActionListener);
            cat7IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat7IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat7IdCollectorButton.getSelectedRecords() == null) || (cat7IdCollectorButton.getSelectedRecords().isEmpty());
                    cat7IdTextField.setEnabled(empty);
                    cat7NameTextField.setEnabled(empty);
                    cat7IdLovButton.setEnabled(empty);
                }
            });

            final ActionListener cat8IdCollectorButtonActionListener = cat8IdCollectorButton.getActionListeners()[0];
            cat8IdCollectorButton.removeActionListener(cat8IdCollectorButtonActionListener);
            cat8IdCollectorButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cat8IdCollectorButtonActionListener.actionPerformed(e);
                    boolean empty = (cat8IdCollectorButton.getSelectedRecords() == null) || (cat8IdCollectorButton.getSelectedRecords().isEmpty());
                    cat8IdTextField.setEnabled(empty);
                    cat8NameTextField.setEnabled(empty);
                    cat8IdLovButton.setEnabled(empty);
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Copies the selected tab index into tabIndex for indices 0, 1 and 2. These follow the order
     * in which initComponents adds the tabs: Stkmas, Gen Plu, then Gen Plu(InvStoreAttr). Any
     * other index, such as -1 when no tab is selected, leaves the previous value in place.
     */
    private void doTabStateChange(ChangeEvent e) {
        JTabbedPane source = (JTabbedPane) e.getSource();

        if (source.getSelectedIndex() == 0) {
            tabIndex = 0;
        } else if (source.getSelectedIndex() == 1) {
            tabIndex = 1;
        } else if (source.getSelectedIndex() == 2) {
            tabIndex = 2;
        }
    }

    /**
     * Runs the query for the tab last recorded in tabIndex. tabIndex starts at 0, so before the
     * first tab change the basic STKMAS query runs, even if another tab is visible.
     */
    private void doQueryButtonActionPerformed() {
        if (tabIndex == 0) {
            doQueryBasicButtonActionPerformed();
        } else if (tabIndex == 1) {
            doQueryExButtonActionPerformed();
        } else if (tabIndex == 2) {
            doQueryRefInvStoreAttrButtonActionPerformed();
        }
    }

    /**
     * Builds the STKMAS listing through getAssembledSqlForOracle and loads it into the stock
     * table's model. Unlike the two generation queries, this one does not call cleanUp on the
     * model first.
     */
    private void doQueryBasicButtonActionPerformed() {
        try {
            // Get the table model from the table
            EpbTableModel etm = ((EpbTableModel) stkmasTable.getModel());
            // Construct the default clause
            String defaultClause;
            // An item qualifies when both bar codes are null or empty and one of two things holds.
            // Either the item has neither attribute flag set, or at least one of its attribute
            // values has no matching PLUMAS row for the same stock id. The flags decide where
            // those values come from: STKMAS_ATTR1, STKMAS_ATTR2, or their pairing. The leading \b
            // is the same prefix carried by the org clause and the stock-info clause. In the
            // criteria array all three of these entries have null operators and null values.
            defaultClause = "\b(BAR_CODE1 IS NULL OR BAR_CODE1 = '') AND (BAR_CODE2 IS NULL OR BAR_CODE2 = '') AND ((STKATTR1_FLG = 'N' AND STKATTR2_FLG = 'N' ) "
                    + "OR (STKATTR1_FLG = 'Y' AND STKATTR2_FLG = 'Y' AND EXISTS (SELECT 1 FROM STKMAS_ATTR1, STKMAS_ATTR2 WHERE STKMAS_ATTR1.stk_id = STKMAS.stk_id AND STKMAS_ATTR1.stk_id = STKMAS_ATTR2.stk_id "
                    + "AND (STKMAS_ATTR1.stk_id, stkattr1, stkattr2) NOT IN (SELECT stk_id, stkattr1, stkattr2 FROM PLUMAS WHERE stk_id = STKMAS.stk_id))) "
                    + "OR (STKATTR1_FLG = 'Y' AND STKATTR2_FLG = 'N' AND EXISTS (SELECT 1 FROM STKMAS_ATTR1 WHERE STKMAS_ATTR1.stk_id = STKMAS.stk_id AND (STKMAS_ATTR1.stk_id, stkattr1) NOT IN (SELECT stk_id, stkattr1 FROM PLUMAS WHERE stk_id = STKMAS.stk_id))) "
                    + "OR (STKATTR1_FLG = 'N' AND STKATTR2_FLG = 'Y' AND EXISTS (SELECT 1 FROM STKMAS_ATTR2 WHERE STKMAS_ATTR2.stk_id = STKMAS.stk_id AND (STKMAS_ATTR2.stk_id, stkattr2) NOT IN (SELECT stk_id, stkattr2 FROM PLUMAS WHERE stk_id = STKMAS.stk_id))))";
            // The filter is built against the unjoined STKMAS table, so the table name used as
            // qualifier matches the table in the FROM clause.
            String stkInfoCondition = getStkInfoClause("STKMAS");
            // An empty filter becomes \b1=1, so the eighth criteria slot always holds a clause and
            // the criteria, operator and value arrays stay the same length. A brand filter of AB%,
            // for example, becomes \bSTKMAS.BRAND_ID LIKE 'AB%'.
            stkInfoCondition = (stkInfoCondition != null && stkInfoCondition.length() != 0) ? "\b" + stkInfoCondition : "\b1=1";
            // The criteria, operator and value arrays line up by position. Slot 1 is the org
            // clause and slot 2 is LINE_TYPE = 'S'. Slot 3 is STATUS_FLG LIKE the first character
            // of the status combo. Slots 4 and 5 compare STK_ID with the two operator combos
            // against the two id fields. Slot 6 is REF_DATE1 = the picked date. Slots 7 and 8 are
            // the raw clauses. Rows are ordered by STK_ID.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("STKMAS",
                    new String[]{"STK_ID", "NAME", "ORG_ID", "ORG_ID AS ORG_NAME", "MODEL", "NAME_LANG", "UOM_ID", "STATUS_FLG", "TYPE", "SOURCE", "COST_TYPE", "BRAND_ID", "BRAND_ID AS BRAND_NAME", "CAT1_ID", "CAT1_ID AS CAT1_NAME", "CAT2_ID", "CAT2_ID AS CAT2_NAME", "CAT3_ID", "CAT3_ID AS CAT3_NAME", "CAT4_ID", "CAT4_ID AS CAT4_NAME", "CAT5_ID", "CAT5_ID AS CAT5_NAME", "CAT6_ID", "CAT6_ID AS CAT6_NAME", "CAT7_ID", "CAT7_ID AS CAT7_NAME", "CAT8_ID", "CAT8_ID AS CAT8_NAME", "BATCH1_CONT_FLG", "BATCH2_CONT_FLG", "BATCH3_CONT_FLG", "BATCH4_CONT_FLG", "CREATE_DATE", "CREATE_USER_ID", "DISC_CHR", "DISC_NUM", "HS_ID", "HS_ID AS HS_NAME", "IQC_ID", "IQC_ID AS IQC_NAME", "LASTUPDATE", "LASTUPDATE_USER_ID", "LEAD_TIME", "LIST_PRICE", "MIN_PRICE", "NET_PRICE", "PACK_QTY", "PALLET_CTN", "PALLET_H", "PALLET_L", "PALLET_QTY", "REC_KEY", "REF1", "REF2", "REF3", "REF4", "REF5", "REF6", "REF7", "REF8", "REF9", "REF10", "REF11", "REF12", "REF13", "REF14", "REF15", "REF16", "REF_DATE1", "REF_DATE2", "REF_DATE3", "REF_DATE4", "REF_FLG1", "REF_FLG2", "REF_FLG3", "REF_FLG4", "REMARK", "ROUND_QTY", "SRN_CONT_FLG", "STD_COST", "STKATTR1_ID", "STKATTR2_ID", "STKATTR3_ID", "STKATTR4_ID", "STKATTR5_ID", "STKMASPUR_ID", "STKMASSALE_ID", "TIME_STAMP", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "UOM_CONT_FLG", "URL_ADDR", "VOL_H", "VOL_L", "VOL_W", "VOLUMN", "ABC_TYPE", "DLY_TYPE", "BAR_CODE1", "BAR_CODE2", "WHPACKAGE_ID", "MARGIN", "SUOM_ID", "PUOM_ID", "STKATTR1_FLG", "STKATTR2_FLG", "STKATTR3_FLG", "STKATTR4_FLG", "STKATTR5_FLG", "RETAIL_LIST_PRICE", "RETAIL_DISC_CHR", "RETAIL_DISC_NUM", "RETAIL_NET_PRICE", "RETAIL_MIN_PRICE", "RETAIL_MARGIN", "BO_CONT_FLG", "LIFECYCLE_START", "LIFECYCLE_END", "REF_PRICE1", "REF_PRICE2", "REF_PRICE3", "REF_PRICE4", "VIP_POINT_COEF", "VIP_DISC_FLG", "HEAD_DISC_FLG"},
                    new String[]{"\bORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "'", "LINE_TYPE", "STATUS_FLG", "STK_ID", "STK_ID", "REF_DATE1", defaultClause, stkInfoCondition},
                    new String[]{null, "=", "LIKE", stkIdComboBox.getSelectedItem().toString(), stkId2ComboBox.getSelectedItem().toString(), "=", null, null},
                    new Object[]{null, "S", new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0)), stkIdTextField.getText(), stkId2TextField.getText(), refDateDatePicker.getDate(), null, null},
                    null,
                    null,
                    new String[]{"STK_ID"},
                    new boolean[]{true});
            etm.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds a UNION of four SELECTs, one for each combination of the two attribute flags. Each
     * lists item rows, or item-attribute rows, that have no PLUMAS record yet, and the result is
     * loaded into genPluTable. All four parts must keep the same column count and order, starting
     * with CHK_FLG. The renderer skips view column 0, and the generator reads CHK_FLG, STK_ID,
     * STKATTR1 and STKATTR2 by name.
     */
    private void doQueryExButtonActionPerformed() {
        try {
            EpbTableModel etm = ((EpbTableModel) genPluTable.getModel());
            etm.cleanUp();

            // Only the first character of the status combo's text is used. A '%' means no status
            // filter, and any other character is matched with LIKE.
            Character statusFlg = new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0));
            String stkId = stkIdTextField.getText();
            String stkId2 = stkId2TextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // This shared filter is repeated in all four SELECTs. It keeps items that belong to no
            // org or to the home org, have LINE_TYPE S, and have both bar codes null or empty.
            // Every optional part below is appended with a leading AND only when its input is
            // present.
            String orgIdClause = "(STKMAS.ORG_ID IS NULL OR STKMAS.ORG_ID = '' OR STKMAS.ORG_ID = '" + orgId + "') " +
                                 "AND STKMAS.LINE_TYPE = 'S' AND (STKMAS.BAR_CODE1 IS NULL OR STKMAS.BAR_CODE1 = '') AND (STKMAS.BAR_CODE2 IS NULL OR STKMAS.BAR_CODE2 = '') ";
            if (!statusFlg.equals(new Character('%'))) {
                orgIdClause += " AND STKMAS.STATUS_FLG LIKE '" + statusFlg + "'";
            }
            if (stkId != null && stkId.length() != 0) {
                // The operator comes straight from the combo's text (=, >=, <= or LIKE), and
                // single quotes in the typed id are doubled, so O'K becomes 'O''K'. With both
                // fields filled, for example >= A and <= M, the two conditions form a range.
                orgIdClause += " AND STKMAS.stk_id " + stkIdComboBox.getSelectedItem() + " '" + stkId.replace("'", "''") + "'";
            }
            if (stkId2 != null && stkId2.length() != 0) {
                orgIdClause += " AND STKMAS.stk_id " + stkId2ComboBox.getSelectedItem() + " '" + stkId2.replace("'", "''") + "'";
            }
            // The brand and category filter is qualified with STKMAS, like every other column in
            // the shared filter. It is appended only when non-empty, so no filters leaves the
            // clause as it stands.
            String stkInfoClause = getStkInfoClause("STKMAS");
            if (stkInfoClause != null && stkInfoClause.length() != 0) {
                orgIdClause += " AND " + stkInfoClause;
            }

            // This part covers items with neither attribute flag and no PLUMAS row at all. PLU_ID
            // takes the first non-empty bar code. The shared filter already requires both bar
            // codes to be empty, though, so this column comes back null or empty and the renderer
            // paints it red.
            String sql1 = "SELECT NULL AS CHK_FLG, (CASE WHEN BAR_CODE1 IS NOT NULL AND LENGTH(BAR_CODE1) > 0 THEN BAR_CODE1 ELSE BAR_CODE2 END) AS PLU_ID, STK_ID, NAME, MODEL, NULL AS STKATTR1, NULL AS STKATTR2, STKATTR1_FLG, " +
                          "STKATTR1_ID, STKATTR2_FLG, STKATTR2_ID, BAR_CODE1, BAR_CODE2 FROM STKMAS WHERE "  + orgIdClause +
                          " AND STKATTR1_FLG = 'N' AND STKATTR2_FLG = 'N' AND NOT EXISTS (SELECT 1 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID)";

            // This part covers items flagged for attribute 1 only. It yields one row per
            // STKMAS_ATTR1 value whose (STK_ID, STKATTR1) pair is not yet in PLUMAS. STKATTR2 is
            // selected as NULL to keep the four parts' columns aligned.
            String sql2 = "SELECT NULL AS CHK_FLG, NULL AS PLU_ID, STKMAS.STK_ID, STKMAS.NAME, STKMAS.MODEL, STKMAS_ATTR1.STKATTR1 AS STKATTR1, NULL AS STKATTR2, STKMAS.STKATTR1_FLG, " +
                          "STKMAS.STKATTR1_ID, STKMAS.STKATTR2_FLG, STKMAS.STKATTR2_ID, STKMAS.BAR_CODE1, STKMAS.BAR_CODE2 FROM STKMAS, STKMAS_ATTR1 WHERE " + orgIdClause +
                          " AND STKMAS.STK_ID = STKMAS_ATTR1.STK_ID AND STKMAS.STKATTR1_FLG = 'Y' AND STKMAS.STKATTR2_FLG = 'N' " +
                          "AND ((STKMAS.STK_ID,STKMAS_ATTR1.STKATTR1) NOT IN (SELECT STK_ID,STKATTR1 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID))";

            // This part mirrors the previous one for items flagged for attribute 2 only, with
            // STKATTR1 selected as NULL. It checks (STK_ID, STKATTR2) pairs against PLUMAS.
            String sql3 = "SELECT NULL AS CHK_FLG, NULL AS PLU_ID, STKMAS.STK_ID, STKMAS.NAME, STKMAS.MODEL, NULL AS STKATTR1, STKMAS_ATTR2.STKATTR2 AS STKATTR2, STKMAS.STKATTR1_FLG, " +
                          "STKMAS.STKATTR1_ID, STKMAS.STKATTR2_FLG, STKMAS.STKATTR2_ID, STKMAS.BAR_CODE1, STKMAS.BAR_CODE2 FROM STKMAS, STKMAS_ATTR2 WHERE " + orgIdClause +
                          " AND STKMAS.STK_ID = STKMAS_ATTR2.STK_ID AND STKMAS.STKATTR1_FLG = 'N' AND STKMAS.STKATTR2_FLG = 'Y' " +
                          "AND ((STKMAS.STK_ID,STKMAS_ATTR2.STKATTR2) NOT IN (SELECT STK_ID,STKATTR2 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID))";

            // This part covers items flagged for both attributes. The join produces every pairing
            // of the item's STKMAS_ATTR1 and STKMAS_ATTR2 values, so 2 colours and 3 sizes give 6
            // rows, less the triples already in PLUMAS.
            String sql4 = "SELECT NULL AS CHK_FLG, NULL AS PLU_ID, STKMAS.STK_ID, STKMAS.NAME, STKMAS.MODEL, STKMAS_ATTR1.STKATTR1 AS STKATTR1, STKMAS_ATTR2.STKATTR2 AS STKATTR2, STKMAS.STKATTR1_FLG, " +
                          "STKMAS.STKATTR1_ID, STKMAS.STKATTR2_FLG, STKMAS.STKATTR2_ID, STKMAS.BAR_CODE1, STKMAS.BAR_CODE2 FROM STKMAS, STKMAS_ATTR1, STKMAS_ATTR2 WHERE " + orgIdClause +
                          " AND STKMAS.STK_ID = STKMAS_ATTR1.STK_ID AND STKMAS.STK_ID = STKMAS_ATTR2.STK_ID AND STKMAS.STKATTR1_FLG = 'Y' AND STKMAS.STKATTR2_FLG = 'Y' " +
                          "AND ((STKMAS.STK_ID,STKMAS_ATTR1.STKATTR1,STKMAS_ATTR2.STKATTR2) NOT IN (SELECT STK_ID,STKATTR1,STKATTR2 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID))";

            // UNION also removes duplicate rows across the four parts. The outer SELECT orders the
            // combined set by STK_ID, which becomes the order in which rows are generated.
            String sql = "SELECT * FROM (" + sql1 +  " UNION " + sql2 + " UNION " + sql3 + " UNION " + sql4 + ") STK_PLU ORDER BY STK_ID ASC";

            // The full statement is printed to standard output before it runs.
            System.out.println("----sql:" + sql);
            etm.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds the same filter as doQueryExButtonActionPerformed, but takes attribute values from
     * the item's INV_STORE_ATTR rows instead of the STKMAS_ATTR tables. The result goes to
     * genPluRefInvStoreAttrTable.
     */
    private void doQueryRefInvStoreAttrButtonActionPerformed() {
        try {
            EpbTableModel etm = ((EpbTableModel) genPluRefInvStoreAttrTable.getModel());
            etm.cleanUp();

            Character statusFlg = new Character(statusFlgSystemConstantComboBox.getSelectedItem().toString().charAt(0));
            String stkId = stkIdTextField.getText();
            String stkId2 = stkId2TextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // This shared filter is identical to the one in doQueryExButtonActionPerformed, so a
            // change to either filter has to be made in both methods to keep the two generation
            // tabs consistent.
            String orgIdClause = "(STKMAS.ORG_ID IS NULL OR STKMAS.ORG_ID = '' OR STKMAS.ORG_ID = '" + orgId + "') " +
                                 "AND STKMAS.LINE_TYPE = 'S' AND (STKMAS.BAR_CODE1 IS NULL OR STKMAS.BAR_CODE1 = '') AND (STKMAS.BAR_CODE2 IS NULL OR STKMAS.BAR_CODE2 = '') ";
            if (!statusFlg.equals(new Character('%'))) {
                orgIdClause += " AND STKMAS.STATUS_FLG LIKE '" + statusFlg + "'";
            }
            if (stkId != null && stkId.length() != 0) {
                orgIdClause += " AND STKMAS.stk_id " + stkIdComboBox.getSelectedItem() + " '" + stkId.replace("'", "''") + "'";
            }
            if (stkId2 != null && stkId2.length() != 0) {
                orgIdClause += " AND STKMAS.stk_id " + stkId2ComboBox.getSelectedItem() + " '" + stkId2.replace("'", "''") + "'";
            }
            String stkInfoClause = getStkInfoClause("STKMAS");
            if (stkInfoClause != null && stkInfoClause.length() != 0) {
                orgIdClause += " AND " + stkInfoClause;
            }

            // DISTINCT collapses repeated INV_STORE_ATTR rows that carry the same attribute values
            // for an item. Only the three flag combinations with at least one Y are matched, so an
            // item with both flags N never appears on this tab. Each branch keeps a row only when
            // no PLUMAS record for the item has the same value in the attribute columns its flags
            // switch on.
            String sql = "SELECT DISTINCT NULL AS CHK_FLG, NULL AS PLU_ID, STKMAS.STK_ID, STKMAS.NAME, STKMAS.MODEL, INV_STORE_ATTR.STKATTR1 AS STKATTR1, INV_STORE_ATTR.STKATTR2 AS STKATTR2, STKMAS.STKATTR1_FLG, STKMAS.STKATTR1_ID, STKMAS.STKATTR2_FLG, STKMAS.STKATTR2_ID, STKMAS.BAR_CODE1, STKMAS.BAR_CODE2 "
                       + "FROM STKMAS, INV_STORE_ATTR WHERE " + orgIdClause + " AND STKMAS.stk_id = INV_STORE_ATTR.stk_id "
                       + "AND ((STKMAS.STKATTR1_FLG = 'Y' AND STKMAS.STKATTR2_FLG = 'Y' AND NOT EXISTS "
                       + "(SELECT 1 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID AND INV_STORE_ATTR.stkattr1 = PLUMAS.stkattr1 AND INV_STORE_ATTR.stkattr2 = PLUMAS.stkattr2)) "
                       + "OR (STKMAS.STKATTR1_FLG = 'Y' AND STKMAS.STKATTR2_FLG = 'N' AND NOT EXISTS (SELECT 1 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID AND INV_STORE_ATTR.stkattr1 = PLUMAS.stkattr1)) "
                       + "OR (STKMAS.STKATTR1_FLG = 'N' AND STKMAS.STKATTR2_FLG = 'Y' AND NOT EXISTS (SELECT 1 FROM PLUMAS WHERE STK_ID = STKMAS.STK_ID AND INV_STORE_ATTR.stkattr2 = PLUMAS.stkattr2)) "
                       + ")";

            // This statement is also printed to standard output before it runs.
            System.out.println("----sql2:" + sql);
            etm.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds an AND-joined filter over brand and the eight category ids, each column qualified
     * with tableName. For each column, a non-empty collector IN clause wins; otherwise a typed id
     * is matched with LIKE. The result is an empty string when nothing is set. With tableName
     * STKMAS, brand text AB% and cat2 text X, it returns STKMAS.BRAND_ID LIKE 'AB%' AND
     * STKMAS.CAT2_ID LIKE 'X'.
     */
    private String getStkInfoClause(String tableName) {
        // The collector clauses are taken as returned and are only prefixed with the table name
        // and a dot further down.
        String brandIdInClause = brandIdCollectorButton.getSelectedKeysInClause();
        String cat1IdInClause = cat1IdCollectorButton.getSelectedKeysInClause();
        String cat2IdInClause = cat2IdCollectorButton.getSelectedKeysInClause();
        String cat3IdInClause = cat3IdCollectorButton.getSelectedKeysInClause();
        String cat4IdInClause = cat4IdCollectorButton.getSelectedKeysInClause();
        String cat5IdInClause = cat5IdCollectorButton.getSelectedKeysInClause();
        String cat6IdInClause = cat6IdCollectorButton.getSelectedKeysInClause();
        String cat7IdInClause = cat7IdCollectorButton.getSelectedKeysInClause();
        String cat8IdInClause = cat8IdCollectorButton.getSelectedKeysInClause();

        // Quotes are doubled before the values are embedded in single-quoted LIKE literals, and a
        // null field text becomes an empty string, which adds no condition.
        String brandId = brandIdTextField.getText() == null ? "" : brandIdTextField.getText().replace("'", "''");
        String cat1Id = cat1IdTextField.getText() == null ? "" : cat1IdTextField.getText().replace("'", "''");
        String cat2Id = cat2IdTextField.getText() == null ? "" : cat2IdTextField.getText().replace("'", "''");
        String cat3Id = cat3IdTextField.getText() == null ? "" : cat3IdTextField.getText().replace("'", "''");
        String cat4Id = cat4IdTextField.getText() == null ? "" : cat4IdTextField.getText().replace("'", "''");
        String cat5Id = cat5IdTextField.getText() == null ? "" : cat5IdTextField.getText().replace("'", "''");
        String cat6Id = cat6IdTextField.getText() == null ? "" : cat6IdTextField.getText().replace("'", "''");
        String cat7Id = cat7IdTextField.getText() == null ? "" : cat7IdTextField.getText().replace("'", "''");
        String cat8Id = cat8IdTextField.getText() == null ? "" : cat8IdTextField.getText().replace("'", "''");
        String stkClause = "";
        // stkClause starts empty, so the first condition found is written bare and each later
        // condition gets an AND prefix. The same test repeats for every column below.
        if (brandIdInClause != null && !brandIdInClause.isEmpty()) {
            // The collector's clause is used as it stands behind tableName and a dot, so it is
            // expected to begin with the column name.
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + brandIdInClause : stkClause + " AND " + tableName + "." + brandIdInClause;
        } else if (brandId != null && !brandId.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".BRAND_ID LIKE '" + brandId + "'" : stkClause + " AND " + tableName + ".BRAND_ID LIKE '" + brandId + "'";
        }
        if (cat1IdInClause != null && !cat1IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat1IdInClause : stkClause + " AND " + tableName + "." + cat1IdInClause;
        } else if (cat1Id != null && !cat1Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT1_ID LIKE '" + cat1Id + "'" : stkClause + " AND " + tableName + ".CAT1_ID LIKE '" + cat1Id + "'";
        }
        if (cat2IdInClause != null && !cat2IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat2IdInClause : stkClause + " AND " + tableName + "." + cat2IdInClause;
        } else if (cat2Id != null && !cat2Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT2_ID LIKE '" + cat2Id + "'" : stkClause + " AND " + tableName + ".CAT2_ID LIKE '" + cat2Id + "'";
        }
        if (cat3IdInClause != null && !cat3IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat3IdInClause : stkClause + " AND " + tableName + "." + cat3IdInClause;
        } else if (cat3Id != null && !cat3Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT3_ID LIKE '" + cat3Id + "'" : stkClause + " AND " + tableName + ".CAT3_ID LIKE '" + cat3Id + "'";
        }
        if (cat4IdInClause != null && !cat4IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat4IdInClause : stkClause + " AND " + tableName + "." + cat4IdInClause;
        } else if (cat4Id != null && !cat4Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT4_ID LIKE '" + cat4Id + "'" : stkClause + " AND " + tableName + ".CAT4_ID LIKE '" + cat4Id + "'";
        }
        if (cat5IdInClause != null && !cat5IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat5IdInClause : stkClause + " AND " + tableName + "." + cat5IdInClause;
        } else if (cat4Id != null && !cat5Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT5_ID LIKE '" + cat5Id + "'" : stkClause + " AND " + tableName + ".CAT5_ID LIKE '" + cat5Id + "'";
        }
        if (cat6IdInClause != null && !cat6IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat6IdInClause : stkClause + " AND " + tableName + "." + cat6IdInClause;
        } else if (cat6Id != null && !cat6Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT6_ID LIKE '" + cat6Id + "'" : stkClause + " AND " + tableName + ".CAT6_ID LIKE '" + cat6Id + "'";
        }
        if (cat7IdInClause != null && !cat7IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat7IdInClause : stkClause + " AND " + tableName + "." + cat7IdInClause;
        } else if (cat7Id != null && !cat7Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT7_ID LIKE '" + cat7Id + "'" : stkClause + " AND " + tableName + ".CAT7_ID LIKE '" + cat7Id + "'";
        }
        if (cat8IdInClause != null && !cat8IdInClause.isEmpty()) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + "." + cat8IdInClause : stkClause + " AND " + tableName + "." + cat8IdInClause;
        } else if (cat8Id != null && !cat8Id.equals("")) {
            stkClause = ((stkClause == null || "".equals(stkClause))) ? tableName + ".CAT8_ID LIKE '" + cat8Id + "'" : stkClause + " AND " + tableName + ".CAT8_ID LIKE '" + cat8Id + "'";
        }
        // An empty string means no brand or category filter. Callers test for it and either leave
        // out the AND or substitute \b1=1.
        return stkClause;
    }

    /**
     * Sets CHK_FLG on every Gen Plu row to the state of the select-all box by rewriting each row
     * map. With zero rows it does nothing. Rows loaded later are reset to false by the data-model
     * listener from postInit.
     */
    private void doSelectionCheckBoxActionPerformed() {
        try {
            EpbTableModel etm = (EpbTableModel) genPluTable.getModel();
            boolean selectedChkFlg = selectionCheckBox.isSelected();

            for (int i = 0; i < etm.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = etm.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", selectedChkFlg);
                etm.setRow(i, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Does the same for the InvStoreAttr table, driven by that tab's own select-all box. The two
     * tabs' selections never affect each other.
     */
    private void doSelectionRefInvStoreAttrCheckBoxActionPerformed() {
        try {
            EpbTableModel etm = (EpbTableModel) genPluRefInvStoreAttrTable.getModel();
            boolean selectedChkFlg = selectionRefInvStoreAttrCheckBox.isSelected();

            for (int i = 0; i < etm.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = etm.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", selectedChkFlg);
                etm.setRow(i, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Turns the checked rows of the given model into Plumas beans, asks for confirmation, pushes
     * the beans to the server, and then saves them locally under server-assigned keys. Both
     * Generate PLU buttons call it, each passing its own table's model, which must carry CHK_FLG,
     * STK_ID, STKATTR1 and STKATTR2 columns. Nothing is pushed, and no dialog appears, when no row
     * produces a bean.
     */
    private void doGenPluButtonActionPerformed(EpbTableModel etm) {
        Stkmas stkmas;
        Plumas plumas;
        List<Object> persistList = new ArrayList<>();

        try {
            // A GENTYPE setting of B builds the PLU id from the item's ref stock id. Any other
            // value, including none, builds it from the stock id.
            String genSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GENTYPE");
            // Temporary keys are negative and count down from minus the current time in
            // milliseconds, so every bean in one batch gets a distinct key. If the clock read
            // 5000, the first bean would get -5000 and the next -5001. The server result maps each
            // of these keys to the real one.
            long recKeyInit = System.currentTimeMillis() * (-1l);
            for (int i = 0; i < etm.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = (Map<String, Object>) etm.getColumnToValueMapping(i);
                // A null flag counts as unchecked, so rows never touched by the user are skipped.
                Boolean chkFlg = columnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) columnToValueMapping.get("CHK_FLG");
                if (chkFlg) {
                    // STK_ID must be present in every checked row. Missing attribute values become
                    // empty strings and show up as nothing between the separators in the PLU id.
                    String stkId = columnToValueMapping.get("STK_ID").toString();
                    String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : columnToValueMapping.get("STKATTR1").toString();
                    String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : columnToValueMapping.get("STKATTR2").toString();

                    // The full STKMAS record is reloaded by id, so prices and attribute ids come
                    // from the stored record rather than from the table row. An id that no longer
                    // exists is skipped without a message.
                    stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                            "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
                    if (stkmas != null) {
                        // Under GENTYPE B, items whose ref stock id is null or blank are skipped,
                        // because every B branch below builds the id from it. Any other setting
                        // accepts every item.
                        if (!"B".equals(genSetting) || (stkmas.getRefStkId() != null && stkmas.getRefStkId().trim().length() != 0)) {
                            plumas = new Plumas();
                            String attrSepChar = "";
                            // The separator setting is read once for each generated bean. A null
                            // setting means attribute values are joined with no separator.
                            attrSepChar = EpbCommonQueryUtility.getSetting("attrsepFormat");
                            attrSepChar = attrSepChar == null ? "" : attrSepChar;
                            String pluId;
                            // For an item with neither attribute, the id is BAR_CODE1, else
                            // BAR_CODE2, else the ref stock id under B or the stock id otherwise.
                            // For example, with no bar codes and a non-B setting, stock id A100
                            // gives the PLU id A100.
                            if (stkmas.getStkattr1Flg().equals(new Character('N')) && stkmas.getStkattr2Flg().equals(new Character('N'))) {
                                if ("B".equals(genSetting)) {
                                    pluId = (stkmas.getBarCode1() != null && stkmas.getBarCode1().length() != 0) ? stkmas.getBarCode1() : (stkmas.getBarCode2() != null && stkmas.getBarCode2().length() != 0) ? stkmas.getBarCode2() : stkmas.getRefStkId();
                                } else {
                                    pluId = (stkmas.getBarCode1() != null && stkmas.getBarCode1().length() != 0) ? stkmas.getBarCode1() : (stkmas.getBarCode2() != null && stkmas.getBarCode2().length() != 0) ? stkmas.getBarCode2() : stkId;
                                }
                            } else if (stkmas.getStkattr1Flg().equals(new Character('Y')) && stkmas.getStkattr2Flg().equals(new Character('N'))) {
                                if ("B".equals(genSetting)) {
                                    pluId = stkmas.getRefStkId() + attrSepChar + stkattr1;
                                } else {
                                    pluId = stkId + attrSepChar + stkattr1;
                                }
                            } else if (stkmas.getStkattr1Flg().equals(new Character('N')) && stkmas.getStkattr2Flg().equals(new Character('Y'))) {
                                if ("B".equals(genSetting)) {
                                    pluId = stkmas.getRefStkId() + attrSepChar + stkattr2;
                                } else {
                                    pluId = stkId + attrSepChar + stkattr2;
                                }
                            } else {
                                // This branch covers both flags Y, and any other flag pair. The id
                                // is the base id, separator, STKATTR1, separator and STKATTR2, so
                                // A100, RED and L give A100-RED-L.
                                if ("B".equals(genSetting)) {
                                    pluId = stkmas.getRefStkId() + attrSepChar + stkattr1 + attrSepChar + stkattr2;
                                } else {
                                    pluId = stkId + attrSepChar + stkattr1 + attrSepChar + stkattr2;
                                }
                            }

                            // Org, stock id, attribute ids, standard cost, and both the wholesale
                            // and retail price sets are copied from the stored STKMAS record. The
                            // attribute values themselves come from the table row.
                            plumas.setOrgId(stkmas.getOrgId());
                            plumas.setPluId(pluId);
                            plumas.setStkId(stkmas.getStkId());
                            plumas.setStkattr1Id(stkmas.getStkattr1Id());
                            plumas.setStkattr1(stkattr1);
                            plumas.setStkattr2Id(stkmas.getStkattr2Id());
                            plumas.setStkattr2(stkattr2);
                            // Every generated PLU gets line type S, matching the LINE_TYPE = 'S'
                            // filter the queries apply to STKMAS.
                            plumas.setLineType(new Character('S'));
                            plumas.setStdCost(stkmas.getStdCost());
                            plumas.setListPrice(stkmas.getListPrice());
                            plumas.setDiscChr(stkmas.getDiscChr());
                            plumas.setDiscNum(stkmas.getDiscNum());
                            plumas.setNetPrice(stkmas.getNetPrice());
                            plumas.setRetailListPrice(stkmas.getRetailListPrice());
                            plumas.setRetailDiscChr(stkmas.getRetailDiscChr());
                            plumas.setRetailDiscNum(stkmas.getRetailDiscNum());
                            plumas.setRetailNetPrice(stkmas.getRetailNetPrice());

                            // The temporary negative key is set here. recKeyInit is decremented
                            // only when a bean is actually added, so skipped rows leave no gaps in
                            // the key sequence.
                            plumas.setRecKey(new BigDecimal(recKeyInit));
                            plumas.setCreateDate(new java.util.Date());
                            plumas.setCreateUserId(applicationHomeVariable.getHomeUserId());

                            persistList.add(plumas);
                            recKeyInit--;
                        }
                    }
                }
            }

            // Returning here skips the confirmation when no checked row produced a bean, for
            // example when every row was skipped under GENTYPE B.
            if (persistList.isEmpty()) {
                return;
            }

            // The confirmation text is looked up with the session charset from EpbSharedObjects,
            // while the completion message below uses the home charset.
            EpMsg message = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Are you sure to generate PLU?", null);
            int confirmation = EpbSimpleMessenger.showSimpleConfirmation(this, message.getMsg(), message.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the dialog, returns before anything is
            // sent. The finally block still empties the list.
            if (confirmation != JOptionPane.YES_OPTION) {
                return;
            }

            // All beans are sent in one call, together with the home session values.
            Properties resultProp = EPBRemoteFunctionCall.pushEntities(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), persistList);
            // A non-responsive or negative result clears the list and returns without any local
            // save and without the completion message.
            if (!EPBRemoteFunctionCall.isResponsive(resultProp, true) || !EPBRemoteFunctionCall.isPositiveResponse(resultProp, true)) {
                persistList.clear();
                return;
            } else {
                // Replace the temporary negative rec keys with the ones assigned by the server
                for (Object entityToPersist : persistList) {
                    // Each bean's current negative key, read as a string, is the lookup key in the
                    // result properties. The value found there replaces it, so -5000 becomes
                    // whatever key the server assigned for -5000.
                    String oldRecKeyString = BeanUtils.getProperty(entityToPersist, "recKey");
                    String newRecKeyString = resultProp.getProperty(oldRecKeyString);
                    BeanUtils.setProperty(entityToPersist, "recKey", newRecKeyString);
                }
                // The beans are merged or persisted locally only after every key has been
                // replaced. A false result returns before the Done message.
                boolean cond = EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(persistList);
                if (!cond) {
                    return;
                }
            }
            // The completion message is shown only when both the remote push and the local save
            // succeeded.
            message = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", "Done", null);
            EpbSimpleMessenger.showSimpleMessage(message.getMsg(), message.getMsgTitle());
        } catch (Throwable t) {
            // Any failure during the loop, the push or the save is logged and shown to the user.
            // No partial retry is attempted.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The finally block empties the list on every path, including the early returns above.
            persistList.clear();
        }
    }
    /**
     * A single home-variable instance shared by the cost convertor, registerParameters and the
     * lookup-button setup. It is final, so preInit and overWriteApplicationHomeVariable copy into
     * it rather than replacing it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The map returned by getOutputs to the host framework.
     */
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    /**
     * One convertor instance serves every *_NAME column of the stock table.
     */
    private final StkmasRenderingConvertor stkmasRenderingConvertor = new StkmasRenderingConvertor();

    //Determine which kind of stkmas retrieved
    private int tabIndex = 0;
    private static final String EMPTY = "";

    /**
     * Paints the PLU_ID cell red when its value is null or empty, and otherwise returns whatever
     * the base renderer produced. Column 0, selected rows, components that are not labels, and any
     * out-of-range row or column keep the default look.
     */
    private final class GenpluTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The base renderer runs first, so the red label can copy its text, font, border,
            // foreground and alignment.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            try {
                // View column 0 is never highlighted; in both generation queries it holds CHK_FLG.
                // Selected rows keep the selection colours.
                if (column == 0 || isSelected || !(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }

                EpbTableModel etm = (EpbTableModel) table.getModel();

                // The row is converted from view index to model index before the row map is read.
                // An index outside the model's range falls back to the default component.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= etm.getRowCount()) {
                    return defaultComponent;
                } else if (column >= etm.getColumnCount()) {
                    return defaultComponent;
                }

                Map<String, Object> columnToValueMapping = etm.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }

                // The column is also converted to a model index, and its name is compared in
                // trimmed upper case. A null name makes the equals call throw, and the catch then
                // returns the default component.
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = BARCODENO.this.getColumnName(etm, modelIndexColumn);

                if (!columnName.equals("PLU_ID")) {
                    return defaultComponent;
                }
                // Highlight empty PLU ids in red
                String pluId = columnToValueMapping.get("PLU_ID") == null ? null : (String) columnToValueMapping.get("PLU_ID");
                if (pluId != null && !"".equals(pluId)) {
                    return defaultComponent;
                }
                JLabel defaultLabel = (JLabel) defaultComponent;
                // One label is reused for every red cell, so every property that can differ from
                // cell to cell is copied again on each call.
                coloredLabel.setText(defaultLabel.getText());
                coloredLabel.setForeground(defaultLabel.getForeground());
                coloredLabel.setBorder(defaultLabel.getBorder());
                coloredLabel.setBackground(colorRed);
                coloredLabel.setFont(defaultLabel.getFont());
                coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());

                return coloredLabel;
            } catch (Throwable t) {
                // Any error while deciding falls back to the base renderer's component, so
                // rendering never throws out of this method.
                return defaultComponent;
            }
        }
        /**
         * The shared output label returned for every red cell.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;

        public GenpluTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The label is made opaque once here; without this its red background would not be
            // painted.
            coloredLabel.setOpaque(true);
        }
    }

    /**
     * Returns the model's column name trimmed and upper-cased, or an empty string when the model
     * gives null. It returns null for -1, for an index past the last column, and when anything
     * throws.
     */
    private String getColumnName(EpbTableModel etm, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= etm.getColumnCount()) {
                return null;
            }
            String columnName = etm.getColumnName(indexColumn);
            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
            return smoothedColumnName;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * The no-argument form passes null, so preInit builds the home variable from the shared
     * session objects.
     */
    public BARCODENO() {
        this(null);
    }

    /**
     * The order matters: preInit fills the home variable, initComponents builds the components,
     * and postInit configures them using both.
     */
    public BARCODENO(ApplicationHomeVariable applicationHomeVariable) {
        this.preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the live instance, not a copy.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // All bindings are collected in this group and activated together by bind() at the end of
        // this method.
        bindingGroup = new BindingGroup();

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        upperPanel = new JPanel();
        dualLabel1 = new JLabel();
        dualLabel2 = new JLabel();
        queryButton = new JButton();
        brandIdLabel = new JLabel();
        cat2IdLabel = new JLabel();
        cat2IdTextField = new JTextField();
        brandIdTextField = new JTextField();
        brandIdLovButton = new GeneralLovButton();
        cat2IdLovButton = new GeneralLovButton();
        cat3IdLabel = new JLabel();
        cat1IdLabel = new JLabel();
        cat3IdTextField = new JTextField();
        cat1IdTextField = new JTextField();
        cat1IdLovButton = new GeneralLovButton();
        cat3IdLovButton = new GeneralLovButton();
        brandNameTextField = new JTextField();
        cat2NameTextField = new JTextField();
        cat1NameTextField = new JTextField();
        cat3NameTextField = new JTextField();
        cat4IdLabel = new JLabel();
        cat4IdTextField = new JTextField();
        cat4NameTextField = new JTextField();
        cat4IdLovButton = new GeneralLovButton();
        cat5IdLabel = new JLabel();
        cat5IdTextField = new JTextField();
        cat5NameTextField = new JTextField();
        cat5IdLovButton = new GeneralLovButton();
        cat7IdLovButton = new GeneralLovButton();
        cat7IdTextField = new JTextField();
        cat6IdLabel = new JLabel();
        cat7NameTextField = new JTextField();
        cat6IdTextField = new JTextField();
        cat6NameTextField = new JTextField();
        cat7IdLabel = new JLabel();
        cat6IdLovButton = new GeneralLovButton();
        cat8IdLabel = new JLabel();
        cat8IdTextField = new JTextField();
        cat8NameTextField = new JTextField();
        cat8IdLovButton = new GeneralLovButton();
        statusFlgLabel = new JLabel();
        statusFlgSystemConstantComboBox = new GeneralSystemConstantComboBox();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        stkNameTextField = new JTextField();
        stkIdLovButton = new GeneralLovButton();
        stkId2ComboBox = new JComboBox<String>();
        stkIdComboBox = new JComboBox<String>();
        stkId2Label = new JLabel();
        stkId2TextField = new JTextField();
        stkName2TextField = new JTextField();
        stkId2LovButton = new GeneralLovButton();
        refDateLabel = new JLabel();
        refDateDatePicker = new JXDatePicker();
        brandIdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat2IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat4IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat6IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat8IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat1IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat3IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat5IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        cat7IdCollectorButton = new com.solrolin.epblovext.ui.GeneralCollectorButton();
        tabbedPane = new JTabbedPane();
        stkmasPanel = new JPanel();
        stkmasEpbTableToolBar = new EpbTableToolBar();
        stkmasTableScrollPane = new JScrollPane();
        stkmasTable = new JTable();
        genPluPanel = new JPanel();
        genPluUpperPanel = new JPanel();
        genPluScrollPane = new JScrollPane();
        genPluTable = new JTable();
        genPluEpbTableToolBar = new EpbTableToolBar();
        genPluButton = new JButton();
        selectionCheckBox = new JCheckBox();
        genPluRefInvStoreAttrPanel = new JPanel();
        genPluRefInvStoreAttrUpperPanel = new JPanel();
        genPluRefInvStoreAttrScrollPane = new JScrollPane();
        genPluRefInvStoreAttrTable = new JTable();
        genPluRefInvStoreAttrEpbTableToolBar = new EpbTableToolBar();
        genPluRefInvStoreAttrButton = new JButton();
        selectionRefInvStoreAttrCheckBox = new JCheckBox();

        setClosable(true);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // This is only the initial title; postInit later sets the title again through
        // setApplicationTitle using the home variable.
        setTitle("BARCODENO");
        setName("STKMAS"); // NOI18N
        // Preferred size of 800 by 650. pack() at the end sizes the frame from the preferred sizes
        // given here and in the layouts.
        setPreferredSize(new Dimension(800, 650));

        splitPane.setBorder(null);
        // The filter area starts 62 pixels tall with a 4-pixel divider, and the scroll pane around
        // it never shows a vertical bar.
        splitPane.setDividerLocation(62);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);

        scrollPane.setBorder(null);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        upperPanel.setName("upperPanel"); // NOI18N
        upperPanel.setPreferredSize(new Dimension(780, 162));

        dualLabel1.setName("dualLabel1"); // NOI18N

        dualLabel2.setName("dualLabel2"); // NOI18N

        queryButton.setFont(new Font("Arial", 1, 12));
        // The icon must be on the classpath at this path. A null URL from getResource makes the
        // ImageIcon constructor throw during construction.
        queryButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/query.gif"))); // NOI18N
        queryButton.setToolTipText("Query");
        queryButton.setFocusable(false);
        queryButton.setMaximumSize(new Dimension(23, 23));
        queryButton.setMinimumSize(new Dimension(23, 23));
        queryButton.setName("queryButton"); // NOI18N
        queryButton.setPreferredSize(new Dimension(23, 23));
        queryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The single query button goes through doQueryButtonActionPerformed, which picks
                // the query from tabIndex.
                queryButtonActionPerformed(evt);
            }
        });

        brandIdLabel.setFont(new Font("SansSerif", 1, 12));
        brandIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        brandIdLabel.setText("Brand Id:");
        brandIdLabel.setName("dateFromLabel"); // NOI18N

        cat2IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat2IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat2IdLabel.setText("Cat2 Id:");
        cat2IdLabel.setName("dateToLabel"); // NOI18N

        cat2IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat2IdTextField.setName("projIdTextField"); // NOI18N
        cat2IdTextField.setPreferredSize(new Dimension(150, 23));

        brandIdTextField.setFont(new Font("SansSerif", 0, 12));
        brandIdTextField.setName("brandIdTextField"); // NOI18N

        brandIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        // The lookup id selects which list the button offers, and the chosen value is written into
        // the brand id field. The category buttons follow the same pattern with STKCAT1 to
        // STKCAT8.
        brandIdLovButton.setSpecifiedLovId("STKBRAND");
        brandIdLovButton.setTextFieldForValueAtPosition1(brandIdTextField);

        cat2IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat2IdLovButton.setSpecifiedLovId("STKCAT2");
        cat2IdLovButton.setTextFieldForValueAtPosition1(cat2IdTextField);

        cat3IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat3IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat3IdLabel.setText("Cat3 Id:");
        cat3IdLabel.setName("dateToLabel"); // NOI18N

        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 Id:");
        cat1IdLabel.setName("dateToLabel"); // NOI18N

        cat3IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat3IdTextField.setName("cat1IdTextField"); // NOI18N
        cat3IdTextField.setPreferredSize(new Dimension(150, 23));

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat1IdTextField.setName("cat1IdTextField"); // NOI18N
        cat1IdTextField.setPreferredSize(new Dimension(150, 23));

        cat1IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat1IdLovButton.setSpecifiedLovId("STKCAT1");
        cat1IdLovButton.setTextFieldForValueAtPosition1(cat1IdTextField);

        cat3IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat3IdLovButton.setSpecifiedLovId("STKCAT3");
        cat3IdLovButton.setTextFieldForValueAtPosition1(cat3IdTextField);

        // Name fields are read-only. They are filled only through the bindings from the id fields.
        brandNameTextField.setEditable(false);
        brandNameTextField.setFont(new Font("SansSerif", 0, 12));
        brandNameTextField.setMinimumSize(new Dimension(6, 23));
        brandNameTextField.setName("accIdTextField"); // NOI18N
        brandNameTextField.setPreferredSize(new Dimension(6, 23));

        // READ_WRITE binding from the brand id text to the brand name field, passed through the
        // post-query converter for brand names. Each category below has the same binding with its
        // own converter.
        Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, brandIdTextField, ELProperty.create("${text}"), brandNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkbrand_Name));
        bindingGroup.addBinding(binding);

        cat2NameTextField.setEditable(false);
        cat2NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat2NameTextField.setMinimumSize(new Dimension(6, 23));
        cat2NameTextField.setName("accId2TextField"); // NOI18N
        cat2NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat2IdTextField, ELProperty.create("${text}"), cat2NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat2_Name));
        bindingGroup.addBinding(binding);

        cat1NameTextField.setEditable(false);
        cat1NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat1NameTextField.setMinimumSize(new Dimension(6, 23));
        cat1NameTextField.setName("accIdTextField"); // NOI18N
        cat1NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat1IdTextField, ELProperty.create("${text}"), cat1NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat1_Name));
        bindingGroup.addBinding(binding);

        cat3NameTextField.setEditable(false);
        cat3NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat3NameTextField.setMinimumSize(new Dimension(6, 23));
        cat3NameTextField.setName("accId2TextField"); // NOI18N
        cat3NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat3IdTextField, ELProperty.create("${text}"), cat3NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat3_Name));
        bindingGroup.addBinding(binding);

        cat4IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat4IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat4IdLabel.setText("Cat4 Id:");
        cat4IdLabel.setName("dateToLabel"); // NOI18N

        cat4IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat4IdTextField.setName("projIdTextField"); // NOI18N
        cat4IdTextField.setPreferredSize(new Dimension(150, 23));

        cat4NameTextField.setEditable(false);
        cat4NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat4NameTextField.setMinimumSize(new Dimension(6, 23));
        cat4NameTextField.setName("accId2TextField"); // NOI18N
        cat4NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat4IdTextField, ELProperty.create("${text}"), cat4NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat4_Name));
        bindingGroup.addBinding(binding);

        cat4IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat4IdLovButton.setSpecifiedLovId("STKCAT4");
        cat4IdLovButton.setTextFieldForValueAtPosition1(cat4IdTextField);

        cat5IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat5IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat5IdLabel.setText("Cat5 Id:");
        cat5IdLabel.setName("dateToLabel"); // NOI18N

        cat5IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat5IdTextField.setName("cat1IdTextField"); // NOI18N
        cat5IdTextField.setPreferredSize(new Dimension(150, 23));

        cat5NameTextField.setEditable(false);
        cat5NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat5NameTextField.setMinimumSize(new Dimension(6, 23));
        cat5NameTextField.setName("accId2TextField"); // NOI18N
        cat5NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat5IdTextField, ELProperty.create("${text}"), cat5NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat5_Name));
        bindingGroup.addBinding(binding);

        cat5IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat5IdLovButton.setSpecifiedLovId("STKCAT5");
        cat5IdLovButton.setTextFieldForValueAtPosition1(cat5IdTextField);

        cat7IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat7IdLovButton.setSpecifiedLovId("STKCAT7");
        cat7IdLovButton.setTextFieldForValueAtPosition1(cat7IdTextField);

        cat7IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat7IdTextField.setName("cat1IdTextField"); // NOI18N
        cat7IdTextField.setPreferredSize(new Dimension(150, 23));

        cat6IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat6IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat6IdLabel.setText("Cat6 Id:");
        cat6IdLabel.setName("dateToLabel"); // NOI18N

        cat7NameTextField.setEditable(false);
        cat7NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat7NameTextField.setMinimumSize(new Dimension(6, 23));
        cat7NameTextField.setName("accId2TextField"); // NOI18N
        cat7NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat7IdTextField, ELProperty.create("${text}"), cat7NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat7_Name));
        bindingGroup.addBinding(binding);

        cat6IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat6IdTextField.setName("projIdTextField"); // NOI18N
        cat6IdTextField.setPreferredSize(new Dimension(150, 23));

        cat6NameTextField.setEditable(false);
        cat6NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat6NameTextField.setMinimumSize(new Dimension(6, 23));
        cat6NameTextField.setName("accId2TextField"); // NOI18N
        cat6NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat6IdTextField, ELProperty.create("${text}"), cat6NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat6_Name));
        bindingGroup.addBinding(binding);

        cat7IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat7IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat7IdLabel.setText("Cat7 Id:");
        cat7IdLabel.setName("dateToLabel"); // NOI18N

        cat6IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat6IdLovButton.setSpecifiedLovId("STKCAT6");
        cat6IdLovButton.setTextFieldForValueAtPosition1(cat6IdTextField);

        cat8IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat8IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat8IdLabel.setText("Cat8 Id:");
        cat8IdLabel.setName("dateToLabel"); // NOI18N

        cat8IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat8IdTextField.setName("projIdTextField"); // NOI18N
        cat8IdTextField.setPreferredSize(new Dimension(150, 23));

        cat8NameTextField.setEditable(false);
        cat8NameTextField.setFont(new Font("SansSerif", 0, 12));
        cat8NameTextField.setMinimumSize(new Dimension(6, 23));
        cat8NameTextField.setName("accId2TextField"); // NOI18N
        cat8NameTextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, cat8IdTextField, ELProperty.create("${text}"), cat8NameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkcat8_Name));
        bindingGroup.addBinding(binding);

        cat8IdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        cat8IdLovButton.setSpecifiedLovId("STKCAT8");
        cat8IdLovButton.setTextFieldForValueAtPosition1(cat8IdTextField);

        statusFlgLabel.setFont(new Font("SansSerif", 1, 12));
        statusFlgLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        statusFlgLabel.setText("Status:");
        statusFlgLabel.setName("statusFlgLabel"); // NOI18N

        statusFlgSystemConstantComboBox.setFont(new Font("SansSerif", 0, 12));
        // Status choices come from system constants for ENQSTKMAS.STATUS_FLG. The queries use only
        // the first character of the selected item's text.
        statusFlgSystemConstantComboBox.setSpecifiedColName("STATUS_FLG");
        statusFlgSystemConstantComboBox.setSpecifiedTableName("ENQSTKMAS");

        stkIdLabel.setFont(new Font("SansSerif", 1, 12));
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk Id:");
        stkIdLabel.setMaximumSize(new Dimension(120, 23));
        stkIdLabel.setMinimumSize(new Dimension(120, 23));
        stkIdLabel.setName("stkIdLabel"); // NOI18N
        stkIdLabel.setPreferredSize(new Dimension(120, 23));

        stkIdTextField.setFont(new Font("SansSerif", 0, 12));
        stkIdTextField.setName("stkIdTextField"); // NOI18N
        stkIdTextField.setPreferredSize(new Dimension(6, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new Font("SansSerif", 0, 12));
        stkNameTextField.setMinimumSize(new Dimension(6, 23));
        stkNameTextField.setName("accIdTextField"); // NOI18N
        stkNameTextField.setPreferredSize(new Dimension(6, 23));

        // The two stock-id bindings use READ instead of READ_WRITE, so values flow only from the
        // id field to the name field.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkIdTextField, ELProperty.create("${text}"), stkNameTextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkIdLovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        stkIdLovButton.setSpecifiedLovId("STKMAS");
        stkIdLovButton.setTextFieldForValueAtPosition1(stkIdTextField);

        // The second operator list has a different order from the first, so by default it starts
        // at <= while the first starts at =. The selected text is pasted into the SQL as the
        // operator.
        stkId2ComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "<=", "=", ">=" }));
        stkId2ComboBox.setName("stkId2ComboBox"); // NOI18N

        // LIKE is offered only for the first id, which allows wildcard matching such as A%.
        stkIdComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "=", ">=", "<=", "LIKE" }));
        stkIdComboBox.setName("stkIdComboBox"); // NOI18N

        stkId2Label.setFont(new Font("SansSerif", 1, 12));
        stkId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        stkId2Label.setText("Stk Id:");
        stkId2Label.setMaximumSize(new Dimension(120, 23));
        stkId2Label.setMinimumSize(new Dimension(120, 23));
        stkId2Label.setName("stkIdLabel"); // NOI18N
        stkId2Label.setPreferredSize(new Dimension(120, 23));

        stkId2TextField.setFont(new Font("SansSerif", 0, 12));
        stkId2TextField.setName("stkIdTextField"); // NOI18N
        stkId2TextField.setPreferredSize(new Dimension(6, 23));

        stkName2TextField.setEditable(false);
        stkName2TextField.setFont(new Font("SansSerif", 0, 12));
        stkName2TextField.setMinimumSize(new Dimension(6, 23));
        stkName2TextField.setName("accIdTextField"); // NOI18N
        stkName2TextField.setPreferredSize(new Dimension(6, 23));

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, stkId2TextField, ELProperty.create("${text}"), stkName2TextField, BeanProperty.create("text"));
        binding.setConverter(PostQueryFactory.createPostQueryConverter(SupportedPostQuery.Stkmas_Name));
        bindingGroup.addBinding(binding);

        stkId2LovButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/barcodeno/ui/resources/zoom.png"))); // NOI18N
        stkId2LovButton.setSpecifiedLovId("STKMAS");
        stkId2LovButton.setTextFieldForValueAtPosition1(stkId2TextField);

        refDateLabel.setFont(new Font("SansSerif", 1, 13));
        refDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        refDateLabel.setText("Ref Date:");
        refDateLabel.setName("refDateLabel"); // NOI18N

        refDateDatePicker.setFont(new Font("Tahoma", 0, 13));
        refDateDatePicker.setName("refDateDatePicker"); // NOI18N

        // Collector buttons use the same list ids as the matching lookup buttons. Their selections
        // become the IN clauses read by getStkInfoClause.
        brandIdCollectorButton.setSpecifiedLovId("STKBRAND");

        cat2IdCollectorButton.setSpecifiedLovId("STKCAT2");

        cat4IdCollectorButton.setSpecifiedLovId("STKCAT4");

        cat6IdCollectorButton.setSpecifiedLovId("STKCAT6");

        cat8IdCollectorButton.setSpecifiedLovId("STKCAT8");

        cat1IdCollectorButton.setSpecifiedLovId("STKCAT1");

        cat3IdCollectorButton.setSpecifiedLovId("STKCAT3");

        cat5IdCollectorButton.setSpecifiedLovId("STKCAT5");

        cat7IdCollectorButton.setSpecifiedLovId("STKCAT7");

        // The left column holds the two stock-id rows and categories 1, 3, 5 and 7. The right
        // column holds status, brand and categories 2, 4, 6 and 8. Every control row is 23 pixels
        // high with 2-pixel gaps.
        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                            .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat3NameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat5NameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat7NameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(cat1NameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))
                            .addGroup(upperPanelLayout.createSequentialGroup()
                                .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(stkNameTextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE))))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGap(97, 97, 97)
                        .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkName2TextField, GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8NameTextField, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(cat6NameTextField, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(cat4NameTextField, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(cat2NameTextField, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                            .addComponent(brandNameTextField, GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(545, Short.MAX_VALUE))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 773, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(statusFlgSystemConstantComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusFlgLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(queryButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2ComboBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkName2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkId2LovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandNameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(brandIdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat1IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat3IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat3IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat5IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat5IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat7IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat7IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(upperPanelLayout.createSequentialGroup()
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat2IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat2IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat4IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat4IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat6IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat6IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(2, 2, 2)
                        .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(cat8IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8NameTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdLovButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cat8IdCollectorButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))))
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The filter panel sits in a scroll pane, which forms the top half of the split pane.
        scrollPane.setViewportView(upperPanel);

        splitPane.setTopComponent(scrollPane);

        tabbedPane.setFont(new Font("SansSerif", 1, 12));
        tabbedPane.setName("tabbedPane"); // NOI18N

        stkmasPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        stkmasPanel.setName("stkmasPanel"); // NOI18N

        // Placeholder model with no columns; postInit replaces it with an EpbTableModel.
        stkmasTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {
        }));
        stkmasTableScrollPane.setViewportView(stkmasTable);

        GroupLayout stkmasPanelLayout = new GroupLayout(stkmasPanel);
        stkmasPanel.setLayout(stkmasPanelLayout);
        stkmasPanelLayout.setHorizontalGroup(
            stkmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(stkmasTableScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
            .addComponent(stkmasEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
        );
        stkmasPanelLayout.setVerticalGroup(
            stkmasPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(stkmasPanelLayout.createSequentialGroup()
                .addComponent(stkmasEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(stkmasTableScrollPane, GroupLayout.DEFAULT_SIZE, 482, Short.MAX_VALUE))
        );

        // The order in which tabs are added sets the tabIndex values: 0 Stkmas, 1 Gen Plu, 2 Gen
        // Plu(InvStoreAttr).
        tabbedPane.addTab("Stkmas", stkmasPanel);

        genPluPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        genPluPanel.setName("enqsoPanel"); // NOI18N

        genPluUpperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        genPluUpperPanel.setName("enqsoPanel"); // NOI18N

        // Placeholder model, replaced in postInit by an offline EpbTableModel.
        genPluTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {
        }));
        genPluScrollPane.setViewportView(genPluTable);

        GroupLayout genPluUpperPanelLayout = new GroupLayout(genPluUpperPanel);
        genPluUpperPanel.setLayout(genPluUpperPanelLayout);
        genPluUpperPanelLayout.setHorizontalGroup(
            genPluUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 771, Short.MAX_VALUE)
            .addGroup(genPluUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(genPluUpperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(genPluUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(genPluEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE)
                        .addComponent(genPluScrollPane, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE))))
        );
        genPluUpperPanelLayout.setVerticalGroup(
            genPluUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 478, Short.MAX_VALUE)
            .addGroup(genPluUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(genPluUpperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(genPluEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(genPluScrollPane, GroupLayout.DEFAULT_SIZE, 451, Short.MAX_VALUE)))
        );

        genPluButton.setFont(new Font("SansSerif", 1, 12));
        genPluButton.setText("Generate PLU");
        genPluButton.setToolTipText("Generate PLU");
        genPluButton.setMaximumSize(new Dimension(100, 23));
        genPluButton.setMinimumSize(new Dimension(100, 23));
        genPluButton.setPreferredSize(new Dimension(100, 23));
        genPluButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Generates from genPluTable's model, so only rows checked on this tab are used.
                genPluButtonActionPerformed(evt);
            }
        });

        selectionCheckBox.setFont(new Font("SansSerif", 1, 12));
        // The select-all box writes its state into every row's CHK_FLG. Later queries reset the
        // rows, but not this box.
        selectionCheckBox.setText("Select All");
        selectionCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout genPluPanelLayout = new GroupLayout(genPluPanel);
        genPluPanel.setLayout(genPluPanelLayout);
        genPluPanelLayout.setHorizontalGroup(
            genPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(genPluPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 550, Short.MAX_VALUE)
                .addComponent(genPluButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(genPluUpperPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        genPluPanelLayout.setVerticalGroup(
            genPluPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(genPluPanelLayout.createSequentialGroup()
                .addComponent(genPluUpperPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(genPluPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(selectionCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genPluButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        tabbedPane.addTab("Gen Plu", genPluPanel);

        genPluRefInvStoreAttrPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        genPluRefInvStoreAttrPanel.setName("enqsoPanel"); // NOI18N

        genPluRefInvStoreAttrUpperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        genPluRefInvStoreAttrUpperPanel.setName("enqsoPanel"); // NOI18N

        // Placeholder model, replaced in postInit by an online EpbTableModel.
        genPluRefInvStoreAttrTable.setModel(new DefaultTableModel(new Object [][] {}, new String [] {
        }));
        genPluRefInvStoreAttrScrollPane.setViewportView(genPluRefInvStoreAttrTable);

        GroupLayout genPluRefInvStoreAttrUpperPanelLayout = new GroupLayout(genPluRefInvStoreAttrUpperPanel);
        genPluRefInvStoreAttrUpperPanel.setLayout(genPluRefInvStoreAttrUpperPanelLayout);
        genPluRefInvStoreAttrUpperPanelLayout.setHorizontalGroup(
            genPluRefInvStoreAttrUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 771, Short.MAX_VALUE)
            .addGroup(genPluRefInvStoreAttrUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(genPluRefInvStoreAttrUpperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(genPluRefInvStoreAttrUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(genPluRefInvStoreAttrEpbTableToolBar, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE)
                        .addComponent(genPluRefInvStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 771, Short.MAX_VALUE))))
        );
        genPluRefInvStoreAttrUpperPanelLayout.setVerticalGroup(
            genPluRefInvStoreAttrUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 478, Short.MAX_VALUE)
            .addGroup(genPluRefInvStoreAttrUpperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(genPluRefInvStoreAttrUpperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(genPluRefInvStoreAttrEpbTableToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(genPluRefInvStoreAttrScrollPane, GroupLayout.DEFAULT_SIZE, 451, Short.MAX_VALUE)))
        );

        genPluRefInvStoreAttrButton.setFont(new Font("SansSerif", 1, 12));
        genPluRefInvStoreAttrButton.setText("Generate PLU");
        genPluRefInvStoreAttrButton.setToolTipText("Generate PLU");
        genPluRefInvStoreAttrButton.setMaximumSize(new Dimension(100, 23));
        genPluRefInvStoreAttrButton.setMinimumSize(new Dimension(100, 23));
        genPluRefInvStoreAttrButton.setPreferredSize(new Dimension(100, 23));
        genPluRefInvStoreAttrButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // This button uses the same generation routine, but with the InvStoreAttr table's
                // model.
                genPluRefInvStoreAttrButtonActionPerformed(evt);
            }
        });

        selectionRefInvStoreAttrCheckBox.setFont(new Font("SansSerif", 1, 12));
        selectionRefInvStoreAttrCheckBox.setText("Select All");
        selectionRefInvStoreAttrCheckBox.setMaximumSize(new Dimension(100, 23));
        selectionRefInvStoreAttrCheckBox.setMinimumSize(new Dimension(100, 23));
        selectionRefInvStoreAttrCheckBox.setPreferredSize(new Dimension(100, 23));
        selectionRefInvStoreAttrCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                selectionRefInvStoreAttrCheckBoxActionPerformed(evt);
            }
        });

        GroupLayout genPluRefInvStoreAttrPanelLayout = new GroupLayout(genPluRefInvStoreAttrPanel);
        genPluRefInvStoreAttrPanel.setLayout(genPluRefInvStoreAttrPanelLayout);
        genPluRefInvStoreAttrPanelLayout.setHorizontalGroup(
            genPluRefInvStoreAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(genPluRefInvStoreAttrPanelLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(selectionRefInvStoreAttrCheckBox, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 550, Short.MAX_VALUE)
                .addComponent(genPluRefInvStoreAttrButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addComponent(genPluRefInvStoreAttrUpperPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        genPluRefInvStoreAttrPanelLayout.setVerticalGroup(
            genPluRefInvStoreAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(genPluRefInvStoreAttrPanelLayout.createSequentialGroup()
                .addComponent(genPluRefInvStoreAttrUpperPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(genPluRefInvStoreAttrPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(selectionRefInvStoreAttrCheckBox, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(genPluRefInvStoreAttrButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        tabbedPane.addTab("Gen Plu(InvStoreAttr)", genPluRefInvStoreAttrPanel);

        // The tabbed pane fills the lower half of the split pane, under the filter panel.
        splitPane.setRightComponent(tabbedPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 784, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 609, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(splitPane, GroupLayout.DEFAULT_SIZE, 609, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Bindings start only here, after every binding above has been added to the group.
        bindingGroup.bind();

        // pack() runs after binding, so the name fields already hold their converted values when
        // the frame is sized.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void queryButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_queryButtonActionPerformed
        // Delegates to the tab-based dispatcher.
        doQueryButtonActionPerformed();
    }//GEN-LAST:event_queryButtonActionPerformed

    private void genPluButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_genPluButtonActionPerformed
        // Both generate buttons share one routine and differ only in the model they pass.
        doGenPluButtonActionPerformed((EpbTableModel) genPluTable.getModel());
    }//GEN-LAST:event_genPluButtonActionPerformed

    private void selectionCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectionCheckBoxActionPerformed
        // Delegates to the Gen Plu select-all routine.
        doSelectionCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionCheckBoxActionPerformed

    private void genPluRefInvStoreAttrButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_genPluRefInvStoreAttrButtonActionPerformed
        doGenPluButtonActionPerformed((EpbTableModel) genPluRefInvStoreAttrTable.getModel());
    }//GEN-LAST:event_genPluRefInvStoreAttrButtonActionPerformed

    private void selectionRefInvStoreAttrCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_selectionRefInvStoreAttrCheckBoxActionPerformed
        // Delegates to the InvStoreAttr select-all routine.
        doSelectionRefInvStoreAttrCheckBoxActionPerformed();
    }//GEN-LAST:event_selectionRefInvStoreAttrCheckBoxActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JButton genPluButton;
    public EpbTableToolBar genPluEpbTableToolBar;
    public JPanel genPluPanel;
    public JButton genPluRefInvStoreAttrButton;
    public EpbTableToolBar genPluRefInvStoreAttrEpbTableToolBar;
    public JPanel genPluRefInvStoreAttrPanel;
    public JScrollPane genPluRefInvStoreAttrScrollPane;
    public JTable genPluRefInvStoreAttrTable;
    public JPanel genPluRefInvStoreAttrUpperPanel;
    public JScrollPane genPluScrollPane;
    public JTable genPluTable;
    public JPanel genPluUpperPanel;
    public JPanel mainPanel;
    public JButton queryButton;
    public JXDatePicker refDateDatePicker;
    public JLabel refDateLabel;
    public JScrollPane scrollPane;
    public JCheckBox selectionCheckBox;
    public JCheckBox selectionRefInvStoreAttrCheckBox;
    public JSplitPane splitPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    /**
     * Raw JComboBox whose selected item's text is used directly as the SQL comparison operator for
     * the second stock id.
     */
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    /**
     * Raw JComboBox whose selected text supplies the operator for the first stock id, including
     * LIKE.
     */
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public JPanel stkmasPanel;
    public JTable stkmasTable;
    public JScrollPane stkmasTableScrollPane;
    public JTabbedPane tabbedPane;
    public JPanel upperPanel;
    /**
     * Holds the id-to-name bindings. It is also passed to provideScriptGenerationFunctionFor in
     * postInit.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
