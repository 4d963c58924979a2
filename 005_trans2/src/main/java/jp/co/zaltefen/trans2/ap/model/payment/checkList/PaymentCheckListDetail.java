package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 支払一覧のエクセル出力用ディテール
 */
public class PaymentCheckListDetail extends LedgerSheetDetail {

	/** serialVersionUID */
	private static final long serialVersionUID = 635476862401888999L;

	/**
	 * 明細行の種類
	 */
	public enum ROW_TYPE {
		/** 1行目 */
		DETAIL_UPPER,
		/** 2行目 */
		DETAIL_UNDER,
		/** 取引先小計 */
		TRI_SUM,
		/** 日付計 */
		DAY_SUM,
		/** 総合計 */
		ALL_SUM
	}

	/** 支払日 */
	protected String sihaDate = "";

	/** 取引先コード */
	protected String triCode = "";

	/** 取引先名 */
	protected String triName = "";

	/** 当社コード */
	protected String tjkCode = "";

	/** 振出口座 */
	protected String furiKoza2 = "";

	/** 振出口座コード */
	protected String furiKozaCode = "";

	/** 振出口座名 */
	protected String furiKozaName = "";

	/** 振出口座 */
	protected String furiKoza = "";

	/** 伝票番号 */
	protected String denNo = "";

	/** 枝番 */
	protected String sNo = "";

	/** 伝票日付 */
	protected String denDate = "";

	/** 部門コード */
	protected String depCode = "";

	/** 部門名 */
	protected String depName = "";

	/** 勘定科目コード */
	protected String kmkCode = "";

	/** 勘定科目名 */
	protected String kmkName = "";

	/** 通貨コード */
	protected String curCode = "";

	/** キーカレンシ */
	protected String keyCurCode = "";

	/** 支払外貨入金 */
	protected String sihaInKin = "";

	/** 支払邦貨金額 */
	protected String sihaKin = "";

	/** 受付No. */
	protected String utkNo = "";

	/** 支払伝票No. */
	protected String sihaDenNo = "";

	/** 支払ステータス */
	protected String sihaState = "";

	/** PDF支払ステータス */
	protected String sihaStatePDF = "";

	/** 支払方法 */
	protected String hohCode = "";

	/** 支払方法名 */
	protected String hohName = "";

	/** 保留区分 */
	protected String horyuKbn = "";

	/** 更新区分 */
	protected String updKbn = "";

	/** 摘要文 */
	protected String tek = "";

	/** 行の種類 */
	protected ROW_TYPE rowType = ROW_TYPE.DETAIL_UPPER;

	/** 金額 */
	protected BigDecimal kingaku = null;

	/** 小数点桁数 */
	protected int decimalPonit = 0;

