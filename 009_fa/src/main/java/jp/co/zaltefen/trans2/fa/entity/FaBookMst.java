package jp.co.zaltefen.trans2.fa.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * ブックマスタのEntityクラス
 */
public class FaBookMst extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE;

	/** ﾌﾞｯｸNO */
	protected int BOOK_NO;

	/** ﾌﾞｯｸ名 */
	protected String BOOK_NAME;

	/** 会計帳簿フラグ */
	protected int aCCOUNT_BOOK_FLG = 0;

	/** 除却使用区分 */
	protected int JOKYO_USE_KBN = 1;

	/** 圧縮使用区分 */
	protected int ASSYUKU_USE_KBN = 1;

	/** 減損使用区分 */
	protected int GENSON_USE_KBN = 1;

	/**
	 * KAI_CODEを取得します。<br>
	 * <br>
	 * 会社コード
	 * 
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// Null until set, since the field has no initializer.
		return KAI_CODE;
	}

	/**
	 * KAI_CODEを設定します。<br>
	 * <br>
	 * 会社コード
	 * 
	 * @param kai_code
	 *            KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * BOOK_NOを取得します。<br>
	 * <br>
	 * ﾌﾞｯｸNO
	 * 
	 * @return BOOK_NO
	 */
	public int getBOOK_NO() {
		// The int field starts at 0, so an unset book number reads as 0.
		return BOOK_NO;
	}

	/**
	 * BOOK_NOを設定します。<br>
	 * <br>
	 * ﾌﾞｯｸNO
	 * 
	 * @param book_no
	 *            BOOK_NO
	 */
	public void setBOOK_NO(int book_no) {
		BOOK_NO = book_no;
	}

	/**
	 * BOOK_NAMEを取得します。<br>
	 * <br>
	 * ﾌﾞｯｸ名
	 * 
	 * @return BOOK_NAME
	 */
	public String getBOOK_NAME() {
		return BOOK_NAME;
	}

	/**
	 * BOOK_NAMEを設定します。<br>
	 * <br>
	 * ﾌﾞｯｸ名
	 * 
	 * @param book_name
	 *            BOOK_NAME
	 */
	public void setBOOK_NAME(String book_name) {
		BOOK_NAME = book_name;
	}

	/**
	 * ASSYUKU_USE_KBNを取得します。<br>
	 * <br>
	 * 圧縮使用区分
	 * 
	 * @return ASSYUKU_USE_KBN
	 */
	public int getASSYUKU_USE_KBN() {
		// The field starts at 1, so a new entity reports 1 without any setter call.
		return ASSYUKU_USE_KBN;
	}

	/**
	 * ASSYUKU_USE_KBNを設定します。<br>
	 * <br>
	 * 圧縮使用区分
	 * 
	 * @param assyuku_use_kbn
	 *            ASSYUKU_USE_KBN
	 */
	public void setASSYUKU_USE_KBN(int assyuku_use_kbn) {
		ASSYUKU_USE_KBN = assyuku_use_kbn;
	}

	/**
	 * JOKYO_USE_KBNを取得します。<br>
	 * <br>
	 * 除却使用区分
	 * 
	 * @return JOKYO_USE_KBN
	 */
	public int getJOKYO_USE_KBN() {
		// The field starts at 1 when never set.
		return JOKYO_USE_KBN;
	}

	/**
	 * JOKYO_USE_KBNを設定します。<br>
	 * <br>
	 * 除却使用区分
	 * 
	 * @param jokyo_use_kbn
	 *            JOKYO_USE_KBN
	 */
	public void setJOKYO_USE_KBN(int jokyo_use_kbn) {
		JOKYO_USE_KBN = jokyo_use_kbn;
	}

	/**
	 * GENSON_USE_KBNを取得します。<br>
	 * <br>
	 * 減損使用区分
	 * 
	 * @return GENSON_USE_KBN
	 */
	public int getGENSON_USE_KBN() {
		// The field starts at 1 when never set.
		return GENSON_USE_KBN;
	}

	/**
	 * GENSON_USE_KBNを設定します。<br>
	 * <br>
	 * 減損使用区分
	 * 
	 * @param gennson_use_kbn
	 *            GENSON_USE_KBN
	 */
	public void setGENSON_USE_KBN(int gennson_use_kbn) {
		// The parameter name is spelled gennson but is stored into GENSON_USE_KBN.
		GENSON_USE_KBN = gennson_use_kbn;
	}

	/**
	 * ACCOUNT_BOOK_FLGを取得します。<br>
	 * <br>
	 * 会計帳簿フラグ
	 * 
	 * @return ACCOUNT_BOOK_FLG
	 */
	public int getACCOUNT_BOOK_FLG() {
		// The field starts at 0, unlike the three use flags, which start at 1.
		return aCCOUNT_BOOK_FLG;
	}

	/**
	 * ACCOUNT_BOOK_FLGを設定します。<br>
	 * <br>
	 * 会計帳簿フラグ
	 * 
	 * @param account_book_flg
	 *            ACCOUNT_BOOK_FLG
	 */
	public void setACCOUNT_BOOK_FLG(int account_book_flg) {
		// Any int is stored, with no range check.
		aCCOUNT_BOOK_FLG = account_book_flg;
	}

}
