// Stand-in for org.seasar.framework.util.ResourceNotFoundRuntimeException of Seasar2: thrown where a
// class path resource that the code asks for is not there.
package org.seasar.framework.util;

/**
 * A class path resource was not found.
 */
public class ResourceNotFoundRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/** The path asked for */
	private final String path;

	/**
	 * @param path the resource path that was not found
	 */
	public ResourceNotFoundRuntimeException(String path) {
		super("resource not found: " + path);
		this.path = path;
	}

	/**
	 * @return the resource path that was not found
	 */
	public String getPath() {
		return path;
	}
}
