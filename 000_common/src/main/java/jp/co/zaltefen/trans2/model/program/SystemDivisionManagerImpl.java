package jp.co.zaltefen.trans2.model.program;

import jp.co.zaltefen.trans2.model.TModel;

/** SystemDivisionManagerImpl */
public class SystemDivisionManagerImpl extends TModel implements SystemDivisionManager {
}
