package jp.co.zaltefen.trans2.model.calc;

/** TCalculatorFactory */
public class TCalculatorFactory {
}
