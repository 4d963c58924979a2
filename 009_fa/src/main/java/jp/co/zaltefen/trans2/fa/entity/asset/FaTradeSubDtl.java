package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 固定資産子部情報
 */
public class FaTradeSubDtl extends TransferBase implements Cloneable {

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 取引番号 */
	protected String tRADE_NO = null;

	/** 取引区分 */
	protected int tRANSACT_KBN = 0;

	/** 帳簿番号 */
	protected int bOOK_NO;

	/** 固定資産番号 */
	protected String aSSET_NO = null;

	/** 枝番 */
	protected String aSSET_SUB_NO = null;

	/** 賦課部門コード */
	protected String cHARGE_DEP_CODE = null;

	/** 賦課部門略称 */
	protected String cHARGE_DEP_NAME_S = null;

	/** 負担割合 */
	protected BigDecimal cHARGE_RATE = null;

	/** 入力日 */
	protected Date iNP_DATE = null;

	/** 更新日 */
	protected Date UPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザid */
	protected String uSR_ID = null;

	/** 作業用 帳簿番号 */
	protected int sWK_BOOK_NO = 0;

	/** 通貨区分 */
	protected CurrencyType curType = null;

	/**
	 * 複製
	 */
	@Override
	public FaTradeSubDtl clone() {
		try {
			// Shallow copy. The Date fields and curType are shared with the original, and
			// CHARGE_RATE is an immutable BigDecimal.
			FaTradeSubDtl clone = (FaTradeSubDtl) super.clone();

			return clone;
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * getter
	 *
	 * @return 固定資産番号
	 */
	public String getASSET_NO() {
		return aSSET_NO;
	}

	/**
	 * setter
	 *
	 * @param asset_no 固定資産番号
	 */
	public void setASSET_NO(String asset_no) {
		aSSET_NO = asset_no;
	}

	/**
	 * getter
	 *
	 * @return 固定資産枝番
	 */
	public String getASSET_SUB_NO() {
		return aSSET_SUB_NO;
	}

	/**
	 * setter
	 *
	 * @param asset_sub_no 固定資産枝番
	 */
	public void setASSET_SUB_NO(String asset_sub_no) {
		aSSET_SUB_NO = asset_sub_no;
	}

	/**
	 * getter
	 *
	 * @return 帳簿番号
	 */
	public int getBOOK_NO() {
		// An int field, so it reads 0 until a value is set.
		return bOOK_NO;
	}

	/**
	 * setter
	 *
	 * @param book_no 帳簿番号
	 */
	public void setBOOK_NO(int book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * getter
	 *
	 * @return 賦課部門コード
	 */
	public String getCHARGE_DEP_CODE() {
		return cHARGE_DEP_CODE;
	}

	/**
	 * setter
	 *
	 * @param charge_dep_code 賦課部門コード
	 */
	public void setCHARGE_DEP_CODE(String charge_dep_code) {
		cHARGE_DEP_CODE = charge_dep_code;
	}

	/**
	 * getter
	 *
	 * @return 賦課部門略称
	 */
	public String getCHARGE_DEP_NAME_S() {
		return cHARGE_DEP_NAME_S;
	}

	/**
	 * setter
	 *
	 * @param charge_dep_name_s 賦課部門略称
	 */
	public void setCHARGE_DEP_NAME_S(String charge_dep_name_s) {
		cHARGE_DEP_NAME_S = charge_dep_name_s;
	}

	/**
	 * getter
	 *
	 * @return 負担割合
	 */
	public BigDecimal getCHARGE_RATE() {
		return cHARGE_RATE;
	}

	/**
	 * setter
	 *
	 * @param charge_rate 負担割合
	 */
	public void setCHARGE_RATE(BigDecimal charge_rate) {
		cHARGE_RATE = charge_rate;
	}

	/**
	 * getter
	 *
	 * @return 入力日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * setter
	 *
	 * @param inp_date 入力日
	 */
	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * getter
	 *
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * setter
	 *
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * getter
	 *
	 * @return プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * setter
	 *
	 * @param prg_id プログラムID
	 */
	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	/**
	 * getter
	 *
	 * @return 取引番号
	 */
	public String getTRADE_NO() {
		return tRADE_NO;
	}

	/**
	 * setter
	 *
	 * @param trade_no 取引番号
	 */
	public void setTRADE_NO(String trade_no) {
		tRADE_NO = trade_no;
	}

	/**
	 * getter
	 *
	 * @return 更新日
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * setter
	 *
	 * @param upd_date 更新日
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	/**
	 * getter
	 *
	 * @return ユーザid
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * setter
	 *
	 * @param usr_id ユーザid
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * getter
	 *
	 * @return 取引の種類
	 */
	public int getTRANSACT_KBN() {
		// Reads 0 until a value is set.
		return tRANSACT_KBN;
	}

	/**
	 * setter
	 *
	 * @param transact_kbn 取引の種類
	 */
	public void setTRANSACT_KBN(int transact_kbn) {
		tRANSACT_KBN = transact_kbn;
	}

	/**
	 * @return 作業用 帳簿番号
	 */
	public int getSWK_BOOK_NO() {
		return sWK_BOOK_NO;
	}

	/**
	 * @param swk_book_no 設定する 作業用 帳簿番号
	 */
	public void setSWK_BOOK_NO(int swk_book_no) {
		// Only the working book number changes. curType keeps its old value, so the two can
		// disagree until setCurType is called again.
		this.sWK_BOOK_NO = swk_book_no;
	}

	/**
	 * @return curType
	 */
	public CurrencyType getCurType() {
		return curType;
	}

	/**
	 * @param curType 設定する curType
	 */
	public void setCurType(CurrencyType curType) {
		this.curType = curType;
		// The working book number always follows the currency type, so a value from an earlier
		// setSWK_BOOK_NO call is overwritten here. With a null type, curType is stored first and
		// then reading its value throws NullPointerException, which leaves sWK_BOOK_NO unchanged.
		this.sWK_BOOK_NO = curType.value;
	}

}
