package jp.co.zaltefen.trans2.model.calc;

/** TExchangeAmount */
public class TExchangeAmount {
}
