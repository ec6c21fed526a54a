package com.solrolin.app.voun.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;

/**
 * Internal frame for this application, hosted through the EpbApplication contract. Its widgets are
 * public fields, so code outside the class can reach them directly.
 */
public class VOUN extends javax.swing.JInternalFrame implements EpbApplication {

    
    /**
     * This instance is created during field initialisation, which runs before any constructor
     * body. It therefore already exists when preInit runs. Being final, it is the same object for
     * the whole life of the frame.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    
    /**
     * The no-argument constructor passes null, so every step reached from the other constructor
     * must accept a null argument.
     */
    public VOUN() {
        this(null);
    }
    
    /**
     * The call order matters. All component fields below stay null until initComponents assigns
     * them. Anything in preInit therefore cannot touch widgets, while postInit runs after they
     * exist.
     */
    public VOUN(ApplicationHomeVariable ahv) {
        preInit(ahv);
        initComponents();
        postInit();
    }

    /**
     * Always returns the instance created with the frame, never null. The constructor argument is
     * not returned here.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    
    // Components declaration start

    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JTextField attaPcsTextField;
    public javax.swing.JLabel balanceLabel;
    public javax.swing.JTextField balanceTextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JLabel checkUserIdLabel;
    public javax.swing.JTextField checkUserIdTextField;
    public javax.swing.JTextField checkUserNameTextField;
    /**
     * This is the only field in the component list typed as the Voumas entity. Unlike the widgets,
     * it is private, so outside code cannot reach it through a field.
     */
    private com.bririren.pst.entity.Voumas componentBindingSource;
    /**
     * A BooleanBean is exposed publicly alongside the widgets. Outside code can read or replace it
     * directly.
     */
    public com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JTextField descriptionTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public javax.swing.JLabel fperiodLabel;
    public javax.swing.JTextField fperiodTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public javax.swing.JLabel fyearLabel;
    public javax.swing.JTextField fyearTextField;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JPanel morePanel;
    public javax.swing.JButton pbDistributeButton;
    public javax.swing.JButton pbReverseButton;
    public javax.swing.JLabel posUserIdLabel;
    public javax.swing.JTextField posUserNameTextField;
    public javax.swing.JTextField postUserIdTextField;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JTextField seqIdTextField;
    public javax.swing.JLabel srcCodeLabel;
    public javax.swing.JTextField srcCodeTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcFlgLabel;
    public javax.swing.JTextField srcFlgTextField;
    public javax.swing.JLabel srcLocIdLabel;
    public javax.swing.JTextField srcLocIdTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmtLabel;
    public javax.swing.JTextField totalAmtTextField;
    public javax.swing.JTextField totalCrTextField;
    public javax.swing.JLabel totalCurrAmtLabel;
    public javax.swing.JTextField totalCurrAmtTextField;
    public javax.swing.JTextField totalDrTextField;
    public javax.swing.JLabel totalLabel;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JButton viewSourceButton;
    public javax.swing.JTextField vouNameTextField;
    public javax.swing.JLabel vouTypeLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton vouTypeLovButton;
    public javax.swing.JTextField vouTypeTextField;
    /**
     * Each of these table toolbars sits next to its JTable in the same group of fields: vouclr,
     * vouline, voulineana and voutax.
     */
    public com.solrolin.epbdtm.util.EpbTableToolBar vouclrEpbTableToolBar;
    public javax.swing.JPanel vouclrPanel;
    public javax.swing.JScrollPane vouclrScrollPane;
    public javax.swing.JTable vouclrTable;
    public com.solrolin.epblovext.ui.GeneralLovButton voudescmasLovButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar voulineEpbTableToolBar;
    public javax.swing.JPanel voulinePanel;
    public javax.swing.JPanel voulinePanel2;
    public javax.swing.JScrollPane voulineScrollPane;
    /**
     * The vouline fields and the voulineana fields share a split pane in the layout, as their
     * grouping suggests.
     */
    public javax.swing.JSplitPane voulineSplitPane;
    public javax.swing.JTable voulineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar voulineanaEpbTableToolBar;
    public javax.swing.JPanel voulineanaPanel;
    public javax.swing.JScrollPane voulineanaScrollPane;
    public javax.swing.JTabbedPane voulineanaTabbedPane;
    public javax.swing.JTable voulineanaTable;
    public javax.swing.JSplitPane voumasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar voutaxEpbTableToolBar;
    public javax.swing.JPanel voutaxPanel;
    public javax.swing.JScrollPane voutaxScrollPane;
    public javax.swing.JTable voutaxTable;
    /**
     * This field is private, so bindings can only be managed from inside the class.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    
    
}
