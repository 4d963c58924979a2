package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Helpers of the model widgets: words in the login user's language.
 */
public class TModelUIUtil {

	private static String language() {
		return TLoginInfo.getUser() == null ? null : TLoginInfo.getUser().getLanguage();
	}

	/**
	 * @param wordID word id
	 * @return the word
	 */
	public static String getWord(String wordID) {
		return MessageUtil.getWord(language(), wordID);
	}

	/**
	 * @param wordID word id
	 * @return the short word
	 */
	public static String getShortWord(String wordID) {
		return MessageUtil.getShortWord(language(), wordID);
	}
}
