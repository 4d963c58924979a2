package jp.co.zaltefen.trans2.model.calc;

/** TTaxCalculation */
public class TTaxCalculation {
}
