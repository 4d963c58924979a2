package jp.co.zaltefen.trans2.lm.model.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Km情報条件クラス
 */
public class LmManagementInfoCondition extends TransferBase {

	/** コード:会社コード */
	String company;

	/** コード:Km1コード */
	String mana1_code;

	/** コード:Km2コード */
	String mana2_code;

	/** コード:Km3コード */
	String mana3_code;

	/** コード:Km4コード */
	String mana4_code;

	/** コード:Km5コード */
	String mana5_code;

	/** コード:Km6コード */
	String mana6_code;

	/**
	 * コンストラクタ.
	 */
	public LmManagementInfoCondition() {
	}

	/**
	 * @return company
	 */
	public String getCompany() {
		// Bound as the only WHERE filter of get(). If no company matches, get() returns an empty
		// bean.
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * @return mana1_code
	 */
	public String getMana1_code() {
		// Null or empty leaves slot 1 out of the join. The query then selects an empty literal for
		// both its code and its name.
		return mana1_code;
	}

	/**
	 * @param mana1_code
	 */
	public void setMana1_code(String mana1_code) {
		this.mana1_code = mana1_code;
	}

	/**
	 * @return mana2_code
	 */
	public String getMana2_code() {
		// Slots 2 to 6 behave the same way, and each is decided on its own.
		return mana2_code;
	}

	/**
	 * @param mana2_code
	 */
	public void setMana2_code(String mana2_code) {
		this.mana2_code = mana2_code;
	}

	/**
	 * @return mana3_code
	 */
	public String getMana3_code() {
		return mana3_code;
	}

	/**
	 * @param mana3_code
	 */
	public void setMana3_code(String mana3_code) {
		this.mana3_code = mana3_code;
	}

	/**
	 * @return mana4_code
	 */
	public String getMana4_code() {
		return mana4_code;
	}

	/**
	 * @param mana4_code
	 */
	public void setMana4_code(String mana4_code) {
		this.mana4_code = mana4_code;
	}

	/**
	 * @return mana5_code
	 */
	public String getMana5_code() {
		return mana5_code;
	}

	/**
	 * @param mana5_code
	 */
	public void setMana5_code(String mana5_code) {
		this.mana5_code = mana5_code;
	}

	/**
	 * @return mana6_code
	 */
	public String getMana6_code() {
		return mana6_code;
	}

	/**
	 * @param mana6_code
	 */
	public void setMana6_code(String mana6_code) {
		this.mana6_code = mana6_code;
	}
}
