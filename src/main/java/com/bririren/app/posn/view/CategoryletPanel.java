/*
 * One cell of the category grid: an icon on the left and read-only name and remark fields on the
 * right, drawn over a gradient background. Every displayed value is bound to the panel's own final
 * PosTmpMasBean, so callers change what is shown by copying another bean's properties into it with
 * copyProperties rather than replacing the bean. The tmpId property feeds the icon through
 * StringToIconConverter, and name and remark feed the two text fields. The constructor flag picks
 * the light or dark gradient for the whole life of the panel.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.util.StringToIconConverter;
import com.bririren.bps.bean.PosTmpMasBean;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.PanelUI;

import org.apache.commons.beanutils.PropertyUtils;
import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingx.util.PaintUtils;

public class CategoryletPanel extends JPanel {

    private static final Logger LOGGER = Logger.getLogger(CategoryletPanel.class.getName());
    /**
     * Colour pairs for the two gradients; each channel of the dark pair is 30 below the matching
     * bright one (255 to 225, 240 to 210).
     */
    private static final Color BRIGHT_TOP_COLOR = new Color(255, 255, 255);
    private static final Color BRIGHT_BOTTOM_COLOR = new Color(240, 240, 240);
    private static final Color DARK_TOP_COLOR = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR = new Color(210, 210, 210);

    /**
     * Copies the argument's properties into posTmpMasBean instead of swapping the reference,
     * because the bindings built in initComponents hold that instance as their source. Reflection
     * failures are logged at SEVERE and not rethrown, so the caller gets no signal that a copy
     * failed.
     */
    public void copyProperties(PosTmpMasBean posTmpMasBean) {
        try {
            PropertyUtils.copyProperties(this.posTmpMasBean, posTmpMasBean);
        } catch (IllegalAccessException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (InvocationTargetException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } catch (NoSuchMethodException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    /**
     * bright selects the colour pair; the UI below captures it, so it cannot be changed later.
     */
    public CategoryletPanel(final boolean bright) {
        initComponents();
        // Replaces the panel's look-and-feel delegate, so the background is drawn as a gradient
        // across the whole panel using the chosen pair.
        setUI(new PanelUI() {

            @Override
            public void paint(Graphics g, JComponent c) {
                if (bright) {
                    PaintUtils.paintGradient(g, c, BRIGHT_TOP_COLOR, BRIGHT_BOTTOM_COLOR);
                } else {
                    PaintUtils.paintGradient(g, c, DARK_TOP_COLOR, DARK_BOTTOM_COLOR);
                }
            }
        });
    }

    private void initComponents() {

        // A new group per panel; none of the bindings added below take effect until bind() is
        // called at the end of this method.
        bindingGroup = new BindingGroup();

        setBackground(new Color(255, 255, 255));

        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        iconLabel.setName("iconLabel");
        // One-way: a change to tmpId reaches the label's icon through the converter, and the label
        // never writes back. The source bean already exists here because field initializers run
        // before the constructor calls this method.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ, posTmpMasBean, ELProperty.create("${tmpId}"), iconLabel, BeanProperty.create("icon"));
        binding.setConverter(new StringToIconConverter());
        bindingGroup.addBinding(binding);

        infoPanel.setName("infoPanel");
        infoPanel.setOpaque(false);

        // dualLabel1 and dualLabel2 carry no text; in the vertical layout they sit above and below
        // the text fields and share the extra height.
        dualLabel1.setName("dualLabel1");

        // Not editable, so although the binding below is READ_WRITE the user cannot push text back
        // into the bean.
        nameTextField.setEditable(false);
        // Style 1 is Font.BOLD; the remark field uses 0, Font.PLAIN.
        nameTextField.setFont(new Font("Microsoft YaHei", 1, 12)); // NOI18N
        nameTextField.setBorder(null);
        nameTextField.setName("nameTextField");
        nameTextField.setOpaque(false);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, posTmpMasBean, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        remarkTextField.setEditable(false);
        remarkTextField.setFont(new Font("Microsoft YaHei", 0, 11)); // NOI18N
        remarkTextField.setForeground(new Color(102, 102, 102));
        remarkTextField.setBorder(null);
        remarkTextField.setName("remarkTextField");
        remarkTextField.setOpaque(false);
        binding = Bindings.createAutoBinding(UpdateStrategy.READ_WRITE, posTmpMasBean, ELProperty.create("${remark}"), remarkTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        dualLabel2.setName("dualLabel2");

        javax.swing.GroupLayout infoPanelLayout = new javax.swing.GroupLayout(infoPanel);
        infoPanel.setLayout(infoPanelLayout);
        infoPanelLayout.setHorizontalGroup(
                infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE).addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE).addGroup(infoPanelLayout.createSequentialGroup().addGroup(infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(nameTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE).addComponent(remarkTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE)).addContainerGap()));
        infoPanelLayout.setVerticalGroup(
                infoPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(infoPanelLayout.createSequentialGroup().addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 7, Short.MAX_VALUE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(nameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(remarkTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 7, Short.MAX_VALUE)));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        // The icon column stays fixed at 60 pixels wide and the info panel takes the remaining
        // width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(iconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(infoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertically the icon prefers 60 pixels but can grow with the cell.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(infoPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(iconLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 60, Short.MAX_VALUE));

        // Activates every binding added above, which pushes the bean's current values into the
        // label and text fields.
        bindingGroup.bind();
    }
    // Variables declaration - do not modify
    public final javax.swing.JLabel dualLabel1 = new javax.swing.JLabel();
    public final javax.swing.JLabel dualLabel2 = new javax.swing.JLabel();
    public final javax.swing.JLabel iconLabel = new javax.swing.JLabel();
    public final javax.swing.JPanel infoPanel = new javax.swing.JPanel();
    public final javax.swing.JTextField nameTextField = new javax.swing.JTextField();
    /**
     * The only bean this panel ever displays; final so the bindings' source can never be replaced.
     */
    public final PosTmpMasBean posTmpMasBean = new PosTmpMasBean();
    public final javax.swing.JTextField remarkTextField = new javax.swing.JTextField();
    /**
     * Assigned in initComponents, not at declaration.
     */
    private BindingGroup bindingGroup;

    /**
     * Demo that shows one dark cell filled with sample values through copyProperties.
     */
    public static void main(String[] args) throws Throwable {
        javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPB\\Shell"));
        final CategoryletPanel categoryletPanel = new CategoryletPanel(false);
        PosTmpMasBean posTmpMasBean = new PosTmpMasBean();
        posTmpMasBean.setTmpId("123");
        posTmpMasBean.setName("123");
        posTmpMasBean.setRemark("123123");
        categoryletPanel.copyProperties(posTmpMasBean);

        final JFrame frame = new JFrame();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(categoryletPanel, BorderLayout.CENTER);
        frame.pack();
        frame.setLocationRelativeTo(null);
        // Makes the frame visible on the event dispatch thread.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                frame.setVisible(true);
            }
        });
    }
}
