package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management3ManagerImpl */
public class Management3ManagerImpl extends TModel implements Management3Manager {
}
