/*
 * Provides a single-record action that runs one of twenty-one document helper functions on the
 * selected bean. The constructor stores the helper type and takes the action's label from the
 * "epbtls" resource bundle. When the action runs, the bean must first pass a record-key check. The
 * code then wraps a copy of it in a minimal header module that always reports a viewed, unmodified
 * document. It passes that module to a new GeneralFunctionModule and calls the function matching
 * the helper type, logging any failure instead of throwing it.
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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance serves exactly one helper type, so each menu or toolbar entry needs its own
 * instance built with the matching constant.
 */
public class DocumentHelperAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DocumentHelperAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Loaded once per instance; if a key looked up in postInit is absent, getString throws
     * MissingResourceException out of the constructor, because postInit has no catch.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    /**
     * Fixed at construction and read by postInit, act and furtherCheckEnabled. A value outside 0
     * to 20 leaves the label unset, and act then does nothing beyond its checks.
     */
    private final int helperType;

    /**
     * Each code below is matched by one branch in postInit and one in act, so a new code needs a
     * branch in both places or it gets no label or no behaviour.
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
    public static final int HELPER_TYPE_LOG_INFORMATION = 15;
    public static final int HELPER_TYPE_GOTO_ENQUIRY = 16;
    public static final int HELPER_TYPE_RECURRING = 17;
    public static final int HELPER_TYPE_SPECIAL_NOTE = 18;
    public static final int HELPER_TYPE_ALTERNATIVE_ADDRESS = 19;
    public static final int HELPER_TYPE_MYCRM = 20;

    public DocumentHelperAction(View compoundView, int helperType) {
        // The top block of the document that DocumentViewBuilder returns for this view is handed
        // to the superclass as the block whose selection this action works on.
        super(compoundView, DocumentViewBuilder.getDocument(compoundView).getTopBlock());
        this.helperType = helperType;
        // Must run after helperType is assigned, because postInit chooses the label from that
        // field.
        postInit();
    }

    /**
     * Receives the selected bean and returns silently when the record-key check fails or there is
     * no application home. Nothing escapes to the caller, since the whole body sits inside a catch
     * of Throwable.
     */
    public void act(Object bean) {
        try {
            if (!furtherCheckEnabled(bean)) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Only the binding source and the application home variable carry real data. Every
            // other method returns a fixed answer: not modified, VIEWING state, false from save
            // and edit, a null mapping, and no-ops elsewhere. The called function therefore sees a
            // document that is only being viewed.
            LegacyDataBindingHeaderModule legacyHeaderModule = new LegacyDataBindingHeaderModule() {

                @Override
                public Object getComponentBindingSource() {
                    try {
                        // Clones the bean on every call, so the function works on a property copy
                        // and never on the selected bean itself. If cloning fails, the error is
                        // logged and null is returned as the binding source.
                        return BeanUtils.cloneBean(bean);
                    } catch (Throwable t) {
                        LOG.error("error getting component binding source", t);
                        return null;
                    }
                }

                @Override
                public ApplicationHomeVariable getApplicationHomeVariable() {
                    // Wraps the application home captured in act, creating a new wrapper on each
                    // call.
                    return new ApplicationHomeVariable(applicationHome);
                }

                @Override
                public boolean isDocumentModified() {
                    return false;
                }

                @Override
                public void refreshDocumentHeaderModule() {
                }

                @Override
                public void setDocumentModified(boolean documentModified) {

                }

                @Override
                public Object getCurrentState() {
                    return OnlineDocumentHeaderModule.State.VIEWING;
                }

                @Override
                public void rollStateMachine(Object state) {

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
                public void exitUI() {

                }

                @Override
                public Map<Object, List<Object>> getFactualExistingMapping() {
                    return null;
                }
            };
            // Built anew on every act, with null as its first argument and the header module above
            // as its source of document data.
            GeneralFunctionModule gfm = new GeneralFunctionModule(null, legacyHeaderModule);
            // Compares the stored type with each constant in turn and runs at most one function;
            // an unknown type matches no branch and nothing runs.
            if (HELPER_TYPE_GENERATE_WORKFLOW == helperType) {
                gfm.doGenerateWorkflow();
            } else if (HELPER_TYPE_VIEW_WORKFLOW == helperType) {
                gfm.doViewWorkflow();
            } else if (HELPER_TYPE_GOTO_WORKFLOW == helperType) {
                gfm.doGotoWorkflow();
            } else if (HELPER_TYPE_VIEW_STOCK_VOUCHER == helperType) {
                gfm.doViewStockVoucher();
            } else if (HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == helperType) {
                gfm.doViewAccountVoucher();
            } else if (HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == helperType) {
                gfm.doViewWarehouseVoucher();
            } else if (HELPER_TYPE_VIEW_AR_AGING == helperType) {
                gfm.doViewARAgeing();
            } else if (HELPER_TYPE_VIEW_AP_AGING == helperType) {
                gfm.doViewAPAgeing();
            } else if (HELPER_TYPE_VIEW_WIP == helperType) {
                gfm.doViewWip();
            } else if (HELPER_TYPE_PREVIEW_VOUCHER == helperType) {
                gfm.previewVou();
            } else if (HELPER_TYPE_GOTO_ATTACHMENT == helperType) {
                gfm.doGotoAttachment();
            } else if (HELPER_TYPE_PUSH_TO_DASHBOARD == helperType) {
                gfm.doPushToDashboard();
            } else if (HELPER_TYPE_RESET_NUMBER == helperType) {
                gfm.doResetNumber();
            } else if (HELPER_TYPE_TRACE == helperType) {
                gfm.doTrace();
            } else if (HELPER_TYPE_EVENT_VIEWER == helperType) {
                gfm.doEventViewer();
            } else if (HELPER_TYPE_LOG_INFORMATION == helperType) {
                gfm.doLogInformation();
            } else if (HELPER_TYPE_GOTO_ENQUIRY == helperType) {
                gfm.doGotoEnquiry();
            } else if (HELPER_TYPE_RECURRING == helperType) {
                gfm.doRecurring();
            } else if (HELPER_TYPE_SPECIAL_NOTE == helperType) {
                gfm.specialNote();
            } else if (HELPER_TYPE_ALTERNATIVE_ADDRESS == helperType) {
                gfm.alternativeAddress();
            } else if (HELPER_TYPE_MYCRM == helperType) {
                gfm.doGoToMyCrm();
            }
        } catch (Throwable t) {
            // Catches Throwable, errors included, and only logs it, so a failing helper function
            // never reaches the caller.
            LOG.error("error acting", t);
        }
    }

    /**
     * Decides whether act may proceed. The reset-number type passes for any bean, even null; every
     * other type needs a BigDecimal recKey that is not negative. For example, recKey 5 or 0
     * passes, since compareTo returns 1 or 0, while recKey -1 returns -1 and fails, and a null
     * recKey fails.
     */
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (HELPER_TYPE_RESET_NUMBER == helperType) {
                return true;
            }
            // A missing property, a null bean or a recKey of another type makes this line throw.
            // The exception is caught below and the check returns false.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Sets the NAME value to the bundle entry named after the matching constant with the ACTION_
     * prefix, for example type 12 reads ACTION_RESET_NUMBER. An unknown type sets no NAME at all.
     */
    private void postInit() {
        if (HELPER_TYPE_GENERATE_WORKFLOW == helperType) {
            putValue(NAME, bundle.getString("ACTION_GENERATE_WORKFLOW"));
        } else if (HELPER_TYPE_VIEW_WORKFLOW == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_WORKFLOW"));
        } else if (HELPER_TYPE_GOTO_WORKFLOW == helperType) {
            putValue(NAME, bundle.getString("ACTION_GOTO_WORKFLOW"));
        } else if (HELPER_TYPE_VIEW_STOCK_VOUCHER == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_STOCK_VOUCHER"));
        } else if (HELPER_TYPE_VIEW_ACCOUNT_VOUCHER == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_ACCOUNT_VOUCHER"));
        } else if (HELPER_TYPE_VIEW_WAREHOUSE_VOUCHER == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_WAREHOUSE_VOUCHER"));
        } else if (HELPER_TYPE_VIEW_AR_AGING == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_AR_AGING"));
        } else if (HELPER_TYPE_VIEW_AP_AGING == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_AP_AGING"));
        } else if (HELPER_TYPE_VIEW_WIP == helperType) {
            putValue(NAME, bundle.getString("ACTION_VIEW_WIP"));
        } else if (HELPER_TYPE_PREVIEW_VOUCHER == helperType) {
            putValue(NAME, bundle.getString("ACTION_PREVIEW_VOUCHER"));
        } else if (HELPER_TYPE_GOTO_ATTACHMENT == helperType) {
            putValue(NAME, bundle.getString("ACTION_GOTO_ATTACHMENT"));
        } else if (HELPER_TYPE_PUSH_TO_DASHBOARD == helperType) {
            putValue(NAME, bundle.getString("ACTION_PUSH_TO_DASHBOARD"));
        } else if (HELPER_TYPE_RESET_NUMBER == helperType) {
            putValue(NAME, bundle.getString("ACTION_RESET_NUMBER"));
        } else if (HELPER_TYPE_TRACE == helperType) {
            putValue(NAME, bundle.getString("ACTION_TRACE"));
        } else if (HELPER_TYPE_EVENT_VIEWER == helperType) {
            putValue(NAME, bundle.getString("ACTION_EVENT_VIEWER"));
        } else if (HELPER_TYPE_LOG_INFORMATION == helperType) {
            putValue(NAME, bundle.getString("ACTION_LOG_INFORMATION"));
        } else if (HELPER_TYPE_GOTO_ENQUIRY == helperType) {
            putValue(NAME, bundle.getString("ACTION_GOTO_ENQUIRY"));
        } else if (HELPER_TYPE_RECURRING == helperType) {
            putValue(NAME, bundle.getString("ACTION_RECURRING"));
        } else if (HELPER_TYPE_SPECIAL_NOTE == helperType) {
            putValue(NAME, bundle.getString("ACTION_SPECIAL_NOTE"));
        } else if (HELPER_TYPE_ALTERNATIVE_ADDRESS == helperType) {
            putValue(NAME, bundle.getString("ACTION_ALTERNATIVE_ADDRESS"));
        } else if (HELPER_TYPE_MYCRM == helperType) {
            putValue(NAME, bundle.getString("ACTION_MYCRM"));
        }
    }

}
