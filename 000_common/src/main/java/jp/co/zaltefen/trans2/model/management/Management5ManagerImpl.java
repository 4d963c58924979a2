package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management5ManagerImpl */
public class Management5ManagerImpl extends TModel implements Management5Manager {
}
