package jp.co.zaltefen.trans2.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 自動送金のエントリ情報管理用テーブル検索Entity
 */
public class ApCtlParameter extends TransferBase {

	/** -1 : 検索条件なし */
	public static final int NO_CONDITION = -1;

	/** 値がNULL */
	public static final int VALUE_NULL = 1;

	/** 値がNOT NULL */
	public static final int VALUE_NOT_NULL = 2;

	/** CNT_CUR_SIHA_DATE : 支払日 */
	public static final String SORT_SIHA_DATE = "CNT_CUR_SIHA_DATE";

	/** CNT_FURI_DATE : 振込日 */
	public static final String SORT_FURI_DATE = "CNT_FURI_DATE";

	/** CNT_UTK_NO : 証憑番号 */
	public static final String SORT_UTK_NO = "CNT_UTK_NO";

	/** APID就業送金 */
	public static final String AP_ID_EMP_PAY = "SIN";

	/** 外部ファイル送金 */
	public static final String AP_ID_LIKE_EXTERNAL_PAY = "G";

	/** 表示日付;送金リスト作成日付 */
	public static final int SHOW_DATE_DIV_FURI = 0;

	/** 表示日付;証憑番号最終支払日 */
	public static final int SHOW_DATE_DIV_SIHA = 1;

	/** 保留を含まない */
	public static final int NOT_INCLUDE_HORYU = 1;

	/** 会社コード */
	protected String kaiCode;

	/** 証憑番号条件(FROM-TO) */
	protected String utkNo;

	/** 支払先CODE条件 */
	protected String sihaID;

	/** 終了日 */
	protected int endDate = 0;

	/** 送金リスト確定日:0:値あり1:NULL */
	protected int kakuteiDateDiv = 0;

	/** 銀行ファイル作成日:0:値あり1:NULL */
	protected int fbDateDiv = 0;

	/** 居住者ファイル作成日:0:値あり1:NULL */
	protected int gsFbDateDiv = 0;

	/** 認証日:0:値あり1:NULL */
	protected int autDateDiv = 0;

	/** 終了日:0:値あり1:NULL 2:終了日あり */
	protected int endDateDiv = 0;

	/** 対象テーブル:0:最新1:最新以外 */
	protected int tableDateDiv = 0;

	/** 支払先分類のみの表示 */
	protected Boolean showSihaKbn = false;

	/** 保留送金区分 */
	protected int horyuKbn = 0;

	/** ソートカラム(カンマ区切り) */
	protected String sort;

	/** FBデータがあるものだけを対象とする場合 true */
	protected boolean fbDataOnly = false;

