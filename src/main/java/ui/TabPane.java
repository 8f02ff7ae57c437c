package ui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * A pane of tabs: a row of buttons, one for each name in tabNames, above tabPanels, a card panel
 * whose cards are added under the same names. Tabs are added after construction, so the buttons
 * are made when the pane is added to a shown container.
 */
public class TabPane extends Panel {

    public Vector<String> tabNames = new Vector<String>();
    public Panel tabPanels = new Panel(new CardLayout());
    private Panel tabStrip = new Panel(new FlowLayout(FlowLayout.LEFT));

    public TabPane() {
        setLayout(new BorderLayout());
        add(tabStrip, BorderLayout.NORTH);
        add(tabPanels, BorderLayout.CENTER);
    }

    @Override
    public void addNotify() {
        for (int i = tabStrip.getComponentCount(); i < tabNames.size(); i++) {
            final String name = tabNames.elementAt(i);
            Button tab = new Button(name);
            tab.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    ((CardLayout) tabPanels.getLayout()).show(tabPanels, name);
                }
            });
            tabStrip.add(tab);
        }
        super.addNotify();
    }
}
