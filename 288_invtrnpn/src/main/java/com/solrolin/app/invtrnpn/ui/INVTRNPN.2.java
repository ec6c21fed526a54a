package com.solrolin.app.invtrnpn.ui;
import com.solrolin.app.invtrnpn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * This internal frame is the screen for the INVTRNP document. It has header fields with lookup
 * buttons, line, reference and assortment tables, and an info table tied to the line table.
 */
public class INVTRNPN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane innerSplitPane;
    public JTable invtrnplineInfoTable;
    public JTable invtrnplineTable;
    public JSplitPane invtrnpmasSplitPane;
    public JTable invtrnprefTable;
    public GeneralLovButton invtrntypeIdLovButton;
    public JTextField invtrntypeIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public GeneralLovButton refLocIdLovButton;
    public JTextField refLocIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton storeId1LovButton;
    public JTextField storeId1TextField;
    public GeneralLovButton storeId2LovButton;
    public JTextField storeId2TextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Completes the frame after its components are built: it scopes the lookup buttons, registers
     * editable components, installs data models, convertors and renderers, and then runs the
     * remaining setup steps. It must run once, after every component field is assigned, because
     * each call below dereferences those fields.
     */
    private void postInit() {
        try {
            // Every lookup button is scoped to the home charset, location and organization, so its
            // lookup lists only values for the current home context. A button added to the form
            // needs the same three calls.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            invtrntypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            invtrntypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            invtrntypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            refLocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            refLocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            refLocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components registered here have their editable state switched together by the
            // componentEditable bean. The date pickers and the remark area are included along with
            // the text fields and buttons. A field that is left out stays editable regardless of
            // the bean.
            componentEditable.addComponent(anaId10TextField);
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeId1LovButton);
            componentEditable.addComponent(storeId1TextField);
            componentEditable.addComponent(storeId2LovButton);
            componentEditable.addComponent(storeId2TextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(invtrntypeIdLovButton);
            componentEditable.addComponent(invtrntypeIdTextField);
            componentEditable.addComponent(refLocIdLovButton);
            componentEditable.addComponent(refLocIdTextField);
            componentEditable.addComponent(dlyDateDatePicker);
            // The line and reference tables get offline data models and the assortment table gets
            // an online one. These calls replace each table's model, so every getModel() cast to
            // EpbTableModel below must come after them or the cast would fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(invtrnplineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invtrnprefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is registered with the assortment model only after that model is
            // installed. Registering it earlier would bind the toolbar to the table's previous
            // model.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            // The info table mirrors the line table's model, so the line table must already hold
            // its EpbTableModel. Rows of the two tables are matched on REC_KEY.
            InfoTableModel.intrudeTableWithOnlineDataModel(
                    (EpbTableModel) invtrnplineTable.getModel(), invtrnplineInfoTable);
            ((InfoTableModel) this.invtrnplineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) this.invtrnplineInfoTable.getModel()).registerColumnSequence(new String[] {
                "ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "DOC_RESERVED_QTY", "DOC_LOCATED_QTY",
                "DOC_BACKORDER_QTY", "INQC_QTY", "LINE_MSG"
            });
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor costPriceFormattingRenderingConvertor
                = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Each concealed convertor wraps a formatting convertor and takes a privilege key,
            // checked against the home variables, that decides whether the price is shown. A
            // single convertor instance is shared by every column registered with it.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", costPriceFormattingRenderingConvertor);
            // TRN_COST_PRICE and TRN_PRICE share this TRNCOSTPRICE convertor, which uses unit cost
            // formatting. Changing it changes both columns.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", costPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            // DISC_NUM and DISC_CHR are gated by the same NETPRICE key as the net price, so a user
            // allowed to see net prices also sees discounts. They are formatted as line numbers
            // rather than as unit prices.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor
                = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            EpbTableModel invtrnplineTableEpbTableModel = (EpbTableModel) invtrnplineTable.getModel();
            // LINE_TYPE shows its system constant description from INVTRNPLINE instead of the raw
            // code. The assortment table uses the same lookup, so both tables display line types
            // alike.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNPLINE", "LINE_TYPE"));
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVTRNPLINE", "UNIT_WEIGHT_UOM"));
            // One custom convertor instance serves every name column in the line and assortment
            // tables. It must therefore tell the columns apart by the column name it is given.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // Record keys and line numbers use line number formatting, so that keys are shown in
            // that form rather than as quantities.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            // DLY_DATE shows the date only, while CREATE_DATE and LASTUPDATE show both date and
            // time.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DLY_DATE", dateFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // Quantity columns share one quantity formatter, and UOM_RATIO uses the separate UOM
            // rate formatter.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PACKLIST_QTY", quantityFormattingRenderingConvertor);
            // LIST_PRICE is shown only when the LISTPRICE key allows it, and is then formatted as
            // a unit price.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // UNIT_WEIGHT and VOLUMN use line number formatting, not quantity formatting. Column
            // names must match the model's column names exactly, so VOLUMN is kept as it stands.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("INVTRNI_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("INVTRNT_QTY", quantityFormattingRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            invtrnplineTableEpbTableModel.registerRenderingConvertor("TRN_PRICE", trncostPriceConcealedRenderingConvertor);
            // PB_PRICE shares the LISTPRICE key and unit price formatting with LIST_PRICE, so both
            // columns are hidden or shown together.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            // RETAIL_NET_PRICE is gated by its own RETAILPRICE key, separate from NET_PRICE.
            invtrnplineTableEpbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // Parameters are registered only after all convertors for this model are set up. Each
            // model, including the info model, gets its own call.
            registerParameters(invtrnplineTableEpbTableModel);
            // The reference table needs only key, line number and audit date formatting.
            EpbTableModel invtrnprefTableEpbTableModel = (EpbTableModel) invtrnprefTable.getModel();
            invtrnprefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invtrnprefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(invtrnprefTableEpbTableModel);
            // The assortment table uses the same price and discount convertors as the line table,
            // so price visibility is the same in both tables. Its quantity totals use quantity
            // formatting.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVTRNPLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
            // The info model is passed to registerParameters as an InfoTableModel.
            registerParameters((InfoTableModel) invtrnplineInfoTable.getModel());
            // This renderer is built from the line table's model after its convertors are
            // registered. It is installed for every common value class so that no column falls
            // back to the JTable default renderer.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) invtrnplineTable.getModel());
            invtrnplineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invtrnplineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            // java.sql.Date is registered separately because JTable looks up renderers by the
            // column's class and walks up superclasses. An explicit entry keeps sql date columns
            // on this renderer whatever else is registered for subclasses.
            invtrnplineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The title is set from the home variables, so those variables must be ready before
            // postInit runs.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation is given the binding group, so the bindings must already exist at
            // this point.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers, UI customization, modules and editors are set up in this order, after all
            // models and renderers exist, because each of them works with the models installed
            // above.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User UI properties are applied after the UI has been customized, so the user's
            // stored settings take precedence over the defaults.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input verifiers are attached last, after the editors, so they apply to the
            // components as finally configured.
            setupInputVerifiers();
            // The split panes are customized at the very end, once their contents are fully laid
            // out.
            EpbApplicationUtility.customizeSplitPane(invtrnpmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (final Throwable throwable) {
            Logger.getLogger(getClass().getName())
                .log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
