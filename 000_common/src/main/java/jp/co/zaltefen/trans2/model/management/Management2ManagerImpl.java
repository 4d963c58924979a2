package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management2ManagerImpl */
public class Management2ManagerImpl extends TModel implements Management2Manager {
}
