package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management4ManagerImpl */
public class Management4ManagerImpl extends TModel implements Management4Manager {
}
