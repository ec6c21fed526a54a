/*
 * Configures a transfer action that lets the user pick open general-ledger detail rows and carry
 * them into a clearing destination bean. The superclass receives the row bean class and the loader
 * thread class that builds the candidate query. The setup methods here supply the preset filters,
 * display transforms and value lists. Selection runs through an anonymous selection control that
 * forwards each event to the private checks below: selecting a row fills its clearing amounts from
 * its open amount and rate, deselecting zeroes them, and blocked or over-cleared rows are refused
 * with a dialog. The destination bean, looked up in the transfer-action context, is the shared
 * state that both the criteria and the amount rounding read.
 */
package com.solrolin.app.clrbhn2;

import com.bririren.beans.TrnFromGldtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromGldtlAction extends DefaultTransferAction {
    
    /**
     * Builds the fixed filters for the candidate list: not blocked, open amount above zero, open
     * flag Y, and currency and account equal to the destination bean's. The first three are added
     * before the try, but a failure while reading the destination bean returns null instead of
     * this partial set.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        
        CriteriaItem blockFlgCriteriaItem = new CriteriaItem(PROPERTY_BLOCK_FLG, Character.class);
        blockFlgCriteriaItem.setKeyWord("=");
        blockFlgCriteriaItem.setValue(NO);
        
        preloadedCriteriaItems.add(blockFlgCriteriaItem);
        
        CriteriaItem openAmtCriteriaItem = new CriteriaItem(PROPERTY_OPEN_AMT, BigDecimal.class);
        // Strictly greater, so rows whose open amount is zero or negative are left out by this
        // criterion.
        openAmtCriteriaItem.setKeyWord(">");
        openAmtCriteriaItem.setValue(BigDecimal.ZERO);
        
        preloadedCriteriaItems.add(openAmtCriteriaItem);
        
        CriteriaItem openFlgCriteriaItem = new CriteriaItem(PROPERTY_OPEN_FLG, Character.class);
        openFlgCriteriaItem.setKeyWord("=");
        openFlgCriteriaItem.setValue(YES);

        preloadedCriteriaItems.add(openFlgCriteriaItem);

        try {
              // The destination bean's currency and account limit the rows to ones that can be
              // cleared against it. A null property value is passed to setValue as it is.
              final Object destinationBean = getContextValue("destinationBean");
              String currId = (String) PropertyUtils.getProperty(destinationBean,
                      PROPERTY_CURR_ID);
              CriteriaItem currIdCriteriaItem = new CriteriaItem(
                          PROPERTY_CURR_ID, String.class);
              currIdCriteriaItem.setKeyWord("=");
              currIdCriteriaItem.setValue(currId);

              preloadedCriteriaItems.add(currIdCriteriaItem);
              
              String accId = (String)PropertyUtils.getProperty(destinationBean,
                      PROPERTY_ACC_ID);
              CriteriaItem accIdCriteriaItem = new CriteriaItem(
                          PROPERTY_ACC_ID, String.class);
              accIdCriteriaItem.setKeyWord("=");  
              accIdCriteriaItem.setValue(accId);
              
              preloadedCriteriaItems.add(accIdCriteriaItem);  

              return preloadedCriteriaItems;
          } catch (Throwable throwable) {
              LOG.error("error setting up", throwable);
              return null;
          } 
    }
    
    /**
     * Returns a new list on each call: six system-constant transforms followed by eleven lookup
     * transforms, kept in this order.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._OpenFlg());
        customizeTransformSupports.add(SystemConstantMarks._SrcFlg());
        customizeTransformSupports.add(SystemConstantMarks._SysFlg());
        customizeTransformSupports.add(SystemConstantMarks._BlockFlg());
        customizeTransformSupports.add(SystemConstantMarks._BudgetFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Voutype_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Acccustsupp_AccName());
        customizeTransformSupports.add(PQMarks.Csmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Costmas_Description());
        customizeTransformSupports.add(PQMarks.Paytype_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());

        return customizeTransformSupports;
    }

    /**
     * Maps bean property names to the value-list beans offered for them. The keys are plain
     * strings and must match the row bean's property names exactly. The ten analysis keys anaId1
     * to anaId10 pair with the lists of the same number.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("accId", LOVBeanMarks.ACCCUSTSUPP());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("vouType", LOVBeanMarks.VOUTYPE());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("csId", LOVBeanMarks.CSMAS());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10());
        customizeLOVBeans.put("costId", LOVBeanMarks.COSTMAS());
        customizeLOVBeans.put("payId", LOVBeanMarks.PAYTYPE());
        customizeLOVBeans.put("refId", LOVBeanMarks.EXPDISTMAS());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        
        return customizeLOVBeans;
    }
    
    /**
     * Passes the row bean class, the loader thread class, the property name clrCurrOpenAmt and two
     * further names to the superclass, then sets the label and security control. Instance field
     * initialisers such as bundle run as soon as super returns, so bundle is ready when postInit
     * reads it.
     */
    public TransferFromGldtlAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromGldtl.class, TrnFromGldtlDBT.class, "clrCurrOpenAmt", "GLDTL", "CLRBHN");
        postInit();
    }

    /**
     * Each of the four hooks of the anonymous control delegates to the private method of the same
     * name on the enclosing action, so its dialogs use this action's bundle and name.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromGldtlAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromGldtlAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromGldtlAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromGldtlAction.this.isDeselectAllowed(bean, valueContexts);
            }
            
            // Adds nothing to the superclass cleanup.
            @Override
            public void cleanup() {
                super.cleanup();
            }
        };
    }
    
    /**
     * Takes the action's label from the clrbhn bundle and installs a default security control for
     * the transfer.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GLDTL"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);        
    }

    /**
     * Fills a newly selected row's clearing amounts. A positive clrCurrOpenAmt already on the row
     * is kept; otherwise the whole currOpenAmt is taken. The home amount is that value times
     * currRate, rounded by Calculator.getHomeRoundedValue for the destination organisation.
     * Example: with currOpenAmt 100, clrCurrOpenAmt 0 and currRate 7.8, the row gets
     * clrCurrOpenAmt 100 and clrOpenAmt 780 before rounding.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            String destinationOrgId = (String)PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal currRate = (BigDecimal)PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);  
          
            // Without a destination bean the row is left unchanged and false is returned.
            if (destinationBean == null) {
                return false;
            }
          
          
            BigDecimal currOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);            
           
            BigDecimal assigningClrCurrOpenAmt;
            // Zero or a negative value counts as no partial amount entered, so the full open
            // amount is assigned. A null clrCurrOpenAmt throws here, and the catch returns false.
            if (clrCurrOpenAmt.compareTo(BigDecimal.ZERO) > 0) {
              assigningClrCurrOpenAmt = clrCurrOpenAmt;
            } else {
              assigningClrCurrOpenAmt = currOpenAmt;
            }

            BigDecimal assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));            
            
            // If anything fails before these writes, the row keeps its previous clearing amounts.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Zeroes both clearing amounts. Because postUpdateSelectedBean assigns currOpenAmt whenever
     * clrCurrOpenAmt is not positive, selecting the row again starts from the full open amount.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Refuses a row whose block flag is Y, or whose clearing amount is greater than its open
     * amount, with an information dialog titled with the action's name. Equal amounts are allowed.
     * Example: with currOpenAmt 100, a clrCurrOpenAmt of 120 shows the over message and returns
     * false, while 100 returns true.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
          final Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
          if (destinationBean == null) {
              return false;
          }
          
          Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
          BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
          BigDecimal currOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT);

          // The constant is the receiver of equals, so a null block flag counts as not blocked.
          if (YES.equals(blockFlg)) {
              JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
              return false;
          } else {
              if (clrCurrOpenAmt.compareTo(currOpenAmt) <= 0) {                    
                  return true;
              } else {
                  JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                  return false;
              }
          }

        } catch (Throwable throwable) {
            // Any exception, such as a null amount, is logged, and the return below refuses the
            // row.
            LOG.error("error checking select allowed", throwable);
        }
        return false;
    }

    /**
     * Deselection is never refused.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    /**
     * Keeps the superclass result and only turns an exception from it into a logged false.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            boolean pass = super.furtherCheckEnabled(bean);
            return pass;
        } catch (Throwable throwable) {
            LOG.error("error checking enabled", throwable);
        }
        return false;
    }


    private static final Log LOG = LogFactory.getLog(TransferFromGldtlAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("clrbhn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_OPEN_FLG = "openFlg";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";    
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    /**
     * Both flag constants are compared with equals against the beans' Character values.
     */
    private static final Character YES = new Character('Y');
    private static final Character NO = new Character('N');    
}
