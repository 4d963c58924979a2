package jp.co.zaltefen.trans.common.client;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.TRequestContext;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Base of the client logic: login information, words, the program code, and the older request
 * style (addSendValues / addSendObject, request(servlet name), results read back), served in
 * process by the TServletHandler registered under the servlet's name.
 */
public class TAppletClientBase {

	/** Requests running on each thread (a request made inside a request joins it) */
	private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>() {

		@Override
		protected int[] initialValue() {
			return new int[1];
		}
	};

	/** Program */
	protected TClientProgramInfo prgInfo = new TClientProgramInfo(null);

	/** The request being put together */
	private TServletRequest sending = new TServletRequest();

	/** The last answered request */
	private TServletRequest answered = new TServletRequest();

	/** @return the program this controller works for */
	public TClientProgramInfo getProgramInfo() {
		return prgInfo;
	}

	/** @param prgInfo the program this controller works for */
	public void setProgramInfo(TClientProgramInfo prgInfo) {
		this.prgInfo = prgInfo;
	}

	/** @return program code */
	public String getProgramCode() {
		return prgInfo == null ? null : prgInfo.getProgramCode();
	}

	/** @param programCode program code (set by the menu) */
	public void setProgramCode(String programCode) {
		prgInfo = new TClientProgramInfo(programCode);
	}

	/** @return login company code */
	public String getLoginUserCompanyCode() {
		Company c = TLoginInfo.getCompany();
		return c == null ? null : c.getCode();
	}

	/** @return login user code */
	public String getLoginUserID() {
		User u = TLoginInfo.getUser();
		return u == null ? null : u.getCode();
	}

	/** @return login user's language */
	public String getLoginLanguage() {
		User u = TLoginInfo.getUser();
		return u == null ? null : u.getLanguage();
	}

	/**
	 * @param wordID word id
	 * @return the word in the login user's language
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(getLoginLanguage(), wordID);
	}

	/**
	 * @param wordID word id
	 * @return the short word in the login user's language
	 */
	public String getShortWord(String wordID) {
		return MessageUtil.getShortWord(getLoginLanguage(), wordID);
	}

	/**
	 * @param key name
	 * @param value value sent to the servlet
	 */
	public void addSendValues(String key, Object value) {
		sending.values.put(key, value == null ? null : value.toString());
	}

	/** @param object object sent to the servlet */
	public void addSendObject(Object object) {
		sending.objects.add(object);
	}

	/**
	 * @param key name
	 * @param object object sent to the servlet
	 */
	public void addSendObject(String key, Object object) {
		sending.namedObjects.put(key, object);
	}

	/**
	 * Sends what was added to the servlet's handler and keeps its answer.
	 * 
	 * @param servletName servlet name (components.properties names its handler)
	 * @return true on success; on failure getErrorMessage() tells why
	 * @throws IOException kept from the network request it once was (its callers catch it)
	 */
	public boolean request(String servletName) throws IOException {
		return requestInProcess(servletName);
	}

	/**
	 * Sends what was added to the servlet's handler in this process and keeps its answer.
	 * 
	 * @param servletName servlet name (components.properties names its handler)
	 * @return true on success; on failure getErrorMessage() tells why
	 */
	protected boolean requestInProcess(final String servletName) {
		final TServletRequest req = sending;
		sending = new TServletRequest();
		answered = req;
		try {
			runRequest(new Callable<Object>() {

				public Object call() throws Exception {
					((TServletHandler) SingletonS2ContainerFactory.getContainer().getComponent(servletName)).execute(req);
					if (req.getErrorMessage() != null) {
						throw new TException(req.getErrorMessage());
					}
					return null;
				}
			});
			return true;
		} catch (Throwable e) {
			if (req.getErrorMessage() == null) {
				req.setErrorMessage(e.getMessage() != null ? e.getMessage() : e.toString());
			}
			if (!(e instanceof TException)) {
				e.printStackTrace();
			}
			return false;
		}
	}

	/** @return the first result object of the last request */
	public Object getResultObject() {
		return answered.getResults().isEmpty() ? null : answered.getResults().get(0);
	}

