package jp.co.zaltefen.trans2.model.bill;

import jp.co.zaltefen.trans2.model.TModel;

/** BillTypeManagerImpl */
public class BillTypeManagerImpl extends TModel implements BillTypeManager {
}
