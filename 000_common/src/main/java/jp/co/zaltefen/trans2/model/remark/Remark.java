package jp.co.zaltefen.trans2.model.remark;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Remark master row (TEK_MST).
 */
public class Remark extends TMasterBase {

}
