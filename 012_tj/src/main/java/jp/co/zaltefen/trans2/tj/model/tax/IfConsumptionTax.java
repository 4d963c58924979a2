/*
 * Carries one row of consumption-tax figures for the two queries of IfConsumptionTaxDaoImpl. A
 * tax-code row uses TjZeiCode, Zeinuki and Tax, and a purchase-category row uses SiireKjKbn,
 * KessanGaku and TaishoGaiGaku; the fields of the other kind keep their constructor defaults.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class IfConsumptionTax extends TransferBase {
	/**
	 * コンストラクター.<br>
	 */
	public IfConsumptionTax() {
		// Strings start empty and amounts start at BigDecimal.ZERO, so a bean filled by only one
		// query still returns non-null values from the getters of the other group; the setters
		// accept null and would replace these defaults.
		this.TjZeiCode = "";
		this.Zeinuki = BigDecimal.ZERO;
		this.Tax = BigDecimal.ZERO;
		this.SiireKjKbn = "";
		this.KessanGaku = BigDecimal.ZERO;
		this.TaishoGaiGaku = BigDecimal.ZERO;
	}

	// 申告書

	/** 申告書表示区分 */
	protected String TjZeiCode;

	/** 税抜金額 */
	protected BigDecimal Zeinuki;

	/** 税額 */
	protected BigDecimal Tax;

	// 課税区分別の種類変更に関する明細書

	/** 仕入れ課税区分 */
	protected String SiireKjKbn;

	/** 決算額 */
	protected BigDecimal KessanGaku;

	/** 対象外額 */
	protected BigDecimal TaishoGaiGaku;

	/**
	 * @return TjZeiCode
	 */
	public String getTjZeiCode() {
		return TjZeiCode;
	}

	/**
	 * @param TjZeiCode
	 */
	public void setTjZeiCode(String TjZeiCode) {
		this.TjZeiCode = TjZeiCode;
	}

	/**
	 * @return Zeinuki
	 */
	public BigDecimal getZeinuki() {
		return Zeinuki;
	}

	/**
	 * @param Zeinuki
	 */
	public void setZeinuki(BigDecimal Zeinuki) {
		this.Zeinuki = Zeinuki;
	}

	/**
	 * @return Tax
	 */
	public BigDecimal getTax() {
		return Tax;
	}

	/**
	 * @param Tax
	 */
	public void setTax(BigDecimal Tax) {
		this.Tax = Tax;
	}

	/**
	 * @return SiireKjKbn
	 */
	public String getSiireKjKbn() {
		return SiireKjKbn;
	}

	/**
	 * @param SiireKjKbn
	 */
	public void setSiireKjKbn(String SiireKjKbn) {
		this.SiireKjKbn = SiireKjKbn;
	}

	/**
	 * @return KessanGaku
	 */
	public BigDecimal getKessanGaku() {
		return KessanGaku;
	}

	/**
	 * @param KessanGaku
	 */
	public void setKessanGaku(BigDecimal KessanGaku) {
		this.KessanGaku = KessanGaku;
	}

	/**
	 * @return TaishoGaiGaku
	 */
	public BigDecimal getTaishoGaiGaku() {
		return TaishoGaiGaku;
	}

	/**
	 * @param TaishoGaiGaku
	 */
	public void setTaishoGaiGaku(BigDecimal TaishoGaiGaku) {
		this.TaishoGaiGaku = TaishoGaiGaku;
	}

}
