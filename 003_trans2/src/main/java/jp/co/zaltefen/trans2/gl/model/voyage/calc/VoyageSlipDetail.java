/*
 * Adds an allocation type to SWK_DTL. It also overrides clone so that the copy keeps this subclass
 * type, and adds negete, which reverses the sign of the detail's four amount fields in place.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * 配賦:仕分け明細クラス
 */
public class VoyageSlipDetail extends SWK_DTL {

    /** 配賦区分 */
    protected VoyageItemType voyageItemType = null;

    /**
     * 配賦区分を取得します。
     * @return 配賦区分
     */
    public VoyageItemType getVoyageItemType() {
        return voyageItemType;
    }

    /**
     * 配賦区分を設定します。
     * @param voyageItemType 配賦区分
     */
    public void setVoyageItemType(VoyageItemType voyageItemType) {
        this.voyageItemType = voyageItemType;
    }

    /**
     * @see jp.co.zaltefen.trans2.model.slip.SWK_DTL#clone()
     */
    @Override
    public VoyageSlipDetail clone() {
        // The cast depends on super.clone() returning an instance of this runtime class; the copy
        // also carries voyageItemType.
        return (VoyageSlipDetail) super.clone();
    }

    /**
     * 仕訳明細の金額をマイナスに
     */
    public void negete() {
        // 金額
        sWK_IN_KIN = DecimalUtil.avoidNull(sWK_IN_KIN).negate();
        // As on the line above, each amount goes through DecimalUtil.avoidNull and is then negated
        // on its own. For example, 1000 becomes -1000 and -50 becomes 50, so calling negete twice
        // restores any amounts that were non-null.
        sWK_IN_ZEI_KIN = DecimalUtil.avoidNull(sWK_IN_ZEI_KIN).negate();
        sWK_KIN = DecimalUtil.avoidNull(sWK_KIN).negate();
        sWK_ZEI_KIN = DecimalUtil.avoidNull(sWK_ZEI_KIN).negate();
    }
}
