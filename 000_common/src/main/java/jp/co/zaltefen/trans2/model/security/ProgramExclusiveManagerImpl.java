package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans2.model.TModel;

/** ProgramExclusiveManagerImpl */
public class ProgramExclusiveManagerImpl extends TModel implements ProgramExclusiveManager {
}
