package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * BNK_MST Dao
 */
public interface BNK_MSTDao {

	/** Beanクラス */
	Class BEAN = BNK_MST.class;

	/** getBNK_MSTByBnkcodeBnkStncode の引数 */
	String getBNK_MSTByBnkcodeBnkStncode_ARGS = "bnkCode, stnCode";
	/** getBNK_MSTByBnkcodeBnkStncode の条件 */
	String getBNK_MSTByBnkcodeBnkStncode_QUERY = "BNK_CODE = ? AND BNK_STN_CODE = ?";

	/**
	 * getBNK_MSTByBnkcodeBnkStncode
	 * 
	 * @param bnkCode
	 * @param stnCode
	 * @return the row, null when none
	 */
	BNK_MST getBNK_MSTByBnkcodeBnkStncode(String bnkCode, String stnCode);
}
