/*
 * Defers data binding for components inside collapsed task panes until those panes are expanded,
 * and binds everything else at once. Public JComponent fields of the application are found by
 * reflection. Each binding in the group is filed under its target component, and each component is
 * then placed under its nearest enclosing task pane or marked for immediate binding. Bindings for
 * ungrouped components and for already expanded panes are bound together behind a progress dialog.
 * Each remaining pane gets a listener that binds its components the first time it expands, and
 * commented-out setup hints are gathered along the way and printed in developer mode.
 */
package com.solrolin.epbtls;

import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblov.ui.AbstractLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.AbstractSystemConstantComboBox;
import com.solrolin.epbtls.internal.ProgressDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Holds no fields; all working state lives in the locals of one applyLazyBindingBehaviour call and
 * in the listeners that call registers.
 */
class LazyBindingBehaviourApplier {

    /**
     * Only public fields holding JComponent values take part, so a bound component not exposed
     * that way is reported with a message and its binding is skipped. JTableBinding entries are
     * left out entirely and are never bound here.
     */
    void applyLazyBindingBehaviour(final EpbApplication application, final BindingGroup bindingGroup) {
        List<JComponent> components = new ArrayList<JComponent>();
        // Maps each collected component back to its field name, which is used to build the hint
        // lines.
        final Map<JComponent, String> componentToFieldNameMapping = new HashMap<JComponent, String>();
        // Starts with an empty list per task pane field, which findTaskPaneForComponent fills; an
        // entry is removed once its pane's bindings are bound, so a missing entry means nothing is
        // left to do for that pane.
        final Map<JXTaskPane, List<JComponent>> taskPaneToComponentMapping = new HashMap<JXTaskPane, List<JComponent>>();
        List<String> developerCodingSupportStrings = new ArrayList<String>();
        for (Field field : application.getClass().getFields()) {
            if (!Modifier.isPublic(field.getModifiers())) {
                continue;
            }
            Object fieldInstance = null;
            try {
                // A failure reading any field aborts the whole method before any binding is bound
                // or any listener is added.
                fieldInstance = field.get(application);
            } catch (Exception ex) {
                java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }
            if (!(fieldInstance instanceof JComponent)) {
                continue;
            }
            components.add((JComponent) fieldInstance);
            if (fieldInstance instanceof JXTaskPane) {
                taskPaneToComponentMapping.put((JXTaskPane) fieldInstance, new ArrayList<JComponent>());
            }
            componentToFieldNameMapping.put((JComponent) fieldInstance, field.getName());
            // For LOV buttons, builds a hint block: a header plus one commented setter call per
            // declared method whose name contains set, skipping the specified id setters and
            // setTextFieldFor variants. Setters mentioning ORG get the home org id, those
            // mentioning LOC the home loc id, and the rest null; ORG is tested first, so a name
            // containing both gets the org id.
            if (fieldInstance instanceof AbstractLovButton) {
                developerCodingSupportStrings.add("//this.componentEditable.addComponent(this." + field.getName() + ");");
                String psuedoCodeForLovButton = "//// LOV Button: " + field.getName();
                List<String> subLines = new ArrayList<String>();
                Method[] methods = fieldInstance.getClass().getDeclaredMethods();
                for (Method method : methods) {
                    String methodName = method.getName();
                    if (!methodName.contains("set")) {
                        continue;
                    }
                    if (methodName.contains("setSpecifiedGlanaId") || methodName.contains("setSpecifiedLovId") || methodName.contains("setSpecifiedParaId")) {
                        continue;
                    }
                    if (methodName.contains("setTextFieldFor")) {
                        continue;
                    }
                    if (methodName.toUpperCase().contains("ORG")) {
                        subLines.add("\n//this." + field.getName() + "." + methodName + "(this.applicationHomeVariable.getHomeOrgId());");
                    } else if (methodName.toUpperCase().contains("LOC")) {
                        subLines.add("\n//this." + field.getName() + "." + methodName + "(this.applicationHomeVariable.getHomeLocId());");
                    } else {
                        subLines.add("\n//this." + field.getName() + "." + methodName + "(null);");
                    }
                }
                subLines.add("\n//this." + field.getName() + ".setCharset(this.applicationHomeVariable.getHomeCharset());");
                // Every sub-line starts with a newline, so sorting orders them by the rest of
                // their text and the setCharset line lands among the setters alphabetically.
                Collections.sort(subLines);
                for (String line : subLines) {
                    psuedoCodeForLovButton += line;
                }
                developerCodingSupportStrings.add(psuedoCodeForLovButton);
            }
        }
        System.out.println("number of bindings: " + bindingGroup.getBindings().size());
        Map<JComponent, List<Binding>> componentToBindingsMapping = new HashMap<JComponent, List<Binding>>();
        for (Binding binding : bindingGroup.getBindings()) {
            if (binding instanceof JTableBinding) {
                continue;
            }
            JComponent target = (JComponent) binding.getTargetObject();
            // A target that is not one of the collected field values is reported and its binding
            // is left unbound.
            if (!components.contains(target)) {
                EpbSimpleMessenger.showSimpleMessage("binding target can not be found in the accesible component set"
                        + "\n" + binding.getSourceProperty().toString() + "\n" + binding.getTargetObject().getClass());
                System.out.println("binding target can not be found in the accesible component set");
                System.out.println(binding.getSourceProperty().toString());
                System.out.println(binding.getTargetObject().getClass());
                continue;
            }
            // Bindings are grouped per target so that a component's whole set can be bound
            // together later, either now or when its pane expands.
            List<Binding> bindings = componentToBindingsMapping.get(target) == null ? new ArrayList<Binding>() : componentToBindingsMapping.get(target);
            bindings.add(binding);
            componentToBindingsMapping.put(target, bindings);

            // The rest of this loop only adds hint lines; the binding is already recorded above,
            // so the continues below never drop it.
            Object bindingSource = binding.getSourceObject();
            Object bindingTarget = binding.getTargetObject();
            if (bindingSource == null) {
                continue;
            }
            // Hints are produced only when the source object's class name contains one of these
            // entity package names.
            if (!(bindingSource.getClass().getName().contains("com.solrolin.epbett.entity") || bindingSource.getClass().getName().contains("com.bririren.pst.entity"))) {
                continue;
            }
            if (bindingTarget == null) {
                continue;
            }
            if (!(bindingTarget instanceof JComponent)) {
                continue;
            }
            String fieldName = componentToFieldNameMapping.get((JComponent) bindingTarget);
            if (fieldName == null) {
                continue;
            }
            // AbstractSystemConstantComboBox is tested inside this branch, so it only gets its
            // charset hint when it also passes one of these type tests.
            if (bindingTarget instanceof JTextField || bindingTarget instanceof JTextArea || bindingTarget instanceof JComboBox || bindingTarget instanceof JCheckBox || bindingTarget instanceof JButton || bindingTarget instanceof JXDatePicker) {
                developerCodingSupportStrings.add("//this.componentEditable.addComponent(this." + fieldName + ");");

                if (bindingTarget instanceof AbstractSystemConstantComboBox) {
                    developerCodingSupportStrings.add("//// SystemConstantBox: " + fieldName + "\n"
                            + "//this." + fieldName + ".setCharset(this.applicationHomeVariable.getHomeCharset());");
                }
            }
        }
        // print out counts of loaded binding
        int count = 0;
        // Counts only bindings filed under components, which excludes table bindings and unmatched
        // targets, so it can be lower than the total printed earlier.
        for (List<Binding> bindings : componentToBindingsMapping.values()) {
            count += bindings.size();
        }
        System.out.println("number of loaded bindings: " + count);
        if (EpbGlobalSetting.isDeveloping()) {
            System.out.println("//// developer coding support");
            // A component with several bindings adds several identical addComponent hints; sorting
            // puts them next to each other but does not remove them.
            Collections.sort(developerCodingSupportStrings);
            for (String line : developerCodingSupportStrings) {
                System.out.println(line);
            }
        }
        List<Binding> mandataryBindings = new ArrayList<Binding>();
        // Each non-pane component either joins its enclosing pane's list or, if it has no task
        // pane ancestor, has its bindings queued for binding now.
        for (JComponent component : components) {
            if (component instanceof JXTaskPane) { // ignore all JXTaskPane
                continue;
            }
            // On true, findTaskPaneForComponent has already appended the component to that pane's
            // list as a side effect.
            if (findTaskPaneForComponent(component, taskPaneToComponentMapping)) {
                // component belongs to a task pane, its bindings are handled with the task pane
            } else {
                // we can not get its task pane, so it must be mandatory and shall be bound
                List<Binding> bindings = componentToBindingsMapping.get(component);
                if (bindings != null) {
                    mandataryBindings.addAll(bindings);
                }
            }
        }
        List<JXTaskPane> keysToRemove = new ArrayList<JXTaskPane>();
        // Panes that are already expanded are bound immediately and removed, so no listener is
        // added for them; removal happens in a separate loop so the key set is not changed while
        // it is being iterated.
        for (JXTaskPane taskPane : taskPaneToComponentMapping.keySet()) {
            if (!taskPane.isCollapsed()) {
                for (JComponent component : taskPaneToComponentMapping.get(taskPane)) {
                    List<Binding> bindings = componentToBindingsMapping.get(component);
                    if (bindings != null) {
                        mandataryBindings.addAll(bindings);
                    }
                }
                keysToRemove.add(taskPane);
            }
        }
        for (JXTaskPane taskPane : keysToRemove) {
            taskPaneToComponentMapping.remove(taskPane);
        }
        // An empty list skips the progress dialog entirely.
        if (mandataryBindings == null || mandataryBindings.size() == 0) {
            // no bindings to load, do nothing
        } else {
            performBindWhileShowingProgress(mandataryBindings);
        }
        // register listeners
        for (final JXTaskPane taskPane : taskPaneToComponentMapping.keySet()) {
            taskPane.addPropertyChangeListener(new java.beans.PropertyChangeListener() {

                @Override
                public void propertyChange(java.beans.PropertyChangeEvent evt) {
                    if (!evt.getPropertyName().equals("collapsed")) {
                        return;
                    }
                    // Collapsing is ignored; work is done only when the collapsed property turns
                    // false.
                    if (evt.getNewValue().equals(true)) {
                        return;
                    }
                    // The map is shared by all listeners, and entries are removed after binding,
                    // so expanding the same pane again finds null and binds nothing twice.
                    if (taskPaneToComponentMapping.get(taskPane) == null) {
                        // task pane may be empty or might have already been loaded, do nothing
                        return;
                    }
                    List<Binding> deferredBindings = new ArrayList<Binding>();
                    for (JComponent component : taskPaneToComponentMapping.get(taskPane)) {
                        List<Binding> bindings = componentToBindingsMapping.get(component);
                        if (bindings != null) {
                            deferredBindings.addAll(bindings);
                        }
                    }
                    if (deferredBindings == null || deferredBindings.size() == 0) {
                        // task pane seems to be empty, do nothing
                    } else {
                        performBindWhileShowingProgress(deferredBindings);
                    }
                    // Removed after the bind call whatever its outcome, so later expansions of
                    // this pane do nothing.
                    taskPaneToComponentMapping.remove(taskPane);
                }
            });
        }

    }

