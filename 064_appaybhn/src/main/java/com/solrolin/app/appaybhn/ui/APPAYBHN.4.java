package com.solrolin.app.appaybhn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Defacc;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class APPAYBHN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceMenu;
    private BooleanBean componentEditable;

    private void setupTriggers() {
        try {
        drAccTypeComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    defaultDrAccIdLov();
                }
            }
        });

        EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                        // perform the task
                        currRateTextField.setText(getCurrencyRate().toString());
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        // The rate field's listener turns triggers off and straight back on with no work between.
        // A manual rate entry therefore starts no follow-up lookup.
        EpbApplicationUtility.findBinding(currRateTextField, bindingGroup)
				.addBindingListener(new UiTriggerBindingListener() {

					@Override
					public void targetChanged(Binding binding,
							PropertyStateEvent event) {
						// disable all bindings
						Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility
								.turnOffUiTriggers(bindingGroup,
										currRateTextField);
						// re-enable all bindings
						EpbApplicationUtility
								.turnOnUiTriggers(bindingToListenersMapping);
					}
				});

        EpbApplicationUtility.findBinding(bankCurrIdComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, bankCurrIdComboBox);
                        // perform the task
                        bankCurrRateTextField.setText(getBankCurrencyRate().toString());
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        // The bank rate listener, like the document rate listener, only toggles triggers and does
        // nothing else.
        EpbApplicationUtility.findBinding(bankCurrRateTextField, bindingGroup)
				.addBindingListener(new UiTriggerBindingListener() {

					@Override
					public void targetChanged(Binding binding,
							PropertyStateEvent event) {
						// disable all bindings
						Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility
								.turnOffUiTriggers(bindingGroup,
										bankCurrRateTextField);
						// re-enable all bindings
						EpbApplicationUtility
								.turnOnUiTriggers(bindingToListenersMapping);
					}
				});

        EpbApplicationUtility.findBinding(crAccIdTextField, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    // Changing the credit account may reset the bank currency and bank rate.
                    // Triggers are off meanwhile, so those programmatic writes do not start their
                    // own listeners.
                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, crAccIdTextField);
                        // perform the task
                        bringUpRelatedBankAccInfomation();
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        EpbApplicationUtility.findBinding(payModeComboBox, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        // disable all bindings
                        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, payModeComboBox);
                        // perform the task
                        bringUpAcc();
                        // re-enable all bindings
                        EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                    }
                });

        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup)
                .addBindingListener(new UiTriggerBindingListener() {

                    // The employee lookup runs only when the typed id is in the LOV's result list.
                    // Partial or unknown ids leave the department untouched.
                    @Override
                    public void targetChanged(Binding binding, PropertyStateEvent event) {
                        if (empIdLovButton.
                                getLov().
                                validateFromResultList(empIdTextField.getText())) {
                                bringUpEmpInformation();
                        }
                    }
                });

        typeComboBox.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // Both the pre-fill and the editability rules run only on SELECTED. A selection
                // change also fires a DESELECTED event for the old item, and acting on it would
                // run the work twice.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // perform the task
                    bringUpType();
                    // This must run after bringUpType. Type "E" locks the credit account field
                    // after it has been filled from the default account, and "F" locks the debit
                    // GL field the same way.
                    typeAutoControl();
                }
            }
        });
        
        appayotherTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // The listener waits for the final selection event, so the editors are not rebuilt
                // at every step of a drag.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // The Appayother editors are set up only for a single selected row. Multi-row or
                // empty selections leave the current editors in place.
                if (appayotherTable.getSelectedRows() != null && appayotherTable.getSelectedRows().length == 1) {
                    EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
                    int viewIndex = appayotherTable.getSelectedRows()[0];
                    // The row index is converted from view to model, so sorting or filtering the
                    // table does not pick the wrong record.
                    int modelIndex = appayotherTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                    setupEditorsForAppayother(columnToValueMapping);
                }
            }
        });

        EpbTableModel dtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();
        DataModel dtlDataModel = dtlEpbTableModel.getDataModel();
        // Totals are recalculated each time the detail data model finishes work, such as a load or
        // an edit. The line and other tables below follow the same rule.
        dtlDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateDtlTotals();
            }
        });

        EpbTableModel lineEpbTableModel = (EpbTableModel) appaylineTable.getModel();
        DataModel lineDataModel = lineEpbTableModel.getDataModel();
        lineDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateLineTotals();
            }
        });

        EpbTableModel otherEpbTableModel = (EpbTableModel) appayotherTable.getModel();
        DataModel otherDataModel = otherEpbTableModel.getDataModel();
        otherDataModel.addDataModelListener(new DataModelAdapter() {

            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateOtherTotals();
            }
        });
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * The rate is looked up by home org, the selected currency and the document date. A different
     * document date can give a different rate for the same currency.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    private BigDecimal getBankCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) bankCurrIdComboBox.getSelectedItem();
        Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }

    private void bringUpRelatedBankAccInfomation() {
        try {
            String accId = crAccIdTextField.getText();
            //return to initial state
            if (accId == null || "".equals(accId)) {
                return;
            }

            //validate account no.
            Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Accmas.class,
                    "SELECT * FROM ACCMAS " +
                    "WHERE ACC_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{accId, applicationHomeVariable.getHomeOrgId()}));

            //1. retrieve account currency id
            if (accmas != null) {
                String currId = accmas.getCurrId();

                // An account with no currency leaves the bank fields unchanged, not cleared.
                if (currId == null || "".equals(currId)) {
                    return;
                }

                //2. set bank currency id combo box
                bankCurrIdComboBox.setSelectedItem(currId);

                //3. retrieve bank currency rate
                BigDecimal currRate = getBankCurrencyRate();

                //4. set bank currency rate text field
                bankCurrRateTextField.setText(currRate.toString());
            } else {
                return;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void bringUpType() {
        try {
 			String type = typeComboBox.getSelectedItem() == null ? null :typeComboBox.getSelectedItem().toString();
			// Only types "E" and "F" use the NPCONTACC default account. Every other type leaves
			// both account fields untouched.
			if (type != null && (type.equals("E") || type.equals("F"))) {
				Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
						"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
						Arrays.asList(new Object[] { "NPCONTACC",applicationHomeVariable.getHomeOrgId() }));
				// Type "E" fills the credit account and "F" fills the debit GL account. If the
				// default row is missing, the target field is cleared.
				if (type != null && type.equals("E")) {
					if (defacc != null) {
						crAccIdTextField.setText(defacc.getAccId());
					} else {
						crAccIdTextField.setText(null);
					}
				}else if (type != null && type.equals("F")) {
					if (defacc != null) {
						drGlAccIdTextField.setText(defacc.getAccId());
					} else {
						drGlAccIdTextField.setText(null);
					}
				} 
			} 
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void typeAutoControl() {
		String type = typeComboBox.getSelectedItem() == null ? null : typeComboBox.getSelectedItem().toString();
		// "E" locks the credit account entry and "F" locks the debit GL entry. In each case the
		// other pair is handed to componentEditable. For all other types, all four components are
		// registered there.
		if (type != null && (type.equals("E") || type.equals("F"))) {
			if (type != null && type.equals("E")) {
				crAccIdTextField.setEditable(false);
				crAccIdLovButton.setEnabled(false);
				componentEditable.addComponent(drGlAccIdTextField);
				componentEditable.addComponent(drGlAccIdLovButton);			
			} else if (type != null && type.equals("F")) {
				drGlAccIdTextField.setEditable(false);
				drGlAccIdLovButton.setEnabled(false);
				componentEditable.addComponent(crAccIdTextField);
				componentEditable.addComponent(crAccIdLovButton);
			}
        } else {
        	componentEditable.addComponent(crAccIdTextField);
        	componentEditable.addComponent(crAccIdLovButton);
        	componentEditable.addComponent(drGlAccIdTextField);
        	componentEditable.addComponent(drGlAccIdLovButton);
        }
    }    
    
    private void defaultDrAccIdLov() {
        try {
            EpbTableModel appaydtlEpbTableModel = (EpbTableModel) appaydtlTable.getModel();

            // getSelectedItem is called with no null check here. Any failure is caught below and
            // shown as an error.
            String accType = drAccTypeComboBox.getSelectedItem().toString();

            if (accType != null && !"".equals(accType)) {
                // The DR_ACC_ID cell editor follows the account type. "G" uses a GL account list,
                // "S" supplier, "C" customer and "E" employee. Other values keep the editor
                // already registered.
                if ("G".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
                } else if ("S".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("SUPPLIER", applicationHomeVariable));
                } else if ("C".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("CUSTOMER", applicationHomeVariable));
                } else if ("E".equals(accType)) {
                    appaydtlEpbTableModel.registerEditorComponent("DR_ACC_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers are turned off before the department field is written, so that write starts
            // no other listener. The finally block turns them back on even after an early return
            // or a failure.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            //check if the input text field is empty
            if (empId == null || empId.length() == 0) {
                return;
            }

            //look up the employee
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP " +
                    "WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));

            //check if the emp id is valid
            if (epEmp == null) {
                return;
            }

            // A blank department on the employee record keeps the department already entered.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                // finally, re-enable all bindings
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    private void bringUpAcc() {
        try {
			String type = typeComboBox.getSelectedItem() == null ? null : typeComboBox.getSelectedItem().toString();
			// Type "F" manages the debit GL account through bringUpType, so the pay mode does not
			// change it here.
			if (type != null && type.equals("F")) {
				return;
			}else {
		        // Pay mode "B" fills the debit GL account from the APPREPAY default account, or
		        // clears it when no default exists. Mode "C" clears it, and any other mode leaves
		        // it as it is.
		        if ("B".equals(payModeComboBox.getSelectedItem().toString())) {
		        	Defacc defacc = (Defacc) EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
							"SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ",
							Arrays.asList(new Object[] { "APPREPAY",applicationHomeVariable.getHomeOrgId() }));
					if (defacc!=null) {
						if (defacc.getAccId()!=null && !"".equals(defacc.getAccId())) {
								drGlAccIdTextField.setText(defacc.getAccId());
							}else {
								drGlAccIdTextField.setText(null);
							}
					}else {
						drGlAccIdTextField.setText(null);
					}					
		        }else if ("C".equals(payModeComboBox.getSelectedItem().toString())) {
		        	drGlAccIdTextField.setText(null);
		        }	
			} 
		} catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
		}
	}

    private void setupListeners() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                    applicationHomeVariable.getHomeCharset(),
                    applicationHomeVariable.getHomeAppCode(),
                    APPAYBHN.class.getSimpleName(), "MSG_ID_7",
                    "View source",
                    null);
            viewSourceMenu = new JMenuItem("View Source");
            // The label is replaced by the message text looked up from MSG_ID_7, with "View
            // source" given as the fallback text.
            viewSourceMenu.setText(epMsg.getMsg());
            viewSourceMenu.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doViewSource(e);
                }
            });
            rightClickMenu.add(viewSourceMenu);

            //Action when right click in appaylineTable
            appaylineTable.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseClicked(MouseEvent e) {
                    action(e);
                }

                private void action(MouseEvent e) {
                    try {
                        int mods = e.getModifiers();
                        // Only right clicks open the popup. Other buttons return straight away.
                        if ((mods & MouseEvent.BUTTON3_MASK) == 0) {
                            //Non-right-mouse-button clicked, do nothing
                            return;
                        }

                        int viewIndex = appaylineTable.getSelectedRow();
                        if (viewIndex < 0) {
                            //Nothing is selected, do nothing
                            return;
                        }

                        int modelIndex = appaylineTable.convertRowIndexToModel(viewIndex);
                        // The converted model index is checked against the table's view row count.
                        // This guards against a row that vanished between selection and click.
                        if (modelIndex < 0 || modelIndex >= appaylineTable.getRowCount()) {
                            //Invalid selection, do nothing
                            return;
                        }

                        int columnIndex = appaylineTable.getSelectedColumn();
                        // The menu appears only when a cell column is selected as well as a row.
                        if (columnIndex >= 0) {
                            //Show popup menu
                            rightClickMenu.show(appaylineTable, e.getX(), e.getY());
                        }

                    } catch (Throwable t) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                        EpbExceptionMessenger.showExceptionMessage(t);
                    }
                }
            });



        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    public CurrencyComboBox bankCurrIdComboBox;
    public JTextField bankCurrRateTextField;
    private Appaybh componentBindingSource;
    public GeneralLovButton crAccIdLovButton;
    public JTextField crAccIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField deptIdTextField;
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public GeneralLovButton drGlAccIdLovButton;
    public JTextField drGlAccIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralSystemConstantComboBox payModeComboBox;
    public GeneralSystemConstantComboBox typeComboBox;
    private BindingGroup bindingGroup;

}
