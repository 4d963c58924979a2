package jp.co.zaltefen.trans2.model;

import java.lang.management.ManagementFactory;
import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.user.User;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Base of the server side logic (the *Impl classes): the login company, user and program of the
 * current request (TRequestContext), words and messages in the user's language, and the other
 * components from the container.
 */
public class TModel {

	/** Company set on this model; null: the request's login company */
	protected Company company;

	/** User set on this model; null: the request's login user */
	protected User user;

	/** Program code set on this model; null: the request's program */
	protected String programCode;

	/** Processing date set on this model; null: the current time */
	protected Date now;

	/**
	 * @param key the component's interface or class
	 * @return the component from the container
	 */
	@SuppressWarnings("unchecked")
	public <T> T getComponent(Class<T> key) {
		return (T) getProgramComponent(key);
	}

	/**
	 * The component of an interface for the request's program: where one program runs the other
	 * edition of a logic (e.g. MG0410 the direct method), the configuration names it
	 * "&lt;program&gt;-&lt;interface's simple name&gt;"; else the interface's own component.
	 * 
	 * @param key the component's interface or class
	 * @return the component from the container
	 */
	public static Object getProgramComponent(Class<?> key) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		String name = TRequestContext.get().getProgramCode() + "-" + key.getSimpleName();
		return container.hasComponentDef(name) ? container.getComponent(name) : container.getComponent(key);
	}

	/**
	 * @param name component name (components.properties)
	 * @return the component from the container
	 */
	public Object getComponent(String name) {
		return SingletonS2ContainerFactory.getContainer().getComponent(name);
	}

	/**
	 * @param key the component's interface or class
	 * @return the component from the container
	 */
	public <T> T get(Class<T> key) {
		return getComponent(key);
	}

	/** @return the company (the request's login company unless one was set) */
	public Company getCompany() {
		return company != null ? company : TRequestContext.get().getCompany();
	}

	/** @param company the company this model works for */
	public void setCompany(Company company) {
		this.company = company;
	}

	/** @return the company code */
	public String getCompanyCode() {
		Company c = getCompany();
		return c == null ? null : c.getCode();
	}

	/** @return the user (the request's login user unless one was set) */
	public User getUser() {
		return user != null ? user : TRequestContext.get().getUser();
	}

	/** @param user the user this model works for */
	public void setUser(User user) {
		this.user = user;
	}

	/** @return the user code */
	public String getUserCode() {
		User u = getUser();
		return u == null ? null : u.getCode();
	}

	/** @return the program code (the request's program unless one was set) */
	public String getProgramCode() {
		return programCode != null ? programCode : TRequestContext.get().getProgramCode();
	}

	/** @param programCode the program this model works for */
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	/** @return the language of the request */
	protected String getLanguage() {
		User u = getUser();
		return u != null ? u.getLanguage() : TRequestContext.get().getLanguage();
	}

	/**
	 * @param wordID word id
	 * @return the word in the user's language
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(getLanguage(), wordID);
	}

	/**
	 * @param wordID word id
	 * @return the short word in the user's language
	 */
	public String getShortWord(String wordID) {
		return MessageUtil.getShortWord(getLanguage(), wordID);
	}

	/**
	 * @param messageID message id
	 * @param args message parameters
	 * @return the message
	 */
	public String getMessage(String messageID, Object... args) {
		return MessageUtil.getMessage(messageID, args);
	}

	/** @return the processing date and time (the set one, else now) */
	public Date getNow() {
		return now != null ? now : new Date();
	}

	/** @param now the processing date and time to use */
	public void setNow(Date now) {
		this.now = now;
	}

	/** @return the processing date without the time */
	public Date getNowYMD() {
		Calendar c = Calendar.getInstance();
		c.setTime(getNow());
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** @return the name of this server instance (the process) */
	public String getServerInstanceName() {
		return ManagementFactory.getRuntimeMXBean().getName().replaceAll("[^0-9A-Za-z]", "_");
	}
}
