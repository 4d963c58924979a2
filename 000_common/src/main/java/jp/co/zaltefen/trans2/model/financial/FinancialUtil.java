package jp.co.zaltefen.trans2.model.financial;

/** FinancialUtil */
public class FinancialUtil {
}
