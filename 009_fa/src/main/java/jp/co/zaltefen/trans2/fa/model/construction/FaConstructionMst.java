/*
 * Carries one construction master row as fields named after their columns, each with a plain
 * getter and setter and no other logic. FaConstructionInfoManagerImpl finds an existing row by
 * KAI_CODE and CONS_CODE. On insert it sets INP_DATE, and on update it sets UPD_DATE, before
 * handing the bean to the DAO. Other fields pass through unchanged.
 */
package jp.co.zaltefen.trans2.fa.model.construction;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 工事マスター Bean
 */
public class FaConstructionMst extends TransferBase {

	/** 会社コード */
	protected String KAI_CODE = null;

	/** 工事コード */
	protected String CONS_CODE = null;

	/** 工事名 */
	protected String CONS_NAME = null;

	/** 工事名（略称） */
	protected String CONS_NAME_S = null;

	/** 工事名（検索名称） */
	protected String CONS_NAME_K = null;

	/** 登録日時 */
	protected Date INP_DATE = null;

	/** 更新日時 */
	protected Date UPD_DATE = null;

	/** プログラムID */
	protected String PRG_ID = null;

	/** ユーザID */
	protected String USR_ID = null;

	/** 有効開始期間 */
	protected Date STR_DATE = null;

	/** 有効終了期間 */
	protected Date END_DATE = null;

	/**
	 * CONS_CODE together with KAI_CODE is the key that entryFaConstructionInfo uses to decide
	 * between insert and update.
	 */
	public String getCONS_CODE() {
		return CONS_CODE;
	}

	public void setCONS_CODE(String cons_code) {
		CONS_CODE = cons_code;
	}

	public String getCONS_NAME() {
		return CONS_NAME;
	}

	public void setCONS_NAME(String cons_name) {
		CONS_NAME = cons_name;
	}

	public String getCONS_NAME_K() {
		return CONS_NAME_K;
	}

	public void setCONS_NAME_K(String cons_name_k) {
		CONS_NAME_K = cons_name_k;
	}

	public String getCONS_NAME_S() {
		return CONS_NAME_S;
	}

	public void setCONS_NAME_S(String cons_name_s) {
		CONS_NAME_S = cons_name_s;
	}

	public Date getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(Date end_date) {
		END_DATE = end_date;
	}

	/**
	 * Only insert sets INP_DATE, so on an update it holds whatever the caller supplied.
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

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

	/**
	 * Only update sets UPD_DATE, so on an insert it holds whatever the caller supplied.
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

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
