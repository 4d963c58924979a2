package jp.co.zaltefen.trans2.lm.model.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Km情報クラス
 */
public class LmManagementInfo extends TransferBase {

	/** コード:会社コード */
	String company;

	/** コード:Km1コード */
	String mana1_code;

	/** 名称:Km1 */
	String mana1_name;

	/** コード:Km2コード */
	String mana2_code;

	/** 名称:Km2 */
	String mana2_name;

	/** コード:Km3コード */
	String mana3_code;

	/** 名称:Km3 */
	String mana3_name;

	/** コード:Km4コード */
	String mana4_code;

	/** 名称:Km4 */
	String mana4_name;

	/** コード:Km5コード */
	String mana5_code;

	/** 名称:Km5 */
	String mana5_name;

	/** コード:Km6コード */
	String mana6_code;

	/** 名称:Km6 */
	String mana6_name;

	/**
	 * コンストラクタ.
	 */
	public LmManagementInfo() {
	}

	/**
	 * @return company
	 */
	public String getCompany() {
		// Null after get() when no company row matched, because the bean then stays as newly
		// constructed.
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(String company) {
		// No check is made here. checkEntity puts this value in brackets in its error message.
		this.company = company;
	}

	/**
	 * @return mana1_code
	 */
	public String getMana1_code() {
		return mana1_code;
	}

	/**
	 * @param mana1_code
	 */
	public void setMana1_code(String mana1_code) {
		// Accepted as is. A code with no matching name is rejected only by checkEntity.
		this.mana1_code = mana1_code;
	}

	/**
	 * @return mana1_name
	 */
	public String getMana1_name() {
		// Null after get() when the code was given but no Km1 row matched, because the join is
		// outer. The code then reads back null as well.
		return mana1_name;
	}

	/**
	 * @param mana1_name
	 */
	public void setMana1_name(String mana1_name) {
		this.mana1_name = mana1_name;
	}

	/**
	 * @return mana2_code
	 */
	public String getMana2_code() {
		// Slots 2 to 6 follow the same rules as slot 1, each on its own.
		return mana2_code;
	}

	/**
	 * @param mana2_code
	 */
	public void setMana2_code(String mana2_code) {
		this.mana2_code = mana2_code;
	}

	/**
	 * @return mana2_name
	 */
	public String getMana2_name() {
		return mana2_name;
	}

	/**
	 * @param mana2_name
	 */
	public void setMana2_name(String mana2_name) {
		this.mana2_name = mana2_name;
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
	 * @return mana3_name
	 */
	public String getMana3_name() {
		return mana3_name;
	}

	/**
	 * @param mana3_name
	 */
	public void setMana3_name(String mana3_name) {
		this.mana3_name = mana3_name;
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
	 * @return mana4_name
	 */
	public String getMana4_name() {
		return mana4_name;
	}

	/**
	 * @param mana4_name
	 */
	public void setMana4_name(String mana4_name) {
		this.mana4_name = mana4_name;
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
	 * @return mana5_name
	 */
	public String getMana5_name() {
		return mana5_name;
	}

	/**
	 * @param mana5_name
	 */
	public void setMana5_name(String mana5_name) {
		this.mana5_name = mana5_name;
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

	/**
	 * @return mana6_name
	 */
	public String getMana6_name() {
		return mana6_name;
	}

	/**
	 * @param mana6_name
	 */
	public void setMana6_name(String mana6_name) {
		this.mana6_name = mana6_name;
	}
}
