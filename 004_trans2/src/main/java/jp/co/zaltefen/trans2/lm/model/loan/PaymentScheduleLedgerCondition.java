package jp.co.zaltefen.trans2.lm.model.loan;

public class PaymentScheduleLedgerCondition {
}
