/*
 * Shows one shelf item held in a fixed PosTmpItemBean that three read-only bindings watch: pluId
 * drives the picture through StringToIconConverter, name the first text line, and netPrice the
 * second through NumberToStringConverter. The bindings are made once in initComponents and never
 * rebound. copyProperties only overwrites the bean's values, and the panel follows what the bean
 * reports. Background painting works as in FunctionletPanel, with a bright or dark colour pair.
 */
package com.bririren.app.posn.view;

import com.bririren.app.posn.util.StringToIconConverter;
import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.app.xpos.utl.NumberToStringConverter;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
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

/**
 * One item cell of the shelf: the item's picture (pressed to sell it), its name and its price,
 * bound to the cell's own bean. Values are copied into that bean (see copyProperties), so the
 * bindings stay attached to one object.
 */
public class ShelfletPanel extends JPanel {

    private static final Logger LOGGER = Logger.getLogger(ShelfletPanel.class.getName());
    private static final Color BRIGHT_TOP_COLOR = new Color(255, 255, 255);
    private static final Color BRIGHT_BOTTOM_COLOR = new Color(240, 240, 240);
    private static final Color DARK_TOP_COLOR = new Color(225, 225, 225);
    private static final Color DARK_BOTTOM_COLOR = new Color(210, 210, 210);

    /**
     * Owned by this panel and never replaced; callers change what is shown only through
     * copyProperties.
     */
    public final PosTmpItemBean posTmpItemBean = new PosTmpItemBean();
    public final JLabel iconLabel = new JLabel();
    public final JTextField nameTextField = new JTextField();
    public final JTextField netPriceTextField = new JTextField();
    private final BindingGroup bindingGroup = new BindingGroup();

    public ShelfletPanel(final boolean bright) {
        // A 4 pixel horizontal gap separates the picture from the text.
        super(new BorderLayout(4, 0));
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
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        initComponents();
    }

    /** Shows another item (or, with an empty bean, nothing). */
    public void copyProperties(PosTmpItemBean source) {
        try {
            // Any failure, including a null source, is logged and leaves the bean unchanged or
            // only partly updated; the caller is not told.
            PropertyUtils.copyProperties(posTmpItemBean, source);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {
        iconLabel.setName("iconLabel");
        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        iconLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Sized to the converter's largest picture, so every cell keeps the same preferred width
        // whether its picture is small or missing.
        iconLabel.setPreferredSize(new java.awt.Dimension(StringToIconConverter.SIZE, StringToIconConverter.SIZE));
        // READ keeps the label following the bean but never writes back, which matters because the
        // converter cannot turn an icon back into an id.
        Binding binding = Bindings.createAutoBinding(UpdateStrategy.READ, posTmpItemBean, ELProperty.create("${pluId}"), iconLabel, BeanProperty.create("icon"));
        binding.setConverter(new StringToIconConverter());
        bindingGroup.addBinding(binding);

        // Both fields are made to look like plain text: not editable, no border, transparent and
        // never focused.
        for (JTextField field : new JTextField[]{nameTextField, netPriceTextField}) {
            field.setEditable(false);
            field.setBorder(null);
            field.setOpaque(false);
            field.setFocusable(false);
        }
        nameTextField.setName("nameTextField");
        nameTextField.setFont(new Font("Microsoft YaHei", Font.BOLD, 12));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, posTmpItemBean, ELProperty.create("${name}"), nameTextField, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        netPriceTextField.setName("netPriceTextField");
        netPriceTextField.setFont(new Font("Microsoft YaHei", Font.PLAIN, 11));
        netPriceTextField.setForeground(new Color(102, 102, 102));
        binding = Bindings.createAutoBinding(UpdateStrategy.READ, posTmpItemBean, ELProperty.create("${netPrice}"), netPriceTextField, BeanProperty.create("text"));
        binding.setConverter(new NumberToStringConverter(EpbSharedObjects.getUnitPriceFormat()));
        bindingGroup.addBinding(binding);

        // Two equal rows, with the name above the price.
        JPanel infoPanel = new JPanel(new GridLayout(2, 1));
        infoPanel.setName("infoPanel");
        infoPanel.setOpaque(false);
        infoPanel.add(nameTextField);
        infoPanel.add(netPriceTextField);

        add(iconLabel, BorderLayout.WEST);
        add(infoPanel, BorderLayout.CENTER);
        // Bound last, after every binding is added, so all three targets take their first values
        // from the bean together.
        bindingGroup.bind();
    }
}