	/**
	 * @param type class of the wanted result
	 * @return the first result object of that class in the last request, null if none
	 */
	public Object getResultDto(Class type) {
		for (Object o : answered.getResults()) {
			if (type.isInstance(o)) {
				return o;
			}
		}
		return null;
	}

	/** @return the error message of the last request, null after a success */
	public String getErrorMessage() {
		return answered.getErrorMessage();
	}

	/**
	 * Requests a file from the servlet and shows it.
	 * 
	 * @param parent parent of the error message
	 * @param servletName servlet name
	 * @return true on success
	 */
	public boolean download(Component parent, String servletName) {
		return download(parent, servletName, null);
	}

	/**
	 * Requests a file from the servlet with these values and shows it.
	 * 
	 * @param parent parent of the error message
	 * @param servletName servlet name
	 * @param values values sent
	 * @return true on success
	 */
	public boolean download(Component parent, String servletName, Map values) {
		if (!requestFile(servletName, values)) {
			showError(parent, getErrorMessage());
			return false;
		}
		if (answered.getFileData() != null) {
			try {
				new TPrinter().preview(answered.getFileData(), answered.getFileName());
			} catch (Exception e) {
				e.printStackTrace();
				showError(parent, e.getMessage());
				return false;
			}
		}
		return true;
	}

	/**
	 * Requests a file from the servlet with these values and writes it into a folder.
	 * 
	 * @param parent parent window (unused by the in-process request)
	 * @param servletName servlet name
	 * @param values values sent
	 * @param dirPath folder the file is written into
	 * @return true on success; on failure getErrorMessage() tells why
	 */
	public boolean downloadFileCreateOnly(Component parent, String servletName, Map values, String dirPath) {
		if (!requestFile(servletName, values)) {
			return false;
		}
		if (answered.getFileData() == null) {
			return true;
		}
		try {
			File dir = new File(dirPath);
			dir.mkdirs();
			OutputStream out = new FileOutputStream(new File(dir, answered.getFileName()));
			try {
				out.write(answered.getFileData());
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			answered.setErrorMessage(e.toString());
			return false;
		}
	}

	/** Adds the values and sends the request */
	private boolean requestFile(String servletName, Map values) {
		if (values != null) {
			for (Object key : values.keySet()) {
				addSendValues(String.valueOf(key), values.get(key));
			}
		}
		return requestInProcess(servletName);
	}

	/**
	 * Shows an error message; the dialogs live in TPanelCtrlBase.
	 * 
	 * @param parent parent window
	 * @param message message text
	 */
	protected void showError(Component parent, String message) {
		javax.swing.JOptionPane.showMessageDialog(parent, message, null, javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Runs server work as one request of this client: sets the request context (login company,
	 * user, language, this program's code) for the thread, commits at the end or rolls back on an
	 * exception. Work started inside a request joins it.
	 * 
	 * @param work the work
	 * @return its result
	 * @throws Exception what the work threw
	 */
	protected Object runRequest(Callable<Object> work) throws Exception {
		TRequestContext ctx = TRequestContext.get();
		Company company = ctx.getCompany();
		User user = ctx.getUser();
		String language = ctx.getLanguage();
		String programCode = ctx.getProgramCode();
		ctx.setCompany(TLoginInfo.getCompany());
		ctx.setUser(TLoginInfo.getUser());
		ctx.setLanguage(getLoginLanguage());
		ctx.setProgramCode(getProgramCode());
		int[] depth = DEPTH.get();
		depth[0]++;
		try {
			Object result;
			try {
				result = work.call();
			} catch (Throwable e) {
				endRequest(depth, false);
				throw e;
			}
			endRequest(depth, true);
			return result;
		} finally {
			ctx.setCompany(company);
			ctx.setUser(user);
			ctx.setLanguage(language);
			ctx.setProgramCode(programCode);
		}
	}

	/** Leaves a request; the outermost one commits or rolls back */
	private static void endRequest(int[] depth, boolean commit) throws TException {
		if (--depth[0] > 0) {
			return;
		}
		try {
			DBUtil.endRequest(commit);
		} catch (Exception e) {
			if (commit) {
				throw e instanceof TException ? (TException) e : new TException(e);
			}
			e.printStackTrace();
		}
	}
}
