/*
 * Collects the reference number, tax reference number, remark, payment method, source, timeslot
 * with delivery date, and delivery address for the current POS transaction, and exposes the
 * results as public String fields and public text fields. The constructor runs three steps in
 * order: preInit seeds applicationHomeVariable from the global POS settings and the shared
 * session, initComponents builds the form with its bindings and LOV buttons, and postInit scopes
 * the payment and source LOV buttons and registers the OK, Exit and key triggers. The address
 * button runs getDaddr and then bringUpDaddry, which fill the delivery fields from one
 * CUSTOMER_ADDR row of the current VIP. The timeslot button runs doTimeslot, which fills the
 * timeslot and delivery date. doCheckForOK overrides PosDialog; it copies the texts out and
 * validates ref no, tax ref no and the four address ids. Settings and the current VIP id are read
 * from the shared EpbPosGlobal.epbPoslogic throughout.
 */
package com.solrolin.app.posn.ui;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbpqr.util.PostQueryFactory;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.Converter;

/**
 * Dialog that collects a reference number, a tax reference number, a remark, a payment method, a
 * source, a timeslot with its delivery date, and a delivery address for the current POS
 * transaction. After a successful OK check, callers read the results from the public String fields
 * below, not from getOutputs().
 */
public class PosRefNo2Dialog extends PosDialog implements EpbApplication {

    /**
     * Default message texts. doCheckForOK passes each one to EpbCommonQueryUtility.getMessage
     * together with its own constant name ("MSG_ID_1" and so on) as the key. A rename must change
     * both the constant and the key string.
     */
    public final static String MSG_ID_1 = "Tax ref no is invaild!"; 
    /**
     * Shown by the first check in doCheckForOK when the POS setting requires a ref no and the
     * field text is exactly empty.
     */
    public final static String MSG_ID_2 = "You must input ref no!";
    public final static String MSG_ID_3 = "You must input stock Name!";
    /**
     * Shown when a non-empty delivery country id has no matching row in EP_COUNTRY.
     */
    public final static String MSG_ID_4 = "Invalid country ID";
    /**
     * Shown when a non-empty delivery state id has no matching row in EP_STATE. This lookup is not
     * filtered by the country.
     */
    public final static String MSG_ID_5 = "Invalid state ID";
    /**
     * Shown when a non-empty delivery city id has no matching row in EP_CITY.
     */
    public final static String MSG_ID_6 = "Invalid city ID";
    /**
     * Shown when a non-empty delivery zone id matches no EP_ZONE row that has no org or has the
     * POS org.
     */
    public final static String MSG_ID_7 = "Invalid zone ID";
    /**
     * The output fields from here down are filled by doCheckForOK from the text fields. They are
     * set before any check runs, so they hold the entered values even when the check returns
     * false.
     */
    public String refNo;
    /**
     * Holds the field text as it was when OK was checked. The key listener from setupTriggers has
     * already converted it while the user typed, and doCheckForOK does not convert it again.
     */
    public String taxRefNo;
    /**
     * Comes from the multi-line remark area, so it can contain line breaks.
     */
    public String remark;
    /**
     * Holds only the payment method id that was typed or picked. The name shown beside it comes
     * from the binding and is not copied out.
     */
    public String pmId;
    /**
     * The timeslot field is not editable, so this value can only come from doTimeslot, or be empty
     * if no timeslot was chosen.
     */
    public String timeslotId;
    /**
     * Holds the text that PosTimeslotDialog.getDlyDateStr returned. No date parsing or format
     * check happens here.
     */
    public String dlyDateStr;
    /**
     * Holds the source id from sourceTextField. The looked-up source name is not copied out.
     */
    public String vipSource;
/**
     * Get application code
     * @return application code
     */
    @Override
    public String getAppCode() {
        // The same code is given to the session variables in preInit and is passed as the app code
        // to every message lookup. getDaddr writes "POSN" as a literal, so changing the code here
        // does not change the address LOV.
        return "POSN";
    }

    /**
     * Overwrite application home variables.
     * @param applicationHomeVariable
     */
    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // postInit passed charset, org and loc to the LOV buttons during construction, and this
        // copy does not repeat that step. Values copied here reach the address lookup, the
        // zone-free queries and the messages, because those read applicationHomeVariable at the
        // time they run.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Pass parameters to sub-application.
     * @param parameterMap Map of parameters. (String name, Object value)
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    /**
     * Get the top-most container of the user interface.
     * @return the top-most container
     */
    @Override
    public Container getApplicationView() {
        // The dialog itself is the container that the framework shows.
        return this;
    }

