/*
 * Modal Swing form for changing a stock item's net price for a fiscal year and period. showDialog
 * builds the view, puts it in a modal JDialog and blocks until doOK or doCancel disposes it, then
 * reports the cancelled flag. postInit fills the fields from the bean's stkId and netPrice and
 * from the source year and period. doOK parses and checks the input, then sends it as a
 * caret-delimited string to the CHANGEPRICE web service action. The cancelled flag is cleared only
 * when the service answers OK.
 */
package com.solrolin.app.budgetcalculate;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UpdateCostPriceView extends View  {

    private static final Log LOG = LogFactory.getLog(UpdateCostPriceView.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    private static final String PROPERTY_REMARK = "remark";
    private static final String OK = "OK";
    /**
     * These values are fixed at construction and read later by postInit and doOK.
     */
    private final ApplicationHome applicationHome;
    private final Object beanCopyToUpdate;
    private final Short srcFyear;
    private final Short srcFperiod;
    /**
     * Loaded with the lib bundle control, whereas showDialog uses the app bundle control for the
     * dialog title.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("budgetcalculate", BundleControl.getLibBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts as true, so every way of closing the dialog other than a successful OK reports
     * cancellation.
     */
    private boolean cancelled = true;    
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    public JLabel fperiodLabel;
    private JTextField fperiodTextField;
    public JLabel fyearLabel;
    private JTextField fyearTextField;
    public JLabel netPriceLabel;
    private JTextField netPriceTextField;
    private JButton okButton;
    public JLabel remarkLabel;
    private JTextField remarkTextField;
    public JLabel stkIdLabel;
    private JTextField stkIdTextField;
    
    public UpdateCostPriceView(ApplicationHome applicationHome, Object beanCopyToUpdate, Short srcFyear, Short srcFperiod) {
        this.applicationHome = applicationHome;
        this.beanCopyToUpdate = beanCopyToUpdate;
        this.srcFyear = srcFyear;
        this.srcFperiod = srcFperiod;
        // Both actions exist before initComponents runs; postInit later binds them to the buttons
        // and to the Enter and Escape keys.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        
        // initComponents must run before postInit, which dereferences the components it creates.
        initComponents();
        
        postInit();
    }
    
    public static boolean showDialog(ApplicationHome applicationHome, Object beanCopyToUpdate, Short srcFyear, Short srcFperiod) {
        final UpdateCostPriceView costView = new UpdateCostPriceView(applicationHome, beanCopyToUpdate, srcFyear, srcFperiod);        
        ResourceBundle bundle = ResourceBundle.getBundle("budgetcalculate", BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_UPDATE_COST");
        // The dialog is modal and has no owner frame, so setVisible below blocks until the dialog
        // is disposed.
        JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing the window is routed through doCancel by the listener below, so it sets the flag
        // and cleans up exactly as the Cancel button does.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                costView.doCancel();
            }
        });
        dialog.getContentPane().add(costView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);

        // Read only after setVisible returns, which is after doOK or doCancel has disposed the
        // dialog.
        return costView.isCancelled();
    }

    @Override
    public void cleanup() {
        //Do nothing
    }

    private void postInit() {
        try {                  
            // setAction replaces the plain "OK" and "Cancel" texts from initComponents with the
            // localized action names.
            okButton.setAction(okAction);
            cancelButton.setAction(cancelAction);
            
            // Enter and Escape run the same actions as the OK and Cancel buttons, through the
            // KEY_STROKE constants inherited from View.
            getInputMap().put(KEY_STROKE_ENTER, "enter");
            getActionMap().put("enter", okAction);
            getInputMap().put(KEY_STROKE_ESCAPE, "escape");
            getActionMap().put("escape", cancelAction);
            
            // The localized label texts replace the English defaults set in initComponents.
            stkIdLabel.setText(bundle.getString("STRING_STK_ID"));
            fyearLabel.setText(bundle.getString("STRING_FYEAR"));
            fperiodLabel.setText(bundle.getString("STRING_FPERIOD"));
            netPriceLabel.setText(bundle.getString("STRING_NET_PRICE"));
            remarkLabel.setText(bundle.getString("STRING_REMARK"));

            //== Get properties ==                        
            String stkId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_STK_ID);
            // The casts require the bean to expose stkId as a String and netPrice as a BigDecimal.
            // A failure anywhere in this method is only logged, and the fields after the failing
            // step stay empty.
            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_NET_PRICE);
                        
            //== Set UI data ==
            stkIdTextField.setText(stkId);
            // A null year or period is shown as an empty field rather than the text "null".
            fyearTextField.setText(srcFyear == null ? "" : srcFyear + "");
            fperiodTextField.setText(srcFperiod == null ? "" : srcFperiod + "");
            // Formatted with the shared unit price format. getBigDecimal strips commas when
            // reading the field back, so a grouped value such as 1,234.50 parses as 1234.50.
            netPriceTextField.setText(EpbSharedObjects.getUnitPriceFormat().format(netPrice));
        } catch (Throwable throwable) {
            LOG.error("Failed to postInit", throwable);
        }
    }

    /**
     * Returns null for null, empty or unparsable text. Commas are removed first, so "1,234.50"
     * gives 1234.50 and "abc" gives null.
     */
    private BigDecimal getBigDecimal(String value) {
        try {
            if(value == null || value.length() == 0){
                return null;
            }
            return new BigDecimal(value.replaceAll(",", ""));
        } catch (Throwable throwable) {
            return null;
        }
    }
    
    /**
     * Follows the same rules as getBigDecimal but produces a Short. "2,024" gives 2024, while
     * "3.5" or "40000" fail to parse and give null through the catch.
     */
    private Short getShort(String value) {
        try {
            if(value == null || value.length() == 0){
                return null;
            }
            return new Short(value.replaceAll(",", ""));
        } catch (Throwable throwable) {
            return null;
        }
    }
    
    /**
     * Checks the price, then the year, then the period, and moves focus to the first field that
     * fails. No message is shown and the dialog stays open.
     */
    private void doOK() {
        try {
            String stkId = stkIdTextField.getText();
            Short fyear = getShort(fyearTextField.getText());
            Short fperiod = getShort(fperiodTextField.getText());
            BigDecimal netPrice = getBigDecimal(netPriceTextField.getText());
            String remark = remarkTextField.getText();
            String charset = applicationHome.getCharset();
            
            if (netPrice == null) {
                netPriceTextField.requestFocusInWindow();
                return;
            } else if (fyear == null) {
                fyearTextField.requestFocusInWindow();
                return;
            } else if (fperiod == null && !(fperiodTextField.getText() == null || fperiodTextField.getText().length() == 0)) {
                fperiodTextField.requestFocusInWindow();
                return;
            } 
                        
            // Each field is sent as a NAME^=^value pair, joined with ^. For example:
            // STK_ID^=^A1^FYEAR^=^2024^FPERIOD^=^3^NET_PRICE^=^12.50^REMARK^=^text. An empty
            // period gives FPERIOD^=^.
            String params = "STK_ID" + "^=^" + stkId+               
                            "^FYEAR"+"^=^"+fyear+
                            "^FPERIOD"+"^=^"+(fperiod==null?"":fperiod)+
                            "^NET_PRICE"+"^=^"+netPrice+
                            "^REMARK"+"^=^"+remark;
            
            // The call passes the application's charset and app code, plus site, organisation,
            // location and user from EpbSharedObjects. All trailing arguments are null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(charset, 
                    "commonWsAction", 
                    "CHANGEPRICE",
                    applicationHome.getAppCode(), 
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(),
                    EpbSharedObjects.getLocId(),
                    EpbSharedObjects.getUserId(),
                    params,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);

            // A null result and a non-OK msgID both show a message and return, leaving the dialog
            // open with cancelled still true.
            if(returnValueManager == null){
                //Exception occur
                JOptionPane.showMessageDialog(this, "Error talking to web service");
                return;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                //Return exception message from web service
                JOptionPane.showMessageDialog(this, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
             
            // The flag is cleared before disposing, so showDialog reads the success once
            // setVisible returns.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
            
        } catch (Throwable throwable) {
            // An exception here is only logged; cancelled keeps its value and the dialog is not
            // disposed.
            LOG.error("Failed to doOK", throwable);
        }
    }

    /**
     * Shared by the Cancel button, the Escape key and the window-close listener set up in
     * showDialog.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    public boolean isCancelled(){
        return cancelled;
    }

    /**
     * Builds five label and field rows, each with a 100-pixel label and a 2-pixel gap, then a
     * button row between two fillers. dummyLabel1 and dummyLabel2 pad the top and the bottom.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        stkIdLabel = new JLabel();
        stkIdTextField = new JTextField();
        fyearLabel = new JLabel();
        fyearTextField = new JTextField();
        fperiodTextField = new JTextField();
        fperiodLabel = new JLabel();
        netPriceLabel = new JLabel();
        netPriceTextField = new JTextField();
        remarkLabel = new JLabel();
        remarkTextField = new JTextField();
        // Both fillers have zero preferred width and an unbounded maximum, so they share the spare
        // width equally and keep the buttons centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        stkIdLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        stkIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setName("adjDateLabel"); // NOI18N

        // Stock id and fiscal year are display-only, but doOK still reads them back into the
        // request.
        stkIdTextField.setEditable(false);

        fyearLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        fyearLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fyearLabel.setText("Fiscal Year:");
        fyearLabel.setName("adjDateLabel"); // NOI18N

        fyearTextField.setEditable(false);
        fyearTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        fperiodTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        fperiodLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        fperiodLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        fperiodLabel.setText("Fiscal Period:");
        fperiodLabel.setName("adjDateLabel"); // NOI18N

        netPriceLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        netPriceLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        netPriceLabel.setText("Net Price:");
        netPriceLabel.setName("adjDateLabel"); // NOI18N

        netPriceTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        remarkLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        remarkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        remarkLabel.setText("Remark:");
        remarkLabel.setName("adjDateLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(netPriceTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(fyearLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fyearTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(fperiodLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(fperiodTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(remarkTextField, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Linking gives both buttons the larger preferred width, so OK at 60 and Cancel at 78 both
        // end up 78 wide.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fyearTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fyearLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(fperiodTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(fperiodLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(netPriceTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(netPriceLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(remarkTextField, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(remarkLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(19, 19, 19)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0))
        );

        // The button heights are linked in the same way, so both take the taller preferred height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }

}