	/** 外貨送金のものを対象に行う場合 */
	protected boolean foreignOnly = false;

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 証憑番号条件(FROM-TO)を返します。
	 * @return 証憑番号条件(FROM-TO)
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * 証憑番号条件(FROM-TO)を設定します。
	 * @param utkNo 証憑番号条件(FROM-TO)
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}

	/**
	 * 支払先CODE条件を返します。
	 * @return 支払先CODE条件
	 */
	public String getSihaID() {
		return sihaID;
	}

	/**
	 * 支払先CODE条件を設定します。
	 * @param sihaID 支払先CODE条件
	 */
	public void setSihaID(String sihaID) {
		this.sihaID = sihaID;
	}

	/**
	 * Like一致の支払先CODEを返す
	 * @return Like一致の支払先CODE条件
	 */
	public String getLikeSihaID() {
		// A non-empty value gets a trailing "%" for a prefix LIKE match: "A01" becomes "A01%". A
		// null or empty value comes back unchanged with no wildcard.
		if (!Util.isNullOrEmpty(likeSihaID)) {
			return likeSihaID + "%";
		}
		return likeSihaID;
	}

	/**
	 * Like一致の支払先CODEを登録
	 * @param likeSihaID 支払先CODE条件
	 */
	public void setLikeSihaID(String likeSihaID) {
		// Store the raw code here. Passing back what getLikeSihaID returned would give "A01%%".
		this.likeSihaID = likeSihaID;
	}

	/** Like一致の支払先CODE条件 */
	protected String likeSihaID;

	/**
	 * @return sort を戻します。
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * @param sort 設定する sort。
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * ソートカラムをカンマ区切りで追加します。
	 * @param sortColumn
	 */
	public void addSort(String sortColumn) {
		// The first column replaces a null or empty sort. Later columns are appended after a
		// comma, so addSort(SORT_SIHA_DATE) then addSort(SORT_UTK_NO) gives
		// "CNT_CUR_SIHA_DATE,CNT_UTK_NO".
		if (Util.isNullOrEmpty(this.sort)) {
			this.sort = sortColumn;
		} else {
			// There is no duplicate check, so adding a column twice lists it twice. setSort
			// replaces the whole list.
			this.sort += "," + sortColumn;
		}
	}

	/**
	 * @return the autDateDiv
	 */
	public int getAutDateDiv() {
		return autDateDiv;
	}

	/**
	 * @param autDateDiv the autDateDiv to set
	 */
	public void setAutDateDiv(int autDateDiv) {
		this.autDateDiv = autDateDiv;
	}

	/**
	 * @return the fbDateDiv
	 */
	public int getFbDateDiv() {
		return fbDateDiv;
	}

	/**
	 * @param fbDateDiv the fbDateDiv to set
	 */
	public void setFbDateDiv(int fbDateDiv) {
		this.fbDateDiv = fbDateDiv;
	}

	/**
	 * @return gsFbDateDiv を返す。
	 */
	public int getGsFbDateDiv() {
		return this.gsFbDateDiv;
	}

	/**
	 * @param gsFbDateDiv を設定する。
	 */
	public void setGsFbDateDiv(int gsFbDateDiv) {
		this.gsFbDateDiv = gsFbDateDiv;
	}

	/**
	 * @return the endDate
	 */
	public int getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the kakuteiDateDiv
	 */
	public int getKakuteiDateDiv() {
		return kakuteiDateDiv;
	}

	/**
	 * @param kakuteiDateDiv the kakuteiDateDiv to set
	 */
	public void setKakuteiDateDiv(int kakuteiDateDiv) {
		this.kakuteiDateDiv = kakuteiDateDiv;
	}

	/**
	 * @return the tableDateDiv
	 */
	public int getTableDateDiv() {
		return tableDateDiv;
	}

	/**
	 * @param tableDateDiv the tableDateDiv to set
	 */
	public void setTableDateDiv(int tableDateDiv) {
		this.tableDateDiv = tableDateDiv;
	}

	/**
	 * @return the showSihaKbn
	 */
	public Boolean getShowSihaKbn() {
		// This is a boxed Boolean that starts as false but can be set to null. Unboxing a null
		// value throws a NullPointerException.
		return showSihaKbn;
	}

	/**
	 * @param showSihaKbn the showSihaKbn to set
	 */
	public void setShowSihaKbn(Boolean showSihaKbn) {
		this.showSihaKbn = showSihaKbn;
	}

	/**
	 * @return the horyuKbn
	 */
	public int getHoryuKbn() {
		// NOT_INCLUDE_HORYU (1) is the only value named in this class. The default 0 is not that
		// value.
		return horyuKbn;
	}

	/**
	 * @param horyuKbn the horyuKbn to set
	 */
	public void setHoryuKbn(int horyuKbn) {
		this.horyuKbn = horyuKbn;
	}

	/**
	 * @return the endDateDiv
	 */
	public int getEndDateDiv() {
		// This field's meaning, not endDate, decides whether endDate is used. endDate defaults to
		// 0.
		return endDateDiv;
	}

	/**
	 * @param endDateDiv the endDateDiv to set
	 */
	public void setEndDateDiv(int endDateDiv) {
		this.endDateDiv = endDateDiv;
	}

	/**
	 * @return true FBDataがあるものだけ対象の場合
	 */
	public boolean isFbDataOnly() {
		// The default is false, so all rows are considered unless this is set.
		return fbDataOnly;
	}

	/**
	 * FBDataがあるものだけ対象の場合 true.
	 * @param fbDataOnly
	 */
	public void setFbDataOnly(boolean fbDataOnly) {
		this.fbDataOnly = fbDataOnly;
	}

	/**
	 * @return foreignOnly
	 */
	public boolean isForeignOnly() {
		// The default is false.
		return foreignOnly;
	}

	/**
	 * @param foreignOnly 設定する foreignOnly
	 */
	public void setForeignOnly(boolean foreignOnly) {
		this.foreignOnly = foreignOnly;
	}

}
