package com.solrolin.app.invinrn.ui;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.app.invinrn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class INVINRN extends JInternalFrame implements EpbApplication {

    /**
     * 存储家变量
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * 用于进行特殊单元格渲染或显示转换的类。
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * 信息获取线程对象
     */
    private InformationGetterThread informationGetterThread = null;
    public JTextField deptIdTextField;
    public JTextField empIdTextField;
    public JTable invinrlineTable;
    public JTable invinrrefTable;
    public JTable stkInfoTable;
    private BindingGroup bindingGroup;

    /**
     * 获取雇员信息
     */
    private void bringUpEmpInformation() {
        // This stays null until triggers are off, which finally uses to decide whether to restore
        // them.
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers bound to the employee field are switched off while this method runs and
            // are restored in finally. The early returns below still pass through finally, so
            // triggers are never left off after a successful turn-off.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The lookup is scoped to the home organisation, so the same EMP_ID in another
            // organisation is not found.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) { //查询不到员工记录
                return;
            }
            // A blank or null department on the employee leaves the department field as it was,
            // instead of clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // This is null when turning triggers off itself threw, and then there is nothing to
            // restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * 设置编辑组件
     */
    private void setupEditors() {
        // Editors are registered in sequence. A failure on one column leaves the columns after it
        // without their editor, and the error is logged and shown.
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invinrlineTable.getModel();

            epbTableModel.registerEditorComponent("LINE_TYPE", new GeneralSystemConstantComboBox("INVINRLINE", "LINE_TYPE", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UNIT_WEIGHT_UOM", new GeneralSystemConstantComboBox("INVINRLINE", "UNIT_WEIGHT_UOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            // The UOM list depends on the STK_ID in the same row. STK_ID should be filled before
            // UOM is picked.
            epbTableModel.registerEditorComponent("UOM", new TableModelRowParameterLovTextField("UOMREFSTK", applicationHomeVariable, "STK_ID"));
            JXDatePicker expDlyDateJXDatePicker = new JXDatePicker();
            epbTableModel.registerEditorComponent("EXP_DLY_DATE", expDlyDateJXDatePicker);
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMASLOC", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            // Attributes 3 to 5 take their row parameter from the STKATTRn_ID columns, while
            // attributes 1 and 2 are keyed on STK_ID.
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            // The assortment list is filtered by the row's STKATTR2_ID.
            epbTableModel.registerEditorComponent("ASSORTMENT_ID", new TableModelRowParameterLovTextField("ASSORTMENT", applicationHomeVariable, "STKATTR2_ID"));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 注册参数到信息表的模型。
     * <p>
     * 此方法负责将应用程序的各种参数，如字符集、组织ID、位置ID、应用程序代码和用户ID注册到信息表的模型中。
     * </p>
     *
     * @param infoTableModel 要注册参数的信息表模型。
     */
    private void registerParameters(InfoTableModel infoTableModel) {
        // Parameters are registered in this order. An exception stops the remaining registrations.
        try {
            infoTableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
            infoTableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
            infoTableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
            infoTableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
            infoTableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 执行清理操作。这包括关闭渲染转换器、清理表格模型以及中断信息获取线程。如果发生异常，将记录并显示异常消息。
     */
    private void cleanUp() {
        // All cleanup steps share one try block. If an earlier step throws, the later ones do not
        // run, including the thread interrupt and the info table cleanup.
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) invinrlineTable.getModel()).cleanUp();
            ((EpbTableModel) invinrrefTable.getModel()).cleanUp();
            // The thread exists only once information fetching has started, so it may still be
            // null here.
            if (informationGetterThread != null) {
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) stkInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 获取产品ID等相关信息
     *
     * @param columnToValueMapping 当前行的列到值的映射，PLU_ID 会写回其中
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing or null entries become empty strings so the equals calls below cannot throw
            // on null. A non-String value would throw ClassCastException, which the catch reports.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // The PLU lookup result is used only when every stock attribute matches the row.
                // An attribute of "*" on the row is compared as an empty string, so a wildcard row
                // attribute matches a PLU with a blank attribute.
                if (pluBean != null && (null == pluBean.getStkId() || "".equals(pluBean.getStkId())) //PLU_ID存在
                        && stkId.equals(pluBean.getStkId()) && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1()) && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2()) && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3()) && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4()) && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // A null new PLU ID counts as the current one, so PLU_ID is rewritten only
                    // when the lookup returns a different, non-null ID. Either way the method
                    // returns here and skips the stock-based lookup below.
                    if (!(pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId()).equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                    }
                    return;
                }
            }
            // Without a matching PLU, the PLU ID is derived from STK_ID and the five attributes.
            // The current PLU ID is passed along.
            if (stkId != null && !"".equals(stkId)) {
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                // The mapping is written only for a non-empty result that differs from the current
                // PLU ID, so an empty lookup keeps the existing value.
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                // An empty STK_ID clears PLU_ID, because a PLU cannot be derived without a stock
                // item.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * 对于 INVINRLINE 表的列更新执行处理。
     *
     * @param row                        更新发生的行号。
     * @param columnName                 更新发生的列名。
     * @param value                      更新后的值。
     * @param currentColumnToValueMapping 当前列到值的映射。
     */
    private void doColumnUpdatedForInvinrline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        // Line-table updates are forwarded with the line table's model, so shared column-update
        // handling acts on INVINRLINE.
        try {
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invinrlineTable.getModel());
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
