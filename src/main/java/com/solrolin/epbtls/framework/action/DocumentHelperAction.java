/*
 * Provides a Swing action for a document view's top block that runs one of many document helper
 * functions (workflow, vouchers, ageing, trace, attachments and others) on the selected record
 * bean. The integer helper type passed to the constructor selects both the label and icon set in
 * postInit and the GeneralFunctionModule call made in act. When invoked, act first gates the bean
 * through furtherCheckEnabled and requires an ApplicationHome. It then wraps the bean in a
 * view-only LegacyDataBindingHeaderModule adapter and dispatches on the type. Failures are logged
 * rather than thrown.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.LegacyDataBindingHeaderModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentHelperAction extends SingleSelectAction {

    /**
     * Helper type codes accepted by the constructor; values 0 to 20 and 30 are matched in both act
     * and postInit, and any other value yields an action with no label that does nothing after its
     * checks.
     */
    public static final int HELPER_TYPE_GENERATE_WORKFLOW = 0;
    public static final int HELPER_TYPE_VIEW_WORKFLOW = 1;
    public static final int HELPER_TYPE_GOTO_WORKFLOW = 2;
    public static final int HELPER_TYPE_VIEW_STOCK_VOUCHER = 3;
    public static final int HELPER_TYPE_VIEW_ACCOUNT_VOUCHER = 4;
    public static final int HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER = 5;
    public static final int HELPER_TYPE_VIEW_AR_AGING = 6;
    public static final int HELPER_TYPE_VIEW_AP_AGING = 7;
    public static final int HELPER_TYPE_VIEW_WIP = 8;
    public static final int HELPER_TYPE_PREVIEW_VOUCHER = 9;
    public static final int HELPER_TYPE_GOTO_ATTACHMENT = 10;
    public static final int HELPER_TYPE_PUSH_TO_DASHBOARD = 11;
    public static final int HELPER_TYPE_RESET_NUMBER = 12;
    public static final int HELPER_TYPE_TRACE = 13;
    public static final int HELPER_TYPE_EVENT_VIEWER = 14;
    public static final int HELPER_TYPE_GOTO_ENQUIRY = 16;
    public static final int HELPER_TYPE_RECURRING = 17;
    public static final int HELPER_TYPE_SPECIAL_NOTE = 18;
    public static final int HELPER_TYPE_ALTERNATIVE_ADDRESS = 19;
    public static final int HELPER_TYPE_MYCRM = 20;
    public static final int HELPER_TYPE_GOTO_WORKFLOWNODE = 30;
    
    private static final Log LOG = LogFactory.getLog(DocumentHelperAction.class);
    /**
     * Bean property names read by furtherCheckEnabled through commons-beanutils, so the selected
     * bean must expose matching getters.
     */
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String PROPERTY_STATUS_FLG = "statusFlg"; // NOI18N
    /**
     * Status flag value compared, as text, only for the workflow-node helper type.
     */
    private static final String STATUS_APPROVING = "C"; // NOI18N
    
    /**
     * Field initializers run after the super call but before the constructor body, so the bundle
     * is ready when postInit reads labels from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); // NOI18N
    private final int helperType;

    /**
     * The action is attached to the top block of the document that contains compoundView, so the
     * beans it receives are that block's records.
     */
    public DocumentHelperAction(View compoundView, int helperType) {
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        // helperType must be assigned before postInit, because postInit picks the label and icon
        // from it.
        this.helperType = helperType;
        postInit();
    }

    @Override
    public void act(final Object bean) {
        try {
            // Re-runs the same gate a caller may use, so a bean without a usable recKey is ignored
            // even if the action was triggered anyway.
            if (!this.furtherCheckEnabled(bean)) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an ApplicationHome there is nothing to build ApplicationHomeVariable from,
            // so the action quietly does nothing.
            if (applicationHome == null) {
                return;
            }
            // Anonymous adapter that presents the selected bean as a document header held in the
            // viewing state: save and edit report false, it never reports modification, and the
            // modification, refresh, state-roll and exit callbacks do nothing, so the helper
            // functions can treat a list selection like an open document.
            LegacyDataBindingHeaderModule legacyDataBindingHeaderModule = new LegacyDataBindingHeaderModule() {

                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    // A new ApplicationHomeVariable is built on each call from the ApplicationHome
                    // captured above.
                    return new ApplicationHomeVariable(applicationHome);
                }

                @Override
                public Object getComponentBindingSource() {
                    try {
                        // BeanUtils.cloneBean makes a fresh copy on every call, so whatever the
                        // helper functions do to the binding source does not reach the row bean
                        // shown in the view.
                        return BeanUtils.cloneBean(bean);
                    } catch (Throwable throwable) {
                        LOG.error("error getting component binding source", throwable); // NOI18N
                    }
                    // Reached only when cloning failed; callers then receive null as the binding
                    // source.
                    return null;
                }

                @Override
                public void refreshDocumentHeaderModule() {
                }

                @Override
                public boolean isDocumentModified() {
                    return false;
                }

                @Override
                public boolean doSave() {
                    return false;
                }

                @Override
                public boolean doEdit() {
                    return false;
                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    // No factual mapping is offered; callers get null rather than an empty map.
                    return null;
                }

                @Override
                public void setDocumentModified(boolean modified) {
                }

                @Override
                public void rollStateMachine(Object state) {
                }

                @Override
                public Object getCurrentState() {
                    // Always reports VIEWING, and rollStateMachine ignores requests, so the
                    // reported state never changes.
                    return OnlineDocumentHeaderModule.State.VIEWING;
                }

                @Override
                public void exitUI() {
                }
            };
            // The first constructor argument is passed as null; the adapter above is the module's
            // only source of document data here.
            GeneralFunctionModule generalFunctionModule = new GeneralFunctionModule(null, legacyDataBindingHeaderModule);
            // Exactly one helper function runs, picked by helperType; for example type 4 calls
            // doViewAccountVoucher, and an unmatched type falls through every branch and runs
            // none.
            if (DocumentHelperAction.HELPER_TYPE_GENERATE_WORKFLOW == this.helperType) {
                generalFunctionModule.doGenerateWorkflow();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WORKFLOW == this.helperType) {
                generalFunctionModule.doViewWorkflow();
            } else if (DocumentHelperAction.HELPER_TYPE_GOTO_WORKFLOW == this.helperType) {
                generalFunctionModule.doGotoWorkflow();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_STOCK_VOUCHER == this.helperType) {
                generalFunctionModule.doViewStockVoucher();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == this.helperType) {
                generalFunctionModule.doViewAccountVoucher();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == this.helperType) {
                generalFunctionModule.doViewWarehouseVoucher();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_AR_AGING == this.helperType) {
                generalFunctionModule.doViewARAgeing();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_AP_AGING == this.helperType) {
                generalFunctionModule.doViewAPAgeing();
            } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WIP == this.helperType) {
                generalFunctionModule.doViewWip();
            } else if (DocumentHelperAction.HELPER_TYPE_PREVIEW_VOUCHER == this.helperType) {
                generalFunctionModule.previewVou();
            } else if (DocumentHelperAction.HELPER_TYPE_GOTO_ATTACHMENT == this.helperType) {
                generalFunctionModule.doGotoAttachment();
            } else if (DocumentHelperAction.HELPER_TYPE_PUSH_TO_DASHBOARD == this.helperType) {
                generalFunctionModule.doPushToDashboard();
            } else if (DocumentHelperAction.HELPER_TYPE_RESET_NUMBER == this.helperType) {
                generalFunctionModule.doResetNumber();
            } else if (DocumentHelperAction.HELPER_TYPE_TRACE == this.helperType) {
                generalFunctionModule.doTrace();
            } else if (DocumentHelperAction.HELPER_TYPE_EVENT_VIEWER == this.helperType) {
                generalFunctionModule.doEventViewer();
            } else if (DocumentHelperAction.HELPER_TYPE_GOTO_ENQUIRY == this.helperType) {
                generalFunctionModule.doGotoEnquiry();
            } else if (DocumentHelperAction.HELPER_TYPE_RECURRING == this.helperType) {
                generalFunctionModule.doRecurring();
            } else if (DocumentHelperAction.HELPER_TYPE_SPECIAL_NOTE == this.helperType) {
                generalFunctionModule.specialNote();
            } else if (DocumentHelperAction.HELPER_TYPE_ALTERNATIVE_ADDRESS == this.helperType) {
                generalFunctionModule.alternativeAddress();
            } else if (DocumentHelperAction.HELPER_TYPE_MYCRM == this.helperType) {
                generalFunctionModule.doGoToMyCrm();
            } else if (DocumentHelperAction.HELPER_TYPE_GOTO_WORKFLOWNODE == this.helperType) {
                generalFunctionModule.doGoToWorkflowNode();
            }
            
        } catch (Throwable throwable) {
            // Any failure inside a helper function, including Errors, is logged here and not
            // rethrown.
            LOG.error("error acting", throwable); // NOI18N
        }
    }

    /**
     * Returns whether the helper may run for this bean; act relies on it as a precondition, and it
     * never throws, because any exception results in false.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // Reset-number is allowed for any bean, before recKey is read, so it works even on a
            // bean that has no recKey property.
            if (DocumentHelperAction.HELPER_TYPE_RESET_NUMBER == this.helperType) {
                return true;
            }
            // The cast requires recKey to be a BigDecimal; any other type raises
            // ClassCastException, which the catch turns into false.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Zero passes and only negative values fail: recKey 0 goes on to the next check, while
            // recKey -1 or a null key returns false.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // Every type except the workflow-node type is allowed once recKey has passed.
            if(DocumentHelperAction.HELPER_TYPE_GOTO_WORKFLOWNODE != this.helperType ) {
                return true;
            }
            // BeanUtils.getProperty converts the value to a String, so statusFlg is compared as
            // text against STATUS_APPROVING.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            if(!STATUS_APPROVING.equals(statusFlgString)){
                return true;
            }
        } catch(Exception ex) {
            LOG.error("error further checking enabled", ex); // NOI18N
            return false;
        }
        return true;
    }
    
    /**
     * Sets the action's display name from the epbtls bundle and, for some types only, a 16-pixel
     * icon from the classpath; a missing bundle key makes getString throw MissingResourceException
     * out of the constructor.
     */
    private void postInit() {
        if (DocumentHelperAction.HELPER_TYPE_GENERATE_WORKFLOW == this.helperType) {
            // Types without an icon line, such as generate workflow, show text only.
            this.putValue(Action.NAME, this.bundle.getString("ACTION_GENERATE_WORKFLOW"));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WORKFLOW == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_WORKFLOW"));
            // Icon paths are absolute classpath resource names, so they resolve from the classpath
            // root whatever this class's package is.
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/workflow16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_GOTO_WORKFLOW == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_GOTO_WORKFLOW"));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_STOCK_VOUCHER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_STOCK_VOUCHER"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/stkvou16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_ACCOUNT_VOUCHER"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/accvou16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_WAREHOUSE_VOUCHER"));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_AR_AGING == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_AR_AGING"));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_AP_AGING == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_AP_AGING"));
        } else if (DocumentHelperAction.HELPER_TYPE_VIEW_WIP == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_VIEW_WIP"));
        } else if (DocumentHelperAction.HELPER_TYPE_PREVIEW_VOUCHER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_PREVIEW_VOUCHER"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/preview16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_GOTO_ATTACHMENT == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_GOTO_ATTACHMENT"));
        } else if (DocumentHelperAction.HELPER_TYPE_PUSH_TO_DASHBOARD == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_PUSH_TO_DASHBOARD"));
        } else if (DocumentHelperAction.HELPER_TYPE_RESET_NUMBER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_RESET_NUMBER"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/reset16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_TRACE == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_TRACE"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/trace16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_EVENT_VIEWER == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_EVENT_VIEWER"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/eventview16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_GOTO_ENQUIRY == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_GOTO_ENQUIRY"));
            this.putValue(Action.SMALL_ICON, new javax.swing.ImageIcon(this.getClass().getResource("/com/solrolin/epbtls/internal/resources/enquiry16.png")));
        } else if (DocumentHelperAction.HELPER_TYPE_RECURRING == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_RECURRING"));
        } else if (DocumentHelperAction.HELPER_TYPE_SPECIAL_NOTE == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_SPECIAL_NOTE"));
        } else if (DocumentHelperAction.HELPER_TYPE_ALTERNATIVE_ADDRESS == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_ALTERNATIVE_ADDRESS"));
        } else if (DocumentHelperAction.HELPER_TYPE_MYCRM == this.helperType) {
            this.putValue(Action.NAME, this.bundle.getString("ACTION_MYCRM"));
        } else if (DocumentHelperAction.HELPER_TYPE_GOTO_WORKFLOWNODE == this.helperType) {
            // The workflow-node type gets a label but no icon, and a type outside the listed
            // constants gets neither a name nor an icon.
            this.putValue(Action.NAME, this.bundle.getString("ACTION_GOTO_WORKFLOWNODE"));
        } 
    }

}
