package jp.co.zaltefen.trans.common.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request of the older client to a servlet handler: the sent values and objects, and the
 * results (objects, error message, a file to download).
 */
public class TServletRequest {

	/** Sent values */
	protected final Map<String, String> values = new HashMap<String, String>();

	/** Sent objects, in order */
	protected final List<Object> objects = new ArrayList<Object>();

	/** Sent objects by name */
	protected final Map<String, Object> namedObjects = new HashMap<String, Object>();

	/** Result objects, in order */
	protected final List<Object> results = new ArrayList<Object>();

	/** Error message of a failed request */
	protected String errorMessage;

	/** Name of the file to download */
	protected String fileName;

	/** Content of the file to download */
	protected byte[] fileData;

	/** @return the value sent under a key, null if none */
	public String getValue(String key) {
		return values.get(key);
	}

	/** @return the sent values */
	public Map<String, String> getValues() {
		return values;
	}

	/** @return the first object sent without a name, null if none */
	public Object getObject() {
		return objects.isEmpty() ? null : objects.get(0);
	}

	/** @return the object sent under a name */
	public Object getObject(String key) {
		return namedObjects.get(key);
	}

	/** @return the objects sent without a name */
	public List<Object> getObjects() {
		return objects;
	}

	/** @param result a result object for the client */
	public void addResult(Object result) {
		results.add(result);
	}

	/** @return the result objects */
	public List<Object> getResults() {
		return results;
	}

	/** @param errorMessage the message the client shows for a failed request */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/** @return the error message of a failed request */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param fileName name of the file to download
	 * @param data content
	 */
	public void setDownload(String fileName, byte[] data) {
		this.fileName = fileName;
		this.fileData = data;
	}

	/** @return name of the file to download */
	public String getFileName() {
		return fileName;
	}

	/** @return content of the file to download */
	public byte[] getFileData() {
		return fileData;
	}
}
