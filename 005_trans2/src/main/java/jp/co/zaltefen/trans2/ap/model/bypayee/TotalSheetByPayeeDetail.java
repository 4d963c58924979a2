package jp.co.zaltefen.trans2.ap.model.bypayee;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払先別残高表
 */
public class TotalSheetByPayeeDetail extends LedgerSheetDetail {

	/**
	 * Maps the work table's ROW_TYPE: 0 gives both DETAIL_UPPER and DETAIL_UNNER, 1 UTKNOSUM, 2
	 * SIHADATESUM, 3 TOTAL.
	 */
	public enum RowType {
		/** 明細上段 */
		DETAIL_UPPER,
		/** 明細下段 */
		DETAIL_UNNER,
		/** 請求番号小計 */
		UTKNOSUM,
		/** 支払日小計 */
		SIHADATESUM,
		/** 合計 */
		TOTAL,	
	};
	
	/** 仕入先Code */
	protected String triCode = null;
	
	/** 相手先コード */
	protected String tjkcode = null;

	/** 支払先名称 */
	protected String triName = null;

	/** 支払グループ名 */
	protected String jigName = null;

	/** 通貨コード */
	protected String curCode = null;

	/** 前残 */
	protected BigDecimal zenZan = null;

	/** 請求金額 */
	protected BigDecimal seikyuKin = null;

	/** 相殺金額 */
	protected BigDecimal sousaiKin = null;

	/** 手数料金額 */
	protected BigDecimal tesuryoKin = null;

	/** 振込金額 */
	protected BigDecimal sihaKin = null;

	/** その他金額 */
	protected BigDecimal otherKin = null;

	/** 当支払金額 */
	protected BigDecimal touSihaKin = null;

	/** 次繰越金額 */
	protected BigDecimal jiKuriKin = null;

	/** 通貨の端数桁 */
	protected int decKeta = 0;
	
	/** 行タイプ */
	protected RowType rowType = RowType.DETAIL_UPPER;

	/**
	 * 支払先Code 取得
	 * @return triCode
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * 支払先Code 設定
	 * @param triCode 設定する triCode
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * 相手先コード 取得
	 * @return tjkcode
	 */
	public String getTjkcode() {
		return tjkcode;
	}

	/**
	 * 相手先コード 設定
	 * @param tjkcode 設定する tjkcode
	 */
	public void setTjkcode(String tjkcode) {
		this.tjkcode = tjkcode;
	}

	/**
	 * 支払先名称 取得
	 * @return triName
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * 支払先名称 設定
	 * @param triName 設定する triName
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * 支払グループ名 取得
	 * @return jigName
	 */
	public String getJigName() {
		return jigName;
	}

	/**
	 * 支払グループ名 設定
	 * @param jigName 設定する jigName
	 */
	public void setJigName(String jigName) {
		this.jigName = jigName;
	}

	/**
	 * 通貨コード 取得
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * 通貨コード 設定
	 * @param curCode 設定する curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * 前残 取得
	 * @return zenZan
	 */
	public BigDecimal getZenZan() {
		return zenZan;
	}

	/**
	 * 前残 設定
	 * @param zenZan 設定する zenZan
	 */
	public void setZenZan(BigDecimal zenZan) {
		this.zenZan = zenZan;
	}

	/**
	 * 請求金額 取得
	 * @return seikyuKin
	 */
	public BigDecimal getSeikyuKin() {
		return seikyuKin;
	}

	/**
	 * 請求金額 設定
	 * @param seikyuKin 設定する seikyuKin
	 */
	public void setSeikyuKin(BigDecimal seikyuKin) {
		this.seikyuKin = seikyuKin;
	}

	/**
	 * 相殺金額 取得
	 * @return sousaiKin
	 */
	public BigDecimal getSousaiKin() {
		return sousaiKin;
	}

	/**
	 * 相殺金額 設定
	 * @param sousaiKin 設定する sousaiKin
	 */
	public void setSousaiKin(BigDecimal sousaiKin) {
		this.sousaiKin = sousaiKin;
	}

	/**
	 * 手数料金額 取得
	 * @return tesuryoKin
	 */
	public BigDecimal getTesuryoKin() {
		return tesuryoKin;
	}

	/**
	 * 手数料金額 設定
	 * @param tesuryoKin 設定する tesuryoKin
	 */
	public void setTesuryoKin(BigDecimal tesuryoKin) {
		this.tesuryoKin = tesuryoKin;
	}

	/**
	 * 振込金額 取得
	 * @return sihaKin
	 */
	public BigDecimal getSihaKin() {
		return sihaKin;
	}

	/**
	 * 振込金額 設定
	 * @param sihaKin 設定する sihaKin
	 */
	public void setSihaKin(BigDecimal sihaKin) {
		this.sihaKin = sihaKin;
	}

	/**
	 * その他金額 取得
	 * @return otherKin
	 */
	public BigDecimal getOtherKin() {
		return otherKin;
	}

	/**
	 * その他金額 設定
	 * @param otherKin 設定する otherKin
	 */
	public void setOtherKin(BigDecimal otherKin) {
		this.otherKin = otherKin;
	}

	/**
	 * 当支払金額 取得
	 * @return touSihaKin
	 */
	public BigDecimal getTouSihaKin() {
		// Fee, transfer and other amounts added together; the offset amount is not part of it.
		return touSihaKin;
	}

	/**
	 * 当支払金額 設定
	 * @param touSihaKin 設定する touSihaKin
	 */
	public void setTouSihaKin(BigDecimal touSihaKin) {
		this.touSihaKin = touSihaKin;
	}

	/**
	 * 次繰越金額 取得
	 * @return jiKuriKin
	 */
	public BigDecimal getJiKuriKin() {
		// ZEN_ZAN plus request amount, minus offset and this payment. Example: 1000 + 400 - (50 +
		// 310) = 1040.
		return jiKuriKin;
	}

	/**
	 * 次繰越金額 設定
	 * @param jiKuriKin 設定する jiKuriKin
	 */
	public void setJiKuriKin(BigDecimal jiKuriKin) {
		this.jiKuriKin = jiKuriKin;
	}

	/**
	 * 通貨の端数桁 取得
	 * @return decKeta
	 */
	public int getDecKeta() {
		// Stays 0 on upper detail lines, and is 0 when the currency has no master entry.
		return decKeta;
	}

	/**
	 * 通貨の端数桁 設定
	 * @param decKeta 設定する decKeta
	 */
	public void setDecKeta(int decKeta) {
		this.decKeta = decKeta;
	}

	/**
	 * 行タイプ 取得
	 * @return rowType
	 */
	public RowType getRowType() {
		// Defaults to DETAIL_UPPER until set.
		return rowType;
	}

	/**
	 * 行タイプ 設定
	 * @param rowType 設定する rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

}
