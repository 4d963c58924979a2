/*
 * Defines two constants without numeric codes or labels, so callers compare them by identity.
 */
package jp.co.zaltefen.trans2.vs.difine;

public enum RecognitionPrinciple {

    TradeDate,
    ModifiedDeliveryDate;
   
}
