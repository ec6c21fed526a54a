package com.solrolin.app.appaybhn.ui;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.solrolin.app.appaybhn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class APPAYBHN extends JInternalFrame implements EpbApplication {
    private final class CustomRenderingConvertorRefAcc implements RenderingConvertor {
        public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        /**
         * Resolves the name shown in the DR_ACC_NAME or ACC_NAME column. The name comes from the
         * account, customer, supplier or employee table, chosen by the "G", "C", "S" or "E" value
         * of the header's debit account type combo box, not by any value in the row. Any other
         * column yields null.
         */
        public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
            ResultSet rs = null;
            try {
                // A missing or empty cell value renders as an empty string, and no lookup is made.
                if (value == null || value.toString().length() == 0) {
                    return "";
                } else {
                    String smoothedResult = "";
                    String manipulatedId = null;
                    String manipulatedOrgId = null;
                    Map<String, String> manipulatedMapping = null;
                    PreparedStatement manipulatedStatement = null;
                    // DR_ACC_NAME is looked up by the row's DR_ACC_ID. ACC_NAME is looked up by
                    // the row's ACC_ID.
                    String accId = (String) columnToValueMapping.get("DR_ACC_ID");
                    String orgId = applicationHomeVariable.getHomeOrgId();
                    // The same header-level type applies to every row, so changing the combo box
                    // changes how all rows are resolved. Names already cached under an id stay
                    // keyed by that id alone.
                    String accType = drAccTypeComboBox.getSelectedItem().toString();
                    String accId2 = (String) columnToValueMapping.get("ACC_ID");
                    if ("DR_ACC_NAME".equals(column)) {
                        if ("G".equals(accType)) {
                            manipulatedMapping = accIdToAccNameMapping;
                            manipulatedStatement = accNameStatement;
                            // A null id is looked up, and cached, under the empty string key.
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("C".equals(accType)) {
                            manipulatedMapping = custIdToCustNameMapping;
                            manipulatedStatement = custNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("S".equals(accType)) {
                            manipulatedMapping = suppIdToSuppNameMapping;
                            manipulatedStatement = suppNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        } else if ("E".equals(accType)) {
                            manipulatedMapping = empIdToEmpNameMapping;
                            manipulatedStatement = empNameStatement;
                            manipulatedId = (accId == null ? "" : accId);
                            manipulatedOrgId = orgId;
                        }
                    } else if ("ACC_NAME".equals(column)) {
                        if ("G".equals(accType)) {
                            manipulatedMapping = accIdToAccNameMapping;
                            manipulatedStatement = accNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("C".equals(accType)) {
                            manipulatedMapping = custIdToCustNameMapping;
                            manipulatedStatement = custNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("S".equals(accType)) {
                            manipulatedMapping = suppIdToSuppNameMapping;
                            manipulatedStatement = suppNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        } else if ("E".equals(accType)) {
                            manipulatedMapping = empIdToEmpNameMapping;
                            manipulatedStatement = empNameStatement;
                            manipulatedId = (accId2 == null ? "" : accId2);
                            manipulatedOrgId = orgId;
                        }
                    } else {
                        return null;
                    }
                    // A cached name is returned without touching the database. Only a non-null
                    // cached value counts as a hit.
                    if (manipulatedMapping.get(manipulatedId) != null) {
                        smoothedResult = manipulatedMapping.get(manipulatedId);
                        return smoothedResult;
                    }
                    // Parameter 1 is the id and parameter 2 is the home organisation id, matching
                    // the placeholder order in the statements prepared in the constructor.
                    manipulatedStatement.setString(1, manipulatedId);
                    if (manipulatedOrgId != null) {
                        manipulatedStatement.setString(2, manipulatedOrgId);
                    }
                    // On a miss the empty string is cached. So the first lookup of an unknown id
                    // returns null, and later lookups of the same id return "" from the cache
                    // without querying again.
                    if (!manipulatedStatement.execute()) {
                        manipulatedMapping.put(manipulatedId, smoothedResult);
                        return null;
                    }
                    rs = manipulatedStatement.getResultSet();
                    if (rs == null || !rs.next()) {
                        manipulatedMapping.put(manipulatedId, smoothedResult);
                        return null;
                    }
                    // Only the first column of the first row is used. A null name is cached and
                    // returned as "".
                    String newCatId = rs.getString(1);
                    smoothedResult = newCatId == null ? "" : newCatId;
                    manipulatedMapping.put(manipulatedId, smoothedResult);
                    return smoothedResult;
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Only the result set is closed here. The prepared statements stay open so they
                // can be reused for later cells.
                try {
                    if (rs != null) {
                        rs.close();
                        rs = null;
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return null;
        }

        private PreparedStatement accNameStatement = null;
        private PreparedStatement custNameStatement = null;
        private PreparedStatement suppNameStatement = null;
        private PreparedStatement empNameStatement = null;
        /**
         * Holds every statement prepared in the constructor, so close() can release them together.
         */
        private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
        /**
         * These are per-convertor caches keyed by id alone, with no expiry. The organisation id is
         * not part of the key.
         */
        private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
        private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
        private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
        private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();

        /**
         * Closing stops at the first statement that throws, and any statements after it in the
         * list stay open.
         */
        private void close() {
            try {
                for (PreparedStatement ps : preparedStatements) {
                    ps.close();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }

        /**
         * The four lookups are prepared once on the engine's shared connection. If preparing
         * fails, the error is only printed, and the statement fields not yet assigned stay null.
         */
        private CustomRenderingConvertorRefAcc() {
            try {
                Connection con = Engine.getSharedConnection();
                accNameStatement = con.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
                custNameStatement = con.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
                suppNameStatement = con.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
                empNameStatement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
                preparedStatements.add(accNameStatement);
                preparedStatements.add(custNameStatement);
                preparedStatements.add(suppNameStatement);
                preparedStatements.add(empNameStatement);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        /**
         * Statements are released only when this convertor is finalized; nothing else shown here
         * calls close().
         */
        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            close();
        }
    }

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Field initializers run before the constructor body. So this convertor prepares its
     * statements before preInit, while it reads applicationHomeVariable and the combo box only
     * later, at render time.
     */
    private final CustomRenderingConvertorRefAcc customRenderingConvertorRefAcc = new CustomRenderingConvertorRefAcc();
    /**
     * Defaults to "N" until something else assigns it.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule appaydtlOnlineCascadingModule;
    private OnlineCascadingModule appaylineOnlineCascadingModule;
    private OnlineCascadingModule appayotherOnlineCascadingModule;
    private OnlineCascadingModule appaytaxOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;

    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceMenu ;
    /** This is the default constructor */
    public APPAYBHN() {
        // With a null home variable, preInit is the only place that can supply home values to the
        // final field below.
        this(null);
    }

    /**
     * The order matters: preInit has to run before initComponents builds and binds the components,
     * and postInit runs only after they exist.
     */
    public APPAYBHN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Returns the model row behind the single selected view row, so the result stays correct when
     * the table is sorted or filtered. It returns -1 when no row, or more than one row, is
     * selected, and also on any error.
     */
    private int getModelIndex(JTable table){
            try {
            if ((table.getSelectedRowCount() != 1)) {
                return -1;
            }
            final int selectedRowIndex = table.getSelectedRows()[0];
            final int modelIndex = table.convertRowIndexToModel(selectedRowIndex);
            return modelIndex;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }
  /**
   * Opens the cheque number dialog for one detail line. This works only while the document is in
   * the EDITING state.
   */
  private void doAssignNoButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Unsaved header changes are saved first. If the save fails, the dialog is not opened.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            final EpbTableModel epbTableModel = (EpbTableModel) appaydtlTable.getModel();
            // An empty detail table leaves nothing to assign.
            if (epbTableModel.getRowCount() <= 0) {
                return;
            }
            // With no single selection, the first model row (index 0) is used. For example, if two
            // rows are selected, the dialog opens for row 0.
            int selection =  getModelIndex(appaydtlTable)== -1 ? 0 : getModelIndex(appaydtlTable);
            final Map<String, Object> toFill = epbTableModel.getColumnToValueMapping(selection);
            // The dialog receives an entity rebuilt from the row's column values, together with
            // the bound header entity.
            final Appaydtl appaydtl = (Appaydtl) EpbBeansUtility.buildEntityInstance(Appaydtl.class, toFill);
            final Map<String, Object> parametersMap = new HashMap<String, Object>();
            parametersMap.put("APPAYBH", componentBindingSource);
            parametersMap.put("APPAYDTL", appaydtl);
            final APPAYBHgetChkNoDialog dialog = new APPAYBHgetChkNoDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // A cancelled dialog leaves the header untouched and not marked modified.
            if (dialog.isCancelled()) {
                return;
            }
            // After a confirmed assignment, the header is reloaded and flagged as modified, so the
            // change has to be saved.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JSplitPane appaybhSplitPane;
    public EpbTableToolBar appaydtlEpbTableToolBar;
    public JPanel appaydtlPanel;
    public JScrollPane appaydtlScrollPane;
    public JTable appaydtlTable;
    public EpbTableToolBar appaylineEpbTableToolBar;
    public JPanel appaylinePanel;
    public JScrollPane appaylineScrollPane;
    public JTable appaylineTable;
    public EpbTableToolBar appayotherEpbTableToolBar;
    public JPanel appayotherPanel;
    public JScrollPane appayotherScrollPane;
    public JTable appayotherTable;
    public EpbTableToolBar appaytaxEpbTableToolBar;
    public JScrollPane appaytaxScrollPane;
    public JTable appaytaxTable;
    public JPanel apppaytaxPanel;
    public JButton assignNoButton;
    public CurrencyComboBox bankCurrIdComboBox;
    public JLabel bankCurrIdLabel;
    public JTextField bankCurrRateTextField;
    public JLabel bankIdLabel;
    public GeneralLovButton bankIdLovButton;
    public JTextField bankIdTextField;
    public JTextField bankNameTextField;
    public JPanel basicInformationPanel;
    public JXDatePicker chkDateDatePicker;
    public JLabel chkDateLabel;
    private Appaybh componentBindingSource;
    private BooleanBean componentEditable;
    public JLabel crAccBalLabel;
    public JTextField crAccBalTextField;
    public JLabel crAccIdLabel;
    public GeneralLovButton crAccIdLovButton;
    public JTextField crAccIdTextField;
    public JTextField crAccNameTextField;
    public JXDatePicker createDateDatePicker;
    public JLabel createDateLabel;
    public JLabel createUserIdLabel;
    public JTextField createUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel descriptionLabel;
    public JScrollPane descriptionScrollPane;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public JLabel drAccTypeLabel;
    public JLabel drGlAccIdLabel;
    public GeneralLovButton drGlAccIdLovButton;
    public JTextField drGlAccIdTextField;
    public JTextField drGlAccNameTextField;
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabel;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getLineTotalButton;
    public JButton getTotalButton;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel jLabel2;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel payIdLabel;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    public GeneralSystemConstantComboBox payModeComboBox;
    public JLabel payModeLabel;
    public JTextField payNameTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public GeneralLovButton supplierCatIdLovButton;
    public JLabel suppliercatIdLabel;
    public JTextField suppliercatIdTextField;
    public JTextField suppliercatNameTextField;
    public JLabel suppliergroupIdLabel;
    public GeneralLovButton suppliergroupIdLovButton;
    public JTextField suppliergroupIdTextField;
    public JTextField suppliergroupNameTextField;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalAmtLabel;
    public JTextField totalAmtTextField;
    public JLabel totalBankCurrAmtLabel;
    public JTextField totalBankCurrAmtTextField;
    public JLabel totalBankHomeAmtLabel;
    public JTextField totalBankHomeAmtTextField;
    public JLabel totalCrLabel;
    public JTextField totalCrTextField;
    public JLabel totalCurrAmtDtlLabel;
    public JTextField totalCurrAmtDtlTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JLabel totalDrLabel;
    public JTextField totalDrTextField;
    public JLabel totalHomeAmtLabel;
    public JTextField totalHomeAmtTextField;
    public JLabel totalSubstractLabel;
    public JTextField totalSubstractTextField;
    public GeneralSystemConstantComboBox typeComboBox;
    public JLabel typeLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextField vouNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vouTypeLabel;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    private BindingGroup bindingGroup;
}
