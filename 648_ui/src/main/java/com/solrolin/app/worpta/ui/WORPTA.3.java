package com.solrolin.app.worpta.ui;

import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.OptmasCost;
import com.bririren.pst.entity.Womas;
import com.bririren.pst.entity.Woopt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import javax.swing.JTextField;

/**
 * The WORPTA internal frame, including its lookup, validation and
 * value-selection logic: fetching work order options, cost and resource checks,
 * and the dialogs that pick codes into the text fields.
 */
public class WORPTA extends javax.swing.JInternalFrame
        implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * The two settings default to "N", which turns on the material-issue filters in the work order
     * queries and selects WORPTA_OL in the picker.
     */
    private String genmatiSetting = "N";
    private String genmatirSetting = "N";

    public JTextField costIdTextField;
    public JTextField docIdTextField;
    public JTextField empIdTextField;
    public JTextField optErrIdTextField;
    public JTextField optIdTextField;
    public JTextField optNoTextField;
    public JTextField resourceIdTextField;
    public JTextField userIdTextField;

    /**
     * Returns the first qualifying work order operation for woDocId, or null. Failures are logged
     * and shown to the user rather than thrown.
     */
    private Woopt getWoopt(String woDocId, boolean isOptId, String optId) {
        try {
            List<Woopt> woopts = new ArrayList<Woopt>();
            
            boolean hasOptId = optId != null && !"".equals(optId);
            // Only input-type operations (OPT_TYPE 'I') of entered-status work orders at the home
            // location qualify. isOptId picks whether optId is matched against OPT_ID or OPT_NO,
            // and the condition is dropped entirely when optId is null or empty.
            String sql = "SELECT * FROM WOOPT " +
                    "WHERE OPT_TYPE = 'I' "+
                    (hasOptId ? (isOptId ? "AND OPT_ID = ? " : "AND OPT_NO = ? ") : "") +
                    "AND MAS_REC_KEY IN (SELECT A.REC_KEY FROM WOMAS A WHERE A.DOC_ID = ? " +
                    "AND A.LOC_ID = ? " +
                    ((!"Y".equals(genmatiSetting) && !"Y".equals(genmatirSetting)) ? "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) " : "") +
                    "AND A.WO_TYPE IN ('M','R','S','X','E','F','Z') " +
                    "AND A.STATUS_FLG = 'E') " +
                    "ORDER BY OPT_NO ASC";
                    System.out.println("sql:"+sql);
                    System.out.println(woDocId+","+applicationHomeVariable.getHomeLocId());

            // The order of the parameters must follow the placeholders in the SQL. The optional
            // OPT_ID/OPT_NO placeholder comes first, then DOC_ID and then LOC_ID. When no optId is
            // given, that placeholder is absent from the SQL and its parameter is left out too.
            Object[] params = hasOptId
                    ? new Object[]{optId, woDocId, applicationHomeVariable.getHomeLocId()}
                    : new Object[]{woDocId, applicationHomeVariable.getHomeLocId()};
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities(sql,
                    params, com.bririren.pst.entity.Woopt.class);
            if (entities != null && !entities.isEmpty()) {
                for (Object entity : entities) {
                    woopts.add((Woopt) entity);
                }
            }
            entities.clear();
            if (woopts == null || woopts.isEmpty()) {
                return null;
            }
            // Rows are ordered by OPT_NO, so when several match, the one with the lowest operation
            // number is returned. Null means there is no match or the lookup failed.
            return woopts.get(0);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * This check is looser than getWoopt: it does not filter on operation type, work order type or
     * material issue. It only requires an entered-status work order at the home location.
     */
    private boolean checkWoopt(String woDocId, boolean isOptId, String optId) {
        try {
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT REC_KEY FROM WOOPT " +
                    "WHERE " + (isOptId ? "OPT_ID = ? " : "OPT_NO = ? ") +
                    "AND MAS_REC_KEY IN (SELECT A.REC_KEY FROM WOMAS A WHERE A.DOC_ID = ? " +
                    "AND A.LOC_ID = ? " +
                    "AND A.STATUS_FLG = 'E') ",
                    new Object[]{optId, woDocId, applicationHomeVariable.getHomeLocId()}, Woopt.class
                    );
            if (entities == null || entities.isEmpty()) {
                return false;
            }
            entities.clear();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Matching is case-insensitive: the input is upper-cased and compared with UPPER(DOC_ID). The
     * returned value is the stored DOC_ID in its real case, or "" when nothing matches or the
     * lookup fails.
     */
    private String checkWomas(String woDocId) {
        try {
            // The WOMAT issue-quantity filter applies only when both genmatiSetting and
            // genmatirSetting are other than "Y". In that case a work order qualifies only if at
            // least one of its material lines has a non-zero ISSUE_QTY.
            List<Object> entities = com.bririren.rfc.EPBRemoteFunctionCall.pullEntities("SELECT A.REC_KEY, A.DOC_ID FROM WOMAS A WHERE UPPER(A.DOC_ID) = ? AND A.LOC_ID = ? " +
                    ((!"Y".equals(genmatiSetting) && !"Y".equals(genmatirSetting)) ? "AND EXISTS (SELECT 1 FROM WOMAT B WHERE A.REC_KEY = B.MAS_REC_KEY AND B.ISSUE_QTY != 0) " : "") +
                    "AND WO_TYPE IN ('M','R','S','X','E','F','Z') " +
                    "AND STATUS_FLG = 'E' ",
                    new Object[]{woDocId.toUpperCase(), applicationHomeVariable.getHomeLocId()}, Womas.class);
            if (entities == null || entities.isEmpty()) {
                return "";
            }
            return ((Womas) entities.get(0)).getDocId();
        } catch (Throwable throwable) {
            System.out.println(throwable);
            return "";
        }

    }

    /**
     * Only active employees (STATUS_FLG 'A') of the home organisation are returned. Otherwise the
     * result is null, and any lookup error is shown to the user.
     */
    private EpEmp getEpEmp(String empId) {
        try {
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'",
                    java.util.Arrays.asList(new Object[]{empId, applicationHomeVariable.getHomeOrgId()}));
            if (epEmp != null) {
                return epEmp;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * True only when OPTMAS marks the operation with WORPT_COST_FLG 'Y'. A null or empty optId, or
     * an unknown operation, means no cost id is required.
     */
    private boolean checkCostIdRequire(String optId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Resolution order: the cost id on OPTMAS wins. Failing that, the employee's department is
     * used, but only if it is also listed in OPTMAS_COST for this operation. Otherwise the result
     * is "". The function never returns null.
     */
    private String getDefaultCostId(String optId, String empId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId() == null ? ""
                            : ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
                    if (defCostId != null && defCostId.length() != 0) {
                        return defCostId;
                    }
                    if (empId == null || empId.isEmpty()) {
                        return "";
                    }
                    // 默认需要控制用度，如果没有直接在optmas中设置默认的usage，则采用员工的dept作为默认的usage
                    optmasResults = LocalPersistence.getResultList(EpEmp.class,
                            "SELECT DEPT_ID FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                            new Object[]{empId, applicationHomeVariable.getHomeOrgId()});
                    // A missing employee, or an ambiguous one (more than one row), gives no
                    // default rather than a guess.
                    if (optmasResults == null || optmasResults.isEmpty() || optmasResults.size() != 1) {
                        return "";
                    }
                    String defDeptId = ((EpEmp) optmasResults.get(0)).getDeptId() == null ? ""
                            : ((EpEmp) optmasResults.get(0)).getDeptId();
                    if (defDeptId == null || defDeptId.length() == 0) {
                        return "";
                    }
                    optmasResults = LocalPersistence.getResultList(OptmasCost.class,
                            "SELECT COST_ID FROM OPTMAS_COST WHERE OPT_ID = ? AND ORG_ID = ? AND COST_ID = ?",
                            new Object[]{optId, applicationHomeVariable.getHomeOrgId(), defDeptId});
                    // For example, for an employee in department D1, D1 becomes the default only
                    // if OPTMAS_COST holds the row (optId, org, D1).
                    if (optmasResults != null && !optmasResults.isEmpty()) {
                        defCostId = defDeptId;
                        return defCostId;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Unlike getDefaultCostId, this looks only at the cost id fixed on OPTMAS. It returns "" when
     * the operation is not cost-controlled or has no fixed cost id.
     */
    private String getOptControlCostID(String optId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults != null && !optmasResults.isEmpty()) {
                Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
                if (Character.valueOf('Y').equals(costFlg)) {
                    String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId() == null ? ""
                            : ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
                    if (defCostId != null && defCostId.length() != 0) {
                        return defCostId;
                    }
                }

            }
        }
        return "";
    }

    /**
     * Thousands separators are stripped before parsing, so "1,234.50" parses as 1234.50. Empty or
     * null input gives null. Text that cannot be parsed also gives null, after the error is shown
     * to the user.
     */
    private java.math.BigDecimal getBigDecimal(String numberStr) {
        try {
            if (numberStr == null || numberStr.length() == 0) {
                return null;
            }
            java.math.BigDecimal number = new java.math.BigDecimal(numberStr.replaceAll(",", ""));
            return number;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Rules: with no optId, any costId is accepted. An unknown operation rejects. A
     * cost-controlled operation requires a costId; if OPTMAS fixes one, it must match exactly,
     * otherwise it must be listed in OPTMAS_COST. A non-controlled operation accepts only an empty
     * costId.
     */
    private boolean checkCostId(String optId, String costId) {
        if (optId != null && !optId.isEmpty()) {
            List<Object> optmasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?",
                    new Object[]{optId, applicationHomeVariable.getHomeOrgId()});
            if (optmasResults == null || optmasResults.isEmpty()) {
                return false;
            }
            Character costFlg = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getWorptCostFlg();
            String defCostId = ((com.bririren.pst.entity.Optmas) optmasResults.get(0)).getCostId();
            if (Character.valueOf('Y').equals(costFlg)) {
                if (costId == null || costId.isEmpty()) {
                    return false;
                }
                if (defCostId != null && defCostId.length() != 0) {
                    if (defCostId.equals(costId)) {
                        return true;
                    }
                    return false;
                } else {
                    optmasResults = LocalPersistence.getResultList(Optmas.class,
                            "SELECT * FROM OPTMAS_COST WHERE OPT_ID = ? AND ORG_ID = ? AND COST_ID = ?",
                            new Object[]{optId, applicationHomeVariable.getHomeOrgId(), costId});
                    if (optmasResults == null || optmasResults.isEmpty()) {
                        return false;
                    }
                }
            } else {
                if (costId == null || costId.length() == 0) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * An empty or null resourceId counts as valid, so a resource is optional. A non-empty one must
     * exist in RESOURCEMAS for the home organisation.
     */
    private boolean checkResourceId(String resourceId) {
        if (resourceId != null && !resourceId.isEmpty()) {
            List<Object> resourcemasResults = LocalPersistence.getResultList(
                    com.bririren.pst.entity.Optmas.class,
                    "SELECT RESOURCE_ID FROM RESOURCEMAS WHERE RESOURCE_ID = ? AND ORG_ID = ?",
                    new Object[]{resourceId, applicationHomeVariable.getHomeOrgId()});
            if (resourcemasResults != null && !resourcemasResults.isEmpty()) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Opens the cost picker for the current operation and writes the chosen code into
     * costIdTextField. Closing the dialog without a choice leaves the field unchanged.
     */
    private void doSelectCost() {
        final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());        
        final String costId = costIdTextField.getText().trim();
        final String optId = optIdTextField.getText().trim();
        String initialFilterString = costId;
        List<String> costIds = new ArrayList<String>();
        // The text is trimmed and therefore never null, so this condition is always true. Even an
        // empty string is passed as the preselected value.
        if (costId != null || costId.length() != 0) {
            costIds.add(costId);
        }
        // the cost list is filtered by the selected operation
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Cost", LOVBeanMarks.OPTCOST(),
                new com.bririren.framework.ValueContext[]{applicationHome, new com.bririren.framework.ValueContext() {
                @Override
                public String getConextName() {
                    return "optId";
                }

                @Override
                public Object getContextValue(String string) {
                    return optId;
                }
            }
                }, false,
                initialFilterString, costIds.toArray());
        if (resultObj == null) {
            return;
        }
        // An empty result array clears the field by setting null text.
        costIdTextField.setText(resultObj.length > 0 ? resultObj[0].toString() : null);                    

    }

    private void doSelectOpterr() {
        final com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        final String opterrId = optErrIdTextField.getText().trim();
        final String initialFilterString = opterrId;
        final List<String> opterrIds = new ArrayList<String>();
        if (opterrId != null || opterrId.length() != 0) {
            opterrIds.add(opterrId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Opterr", LOVBeanMarks.OPTERRMAS(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, opterrIds.toArray());
        if (resultObj == null) {
            return;
        }
        optErrIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    private void doSelectResource() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String resourceId = resourceIdTextField.getText().trim();
        String initialFilterString = resourceId;
        List<String> resourceIds = new ArrayList<String>();
        if (resourceId != null || resourceId.length() != 0) {
            resourceIds.add(resourceId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Resource", LOVBeanMarks.RESOURCE(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, resourceIds.toArray());
        if (resultObj == null) {
            return;
        }
        resourceIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    /**
     * Operation numbers are offered for the work order currently in docIdTextField. That field is
     * read untrimmed each time the dialog asks for the context.
     */
    private void doSelectOpt() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String optNo = optNoTextField.getText().trim();
        String initialFilterString = optNo;
        List<String> optNos = new ArrayList<String>();
        if (optNo != null || optNo.length() != 0) {
            optNos.add(optNo);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Opt", LOVBeanMarks.WOOPT3_OL(),
                new com.bririren.framework.ValueContext[]{applicationHome, 
                    new com.bririren.framework.ValueContext(){
                        public String getConextName() {
                            return "woDocId";
                        }
                        public Object getContextValue(String string) {
                            return (Object)docIdTextField.getText();
                        }
                    }}, false,
                initialFilterString, optNos.toArray());
        if (resultObj == null) {
            return;
        }
        optNoTextField.setText(
                     (resultObj.length > 0
                    ? resultObj[0].toString()
                    : null));
    }

    private void doSelectWoDocId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String docId = docIdTextField.getText().trim();
        String initialFilterString = docId;
        List<String> docIds = new ArrayList<String>();
        if (docId != null || docId.length() != 0) {
            docIds.add(docId);
        }
        // The work order list follows the same settings as the queries above. WORPTA_OL is used
        // when neither material setting is "Y", and WOMAS_OL is used otherwise.
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("WO", !("Y".equals(genmatiSetting) || "Y".equals(genmatirSetting)) ? LOVBeanMarks.WORPTA_OL(): LOVBeanMarks.WOMAS_OL(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, docIds.toArray());
        
        if (resultObj == null) {
            return;
        }
        docIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
        
    }

    private void doSelectUserId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String userId = userIdTextField.getText().trim();
        String initialFilterString = userId;
        List<String> userIds = new ArrayList<String>();
        if (userId != null || userId.length() != 0) {
            userIds.add(userId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("User", LOVBeanMarks.USER(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, userIds.toArray());
        if (resultObj == null) {
            return;
        }
        userIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

    private void doSelectEmpId() {
        com.bririren.framework.ApplicationHome applicationHome = new com.bririren.framework.ApplicationHome("WORPTA",
                applicationHomeVariable.getHomeCharset(),
                applicationHomeVariable.getHomeLocId(),
                applicationHomeVariable.getHomeOrgId(),
                applicationHomeVariable.getHomeUserId());
        String empId = empIdTextField.getText().trim();
        String initialFilterString = empId;
        List<String> empIds = new ArrayList<String>();
        if (empId != null || empId.length() != 0) {
            empIds.add(empId);
        }
        Object[] resultObj = com.bririren.framework.LOVViewBuilder.showLOVDialog("Emp", LOVBeanMarks.EMP(),
                new com.bririren.framework.ValueContext[]{applicationHome}, false,
                initialFilterString, empIds.toArray());
        if (resultObj == null) {
            return;
        }
        empIdTextField.setText(
                (resultObj.length > 0
                ? resultObj[0].toString()
                : null));
    }

}
