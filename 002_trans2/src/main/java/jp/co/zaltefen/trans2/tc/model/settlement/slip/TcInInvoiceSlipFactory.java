/*
 * Invoice slip factory for chartered-in vessels: it builds slips of type "TC2", names "TC1" as the
 * owner slip type, reports the CHARTERAGE_IN contract type and takes the currency from the
 * header's CUR_CODE. It supplies no table and no exclusive control method, returning null for
 * both.
 */
package jp.co.zaltefen.trans2.tc.model.settlement.slip;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 傭船請求書
 */
public class TcInInvoiceSlipFactory extends TcInvoiceSlipFactoryBase {

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.SlipFactoryBase#getSlipTypeCode()
	 */
	@Override
	public String getSlipTypeCode() {
		return "TC2";
	}
	
	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.SlipFactoryBase#getOwnerSlipTypeCode()
	 */
	@Override
	public String getOwnerSlipTypeCode() {
		return "TC1";
	}

	/**
	 * @see jp.co.zaltefen.trans2.tc.model.settlement.slip.TcInvoiceSlipFactoryBase#getContractType()
	 */
	@Override
	protected VesselFeeType getContractType() {
		return VesselFeeType.CHARTERAGE_IN;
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

}
