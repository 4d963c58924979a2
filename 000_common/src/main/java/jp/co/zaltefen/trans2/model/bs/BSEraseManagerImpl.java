package jp.co.zaltefen.trans2.model.bs;

import jp.co.zaltefen.trans2.model.TModel;

/** BSEraseManagerImpl */
public class BSEraseManagerImpl extends TModel implements BSEraseManager {
}
