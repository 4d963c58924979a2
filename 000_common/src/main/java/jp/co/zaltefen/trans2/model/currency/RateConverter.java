package jp.co.zaltefen.trans2.model.currency;

/** RateConverter */
public class RateConverter {
}
