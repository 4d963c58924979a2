package jp.co.zaltefen.trans2.model.remark;

import jp.co.zaltefen.trans2.model.TModel;

/** RemarkManagerImpl */
public class RemarkManagerImpl extends TModel implements RemarkManager {
}
