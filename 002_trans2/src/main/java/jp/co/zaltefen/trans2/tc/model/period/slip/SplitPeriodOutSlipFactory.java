/*
 * A concrete split-period slip factory for the CHARTERAGE_OUT contract type. Apart from that type
 * it matches the inbound factory: table, exclusive control method and selected currency code are
 * null. The slip type and owner slip type codes are both "TC4", and getBroSlipTypeCode returns
 * null.
 */
package jp.co.zaltefen.trans2.tc.model.period.slip;

import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 期間分割 - 傭船料 - 自動伝票作成
 */
public class SplitPeriodOutSlipFactory extends SplitPeriodSlipFactoryBase {

    @Override
    protected VesselFeeType getContractType() {
        return VesselFeeType.CHARTERAGE_OUT;
    }

    @Override
    public TTable getTable() {
        return null;
    }

    @Override
    public TExclusiveControlMethod getExclusiveControlMethod() {
        return null;
    }

    @Override
    protected String getSelectedCurrencyCode() {
        return null;
    }

    @Override
    public String getSlipTypeCode() {
        return "TC4";
    }

    @Override
    public String getOwnerSlipTypeCode() {
        return "TC4";
    }

    @Override
    public String getBroSlipTypeCode() {
        return null;
    }

}
