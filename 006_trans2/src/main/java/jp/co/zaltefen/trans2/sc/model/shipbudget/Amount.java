/*
 * Holds one money value together with the number of decimal places it uses and an InputStatus that
 * records how the value was set. The constructor and setDecPoint rescale a non-null amount to the
 * current decimal places. setInputAmount and setSimulateAmount replace the value and set its
 * status in one step. toString formats the value with the same decimal places.
 */
package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.sc.define.InputStatus;

/**
 * 金額情報
 */
public class Amount extends TransferBase {

    /** 金額 */
    protected BigDecimal amount;

    /** 入力ステータス */
    protected InputStatus status;

    /** 小数点 */
    protected int decPoint;

    /**
     * @param amount 金額
     * @param decimalPoint 小数点
     * @param status ステータス
     */
    public Amount(BigDecimal amount, int decimalPoint, InputStatus status) {
        this.amount = amount;
        if (amount != null) {
            // BigDecimal.setScale without a rounding mode throws ArithmeticException if digits
            // would be lost. With 2 places, 12.3 becomes 12.30 but 12.345 throws.
            this.amount = this.amount.setScale(decimalPoint);
        }
        this.decPoint = decimalPoint;
        this.status = status;
    }

    /**
     * @return amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 入力金額を設定
     *
     * @param amount 設定する金額
     */
    public void setInputAmount(BigDecimal amount) {
        // The value is stored as given, without rescaling to decPoint.
        this.amount = amount;
        this.status = InputStatus.INPUT;
    }

    /**
     * シミュレート金額を設定
     *
     * @param amount 設定する金額
     */
    public void setSimulateAmount(BigDecimal amount) {
        this.amount = amount;
        this.status = InputStatus.SIMULATE;
    }

    /**
     * A null amount gives an empty string. Otherwise the value goes to NumberFormatUtil with the
     * stored decimal places.
     */
    @Override
    public String toString() {
        if (amount == null) {
            return "";
        }

        return NumberFormatUtil.formatNumber(amount, decPoint);
    }

    /**
     * @param amount
     */
    public void setAmount(BigDecimal amount) {
        // Changes only the value; status and scale stay as they were.
        this.amount = amount;
    }

    /**
     * @return status
     */
    public InputStatus getStatus() {
        return status;
    }

    /**
     * @param status
     */
    public void setStatus(InputStatus status) {
        this.status = status;
    }

    /**
     * @return decPoint
     */
    public int getDecPoint() {
        return decPoint;
    }

    /**
     * @param decPoint
     */
    public void setDecPoint(int decPoint) {
        // An existing amount is rescaled at once, so the same ArithmeticException applies when the
        // new scale would drop nonzero digits.
        this.decPoint = decPoint;
        if (amount != null) {
            amount = amount.setScale(decPoint);
        }
    }
}
