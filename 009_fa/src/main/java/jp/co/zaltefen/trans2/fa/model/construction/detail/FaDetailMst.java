/*
 * Holds one row of the FA_DET_MST detail master, with fields named after its columns. Every getter
 * returns its field as stored, and every setter assigns the argument directly with no check or
 * conversion. The manager reads KAI_CODE and DET_CODE to find an existing row before saving, and
 * sets INP_DATE on insert or UPD_DATE on update.
 */
package jp.co.zaltefen.trans2.fa.model.construction.detail;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 内訳マスタ( FA_DET_MST )ポジョ
 */
public class FaDetailMst extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 工事コード */
	protected String CONS_CODE = null;

	/** 工事名略称 */
	protected String CONS_NAME_S = null;

	/** 内訳コード */
	protected String DET_CODE = null;

	/** 内訳名称 */
	protected String DET_NAME = null;

	/** 内訳名称略称 */
	protected String DET_NAME_S = null;

	/** 内訳名称カナ */
	protected String DET_NAME_K = null;

	/** 耐用年数 */
	protected BigDecimal DET_ESTIMATED_LIFE = null;

	/** 登録日 */
	protected Date INP_DATE = null;

	/** 更新日 */
	protected Date UPD_DATE = null;

	/** プログラムＩＤ */
	protected String PRG_ID = null;

	/** ユーザーＩＤ */
	protected String USR_ID = null;

	/** 有効期限（開始） */
	protected Date STR_DATE = null;

	/** 有効期限（終了） */
	protected Date END_DATE = null;

	/**
	 * CONS_CODE is not one of the values the manager reads from the bean for its existence check
	 * before saving.
	 */
	public String getCONS_CODE() {
		return CONS_CODE;
	}

	public void setCONS_CODE(String cons_code) {
		CONS_CODE = cons_code;
	}

	public String getCONS_NAME_S() {
		return CONS_NAME_S;
	}

	public void setCONS_NAME_S(String cons_name_s) {
		CONS_NAME_S = cons_name_s;
	}

	public String getDET_CODE() {
		return DET_CODE;
	}

	public void setDET_CODE(String det_code) {
		DET_CODE = det_code;
	}

	/**
	 * The useful life is kept as a BigDecimal, so any decimal places pass through unchanged.
	 */
	public BigDecimal getDET_ESTIMATED_LIFE() {
		return DET_ESTIMATED_LIFE;
	}

	public void setDET_ESTIMATED_LIFE(BigDecimal det_estimated_life) {
		DET_ESTIMATED_LIFE = det_estimated_life;
	}

	public String getDET_NAME() {
		return DET_NAME;
	}

	public void setDET_NAME(String det_name) {
		DET_NAME = det_name;
	}

	public String getDET_NAME_K() {
		return DET_NAME_K;
	}

	public void setDET_NAME_K(String det_name_k) {
		DET_NAME_K = det_name_k;
	}

	public String getDET_NAME_S() {
		return DET_NAME_S;
	}

	public void setDET_NAME_S(String det_name_s) {
		DET_NAME_S = det_name_s;
	}

	public Date getEND_DATE() {
		return END_DATE;
	}

	/**
	 * Date setters keep the caller's Date reference, so changing that object later also changes
	 * this bean.
	 */
	public void setEND_DATE(Date end_date) {
		END_DATE = end_date;
	}

	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * entryFaDetailInfo overwrites this with the current date when it inserts a new row.
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * Together with DET_CODE, this is the key entryFaDetailInfo uses to look for an existing row.
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	public String getPRG_ID() {
		return PRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	public Date getSTR_DATE() {
		return STR_DATE;
	}

	public void setSTR_DATE(Date str_date) {
		STR_DATE = str_date;
	}

	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * entryFaDetailInfo overwrites this with the current date when it updates an existing row.
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return USR_ID;
	}

	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}
}
