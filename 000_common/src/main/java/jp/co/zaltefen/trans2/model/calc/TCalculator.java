package jp.co.zaltefen.trans2.model.calc;

/** TCalculator */
public class TCalculator {
}
