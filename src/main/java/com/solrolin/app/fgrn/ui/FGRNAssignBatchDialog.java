/*
 * Shows a modal dialog that splits one line's quantity into per-unit rows carrying generated batch
 * or serial ids, then saves those rows as new detail beans. The constructor copies the caller's
 * parameters and builds the form. postInit then installs an offline table model, and prepare
 * shapes its columns and shows the line quantity. Each Gen button passes a level to
 * pbGenBatchButtonActionPerformed, which builds ids with lpad and fills or appends rows. OK turns
 * every row into a detail of DETAIL_ENTITY_CLASS keyed under the line, persists them together, and
 * only then clears the cancelled flag the caller reads.
 */
package com.solrolin.app.fgrn.ui;

import com.solrolin.app.fgrn.FGRN;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.awt.Container;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * setParameters, overWriteApplicationHomeVariable, getApplicationView and getOutputs all throw.
 * The dialog therefore takes input only through its constructor and reports its result only
 * through isCancelled.
 */
public class FGRNAssignBatchDialog extends javax.swing.JDialog implements EpbApplication{
    
    /**
     * The app code is FGRN, not this dialog's name, so settings and messages are looked up as FGRN.
     */
    public String getAppCode() {
        // preInit uses this value both for a newly built home variable and to overwrite the app
        // code of a copied one.
        return FGRN.class.getSimpleName();
    }
    //variable
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The default is true, so closing the window or pressing Cancel reports a cancel.
     */
    private boolean cancelled = true;
    /**
     * Read by prepare and doOkButtonActionPerformed; nothing writes to it after the constructor.
     */
    private final Map<String, Object> parameters = new HashMap<String, Object>(); 
    /**
     * parameters must not be null, because putAll is called on it. applicationHomeVariable may be
     * null.
     */
    public FGRNAssignBatchDialog(ApplicationHomeVariable applicationHomeVariable, Map<String,Object> parameters) {
        // The dialog is modal and owned by the shell frame, so the caller blocks until it closes.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit must run first because getAppCode and the home variable are used by the steps
        // that follow.
        this.preInit(applicationHomeVariable);
        // The entries are copied in, so later changes to the caller's map are not seen. The keys
        // read are LINE_ENTITY_INSTANCE and DETAIL_ENTITY_CLASS.
        this.parameters.putAll(parameters);
        // postInit needs the components that initComponents builds, so it must come after it.
        initComponents();
        // postInit catches its own errors, so the constructor returns even when table setup
        // failed.
        this.postInit();
    }
    /**
     * The value is meaningful once the modal dialog has closed. It is false only after a save that
     * returned.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    private void preInit(ApplicationHomeVariable applicationHomeVariable){
        // Errors are logged and shown, and construction carries on with whatever the home variable
        // holds so far.
        try{      
      //Set ApplicationHomeVariable
            if(applicationHomeVariable == null){
                // Without a home variable from the caller, one is built from the shared session
                // values.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            }else{
                // A home variable passed in is copied, then its app code is replaced with FGRN so
                // settings and messages resolve under FGRN.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        }catch(Throwable t){
            // The error is logged at the global logging level and then shown to the user. Every
            // catch in this class uses the same pair.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
   
    /**
     * This sets up the table model, toolbar, formatters, title and UI properties, then loads the
     * starting data.
     */
    private void postInit() {
        try {
            // Set up the table that holds all the rows
            EpbTableModel.intrudeTableWithOfflineDataModel(batchTable);
            // The cast works because the offline model was installed on the line above.
            EpbTableModel batchEpbTableModel = (EpbTableModel) batchTable.getModel();
            // The toolbar is bound to the same model instance that the dialog reads and writes.
            batchEpbTableToolBar.registerEpbTableModel(batchEpbTableModel);
            // These parameters are registered on the table model before any query runs.
            batchEpbTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            batchEpbTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            batchEpbTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            batchEpbTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            batchEpbTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            // One formatter is made for line numbers and one for quantities. LINE_NO and UOM_QTY
            // are the only columns given convertors.
            FormattingRenderingConvertor rConvertor;
            rConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormatter = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // Line numbers and quantities are shown with the standard formatters.
            batchEpbTableModel.registerRenderingConvertor("LINE_NO", rConvertor);
            batchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormatter);
            // These calls read the home variable as preInit left it, so they resolve under the
            // FGRN app code.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), FGRNAssignBatchDialog.this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
            // prepare runs last, because it queries through the model and the parameters set up
            // above.
            this.prepare();
           
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * This clears the table, sets up its columns, and fills the total quantity and default length
     * from the line and the settings.
     */
    private void prepare(){
        try{
            // The cast relies on the model installed by postInit.
            EpbTableModel batchEpbTable =(EpbTableModel) batchTable.getModel();
            // cleanUp clears rows from any earlier run before the column-only query.
            batchEpbTable.cleanUp();
            // The condition 1 = 2 never matches, so this query only sets up the column layout and
            // leaves the table empty for generated rows.
            String sql = "SELECT LINE_NO, UOM_QTY, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID FROM FGRLINE_BATCH WHERE 1 = 2 ";
            // The selected columns are exactly the names that pbGenBatchButtonActionPerformed and
            // doOkButtonActionPerformed read and write. A column must be added here before either
            // method can use it.
            batchEpbTable.query(sql);
            // Wait for the transaction to finish
            if (batchEpbTable.getDataModel().isWorking()) {
                // The check is made once, so at most one second is waited.
                Thread.sleep(1000);
            }
            
            // The line entity is read here only for its uomQty. doOkButtonActionPerformed reads
            // the same instance for keys and units.
            Object fgrLine = parameters.get("LINE_ENTITY_INSTANCE");
            // The total quantity shown comes from the line entity's uomQty. If that is null, the
            // field is left blank.
            BigDecimal uomQty =EpbBeansUtility.parse(fgrLine,"uomQty") ==null ? null :(BigDecimal)EpbBeansUtility.parse(fgrLine, "uomQty");
            // pbGenBatchButtonActionPerformed reads the quantity back from this text, not from the
            // line entity.
            totalQtyTextField.setText(uomQty == null ? null : EpbSharedObjects.getQuantityFormat().format(uomQty));
            // The GENBATCHLTH application setting pre-fills the id length, and the user can change
            // it.
            lengthTextField.setText(EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GENBATCHLTH"));
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * This fills one id column, chosen by level, for every unit of the line quantity, using the
     * prefix, length and start number typed by the user.
     */
    private void pbGenBatchButtonActionPerformed(String level){
        try{
          
            // Read the text fields
            
            EpbTableModel epbTableModel = (EpbTableModel) batchTable.getModel();
            // The prefix is used exactly as typed, with no trimming.
            String prefix = prefixTextField.getText();
            // The total quantity is truncated to a whole number. For example, 3.7 gives 3 rows.
            int qty = new BigDecimal(totalQtyTextField.getText()).intValue();
            // For text that is not a number, isValidNumber shows a message naming it. The
            // BigDecimal parse below then throws into the catch, so no rows change.
            if (lengthTextField.getText()!= null && !"".equals(lengthTextField.getText()))  isValidNumber(lengthTextField.getText());
            if (startNoTextField.getText()!=null && !"".equals(startNoTextField.getText())) isValidNumber(startNoTextField.getText());
            // An empty length field means 0, which lpad treats as no padding.
            int lth=(lengthTextField.getText()!= null && !"".equals(lengthTextField.getText())) ?  new BigDecimal(lengthTextField.getText()).intValue()  : 0;
            // An empty start number means numbering starts at 0.
            int startNo =(startNoTextField.getText()!= null && !"".equals(startNoTextField.getText())) ?  new BigDecimal(startNoTextField.getText()).intValue()  : 0;
            // A zero or negative quantity generates no ids and leaves the table as it is.
            if (qty <= 0) return;
            // The sequence number for each row is startNo plus count minus one. For example,
            // prefix "B", length 4, start 7 and quantity 3 give B0007, B0008 and B0009.
            for (int count = 1; count <= qty; count++) {
                // Read the batch ids
                String batchId = (prefix == null ? "":prefix) + lpad(lth, (startNo + (count - 1)) + "", new Character('0'));
                // Rows that already exist are updated in place, so a later level fills the same
                // rows an earlier level created. Rows are added only past the current row count.
                if(count <= epbTableModel.getRowCount()){
                    // The row's values are read, one id column is replaced, and the whole map is
                    // written back with setRow, so the row's other columns are carried over.
                    Map<String, Object> lineInfo = epbTableModel.getColumnToValueMapping(count - 1);
                    // Level "5" is the Srn button and writes SRN_ID. Levels "1" to "4" write
                    // BATCH_ID1 to BATCH_ID4.
                    if(level.equals("5"))
                        lineInfo.put("SRN_ID",batchId);
                    else
                        lineInfo.put("BATCH_ID" + level , batchId);
                    epbTableModel.setRow(count-1, lineInfo);    
                }else{
                    // A new row gets only LINE_NO, UOM_QTY and the one id column. Its other id
                    // columns stay empty until their buttons are pressed.
                    Map<String,Object> mapping = new HashMap<String, Object>();
                    // New rows are numbered from 1 and each holds a quantity of one, so the row
                    // count equals the total quantity.
                    mapping.put("LINE_NO", new BigDecimal(count));
                    mapping.put("UOM_QTY", BigDecimal.ONE);
                    if(level.equals("5"))
                        mapping.put("SRN_ID",batchId);
                    else
                        mapping.put("BATCH_ID"+level, batchId);
                    // Rows are appended in count order, so in a table filled only by this method,
                    // row index count - 1 holds line number count.
                    epbTableModel.addRow(mapping);
                }
            }
            
           
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * The sequence text is padded or cut to exactly strLth characters, except that a length of 0
     * returns it unchanged. For example, lpad(5, "42", '0') gives "00042", and lpad(3, "12345",
     * '0') gives "123", which keeps the leftmost characters.
     */
    final String lpad(int strLth, String strVal, Character chrVal) {
        // Every path returns a string; the catch shows the error and returns an empty one.
        try {
            // The zero check comes before any use of strVal, so a null strVal with length 0 comes
            // back as null.
            if (strLth == 0) return strVal;
            // A negative strLth makes substring throw, so the catch then returns an empty string.
            int actLth = (strVal == null ? 0 : strVal.length());
            // If the text is too long, the leftmost strLth characters are kept, so higher sequence
            // numbers can repeat an earlier id.
            if (actLth > strLth) {
                return strVal.substring(0, strLth);
            } else if (actLth == strLth) {
                return strVal;
            } else {
                String result = strVal;
                // Each pass adds one pad character on the left. For strLth 5 and "42", it runs
                // three times.
                for (int ndx = 0; ndx < (strLth - actLth); ndx++) {
                    result = chrVal + result;
                }
                return result;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return "";
        }
    }
    /**
     * Grouping commas are removed before parsing, so "1,200" is accepted. On failure a message
     * with the offending text is shown and false is returned.
     */
    final boolean isValidNumber(String number) {
        try { 
            // Only commas are removed, so spaces or other separators still fail the parse.
            BigDecimal no = new BigDecimal(number.replaceAll(",", ""));
            System.out.println("----no:"+no);
            // The parsed value is not kept; the method only reports whether parsing worked.
            return true;
        } catch (Throwable t) {
            // The message falls back to the English text given here, which is the same text as
            // MSG_ID_1.
            EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRNAssignBatchDialog.class.getSimpleName(), "MSG_ID_1", "Please input a valid number", null);
            // The shown text is the message, an arrow, then the raw input. For example, with the
            // fallback text it reads "Please input a valid number-->12a".
            EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + "-->" + number, msg.getMsgTitle());
            return false; 
        } 
    }
    /**
     * This turns every table row into a new detail entity of the class passed in
     * DETAIL_ENTITY_CLASS and saves them together. The dialog closes as confirmed only if the save
     * returns.
     */
    private void doOkButtonActionPerformed(){
        try{
            // The rows to save are read from the same model the Gen buttons fill.
            EpbTableModel epbTableModel = (EpbTableModel) batchTable.getModel();
            // If there are no rows, nothing is saved and the dialog closes as cancelled.
            if(epbTableModel.getRowCount()==0){
                doformWindowClosingActionPerformed();
                return;
            }
            // The class must have an accessible no-argument constructor, since newInstance is
            // called on it for every row.
            Class detailEntityClass =(Class)parameters.get("DETAIL_ENTITY_CLASS");
            // One line instance supplies the keys, uom, uomRatio and uomId for every detail built
            // below.
            Object fgrLine = parameters.get("LINE_ENTITY_INSTANCE");
            BigInteger masRecKey=null;
            // The key may come back as a BigInteger or a BigDecimal, so both are accepted. Any
            // other type, or null, leaves masRecKey null.
            if (EpbBeansUtility.parse(fgrLine, "masRecKey") instanceof BigInteger) {
                // toBigInteger drops any fraction. For example, a BigDecimal key of 1234 becomes
                // BigInteger 1234.
                masRecKey = (BigInteger) EpbBeansUtility.parse(fgrLine, "masRecKey");
            } else if (EpbBeansUtility.parse(fgrLine, "masRecKey") instanceof BigDecimal) {
                masRecKey = ((BigDecimal) EpbBeansUtility.parse(fgrLine, "masRecKey")).toBigInteger();
            } 
            BigInteger lineRecKey=null;
            // This follows the same rule as masRecKey: BigInteger or BigDecimal is accepted, and
            // anything else leaves lineRecKey null.
            if (EpbBeansUtility.parse(fgrLine, "recKey") instanceof BigInteger) {
                lineRecKey = (BigInteger) EpbBeansUtility.parse(fgrLine, "recKey");
            } else if (EpbBeansUtility.parse(fgrLine, "recKey") instanceof BigDecimal) {
                lineRecKey = ((BigDecimal) EpbBeansUtility.parse(fgrLine, "recKey")).toBigInteger();
            } 
            // The unit values are read once, with the false flag as it stands, and copied
            // unchanged to every detail.
            String uom = EpbBeansUtility.parse(fgrLine, "uom",false) ==null ? null : (String)EpbBeansUtility.parse(fgrLine, "uom",false);
            BigDecimal uomRatio = EpbBeansUtility.parse(fgrLine, "uomRatio",false) ==null ? null : (BigDecimal)EpbBeansUtility.parse(fgrLine, "uomRatio",false);
            String uomId = EpbBeansUtility.parse(fgrLine, "uomId",false) ==null ? null : (String)EpbBeansUtility.parse(fgrLine, "uomId",false); 
            // The time is read only once, so all rows in this save share a base and differ only by
            // the row index.
            long rItem = System.currentTimeMillis(); 
            // The list is filled in row order and handed to the persistence call in one piece.
            List persistByList = new ArrayList(); 
            // getRowCount is read on each pass, and the loop does not change the table.
            for (int count = 0; count < epbTableModel.getRowCount(); count++) {
                Map<String, Object> columnToValueMap = epbTableModel.getColumnToValueMapping(count);
                // Each column is taken by name and is null when absent. The casts need LINE_NO and
                // UOM_QTY to be BigDecimal and the id columns to be String.
                BigDecimal lineNo =columnToValueMap.get("LINE_NO") ==null ? null : (BigDecimal)columnToValueMap.get("LINE_NO");
                BigDecimal uomQty =columnToValueMap.get("UOM_QTY") ==null ? null : (BigDecimal)columnToValueMap.get("UOM_QTY");
                String batchId1 =columnToValueMap.get("BATCH_ID1") ==null ? null : (String)columnToValueMap.get("BATCH_ID1");
                String batchId2 =columnToValueMap.get("BATCH_ID2") ==null ? null : (String)columnToValueMap.get("BATCH_ID2");
                String batchId3 =columnToValueMap.get("BATCH_ID3") ==null ? null : (String)columnToValueMap.get("BATCH_ID3");
                String batchId4 =columnToValueMap.get("BATCH_ID4") ==null ? null : (String)columnToValueMap.get("BATCH_ID4");
                String srnId =columnToValueMap.get("SRN_ID") ==null ? null : (String)columnToValueMap.get("SRN_ID");
                Object batchDetail = detailEntityClass.newInstance();
                // The three key injections are made without the false flag that every later inject
                // passes.
                EpbBeansUtility.inject(batchDetail, "mainRecKey", masRecKey); 
                // The keys move down one level here: the line's masRecKey becomes the detail's
                // mainRecKey, and the line's own recKey becomes the detail's masRecKey.
                EpbBeansUtility.inject(batchDetail, "masRecKey", lineRecKey); 
                // Each new detail gets a distinct negative key built from one timestamp minus the
                // row index. For example, rItem 1700000000000 gives -1700000000000 for row 0 and
                // -1700000000001 for row 1.
                EpbBeansUtility.inject(batchDetail, "recKey", new BigDecimal((rItem * -1) - count)); 
                EpbBeansUtility.inject(batchDetail, "lineNo", lineNo, false);
                EpbBeansUtility.inject(batchDetail, "batchId1", batchId1, false);
                EpbBeansUtility.inject(batchDetail, "batchId2", batchId2, false);
                EpbBeansUtility.inject(batchDetail, "batchId3", batchId3, false);
                EpbBeansUtility.inject(batchDetail, "batchId4", batchId4, false);
                EpbBeansUtility.inject(batchDetail, "srnId", srnId, false);
                // If uomQty or uomRatio is null, the multiply two lines down throws. The catch
                // then shows the error, nothing is saved, and the dialog stays open.
                EpbBeansUtility.inject(batchDetail, "uomQty", uomQty, false);
                // Stock quantity is the row quantity times the line's UOM ratio. For example, a
                // row qty of 1 with a ratio of 12 gives a stkQty of 12.
                EpbBeansUtility.inject(batchDetail, "stkQty", uomQty.multiply(uomRatio), false); 
                EpbBeansUtility.inject(batchDetail, "uomRatio", uomRatio, false);
                EpbBeansUtility.inject(batchDetail, "uom", uom, false);
                EpbBeansUtility.inject(batchDetail, "uomId", uomId, false);
                // Nothing is saved until the loop has built every detail, so a failure on any row
                // saves none.
                persistByList.add(batchDetail);
            } 
            // If saving throws, the catch below shows the error, cancelled stays true, and the
            // dialog stays open.
            EpbApplicationUtility.persistEntityBeanWithRecKey(persistByList);
            // This is the only place cancelled becomes false, so callers can rely on isCancelled
            // to know whether details were saved.
            cancelled = false;
            // Disposing ends the modal wait in the caller, which can then read isCancelled.
            this.dispose();
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * This is used for the window close, the Cancel button and OK with an empty table. All of them
     * report a cancel.
     */
    private void doformWindowClosingActionPerformed(){
        cancelled = true;
        this.dispose();
    }
    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        upperPanel = new javax.swing.JPanel();
        dualLabel2 = new javax.swing.JLabel();
        lengthLabel = new javax.swing.JLabel();
        lengthTextField = new javax.swing.JTextField();
        prefixLabel = new javax.swing.JLabel();
        prefixTextField = new javax.swing.JTextField();
        startNoLabel = new javax.swing.JLabel();
        startNoTextField = new javax.swing.JTextField();
        totalQtyLabel = new javax.swing.JLabel();
        totalQtyTextField = new javax.swing.JTextField();
        dualLabel1 = new javax.swing.JLabel();
        functionPanel = new javax.swing.JPanel();
        pbGenBatch1Button = new javax.swing.JButton();
        pbGenBatch2Button = new javax.swing.JButton();
        pbGenBatch3Button = new javax.swing.JButton();
        pbGenBatch4Button = new javax.swing.JButton();
        pbOkButton = new javax.swing.JButton();
        pbCancelButton = new javax.swing.JButton();
        pbGenSrnIdButton = new javax.swing.JButton();
        lowerPanel = new javax.swing.JPanel();
        batchEpbTableToolBar = new EpbTableToolBar();
        batchScrollPane = new javax.swing.JScrollPane();
        batchTable = new javax.swing.JTable();

        // The window does not close by itself. The close event goes through the listener so
        // cancelled is set before dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From Scan");
        // The dialog is not resizable, so the user cannot change the size that pack gives it.
        setResizable(false);
        // The listener sends the close box to formWindowClosing, which takes the same path as
        // Cancel.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        mainPanel.setPreferredSize(new java.awt.Dimension(700, 450));

        upperPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        // Several components share names such as somasPanel, docId2Label and docId2TextField. No
        // code in this class looks a component up by name.
        upperPanel.setName("somasPanel"); // NOI18N
        upperPanel.setPreferredSize(new java.awt.Dimension(450, 200));

        // Labels use bold 12-point SansSerif (style 1) and fields use plain (style 0). Every row
        // is 23 pixels high.
        lengthLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        lengthLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        lengthLabel.setText("Length:");
        lengthLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        lengthLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        lengthLabel.setName("docId2Label"); // NOI18N
        lengthLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        lengthTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        lengthTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        lengthTextField.setName("docId2TextField"); // NOI18N
        lengthTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        prefixLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        prefixLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        prefixLabel.setText("Prefix:");
        prefixLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        prefixLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        prefixLabel.setName("docId2Label"); // NOI18N
        prefixLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        prefixTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        prefixTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        prefixTextField.setName("docId2TextField"); // NOI18N
        prefixTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        startNoLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        startNoLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        startNoLabel.setText("Start No:");
        startNoLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        startNoLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        startNoLabel.setName("docId2Label"); // NOI18N
        startNoLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        startNoTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        startNoTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        startNoTextField.setName("docId2TextField"); // NOI18N
        startNoTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        totalQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        totalQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");
        totalQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        totalQtyLabel.setName("docId2Label"); // NOI18N
        totalQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // The total quantity is read-only because it comes from the line entity.
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        totalQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        totalQtyTextField.setName("docId2TextField"); // NOI18N
        totalQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        javax.swing.GroupLayout upperPanelLayout = new javax.swing.GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        // Horizontally, the four label and field pairs sit in one row in the order Length, Prefix,
        // Start No, Total Qty, with dualLabel1 and dualLabel2 spanning the full width.
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 706, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 706, Short.MAX_VALUE)
                        .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 706, Short.MAX_VALUE)
                        .addGroup(upperPanelLayout.createSequentialGroup()
                            .addGap(2, 2, 2)
                            .addComponent(lengthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(lengthTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(prefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(prefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(startNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(2, 2, 2)
                            .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 142, Short.MAX_VALUE)))
                    .addGap(0, 0, 0)))
        );
        // Vertically, the field row is centre-aligned at 23 pixels, between dualLabel1 above and
        // dualLabel2 below.
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 32, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(upperPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(dualLabel1)
                    .addGap(4, 4, 4)
                    .addGroup(upperPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                        .addComponent(lengthLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lengthTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(prefixLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(prefixTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(startNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(startNoTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(totalQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(5, 5, 5)
                    .addComponent(dualLabel2)
                    .addGap(0, 0, 0)))
        );

        // functionPanel holds the Gen, OK and Cancel buttons to the right of the table.
        functionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        functionPanel.setName("somasPanel"); // NOI18N
        functionPanel.setPreferredSize(new java.awt.Dimension(450, 200));

        pbGenBatch1Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbGenBatch1Button.setText("Gen Batch1");
        pbGenBatch1Button.setToolTipText("Generate Batch1 Id");
        // Each Gen button handler only passes its level, "1" to "4", to
        // pbGenBatchButtonActionPerformed.
        pbGenBatch1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbGenBatch1ButtonActionPerformed(evt);
            }
        });

        pbGenBatch2Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbGenBatch2Button.setText("Gen Batch2");
        pbGenBatch2Button.setToolTipText("Generate Batch2 Id");
        pbGenBatch2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbGenBatch2ButtonActionPerformed(evt);
            }
        });

        pbGenBatch3Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbGenBatch3Button.setText("Gen Batch3");
        pbGenBatch3Button.setToolTipText("Generate Batch3 Id");
        pbGenBatch3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbGenBatch3ButtonActionPerformed(evt);
            }
        });

        pbGenBatch4Button.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbGenBatch4Button.setText("Gen Batch4");
        pbGenBatch4Button.setToolTipText("Generate Batch4 Id");
        pbGenBatch4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbGenBatch4ButtonActionPerformed(evt);
            }
        });

        pbOkButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbOkButton.setText("Ok");
        pbOkButton.setToolTipText("Ok");
        // OK goes to doOkButtonActionPerformed. That method saves and closes, or closes as
        // cancelled when the table is empty.
        pbOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbOkButtonActionPerformed(evt);
            }
        });

        pbCancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbCancelButton.setText("Cancel");
        pbCancelButton.setToolTipText("Cancel");
        // Cancel goes through the same method as the close box.
        pbCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbCancelButtonActionPerformed(evt);
            }
        });

        pbGenSrnIdButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pbGenSrnIdButton.setText("Gen Srn");
        pbGenSrnIdButton.setToolTipText("GenerateSrn Id");
        // Gen Srn uses level "5", which writes SRN_ID.
        pbGenSrnIdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbGenSrnIdButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout functionPanelLayout = new javax.swing.GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        // The buttons form one column 100 pixels wide, with Cancel in its own trailing group.
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, functionPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(pbCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2))
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(pbGenSrnIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbOkButton, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenBatch1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenBatch2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenBatch3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGenBatch4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );
        // Vertically, an 18-pixel gap separates the five Gen buttons from OK and Cancel.
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(pbGenBatch1Button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbGenBatch2Button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbGenBatch3Button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbGenBatch4Button, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbGenSrnIdButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(pbOkButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(121, Short.MAX_VALUE))
        );

        lowerPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder(javax.swing.border.EtchedBorder.RAISED));
        lowerPanel.setName("lowerPanel"); // NOI18N
        lowerPanel.setPreferredSize(new java.awt.Dimension(450, 200));

        // This empty model is a placeholder and is replaced in postInit.
        batchTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table scrolls inside batchScrollPane.
        batchScrollPane.setViewportView(batchTable);

        javax.swing.GroupLayout lowerPanelLayout = new javax.swing.GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        // The toolbar and the table's scroll pane share the lower panel's full width.
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(batchEpbTableToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
            .addComponent(batchScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 596, Short.MAX_VALUE)
        );
        // The toolbar keeps its preferred height and the scroll pane takes the rest.
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addComponent(batchEpbTableToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(batchScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The table panel grows while the 108-pixel button column stays fixed to its right, and
        // the field row spans both above.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(lowerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(functionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 108, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
            .addComponent(upperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 710, Short.MAX_VALUE)
        );
        // Vertically, the 36-pixel field row sits on top, and the table and button panels share
        // the remaining height.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(upperPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(functionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)
                        .addGap(0, 0, 0))
                    .addComponent(lowerPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE)))
        );

        // The main panel fills the whole content pane.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 710, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
        );

        // pack computes the dialog size from the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * This is the only handler for the close box, and cancelled is set there before dispose.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void pbGenBatch1ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbGenBatch1ButtonActionPerformed
        // Each of the four batch handlers passes its level as a string, which is appended to
        // "BATCH_ID" to pick the column.
        pbGenBatchButtonActionPerformed("1");
    }//GEN-LAST:event_pbGenBatch1ButtonActionPerformed

    private void pbGenBatch2ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbGenBatch2ButtonActionPerformed
        pbGenBatchButtonActionPerformed("2");
    }//GEN-LAST:event_pbGenBatch2ButtonActionPerformed

    private void pbGenBatch3ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbGenBatch3ButtonActionPerformed
        pbGenBatchButtonActionPerformed("3");
    }//GEN-LAST:event_pbGenBatch3ButtonActionPerformed

    private void pbGenBatch4ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbGenBatch4ButtonActionPerformed
        pbGenBatchButtonActionPerformed("4");
    }//GEN-LAST:event_pbGenBatch4ButtonActionPerformed

    private void pbOkButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbOkButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_pbOkButtonActionPerformed

    private void pbCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbCancelButtonActionPerformed
        // Cancel reaches the same method as the close box, so cancelled becomes true.
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_pbCancelButtonActionPerformed

    private void pbGenSrnIdButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbGenSrnIdButtonActionPerformed
        // Level "5" selects SRN_ID instead of a BATCH_ID column.
        pbGenBatchButtonActionPerformed("5");
    }//GEN-LAST:event_pbGenSrnIdButtonActionPerformed
    // <editor-fold defaultstate="collapsed" desc=" Variables declaration ">//GEN-BEGIN:variables
    public com.solrolin.epbdtm.util.EpbTableToolBar batchEpbTableToolBar;
    public javax.swing.JScrollPane batchScrollPane;
    /**
     * Its model is the offline EpbTableModel installed in postInit. Every read and write in this
     * class casts getModel() to that type.
     */
    public javax.swing.JTable batchTable;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel functionPanel;
    public javax.swing.JLabel lengthLabel;
    /**
     * Read by pbGenBatchButtonActionPerformed as the pad length; prepare fills it from the
     * GENBATCHLTH setting.
     */
    public javax.swing.JTextField lengthTextField;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton pbCancelButton;
    public javax.swing.JButton pbGenBatch1Button;
    public javax.swing.JButton pbGenBatch2Button;
    public javax.swing.JButton pbGenBatch3Button;
    public javax.swing.JButton pbGenBatch4Button;
    public javax.swing.JButton pbGenSrnIdButton;
    public javax.swing.JButton pbOkButton;
    public javax.swing.JLabel prefixLabel;
    /**
     * Prepended to every generated id, at every level.
     */
    public javax.swing.JTextField prefixTextField;
    public javax.swing.JLabel startNoLabel;
    /**
     * The first sequence number; each further row adds one.
     */
    public javax.swing.JTextField startNoTextField;
    public javax.swing.JLabel totalQtyLabel;
    /**
     * Filled by prepare from the line's uomQty. Its whole-number part sets how many rows the Gen
     * buttons produce.
     */
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JPanel upperPanel;
    // End of variables declaration//GEN-END:variables

    public void setParameters(Map<String, Object> paramtrs) {
        // This EpbApplication method is not supported, and calling it always throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Not supported. Calling it always throws.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable ahv) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Not supported. Calling it always throws.
     */
    public Container getApplicationView() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Not supported. Calling it always throws, so results are read through isCancelled instead.
     */
    public Map<String, Object> getOutputs() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * This text matches the fallback message used when the number check fails.
     */
    public static final String MSG_ID_1 = "Please input a valid number";
}
