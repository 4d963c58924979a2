package jp.co.zaltefen.trans2.model.customer;

import jp.co.zaltefen.trans2.model.TModel;

/** CustomerManagerImpl */
public class CustomerManagerImpl extends TModel implements CustomerManager {
}
