/*
 * Fills a purchase document's supplier-dependent fields when its supplier id changes, reading and
 * writing the target bean's properties by name through PropertyUtils. `action` first reads the
 * supplier, org and document date from the target, then loads the matching SUPPLIER row and copies
 * its trade, transport, purchase-type and purchase-category ids onto the target. It then chooses
 * an employee: the default supplier manager for that org, supplier and date, or else the current
 * user's EP_EMP row, and sets the department from the employee record. `initialize` must run
 * before `action`, because the fallback branch reads the user id from `applicationHome`. A single
 * statement and result set pair is reused for each query, and any failure is only logged.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Handles the tasks when the SUPP ID is changed, includes:<br>
 * <ul>
 * <li>set the default TRADE_ID, TRANSPORT_ID, PURTYPE_ID and PURCAT1_ID to PURCAT3_ID directly based on SUPP</li>
 * <li>set the default EPBEMP based on SUPPLIER MGR corresponding the SUPP and the employee such SUPPLIER MGR relates or the current user</li>
 * <li>sets the default DEPT_ID based on the set of EMP_ID obtained from above</li>
 * </ul>
 */
class CustomizeSuppIdAutomator implements Automator {    
    /**
     * Property names used by PropertyUtils; each must match a getter or setter pair on the target
     * bean, or the access fails into the catch block.
     */
    private final String suppIdFieldName = "suppId";
    private final String orgIdFieldName = "orgId";
    private final String tradeIdFieldName = "tradeId";
    private final String transportIdFieldName = "transportId";
    private final String purtypeIdFieldName = "purtypeId";
    private final String purcat1IdFieldName = "purcat1Id";
    private final String purcat2IdFieldName = "purcat2Id";
    private final String purcat3IdFieldName = "purcat3Id";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String docDateFieldName = "docDate";
    /**
     * Set by initialize; action calls getUserId on it only when no default supplier manager is
     * found.
     */
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return suppIdFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        // Declares the properties action may overwrite; deptId is written in both employee
        // branches.
        return new String[]{tradeIdFieldName, transportIdFieldName,
            purtypeIdFieldName, purcat1IdFieldName, purcat2IdFieldName, purcat3IdFieldName,
            empIdFieldName, deptIdFieldName
        };
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        
        try{
            // The casts assume String and Date property types; a wrong type or missing property
            // throws, and the catch block only logs it.
            final String suppId = (String)PropertyUtils.getProperty(target, suppIdFieldName);
            final String orgId = (String)PropertyUtils.getProperty(target, orgIdFieldName);
            final Date docDate = (Date)PropertyUtils.getProperty(target, docDateFieldName);
            
            // A null or empty supplier id leaves the target untouched and skips all database
            // access.
            if (suppId == null || suppId.length() == 0){
                return;
            }
            // The describe map's keys serve as a presence test, so targets lacking an optional
            // property are skipped instead of failing in setProperty.
            Map meta = PropertyUtils.describe(target);
            
            // The shared connection is not closed here; only the statement and result set are
            // released, in finally.
            con = LocalPersistence.getSharedConnection();
            
            //trade, transport, purtype, purcat1, purcat2, purcat3
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            st = con.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", 
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            st.setObject(1, suppId);
            st.setObject(2, orgId);
            rs = st.executeQuery();
            // No supplier row for this org and supplier: return before any field or the employee
            // and department are changed.
            if (!rs.next()){
                return;
            }
            
            // Null column values are copied as null, so a supplier without a trade id clears the
            // target's tradeId.
            final String tradeId = rs.getString("TRADE_ID");
            if (meta.containsKey(tradeIdFieldName)){
                PropertyUtils.setProperty(target, tradeIdFieldName, tradeId);
            }
            
            final String transportId = rs.getString("TRANSPORT_ID");
            if (meta.containsKey(transportIdFieldName)){
                PropertyUtils.setProperty(target, transportIdFieldName, transportId);
            }
            
            final String purtypeId = rs.getString("PURTYPE_ID");
            // Unlike the other columns, an empty purchase type keeps the current value; e.g.
            // PURTYPE_ID "" leaves purtypeId as it was, while a null TRADE_ID clears tradeId.
            if (purtypeId != null && purtypeId.length() != 0 && meta.containsKey(purtypeIdFieldName)){
                PropertyUtils.setProperty(target, purtypeIdFieldName, purtypeId);
            }
            
            final String purcat1Id = rs.getString("PURCAT1_ID");
            if (meta.containsKey(purcat1IdFieldName)){
                PropertyUtils.setProperty(target, purcat1IdFieldName, purcat1Id);
            }
            
            final String purcat2Id = rs.getString("PURCAT2_ID");
            if (meta.containsKey(purcat2IdFieldName)){
                PropertyUtils.setProperty(target, purcat2IdFieldName, purcat2Id);
            }
            
            final String purcat3Id = rs.getString("PURCAT3_ID");
            if (meta.containsKey(purcat3IdFieldName)){
                PropertyUtils.setProperty(target, purcat3IdFieldName, purcat3Id);
            }
            
            //emp, dept
            
            final SupplierMgr mgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, docDate);
            // Employee and department are only touched when the target has an empId property.
            if (meta.containsKey(empIdFieldName)){
                if (mgr != null){
                    // The manager's empId is written even when null or empty; in that case the
                    // department lookup below is skipped and deptId keeps its old value.
                    PropertyUtils.setProperty(target, empIdFieldName, mgr.getEmpId());
                    
                    if (mgr.getEmpId() != null && mgr.getEmpId().length() != 0){
                        // The supplier values were already read into locals, so the cursor can be
                        // closed before the variables are reused for the EP_EMP query.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(st);
                        st = con.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", 
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        st.setObject(1, orgId);
                        st.setObject(2, mgr.getEmpId());
                        rs = st.executeQuery();
                        // If no EP_EMP row matches, empId stays set to the manager's id and deptId
                        // is left unchanged.
                        if (rs.next()){
                            PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                        }
                    }
                    
                }else{
                    // Fallback when there is no default manager for the org, supplier and document
                    // date: use the employee linked to the logged-in user.
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(st);
                    st = con.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", 
                            ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    st.setObject(1, orgId);
                    st.setObject(2, applicationHome.getUserId());
                    rs = st.executeQuery();
                    // Only the first matching row is used; with no row, empId and deptId both keep
                    // their previous values.
                    if (rs.next()){
                        PropertyUtils.setProperty(target, empIdFieldName, rs.getString("EMP_ID"));
                        PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                    }
                }
            }
        }catch(Throwable th){
            // Catching Throwable covers SQL and reflection errors alike; properties set before the
            // failure stay set, so the target can be partly updated.
            LOG.error("error in action", th);
        }finally{
            // Runs on every exit, including the early returns, releasing whichever statement and
            // result set were opened last.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
        }
        
    }
    
    /**
     * Nothing to release; the only state is applicationHome, replaced on the next initialize.
     */
    @Override
    public void cleanup() {
    }
        
    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    
}
