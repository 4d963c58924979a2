package jp.co.zaltefen.trans.common.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;

/**
 * Helpers for the widgets: sizes, parent windows, tab order and function keys.
 */
public class TGuiUtil {

	/** client property holding the tab number of a component */
	static final String TAB_NO = "tTabControlNo";

	/** client property: false leaves the component out of the tab order */
	static final String TAB_ENABLED = "tTabEnabled";

	/**
	 * Fixes the size (minimum, maximum, preferred and current).
	 *
	 * @param c component
	 * @param width width
	 * @param height height
	 */
	public static void setComponentSize(Component c, int width, int height) {
		setComponentSize(c, new Dimension(width, height));
	}

	/**
	 * Fixes the size (minimum, maximum, preferred and current).
	 *
	 * @param c component
	 * @param size size
	 */
	public static void setComponentSize(Component c, Dimension size) {
		c.setMinimumSize(size);
		c.setMaximumSize(size);
		c.setPreferredSize(size);
		c.setSize(size);
	}

	/**
	 * Fixes the width, keeping the preferred height.
	 *
	 * @param c component
	 * @param width width
	 */
	public static void setComponentWidth(Component c, int width) {
		setComponentSize(c, width, c.getPreferredSize().height);
	}

	/**
	 * Fixes the height, keeping the preferred width.
	 *
	 * @param c component
	 * @param height height
	 */
	public static void setComponentHeight(Component c, int height) {
		setComponentSize(c, c.getPreferredSize().width, height);
	}

	/**
	 * @param c component
	 * @return the frame holding the component, else the shared root frame
	 */
	public static Frame getParentFrame(Component c) {
		Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
		while (w != null && !(w instanceof Frame)) {
			w = w.getOwner();
		}
		return w != null ? (Frame) w : JOptionPane.getRootFrame();
	}

	/**
	 * @param c component
	 * @return the frame or dialog holding the component (the component itself when it has none)
	 */
	public static Component getParentFrameOrDialog2(Component c) {
		Window w = c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
		return w != null ? w : c;
	}

	/**
	 * Passes a function key pressed in a table to the button of the window that has that
	 * shortcut key.
	 *
	 * @param table table
	 * @param e key event
	 * @return true when a button took it
	 */
	public static boolean dispatchPanelBusinessFunctionKey(JTable table, KeyEvent e) {
		Window w = SwingUtilities.getWindowAncestor(table);
		if (w == null) {
			return false;
		}
		KeyStroke ks = KeyStroke.getKeyStroke(e.getKeyCode(), e.getModifiersEx());
		TButton btn = findButton(w, ks);
		if (btn == null || !btn.isEnabled()) {
			return false;
		}
		e.consume();
		btn.doClick();
		return true;
	}

	private static TButton findButton(Container c, KeyStroke ks) {
		for (Component child : c.getComponents()) {
			if (child instanceof TButton && ks.equals(((TButton) child).getShortcutKeyStroke()) && child.isShowing()) {
				return (TButton) child;
			}
			if (child instanceof Container) {
				TButton b = findButton((Container) child, ks);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * Gives a component its place in the tab order.
	 *
	 * @param c component
	 * @param no tab number
	 */
	public static void setTabNo(JComponent c, int no) {
		c.putClientProperty(TAB_NO, Integer.valueOf(no));
	}

	/**
	 * Tab order by the numbers of setTabControlNo(); components without a number follow in
	 * layout order.
	 */
	public static class TabOrderPolicy extends LayoutFocusTraversalPolicy {

		/** The layout order, walked apart from this policy (its overrides would call back here). */
		private final LayoutFocusTraversalPolicy layoutOrder = new LayoutFocusTraversalPolicy();

		private List<Component> order(Container root) {
			List<Component> all = new ArrayList<Component>();
			Component c = layoutOrder.getFirstComponent(root);
			while (c != null && !all.contains(c)) {
				all.add(c);
				c = layoutOrder.getComponentAfter(root, c);
			}
			final List<Component> layout = new ArrayList<Component>(all);
			List<Component> result = new ArrayList<Component>();
			for (Component x : all) {
				if (!Boolean.FALSE.equals(prop(x, TAB_ENABLED))) {
					result.add(x);
				}
			}
			Collections.sort(result, new Comparator<Component>() {

				@Override
				public int compare(Component a, Component b) {
					Integer na = tabNo(a);
					Integer nb = tabNo(b);
					if (na != null && nb != null && !na.equals(nb)) {
						return na.compareTo(nb);
					}
					if (na != null && nb == null) {
						return -1;
					}
					if (na == null && nb != null) {
						return 1;
					}
					return layout.indexOf(a) - layout.indexOf(b);
				}
			});
			return result;
		}

		private static Object prop(Component c, String key) {
			for (Component x = c; x != null && !(x instanceof Window); x = x.getParent()) {
				if (x instanceof JComponent && ((JComponent) x).getClientProperty(key) != null) {
					return ((JComponent) x).getClientProperty(key);
				}
			}
			return null;
		}

		private static Integer tabNo(Component c) {
			return (Integer) prop(c, TAB_NO);
		}

		@Override
		public Component getComponentAfter(Container root, Component c) {
			List<Component> o = order(root);
			int i = o.indexOf(c);
			return o.isEmpty() ? null : o.get((i + 1) % o.size());
		}

		@Override
		public Component getComponentBefore(Container root, Component c) {
			List<Component> o = order(root);
			int i = o.indexOf(c);
			return o.isEmpty() ? null : o.get((i <= 0 ? o.size() : i) - 1);
		}

		@Override
		public Component getFirstComponent(Container root) {
			List<Component> o = order(root);
			return o.isEmpty() ? null : o.get(0);
		}

		@Override
		public Component getLastComponent(Container root) {
			List<Component> o = order(root);
			return o.isEmpty() ? null : o.get(o.size() - 1);
		}

		@Override
		public Component getDefaultComponent(Container root) {
			return getFirstComponent(root);
		}
	}
}
