package jp.co.zaltefen.trans2.lm.model.repay;

import jp.co.zaltefen.trans2.lm.model.borrow.BorrowSearchCondition;

/**
 * 返済検索条件
 */
public class RepaySearchCondition extends BorrowSearchCondition {

}
