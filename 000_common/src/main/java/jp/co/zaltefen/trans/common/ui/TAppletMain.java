package jp.co.zaltefen.trans.common.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.model.user.UserManager;

/**
 * The client's start (formerly an applet): the login with company code and user code, checked
 * against the company and user masters, then the menu of the programs of the program master
 * (PRG_MST). Choosing a program creates its controller and shows its panel in the main frame.
 */
public class TAppletMain extends JApplet {

	/** A program of the program master: code, name word and controller class. */
	public static class Program {

		/** Program code (e.g. BM0090) */
		public final String code;

		/** Name word */
		public final String name;

		/** Controller class name */
		public final String className;

		Program(String code, String name, String className) {
			this.code = code;
			this.name = name;
			this.className = className;
		}

		@Override
		public String toString() {
			return code + " " + MessageUtil.getWord(name);
		}
	}

	/** The controller that serves the login and the menu, and shows the framework's messages. */
	protected static class StartCtrl extends TController {

		@Override
		public void start() {
			// The start screen is built by TAppletMain.
		}

		@Override
		public TPanelBusiness getPanel() {
			return null;
		}

		/** Looks up the company and the user; null where either is not in the masters. */
		Object[] find(String companyCode, String userCode) throws TException {
			Company company = (Company) request(CompanyManager.class, "get", companyCode);
			User user = company == null ? null : (User) request(UserManager.class, "get", companyCode, userCode);
			return new Object[] { company, user };
		}

		void showError(Throwable e) {
			errorHandler(e);
		}
	}

	/** Login or main panel */
	private final JPanel pnlMain = new JPanel(new BorderLayout());

	/** Serves the login and the menu */
	private final StartCtrl ctrl = new StartCtrl();

	/** Controller of the open program */
	private TController current;

	@Override
	public void init() {
		getContentPane().add(pnlMain, BorderLayout.CENTER);
		showLogin();
	}

	@Override
	public void start() {
		// Nothing runs before the login.
	}

	/** Shows the login: company code, user code and the login button. */
	protected void showLogin() {
		final JTextField txtCompany = new JTextField(10);
		final JTextField txtUser = new JTextField(10);
		JButton btnLogin = new JButton(MessageUtil.getWord("C01019"));
		JPanel fields = new JPanel(new GridLayout(2, 2, 4, 4));
		fields.add(new JLabel(MessageUtil.getWord("C00596")));
		fields.add(txtCompany);
		fields.add(new JLabel(MessageUtil.getWord("C00697")));
		fields.add(txtUser);
		JPanel login = new JPanel(new FlowLayout());
		login.add(fields);
		login.add(btnLogin);
		ActionListener action = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					login(txtCompany.getText().trim(), txtUser.getText().trim());
					showMenu(getPrograms());
				} catch (Exception ex) {
					ctrl.showError(ex);
				}
			}
		};
		btnLogin.addActionListener(action);
		txtUser.addActionListener(action);
		show(login);
	}

	/**
	 * Logs in: the company and the user must stand in their masters.
	 * 
	 * @param companyCode company code
	 * @param userCode user code
	 * @throws TException W01124 when either is not found
	 */
	public void login(String companyCode, String userCode) throws TException {
		Object[] found = ctrl.find(companyCode, userCode);
		if (found[0] == null) {
			throw new TException("W01124", new Object[] { MessageUtil.getWord("C00596") + "[" + companyCode + "]" });
		}
		if (found[1] == null) {
			throw new TException("W01124", new Object[] { MessageUtil.getWord("C00697") + "[" + userCode + "]" });
		}
		TLoginInfo.setCompany((Company) found[0]);
		TLoginInfo.setUser((User) found[1]);
	}

	/**
	 * The programs of the login company's program master, in code order.
	 * 
	 * @return programs
	 * @throws Exception database error
	 */
	public List<Program> getPrograms() throws Exception {
		List<Program> list = new ArrayList<Program>();
		boolean ok = false;
		try {
			Connection conn = DBUtil.getConnection();
			PreparedStatement ps = conn
				.prepareStatement("SELECT PRG_CODE, PRG_NAME, PRG_CLASS FROM PRG_MST WHERE KAI_CODE = ? ORDER BY PRG_CODE");
			ps.setString(1, TLoginInfo.getCompany().getCode());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				list.add(new Program(rs.getString(1), rs.getString(2), rs.getString(3)));
			}
			rs.close();
			ps.close();
			ok = true;
		} finally {
			DBUtil.endRequest(ok);
		}
		return list;
	}

	/** Shows the menu bar: a menu per system (the letters of the program codes). */
	protected void showMenu(List<Program> programs) {
		Map<String, JMenu> menus = new LinkedHashMap<String, JMenu>();
		for (final Program p : programs) {
			String system = p.code.replaceAll("[0-9].*$", "");
			JMenu menu = menus.get(system);
			if (menu == null) {
				menu = new JMenu(system);
				menus.put(system, menu);
			}
			JMenuItem item = new JMenuItem(p.toString());
			item.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					openProgram(p);
				}
			});
			menu.add(item);
		}
		JMenuBar bar = new JMenuBar();
		for (JMenu menu : menus.values()) {
			bar.add(menu);
		}
		setJMenuBar(bar);
		show(new JLabel(TLoginInfo.getCompany().getCode() + " / " + TLoginInfo.getUser().getCode(), JLabel.CENTER));
	}

	/**
	 * Opens a program: creates its controller, sets its program code, ends the open program and
	 * starts the new one (TController.startProgram); its panel shows in the main frame. A program
	 * whose class is not in the build, or whose lock is taken, gets the error message.
	 * 
	 * @param p program
	 * @return the controller, null on error
	 */
	public TController openProgram(Program p) {
		try {
			TController next = (TController) Class.forName(p.className).newInstance();
			next.setProgramCode(p.code);
			closeProgram();
			next.startProgram();
			current = next;
			if (next.getPanel() != null) {
				show(next.getPanel());
			}
			return next;
		} catch (Throwable e) {
			ctrl.showError(e);
			return null;
		}
	}

	/** Ends the open program (releases its lock) and clears the main frame. */
	public void closeProgram() {
		if (current == null) {
			return;
		}
		TController done = current;
		current = null;
		show(new JLabel(TLoginInfo.getCompany().getCode() + " / " + TLoginInfo.getUser().getCode(), JLabel.CENTER));
		try {
			done.endProgram();
		} catch (Throwable e) {
			ctrl.showError(e);
		}
	}

	@Override
	public void destroy() {
		closeProgram();
	}

	/** The controller of the open program */
	public TController getCurrentController() {
		return current;
	}

	/** Puts a component in the main frame. */
	private void show(Component c) {
		pnlMain.removeAll();
		pnlMain.add(c, BorderLayout.CENTER);
		pnlMain.revalidate();
		pnlMain.repaint();
	}

	/**
	 * The applet host's part: a frame holding the applet, then init() and start().
	 * 
	 * @param args not used
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				JFrame frame = new JFrame("trans2");
				final TAppletMain applet = new TAppletMain();
				frame.getContentPane().add(applet);
				frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
				frame.addWindowListener(new WindowAdapter() {

					@Override
					public void windowClosing(WindowEvent e) {
						applet.stop();
						applet.destroy();
					}
				});
				frame.setSize(1280, 900);
				applet.init();
				applet.start();
				frame.setVisible(true);
			}
		});
	}
}
