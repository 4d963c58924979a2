package jp.co.zaltefen.trans2.test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.InputVerifier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * Runs a job as a user does, for the parts' job tests: the program's frame, the login (ZTF /
 * ADMIN), the menu, typing into fields, pressing buttons (their handlers run on the event thread)
 * and answering the message boxes that follow; then the rows and files that came out.
 */
public class Screen {

	/** The program's frame and its applet */
	public final JFrame frame;

	public final TAppletMain main;

	/** Database URL and output folder of this run */
	public final String dbUrl;

	public final File out;

	/**
	 * Starts the program on the in-memory database name (shared by the test classes of a module:
	 * the first one opened stays) and logs in through the login screen.
	 * 
	 * @param name database and output folder name
	 */
	public Screen(String name) throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:" + name + ";MODE=Oracle;DB_CLOSE_DELAY=-1;DEFAULT_NULL_ORDERING=HIGH");
		}
		out = new File(System.getProperty("java.io.tmpdir"), "screen-" + name + "-" + System.nanoTime());
		out.mkdirs();
		System.setProperty("output.dir", out.getAbsolutePath());
		final JFrame[] f = new JFrame[1];
		final TAppletMain[] a = new TAppletMain[1];
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				f[0] = new JFrame("trans2");
				a[0] = new TAppletMain();
				f[0].getContentPane().add(a[0]);
				f[0].setSize(1280, 900);
				a[0].init();
				a[0].start();
				f[0].setVisible(true);
			}
		});
		frame = f[0];
		main = a[0];
		final List<JTextField> t = all(frame, JTextField.class);
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				t.get(0).setText("ZTF");
				t.get(1).setText("ADMIN");
			}
		});
		click(all(frame, JButton.class).get(0));
		if (main.getJMenuBar() == null) {
			throw new IllegalStateException("login failed: " + answer(null, 100));
		}
		// the database the program opened (an earlier test class of the module may have set another URL since)
		dbUrl = DBUtil.getConnection().getMetaData().getURL();
		DBUtil.endRequest(true);
	}

	/** Opens a program through its menu item; returns its controller. */
	public TController open(String code) throws Exception {
		JMenuBar bar = main.getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			for (Component c : bar.getMenu(i).getMenuComponents()) {
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().startsWith(code + " ")) {
					click((JMenuItem) c);
					return main.getCurrentController();
				}
			}
		}
		throw new IllegalArgumentException("no menu item " + code);
	}

	/** Closes the program's frame (end of a test class). */
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				main.closeProgram();
				frame.dispose();
			}
		});
	}

	/** A field of an object (panel, controller, dialog), searched up its classes. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field x = c.getDeclaredField(name);
				x.setAccessible(true);
				return (T) x.get(o);
			} catch (NoSuchFieldException e) {
				// up the classes
			}
		}
		throw new NoSuchFieldException(o.getClass().getName() + "." + name);
	}

	/** Presses the button field of owner (its handler runs on the event thread), then waits. */
	public static void click(Object owner, String name) throws Exception {
		AbstractButton b = field(owner, name);
		if (!b.isEnabled()) {
			throw new IllegalStateException(name + " is disabled");
		}
		click(b);
	}

	public static void click(final AbstractButton b) throws Exception {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				b.doClick();
			}
		});
		idle();
	}

	/**
	 * Presses the button and answers the message boxes that follow with the given buttons in turn
	 * (null: the first, yes/OK).
	 * 
	 * @return their texts joined by " // "
	 */
	public static String press(Object owner, String name, String... answers) throws Exception {
		click(owner, name);
		StringBuilder s = new StringBuilder();
		for (String a : answers) {
			String t = answer(a, 3000);
			if (t == null) {
				break;
			}
			s.append(t).append(" // ");
		}
		return s.toString();
	}

	/** Answers every message box that shows within ms each with its first button; their texts. */
	public static String drain(long ms) throws Exception {
		StringBuilder s = new StringBuilder();
		for (String t; (t = answer(null, ms)) != null;) {
			s.append(t).append(" // ");
		}
		return s.toString();
	}

	/**
	 * Types v into the field (a text field, or the text field under a labelled field, number
	 * field, calendar or reference) and leaves it: focus gained, text, input check, focus lost.
	 */
	public static void set(Object owner, String name, String v) throws Exception {
		set((Component) field(owner, name), v);
	}

	public static void set(Component x, final String v) throws Exception {
		final JTextComponent t = text(x);
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				t.requestFocusInWindow();
				for (FocusListener l : t.getFocusListeners()) {
					l.focusGained(new FocusEvent(t, FocusEvent.FOCUS_GAINED));
				}
				t.setText(v);
				InputVerifier iv = t.getInputVerifier();
				if (iv != null) {
					iv.shouldYieldFocus(t);
				}
				for (FocusListener l : t.getFocusListeners()) {
					l.focusLost(new FocusEvent(t, FocusEvent.FOCUS_LOST));
				}
			}
		});
		idle();
	}

	/** The text field of x: itself, its "code" field (references), else the first under it. */
	public static JTextComponent text(Component x) throws Exception {
		if (x instanceof JTextComponent) {
			return (JTextComponent) x;
		}
		try {
			Object c = field(x, "code");
			if (c instanceof JTextComponent) {
				return (JTextComponent) c;
			}
		} catch (NoSuchFieldException e) {
			// not a reference
		}
		return all((Container) x, JTextComponent.class).get(0);
	}

	/** Selects item i of the combo box owner.name (or the first one under it). */
	public static void combo(Object owner, String name, final int i) throws Exception {
		Object x = field(owner, name);
		@SuppressWarnings("rawtypes")
		final JComboBox c = x instanceof JComboBox ? (JComboBox) x : all((Container) x, JComboBox.class).get(0);
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				c.setSelectedIndex(i);
			}
		});
		idle();
	}

	/** Sets the check box / radio button owner.name (or the first under it) to on, clicking it if it differs. */
	public static void check(Object owner, String name, boolean on) throws Exception {
		Object x = field(owner, name);
		AbstractButton b = x instanceof AbstractButton ? (AbstractButton) x : all((Container) x, AbstractButton.class).get(0);
		if (b.isSelected() != on) {
			click(b);
		}
	}

	/** The JTable that x is or holds. */
	public static JTable table(Object x) {
		return x instanceof JTable ? (JTable) x : all((Container) x, JTable.class).get(0);
	}

	/** Rows of the table owner.name as the model holds them, in view order. */
	public static List<List<Object>> rows(Object owner, String name) throws Exception {
		final JTable t = table(field(owner, name));
		final List<List<Object>> l = new ArrayList<List<Object>>();
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				for (int r = 0; r < t.getRowCount(); r++) {
					List<Object> row = new ArrayList<Object>();
					for (int c = 0; c < t.getModel().getColumnCount(); c++) {
						row.add(t.getModel().getValueAt(t.convertRowIndexToModel(r), c));
					}
					l.add(row);
				}
			}
		});
		return l;
	}

	/** Opens the reference's search dialog, types the code and name parts, presses Search and goes back; the codes listed. */
	public static List<Object> lookup(Object ref, String code, String names) throws Exception {
		click(ref, "btn");
		Dialog d = modal();
		set(d, "code", code);
		set(d, "names", names);
		click(d, "btnSearch");
		List<Object> codes = new ArrayList<Object>();
		for (List<Object> row : rows(d, "tbl")) {
			codes.add(row.get(1));
		}
		click(d, "btnBack");
		return codes;
	}

	/** Selects row r of the table owner.name as a click on its first cell does (it becomes the current cell). */
	public static void select(Object owner, String name, final int r) throws Exception {
		final JTable t = table(field(owner, name));
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				t.changeSelection(r, 0, false, false);
			}
		});
		idle();
	}

	/**
	 * Clicks the check box in cell (view row r, model column c) of the table owner.name as a user
	 * does: the cell's editor starts on the table's mouse click and its box is clicked.
	 */
	public static void tick(Object owner, String name, final int r, final int c) throws Exception {
		final JTable t = table(field(owner, name));
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				int col = t.convertColumnIndexToView(c);
				Rectangle cell = t.getCellRect(r, col, false);
				if (t.editCellAt(r, col, new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
					(int) cell.getCenterX(), (int) cell.getCenterY(), 1, false))) {
					((AbstractButton) t.getEditorComponent()).doClick();
				}
			}
		});
		idle();
	}

	/** Sets the model cell (row r, model column c) of the table owner.name, as ticking or typing into it does. */
	public static void cell(Object owner, String name, final int r, final int c, final Object v) throws Exception {
		final JTable t = table(field(owner, name));
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				t.getModel().setValueAt(v, r, c);
			}
		});
		idle();
	}

	/** Presses the button field of owner that opens a file dialog and chooses file in it. */
	public static void choose(Object owner, String name, final File file) throws Exception {
		final AbstractButton b = field(owner, name);
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				b.doClick();
			}
		});
		JFileChooser fc = null;
		for (int i = 0; i < 100 && fc == null; i++) {
			Thread.sleep(50);
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && w instanceof Dialog && !all((Container) w, JFileChooser.class).isEmpty()) {
					fc = all((Container) w, JFileChooser.class).get(0);
				}
			}
		}
		final JFileChooser x = fc;
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				x.setSelectedFile(file);
				x.approveSelection();
			}
		});
		idle();
	}

	/** Waits until the event queue has run what was posted (or a modal dialog shows). */
	public static void idle() throws Exception {
		Thread.sleep(100);
		if (modal() == null) {
			final AtomicBoolean done = new AtomicBoolean();
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					done.set(true);
				}
			});
			for (int i = 0; i < 1200 && !done.get() && modal() == null; i++) {
				Thread.sleep(50);
			}
		}
		Thread.sleep(100);
	}

	/** The showing modal dialog, or null. */
	public static Dialog modal() {
		Dialog d = null;
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof Dialog && ((Dialog) w).isModal()) {
				d = (Dialog) w;
			}
		}
		return d;
	}

	/** The showing message box (a dialog holding a JOptionPane), or null. */
	public static Dialog box() {
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof JDialog && !all((Container) w, JOptionPane.class).isEmpty()) {
				return (Dialog) w;
			}
		}
		return null;
	}

	/**
	 * Answers the showing message box with the button whose text contains button (null: the
	 * first, yes/OK).
	 * 
	 * @return its texts, or null when none showed within ms
	 */
	public static String answer(String button, long ms) throws Exception {
		for (long t = 0; t < ms && box() == null; t += 50) {
			Thread.sleep(50);
		}
		Dialog d = box();
		if (d == null) {
			return null;
		}
		String s = texts(d);
		for (JButton b : all(d, JButton.class)) {
			if (button == null || b.getText() != null && b.getText().contains(button)) {
				click(b);
				return s;
			}
		}
		d.dispose();
		idle();
		return s;
	}

	/** The labels, text areas and button texts under c. */
	public static String texts(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component x : c.getComponents()) {
			if (!x.isVisible()) {
				continue;
			}
			if (x instanceof JLabel && ((JLabel) x).getText() != null) {
				b.append(((JLabel) x).getText()).append(" | ");
			}
			if (x instanceof JTextComponent && !(x instanceof JTextField)) {
				b.append(((JTextComponent) x).getText()).append(" | ");
			}
			if (x instanceof AbstractButton && ((AbstractButton) x).getText() != null) {
				b.append("[").append(((AbstractButton) x).getText()).append("] ");
			}
			if (x instanceof Container) {
				b.append(texts((Container) x));
			}
		}
		return b.toString();
	}

	/** Every component of type t under c, in tree order. */
	public static <T> List<T> all(Container c, Class<T> t) {
		List<T> l = new ArrayList<T>();
		for (Component x : c.getComponents()) {
			if (t.isInstance(x)) {
				l.add(t.cast(x));
			}
			if (x instanceof Container) {
				l.addAll(all((Container) x, t));
			}
		}
		return l;
	}

	/** The result windows (viewers) a search opened that are showing, in the order they opened. */
	public static List<TFrameViewer> viewers() {
		List<TFrameViewer> l = new ArrayList<TFrameViewer>();
		for (Window w : Window.getWindows()) {
			if (w.isShowing() && w instanceof TFrameViewer) {
				l.add((TFrameViewer) w);
			}
		}
		return l;
	}

	/**
	 * Pages a result window from its first sheet to its last with its next button.
	 * 
	 * @return the rows of each sheet's table, in order
	 */
	public static List<List<List<Object>>> sheets(TFrameViewer v) throws Exception {
		List<List<List<Object>>> l = new ArrayList<List<List<Object>>>();
		int n = Integer.parseInt(v.totalPage.getText());
		for (int i = 0; i < n; i++) {
			if (i > 0) {
				click(v.btnNext);
			}
			l.add(rows(v, "pnlDetail"));
		}
		return l;
	}

	/** The rows of a query on the program's database (committed data). */
	public List<List<Object>> sql(String q, Object... args) throws Exception {
		Connection c = DriverManager.getConnection(dbUrl);
		try {
			PreparedStatement p = c.prepareStatement(q);
			for (int i = 0; i < args.length; i++) {
				p.setObject(i + 1, args[i]);
			}
			List<List<Object>> rows = new ArrayList<List<Object>>();
			if (!p.execute()) {
				return rows;
			}
			ResultSet r = p.getResultSet();
			while (r.next()) {
				List<Object> row = new ArrayList<Object>();
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) {
					row.add(r.getObject(i));
				}
				rows.add(row);
			}
			return rows;
		} finally {
			c.close();
		}
	}

	/** Runs an update: rows a user's earlier work would have left. */
	public int exec(String q, Object... args) throws Exception {
		Connection c = DriverManager.getConnection(dbUrl);
		try {
			PreparedStatement p = c.prepareStatement(q);
			for (int i = 0; i < args.length; i++) {
				p.setObject(i + 1, args[i]);
			}
			return p.executeUpdate();
		} finally {
			c.close();
		}
	}

	/** The files written to the output folder whose names contain part. */
	public List<File> outputs(String part) {
		List<File> l = new ArrayList<File>();
		File[] fs = out.listFiles();
		if (fs != null) {
			for (File x : fs) {
				if (x.getName().contains(part)) {
					l.add(x);
				}
			}
		}
		return l;
	}

	/** The text of the newest of the files (see {@link #fileText(File)}). */
	public static String fileText(List<File> files) throws Exception {
		File f = files.get(0);
		for (File x : files) {
			f = x.lastModified() > f.lastModified() ? x : f;
		}
		return fileText(f);
	}

	/** The text of a written file: a PDF's text, or a workbook's cells ('|' after each, a line a row, every sheet). */
	public static String fileText(File f) throws Exception {
		if (f.getName().endsWith(".pdf")) {
			PDDocument d = PDDocument.load(f);
			try {
				return new PDFTextStripper().getText(d);
			} finally {
				d.close();
			}
		}
		StringBuilder b = new StringBuilder();
		HSSFWorkbook w = new HSSFWorkbook(new FileInputStream(f));
		for (int i = 0; i < w.getNumberOfSheets(); i++) {
			for (Row r : w.getSheetAt(i)) {
				for (Cell c : r) {
					b.append(c.toString()).append('|');
				}
				b.append('\n');
			}
		}
		w.close();
		return b.toString();
	}
}
