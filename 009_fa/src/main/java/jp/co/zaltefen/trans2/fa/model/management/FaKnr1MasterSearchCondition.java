package jp.co.zaltefen.trans2.fa.model.management;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 管理分類1マスター検索条件
 */
public class FaKnr1MasterSearchCondition extends FaKnrMasterSearchCondition implements Cloneable {

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public FaKnr1MasterSearchCondition clone() {
        try {
            // Search condition for class 1 masters; it only adds a clone that returns this
            // subclass type.
            return (FaKnr1MasterSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The checked exception is rethrown unchecked, so callers of clone need no try block.
            throw new TRuntimeException(ex);
        }
    }

}
