/*
 * Shows a modal dialog for confirming a batch of PdlyPool lines. The constructor groups every line
 * with a positive quantity into one PdlyMas summary per customer and currency, and the summaries
 * fill the upper table. Picking a summary row triggers lineSelectedChanged, which refills the
 * lower table by filtering the shared pdlyPoolList. Delete, Purge and Confirm change that list and
 * the summaries, and Confirm sends one DpPoolLog entity per positive line to the remote side.
 * showDialog blocks until the dialog closes, then returns the cancelled and modified flags with
 * the remaining list.
 */
package com.solrolin.app.pdly;

import com.bririren.ap.ReturnValueManager;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.epbtable.utl.EpbCTblModel;
import com.bririren.epbtable.view.EpbCTblToolBar;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DpPoolLog;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.pdly.beans.PdlyMas;
import com.solrolin.app.pdly.beans.PdlyPool;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PdlyGenerateView extends View implements EpbCTblChangedListener {

    private static final Log LOG = LogFactory.getLog(PdlyGenerateView.class);
    /**
     * Supplies the action labels and the messages, under keys such as ACTION_CONFIRM and
     * MESSAGE_ASK_PURGE.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pdly", BundleControl.getAppBundleControl());
    private final Action deleteAction;
    private final Action purgeAction;
    private final Action continueAssigningAction;
    private final Action confirmAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    /**
     * getRecKeys treats the web-service reply as a success only when its message id equals this
     * value.
     */
    private static final String OK = "OK";
    private EpbCTblModel masTableModel;
    private EpbCTblModel lineTableModel;
    /**
     * A list owned by this view: addAll copies the caller's references into it, so removals and
     * clears here leave the caller's list unchanged while the PdlyPool objects are shared. It is
     * the only source for the lower table, and showDialog hands this same object back under
     * "LIST".
     */
    private final List<Object> pdlyPoolList = new ArrayList<Object>();
    /**
     * Holds one summary per distinct custId and currId pair, with running totals of quantity and
     * net value; masTableModel.restore loads it into the upper table.
     */
    private final List<Object> pdlyMasBeanList = new ArrayList<Object>();
    /**
     * Starts true, so closing the dialog in any way other than a successful Confirm reports
     * CANCELLED as "Y".
     */
    private boolean cancelled = true;
    /**
     * Set by Delete, Purge and a successful Confirm; it is never reset, so a cancelled dialog can
     * still report MODIFIED as "Y".
     */
    private boolean modified = false;
    public JButton confirmButton;
    public JButton continueAssigningButton;
    public JButton deleteButton;
    private JSplitPane genMainSplitPane;
    private EpbCTblToolBar lineCTblToolBar;
    private JPanel linePanel;
    private JScrollPane lineScrollPane;
    private JTable lineTable;
    public JPanel lowerPanel;
    private JPanel mainPanel;
    private EpbCTblToolBar masCTblToolBar;
    private JPanel masPanel;
    private JScrollPane masScrollPane;
    private JTable masTable;
    public JButton purgeButton;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    private JPanel upperPanel;
    
    /**
     * Creates new form PdlyGenerateView
     */
    public PdlyGenerateView(ApplicationHome applicationHome, Properties appProperties, Properties uiProperties, List<Object> pdlyPoolList) {
        this.applicationHome = applicationHome;
        // Lines with zero or negative quantity are kept in the list, even though they are left out
        // of the summaries and the lower table.
        this.pdlyPoolList.addAll(pdlyPoolList);
        Iterator iterPool = this.pdlyPoolList.iterator();
        while (iterPool.hasNext()) {
        	PdlyPool pdlyPool = (PdlyPool) iterPool.next();
        	// Skips lines whose quantity is not positive, so they add nothing to any summary's
        	// quantity or net.
        	if(pdlyPool.getComUomQty().compareTo(BigDecimal.ZERO) <= 0) {
        		continue;
        	}
        	// The first positive line always opens a new summary. Later lines either add to a
        	// matching summary or open a new one. Example: lines (C1, USD, 2 at 5), (C1, USD, 3 at
        	// 4) and (C2, USD, 1 at 10) give C1/USD with qty 5 and net 22, and C2/USD with qty 1
        	// and net 10.
        	if(pdlyMasBeanList.isEmpty()) {
        		PdlyMas pdlyMas = new PdlyMas();
        		pdlyMas.setCustId(pdlyPool.getCustId());
        		pdlyMas.setCustName(pdlyPool.getCustName());
        		pdlyMas.setCurrId(pdlyPool.getCurrId());
        		pdlyMas.setTotalQty(pdlyPool.getComUomQty());
        		pdlyMas.setTotalNet(pdlyPool.getComUomQty().multiply(pdlyPool.getNetPrice()));
        		pdlyMasBeanList.add(pdlyMas);
        	} else {
        		boolean bFind = false;
        		Iterator iterMas = pdlyMasBeanList.iterator();
        		while(iterMas.hasNext()) {
        			PdlyMas pdlyMas = (PdlyMas) iterMas.next();
        			// A match needs both the customer and the currency to be equal. equals is
        			// called on the line's values, so a line needs a non-null custId and currId.
        			if(pdlyPool.getCustId().equals(pdlyMas.getCustId()) && pdlyPool.getCurrId().equals(pdlyMas.getCurrId())) {
        				pdlyMas.setTotalQty(pdlyMas.getTotalQty().add(pdlyPool.getComUomQty()));
        				pdlyMas.setTotalNet(pdlyMas.getTotalNet().add(pdlyPool.getComUomQty().multiply(pdlyPool.getNetPrice())));
        				bFind = true;
        				break;
        			}
        		}
        		if(!bFind) {
        			PdlyMas pdlyMas = new PdlyMas();
            		pdlyMas.setCustId(pdlyPool.getCustId());
            		pdlyMas.setCustName(pdlyPool.getCustName());
            		pdlyMas.setCurrId(pdlyPool.getCurrId());
            		pdlyMas.setTotalQty(pdlyPool.getComUomQty());
            		pdlyMas.setTotalNet(pdlyPool.getComUomQty().multiply(pdlyPool.getNetPrice()));
            		pdlyMasBeanList.add(pdlyMas);
        		}
        	}
        }
        
        // Must run before the table models are built, because they bind to masTable and lineTable,
        // which are created here.
        initComponents();
        
        // A failure while building the models is only logged, and construction goes on.
        try {
            masTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), masTable, PdlyMas.class, appProperties, uiProperties, true, false);
            lineTableModel = new EpbCTblModel(this.applicationHome.getAppCode(), lineTable, PdlyPool.class, appProperties, uiProperties, true, false);
            lineTableModel.registeredConstant("lineType", "ENQDOC", "LINE_TYPE");
        } catch (Throwable thrl) {
            LOG.error("Failed to init EpbCTblModel", thrl);
        }
        masCTblToolBar.registerEpbCTblModel(masTableModel);
        // Only the master table reports to this view. Its selection callbacks drive the refill of
        // the lower table.
        masTableModel.setChangedListener(this);
        lineCTblToolBar.registerEpbCTblModel(lineTableModel);
        // The actions are built after the models, because the handlers use them. postInit puts
        // them on the buttons, and their names replace the fixed button texts set in
        // initComponents.
        deleteAction = new AbstractAction(bundle.getString("ACTION_DELETE")) {
        	public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        };
        purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE")) {
        	public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };
        // Continue Assigning simply closes the dialog through doCancel, so the caller sees
        // CANCELLED "Y" and the line list as it stands.
        continueAssigningAction = new AbstractAction(bundle.getString("ACTION_CONTINUE_ASSIGN")) {
        	public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        confirmAction = new AbstractAction(bundle.getString("ACTION_CONFIRM")) {
        	public void actionPerformed(ActionEvent e) {
                doConfirm();
            }
        };
        // Comes last because it needs the actions, the models and the components to exist already.
        postInit();
    }

    /**
     * Called back by masTableModel when the master selection changes. selectedIndex indexes the
     * model's data list, and a negative value, meaning no selection, leaves the lower table as it
     * is.
     */
    public void lineSelectedChanged(String tableName, int selectedIndex) {
        LOG.info("PdlyGenerateView tableName:" + tableName + ",selectedIndex:" + selectedIndex);
        if (selectedIndex < 0) {
            return;
        }
        // Only the "PdlyMas" table triggers a rebuild, which shows the lines of the chosen
        // customer and currency.
        if ("PdlyMas".equals(tableName)) {
            Object object = masTableModel.getDataList().get(selectedIndex);
            if (object != null) {
                buildLine(((PdlyMas) object).getCustId(), ((PdlyMas) object).getCurrId());
            }
        }
    }

    /**
     * Edits to cells need no follow-up here.
     */
    public void columnUpdated(String tableName, String fieldName, int rowIndex, Object oldValue, Object newValue) {
    }

    /**
     * Accepts every edit to any field.
     */
    public boolean updateAllowed(String tableName, String fieldName, int rowIndex, Object newValue) {
        return true;
    }

    /**
     * Saves the table settings of both tables, then detaches the listener so no more selection
     * callbacks reach this view. doCancel calls it; the success path of doConfirm does not.
     */
    public void cleanup() {
        masTableModel.persistTableProperties();
        lineTableModel.persistTableProperties();
        masTableModel.setChangedListener(null);
    }

    /**
     * Builds the view and puts it in a modal JDialog with no owner, so setVisible(true) blocks
     * until the dialog is closed. The map is filled only after that: CANCELLED and MODIFIED hold
     * "Y" or "N", and LIST holds the view's pdlyPoolList, which is empty after a successful
     * Confirm or a Purge.
     */
    public static Map<String, Object> showDialog(final ApplicationHome applicationHome, final Properties appProperties, final Properties uiProperties, final List<Object> pdlyPoolList) {
    	final PdlyGenerateView view = new PdlyGenerateView(applicationHome, appProperties, uiProperties, pdlyPoolList);
    	final ResourceBundle bundle = ResourceBundle.getBundle("pdly", BundleControl.getAppBundleControl());
    	String title = bundle.getString("ACTION_CONFIRM");
    	final JDialog dialog = new JDialog((Frame) null, title, true);
    	// With DO_NOTHING_ON_CLOSE, the window's close button goes through doCancel below, so the
    	// table settings are saved and the flags are set in the same way as for Continue
    	// Assigning.
    	dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    	dialog.addWindowListener(new WindowAdapter() {
    		public void windowClosing(WindowEvent e) {
    			view.doCancel();
    		}
    	});
    	dialog.getContentPane().add(view);
    	dialog.pack();
    	dialog.setLocationRelativeTo(null);
    	dialog.setVisible(true);
    	// Reached only after the modal dialog has closed, so the flags and the list are final.
    	Map<String, Object> mapping = new HashMap<String, Object>();
    	mapping.put("CANCELLED", (view.cancelled ? "Y" : "N"));
        mapping.put("MODIFIED", (view.modified ? "Y" : "N"));
        mapping.put("LIST", view.pdlyPoolList);
    	return mapping;
    }
    
    /**
     * Binds the actions to the buttons, fills the master table with the total, and sets the label
     * from the bundle.
     */
    private void postInit() {
    	deleteButton.setAction(deleteAction);
    	purgeButton.setAction(purgeAction);
    	continueAssigningButton.setAction(continueAssigningAction);
    	confirmButton.setAction(confirmAction);
    	setupTriggers();
    	buildMas();
    	totalQtyLabel.setText(bundle.getString("STRING_TOTAL_QTY"));
    }
    
    private void setupTriggers() {
    }

    /**
     * Disables the toolbar while the summaries load. The finally block turns it back on and
     * recomputes the total even if restore throws.
     */
    private void buildMas() {
        masCTblToolBar.resetEnablements(false);
        try {
            masTableModel.restore(pdlyMasBeanList);
        } finally {
            masCTblToolBar.resetEnablements(true);
            calculateSum();
        }
    }

    /**
     * Shows the lines whose customer and currency both match and whose quantity is positive. This
     * is the same rule the constructor uses, so the lines shown add up to the chosen summary's
     * totals. custId and currId must not be null.
     */
    private void buildLine(String custId, String currId) {
        lineCTblToolBar.resetEnablements(false);
        try {
            List<Object> currStoresBeanList = new ArrayList<Object>();
            for (Object entity : pdlyPoolList) {
            	if(custId.equals(((PdlyPool) entity).getCustId())) {
        			if(currId.equals(((PdlyPool) entity).getCurrId())) {
        				if(((PdlyPool) entity).getComUomQty().compareTo(BigDecimal.ZERO) > 0) {
	        				currStoresBeanList.add(entity);
	        			}
        			}
            	}
            }
            // Replaces the whole content of the lower table on each call.
            lineTableModel.restore(currStoresBeanList);
        } finally {
            lineCTblToolBar.resetEnablements(true);
        }
    }

    /**
     * Adds the TotalQty of every row now held by masTableModel, which is not necessarily
     * pdlyMasBeanList. Example: summaries of 5 and 1 show 6, formatted with the "stkQty" number
     * format. An empty table shows 0.
     */
    private void calculateSum() {
    	BigDecimal totalQty = BigDecimal.ZERO;
        try {
            List<Object> dateList = masTableModel.getDataList();
            for (Object obj : dateList) {
                PdlyMas pdlyMas = (PdlyMas) obj;
                totalQty = totalQty.add(pdlyMas.getTotalQty());
            }
        } finally {
            // The finally block updates the field even if the loop throws, so a failure part way
            // through shows the partial sum.
            totalQtyTextField.setText(Formatting.getRegisteredNumberFormat("stkQty").format(totalQty));
        }
    }

    /**
     * Asks the web service for numerOfRecKeys record keys. It shows a message and returns null
     * when there is no reply, when the message id is not OK, or when anything is thrown; otherwise
     * it returns the service's list unchecked, and the caller checks the size.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeGetManyRecKey(EpbSharedObjects.getCharset(), Integer.toString(numerOfRecKeys));
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            }
            return returnValueManager.getManyRecKey();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
	        EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Works in steps, and any step can end it early: the master table must have rows, the user
     * must answer Yes, checkGenDoc must pass for app code "DNN" on today's date, and the line list
     * must be non-empty. It then gets keys, builds the entities and pushes them. Only a positive
     * remote reply clears the view and closes the dialog.
     */
    private void doConfirm() {
    	try {
    		if(masTableModel.getRowCount() == 0) {
    			EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_NO_RECORDS_CONFIRM"), "Confirm");
    			return;
    		}
    		int decision = EpbSimpleMessenger.showSimpleConfirmation(this, bundle.getString("MESSAGE_ASK_CONFIRM"), "Confirm", JOptionPane.YES_NO_OPTION);
            if(JOptionPane.YES_OPTION != decision) {
            	return;
            }
            ApplicationHomeVariable homeVariable = new ApplicationHomeVariable();
            homeVariable.setHomeCharset(applicationHome.getCharset());
            homeVariable.setHomeAppCode("DNN");
            homeVariable.setHomeOrgId(applicationHome.getOrgId());
            homeVariable.setHomeLocId(applicationHome.getLocId());
            homeVariable.setHomeUserId(applicationHome.getUserId());
            // When this check fails, the method returns with only a log entry, and the dialog
            // stays open.
            if(EpbCommonSysUtility.checkGenDoc(homeVariable, BusinessUtility.today()) == false) {
            	LOG.info("early return");
            	return;
            }
            if(pdlyPoolList == null || pdlyPoolList.isEmpty()) {
            	return;
            }
            int size = 0;
    		Iterator iterPool = pdlyPoolList.iterator(); 
    		while(iterPool.hasNext()) {
    			PdlyPool pdlyPool = (PdlyPool) iterPool.next();
    			if(pdlyPool.getComUomQty().compareTo(BigDecimal.ZERO) > 0) {
    				size++;
    			}
    		}
    		// Asks for one key for each entry in pdlyPoolList, including lines with zero or
    		// negative quantity. Only positive lines use one below.
    		int numberOfRecKeys = pdlyPoolList.size();
    		List<String> recKeys = this.getRecKeys(numberOfRecKeys);
    			// A null result or a count other than the one asked for ends Confirm with no
    			// entities sent. Any message comes only from getRecKeys.
    			if (recKeys != null && recKeys.size() == numberOfRecKeys) {
    				List<Object> entities = new ArrayList<Object>();
    				BigDecimal recKeyRef = null;
    				iterPool = pdlyPoolList.iterator();
    				while (iterPool.hasNext()) {
    					PdlyPool pdlyPool = (PdlyPool) iterPool.next();
    					if(pdlyPool.getComUomQty().compareTo(BigDecimal.ZERO) <= 0) {
    						continue;
    					}
    					DpPoolLog dpPoolLog = new DpPoolLog();
	    				// Parsed again for each line; a site number that is not numeric throws
	    				// NumberFormatException, which the outer catch reports.
	    				int siteNum = Integer.parseInt(EpbSharedObjects.getSiteNum());
	    				// Keys are taken from the front in order. The first key used becomes the
	    				// reference for every entity in the batch. Example: keys 101, 102 and 103
	    				// give recKey values 101, 102 and 103, each with recKeyRef 101.
	    				BigDecimal recKey = new BigDecimal(recKeys.remove(0));
	    				recKeyRef = (recKeyRef == null ? recKey : recKeyRef);
	    				dpPoolLog.setSiteNum(siteNum);
	    				dpPoolLog.setRecKey(recKey);
	    				dpPoolLog.setRecKeyRef(recKeyRef.toBigInteger());
	    				dpPoolLog.setDpMasRecKey(pdlyPool.getDpMasRecKey());
	    				dpPoolLog.setDpRecKey(pdlyPool.getDpRecKey());
	    				dpPoolLog.setComUomQty(pdlyPool.getComUomQty());
	    				entities.add(dpPoolLog);
	    			}
	    			// Sends all the entities in one call under app code "PDLY", with the
	    			// organisation, location and user of the application home.
	    			Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), "PDLY", applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
					// A reply that is missing or not positive leaves both lists, the tables and
					// the flags as they were, and the dialog stays open so the user can try again.
					if (EPBRemoteFunctionCall.isResponsive(responseProperties)) {
						if (EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
							entities.clear(); 
							lineTableModel.cleanup();
			                masTableModel.cleanup();
			                pdlyMasBeanList.clear();
			                // Clears the list that showDialog returns, so a confirmed batch comes
			                // back to the caller as an empty LIST.
			                pdlyPoolList.clear();
			                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DONE"), "Confirm");
			                modified = true;
			                // The only place that reports the dialog as not cancelled. The flags
			                // are set before the container is disposed, so showDialog reads them
			                // once setVisible returns.
			                cancelled = false;
			                super.cleanUpAndDisposeContainer();
						}
					}
    		}
    	} catch (Throwable throwable) {
    		// Any failure in the steps above is logged and shown, and the dialog stays open.
    		Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
	        EpbExceptionMessenger.showExceptionMessage(throwable);
    	}
    }
    
    /**
     * After a Yes, empties both lists and both table models. buildMas then loads the now empty
     * summary list, so the total reads 0. The dialog stays open.
     */
    private void doPurge() {
    	int decision = EpbSimpleMessenger.showSimpleConfirmation(this, bundle.getString("MESSAGE_ASK_PURGE"), "Purge", JOptionPane.YES_NO_OPTION);
        if(JOptionPane.YES_OPTION != decision) {
        	return;
        }
    	pdlyPoolList.clear();
    	pdlyMasBeanList.clear();
    	masTableModel.cleanup();
        lineTableModel.cleanup();
        buildMas();
        modified = true;
    }

    /**
     * Removes the selected line in the lower table. With no rows or no selection, it shows the
     * MESSAGE_DELETE text and does nothing else.
     */
    private void doDelete() {
    	int modelIndex = lineTableModel.getModelIndex();
    	if (lineTableModel.getRowCount() == 0 || modelIndex < 0) {
            EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_DELETE"), "Delete");
            return;
        }else{
            Object removeEntity = lineTableModel.getDataList().get(modelIndex);
            Iterator iterPool = pdlyPoolList.iterator();
            while(iterPool.hasNext()) {//find the removeEntity in pdlyPoolList, remove it from List and change the total qty and total net value in pdlyMasBeanList
            	PdlyPool pdlyPool = (PdlyPool) iterPool.next();
            	// Finds the line by DpRecKey, comparing the values with compareTo, so it does not
            	// rely on being the same object.
            	if(((PdlyPool) removeEntity).getDpRecKey().compareTo(pdlyPool.getDpRecKey()) == 0) {
            		// The outer loop breaks soon after this removal, so the iterator is never
            		// advanced after the list has changed. That keeps a
            		// ConcurrentModificationException from being thrown.
            		pdlyPoolList.remove(pdlyPool);
            		Iterator iterMas = pdlyMasBeanList.iterator();
            		while(iterMas.hasNext()) {
            			PdlyMas pdlyMas = (PdlyMas) iterMas.next();
            			if(pdlyPool.getCustId().equals(pdlyMas.getCustId())) {
            				if(pdlyPool.getCurrId().equals(pdlyMas.getCurrId())) {
                				// Subtracts the line from its summary. Example: removing 2 at 5
                				// from a summary with qty 5 and net 22 leaves qty 3 and net 12. A
                				// summary that reaches zero stays in the table.
                				pdlyMas.setTotalQty(pdlyMas.getTotalQty().subtract(pdlyPool.getComUomQty()));
                				pdlyMas.setTotalNet(pdlyMas.getTotalNet().subtract(pdlyPool.getComUomQty().multiply(pdlyPool.getNetPrice())));
                				// Refreshes the master row that is selected now, which is the
                				// summary whose lines fill the lower table.
                				int index = masTableModel.getModelIndex();
                				masTableModel.fireTableRowsUpdated(index, index);
                				break;
                			}
            			}
            		}
                	break;
                }
            }
            // Removes the row from the lower table's model, then notifies the JTable so it
            // repaints without a full rebuild.
            lineTableModel.removeSelectedList(modelIndex);
            lineTableModel.fireTableRowsDeleted(modelIndex, modelIndex);
            modified = true;
        }
    }
    
    /**
     * Marks the dialog as cancelled, saves the table settings, detaches the listener and disposes
     * the container, which unblocks showDialog. modified keeps any earlier Delete or Purge.
     */
    private void doCancel() {
        cancelled = true;
        this.cleanup();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Stays true unless Confirm has succeeded.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Lays out the view: a vertical split pane with the summary table on top and the line table
     * below, a read-only total field under the summaries, and a row of four buttons along the
     * bottom right.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        deleteButton = new JButton();
        purgeButton = new JButton();
        continueAssigningButton = new JButton();
        confirmButton = new JButton();
        genMainSplitPane = new JSplitPane();
        upperPanel = new JPanel();
        masPanel = new JPanel();
        masCTblToolBar = new EpbCTblToolBar();
        masScrollPane = new JScrollPane();
        masTable = new JTable();
        totalQtyLabel = new JLabel();
        totalQtyTextField = new JTextField();
        lowerPanel = new JPanel();
        linePanel = new JPanel();
        lineCTblToolBar = new EpbCTblToolBar();
        lineScrollPane = new JScrollPane();
        lineTable = new JTable();

        // The view and the main panel both prefer 800 by 650, which pack() in showDialog uses to
        // size the dialog.
        setPreferredSize(new Dimension(800, 650));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(800, 650));

        deleteButton.setFont(new Font("SansSerif", 1, 12));
        deleteButton.setText("Delete");
        deleteButton.setFocusable(false);

        purgeButton.setFont(new Font("SansSerif", 1, 12));
        purgeButton.setText("Purge");
        purgeButton.setFocusable(false);

        continueAssigningButton.setFont(new Font("SansSerif", 1, 12));
        continueAssigningButton.setText("Continue Assigning");
        continueAssigningButton.setFocusable(false);

        confirmButton.setFont(new Font("SansSerif", 1, 12));
        confirmButton.setText("Confirm");
        confirmButton.setFocusable(false);

        genMainSplitPane.setBorder(null);
        // The summaries take the first 300 pixels of the split, and the lines get the rest.
        genMainSplitPane.setDividerLocation(300);
        genMainSplitPane.setDividerSize(2);
        genMainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        genMainSplitPane.setOpaque(false);
        genMainSplitPane.setPreferredSize(new Dimension(800, 600));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new Dimension(800, 295));

        masPanel.setOpaque(false);

        masScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        masScrollPane.setOpaque(false);

        masTable.setFont(new Font("Microsoft YaHei", 0, 14));
        masScrollPane.setViewportView(masTable);

        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(masCTblToolBar, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, masPanelLayout.createSequentialGroup()
                .addComponent(masCTblToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(masScrollPane, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        totalQtyLabel.setFont(new Font("SansSerif", 1, 12));
        totalQtyLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        totalQtyLabel.setText("Total Qty:");

        // The total is shown only, and calculateSum writes it; the yellow background sets it
        // apart.
        totalQtyTextField.setEditable(false);
        totalQtyTextField.setBackground(new Color(255, 255, 0));
        totalQtyTextField.setFont(new Font("SansSerif", 1, 12));
        totalQtyTextField.setHorizontalAlignment(SwingConstants.TRAILING);

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(totalQtyLabel)
                .addGap(2, 2, 2)
                .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE))
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(masPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addGroup(upperPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(totalQtyLabel)
                    .addComponent(totalQtyTextField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)))
        );

        genMainSplitPane.setTopComponent(upperPanel);

        lowerPanel.setOpaque(false);

        linePanel.setOpaque(false);
        linePanel.setPreferredSize(new Dimension(800, 295));

        lineScrollPane.setBorder(BorderFactory.createLineBorder(Color.lightGray, 2));
        lineScrollPane.setOpaque(false);

        lineTable.setFont(new Font("Microsoft YaHei", 0, 14));
        lineScrollPane.setViewportView(lineTable);

        GroupLayout linePanelLayout = new GroupLayout(linePanel);
        linePanel.setLayout(linePanelLayout);
        linePanelLayout.setHorizontalGroup(
            linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(lineCTblToolBar, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
            .addComponent(lineScrollPane, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        linePanelLayout.setVerticalGroup(
            linePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(linePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(lineCTblToolBar, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(lineScrollPane, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        GroupLayout lowerPanelLayout = new GroupLayout(lowerPanel);
        lowerPanel.setLayout(lowerPanelLayout);
        lowerPanelLayout.setHorizontalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(linePanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
        );
        lowerPanelLayout.setVerticalGroup(
            lowerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lowerPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(linePanel, GroupLayout.DEFAULT_SIZE, 317, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        genMainSplitPane.setBottomComponent(lowerPanel);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // A wide flexible gap pushes the four buttons to the right edge, while the split pane
        // spans the full width in a parallel group.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(391, Short.MAX_VALUE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(continueAssigningButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(genMainSplitPane, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The buttons sit at the bottom, and the split pane ends 31 pixels above the bottom edge,
        // which leaves room for them.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(625, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(purgeButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(continueAssigningButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(genMainSplitPane, GroupLayout.DEFAULT_SIZE, 619, Short.MAX_VALUE)
                    .addGap(31, 31, 31)))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

    }
    
}
