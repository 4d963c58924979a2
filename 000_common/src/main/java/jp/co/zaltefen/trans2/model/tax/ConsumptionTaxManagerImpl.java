package jp.co.zaltefen.trans2.model.tax;

import jp.co.zaltefen.trans2.model.TModel;

/** ConsumptionTaxManagerImpl */
public class ConsumptionTaxManagerImpl extends TModel implements ConsumptionTaxManager {
}
