package jp.co.zaltefen.trans2.common.client;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JOptionPane;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.user.User;


/**
 * Base of the controllers: starts and ends the program (taking and releasing the lock of a
 * TExclusive controller), calls the server logic in process (request), and reads the login company
 * and user.
 */
public class TController extends TPanelCtrlBase {

	/** Starts the program: builds and shows its panel. */
	public void start() {
		// a controller without a screen of its own has nothing to start
	}

	/**
	 * Starts the program for the menu: a controller under exclusive control (TExclusive) takes its
	 * lock first (a lock held by another user stops the start with its TException), then start().
	 * 
	 * @throws TException the lock is not free
	 */
	public void startProgram() throws TException {
		TExclusiveControlMethod lock = exclusiveControlMethod();
		if (lock != null) {
			lock.exclude();
		}
		try {
			start();
		} catch (RuntimeException e) {
			endProgram();
			throw e;
		} catch (Error e) {
			endProgram();
			throw e;
		}
	}

	/**
	 * Ends the program (another program replaces it, or the frame closes): a controller under
	 * exclusive control (TExclusive) releases its lock.
	 * 
	 * @throws TException the lock could not be released
	 */
	public void endProgram() throws TException {
		TExclusiveControlMethod lock = exclusiveControlMethod();
		if (lock != null) {
			lock.cancelExclude();
		}
	}

	/** @return the exclusive control of a TExclusive controller, else null */
	private TExclusiveControlMethod exclusiveControlMethod() {
		return this instanceof TExclusive ? ((TExclusive) this).getExclusiveControlMethod() : null;
	}

	/** @return the controlled view (the panel) */
	public Container getView() {
		return getPanel();
	}

	/** @return the logic interface this controller requests; a controller without one has none (null) */
	protected Class getModelClass() {
		return null;
	}

	/** @return the manager interface this controller requests; a controller without one has none (null) */
	protected Class getManager() {
		return null;
	}

	/** @return login company */
	public Company getCompany() {
		return TLoginInfo.getCompany();
	}

	/** @return login company code */
	public String getCompanyCode() {
		return getLoginUserCompanyCode();
	}

	/** @return login user */
	public User getUser() {
		return TLoginInfo.getUser();
	}

	/** @return login user code */
	public String getUserCode() {
		return getLoginUserID();
	}

	/**
	 * Calls a method of the server logic as one request: the container's component for the
	 * interface, the method found by name and arguments, run with this client's request context.
	 * 
	 * @param model interface (or class) of the logic
	 * @param methodName method name
	 * @param args arguments (a null matches any object parameter)
	 * @return the method's result, as the type the caller takes it
	 * @throws TException the exception the logic threw (other errors wrapped)
	 */
	@SuppressWarnings("unchecked")
	public <T> T request(final Class model, final String methodName, Object... args) throws TException {
		final Object[] params = args == null ? new Object[] { null } : args;
		final Method method = findMethod(model, methodName, params);
		try {
			return (T) runRequest(new Callable<Object>() {

				public Object call() throws Exception {
					Object component = TModel.getProgramComponent(model);
					try {
						method.setAccessible(true);
						return method.invoke(component, params);
					} catch (InvocationTargetException e) {
						Throwable cause = e.getCause();
						if (cause instanceof Exception) {
							throw (Exception) cause;
						}
						throw (Error) cause;
					}
				}
			});
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * The public method of that name whose parameters take the arguments; the one with the most
	 * exactly matching parameter classes where several do.
	 */
	private static Method findMethod(Class<?> model, String name, Object[] args) throws TException {
		Method best = null;
		int bestScore = -1;
		for (Method m : model.getMethods()) {
			Class<?>[] types = m.getParameterTypes();
			if (!m.getName().equals(name) || types.length != args.length) {
				continue;
			}
			int score = 0;
			for (int i = 0; i < types.length && score >= 0; i++) {
				Class<?> t = wrap(types[i]);
				if (args[i] == null) {
					score = types[i].isPrimitive() ? -1 : score;
				} else if (t == args[i].getClass()) {
					score += 2;
				} else if (t.isInstance(args[i])) {
					score += 1;
				} else {
					score = -1;
				}
			}
			if (score > bestScore) {
				best = m;
				bestScore = score;
			}
		}
		if (best == null) {
			throw new TException(new NoSuchMethodException(model.getName() + "." + name + " (" + args.length + ")"));
		}
		return best;
	}

	/** The wrapper class of a primitive type */
	private static Class<?> wrap(Class<?> t) {
		if (!t.isPrimitive()) {
			return t;
		}
		if (t == int.class) {
			return Integer.class;
		} else if (t == boolean.class) {
			return Boolean.class;
		} else if (t == long.class) {
			return Long.class;
		} else if (t == double.class) {
			return Double.class;
		} else if (t == char.class) {
			return Character.class;
		} else if (t == short.class) {
			return Short.class;
		} else if (t == byte.class) {
			return Byte.class;
		} else if (t == float.class) {
			return Float.class;
		}
		return Void.class;
	}

	/**
	 * Shows a PDF (writes it to the output folder and opens it).
	 * 
	 * @param data PDF
	 * @param fileName file name (".pdf" is added when it has none)
	 */
	public void printOutPDF(byte[] data, String fileName) {
		preview(data, withExtension(fileName, ".pdf"));
	}

	/**
	 * Shows an Excel book (writes it to the output folder and opens it).
	 * 
	 * @param data xls
	 * @param fileName file name (".xls" is added when it has none)
	 */
	public void printOutExcel(byte[] data, String fileName) {
		preview(data, withExtension(fileName, ".xls"));
	}

	/** The file name ending in the extension of its kind. */
	private static String withExtension(String fileName, String extension) {
		return fileName.toLowerCase().endsWith(extension) ? fileName : fileName + extension;
	}

	/** Shows a file through TPrinter */
	private void preview(byte[] data, String fileName) {
		try {
			new TPrinter().preview(data, fileName);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Asks to go on despite a list of items.
	 * 
	 * @param parent parent window
	 * @param messageID message id of the question
	 * @param list items, one a line
	 * @return ConfermMessageListDialog.OK_OPTION when the user goes on
	 */
	public int showConfermList(Component parent, String messageID, List<?> list) {
		return new ConfermMessageListDialog(parent, getMessage(messageID), texts(list)).showDialog();
	}

	/**
	 * @param messageID message id of the question
	 * @param list items, one a line
	 * @return ConfermMessageListDialog.OK_OPTION when the user goes on
	 */
	public int showConfermList(String messageID, List<?> list) {
		return showConfermList(getPanel(), messageID, list);
	}

	/**
	 * @param messageID message id of the question
	 * @param list Message entries
	 * @return ConfermMessageListDialog.OK_OPTION when the user goes on
	 */
	public int showConfermMessageList(String messageID, List<?> list) {
		return showConfermList(getPanel(), messageID, list);
	}

	/**
	 * @param parent parent window
	 * @param messageID message id of the question
	 * @param list Message entries
	 * @return ConfermMessageListDialog.OK_OPTION when the user goes on
	 */
	public int showConfermMessageList(Component parent, String messageID, List<?> list) {
		return showConfermList(parent, messageID, list);
	}

	/**
	 * Shows a text with a list under it.
	 * 
	 * @param text text
	 * @param list lines
	 */
	public void showList(String text, List<?> list) {
		JOptionPane.showMessageDialog(getPanel(), lines(text, list));
	}
}
