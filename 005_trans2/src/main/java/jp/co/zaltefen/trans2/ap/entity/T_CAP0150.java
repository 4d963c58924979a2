package jp.co.zaltefen.trans2.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 自振データCAP0150テーブル用Entityクラス。
 */
public class T_CAP0150 extends TransferBase {

	/** テーブル名 */
	public final static String TABLE = "T_CAP0150";

	/** 会社コード */
	protected String kAI_CODE;

	/** プログラムID */
	protected String pRG_ID;

	/** ユーザID */
	protected String uSR_ID;

	/** 取引NO */
	protected String uTK_NO;

	/** 取引先コード */
	protected String tRICODE;

	/** 取引先名 */
	protected String tRINAME;

	/** 口座コード */
	protected String kOZACODE;

	/** 引落口座銀行ID */
	protected String bNKCODE;

	/** 引落口座支店ID */
	protected String sTNCODE;

	/** 預金種目 */
	protected String yKNSHU;

	/** 口座番号 */
	protected String kOZANO;

	/** 口座受取人 */
	protected String kOZANAME;

	/** 振込金額 */
	protected String fURIKIN;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		// Every accessor in this class stores or returns the field as given. There is no copying,
		// trimming, length check or null check.
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 設定する kAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID 設定する pRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID 設定する uSR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return uTK_NO
	 */
	public String getUTK_NO() {
		return uTK_NO;
	}

	/**
	 * @param uTK_NO 設定する uTK_NO
	 */
	public void setUTK_NO(String uTK_NO) {
		this.uTK_NO = uTK_NO;
	}

	/**
	 * @return tRICODE
	 */
	public String getTRICODE() {
		return tRICODE;
	}

	/**
	 * @param tRICODE 設定する tRICODE
	 */
	public void setTRICODE(String tRICODE) {
		this.tRICODE = tRICODE;
	}

	/**
	 * @return tRINAME
	 */
	public String getTRINAME() {
		return tRINAME;
	}

	/**
	 * @param tRINAME 設定する tRINAME
	 */
	public void setTRINAME(String tRINAME) {
		this.tRINAME = tRINAME;
	}

	/**
	 * @return kOZACODE
	 */
	public String getKOZACODE() {
		return kOZACODE;
	}

	/**
	 * @param kOZACODE 設定する kOZACODE
	 */
	public void setKOZACODE(String kOZACODE) {
		this.kOZACODE = kOZACODE;
	}

	/**
	 * @return bNKCODE
	 */
	public String getBNKCODE() {
		return bNKCODE;
	}

	/**
	 * @param bNKCODE 設定する bNKCODE
	 */
	public void setBNKCODE(String bNKCODE) {
		this.bNKCODE = bNKCODE;
	}

	/**
	 * @return sTNCODE
	 */
	public String getSTNCODE() {
		return sTNCODE;
	}

	/**
	 * @param sTNCODE 設定する sTNCODE
	 */
	public void setSTNCODE(String sTNCODE) {
		this.sTNCODE = sTNCODE;
	}

	/**
	 * @return yKNSHU
	 */
	public String getYKNSHU() {
		return yKNSHU;
	}

	/**
	 * @param yKNSHU 設定する yKNSHU
	 */
	public void setYKNSHU(String yKNSHU) {
		// The deposit type is a free String; no set of allowed values is enforced here.
		this.yKNSHU = yKNSHU;
	}

	/**
	 * @return kOZANO
	 */
	public String getKOZANO() {
		return kOZANO;
	}

	/**
	 * @param kOZANO 設定する kOZANO
	 */
	public void setKOZANO(String kOZANO) {
		// The account number is kept as a String, so leading zeros survive, which a numeric type
		// would drop.
		this.kOZANO = kOZANO;
	}

	/**
	 * @return kOZANAME
	 */
	public String getKOZANAME() {
		return kOZANAME;
	}

	/**
	 * @param kOZANAME 設定する kOZANAME
	 */
	public void setKOZANAME(String kOZANAME) {
		this.kOZANAME = kOZANAME;
	}

	/**
	 * @return fURIKIN
	 */
	public String getFURIKIN() {
		// The transfer amount is text, not a number. Nothing here parses it, so its format depends
		// entirely on whoever sets it.
		return fURIKIN;
	}

	/**
	 * @param fURIKIN 設定する fURIKIN
	 */
	public void setFURIKIN(String fURIKIN) {
		// Any string is accepted, including null, empty or non-numeric text; no arithmetic is done
		// on it in this class.
		this.fURIKIN = fURIKIN;
	}

}
