/*
 * Lets a shop set aside part of a VIP sale line as a deposit, then lower that deposit's balance
 * through one or more collections. Docs for the chosen date come from LocalPersistence. Their
 * stock lines and the shop's open deposits come from EPBRemoteFunctionCall.pullEntities and are
 * kept in plain lists that back the two JTable models and the four paging buttons. Nothing is
 * written to a table here: doDeposit and doCollect check the card, build a caret-delimited
 * KEY^=^value string, post it through EpbWebServiceConsumer, and may print a report keyed by the
 * reply. Fields such as currentPoslineRecKey, currentIndex and currentPageIndex carry a pick on
 * one card over to the submit on the next, and the constructor must run preInit, initComponents
 * and postInit in that order.
 */
package com.bririren.app.xpos.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.ShopDepository;
import com.bririren.app.xpos.util.EpbPosCommonUtility;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.framework.Formatting;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;
import com.solrolin.app.posn.ui.PosDialog;

/**
 * Depository dialog with four cards on one CardLayout: "Card.select" offers Deposit or Collect,
 * "Card.pick" lists the day's VIP sales and their stock lines, "Card.deposit" books a deposit for
 * one picked line, and "Card.collect" pages through open deposits four at a time. Every path that
 * finishes or cancels ends in doExit, which disposes the dialog.
 */
public class PosDepositoryDialog extends PosDialog implements EpbApplication{

		
	/** Message ID: It is empty, please try again */
	public static final String MSG_ID_1 = "It is empty, please try again";
	/** Message ID: Done */
	public static final String MSG_ID_2 = "Done";
    /** Message ID: Please type qty */
    public static final String MSG_ID_3 = "Please type qty";
    /** Message ID: Collecting qty is greater than balance qty */
    public static final String MSG_ID_4 = "Collecting qty is greater than balance qty";
    /** Message ID: Deposit */
    public static final String MSG_ID_5 = "Deposit";
    /** Message ID: Collect */
    public static final String MSG_ID_6 = "Collect";
    /** Message ID: Exit */
    public static final String MSG_ID_7 = "Exit";
    /** Message ID: OK */
    public static final String MSG_ID_8 = "OK";
    /** Message ID: Deposit qty is greater than stk qty */
    public static final String MSG_ID_9 = "Deposit qty is greater than stk qty";
	/** Message: Doc Date */
	public static final String MSG_MAS_DOC_DATE			= "Doc Date";
	/** Message: Doc ID */
	public static final String MSG_MAS_DOC_ID			= "Doc ID";
	/** Message: VIP ID */
	public static final String MSG_MAS_VIP_ID			= "VIP ID";
	/** Message: VIP Name */
	public static final String MSG_MAS_VIP_NAME			= "VIP Name";
	/** Message: VIP Phone */
	public static final String MSG_MAS_VIP_PHONE		= "VIP Phone";
	/** Message: NO */
	public static final String MSG_ITEM_LINE_NO			= "NO";
	/** Message: Stk ID */
	public static final String MSG_ITEM_STK_ID			= "Stk ID";
	/** Message: Stk Name */
	public static final String MSG_ITEM_NAME			= "Stk Name";
	/** Message: Qty */
	public static final String MSG_ITEM_QTY 			= "Qty";
	/** Message: Uom ID */
	public static final String MSG_ITEM_UOM_ID 			= "Uom ID";
	    
    @Override
    public String getAppCode() {
        // preInit stores this same code as the home app code, so every getMessage lookup in this
        // dialog is scoped to it. The literal "XPOS" is also passed on its own to both web service
        // calls and to the report printer, so a change here does not reach those calls.
        return "XPOS";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // applicationHomeVariable is final and cannot be replaced, so the dialog keeps reading the
        // one instance that preInit filled. Labels and table headers were already fetched in the
        // constructor. Any change this call makes is therefore seen only by lookups that run
        // later, such as getVipPhone and the messages in doDeposit and doCollect.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // parameterMap is a final field that starts empty. The caller's map is handed to the
        // utility together with it and is never stored, so this dialog holds no reference to the
        // caller's map object.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        // The dialog is its own view. The host gets back this same window, which it can show, and
        // which doExit later disposes.
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // No outputs are passed back to the caller; deposits and collections are handed to the web
        // service in doDeposit and doCollect.
        return null;
    }
    
