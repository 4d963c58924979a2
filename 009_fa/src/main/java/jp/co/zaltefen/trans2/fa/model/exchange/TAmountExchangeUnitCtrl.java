/*
 * Holds the tax logic for the unit: it formats the amount fields, computes the tax amount from the
 * chosen tax, the amount and the company settings, and decides whether the tax amount may be
 * edited. The view is passed in on construction and read on every call, so its fields must already
 * exist when init or calculateTax runs. calculateTax writes its result into the tax amount field,
 * and getMainItemKeyValue later reads that field to derive the net amount.
 */
package jp.co.zaltefen.trans2.fa.model.exchange;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 内税計算ダイアログユニットCtrl
 */
public class TAmountExchangeUnitCtrl extends TController {

    /** View */
    protected TAmountExchangeUnit field;

    /** 計算機 */
    protected TCalculator calculator = TCalculatorFactory.getCalculator();

    /**
     * コンストラクタ
     * 
     * @param field 画面情報
     */
    public TAmountExchangeUnitCtrl(TAmountExchangeUnit field) {
        this.field = field;
    }

    /**
     * イベントの初期化処理
     */
    public void init() {

        // 内税
        field.getTaxSelectField().rdoIn.setSelected(true);

        // 内税コンポーネント制御
        setTaxEditable(false);

        // 金額整数文字整形
        {
            // Both amount fields get a maximum length of 17 and use the key currency's decimal
            // places, so the amount and the tax share one precision.
            field.getKinField().setMaxLength(17);
            field.getKinField().setNumericFormat(
                NumberFormatUtil.makeNumberFormat(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
            field.getTaxKinField().setMaxLength(17);
            field.getTaxKinField().setNumericFormat(
                NumberFormatUtil.makeNumberFormat(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()));
        }
    }

    /**
     * 内税コンポーネントの活性設定
     * 
     * @param bln 活性
     */
    public void setTaxEditable(boolean bln) {
        // Locks or unlocks the tax code lookup, both tax amount fields and both radio buttons
        // together; init calls this with false, so all of them start locked.
        field.getTaxField().btn.setEnabled(bln);
        field.getTaxField().code.setEditable(bln);
        field.getTaxInKinField().setEditable(bln);
        field.getTaxKinField().setEditable(bln);
        field.getTaxSelectField().rdoIn.setEnabled(bln);
        field.getTaxSelectField().rdoOut.setEnabled(bln);
    }

    /**
     * 消費税計算
     */
    public void calculateTax() {
        // The entity is null when no tax is chosen; the tax amount then stays zero.
        ConsumptionTax zei = field.getTaxField().getEntity();
        BigDecimal taxKin = BigDecimal.ZERO;

        if (zei != null) {

            TTaxCalculation param = TCalculatorFactory.createTaxCalculation();
            // While the radio buttons are disabled, getSelectedZeiKbn reports NONE, so the
            // calculation then runs as outside tax.
            param.setInside(field.getTaxSelectField().getSelectedZeiKbn() == TaxCalcType.IN); // 内外税
            param.setAmount(field.getKinField().getBigDecimalValue()); // 金額
            param.setTax(zei); // 消費税
            param.setDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()); // 通貨小数点
            // The company's receiving and payment function settings are passed to the calculator
            // along with the amount, tax and digits.
            param.setReceivingFunction(getCompany().getAccountConfig().getReceivingFunction());
            param.setPaymentFunction(getCompany().getAccountConfig().getPaymentFunction());

            taxKin = calculator.calculateTax(param);
        }

        // 計算された消費税額を設定
        field.getTaxKinField().setNumberValue(taxKin);
        // 消費税コード未設定時は0
        if (Util.isNullOrEmpty(field.getTaxField().getCode())) {
            // An empty tax code forces the amount to zero, overwriting the value just set, even if
            // an entity is still loaded.
            field.getTaxKinField().setNumberValue(BigDecimal.ZERO);
        }

        // 消費税金額を編集可否を制御
        {
            // The tax amount is editable only with a loaded entity, a non-zero rate, a tax type
            // other than NOT, and a non-empty code; compareTo makes a rate of 0.00 count as zero.
            if (zei != null && zei.getRate() != null && BigDecimal.ZERO.compareTo(zei.getRate()) != 0
                && field.getTaxField().getEntity().getTaxType() != TaxType.NOT
                && !Util.isNullOrEmpty(field.getTaxField().getCode())) {

                field.getTaxKinField().setEditable(true);

            } else {
                field.getTaxKinField().setEditable(false);
            }
        }
    }

    /**
     * 主計上金額を取得する
     * 
     * @return 主計上金額
     */
    public BigDecimal getMainItemKeyValue() {
        BigDecimal rt = null;
        // Example: for outside tax an amount of 1000 gives 1000; for inside tax, 1100 with a tax
        // of 100 gives 1000. NONE also takes the subtracting branch.
        if (field.getTaxSelectField().getSelectedZeiKbn() == TaxCalcType.OUT) {
            rt = field.getKinField().getBigDecimalValue();
        } else {
            rt = field.getKinField().getBigDecimalValue().subtract(field.getTaxKinField().getBigDecimalValue());
        }
        return rt;
    }

    /**
     * 内外税区分を取得する(taxField専用)
     * 
     * @return ZEI_KBN
     */
    public TaxCalcType getZeiKbn() {
        // A missing entity, or a missing or zero rate, gives NONE whatever radio button is chosen.
        if (Util.isNullOrEmpty(field.getTaxField().getEntity())) {
            return TaxCalcType.NONE;
        } else if (field.getTaxField().getEntity().getRate() == null
            || BigDecimal.ZERO.compareTo(field.getTaxField().getEntity().getRate()) == 0) {
            return TaxCalcType.NONE;
        }
        return field.getTaxSelectField().getSelectedZeiKbn();
    }

    /**
     * 内外税区分を設定する(taxField専用)
     * 
     * @param zeiKbn
     */
    public void setZeiKbn(TaxCalcType zeiKbn) {
        field.getTaxSelectField().setSelected(zeiKbn);
    }
}
