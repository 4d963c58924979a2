package jp.co.zaltefen.trans2.ap.model.payment;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払条件個別変更用伝票情報
 */
public class PaymentMethodModifySearchSlip extends TransferBase {

	/** 伝票番号 */
	protected String slipNo;

	/** 伝票摘要 */
	protected String slipMemo;

	/** 通貨コード */
	protected String zanCurCode;

	/** 外貨金額 */
	protected BigDecimal inKin;

	/** 邦貨金額 */
	protected BigDecimal kin;

	/**
	 * Has no description of its own. As a primitive int it reads 0 until set and is never null,
	 * unlike the amount fields.
	 */
	protected int point;

	/**
	 * @return the slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo the slipNo to set
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return the slipMemo
	 */
	public String getSlipMemo() {
		return slipMemo;
	}

	/**
	 * @param slipMemo the slipMemo to set
	 */
	public void setSlipMemo(String slipMemo) {
		this.slipMemo = slipMemo;
	}

	/**
	 * @return the zanCurCode
	 */
	public String getZanCurCode() {
		return zanCurCode;
	}

	/**
	 * @param zanCurCode the zanCurCode to set
	 */
	public void setZanCurCode(String zanCurCode) {
		this.zanCurCode = zanCurCode;
	}

	/**
	 * @return the InKin
	 */
	public BigDecimal getInKin() {
		// Null until set; the amounts have no default.
		return inKin;
	}

	/**
	 * @param inKin the InKin to set
	 */
	public void setInKin(BigDecimal inKin) {
		this.inKin = inKin;
	}

	/**
	 * @return the Kin
	 */
	public BigDecimal getKin() {
		// Returned exactly as held, with no rounding, so callers must handle null before doing
		// arithmetic.
		return kin;
	}

	/**
	 * @param kin the Kin to set
	 */
	public void setKin(BigDecimal kin) {
		this.kin = kin;
	}

	/**
	 * @return the Point
	 */
	public int getPoint() {
		return point;
	}

	/**
	 * @param point the Point to set
	 */
	public void setPoint(int point) {
		this.point = point;
	}


}
