package jp.co.zaltefen.trans2.model.slip.parts;

/** FunctionalCurrency. */
public class FunctionalCurrency extends jp.co.zaltefen.trans2.model.TModel {
}
