package com.solrolin.app.custstatn.ui;

import com.bririren.pst.entity.Statmas;
import com.solrolin.app.custstatn.internal.StatlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.util.HashMap;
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

public class CUSTSTATN
        extends JInternalFrame
        implements EpbApplication {

    /**
     * Name converter for the first credit account: routes the id to the account, customer,
     * supplier or employee lookup according to the record's credit account type.
     */
    private final class CrAccNameConverter
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Restricts the account name lookup to the home organisation, so an id that exists
                // only in another organisation resolves to no name.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                // The org id is read at query time, after preInit has filled
                // applicationHomeVariable, not when the converter is built.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Employee names are matched by organisation and by status flag 'A'; the two
                // arrays are paired by position, so names and values must stay in the same order.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                // An employee whose status flag is not 'A' gets no name even if the id exists in
                // the organisation.
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                // The selector is read on every call, so changing the type combo box re-routes the
                // next lookup without rebuilding this converter.
                Character crAccType = componentBindingSource.getCrAccType();

                //routing
                if (new Character('G').equals(crAccType)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                // Types other than G, C, S and E have no name lookup, so the name field is left
                // empty rather than showing a stale name.
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter() {
            // The base lookup is given no table or columns because this class only dispatches to
            // the four inner converters and never queries by itself.
            super(null, null, null);
        }
    }

    /**
     * Same routing as CrAccNameConverter but keyed on the second credit account type, so it drives
     * the second credit account name field.
     */
    private final class CrAccNameConverter2
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                // The second type column is used here; reading the first one would show names from
                // the wrong table for the second account.
                Character crAccType2 = componentBindingSource.getCrAccType2();

                //routing
                if (new Character('G').equals(crAccType2)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType2)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType2)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType2)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter2() {
            super(null, null, null);
        }
    }

    /**
     * Same routing keyed on the third debit account type.
     */
    private final class DrAccNameConverter3
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                // Must stay the third debit type so the third debit account name follows its own
                // combo box.
                Character drAccType3 = componentBindingSource.getDrAccType3();

                //routing
                if (new Character('G').equals(drAccType3)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(drAccType3)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(drAccType3)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(drAccType3)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public DrAccNameConverter3() {
            super(null, null, null);
        }
    }

    /**
     * Same routing keyed on the third credit account type.
     */
    private final class CrAccNameConverter3
            extends PostQueryConverter {

        //acc name post query converter
        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //customer name post query converter
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //supplier name post query converter
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        };
        //employee name post query converter
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {
            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId","statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId(),'A'});
            }
        };
        @Override
        public String convertForward (String string) {
            try {
                // Must stay the third credit type so the third credit account name follows its own
                // combo box.
                Character crAccType3 = componentBindingSource.getCrAccType3();

                //routing
                if (new Character('G').equals(crAccType3)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(crAccType3)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(crAccType3)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else if (new Character('E').equals(crAccType3)) {
                    return empNamePostQueryConverter.convertForward(string);
                }
                return null;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

        public CrAccNameConverter3() {
            super(null, null, null);
        }
    }

    /**
     * Parameters shared with the modules; the same map instance is kept for the life of the frame.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Holds the home organisation used by every name lookup filter above.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final StatlineRenderingConvertor statlineRenderingConvertor = new StatlineRenderingConvertor();
    /**
     * Defaults to "N" until a system setting replaces it.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule statlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    /**
     * Each converter instance is created together with the frame because its lookups read
     * applicationHomeVariable and componentBindingSource from this instance.
     */
    private final DrAccNameConverter drAccNameConverter = new DrAccNameConverter();
    private final CrAccNameConverter crAccNameConverter = new CrAccNameConverter();
    private final DrAccNameConverter2 drAccNameConverter2 = new DrAccNameConverter2();
    private final CrAccNameConverter2 crAccNameConverter2 = new CrAccNameConverter2();
    private final DrAccNameConverter3 drAccNameConverter3 = new DrAccNameConverter3();
    private final CrAccNameConverter3 crAccNameConverter3 = new CrAccNameConverter3();
    public JLabel activeFaxLabel;
    public JTextField activeFaxTextField;
    public JLabel addrNameLabel;
    public JTextField addrNameTextField;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public JLabel amtSpellLabel;
    public JTextField amtSpellTextField;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JPanel basicInformationPanel;
    public JPanel billAddrInformationPanel;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    public JLabel commRate2Label;
    public JTextField commRate2TextField;
    public JLabel commRate3Label;
    public JTextField commRate3TextField;
    public JLabel commRateLabel;
    public JTextField commRateTextField;
    /**
     * The header record every binding and every name converter reads; the converters see whatever
     * record is current when they run.
     */
    private Statmas componentBindingSource;
    /**
     * Shared flag that the form bindings use to switch fields between editable and read-only.
     */
    private BooleanBean componentEditable;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JLabel crAccIdLabel;
    public JLabel crAccIdLabel2;
    public JLabel crAccIdLabel3;
    public GeneralLovButton crAccIdLovButton;
    public GeneralLovButton crAccIdLovButton2;
    public GeneralLovButton crAccIdLovButton3;
    public JTextField crAccIdTextField;
    public JTextField crAccIdTextField2;
    public JTextField crAccIdTextField3;
    public JTextField crAccNameTextField;
    public JTextField crAccNameTextField2;
    public JTextField crAccNameTextField3;
    public GeneralSystemConstantComboBox crAccTypeComboBox;
    public GeneralSystemConstantComboBox crAccTypeComboBox2;
    public GeneralSystemConstantComboBox crAccTypeComboBox3;
    public JLabel crAccTypeLabel;
    public JLabel crAccTypeLabel2;
    public JLabel crAccTypeLabel3;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JLabel custRefLabel;
    public JTextField custRefTextField;
    public GeneralLovButton customerAddrLovButton;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel drAccIdLabel;
    public JLabel drAccIdLabel2;
    public JLabel drAccIdLabel3;
    public GeneralLovButton drAccIdLovButton;
    public GeneralLovButton drAccIdLovButton2;
    public GeneralLovButton drAccIdLovButton3;
    public JTextField drAccIdTextField;
    public JTextField drAccIdTextField2;
    public JTextField drAccIdTextField3;
    public JTextField drAccNameTextField;
    public JTextField drAccNameTextField2;
    public JTextField drAccNameTextField3;
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public GeneralSystemConstantComboBox drAccTypeComboBox2;
    public GeneralSystemConstantComboBox drAccTypeComboBox3;
    public JLabel drAccTypeLabel;
    public JLabel drAccTypeLabel2;
    public JLabel drAccTypeLabel3;
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabe;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JSplitPane pklmasSplitPane;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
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
    public JScrollPane scrollPane;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public EpbTableToolBar statlineEpbTableToolBar;
    public JPanel statlinePanel;
    public JScrollPane statlineScrollPane;
    public JTable statlineTable;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JTabbedPane tabbedPane;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalComm2Label;
    public JTextField totalComm2TextField;
    public JLabel totalComm3Label;
    public JTextField totalComm3TextField;
    public JLabel totalCommLabel;
    public JTextField totalCommTextField;
    public JLabel totalCrnLabel;
    public JTextField totalCrnTextField;
    public JLabel totalCurrAmtLabel;
    public JTextField totalCurrAmtTextField;
    public JLabel totalDrnLabel;
    public JTextField totalDrnTextField;
    public JLabel totalInvLabel;
    public JTextField totalInvTextField;
    public JLabel totalNetLabel;
    public JTextField totalNetTextField;
    public JPanel totaoInformationPanel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vouPostKeyLabel;
    public JTextField vouPostKeyTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    private BindingGroup bindingGroup;

    /**
     * Opens the frame with no home variables passed in.
     */
    public CUSTSTATN() {
        this(null);
    }

    /**
     * Order matters: preInit must set up the home variables before initComponents creates bindings
     * that may trigger name lookups, and postInit runs once the components exist.
     */
    public CUSTSTATN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the instance that the lookup filters read, so changes made through it affect the
     * organisation used for names.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
