package jp.co.zaltefen.trans2.model.slip.parts;

/** HeaderCheck. */
public class HeaderCheck extends jp.co.zaltefen.trans2.model.TModel {
}