    /**
     * Get selected/generated values.
     * @return Map of the output values. (String name, Object value)
     */
    @Override
    public Map<String, Object> getOutputs() {
        // Always null. The results are exposed through the public fields refNo, taxRefNo, remark,
        // pmId, timeslotId, dlyDateStr and vipSource.
        return null;
    }
    /**
     * Creates new form PosRefNo2Dialog
     */
    public PosRefNo2Dialog() {
        // The title goes to PosDialog. At this point applicationHomeVariable and parameterMap
        // already exist, because field initializers run right after super returns.
        super("Input reference no");
        // preInit must run before initComponents. The pmId PostQueryConverter built there reads
        // the home org id from applicationHomeVariable. applicationHomeVariable is a field
        // initializer, so it already exists once super(...) has returned.
        preInit();
        initComponents();
        // This overrides the DISPOSE_ON_CLOSE set inside initComponents. It must stay after
        // initComponents, or the window close button would dispose the dialog instead of leaving
        // closing to the exit handling.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // A null argument centres the packed dialog on the screen, so the window size fixed by
        // pack in initComponents must already be known.
        this.setLocationRelativeTo(null);
        // postInit needs the components created by initComponents, so it must come last.
        postInit();
    }

    /**
     * Seeds the home variables from the global POS settings and the shared session. Everything
     * later in the dialog reads org, loc, charset and user from here: the LOV buttons, the binding
     * converter, the address lookup and the messages.
     */
    private void preInit() {
        // The org and loc come from the POS setting, not from the session. The zone check in
        // doCheckForOK reads epbPosSetting.orgId directly, so the zone filter and the home org
        // stay the same value.
        applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
        // Charset and user come from the session-wide shared objects. The user id later selects
        // the UI properties in postInit.
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        // Sets the app code that doCheckForOK passes to EpbCommonQueryUtility.getMessage, so the
        // messages are looked up under this dialog's app code.
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Scopes the payment method LOV to the home org, the home loc and the shop id from the POS
     * settings. The source LOV gets only charset, org and loc.
     */
    private void postInit() {
     // The payment method LOV gets charset, org, loc and, as the para id, the POS shop id. So the
     // choices can depend on the shop as well as the org and location.
     pmIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
      pmIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
      pmIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
       pmIdLovButton.setSpecifiedParaId(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId);
         // The source LOV is scoped the same way but has no para id. The city, state, country and
         // zone LOV buttons get no scoping in this method.
         sourceLovButton.setCharset(applicationHomeVariable.getHomeCharset());
         sourceLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
         sourceLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
      // Runs after the buttons are scoped and before the triggers are added. It receives the home
      // user id and the whole dialog as the root.
      EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        // Comes last, so the key listeners from PosDialog cover every component that
        // initComponents has already created.
        setupTriggers();

    }

    /**
     * Registers the OK and Exit triggers and the dialog-wide key handling from PosDialog, then
     * adds the width conversion for the tax ref field.
     */
    private void setupTriggers(){
        // Binds OK to PosDialog's trigger handling. The validation that trigger relies on is this
        // class's doCheckForOK override.
        super.setupTriggersForOkButton(okButton);
        super.setupTriggersForExitButton(exitButton);
        // Runs after initComponents has created every component, so the tax ref field already
        // exists when the extra listener below is attached next to PosDialog's own key handling.
        super.addKeyListenerForAllFocusableComponent();
        // normalize full-width characters typed into the tax ref no field
        taxRefNoTextField.addKeyListener(new KeyListener(){


            // Enter is handled in keyPressed as well, so the field is converted before any action
            // that Enter triggers reads its text.
            public void keyPressed(KeyEvent e) {
                // Enter arrives as the character '\n' in the key event, so this compare is how the
                // Enter key is detected here.
                if(e.getKeyChar() == '\n')
                    taxRefNoTextField.setText(EpbStringUtil.SBCToDBC(taxRefNoTextField.getText()));
            }

            // The text is converted again on every typed and released key, so full-width
            // characters never stay in the field for long. The text is replaced only when the
            // conversion changes it.
            public void keyTyped(KeyEvent e) {
                   convertTaxRefNo();
            }

            public void keyReleased(KeyEvent e) {
                   convertTaxRefNo();
            }

            // Skipping setText when the text is unchanged avoids replacing the document content,
            // and firing its events, on every keystroke of plain input.
            private void convertTaxRefNo() {
                   String converted = EpbStringUtil.SBCToDBC(taxRefNoTextField.getText());
                   if (!taxRefNoTextField.getText().equals(converted))
                       taxRefNoTextField.setText(converted);
            }});
    }
/**
 * Opens the customer address LOV and returns the first selected value as a string. It returns null
 * when the dialog is cancelled or nothing is selected.
 */
private String getDaddr(){
        // Builds the first LOV context from the literal app code, the session charset, and then
        // loc before org as the constructor requires. After preInit, the session charset equals
        // the home charset.
        ApplicationHome applicationHome = new ApplicationHome(
                "POSN",
                EpbSharedObjects.getCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        // An empty where clause adds no extra filter. Only the contexts below narrow the address
        // list.
        String whereClause = "";
        Object[] recoveringSelectionKeys = new Object[0];

        // Supplies the "custId" context to the LOV as the current VIP id, so only addresses of the
        // VIP on the current transaction are offered.
        ValueContext valueContext1 = new ValueContext() {

            // getContextValue below ignores the name it is given and returns the VIP id for any
            // name asked for.
            public String getConextName() {
                return "custId";
            }

            public Object getContextValue(String contextName) {
                // The VIP id is read when the LOV asks for it, not when the context is built. So
                // it reflects the transaction's VIP at the moment the LOV opens.
                return EpbPosGlobal.epbPoslogic.epbPosMas.vipID;
            }

        };
       // The framework home context comes first and the customer context second, and both go to
       // showLOVDialog together.
       ValueContext[] valueContexts = new ValueContext[]{applicationHome, valueContext1};
       // The where clause is empty and there are no recovering keys, so the LOV opens with no
       // preselection.
       Object[] selections = LOVViewBuilder.showLOVDialog("Delivery Address", LOVBeanMarks.CUSTOMERADDR(), valueContexts, false, whereClause,recoveringSelectionKeys, false);
       // A null result and an empty array both end as null, so bringUpDaddry treats cancel and no
       // selection the same way.
       if(selections==null)
            return null;
       // The first value of the selection is used as CUSTOMER_ADDR.REC_KEY in bringUpDaddry. Its
       // toString form is what the query compares.
       return selections.length>0?selections[0].toString():null;
    }
/**
 * Fills every delivery address field from the chosen CUSTOMER_ADDR row. Nothing changes when the
 * LOV is cancelled or the row is not found.
 */
private void bringUpDaddry(){
        List<Object> list;
        // Blocks while the LOV dialog is open. Nothing in the form has changed yet when it
        // returns.
        String daddr = getDaddr();
        // A null or empty key ends the method before any query runs. For example, pressing cancel
        // in the LOV leaves all thirteen address fields as they were.
        if(daddr==null||daddr.isEmpty()){
            return;
        }
        // The row is matched by the key the LOV returned, the current VIP id and the home org. A
        // row belonging to another customer or org is therefore never loaded.
        final String ddrxQueryString = "SELECT NAME, ATTN_TO, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, " +
                "COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM CUSTOMER_ADDR " +
                "WHERE REC_KEY = ? " +
                "AND CUST_ID = ? " +
                "AND ORG_ID = ? " +
                "ORDER BY NAME ASC";
        // The three parameters fill the placeholders in order: the LOV key for REC_KEY, the
        // current VIP id for CUST_ID, and the home org for ORG_ID. Swapping their order would
        // match no row or the wrong one.
        list = EpbApplicationUtility.getEntityBeanResultList(
                CustomerAddr.class,
                ddrxQueryString,
                Arrays.asList(new Object[]{daddr,EpbPosGlobal.epbPoslogic.epbPosMas.vipID,applicationHomeVariable.getHomeOrgId()}));
        // If the row no longer matches, for example because the VIP changed after the LOV closed,
        // the method returns quietly without a message.
        if(list==null||list.isEmpty()){
            return;
        }
        // Only the first row is used. Every field is overwritten, including with null or empty
        // values, so text typed earlier is replaced.
        CustomerAddr c = (CustomerAddr) list.get(0);
        // These setText calls run on the event thread that handled the button click, so the fields
        // update at once.
        daddrNameTextField.setText(c.getName());
        daddress1TextField.setText(c.getAddress1());
        daddress2TextField.setText(c.getAddress2());
        daddress3TextField.setText(c.getAddress3());
        daddress4TextField.setText(c.getAddress4());
        dattnToTextField.setText(c.getAttnTo());
        // The city, state, zone and country ids are written without any check. They are validated
        // only later, when doCheckForOK runs on OK.
        dcityIdTextField.setText(c.getCityId());
        dstateIdTextField.setText(c.getStateId());
        dzoneIdTextField.setText(c.getZoneId());
        dcountryIdTextField.setText(c.getCountryId());
        // The phone, postal code and fax are plain text. doCheckForOK reads none of them, so
        // callers take them straight from the public text fields.
        dphoneTextField.setText(c.getPhone());
        dpostalcodeTextField.setText(c.getPostalcode());
        dfaxTextField.setText(c.getFax());
    }
    /**
     * Validates the input when OK is pressed. It stops at the first failure, shows a message and
     * returns false, and then the dialog stays open. The checks run in this order: ref no, tax ref
     * no, country, state, city, zone.
     */
    @Override
    public boolean doCheckForOK(){
        // Each output field is overwritten on every OK attempt. The values from an earlier failed
        // attempt do not survive.
        refNo = refNoTextField.getText();
        taxRefNo = taxRefNoTextField.getText();
        remark = remarkTextArea.getText();
        pmId = pmIdTextField.getText();
        timeslotId = timeslotIdTextField.getText();
        dlyDateStr =dlyDateTextField.getText();
        vipSource = sourceTextField.getText();
        // The four address ids are kept only in locals for validation. Callers that need them read
        // the public text fields.
        String dzoneId = dzoneIdTextField.getText();
        String dcityId = dcityIdTextField.getText();
        String dcountryId = dcountryIdTextField.getText();
        String dstateId = dstateIdTextField.getText();
        // Holds the message looked up for whichever check fails. Each failing branch assigns it
        // before showing it.
        EpMsg epMsg;
        // The ref no is required only when the POS setting appSettingRefNo is "Y". On failure,
        // focus moves back to the ref no field.
        if(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo != null && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRefNo) && (refNo == null || EMPTY.equals(refNo))){
            // The lookup uses the home charset, the app code, the class simple name and the
            // message key. The default text is passed as well, presumably for when no stored
            // message is found, and the result supplies both the text and the title.
            epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosRefNo2Dialog.class.getSimpleName(),
                    "MSG_ID_2", MSG_ID_2, null);
            // The message is shown before returning false, so the user sees it while the dialog
            // stays open.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            // Only this check moves the focus. The other checks leave it where the user had it.
            refNoTextField.requestFocus();
            // For example, with appSettingRefNo "Y" and an empty ref field, the method ends here
            // and never reaches the tax ref or address checks.
            return false;
         }

         // The tax ref no is checked only when it is non-empty and appSettingTaxRefNo is "Y". An
         // empty tax ref always passes.
         if(!EMPTY.equals(taxRefNo) && YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTaxRefNo) && !EpbPosCheckUtility.taxRefChk(taxRefNo)){
            // This is reached, for example, when appSettingTaxRefNo is "Y", the tax ref is not
            // empty, and EpbPosCheckUtility.taxRefChk returns false for it. The ref no check has
            // already passed at this point.
            epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    PosRefNo2Dialog.class.getSimpleName(),
                    "MSG_ID_1", MSG_ID_1, null);
            // Unlike the ref no branch, the focus stays where it was, so the user has to move back
            // to the tax ref field.
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());return false;
         }

         // One list is reused for each lookup. Each branch assigns it before testing it, so a
         // result from an earlier branch is never read again.
         List<Vector> list = null;
         // Each address id is optional. An empty id skips its lookup, and a non-empty id must
         // exist in its master table. The ids are checked independently, so a state is not
         // required to belong to the chosen country.
         if (dcountryId != null && !EMPTY.equals(dcountryId)){
              // An exact match on the id is enough; only an existing row matters, not what it
              // contains.
              list = EpbApplicationUtility.getResultList(
                      "SELECT COUNTRY_ID FROM EP_COUNTRY WHERE COUNTRY_ID = ? ",
                      Arrays.asList(new Object[]{dcountryId}));
              // Both a null result and an empty list count as not found.
              if(list == null||list.isEmpty()){
                  epMsg = EpbCommonQueryUtility.getMessage(
                          applicationHomeVariable.getHomeCharset(),
                          applicationHomeVariable.getHomeAppCode(),
                          PosRefNo2Dialog.class.getSimpleName(),
                          "MSG_ID_4", MSG_ID_4, null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                  return false;
              }
          }
           if (dstateId != null && !EMPTY.equals(dstateId)){
              // The state is looked up on its own. A state that belongs to a different country
              // than dcountryId is still accepted.
              list = EpbApplicationUtility.getResultList("SELECT STATE_ID FROM EP_STATE WHERE STATE_ID = ? ",
                      Arrays.asList(new Object[]{dstateId}));
              if(list == null||list.isEmpty()){
                  epMsg = EpbCommonQueryUtility.getMessage(
                          applicationHomeVariable.getHomeCharset(),
                          applicationHomeVariable.getHomeAppCode(),
                          PosRefNo2Dialog.class.getSimpleName(),
                          "MSG_ID_5", MSG_ID_5, null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                  return false;
              }
          }
          if (dcityId != null && !EMPTY.equals(dcityId)){
              // The city is matched only by its id. It is not checked against the state or the
              // country entered above.
              list = EpbApplicationUtility.getResultList("SELECT CITY_ID FROM EP_CITY WHERE CITY_ID = ? ",
                      Arrays.asList(new Object[]{dcityId}));
              if(list == null||list.isEmpty()){
                  epMsg = EpbCommonQueryUtility.getMessage(
                          applicationHomeVariable.getHomeCharset(),
                          applicationHomeVariable.getHomeAppCode(),
                          PosRefNo2Dialog.class.getSimpleName(),
                          "MSG_ID_6", MSG_ID_6, null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                  return false;
              }
          }
          if (dzoneId != null && !EMPTY.equals(dzoneId)){
              // A zone is accepted if it has no org (null or '') or belongs to the POS org.
              list = EpbApplicationUtility.getResultList(
                      "SELECT ZONE_ID, NAME FROM EP_ZONE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND ZONE_ID = ? ",
                       Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,dzoneId}));
              // For example, a zone whose ORG_ID is another org fails here even though the zone id
              // exists.
              if(list == null|| list.isEmpty()){
                  epMsg = EpbCommonQueryUtility.getMessage(
                          applicationHomeVariable.getHomeCharset(),
                          applicationHomeVariable.getHomeAppCode(),
                          PosRefNo2Dialog.class.getSimpleName(),
                          "MSG_ID_7", MSG_ID_7, null);
                  EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                  return false;
              }
          }
         // Reached only when every enabled check passes. At that point all seven output fields
         // hold the accepted values.
         return true;
    }

    /**
     * Opens the timeslot picker modally. On cancel both fields keep their previous values. Any
     * failure is logged and shown to the user rather than thrown to the caller.
     */
    private void doTimeslot(){
        try {
            // The picker is given this dialog as its owner and the shared home variables, so it
            // works with the same org, loc and charset.
            PosTimeslotDialog timeslotDialog = new PosTimeslotDialog(this,applicationHomeVariable);
            timeslotDialog.setLocationRelativeTo(null);
            // The next line reads isCancelled, so setVisible must block until the picker closes,
            // as a modal dialog's setVisible does.
            timeslotDialog.setVisible(true);
            if(timeslotDialog.isCancelled()) return;
            // The timeslot and the date are written together, so the two fields always come from
            // the same pick.
            timeslotIdTextField.setText(timeslotDialog.getTimeslotId());
            dlyDateTextField.setText(timeslotDialog.getDlyDateStr());
        } catch (Throwable throwable) {
            // Catching Throwable keeps every failure, even an Error, inside the dialog. It is
            // logged at the globally configured level and then shown.
            Logger.getLogger(
                    this.getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The target for setParameters. It is created empty with each dialog instance.
     */
    private final Map<String, Object> parameterMap = new HashMap();
    /**
     * Created by the field initializer before the constructor body runs, and final, so preInit
     * fills this same object that later code reads.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Used for equality checks, so a null field text would be treated as non-empty by
     * !EMPTY.equals(...).
     */
    private final static String EMPTY = "";
    /**
     * Compared against the POS setting strings appSettingRefNo and appSettingTaxRefNo. Any value
     * other than exactly "Y" turns the related check off.
     */
    private final static String YES = "Y";
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // The group has to exist before the bindings below are added to it. All of them are
        // activated together by bind at the end of the method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        typebuttonGroup = new javax.swing.ButtonGroup();
        // The label gets no text here. The layout uses it, together with dualLabel2, as a
        // full-width row at the top and at the bottom.
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        taxRefNoLabel = new javax.swing.JLabel();
        refNoLabel = new javax.swing.JLabel();
        taxRefNoTextField = new javax.swing.JTextField();
        refNoTextField = new javax.swing.JTextField();
        dualLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        remarkTextArea = new javax.swing.JTextArea();
        remarkNoLabel = new javax.swing.JLabel();
        pmIdLabel = new javax.swing.JLabel();
        pmIdTextField = new javax.swing.JTextField();
        pmNameTextField = new javax.swing.JTextField();
        pmIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        sourceTextField = new javax.swing.JTextField();
        sourceNameTextField = new javax.swing.JTextField();
        sourceLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        timeslotIdLabel = new javax.swing.JLabel();
        timeslotIdTextField = new javax.swing.JTextField();
        dlyDateTextField = new javax.swing.JTextField();
        pbTimeslotButton = new javax.swing.JButton();
        sourceLabel = new javax.swing.JLabel();
        horizontalSeparator = new javax.swing.JSeparator();
        daddrNameLabel = new javax.swing.JLabel();
        daddrNameTextField = new javax.swing.JTextField();
        daddrLovButton = new javax.swing.JButton();
        daddress1Label = new javax.swing.JLabel();
        daddress1TextField = new javax.swing.JTextField();
        daddress2Label = new javax.swing.JLabel();
        daddress2TextField = new javax.swing.JTextField();
        daddress3Label = new javax.swing.JLabel();
        daddress3TextField = new javax.swing.JTextField();
        daddress4Label = new javax.swing.JLabel();
        daddress4TextField = new javax.swing.JTextField();
        dcityIdLabel = new javax.swing.JLabel();
        dcityIdTextField = new javax.swing.JTextField();
        dcityIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dstateIdLabel = new javax.swing.JLabel();
        dstateIdTextField = new javax.swing.JTextField();
        dstateIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dcountryIdTextField = new javax.swing.JTextField();
        dcountryIdLabel = new javax.swing.JLabel();
        dcountryIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dpostalcodeLabel = new javax.swing.JLabel();
        dpostalcodeTextField = new javax.swing.JTextField();
        dphoneLabel = new javax.swing.JLabel();
        dphoneTextField = new javax.swing.JTextField();
        dfaxLabel = new javax.swing.JLabel();
        dfaxTextField = new javax.swing.JTextField();
        dzoneIdLabel = new javax.swing.JLabel();
        dzoneIdTextField = new javax.swing.JTextField();
        dzoneIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();
        dattnToLabel = new javax.swing.JLabel();
        dattnToTextField = new javax.swing.JTextField();

        // The constructor changes this to DO_NOTHING_ON_CLOSE once this method returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The dialog cannot be resized, so the size chosen by pack is the final size.
        setResizable(false);

        // Style 1 is Font.BOLD and 0 is Font.PLAIN. The same pattern is used for every font in
        // this method.
        okButton.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        okButton.setText("OK (Enter)");
        // The height of 23 set here is replaced by the vertical layout, which gives both OK and
        // Exit a fixed height of 25.
        okButton.setMaximumSize(new java.awt.Dimension(100, 23));
        okButton.setMinimumSize(new java.awt.Dimension(100, 23));
        okButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Forwards to okButtonActionPerformed. The OK checking comes from the PosDialog trigger
        // that setupTriggers registers.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 13));
        exitButton.setText("Exit(Esc)");
        exitButton.setMaximumSize(new java.awt.Dimension(100, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(100, 23));
        exitButton.setPreferredSize(new java.awt.Dimension(100, 23));
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // The 120 by 46 size is replaced by the layout, which fixes every label at 130 wide and 30
        // high.
        taxRefNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        taxRefNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        taxRefNoLabel.setText("Tax Ref No:");
        taxRefNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        taxRefNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        taxRefNoLabel.setName("taxRefNoLabel"); // NOI18N
        taxRefNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        refNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        refNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        refNoLabel.setText("Ref No:");
        refNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        refNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        refNoLabel.setName("posNoLabel"); // NOI18N
        refNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        taxRefNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18));

        refNoTextField.setFont(new java.awt.Font("SansSerif", 1, 18));

        // Twenty columns and five rows only give a preferred size. The layout fixes the scroll
        // pane at 60 high, so longer remarks scroll.
        remarkTextArea.setColumns(20);
        remarkTextArea.setRows(5);
        jScrollPane1.setViewportView(remarkTextArea);

        remarkNoLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        remarkNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        remarkNoLabel.setText("Remark:");
        remarkNoLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        remarkNoLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        remarkNoLabel.setName("posNoLabel"); // NOI18N
        remarkNoLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        pmIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18));
        pmIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        pmIdLabel.setText("PM Id:");

        // The code fields use plain 13-point text, while the reference and address fields use bold
        // 18-point text.
        pmIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        // A null highlighter means selected text is not painted as highlighted in this field.
        pmIdTextField.setHighlighter(null);
        pmIdTextField.setName(""); // NOI18N

        // Not editable, so the READ binding from pmIdTextField is the only thing that fills it.
        pmNameTextField.setEditable(false);
        pmNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        pmNameTextField.setHighlighter(null);
        pmNameTextField.setName(""); // NOI18N

        // READ binding: the payment method name field follows the id field only. The converter
        // looks up the name in PosPayMethod and restricts the lookup to the home org.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, pmIdTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), pmNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The converter maps the id text to the name column of PosPayMethod by its pmId. The
        // lookup is further narrowed by the where pair defined below.
        binding.setConverter(new PostQueryConverter("PosPayMethod", "pmId", "name"){

            // This reads the home org when the post query refreshes its pairs, not when the
            // converter is created. preInit has set the org before this point either way.
            public void refreshAdditionalWhereClauseColumnPairs() {
                // The name and value arrays are parallel, so index 0 pairs the column orgId with
                // the home org. Adding a column means adding to both arrays at the same index.
                this.getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                this.getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});
            }
        });
        bindingGroup.addBinding(binding);

        // getResource returns null if the icon is missing from the classpath, and ImageIcon then
        // throws. So the icon path must resolve for the dialog to be built at all.
        pmIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // Selects the payment method list of values. postInit later narrows it to the org, the loc
        // and the shop.
        pmIdLovButton.setSpecifiedLovId("POSPM2");
        // The first value of the chosen LOV row is written into the id field, and the READ binding
        // then refreshes the name beside it.
        pmIdLovButton.setTextFieldForValueAtPosition1(pmIdTextField);
        pmIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pmIdLovButtonActionPerformed(evt);
            }
        });

        sourceTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        sourceTextField.setHighlighter(null);
        sourceTextField.setName(""); // NOI18N

        // Like the payment name, the source name is display only. It follows sourceTextField
        // through the binding below.
        sourceNameTextField.setEditable(false);
        sourceNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        sourceNameTextField.setHighlighter(null);
        sourceNameTextField.setName(""); // NOI18N

        // READ_WRITE binding between the source id and its name, converted by the VipSource name
        // post query.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, sourceTextField, org.jdesktop.beansbinding.ELProperty.create("${text}"), sourceNameTextField, org.jdesktop.beansbinding.BeanProperty.create("text"));
        // The cast is needed because the factory's result is assigned to setConverter, which takes
        // a beansbinding Converter.
        binding.setConverter((Converter) PostQueryFactory.createPostQueryConverter(PostQueryFactory.SupportedPostQuery.VipSource_Name));
        bindingGroup.addBinding(binding);

        sourceLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // No action listener is added for this button, unlike the payment LOV button. Its value
        // reaches the form only through setTextFieldForValueAtPosition1.
        sourceLovButton.setSpecifiedLovId("SOURCE");
        sourceLovButton.setTextFieldForValueAtPosition1(sourceTextField);

        timeslotIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        timeslotIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        timeslotIdLabel.setText("Timeslot Id:");

        // Not editable, so only doTimeslot can change the timeslot id.
        timeslotIdTextField.setEditable(false);
        timeslotIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        timeslotIdTextField.setHighlighter(null);
        timeslotIdTextField.setName(""); // NOI18N

        // Not editable for the same reason. The date is shown as the string the picker returned.
        dlyDateTextField.setEditable(false);
        dlyDateTextField.setFont(new java.awt.Font("SansSerif", 0, 13));
        dlyDateTextField.setHighlighter(null);
        dlyDateTextField.setName(""); // NOI18N

        pbTimeslotButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbTimeslotButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        pbTimeslotButton.setToolTipText("Timeslot && Dly Date");
        pbTimeslotButton.setMaximumSize(new java.awt.Dimension(100, 23));
        pbTimeslotButton.setMinimumSize(new java.awt.Dimension(100, 23));
        pbTimeslotButton.setPreferredSize(new java.awt.Dimension(100, 23));
        pbTimeslotButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTimeslotButtonActionPerformed(evt);
            }
        });

        sourceLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        sourceLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        sourceLabel.setText("Source:");

        daddrNameLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        daddrNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddrNameLabel.setText("Daddr Name:");
        daddrNameLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        daddrNameLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        daddrNameLabel.setName("taxRefNoLabel"); // NOI18N
        daddrNameLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        daddrNameTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // This is a plain JButton rather than a LOV button. Its list comes from the custom
        // getDaddr call instead of a specified LOV id.
        daddrLovButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        daddrLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        daddrLovButton.setToolTipText("");
        daddrLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        daddrLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        daddrLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        // Pressing it runs the whole address load: the LOV, the CUSTOMER_ADDR query and the field
        // fill.
        daddrLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                daddrLovButtonActionPerformed(evt);
            }
        });

        daddress1Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        daddress1Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress1Label.setText("Daddress1:");
        daddress1Label.setMaximumSize(new java.awt.Dimension(120, 46));
        daddress1Label.setMinimumSize(new java.awt.Dimension(120, 46));
        daddress1Label.setName("posNoLabel"); // NOI18N
        daddress1Label.setPreferredSize(new java.awt.Dimension(120, 46));

        daddress1TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        daddress2Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        daddress2Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress2Label.setText("Daddress2:");
        daddress2Label.setMaximumSize(new java.awt.Dimension(120, 46));
        daddress2Label.setMinimumSize(new java.awt.Dimension(120, 46));
        daddress2Label.setName("posNoLabel"); // NOI18N
        daddress2Label.setPreferredSize(new java.awt.Dimension(120, 46));

        daddress2TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        daddress3Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        daddress3Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress3Label.setText("Daddress3:");
        daddress3Label.setMaximumSize(new java.awt.Dimension(120, 46));
        daddress3Label.setMinimumSize(new java.awt.Dimension(120, 46));
        daddress3Label.setName("posNoLabel"); // NOI18N
        daddress3Label.setPreferredSize(new java.awt.Dimension(120, 46));

        daddress3TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        daddress4Label.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        daddress4Label.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        daddress4Label.setText("Daddress4:");
        daddress4Label.setMaximumSize(new java.awt.Dimension(120, 46));
        daddress4Label.setMinimumSize(new java.awt.Dimension(120, 46));
        daddress4Label.setName("posNoLabel"); // NOI18N
        daddress4Label.setPreferredSize(new java.awt.Dimension(120, 46));

        daddress4TextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dcityIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dcityIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcityIdLabel.setText("Dcity ID:");
        dcityIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dcityIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dcityIdLabel.setName("posNoLabel"); // NOI18N
        dcityIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dcityIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dcityIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The city LOV writes its first value into the city field. postInit gives this button no
        // charset, org or loc.
        dcityIdLovButton.setSpecifiedLovId("CITY");
        dcityIdLovButton.setTextFieldForValueAtPosition1(dcityIdTextField);

        dstateIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dstateIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dstateIdLabel.setText("Dstate ID:");
        dstateIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dstateIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dstateIdLabel.setName("posNoLabel"); // NOI18N
        dstateIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dstateIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dstateIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The state LOV fills the state field. Nothing ties its choices to the chosen country.
        dstateIdLovButton.setSpecifiedLovId("STATE");
        dstateIdLovButton.setTextFieldForValueAtPosition1(dstateIdTextField);

        dcountryIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dcountryIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dcountryIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dcountryIdLabel.setText("Dcountry ID:");
        dcountryIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dcountryIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dcountryIdLabel.setName("posNoLabel"); // NOI18N
        dcountryIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dcountryIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The country LOV fills the country field. On OK, doCheckForOK checks this value against
        // EP_COUNTRY.
        dcountryIdLovButton.setSpecifiedLovId("COUNTRY");
        dcountryIdLovButton.setTextFieldForValueAtPosition1(dcountryIdTextField);

        dpostalcodeLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dpostalcodeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dpostalcodeLabel.setText("Dpostalcode:");
        dpostalcodeLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dpostalcodeLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dpostalcodeLabel.setName("posNoLabel"); // NOI18N
        dpostalcodeLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dpostalcodeTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dphoneLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dphoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dphoneLabel.setText("Dphone:");
        dphoneLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dphoneLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dphoneLabel.setName("posNoLabel"); // NOI18N
        dphoneLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dphoneTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dfaxLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dfaxLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dfaxLabel.setText("Dfax:");
        dfaxLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dfaxLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dfaxLabel.setName("posNoLabel"); // NOI18N
        dfaxLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dfaxTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dzoneIdLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dzoneIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dzoneIdLabel.setText("Dzone ID:");
        dzoneIdLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dzoneIdLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dzoneIdLabel.setName("posNoLabel"); // NOI18N
        dzoneIdLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dzoneIdTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        dzoneIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/app/posn/resources/zoom.png"))); // NOI18N
        // The zone LOV fills the zone field. On OK, doCheckForOK accepts only zones that have no
        // org or belong to the POS org.
        dzoneIdLovButton.setSpecifiedLovId("ZONE");
        dzoneIdLovButton.setTextFieldForValueAtPosition1(dzoneIdTextField);

        dattnToLabel.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N
        dattnToLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        dattnToLabel.setText("Dattn To:");
        dattnToLabel.setMaximumSize(new java.awt.Dimension(120, 46));
        dattnToLabel.setMinimumSize(new java.awt.Dimension(120, 46));
        dattnToLabel.setName("posNoLabel"); // NOI18N
        dattnToLabel.setPreferredSize(new java.awt.Dimension(120, 46));

        dattnToTextField.setFont(new java.awt.Font("SansSerif", 1, 18)); // NOI18N

        // The layout owns the content pane, and every component below must be added to both the
        // horizontal and the vertical group.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The address block forms two label-field-button column sets: a 22 margin, a 130 label, a
        // 200 field, a 2 gap, a 30 button, then an 18 gap and another 130, 200 and 30. The 156 gap
        // before the timeslot pair is the 22 margin plus the 130 label plus a small gap, so 80 + 2
        // + 118 = 200 lines up with the field column. The OK button sits after a fixed 300 gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGap(22, 22, 22)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(pbTimeslotButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addComponent(daddress4TextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dstateIdTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                            .addComponent(dfaxTextField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(2, 2, 2)
                                .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(1, 1, 1)
                                .addComponent(daddrLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addComponent(dattnToTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(horizontalSeparator)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(156, 156, 156)
                        .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(dlyDateTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jScrollPane1))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(pmNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addGap(2, 2, 2)
                                        .addComponent(sourceNameTextField, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)))))
                        .addGap(2, 2, 2)
                        .addComponent(sourceLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(300, 300, 300)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // From top to bottom the rows are: dualLabel1, tax ref and ref no, payment method and
        // source, the 60-high remark, the separator, the timeslot and address name, two
        // address-line rows, country and state, city and zone, postal code and attention, phone
        // and fax, the buttons, and dualLabel2. Most rows are 30 high and are centred together.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(taxRefNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxRefNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(refNoTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pmIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(pmIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pmNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pmIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(sourceLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sourceNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sourceLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarkNoLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(horizontalSeparator, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(timeslotIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(timeslotIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dlyDateTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbTimeslotButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrNameTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddrLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress1Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress1TextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress2TextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(daddress3Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress3TextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4Label, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daddress4TextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dcountryIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcountryIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dstateIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dcityIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dcityIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dzoneIdLovButton, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dpostalcodeLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dpostalcodeTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dattnToLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dattnToTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dphoneLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dphoneTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxLabel, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE)
                    .addComponent(dfaxTextField, GroupLayout.PREFERRED_SIZE, 30, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(dualLabel2))
        );

        // bind() must come after every binding is added, or the later ones would not take effect.
        bindingGroup.bind();

        // The window size is computed from the fixed component sizes above. The dialog is not
        // resizable, so that size stays as computed.
        pack();
    }//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
}//GEN-LAST:event_okButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    private void pmIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pmIdLovButtonActionPerformed
    }//GEN-LAST:event_pmIdLovButtonActionPerformed

    private void pbTimeslotButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbTimeslotButtonActionPerformed
        // The picker runs inside doTimeslot's own try block, so an error in it never reaches the
        // event dispatch here.
        doTimeslot();
    }//GEN-LAST:event_pbTimeslotButtonActionPerformed

    private void daddrLovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_daddrLovButtonActionPerformed
        // Everything, including the LOV, runs on the event thread. The button stays unusable until
        // the address has been loaded or the LOV is cancelled.
        bringUpDaddry();
    }//GEN-LAST:event_daddrLovButtonActionPerformed



    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JButton daddrLovButton;
    public javax.swing.JLabel daddrNameLabel;
    /**
     * The delivery name, address lines, attention, phone, postal code and fax have no String copy
     * in doCheckForOK. Callers read them from these public text fields after OK.
     */
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dattnToLabel;
    public javax.swing.JTextField dattnToTextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JTextField dfaxTextField;
    /**
     * Filled together with timeslotIdTextField, and read into dlyDateStr by doCheckForOK.
     */
    public javax.swing.JTextField dlyDateTextField;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JTextField dpostalcodeTextField;
    public javax.swing.JLabel dstateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JButton exitButton;
    public javax.swing.JSeparator horizontalSeparator;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JButton okButton;
    public javax.swing.JButton pbTimeslotButton;
    public javax.swing.JLabel pmIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton pmIdLovButton;
    public javax.swing.JTextField pmIdTextField;
    public javax.swing.JTextField pmNameTextField;
    public javax.swing.JLabel refNoLabel;
    public javax.swing.JTextField refNoTextField;
    public javax.swing.JLabel remarkNoLabel;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel sourceLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton sourceLovButton;
    public javax.swing.JTextField sourceNameTextField;
    public javax.swing.JTextField sourceTextField;
    public javax.swing.JLabel taxRefNoLabel;
    public javax.swing.JTextField taxRefNoTextField;
    public javax.swing.JLabel timeslotIdLabel;
    public javax.swing.JTextField timeslotIdTextField;
    private javax.swing.ButtonGroup typebuttonGroup;
    /**
     * Holds both id-to-name bindings. It is activated at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