	/** 支払区分 */
	protected String sihaKbn = null;

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		// The transaction currency, held separately from keyCurCode. Both start empty.
		return curCode;
	}

	/**
	 * @param curCode セットする curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return keyCurCode
	 */
	public String getKeyCurCode() {
		// The key currency is separate from the row's own currency in curCode.
		return keyCurCode;
	}

	/**
	 * @param keyCurCode セットする keyCurCode
	 */
	public void setKeyCurCode(String keyCurCode) {
		this.keyCurCode = keyCurCode;
	}

	/**
	 * @return denDate を返します。
	 */
	public String getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate denDate を設定します。
	 */
	public void setDenDate(String denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return denNo を返します。
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo denNo を設定します。
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return depCode を返します。
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode depCode を設定します。
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return depName を返します。
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName depName を設定します。
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return furiKozaCode を返します。
	 */
	public String getFuriKozaCode() {
		return furiKozaCode;
	}

	/**
	 * @param furiKozaCode furiKozaCode を設定します。
	 */
	public void setFuriKozaCode(String furiKozaCode) {
		this.furiKozaCode = furiKozaCode;
	}

	/**
	 * @return furiKozaName を返します。
	 */
	public String getFuriKozaName() {
		return furiKozaName;
	}

	/**
	 * @param furiKozaName furiKozaName を設定します。
	 */
	public void setFuriKozaName(String furiKozaName) {
		this.furiKozaName = furiKozaName;
	}

	/**
	 * @return furiKoza
	 */
	public String getFuriKoza() {
		// furiKoza and furiKoza2 are separate fields with the same description. Setting one does
		// not change the other.
		return furiKoza;
	}

	/**
	 * @param furiKoza セットする furiKoza
	 */
	public void setFuriKoza(String furiKoza) {
		this.furiKoza = furiKoza;
	}

	/**
	 * @return furiKoza2
	 */
	public String getFuriKoza2() {
		return furiKoza2;
	}

	/**
	 * @param furiKoza2 セットする furiKoza2
	 */
	public void setFuriKoza2(String furiKoza2) {
		this.furiKoza2 = furiKoza2;
	}

	/**
	 * @return hohCode を返します。
	 */
	public String getHohCode() {
		return hohCode;
	}

	/**
	 * @param hohCode hohCode を設定します。
	 */
	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	/**
	 * @return hohName を返します。
	 */
	public String getHohName() {
		return hohName;
	}

	/**
	 * @param hohName hohName を設定します。
	 */
	public void setHohName(String hohName) {
		this.hohName = hohName;
	}

	/**
	 * @return horyuKbn を返します。
	 */
	public String getHoryuKbn() {
		// Held as text like the other status fields. It reads empty rather than null until set.
		return horyuKbn;
	}

	/**
	 * @param horyuKbn horyuKbn を設定します。
	 */
	public void setHoryuKbn(String horyuKbn) {
		this.horyuKbn = horyuKbn;
	}

	/**
	 * @return kmkCode を返します。
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * @param kmkCode kmkCode を設定します。
	 */
	public void setKmkCode(String kmkCode) {
		this.kmkCode = kmkCode;
	}

	/**
	 * @return kmkName を返します。
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * @param kmkName kmkName を設定します。
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * @return rowType
	 */
	public ROW_TYPE getRowType() {
		// Defaults to DETAIL_UPPER, so subtotal, date total and grand total rows must set their
		// type explicitly.
		return rowType;
	}

	/**
	 * @param rowType セットする rowType
	 */
	public void setRowType(ROW_TYPE rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return sihaDate を返します。
	 */
	public String getSihaDate() {
		return sihaDate;
	}

	/**
	 * @param sihaDate sihaDate を設定します。
	 */
	public void setSihaDate(String sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * @return sihaDenNo を返します。
	 */
	public String getSihaDenNo() {
		return sihaDenNo;
	}

	/**
	 * @param sihaDenNo sihaDenNo を設定します。
	 */
	public void setSihaDenNo(String sihaDenNo) {
		this.sihaDenNo = sihaDenNo;
	}

	/**
	 * @return sihaInKin を返します。
	 */
	public String getSihaInKin() {
		// Amount fields here are held as strings and start empty. The numeric amount is kept
		// separately in kingaku.
		return sihaInKin;
	}

	/**
	 * @param sihaInKin sihaInKin を設定します。
	 */
	public void setSihaInKin(String sihaInKin) {
		this.sihaInKin = sihaInKin;
	}

	/**
	 * @return sihaKin を返します。
	 */
	public String getSihaKin() {
		return sihaKin;
	}

	/**
	 * @param sihaKin sihaKin を設定します。
	 */
	public void setSihaKin(String sihaKin) {
		this.sihaKin = sihaKin;
	}

	/**
	 * @return sihaState を返します。
	 */
	public String getSihaState() {
		// Kept apart from sihaStatePDF; each output reads its own field, and both start empty.
		return sihaState;
	}

	/**
	 * @param sihaState sihaState を設定します。
	 */
	public void setSihaState(String sihaState) {
		this.sihaState = sihaState;
	}

	/**
	 * PDFで表示する支払ステータスを返します。
	 * 
	 * @return sihaStatePDF を返します。
	 */
	public String getSihaStatePDF() {
		return sihaStatePDF;
	}

	/**
	 * PDFで表示する支払ステータスを設定します。
	 * 
	 * @param sihaStatePDF sihaStatePDF を設定します。
	 */
	public void setSihaStatePDF(String sihaStatePDF) {
		this.sihaStatePDF = sihaStatePDF;
	}

	/**
	 * @return sNo
	 */
	public String getSNo() {
		// The accessor names follow the field sNo, hence getSNo and setSNo.
		return sNo;
	}

	/**
	 * @param no セットする sNo
	 */
	public void setSNo(String no) {
		this.sNo = no;
	}

	/**
	 * @return tek
	 */
	public String getTek() {
		return tek;
	}

	/**
	 * @param tek セットする tek
	 */
	public void setTek(String tek) {
		this.tek = tek;
	}

	/**
	 * @return tjkCode
	 */
	public String getTjkCode() {
		return tjkCode;
	}

	/**
	 * @param tjkCode セットする tjkCode
	 */
	public void setTjkCode(String tjkCode) {
		this.tjkCode = tjkCode;
	}

	/**
	 * @return triCode を返します。
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode triCode を設定します。
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return triName を返します。
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName triName を設定します。
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return utkNo を返します。
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * @param utkNo utkNo を設定します。
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}

	/**
	 * @return updKbn を返します。
	 */
	public String getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn updKbn を設定します。
	 */
	public void setUpdKbn(String updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return 金額
	 */
	public BigDecimal getKingaku() {
		// Unlike the string fields, this starts as null, so readers must check before using it.
		return kingaku;
	}

	/**
	 * @param kingaku セットする kingaku
	 */
	public void setKingaku(BigDecimal kingaku) {
		this.kingaku = kingaku;
	}

	/**
	 * @return 小数点桁数
	 */
	public int getDecimalPont() {
		// The getter is spelled getDecimalPont and the setter setDecimalPoint, but both use the
		// field decimalPonit. Renaming either one breaks existing callers. It defaults to 0.
		return decimalPonit;
	}

	/**
	 * @param decimalPoint セットする decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPonit = decimalPoint;
	}

	/**
	 * @return sihaKbn
	 */
	public String getSihaKbn() {
		// Starts as null rather than empty, unlike the other string fields.
		return sihaKbn;
	}

	/**
	 * @param sihaKbn セットする sihaKbn
	 */
	public void setSihaKbn(String sihaKbn) {
		this.sihaKbn = sihaKbn;
	}
}
