/*
 * Runs a post or complete step on every selected document of a multi-select view in one go, then
 * requeries the view so it shows only the documents that changed. The user picks post or complete
 * once. Each document is then checked by its statusFlg, turned into a map keyed by column name,
 * and handed to DocumentFunctionModule, whose boolean result decides whether its recKey is kept.
 * Documents in the wrong status for the chosen step are skipped without a message, and every
 * failure is only logged.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.DocumentFunctionModule;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchProcessDocumentAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(BatchProcessDocumentAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_APPROVING = "C";
    private static final String STATUS_POSTING = "D";
    private static final String STATUS_POSTED = "E";
    private static final String STATUS_APPROVED = "H";
    private static final String STATUS_CHECKED = "I";
    private static final String STATUS_QC_IN_PROCESS = "J";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public BatchProcessDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, null);
        this.postInit();
    }//BatchProcessDocumentAction

    /**
     * A null list or a missing application home returns silently; an empty list only shows a hint.
     */
    @Override
    public void act(List<Object> objects) {
        try {
            if (objects == null) {
                return;
            }//end if
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }//end if
            if (objects.isEmpty()) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PROCESS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }//end if
            //get user action - post or complete
            final int post = 0;
            final int complete = 1;
            final int cancel = 2;
            // The option indexes 0, 1 and 2 are also the values showOptionDialog returns for the
            // matching buttons.
            String[] options = new String[3];
            options[post] = this.bundle.getString("ACTION_POST_DOCUMENT");
            options[complete] = this.bundle.getString("ACTION_COMPLETE_DOCUMENT");
            options[cancel] = this.bundle.getString("ACTION_CANCEL");
            int decision = JOptionPane.showOptionDialog(
                    super.compoundView,
                    this.bundle.getString("MESSAGE_SELECT_BATCH_ACTION"),
                    (String) this.getValue(Action.NAME),
                    JOptionPane.OK_CANCEL_OPTION,
                    JOptionPane.INFORMATION_MESSAGE,
                    new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/batch32_3.png")),
                    options,
                    options[cancel]
            );
            // A negative result means the dialog was closed without a choice. Choosing cancel (2)
            // matches neither branch below, leaves recKeys empty and also ends without a query.
            if (decision < 0) {
                return;
            }//end if
            // One wrapper of the application home is shared by the modules for all documents.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            Set<BigDecimal> recKeys = new HashSet<BigDecimal>();
            for (Object object : objects) {
                // The module receives the document as a map keyed by database-style column names,
                // so each bean property name is converted before it goes into the map.
                final Map beanDescription = PropertyUtils.describe(object);
                final Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                for (Object key : beanDescription.keySet()) {
                    Object value = beanDescription.get(key);
                    columnToValueMapping.put(StyleConvertor.toDatabaseStyle((String) key), value);
                }//end for
                beanDescription.clear();
                //prepare helper
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(object, PROPERTY_REC_KEY);
                // Read as a string through BeanUtils, so the string comparisons below work
                // whatever the property's declared type.
                String statusFlgString = BeanUtils.getProperty(object, PROPERTY_STATUS_FLG);
                DocumentFunctionModule documentFunctionModule = new DocumentFunctionModule(applicationHomeVariable, columnToValueMapping, null);
                // Example: a document in E is skipped when post is chosen but processed when
                // complete is chosen; one in A is processed only for post.
                if (decision == post && (STATUS_ACTIVE.equals(statusFlgString) || STATUS_APPROVED.equals(statusFlgString) || STATUS_CHECKED.equals(statusFlgString) || STATUS_QC_IN_PROCESS.equals(statusFlgString))) {
                    if (documentFunctionModule.post() == true) {
                        recKeys.add(recKey);
                    }//end if
                } else if (decision == complete && STATUS_POSTED.equals(statusFlgString)) {
                    if (documentFunctionModule.complete() == true) {
                        recKeys.add(recKey);
                    }//end if
                }//end if
                columnToValueMapping.clear();
            }//end for
            // If no document was processed successfully, the view is left unchanged.
            if (recKeys.isEmpty()) {
                return;
            }//end if
            Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
            // One IN criterion collects all processed recKeys, for example 101 and 205, so the
            // reloaded view lists just the documents changed in this run.
            CriteriaItem criteriaItem = new CriteriaItem(PROPERTY_REC_KEY, BigDecimal.class);
            criteriaItem.setKeyWord(" IN ");
            for (BigDecimal recKey : recKeys) {
                criteriaItem.addValue(recKey);
            }//end for
            criteriaItems.add(criteriaItem);
            EnquiryViewBuilder.queryWithPreloaded(super.compoundView, criteriaItems);
            criteriaItems.clear();
            recKeys.clear();
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }//end try...catch
    }//act

    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_BATCH_PROCESS_DOCUMENT"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/batch16_7.png")));
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }//postInit
}
