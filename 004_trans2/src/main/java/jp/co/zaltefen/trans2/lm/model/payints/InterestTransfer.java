package jp.co.zaltefen.trans2.lm.model.payints;

public class InterestTransfer {
}
