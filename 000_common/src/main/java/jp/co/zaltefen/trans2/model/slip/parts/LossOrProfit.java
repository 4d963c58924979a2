package jp.co.zaltefen.trans2.model.slip.parts;

/** LossOrProfit. */
public class LossOrProfit extends jp.co.zaltefen.trans2.model.TModel {
}
