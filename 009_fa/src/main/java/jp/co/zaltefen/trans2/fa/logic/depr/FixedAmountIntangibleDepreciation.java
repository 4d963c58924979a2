/*
 * Reuses the parent's straight-line calculation unchanged but overrides both memorandum value
 * getters to return zero, so the monthly floor lets the book value be depreciated down to zero
 * instead of stopping at whatever floor the parent's getters give.
 */
package jp.co.zaltefen.trans2.fa.logic.depr;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 無形固定資産償却クラス.
 */
public class FixedAmountIntangibleDepreciation extends FixedAmountDepreciation {

    /**
     * コンストラクタ
     * @param kaiCode
     */
    public FixedAmountIntangibleDepreciation(String kaiCode) {
        super(kaiCode);
    }

    /**
     * コンストラクタ
     * @param company 会社情報
     */
    public FixedAmountIntangibleDepreciation(Company company) {
        super(company);
    }

    /**
     * 記念価格 0 を返す
     */
    @Override
    public BigDecimal getMemorandumValue() {
        return BigDecimal.ZERO;
    }

    /**
     * 記念価格 0 を返す
     */
    @Override
    public BigDecimal getMemorandumValue(CurrencyType type) {
        return BigDecimal.ZERO;
    }

}
