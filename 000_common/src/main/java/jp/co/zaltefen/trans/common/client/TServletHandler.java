package jp.co.zaltefen.trans.common.client;

/**
 * Serves, in process, what a servlet of the older client served: the handler registered in
 * components.properties under the servlet's name gets the values and objects the client sent and
 * sets the results.
 */
public interface TServletHandler {

	/**
	 * @param request the sent values and objects; takes the results
	 * @throws Exception failure (the client's request returns false and shows the message)
	 */
	void execute(TServletRequest request) throws Exception;
}
