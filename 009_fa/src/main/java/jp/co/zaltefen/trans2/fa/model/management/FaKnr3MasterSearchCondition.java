package jp.co.zaltefen.trans2.fa.model.management;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 管理分類3マスター検索条件
 */
public class FaKnr3MasterSearchCondition extends FaKnrMasterSearchCondition implements Cloneable {

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public FaKnr3MasterSearchCondition clone() {
        // Search condition for class 3 masters; it only adds a clone that returns this subclass
        // type.
        try {
            return (FaKnr3MasterSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The checked exception is rethrown unchecked, so callers of clone need no try block.
            throw new TRuntimeException(ex);
        }
    }

}
