/*
 * Wraps a ledger slip together with the temporary payment it settles, so both travel as one Slip
 * object through getSlip and entry.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 決済伝票.<br>
 */
public class SettlementSlip extends Slip {

	/**
	 * 決済先の伝票(振替後)
	 */
	protected Slip slip;

	/**
	 * 決済元の仮払伝票(振替前)
	 */
	protected TemporaryPayment temporaryPaymentSlip;

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.Slip#clone()
	 */
	@Override
	public SettlementSlip clone() {
		// Only the inner slip is cloned again here. temporaryPaymentSlip receives no separate copy
		// in this method.
		SettlementSlip slip1 = (SettlementSlip) super.clone();
		slip1.slip = slip == null ? null : slip.clone();
		return slip1;
	}

	/**
	 * @return slip
	 */
	public Slip getSlip() {
		return slip;
	}

	/**
	 * @param slip 設定する slip
	 */
	public void setSlip(Slip slip) {
		this.slip = slip;
	}

	/**
	 * @return temporaryPaymentSlip
	 */
	public TemporaryPayment getTemporaryPaymentSlip() {
		return temporaryPaymentSlip;
	}

	/**
	 * @param temporaryPaymentSlip 設定する temporaryPaymentSlip
	 */
	public void setTemporaryPaymentSlip(TemporaryPayment temporaryPaymentSlip) {
		this.temporaryPaymentSlip = temporaryPaymentSlip;
	}

	/**
	 * 取消用伝票取得<br>
	 * 赤黒
	 * 
	 * @return 取消用伝票データ
	 */
	@Override
	public SettlementSlip toCancelSlip() {
		// Converts only the inner slip; the temporary payment is carried over as is. A null inner
		// slip returns the plain clone.
		SettlementSlip clone = this.clone();
		if (clone.getSlip() == null) {
			return clone;
		}

		clone.setSlip(clone.getSlip().toCancelSlip());

		return clone;
	}

	/**
	 * 取消用伝票取得<br>
	 * 借貸区分
	 * 
	 * @return 取消用伝票データ
	 */
	@Override
	public SettlementSlip toReverseSlip() {
		// Same as toCancelSlip, but the inner slip is turned into its reversed version.
		SettlementSlip clone = this.clone();
		if (clone.getSlip() == null) {
			return clone;
		}

		clone.setSlip(clone.getSlip().toReverseSlip());

		return clone;
	}

}
