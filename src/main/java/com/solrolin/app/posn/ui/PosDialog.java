/*
 * Base for modal POS dialogs owned by the shell frame, whose empty do* hooks and check methods
 * subclasses override. Each setupTriggersFor* call binds one key to a button, and both the key and
 * a click reach a MyActionListener, which checks doTriggerLovVerify and dispatches by key name to
 * doOK, doExit or a doKey* hook. doOK and doExit set the public success flag and dispose only when
 * doCheckForOK or doCheckForExit allow it; closing the window takes the doExit path.
 * addKeyListenerForAllFocusableComponent lets public component fields collect an '@' to '#' code
 * in inputString, which doButtonWithMapString maps through the POS setting to the F1 or F2 hook.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * To show a modal window.
 */
public class PosDialog extends JDialog implements EpbApplication {

    /**
     * Result of the dialog, read after the modal show returns: doOK sets it to true and doExit to
     * false, each just before dispose.
     */
    public Boolean success = false;
    
    /**
     * Set at the start of every MyActionListener action, so it names the button of the latest key
     * or click action, or null.
     */
    public JButton triggerButton;
    /**
     * Buffer for a code typed between '@' and '#' and caught by the listeners of
     * addKeyListenerForAllFocusableComponent. It is shared by every component those listeners
     * watch and is emptied when the '#' arrives.
     */
    public String inputString = "";

    /**
     * Creates new form PosDialog
     */
    public PosDialog(String title) {
        // The third argument makes the dialog modal, so setVisible(true) blocks the caller until
        // dispose runs; success can then be read.
        super(EpbSharedObjects.getShellFrame(), title, true);
        
        initComponents();
        // Zero is DO_NOTHING_ON_CLOSE and replaces the DISPOSE_ON_CLOSE set in initComponents. The
        // close button therefore only runs formWindowClosing, and the window goes away only if
        // doExit's check passes.
        setDefaultCloseOperation(0);
        // Placed after initComponents has called pack, so the dialog is centred on the screen at
        // its final default size.
        setLocationRelativeTo(null);
        postInit();
    }

    /**
     * The same dialog opened from another dialog (the owner is not used: POS dialogs are owned by
     * the shell frame).
     */
    public PosDialog(JDialog parent, String title) {
        this(title);
    }

