package jp.co.zaltefen.trans2.lm.model.management;

public class LoanManagementAngleSearchCondition {
}
