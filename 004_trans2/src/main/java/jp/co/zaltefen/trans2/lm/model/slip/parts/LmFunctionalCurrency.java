package jp.co.zaltefen.trans2.lm.model.slip.parts;

public class LmFunctionalCurrency {
}
