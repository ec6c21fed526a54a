package com.solrolin.app.won.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Wofgr;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Womat;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Woref;
import com.solrolin.app.won.internal.CustomRenderingConvertor;
import com.solrolin.app.won.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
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

/**
 * Internal frame for the WON screen. It also serves as the ActionListener for its own controls,
 * and it owns the header record, the detail lists and the background trace-quantity lookup.
 */
public class WON extends JInternalFrame implements EpbApplication, ActionListener {
    
    /**
     * Both maps start empty and are never reassigned, because they are final; only their contents
     * change.
     */
    private final Map<String, Object> parameterMap
        = new HashMap<String, Object>();
    private final Map<String, String> genWpoMap
        = new HashMap<String, String>();
    /**
     * This is final and always a fresh instance made in the constructor. It is not the object
     * passed to the constructor.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    private final CustomRenderingConvertor customRenderingConvertor;
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor;
    /**
     * Each LOV field is given a lookup code and this frame's applicationHomeVariable.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField;
    private final GeneralLovTextField stkattr2GeneralLovTextField;
    private final GeneralLovTextField stkattr3GeneralLovTextField;
    private final GeneralLovTextField stkattr4GeneralLovTextField;
    private final GeneralLovTextField stkattr5GeneralLovTextField;
    /**
     * These use the same lookup codes as the stkattr fields, but they are separate instances, so
     * the two sets of fields do not share state.
     */
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField;
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField;
    private final GeneralLovTextField womatOptIdGeneralLovTextField;
    /**
     * This holds "N" until something changes it; the constructor sets it before preInit runs.
     */
    private String docdateSysSetting;
    private OnlineCascadingModule onlineWomatCascadingModule;
    private OnlineCascadingModule onlineWorefCascadingModule;
    private OnlineCascadingModule onlineWofgrCascadingModule;
    private OnlineCascadingModule onlineWooptCascadingModule;
    private OnlineCascadingModule onlineWofgAttrCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    /**
     * This stays null until a lookup thread is assigned, so check it for null before use.
     */
    private InformationGetterThread informationGetterThread
        = null;
    
    /**
     * The no-argument form passes null to preInit as the home variable.
     */
    public WON() {
        this(null);
    }
    
    /**
     * The ahv argument only reaches preInit. The frame's own applicationHomeVariable is a new
     * object, and every LOV field below holds that object.
     */
    public WON(ApplicationHomeVariable ahv) {
        // This must be created before the LOV fields, because each of them takes it as a
        // constructor argument.
        this.applicationHomeVariable = new ApplicationHomeVariable();
        this.customRenderingConvertor = new CustomRenderingConvertor();
        this.wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();
        this.stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
        this.stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
        this.stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
        this.stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
        this.stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
        this.wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
        this.wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
        this.wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
        this.wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
        this.wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
        this.womatOptIdGeneralLovTextField =
        new GeneralLovTextField("ROUTEOPT", this.applicationHomeVariable);
        
        // This default is set before preInit so that preInit and later steps start from "N".
        this.docdateSysSetting = "N";
        
        // The order matters. preInit runs before the components exist, initComponents creates the
        // public fields declared below, and postInit runs once they are all in place.
        this.preInit(ahv);
        this.initComponents();
        this.postInit();
    }
    
