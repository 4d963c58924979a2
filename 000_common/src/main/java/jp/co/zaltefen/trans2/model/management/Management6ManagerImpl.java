package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management6ManagerImpl */
public class Management6ManagerImpl extends TModel implements Management6Manager {
}
