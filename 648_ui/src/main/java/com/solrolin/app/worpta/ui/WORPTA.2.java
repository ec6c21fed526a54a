package com.solrolin.app.worpta.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.bririren.pst.entity.Worpt;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class WORPTA extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String genmatiSetting = "N";
    private String genmatirSetting = "N";
    private String defOptSetting = "Y";
    private String wodetailSetting;
    private BigDecimal currWoRecKey = null;
    private static final Character START = new Character('A');
    private static final Character STOP = new Character('B');
    public JTextField costIdTextField;
    public JTextField docIdTextField;
    public JTextField empIdTextField;
    public JTextField optErrIdTextField;
    public JTextField optIdTextField;
    public JTextField optNoTextField;
    public JTextField planQtyTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JLabel reportMsgLabel;
    public JTextField resourceIdTextField;
    public JTextField scanningTextField;
    public JTextField stkIdTextField;
    public JTextField userIdTextField;
    private BindingGroup bindingGroup;

    private void setupTriggers() {
        EpbApplicationUtility.findBinding(docIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                // Triggers on the other bound fields stay off while the check runs and text fields
                // are reset, so those updates cannot fire nested checks; they are switched back on
                // only after check finishes.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docIdTextField);
                optErrIdTextField.setText("");
                check("DOC_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(optNoTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optNoTextField);
                costIdTextField.setText(""); //clear the field first, then run checking
                check("OPT_NO");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(optIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            // Editing the operation ID clears the cost ID first, so a cost ID picked for the
            // previous operation is never checked against the new one.
            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, optIdTextField);
                costIdTextField.setText(""); //clear the field first, then run checking
                check("OPT_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
                check("EMP_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(resourceIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

            public void targetChanged(Binding binding, PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, resourceIdTextField);
                check("RESOURCE_ID");
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        
        scanningTextField.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                // The field values are captured before the Enter test and before any field is
                // changed, so every branch below decides against the state the scan found, not the
                // state it builds up.
                String oldDocId = docIdTextField.getText()==null ? "" : docIdTextField.getText();
                String oldOptId = optIdTextField.getText()==null ? "" : optIdTextField.getText();
                String oldOptNo = optNoTextField.getText() == null ? "" : optNoTextField.getText();
                String oldCostId = costIdTextField.getText() == null ? "" : costIdTextField.getText();
                String oldResourceId = resourceIdTextField.getText() == null ? "" : resourceIdTextField.getText();
                String oldEmpId = empIdTextField.getText() == null ? "" : empIdTextField.getText();
                try {
                    if (e.getKeyChar() != '\n') {
                        return;
                    }
                    
                    String scanning = scanningTextField.getText();
                    
                    if (scanning == null || "".equals(scanning)) {
                        return;
                    } else if (scanning.toUpperCase().equals(oldDocId.toUpperCase()) || ("Y".equals(wodetailSetting) ? false : scanning.equals(oldOptId)) || ("Y".equals(wodetailSetting) ? scanning.equals(oldOptNo) : false) || scanning.equals(oldEmpId) || ("Y".equals(wodetailSetting) ? scanning.equals(oldCostId) : false) || ("Y".equals(wodetailSetting) ? scanning.equals(oldResourceId) : false)) {
                        
                        //the scanning value is the same as the previous value.
                        //do nothing.
                        
                    } else if ("".equals(oldEmpId)) {//the case if empId is empty
                        EpEmp epEmp = getEpEmp(scanning);//check if any employee with the scanning value as empId
                        if (epEmp != null) {//the case if yes
                            empIdTextField.setText(scanning);
                            if (!"Y".equals(wodetailSetting)) {
                                userIdTextField.setText(epEmp.getUserId()); //then get userId by empId.
                            }
                            scanningTextField.setText(null);
                            
                            //Try getting Worpt record of empId
                            List<Worpt> worptRelates = new ArrayList<Worpt>();
                            List<Object> entities;
                            if ("Y".equals(wodetailSetting)) {
                                // In detail mode the open-record lookup runs only when document,
                                // operation number, operation ID and resource are all known;
                                // otherwise an empty list is used and nothing is restored.
                                if (oldOptNo == null || oldOptNo.length() == 0 || oldOptId == null || oldOptId.length() == 0 || oldDocId == null || oldDocId.length() == 0 || oldResourceId == null || oldResourceId.length() == 0) {
                                    entities = new ArrayList<Object>();
                                } else {
                                    entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND LOC_ID = ? AND DOC_ID = ? AND OPT_NO = ? AND RESOURCE_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL",
                                            new Object[]{scanning, applicationHomeVariable.getHomeLocId(), oldDocId, oldOptNo, oldResourceId}, Worpt.class);
                                }
                            } else {
                                // Without detail mode any open record for this employee at the
                                // home location is searched, that is one that has started and not
                                // stopped.
                                entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM WORPT WHERE EMP_ID = ? AND LOC_ID = ? AND START_DATE IS NOT NULL AND STOP_DATE IS NULL",
                                        new Object[]{scanning, applicationHomeVariable.getHomeLocId()}, Worpt.class);
                            }
                            if ((entities != null && !entities.isEmpty())) {
                                for (Object entity : entities) {
                                    worptRelates.add((Worpt) entity);
                                }
                            }
                            
                            entities.clear();
                            
                            //If find only one record, set the docId,optNo,optId for the input field.
                            if (worptRelates != null && worptRelates.size() == 1) {
                                String woDocId = worptRelates.get(0).getWoDocId();
                                // bringUpWo runs before the operation fields are set, because with
                                // defOptSetting "Y" it overwrites those fields with the default
                                // operation.
                                bringUpWo(woDocId, true);
                                optIdTextField.setText(worptRelates.get(0).getOptId());
                                optNoTextField.setText(worptRelates.get(0).getOptNo());
                                if ("Y".equals(wodetailSetting)) {
                                    costIdTextField.setText(worptRelates.get(0).getCostId());
                                    optErrIdTextField.setText(worptRelates.get(0).getOptErrId());
                                    resourceIdTextField.setText(worptRelates.get(0).getResourceId());
                                    
                                    // A record saved without a cost ID falls back to the default
                                    // for its operation and the current employee.
                                    if (worptRelates.get(0).getCostId() == null || worptRelates.get(0).getCostId().length() == 0) {
                                        costIdTextField.setText(getDefaultCostId(worptRelates.get(0).getOptId(), empIdTextField.getText()));
                                    }
                                }
                            }
                            check("EMP_ID");
                            worptRelates.clear();//clear the collection.
                            
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No matching empId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                        
                    } else if ("".equals(oldDocId)) {//the case if docId is empty
                        bringUpWo(scanning, true);
                        // In detail mode the default cost ID is taken after bringUpWo, so it uses
                        // the operation ID that bringUpWo just filled in.
                        if ("Y".equals(wodetailSetting)) {
                            costIdTextField.setText(getDefaultCostId(optIdTextField.getText(), empIdTextField.getText()));
                        }
                        check("DOC_ID");
                        
                    } else if ("Y".equals(wodetailSetting) && "".equals(oldOptNo)) {
                        // In detail mode the scan is matched against the operation number; the
                        // false flag here, like the true flag in the next branch, selects lookup
                        // by number or by ID.
                        Woopt woopt = getWoopt(docIdTextField.getText(), false, scanning);
                        if (woopt != null) {
                            optNoTextField.setText(scanning);
                            optIdTextField.setText(woopt.getOptId());
                            ref1TextField.setText(woopt.getRef1());
                            ref2TextField.setText(woopt.getRef2());
                            ref3TextField.setText(woopt.getRef3());
                            ref4TextField.setText(woopt.getRef4());
                            scanningTextField.setText(null);
                            costIdTextField.setText(getDefaultCostId(woopt.getOptId(), empIdTextField.getText()));
                            
                            check("OPT_NO");
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "No matching optId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    } else if (!"Y".equals(wodetailSetting) && "".equals(oldOptId)) {
                        Woopt woopt = getWoopt(docIdTextField.getText(), true, scanning);
                        if (woopt != null) {
                            optIdTextField.setText(scanning);
                            optNoTextField.setText(woopt.getOptNo());
                            ref1TextField.setText(woopt.getRef1());
                            ref2TextField.setText(woopt.getRef2());
                            ref3TextField.setText(woopt.getRef3());
                            ref4TextField.setText(woopt.getRef4());
                            scanningTextField.setText(null);
                                                        
                            check("OPT_ID");
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_11", "No matching optId", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    } else if ("Y".equals(wodetailSetting) && !"".equals(oldOptId) && "".equals(oldResourceId)) {
                        if(checkResourceId(scanning)){
                            resourceIdTextField.setText(scanning);
                            scanningTextField.setText(null);                        
                        }else{
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_48", "No matching resource ID", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }                       
                        
                    } else if ("Y".equals(wodetailSetting) && !"".equals(oldOptId) && !"".equals(oldResourceId) && "".equals(oldCostId) && checkCostIdRequire(oldOptId)) {
                        // The cost ID is validated against the operation ID captured before this
                        // key press.
                        if (checkCostId(oldOptId, scanning)) {
                            costIdTextField.setText(scanning);
                            scanningTextField.setText(null);
                        } else {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_43", "No matching cost ID", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                        }
                    }
                } catch (Throwable throwable) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });
    }

    /**
     * Sets the label from the status: START and STOP show their localized prompt, and any other
     * value, including null, clears the label.
     */
    private void setReportMsg(Character status) {
        if (START.equals(status)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_21", "Click <Submit> to START.", null);
            reportMsgLabel.setText(epMsg.getMsg());
        } else if (STOP.equals(status)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_22", "Click <Submit> to STOP.", null);
            reportMsgLabel.setText(epMsg.getMsg());
        } else {
            reportMsgLabel.setText(null);
        }
    }
    

    /**
     * Checks for an active employee (STATUS_FLG 'A') in the home organisation. It returns false
     * both when none is found and when the query fails; popErrMsg only decides whether the "not
     * found" message is shown.
     */
    private boolean checkEmpId(String empId, boolean popErrMsg) {
        try {
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'", Arrays.asList(new Object[]{empId, applicationHomeVariable.getHomeOrgId()}));
            if (epEmp != null) {
                return true;
            } else {
                if (popErrMsg) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_14", "No matching empId", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return false;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * Loads a work order into the form and returns true if it was found. The finally block runs
     * bringUpLastRelatedDoc on every path, including not found and failure.
     */
    private boolean bringUpWo(String docId, boolean isScan) {
        try {
            Womas womas = getWomas(docId);
            if (womas != null) {
                // The ID stored on the order is used rather than the scanned text, so a scan in a
                // different letter case shows the stored casing.
                String smoothDocId = womas.getDocId();
                if (isScan) {
                    docIdTextField.setText(smoothDocId);
                }
                docIdTextField.setText(smoothDocId);
                scanningTextField.setText(null);
                stkIdTextField.setText(womas.getStkId());
                planQtyTextField.setText(womas.getPlanQty() == null ? null : EpbSharedObjects.getQuantityFormat().format(womas.getPlanQty()));
                if ("Y".equals(defOptSetting)) {
                    // In detail mode the default operation is looked up with flag false, otherwise
                    // with true, the same choice the scan branches make.
                    Woopt woopt = getWoopt(smoothDocId, ("Y".equals(wodetailSetting) ? false : true), null);
                    optIdTextField.setText(woopt == null ? null : woopt.getOptId());
                    optNoTextField.setText(woopt == null ? null : woopt.getOptNo());
                    ref1TextField.setText(woopt == null ? null : woopt.getRef1());
                    ref2TextField.setText(woopt == null ? null : woopt.getRef2());
                    ref3TextField.setText(woopt == null ? null : woopt.getRef3());
                    ref4TextField.setText(woopt == null ? null : woopt.getRef4());
                }
                return true;
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "No matching docId", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                // When no order is found only the stock and quantity fields are cleared; the
                // document ID and operation fields keep their old text.
                stkIdTextField.setText(null);
                planQtyTextField.setText(null);
                return false;
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        } finally {
            bringUpLastRelatedDoc();
        }
    }

    /**
     * Finds an order at the home location by case-insensitive document ID, limited to the listed
     * WO_TYPE codes and STATUS_FLG 'E'. Unless genmatiSetting or genmatirSetting is "Y", the order
     * must also have at least one WOMAT line whose ISSUE_QTY is not zero.
     */
    private Womas getWomas(String woDocId) {
        try {
            List<Womas> womases = new ArrayList<Womas>();
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                    new StringBuilder()
                    .append("SELECT * FROM WOMAS A WHERE UPPER(A.DOC_ID) = ? AND A.LOC_ID = ? ")
                    .append(("Y".equals(genmatiSetting) || "Y".equals(genmatirSetting)) ? "" : "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) ")
                    .append("AND WO_TYPE IN ('M','R','S','X','E','F','Z') ").append("AND STATUS_FLG = 'E' ").toString(),
                    new Object[]{woDocId.toUpperCase(), applicationHomeVariable.getHomeLocId()}, Womas.class);
        
            if ((entities != null && !entities.isEmpty())) {
                for (Object entity : entities) {
                    womases.add((Womas) entity);
                }
            }        
            entities.clear();
            // As a side effect currWoRecKey follows the result: it becomes the first match's key,
            // or null when there is no match. The failure path returns null without changing it.
            if (womases == null || womases.isEmpty()) {
                currWoRecKey = null;
                return null;
            } else {
                // If several orders match, the first row returned is used.
                currWoRecKey = womases.get(0).getRecKey();
                return womases.get(0);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
}
