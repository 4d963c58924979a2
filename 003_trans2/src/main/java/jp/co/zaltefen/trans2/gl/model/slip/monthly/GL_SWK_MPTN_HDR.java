package jp.co.zaltefen.trans2.gl.model.slip.monthly;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 月パターン出力ワークテーブル 伝票ヘッダ
 */
public class GL_SWK_MPTN_HDR extends SWK_HDR {

	/** 月パターン開始日 */
	protected Date sWK_STR_DATE;

	/** 月パターン取引番号 */
	protected String sWK_JOB_NO;

	/** 分割先区分 */
	protected int sWK_DIV_KBN;

	/** 分割回数 */
	protected int sWK_DIV_CNT;

	/** 実行回数 */
	protected int sWK_EXE_CNT;

	/** 分割No */
	protected int sWK_DIV_NO;

	/** 月パターン更新回数 */
	protected int mptn_UPD_CNT;

	/**
	 * @return 月パターン開始日
	 */
	public Date getSWK_STR_DATE() {
		return sWK_STR_DATE;
	}

	/**
	 * @param swk_str_date 月パターン開始日
	 */
	public void setSWK_STR_DATE(Date swk_str_date) {
		sWK_STR_DATE = swk_str_date;
	}

	/**
	 * @return 月パターン取引番号
	 */
	public String getSWK_JOB_NO() {
		return sWK_JOB_NO;
	}

	/**
	 * @param swk_job_no 月パターン取引番号
	 */
	public void setSWK_JOB_NO(String swk_job_no) {
		sWK_JOB_NO = swk_job_no;
	}

	/**
	 * @return 分割先区分
	 */
	public int getSWK_DIV_KBN() {
		return sWK_DIV_KBN;
	}

	/**
	 * @param swk_div_kbn 分割先区分
	 */
	public void setSWK_DIV_KBN(int swk_div_kbn) {
		sWK_DIV_KBN = swk_div_kbn;
	}

	/**
	 * @return 分割先区分
	 */
	public SettlementTerm getDivisionSite() {

		// The term is held only as its int code, so this getter and getSWK_DIV_KBN read the same
		// field.
		return SettlementTerm.getSettlementTerm(sWK_DIV_KBN);
	}

	/**
	 * @param settlementTerm 分割先区分
	 */
	public void setDivisionSite(SettlementTerm settlementTerm) {

		// A null term throws NullPointerException here; setSWK_DIV_KBN is the way to write a raw
		// code.
		sWK_DIV_KBN = settlementTerm.getValue();
	}

	/**
	 * @return 分割回数
	 */
	public int getSWK_DIV_CNT() {
		return sWK_DIV_CNT;
	}

	/**
	 * @param swk_div_cnt 分割回数
	 */
	public void setSWK_DIV_CNT(int swk_div_cnt) {
		sWK_DIV_CNT = swk_div_cnt;
	}

	/**
	 * @return 実行回数
	 */
	public int getSWK_EXE_CNT() {
		return sWK_EXE_CNT;
	}

	/**
	 * @param swk_exe_cnt 実行回数
	 */
	public void setSWK_EXE_CNT(int swk_exe_cnt) {
		sWK_EXE_CNT = swk_exe_cnt;
	}

	/**
	 * @return 分割No
	 */
	public int getSWK_DIV_NO() {
		return sWK_DIV_NO;
	}

	/**
	 * @param swk_div_no 分割No
	 */
	public void setSWK_DIV_NO(int swk_div_no) {
		sWK_DIV_NO = swk_div_no;
	}

	/**
	 * @return 月パターン更新回数
	 */
	public int getMPTN_UPD_CNT() {
		return mptn_UPD_CNT;
	}

	/**
	 * @param ptn_upd_cnt 月パターン更新回数
	 */
	public void setMPTN_UPD_CNT(int ptn_upd_cnt) {
		mptn_UPD_CNT = ptn_upd_cnt;
	}

	/**
	 * 登録時に必須の項目が未入力かどうかチェックする
	 * 
	 * @return 未入力の必須項目名。全て入力されていれば空文字
	 */
	@Override
	public String isReuiredItemNULL() {

		// A TreeMap reports missing items in key order, not insertion order. If SWK_TEK and
		// SWK_JOB_NO are both empty, SWK_JOB_NO is returned because it sorts first.
		Map<String, Object> notNullList = new TreeMap<String, Object>();

		notNullList.put("KAI_CODE", kAI_CODE); // 会社コード

		notNullList.put("SWK_STR_DATE", sWK_STR_DATE); // 月パターン開始日

		notNullList.put("SWK_JOB_NO", sWK_JOB_NO); // 月パターン取引番号

		notNullList.put("SWK_TEK", sWK_TEK); // 伝票摘要

		notNullList.put("SWK_DATA_KBN", sWK_DATA_KBN); // データ区分

		notNullList.put("SWK_DEN_SYU", sWK_DEN_SYU); // 伝票種別

		for (Map.Entry<String, Object> entry : notNullList.entrySet()) {
			if (Util.isNullOrEmpty(entry.getValue())) {
				return entry.getKey();
			}
		}

		// An empty string, never null, means every required item is set, so callers test for
		// emptiness.
		return "";
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans2.model.slip.SWK_HDR#clone()
	 */
	@Override
	public GL_SWK_MPTN_HDR clone() {
		// The cast holds only if the inherited clone keeps the runtime class of this header.
		return (GL_SWK_MPTN_HDR) super.clone();
	}
}
