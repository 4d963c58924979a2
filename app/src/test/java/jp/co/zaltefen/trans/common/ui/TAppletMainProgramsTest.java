/*
 * Logs in once against an in-memory H2 database in Oracle mode, shows the applet in a frame, and
 * builds one dynamic test per menu program that opens it and checks that a controller and its
 * panel came back. A daemon thread watches for modal dialogs, records their label text in the
 * shared list and closes them. Each test clears that list, opens its program on the Swing thread,
 * waits, then checks every recorded message.
 */
package jp.co.zaltefen.trans.common.ui;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import jp.co.zaltefen.trans2.common.client.TController;

/**
 * Every program of the menu opens: its controller starts and shows its panel. A message the
 * program gives at its start (e.g. that there is nothing to list yet) is allowed; an error that
 * is not one of its messages (an exception's text) is not.
 */
class TAppletMainProgramsTest {

	private static TAppletMain main;

	private static JFrame frame;

	/** Texts of the modal messages that came up, closed as they come */
	private static final List<String> messages = new ArrayList<String>();

	private static Thread closer;

	@BeforeAll
	static void login() throws Exception {
		// The database name differs from the one in TAppletMainTest, so the two classes get
		// separate in-memory databases; DB_CLOSE_DELAY=-1 keeps the data while no connection is
		// open.
		System.setProperty("db.url", "jdbc:h2:mem:programs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		frame = new JFrame();
		frame.getContentPane().add(main);
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				main.init();
				frame.setVisible(true);
			}
		});
		// Runs after invokeAndWait returns, so init has finished and the frame is visible before
		// login.
		main.login("ZTF", "ADMIN");
		closer = new Thread() {

			@Override
			public void run() {
				while (!isInterrupted()) {
					for (Window w : Window.getWindows()) {
						// A modal dialog opened inside openProgram would block the invokeAndWait
						// call until closed; disposing it here lets that call return.
						if (w.isShowing() && w instanceof Dialog && ((Dialog) w).isModal()) {
							synchronized (messages) {
								messages.add(texts(w));
							}
							w.dispose();
						}
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						// Being interrupted while asleep clears the flag, so the loop test alone
						// would not end the thread.
						return;
					}
				}
			}
		};
		// A daemon thread does not keep the JVM running if close is never reached.
		closer.setDaemon(true);
		closer.start();
	}

	@AfterAll
	static void close() {
		closer.interrupt();
		frame.dispose();
	}

	@TestFactory
	List<DynamicTest> everyProgramOpens() throws Exception {
		List<DynamicTest> tests = new ArrayList<DynamicTest>();
		for (final TAppletMain.Program p : main.getPrograms()) {
			tests.add(DynamicTest.dynamicTest(p.code, () -> {
				synchronized (messages) {
					messages.clear();
				}
				// A one-element array because the lambda can only capture effectively final
				// locals.
				final TController[] opened = new TController[1];
				SwingUtilities.invokeAndWait(() -> opened[0] = main.openProgram(p));
				// This empty task returns only after events queued before it have run; the 200 ms
				// sleep then gives the 100 ms polling loop at least one pass.
				SwingUtilities.invokeAndWait(() -> {
				});
				Thread.sleep(200);
				synchronized (messages) {
					for (String m : messages) {
						assertTrue(m.matches("[A-Z][0-9]{5}.*"), p.className + ": " + m);
					}
				}
				assertNotNull(opened[0], p.className);
				assertNotNull(opened[0].getPanel(), p.className);
			}));
		}
		return tests;
	}

	/**
	 * Collects JLabel texts depth-first, separated by spaces; a dialog with no labels gives an
	 * empty string, which fails the message check.
	 */
	private static String texts(Container c) {
		StringBuilder b = new StringBuilder();
		for (Component x : c.getComponents()) {
			if (x instanceof JLabel) {
				b.append(((JLabel) x).getText()).append(' ');
			}
			if (x instanceof Container) {
				b.append(texts((Container) x));
			}
		}
		return b.toString().trim();
	}
}
