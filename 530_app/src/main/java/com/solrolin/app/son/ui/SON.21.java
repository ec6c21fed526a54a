package com.solrolin.app.son.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import java.awt.event.ActionListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

/**
 * The Sales Order application window.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    /**
     * Final and created with the object, so each SON keeps its own instance from construction on.
     * The constructor argument never replaces this reference, so the getter hands back this
     * instance rather than the one passed in.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    // Creates a new SON Sales Order screen.
    public SON() {
        // Delegates with a null argument, so preInit must accept null as a valid input for this
        // path to construct.
        this(null);
    }

    // Creates a new SON Sales Order screen.
    public SON(ApplicationHomeVariable applicationHomeVariable) {
        // Field initializers run before this body, so applicationHomeVariable is already non-null
        // here, even when the argument is null. The argument and the field share a name; inside
        // this constructor the bare name means the argument.
        preInit(applicationHomeVariable);
        // Runs after preInit and before postInit, so whatever preInit prepares is in place before
        // the components are built. postInit then runs only once the components exist.
        initComponents();
        postInit();
    }

    // Gets the ApplicationHomeVariable object.
    public ApplicationHomeVariable getApplicationHomeVariable() {
        // Never null, since the field is final and assigned at declaration; repeated calls always
        // return the same object.
        return applicationHomeVariable;
    }

    /**
     * These components are public and not final, so any class can read or reassign them. Each
     * starts as null. Most come in sets sharing one column-style prefix: a label, an id text
     * field, and where present a GeneralLovButton and a name text field, for example stateIdLabel,
     * stateIdTextField, stateIdLovButton and stateNameTextField. Keep a set's names in step when
     * renaming one member.
     */
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JLabel discChrLabel;
    public JLabel discChrLabel1;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker dlyDateDatePicker;
    public JLabel dlyDateLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JTextField dphoneTextField;
    public JLabel dpostalcodeLabel;
    public JTextField dpostalcodeTextField;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JLabel empIdLabel2;
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JTextField empNameTextField;
    public JTextField empNameTextField2;
    public JLabel etaDateLabel;
    public JXDatePicker etaDatePicker;
    public JLabel etdDateLabel;
    public JXDatePicker etdDatePicker;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public JButton getTotalButton;
    public JLabel label3;
    public JLabel label4;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel lumpsumDiscLabel;
    public JTextField lumpsumDiscTextField;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel reasonIdLabel;
    public JTextField reasonIdTextField;
    public JTextField reasonNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextArea ref1TextArea;
    public JLabel ref2Label;
    public JTextArea ref2TextArea;
    public JLabel ref3Label;
    public JTextArea ref3TextArea;
    public JLabel ref4Label;
    public JTextArea ref4TextArea;
    public JScrollPane refScrollPane1;
    public JScrollPane refScrollPane2;
    public JScrollPane refScrollPane3;
    public JScrollPane refScrollPane4;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JLabel salescat1IdLabel;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    public JTextField salescat1NameTextField;
    public JLabel salescat2IdLabel;
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    public JTextField salescat2NameTextField;
    public JLabel salescat3IdLabel;
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public JTextField salescat3NameTextField;
    public JLabel saletypeIdLabel;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTextField saletypeNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    /**
     * Each line-level grid has its own JTable in a JScrollPane, and most have an EpbTableToolBar
     * beside it. Swapping one table means keeping its scroll pane and tool bar in step.
     */
    public JPanel solineBatchPanel;
    public JScrollPane solineBatchScrollPane;
    public JTable solineBatchTable;
    public JPanel solinePanel;
    public JPanel solinePanel2;
    public EpbTableToolBar solineEpbTableToolBar;
    public JScrollPane solineInfoScrollPane;
    public JScrollPane solineInfoScrollPane1;
    public JScrollPane solineKitScrollPane;
    public JPanel solineKitPanel;
    public JPanel solineKitPanel2;
    public EpbTableToolBar solineKitEpbTableToolBar;
    public JSplitPane solineSplitPane;
    public JTable solineInfoTable;
    public JTable solineInfoKitTable;
    public JTable solineKitTable;
    public JTable solineTable;
    public JPanel solineSbomPanel;
    public JScrollPane solineSbomScrollPane;
    public JTable solineSbomTable;
    public JScrollPane solineScrollPane;
    public JPanel solineSuppPanel;
    public JPanel solineSuppKitPanel;
    public EpbTableToolBar solineSuppKitEpbTableToolBar;
    public JScrollPane solineSuppKitScrollPane;
    public JSplitPane solineKitSplitPane;
    public JTable solineSuppKitTable;
    public JTabbedPane solineSuppKitTabbedPane;
    public EpbTableToolBar solineSuppEpbTableToolBar;
    public JScrollPane solineSuppScrollPane;
    public JTabbedPane solineSuppTabbedPane;
    public JTable solineSuppTable;
    public JPanel somasPaymentPanel;
    public EpbTableToolBar somasPaymentEpbTableToolBar;
    public JScrollPane somasPaymentScrollPane;
    public JTable somasPaymentTable;
    public JSplitPane somasSplitPane;
    public JPanel sorefPanel;
    public EpbTableToolBar sorefEpbTableToolBar;
    public JScrollPane sorefScrollPane;
    public JTable sorefTable;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JTabbedPane tabbedPane;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JTextField taxRateTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTaxLabel;
    public JTextField totalLineTaxTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalPayAmtLabel;
    public JTextField totalPayAmtTextField;
    public JLabel totalPayCurrAmtLabel;
    public JTextField totalPayCurrAmtTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel tradeIdLabel;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public JTextField tradeNameTextField;
    public JLabel transportIdLabel;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField transportNameTextField;
    public JCheckBox ttcompletFlgCheckBox;
    public JLabel ttcompletFlgLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel validityLabel;
    public JTextField validityTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    public JButton transferButton;
    public JButton pbTransferSbomButton;
    public JButton pbTransferKitButton;
    public JButton pbPurgeInsufficientQtyButton;
    public EpbTableToolBar solineSbomEpbTableToolBar;
    public EpbTableToolBar solineBatchEpbTableToolBar;
    public GeneralFunctionMenu generalFunctionMenu;
    public FunctionMenu functionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JSplitPane innerSplitPane;
    public JSplitPane innerSplitPaneKit;
    public JPanel moreInformationPanel;
    public JScrollPane scrollPane;
    /**
     * Private and without an initializer, so it stays null until assigned inside this class.
     * Unlike the components above, no other class can replace it.
     */
    private BindingGroup bindingGroup;

}
