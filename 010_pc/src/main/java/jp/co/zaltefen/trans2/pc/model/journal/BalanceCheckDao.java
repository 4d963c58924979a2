/*
 * Declares a DAO that totals debit and credit amounts for a slip, with BalanceCheck as the result
 * bean. The BEAN constant and the argument-name string are declared here as interface constants;
 * isBalance compares the two totals.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 残高チェックDAO
 */
public interface BalanceCheckDao {
    /**
     * Beanクラス
     */
    static final Class BEAN = BalanceCheck.class;

    /**
     * getDCTotalAmount の引数名
     */
    static final String getDCTotalAmount_ARGS = "compCode, slipNo,account";

    /**
     * 借方・貸方合計金額の取得
     * 
     * @param comp_code
     * @param slip_no
     * @return BalanceCheck
     */
    public List<BalanceCheck> getDCTotalAmount(String comp_code, String slip_no);

    /**
     * 残高チェックBean
     */
    public class BalanceCheck {

        /** 借方金額 */
        private BigDecimal debigAmount;

        /** 貸方金額 */
        private BigDecimal creditAmount;

        /**
         * @return 借方金額
         */
        public BigDecimal getDebigAmount() {
            return debigAmount;
        }

        /**
         * 借方金額をセットする
         * 
         * @param debigAmount 借方金額
         */
        public void setDebigAmount(BigDecimal debigAmount) {
            // Both setters must run before isBalance, since it dereferences both fields.
            this.debigAmount = DecimalUtil.avoidNull(debigAmount);
        }

        /**
         * @return 貸方金額
         */
        public BigDecimal getCreditAmount() {
            return creditAmount;
        }

        /**
         * 貸方金額をセットする
         * 
         * @param creditAmount 貸方金額
         */
        public void setCreditAmount(BigDecimal creditAmount) {
            this.creditAmount = DecimalUtil.avoidNull(creditAmount);
        }

        /**
         * @return 借方金額 = 貸方金額の場合true
         */
        public boolean isBalance() {
            // compareTo ignores scale, so 100.0 and 100.00 count as equal, unlike equals.
            if (this.debigAmount.compareTo(this.creditAmount) == 0) {
                return true;
            }
            return false;
        }
    }
}
