/*
 * Routes calls on a compound View to the matching concrete view type through instanceof checks, so
 * callers can configure a view through one static entry point without knowing its type. There are
 * two families of methods: one addresses an inner view by its integer index, the other by its
 * Block, and the Block family also reaches InputView for component, menu, multi-selection and
 * double-click calls. Each method is static synchronized on the class monitor, and the shorter
 * overloads call their fuller siblings while still holding it, which works because Java monitors
 * are reentrant. When a view's type has no branch, a void call has no effect and a query returns
 * null, true or false. mergeIntoTabbedView instead walks each view's component tree and collects
 * its first cascaded tab into a new TabbedView.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * Static helpers that pass calls on to the concrete compound view type; a view of any other type
 * is ignored, or gets a default return value.
 */
class CommonViewBuilder {
    
    /**
     * All methods lock the class, so calls from different threads run one at a time across all
     * views.
     */
    public static synchronized void replaceView(View compoundView, int viewIndex, View replacingView) {
        // Index-based replacement goes only to EnquiryView, while the Block overload also reaches
        // MasterView and DocumentView. A null view fails every instanceof test, so the call is
        // silently ignored.
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).replaceView(viewIndex, replacingView);
        }
    }
    
    public static synchronized void installComponent(View compoundView, int viewIndex, JComponent component) {
        // Only the first branch that matches runs. InputView has no branch in the index form, so a
        // caller must use the Block overload to reach it.
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installComponent(viewIndex, component);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installComponent(viewIndex, component);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installComponent(viewIndex, component);
        }
    }
    
    /**
     * Actions are installed as shared unless the caller says otherwise.
     */
    public static synchronized void installComponent(View compoundView, int viewIndex, Action action) {
        // The four-argument overload is entered while this thread already holds the class lock;
        // because the lock is reentrant, the nested synchronized call goes straight through
        // instead of blocking.
        installComponent(compoundView, viewIndex, action, true);
    }
    
    /**
     * The shared flag is passed on unchanged. A view type with no branch turns the call into a
     * no-op with no error.
     */
    public static synchronized void installComponent(View compoundView, int viewIndex, Action action, boolean shared) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installComponent(viewIndex, action, shared);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installComponent(viewIndex, action, shared);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installComponent(viewIndex, action, shared);
        }
    }
    
    // for simple toolbar installation
    public static synchronized void installComponents(View compoundView, int viewIndex, Action [] actions, boolean shared) {
        // A null array throws NullPointerException from the enhanced for loop, and an empty array
        // does nothing. The whole loop runs under the class lock, so another thread's builder call
        // cannot slip in between, for example, the second and third of three toolbar actions.
        for(Action action : actions) {
            installComponent(compoundView, viewIndex, action, shared);
        }
    }
    
    /**
     * The varargs array is handed on as it is; a call with no actions passes an empty array, not
     * null.
     */
    public static synchronized void installMenuItem(View compoundView, int viewIndex, Action... actions) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installMenuItem(viewIndex, actions);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installMenuItem(viewIndex, actions);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installMenuItem(viewIndex, actions);
        }
    }
    
    /**
     * Criteria calls reach only enquiry and master views; document views have no criteria and are
     * skipped.
     */
    public static synchronized void installCriteriaComponent(View compoundView, JComponent component) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installCriteriaComponent(component);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installCriteriaComponent(component);
        }
    }
    
    public static synchronized void installCriteriaComponent(View compoundView, Action action) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installCriteriaComponent(action);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installCriteriaComponent(action);
        }
    }
    
    /**
     * The reformer reaches only enquiry and master views; a DocumentView or any other type drops
     * it without notice.
     */
    public static synchronized void installCriteriaReformer(View compoundView, CriteriaReformer criteriaReformer) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installCriteriaReformer(criteriaReformer);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installCriteriaReformer(criteriaReformer);
        }
    }
    
    /**
     * Unlike the Block overload, this index form does not reach DocumentView or InputView.
     */
    public static synchronized void setMultiSelectionVisible(View compoundView, int viewIndex, boolean allow) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).setMultiSelectionVisible(viewIndex, allow);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).setMultiSelectionVisible(viewIndex, allow);
        }
    }

    @Deprecated
    public static synchronized void setToolboxStyle(View compoundView, int viewIndex, boolean toolboxStyle) { 
    }
    
    /**
     * This setting applies to the whole compound view, so no index or block selects a part of it.
     */
    public static synchronized void setSwitchingSearchStyleVisible(View compoundView, boolean allow) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).setSwitchingSearchStyleVisible(allow);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).setSwitchingSearchStyleVisible(allow);
        }
    }

    /**
     * The criteria set goes straight to the view's own queryWithPreloaded. Other types ignore the
     * call, so a caller cannot tell from here whether anything ran.
     */
    public static synchronized void queryWithPreloaded(View compoundView, Set<CriteriaItem> criteriaItems) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).queryWithPreloaded(criteriaItems);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).queryWithPreloaded(criteriaItems);
        }
    }
    
    /**
     * Null means the view type has no criteria, not that the set is empty.
     */
    public static synchronized Set<CriteriaItem> getCurrentCriteriaItems(View compoundView) {
        if(compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getCurrentCriteriaItems();
        } else if(compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getCurrentCriteriaItems();
        }
        return null;
    }
    
    public static synchronized void resetGenericSearch(View compoundView) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestResetGenericSearch();
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestResetGenericSearch();
        }
    }

    // style 0 requests the generic search
    public static synchronized void setSearchStyle(View compoundView, int style) {
        // The int is reduced to a boolean. Style 0 passes true, while 1, 2 or any negative value
        // all pass false, so only zero versus non-zero reaches the view.
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestGenericSearch(0 == style);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestGenericSearch(0 == style);
        }
    }
    
    /**
     * visualStyle is not checked here; the values that are valid are whatever the target view
     * accepts.
     */
    public static synchronized void setVisualStyle(View compoundView, int viewIndex, int visualStyle) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestVisualStyle(viewIndex, visualStyle);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestVisualStyle(viewIndex, visualStyle);
        }
    }

    public static synchronized void setPreloadedCriteriaItems(View compoundView, Set<CriteriaItem> criteriaItems) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestPreloadCriteriaItems(criteriaItems);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestPreloadCriteriaItems(criteriaItems);
        }
    }
    
    /**
     * fieldNames is varargs, so a call that names no fields hands an empty array to the view
     * together with the accessible flag.
     */
    public static synchronized void setCriteriaItemsAccessibility(View compoundView, boolean accessible, String... fieldNames) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestCriteriaItemsAccessibility(accessible, fieldNames);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestCriteriaItemsAccessibility(accessible, fieldNames);
        }
    }
    
    /**
     * Null is returned for a view type that is not supported.
     */
    public static synchronized ValueContext[] getValueContexts(View compoundView) {
        // Unlike the criteria queries, this one includes DocumentView, so null comes back only for
        // types outside the three listed.
        if(compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getValueContexts();
        } else if(compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getValueContexts();
        } else if(compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getValueContexts();
        }
        return null;
    }

    /**
     * The index form returns null for any other type, whereas the Block overload below falls back
     * to asking the block itself.
     */
    public static synchronized Class getEffectiveTemplateClass(View compoundView, int viewIndex) {
        if(compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getEffectiveTemplateClass(viewIndex);
        } else if(compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getEffectiveTemplateClass(viewIndex);
        } else if(compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getEffectiveTemplateClass(viewIndex);
        }
        return null;
    }
    
    /**
     * As with getCurrentCriteriaItems, null here means the view type is not supported, not that
     * the map is empty.
     */
    public static synchronized Map<String, String> getCriteriaTitles(View compoundView) {
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getCriteriaTitles();
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getCriteriaTitles();
        }
        return null;
    }
    
    /**
     * The custom search action reaches only enquiry and master views; any other type ignores it.
     */
    public static synchronized void customizeSearchAction(View compoundView, Action customedSearchAction) {
        if (compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).customizeSearchAction(customedSearchAction);
        } else if (compoundView instanceof MasterView) {
            ((MasterView) compoundView).customizeSearchAction(customedSearchAction);
        }
    }
    
    /**
     * An unsupported view counts as working, so callers that wait for it to be idle will not go
     * ahead.
     */
    public static synchronized boolean isWorking(View compoundView, int viewIndex) {
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).isWorking(viewIndex);
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).isWorking(viewIndex);
        } else if (compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).isWorking(viewIndex);
        }
        return true;
    }
    
    // The same helpers addressing the block view by its block rather than by index.

    public static synchronized void replaceView(View compoundView, Block block, View replacingView) {
        // Casting the block to Object makes Java's overload resolution pick an EnquiryView method
        // whose parameter accepts Object, not one declared for Block or int. The other view types
        // receive the Block with its declared type.
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).replaceView((Object) block, replacingView);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).replaceView(block, replacingView);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).replaceView(block, replacingView);
        }
    }

    /**
     * InputView is dispatched in this Block family, so a block of an input view can receive
     * components even though the index overloads cannot reach it.
     */
    public static synchronized void installComponent(View compoundView, Block block, JComponent component) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installComponent((Object) block, component);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installComponent(block, component);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installComponent(block, component);
        } else if(compoundView instanceof InputView) {
            ((InputView) compoundView).installComponent(block, component);
        }
    }

    public static synchronized void installComponent(View compoundView, Block block, Action action) {
        // The default matches the index version: shared is true unless the four-argument form is
        // called.
        installComponent(compoundView, block, action, true);
    }

    public static synchronized void installComponent(View compoundView, Block block, Action action, boolean shared) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installComponent((Object) block, action, shared);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installComponent(block, action, shared);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installComponent(block, action, shared);
        } else if(compoundView instanceof InputView) {
            ((InputView) compoundView).installComponent(block, action, shared);
        }
    }

    /**
     * As in the index version, all actions are installed under one hold of the class lock, and a
     * null array throws NullPointerException.
     */
    public static synchronized void installComponents(View compoundView, Block block, Action [] actions, boolean shared) {
        for(Action action : actions) {
            installComponent(compoundView, block, action, shared);
        }
    }

    public static synchronized void installMenuItem(View compoundView, Block block, Action... actions) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).installMenuItem((Object) block, actions);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).installMenuItem(block, actions);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).installMenuItem(block, actions);
        } else if(compoundView instanceof InputView) {
            ((InputView) compoundView).installMenuItem(block, actions);
        }
    }

    /**
     * This Block form reaches DocumentView and InputView, which the index form skips.
     */
    public static synchronized void setMultiSelectionVisible(View compoundView, Block block, boolean allow) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).setMultiSelectionVisible((Object) block, allow);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).setMultiSelectionVisible(block, allow);
        } else if(compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setMultiSelectionVisible(block, allow);
        } else if(compoundView instanceof InputView) {
            ((InputView) compoundView).setMultiSelectionVisible(block, allow);
        }
    }

    @Deprecated
    public static synchronized void setToolboxStyle(View compoundView, Block block, boolean toolboxStyle) {
    }

    /**
     * Only enquiry and master views take a visual style; a block of a document or input view is
     * ignored.
     */
    public static synchronized void setVisualStyle(View compoundView, Block block, int visualStyle) {
        if(compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).requestVisualStyle((Object) block, visualStyle);
        } else if(compoundView instanceof MasterView) {
            ((MasterView) compoundView).requestVisualStyle(block, visualStyle);
        }
    }

    public static synchronized Class getEffectiveTemplateClass(View compoundView, Block block) {
        if(compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).getEffectiveTemplateClass((Object) block);
        } else if(compoundView instanceof MasterView) {
            return ((MasterView) compoundView).getEffectiveTemplateClass(block);
        } else if(compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).getEffectiveTemplateClass(block);
        }
        // For any other view type, including a null view, the block is asked for its own template
        // class. For example, an InputView with a non-null block returns
        // block.getEffectiveTemplateClass(), while a null block returns null without any call.
        return block == null ? null : block.getEffectiveTemplateClass();
    }

    public static synchronized boolean isWorking(View compoundView, Block block) {
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).isWorking((Object) block);
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).isWorking(block);
        } else if (compoundView instanceof DocumentView) {
            return ((DocumentView) compoundView).isWorking(block);
        }
        // InputView, although other Block calls reach it, has no branch here and so counts as
        // working. A null view also falls through and returns true.
        return true;
    }

    /**
     * A double click on a row of the block runs the action, when it is enabled.
     */
    public static synchronized void setDoubleClickTriggeredAction(View compoundView, Block block, Action action) {
        // Like the Block install methods, this also reaches InputView; a type with no branch keeps
        // no record of the action.
        if (compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).setDoubleClickTriggeredAction(block, action);
        } else if (compoundView instanceof MasterView) {
            ((MasterView) compoundView).setDoubleClickTriggeredAction(block, action);
        } else if (compoundView instanceof DocumentView) {
            ((DocumentView) compoundView).setDoubleClickTriggeredAction(block, action);
        } else if (compoundView instanceof InputView) {
            ((InputView) compoundView).setDoubleClickTriggeredAction(block, action);
        }
    }

    /**
     * Limits the key words offered for the field in the criteria.
     */
    public static synchronized void addKeyWordLimit(View compoundView, String fieldName, String... keyWords) {
        // Only enquiry and master views receive the limit. A call that passes no key words
        // forwards an empty array.
        if (compoundView instanceof EnquiryView) {
            ((EnquiryView) compoundView).addKeyWordLimit(fieldName, keyWords);
        } else if (compoundView instanceof MasterView) {
            ((MasterView) compoundView).addKeyWordLimit(fieldName, keyWords);
        }
    }

    /**
     * Whether the criteria of the view are in generic search; false for a view without criteria.
     */
    public static synchronized boolean boolGenericSearch(View compoundView) {
        // False comes back both for a view that is not in generic search and for one without
        // criteria, so this value alone cannot tell the two apart.
        if (compoundView instanceof EnquiryView) {
            return ((EnquiryView) compoundView).isGenericSearch();
        } else if (compoundView instanceof MasterView) {
            return ((MasterView) compoundView).isGenericSearch();
        }
        return false;
    }

    // Deprecation
    
    @Deprecated
    public static synchronized View mergeIntoTabbedView(View... compoundViews) {
        // A null or empty argument yields null rather than an empty tabbed view.
        if(compoundViews == null || compoundViews.length == 0) {
            return null;
        }
        // The tabbed view is created before any input view is checked. A failed cast on a later
        // view throws after tabs from earlier views were already handed to addTab, and the partly
        // built view is never returned.
        TabbedView tabbedView = new TabbedView();
        // move the first cascaded tab of each view into the new tabbed view
        for(View compoundView : compoundViews) {
            // Relies on each view having the nesting a CascadingView built with toggles shown:
            // cascading view, one-tab pane, split pane, then the container of cascaded tabs; any
            // other shape throws ClassCastException or an index error.
            CascadingView cascadingView = (CascadingView) compoundView.getComponent(0);
            // The cascading view's first child must be the single-tab JTabbedPane.
            JTabbedPane tabbedPane = (JTabbedPane) cascadingView.getComponent(0);
            // getComponentAt(0) returns the content of that pane's first tab, which must be the
            // split pane.
            JSplitPane splitPane = (JSplitPane) tabbedPane.getComponentAt(0);
            // The cascaded tabs sit in the split pane's bottom component. If that component is
            // null, the following getComponent call throws NullPointerException.
            Container container = (Container) splitPane.getBottomComponent();
            // The first child of that container must itself be a JTabbedPane that holds the
            // cascaded tabs.
            JTabbedPane leftTabbedPane = (JTabbedPane) container.getComponent(0);
            // Only the first cascaded tab of each view is moved, along with its header component;
            // the rest are left where they were.
            Component leftComponent = leftTabbedPane.getComponentAt(0);
            // getTabComponentAt returns null when the tab has no custom header component, so
            // addTab may receive a null description.
            Component leftViewDescriptionComponent = leftTabbedPane.getTabComponentAt(0);
            tabbedView.addTab(leftComponent, leftViewDescriptionComponent);
        }
        return tabbedView;
    }
    

}