	/**
	 * Order matters here. preInit must fill applicationHomeVariable before any getMessage call
	 * reads its charset and app code. initComponents must create the buttons before actions are
	 * bound to them. postInit builds the tables, which needs the models and selection models made
	 * just below.
	 */
	public PosDepositoryDialog() {
        // initComponents calls setTitle with the same text later. If the two values ever differ,
        // the later setTitle call decides the visible title.
        super("Depository");
		preInit();
        initComponents();
        // initComponents ends with pack(), so the window already has its final size here. A null
        // parent then centres that size on the screen.
        setLocationRelativeTo(null);
        
        // Row count follows posmasList directly, so any change to that list must be followed by
        // fireTableDataChanged, as loadingData does.
        masTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                // posmasList is set by a field initializer, and Java runs those before this
                // constructor body. The list is therefore never null when the table first asks for
                // its row count.
                return posmasList.size();
            }
            @Override
            public int getColumnCount() {
                // Fixed at five, one per MAS_COLUMN_* index 0 to 4. buildMasTable calls getColumn
                // on each of those indexes, so a smaller count would make those calls fail once
                // the table builds its columns from this model.
                return TABLE_COLUMN_COUNT_MAS;
            }
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Delegates every cell to getMasTableValueAt with no caching, so each repaint of a
                // row reads its Posmas again and formats its date again.
                return getMasTableValueAt(rowIndex, columnIndex);
            }
        };
        // Single selection is assumed by refreshItems and doPickOk, which read only
        // getMinSelectionIndex.
        masSelectionModel = new DefaultListSelectionModel();
        masSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each change of the doc selection reloads its lines. This includes clearing the
        // selection, which then leaves the item table empty.
        listSelectionListener = new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The event's isAdjusting flag is not checked, so one click or drag may call
                // refreshItems more than once. Each call clears the line list and runs both remote
                // queries again before the table updates.
                refreshItems();
            }
        };
        // Registered before postInit loads any data. When loadingData fires fireTableDataChanged,
        // JTable drops the masTable selection. If a row was selected, this listener then runs
        // refreshItems, which empties the item table as well.
        masSelectionModel.addListSelectionListener(listSelectionListener);
		
		
        
        // Rows come from poslineList, which refreshItems rebuilds on every doc selection change.
        itemTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                // poslineList is changed only by refreshItems and loadingData. Both fire
                // fireTableDataChanged on this model afterwards, which keeps the reported row
                // count in step with the painted rows.
                return poslineList.size();
            }
            @Override
            public int getColumnCount() {
                // Five columns, indexed by the ITEM_COLUMN_* constants 0 to 4 that buildItemTable
                // sizes and getItemTableValueAt maps.
                return TABLE_COLUMN_COUNT_ITEM;
            }
            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Delegates every cell. Column 3 returns the raw line quantity, and
                // TableCellRenderer applies the decimal format only when it paints.
                return getItemTableValueAt(rowIndex, columnIndex);
            }
        };
        // Single selection again, because doPickOk deposits exactly one line.
        itemSelectionModel = new DefaultListSelectionModel();
        itemSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
		
		
        // The Deposit label is fetched once and shared by selectDepositAction and depositAction.
        // The Collect and Exit labels below are shared the same way.
        EpMsg epMsgDeposit = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
        
        // Each action below bundles a handler with its localised text and large icon. A single
        // setAction call near the end of the constructor then gives a button all of them at once.
        selectDepositAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Opens the pick card after the doc date has been reset to today.
                doSelectDeposit();
            }
        };
        // These literal keys equal the Swing constants Action.NAME, SHORT_DESCRIPTION and
        // LONG_DESCRIPTION, and SwingLargeIconKey equals Action.LARGE_ICON_KEY. A button bound
        // with setAction reads them as its text, tooltip and icon, so mistyping a key silently
        // drops that property.
        selectDepositAction.putValue("Name", epMsgDeposit.getMsg());
        selectDepositAction.putValue("ShortDescription", epMsgDeposit.getMsg());
        selectDepositAction.putValue("LongDescription", epMsgDeposit.getMsg());
        // The icon is loaded from the classpath. If the resource is absent, getResource returns
        // null and ImageIcon construction fails here in the constructor.
        selectDepositAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/deposit-80x80.png")));
        // Looked up with the same charset, app code and dialog name as the Deposit label; only the
        // key name and the English text differ.
        EpMsg epMsgCollect = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_6", MSG_ID_6, null);
        
        selectCollectAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Collect reloads the shop's active deposits from the remote side before its card
                // is shown, so the slots never show a list left over from an earlier visit.
                doSelectCollect();
            }
        };
        selectCollectAction.putValue("Name", epMsgCollect.getMsg());
        selectCollectAction.putValue("ShortDescription", epMsgCollect.getMsg());
        selectCollectAction.putValue("LongDescription", epMsgCollect.getMsg());
        // The buttons set their vertical text position to BOTTOM in initComponents, so this icon
        // sits above the localised caption.
        selectCollectAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/collect-80x80.png")));
        EpMsg epMsgExit = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_7", MSG_ID_7, null);
        
        selectExitAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Exit on the first card closes the dialog outright, because nothing has been
                // picked or entered yet.
                doExit();
            }
        };
        selectExitAction.putValue("Name", epMsgExit.getMsg());
        selectExitAction.putValue("ShortDescription", epMsgExit.getMsg());
        selectExitAction.putValue("LongDescription", epMsgExit.getMsg());
        selectExitAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));
        // This second Deposit action belongs to the deposit card and submits the booking, while
        // selectDepositAction only opened the pick card. The two share one label and one icon, so
        // they look the same but do different things.
        depositAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doDeposit();
            }
        };
        depositAction.putValue("Name", epMsgDeposit.getMsg());
        depositAction.putValue("ShortDescription", epMsgDeposit.getMsg());
        depositAction.putValue("LongDescription", epMsgDeposit.getMsg());
        depositAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/deposit-80x80.png")));
        // Closes the dialog from the deposit card without sending anything. The entered quantity
        // and collection date go away with the window.
        depositExitAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        depositExitAction.putValue("Name", epMsgExit.getMsg());
        depositExitAction.putValue("ShortDescription", epMsgExit.getMsg());
        depositExitAction.putValue("LongDescription", epMsgExit.getMsg());
        depositExitAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));
        // Submits a collection for the deposit currently shown on the collect card. doCollect
        // performs every check, including that the shown VIP and stock still match the record.
        collectAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doCollect();
            }
        };
        collectAction.putValue("Name", epMsgCollect.getMsg());
        collectAction.putValue("ShortDescription", epMsgCollect.getMsg());
        collectAction.putValue("LongDescription", epMsgCollect.getMsg());
        collectAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/collect-80x80.png")));
        // This is the collect card's exit. setupTriggers later passes the same exitButton to
        // PosDialog's exit-button trigger setup.
        exitAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        exitAction.putValue("Name", epMsgExit.getMsg());
        exitAction.putValue("ShortDescription", epMsgExit.getMsg());
        exitAction.putValue("LongDescription", epMsgExit.getMsg());
        exitAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));
        // Paging moves one page at a time; changePage clamps to the range 1..maxPageIndex.
        previousAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // false asks for the previous page. On page 1 changePage keeps the index, so
                // nothing is redrawn.
                changePage(false);
            }
        };
        // Previous and next get an icon but no Name or description. setAction therefore clears the
        // text and tooltip that initComponents gave these buttons and leaves only the arrow image.
        previousAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));
        nextAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // true asks for the next page. On the last page the index stays the same and
                // displayCurrentPage is not called.
                changePage(true);
            }
        };
        nextAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));
        
        // Only the pick card uses the OK label, so it is fetched here, next to pickOkAction, its
        // single user.
        EpMsg epMsgOk = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_8", MSG_ID_8, null);
        
        // OK on the pick card copies the selected doc and line into the deposit card.
        pickOkAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // doPickOk does nothing when no item row is selected, so pressing OK then leaves
                // the user on the pick card.
                doPickOk();
            }
        };
        pickOkAction.putValue("Name", epMsgOk.getMsg());
        pickOkAction.putValue("ShortDescription", epMsgOk.getMsg());
        pickOkAction.putValue("LongDescription", epMsgOk.getMsg());
        pickOkAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/ok-80x80.png")));
        // Cancel on the pick card is wired to doExit and labelled Exit. It closes the whole dialog
        // instead of going back to the select card.
        pickCancelAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        pickCancelAction.putValue("Name", epMsgExit.getMsg());
        pickCancelAction.putValue("ShortDescription", epMsgExit.getMsg());
        pickCancelAction.putValue("LongDescription", epMsgExit.getMsg());
        pickCancelAction.putValue("SwingLargeIconKey", new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/cancel-80x80.png")));
        
        // setAction replaces the text and tooltip that initComponents gave the buttons with the
        // localised action values. Listeners added in initComponents stay attached, but their
        // handlers are empty.
        selectDepositButton.setAction(selectDepositAction);
        selectCollectButton.setAction(selectCollectAction);
        selectExitButton.setAction(selectExitAction);
        depositButton.setAction(depositAction);
        depositExitButton.setAction(depositExitAction);
        collectButton.setAction(collectAction);
        exitButton.setAction(exitAction);
        
        // Paging buttons start enabled. Their per-page enabled state is set only when
        // displayCurrentPage runs, which loadingDocument triggers when deposits exist.
        previousButton.setAction(previousAction);
        nextButton.setAction(nextAction);
        
        pickOkButton.setAction(pickOkAction);
        pickCancelButton.setAction(pickCancelAction);
        
        // A double click (not a popup trigger) opens the quantity pad for the field. A single
        // click does nothing.
        MouseAdapter stkQtyMouseListener  = new MouseAdapter() {
        	@Override
        	public void mouseClicked(MouseEvent e ) {
        		// getClickCount counts rapid successive clicks, so a triple click passes this test
        		// as well. The null check only guards against a missing event.
        		if ( (e != null && (e.isPopupTrigger()==false) && e.getClickCount() >= 2) ) {
        			// Used on the deposit card. stkQtyTextField is not editable, so this dialog is
        			// the only way its value changes.
        			editQty(stkIdTextField.getText(),stkQtyTextField);
        		}
        	}
        };
        // A non-editable JTextField still receives mouse events, so the double click works even
        // though typing into the field is blocked.
        stkQtyTextField.addMouseListener(stkQtyMouseListener);
        MouseAdapter collectingQtyMouseListener  = new MouseAdapter() {
        	@Override
        	public void mouseClicked(MouseEvent e ) {
        		if ( (e != null && (e.isPopupTrigger()==false) && e.getClickCount() >= 2) ) {
        			// Used on the collect card for the quantity being collected now.
        			editQty(cStkIdTextField.getText(),cCollectingQtyTextField);
        		}
        	}
        };
        // Unlike stkQtyTextField, this field is editable, so a quantity can also be typed
        // directly. doCollect parses whatever text ends up here, from the pad or from the
        // keyboard.
        cCollectingQtyTextField.addMouseListener(collectingQtyMouseListener);
        // postInit runs last, because it loads data into models and tables that must already
        // exist.
        postInit();
        ((CardLayout)mainPanel.getLayout()).show(mainPanel, "Card.select");
    }
	
	/**
	 * Copies shop context from the POS global settings. This must run before any message lookup or
	 * UI property load that reads applicationHomeVariable.
	 */
	private void preInit() {
		// Org and location come from the running POS setting. getVipPhone later filters VIP rows
		// by this org.
		applicationHomeVariable.setHomeOrgId(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
		applicationHomeVariable.setHomeLocId(EpbPosGlobal.epbPoslogic.epbPosSetting.locId);
		// Charset and user come from the shared session objects. postInit's applyUiProperties
		// loads per-user UI settings with this user ID.
		applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
		applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
		// Taken from getAppCode, so the message lookups and getAppCode cannot disagree about the
		// app code.
		applicationHomeVariable.setHomeAppCode(getAppCode());
	}

	/**
	 * buildMasTable and buildItemTable must run before loadingData, because loadingData fires
	 * model events on tables that need their models set. Setting the date here also makes the date
	 * picker hold a value before the first load.
	 */
	private void postInit() {
		// Triggers are attached before the tables are built. The date listener they add calls
		// loadingData, which is safe here only because the constructor created both models before
		// calling postInit.
		setupTriggers();
		setupListeners();
		EpbFunctionProvider.provideScriptGenerationFunctionFor(this, null);
		// Applies stored UI properties for the home user that preInit set. This happens before the
		// tables get their pinned column widths, so those widths are set after any stored layout.
		EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
		
		buildMasTable();
		buildItemTable();
		
		// BusinessUtility.today() supplies the first filter date. loadingData returns early while
		// the picker holds null, so without this date the first load would show nothing.
		docDateDatePicker.setDate(BusinessUtility.today());
		// Called explicitly so the first doc list is loaded whether or not the setDate above
		// raised an action event on the picker.
		loadingData();
	}
    
	/**
	 * Changing the doc date reloads the doc list for that date.
	 */
	private void setupTriggers() {
		// Hands the collect card's exit button to PosDialog's shared exit-trigger setup.
		super.setupTriggersForExitButton(exitButton);
		super.addKeyListenerForAllFocusableComponent();
		// Every action event from the picker reloads the docs for its current date. Through
		// loadingData this also empties the item table, so lines from a doc of another date never
		// stay visible.
		docDateDatePicker.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				loadingData();
			}
		});
	}
	
	private void setupListeners() {

	}
	
	/**
	 * Each column gets a fixed width (min = max = preferred), measured from a sample string drawn
	 * in the table font scaled by FONT_MULTIPLIER. The label's font is scaled only once and then
	 * reused for the later columns, so every width uses the same enlarged font. For example, a
	 * 12pt font times 1.8 gives 21.6pt.
	 */
	private void buildMasTable() {
		
	    // The model is set while auto column creation is still on, so JTable builds five
	    // TableColumns from it, and the getColumn calls below rely on those. customizeTable turns
	    // auto creation off only at the end.
	    masTable.setModel(masTableModel);
	    // Installs the shared single-selection model, so the listener registered in the
	    // constructor sees clicks on masTable.
	    masTable.setSelectionModel(masSelectionModel);
		JLabel templateLabel;
		EpMsg msg;
		int width;
		
		// Doc Date
	    templateLabel = new JLabel("9,999,999.99");
	    // The header text is the localised message, looked up by the constant's name with its
	    // English text passed alongside.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_MAS_DOC_DATE", MSG_MAS_DOC_DATE, null);
	    // templateLabel is a plain JLabel, so its starting font is the default label font, not the
	    // 14-point font initComponents set on masTable. FONT_MULTIPLIER is applied to that default
	    // font.
	    templateLabel.setFont(templateLabel.getFont().deriveFont(templateLabel.getFont().getSize() * FONT_MULTIPLIER));
	    // The preferred width is the pixel width of the sample text in the scaled font plus the
	    // label's insets. That number becomes the column's fixed width.
	    width = templateLabel.getPreferredSize().width;
	    // Max, then min, then preferred all get the same value. With all three equal the column
	    // cannot stretch under AUTO_RESIZE_ALL_COLUMNS and cannot be dragged narrower or wider.
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_DATE).setMaxWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_DATE).setMinWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_DATE).setPreferredWidth(width);
	    // setHeaderValue takes the place of the model's default column name, which for
	    // AbstractTableModel would be the letters A, B, C and so on.
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_DATE).setHeaderValue(msg.getMsg());
	    
		// Doc ID
	    templateLabel.setText("99,999,999.99");
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_MAS_DOC_ID", MSG_MAS_DOC_ID, null);	    
	    width = templateLabel.getPreferredSize().width;
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_ID).setMaxWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_ID).setMinWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_ID).setPreferredWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_DOC_ID).setHeaderValue(msg.getMsg());
	    
		// VIP ID
	    templateLabel.setText("9,999,999.99");
	    // VIP ID, VIP Name and VIP Phone all measure the same sample text in the same font, so
	    // these three columns come out exactly the same width.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_MAS_VIP_ID", MSG_MAS_VIP_ID, null);
	    width = templateLabel.getPreferredSize().width;
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_ID).setMaxWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_ID).setMinWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_ID).setPreferredWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_ID).setHeaderValue(msg.getMsg());
	    
	    // VIP Name
	    templateLabel.setText("9,999,999.99");
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_MAS_VIP_NAME", MSG_MAS_VIP_NAME, null);
	    width = templateLabel.getPreferredSize().width;
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_NAME).setMaxWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_NAME).setMinWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_NAME).setPreferredWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_NAME).setHeaderValue(msg.getMsg());
	    // VIP Phone
	    templateLabel.setText("9,999,999.99");
	    // Values in this column come from getVipPhone for each painted cell, not from any Posmas
	    // field.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_MAS_VIP_PHONE", MSG_MAS_VIP_PHONE, null);
	    width = templateLabel.getPreferredSize().width;
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_PHONE).setMaxWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_PHONE).setMinWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_PHONE).setPreferredWidth(width);
	    masTable.getColumnModel().getColumn(MAS_COLUMN_VIP_PHONE).setHeaderValue(msg.getMsg());
	    
	    // Runs after the widths are set. customizeTable turns off auto column creation, so the
	    // column model fixed here is kept.
	    customizeTable(masTable);
	}
	
	/**
	 * Same fixed-width scheme as buildMasTable. Stk Name gets no width and takes the space left
	 * over under AUTO_RESIZE_ALL_COLUMNS.
	 */
	private void buildItemTable() {
		// AbstractTableModel reports Object.class for every column, so the renderer registered for
		// Object covers all five item columns. The class it creates is this dialog's inner
		// TableCellRenderer, not the Swing interface of that name.
		itemTable.setModel(itemTableModel);
	    // The single-selection model from the constructor. doPickOk reads its lowest index as the
	    // one line to deposit.
	    itemTable.setSelectionModel(itemSelectionModel);
	    // The custom renderer grays column 0 and right-aligns and formats column 3, which is the
	    // quantity column ITEM_COLUMN_UOM_QTY.
	    itemTable.setDefaultRenderer(Object.class, new TableCellRenderer());
		JLabel templateLabel;
		EpMsg msg;
		int width;

	    // NO
	    templateLabel = new JLabel("999");
	    // Line numbers are short, so a three-character sample is enough to size this column.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ITEM_LINE_NO", MSG_ITEM_LINE_NO, null);	    
	    // Scaled once, as in buildMasTable. Every later setText on this label keeps this enlarged
	    // font.
	    templateLabel.setFont(templateLabel.getFont().deriveFont(templateLabel.getFont().getSize() * FONT_MULTIPLIER));
	    width = templateLabel.getPreferredSize().width;
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setMaxWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setMinWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setPreferredWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_LINE_NO).setHeaderValue(msg.getMsg());
	    
	    // Stk ID
	    templateLabel.setText("99,999,999.99");
	    // The stock ID column gets the longest sample in this table.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ITEM_STK_ID", MSG_ITEM_STK_ID, null);	    
	    width = templateLabel.getPreferredSize().width;
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_STK_ID).setMaxWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_STK_ID).setMinWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_STK_ID).setPreferredWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_STK_ID).setHeaderValue(msg.getMsg());
	    
	    // Stk Name
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ITEM_NAME", MSG_ITEM_NAME, null);
	    // No width limit is set on Stk Name. It is therefore the only column that
	    // AUTO_RESIZE_ALL_COLUMNS can stretch to fill the rest of the table's width.
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_NAME).setHeaderValue(msg.getMsg());
	    
	    // Qty
	    templateLabel.setText("999.99");
	    // The six-character sample sizes the quantity column, whose values the renderer aligns to
	    // the right and formats.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ITEM_QTY", MSG_ITEM_QTY, null);	    
	    width = templateLabel.getPreferredSize().width;
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM_QTY).setMaxWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM_QTY).setMinWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM_QTY).setPreferredWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM_QTY).setHeaderValue(msg.getMsg());
	    
	     // Uom ID
	    templateLabel.setText("999.99");
	    // Uom ID reuses the quantity sample, so the two columns share one width.
	    msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ITEM_UOM_ID", MSG_ITEM_UOM_ID, null);
	    width = templateLabel.getPreferredSize().width;
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM).setMaxWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM).setMinWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM).setPreferredWidth(width);
	    itemTable.getColumnModel().getColumn(ITEM_COLUMN_UOM).setHeaderValue(msg.getMsg());
	    
	    // Must stay last. It turns off auto column creation and expects itemTable to sit inside
	    // itemTableScrollPane already.
	    customizeTable(itemTable);
	}
	
	
	/**
	 * Shared look for both tables. The table must already sit in a JScrollPane viewport, because
	 * its grandparent is cast to JScrollPane. A table placed elsewhere throws ClassCastException
	 * here.
	 */
	private void customizeTable(JTable table) {
        // In masTable every column is pinned, so there is nothing to stretch. In itemTable only
        // Stk Name takes up the spare width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        // Both tables take the same row height from EpbPosCommonUtility.
        table.setRowHeight(EpbPosCommonUtility.getDefaultRowHeight());
        table.setAutoCreateRowSorter(false);
        // With this off, a model change does not rebuild the columns, so the widths and headers
        // set earlier survive fireTableDataChanged.
        table.setAutoCreateColumnsFromModel(false);
        // Grid colour and opacity come from UISetting, but opacity is forced off a few lines
        // below, so only the grid colour lasts.
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());
        // The header allows resizing, yet a column pinned with equal min and max widths cannot
        // change size. Reordering is off, so view column indexes keep matching the model indexes
        // that the value mapping and the renderer use.
        table.getTableHeader().setResizingAllowed(true);
        table.getTableHeader().setReorderingAllowed(false);
        // table -> viewport -> scroll pane.
        JScrollPane scrollPane = (JScrollPane) table.getParent().getParent();
        // Viewport, scroll pane and table are all made transparent so the panel background shows
        // through. The renderer keeps unselected cells transparent for the same reason.
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        table.setOpaque(false);
        // The button is never shown. It only measures a scaled button width, so the vertical
        // scroll bar is as wide as a button drawn in the enlarged font.
        JButton dummyButton = new JButton();
        dummyButton.setFont(dummyButton.getFont().deriveFont(dummyButton.getFont().getSize() * FONT_MULTIPLIER));
        // Only the width is used. ScrollPaneLayout stretches the vertical bar to the viewport
        // height, so the zero height here has no effect.
        scrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(dummyButton.getPreferredSize().width, 0));
	}
	
	
	/**
	 * Shows the selected doc's stock lines (LINE_TYPE 'S') that have no SHOP_DEPOSITORY row yet. A
	 * line already deposited cannot be picked twice. The finally block always refreshes the item
	 * table, even when the selection is empty or a query throws.
	 */
	private void refreshItems() {
		try {
			// Cleared first, so an empty selection, an empty result or an exception all end with
			// no stale lines from the previous doc.
			poslineList.clear();
			if ( false == masSelectionModel.isSelectionEmpty() ) {
                // The lowest selected index is the only one, because the model allows single
                // selection.
                final int selectionIndex = masSelectionModel.getMinSelectionIndex();
                // The index comes from the table view. Row sorting is disabled in customizeTable,
                // so view and model indexes match.
                final Posmas posmas = posmasList.get(selectionIndex);
                // Only lines of type 'S', ordered by line number, with the doc ID bound as a
                // parameter. The item table shows them in this order.
                List<Object> poslineArray = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE = 'S' ORDER BY LINE_NO ASC",
                		new Object[]{posmas.getDocId()},
                		Posline.class);
                
                // All deposit rows for this doc are loaded once and matched against each line by
                // rec key.
                List<Object> depositoryArray = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SHOP_DEPOSITORY WHERE POS_DOC_ID = ? ",
                		new Object[]{posmas.getDocId()},
                		ShopDepository.class);
                
                // An empty result skips the loop, and the finally block then shows an empty table.
                if ( ! poslineArray.isEmpty() ) {
                	for (Object object : poslineArray) {
                		// Reset for each line, so a match found for an earlier line does not carry
                		// over.
                		boolean isFind = false ;
                		// The loop body always breaks on its first pass, so this runs exactly once
                		// per line. isFind ends true only if some deposit's POS line rec key
                		// equals this line's rec key.
                		do{
	                		if ( ! depositoryArray.isEmpty() ) {
	                			for (Object object2 : depositoryArray) {
	                				// getRecKey().equals(...) throws if a line's rec key is null.
	                				if ( ((Posline)object).getRecKey().equals(((ShopDepository)object2).getPosLineRecKey() ) ) {
	                					// Stops scanning deposits at the first match, because one
	                					// matching deposit is enough to hide the line.
	                					isFind = true ;
	                					break  ;
	                				} else {
	                					// Setting false on a miss has no lasting effect, because a
	                					// later hit sets true and leaves the loop at once.
	                					isFind = false ;
	                				}
	                			}
		                		break ;
	                		} else {
	                			isFind= false ;
	                			break ;
	                		}
                		 } while( true ) ;
                		// Only lines without a matching deposit are offered.
                		if (false == isFind) {
                			// The cast expects pullEntities to return Posline objects, as asked
                			// for by the class argument of the query.
                			poslineList.add((Posline)object);
                		}
            		}
                }
			}
		} finally {
			itemTableModel.fireTableDataChanged();
		}
	}
	
	/**
	 * Opens the quantity pad for stkId and writes the result into textField. A null or negative
	 * quantity, or a cancelled dialog, leaves the field unchanged. Zero is accepted here, but
	 * doDeposit and doCollect reject zero later.
	 */
	private void editQty(String stkId,JTextField textField) {
    	// The stock ID from the card is passed through to the quantity pad along with the fixed
    	// "C" argument.
    	PosChangeQtyDialog editDialog = new PosChangeQtyDialog("C", stkId);
        // Apply-to-all has no meaning for a single field.
        editDialog.applyAllCheckBox.setEnabled(false);
        // success and qty are read right after setVisible returns, so this code expects the pad to
        // be closed by then.
        editDialog.setVisible(true);
        if (editDialog.success) {
            final BigDecimal itemStkQty = editDialog.qty;
            if (itemStkQty != null && itemStkQty.compareTo(ZERO) >= 0) {
            	// Written in the shared decimal format, the same format the deposit and collect
            	// cards use when they display quantities, so doDeposit and doCollect read it back
            	// with getNumber like any other shown value.
            	textField.setText(Formatting.getDecimalFormatInstance().format(itemStkQty));
            }
        }
	}
	
	/**
	 * Loads the shop's docs for the picked date. Only trans types 'A' and 'H' with a non-empty VIP
	 * are listed, because a deposit needs a VIP. A null date returns without clearing the lists or
	 * firing events, so the tables keep their old rows.
	 */
	private void loadingData() {
		boolean dataLoaded = false;
		try {
			
			// The picker's Date is bound directly as the DOC_DATE parameter of the query below.
			Date docDate = docDateDatePicker.getDate();
			if ( null == docDate ) {
				return ;
			}

			// Set only after the date check, so the finally block fires table events only when the
			// lists were actually cleared.
			dataLoaded = true;
			posmasList.clear();
			// The item list is cleared together with the docs, because its lines belong to the old
			// doc list.
			poslineList.clear();
			
			// This reads from local persistence, while refreshItems reads lines and deposits
			// through a remote call.
			List<Object> result = LocalPersistence.getResultList(Posmas.class,
					"SELECT * FROM POSMAS WHERE SHOP_ID = ? AND DOC_DATE = ? AND TRANS_TYPE IN ('A', 'H') AND VIP_ID IS NOT NULL AND LENGTH(VIP_ID) > 0 ORDER BY MAS_NO ASC",
					new Object[] {EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, docDate});
			
		    // Each row is cast to Posmas, the class given to getResultList. The rows keep the
		    // MAS_NO order of the query.
		    for (Object posmas : result) {
		        posmasList.add((Posmas)posmas);
		    }
			
		} finally {
			if ( dataLoaded ) {
				// Both models are notified. The doc-table change also makes JTable drop its
				// selection, which can trigger refreshItems through the listener.
				masTableModel.fireTableDataChanged();
		        itemTableModel.fireTableDataChanged();
			}
		}
	}
	
	/**
	 * Returns the first VIP_PHONE1 of the VIP, matching rows with no org or with the home org.
	 * Returns "" when there is no row. It runs a query on every call, and the VIP Phone column
	 * calls it for each painted cell.
	 */
	private String getVipPhone(String vipId) {
		// The org comes from applicationHomeVariable, so this lookup follows whatever home org
		// preInit or overWriteApplicationHomeVariable left there.
		String orgId = applicationHomeVariable.getHomeOrgId() ;
		// Rows whose ORG_ID is null or empty count as shared across orgs and are matched together
		// with the home org's own rows.
		List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, 
				"SELECT VIP_PHONE1 FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = ''  OR ORG_ID = ? )" ,
				new Object[]{vipId,orgId});
	    
		// Only the first row is used and the query gives no order, so when several rows match, the
		// database decides which one comes first. A null VIP_PHONE1 is returned as null, not as an
		// empty string.
		return entities != null && ! entities.isEmpty() ? ((PosVipMas)entities.get(0)).getVipPhone1() : "";
	}
	
    /**
     * Moves one page and clamps to 1..maxPageIndex. The page is redrawn only if the index actually
     * changed, so pressing next on the last page does nothing.
     */
    private void changePage(boolean pageUp) {
        // Saved before any change, so the finally block can tell whether the page actually moved.
        final int currentIndex = currentPageIndex;
        try {
        	if ( pageUp ) {
        		// Example: on page 2 of 3, next moves to 3. On page 3 of 3 the else branch keeps
        		// it at 3.
        		if ( currentPageIndex < maxPageIndex ) {
                    currentPageIndex++;
                }
        		else {
        			currentPageIndex = maxPageIndex ;
        		}
        	} else {
        		// The lower bound is 1, matching the 1-based page numbers that displayCurrentPage
        		// and doPickDoc use in their offset arithmetic.
        		if (currentPageIndex <= 1) {
        			currentPageIndex = 1 ;
        		} else {
        			currentPageIndex-- ;
        		}
        	}
            
        } finally {
            // displayCurrentPage also resets the next and previous buttons, so their states update
            // only when the page really changes.
            if ( currentIndex != currentPageIndex ) {
                displayCurrentPage();
            }
        }
    }
	
    /**
     * Draws the deposits of currentPageIndex onto f1..f4. Indexes are 0-based in
     * shopDepositoryList: page 2 covers start 4 to end 7. Slots past the end of the list stay
     * cleared and disabled by restorePageButton. The finally block always resets next/previous,
     * even after an error.
     */
    private void displayCurrentPage() {
        try {
            // All four slots are blanked and disabled first, so a short last page shows only its
            // real deposits.
            restorePageButton();

			final int maxSize = shopDepositoryList.size();
            // Zero-based start of the page: page 1 starts at 0, page 3 at 8.
            final int start = (currentPageIndex  - 1) * PAGE_COUNT + 0;
            // The "+ 3" assumes PAGE_COUNT is 4, so end is always start + 3.
            final int end = (currentPageIndex  - 1 ) * PAGE_COUNT + 3;
            System.out.println("size:"+maxSize);
            System.out.println("currentPageIndex:"+currentPageIndex );
            System.out.println("startIndex:"+start);
            System.out.println("endIndex:"+end);
			// Visits four positions, from start to end inclusive.
			for (int index = start; index <= end; ++index) {
				System.out.println("index:"+index);
				// Positions past the list are skipped. With 9 deposits on page 3, start is 8 and
				// end is 11, so only index 8 is drawn and slots 2 to 4 stay blank and disabled.
				if (index <= maxSize - 1 ) {
					System.out.println("current index:"+index);
					// The cast expects ShopDepository objects, which is what loadingDocument asked
					// pullEntities to return.
					ShopDepository shopDepositary = (ShopDepository) shopDepositoryList.get(index);
					System.out.println("current vip ID:"+shopDepositary.getVipId());
					System.out.println("current stk ID:"+shopDepositary.getStkId());
					final JButton linkButton;
					// The slot is index mod 4, e.g. list index 6 maps to f3Button.
					linkButton = index %PAGE_COUNT==0?f1Button:index %PAGE_COUNT==1?f2Button:index %PAGE_COUNT==2?f3Button:f4Button;
					// link fills the chosen slot and enables it. Slots it does not reach stay
					// disabled from restorePageButton.
					link(shopDepositary, linkButton);
				}
			}
        } catch (Throwable t) {
            // An error while drawing is logged at the configured level and shown to the user. The
            // finally block still sets the paging buttons afterwards.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Next is enabled only below the last page. With a single page, both next and previous
            // end up disabled.
            if ( currentPageIndex < maxPageIndex ) {
            	nextButton.setEnabled(true);
            }
            else {
            	nextButton.setEnabled(false);
            }
            // Previous is enabled only above page 1.
            if(currentPageIndex > 1) {
            	previousButton.setEnabled(true);
            } else {
            	previousButton.setEnabled(false);
            }
        }
    }
    
    
    
    /**
     * Puts a deposit's summary on one paging button as HTML lines: VIP ID, name, phone (omitted
     * when empty), model (or stock name when model is empty), and quantity. The same text goes
     * into the tooltip. Enabling the button here is what makes the slot clickable.
     */
    private void link(ShopDepository shopDepositary, JButton button) {

        try {
            // Enabled first, so the slot is already clickable even if building the text below
            // throws.
            button.setEnabled(true);
            // The <html> prefix makes Swing render the caption as HTML, one centred line per
            // field. The quantity is joined in its plain toString form, not through the decimal
            // formatter the cards use, so the slot may show it with different digits.
            button.setText("<html>"
            					+ "<center>"
            					+ shopDepositary.getVipId()
            					+ " <center>"
            					+ "<center>"
            					+ shopDepositary.getName()
            					+ "</center>"
            					+ (shopDepositary.getPhone() != null && shopDepositary.getPhone().length() != 0 ? 
            							("<center>"
            							+  shopDepositary.getPhone() 
            							+ "</center>")
            						:"")
            					+ "<center>"
            					+ ((shopDepositary.getStkModel() != null && shopDepositary.getStkModel().length() != 0) ? shopDepositary.getStkModel()
            							: shopDepositary.getStkName()
            					   )
            					+ "</center>"
            					+ "<center>"
            					+ shopDepositary.getStkQty()
            					+ "</center>"
            					+"</html>");
            // The tooltip repeats the caption text exactly, built from the same fields in the same
            // order.
            button.setToolTipText("<html>"
					+ "<center>"
					+ shopDepositary.getVipId()
					+ " <center>"
					+ "<center>"
					+ shopDepositary.getName()
					+ "</center>"
					+ (shopDepositary.getPhone() != null && shopDepositary.getPhone().length() != 0 ? 
							("<center>"
							+  shopDepositary.getPhone() 
							+ "</center>")
						:"")
					+ "<center>"
					+ ((shopDepositary.getStkModel() != null && shopDepositary.getStkModel().length() != 0) ? shopDepositary.getStkModel()
							: shopDepositary.getStkName()
					   )
					+ "</center>"
					+ "<center>"
					+ shopDepositary.getStkQty()
					+ "</center>"
					+"</html>");
            button.setIconTextGap(4);
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * index is the 1-based slot (1..4). This first check compares the slot number with the whole
     * list size, not with the current page. refreshShopDepositary then checks again using the page
     * offset and leaves currentIndex at -1 if the slot is empty.
     */
    private void doPickDoc(int index) {

        if (index > shopDepositoryList.size()) {
            /** Message: It is empty, please try again */
            final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            displayMessage(false, msg.getMsg());
            return;
        }

        displayMessage(false, EMPTY);
		final int offset;
		// offset is the zero-based slot, used here only to choose which button to highlight.
		offset = index - 1;

		// Highlights the picked slot blue and resets the other three to the default gray.
		for (int i = 0; i < PAGE_COUNT; i++) {
			final JButton button;
			// Maps 0 to 3 onto f1 to f4, the same order in which initComponents adds them to the
			// grid.
			button = i==0?f1Button:i==1?f2Button:i==2?f3Button:f4Button;
			if ( i==offset ) {
				// The picked slot turns blue. restorePageButton sets it back to gray the next time
				// any page is drawn.
				button.setBackground(Color.blue);
			} else {
				final Color color;
				// The gray is parsed from the same string that restorePageButton uses, so both
				// agree on the colour of unpicked slots.
				color = getColor("240,240,240");
				button.setBackground(color);
			}
		}

        final int indexOnPage;
        // Converts the slot to a 1-based list position: page 2, slot 3 gives (2-1)*4+3 = 7, which
        // is list index 6.
        indexOnPage = (currentPageIndex - 1) * PAGE_COUNT + index;
        // The 1-based list position goes to refreshShopDepositary, which either fills the collect
        // fields or leaves currentIndex at -1.
        refreshShopDepositary(indexOnPage);
        
    }
    
    /**
     * pickedIndex is 1-based. currentIndex is reset to -1 first, so if the position is past the
     * end, doCollect later rejects it instead of collecting against a stale record.
     */
    private void refreshShopDepositary(int pickedIndex) {
    	currentIndex = -1;
        // Example: with 6 deposits, page 2 slot 3 gives position 7, which is past 6. currentIndex
        // stays -1 and the fields keep the values of the previous pick.
        if (pickedIndex > shopDepositoryList.size()) {
            return;
        }
        currentIndex = pickedIndex;
    	// currentIndex is 1-based, so 1 is subtracted to read the list: position 7 is list index
    	// 6.
    	final ShopDepository depository = (ShopDepository) shopDepositoryList.get(currentIndex  - 1);
    	cVipIdTextField.setText(depository.getVipId());
    	cVipNameTextField.setText(depository.getName());
    	cVipPhoneTextField.setText(depository.getPhone());
    	cStkIdTextField.setText(depository.getStkId());
    	cStkNameTextField.setText(depository.getStkName());
    	cStkModelTextField.setText(depository.getStkModel());
    	cUomIdTextField.setText(depository.getUomId());
    	// Both pickers are non-editable, so the dates shown here are read-only copies of the
    	// record.
    	cDepositDateDatePicker.setDate(depository.getDepositDate());
    	cCollectionDateDatePicker.setDate(depository.getCollectDate());
    	// Stock qty and total collected are shown in the shared decimal format. The balance below
    	// is computed from the raw values and formatted afterwards.
    	cStkQtyTextField.setText(Formatting.getDecimalFormatInstance().format(depository.getStkQty()));
    	cCollectQtyTextField.setText(Formatting.getDecimalFormatInstance().format(depository.getTotalCollectQty()));
    	// Balance shown = stock qty minus total collected, e.g. 10 - 3 = 7. Either value being
    	// null throws here.
    	cBalanceQtyTextField.setText(Formatting.getDecimalFormatInstance().format(depository.getStkQty().subtract(depository.getTotalCollectQty())));
    	// Cleared so a quantity typed for the previous deposit is not carried over.
    	cCollectingQtyTextField.setText("");
    }
    
    
	/**
	 * Reloads the shop's active deposits (STATUS_FLG 'A') in rec key order and rebuilds the paging
	 * from page 1. With no rows, the buttons stay cleared and maxPageIndex stays 1.
	 */
	private void loadingDocument() {
		// Slots are cleared before the query, so old deposits disappear even when the new query
		// finds nothing.
		restorePageButton();
		// Cleared together with the page indexes, so every reload starts again from page 1 of 1.
		shopDepositoryList.clear();
    	maxPageIndex = 1 ;
    	currentPageIndex = 1;

		// Only rows with STATUS_FLG 'A' for this shop, ordered by REC_KEY, so each deposit keeps
		// its slot position across reloads as long as no rows change.
		final List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SHOP_DEPOSITORY WHERE SHOP_ID = ? AND STATUS_FLG = 'A' ORDER BY REC_KEY ASC" , new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId}, ShopDepository.class);
		// With no rows the method ends before displayCurrentPage, so next and previous keep
		// whatever enabled state they had before this reload.
		if (entities == null || entities.isEmpty()) {
			return ;
		}
		// The remote result is copied into the field list, and all later index arithmetic works on
		// this list.
		shopDepositoryList.addAll(entities);
		
    	final int maxSize = shopDepositoryList.size();
    	// Ceiling division by 4: 9 rows give 3 pages, 8 rows give 2 pages.
    	maxPageIndex = ( maxSize % PAGE_COUNT ) > 0 ? (( maxSize / PAGE_COUNT ) + 1) : (maxSize / PAGE_COUNT);
    	// Draws page 1, which also sets the paging buttons for the new page count.
    	displayCurrentPage();
	}
	
    private void displayMessage(boolean error, String message) {
    }
	
	/**
	 * Needs a selected line. It also reads the doc selection without checking it; this holds
	 * because the item list is only filled while a doc is selected. The rec key is stored so
	 * doDeposit can link the deposit to this POS line.
	 */
	private void doPickOk() {
		// With no item selected nothing happens, and the pick card stays shown.
		if ( false == itemSelectionModel.isSelectionEmpty() ) {
            final int selectionIndex = itemSelectionModel.getMinSelectionIndex();
            final Posline line = poslineList.get(selectionIndex);
            final int selectionMasIndex = masSelectionModel.getMinSelectionIndex();
            final Posmas mas = posmasList.get(selectionMasIndex);
            final String selectedStkId = line.getStkId();
            final String selectedStkName = line.getName();
            
            docIdTextField.setText(mas.getDocId());
            vipIdTextField.setText(mas.getVipId());
            vipNameTextField.setText(mas.getName());
            // The phone is looked up again by VIP ID here, not taken from the painted table cell.
            vipPhoneTextField.setText(getVipPhone(mas.getVipId()));
            // The deposit date shown is always today; it is not sent in the parameter string.
            depositDateDatePicker.setDate(BusinessUtility.today());
            stkIdTextField.setText(selectedStkId);
            stkNameTextField.setText(selectedStkName);
            uomIdTextField.setText(line.getUomId());
            stkModelTextField.setText(line.getModel());
            // The line's full stock qty is shown. doDeposit parses this text back and uses it as
            // the upper bound for the deposit qty.
            stkQtyTextField.setText(Formatting.getDecimalFormatInstance().format(line.getStkQty()));
            currentPoslineRecKey = line.getRecKey();
            ((CardLayout)mainPanel.getLayout()).show(mainPanel, "Card.deposit");
		}
	}
	
	/**
	 * Resets the doc date to today. When the date actually changes, the picker's listener reloads
	 * the list.
	 */
	private void doSelectDeposit() {
		// The pick card opens on today's docs each time, so a date chosen on an earlier visit is
		// not kept.
		docDateDatePicker.setDate(BusinessUtility.today());
		((CardLayout)mainPanel.getLayout()).show(mainPanel, "Card.pick");
	}
	
	/**
	 * Reloads deposits on every entry, so the collect card reflects the latest server state.
	 */
	private void doSelectCollect() {
		loadingDocument();
		((CardLayout)mainPanel.getLayout()).show(mainPanel, "Card.collect");
	}
	
	/**
	 * Validates the deposit card and sends it to the CUSTOMIZEDEPOSIT web action. Each required
	 * field that is empty just moves focus there, with no message. Quantity errors show a message.
	 * Only an "OK" reply prints the optional report and closes the dialog.
	 */
	private void doDeposit() {
		// Field text is read once at the start. The checks below test VIP ID, VIP name, collection
		// date and stock name for presence, then the two quantities.
		final String docId = docIdTextField.getText();
		final String vipId = vipIdTextField.getText();
		final String vipName = vipNameTextField.getText();
		final String vipPhone = vipPhoneTextField.getText();
		final String stkId = stkIdTextField.getText();
		final String stkName = stkNameTextField.getText();
		final String stkModel = stkModelTextField.getText();
		final String uomId = uomIdTextField.getText();
		final String stkQtyString = stkQtyTextField.getText();
		final String depositQtyString = depositQtyTextField.getText();
		final Date collectDate = collectionDateDatePicker.getDate();
		
		/* VIP ID */
		if ( vipId == null || vipId.length() == 0 ) {
			// Focus moves to the first empty required field, and the method ends without any
			// message.
			vipIdTextField.requestFocusInWindow();
			return ;
		}
		/* VIP Name */
		if ( vipName == null || vipName.length() == 0 ) {
			vipNameTextField.requestFocusInWindow();
			return ;
		}
		/* Collection Date */
		if ( collectDate == null ) {
			// The collection date is the only date the user chooses on this card; its picker is
			// left editable in initComponents.
			collectionDateDatePicker.requestFocusInWindow();
			return ;
		}
		/* Stk Name */
		if ( stkName == null || stkName.length() == 0 ) {
			stkNameTextField.requestFocusInWindow();
			return ;
		}
		/* current pos line rec key*/
		if ( currentPoslineRecKey == null ) {
			// Without a picked POS line there is nothing to link the deposit to, so the method
			// ends without a message.
			return ;
		}
		// Deposit quantity must be > 0 and at most the line's stock qty. For example, a line of 5
		// accepts 1 to 5.
		final BigDecimal stkQty = EpbPosCommonUtility.getNumber(stkQtyString);
		// getNumber turns the formatted text back into a number. A null result is handled the same
		// as no quantity at all.
		final BigDecimal depositQty = EpbPosCommonUtility.getNumber(depositQtyString);
		if ( depositQty == null || depositQty.compareTo(ZERO) <= 0 ) {
			/* Please type qty */
        	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
        	// A null parent places the message in the middle of the screen, not over this dialog.
        	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        	depositQtyTextField.requestFocusInWindow();
			return ;
		}

		// A null stkQty (unparsable field) makes compareTo throw here.
		if ( depositQty.compareTo(stkQty) > 0 ) {
			/* Deposit qty is greater than stk qty */
        	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_9", MSG_ID_9, null);
        	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        	depositQtyTextField.requestFocusInWindow();
			return ;
		}
		
		// Sent as KEY^=^value pairs joined by '^', for example "VIP_ID^=^V1^VIP_NAME^=^Ann^...". A
		// value that contains '^' would break this split. STK_QTY carries the entered deposit qty,
		// not the line qty. The collection date is sent as yyyyMMdd.
		final String parameter = 
			"VIP_ID" 			+ "^=^" + vipId			 +
			"^" +
			"VIP_NAME" 			+ "^=^" + vipName			 +
			"^" +
			"VIP_PHONE" 		+ "^=^" + vipPhone		 +
			"^" +
			"STK_ID" 			+ "^=^" + stkId			 +
			"^" +
			"STK_NAME" 			+ "^=^" + stkName			 +
			"^" +
			"STK_MODEL" 		+ "^=^" + stkModel			 +
			"^" +
			"UOM_ID" 			+ "^=^" + uomId			 +
			"^" +
			"STK_QTY" 			+ "^=^" + depositQty			 +
			"^" +
			"COLLECTION_DATE" 	+ "^=^" + YYYYMMDD_DATEFORMAT.format(collectDate)	 +
			"^" +
			"DOC_ID" 			+ "^=^" + docId			 +
			"^" +
			"SHOP_ID" 			+ "^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId +
			"^" +
			"POS_LINE_REC_KEY" 	+ "^=^" + currentPoslineRecKey +
			"";

        // A new consumer is made for each call, and nothing from it is kept after this method
        // returns.
        final EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        // Calls the common web service entry with commonWsAction and CUSTOMIZEDEPOSIT. Site, org,
        // location and user come from the session and the POS setting, the parameter string
        // carries the card values, and the nine arguments after it are null.
        final ReturnValueManager valueManager = consumer.consumeCommonWsInterface(
	        	EpbSharedObjects.getCharset(), 
	            "commonWsAction", 
	            "CUSTOMIZEDEPOSIT", 
	            "XPOS", 
	            EpbSharedObjects.getSiteNum(),
	            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
	            EpbPosGlobal.epbPoslogic.epbPosSetting.locId, 
	            EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
	            parameter,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null);
        // Three failure levels: no response, a negative response, or a message ID other than "OK".
        // In every case the dialog stays open; only the last one shows the server message.
        if (EpbWebServiceConsumer.isResponsive(valueManager) == false) {
       	 	// No response ends the method without a message. The card keeps its values, so Deposit
       	 	// can be pressed again.
       	 	return;
        } else if (EpbWebServiceConsumer.isPositiveResponse(valueManager) == false) {
       	 	return;
        } else if (!OK.equals(valueManager.getMsgID())) {
            // The server's own message and title are shown as they came back.
            JOptionPane.showMessageDialog(null, valueManager.getMsg(), valueManager.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
       	 	return;
        }
        
        // A report prints only when depository printing is "Y" and a deposit report file is set.
        // The reply message is taken as the report rec key.
        if ( "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptDepositoryCont) 
        		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptDepositFile != null 
        		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptDepositFile.length() != 0) {
        	// Example: a reply message of 12345 would be handed to the report printer as the rec
        	// key 12345.
        	String recKey = valueManager.getMsg();
            LOG.debug("report rec key:" + recKey);
            EpbPosCommonUtility.printOnlineIReport("XPOS", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptDepositFile, recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
        }
    	// The Done message box is modal, so the user dismisses it before doExit closes the dialog.
    	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
    	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
    	doExit();
	}
	
	/**
	 * Validates the collect card against the picked deposit and sends CUSTOMIZECOLLECT.
	 * currentIndex is 1-based and is -1 when nothing valid is picked.
	 */
	private void doCollect() {
        // Example: with 5 deposits, currentIndex must be between 1 and 5. The -1 left by an empty
        // slot fails here.
        if ( currentIndex < 1 || currentIndex > shopDepositoryList.size()) {
        	LOG.debug("Invalid index");
            return;
        }
        // The record is read from the list at the time of submit, so the checks below compare the
        // card with the list's current content.
        final ShopDepository depository = (ShopDepository) shopDepositoryList.get(currentIndex  - 1);
    	// A null text becomes EMPTY, so the equals calls below always have a non-null receiver.
    	final String vipId = cVipIdTextField.getText() == null ? EMPTY : cVipIdTextField.getText();
		final String stkId = cStkIdTextField.getText() == null ? EMPTY : cStkIdTextField.getText();
    	// The shown VIP and stock must still match the record at currentIndex. If they differ, the
    	// collection is refused.
    	if (vipId.equals(depository.getVipId()) == false) {
        	LOG.debug("Invalid vip ID");
    		return ;
    	}
    	if (stkId.equals(depository.getStkId()) == false) {
        	LOG.debug("Invalid stk ID");
    		return ;
    	}
    	// Parsed from the editable field, which refreshShopDepositary empties on each new pick.
    	final BigDecimal collectingQty = EpbPosCommonUtility.getNumber(cCollectingQtyTextField.getText());
		if ( collectingQty == null || collectingQty.compareTo(ZERO) <= 0 ) {
			/* Please type qty */
        	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
        	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        	cCollectingQtyTextField.requestFocusInWindow();
			return ;
		}
		// Collecting qty must be > 0 and at most stkQty - totalCollectQty, e.g. 10 - 3 allows up to 7.
		if ( collectingQty.compareTo(depository.getStkQty().subtract(depository.getTotalCollectQty())) > 0 ) {
			/* Collecting qty is greater than balance qty */
        	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
        	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        	cCollectingQtyTextField.requestFocusInWindow();
			return ;
		}
		// Same KEY^=^value format as doDeposit; the server locates the deposit by REC_KEY.
		final String parameter = 
			"REC_KEY" 			+ "^=^" + depository.getRecKey() +
			"^" +
			"COLLECT_QTY" 	 	+ "^=^" + collectingQty +
			"^" +
			"SHOP_ID" 			+ "^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId +
			"";
        final EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        // Same entry point as doDeposit, with CUSTOMIZECOLLECT. Only REC_KEY, COLLECT_QTY and
        // SHOP_ID are sent; no other detail of the deposit goes with them.
        final ReturnValueManager valueManager = consumer.consumeCommonWsInterface(
	        	EpbSharedObjects.getCharset(), 
	            "commonWsAction", 
	            "CUSTOMIZECOLLECT", 
	            "XPOS", 
	            EpbSharedObjects.getSiteNum(),
	            EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
	            EpbPosGlobal.epbPoslogic.epbPosSetting.locId, 
	            EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
	            parameter,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null,
	            null);
        // Failure handling matches doDeposit. No response or a negative one ends the method
        // without a message, any message ID other than OK shows the server text, and in every case
        // the dialog stays open.
        if (EpbWebServiceConsumer.isResponsive(valueManager) == false) {
       	 	return;
        } else if (EpbWebServiceConsumer.isPositiveResponse(valueManager) == false) {
       	 	return;
        } else if (!OK.equals(valueManager.getMsgID())) {
            JOptionPane.showMessageDialog(null, valueManager.getMsg(), valueManager.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
       	 	return;
        }
        
        // The report prints only when depository printing is "Y" and a collect report file is set;
        // the reply message is used as the report rec key.
        if ( "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptDepositoryCont)
        		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptCollectFile != null 
        		&& EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptCollectFile.length() != 0 ) {
        	String recKey = valueManager.getMsg();
            LOG.debug("report rec key:" + recKey);
            EpbPosCommonUtility.printOnlineIReport("XPOS", EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRptCollectFile, recKey, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
        }
    	final EpMsg msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosDepositoryDialog.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
    	JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
    	// After a successful collection the dialog closes. The deposit list is not reloaded, since
    	// the window is gone.
    	doExit();
	}
	
	
    @Override
    public void doExit() {
        // dispose releases the window. The window was set to DISPOSE_ON_CLOSE, so the title-bar
        // close and every Exit button end the same way.
        dispose();
    }
    
    /**
     * Clears all four paging slots (text, icon, tooltip), disables them and resets their color. It
     * runs before every page draw so that slots with no record cannot be clicked.
     */
    private void restorePageButton() {
        try {
            displayMessage(false, EMPTY);
            // Parsed once per call and applied to all four slots.
            final Color defaultColor= getColor("240,240,240");
            for (int i = 0; i < PAGE_COUNT; i++) {
                final JButton button;
                button = i==0?f1Button:i==1?f2Button:i==2?f3Button:f4Button;
                // Text, icon and tooltip are all cleared, which also removes the placeholder
                // captions (1) to (4) from initComponents.
                button.setText("");
                button.setIcon(null);
                button.setToolTipText(null);
                // Disabled slots ignore clicks, so a slot left blank here can never reach
                // doPickDoc.
                button.setEnabled(false);
                button.setBackground(defaultColor);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    
	/**
	 * Parses "r,g,b" such as "240,240,240" into a Color. It returns null for empty input, a count
	 * other than three, or a non-integer part. Values outside 0..255 make the Color constructor
	 * throw.
	 */
	private Color getColor(String rgbValues) {
        if (rgbValues == null || rgbValues.isEmpty()) {
            return null;
        }
        // A limit of -1 keeps trailing empty parts, so "1,2," counts as three parts and then fails
        // to parse.
        final String[] rgb = rgbValues.split(",", -1);
        if (rgb.length != 3) {
            return null;
        }
        int[] rgbInt = new int[3];
        for (int i = 0; i < 3; i++) {
            try {
                // trim lets spaced input such as "240, 240, 240" parse.
                rgbInt[i] = Integer.parseInt(rgb[i].trim());
            } catch (Throwable throwable) {
                return null;
            }
        }
        final Color color = new Color(rgbInt[0], rgbInt[1], rgbInt[2]);
        return color;
    }
    
	/**
	 * Renderer for the item table: transparent unless selected, gray line numbers, and
	 * right-aligned formatted quantity in column 3.
	 */
	private class TableCellRenderer extends DefaultTableCellRenderer {
		/**
		 * Two pixels of empty space on every side of each cell.
		 */
		private final Border PADDING_BORDER = new EmptyBorder(2, 2, 2, 2);

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			// hasFocus is passed as false, so no focus border is drawn; PADDING_BORDER replaces
			// it.
			super.getTableCellRendererComponent(table, value, isSelected,
					false, row, column);
			// Unselected cells are transparent, so the transparent table lets the panel behind
			// show through. Selected cells paint the selection background.
			setOpaque(isSelected);
			if (!isSelected) {
				// Foreground is set only for unselected cells. Selected cells keep the selection
				// foreground that the superclass set.
				setForeground(0 == column ? Color.GRAY : Color.BLACK);
			}
			// Alignment is set on every call because one renderer instance paints all columns.
			// Without the reset, column 3's right alignment would carry over to later cells.
			setHorizontalAlignment( 3 == column ? SwingConstants.TRAILING : SwingConstants.LEADING);
			if (3 == column && value != null) {
				// Replaces the text the superclass took from toString with the shared decimal
				// format. A null value keeps the superclass's empty text.
				setText(Formatting.getDecimalFormatInstance().format(value));
			}
			setBorder(PADDING_BORDER);

			// The same component is returned for every cell, as DefaultTableCellRenderer is
			// designed to be reused.
			return this;
		}

	}
    
    /**
     * Maps a doc row to the master columns; the date is shown as yyyyMMdd. Any other column index
     * returns the entity itself.
     */
    private Object getMasTableValueAt(int rowIndex, int columnIndex) {
        // rowIndex comes from the table. With no sorter it indexes posmasList directly.
        final Posmas posmas = posmasList.get(rowIndex);
        if (posmas == null) {
            return null;
        }
        if (MAS_COLUMN_DOC_DATE == columnIndex) {
            // A new formatter is built for each cell, so painting never touches the shared static
            // YYYYMMDD_DATEFORMAT.
            return new SimpleDateFormat("yyyyMMdd").format(posmas.getDocDate());
        } else if (MAS_COLUMN_DOC_ID == columnIndex) {
            return posmas.getDocId();
        } else if (MAS_COLUMN_VIP_ID == columnIndex) {
            return posmas.getVipId();
        } else if (MAS_COLUMN_VIP_NAME == columnIndex) {
            return posmas.getName();
        } else if (MAS_COLUMN_VIP_PHONE == columnIndex) {
            // This runs a query per painted cell; see getVipPhone.
            return  getVipPhone(posmas.getVipId());
        } else {
            // Not reached for the five defined columns.
            return posmas;
        }
    }
    
    /**
     * Maps a POS line to the item columns; any other column index returns the line itself.
     */
    private Object getItemTableValueAt(int rowIndex, int columnIndex) {
        final Posline posline = poslineList.get(rowIndex);
        if (posline == null) {
            return null;
        }
        if (ITEM_COLUMN_LINE_NO == columnIndex) {
            // The line number, painted in gray by the renderer.
            return posline.getLineNo();
        } else if (ITEM_COLUMN_STK_ID == columnIndex) {
            return posline.getStkId();
        } else if (ITEM_COLUMN_NAME == columnIndex) {
            return posline.getName();
        } else if (ITEM_COLUMN_UOM_QTY == columnIndex) {
            return posline.getStkQty();
        } else if (ITEM_COLUMN_UOM == columnIndex) {
            return posline.getUomId();
        } else {
            return posline;
        }
    }
    
    /**
     * Commons Logging logger for the debug traces in doDeposit and doCollect. Errors caught in
     * this class go through java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(PosDepositoryDialog.class);
	
    /**
     * Holds ShopDepository rows typed as Object and is filled only by loadingDocument. Paging
     * reads it by zero-based index, while currentIndex refers to it by 1-based position.
     */
    private final List<Object> shopDepositoryList = new ArrayList<Object>();
    /**
     * Given to the utility in setParameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    /**
     * One instance for the life of the dialog. preInit fills it, and every message lookup and
     * getVipPhone read it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private static final String SPLIT_REGEX = ",";
    /**
     * Used to clear the message area and as the null substitute in doCollect.
     */
    private static final String EMPTY = "";
    /**
     * Compared with the reply's message ID in doDeposit and doCollect. Any other ID is treated as
     * a failure and its text is shown.
     */
    private static final String OK = "OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * SimpleDateFormat is not thread-safe, and this instance is static; it is only used from event
     * handlers here.
     */
    private static final SimpleDateFormat YYYYMMDD_DATEFORMAT = new SimpleDateFormat("yyyyMMdd");
    
    /**
     * Rec key of the line picked in doPickOk. It is null until a line is picked, and doDeposit
     * returns without a message while it is null.
     */
    private BigDecimal currentPoslineRecKey;
    
    /**
     * 1-based position in shopDepositoryList of the picked deposit; -1 means none.
     */
    private int currentIndex = -1;
    /**
     * The 1-based page shown on the collect card. changePage keeps it within 1 to maxPageIndex,
     * and loadingDocument resets it to 1.
     */
    private int currentPageIndex = 1;
    /**
     * Number of pages, at least 1 even when there are no deposits.
     */
    private int maxPageIndex = 1;
    /**
     * Slots per page. The f1..f4 selection code and the "+ 3" in displayCurrentPage assume this is
     * 4.
     */
    private static final int PAGE_COUNT = 4;

    /**
     * The action fields are final and assigned once in the constructor, before the buttons are
     * bound to them.
     */
    private final Action selectDepositAction;
    private final Action selectCollectAction;
    private final Action selectExitAction;
    private final Action depositAction;
    private final Action depositExitAction;
    private final Action collectAction;
    private final Action exitAction;
    private final Action previousAction;
    private final Action nextAction;
    private final Action pickOkAction;
    private final Action pickCancelAction;
    
    private final AbstractTableModel masTableModel;
    private final javax.swing.ListSelectionModel masSelectionModel;
    /**
     * Kept as a field so the same listener instance stays registered on masSelectionModel.
     */
    private final javax.swing.event.ListSelectionListener listSelectionListener;
    private final List<Posmas> posmasList = new ArrayList<Posmas>();
    private final AbstractTableModel itemTableModel;
    private final javax.swing.ListSelectionModel itemSelectionModel;
    private final List<Posline> poslineList = new ArrayList<Posline>();
    
    /**
     * Column counts for both models. Each must match the number of column indexes defined for its
     * table below.
     */
    private static final int TABLE_COLUMN_COUNT_MAS					= 5;
    private static final int TABLE_COLUMN_COUNT_ITEM				= 5;
    private static final int MAS_COLUMN_DOC_DATE 					= 0;
    private static final int MAS_COLUMN_DOC_ID 						= 1;
    private static final int MAS_COLUMN_VIP_ID	 					= 2;
    private static final int MAS_COLUMN_VIP_NAME 					= 3;
    private static final int MAS_COLUMN_VIP_PHONE 					= 4;
    private static final int ITEM_COLUMN_LINE_NO 					= 0;
    private static final int ITEM_COLUMN_STK_ID	 					= 1;
    private static final int ITEM_COLUMN_NAME 						= 2;
    /**
     * Index 3, which TableCellRenderer hardcodes for right alignment and number formatting.
     */
    private static final int ITEM_COLUMN_UOM_QTY 					= 3;
    private static final int ITEM_COLUMN_UOM 						= 4;
    /**
     * Scale applied to sample fonts when sizing columns and the scroll bar, e.g. 12pt becomes
     * 21.6pt.
     */
    private static float FONT_MULTIPLIER = 1.8f;
   
	
     /**
      * Builds the four cards and adds them to mainPanel under the names that the CardLayout show
      * calls use. Those names must match exactly.
      */
     private void initComponents() {

        // Components are created first and configured afterwards. Every field here must exist
        // before the constructor's setAction and addMouseListener calls run.
        mainPanel = new javax.swing.JPanel();
        selectPanel = new javax.swing.JPanel();
        selectFunctionPanel = new javax.swing.JPanel();
        selectTopJLabel = new javax.swing.JLabel();
        selectLeftJLabel = new javax.swing.JLabel();
        selectDepositButton = new javax.swing.JButton();
        selectCollectButton = new javax.swing.JButton();
        selectExitButton = new javax.swing.JButton();
        selectRightJLabel = new javax.swing.JLabel();
        selectBottomJLabel = new javax.swing.JLabel();
        pickDocPanel = new javax.swing.JPanel();
        masTablePanel = new javax.swing.JPanel();
        docDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        docDateLabel = new javax.swing.JLabel();
        masScrollPane = new javax.swing.JScrollPane();
        masTable = new javax.swing.JTable();
        itemTablePanel = new javax.swing.JPanel();
        itemTitleLabel = new javax.swing.JLabel();
        itemTableScrollPane = new javax.swing.JScrollPane();
        itemTable = new javax.swing.JTable();
        pickFunctionPanel = new javax.swing.JPanel();
        pickLeftJLabel = new javax.swing.JLabel();
        pickOkButton = new javax.swing.JButton();
        pickCancelButton = new javax.swing.JButton();
        pickRightJLabel = new javax.swing.JLabel();
        collectPanel = new javax.swing.JPanel();
        numberPanel = new javax.swing.JPanel();
        previousButton = new javax.swing.JButton();
        itemJPanel = new javax.swing.JPanel();
        f1Button = new javax.swing.JButton();
        f2Button = new javax.swing.JButton();
        f3Button = new javax.swing.JButton();
        f4Button = new javax.swing.JButton();
        nextButton = new javax.swing.JButton();
        itemPanel = new javax.swing.JPanel();
        cVipIdLabel = new javax.swing.JLabel();
        cVipIdTextField = new javax.swing.JTextField();
        cVipNameTextField = new javax.swing.JTextField();
        cVipNameLabel = new javax.swing.JLabel();
        cVipPhoneLabel = new javax.swing.JLabel();
        cVipPhoneTextField = new javax.swing.JTextField();
        cDepositDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cDepositDateLabel = new javax.swing.JLabel();
        cCollectionDateLabel = new javax.swing.JLabel();
        cCollectionDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        cStkIdLabel = new javax.swing.JLabel();
        cStkIdTextField = new javax.swing.JTextField();
        cStkNameLabel = new javax.swing.JLabel();
        cStkNameTextField = new javax.swing.JTextField();
        cStkModelLabel = new javax.swing.JLabel();
        cStkModelTextField = new javax.swing.JTextField();
        cStkQtyLabel = new javax.swing.JLabel();
        cStkQtyTextField = new javax.swing.JTextField();
        cUomIdLabel = new javax.swing.JLabel();
        cUomIdTextField = new javax.swing.JTextField();
        cDepositJSeparator = new javax.swing.JSeparator();
        cCollectQtyLabel = new javax.swing.JLabel();
        cCollectQtyTextField = new javax.swing.JTextField();
        cBalanceQtyLabel = new javax.swing.JLabel();
        cBalanceQtyTextField = new javax.swing.JTextField();
        cCollectingQtyTextField = new javax.swing.JTextField();
        cCollectingQtyLabel = new javax.swing.JLabel();
        functionPanel = new javax.swing.JPanel();
        leftJLabel = new javax.swing.JLabel();
        collectButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        rightJLabel = new javax.swing.JLabel();
        depositPanel = new javax.swing.JPanel();
        depositItemPanel = new javax.swing.JPanel();
        collectionDateLabel = new javax.swing.JLabel();
        collectionDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        vipIdLabel = new javax.swing.JLabel();
        vipIdTextField = new javax.swing.JTextField();
        vipIdLovButton = new javax.swing.JButton();
        docIdLabel = new javax.swing.JLabel();
        docIdTextField = new javax.swing.JTextField();
        vipNameTextField = new javax.swing.JTextField();
        vipNameLabel = new javax.swing.JLabel();
        vipPhoneLabel = new javax.swing.JLabel();
        vipPhoneTextField = new javax.swing.JTextField();
        depositDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        depositDateLabel = new javax.swing.JLabel();
        stkIdLabel = new javax.swing.JLabel();
        stkIdTextField = new javax.swing.JTextField();
        stkIdLovButton = new javax.swing.JButton();
        stkNameLabel = new javax.swing.JLabel();
        stkNameTextField = new javax.swing.JTextField();
        stkModelLabel = new javax.swing.JLabel();
        stkModelTextField = new javax.swing.JTextField();
        stkQtyLabel = new javax.swing.JLabel();
        stkQtyTextField = new javax.swing.JTextField();
        uomIdLabel = new javax.swing.JLabel();
        uomIdTextField = new javax.swing.JTextField();
        depositQtyLabel = new javax.swing.JLabel();
        depositQtyTextField = new javax.swing.JTextField();
        depositJSeparator = new javax.swing.JSeparator();
        depositFunctionPanel = new javax.swing.JPanel();
        depositLeftJLabel = new javax.swing.JLabel();
        depositButton = new javax.swing.JButton();
        depositExitButton = new javax.swing.JButton();
        depositRightJLabel = new javax.swing.JLabel();

        // Closing from the title bar disposes the window, the same result as doExit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Depository");
        // Fixed size, so the pinned column widths and the 200-pixel panel heights never need to
        // adapt.
        setResizable(false);

        // All four cards are stacked in this CardLayout. Only one is visible at a time, chosen by
        // name through show.
        mainPanel.setPreferredSize(new java.awt.Dimension(800, 600));
        mainPanel.setLayout(new java.awt.CardLayout());

        selectPanel.setPreferredSize(new java.awt.Dimension(800, 600));

        selectFunctionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        selectDepositButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectDepositButton.setText("Deposit");
        selectDepositButton.setToolTipText("Deposit");
        // Not focusable, so clicking it leaves keyboard focus where it was.
        selectDepositButton.setFocusable(false);
        selectDepositButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // The 23 by 23 size hints do not decide the size; GroupLayout gives these buttons 120 by
        // 120 below.
        selectDepositButton.setMaximumSize(new java.awt.Dimension(23, 23));
        selectDepositButton.setMinimumSize(new java.awt.Dimension(23, 23));
        selectDepositButton.setName("nextButton"); // NOI18N
        selectDepositButton.setOpaque(false);
        selectDepositButton.setPreferredSize(new java.awt.Dimension(23, 23));
        selectDepositButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        selectDepositButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectDepositButtonActionPerformed(evt);
            }
        });

        selectCollectButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectCollectButton.setText("Collect");
        selectCollectButton.setToolTipText("Collect");
        selectCollectButton.setFocusable(false);
        selectCollectButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        selectCollectButton.setMaximumSize(new java.awt.Dimension(23, 23));
        selectCollectButton.setMinimumSize(new java.awt.Dimension(23, 23));
        selectCollectButton.setName("nextButton"); // NOI18N
        selectCollectButton.setOpaque(false);
        selectCollectButton.setPreferredSize(new java.awt.Dimension(23, 23));
        selectCollectButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        selectCollectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectCollectButtonActionPerformed(evt);
            }
        });

        selectExitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        selectExitButton.setText("Exit");
        selectExitButton.setToolTipText("Cancel and Exit");
        selectExitButton.setFocusable(false);
        selectExitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        selectExitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        selectExitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        selectExitButton.setName("nextButton"); // NOI18N
        selectExitButton.setOpaque(false);
        selectExitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        selectExitButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        selectExitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectExitButtonActionPerformed(evt);
            }
        });

        // The buttons are fixed at 120 pixels, and the left and right labels stretch equally from
        // 205, which keeps the three buttons centred.
        javax.swing.GroupLayout selectFunctionPanelLayout = new javax.swing.GroupLayout(selectFunctionPanel);
        selectFunctionPanel.setLayout(selectFunctionPanelLayout);
        selectFunctionPanelLayout.setHorizontalGroup(
            selectFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectFunctionPanelLayout.createSequentialGroup()
                .addComponent(selectLeftJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(selectFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(selectFunctionPanelLayout.createSequentialGroup()
                        .addComponent(selectDepositButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectCollectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectExitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(selectRightJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE))
                    .addGroup(selectFunctionPanelLayout.createSequentialGroup()
                        .addGap(64, 64, 64)
                        .addComponent(selectBottomJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 238, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()))
            )
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, selectFunctionPanelLayout.createSequentialGroup()
                .addContainerGap(361, Short.MAX_VALUE)
                .addComponent(selectTopJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 238, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(277, 277, 277))
        );
        // Vertically, a 200-pixel top label and a 200-pixel bottom label frame the row of
        // 120-pixel buttons.
        selectFunctionPanelLayout.setVerticalGroup(
            selectFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(selectFunctionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(selectTopJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addGroup(selectFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(selectCollectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectDepositButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectRightJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectLeftJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(selectExitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(selectBottomJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        javax.swing.GroupLayout selectPanelLayout = new javax.swing.GroupLayout(selectPanel);
        selectPanel.setLayout(selectPanelLayout);
        // The select function panel fills the whole select card.
        selectPanelLayout.setHorizontalGroup(
            selectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 880, Short.MAX_VALUE)
            .addGroup(selectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(selectPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(selectFunctionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
            )
        );
        selectPanelLayout.setVerticalGroup(
            selectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 642, Short.MAX_VALUE)
            .addGroup(selectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(selectPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(selectFunctionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0))
            )
        );

        // The first card added. The constructor still shows Card.select explicitly after postInit.
        mainPanel.add(selectPanel, "Card.select");

        pickDocPanel.setPreferredSize(new java.awt.Dimension(800, 600));

        // Preferred size only; the pick card's layout fixes this panel at 200 pixels high.
        masTablePanel.setPreferredSize(new java.awt.Dimension(500, 500));

        docDateDatePicker.setName("collectionDateDatePicker"); // NOI18N

        docDateLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        docDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docDateLabel.setText("Doc Date:");
        docDateLabel.setName("collectionDateLabel"); // NOI18N

        // A 2-pixel light gray line border around the doc table.
        masScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray,2));
        masScrollPane.setOpaque(false);

        // The table's own font is 14-point plain; the sample labels in buildMasTable do not use
        // it.
        masTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        masTable.setOpaque(false);
        // Placing the table in the viewport here is what customizeTable relies on when it walks up
        // two parents to the scroll pane.
        masScrollPane.setViewportView(masTable);

        javax.swing.GroupLayout masTablePanelLayout = new javax.swing.GroupLayout(masTablePanel);
        masTablePanel.setLayout(masTablePanelLayout);
        // The date label and picker share one row at the top, and the scroll pane spans the full
        // width below them.
        masTablePanelLayout.setHorizontalGroup(
            masTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masTablePanelLayout.createSequentialGroup()
                .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
            .addGroup(masTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masTablePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(masScrollPane)
                    .addGap(0, 0, 0))
            )
        );
        // The scroll pane starts 30 pixels down, just under the 25-pixel date row.
        masTablePanelLayout.setVerticalGroup(
            masTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(masTablePanelLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(masTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(docDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(173, Short.MAX_VALUE))
            .addGroup(masTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(masTablePanelLayout.createSequentialGroup()
                    .addGap(30, 30, 30)
                    .addComponent(masScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addGap(2, 2, 2))
            )
        );

        itemTablePanel.setOpaque(false);

        itemTitleLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        itemTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // An English caption; no lookup in this class replaces it.
        itemTitleLabel.setText("Select Item");
        itemTitleLabel.setName("collectionDateLabel"); // NOI18N

        itemTableScrollPane.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.lightGray, 2));
        itemTableScrollPane.setOpaque(false);

        itemTable.setFont(new java.awt.Font("Microsoft YaHei", 0, 14)); // NOI18N
        itemTable.setOpaque(false);
        // As with masTable, customizeTable needs the table to sit in this viewport.
        itemTableScrollPane.setViewportView(itemTable);

        javax.swing.GroupLayout itemTablePanelLayout = new javax.swing.GroupLayout(itemTablePanel);
        itemTablePanel.setLayout(itemTablePanelLayout);
        itemTablePanelLayout.setHorizontalGroup(
            itemTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(itemTablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemTitleLabel)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(itemTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(itemTablePanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(itemTableScrollPane)
                    .addGap(0, 0, 0))
            )
        );
        itemTablePanelLayout.setVerticalGroup(
            itemTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(itemTablePanelLayout.createSequentialGroup()
                .addComponent(itemTitleLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 269, Short.MAX_VALUE))
            .addGroup(itemTablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(itemTablePanelLayout.createSequentialGroup()
                    .addGap(30, 30, 30)
                    .addComponent(itemTableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 242, Short.MAX_VALUE)
                    .addGap(2, 2, 2))
            )
        );

        pickFunctionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        pickOkButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pickOkButton.setText("OK");
        pickOkButton.setToolTipText("OK");
        pickOkButton.setFocusable(false);
        pickOkButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pickOkButton.setMaximumSize(new java.awt.Dimension(23, 23));
        pickOkButton.setMinimumSize(new java.awt.Dimension(23, 23));
        pickOkButton.setName("nextButton"); // NOI18N
        pickOkButton.setOpaque(false);
        pickOkButton.setPreferredSize(new java.awt.Dimension(23, 23));
        pickOkButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        pickOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pickOkButtonActionPerformed(evt);
            }
        });

        pickCancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        pickCancelButton.setText("Exit");
        pickCancelButton.setToolTipText("Exit");
        pickCancelButton.setFocusable(false);
        pickCancelButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        pickCancelButton.setMaximumSize(new java.awt.Dimension(23, 23));
        pickCancelButton.setMinimumSize(new java.awt.Dimension(23, 23));
        pickCancelButton.setName("nextButton"); // NOI18N
        pickCancelButton.setOpaque(false);
        pickCancelButton.setPreferredSize(new java.awt.Dimension(23, 23));
        pickCancelButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        pickCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pickCancelButtonActionPerformed(evt);
            }
        });

        // OK and Exit are 120 pixels wide between two stretching labels, which centres them.
        javax.swing.GroupLayout pickFunctionPanelLayout = new javax.swing.GroupLayout(pickFunctionPanel);
        pickFunctionPanel.setLayout(pickFunctionPanelLayout);
        pickFunctionPanelLayout.setHorizontalGroup(
            pickFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pickFunctionPanelLayout.createSequentialGroup()
                .addComponent(pickLeftJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(pickOkButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pickCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(pickRightJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        pickFunctionPanelLayout.setVerticalGroup(
            pickFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pickFunctionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pickFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(pickRightJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickLeftJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickCancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pickOkButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The doc table panel, item panel and button bar share the full width.
        javax.swing.GroupLayout pickDocPanelLayout = new javax.swing.GroupLayout(pickDocPanel);
        pickDocPanel.setLayout(pickDocPanelLayout);
        pickDocPanelLayout.setHorizontalGroup(
            pickDocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 880, Short.MAX_VALUE)
            .addGroup(pickDocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pickDocPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(pickDocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(pickFunctionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(masTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE)
                        .addComponent(itemTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0))
            )
        );
        // Docs get a fixed 200 pixels, the item table fills the middle, and the button bar keeps
        // its preferred height at the bottom.
        pickDocPanelLayout.setVerticalGroup(
            pickDocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 642, Short.MAX_VALUE)
            .addGroup(pickDocPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(pickDocPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(masTablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(itemTablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(pickFunctionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                )
            )
        );

        // The name used by the show call in doSelectDeposit.
        mainPanel.add(pickDocPanel, "Card.pick");

        collectPanel.setPreferredSize(new java.awt.Dimension(800, 600));

        numberPanel.setPreferredSize(new java.awt.Dimension(500, 500));

        previousButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // This icon is replaced when the constructor binds previousAction, which carries the same
        // image.
        previousButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-previous.png")));
        previousButton.setToolTipText("Cancel and Exit");
        previousButton.setFocusable(false);
        previousButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        previousButton.setMaximumSize(new java.awt.Dimension(23, 23));
        previousButton.setMinimumSize(new java.awt.Dimension(23, 23));
        previousButton.setName("nextButton"); // NOI18N
        previousButton.setOpaque(false);
        previousButton.setPreferredSize(new java.awt.Dimension(23, 23));
        previousButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        previousButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                previousButtonActionPerformed(evt);
            }
        });

        // The layout below stretches this panel across the card and fixes its height at 200
        // pixels.
        itemJPanel.setPreferredSize(new java.awt.Dimension(600, 57));
        // One row of four cells holds f1..f4. This must stay in step with PAGE_COUNT.
        itemJPanel.setLayout(new java.awt.GridLayout(1, 4));

        f1Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        // The caption (1) is a placeholder; restorePageButton clears it before the collect card is
        // first shown.
        f1Button.setText("(1)");
        f1Button.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        f1Button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        f1Button.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Each slot button passes its fixed slot number to doPickDoc through its handler.
        f1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f1ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f1Button);

        f2Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f2Button.setText("(2)");
        f2Button.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        f2Button.setFocusable(false);
        f2Button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        f2Button.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        f2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f2ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f2Button);

        f3Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f3Button.setText("(3)");
        f3Button.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        f3Button.setFocusable(false);
        f3Button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        f3Button.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        f3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f3ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f3Button);

        f4Button.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        f4Button.setText("(4)");
        f4Button.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
        f4Button.setFocusable(false);
        f4Button.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        f4Button.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        f4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                f4ButtonActionPerformed(evt);
            }
        });
        itemJPanel.add(f4Button);

        nextButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nextButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/go-next.png")));
        nextButton.setToolTipText("Cancel and Exit");
        nextButton.setFocusable(false);
        nextButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        nextButton.setMaximumSize(new java.awt.Dimension(23, 23));
        nextButton.setMinimumSize(new java.awt.Dimension(23, 23));
        nextButton.setName("nextButton"); // NOI18N
        nextButton.setOpaque(false);
        nextButton.setPreferredSize(new java.awt.Dimension(23, 23));
        nextButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        nextButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                nextButtonActionPerformed(evt);
            }
        });

        // Previous and next are 50 pixels wide on either side, and the slot panel takes the rest
        // of the width.
        javax.swing.GroupLayout numberPanelLayout = new javax.swing.GroupLayout(numberPanel);
        numberPanel.setLayout(numberPanelLayout);
        numberPanelLayout.setHorizontalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(itemJPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 776, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0))
        );
        // All three are 200 pixels high, matching the fixed 200-pixel height the collect card
        // gives numberPanel.
        numberPanelLayout.setVerticalGroup(
            numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(numberPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(numberPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(previousButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemJPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nextButton, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2))
        );

        itemPanel.setOpaque(false);

        cVipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cVipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cVipIdLabel.setText("Vip ID:");
        cVipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cVipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cVipIdLabel.setName("docId2Label"); // NOI18N
        cVipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only. refreshShopDepositary writes it, and doCollect compares it with the deposit's
        // VIP ID.
        cVipIdTextField.setEditable(false);
        cVipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cVipIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cVipIdTextField.setName("docId2TextField"); // NOI18N
        cVipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cVipNameTextField.setEditable(false);
        cVipNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cVipNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cVipNameTextField.setName("docId2TextField"); // NOI18N
        cVipNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cVipNameLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cVipNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cVipNameLabel.setText("Name:");
        cVipNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cVipNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cVipNameLabel.setName("docId2Label"); // NOI18N
        cVipNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cVipPhoneLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cVipPhoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cVipPhoneLabel.setText("Vip Phone:");
        cVipPhoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cVipPhoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cVipPhoneLabel.setName("docId2Label"); // NOI18N
        cVipPhoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cVipPhoneTextField.setEditable(false);
        cVipPhoneTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cVipPhoneTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cVipPhoneTextField.setName("docId2TextField"); // NOI18N
        cVipPhoneTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cDepositDateDatePicker.setEditable(false);
        cDepositDateDatePicker.setName("collectionDateDatePicker"); // NOI18N

        cDepositDateLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cDepositDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cDepositDateLabel.setText("Deposit Date:");
        cDepositDateLabel.setName("collectionDateLabel"); // NOI18N

        cCollectionDateLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cCollectionDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cCollectionDateLabel.setText("Collection Date:");
        cCollectionDateLabel.setName("collectionDateLabel"); // NOI18N

        cCollectionDateDatePicker.setEditable(false);
        cCollectionDateDatePicker.setName("collectionDateDatePicker"); // NOI18N

        cStkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cStkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cStkIdLabel.setText("Stk ID:");
        cStkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cStkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cStkIdLabel.setName("docId2Label"); // NOI18N
        cStkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only. doCollect compares its text with the deposit's stock ID, and the
        // collecting-qty pad passes it to PosChangeQtyDialog.
        cStkIdTextField.setEditable(false);
        cStkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cStkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cStkIdTextField.setName("docId2TextField"); // NOI18N
        cStkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cStkNameLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cStkNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cStkNameLabel.setText("Stk Name:");
        cStkNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cStkNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cStkNameLabel.setName("docId2Label"); // NOI18N
        cStkNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cStkNameTextField.setEditable(false);
        cStkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cStkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cStkNameTextField.setName("docId2TextField"); // NOI18N
        cStkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cStkModelLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cStkModelLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cStkModelLabel.setText("Model:");
        cStkModelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cStkModelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cStkModelLabel.setName("docId2Label"); // NOI18N
        cStkModelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cStkModelTextField.setEditable(false);
        cStkModelTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cStkModelTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cStkModelTextField.setName("docId2TextField"); // NOI18N
        cStkModelTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cStkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cStkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cStkQtyLabel.setText("Stk Qty:");
        cStkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cStkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cStkQtyLabel.setName("docId2Label"); // NOI18N
        cStkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cStkQtyTextField.setEditable(false);
        cStkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cStkQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cStkQtyTextField.setName("docId2TextField"); // NOI18N
        cStkQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cUomIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cUomIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cUomIdLabel.setText("Uom ID:");
        cUomIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cUomIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cUomIdLabel.setName("docId2Label"); // NOI18N
        cUomIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cUomIdTextField.setEditable(false);
        cUomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cUomIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cUomIdTextField.setName("docId2TextField"); // NOI18N
        cUomIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cCollectQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cCollectQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cCollectQtyLabel.setText("Collect Qty:");
        cCollectQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cCollectQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cCollectQtyLabel.setName("docId2Label"); // NOI18N
        cCollectQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        cCollectQtyTextField.setEditable(false);
        cCollectQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cCollectQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cCollectQtyTextField.setName("docId2TextField"); // NOI18N
        cCollectQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cBalanceQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cBalanceQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cBalanceQtyLabel.setText("Balance Qty:");
        cBalanceQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cBalanceQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cBalanceQtyLabel.setName("docId2Label"); // NOI18N
        cBalanceQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only. It shows stock qty minus total collected, the upper bound that doCollect
        // enforces.
        cBalanceQtyTextField.setEditable(false);
        cBalanceQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cBalanceQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cBalanceQtyTextField.setName("docId2TextField"); // NOI18N
        cBalanceQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        // Left editable, unlike the other text fields on this card.
        cCollectingQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        cCollectingQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        cCollectingQtyTextField.setName("docId2TextField"); // NOI18N
        cCollectingQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        cCollectingQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        cCollectingQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        cCollectingQtyLabel.setText("Collecting Qty:");
        cCollectingQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        cCollectingQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        cCollectingQtyLabel.setName("docId2Label"); // NOI18N
        cCollectingQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Label and field pairs are 120 and 200 pixels wide, laid out two pairs per row.
        javax.swing.GroupLayout itemPanelLayout = new javax.swing.GroupLayout(itemPanel);
        itemPanel.setLayout(itemPanelLayout);
        itemPanelLayout.setHorizontalGroup(
            itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, itemPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cDepositJSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 760, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(49, 49, 49))
            .addGroup(itemPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(itemPanelLayout.createSequentialGroup()
                        .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(itemPanelLayout.createSequentialGroup()
                                .addComponent(cCollectQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cCollectQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(cBalanceQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cBalanceQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(itemPanelLayout.createSequentialGroup()
                                .addComponent(cStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(cUomIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(itemPanelLayout.createSequentialGroup()
                                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cVipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cVipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cVipNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cVipNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                                        .addGap(133, 133, 133)))
                                .addComponent(cVipPhoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(cVipPhoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, itemPanelLayout.createSequentialGroup()
                                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cDepositDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cDepositDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cStkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cStkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cCollectionDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cCollectionDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(itemPanelLayout.createSequentialGroup()
                                        .addComponent(cStkModelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cStkModelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addGroup(itemPanelLayout.createSequentialGroup()
                                .addComponent(cStkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cStkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)))
                        .addGap(89, 89, 89))
                    .addGroup(itemPanelLayout.createSequentialGroup()
                        .addComponent(cCollectingQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cCollectingQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // Rows are 25 pixels high with related gaps between them, and a 2-pixel separator sits
        // under the dates.
        itemPanelLayout.setVerticalGroup(
            itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(itemPanelLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cVipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cVipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cVipNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cVipNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cVipPhoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cVipPhoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cDepositDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cDepositDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCollectionDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCollectionDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cDepositJSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cStkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cStkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cStkModelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cStkModelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cStkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cStkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cStkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cStkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cUomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cUomIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cCollectQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCollectQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cBalanceQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cBalanceQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(itemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(cCollectingQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cCollectingQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(24, Short.MAX_VALUE))
        );

        functionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        collectButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        collectButton.setText("Collect");
        collectButton.setToolTipText("Collect");
        collectButton.setFocusable(false);
        collectButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        collectButton.setMaximumSize(new java.awt.Dimension(23, 23));
        collectButton.setMinimumSize(new java.awt.Dimension(23, 23));
        collectButton.setName("nextButton"); // NOI18N
        collectButton.setOpaque(false);
        collectButton.setPreferredSize(new java.awt.Dimension(23, 23));
        collectButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        collectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                collectButtonActionPerformed(evt);
            }
        });

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        exitButton.setText("Exit");
        exitButton.setToolTipText("Cancel and Exit");
        exitButton.setFocusable(false);
        exitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        exitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        exitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        exitButton.setName("nextButton"); // NOI18N
        exitButton.setOpaque(false);
        exitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        exitButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        // Collect and Exit are centred like the other button bars, with labels stretching from 265
        // pixels on each side.
        javax.swing.GroupLayout functionPanelLayout = new javax.swing.GroupLayout(functionPanel);
        functionPanel.setLayout(functionPanelLayout);
        functionPanelLayout.setHorizontalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addComponent(leftJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(collectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(rightJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 265, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        functionPanelLayout.setVerticalGroup(
            functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(functionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(functionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(rightJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(leftJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout collectPanelLayout = new javax.swing.GroupLayout(collectPanel);
        collectPanel.setLayout(collectPanelLayout);
        // numberPanel, itemPanel and functionPanel are stacked over the full width.
        collectPanelLayout.setHorizontalGroup(
            collectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 880, Short.MAX_VALUE)
            .addGroup(collectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(collectPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(collectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(functionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(numberPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE)
                        .addComponent(itemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0))
            )
        );
        // The slot row gets a fixed 200 pixels at the top, the detail panel grows, and the button
        // bar keeps its preferred height.
        collectPanelLayout.setVerticalGroup(
            collectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 642, Short.MAX_VALUE)
            .addGroup(collectPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(collectPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(numberPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(2, 2, 2)
                    .addComponent(itemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(functionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                )
            )
        );

        // The name used by the show call in doSelectCollect.
        mainPanel.add(collectPanel, "Card.collect");

        depositPanel.setPreferredSize(new java.awt.Dimension(800, 600));

        depositItemPanel.setOpaque(false);

        collectionDateLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        collectionDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        collectionDateLabel.setText("Collection Date:");
        collectionDateLabel.setName("collectionDateLabel"); // NOI18N

        // Left editable; doDeposit requires a date here before sending.
        collectionDateDatePicker.setName("collectionDateDatePicker"); // NOI18N

        vipIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        vipIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipIdLabel.setText("Vip ID:");
        vipIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipIdLabel.setName("docId2Label"); // NOI18N
        vipIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipIdTextField.setEditable(false);
        vipIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        vipIdTextField.setName("docId2TextField"); // NOI18N
        vipIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        vipIdLovButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        vipIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        vipIdLovButton.setToolTipText("");
        // The VIP lookup button starts disabled, and no code in this class enables it.
        vipIdLovButton.setEnabled(false);
        vipIdLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        vipIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vipIdLovButtonActionPerformed(evt);
            }
        });

        docIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        docIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        docIdLabel.setText("Doc ID:");
        docIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        docIdLabel.setName("docId2Label"); // NOI18N
        docIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        docIdTextField.setEditable(false);
        docIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        docIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        docIdTextField.setName("docId2TextField"); // NOI18N
        docIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        vipNameTextField.setEditable(false);
        vipNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        vipNameTextField.setName("docId2TextField"); // NOI18N
        vipNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        vipNameLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        vipNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipNameLabel.setText("Name:");
        vipNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipNameLabel.setName("docId2Label"); // NOI18N
        vipNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhoneLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        vipPhoneLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        vipPhoneLabel.setText("Vip Phone:");
        vipPhoneLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        vipPhoneLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        vipPhoneLabel.setName("docId2Label"); // NOI18N
        vipPhoneLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        vipPhoneTextField.setEditable(false);
        vipPhoneTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        vipPhoneTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        vipPhoneTextField.setName("docId2TextField"); // NOI18N
        vipPhoneTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        depositDateDatePicker.setEditable(false);
        depositDateDatePicker.setName("collectionDateDatePicker"); // NOI18N

        depositDateLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        depositDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        depositDateLabel.setText("Deposit Date:");
        depositDateLabel.setName("collectionDateLabel"); // NOI18N

        stkIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        stkIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkIdLabel.setText("Stk ID:");
        stkIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkIdLabel.setName("docId2Label"); // NOI18N
        stkIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkIdTextField.setEditable(false);
        stkIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        stkIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkIdTextField.setName("docId2TextField"); // NOI18N
        stkIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkIdLovButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        stkIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/xpos/resources/zoom.png")));
        stkIdLovButton.setToolTipText("");
        // Disabled like the VIP lookup button.
        stkIdLovButton.setEnabled(false);
        stkIdLovButton.setMaximumSize(new java.awt.Dimension(100, 23));
        stkIdLovButton.setMinimumSize(new java.awt.Dimension(100, 23));
        stkIdLovButton.setPreferredSize(new java.awt.Dimension(100, 23));
        stkIdLovButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stkIdLovButtonActionPerformed(evt);
            }
        });

        stkNameLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        stkNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkNameLabel.setText("Stk Name:");
        stkNameLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkNameLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkNameLabel.setName("docId2Label"); // NOI18N
        stkNameLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkNameTextField.setEditable(false);
        stkNameTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        stkNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkNameTextField.setName("docId2TextField"); // NOI18N
        stkNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkModelLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        stkModelLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkModelLabel.setText("Model:");
        stkModelLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkModelLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkModelLabel.setName("docId2Label"); // NOI18N
        stkModelLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        stkModelTextField.setEditable(false);
        stkModelTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        stkModelTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkModelTextField.setName("docId2TextField"); // NOI18N
        stkModelTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        stkQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        stkQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        stkQtyLabel.setText("Stk Qty:");
        stkQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        stkQtyLabel.setName("docId2Label"); // NOI18N
        stkQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Read-only. Its value comes from doPickOk or from the quantity pad opened by a double
        // click.
        stkQtyTextField.setEditable(false);
        stkQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        stkQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        stkQtyTextField.setName(""); // NOI18N
        stkQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        uomIdLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        uomIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        uomIdLabel.setText("Uom ID:");
        uomIdLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        uomIdLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        uomIdLabel.setName("docId2Label"); // NOI18N
        uomIdLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        uomIdTextField.setEditable(false);
        uomIdTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        uomIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        uomIdTextField.setName(""); // NOI18N
        uomIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        depositQtyLabel.setFont(new java.awt.Font("SansSerif", 1, 13)); // NOI18N
        depositQtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        depositQtyLabel.setText("Deposit Qty:");
        depositQtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        depositQtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        depositQtyLabel.setName("docId2Label"); // NOI18N
        depositQtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        // Editable; doDeposit parses this text as the deposit qty.
        depositQtyTextField.setFont(new java.awt.Font("SansSerif", 0, 13)); // NOI18N
        depositQtyTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        depositQtyTextField.setName(""); // NOI18N
        depositQtyTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        javax.swing.GroupLayout depositItemPanelLayout = new javax.swing.GroupLayout(depositItemPanel);
        depositItemPanel.setLayout(depositItemPanelLayout);
        // Same 120- and 200-pixel pairs as the collect card, with 25-pixel lookup buttons beside
        // the VIP and stock IDs.
        depositItemPanelLayout.setHorizontalGroup(
            depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, depositItemPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(depositJSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 760, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(49, 49, 49))
            .addGroup(depositItemPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(depositItemPanelLayout.createSequentialGroup()
                        .addComponent(depositQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(depositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(collectionDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(collectionDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(depositItemPanelLayout.createSequentialGroup()
                        .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(uomIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(depositItemPanelLayout.createSequentialGroup()
                        .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(vipIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(vipNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(vipNameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                                .addGap(133, 133, 133)))
                        .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(vipPhoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(vipPhoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(4, 4, 4)
                                .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, depositItemPanelLayout.createSequentialGroup()
                        .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(depositDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(depositDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(depositItemPanelLayout.createSequentialGroup()
                                .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(stkModelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkModelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(depositItemPanelLayout.createSequentialGroup()
                        .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addGap(89, 89, 89))
        );
        // A 70-pixel gap sits above the first row, and 18-pixel gaps frame the separator.
        depositItemPanelLayout.setVerticalGroup(
            depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(depositItemPanelLayout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vipIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(docIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(vipNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhoneLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vipPhoneTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(depositDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(depositJSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkModelTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkModelLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkNameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(stkQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(uomIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(depositItemPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(depositQtyTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositQtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectionDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectionDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(183, Short.MAX_VALUE))
        );

        depositFunctionPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        depositButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        depositButton.setText("Deposit");
        depositButton.setToolTipText("Deposit");
        depositButton.setFocusable(false);
        depositButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        depositButton.setMaximumSize(new java.awt.Dimension(23, 23));
        depositButton.setMinimumSize(new java.awt.Dimension(23, 23));
        depositButton.setName("nextButton"); // NOI18N
        depositButton.setOpaque(false);
        depositButton.setPreferredSize(new java.awt.Dimension(23, 23));
        depositButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        depositButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                depositButtonActionPerformed(evt);
            }
        });

        depositExitButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        depositExitButton.setText("Exit");
        depositExitButton.setToolTipText("Cancel and Exit");
        depositExitButton.setFocusable(false);
        depositExitButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        depositExitButton.setMaximumSize(new java.awt.Dimension(23, 23));
        depositExitButton.setMinimumSize(new java.awt.Dimension(23, 23));
        depositExitButton.setName("nextButton"); // NOI18N
        depositExitButton.setOpaque(false);
        depositExitButton.setPreferredSize(new java.awt.Dimension(23, 23));
        depositExitButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        depositExitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                depositExitButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout depositFunctionPanelLayout = new javax.swing.GroupLayout(depositFunctionPanel);
        depositFunctionPanel.setLayout(depositFunctionPanelLayout);
        // Deposit and Exit are 120 pixels wide, and the side labels stretch to centre them.
        depositFunctionPanelLayout.setHorizontalGroup(
            depositFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(depositFunctionPanelLayout.createSequentialGroup()
                .addComponent(depositLeftJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(depositButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(depositExitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(depositRightJLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        depositFunctionPanelLayout.setVerticalGroup(
            depositFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(depositFunctionPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(depositFunctionPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(depositRightJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositLeftJLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositExitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(depositButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        javax.swing.GroupLayout depositPanelLayout = new javax.swing.GroupLayout(depositPanel);
        depositPanel.setLayout(depositPanelLayout);
        depositPanelLayout.setHorizontalGroup(
            depositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 880, Short.MAX_VALUE)
            .addGroup(depositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(depositPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(depositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(depositFunctionPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(depositItemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGap(0, 0, 0))
            )
        );
        // The detail panel grows, and the button bar keeps its preferred height at the bottom.
        depositPanelLayout.setVerticalGroup(
            depositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 642, Short.MAX_VALUE)
            .addGroup(depositPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(depositPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(depositItemPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(2, 2, 2)
                    .addComponent(depositFunctionPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                )
            )
        );

        // The name used by the show call in doPickOk.
        mainPanel.add(depositPanel, "Card.deposit");

        // GroupLayout gives mainPanel a preferred size of 880 by 642, which overrides the 800 by
        // 600 set on the panel itself.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 880, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE))
        );

        // pack sizes the dialog to these preferred sizes. setLocationRelativeTo in the constructor
        // runs after this and centres the packed window.
        pack();
    }
    
    /**
     * Slot buttons pass their 1-based slot number to doPickDoc.
     */
    private void f4ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	doPickDoc(4);
    }
    
    private void f3ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	doPickDoc(3);
    }                                        

    private void f2ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	doPickDoc(2);
    }                                        

    private void f1ButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	doPickDoc(1);
    }
    
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }
	
	private void previousButtonActionPerformed(java.awt.event.ActionEvent evt) {                                               
    }
	
	private void nextButtonActionPerformed(java.awt.event.ActionEvent evt) {                                               
    }
	
	private void collectButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
    
	private void depositButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
	private void depositExitButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
    private void selectDepositButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
	private void selectCollectButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
    private void selectExitButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
	
 	private void vipIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {
	}
    
 	private void stkIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {
 	}
 	
 	private void pickOkButtonActionPerformed(java.awt.event.ActionEvent evt) {
 	}
 	
 	private void pickCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {                                                
    }
 	
       
    /* TopPanel Declaration */
    public JPanel mainPanel;
    
    // Select
    public JPanel selectPanel;
    public JPanel selectFunctionPanel;
    private JLabel selectTopJLabel;
    private JLabel selectLeftJLabel;
    public JButton selectDepositButton;
    public JButton selectCollectButton;
    public JButton selectExitButton;
    private JLabel selectRightJLabel;
    private JLabel selectBottomJLabel;
    
    // Pick
    public JPanel pickDocPanel;
    public JPanel masTablePanel;
    /**
     * Its date filters the doc list, and setupTriggers reloads the list on every action event it
     * fires.
     */
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    private JScrollPane masScrollPane;
    /**
     * customizeTable expects this table inside masScrollPane.
     */
    private JTable masTable;
    private JPanel itemTablePanel;
    public JLabel itemTitleLabel;
    private JScrollPane itemTableScrollPane;
    private JTable itemTable;
    public JPanel pickFunctionPanel;
    private JLabel pickLeftJLabel;
    public JButton pickOkButton;
    public JButton pickCancelButton;
    private JLabel pickRightJLabel;
    
    // Collect
    public JPanel collectPanel;
    public JPanel numberPanel;
    public JButton previousButton;
    public JPanel itemJPanel;
    /**
     * The slot buttons f1 to f4 map to slots 0 to 3 in displayCurrentPage, doPickDoc and
     * restorePageButton.
     */
    public JButton f1Button;
    public JButton f2Button;
    public JButton f3Button;
    public JButton f4Button;
    /**
     * Its enabled state is set by displayCurrentPage, not by nextAction.
     */
    public JButton nextButton;
    private JPanel itemPanel;
    public JLabel cVipIdLabel;
    public JTextField cVipIdTextField;
    public JTextField cVipNameTextField;
    public JLabel cVipNameLabel;
    public JLabel cVipPhoneLabel;
    public JTextField cVipPhoneTextField;
    public JXDatePicker cDepositDateDatePicker;
    public JLabel cDepositDateLabel;
    public JLabel cCollectionDateLabel;
    public JXDatePicker cCollectionDateDatePicker;
    public JLabel cStkIdLabel;
    public JTextField cStkIdTextField;
    public JLabel cStkNameLabel;
    public JTextField cStkNameTextField;
    public JLabel cStkModelLabel;
    public JTextField cStkModelTextField;
    public JLabel cStkQtyLabel;
    public JTextField cStkQtyTextField;
    public JLabel cUomIdLabel;
    public JTextField cUomIdTextField;
    private JSeparator cDepositJSeparator;
    public JLabel cCollectQtyLabel;
    public JTextField cCollectQtyTextField;
    public JLabel cBalanceQtyLabel;
    public JTextField cBalanceQtyTextField;
    /**
     * The quantity to collect now. refreshShopDepositary clears it on each new pick.
     */
    public JTextField cCollectingQtyTextField;
    public JLabel cCollectingQtyLabel;
    public JPanel functionPanel;
    private JLabel leftJLabel;
    public JButton collectButton;
    public JButton exitButton;
    private JLabel rightJLabel;
    
    // Deposit
    public JPanel depositPanel;
    private JPanel depositItemPanel;
    public JLabel collectionDateLabel;
    /**
     * The planned collection date, sent as COLLECTION_DATE.
     */
    public JXDatePicker collectionDateDatePicker;
    public JLabel vipIdLabel;
    public JTextField vipIdTextField;
    public JButton vipIdLovButton;
    public JLabel docIdLabel;
    /**
     * Filled from the picked doc and sent as DOC_ID. doDeposit does not check it for presence.
     */
    public JTextField docIdTextField;
    public JTextField vipNameTextField;
    public JLabel vipNameLabel;
    public JLabel vipPhoneLabel;
    public JTextField vipPhoneTextField;
    public JXDatePicker depositDateDatePicker;
    public JLabel depositDateLabel;
    public JLabel stkIdLabel;
    public JTextField stkIdTextField;
    public JButton stkIdLovButton;
    public JLabel stkNameLabel;
    public JTextField stkNameTextField;
    public JLabel stkModelLabel;
    public JTextField stkModelTextField;
    public JLabel stkQtyLabel;
    public JTextField stkQtyTextField;
    public JLabel uomIdLabel;
    public JTextField uomIdTextField;
    public JLabel depositQtyLabel;
    /**
     * The only quantity field on the deposit card that accepts typing.
     */
    public JTextField depositQtyTextField;
    private JSeparator depositJSeparator;
    public JPanel depositFunctionPanel;
    private JLabel depositLeftJLabel;
    public JButton depositButton;
    public JButton depositExitButton;
    private JLabel depositRightJLabel;
    
}
