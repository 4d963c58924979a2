package jp.co.zaltefen.trans2.model.close;

import jp.co.zaltefen.trans2.model.TModel;

/** CloseManagerImpl */
public class CloseManagerImpl extends TModel implements CloseManager {
}
