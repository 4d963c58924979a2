package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TModel;

/** Management1ManagerImpl */
public class Management1ManagerImpl extends TModel implements Management1Manager {
}
