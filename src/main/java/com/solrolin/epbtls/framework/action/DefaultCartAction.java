/*
 * Cart action for EpCart lines that plugs custom behaviour into CartAction. transfer turns the
 * selected cart beans into TmpCart entities aimed at one destination document and pushes them
 * remotely on a worker thread while a modal progress dialog blocks the caller. After a positive
 * reply, it reloads the destination bean's fields from its table row. The setup overrides supply
 * the framework's transforms, automators, calculator, editable fields and indication switch. The
 * constructor converts the configured EpCart column order to database style and registers a
 * CartAdapter whose copy, purge, save and import callbacks go to the private doCustom methods;
 * import finishes through the same save path.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CartAction;
import com.bririren.framework.CartAdapter;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.RendererDelegate;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.TmpCart;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.StockImageIndicationSwitch;
import com.solrolin.epbtls.framework.action.infothread.EpCartDBT;
import com.solrolin.epbtls.framework.automator.AutomatorMarks;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;
import com.solrolin.epbtls.internal.EpCartImportDialog;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultCartAction extends CartAction {

    /**
     * Returns true only when the remote push gets a responsive and positive reply. Any exception
     * while building the entities or the dialog returns false instead. Once the worker thread
     * runs, it clears the caller's selectedObjects list in its finally block, whether or not the
     * push succeeded.
     */
    public final boolean transfer(final String destinationAppCode, final Object destinationBean, final List<Object> selectedObjects) {
        try {
            // The destination key is read as a string and parsed as an integer; a missing or
            // non-integer value throws, and transfer returns false.
            final BigInteger destinationRecKey = new BigInteger(BeanUtils.getProperty(destinationBean, PROPERTY_REC_KEY));
            final ApplicationHome home = super.getApplicationHome();
            final String userId = home.getUserId();
            BigInteger recKeyRef = null;
            final List<Object> entities = new ArrayList<Object>();
            for (int i = 0; i < selectedObjects.size(); i++) {
                final Object selectedObject = selectedObjects.get(i);                
                TmpCart tmpCart = new TmpCart();
                tmpCart.setSiteNum(Integer.parseInt(EpbSharedObjects.getSiteNum()));
                tmpCart.setTarAppCode(destinationAppCode);
                tmpCart.setTarRecKey(destinationRecKey);
                tmpCart.setUserId(userId);
                Object srcRecKey=PropertyUtils.getProperty(selectedObject, PROPERTY_REC_KEY);
                BeanUtils.setProperty(tmpCart, PROPERTY_SRC_REC_KEY,srcRecKey);
                // recKeyRef is taken once, from the first selected object's srcRecKey with any
                // fraction dropped. Each TmpCart's key is that base plus its loop index. For
                // example, if the first source key is 500, three lines get keys 500, 501 and 502,
                // and all of them share recKeyRef 500.
                recKeyRef = (recKeyRef == null) ? new BigDecimal(srcRecKey.toString()).toBigInteger() : recKeyRef;
                tmpCart.setRecKey(new BigDecimal(recKeyRef).add(new BigDecimal(i)));
                tmpCart.setRecKeyRef(recKeyRef);
                
                // These casts require the selected beans to expose uomQty, listPrice, discNum and
                // netPrice as BigDecimal and discChr as String, or the loop throws and transfer
                // returns false.
                tmpCart.setUomQty((BigDecimal)PropertyUtils.getProperty(selectedObject, PROPERTY_UOM_QTY));
                tmpCart.setListPrice((BigDecimal)PropertyUtils.getProperty(selectedObject, PROPERTY_LIST_PRICE));
                tmpCart.setDiscChr((String)PropertyUtils.getProperty(selectedObject, PROPERTY_DISC_CHR));
                tmpCart.setDiscNum((BigDecimal)PropertyUtils.getProperty(selectedObject, PROPERTY_DISC_NUM));
                tmpCart.setNetPrice((BigDecimal)PropertyUtils.getProperty(selectedObject, PROPERTY_NET_PRICE));
                entities.add(tmpCart);                
            }
            // setup progress bar
            final JProgressBar progressBar = new JProgressBar();
            progressBar.setPreferredSize(new Dimension(WIDTH, HEIGHT));
            progressBar.setIndeterminate(true);
            final String basicTitle = (String)getValue(Action.NAME);
            // The dialog is modal with no owner, so setVisible(true) below blocks this thread
            // until the worker disposes it. DO_NOTHING_ON_CLOSE stops the user from closing it
            // while the push is still running.
            final JDialog progressDialog = new JDialog((Frame)null, basicTitle, true);
            progressDialog.getContentPane().add(progressBar);
            progressDialog.pack();
            progressDialog.setLocationRelativeTo(null);
            progressDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            // This one-element array lets the anonymous Runnable hand its outcome back, since
            // captured locals must be final. The caller reads it only after setVisible returns,
            // which happens after the dispose.
            final boolean[] result = {false};
            final Thread thread = new Thread(new Runnable() {

                public void run() {
                    try {
                        progressDialog.setTitle(basicTitle + CONNECTOR + bundle.getString("MESSAGE_TRANSFER_WORK_IN_PROCESS"));
                        Properties responseProperties = EPBRemoteFunctionCall.pushEntities(home.getCharset(), home.getAppCode(), home.getOrgId(), home.getLocId(), home.getUserId(), entities);
                        if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                            // The table name comes from the destination bean's simple class name
                            // in database style. The row is selected by the BigInteger key, which
                            // is appended to the SQL as plain digits.
                            String tableName = StyleConvertor.toDatabaseStyle(destinationBean.getClass().getSimpleName());
                            final String sql = "SELECT * FROM "+tableName+" WHERE REC_KEY = "+destinationRecKey;
                            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
                            // The bean is overwritten only when exactly one row set comes back and
                            // it has a row. Each property is then set from the column with the
                            // same name in database style.
                            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                                Map description = PropertyUtils.describe(destinationBean);
                                for (Object key : description.keySet()) {
                                    String fieldName = (String)key;
                                    // describe includes the synthetic class property, which has no
                                    // column, so it is skipped.
                                    if (!SKIPPING_PROPERTY.equals(fieldName)) {
                                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                                        Object value = rowSets.get(0).getObject(columnName);
                                        BeanUtils.setProperty(destinationBean, fieldName, value);
                                    }
                                }
                                rowSets.clear();
                            }   
                            // Success depends only on the push. If the reload query returns
                            // nothing usable, transfer still returns true and the bean keeps its
                            // old values.
                            result[0] = true;
                        }
                    } catch (Throwable t) {
                        LOG.error("error transferring", t);                        
                    } finally {
                        // Disposing here is what releases the blocked setVisible call in transfer.
                        // Without it, the modal dialog would stay open and transfer would never
                        // return.
                        progressDialog.dispose();
                        selectedObjects.clear();
                    }
                }
            });

            // The worker starts only once the dialog has opened. If it started earlier and
            // finished quickly, dispose could run before setVisible, and the dialog would then
            // open and block with nothing left to close it.
            progressDialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowOpened(WindowEvent e) {
                    thread.start();
                }
            });
            progressDialog.setVisible(true);
            return result[0];
        } catch (Throwable t) {
            LOG.error("error transferring", t);            
        }
        return false;
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // setup your preloaded criteria items here
        return new HashSet<CriteriaItem>();
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // setup your transform support here
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        // Adds the stock master line-type transform.
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_LineType());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // setup your lov beans here
        return new HashMap<String, LOVBean>();
    }

    @Override
    public List<Automator> setupAutomators() {
        // setup your automators here
        List<Automator> automators = new ArrayList<Automator>();
        // Adds one automator for each of the four fields listed in setupEditingFieldNames.
        automators.add(AutomatorMarks.UomQtyAutomator());
        automators.add(AutomatorMarks.ListPriceAutomator());
        automators.add(AutomatorMarks.DiscChrAutomator());
        automators.add(AutomatorMarks.NetPriceAutomator());
        return automators;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // setup your selection control here
        return null;
    }

    @Override
    public List<Calculator> setupCalculators() {
        // setup your calculators here
        List<Calculator> calculators = new ArrayList<Calculator>();
        // Adds a field calculator for stkQty.
        calculators.add(CalculatorMarks.FieldCalculator("stkQty"));
        return calculators;
    }

    @Override
    public Map<String, RendererDelegate> setupRendererDelegates() {
        return new HashMap<String, RendererDelegate>();
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        return new StockImageIndicationSwitch();
    }

    @Override
    public SecurityControl setupSecurityControl() {
        return null;
    }

    /**
     * These are the four fields that stay editable. discNum is copied in transfer but is not in
     * this list.
     */
    @Override
    public List<String> setupEditingFieldNames() {
        // setup your editable field names here
        List<String> editingFieldNames = new ArrayList<String>();
        editingFieldNames.add(PROPERTY_UOM_QTY);
        editingFieldNames.add(PROPERTY_LIST_PRICE);
        editingFieldNames.add(PROPERTY_DISC_CHR);
        editingFieldNames.add(PROPERTY_NET_PRICE);
        return editingFieldNames;
    }

    /**
     * Asks for confirmation, finds the destination bean in the cart action's value contexts and
     * runs the remote COPYCART document logic for its record key. Returns true and shows a done
     * message only when the reply's message id is "OK". A No answer, a null reply, any other id or
     * an exception returns false.
     */
    private boolean doCustomCopy() {
        try {
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_COPY_FROM_SOURCE"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return false;
            }
            ApplicationHome home = super.getApplicationHome();
            ValueContext[] valueContexts = super.getCartActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CartAction.CONTEXT_NAME_CART_ACTION, false);
            // The context array's slots are nulled once the destination bean has been found.
            Arrays.fill(valueContexts, null);
            Object recKey = PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(home.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), null, home.getUserId(), home.getAppCode(), "ACTION", "COPYCART", null, null, null);
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                return false;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return true;
        } catch (Throwable t) {
            LOG.error("error copying", t);
        }
        return false;
    }

    /**
     * Works like doCustomCopy but runs PURGECART and passes the organization as a parameter. For
     * org id X the parameter is "ORG_ID^=^X". Only an "OK" reply counts as done.
     */
    private boolean doCustomPurge() {
        try {
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_CONFIRM_DELETE_CART_ALL"), (String)getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return false;
            }
            ApplicationHome home = super.getApplicationHome();
            ValueContext[] valueContexts = super.getCartActionValueContexts();
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CartAction.CONTEXT_NAME_CART_ACTION, false);
            Arrays.fill(valueContexts, null);
            Object recKey = PropertyUtils.getProperty(destinationBean, PROPERTY_REC_KEY);
            String parameter="ORG_ID^=^"+home.getOrgId();
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(home.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), null, home.getUserId(), home.getAppCode(), "ACTION", "PURGECART", parameter, null, null);
            if (returnValueManager == null || !"OK".equals(returnValueManager.getMsgID())) {
                return false;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return true;
        } catch (Throwable t) {
            LOG.error("error copying", t);
        }
        return false;
    }

    /**
     * Used both by the adapter's save callback and at the end of an import, so it is the one path
     * that writes cart entities. The objects are pushed as given.
     */
    private boolean doCustomSave(final List<Object> objects) {
        try {
            ApplicationHome home = super.getApplicationHome();
            // The entities are pushed with a fixed custom handler tag. The save counts as failed
            // unless the response is both responsive and positive.
            Properties responseProperties = EPBRemoteFunctionCall.customPushEntities(home.getCharset(), home.getAppCode(), home.getOrgId(), home.getLocId(), home.getUserId(), objects, new String[]{"EP_CART.xxxx"});
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                return false;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String)getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return true;
        } catch (Throwable t) {
            LOG.error("error saving", t);
        }
        return false;
    }

    /**
     * Opens the import dialog with a copy of the home whose app code is the destination app code,
     * together with the database-style column order and the destination bean. A cancelled dialog,
     * or one with no satisfied rows, returns false before anything is saved.
     */
    private boolean doCustomImport() {
        try {
            final ApplicationHome home = super.getApplicationHome();
            final String orgId = home.getOrgId();
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
            modifiedApplicationHomeVariable.setHomeAppCode(destinationAppCode);
            ValueContext[] valueContexts = super.getCartActionValueContexts();
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", CartAction.CONTEXT_NAME_CART_ACTION, false);
            Arrays.fill(valueContexts, null);
            final EpCartImportDialog importDialog = new EpCartImportDialog(modifiedApplicationHomeVariable, columnSequence, destinationBean);
            importDialog.setLocationRelativeTo(null);
            importDialog.setVisible(true);
            if (importDialog.isCancelled()) {
                return false;
            }
            // temporary negative rec keys for the imported records
            long currTime = System.currentTimeMillis();
            long key = currTime * -1;
            List<Object> entities = new ArrayList<Object>();
            if (importDialog.getSatisfiedEpCartList() == null || importDialog.getSatisfiedEpCartList().isEmpty()) {
                return false;
            }
            for (EpCart epCart : importDialog.getSatisfiedEpCartList()) {
                epCart.setRecKey(new BigDecimal(key--));
                epCart.setOrgId(orgId);
                epCart.setUserId(home.getUserId());
                entities.add(epCart);
            }
            // The import succeeds only if the save of its rows succeeds.
            boolean done = doCustomSave(entities);
            return done;
        } catch (Throwable t) {
            LOG.error("error importing", t);
        }
        return false;
    }
    private static final Log LOG = LogFactory.getLog(DefaultCartAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_UOM_QTY = "uomQty";
    private static final String PROPERTY_LIST_PRICE = "listPrice";
    private static final String PROPERTY_DISC_CHR = "discChr";
    private static final String PROPERTY_DISC_NUM = "discNum";
    private static final String PROPERTY_NET_PRICE = "netPrice";
    /**
     * Name of the property from PropertyUtils.describe that is skipped when reloading the
     * destination bean.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String CONNECTOR = " - ";
    /**
     * Preferred size of the progress bar, in pixels.
     */
    private static final int WIDTH = 200;
    private static final int HEIGHT = 25;
    /**
     * Kept so doCustomImport can give the import dialog the destination app code.
     */
    private final String destinationAppCode;
    private final CartAdapter cartAdapter;
    /**
     * The EpCart column order from the client configuration, converted to database style in the
     * constructor and passed to the import dialog.
     */
    private final String[] columnSequence;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls",
            BundleControl.getLibBundleControl());

    /**
     * Copies each configured EpCart column name into database style, growing the array one slot at
     * a time so the configured order is kept.
     */
    public DefaultCartAction(View compoundView, Block block, Properties clientConfig, String destinationAppCode) {
        super(compoundView, block, clientConfig, EpCart.class, EpCartDBT.class, destinationAppCode);
        this.destinationAppCode = destinationAppCode;
        String[] sourceColumnSequence = PropertyUtility.getColumnSequence(clientConfig, "EpCart");
        String[] extended = new String[0];
        for (String key : sourceColumnSequence) {
            extended = Arrays.copyOf(extended, extended.length + 1);
            extended[extended.length - 1] = StyleConvertor.toDatabaseStyle(key);
        }
        this.columnSequence = extended;
        this.cartAdapter = new CartAdapter() {

            @Override
            public boolean customCopy() {
                return doCustomCopy();
            }

            @Override
            public boolean customPurge() {
                return doCustomPurge();
            }

            @Override
            public boolean customSave(List<Object> objects) {
                return doCustomSave(objects);
            }

            @Override
            public boolean customImport() {
                return doCustomImport();
            }
        };
        // Registering the adapter with the superclass lets the framework call the four doCustom
        // methods as its copy, purge, save and import hooks.
        super.setCartAdapter(cartAdapter);
    }
}
