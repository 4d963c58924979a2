package jp.co.zaltefen.trans2.model.remark;

/** RemarkManager */
public interface RemarkManager {
}
