package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans2.model.TModel;

/** CodeExclusiveManagerImpl */
public class CodeExclusiveManagerImpl extends TModel implements CodeExclusiveManager {
}
