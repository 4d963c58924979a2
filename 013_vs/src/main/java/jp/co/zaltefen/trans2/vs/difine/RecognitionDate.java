/*
 * Defines two constants with no code or label, told apart only by identity, ordinal or name.
 */
package jp.co.zaltefen.trans2.vs.difine;

public enum RecognitionDate {

    TradeDate,
    DeliveryDate;
   
}
