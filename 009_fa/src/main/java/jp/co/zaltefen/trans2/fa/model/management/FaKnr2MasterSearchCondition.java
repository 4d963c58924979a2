package jp.co.zaltefen.trans2.fa.model.management;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 管理分類2マスター検索条件
 */
public class FaKnr2MasterSearchCondition extends FaKnrMasterSearchCondition implements Cloneable {

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public FaKnr2MasterSearchCondition clone() {
        // Search condition for class 2 masters; it only adds a clone that returns this subclass
        // type.
        try {
            return (FaKnr2MasterSearchCondition) super.clone();
        } catch (CloneNotSupportedException ex) {
            // The checked exception is rethrown unchecked, so callers of clone need no try block.
            throw new TRuntimeException(ex);
        }
    }

}