    /**
     * Enter, pressed anywhere in the dialog's window, runs the ENTER action and so doOK. A mouse
     * click on okButton runs the same action unless the button already carries a MyActionListener.
     */
    public void setupTriggersForOkButton(final JButton okButton){
        setButtonDefaultLink(KeyEvent.VK_ENTER, "ENTER",  okButton, false);
    }
    /**
     * Escape leads to doExit. Its action is the only one MyActionListener still runs when
     * doTriggerLovVerify returns false.
     */
    public void setupTriggersForExitButton(final JButton exitButton){
        setButtonDefaultLink(KeyEvent.VK_ESCAPE, "ESC", exitButton, false);
    }
    /**
     * This binding and the digit and letter bindings below fire on the key press with no modifier
     * keys. The key name passed is both the action-map key and the NAME that MyActionListener
     * switches on.
     */
    public void setupTriggersForF1(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F1, "F1", button, false);
    }

    public void setupTriggersForF2(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F2, "F2", button, false);
    }

    public void setupTriggersForF3(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F3, "F3", button, false);
    }

    public void setupTriggersForF4(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F4, "F4", button, false);
    }

    public void setupTriggersForF5(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F5, "F5", button, false);
    }

    public void setupTriggersForF6(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F6, "F6", button, false);
    }

    public void setupTriggersForF7(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F7, "F7", button, false);
    }

    public void setupTriggersForF8(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F8, "F8", button, false);
    }

    public void setupTriggersForF9(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F9, "F9", button, false);
    }

    public void setupTriggersForF10(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F10, "F10", button, false);
    }

    public void setupTriggersForF11(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F11, "F11", button, false);
    }

    public void setupTriggersForF12(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F12, "F12", button, false);
    }

    public void setupTriggersForInsert(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_INSERT, "INSERT", button, false);
    }

    public void setupTriggersFor0(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_0, "0", button, false);
    }

    public void setupTriggersFor1(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_1, "1", button, false);
    }

    public void setupTriggersFor2(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_2, "2", button, false);
    }

    public void setupTriggersFor3(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_3, "3", button, false);
    }

    public void setupTriggersFor4(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_4, "4", button, false);
    }

    public void setupTriggersFor5(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_5, "5", button, false);
    }

    public void setupTriggersFor6(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_6, "6", button, false);
    }

    public void setupTriggersFor7(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_7, "7", button, false);
    }

    public void setupTriggersFor8(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_8, "8", button, false);
    }

    public void setupTriggersFor9(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_9, "9", button, false);
    }

    /**
     * Letter bindings exist only for A to F and W to Z; other letters have neither a
     * setupTriggersFor method nor a dispatch branch.
     */
    public void setupTriggersForA(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_A, "A", button, false);
    }

    public void setupTriggersForB(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_B, "B", button, false);
    }

    public void setupTriggersForC(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_C, "C", button, false);
    }

    public void setupTriggersForD(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_D, "D", button, false);
    }

    public void setupTriggersForE(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_E, "E", button, false);
    }

    public void setupTriggersForF(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_F, "F", button, false);
    }

    public void setupTriggersForW(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_W, "W", button, false);
    }
    public void setupTriggersForX(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_X, "X", button, false);
    }

    public void setupTriggersForY(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_Y, "Y", button, false);
    }

    public void setupTriggersForZ(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_Z, "Z", button, false);
    }

    /**
     * The last argument true makes DELETE, HOME and END fire on key release rather than on key
     * press, unlike the other bindings here.
     */
    public void setupTriggersForDelete(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_DELETE, "DELETE", button, true);
    }

    public void setupTriggersForHome(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_HOME, "HOME", button, true);
    }

    public void setupTriggersForEnd(final AbstractButton button) {
        setButtonDefaultLink(KeyEvent.VK_END, "END", button, true);
    }


    /**
     * All Post Init manipulation will be run in this point.
     */
    private void postInit() {
    }

    /**
     *  Add the keyListener for all focusable Component.
     * keyListener is add KeyAction LinkAction
     */
    public void addKeyListenerForAllFocusableComponent() {
        // getFields returns the public fields of the runtime class, including fields a subclass
        // declares and fields inherited from superclasses, so a subclass's public component fields
        // are covered. Non-Component values such as typebuttonGroup are passed over.
        for (Field field : this.getClass().getFields()) {
            if (Modifier.isPublic(field.getModifiers())) {
                Object fieldInstance = null;
                try {
                    // Reads the field's current value, so a component must be assigned before this
                    // method runs to get a listener. A null field fails the instanceof test and is
                    // skipped.
                    fieldInstance = field.get(this);
                } catch (Exception ex) {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                    EpbExceptionMessenger.showExceptionMessage(ex);
                    // A read failure logs the exception, shows its message and ends the whole
                    // scan, so later fields get no listener.
                    return;
                }
                // Each call adds a new listener, so this method is meant to run once. A second
                // call would give each component two listeners that both append to the shared
                // buffer.
                if (fieldInstance instanceof Component) {
                        ((Component) fieldInstance).addKeyListener(new KeyListener() {

                            public void keyTyped(KeyEvent e) {
                                // Buffering starts only when '@' is typed while the buffer is
                                // empty. Once the buffer starts with '@', every typed character is
                                // appended and consumed, so it never reaches the component's own
                                // text.
                                if ((e.getKeyChar() == '@' && inputString.equals("")) || inputString.startsWith("@")) {
                                    inputString += e.getKeyChar();
                                    e.consume();
                                }
                                // Example: typing @, 1, 2, # builds "@", "@1", "@12", "@12#". The
                                // buffer is cleared before "@12#" is handed to
                                // doButtonWithMapString, so a new code can start at once. A '#'
                                // typed without a leading '@' leaves the buffer empty and does
                                // nothing.
                                if (inputString.endsWith("#")) {
                                    String inputStringTmp = inputString;
                                    inputString = "";
                                    doButtonWithMapString(inputStringTmp);
                                }

                            }

                            public void keyPressed(KeyEvent e) {
                            }

                            public void keyReleased(KeyEvent e) {
                            }
                        });
                }
            }
        }
    }

    /**
     * The stroke is bound with WHEN_IN_FOCUSED_WINDOW, so it fires whichever component has focus.
     * Each key name is its own action key, so one button can be bound to several keys; a click
     * runs only the first action bound to the button.
     */
    private void setButtonDefaultLink(int keyCodeID, String actionName,final AbstractButton button, boolean onKeyRelease){
        InputMap inputMap;
        ActionMap actionMap;
        String actionKey = actionName;
        final KeyStroke stroke = KeyStroke.getKeyStroke(keyCodeID, 0, onKeyRelease);
        // A new action is created for each binding and named by its key, so the branch taken in
        // actionPerformed depends only on which binding fired.
        final Action action = new MyActionListener(actionName);

        inputMap = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(stroke, actionKey);
        actionMap = button.getActionMap();
        actionMap.put(actionKey, action);
        // The action is also added as a plain listener, so a mouse click runs the same key handler
        // as the first bound key.
        boolean bound = false;
        for (ActionListener listener : button.getActionListeners()) {
            if (listener instanceof MyActionListener) {
                bound = true;
            }
        }
        if (!bound) {
            button.addActionListener(action);
        }
    }

    /**
     * The EpbApplication methods below have empty bodies or return null; the dialog takes no
     * parameters and gives no outputs, view or app code through them.
     */
    public void setParameters(Map<String, Object> parameterMap) {
    }

    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
    }

    public Container getApplicationView() {
        return null;
    }

    public Map<String, Object> getOutputs() {
        return null;
    }

    public String getAppCode() {
        return null;
    }

    /**
     * Shared by key bindings and clicks. It calls the enclosing dialog's hooks and writes its
     * triggerButton, so each instance belongs to one PosDialog.
     */
    class MyActionListener extends AbstractAction{

        MyActionListener(String actionKey){
            super(actionKey);
        }

        public void actionPerformed(ActionEvent e) {
            System.out.println(getValue(NAME));
            // triggerButton holds the source only when it is a JButton; other buttons bound through
            // the AbstractButton overloads leave it null.
            triggerButton = e.getSource() instanceof JButton ? (JButton)e.getSource() : null;
            // Every key except ESC stops here when doTriggerLovVerify returns false, so a subclass
            // can block all other keys while Escape still reaches doExit.
            if (!triggerLovVerify() && !getValue(NAME).equals("ESC")) {
                return;
            }

            // NAME is the key name given to setButtonDefaultLink; for example, "F5" runs keyF5 and
            // then doKeyF5. A name with no branch does nothing.
            if (getValue(NAME).equals("ENTER")) {
                keyEnter();
            } else if (getValue(NAME).equals("ESC")) {
                keyEsc();
            } else if (getValue(NAME).equals("F1")) {
                keyF1();
            } else if (getValue(NAME).equals("F2")) {
                keyF2();
            } else if (getValue(NAME).equals("F3")) {
                keyF3();
            } else if (getValue(NAME).equals("F4")) {
                keyF4();
            } else if (getValue(NAME).equals("F5")) {
                keyF5();
            } else if (getValue(NAME).equals("F6")) {
                keyF6();
            } else if (getValue(NAME).equals("F7")) {
                keyF7();
            } else if (getValue(NAME).equals("F8")) {
                keyF8();
            } else if (getValue(NAME).equals("F9")) {
                keyF9();
            } else if (getValue(NAME).equals("F10")) {
                keyF10();
            } else if (getValue(NAME).equals("F11")) {
                keyF11();
            } else if (getValue(NAME).equals("F12")) {
                keyF12();
            }else if (getValue(NAME).equals("0")) {
                key0();
            } else if (getValue(NAME).equals("1")) {
                key1();
            } else if (getValue(NAME).equals("2")) {
                key2();
            } else if (getValue(NAME).equals("3")) {
                key3();
            } else if (getValue(NAME).equals("4")) {
                key4();
            } else if (getValue(NAME).equals("5")) {
                key5();
            } else if (getValue(NAME).equals("6")) {
                key6();
            } else if (getValue(NAME).equals("7")) {
                key7();
            } else if (getValue(NAME).equals("8")) {
                key8();
            } else if (getValue(NAME).equals("9")) {
                key9();
            } else if (getValue(NAME).equals("0")) {
                key0();
            } else if (getValue(NAME).equals("A")) {
                keyA();
            } else if (getValue(NAME).equals("B")) {
                keyB();
            } else if (getValue(NAME).equals("C")) {
                keyC();
            } else if (getValue(NAME).equals("D")) {
                keyD();
            } else if (getValue(NAME).equals("E")) {
                keyE();
            } else if (getValue(NAME).equals("F")) {
                keyF();
            } else if (getValue(NAME).equals("W")) {
                keyW();
            }else if (getValue(NAME).equals("X")) {
                keyX();
            } else if (getValue(NAME).equals("Y")) {
                keyY();
            } else if (getValue(NAME).equals("Z")) {
                keyZ();
            }else if (getValue(NAME).equals("INSERT")) {
                keyInsert();
            } else if (getValue(NAME).equals("DELETE")) {
                keyDelete();
            } else if (getValue(NAME).equals("HOME")) {
                keyHome();
            } else if (getValue(NAME).equals("END")) {
                keyEnd();
            }
        }

        /**
         * Each key* helper forwards to the matching public do* hook that subclasses override.
         */
        private void keyEnter(){
            doOK();
        }
        private void keyEsc(){
            doExit ();
        }
        private void keyF1(){
            doKeyF1();
        }
        private void keyF2(){
            doKeyF2 ();
        }
        private void keyF3(){
            doKeyF3 ();
        }
        private void keyF4(){
            doKeyF4();
        }
        private void keyF5(){
            doKeyF5();
        }
        private void keyF6(){
            doKeyF6 ();
        }
        private void keyF7(){
            doKeyF7();
        }
        private void keyF8(){
            doKeyF8 ();
        }
        private void keyF9(){
            doKeyF9 ();
        }
        private void keyF10(){
            doKeyF10 ();
        }
        private void keyF11(){
            doKeyF11 ();
        }
        private void keyF12(){
            doKeyF12 ();
        }
        private void keyInsert(){
            doKeyInsert();
        }
        private void keyDelete(){
            doKeyDelete();
        }
        private void keyHome(){
            doKeyHome();
        }
        private void keyEnd(){
            doKeyEnd ();
        }
        private void key0(){
            doKey0();
        }
        private void key1(){
            doKey1();
        }
        private void key2(){
            doKey2();
        }
        private void key3(){
            doKey3();
        }
        private void key4(){
            doKey4();
        }
        private void key5(){
            doKey5();
        }
        private void key6(){
            doKey6();
        }
        private void key7(){
            doKey7();
        }
        private void key8(){
            doKey8();
        }
        private void key9(){
            doKey9();
        }
        private void keyA(){
            doKeyA();
        }
        private void keyB(){
            doKeyB();
        }
        private void keyC(){
            doKeyC();
        }
        private void keyD(){
            doKeyD();
        }
        private void keyE(){
            doKeyE();
        }
        private void keyF(){
            doKeyF();
        }
        private void keyW(){
            doKeyW();
        }
        private void keyX(){
            doKeyX();
        }
        private void keyY(){
            doKeyY();
        }
        private void keyZ(){
            doKeyZ();
        }
        private boolean triggerLovVerify(){
            return doTriggerLovVerify();
        }
    }

    /**
     * Closes with success true only when doCheckForOK approves; otherwise the dialog stays open
     * and success keeps its value.
     */
    public void doOK() {
        if (doCheckForOK()) {
            success = true;
            dispose();
        }
    }

    /**
     * Follows the same pattern as doOK, using doCheckForExit. It is reached by ESC, by its bound
     * button and by the window's close button.
     */
    public void doExit() {
        if (doCheckForExit()) {
            success = false;
            dispose();
        }
    }

    /**
     * Trigger the F1 key event
     */
    public void doKeyF1() {
    }

    /**
     * Trigger the F2 key event
     */
    public void doKeyF2() {
    }

    /**
     * Trigger the F3 key event
     */
    public void doKeyF3() {
    }

    /**
     * Trigger the F4 key event
     */
    public void doKeyF4() {
    }

    /**
     * Trigger the F5 key event
     */
    public void doKeyF5() {
    }

    /**
     * Trigger the F6 key event
     */
    public void doKeyF6() {
    }

    /**
     * Trigger the F7 key event
     */
    public void doKeyF7() {
    }

    /**
     * Trigger the F8 key event
     */
    public void doKeyF8() {
    }

    /**
     * Trigger the F9 key event
     */
    public void doKeyF9() {
    }

    /**
     * Trigger the F10 key event
     */
    public void doKeyF10() {
    }

    /**
     * Trigger the F11 key event
     */
    public void doKeyF11() {
    }

    /**
     * Trigger the F12 key event
     */
    public void doKeyF12() {
    }
    
    /**
     * Trigger the 0 key event
     */
    public void doKey0() {
    }

    /**
     * Trigger the 1 key event
     */
    public void doKey1() {
    }

    /**
     * Trigger the 2 key event
     */
    public void doKey2() {
    }

    /**
     * Trigger the 3 key event
     */
    public void doKey3() {
    }

    /**
     * Trigger the 4 key event
     */
    public void doKey4() {
    }

    /**
     * Trigger the 5 key event
     */
    public void doKey5() {
    }

    /**
     * Trigger the 6 key event
     */
    public void doKey6() {
    }

    /**
     * Trigger the 7 key event
     */
    public void doKey7() {
    }

    /**
     * Trigger the 8 key event
     */
    public void doKey8() {
    }

    /**
     * Trigger the 9 key event
     */
    public void doKey9() {
    }

    /**
     * Trigger the A key event
     */
    public void doKeyA() {
    }

    /**
     * Trigger the B key event
     */
    public void doKeyB() {
    }

    /**
     * Trigger the C key event
     */
    public void doKeyC() {
    }

    /**
     * Trigger the D key event
     */
    public void doKeyD() {
    }

    /**
     * Trigger the E key event
     */
    public void doKeyE() {
    }

    /**
     * Trigger the F key event
     */
    public void doKeyF() {
    }

    /**
     * Trigger the W key event
     */
    public void doKeyW() {
    }

    /**
     * Trigger the X key event
     */
    public void doKeyX() {
    }

    /**
     * Trigger the Y key event
     */
    public void doKeyY() {
    }

    /**
     * Trigger the Z key event
     */
    public void doKeyZ() {
    }
    

            /** Trigger the INSERT key event
     */
    public void doKeyInsert() {
    }

    /** Trigger the DELETE key event
     */
    public void doKeyDelete() {
    }

    /** Trigger the HOME key event
     */
    public void doKeyHome() {
    }

    /** Trigger the END key event
     */
    public void doKeyEnd() {
    }

    /**
     * Do Check if the data ready for OK
     */
    public boolean doCheckForOK() {
        // By default OK is always allowed; a subclass returns false to keep the dialog open.
        return true;
    }

    /**
     * Do Check
     */
    public boolean doCheckForExit() {
        // By default exit is always allowed, so ESC or the close button dispose the dialog at once
        // unless a subclass overrides this.
        return true;
    }

    /**
     * Do Check
     */
    public boolean doCheckForFormCloseing() {
        // Follows doCheckForExit by default, so both give the same answer until a subclass
        // overrides one of them.
        return doCheckForExit();
    }

    public boolean doTriggerLovVerify(){
        // Default true lets every key action and every buffered code through; returning false
        // blocks them all except ESC.
        return true;
    }

    public void doButtonWithMapString(String ean){
        // A refused code is simply dropped, because the key listener has already cleared the
        // buffer.
        if (!doTriggerLovVerify()){
            return;
        }
        // The lookup table is the inputStringToFunctionKey map of the shared POS setting. Only its
        // keys are taken here, and each is compared with the code in turn.
        Object[] epbPosSettingInputStringToFunctionKey =  EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet().toArray();
        for (Object currInputString : epbPosSettingInputStringToFunctionKey) {
            
            // Example: if the map holds "@12#" to "F25", the code "@12#" runs doKeyF1.
            if(currInputString.equals(ean)){
                String currFunctionKey = EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(currInputString).toString();
                // Only the values F25 and F26 act, and they call the F1 and F2 hooks directly.
                // This skips MyActionListener, so triggerButton is not updated; any other value is
                // ignored.
                if(currFunctionKey.equals("F25")) doKeyF1();
                else if(currFunctionKey.equals("F26")) doKeyF2();
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {
        typebuttonGroup = new ButtonGroup();

        // Set here, but the constructor replaces it with DO_NOTHING_ON_CLOSE after this method
        // returns.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Closing the window from its title bar goes through formWindowClosing to doExit.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The layout holds only gaps, so the empty content pane prefers 249 by 135, may shrink to
        // 0 and may grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 249, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 135, Short.MAX_VALUE)
        );

        // pack sizes the dialog from those preferred gaps before the constructor centres it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Takes the same path as ESC: the dialog closes only if doCheckForExit agrees, and success
        // is then set to false.
        doExit();
    }//GEN-LAST:event_formWindowClosing

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public ButtonGroup typebuttonGroup;
    // End of variables declaration//GEN-END:variables
}
