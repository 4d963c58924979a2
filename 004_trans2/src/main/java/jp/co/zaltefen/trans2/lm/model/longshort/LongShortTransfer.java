package jp.co.zaltefen.trans2.lm.model.longshort;

public class LongShortTransfer {
}
