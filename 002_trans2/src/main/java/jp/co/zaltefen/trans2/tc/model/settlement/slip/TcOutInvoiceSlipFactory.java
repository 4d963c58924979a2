/*
 * Invoice slip factory for chartered-out vessels: it builds slips of type "TC1", reports the
 * CHARTERAGE_OUT contract type and takes the currency from the header's CUR_CODE. It supplies no
 * table and no exclusive control method, returning null for both.
 */
package jp.co.zaltefen.trans2.tc.model.settlement.slip;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 傭船料請求書
 */
public class TcOutInvoiceSlipFactory extends TcInvoiceSlipFactoryBase {

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.SlipFactoryBase#getSlipTypeCode()
	 */
	@Override
	public String getSlipTypeCode() {
		return "TC1";
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInvoiceSlipFactoryBase#getContractType()
	 */
	@Override
	protected VesselFeeType getContractType() {
		return VesselFeeType.CHARTERAGE_OUT;
	}

	@Override
	protected String getSelectedCurrencyCode() {
		return hdr.getCUR_CODE();
	}

	@Override
	public TTable getTable() {
		return null;
	}
	
	public TExclusiveControlMethod getExclusiveControlMethod() {
		return null;
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.SlipFactoryBase#getOwnerSlipTypeCode()
	 */
	@Override
	public String getOwnerSlipTypeCode() {
		// Same code as getSlipTypeCode, so for this factory the owner slip type and its own slip
		// type coincide.
		return "TC1";
	}

}
