package jp.co.zaltefen.trans2.model.tax;

/** ConsumptionTaxManager */
public interface ConsumptionTaxManager {
}
