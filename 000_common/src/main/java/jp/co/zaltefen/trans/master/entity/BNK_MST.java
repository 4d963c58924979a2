package jp.co.zaltefen.trans.master.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Row of BNK_MST.
 */
public class BNK_MST extends TransferBase {

	/** table */
	public static final String TABLE = "BNK_MST";

	/** BNK_CODE */
	protected String BNK_CODE;

	/** BNK_KANA */
	protected String BNK_KANA;

	/** BNK_NAME_S */
	protected String BNK_NAME_S;

	/** BNK_STN_CODE */
	protected String BNK_STN_CODE;

	/** BNK_STN_KANA */
	protected String BNK_STN_KANA;

	/** BNK_STN_NAME_S */
	protected String BNK_STN_NAME_S;

	/** @return BNK_CODE */
	public String getBNK_CODE() {
		return BNK_CODE;
	}

	/** @param BNK_CODE BNK_CODE */
	public void setBNK_CODE(String BNK_CODE) {
		this.BNK_CODE = BNK_CODE;
	}

	/** @return BNK_KANA */
	public String getBNK_KANA() {
		return BNK_KANA;
	}

	/** @param BNK_KANA BNK_KANA */
	public void setBNK_KANA(String BNK_KANA) {
		this.BNK_KANA = BNK_KANA;
	}

	/** @return BNK_NAME_S */
	public String getBNK_NAME_S() {
		return BNK_NAME_S;
	}

	/** @param BNK_NAME_S BNK_NAME_S */
	public void setBNK_NAME_S(String BNK_NAME_S) {
		this.BNK_NAME_S = BNK_NAME_S;
	}

	/** @return BNK_STN_CODE */
	public String getBNK_STN_CODE() {
		return BNK_STN_CODE;
	}

	/** @param BNK_STN_CODE BNK_STN_CODE */
	public void setBNK_STN_CODE(String BNK_STN_CODE) {
		this.BNK_STN_CODE = BNK_STN_CODE;
	}

	/** @return BNK_STN_KANA */
	public String getBNK_STN_KANA() {
		return BNK_STN_KANA;
	}

	/** @param BNK_STN_KANA BNK_STN_KANA */
	public void setBNK_STN_KANA(String BNK_STN_KANA) {
		this.BNK_STN_KANA = BNK_STN_KANA;
	}

	/** @return BNK_STN_NAME_S */
	public String getBNK_STN_NAME_S() {
		return BNK_STN_NAME_S;
	}

	/** @param BNK_STN_NAME_S BNK_STN_NAME_S */
	public void setBNK_STN_NAME_S(String BNK_STN_NAME_S) {
		this.BNK_STN_NAME_S = BNK_STN_NAME_S;
	}
}
