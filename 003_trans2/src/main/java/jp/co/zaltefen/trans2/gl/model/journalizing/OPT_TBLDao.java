package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * Looks up option rows by group and service code; BEAN names the row class.
 */
public interface OPT_TBLDao {

	/**
	 * 引数のBeanクラス
	 */
	public static final Class BEAN = OPT_TBL.class;

	/**
	 * オプションデータ取得の引数
	 */
	public static final String getOptionData_ARGS = "grpCode, serCode";

	/**
	 * オプションデータの取得
	 * @param grpCode
	 * @param serCode
	 * @return List
	 */
	public List getOptionData(String grpCode, String serCode);

}
