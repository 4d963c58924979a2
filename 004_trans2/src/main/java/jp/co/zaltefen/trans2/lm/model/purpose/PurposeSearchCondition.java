package jp.co.zaltefen.trans2.lm.model.purpose;

public class PurposeSearchCondition {
}