    /**
     * Walks up the parent chain to the nearest JXTaskPane ancestor. A null parent gives a
     * NullPointerException, and a parent that is not a JComponent, such as a top-level window,
     * gives a ClassCastException; both mean there is no pane, so the result is false. An ancestor
     * pane that is not a collected field throws a RuntimeException that reaches the caller.
     */
    private boolean findTaskPaneForComponent(JComponent component, Map<JXTaskPane, List<JComponent>> taskPaneToComponentMapping) {
        try {
            JComponent container = (JComponent) component.getParent();
            while (!(container instanceof JXTaskPane)) {
                container = (JComponent) container.getParent();
            }
            List<JComponent> components = taskPaneToComponentMapping.get((JXTaskPane) container);
            if (components == null) {
                throw new RuntimeException("Logic Leak");
            }
            components.add(component);
            return true;
        } catch (RuntimeException ex) {
            if ((ex instanceof NullPointerException) || (ex instanceof ClassCastException)) {
                return false;
            } else {
                throw ex;
            }
        }
    }

    /**
     * Binds the list on a separate thread registered with the dialog, then shows the dialog. An
     * exception from any binding stops the rest of the list and is reported, and the bindings made
     * before it stay bound.
     */
    private void performBindWhileShowingProgress(final List<Binding> bindings) {
        try {
            final ProgressDialog progressDialog = new ProgressDialog("Preparing Binding");
            progressDialog.setLocationRelativeTo(null);
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        int i = 0;
                        for (Binding binding : bindings) {
                            binding.bind();

                            // Uses the count from before the increment, so with 4 bindings the bar
                            // reads 0, 25, 50 and 75 after each bind while the label reads 1 to 4
                            // of 4.
                            long value = (long) Math.ceil((((double) i++) / bindings.size()) * 100);
                            progressDialog.getProgressBar().setValue((int) value);
                            progressDialog.getLabel().setText("Bindinging " + i + " of " + bindings.size());
                            if (EpbGlobalSetting.isDeveloping()) {
                                System.out.println("Bindinging " + i + " of " + bindings.size());
                                LazyBindingBehaviourApplier.this.printBinding(binding);
                            }
                        }
                    } catch (Throwable ex) {
                        java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                        EpbExceptionMessenger.showExceptionMessage(ex);
                    } finally {
                        // Disposed in finally so the dialog closes on both the success and the
                        // failure path.
                        progressDialog.dispose();
                    }
                }
            });
            progressDialog.registerThread(thread);
            progressDialog.setVisible(true);
        } catch (Throwable ex) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Developer-mode trace of one binding, written as source class and property to target class
     * and property.
     */
    private void printBinding(Binding binding) {
        String sourcePropertyString = binding.getSourceProperty().toString();
        String targetPropertyString = binding.getTargetProperty().toString();
        System.out.println("[" + binding.getSourceObject().getClass().getSimpleName() + "].[" + sourcePropertyString + "] to [" + binding.getTargetObject().getClass().getSimpleName() + "].[" + targetPropertyString + "]");
    }
}
