package jp.co.zaltefen.trans.common.message;

/**
 * Words and messages. The word dictionary is not part of the code: a word is its id, and a
 * message is its id with the parameters appended.
 */
public class MessageUtil {

	/**
	 * @param wordID word id
	 * @return the word (its id)
	 */
	public static String getWord(String wordID) {
		return wordID;
	}

	/**
	 * @param lang language code
	 * @param wordID word id
	 * @return the word (its id, in every language)
	 */
	public static String getWord(String lang, String wordID) {
		return getWord(wordID);
	}

	/**
	 * @param lang language code
	 * @param wordID word id
	 * @return the short word (its id)
	 */
	public static String getShortWord(String lang, String wordID) {
		return getWord(wordID);
	}

	/**
	 * @param messageID message id
	 * @param args parameters
	 * @return the message: the id, then the parameters in brackets
	 */
	public static String getMessage(String messageID, Object... args) {
		if (args == null || args.length == 0) {
			return messageID;
		}
		StringBuilder sb = new StringBuilder(String.valueOf(messageID)).append(" [");
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(args[i]);
		}
		return sb.append("]").toString();
	}
}