    /**
     * This returns the internal instance, not the constructor argument.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }


// Loads the trace quantity detail of the current record into the info table in the background.
private final class InformationGetterThread extends Thread {
    
    /**
     * The web service call below fills TMP_QTYDTL for the current record. The info table then
     * reads back the rows for this user and site.
     */
    @Override
    public void run() {
        // Any failure, including errors, is caught here so that the thread never ends with an
        // uncaught Throwable.
        try {
            final String homeCharset
                = applicationHomeVariable.getHomeCharset();
            final String siteNum         = EpbSharedObjects.getSiteNum();
            final String loginUserId     = applicationHomeVariable.getHomeUserId();
            final String loginAppCode    = applicationHomeVariable.getHomeAppCode();
            // The key is read from the current binding source when the thread runs, not when it is
            // created. A record change in the meantime changes which record is looked up.
            final BigDecimal bdMasRecKey = componentBindingSource.getRecKey();
            // A header with no key yet is sent as an empty string instead of "null".
            final String sMasRecKey
                    = (bdMasRecKey == null ? "" : bdMasRecKey.toString());
            
            final EpbWebServiceConsumer wsConsumer
                = new EpbWebServiceConsumer();
            final ReturnValueManager rvManager = wsConsumer.consumeTraceQtyDtl(
                    homeCharset,
                    siteNum,
                    loginUserId,
                    loginAppCode,
                    sMasRecKey
                    );
            // A null result or any message ID other than "OK" ends the thread without touching the
            // table, so the rows shown before stay visible.
            if (rvManager == null || !"OK".equals(rvManager.getMsgID())) {
                return;
            }
            
            final InfoTableModel infTableModel = (InfoTableModel) womatInfoTable.getModel();
            // Earlier rows are cleared first so that the result holds only this query's data.
            infTableModel.cleanUp();
            // The user and site filter uses the same loginUserId and siteNum values that were
            // passed to the service, so it matches the rows that call wrote.
            infTableModel.query(
                        "SELECT"
                    + " ATP_QTY,"
                    + "ATD_QTY,"
                    + "ONHAND_QTY,"
                    + "INCOMING_QTY,"
                    + "DOC_RESERVED_QTY,"
                    + "DOC_LOCATED_QTY,"
                    + "DOC_BACKORDER_QTY,"
                    + "INQC_QTY,"
                    + "REC_KEY,"
                    + "SITE_NUM,"
                    + "COLOR_MAP"
                    + " FROM TMP_QTYDTL"
                    + " WHERE USER_ID = '" + loginUserId + "'"
                    + " AND SITE_NUM = '" + siteNum + "'"
                    );
        } catch (Throwable ex) {
            // An InterruptedException is only printed to stderr. Every other throwable is logged
            // at the global level and shown to the user.
            if (ex instanceof InterruptedException) {
                System.err.println(ex);
            } else {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(),
                        ex.getMessage(),
                        ex
                        );
                // The message is shown after logging, so the log entry exists even if showing the
                // message fails.
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }
    }
    public JLabel attr1IdLabel;
    public JLabel attr2IdLabel;
    public GeneralLovButton attr2GroupLovButton;
    public JLabel attr3IdLabel;
    public JLabel attr4IdLabel;
    public JLabel attr5IdLabel;
    public JPanel attributeformationPanel;
    public JLabel badQtyLabel;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JXDatePicker completeDateDatePicker;
    public JLabel completeDateLabel;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
    public JLabel daddrNameLabel;
    public JLabel daddress1Label;
    public JLabel daddress2Label;
    public JLabel daddress3Label;
    public JLabel daddress4Label;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
    public JLabel dfaxLabel;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JLabel dpostalcodeLabel;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabel;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empNameTextField;
    public JLabel finishQtyLabel;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel leadTimeLabel;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JLabel mpsItemRecKeyLabel;
    public JLabel mpsRecKeyLabel;
    public JButton mpsViewSourceButton;
    public JButton pbGenerateButton;
    public JLabel planQtyLabel;
    public JLabel prReckeyLabel;
    public JLabel prReckeyLabel1;
    public JButton prViewSourceButton;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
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
    public JLabel routeIdLabel;
    public GeneralLovButton routeIdLovButton;
    public JTextField routeNameTextField;
    public JScrollPane scrollPane;
    public JLabel srcAppCodeLabel;
    public JLabel srcCustIdLabel;
    public JLabel srcDocIdLabel;
    public JLabel srcItemRecKeyLabel;
    public JLabel srcLocIdLabel;
    public JLabel srcRecKeyLabel;
    public JXDatePicker startDateDatePicker;
    public JLabel startDateLabel;
    public JLabel statusFlgLabel;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JLabel stkIdProdLabel;
    public JScrollPane stkNameScrollPane;
    public JTextArea stkNameTextArea;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeNameTextField;
    public JLabel subStatusFlgLabe;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JLabel userIdLabel;
    public JButton viewSourceButton;
    public JSplitPane woSplitPane;
    public JLabel woTypeLabel;
    public JPanel wofgAttrPanel;
    public JScrollPane wofgAttrScrollPane;
    public JTable wofgAttrTable;
    public JPanel wofgrPanel;
    public JScrollPane wofgrScrollPane;
    public JTable wofgrTable;
    public JScrollPane womatInfoScrollPane;
    public JTable womatInfoTable;
    public JPanel womatPanel;
    public JScrollPane womatScrollPane;
    public JTable womatTable;
    public JPanel wooptPanel;
    public JScrollPane wooptScrollPane;
    public JTable wooptTable;
    public JPanel worefPanel;
    public JScrollPane worefScrollPane;
    public JTable worefTable;
    public JLabel wotypeIdLabel;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeNameTextField;
    public JTextField attr1IdTextField;
    public JTextField attr1NameTextField;
    public GeneralLovButton attr1GroupLovButton;
    public JTextField attr2IdTextField;
    public JTextField attr2NameTextField;
    public JTextField attr3IdTextField;
    public JTextField attr3NameTextField;
    public GeneralLovButton attr3GroupLovButton;
    public JTextField attr4IdTextField;
    public JTextField attr4NameTextField;
    public GeneralLovButton attr4GroupLovButton;
    public JTextField attr5IdTextField;
    public JTextField attr5NameTextField;
    public GeneralLovButton attr5GroupLovButton;
    public JTextField badQtyTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField empIdTextField;
    public JTextField finishQtyTextField;
    public JTextField leadTimeTextField;
    public JLabel lastupdateUserIdLabel;
    public JTextField mpsDocIdTextField;
    public JTextField mpsItemRecKeyTextField;
    public JTextField mpsRecKeyTextField;
    public JTextField planQtyTextField;
    public JTextField prRecKeTextField;
    public JTextField prRecKeTextField1;
    public JTextField projIdTextField;
    public JTextField recKeyTextField;
    public JTextField routeIdTextField;
    public JTextField srcAppCodeTextField;
    public JTextField srcCustIdTextField;
    public JTextField srcCustNameTextField;
    public JTextField srcDocIdTextField;
    public JTextField srcItemRecKeyTextField;
    public JTextField srcLocIdTextField;
    public JTextField srcRecKeyTextField;
    public JTextField statusFlgTextField;
    public JTextField stkIdProdNameTextField;
    public JTextField stkIdProdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public JTextField subStatusFlgTextField;
    public JTextField suppIdTextField;
    public JTextField timeStampTextField;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JTextField wotypeIdTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    /**
     * These detail lists hold child rows of the header record: wofgr, womat, woopt and woref.
     */
    private List<Wofgr> wofgrList;
    private List<Womat> womatList;
    private List<Woopt> wooptList;
    private List<Woref> worefList;
    public EpbTableToolBar wofgAttrEpbTableToolBar;
    public EpbTableToolBar wofgrEpbTableToolBar;
    public EpbTableToolBar womatEpbTableToolBar;
    public EpbTableToolBar wooptEpbTableToolBar;
    public EpbTableToolBar worefEpbTableToolBar;
    
    private BindingGroup bindingGroup;
    /**
     * This is the bean that component binding reads to decide whether fields are editable.
     */
    private BooleanBean componentEditable;
    /**
     * This is the header record bound to the form. The lookup thread takes its rec key from here.
     */
    private Womas componentBindingSource;
}
